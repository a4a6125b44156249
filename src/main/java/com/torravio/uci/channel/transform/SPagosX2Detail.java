/*
 * Turns an incoming ServiPagos XML message into a Detail in transform, and maps a Detail reply
 * into outbound XML tagged "SPX1" in reverse, as SPagos2Detail does for the plain format. Each
 * direction first checks whether the XML text contains "RequerimientoAfectacion" and passes that
 * flag to the SPagosParserXML it builds.
 */
package com.torravio.uci.channel.transform;

import com.torravio.dto.management.Detail;
import com.torravio.uci.channel.transform.parser.spagos.SPagosParserXML;
import com.torravio.uci.core.transform.Transform;
import com.torravio.uci.core.transform.TransformData;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;

public class SPagosX2Detail extends Transform {
    @Override
    public TransformData reverse(Serializable pObject, String pParameters, Serializable pRequest, Serializable pOriginRequest) throws Exception {
        boolean afectacion=false;
        // The flag comes from the original request, not the reply, so a reply is shaped to match
        // the kind of request it answers; a null or non-String request fails here or at indexOf.
        String xml = (String)pRequest;
        if (xml.indexOf("RequerimientoAfectacion")>=0) afectacion = true;
        Parser detailParser = new DetailParser();
        detailParser.parse(pObject);
        Parser outServiPagos = getServipagosXMLParser(false,afectacion);
        outServiPagos = new Mapper(detailParser, outServiPagos).getDestiny();
        Serializable data = "";
        return new TransformData(data, "SPX1", outServiPagos);
    }

    public TransformData transform(Serializable pObject, String pParameters) throws Exception {
        boolean afectacion=false;
        String xml = (String)pObject;
        // A plain substring test: the text anywhere in the message, even inside a value, sets the
        // flag.
        if (xml.indexOf("RequerimientoAfectacion")>=0) afectacion = true;
        Parser inServiPagos = getServipagosXMLParser(true,afectacion);
        inServiPagos.parse(pObject);
        Parser detailParser = new DetailParser();
        detailParser = new Mapper(inServiPagos,detailParser).getDestiny();
        Detail data = (Detail) detailParser.serialize();
        return new TransformData(data, data.getMessageid(), inServiPagos);       
    }

    private Parser getServipagosXMLParser(boolean pIn, boolean afectacion) throws Exception {
        return new SPagosParserXML(pIn?"iServiPagosXML":"oServiPagosXML", afectacion);
    }
}
