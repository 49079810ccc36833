/*
 * Holds the settings and running state of one device discovery task: the IP ranges to scan, SNMP
 * and Telnet parameters, the management protocols to collect, progress figures, timing, finish
 * flags and the results found. Most members are plain accessors; the management-protocol members
 * are the exception. Their names and ids are kept both as a name-to-id map and as colon-separated
 * strings, and the getters convert between the two. While the map is empty it is rebuilt lazily
 * from the strings, and while it has entries the string getters regenerate their text from it.
 * Getters for maps and sets return the stored objects, so callers change this policy directly.
 */
package com.huawei.atic.nem.discover.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.StringUtils;

/**
 * 类名：DiscoveryPolicy.<br/>
 * 功能：发现策略数据类.<br/>
 */
public class DiscoveryPolicy implements Serializable {

    /**
     * Fixed so that serialized policies keep loading after a recompile while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -63631795642141067L;
    
    /**
   	 * 成员变量：ipRangeMap.<br/>
   	 * 功能：Ip范围的Map.<br/>
   	 */
    private Map<String, String> ipRangeMap = new HashMap<String, String>(); // key-startIP,value-endIP ;

    /**
     * 成员变量：ipRangeString.<br/>
   	 * 功能：批量添加Ip范围.<br/>
     */
    private String ipRangeString; // 批量添加ip范围，格式是[startIP1,endIP1,startIP2,endIP2,...]

    private boolean addIpSuddix = false;

    /**
     * 成员变量：topoElementId.<br/>
   	 * 功能：拓扑元素Id.<br/>
     */
    private Long topoElementId;

    private String topoElementName;

    /**
     * 成员变量：discoveryNonSnmpDevice.<br/>
   	 * 功能：是否发现非SNMP设备.<br/>
     */
    private Boolean discoveryNonSnmpDevice = false;

    /**
     * The Boolean flags start as false, but their setters accept null. Callers that unbox
     * getManualStopped, getFinished or getExceptionTerminated must allow for null.
     */
    private Boolean manualStopped = false;

    private SnmpPara snmpPara;

    private TelnetPara telnetPara;

    private Long totalIpCount;

    private Timestamp beginDiscoveryTime;

    private Timestamp endDiscoveryTime;

    /**
     * Set independently of discoveryPercentInt, and nothing in this class keeps the two in step.
     * Setting "12.34" here leaves the int unchanged rather than making it 1234.
     */
    private String discoveryPercentStr; // 发现的百分比; String类型，单位 %， 两位小数部分；;

    private int discoveryPercentInt; // percent*100;

    private Boolean finished = false;

    // 异常终止标志
    private Boolean exceptionTerminated = false;

    // 该发现任务实例的uuid;
    private String discoveryUuid;

    private String location;

    /**
     * Starts at -1 instead of Java's default 0, and stays there until setDiscoveryPolicyId is
     * called.
     */
    private long discoveryPolicyId = -1;
    
    /**
     * Starts at 0, but the setter accepts null, and toString then prints "null".
     */
    private Integer discoveredDeviceCount = 0;

    /**
     * 成员变量：discoveryStyle.<br/>
   	 * 功能：发现方式.<br/>
     */
    private int discoveryStyle;

    private String deviceName; // for logInfo

    private String deviceOsVersion;

    /**
     * 成员变量：startIP.<br/>
     * 功能：发现的开始Ip.<br/>
     */
    private String startIP;

    /**
     * 成员变量：endIP.<br/>
     * 功能：发现的结束Ip.<br/>
     */
    private String endIP;

    // 本次发现的结果
    private Set<DiscoveryResult> discoveryResultSet = new HashSet<DiscoveryResult>(0);

    // 本次发现任务所要采集的协议
    private Set<Protocol> protocolSet = new HashSet<Protocol>(0);

    // 导入设备发现表信息;
    private Set<ImportedDiscoveryItem> importedDiscoveryItemSet = new HashSet<ImportedDiscoveryItem>(0);

    // 发现主协议ID
    private Long discoveryProtocolId;

    /**
     * 成员变量：discoveryStatus.<br/>
     * 功能：发现状态.<br/>
     */
    private int discoveryStatus;

    private String operator;

    private String terminalIp;

    /**
     * Keys and values are untyped Objects, so readers must cast whatever they stored.
     */
    private Map<Object, Object> extendAttributeMap = new HashMap<Object, Object>();

    private String discoveryPolicyName;

    /**
     * discoveryProtocol and discoveryProtocolId are separate fields; setting one never updates the
     * other.
     */
    private Protocol discoveryProtocol = null;

