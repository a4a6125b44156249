package com.torravio.uci.core.transform.parser;

import com.torravio.common.Helper;
import com.torravio.hb.persistence.uci.Tmessagestructure;
import com.torravio.hb.persistence.uci.Tmessagestructurefields;
import com.torravio.uci.common.UCIException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of every message parser: the structure's definition and the field values by name.
 */
public abstract class Parser implements Serializable {

	private static final String HQL_FIELDS = "FROM com.torravio.hb.persistence.uci.Tmessagestructurefields t WHERE t.pk.cestructura = :structure ORDER BY t.orden";

	private String structure;

	protected Tmessagestructure structureData;

	protected List<Tmessagestructurefields> lfields;

	protected Map<String, Tmessagestructurefields> fields = new HashMap<String, Tmessagestructurefields>();

	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	protected String errorCode;

	protected String errorMessage;

	protected boolean hasError;

	public abstract void parse(Serializable pMessage) throws Exception;

	public abstract Serializable serialize() throws Exception;

	public abstract String print() throws Exception;

	/**
	 * Loads the structure and its field rows, by orden.
	 */
	@SuppressWarnings("unchecked")
	public void fillFields() throws Exception {
		structureData = Helper.getSession().get(Tmessagestructure.class, structure);
		if (structureData == null) {
			throw new UCIException("UCI-001", "La estructura {0} no esta definida.", new Object[] { structure });
		}
		lfields = Helper.getSession().createQuery(HQL_FIELDS).setParameter("structure", structure).list();
		fields = new HashMap<String, Tmessagestructurefields>();
		for (Tmessagestructurefields field : lfields) {
			fields.put(field.getPk().getCnombre(), field);
		}
	}

	/**
	 * Stores a value; a structure that defines fields takes only the names it defines.
	 */
	public void setFieldValue(String pName, Object pValue) throws Exception {
		setFieldValue(pName, pName, pValue);
	}

	/**
	 * Stores a value under pName once pDefinition is found defined in the structure.
	 */
	public void setFieldValue(String pDefinition, String pName, Object pValue) throws Exception {
		if (!fields.isEmpty() && !fields.containsKey(pDefinition)) {
			throw new UCIException("UCI-002", "El campo {0} no esta definido en la estructura {1}.",
					new Object[] { pDefinition, structure });
		}
		values.put(pName, pValue);
	}

	public Object getFieldValue(String pName) {
		return values.get(pName);
	}

	public Set<String> getFieldValueKeys() {
		return values.keySet();
	}

	public String getStructure() {
		return structure;
	}

	public void setStructure(String pStructure) {
		structure = pStructure;
	}

	public Tmessagestructure getStructureData() {
		return structureData;
	}

	public List<Tmessagestructurefields> getLfields() {
		return lfields;
	}

	/**
	 * One "name=value" line per value, in the order they were set.
	 */
	protected String printValues() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			sb.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
		}
		return sb.toString();
	}
}
