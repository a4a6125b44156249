/*
 * Builds a transaction code from the frame code and the optional TX0-COD-TRANSACCION. It looks up
 * the code's core subsystem, transaction, version and type without any channel filter. Finally it
 * records the code and a deferred flag in the control fields.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.uci.Tmappingtransactionchannel;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SpagosTransactions extends FieldMapping {
    
    private static final String HQL_TRANSACTION="FROM com.torravio.hb.persistence.uci."+
                "Tmappingtransactionchannel t WHERE t.pk.codigotransaccion = :cTransaction";
    
    
    public Object map(Map<String, Object> pValue) throws Exception
    {
        
        if(pValue==null || pValue.size()!=1)
            throw new UCIException("M100","El campo que almacena el codigo de la transaccion esta mal mapeado");
        
        String tramaCode = pValue.values().iterator().next().toString();
        String transactionCode = null;
        try
        {
            // A missing field throws NullPointerException on toString, which is swallowed so the
            // code falls back to the frame code alone.
            transactionCode = origin.getFieldValue("TX0-COD-TRANSACCION").toString();
        }catch(NullPointerException e){}
        
        String code = null;
        if(transactionCode==null)
        {
            code = tramaCode;
        }else
        {
            code = tramaCode+"-"+transactionCode;
        }
        
        setTransaction(code);
        destiny.setFieldValue("ctl:{CAMPO}", "ctl:IDTRANSACCION", code);
        // DIFERIDO is set only for combined codes: 0200-2100 has suffix 2100 and gives 1, while
        // 0200-15 gives 0.
        if (code.contains("-")) {
            String suffix = code.substring(code.indexOf("-") + 1);
            if (suffix.startsWith("2")) {
                destiny.setFieldValue("ctl:{CAMPO}", "ctl:DIFERIDO", "1");
            } else {
                destiny.setFieldValue("ctl:{CAMPO}", "ctl:DIFERIDO", "0");
            }
        }
        return "";
    }    
    
    private void setTransaction(String code) throws Exception
    {
        UtilHB util = new UtilHB(HQL_TRANSACTION);
        util.setString("cTransaction", code);
        
        Tmappingtransactionchannel cTransaction = (Tmappingtransactionchannel)util.getObject();
        
        // Without a mapping row the core fields stay unset, while map still writes IDTRANSACCION
        // and DIFERIDO.
        if(cTransaction!=null)
        {
            destiny.setFieldValue("subsystem", cTransaction.getCsubsistema());
            destiny.setFieldValue("transaction", cTransaction.getCtransaccion());
            destiny.setFieldValue("version", cTransaction.getVersiontransaccion());
            destiny.setFieldValue("type", cTransaction.getTipotransaccion());
        }
    }
}
