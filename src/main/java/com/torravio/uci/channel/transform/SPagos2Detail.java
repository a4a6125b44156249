/*
 * Converts between the ServiPagos wire format and the internal Detail: transform parses an
 * incoming message with the "iServiPagos" parser and maps it into a Detail, while reverse maps a
 * Detail reply into the "oServiPagos" parser. Both directions run parse, then Mapper from source
 * to destination, so the destination parser holds only what Mapper copies.
 */
package com.torravio.uci.channel.transform;

import com.torravio.dto.management.Detail;
import com.torravio.uci.channel.transform.parser.spagos.SPagosParser;
import com.torravio.uci.core.transform.Transform;
import com.torravio.uci.core.transform.TransformData;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;

public class SPagos2Detail extends Transform {
    @Override
    public TransformData reverse(Serializable pObject, String pParameters, Serializable pRequest, Serializable pOriginRequest) throws Exception {
        Parser detailParser = new DetailParser();
        detailParser.parse(pObject);
        Parser outServiPagos = getServipagosParser(false);
        outServiPagos = new Mapper(detailParser, outServiPagos).getDestiny();
        // The payload is empty; the mapped reply travels in the parser passed third, tagged
        // "SPG1".
        Serializable data = "";
        return new TransformData(data, "SPG1", outServiPagos);
    }

    public TransformData transform(Serializable pObject, String pParameters) throws Exception {
        Parser inServiPagos = getServipagosParser(true);
        inServiPagos.parse(pObject);
        Parser detailParser = new DetailParser();
        detailParser = new Mapper(inServiPagos,detailParser).getDestiny();
        Detail data = (Detail) detailParser.serialize();
        // The key is the mapped Detail's message id, and the inbound parser is returned with it.
        return new TransformData(data, data.getMessageid(), inServiPagos);       
    }

    private Parser getServipagosParser(boolean pIn) throws Exception {
        return new SPagosParser(pIn?"iServiPagos":"oServiPagos");
    }
}
