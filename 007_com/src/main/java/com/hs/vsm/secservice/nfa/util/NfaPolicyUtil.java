/*
 * Moves NFA policy data between three shapes: an edit form with one policy form per attack type, a
 * flat list of policy forms, and the stored NfaPolicyInfo record. An edit form is split into a
 * list whose contents depend on direction, and a list is regrouped into an edit form by matching
 * each form's name against fixed strings. Single forms are copied field by field to and from
 * NfaPolicyInfo, with the Boolean flags stored as 1 or 0. The class holds no state and has only
 * static methods.
 */
package com.hs.vsm.secservice.nfa.util;

import com.hs.vsm.secservice.ddos.model.NfaPolicyInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;

import java.util.ArrayList;
import java.util.List;

/**
 * Nfa策略工具类
 */
public final class NfaPolicyUtil
{
    /**
     * Private so the class cannot be instantiated.
     */
    private NfaPolicyUtil()
    {
        
    }
    
    /**
     * nfa策略修改表单转nfa策略表单
     * 
     * @param nfaPolicyEditForm
     *            nfa策略修改表单
     * @return nfa策略表单集合
     */
    public static List<NfaPolicyForm> nfaPolicyEditFormConvNfaPolicyFrom(
                                                                         NfaPolicyEditForm nfaPolicyEditForm)
    {
        // Order matters to callers that read the list by position: direction 2 gives the five
        // forms in the first branch, and any other direction gives all sixteen, starting with the
        // host total form.
        List<NfaPolicyForm> nfaPolicyFormList = new ArrayList<NfaPolicyForm>();
        if (2 == nfaPolicyEditForm
                .getDirection())
        {
            
            // Sub-forms go into the list exactly as the getters return them, so a null sub-form
            // becomes a null entry.
            NfaPolicyForm tcpSynFloodForm = nfaPolicyEditForm.getTcpSynFlood();
            
            nfaPolicyFormList.add(tcpSynFloodForm);
            
            NfaPolicyForm tcpFragmentFloodForm = nfaPolicyEditForm
                    .getTcpFragmentFlood();
            
            nfaPolicyFormList.add(tcpFragmentFloodForm);
            
            NfaPolicyForm udpFloodForm = nfaPolicyEditForm.getUdpFlood();
            
            nfaPolicyFormList.add(udpFloodForm);
            
            NfaPolicyForm udpFragmentFloodForm = nfaPolicyEditForm
                    .getUdpFragmentFlood();
            
            nfaPolicyFormList.add(udpFragmentFloodForm);
            
            NfaPolicyForm icmpFloodForm = nfaPolicyEditForm.getIcmpFlood();
            
            nfaPolicyFormList.add(icmpFloodForm);
            
            // Direction is set after the adds, but the list holds the same objects, so the listed
            // entries also end up with direction 2. Each of these five sub-forms must be non-null
            // or this throws NullPointerException.
            tcpSynFloodForm.setDirection(2);
            tcpFragmentFloodForm.setDirection(2);
            udpFloodForm.setDirection(2);
            udpFragmentFloodForm.setDirection(2);
            icmpFloodForm.setDirection(2);
        }
        else
        {
            
            // This branch sets no direction on the sub-forms, so each keeps the direction it
            // already had, and null sub-forms are simply added as null entries.
            NfaPolicyForm hostTotalForm = nfaPolicyEditForm.getHostTotal();
            
            nfaPolicyFormList.add(hostTotalForm);
            
            NfaPolicyForm tcpSynFloodForm = nfaPolicyEditForm.getTcpSynFlood();
            
            nfaPolicyFormList.add(tcpSynFloodForm);
            
            NfaPolicyForm tcpFragmentFloodForm = nfaPolicyEditForm
                    .getTcpFragmentFlood();
            
            nfaPolicyFormList.add(tcpFragmentFloodForm);
            
            NfaPolicyForm udpFloodForm = nfaPolicyEditForm.getUdpFlood();
            
            nfaPolicyFormList.add(udpFloodForm);
            
            NfaPolicyForm udpFragmentFloodForm = nfaPolicyEditForm
                    .getUdpFragmentFlood();
            
            nfaPolicyFormList.add(udpFragmentFloodForm);
            
            NfaPolicyForm tcpAckFloodForm = nfaPolicyEditForm.getTcpAckFlood();
            
            nfaPolicyFormList.add(tcpAckFloodForm);
            
            NfaPolicyForm tcpRstFinFloodForm = nfaPolicyEditForm
                    .getTcpRstFinFlood();
            
            nfaPolicyFormList.add(tcpRstFinFloodForm);
            
            NfaPolicyForm tcpAbnormalFloodForm = nfaPolicyEditForm
                    .getTcpAbnormalFlood();
            
            nfaPolicyFormList.add(tcpAbnormalFloodForm);
            
            NfaPolicyForm icmpFloodForm = nfaPolicyEditForm.getIcmpFlood();
            
            nfaPolicyFormList.add(icmpFloodForm);
            
            NfaPolicyForm dnsQueryFloodForm = nfaPolicyEditForm
                    .getDnsQueryFlood();
            
            nfaPolicyFormList.add(dnsQueryFloodForm);
            
            NfaPolicyForm dnsReplyFloodForm = nfaPolicyEditForm
                    .getDnsReplyFlood();
            
            nfaPolicyFormList.add(dnsReplyFloodForm);
            
            NfaPolicyForm httpFloodForm = nfaPolicyEditForm.getHttpFlood();
            
            nfaPolicyFormList.add(httpFloodForm);
            
            NfaPolicyForm httpsFloodForm = nfaPolicyEditForm.getHttpsFlood();
            
            nfaPolicyFormList.add(httpsFloodForm);
            
            NfaPolicyForm sipFloodForm = nfaPolicyEditForm.getSipFlood();
            
            nfaPolicyFormList.add(sipFloodForm);
            
            NfaPolicyForm otherFloodForm = nfaPolicyEditForm.getOtherFlood();
            
            nfaPolicyFormList.add(otherFloodForm);
            
            NfaPolicyForm darkIpForm = nfaPolicyEditForm.getDarkIp();
            
            nfaPolicyFormList.add(darkIpForm);
        }
        return nfaPolicyFormList;
    }
    
