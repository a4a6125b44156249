/*
 * Converts between a MediaNet message and a Detail by pairing a MediaNetParser with a DetailParser
 * through Mapper. transform reads the inbound message with an inbound parser and maps it into a
 * Detail keyed by its message id. reverse maps a Detail onto an outbound parser.
 */
package com.torravio.uci.channel.transform;

import com.torravio.dto.management.Detail;
import com.torravio.uci.channel.transform.parser.medianet.MediaNetParser;
import com.torravio.uci.core.transform.Transform;
import com.torravio.uci.core.transform.TransformData;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;

public class MediaNet2Detail extends Transform {

	@Override
	public TransformData reverse(Serializable pObject, String pParameters,
			Serializable pRequest, Serializable pOriginRequest)
			throws Exception {
		Parser detailParser = new DetailParser();
		detailParser.parse(pObject);
		Parser outMediaNet = this.getMediaNetParser(false);
		outMediaNet = new Mapper(detailParser, outMediaNet).getDestiny();
		// The outbound message is carried by the returned parser; the data is an empty string
		// under the fixed key "MDN1".
		Serializable data = "";
		return new TransformData(data, "MDN1", outMediaNet);
	}

	@Override
	public TransformData transform(Serializable pObject, String pParameters)
			throws Exception {
		Parser inMediaNet = this.getMediaNetParser(true);
		inMediaNet.parse(pObject);
		Parser detailParser = new DetailParser();
		detailParser = new Mapper(inMediaNet, detailParser).getDestiny();
		Detail data = (Detail)detailParser.serialize();
		return new TransformData(data, data.getMessageid(),
				inMediaNet);
	}

	private Parser getMediaNetParser(boolean pIn) throws Exception
	{
		return new MediaNetParser(pIn);
	}
}
