/*
 * Builds the text "<channel description> <user> <agency> <city>" for the transaction. The channel
 * code is read from destiny, and its description is fetched from the channels table keyed by the
 * default expiry timestamp. The other three parts come from the mapping parameter and the origin,
 * each with a fallback field.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.common.ApplicationDates;
import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.gene.Tchannels;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SPagosXMLDescription extends FieldMapping {

    private static final String HQL_CHANNEL = "FROM com.torravio.hb.persistence.gene.Tchannels t WHERE t.pk.fhasta = :fhasta AND t.pk.ccanal = :channel";

    /**
     * Mappea la transaccion a efectuar
     */
    public SPagosXMLDescription() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torravio.uci.core.transform.mapping.FieldMapping#map(java.util.Map)
     */
    public Object map(Map<String, Object> pValue) throws Exception {
        String channel = "";
        try {
            // A null channel in destiny makes toString throw NullPointerException.
            channel = destiny.getFieldValue("channel").toString();
        } catch(NullPointerException e) {
            // Si channel no se haya definido en las reglas, siempre es SPX
            channel = "SPX";
        }
        UtilHB util = new UtilHB(HQL_CHANNEL);
        util.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
        util.setString("channel", channel);
        Tchannels channels = (Tchannels) util.getObject();
        String description = channels.getDescripcion();
        String userCode;
        try {
            // A null map or a null first value both throw NullPointerException and switch to
            // con:usu_codigo_usuario.
            userCode = pValue.values().iterator().next().toString();
        } catch(NullPointerException e) {
            userCode = (String) origin.getFieldValue("con:usu_codigo_usuario");
        }
        String branchNumber = "";
        try {
            // Agency comes from the con block first, then from the tra block.
            branchNumber = origin.getFieldValue("con:age_codigo_agencia").toString();
        } catch(NullPointerException e) {
            branchNumber = origin.getFieldValue("tra:age_codigo_agencia").toString();
        }
        String cityCode = "";
        try {
            // City code is the first three account characters, with cdet tried before tdet.
            cityCode = origin.getFieldValue("cdet:det_cuenta").toString().substring(0, 3);
        } catch(NullPointerException e) {
            cityCode = origin.getFieldValue("tdet:det_cuenta").toString().substring(0, 3);
        }
        // For example, description "Pagos", user "U1", agency "12" and account "045..." give
        // "Pagos U1 12 045".
        return description + " " + userCode + " " + branchNumber + " " + cityCode;
    }
}
