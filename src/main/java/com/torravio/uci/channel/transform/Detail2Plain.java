/*
 * Converts a Detail into a plain-text request and the plain reply back into a Detail. Structures
 * come from the Troutingtransactions row keyed by company, subsystem, transaction, version and
 * type. transform maps the Detail onto the request structure. reverse tries the response
 * structure, then the error-response structure, then the structure named by pParameters. When none
 * of them parses, it attaches an error response to the original Detail instead.
 */
package com.torravio.uci.channel.transform;

import com.torravio.common.Helper;
import com.torravio.dto.GeneralResponse;
import com.torravio.dto.management.Detail;
import com.torravio.hb.persistence.uci.Troutingtransactions;
import com.torravio.hb.persistence.uci.TroutingtransactionsKey;
import com.torravio.uci.core.transform.Transform;
import com.torravio.uci.core.transform.TransformData;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.Parser;
import com.torravio.uci.core.transform.parser.PlainParser;

import java.io.Serializable;

/**
 * Convierte un Detail a una estructura Plain
 *
 */
public class Detail2Plain extends Transform {

	@Override
	public TransformData reverse(Serializable pObject, String pParameters,
			Serializable pRequest, Serializable pOriginRequest)
			throws Exception {
		// The reply is mapped onto a parser loaded with the original request, so the result starts
		// from the request's values rather than from an empty Detail.
		Detail det = (Detail)pOriginRequest;
		DetailParser pdet=new DetailParser();
		pdet.parse(det);
		TroutingtransactionsKey key=new TroutingtransactionsKey(det.getCompany(), det.getSubsystem(), det.getTransaction(), det.getVersion(), det.getType());
		Troutingtransactions routing=(Troutingtransactions)Helper.getBean(Troutingtransactions.class, key);
		PlainParser pp=null;
		try
		{
			pp=new PlainParser(routing.getCestructura_response());
			pp.parse(pObject);
		}
		catch (Exception e) {
			try 
			{
				pp=new PlainParser(routing.getCestructura_errorresponse());
				pp.parse(pObject);
			}
			catch (Exception e1) 
			{
				try 
				{
					pp=new PlainParser(pParameters);
					pp.parse(pObject);
				}
				catch (Exception e2) 
				{
					// When all three structures fail, the last parser's error message becomes the
					// user message of a GeneralResponse built from pParameters. The original
					// request is then returned carrying that response.
					GeneralResponse response=new GeneralResponse(pParameters);
					response.setUserMessage(e2.getMessage());
					det.setResponse(response);
					DetailParser pdet1=new DetailParser();
					pdet1.parse(det);
					return new TransformData(det,det.getMessageid(),pdet1);
				}
				
			}
		}
		Parser parser=new Mapper(pp, pdet).getDestiny();
		det=(Detail)parser.serialize();
		return new TransformData(det,null,pp==null?parser:pp);
	}

	@Override
	public TransformData transform(Serializable pObject, String pParameters)
			throws Exception {
		DetailParser pdet=new DetailParser();
		Detail det=(Detail)pObject;
		pdet.parse(pObject);
		Integer company=det.getCompany();
		TroutingtransactionsKey key=new TroutingtransactionsKey(company, det.getSubsystem(), det.getTransaction(), det.getVersion(), det.getType());
		Troutingtransactions routing=(Troutingtransactions)Helper.getBean(Troutingtransactions.class, key);
		PlainParser pp=new PlainParser(routing.getCestructura_request());
		pp=(PlainParser)new Mapper(pdet, pp).getDestiny();
		String data=(String) pp.serialize();
		// The first ten characters of the serialized text serve as the message key; text shorter
		// than ten characters makes substring throw.
		return new TransformData(data,data.substring(0, 10),pp);
	}

}
