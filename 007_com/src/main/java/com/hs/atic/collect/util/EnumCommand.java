package com.hs.atic.collect.util;

/**
 * 一键收集命令
 *
 **/

public enum EnumCommand {

    /** EnumCommand */
    DEST_IP("destIPMonitoring","destIPMonitoring", "display anti-ddos destination-ip ${ipType} ${destIp}", false),
    /**
     * The ${...} placeholders are filled by the caller, and only ZONE_CONFIGURATION takes a zone
     * name.
     */
    SOURCE_IP("sourceIPMonitoring","sourceIPMonitoring", "display anti-ddos source-ip ${ipType} ${sourceIp}", false),
    /**
     * Text wrapped in %{...}% is an optional part holding an IP placeholder. Only the two session
     * commands have such parts, and consider is true exactly for them.
     */
    TCP_SESSION("tcpSession","tcpSession", "display firewall ${ipType} session table verbose protocol tcp " +
        "%{source global ${sourceIp}}% %{destination global ${destIp}}%",true),
    UDP_SESSION("udpSession","udpSession", "display firewall ${ipType} session table verbose protocol udp " +
        "%{source global ${sourceIp}}% %{destination global ${destIp}}%",true),
    INTERFACE_DEFENSE("interfaceAcceleration","interfaceAcceleration", "display anti-ddos interface-defense information",false),
    ENTRIES_RESOURCES("tableResources","tableResources", "display anti-ddos resource",false),
    BLACKLIST("dynamicBlacklist","dynamicBlacklist", "display anti-ddos blacklist ${ipType} ${sourceIp}",false),
    ZONE_CONFIGURATION("zoneConfig","zoneConfig", "display ddos-zone ${zoneName} verbose",false),
    /**
     * This is the only constant whose index and name differ: "acl" versus "ACL".
     */
    ACL_MESSAGE("acl","ACL", "display anti-ddos packet-trace debugging",false);

    /** index */
    private String index;

    /** name */
    private String name;

    /** 命令 */
    private String command;

    /** 是否需要入参源IP和目的IP */
    private boolean consider;

    /**
     * The arguments are index, name, command, consider, in that order, matching the constants
     * above.
     */
    EnumCommand(String index, String name, String command, boolean consider) {
        this.name = name;
        this.index = index;
        this.command = command;
        this.consider = consider;
    }


    /**
     * Getter method for property <tt>index</tt>.
     *
     * @return property value of index
     */
    public String getIndex() {
        return index;
    }

    /**
     * Getter method for property <tt>name</tt>.
     *
     * @return property value of name
     */
    public String getName() {
        return name;
    }

    /**
     * Getter method for property <tt>command</tt>.
     *
     * @return property value of command
     */
    public String getCommand() {
        return command;
    }

    /**
     * Getter method for property <tt>consider</tt>.
     *
     * @return property value of consider
     */
    public boolean isConsider() {
        return consider;
    }

}
