/*
 * Converts a Detail into a Trampro ISO request and the ISO reply back into a Detail. Structures
 * come from the Troutingtransactions row for the Detail's company, subsystem, transaction, version
 * and type. reverse tries the response, error-response and fixed "salidaTramproError" structures
 * in turn. If none parses, it attaches a "TPR" GeneralResponse carrying the last error message to
 * the original Detail. transform maps the Detail onto the request structure and stamps the
 * "secuencia" field before serializing.
 */
package com.torravio.uci.channel.transform;

import com.torravio.common.Helper;
import com.torravio.dto.GeneralResponse;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Field;
import com.torravio.hb.persistence.uci.Troutingtransactions;
import com.torravio.hb.persistence.uci.TroutingtransactionsKey;
import com.torravio.uci.client.UCILogger;
import com.torravio.uci.core.transform.Transform;
import com.torravio.uci.core.transform.TransformData;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.ISOParser;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;

/**
 * Convierte un Detail a una estructura ISO de Trampro
 *
 */
public class Detail2Trampro extends Transform {

	@Override
	public TransformData reverse(Serializable pObject, String pParameters,
			Serializable pRequest, Serializable pOriginRequest)
			throws Exception {
		Detail det = (Detail)pOriginRequest;
		DetailParser pdet=new DetailParser();
		// Loading the original request into the destination parser means the reply is mapped over
		// the request's values.
		pdet.parse(det);
		TroutingtransactionsKey key=new TroutingtransactionsKey(det.getCompany(), det.getSubsystem(), det.getTransaction(), det.getVersion(), det.getType());
		Troutingtransactions routing=Helper.getSession().get(Troutingtransactions.class, key);
		UCILogger.getInstance().debug(routing.toString());
		ISOParser pp=null;
		try
		{
			pp=new ISOParser(routing.getCestructura_response());
			pp.parse(pObject);
		}
		catch (Exception e) {
			try 
			{
				pp=new ISOParser(routing.getCestructura_errorresponse());
				pp.parse(pObject);
			}
			catch (Exception e1) 
			{
				try 
				{
					pp=new ISOParser("salidaTramproError");
					pp.parse(pObject);
				}
				catch (Exception e2) 
				{
					GeneralResponse response = new GeneralResponse("TPR");
					response.setUserMessage(e2.getMessage());
					det.setResponse(response);
					DetailParser pdet1 = new DetailParser();
					pdet1.parse(det);
					return new TransformData(det,det.getMessageid(),pdet1);
				}
				
			}
		}
		Parser parser=new Mapper(pp, pdet).getDestiny();
		det=(Detail)parser.serialize();
		UCILogger.getInstance().debug(det.toErrorXml());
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
		Troutingtransactions routing=Helper.getSession().get(Troutingtransactions.class, key);
		ISOParser pp=new ISOParser(routing.getCestructura_request());
		pp=(ISOParser)new Mapper(pdet, pp).getDestiny();
		// If the Detail carries a __ID_REVERSO__ field, its value is reused as the sequence;
		// otherwise a fresh value is drawn from the "strampro" sequence.
		Field f=det.findFieldByName("__ID_REVERSO__");
		if (f==null)
		{
			pp.setFieldValue("secuencia", Helper.nextValue("strampro"));
		}
		else
		{
			pp.setFieldValue("secuencia", f.getValue());
		}
		String data=(String) pp.serialize();
		// The first ten characters of the ISO text are used as the message key; shorter text makes
		// substring throw.
		return new TransformData(data,data.substring(0, 10),pp);
	}

}
