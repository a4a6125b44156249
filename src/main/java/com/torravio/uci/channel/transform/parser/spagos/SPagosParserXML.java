/*
 * Converts ServiPagos XML messages to and from the flat field values kept by Parser. parse reads
 * the general block, the cabeceraDetalle block and the registroMetadata and registro elements. It
 * stores the first two under prefixed names and joins each record value with its definition under
 * a "reg:" key. serialize reverses this: it reads the prefixed fields and "reg:" keys, rebuilds
 * the SPagosRegistro lists through fillRegistros and writes them back with MessageFormat
 * templates. The afectacion flag picks transaction or query element names, the input flag picks
 * request or response roots, and parse, serialize and fillRegistros share the metadata and
 * registro lists.
 */
package com.torravio.uci.channel.transform.parser.spagos;

import com.torravio.common.helper.XMLParser;
import com.torravio.hb.persistence.uci.Tmessagestructurefields;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public class SPagosParserXML extends Parser {

	/**
	 * Stays true for any structure name other than "oServiPagosXML", so only that exact name
	 * selects the response root element.
	 */
	private boolean input = true;
	private boolean afectacion = false;
	/**
	 * general and cabecera hold the values read by parse, keyed by the same prefixed name as the
	 * field; serialize reads the fields, not these maps.
	 */
	public Map<String, String> general = new HashMap<String, String>();
	public Map<String, String> cabecera = new HashMap<String, String>();
	/**
	 * Definition records map id to name and value records map id to value; parse appends to both,
	 * while fillRegistros replaces both during serialize.
	 */
	private List<SPagosRegistro> metadata = new ArrayList<SPagosRegistro>();
	private List<SPagosRegistro> registro = new ArrayList<SPagosRegistro>();

	public SPagosParserXML(String structure, boolean afectacion) throws Exception {
		setStructure(structure);
		this.afectacion = afectacion;
		if (structure.compareTo("iServiPagosXML") == 0) {
			this.input = true;
		} else if (structure.compareTo("oServiPagosXML") == 0) {
			this.input = false;
		}
		super.fillFields();
	}

	@Override
	public void parse(Serializable message) throws Exception {
		// The message must be a String holding XML; any other Serializable fails this cast.
		XMLParser xmlParser = new XMLParser((String) message);
		String sp = "", gen = "", cab = "", det = "";
		String head = "", body = "";

		// Prefixes keep general names ("tra:" or "con:") apart from header names ("tdet:" or
		// "cdet:"), so a tag used in both blocks gives two distinct fields.
		if (this.afectacion) {
			sp = this.input ? "RequerimientoAfectacion" : "RespuestaAfectacion";
			gen = "Transaccion";
			cab = "cabeceraDetalle";
			det = "DetalleTransaccion";
			head = "tra:";
			body = "tdet:";
		} else {
			sp = this.input ? "RequerimientoConsulta" : "RespuestaConsulta";
			gen = "Consulta";
			cab = "cabeceraDetalle";
			det = "DetalleConsulta";
			head = "con:";
			body = "cdet:";
		}

		Node genNode = xmlParser.findNode(sp + "/" + gen);
		List<Node> genNodes = xmlParser.getChildNodes(genNode);
		for (Node gens : genNodes) {
			// Each direct child of the general block becomes one field named by prefix plus tag,
			// e.g. <monto>10</monto> under Transaccion gives "tra:monto" = "10"; getTextContent
			// also takes the text of any nested elements.
			setFieldValue(head + gens.getNodeName(), gens.getTextContent());
			general.put(head + gens.getNodeName(), gens.getTextContent());
		}

		Node detNode = xmlParser.findNode(sp + "/" + det);
		List<Node> detNodes = xmlParser.getChildNodes(detNode);
		for (Node n : detNodes) {
			// Matched ignoring case so that the "CabeceraDetalle" tag written by serialize is read
			// back here.
			if (n.getNodeName().equalsIgnoreCase(cab)) {
				List<Node> cabNodes = xmlParser.getChildNodes(n);
				for (Node cabs : cabNodes) {
					setFieldValue(body + cabs.getNodeName(), cabs.getTextContent());
					cabecera.put(body + cabs.getNodeName(), cabs.getTextContent());
				}
			} else if (n.getNodeName().equals("registroMetadata")) {
				List<Node> metadataNodes = xmlParser.getChildNodes(n);
				// The tipo attribute, and the id and name attributes on each child, are read
				// without null checks, so each must be present.
				String tipo = n.getAttributes().getNamedItem("tipo").getNodeValue();
				// true marks a definition record, which toXML writes back as registroMetadata with
				// campoDef children.
				SPagosRegistro sprMetadata = new SPagosRegistro(true, tipo);
				for (Node metadatas : metadataNodes) {
					String id = metadatas.getAttributes().getNamedItem("id").getNodeValue();
					String name = metadatas.getAttributes().getNamedItem("name").getNodeValue();
					sprMetadata.addCampo(id, name);
				}
				this.metadata.add(sprMetadata);
			} else if (n.getNodeName().equals("registro")) {
				List<Node> registroNodes = xmlParser.getChildNodes(n);
				String tipo = n.getAttributes().getNamedItem("tipo").getNodeValue();
				SPagosRegistro sprRegistro = new SPagosRegistro(false, tipo);
				for (Node registros : registroNodes) {
					String id = registros.getAttributes().getNamedItem("id").getNodeValue();
					// A value record takes each field's value from the valor attribute, keyed by
					// the same id as the definitions.
					String value = registros.getAttributes().getNamedItem("valor").getNodeValue();
					sprRegistro.addCampo(id, value);
				}
				this.registro.add(sprRegistro);
			}
		}

		// Each record field is joined to the definition of the same tipo and id. n counts the
		// records of the same tipo, e.g. the second record of tipo A, id "1" named "monto", gives
		// "reg:{A}:1:1:monto".
		for (int i = 0; i < this.registro.size(); i++) {
			SPagosRegistro sprRegistro = this.registro.get(i);
			int n = 0;
			for (int k = 0; k < i; k++)
				if (this.registro.get(k).getTipo().compareTo(sprRegistro.getTipo()) == 0)
					n++;
			List<String[]> campos = sprRegistro.getCampos();
			for (int x = 0; x < campos.size(); x++) {
				String[] campo = campos.get(x);
				String keyRegistro = campo[0];
				String valueRegistro = campo[1];
				// A record field whose id appears in no definition record of the same tipo is not
				// stored.
				for (int j = 0; j < this.metadata.size(); j++) {
					SPagosRegistro sprMetadata = this.metadata.get(j);
					List<String[]> metas = sprMetadata.getCampos();
					for (int y = 0; y < metas.size(); y++) {
						String[] meta = metas.get(y);
						String keyMetadata = meta[0];
						String valueMetadata = meta[1];
						if ((sprRegistro.getTipo()
								.compareTo(sprMetadata.getTipo()) == 0)
								&& (keyRegistro.compareTo(keyMetadata) == 0)) {
							setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}",
									"reg:{" + sprRegistro.getTipo() + "}:" + n
											+ ":" + keyMetadata + ":"
											+ valueMetadata, valueRegistro);
						}
					}
				}
			}
		}
	}

	@Override
	public Serializable serialize() throws Exception {
		// generales and cabeceras keep the order of getLfields, which sets the order of the tags
		// in the output.
		List<String[]> generales = new ArrayList<String[]>();
		List<String[]> cabeceras = new ArrayList<String[]>();
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String sp = "", gen = "", cab = "", det = "";
		String head = "", body = "";

		if (this.afectacion) {
			sp = this.input ? "<RequerimientoAfectacion>{0}{1}</RequerimientoAfectacion>"
					: "<RespuestaAfectacion>{0}{1}</RespuestaAfectacion>";
			gen = "<Transaccion>{0}</Transaccion>";
			det = "<DetalleTransaccion>{0}{1}{2}</DetalleTransaccion>";
			cab = "<CabeceraDetalle>{0}</CabeceraDetalle>";
			head = "tra:";
			body = "tdet:";
		} else {
			sp = this.input ? "<RequerimientoConsulta>{0}{1}</RequerimientoConsulta>"
					: "<RespuestaConsulta>{0}{1}</RespuestaConsulta>";
			gen = "<Consulta>{0}</Consulta>";
			cab = "<CabeceraDetalle>{0}</CabeceraDetalle>";
			det = "<DetalleConsulta>{0}{1}{2}</DetalleConsulta>";
			head = "con:";
			body = "cdet:";
		}

		for (Tmessagestructurefields f : getLfields()) {
			String property = f.getPk().getCnombre();
			String value = (String) getFieldValue(property);

			// indexOf == 0 tests that the name starts with the prefix; names with neither prefix
			// are left out of both blocks.
			if (property.indexOf(head) == 0) {
				// "tra:" and "con:" are both four characters and "tdet:" and "cdet:" both five, so
				// these fixed offsets remove exactly the prefix, e.g. "tdet:fecha" becomes
				// "fecha".
				property = property.substring(4, property.length());
				String[] tagGen = new String[2];
				tagGen[0] = property;
				tagGen[1] = value;
				generales.add(tagGen);
			} else if (property.indexOf(body) == 0) {
				property = property.substring(5, property.length());
				String[] tagCab = new String[2];
				tagCab[0] = property;
				tagCab[1] = value;
				cabeceras.add(tagCab);
			}
		}
		List<String[]> registros = new ArrayList<String[]>();
		// Record parts come from the stored value keys, not from field definitions, so only "reg:"
		// keys actually set are written.
		for (String property : getFieldValueKeys()) {
			String value = (String) getFieldValue(property);
			// Turns "reg:{A}:2:1:monto" with value v into [A, 2, 1, monto, v]; the value is kept
			// whole, even empty or holding ':'. A tipo holding ':' or '}' shifts the parts.
			if (property.indexOf("reg:") == 0) {
				property = property.substring(4, property.length());
				property = property.substring(property.indexOf('{') + 1,
						property.length());
				property = property.substring(0, property.indexOf('}'))
						+ property.substring(property.indexOf('}')+1,
								property.length());
				String[] reg = (property + ":" + value).split(":", 5);
				registros.add(reg);
			}
		}
		String genCampos = getXML(generales);
		gen = MessageFormat.format(gen, genCampos);
		String cabCampos = getXML(cabeceras);
		cab = MessageFormat.format(cab, cabCampos);
		String meta = "", reg = "";
		// fillRegistros replaces the metadata and registro lists, so only the "reg:" values are
		// written, not records left by an earlier parse.
		fillRegistros(registros);
		for (SPagosRegistro spr : this.metadata) {
			meta += spr.toXML();
		}
		for (SPagosRegistro spr : this.registro) {
			reg += spr.toXML();
		}
		// MessageFormat inserts the string arguments as they are, giving the declaration, then the
		// root holding the general block and the detail block with header, definition records and
		// value records in that order.
		det = MessageFormat.format(det, cab, meta, reg);
		sp = MessageFormat.format(sp, gen, det);
		return xml + sp;
	}

	/**
	 * Writes each [tag, value] pair as an element; the tag name is inserted unescaped and the
	 * value escaped, and a null value gives an empty element such as <fecha></fecha>.
	 */
	public String getXML(List<String[]> tags) {
		String campos = "";
		for (String[] tag : tags) {
			String key = tag[0];
			String value = tag[1];
			if (value != null) {
				campos += "<" + key + ">" + escapeXml(value) + "</" + key + ">";
			} else {
				campos += "<" + key + "></" + key + ">";
			}
		}
		return campos;
	}

	/**
	 * Replaces the five XML special characters with entities, e.g. "a<b & c" becomes "a&lt;b &amp;
	 * c"; the text must not be null, which getXML ensures.
	 */
	private static String escapeXml(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Groups the [tipo, record, id, name, value] parts into records. For parts [A,0,1,monto,10],
	 * [A,0,2,ref,x], [A,1,1,monto,20] it finds tipo A with two record numbers. It builds
	 * definition {1:monto, 2:ref} and value record {1:10, 2:x} for record 0, and value record
	 * {1:20} for record 1.
	 */
	public void fillRegistros(List<String[]> registros) throws Exception {
		this.metadata = new ArrayList<SPagosRegistro>();
		this.registro = new ArrayList<SPagosRegistro>();
		List<String> tipos = new ArrayList<String>();
		for (String r[] : registros) {
			if (!tipos.contains(r[0]))
				tipos.add(r[0]);
		}
		// Entries read "tipo:count"; a tipo came from splitting on ':' so it holds no ':', and
		// splitting the entry again returns exactly the two parts.
		List<String> numreg = new ArrayList<String>();
		for (String tipo : tipos) {
			int i = 0;
			List<String> n = new ArrayList<String>();
			for (String r[] : registros) {
				if (tipo.compareTo(r[0]) == 0) {
					if (!n.contains(r[1])) {
						i++;
						n.add(r[1]);
					}
				}
			}
			numreg.add(tipo + ":" + i);
		}
		for (String n : numreg) {
			String tipo = n.split(":")[0];
			int num = Integer.valueOf(n.split(":")[1]);
			// Record numbers are rebuilt as the strings "0" to count-1 and matched exactly against
			// each part's record field.
			for (int i = 0; i < num; i++) {
				String reg = String.valueOf(i);
				SPagosRegistro sprMetadata = new SPagosRegistro(true, tipo);
				SPagosRegistro sprRegistro = new SPagosRegistro(false, tipo);
				for (String r[] : registros) {
					if (tipo.compareTo(r[0]) == 0) {
						if (reg.compareTo(r[1]) == 0) {
							sprMetadata.addCampo(r[2], r[3]);
							sprRegistro.addCampo(r[2], r[4]);
						}
					}
				}
				// Only record "0" supplies the definition record of its tipo, so a field id
				// present only in later records gets no campoDef.
				if (reg.compareTo("0") == 0) {
					this.metadata.add(sprMetadata);
					this.registro.add(sprRegistro);
				} else {
					this.registro.add(sprRegistro);
				}
			}
		}
	}

	/**
	 * Returns the serialized XML as a String, so it depends on the same field values as serialize.
	 */
	public String print() throws Exception{
		return (String)serialize();
	}

}
