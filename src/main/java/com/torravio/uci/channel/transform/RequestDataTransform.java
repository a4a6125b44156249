/*
 * Copies the current request Detail, obtained from RequestData.getRequest(), into the destination
 * message and returns its message id. Header values are copied under their own names when not
 * null. Table fields are written under names built from table, record number and field, and
 * top-level fields under "ctl:" names. Null field values are replaced by a single space in the
 * Detail itself before copying, so the request object is changed as a side effect.
 */
package com.torravio.uci.channel.transform;

import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Field;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.uci.core.fit.RequestData;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class RequestDataTransform extends FieldTransform {

	@Override
	public Object transform(Map<String, Object> parameters) throws Exception {
		Detail det = RequestData.getRequest();
		this.setHeaderData(det);
		this.setTables(det);
		this.setControlFields(det);
		return det.getMessageid();
	}
	
	private void setControlFields(Detail det)throws Exception
	{
		for (Field it : det.getFields()) {
			// Replacing null with a space in the Detail means a non-null value is always written.
			if (it.getValue() == null) {
				it.setValue(" ");
			}
			// The first argument is the pattern key and the second the concrete name, e.g. field
			// CUENTA is written as "ctl:CUENTA" under the "ctl:{CAMPO}" pattern.
			this.destiny.setFieldValue("ctl:{CAMPO}", "ctl:"+it.getName(),it.getValue());
		}
	}

	private void setTables(Detail det) throws Exception
	{
		for (Table tbl : det.getTables()) 
		{
			String name = tbl.getName();
			// The FINANCIERO table gets its own "fin:" naming. The continue skips the generic
			// loop, so its fields are never also written under the braced table name.
			if (name.compareTo("FINANCIERO") == 0) 
			{
				for (Record r : tbl.getRecords()) 
				{
					for (Field f : r.getFields()) 
					{
						if (f.getValue() == null) 
						{
							f.setValue(" ");
						}
						// Record number and field name fill the pattern, e.g. record 0, field
						// MONTO gives "fin:0:MONTO".
						this.destiny.setFieldValue("fin:{Registro}:" + f.getName(), "fin:"+r.getNumber() +":"+ f.getName(), f.getValue());
					}
				}
				continue;
			}
			for (Record r : tbl.getRecords()) 
			{
				for (Field f : r.getFields()) 
				{
					if (f.getValue() == null) 
					{
						f.setValue(" ");
					}
					// Other tables keep their name in braces, e.g. table SALDOS, record 2, field
					// VALOR gives "{SALDOS}:2:VALOR".
					this.destiny.setFieldValue("{TABLA}:{REGISTRO}:{CAMPO}","{"+name+"}:"+ r.getNumber() +":"+ f.getName(), f.getValue());
				}
			}
		}
	}

	private void setHeaderData(Detail det) throws Exception 
	{
		// Each header value is copied only when present, so a null in the Detail leaves whatever
		// the destination already holds for that name.
		if (det.getAccountingdate()!=null)
			this.destiny.setFieldValue("accountingdate", det.getAccountingdate());
		if (det.getAccountinNumber()!=null)
			this.destiny.setFieldValue("accountinNumber", det.getAccountinNumber());
		if (det.getAuthorizerpassword()!=null)
			this.destiny.setFieldValue("authorizerpassword", det.getAuthorizerpassword());
		if (det.getAuthorizeruser()!=null)
			this.destiny.setFieldValue("authorizeruser", det.getAuthorizeruser());
		if (det.getChannel()!=null)
			this.destiny.setFieldValue("channel", det.getChannel());
		if (det.getCompany()!=null)
			this.destiny.setFieldValue("company", det.getCompany());
		if (det.getIpaddress()!=null)
			this.destiny.setFieldValue("ipaddress", det.getIpaddress());
		if (det.getLanguage()!=null)
			this.destiny.setFieldValue("language", det.getLanguage());
		if (det.getMacaddress()!=null)
			this.destiny.setFieldValue("macaddress", det.getMacaddress());
		if (det.getMessageid()!=null)
			this.destiny.setFieldValue("messageid", det.getMessageid());
		if (det.getArea() != null)
			this.destiny.setFieldValue("area", det.getArea());
		if (det.getMessageidreverse()!=null)
			this.destiny.setFieldValue("messageidreverse", det.getMessageidreverse());
		if (det.getOriginbranch()!=null)
			this.destiny.setFieldValue("originbranch", det.getOriginbranch());
		if (det.getOriginoffice()!=null)
			this.destiny.setFieldValue("originoffice", det.getOriginoffice());
		if (det.getPassword()!=null)
			this.destiny.setFieldValue("password", det.getPassword());
		if (det.getReverse()!=null)
			this.destiny.setFieldValue("reverse", det.getReverse());
		if (det.getRole()!=null)
			this.destiny.setFieldValue("role", det.getRole());
		if (det.getSecuritylevel()!=null)
			this.destiny.setFieldValue("securitylevel", det.getSecuritylevel());
		if (det.getSessionid()!=null)
			this.destiny.setFieldValue("sessionid", det.getSessionid());
		if (det.getSubsystem()!=null)
			this.destiny.setFieldValue("subsystem", det.getSubsystem());
		if (det.getTerminal()!=null)
			this.destiny.setFieldValue("terminal", det.getTerminal());
		if (det.getTransaction()!=null)
			this.destiny.setFieldValue("transaction", det.getTransaction());
		if (det.getType()!=null)
			this.destiny.setFieldValue("type", det.getType());
		if (det.getUser()!=null)
			this.destiny.setFieldValue("user", det.getUser());
		if (det.getVersion()!=null)
			this.destiny.setFieldValue("version", det.getVersion());
	}

}