    private String discoveryType;

    private String netId;

    private String discoveryNetmask;

    // 所要采集的协议策略id的Map; key：protocolName, value: protocolId;
    private Map<String, Long> managementProtocolIdMap = new HashMap<String, Long>();

    // 协议的Name和template名字的对应
    private Map<String, String> managementProtocolNameMap = new HashMap<String, String>();

    // 所要采集的协议策略的Map; key：protocolName, value: protocol;
    private Map<String, Protocol> managementProtocolMap = new HashMap<String, Protocol>();

    private String deviceType;

    private String deviceSubType;

    /**
     * 成员变量：paramHtml.<br/>
     * 功能：界面参数.<br/>
     */
    private String paramHtml;

    /**
     * 成员变量：paramValuesStr.<br/>
     * 功能：界面参数值.<br/>
     */
    private String paramValuesStr;

    // parameters of historical discovery;
    private Map<String, String> paramMap = new HashMap<String, String>();

    /**
     * 成员变量：managementProtocolNames.<br/>
     * 功能：采集协议名称.<br/>
     */
    private String managementProtocolNames;

    /**
     * 成员变量：managementProtocolIds.<br/>
     * 功能：采集协议策略ID.<br/>
     */
    private String managementProtocolIds;

    // 每次发现对象的UUID
    private String uuidForPerDiscovery;

    /**
     * Returns the stored map itself, so entries a caller adds or removes are seen by this policy.
     */
    public Map<Object, Object> getExtendAttributeMap() {
        return extendAttributeMap;
    }

    public void setExtendAttributeMap(Map<Object, Object> extendAttributeMap) {
        this.extendAttributeMap = extendAttributeMap;
    }

    public Boolean getExceptionTerminated() {
        return exceptionTerminated;
    }

    public void setExceptionTerminated(Boolean exceptionTerminated) {
        this.exceptionTerminated = exceptionTerminated;
    }

    public String getTopoElementName() {
        return topoElementName;
    }

    public void setTopoElementName(String topoElementName) {
        this.topoElementName = topoElementName;
    }

    public Boolean getManualStopped() {
        return this.manualStopped;
    }

    public void setManualStopped(Boolean manualStopped) {
        this.manualStopped = manualStopped;
    }

    public Set<ImportedDiscoveryItem> getImportedDiscoveryItemSet() {
        return importedDiscoveryItemSet;
    }

    public void setImportedDiscoveryItemSet(Set<ImportedDiscoveryItem> importedDiscoveryItemSet) {
        this.importedDiscoveryItemSet = importedDiscoveryItemSet;
    }

    public Set<Protocol> getProtocolSet() {
        return protocolSet;
    }

    public void setProtocolSet(Set<Protocol> protocolSet) {
        this.protocolSet = protocolSet;
    }

    /**
     * DiscoveryResult does not override equals or hashCode, so this set holds results by identity.
     * Two results for the same IP both stay.
     */
    public Set<DiscoveryResult> getDiscoveryResultSet() {
        return discoveryResultSet;
    }

