/*
 * Base model for a managed device, extending TopoObject with SNMP identity fields, discovery data
 * and a map of management protocols keyed by parameter name. setSysOid normalizes the OID before
 * storing it, and getDiscoveredTimeStr derives and caches a text form of the discovery time. clone
 * rebuilds the protocol map with a clone of each Protocol, so a copy can be changed on its own.
 * equals adds discoveredTime, sysDescr, sysName and sysOid to TopoObject's check, and hashCode
 * stays with TopoObject. getFirewallDevOSVersionName pulls a version string out of a sysDescr
 * without storing it.
 */
package com.huawei.atic.resource.model;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.south.model.Protocol;

import java.sql.Timestamp;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 资源模型<br>
 * 所有的被管设备模型均继承自此模型
 */
public class Node extends TopoObject implements Cloneable {

    /**
     * setSysOid uses this symbolic prefix and its numeric form below to rewrite OIDs. For example,
     * ".iso.org.dod.internet.private.enterprises.9.1" becomes ".1.3.6.1.4.1.9.1".
     */
    public static final String PRIVATE_ENTERPRISE_STR = ".iso.org.dod.internet.private.enterprises";
    public static final String PRIVATE_ENTERPRISE_OID = ".1.3.6.1.4.1";

    /**
     * 正则表达式，范例V100R009
     */
    private static final String OSVERSION_PATTERN_VR = "V[0-9]{1,3}R[0-9]{1,3}";

    /**
     * 正则表达式，范例V100R009C01
     */
    private static final String OSVERSION_PATTERN_VRC = "V[0-9]{1,3}R[0-9]{1,3}C[0-9]{1,2}";
    private static final long serialVersionUID = 6353073827056979277L;

    /**
     * Used by setSysOid to log each OID it has converted.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /** 设备上次被发现时间 */
    private Timestamp discoveredTime = null;

    /**
     * 发现时间的字符串形式
     */
    private String discoveredTimeStr = null;

    /**设备的os版本 ，例如V200R010C10*/
    private String devOsVersion;
    
    /**设备的位置信息*/
    private String devLocation;
    
	/**
	 * 对于防火墙使用的额外属性
	 */
	private String extendProp;

    /**
     * 设备的sysDescr
     */
    private String sysDescr;

    /**
     * 设备的System Name
     */
    private String sysName;


    /**
     * 设备的SysOid
     */
    private String sysOid;


   

    /**
     * 设备的管理协议参数映射
     * Map<管理协议PARAM_NAME, 管理协议>
     */
    private Map<String, Protocol> managementProtocolMap = new HashMap<String, Protocol>();

    /**
     *  设备发现时指定的发现协议
     */
    private Protocol discoveryProtocol = null;


    /**
     * Sets the type to the runtime class name, so each subclass records its own name.
     */
    public Node() {
    	super();
        this.setType(this.getClass().getName());
    }


    public Protocol getDiscoveryProtocol() {
		return discoveryProtocol;
	}


	public void setDiscoveryProtocol(Protocol discoveryProtocol) {
		this.discoveryProtocol = discoveryProtocol;
	}

    /**
     * Formats discoveredTime as "yyyy-MM-dd HH:mm:ss" in the JVM's default time zone and caches
     * the result. When discoveredTime is null, it returns the last stored string, which is null
     * until a time has been formatted. A new SimpleDateFormat is made on each call because that
     * class is not thread-safe.
     */
    public String getDiscoveredTimeStr() {
        if (discoveredTime != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            this.discoveredTimeStr = format.format(discoveredTime);
        }
        return discoveredTimeStr;
    }

    public Timestamp getDiscoveredTime() {
        return ArrayDeepClone.deepClone(discoveredTime);
    }

    public void setDiscoveredTime(Timestamp discoveredTime) {
        this.discoveredTime = ArrayDeepClone.deepClone(discoveredTime);
    }

   

    /**
     * Returns the live map, so changes made through it change this node. A null map set here would
     * make add, remove and get throw NullPointerException.
     */
    public Map<String,Protocol> getManagementProtocolMap() {
		return managementProtocolMap;
	}


	public void setManagementProtocolMap(
			Map<String,Protocol> managementProtocolMap) {
		this.managementProtocolMap = managementProtocolMap;
	}

	/**
	 * A duplicate parameter name replaces the protocol stored before.
	 */
	public void addManagementProtocol(String protocolParamName, Protocol managementProtocol) {
		managementProtocolMap.put(protocolParamName, managementProtocol);
	}
	
	public void removeManagementProtocol(String protocolParamName) {
		managementProtocolMap.remove(protocolParamName);
	}

	public Protocol getManagementProtocol(String protocolParamName) {
		return managementProtocolMap.get(protocolParamName);
	}

    public String getSysDescr() {
        return sysDescr;
    }


    public void setSysDescr(String sysDescr) {
        this.sysDescr = sysDescr;
    }


    public String getSysName() {
        return sysName;
    }


    public void setSysName(String sysName) {
        this.sysName = sysName;
    }


    public String getSysOid() {
        return sysOid;
    }


