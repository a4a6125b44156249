/*
 * Builds pin blocks for a PIN change through a SOAP client configured from the heps.* parameters.
 * It decrypts the old PIN from ctl:PWDANTERIOR, gets its pin block for the card, and fails with
 * UCI077 if that block is blank. It then does the same for ctl:PWDNUEVO and writes the result into
 * PINBLKCLAVENUEVA. The return value is the card padded to 19 characters followed by the old PIN
 * block.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.crypto.Decrypt;
import com.torravio.uci.common.Parameters;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldTransform;
import com.torravio.uci.webservice.client.SoapClient;

import java.util.Map;

public class ChangePin extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String card = (String) parameters.values().iterator().next();
        String pin = (String) this.origin.getFieldValue( "ctl:PWDANTERIOR" );
        Decrypt de = new Decrypt();
        pin = de.decrypt( pin );
        SoapClient soapClient = new SoapClient();
        String urlService = Parameters.getInstance().getValue( "heps.url.service" );
        String nameSpace = Parameters.getInstance().getValue( "heps.name.space" );
        String soapAction = Parameters.getInstance().getValue( "heps.soap.home" );
        soapClient.setUrlService( urlService );
        soapClient.setNameSpace( nameSpace );
        soapClient.setSoapAction( soapAction );
        // This call passes the card as received, while the new-PIN call below passes the
        // space-padded card.
        String result = soapClient.getHomePinBlock( card, pin );
        if( result.trim().compareTo( "" ) == 0 )
        {
            throw new UCIException( "UCI077" , "ERROR EN EL COMPONENTE DE VALIDACION" );
        }
        while( card.length() < 19 )
        {
            card += " ";
        }
        String newPassword = (String) this.origin.getFieldValue( "ctl:PWDNUEVO" );
        newPassword = de.decrypt( newPassword );
        this.destiny.setFieldValue( "PINBLKCLAVENUEVA" , soapClient.getHomePinBlock( card, newPassword ) );
        return card + result;
    }
}
