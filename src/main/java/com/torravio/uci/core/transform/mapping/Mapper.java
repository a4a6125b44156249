/*
 * Does all its work in the constructor. It loads the mapping rows of the origin and destiny
 * structures by orden and fails with UCI-003 when there are none. For each rule it gathers the
 * named origin values into an ordered map, chooses a value and writes it to the destiny parser. A
 * later rule that names the same destiny field overwrites the earlier value. getDestiny then hands
 * back the filled parser.
 */
package com.torravio.uci.core.transform.mapping;

import com.torravio.common.Helper;
import com.torravio.hb.persistence.uci.Tmappingfields;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.parser.Parser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the destiny parser from the origin one by the rules of the pair of structures, in
 * their order: a rule class, a copy of the first origin field, or a fixed value.
 */
public class Mapper {

	private static final String HQL_RULES = "FROM com.torravio.hb.persistence.uci.Tmappingfields t WHERE t.pk.cestructura_origen = :origin AND t.pk.cestructura_destino = :destiny ORDER BY t.orden";

	private Parser destiny;

	@SuppressWarnings("unchecked")
	public Mapper(Parser pOrigin, Parser pDestiny) throws Exception {
		destiny = pDestiny;
		List<Tmappingfields> rules = Helper.getSession().createQuery(HQL_RULES)
				.setParameter("origin", pOrigin.getStructure())
				.setParameter("destiny", pDestiny.getStructure()).list();
		if (rules.isEmpty()) {
			throw new UCIException("UCI-003", "No hay reglas de mapeo de {0} a {1}.",
					new Object[] { pOrigin.getStructure(), pDestiny.getStructure() });
		}
		for (Tmappingfields rule : rules) {
			Map<String, Object> parameters = new LinkedHashMap<String, Object>();
			if (rule.getCampos_origen() != null) {
				// Names are trimmed, and a name absent from the origin maps to null. The map keeps
				// the listed order, so "PAN, MONTO" makes PAN the first value.
				for (String name : rule.getCampos_origen().split(",")) {
					parameters.put(name.trim(), pOrigin.getFieldValue(name.trim()));
				}
			}
			Object value;
			if (rule.getClase() != null) {
				// The rule class needs a no-argument constructor. Any instance that is not a
				// FieldTransform is cast to FieldMapping.
				Object instance = Class.forName(rule.getClase()).getDeclaredConstructor().newInstance();
				if (instance instanceof FieldTransform) {
					FieldTransform transform = (FieldTransform) instance;
					// Both parsers are handed over before the call, so a rule can read other
					// origin fields or set more destiny fields itself.
					transform.origin = pOrigin;
					transform.destiny = pDestiny;
					value = transform.transform(parameters);
				} else {
					FieldMapping mapping = (FieldMapping) instance;
					mapping.origin = pOrigin;
					mapping.destiny = pDestiny;
					value = mapping.map(parameters);
				}
			} else if (rule.getCampos_origen() != null) {
				// With no class, the first listed origin field is copied as is.
				value = parameters.values().iterator().next();
			} else {
				value = rule.getValor();
			}
			// A null value leaves the destiny field unset. A name the destiny structure does not
			// define fails there with UCI-002.
			if (value != null) {
				pDestiny.setFieldValue(rule.getPk().getCnombre_destino(), value);
			}
		}
	}

	public Parser getDestiny() {
		return destiny;
	}
}
