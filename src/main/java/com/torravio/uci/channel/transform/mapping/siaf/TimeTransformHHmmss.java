/*
 * Formats the database date's time of day in 24-hour form as HHmmss, so 14:05:09 becomes "140509".
 * The input map is ignored.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.ApplicationDates;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Map;

public class TimeTransformHHmmss extends FieldTransform {

	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {

		Date date= ApplicationDates.getInstance().getDataBaseDate();
		SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
		return sdf.format(date);
	}
}
