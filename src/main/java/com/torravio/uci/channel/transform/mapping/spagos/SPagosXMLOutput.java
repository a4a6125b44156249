/*
 * Writes the response registers for subsystem 04 into destiny, choosing the fields by transaction
 * code. Header values go to table Cabecera, record 0, under a field number and a label. Each
 * posting goes to table Detalle, with its index as the record. Two shared header layouts are
 * factored into setFields and setAnotherFields, and the other codes write their fields inline,
 * some of them as constants. The return value is always an empty string.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SPagosXMLOutput extends FieldMapping {

    /**
     * Day, abbreviated month name and four-digit year; the month name follows the default locale
     * because no Locale is passed.
     */
    private static final String sPagosXMLFormat = "dd-MMM-yyyy";

    public SPagosXMLOutput() {
        super();
    }

    public Object map(Map<String, Object> pValue) throws Exception {
        String subsystem = (String) origin.getFieldValue("subsystem");
        String transaction = (String) origin.getFieldValue("transaction");
        String name = (String) origin.getFieldValue("ctl:NOMBRECLIENTE");

        // Each check compares the same transaction code, so at most one block runs, and any code
        // other than 7302 or 7305 to 7310 writes nothing.
        if (subsystem.compareTo("04") == 0 && transaction.compareTo("7305") == 0) {
            // Writes the five setFields header fields, then adds field 6 Consep as N.
            setFields(name);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:6:Consep", "N");
        }

        if (subsystem.compareTo("04") == 0 && transaction.compareTo("7306") == 0) {
            // Writes the three document fields, then adds field 4 Consep as N directly after them.
            setAnotherFields(name);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:4:Consep", "N");
        }

        // Same header as 7305 but without the Consep field.
        if (subsystem.compareTo("04") == 0 && transaction.compareTo("7307") == 0) {
            setFields(name);
        }

        // Writes an eight-field header with the name, posting counts, notebook and balance, then
        // one Detalle record per posting.
        if (subsystem.compareTo("04") == 0 && transaction.compareTo("7310") == 0) {
            String lines = (String) origin.getFieldValue("ctl:NUM-POST");
            String restPost = (String) origin.getFieldValue("ctl:POST-REST");
            String notebook = (String) origin.getFieldValue("ctl:NUMEROLIBRETA");
            String total = (String) origin.getFieldValue("ctl:SALDOLIBRETA");

            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:1:Nombre Cliente", name);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:2:Lienas a Postear", lines);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:3:Posteos Pendientes",
                    restPost);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:4:Numero Libreta", notebook);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:5:Saldo Cuenta", total);

            // Datos quemados
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:6:Número Control", "00135");
            // Fields 6 to 8 are constants, not origin values.
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:7:Confirmación", "F");
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:8:Cambio Libreta", "S");

            // With no posting count, no Detalle records are written; the count must parse as an
            // integer.
            if (lines != null) {
                int post = Integer.parseInt(lines);
                for (int i = 0; i < post; i++) {
                    String debit = (String) origin.getFieldValue("{TNPTRAN}:" + i + ":POST-DEBITO");
                    String credit = (String) origin.getFieldValue("{TNPTRAN}:" + i + ":POST-CREDITO");
                    String balance = (String) origin.getFieldValue("{TNPTRAN}:" + i + ":POST-SALDO");
                    String date = (String) origin.getFieldValue("{TNPTRAN}:" + i + ":POST-FECHA");
                    // Keeps the yyyy-MM-dd prefix of POST-FECHA and reformats it; a prefix in any
                    // other form makes parse throw ParseException out of map.
                    date = date.substring(0, 10);
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date dat = formatter.parse(date);
                    formatter = new SimpleDateFormat(sPagosXMLFormat);
                    String formatedDate = formatter.format(dat);

                    // Datos Quemados
                    destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Detalle}:" + i + ":1:Nemonico",
                            "RTI-00110");
                    // Each Detalle record has six fields: a constant mnemonic, the date, debit,
                    // credit, balance and a constant line number.
                    destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Detalle}:" + i + ":2:Fecha",
                            formatedDate);
                    destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Detalle}:" + i + ":3:Debitos",
                            debit);
                    destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Detalle}:" + i + ":4:Creditos",
                            credit);
                    destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Detalle}:" + i + ":5:Saldo",
                            balance);
                    destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Detalle}:" + i + ":6:Numero Linea",
                            "7");
                }
            }
        }

        // Writes the name, notebook and balance, plus a constant control number as field 4.
        if (subsystem.compareTo("04") == 0 && transaction.compareTo("7302") == 0) {
            String notebook = (String) origin.getFieldValue("ctl:NUMEROLIBRETA");
            String balance = (String) origin.getFieldValue("ctl:SALDO-CUENTA");

            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:1:Nombre Cliente", name);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:2:Numero Libreta", notebook);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:3:Saldo Cuenta", balance);
            // Dato Quemado
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:4:Número Control", "00136");
        }

        // Writes the name, the new notebook number and a constant verifier.
        if (subsystem.compareTo("04") == 0 && transaction.compareTo("7309") == 0) {
            String newNotebook = (String) origin.getFieldValue("ctl:NUMEROLIBRETANUEVA");

            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:1:Nombre Cliente", name);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:2:Numero Libreta Nuevo",
                    newNotebook);
            destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:3:Verificador Libreta", "QR0023");
        }

        // Same header as 7306 but without the Consep field.
        if (subsystem.compareTo("04") == 0 && transaction.compareTo("7308") == 0) {
            setAnotherFields(name);
        }
        return "";
    }

    /**
     * Header fields 1 to 5: name, line to post, notebook, account balance and a constant mnemonic.
     * The 7305 caller adds field 6.
     */
    private void setFields(String name) throws Exception {

        String line = (String) origin.getFieldValue("ctl:NUMEROLINEA");
        String notebook = (String) origin.getFieldValue("ctl:NUMEROLIBRETA");
        String balance = (String) origin.getFieldValue("ctl:SALDO-CUENTA");

        destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:1:Nombre Cliente", name);
        destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:2:Línea a Postear", line);
        destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:3:Numero Libreta", notebook);
        destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:4:Saldo Cuenta", balance);
        destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:5:Nemonico", "CRT-00130");
    }

    /**
     * Header fields 1 to 3: name, document type and document number. The 7306 caller adds field 4.
     */
    private void setAnotherFields(String name) throws Exception {

        String documentType = (String) origin.getFieldValue("ctl:TIPO-DOC");
        String document = (String) origin.getFieldValue("ctl:DOC-CLIENTE");

        destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:1:Nombre Cliente", name);
        destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:2:Tipo Documento", documentType);
        destiny.setFieldValue("reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}", "reg:{Cabecera}:0:3:Numero Documento", document);
    }
}
