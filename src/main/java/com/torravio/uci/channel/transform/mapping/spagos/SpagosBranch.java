/*
 * Translates the channel's branch and office codes into internal branch and office numbers, then
 * fills control fields for device type, amount, terminal, timestamp, routing number and forward
 * flag. The single source field supplies the branch code and the account number supplies the
 * office. Both feed a lookup restricted to channel SPG and company 2, and an unmatched pair stops
 * the mapping with SPG1000. The returned value is an empty string, and everything useful is
 * written to the destination.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.uci.Tchannelbranchmapper;
import com.torravio.uci.channel.transform.mapping.CharacterTransform;
import com.torravio.uci.channel.transform.mapping.MoneyTransform;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.HashMap;
import java.util.Map;

public class SpagosBranch extends FieldMapping {

    private static final String HQL_BRANCH = "FROM com.torravio.hb.persistence.uci."
                + "Tchannelbranchmapper t WHERE t.pk.ccanal = 'SPG' AND t.pk.cpersona_compania = 2 "
                + "AND t.pk.codigosucursal = :office AND t.pk.codigooficina = :branch";

    public Object map(Map<String, Object> pValue) throws Exception {
        if ((pValue == null) || (pValue.size() != 1)) {
            throw new UCIException("M100", "El campo que almacena el codigo de la agencia esta mal mapeado");
        }

        String branchNumber = pValue.values().iterator().next().toString();
        // The first character of the incoming branch code is dropped, so 0123 is looked up as 123.
        branchNumber = branchNumber.substring(1);

        String officeNumber = origin.getFieldValue("TRANS-ACC-NBR").toString();
        // The office code is the first three characters of the account number, so 0450012345 gives
        // 045.
        officeNumber = officeNumber.substring(0, 3);

        UtilHB util = new UtilHB(HQL_BRANCH);
        util.setString("branch", branchNumber);
        util.setString("office", officeNumber);

        Tchannelbranchmapper tchannelbranchmapper = (Tchannelbranchmapper) util.getObject();

        if (tchannelbranchmapper == null) {
            throw new UCIException("SPG1000", "La oficina y la sucursal no estan registradas");
        }

        Integer branch = tchannelbranchmapper.getCsucursal();
        Integer office = tchannelbranchmapper.getCoficina();

        destiny.setFieldValue("originbranch", branch);
        destiny.setFieldValue("originoffice", office);

        CharacterTransform ct = new CharacterTransform();
        // The map is reused with the single key "", so each put replaces the value handed to the
        // next transform call.
        Map<String, Object> transform = new HashMap<String, Object>();

        destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPODISPOSITIVO", "OTROS");

        String amount = (String) origin.getFieldValue("TX0-CAMPO-5");
        String cash = "";
        
        // A fourteen-zero TX0-CAMPO-5 counts as no amount, so TX0-CAMPO-3 is tried next; if both
        // are absent the amount written is 0.
        if ((amount == null) || (amount.compareTo("00000000000000") == 0)) {
            amount = (String) origin.getFieldValue("TX0-CAMPO-3");
        }
        if (amount == null) {
            cash = "0";
        } else {
            MoneyTransform mt = new MoneyTransform();
            transform.put("", amount);
            cash = (String) mt.transform(transform);
        }
        destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONTO", cash);

        transform.put("", origin.getFieldValue("SOURCE-TERMINAL-NUMBER"));
        destiny.setFieldValue("ctl:{CAMPO}", "ctl:IDDISPOSITIVO", ct.transform(transform));

        String date = (String) origin.getFieldValue("SOURCE-DATE");
        // SOURCE-DATE is read as yyyyMMdd and SOURCE-TIME as HHmmss, giving a transaction time of
        // the form yyyy-MM-dd HH:mm:ss.0.
        date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        String time = (String) origin.getFieldValue("SOURCE-TIME");
        time = time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);

        destiny.setFieldValue("ctl:{CAMPO}", "ctl:FTRANSACCION", date + " " + time + ".0");

        String aba = (String) origin.getFieldValue("SOURCE-ABA-NUMBER");
        transform.put("", aba);
        destiny.setFieldValue("ctl:{CAMPO}", "ctl:ABA", ct.transform(transform));

        String message = (String) origin.getFieldValue("MESSAGE-TYPE-CODE");

        // Only message type FR sets FORWARD to 1; any other type sets 0.
        if (message.compareTo("FR") == 0) {
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:FORWARD", "1");
        } else {
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:FORWARD", "0");
        }

        return "";

    }
}
