/*
 * Resolves the core subsystem, transaction, version and type for an XML-channel message and writes
 * them to the destination. map builds a lookup code from the header transaction type, falling back
 * to the query type. It joins an optional detail code with a dash. setTransaction then finds the
 * matching row among the mappings for channel SPX. The method returns an empty string, and its
 * real output is the four destination fields.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.uci.Tmappingtransactionchannel;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SPagosXMLTransactions extends FieldMapping {

    private static final String HQL_TRANSACTION = "FROM com.torravio.hb.persistence.uci."
                + "Tmappingtransactionchannel t WHERE t.pk.codigotransaccion = :cTransaction AND "
                + "t.pk.ccanal = 'SPX'";

    public Object map(Map<String, Object> pValue) throws Exception {

        // The mapping must be configured with exactly one source field; a null, empty or
        // multi-entry map is rejected with M100.
        if ((pValue == null) || (pValue.size() != 1)) {
            throw new UCIException("M100", "El campo que almacena el codigo de la transaccion esta mal mapeado");
        }

        String tramaCode = (String) origin.getFieldValue("tra:tra_tipo_transaccion");

        if (tramaCode == null) {
            tramaCode = (String) origin.getFieldValue("con:con_tipo_consulta");
        }

        String transactionCode = (String) origin.getFieldValue("tdet:trb_codigo_traban");

        String code = "";

        if (transactionCode == null) {
            transactionCode = (String) origin.getFieldValue("cdet:con_codigo_consulta");
        }

        // Without a detail code the lookup key is the header code alone; with one, header 0200 and
        // detail 15 give the key 0200-15.
        if (transactionCode == null) {
            code = tramaCode;
        } else {
            code = tramaCode + "-" + transactionCode;
        }

        setTransaction(code);

        return "";
    }

    private void setTransaction(String code) throws Exception {
        UtilHB util = new UtilHB(HQL_TRANSACTION);
        util.setString("cTransaction", code);

        Tmappingtransactionchannel cTransaction = (Tmappingtransactionchannel) util.getObject();

        // When no mapping row matches, the four destination fields are left unset and no error is
        // raised.
        if (cTransaction != null) {
            String subsystem = cTransaction.getCsubsistema();
            String transaction = cTransaction.getCtransaccion();
            String notebook = (String) origin.getFieldValue("reg:{Cabecera}:0:5:Numero Libreta");

            // Transaction 7305 of subsystem 04 is sent on as 7306 when the header carries no
            // notebook number; every other row is copied as stored.
            if ((subsystem.compareTo("04") == 0) && (transaction.compareTo("7305") == 0) && (notebook == null)) {
                destiny.setFieldValue("subsystem", subsystem);
                destiny.setFieldValue("transaction", "7306");
                destiny.setFieldValue("version", cTransaction.getVersiontransaccion());
                destiny.setFieldValue("type", cTransaction.getTipotransaccion());
            } else {
                destiny.setFieldValue("subsystem", subsystem);
                destiny.setFieldValue("transaction", transaction);
                destiny.setFieldValue("version", cTransaction.getVersiontransaccion());
                destiny.setFieldValue("type", cTransaction.getTipotransaccion());
            }
        }
    }
}
