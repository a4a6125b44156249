/*
 * Translates the channel's agency and office codes into internal branch and office numbers and
 * writes them to destiny as originbranch and originoffice. The agency comes from the single
 * mapping parameter and the office from the first three characters of the origin account. Both are
 * looked up together in the channel branch mapper table. The result travels through destiny, and
 * the return value is an empty string.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.uci.Tchannelbranchmapper;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SPagosXMLBranch extends FieldMapping {

    /**
     * Fixed to channel SPX and company 2; only the office and branch codes vary.
     */
    private static final String HQL_BRANCH = "FROM com.torravio.hb.persistence.uci."
            + "Tchannelbranchmapper t WHERE t.pk.ccanal = 'SPX' AND "
            + "t.pk.cpersona_compania = 2 AND t.pk.codigosucursal = :office AND "
            + "t.pk.codigooficina = :branch";

    /**
     * Mappea la agencia
     */
    public SPagosXMLBranch() {
        super();
    }

    /*
    * (non-Javadoc)
    * 
    * @see
    * com.torravio.uci.core.transform.mapping.FieldMapping#map(java.util.Map)
    */
    public Object map(Map<String, Object> pValue) throws Exception {

        String branchNumber = "";
        String officeNumber = "";
        // Exactly one mapping parameter is required; a null map or any other size raises M100.
        if ((pValue != null) && (pValue.size() == 1)) {
            try {
                // A null parameter value makes toString throw NullPointerException, which switches
                // to con:age_codigo_agencia in the origin.
                branchNumber = pValue.values().iterator().next().toString();
            } catch(NullPointerException e) {
                branchNumber = (String) origin.getFieldValue("con:age_codigo_agencia");
            }



            try {
                // Tries the cdet account first and falls back to tdet when the cdet value is null.
                // For example, account "0451234567" gives office "045".
                officeNumber = origin.getFieldValue("cdet:det_cuenta").toString().substring(0, 3);
            } catch(NullPointerException e) {
                officeNumber = origin.getFieldValue("tdet:det_cuenta").toString().substring(0, 3);
            }

            

            // Buscando si la oficina y la sucursal estan registradas
            UtilHB util = new UtilHB(HQL_BRANCH);
            util.setString("branch", branchNumber);
            util.setString("office", officeNumber);
            Tchannelbranchmapper tchannelbranchmapper = (Tchannelbranchmapper) util.getObject();
            // No matching row means the office and agency pair is not registered, which is
            // reported as SPX1000.
            if (tchannelbranchmapper == null) {
                throw new UCIException("SPX1000", "La oficina y la sucursal no estan registradas");
            } else {
                Integer branch = tchannelbranchmapper.getCsucursal();
                Integer office = tchannelbranchmapper.getCoficina();

                destiny.setFieldValue("originbranch", branch);
                destiny.setFieldValue("originoffice", office);
            }
        } else {
            throw new UCIException("M100", "El campo que almacena el codigo de la agencia esta mal mapeado");
        }
        return "";
    }
}