    /**
     * Maps true to 1, and both false and null to 0, so a missing flag is stored as disabled.
     */
    private static Integer booleanTransInter(Boolean booleanStr)
    {
        if ((null != booleanStr) && booleanStr)
        {
            return 1;
        }
        return 0;
    }
    
    /**
     * Maps any non-zero value to true and both 0 and null to false; for example, 2 gives true. A
     * round trip back through booleanTransInter turns a stored 2 into 1.
     */
    private static Boolean interTransBoolean(Integer number)
    {
        if ((null != number) && 0 != number.intValue())
        {
            return true;
        }
        return false;
    }
    
    /**
     * nfa策略表单转nfa策略信息对象
     *
     * @param nfaPolicyForm
     *            nfa策略表单
     * @param nfaPolicyInfo
     *            被填充的nfa策略信息对象
     */
    public static void nfaPolicyFormTransInfo(NfaPolicyForm nfaPolicyForm,
            NfaPolicyInfo nfaPolicyInfo)
    {
        // Overwrites the same twelve fields on the target that nfaPolicyInfoTransForm copies back.
        // Only the three enable flags are converted; the ids, name, direction, thresholds and
        // units pass through unchanged. Both arguments must be non-null.
        nfaPolicyInfo.setPkid(nfaPolicyForm.getPkid());
        nfaPolicyInfo.setZoneId(nfaPolicyForm.getZoneId());
        nfaPolicyInfo.setServiceId(nfaPolicyForm.getServiceId());
        nfaPolicyInfo.setName(nfaPolicyForm.getName());
        nfaPolicyInfo.setDirection(nfaPolicyForm.getDirection());
        // A null enable flag on the form is stored as 0, so going Form to Info to Form turns null
        // into false.
        nfaPolicyInfo.setEnable(booleanTransInter(nfaPolicyForm.getEnable()));
        nfaPolicyInfo.setPpsEnable(booleanTransInter(nfaPolicyForm
                .getPpsEnable()));
        nfaPolicyInfo.setPpsThreshold(nfaPolicyForm.getPpsThreshold());
        nfaPolicyInfo.setPpsUnit(nfaPolicyForm.getPpsUnit());
        nfaPolicyInfo.setBpsEnable(booleanTransInter(nfaPolicyForm
                .getBpsEnable()));
        nfaPolicyInfo.setBpsThreshold(nfaPolicyForm.getBpsThreshold());
        nfaPolicyInfo.setBpsUnit(nfaPolicyForm.getBpsUnit());
    }
    
