package com.torravio.uci.channel.transform.mapping;

import com.torravio.common.ApplicationDates;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Convierte la fecha del formato del canal origen al formato del destino. Si
 * la fecha no viene, se toma la fecha de proceso del origen; si no se puede
 * interpretar, se usa la fecha de la base de datos.
 */
public class DateTransform extends FieldTransform
{

    @Override
    public Object transform(Map<String, Object> pParameters) throws Exception {
        if ((pParameters == null) || (pParameters.size() != 1)) {
            throw new UCIException("M100",
                    "El campo que almacena la fecha esta mal mapeado");
        }
        String detailFormatter = this.destiny.getStructureData().getFormatofecha();
        String channelFormatter = this.origin.getStructureData().getFormatofecha();
        // A four-character source pattern gets "yyyy" prepended, so year-less dates still parse
        // once a year is supplied below.
        if (channelFormatter.length() == 4) {
            channelFormatter = "yyyy" + channelFormatter;
        }
        DateFormat formatter = new SimpleDateFormat(channelFormatter);
        Date date = null;
        String dateDetail;
        Collection<Object> values = pParameters.values();
        dateDetail = (String) values.iterator().next();
        if (dateDetail == null) {
            Object fecha = this.origin.getFieldValue("con:con_fecha_proceso");
            dateDetail = fecha.toString();
        } else if (dateDetail.length() == 4) {
            Date dateServer = ApplicationDates.getInstance().getDataBaseDate();
            dateDetail = dateServer.toString().substring(0, 4) + dateDetail;
        }

        // An unparsable date never fails the mapping; it falls back to the database date.
        try {
            date = formatter.parse(dateDetail);
        } catch (ParseException e) {
            date = ApplicationDates.getInstance().getDataBaseDate();
        }
        formatter = new SimpleDateFormat(detailFormatter);
        return formatter.format(date);
    }
}
