/*
 * Fills up to two financial records in destiny: record 1 from tdet:det_monto and record 3 from
 * tdet:det_monto_doc. Each record carries the account, the currency, subaccount 0, company 2 and a
 * two-decimal value. getAccount strips the three-character prefix and the leading zeros from the
 * origin account. getCurrency maps the channel currency code through a table. A record is written
 * only when the integer part of its amount is positive, and every normal return has written the
 * account to ctl:CUENTA.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.common.hb.UtilHB;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class SPagosXMLFinancial extends FieldMapping {

    /**
     * Returns only cmoneda, for channel SPX and the given channel currency code.
     */
    private static final String HQL_CURRENCY = "SELECT t.pk.cmoneda FROM com.torravio.hb.persistence.uci."
            + "Tmappingcurrencychannel t WHERE t.pk.ccanal = 'SPX' AND t.pk.codigomoneda = :currency";

    /**
     * Mapea todos los campos de ahorros
     */
    public SPagosXMLFinancial() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torravio.uci.core.transform.mapping.FieldMapping#map(java.util.Map)
     */
    public Object map(Map<String, Object> pValue) throws Exception {
        try {
            // A null amount becomes the text "null" in the BigDecimal below, which throws
            // NumberFormatException rather than NullPointerException.
            String cash = (String) origin.getFieldValue("tdet:det_monto");
            
            String account = getAccount();
       
      
            String currency = getCurrency();
             BigDecimal cash1 = new BigDecimal("" + cash);
            // intValue drops the fraction, so "0.75" writes no record 1 while "1.00" does.
            if (cash1.intValue()>0){
            destiny.setFieldValue("fin:{Registro}:CODIGO", "fin:1:CODIGO", "1");
            destiny.setFieldValue("fin:{Registro}:CUENTA", "fin:1:CUENTA", account);
            destiny.setFieldValue("fin:{Registro}:MONEDACUENTA", "fin:1:MONEDACUENTA", currency);
            destiny.setFieldValue("fin:{Registro}:MONEDAORIGINAL", "fin:1:MONEDAORIGINAL", currency);
            destiny.setFieldValue("fin:{Registro}:SUBCUENTA", "fin:1:SUBCUENTA", "0");
            destiny.setFieldValue("fin:{Registro}:COMPANIA", "fin:1:COMPANIA", "2");

           
            String cashFormated = "";
            try {
                BigDecimal cashDetail = new BigDecimal("" + cash);
                // The US symbols give a dot separator whatever the default locale, and the pattern
                // always gives two decimals: 1234.5 becomes "1234.50" and 7 becomes "7.00".
                DecimalFormat df = new DecimalFormat("###########0.00", new DecimalFormatSymbols(Locale.US));
                cashFormated = df.format(cashDetail.doubleValue());
            } catch(NumberFormatException e) {
                ;
            }
            destiny.setFieldValue("fin:{Registro}:VALOR", "fin:1:VALOR", cashFormated);
            // Here ctl:CUENTA is written only for a positive amount; otherwise the second block
            // writes it.
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:CUENTA", account);
            }
        } catch(NullPointerException e) {
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:CUENTA", getAccount());
            return "";
        } catch(NumberFormatException e) {
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:CUENTA", getAccount());
        }
        
        

        try {
            // A null det_monto_doc throws NullPointerException on toString, so it goes to the
            // first catch below.
            String cash = origin.getFieldValue("tdet:det_monto_doc").toString();
            String account = getAccount();
            
            String currency = getCurrency();      
             BigDecimal cash1 = new BigDecimal("" + cash);
            if (cash1.intValue()>0){ 
             // Record 3 uses the same fields as record 1 but holds the document amount.
             destiny.setFieldValue("fin:{Registro}:CODIGO", "fin:3:CODIGO", "3");
             destiny.setFieldValue("fin:{Registro}:SUBCUENTA", "fin:3:SUBCUENTA", "0");
             destiny.setFieldValue("fin:{Registro}:CUENTA", "fin:3:CUENTA", account);
             destiny.setFieldValue("fin:{Registro}:MONEDACUENTA", "fin:3:MONEDACUENTA", currency);
             destiny.setFieldValue("fin:{Registro}:MONEDAORIGINAL", "fin:3:MONEDAORIGINAL", currency);
             destiny.setFieldValue("fin:{Registro}:COMPANIA", "fin:3:COMPANIA", "2");

            String cashFormated = "";
            try {
                BigDecimal cashDetail = new BigDecimal("" + cash);
                DecimalFormat df = new DecimalFormat("###########0.00", new DecimalFormatSymbols(Locale.US));
                cashFormated = df.format(cashDetail.doubleValue());
            } catch(NumberFormatException e) {
                ;
            }
           
            destiny.setFieldValue("fin:{Registro}:VALOR", "fin:3:VALOR", cashFormated);
            }
            // Reached whether or not record 3 was written.
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:CUENTA", getAccount());
            return "";

        } catch(NullPointerException e) {
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:CUENTA", getAccount());
            return "";
        } catch(NumberFormatException e) {
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:CUENTA", getAccount());
            return "";
        }
    }

    /**
     * Drops the first three characters, which other mappings read as the office or city code, and
     * returns the rest without leading zeros. For example, "0450001234" gives "0001234" and then
     * "1234".
     */
    private String getAccount() throws Exception {
        String account = "";
        try {
            account = origin.getFieldValue("tdet:det_cuenta").toString().substring(3);
        } catch(NullPointerException e) {
            account = origin.getFieldValue("cdet:det_cuenta").toString().substring(3);
        }
        if (account == null) {
            return null;
        }

        // A non-numeric remainder throws NumberFormatException. An all-zero account is rejected as
        // M101, so the zero-stripping loop never returns an empty string.
        double data = Double.parseDouble(account);
        if (data == 0) {
            throw new UCIException("M101", "La cuenta no puede ser 0");
        }
        int j = 0;
        for (int i = 0; i < account.length(); i++) {
            char zero = account.charAt(i);
            if (zero != '0') {
                break;
            }
            j++;
        }
        return account.substring(j);
    }

    /**
     * The channel currency comes from tdet, or from cdet when tdet is null; an unmapped code
     * raises SPX-001.
     */
    private String getCurrency() throws Exception {
        String currencyChannel = (String) origin.getFieldValue("tdet:mon_codigo_moneda");
        if (currencyChannel == null) {
            currencyChannel = (String) origin.getFieldValue("cdet:mon_codigo_moneda");
        }
        UtilHB util = new UtilHB(HQL_CURRENCY);
        util.setString("currency", currencyChannel);
        String currency = (String) util.getObject();

        if (currency == null) {
            throw new UCIException("SPX-001", "SPagosXMLFinancial: La moneda no esta mapeada");
        }
        return currency;
    }
}
