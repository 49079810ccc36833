package com.huawei.atic.flowspec.bgp;

import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.bis.util.BisDivertUtil;
import com.hs.atic.sdk.bis.service.IFlowSpecBGPPeerService;
import com.hs.atic.sdk.bis.service.IFlowSpecBGPService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.flowspec.bgp.model.FlowSpecDivert;
import com.huawei.atic.flowspec.bgp.model.JsonInfo;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.torvirio.util.JSONUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * FlowSpec helpers: reads the stored BGP settings, peers and running outbound diverts, checks
 * peer addresses, and reads the result code of a FlowSpec answer.
 */
public final class FlowSpecUtil {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_FLOWSPEC);

    private FlowSpecUtil() {
    }

    /**
     * FlowSpec is in use when BGP settings are stored with a router id, a local address and a
     * local AS number.
     *
     * @return true when FlowSpec is configured
     */
    public static boolean isOpenFlowSpec() {
        FlowSpecBGP bgp = getFlowSpecBGPInDB();
        // A router id or local address of only spaces counts as unset, since isEmpty trims before
        // testing.
        return null != bgp && !isEmpty(bgp.getBgpRouterId()) && !isEmpty(bgp.getLocalAddress())
            && null != bgp.getLocalAs();
    }

    /**
     * @return the stored BGP settings, or null when there are none
     */
    public static FlowSpecBGP getFlowSpecBGPInDB() {
        IFlowSpecBGPService service = BisDivertUtil.getFlowSpecBGPService();
        return service.getFlowSpecBGP();
    }

    /**
     * @return the stored BGP peers, never null
     */
    public static List<FlowSpecBGPPeer> getFlowSpecBGPPeerInDB() {
        IFlowSpecBGPPeerService service = BisDivertUtil.getFlowSpecBGPPeerService();
        List<FlowSpecBGPPeer> peers = service.findAllPeer();
        // A non-null list from the service is handed back as is; only the null case gets a new
        // empty list.
        return null == peers ? new ArrayList<FlowSpecBGPPeer>() : peers;
    }

    /**
     * The FlowSpec rules of the outbound diverts that are running (divertStatus 1).
     *
     * @return the rules, never null
     */
    public static List<FlowSpecDivert> getFlowSpecDivertSInDB() {
        IOutboundDivertTacticsService service = BisDivertUtil.getOutboundDivertTacticsService();
        List<FlowSpecDivert> diverts = new ArrayList<FlowSpecDivert>();
        List<OutboundDivertTactics> tacticsList = service.getDivertListWithEnable();
        // A null list from the service gives an empty result rather than an error.
        if (null == tacticsList) {
            return diverts;
        }
        for (OutboundDivertTactics tactics : tacticsList) {
            // One rule per tactic the service returns, in the same order, with no further
            // filtering here.
            diverts.add(toFlowSpecDivert(tactics));
        }
        return diverts;
    }

    /**
     * @param ip address
     * @return true for a valid IPv4 or IPv6 address
     */
    public static boolean checkIp(String ip) {
        if (isEmpty(ip)) {
            return false;
        }
        return IPUtil.isIpv4(ip.trim()) || IPUtil.isIpv6(ip.trim());
    }

    /**
     * @return true when both are the same address of the same family, whatever their written form
     */
    public static boolean isIpEquals(String firstIp, String secondIp) {
        // A blank or invalid address on either side gives false, so two blank addresses are never
        // equal.
        if (!checkIp(firstIp) || !checkIp(secondIp)) {
            return false;
        }
        return IPUtil4Atic.ipEquals(firstIp.trim(), secondIp.trim());
    }

    /**
     * Reads the result code from the JSON body of a FlowSpec answer.
     *
     * @param result answer
     * @return the result code; FlowSpecCfg.JSON_FAIL when there is no answer or it cannot be read
     */
    public static int parseResult(Result result) {
        if (null == result || isEmpty(result.getJson())) {
            return FlowSpecCfg.JSON_FAIL;
        }
        try {
            JsonInfo jsonInfo = JSONUtil.getInstance().fromJSON(result.getJson(), JsonInfo.class);
            return null == jsonInfo ? FlowSpecCfg.JSON_FAIL : jsonInfo.getResultCode();
        } catch (IOException | RuntimeException e) {
            LOGGER.error("parse flowspec result error." + e.getMessage());
            return FlowSpecCfg.JSON_FAIL;
        }
    }

    /**
     * The same rule the outbound divert service sends when it starts a divert.
     */
    private static FlowSpecDivert toFlowSpecDivert(OutboundDivertTactics tactics) {
        FlowSpecDivert divert = new FlowSpecDivert();
        divert.setRuleId(tactics.getId());
        divert.setSourceIp(tactics.getSourceIp());
        divert.setDestinationIp(tactics.getDesIp());
        divert.setAction(tactics.getAction());
        // A null threshold leaves the limit rate unset on the rule.
        if (null != tactics.getThreshold()) {
            // A threshold below 1000000 is given in larger units and is scaled up.
            if (tactics.getThreshold() / 1000000L == 0L) {
                // For example, 5 becomes 5000000 and 0 stays 0, while 2000000 is kept as is;
                // integer division also sends -5 down this branch.
                divert.setLimitRate(tactics.getThreshold() * 1000000L);
            } else {
                divert.setLimitRate(tactics.getThreshold());
            }
        }
        divert.setProtocol(tactics.getProtocol());
        // A null next hop leaves the rule's own default in place.
        if (null != tactics.getNextHop()) {
            divert.setNextHop(tactics.getNextHop());
        }
        if (!isEmpty(tactics.getSourcePort())) {
            // Items are not trimmed: "80, 443" gives "80" and " 443". Trailing empty items are
            // dropped by split, but "80,,443" keeps an empty one in the middle.
            divert.setSourcePort(tactics.getSourcePort().split(","));
        }
        if (!isEmpty(tactics.getDesPort())) {
            divert.setDestinationPort(tactics.getDesPort().split(","));
        }
        return divert;
    }

    private static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty.
        return null == str || str.trim().isEmpty();
    }
}
