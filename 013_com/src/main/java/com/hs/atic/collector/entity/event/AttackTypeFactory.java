/*
 * Builds and caches AttackType descriptors keyed by subtype, protocol and port, through one
 * instance created during class initialisation. Creating that instance reads the exact and normal
 * drop rates from event configuration into static fields. getAttackType stamps one of these rates
 * onto each newly built type, depending on whether its subtype is one of the six global-abnormal
 * codes. Cached types are reused on later lookups, but every call rewrites the description from a
 * fixed table of subtype names, and isConnectionFlood classifies a type by the same subtype codes.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 攻击类型描述创建及寻找
 *
 */
public final class AttackTypeFactory
{
    /**
     * Public subtype codes matched by the description switch, in the same way as the private
     * abnormal codes below.
     */
    public static final int HOST_TRAFFIC_OVER_FLOW = 73;

    public static final int HIGH_DEFENSE_TRACTION_FLOW = 78;
    
    /**
     * Subtypes 34 to 39 are the global-abnormal codes; getAttackType gives them ddosDrop false
     * along with the normal rate.
     */
    private static final int OTHER_ABNORMAL = 39;

    private static final int ICMP_ABNORMAL = 38;

    private static final int UDP_ABNORMAL = 37;

    private static final int TCP_ABNORMAL = 35;
    
    private static final int UDP_FRAGEMENT_ABNORMAL = 36;
    
    private static final int TCP_FRAGEMENT_ABNORMAL = 34;
    
    /**
     * Defaults used when the configuration cannot be read. initDropRate overwrites them at
     * startup, and the static setters can change them later.
     */
    private static int exactDropRate = 20;
    
    private static int normalDropRate = 5;

    private static final Logger LOGGER = LogManager.getInstance()
            .getAttackLog();

    /**
     * Must stay declared after the drop-rate fields and the logger. Static initialisers run in
     * textual order, and creating the instance reads the configuration into those fields.
     */
    private static AttackTypeFactory factory = new AttackTypeFactory();

    /**
     * Cache of built types, guarded by getAttackType's lock; custom-service types are never added.
     */
    private Set<AttackType> types = new HashSet<AttackType>();

    private AttackTypeFactory()
    {
        initDropRate();
    }

    public static AttackTypeFactory getInstance()
    {
        return factory;
    }
    
    /**
     * Each property is parsed separately and in order, so if ExactDropRate parses but
     * NormalDropRate fails, only the exact rate changes and the normal rate keeps its default of
     * 5. Any exception, such as a non-numeric value, is logged rather than thrown, since a throw
     * here would surface as a class initialisation error.
     */
    private void initDropRate(){
        try
        {
            setExactDropRate(Integer.parseInt(EventUtil.getEventConfigProperty("ExactDropRate")));
            setNormalDropRate(Integer.parseInt(EventUtil.getEventConfigProperty("NormalDropRate")));
        } catch (Exception e)
        {
            LOGGER.error("read config error content error!" + e.getMessage());
        }
    }