    /**
     * nfa策略信息对象转nfa策略表单
     *
     * @param nfaPolicyInfo
     *            nfa策略信息对象
     * @param nfaPolicyForm
     *            被填充的nfa策略表单
     */
    public static void nfaPolicyInfoTransForm(NfaPolicyInfo nfaPolicyInfo,
            NfaPolicyForm nfaPolicyForm)
    {
        // Reverse of nfaPolicyFormTransInfo over the same twelve fields; it fills the given form
        // in place and returns nothing.
        nfaPolicyForm.setPkid(nfaPolicyInfo.getPkid());
        nfaPolicyForm.setZoneId(nfaPolicyInfo.getZoneId());
        nfaPolicyForm.setServiceId(nfaPolicyInfo.getServiceId());
        nfaPolicyForm.setDirection(nfaPolicyInfo.getDirection());
        nfaPolicyForm.setName(nfaPolicyInfo.getName());
        // Any non-zero stored flag becomes true, and 0 or null becomes false.
        nfaPolicyForm.setEnable(interTransBoolean(nfaPolicyInfo.getEnable()));
        nfaPolicyForm.setPpsEnable(interTransBoolean(nfaPolicyInfo
                .getPpsEnable()));
        nfaPolicyForm.setPpsThreshold(nfaPolicyInfo.getPpsThreshold());
        nfaPolicyForm.setPpsUnit(nfaPolicyInfo.getPpsUnit());
        nfaPolicyForm.setBpsEnable(interTransBoolean(nfaPolicyInfo
                .getBpsEnable()));
        nfaPolicyForm.setBpsThreshold(nfaPolicyInfo.getBpsThreshold());
        nfaPolicyForm.setBpsUnit(nfaPolicyInfo.getBpsUnit());
    }
    
    /**
     * nfa策略表单集合转nfa策略修改表单
     * 
     * @param nfaPolicyFormList
     *            nfa策略表单集合
     * @param direction
     *            设置到每个表单及修改表单上的方向
     * @return nfa策略修改表单
     */
    public static NfaPolicyEditForm nfaPolicyFormConvNfaPolicyEditFrom(
                                                                       List<NfaPolicyForm> nfaPolicyFormList,
                                                                       int direction)
    {
        
        // Each form's name is compared by exact, case-sensitive match against sixteen fixed
        // strings, and the form is stored in that attack type's slot. A form with a null or
        // unknown name is dropped. If two forms share a name, the later one replaces the earlier
        // one.
        NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
        for (NfaPolicyForm nfaPolocyForm : nfaPolicyFormList)
        {
            // This changes each list element in place, so the caller's forms take the given
            // direction even when they are dropped for an unknown name. A null element throws
            // NullPointerException here.
            nfaPolocyForm.setDirection(direction);
            if ("Host_Traffic_Overflow"
                    .equals(nfaPolocyForm.getName()))
            {
                // Service id, zone id and the edit form's own direction are set only from the
                // Host_Traffic_Overflow form. A list built from a direction-2 edit form has no
                // such form, so these three stay as a new edit form leaves them.
                nfaPolicyEditForm.setServiceId(nfaPolocyForm.getServiceId());
                nfaPolicyEditForm.setZoneId(nfaPolocyForm.getZoneId());
                nfaPolicyEditForm.setDirection(direction);
                nfaPolicyEditForm.setHostTotal(nfaPolocyForm);
            }
            else if ("Tcp_Syn_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setTcpSynFlood(nfaPolocyForm);
            }
            else if ("Tcp_Fragment_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setTcpFragmentFlood(nfaPolocyForm);
            }
            else if ("Tcp_Ack_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setTcpAckFlood(nfaPolocyForm);
            }
            else if ("Tcp_Malformed_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                // Like Host_Traffic_Overflow, this name does not match its slot:
                // Tcp_Malformed_Flood fills the tcpAbnormalFlood slot.
                nfaPolicyEditForm.setTcpAbnormalFlood(nfaPolocyForm);
            }
            else if ("Tcp_RstFin_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setTcpRstFinFlood(nfaPolocyForm);
            }
            else if ("Udp_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setUdpFlood(nfaPolocyForm);
            }
            else if ("Udp_Fragment_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setUdpFragmentFlood(nfaPolocyForm);
            }
            else if ("Dns_Query_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setDnsQueryFlood(nfaPolocyForm);
            }
            else if ("Dns_Reply_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setDnsReplyFlood(nfaPolocyForm);
            }
            else if ("Http_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setHttpFlood(nfaPolocyForm);
            }
            else if ("Https_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setHttpsFlood(nfaPolocyForm);
            }
            else if ("Sip_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setSipFlood(nfaPolocyForm);
            }
            else if ("Icmp_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setIcmpFlood(nfaPolocyForm);
            }
            else if ("Other_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setOtherFlood(nfaPolocyForm);
            }
            else if ("Dark_Ip".equals(nfaPolocyForm.getName()))
            {
                // Dark_Ip is the only name without a Flood or Overflow suffix, so it must be
                // matched exactly as written.
                nfaPolicyEditForm.setDarkIp(nfaPolocyForm);
            }
        }
        // An empty list returns a fresh edit form with every slot left as constructed.
        return nfaPolicyEditForm;
        
    }
    
