/*
 * Finds the mapped user code for the first parameter value in Tusermapping, matching cusuario and
 * an fhasta equal to the default expiry timestamp. The full code is returned, and the part from
 * its third character on is written to the destiny OPERAD field. A null or empty user returns a
 * single space without querying.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.ApplicationDates;
import com.torravio.common.exception.TorravioException;
import com.torravio.common.hb.UtilHB;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class GetSiafUser extends FieldMapping
{

    private static final String HQL_USUARIO = "SELECT tm.pk.codigousuario FROM com.torravio.hb.persistence.uci.Tusermapping tm WHERE tm.cusuario = :user AND tm.pk.fhasta = :fhasta";



    @Override
    public Object map( Map<String, Object> value ) throws Exception
    {
        String user = (String) value.values().iterator().next();

        if( user == null || user.compareTo( "" ) == 0 )
        {
            return " ";
        }
        
        UtilHB util = new UtilHB(HQL_USUARIO);
        util.setString( "user", user );
        util.setTimestamp( "fhasta", ApplicationDates.getDefaultExpiryTimestamp() );
        
        String siafUser = (String) util.getObject();
        
        // When no row matches, SIA-002 is raised before anything is written to the destiny.
        if(siafUser==null)
        {
            throw new TorravioException( "SIA-002","USUARIO NO REGISTRADO EN LA TABLA TMAPEOUSUARIOS" );
        }

        // A code shorter than two characters makes substring throw here.
        this.destiny.setFieldValue("OPERAD", siafUser.substring( 2 ));
        return siafUser;
    }



}
