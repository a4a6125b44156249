/*
 * Builds the fixed-width posting block sent to the channel. It reads the posting count from
 * ctl:NUM-POST and, for each indexed {TNPTRAN} entry, appends the date, the transaction code and
 * three zero-padded amounts. formatDate and formatAmount normalise each field before it is
 * appended. Any exception is logged and an empty string is returned.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.uci.client.UCILogger;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SPagosPostData extends FieldMapping {

   


    public SPagosPostData() {
        super();
    }
/**
 * Genera la estructura de los posteos para enviar al canal
 * @param pValue Notation
 * @return Retrona datos de los ultimos posteos
 * @throws Exception Exception
 */
   public Object map(Map<String, Object> pValue) throws Exception {
    
    try{
    
    String post=(String)origin.getFieldValue("ctl:NUM-POST");
    // A count of zero returns "". A non-numeric count throws NumberFormatException, which the
    // catch below logs before returning "".
    int numPost=Integer.parseInt(post);
    if (numPost==0) {
        return "";
    }
    String trama="";
           for (int i=0;i<numPost;i++) {
           // Each posting is 68 characters: 8 date digits (a yyyy-MM-dd prefix without hyphens),
           // code characters 2 to 5, then debit, credit and balance at 14 digits each, then 14
           // spaces.
           trama+=formatDate(origin.getFieldValue("{TNPTRAN}:"+String.valueOf(i)+":POST-FECHA").toString().substring(0,10));
           trama+=(origin.getFieldValue("{TNPTRAN}:"+String.valueOf(i)+":POST-COD-TRAN").toString().substring(2,6));
        
        String credito=formatAmount(origin.getFieldValue("{TNPTRAN}:"+String.valueOf(i)+":POST-CREDITO").toString());
        
        String debito=formatAmount(origin.getFieldValue("{TNPTRAN}:"+String.valueOf(i)+":POST-DEBITO").toString());
        
        String amount=formatAmount(origin.getFieldValue("{TNPTRAN}:"+String.valueOf(i)+":POST-SALDO").toString());
            
            
           // Debit is appended before credit even though credit is computed first; the order of
           // the appends sets the layout.
           trama+=debito;
        
           trama+=credito;
           trama+=amount;
           trama+="              ";
         }
    
    return trama;
    
   }
    catch(Exception e)
    {
       UCILogger.getInstance().info("SPPostData"+e.toString());
        
    }
    
    return "";
    
}
  
    
    /**
     * Turns a decimal string into 14 digits with two implied decimals. For example, "1234.5"
     * becomes "1234.50", then "123450", then "00000000123450". Extra decimals are cut, not
     * rounded, and a value without a dot gets "00" appended.
     */
    private String formatAmount(String amount)throws Exception
    {
        
        
         if (amount.lastIndexOf(".")>0) {
            // numdecimal counts the dot plus the digits after it, so 2 means one decimal digit.
            int numdecimal=amount.length()-amount.lastIndexOf(".");
            if (numdecimal==2) {
            amount=amount+"0";
            }
            if (numdecimal>2) {
            amount=amount.substring(0,(amount.lastIndexOf(".")+3));
            }
            
        }
           else  {
            amount=amount+"00";
        }
       
        amount=amount.replace(".","");
        // The do-while always prepends at least one zero.
        do {
            amount="0"+amount;    
        }while (amount.length()<14);
       
    return amount;
    
    }
    
    private String formatDate(String date)throws Exception{
    
    return date.replaceAll("-","");
    
    
}

}
