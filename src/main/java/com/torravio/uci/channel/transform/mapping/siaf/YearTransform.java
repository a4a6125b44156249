/*
 * Formats the database date as ddMMyyyy. It writes the day and month digits to I_DDTRX and
 * I_MMTRX, and returns the four-digit year, taken from position four onward.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.ApplicationDates;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class YearTransform extends FieldTransform {


	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {
		Date date = ApplicationDates.getInstance().getDataBaseDate();
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
		String finalDate = sdf.format(date);
		this.destiny.setFieldValue("I_DDTRX", finalDate.substring(0, 2));
		this.destiny.setFieldValue("I_MMTRX", finalDate.substring(2, 4));
		return finalDate.substring(4);
	}
}
