/*
 * Carries discovered device attributes and copies them into a target managed object: IP, netmask,
 * location, sysOid, sysName, sysDescr, the management protocol map and the discovery policy. The
 * constructor pushes only netmask and location into the target. getTargetMo re-applies every field
 * on each call. A setter used after construction therefore reaches the object the next time
 * getTargetMo runs.
 */
package com.huawei.atic.mediation.synchronize.model;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.south.model.Protocol;

import java.io.Serializable;
import java.util.Map;

/**
 * 名称: SynchronizeParameter.java <br>
 * <p>功能:SynchronizeParameter <br> </p>
 */
public class SynchronizeParameter implements Serializable {
    private static final long serialVersionUID = -5989256799174494955L;

    /**
     * getTargetMo changes and returns this same instance, so every caller of the getter shares one
     * object.
     */
    private ManagedObject targetMo = null;

    private String deviceIp;
    private String deviceNetmask;

    private Map<String, Protocol> managementProtocolMap = null;
    private DiscoveryPolicy discoveryPolicy;

    private String sysOid;
    private String sysDescr;
    private String sysName;

    private String location;

    /**
     * 功能描述：构造方法
     */
    public SynchronizeParameter() {

    }

    /**
     * 功能描述：构造方法
     *
     * @param deviceIp 设备ip
     * @param deviceNetmask 设备掩码
     * @param managementProtocolMap 管理protocol
     * @param sysOid 系统oid
     * @param sysName 系统名称
     * @param sysDescr 描述
     * @param mo mo对象
     * @param discoveryPolicy 设备发现策略
     * @param location 位置
     */
    public SynchronizeParameter(String deviceIp, String deviceNetmask, Map<String, Protocol> managementProtocolMap,
            String sysOid, String sysName, String sysDescr, ManagedObject mo,
            DiscoveryPolicy discoveryPolicy, String location) {
        this.deviceIp = deviceIp;
        this.deviceNetmask = deviceNetmask;
        this.managementProtocolMap = managementProtocolMap;
        this.sysOid = sysOid;
        this.sysName = sysName;
        this.sysDescr = sysDescr;
        this.targetMo = mo;
        this.discoveryPolicy = discoveryPolicy;
        this.location = location;

        // Only netmask and location are applied at construction. The IP, protocol map, sys fields
        // and topo element id are applied only in getTargetMo. A null mo fails the instanceof test
        // and nothing is applied to it.
        if (targetMo instanceof TopoObject) {
            TopoObject topoObject = (TopoObject) targetMo;
            topoObject.setNetMask(deviceNetmask);
            topoObject.setLocation(location);
        }

    }

    /**
     * 功能描述：获取location
     *
     * @return location 返回location信息
     */
    public String getLocation() {
        return location;
    }

    /**
     * 功能描述：设置location
     *
     * @param location 位置信息
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 功能描述：获取sysDescr
     *
     * @return sysDescr 设备信息描述
     */
    public String getSysDescr() {
        return sysDescr;
    }

    /**
     * 功能描述：设置sysDescr
     *
     * @param sysDescr sysDescr
     */
    public void setSysDescr(String sysDescr) {
        this.sysDescr = sysDescr;
    }

    /**
     * 功能描述：获取sysName
     *
     * @return sysName SysName
     */
    public String getSysName() {
        return sysName;
    }

    /**
     * 功能描述：设置sysName
     *
     * @param sysName sysName
     */
    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    /**
     * 功能描述：获取sysOid
     *
     * @return sysOid
     */
    public String getSysOid() {
        return sysOid;
    }

    /**
     * 功能描述：设置sysOid
     *
     * @param sysOid 系统oid
     */
    public void setSysOid(String sysOid) {
        this.sysOid = sysOid;
    }

    /**
     * 功能描述：设置DeviceIp
     *
     * @param deviceIp 设备ip
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * 功能描述：设置deviceNetmask
     *
     * @param deviceNetmask 设备掩码
     */
    public void setDeviceNetmask(String deviceNetmask) {
        this.deviceNetmask = deviceNetmask;
    }

    /**
     * 功能描述：获取deviceNetmask
     *
     * @return 设备掩码
     */
    public String getDeviceNetmask() {
        return deviceNetmask;
    }

    /**
     * 功能描述：获取targetMo
     *
     * @return targetMo
     */
    public ManagedObject getTargetMo() {
        // The topo element id comes from the discovery policy. With no policy, whatever id the
        // object already holds is kept. When a policy is present, targetMo has to be non-null
        // because it is dereferenced without a check.
        if (getDiscoveryPolicy() != null) {
            targetMo.setTopoElementId(getDiscoveryPolicy().getTopoElementId());
        }
        if (targetMo instanceof TopoObject) {
            TopoObject topoObject = (TopoObject) targetMo;
            topoObject.setIpAddress(deviceIp);
            topoObject.setNetMask(deviceNetmask);
            topoObject.setLocation(location);
            // Only Node targets receive the protocol map and sysOid, sysName and sysDescr. Other
            // TopoObject types get only IP, netmask and location.
            if (topoObject instanceof Node) {
                Node node = (Node) topoObject;
                node.setManagementProtocolMap(getManagementProtocolMap());
                node.setSysOid(sysOid);
                node.setSysName(sysName);
                node.setSysDescr(sysDescr);
            }
        }
        return targetMo;

    }

    /**
     * 功能描述：获取managementProtocolMap
     *
     * @return managementProtocolMap
     */
    public Map<String, Protocol> getManagementProtocolMap() {
        return managementProtocolMap;
    }

    /**
     * 功能描述：设置managementProtocolMap
     *
     * @param managementProtocolMap 管理的协议Map
     */
    public void setManagementProtocolMap(Map<String, Protocol> managementProtocolMap) {
        this.managementProtocolMap = managementProtocolMap;
    }

    /**
     * 功能描述：设置targetMo
     *
     * @param targetMo 目标mo
     */
    public void setTargetMo(ManagedObject targetMo) {
        // Replacing the target pushes no fields at once. They are applied on the next getTargetMo
        // call.
        this.targetMo = targetMo;
    }

    /**
     * 功能描述：获取deviceIp
     *
     * @return deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * 功能描述：获取discoveryPolicy
     *
     * @return discoveryPolicy
     */
    public DiscoveryPolicy getDiscoveryPolicy() {
        return discoveryPolicy;
    }

    /**
     * 功能描述：设置discoveryPolicy
     *
     * @param discoveryPolicy 设备发现策略
     */
    public void setDiscoveryPolicy(DiscoveryPolicy discoveryPolicy) {
        this.discoveryPolicy = discoveryPolicy;
    }

    @Override
    public String toString() {
        // Location is left out of this text, and targetMo is printed as stored, without the values
        // getTargetMo would push into it.
        return "SynchronizeParameter [deviceIp=" + deviceIp + ", deviceNetmask=" + deviceNetmask
                + ", discoveryPolicy=" + discoveryPolicy + ", managementProtocolMap=" + managementProtocolMap
                + ", sysDescr=" + sysDescr + ", sysName=" + sysName + ", sysOid=" + sysOid + ", targetMo="
                + targetMo + "]";
    }

}
