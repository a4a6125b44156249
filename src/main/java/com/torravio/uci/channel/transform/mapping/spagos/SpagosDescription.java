/*
 * Builds a readable description from the current description of the destination's channel,
 * followed by the terminal number, branch number and a city code, separated by spaces.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.common.ApplicationDates;
import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.gene.Tchannels;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SpagosDescription extends FieldMapping {

    private static final String HQL_CHANNEL = "FROM com.torravio.hb.persistence.gene.Tchannels t "
                + "WHERE t.pk.fhasta = :fhasta AND t.pk.ccanal = :channel";

    public Object map(Map<String, Object> pValue) throws Exception {

        String channel = destiny.getFieldValue("channel").toString();
        UtilHB util = new UtilHB(HQL_CHANNEL);
        // The default expiry timestamp selects the channel row that is still in force.
        util.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
        util.setString("channel", channel);

        Tchannels channels = (Tchannels) util.getObject();
        String description = channels.getDescripcion();

        String terminalNumber = pValue.values().iterator().next().toString();
        String branchNumber = origin.getFieldValue("SOURCE-BRANCH-NUMBER").toString();

        // The city code is a zero plus the first two characters of the branch, so branch 1234
        // gives 012.
        String cityCode = "0" + origin.getFieldValue("SOURCE-BRANCH-NUMBER").toString().substring(0, 2);

        return description + " " + terminalNumber + " " + branchNumber + " " + cityCode;
    }

}