    /**
     * Scans the cache linearly for a type with equal subtype, port and protocol; if several match,
     * the last one in HashSet iteration order wins. On a miss it builds a new type and sets its
     * drop behaviour and rate from the current static fields. The description is then set on every
     * call, whether the type is cached or new.
     */
    public synchronized AttackType getAttackType(int subType, int protocol,
            int port)
    {
        AttackType result = null;
        for (AttackType type : types)
        {
            if (type.getTypeValue() == subType && type.getPort() == port
                    && type.getProtocol() == protocol)
            {
                result = type;
            }
        }
        if (result == null)
        {
            result = new AttackType(subType, protocol, port);
            // global abnormal types use the normal drop rate, all others the exact one
            if (subType == TCP_ABNORMAL || subType == UDP_ABNORMAL
                    || subType == ICMP_ABNORMAL || subType == OTHER_ABNORMAL || subType == TCP_FRAGEMENT_ABNORMAL ||subType == UDP_FRAGEMENT_ABNORMAL)
            {
                result.setDdosDrop(false);
                result.setDropRate(normalDropRate);
            }
            else
            {
                result.setDdosDrop(true);
                result.setDropRate(exactDropRate);
            }
            // Custom-service types are not cached, so each lookup for one returns a new instance.
            if (!result.isCustomServiceAttack())
            {
                types.add(result);
            }
        }

        // Codes without a case, such as 28, 60, 80 to 98, anything above 99 or any negative value,
        // fall to default and are named Other.
        switch (subType)
        {
            // Subtypes 0 to 9 build a name from protocol and port. For example, subType 3,
            // protocol 2 and port 53 give CustomService__UDP_PORT_53, with two underscores because
            // the prefix ends in one and another is appended.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            {
                String description = "CustomService_";
                description += "_" + getProtocol(protocol);
                description += "_PORT_" + port;
                result.setDescription(description);
            }
                break;
            case 10:
                result.setDescription("SYNFlood");
                break;
            case 11:
                result.setDescription("ACKFlood");
                break;
            case 12:
                result.setDescription("SYN-ACKFlood");
                break;
            case 13:
                result.setDescription("FIN/RSTFlood");
                break;
            case 14:
                result.setDescription("ConcurrentConnectionsFlood");
                break;
            case 15:
                result.setDescription("NewConnectionsFlood");
                break;
            case 16:
                result.setDescription("TCPFragmentFlood");
                break;
            case 17:
                result.setDescription("TCPFragmentBandwidthOverflow");
                break;
            case 18:
                result.setDescription("TCPBandwidthOverflow");
                break;
            case 19:
                result.setDescription("UDPFlood");
                break;
            case 20:
                result.setDescription("UDPFragmentFlood");
                break;
            case 21:
                result.setDescription("UDPFragmentBandwidthOverflow");
                break;
            case 22:
                result.setDescription("UDPBandwidthOverflow");

                break;
            case 23:
                result.setDescription("ICMPFlood");
                break;
            case 24:
                result.setDescription("OtherBandwidthOverflow");
                break;
            case 25:
                result.setDescription("SingleIPBandwidthOverflow");
                break;
            case 26:
                result.setDescription("HTTPSFlood");
                break;
            case 27:
                result.setDescription("HTTPFlood");
                break;
            case 29:
                result.setDescription("DNSQueryFlood");
                break;
            case 30:
                result.setDescription("DNSReplyFlood");
                break;
            case 31:
                result.setDescription("SIPFlood");
                break;
            case 32:
                result.setDescription("Blacklist");
                break;
            case 33:
                result.setDescription("URIMonitor");
                break;

            // These named constants hold the abnormal subtype values, so this group of cases
            // covers codes 34 to 39.
            case TCP_FRAGEMENT_ABNORMAL:
                result.setDescription("GlobalTCPFragmentAbnormal");
                break;
                
            case TCP_ABNORMAL:
                result.setDescription("GlobalTCPAbnormal");
                break;
            case UDP_FRAGEMENT_ABNORMAL:
                result.setDescription("GlobalUDPFragmentAbnormal");
                break;
            case UDP_ABNORMAL:
                result.setDescription("GlobalUDPAbnormal");
                break;
            case ICMP_ABNORMAL:
                result.setDescription("GlobalICMPAbnormal");
                break;
            case OTHER_ABNORMAL:
                result.setDescription("GlobalOtherAbnormal");
                break;
            case 40:
                result.setDescription("TCPConnectionFlood");
                break;
            case 41:
                result.setDescription("DomainHijacking");
                break;
            case 42:
                result.setDescription("DNSCachePoisoning");
                break;
            case 43:
                result.setDescription("DNSReflection");
                break;
            case 44:
                result.setDescription("DNSSizeAbnormal");
                break;
            case 45:
                result.setDescription("SourceDNSRequestFlowAbnormal");
                break;
            case 46:
                result.setDescription("SourceDNSReplyFlowAbnormal");
                break;
            case 47:
                result.setDescription("DNSRequestDomainFlowAbnormal");
                break;
            case 48:
                result.setDescription("DNSReplyDomainFlowAbnormal");
                break;
            case 49:
                result.setDescription("DNSIPTTLCheckFail");
                break;
            case 50:
                result.setDescription("DNSFormatError");
                break;
            case 51:
                result.setDescription("DNSCacheMatch");
                break;
           case 52:
                result.setDescription("PortScanningAttack");
                break;
            case 53:
                result.setDescription("TCPMalformed");
                break;
            case 54:
                result.setDescription("BGPFloodAttack");
                break;
            case 55:
                result.setDescription("TCP-authenticatedUDPAttack");
                break;
            case 56:
                result.setDescription("DNSNoSuchName");
                break;
            case 57:
                result.setDescription("OtherFlood");
                break;
            case 58:
                result.setDescription("ZoneBandwidthOverflow");
                break;
            case 59:
                result.setDescription("HTTPConnectionAbnormal");
                break;
            case 61:
                result.setDescription("MaliciousDomainsAttack");
                break;
            case 62:
                result.setDescription("FilterAttack");
                break;
            case 63:
                result.setDescription("WebAttack");
                break;
            case 64:
                result.setDescription("SIPSourceRateAbnormity");
                break;
            case 65:
                result.setDescription("Anti-Malware");
                break;
            case 66:
                result.setDescription("IPReputation");
                break;
            case 67:
                result.setDescription("LocationAttack");
                break;
            case 68:
                result.setDescription("DestinationIPnewsessionratelimiting");
                break;
            case 69:
                result.setDescription("TCPProtocolBlock");
                break;
            case 70:
                result.setDescription("UDPProtocolBlock");
                break;
            case 71:
                result.setDescription("ICMPProtocolBlock");
                break;
            case 72:
                result.setDescription("OtherProtocolBlock");
                break;
            case HOST_TRAFFIC_OVER_FLOW:
                result.setDescription("HostTrafficOverFlow");
                break;

            case 74:
                result.setDescription("UDPMalformed");
                break;
            case 75:
                result.setDescription("TCPDportTrafficLimit");
                break;
            case 76:
                result.setDescription("TCPDportRelationDefense");
                break;
            case 77:
                result.setDescription("FilterNGAttack");
                break;

            case HIGH_DEFENSE_TRACTION_FLOW:
                result.setDescription("Advanced Anti-DDoS");
                break;
            case 79:
                result.setDescription("TLS Connection Flood");
                break;
            case 99:
                result.setDescription("DarkIP");
                break;
            default:
                result.setDescription("Other");
        }
        return result;
    }

    /**
     * True for subtypes 14, 15, 40, 59 and 79, which the description table names
     * ConcurrentConnectionsFlood, NewConnectionsFlood, TCPConnectionFlood, HTTPConnectionAbnormal
     * and TLS Connection Flood. Reads only the passed type, not the cache, and a null type throws.
     */
    public boolean isConnectionFlood(AttackType type)
    {
        int typeValue = type.getTypeValue();
        return 40 == typeValue
                || 14 == typeValue
                || 15 == typeValue 
        || 59 == typeValue
				|| 79 == typeValue ;
    }

    /**
     * Maps protocol codes 1, 2 and 3 to TCP, UDP and HTTP; any other code comes back as its
     * decimal text, e.g. 17 gives "17".
     */
    private String getProtocol(int protocol)
    {
        switch (protocol)
        {
            case 1:
                return "TCP";

            case 2:
                return "UDP";

            case 3:

                return "HTTP";

            default:
                return protocol + "";
        }
    }

    public static int getExactDropRate()
    {
        return exactDropRate;
    }

    /**
     * Not synchronized with getAttackType. A new value is stamped only on types created after the
     * change, while cached types keep the rate they were built with.
     */
    public static void setExactDropRate(int exactDropRate)
    {
        AttackTypeFactory.exactDropRate = exactDropRate;
    }

    public static int getNormalDropRate()
    {
        return normalDropRate;
    }

    /**
     * Works like setExactDropRate, but for types built with one of the six global-abnormal
     * subtypes.
     */
    public static void setNormalDropRate(int normalDropRate)
    {
        AttackTypeFactory.normalDropRate = normalDropRate;
    }
    
}
