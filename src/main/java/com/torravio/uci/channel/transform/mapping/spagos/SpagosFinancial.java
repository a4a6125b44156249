/*
 * Writes financial records 1 and 3, plus the control currency and account fields, from the
 * amounts, account and currency code of the incoming message. A positive TX0-CAMPO-3 produces
 * record 1 and a positive TX0-CAMPO-4 produces record 3. Each record gets a code, account,
 * currency, subaccount 0, company 2 and a value. getAccount and getCurrency are called again for
 * each field, so the account parsing and currency query repeat every time. A missing source field
 * ends map with an empty string at that point, so when TX0-CAMPO-3 is absent record 3 is never
 * written.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.common.hb.UtilHB;
import com.torravio.uci.client.UCILogger;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class SpagosFinancial extends FieldMapping {
    private static final String HQL_CURRENCY = "SELECT t.pk.cmoneda FROM "
                + "com.torravio.hb.persistence.uci.Tmappingcurrencychannel t WHERE t.pk.ccanal = 'SPG' "
                + "AND t.pk.codigomoneda = :currency";

    public Object map(Map<String, Object> pValue) throws Exception {
        try {
            // A missing field surfaces as a NullPointerException caught below; a non-numeric value
            // makes the BigDecimal constructor throw NumberFormatException, which is not caught
            // here and leaves the method.
            String cash = origin.getFieldValue("TX0-CAMPO-3").toString();
            BigDecimal valor = new BigDecimal("" + cash);

            // longValue truncates, so only amounts of at least 1 create record 1.
            if (valor.longValue() > 0) {

                destiny.setFieldValue("fin:{Registro}:CODIGO", "fin:1:CODIGO", "1");
                destiny.setFieldValue("fin:{Registro}:CUENTA", "fin:1:CUENTA", getAccount());
                destiny.setFieldValue("fin:{Registro}:MONEDACUENTA", "fin:1:MONEDACUENTA", getCurrency());
                destiny.setFieldValue("fin:{Registro}:MONEDAORIGINAL", "fin:1:MONEDAORIGINAL", getCurrency());
                destiny.setFieldValue("fin:{Registro}:SUBCUENTA", "fin:1:SUBCUENTA", "0");
                destiny.setFieldValue("fin:{Registro}:COMPANIA", "fin:1:COMPANIA", "2");

                String cashFormated = "";
                try {
                    BigDecimal valor2 = new BigDecimal("" + cash);
                    // Amounts arrive in hundredths, so 12345 becomes 123.45; the US symbols force
                    // a dot as decimal separator, with at least one integer digit and two
                    // decimals.
                    valor2 = valor2.divide(new BigDecimal(100));
                    DecimalFormat df = new DecimalFormat("###########0.00", new DecimalFormatSymbols(Locale.US));
                    cashFormated = df.format(valor2.doubleValue());
                } catch (NumberFormatException e) {
                    UCILogger.getInstance().info("SPagosFinancial" + e.toString());
                }

                destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONEDA", getCurrency());

                destiny.setFieldValue("fin:{Registro}:VALOR", "fin:1:VALOR", cashFormated);
                destiny.setFieldValue("ctl:{CAMPO}", "ctl:CUENTA", getAccount());

            }
        } catch (NullPointerException e) {
            UCILogger.getInstance().info("SPagosFinancial" + e.toString());
            return "";
        }
        try {
            String cash = origin.getFieldValue("TX0-CAMPO-4").toString();

            BigDecimal valor = new BigDecimal("" + cash);

            // Record 3 follows the same positive-amount rule as record 1, using TX0-CAMPO-4.
            if (valor.longValue() > 0) {
                destiny.setFieldValue("fin:{Registro}:CODIGO", "fin:3:CODIGO", "3");
                destiny.setFieldValue("fin:{Registro}:SUBCUENTA", "fin:3:SUBCUENTA", "0");
                destiny.setFieldValue("fin:{Registro}:CUENTA", "fin:3:CUENTA", getAccount());
                destiny.setFieldValue("fin:{Registro}:MONEDACUENTA", "fin:3:MONEDACUENTA", getCurrency());
                destiny.setFieldValue("fin:{Registro}:MONEDAORIGINAL", "fin:3:MONEDAORIGINAL", getCurrency());
                destiny.setFieldValue("fin:{Registro}:COMPANIA", "fin:3:COMPANIA", "2");
                String cashFormated = "";
                try {
                    BigDecimal valor2 = new BigDecimal("" + cash);
                    valor2 = valor2.divide(new BigDecimal(100));
                    DecimalFormat df = new DecimalFormat("###########0.00", new DecimalFormatSymbols(Locale.US));
                    cashFormated = df.format(valor2.doubleValue());
                } catch (NumberFormatException e) {
                    UCILogger.getInstance().info("SPagosFinancial" + e.toString());
                }

                destiny.setFieldValue("fin:{Registro}:VALOR", "fin:3:VALOR", cashFormated);
            }
            // Unlike in record 1, these control fields are written whenever TX0-CAMPO-4 is
            // present, even when its amount is zero, so the currency must still be mapped.
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONEDA", getCurrency());
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:CUENTA", getAccount());
        } catch (NullPointerException e) {
            UCILogger.getInstance().info("SPagosFinancial" + e.toString());
            return "";
        }
        return "";
    }

    /**
     * Returns TX0-CAMPO-1 without leading zeros; the account must parse as a number, and a zero
     * value is rejected with M101.
     */
    private String getAccount() throws Exception {

        String account = origin.getFieldValue("TX0-CAMPO-1").toString();

        if (account == null) {
            return null;
        } else {
            double data = Double.parseDouble(account);

            if (data == 0) {
                throw new UCIException("M101", "La cuenta no puede ser 0");
            } else {
                // Strip the leading zeros of the account number
                int j = 0;

                // Counts zeros up to the first other character, so 000123 yields 123.
                for (int i = 0; i < account.length(); i++) {
                    char character = account.charAt(i);

                    if (character != '0') {
                        break;
                    } else {
                        j++;
                    }
                }
                return account.substring(j);
            }
        }
    }

    /**
     * Translates TX0-COD-MONEDA into the internal currency through the SPG currency mapping; an
     * unmapped code fails with SPG-001 instead of returning null.
     */
    private String getCurrency() throws Exception {
        UtilHB util = new UtilHB(HQL_CURRENCY);
        util.setString("currency", origin.getFieldValue("TX0-COD-MONEDA").toString());

        String currency = (String) util.getObject();

        if (currency == null) {
            throw new UCIException("SPG-001", "SPagosFinancial: La moneda no esta mapeada");
        }

        return currency;
    }
}
