/*
 * Copies the request held by RequestData into the mapping destination: its non-null header values
 * under fixed names, each control field under a "ctl:" key, and each record field of every table
 * not named FINANCIERO under a table:record:field key. The result is the first mapping parameter
 * trimmed, or the request's message id when that parameter is null. Control fields with null
 * values are set to a single blank on the request object itself before copying, so later readers
 * of the same Detail see the blank.
 */
package com.torravio.uci.channel.transform;

import com.torravio.dto.management.Detail;
import com.torravio.uci.core.fit.RequestData;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class RequestDataTransformAuxiliar extends FieldTransform {
    @SuppressWarnings("unchecked")
    @Override
    public Object transform(Map<String, Object> parameters) throws Exception {
        // Takes whichever value the map's iterator yields first; an empty map throws
        // NoSuchElementException and a non-String value throws ClassCastException.
        String sid =(String) parameters.values().iterator().next();
        // If no request is held, det is null and the first getter below throws
        // NullPointerException.
        Detail det = RequestData.getRequest();
        // Each header value is written only when non-null, so a missing value leaves the
        // destination field as it was.
        if (det.getAccountingdate()!=null) destiny.setFieldValue("accountingdate", det.getAccountingdate());
        if (det.getAccountinNumber()!=null) destiny.setFieldValue("accountinNumber", det.getAccountinNumber());
        if (det.getAuthorizerpassword()!=null) destiny.setFieldValue("authorizerpassword", det.getAuthorizerpassword());
        if (det.getAuthorizeruser()!=null) destiny.setFieldValue("authorizeruser", det.getAuthorizeruser());
        if (det.getChannel()!=null) destiny.setFieldValue("channel", det.getChannel());
        if (det.getCompany()!=null) destiny.setFieldValue("company", det.getCompany());
        if (det.getIpaddress()!=null) destiny.setFieldValue("ipaddress", det.getIpaddress());
        if (det.getLanguage()!=null) destiny.setFieldValue("language", det.getLanguage());
        if (det.getMacaddress()!=null) destiny.setFieldValue("macaddress", det.getMacaddress());
        if (det.getMessageid()!=null) destiny.setFieldValue("messageid", det.getMessageid());
        if (det.getArea()!=null) destiny.setFieldValue("area", det.getArea());
        if (det.getMessageidreverse()!=null) destiny.setFieldValue("messageidreverse", det.getMessageidreverse());
        if (det.getOriginbranch()!=null) destiny.setFieldValue("originbranch", det.getOriginbranch());
        if (det.getOriginoffice()!=null) destiny.setFieldValue("originoffice", det.getOriginoffice());
        if (det.getPassword()!=null) destiny.setFieldValue("password", det.getPassword());
        if (det.getReverse()!=null) destiny.setFieldValue("reverse", det.getReverse());
        if (det.getRole()!=null) destiny.setFieldValue("role", det.getRole());
        if (det.getSecuritylevel()!=null) destiny.setFieldValue("securitylevel", det.getSecuritylevel());
        if (det.getSessionid()!=null) destiny.setFieldValue("sessionid", det.getSessionid());
        if (det.getSubsystem()!=null) destiny.setFieldValue("subsystem", det.getSubsystem());
        if (det.getTerminal()!=null) destiny.setFieldValue("terminal", det.getTerminal());
        if (det.getTransaction()!=null) destiny.setFieldValue("transaction", det.getTransaction());
        if (det.getType()!=null) destiny.setFieldValue("type", det.getType());
        if (det.getUser()!=null) destiny.setFieldValue("user", det.getUser());
        if (det.getVersion()!=null) destiny.setFieldValue("version", det.getVersion());
        for (com.torravio.dto.management.Field field : det.getFields()) {
            // empty control fields are sent as a single blank
            if (field.getValue()==null) field.setValue(" ");
            // For a field named MONTO the second argument is "ctl:MONTO".
            destiny.setFieldValue("ctl:{CAMPO}", "ctl:" + field.getName(), field.getValue());            
        }
        // every table except the financial one is copied field by field
        for (com.torravio.dto.management.Table t : det.getTables()) {
            String name = t.getName();
            // compareTo is an exact, case-sensitive match, so a table named "financiero" is still
            // copied.
            if(name.compareTo("FINANCIERO")!=0){
                 for(com.torravio.dto.management.Record r : t.getRecords()){
                    for(com.torravio.dto.management.Field f : r.getFields()){
                        // Table CLIENTE, record 2, field NOMBRE gives "{CLIENTE}:2:NOMBRE"; unlike
                        // control fields, null values are passed on unchanged.
                        destiny.setFieldValue("{TABLA}:{REGISTRO}:{CAMPO}", "{"+name+"}:"+r.getNumber()+":"+f.getName(), f.getValue());
                    }
                 }
            }
        }
        // A null parameter falls back to the message id, which may itself be null.
        if (sid==null) {
             return det.getMessageid(); 
        } 
        return sid.trim();
    }
}