    /**
     * Null is stored as it is. Otherwise the OID is normalized, and every occurrence of the
     * symbolic enterprise prefix is replaced by its numeric form before storing.
     */
    public void setSysOid(String sysOid) {
        if(null != sysOid){
        	// NFKC folds compatibility characters, such as full-width digits and dots, to plain
        	// ones, so the prefix check below sees the canonical text.
        	sysOid = Normalizer.normalize(sysOid, Normalizer.Form.NFKC);
        	if(sysOid.contains(PRIVATE_ENTERPRISE_STR))
	        {
	           	sysOid = sysOid.replace(PRIVATE_ENTERPRISE_STR,PRIVATE_ENTERPRISE_OID);
	           	LOGGER.info("converted sysOid is : "+AticUtil.getcleanedMessage(sysOid));
	        }
        }
        this.sysOid = sysOid;
    }

    @Override
    public Node clone() throws CloneNotSupportedException {
        // super.clone gives the base copy; only the protocol map is rebuilt below.
        Node _clone = (Node) super.clone();
        if (null != this.managementProtocolMap) {
            Map<String, Protocol> clonedProtocolMap = new HashMap<String, Protocol>();
            // The new map is attached first and then filled through the same reference. A null
            // value in the source map would throw NullPointerException on clone().
            _clone.setManagementProtocolMap(clonedProtocolMap);
            for (Map.Entry<String, Protocol> entry : this.managementProtocolMap.entrySet()) {
            	clonedProtocolMap.put(entry.getKey(), entry.getValue().clone());
            }
        }

        return _clone;
    }

    @Override
    public String toString() {
        // Only discoveredTime, the protocol map, sysOid and devOsVersion are appended after
        // TopoObject's own text.
        return new StringBuilder(super.toString()).append("-->").append(
                "Node [discoveredTime=").append(discoveredTime).append(
                ", managementProtocolMap=").append(managementProtocolMap).append(", ").append("sysOid=").append(sysOid).
                append(", ").append("devOsVersion=").append(devOsVersion).append("]").toString();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // TopoObject's equality must hold first, which also keeps the inherited hashCode
        // consistent for nodes that compare equal.
        if (!super.equals(obj)) {
            return false;
        }

        // The exact class must match, so a Node and an instance of a subclass are never equal.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final Node other = (Node) obj;
        // Null-safe comparison: both null counts as a match. The same pattern is repeated for
        // sysDescr, sysName and sysOid. devOsVersion, devLocation, extendProp, discoveryProtocol
        // and the protocol map are not compared.
        if (discoveredTime == null) {
            if (other.discoveredTime != null) {
                return false;
            }
        } else if (!discoveredTime.equals(other.discoveredTime)) {
            return false;
        }


        if (sysDescr == null) {
            if (other.sysDescr != null) {
                return false;
            }
        } else if (!sysDescr.equals(other.sysDescr)) {
            return false;
        }
        if (sysName == null) {
            if (other.sysName != null) {
                return false;
            }
        } else if (!sysName.equals(other.sysName)) {
            return false;
        }
        if (sysOid == null) {
            if (other.sysOid != null) {
                return false;
            }
        } else if (!sysOid.equals(other.sysOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * 从防火墙的sysDescr中提取出OSVersion，先匹配VxxxRxxxCxx形式，再匹配VxxxRxxx形式
     * 
     * @param strDevSysDescr sysDescr的内容
     * @return sysDescr中的osVersion信息，未匹配时为null
     */
    public String getFirewallDevOSVersionName(String strDevSysDescr) {
        String devOSVersionName = null;
        Pattern pattern = null;
        Matcher matcher = null;
        boolean matchFound = false;
        // The longer VxxxRxxxCxx form is tried first, because the shorter pattern would also match
        // its prefix. For "...V100R009C01...", the first pattern finds "V100R009C01", while the
        // second alone would give "V100R009". A null argument makes matcher throw
        // NullPointerException, and the match is case-sensitive.
        pattern = Pattern.compile(OSVERSION_PATTERN_VRC);
        matcher = pattern.matcher(strDevSysDescr);
        matchFound = matcher.find();
        if (!matchFound) {
            pattern = Pattern.compile(OSVERSION_PATTERN_VR);
            matcher = pattern.matcher(strDevSysDescr);
            matchFound = matcher.find();
        }
        if (matchFound) {
            // group(0) is the first match anywhere in the text, as find does not anchor to a word
            // boundary.
            devOSVersionName = matcher.group(0);
        }
        return devOSVersionName;
    }


    /**
     * getFirewallDevOSVersionName does not set this field, so a caller must store its result here.
     */
    public void setDevOsVersion(String devOsVersion) {
        this.devOsVersion = devOsVersion;
    }


    public String getDevOsVersion() {
        return devOsVersion;
    }
    
    /**
     * 设置devLocation
     * @param devLocation the devLocation to set
     */
    public void setDevLocation(String devLocation) {
        this.devLocation = devLocation;
    }


    /**
     * 获取devLocation
     * @return location Information
     */
    public String getDevLocation() {
        return devLocation;
    }


	/**
	 * Free-form extra property used for firewalls; it is stored as given and is not part of
	 * equality.
	 */
	public void setExtendProp(String extendProp) {
		this.extendProp = extendProp;
	}


	public String getExtendProp() {
		return extendProp;
	}

    

}
