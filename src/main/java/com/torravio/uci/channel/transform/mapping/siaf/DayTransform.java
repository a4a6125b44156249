/*
 * Reads the accounting date from TSUCURSALFECHACONTABLE for the origin's company and originbranch,
 * where fhasta equals the default expiry timestamp, and formats it as ddMMyy. The month goes to
 * the destiny field MES, the two-digit year goes to the year field after it, and the two-digit day
 * is the return value. Unlike DayEMITransform, this runs the query for every branch.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.ApplicationDates;
import com.torravio.common.BeanManager;
import com.torravio.common.Helper;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.hibernate.SQLQuery;
import org.hibernate.ScrollableResults;

public class DayTransform extends FieldTransform
{

    private static final String SQL_FCONTABLE = "SELECT t.fcontable "
            + "FROM TSUCURSALFECHACONTABLE t " + "WHERE t.cpersona_compania = :cpersona_compania AND "
            + "t.csucursal = :csucursal AND t.fhasta = :fhasta";


    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        Integer company = (Integer)BeanManager.convertObject(this.origin.getFieldValue( "company" ), Integer.class);
        Integer branch = (Integer)BeanManager.convertObject( this.origin.getFieldValue( "originbranch" ), Integer.class );
        SimpleDateFormat sdf = new SimpleDateFormat( "ddMMyy" );

        SQLQuery sql=Helper.getSession().createSQLQuery( SQL_FCONTABLE );
        sql.setInteger( "cpersona_compania", company );
        sql.setInteger( "csucursal", branch );
        sql.setTimestamp( "fhasta", ApplicationDates.getDefaultExpiryTimestamp() );
        ScrollableResults sr=sql.scroll();
        Object[] obj=null;
        // Rows are scrolled to the end, so the last one wins. With no rows, obj stays null and
        // obj[0] throws NullPointerException.
        while( sr.next())
        {
            obj=sr.get();
        }
        sr.close();
        String finalDate=sdf.format((Date) BeanManager.convertObject(obj[0], Date.class));

        this.destiny.setFieldValue("MES", finalDate.substring( 2, 4 ));
        this.destiny.setFieldValue("A\u00D1O", finalDate.substring( 4 ));

        return finalDate.substring( 0, 2 );
    }
}