    public void setDiscoveryResultSet(Set<DiscoveryResult> discoveryResultSet) {
        this.discoveryResultSet = discoveryResultSet;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDiscoveryPercentStr() {
        return discoveryPercentStr;
    }
    
    public Integer getDiscoveredDeviceCount(){
    	return this.discoveredDeviceCount;
    }
    
    public void setDiscoveredDeviceCount(Integer discoveredDeviceCount){
    	this.discoveredDeviceCount = discoveredDeviceCount;
    }

    public void setDiscoveryPercentStr(String discoveryPercentStr) {
        this.discoveryPercentStr = discoveryPercentStr;
    }

    public int getDiscoveryPercentInt() {
        return discoveryPercentInt;
    }

    public void setDiscoveryPercentInt(int discoveryPercentInt) {
        this.discoveryPercentInt = discoveryPercentInt;
    }

    public String getDiscoveryUuid() {
        return discoveryUuid;
    }

    public void setDiscoveryUuid(String discoveryUuid) {
        this.discoveryUuid = discoveryUuid;
    }

    /**
     * Both timestamps pass through ArrayDeepClone.deepClone on read and on write. toString,
     * however, reads the fields directly.
     */
    public Timestamp getBeginDiscoveryTime() {
        return ArrayDeepClone.deepClone(beginDiscoveryTime);
    }

    public void setBeginDiscoveryTime(Timestamp beginDiscoveryTime) {
        this.beginDiscoveryTime = ArrayDeepClone.deepClone(beginDiscoveryTime);
    }

    public Timestamp getEndDiscoveryTime() {
        return ArrayDeepClone.deepClone(endDiscoveryTime);
    }

    public void setEndDiscoveryTime(Timestamp endDiscoveryTime) {
        this.endDiscoveryTime = ArrayDeepClone.deepClone(endDiscoveryTime);
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public String getIpRangeString() {
        return ipRangeString;
    }

    /**
     * Stored as given; nothing in this class parses it into ipRangeMap.
     */
    public void setIpRangeString(String ipRangeString) {
        this.ipRangeString = ipRangeString;
    }

    public Long getTotalIpCount() {
        return totalIpCount;
    }

    public void setTotalIpCount(Long totalIpCount) {
        this.totalIpCount = totalIpCount;
    }

    public Boolean getDiscoveryNonSnmpDevice() {
        return discoveryNonSnmpDevice;
    }

    public void setDiscoveryNonSnmpDevice(Boolean discoveryNonSnmpDevice) {
        this.discoveryNonSnmpDevice = discoveryNonSnmpDevice;
    }

    /**
     * Keyed by start IP with the end IP as value, so a second range with the same start replaces
     * the first.
     */
    public Map<String, String> getIpRangeMap() {
        return ipRangeMap;
    }

    public void setIpRangeMap(Map<String, String> ipRangeMap) {
        this.ipRangeMap = ipRangeMap;
    }

    public Long getTopoElementId() {
        return topoElementId;
    }

    public void setTopoElementId(Long topoElementId) {
        this.topoElementId = topoElementId;
    }

    public SnmpPara getSnmpPara() {
        return snmpPara;
    }

    public void setSnmpPara(SnmpPara snmpPara) {
        this.snmpPara = snmpPara;
    }

    public TelnetPara getTelnetPara() {
        return telnetPara;
    }

    public void setTelnetPara(TelnetPara telnetPara) {
        this.telnetPara = telnetPara;
    }

    public Map<String, String> getManagementProtocolNameMap() {
        return managementProtocolNameMap;
    }

    public void setManagementProtocolNameMap(Map<String, String> managementProtocolNameMap) {
        this.managementProtocolNameMap = managementProtocolNameMap;
    }

    public String getParamHtml() {
        return paramHtml;
    }

    public void setParamHtml(String paramHtml) {
        this.paramHtml = paramHtml;
    }

    public String getParamValuesStr() {
        return paramValuesStr;
    }

    public void setParamValuesStr(String paramValuesStr) {
        this.paramValuesStr = paramValuesStr;
    }

    public String getDeviceSubType() {
        return deviceSubType;
    }

    public void setDeviceSubType(String deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public String getUuidForPerDiscovery() {
        return uuidForPerDiscovery;
    }

    public void setUuidForPerDiscovery(String uuidForPerDiscovery) {
        this.uuidForPerDiscovery = uuidForPerDiscovery;
    }

    public String getDiscoveryPolicyName() {
        return discoveryPolicyName;
    }

    public void setDiscoveryPolicyName(String discoveryPolicyName) {
        this.discoveryPolicyName = discoveryPolicyName;
    }

    /**
     * Builds the name list from the id map's keys, not from managementProtocolNameMap.
     */
    public String getManagementProtocolNames() {
        // Goes through getManagementProtocolIdMap rather than the field, so the map may first be
        // rebuilt from the stored strings.
        if (getManagementProtocolIdMap().isEmpty()) {
            return managementProtocolNames;
        }
        else {
            Set<String> managementProtocolNameSet = getManagementProtocolIdMap().keySet();
            StringBuilder builder = new StringBuilder();
            // Each name is followed by a colon, including the last one: {SNMP=3} gives "SNMP:".
            // Names appear in the map's iteration order. String.split drops the trailing empty
            // piece, so the text parses back cleanly.
            for (String name : managementProtocolNameSet) {
                builder.append(name).append(':');
            }
            return builder.toString();
        }
    }

    /**
     * The raw string only matters while the id map is empty. Once the map has entries, the getter
     * ignores this value.
     */
    public void setManagementProtocolNames(String managementProtocolNames) {
        this.managementProtocolNames = managementProtocolNames;
    }

    /**
     * Joins the ids with colons and drops the final one, so ids 3 and 7 give "3:7".
     */
    public String getManagementProtocolIds() {
        // Uses getManagementProtocolIdCollection, which reads the field without rebuilding the
        // map. When the map is empty but the stored id string has text, that string is parsed and
        // rejoined.
        if (getManagementProtocolIdCollection().isEmpty()) {
            return managementProtocolIds;
        }
        else {
            Collection<Long> managementProtocolIdCollection = getManagementProtocolIdCollection();
            StringBuilder builder = new StringBuilder();
            for (Long id : managementProtocolIdCollection) {
                builder.append(id).append(':');
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.lastIndexOf(":"));
            }
            return builder.toString();
        }
    }

    public void setManagementProtocolIds(String managementProtocolIds) {
        this.managementProtocolIds = managementProtocolIds;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Has a side effect: while the map is empty, it fills the field from managementProtocolNames
     * and managementProtocolIds, and later calls see the cached entries.
     */
    public Map<String, Long> getManagementProtocolIdMap() {
        // The rebuild runs only while the map is empty. If addManagementProtocolId puts an entry
        // before the first read, the stored strings are never merged in.
        if (this.managementProtocolIdMap.isEmpty()) {
            // 从持久化的名称/ID字符串重建Map
            String protocolNames = this.managementProtocolNames;
            String protocolIds = this.managementProtocolIds;
            // Both strings need text, and names pair with ids by position. Names "SNMP:TELNET:"
            // with ids "3:7" give {SNMP=3, TELNET=7}. With ids "3", only SNMP=3 is kept. A
            // repeated name keeps its later id.
            if (StringUtils.hasText(protocolNames) && StringUtils.hasText(protocolIds)) {
                String[] protocolNameArr = protocolNames.split(":");
                String[] protocolIdArr = protocolIds.split(":");
                for (int i = 0; i < protocolNameArr.length && i < protocolIdArr.length; i++) {
                    // Long.valueOf throws NumberFormatException on a non-numeric id, leaving the
                    // pairs already put in the map.
                    this.managementProtocolIdMap.put(protocolNameArr[i], Long.valueOf(protocolIdArr[i]));
                }
            }
        }
        return managementProtocolIdMap;
    }

    /**
     * Replaces the map reference. An empty map passed here is refilled from the stored strings on
     * the next getter call.
     */
    public void setManagementProtocolIdMap(Map<String, Long> managementProtocolIdMap) {
        this.managementProtocolIdMap = managementProtocolIdMap;
    }

    public Map<String, Protocol> getManagementProtocolMap() {
        return managementProtocolMap;
    }

    public void setManagementProtocolMap(Map<String, Protocol> managementProtocolMap) {
        this.managementProtocolMap = managementProtocolMap;
    }

    /**
     * @param managementProtocolName
     *            ,例如：ManagementProtocolTypeConstants.SNMP;
     */
    public void addManagementProtocol(String managementProtocolName, Protocol managementProtocol) {
        this.managementProtocolMap.put(managementProtocolName, managementProtocol);
    }

    /**
     * managementProtocolNameMap is separate from the id map. The name string getter never reads
     * it.
     */
    public void addManagementProtocolName(String managementProtocolName, String managementProtocolTemplateName) {
        this.managementProtocolNameMap.put(managementProtocolName, managementProtocolTemplateName);
    }

    public void removeManagementProtocolName(String managementProtocolName) {
        this.managementProtocolNameMap.remove(managementProtocolName);
    }

    public void removeManagementProtocol(String managementProtocolName) {
        this.managementProtocolMap.remove(managementProtocolName);
    }

    /**
     * @param managementProtocolName
     *            ,例如：ManagementProtocolTypeConstants.SNMP;
     */
    public void addManagementProtocolId(String managementProtocolName, Long managementProtocolId) {
        // Writes straight into the field without triggering the lazy rebuild from the stored
        // strings.
        this.managementProtocolIdMap.put(managementProtocolName, managementProtocolId);
    }

    /**
     * @param managementProtocolName
     *            ,例如：ManagementProtocolTypeConstants.SNMP;
     */
    public void removeManagementProtocolId(String managementProtocolName) {
        // If this removes the last entry, the next getManagementProtocolIdMap call refills the map
        // from the stored strings when both have text.
        this.managementProtocolIdMap.remove(managementProtocolName);
    }

    /**
     * When the map is empty and managementProtocolIds has text, parses a fresh list on every call,
     * without caching it and without reading the names. "3:7" gives [3, 7].
     */
    public Collection<Long> getManagementProtocolIdCollection() {
        if (managementProtocolIdMap.isEmpty() && StringUtils.hasText(managementProtocolIds)) {
            String[] managementProtocolIdArr = managementProtocolIds.split(":");
            List<Long> idList = new ArrayList<Long>();
            for (String str : managementProtocolIdArr) {
                idList.add(Long.valueOf(str));
            }
            return idList;
        }
        // values() is a live view of the map, so removing an element through it removes that
        // protocol's entry.
        return managementProtocolIdMap.values();
    }

    /**
     * A live view of managementProtocolMap, not a copy taken at call time.
     */
    public Collection<Protocol> getManagementProtocolCollection() {
        return managementProtocolMap.values();
    }

    public Protocol getDiscoveryProtocol() {
        return discoveryProtocol;
    }

    public void setDiscoveryProtocol(Protocol discoveryProtocol) {
        this.discoveryProtocol = discoveryProtocol;
    }

    public Long getDiscoveryProtocolId() {
        return discoveryProtocolId;
    }

    public void setDiscoveryProtocolId(Long discoveryProtocolId) {
        this.discoveryProtocolId = discoveryProtocolId;
    }

    public long getDiscoveryPolicyId() {
        return discoveryPolicyId;
    }

    public void setDiscoveryPolicyId(long discoveryPolicyId) {
        this.discoveryPolicyId = discoveryPolicyId;
    }

    public int getDiscoveryStyle() {
        return discoveryStyle;
    }

    public void setDiscoveryStyle(int discoveryStyle) {
        this.discoveryStyle = discoveryStyle;
    }

    public int getDiscoveryStatus() {
        return discoveryStatus;
    }

    public String getDiscoveryType() {
        return discoveryType;
    }

    public String getEndIP() {
        return endIP;
    }

    public String getNetId() {
        return netId;
    }

    public String getDiscoveryNetmask() {
        return discoveryNetmask;
    }

    public String getStartIP() {
        return startIP;
    }

    public void setDiscoveryStatus(int discoveryStatus) {
        this.discoveryStatus = discoveryStatus;
    }

    public void setDiscoveryType(String discoveryType) {
        this.discoveryType = discoveryType;
    }

    public void setEndIP(String endIP) {
        this.endIP = endIP;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public void setDiscoveryNetmask(String netmask) {
        this.discoveryNetmask = netmask;
    }

    public void setStartIP(String startIP) {
        this.startIP = startIP;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public void setDeviceOsVersion(String deviceVersion) {
        this.deviceOsVersion = deviceVersion;
    }

    public boolean isAddIpSuddix() {
        return addIpSuddix;
    }

    public void setAddIpSuddix(boolean addIpSuddix) {
        this.addIpSuddix = addIpSuddix;
    }

    /**
     * Reads the fields, not the getters. managementProtocolNames may print null while the id map
     * has entries. discoveryResultSet is left out, so printing does not walk back through each
     * result's policy.
     */
    public String toString() {
        // 去除回车及换行符，保证单行输出
        String str =
                "DiscoveryPolicy [beginDiscoveryTime=" + beginDiscoveryTime + ", deviceSubType=" + deviceSubType
                        + ", deviceType=" + deviceType + ", discoveryNonSnmpDevice=" + discoveryNonSnmpDevice
                        + ", discoveryPercentStr=" + discoveryPercentStr + ", discoveryPolicyId=" + discoveryPolicyId
                        + ", discoveredDeviceCount =" + discoveredDeviceCount + ", discoveryStatus=" + discoveryStatus + ", discoveryStyle="
                        + discoveryStyle + ", discoveryType=" + discoveryType + ", exceptionTerminated="
                        + exceptionTerminated + ", endDiscoveryTime=" + endDiscoveryTime + ", endIP=" + endIP
                        + ", finished=" + finished + ", ipRangeMap=" + ipRangeMap + ", ipRangeString=" + ipRangeString
                        + ", location=" + location + ", managementProtocolIdMap=" + managementProtocolIdMap
                        + ", managementProtocolIds=" + managementProtocolIds + ", managementProtocolMap="
                        + managementProtocolMap + ", managementProtocolNameMap=" + managementProtocolNameMap
                        + ", managementProtocolNames=" + managementProtocolNames + ", paramHtml=" + paramHtml
                        + ", paramValuesStr=" + paramValuesStr + ", snmpPara=" + snmpPara + ", startIP=" + startIP
                        + ", telnetPara=" + telnetPara + ", topoElementId=" + topoElementId + ", topoElementName="
                        + topoElementName + ", totalIpCount=" + totalIpCount + ", manualStopped=" + manualStopped
                        + ", deviceName=" + deviceName + ", deviceOsVersion=" + deviceOsVersion + ", addIpSuddix="
                        + addIpSuddix + "]";
        // Removing carriage returns and line feeds keeps values that span lines, such as
        // paramHtml, on one log line.
        return str.replace("\r", "").replace("\n", "");
    }

}
