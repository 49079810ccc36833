package com.hs.atic.collect.Model;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;

public class CollectParam {
    Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private String destIp;

    private String sourceIp;

    private String zoneName;

    private String ipType;

    /**
     * Works out the IP type values used to query collected data. With isConsider set and no source
     * or dest IP, both values are returned. A v6 pair, or a single v6 address with the other side
     * blank, gives "ipv6". Any v4 address gives the other value, even when the other side is null.
     * Other cases give an empty array.
     */
    public String[] getIpTypes(boolean isConsider) {
        if (isConsider) {
            if ((null != sourceIp && !sourceIp.trim().equals("")) || (null != destIp && !destIp.trim().equals(""))) {
                // The v6 pair check needs both fields non-null; the v4 match checks each side on its own.
                if (null != sourceIp && null != destIp) {
                    if (IPUtil.isIpv6(sourceIp) && IPUtil.isIpv6(destIp)) {
                        return new String[]{"ipv6"};
                    }
                }
                if ((null != sourceIp && IPUtil.isIpv4(sourceIp)) || (null != destIp && IPUtil.isIpv4(destIp))) {
                    return new String[]{"%{$$}%"};
                }
                if ((null == sourceIp || sourceIp.trim().equals("")) && (null != destIp && !destIp.trim().equals("")) && IPUtil.isIpv6(destIp)) {
                    return new String[]{"ipv6"};
                }
                if (null != sourceIp && !sourceIp.trim().equals("")) {
                    if ((null == destIp || destIp.trim().equals("")) && IPUtil.isIpv6(sourceIp)) {
                        return new String[]{"ipv6"};
                    }
                }
                return new String[]{};
            }
            return new String[]{"%{$$}%", "ipv6"};
        } else {
            // Without isConsider, v4 wins over v6 when both appear, and "ip" is the default when
            // neither address parses.
            if ((null != sourceIp && IPUtil.isIpv4(sourceIp)) || (null != destIp && IPUtil.isIpv4(destIp))) {
                return new String[]{"ip"};
            }
            if ((null != sourceIp && IPUtil.isIpv6(sourceIp)) || (null != destIp && IPUtil.isIpv6(destIp))) {
                return new String[]{"ipv6"};
            }
            return new String[]{"ip"};
        }


    }

    /**
     * Sets ipType. getIpTypes never reads this field; its result depends only on the two
     * addresses.
     */
    public void setIpTypeStr(String ipTypex) {
        logger.info("CollectParam ipTypex : " + ipTypex);
        this.ipType = ipTypex;
        logger.info("CollectParam ipType : " + ipType);
    }

    public String getDestIp() {
        return destIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }


}
