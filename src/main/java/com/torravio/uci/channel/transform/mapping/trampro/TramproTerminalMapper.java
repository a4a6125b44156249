/*
 * Resolves the terminal code for a message and fills terminal and operator fields in the
 * destination. The code is taken from the "terminal" parameter, or else from the Terminal row
 * whose IP address matches the origin. It must then have a TTerminalMapper row whose fhasta equals
 * the default expiry timestamp, or UCIException TPR1000 is thrown. Next, fixed department, branch
 * and terminal values are written, and the Tusermapping row for the origin user sets the operator
 * number and terminal type. The terminal code is returned as the mapped value.
 */
package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.common.ApplicationDates;
import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.gene.Terminal;
import com.torravio.hb.persistence.uci.TTerminalMapper;
import com.torravio.hb.persistence.uci.Tusermapping;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Obtiene información que iran en la trama cuando se transforme los datos
 * 
 */
public class TramproTerminalMapper extends FieldMapping {

	@Override
	public Object map(Map<String, Object> pParameters) throws Exception {
        String terminal = (String) pParameters.get("terminal");
        // Without a "terminal" parameter, the terminal is found by the origin IP address among
        // records valid up to the default expiry date; with no match, terminal stays null and the
        // check below raises TPR1000.
        if (terminal == null) {
            String hql = "from com.torravio.hb.persistence.gene.Terminal t"
                        + " where t.pk.fhasta=:fhasta"
                        + " and t.ipaddress=:ip";
            UtilHB util = new UtilHB(hql);
            util.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
            // Concatenating with "" turns a missing IP value into the text "null" instead of
            // passing null to the query.
            util.setString("ip", "" + this.origin.getFieldValue("ipaddress"));
            Terminal ter = (Terminal) util.getObject();
            terminal = ter == null ? null : ter.getPk().getCterminal();
        }
        String hql = "from com.torravio.hb.persistence.uci.TTerminalMapper t"
                    + " where t.pk.fhasta=:fhasta"
                    + " and t.pk.cterminal=:terminal";
        UtilHB util = new UtilHB(hql);
        util.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
        util.setString("terminal", terminal);
        TTerminalMapper tTerminal = (TTerminalMapper) util.getObject();
        if (tTerminal == null) {
            throw new UCIException("TPR1000", "La terminal no esta registrada");
        }
        // Department and branch are written as empty strings; the loop pads the empty term to
        // three zeros, so "000" is always written.
        String dep = "";
        String branch = "";
        String term = "";
        while (term.length() < 3) {
            term = "0" + term;
        }

        // Each write has its own try so a destination structure without one of these fields still
        // receives the others; the UCIException is discarded.
        try {
            this.destiny.setFieldValue("TpArea-DEP-NO", dep);
        } catch (UCIException ucie) {
        }

        try {
            this.destiny.setFieldValue("I-DEPARTAMENTO", dep);
        } catch (UCIException ucie) {
        }
        try {
            this.destiny.setFieldValue("TpArea-BRANCH-NO", branch);
        } catch (UCIException ucie) {
        }
        try {
            this.destiny.setFieldValue("Tparea-term", term);
        } catch (UCIException ucie) {
        }
        hql = "from com.torravio.hb.persistence.uci.Tusermapping t"
                    + " where t.pk.fhasta=:fhasta"
                    + " and t.cusuario=:user";
        util = new UtilHB(hql);
        util.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
        util.setString("user", "" + this.origin.getFieldValue("user"));
        Tusermapping userMapping = (Tusermapping) util.getObject();
        if (userMapping == null) {
            // This write is not inside a try, so a destination without "Tparea-TRMNL-TYPE" makes
            // map fail with UCIException when no user mapping exists.
            this.destiny.setFieldValue("Tparea-TRMNL-TYPE", "A");
        } else {
            String operator = userMapping.getPk().getCodigocaja();
            try {
                this.destiny.setFieldValue("I-NRO-OPR", operator);
            } catch (UCIException e1) {

            }
            String userCode = userMapping.getPk().getCodigousuario();
            try {
                // A user code equal to "0" marks the terminal type "F"; any other code, like a
                // missing mapping, gives "A".
                if (userCode.compareTo("0") != 0) {
                    this.destiny.setFieldValue("Tparea-TRMNL-TYPE", "A");
                } else {
                    this.destiny.setFieldValue("Tparea-TRMNL-TYPE", "F");
                }
            } catch (UCIException e) {
                //No existe el campo
            }
        }

        return terminal;
	}

}
