/*
 * Converts a numeric DNS record type into its text mnemonic for the insert statements of the DNS
 * repositories. Only eight types are mapped.
 */
package com.hs.atic.collector.db.event;

/**
 * Static-only helper; the private constructor prevents instances.
 */
public final class DnsRequestType2Str {
    private static final String DDOS_DOMAIN_CLASS_TYPE_A = "A";
    private static final String DDOS_DOMAIN_CLASS_TYPE_AAAA = "AAAA";
    private static final String DDOS_DOMAIN_CLASS_TYPE_NS = "NS";
    private static final String DDOS_DOMAIN_CLASS_TYPE_CNAME = "CNAME";
    private static final String DDOS_DOMAIN_CLASS_TYPE_MX = "MX";
    private static final String DDOS_DOMAIN_CLASS_TYPE_SOA = "SOA";
    private static final String DDOS_DOMAIN_CLASS_TYPE_PTR = "PTR";
    private static final String DDOS_DOMAIN_CLASS_TYPE_TXT = "TXT";

    /**
     * The numeric codes matched by int2Str, each paired with the mnemonic constant of the same
     * suffix above.
     */
    private static final int DDOS_DOMAIN_CLASS_TYPE_A_TYPE = 0x0001;
    private static final int DDOS_DOMAIN_CLASS_TYPE_AAAA_TYPE = 0x001c;
    private static final int DDOS_DOMAIN_CLASS_TYPE_NS_TYPE = 0x0002;
    private static final int DDOS_DOMAIN_CLASS_TYPE_CNAME_TYPE = 0x0005;
    private static final int DDOS_DOMAIN_CLASS_TYPE_MX_TYPE = 0x000f;
    private static final int DDOS_DOMAIN_CLASS_TYPE_SOA_TYPE = 0x0006;
    private static final int DDOS_DOMAIN_CLASS_TYPE_PTR_TYPE = 0x000c;
    private static final int DDOS_DOMAIN_CLASS_TYPE_TXT_TYPE = 0x0010;

    private DnsRequestType2Str(){

    }

    /**
     * Returns the mnemonic for a matching code: 0x001c (28) gives "AAAA" and 0x000f (15) gives
     * "MX". Any other value, including 0 or a negative number, gives "-", so the result is never
     * null.
     */
    public static String int2Str(int requestType){
        switch (requestType){
            case DDOS_DOMAIN_CLASS_TYPE_A_TYPE:
                return  DDOS_DOMAIN_CLASS_TYPE_A;
            case DDOS_DOMAIN_CLASS_TYPE_AAAA_TYPE:
                return  DDOS_DOMAIN_CLASS_TYPE_AAAA;
            case DDOS_DOMAIN_CLASS_TYPE_NS_TYPE:
                return DDOS_DOMAIN_CLASS_TYPE_NS;
            case DDOS_DOMAIN_CLASS_TYPE_CNAME_TYPE:
                return DDOS_DOMAIN_CLASS_TYPE_CNAME;
            case DDOS_DOMAIN_CLASS_TYPE_MX_TYPE:
                return DDOS_DOMAIN_CLASS_TYPE_MX;
            case DDOS_DOMAIN_CLASS_TYPE_SOA_TYPE:
                return DDOS_DOMAIN_CLASS_TYPE_SOA;
            case DDOS_DOMAIN_CLASS_TYPE_PTR_TYPE:
                return DDOS_DOMAIN_CLASS_TYPE_PTR;
            case DDOS_DOMAIN_CLASS_TYPE_TXT_TYPE:
                return DDOS_DOMAIN_CLASS_TYPE_TXT;
            default:
                return "-";
        }
    }

}