    /**
     * nfa策略表单集合转nfa策略修改表单
     * 
     * @param nfaPolicyFormList
     *            nfa策略表单集合
     * @return nfa策略修改表单
     */
    public static NfaPolicyEditForm nfaPolicyFormConvNfaPolicyEditFrom(
                                                                       List<NfaPolicyForm> nfaPolicyFormList)
    {
        
        NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
        for (NfaPolicyForm nfaPolocyForm : nfaPolicyFormList)
        {
            // Unlike the overload above, forms keep their own direction, and the edit form's
            // direction is overwritten on every pass. It therefore ends as the last form's
            // direction, whatever that form's name: forms with directions 1, 1, 2 leave 2. An
            // empty list never sets it.
            nfaPolicyEditForm.setDirection(nfaPolocyForm.getDirection());
            if ("Host_Traffic_Overflow"
                    .equals(nfaPolocyForm.getName()))
            {
                // Service and zone ids still come only from the Host_Traffic_Overflow form, as in
                // the other overload.
                nfaPolicyEditForm.setServiceId(nfaPolocyForm.getServiceId());
                nfaPolicyEditForm.setZoneId(nfaPolocyForm.getZoneId());
                nfaPolicyEditForm.setHostTotal(nfaPolocyForm);
            }
            else if ("Tcp_Syn_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setTcpSynFlood(nfaPolocyForm);
            }
            else if ("Tcp_Fragment_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setTcpFragmentFlood(nfaPolocyForm);
            }
            else if ("Tcp_Ack_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setTcpAckFlood(nfaPolocyForm);
            }
            else if ("Tcp_Malformed_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                // Same name-to-slot mapping as above: Tcp_Malformed_Flood goes to
                // tcpAbnormalFlood.
                nfaPolicyEditForm.setTcpAbnormalFlood(nfaPolocyForm);
            }
            else if ("Tcp_RstFin_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setTcpRstFinFlood(nfaPolocyForm);
            }
            else if ("Udp_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setUdpFlood(nfaPolocyForm);
            }
            else if ("Udp_Fragment_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setUdpFragmentFlood(nfaPolocyForm);
            }
            else if ("Dns_Query_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setDnsQueryFlood(nfaPolocyForm);
            }
            else if ("Dns_Reply_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setDnsReplyFlood(nfaPolocyForm);
            }
            else if ("Http_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setHttpFlood(nfaPolocyForm);
            }
            else if ("Https_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setHttpsFlood(nfaPolocyForm);
            }
            else if ("Sip_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setSipFlood(nfaPolocyForm);
            }
            else if ("Icmp_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setIcmpFlood(nfaPolocyForm);
            }
            else if ("Other_Flood"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setOtherFlood(nfaPolocyForm);
            }
            else if ("Dark_Ip"
                    .equals(nfaPolocyForm.getName()))
            {
                nfaPolicyEditForm.setDarkIp(nfaPolocyForm);
            }
        }
        // Slots with no matching form in the list stay as the new edit form has them, and unknown
        // names are skipped without error.
        return nfaPolicyEditForm;
        
    }
}
