/*
 * Converts between a BanInter message and a Detail by pairing a BanInterParser with a DetailParser
 * through Mapper. transform parses the inbound message with the "iBanInter" structure and maps it
 * into a Detail keyed by its message id. reverse maps a Detail onto the "oBanInter" structure.
 */
package com.torravio.uci.channel.transform;

import com.torravio.dto.management.Detail;
import com.torravio.uci.channel.transform.parser.baninter.BanInterParser;
import com.torravio.uci.core.transform.Transform;
import com.torravio.uci.core.transform.TransformData;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;

public class BanInter2Detail extends Transform {

	@Override
	public TransformData reverse(Serializable pObject, String pParameters,
			Serializable pRequest, Serializable pOriginRequest)
			throws Exception {
		Parser detailParser = new DetailParser();
		detailParser.parse(pObject);
		Parser outBanInter = this.getBanInterParser(false);
		outBanInter = new Mapper(detailParser, outBanInter).getDestiny();
		// The reply travels in the returned output parser, not in the data. The data stays an
		// empty string with the fixed key "BNT1".
		Serializable data = "";
		return new TransformData(data, "BNT1", outBanInter);
	}

	@Override
	public TransformData transform(Serializable pObject, String pParameters)
			throws Exception {
		Parser inBanInter = this.getBanInterParser(true);
		inBanInter.parse(pObject);
		Parser detailParser = new DetailParser();
		detailParser = new Mapper(inBanInter, detailParser).getDestiny();
		Detail data = (Detail)detailParser.serialize();
		return new TransformData(data, data.getMessageid(),
				inBanInter);
	}

	private Parser getBanInterParser(boolean pIn) throws Exception
	{
		return new BanInterParser(pIn?"iBanInter":"oBanInter");
	}
}
