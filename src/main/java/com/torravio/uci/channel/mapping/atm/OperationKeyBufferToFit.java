/*
 * Resolves an ATM operation key into a transaction code and fills the destination message's header
 * from card, terminal and ATM data. map reads channel and device from the destination into the
 * channel and device fields. setDataFromTerminal and setDataFromAtm then use those fields, so the
 * helpers only work after map has set them. The card number comes from track 2, its first six
 * digits pick the issuer BIN and role, and channel, key buffer and role select the transaction
 * mapping. A missing lookup result ends the call with a UCIException, and fields already written
 * stay in place.
 */
package com.torravio.uci.channel.mapping.atm;

import com.torravio.common.Uid;
import com.torravio.hb.persistence.atm.Tatminfo;
import com.torravio.hb.persistence.gene.Terminal;
import com.torravio.hb.persistence.uci.Tdevice;
import com.torravio.hb.persistence.uci.Tmappingtransactionchannel;
import com.torravio.hb.persistence.uci.Ttransmitterbin;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.UtilChannels;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;
import java.util.StringTokenizer;

public class OperationKeyBufferToFit extends FieldMapping
{

    public static final String ISSUER = "E";

    public static final String ACQUIRER = "A";

    public static final String DEFAULT_EXIT_CHANNEL = "PC";

    private String channel;

    private String device;

    public Object map(Map<String, Object> parameters) throws Exception
    {
        this.channel = (String) this.destiny.getFieldValue("channel");

        this.device = (String) this.destiny.getFieldValue("ctl:DEVICE");

        // Only the first parameter value is used as the key buffer; validateOperationKeyBuffer
        // rejects null or blank.
        String keyBuffer = (String) parameters.values().iterator().next();

        validateOperationKeyBuffer(keyBuffer);

        String cardNumber = parseTrack2(((String) this.origin.getFieldValue("TRACK2")).trim());

        // The first six characters form the BIN. A card number shorter than six characters makes
        // substring throw, and non-digits make the Integer constructor throw
        // NumberFormatException.
        Integer bin = new Integer(cardNumber.substring(0, 6));

        UtilChannels utilChannels = new UtilChannels();

        String roleCode = validateIssuerBin(utilChannels.getIssuerBin(bin));

        Tmappingtransactionchannel mappingTransaction = utilChannels.getMappingTransaction((String) this.destiny
                .getFieldValue("channel"), keyBuffer, roleCode);

        // These three control fields are written before validateTransactionMapping, so they stay
        // set on the destination even when no mapping is found.
        this.destiny.setFieldValue("ctl:CARDNUMBER", cardNumber);

        this.destiny.setFieldValue("ctl:BIN", bin);

        this.destiny.setFieldValue("ctl:ROLECODE", roleCode);

        validateTransactionMapping(mappingTransaction);

        this.destiny.setFieldValue("subsystem", mappingTransaction.getCsubsistema());

        this.destiny.setFieldValue("version", mappingTransaction.getVersiontransaccion());

        this.destiny.setFieldValue("type", mappingTransaction.getTipotransaccion());

        this.destiny.setFieldValue("language", mappingTransaction.getCidioma());
        this.destiny.setFieldValue("ctl:TRANSACTIONTYPE", mappingTransaction.getTipotransaccioncanal());
        this.destiny.setFieldValue("ctl:TRANSACTIONDETAIL", mappingTransaction.getDetalle());

        setDataFromTerminal(utilChannels);

        setDataFromAtm(utilChannels);

        // The session id joins channel, device and the current time in milliseconds, so two calls
        // for the same channel and device within one millisecond get the same id.
        this.destiny.setFieldValue("sessionid", channel + device + System.currentTimeMillis());

        this.destiny.setFieldValue("messageid", Uid.getString());

        return mappingTransaction.getCtransaccion();
    }

    private void setDataFromAtm(UtilChannels utilChannels) throws Exception
    {
        Tatminfo atminfo = utilChannels.getATMInfo(this.channel, this.device);

        if (atminfo == null)
        {
            throw new UCIException("NOATMINFO", "Sin Informacion del ATM");
        }

        this.destiny.setFieldValue("user", atminfo.getCusuario());

        this.destiny.setFieldValue("accountingdate", atminfo.getFcontable());

        this.destiny.setFieldValue("fin:0:MONEDAORIGINAL", atminfo.getCmoneda());

    }

    private void setDataFromTerminal(UtilChannels utilChannels) throws Exception
    {
        Tdevice tdevice = utilChannels.getDevice(this.channel, this.device);

        // A device without a terminal code and a terminal code with no terminal row both raise
        // NOTERMINAL; only the first puts the device in its message.
        if (tdevice.getCterminal() == null)
        {
            throw new UCIException("NOTERMINAL", "Sin Terminal Definido para el dispositivo {0}",
                    new Object[] { this.destiny.getFieldValue("ctl:DEVICE") });
        }

        Terminal terminal = utilChannels.getTerminal(tdevice.getCterminal());

        if (terminal == null)
        {
            throw new UCIException("NOTERMINAL", "Sin Terminal Definido");
        }

        this.destiny.setFieldValue("company", terminal.getCpersona_compania());

        this.destiny.setFieldValue("fin:0:COMPANIA", terminal.getCpersona_compania());

        this.destiny.setFieldValue("ipaddress", terminal.getIpaddress());

        this.destiny.setFieldValue("originbranch", terminal.getCsucursal());

        this.destiny.setFieldValue("originoffice", terminal.getCoficina());

        this.destiny.setFieldValue("terminal", terminal.getPk().getCterminal());

        this.destiny.setFieldValue("area", terminal.getCarea());

    }

    private void validateOperationKeyBuffer(String value) throws Exception
    {
        if (value == null)
        {
            throw new UCIException("142047", "MAXIMO NUMERO DE INTENTOS");
        }

        // Whitespace-only buffers count as empty, so "   " fails the same way as null.
        if (value.trim().compareTo("") == 0)
        {
            throw new UCIException("142047", "MAXIMO NUMERO DE INTENTOS");
        }
    }

    private void validateTransactionMapping(Tmappingtransactionchannel mappingTransaction) throws Exception
    {
        if (mappingTransaction == null)
        {
            throw new UCIException("911-9800", "TRANSACCION NO REGISTRADA");
        }

    }

    private String validateIssuerBin(Ttransmitterbin issuerBin) throws Exception
    {

        if (issuerBin == null)
        {
            throw new UCIException("142001", "Bin de Tarjeta no Identificado");
        }

        // The role is ISSUER ("E") only when the BIN's exit channel equals DEFAULT_EXIT_CHANNEL;
        // every other exit channel yields ACQUIRER.
        if (issuerBin.getCcanal_salida().compareTo(DEFAULT_EXIT_CHANNEL) == 0)
        {
            return ISSUER;
        }
        else
        {
            return ACQUIRER;
        }
    }

    private String parseTrack2(String track2) throws Exception
    {
        // Everything before the first '=' is taken and its first character dropped, e.g.
        // ";1234567890123456=999" gives "1234567890123456".
        StringTokenizer tokenizer = new StringTokenizer(track2, "=");
        return tokenizer.nextToken().substring(1);
    }


}
