/*
 * Holds one record of a tipo that maps field ids to names, as a definition record, or to values,
 * as a data record; the parser builds these while reading and writes them back as XML. Ids are
 * kept in a map, so adding an id twice keeps only the last value, and getCampos and toXML both
 * list ids in sorted string order.
 */
package com.torravio.uci.channel.transform.parser.spagos;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SPagosRegistro {

	private boolean metadata = true;
	private String tipo = "";
	private Map<String, String> campos = new HashMap<String, String>();

	public SPagosRegistro(boolean metadata, String tipo) {
		this.metadata = metadata;
		this.tipo = tipo;
	}

	public void addCampo(String key, String value) {
		this.campos.put(key, value);
	}

	public String getValue(String key) {
		return this.campos.get(key);
	}

	private boolean isMetadata() {
		return this.metadata;
	}

	public String getTipo() {
		return this.tipo;
	}

	/**
	 * Returns new [id, value] pairs sorted by id as strings, so "10" comes before "2".
	 */
	public List<String[]> getCampos() {
		List<String[]> c = new ArrayList<String[]>();
		List<String> keys = new ArrayList<String>();
		keys.addAll(this.campos.keySet());
		Collections.sort(keys);
		Iterator i = keys.iterator();
		while (i.hasNext()) {
			String key = (String) i.next();
			String value = this.campos.get(key);
			String[] campo = new String[2];
			campo[0] = key;
			campo[1] = value;
			c.add(campo);
		}
		return c;
	}

	public String toXML() {
		// Escaping tipo before it enters the pattern turns apostrophes, which MessageFormat reads
		// as quoting, into &apos;.
		String registro = "<registro tipo=\"" + escapeXml(getTipo()) + "\">{0}</registro>";
		String campo = "<campo id=\"{0}\" valor=\"{1}\"/>";
		if (isMetadata()) {
			registro = "<registroMetadata tipo=\"" + escapeXml(getTipo())
					+ "\">{0}</registroMetadata>";
			campo = "<campoDef id=\"{0}\" name=\"{1}\"/>";
		}
		List<String> keys = new ArrayList<String>();
		keys.addAll(this.campos.keySet());
		Collections.sort(keys);
		Iterator i = keys.iterator();
		String listCampos = "";
		while (i.hasNext()) {
			String key = (String) i.next();
			String value = this.campos.get(key);
			// escapeXml passes null through, and MessageFormat writes a null argument as the text
			// "null".
			listCampos += MessageFormat.format(campo, new Object[] { escapeXml(key), escapeXml(value) });
		}
		return MessageFormat.format(registro, listCampos);
	}

	private static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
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

}
