/*
 * Rewrites a yyMMdd date string as yyyy-MM-dd.
 */
package com.torravio.uci.channel.transform;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.text.SimpleDateFormat;
import java.util.Map;

public class SWFDateTransform extends FieldTransform {

    @Override
    public Object transform(Map<String, Object> pParameters) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = (String) pParameters.values().iterator().next();
        // Five-character input gets one leading zero: "50102" becomes "050102", formatted as
        // "2005-01-02"; the century follows SimpleDateFormat's two-digit-year rule.
        date = date.length() < 6 ? "0" + date : date;
        SimpleDateFormat input = new SimpleDateFormat("yyMMdd");
        return sdf.format(input.parse(date));
    }

}
