package com.huawei.atic.mediation.synchronize.snmp.model;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.huawei.atic.mediation.synchronize.model.SynchronizeParameter;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.sdk.constant.ProtocolConstant;

import java.util.List;
import java.util.Map;

/**
 * SNMP-specific synchronize parameters: OIDs to read plus the SnmpPara that holds version,
 * credentials and timing.
 */
public class SnmpSynchronizeParameter extends SynchronizeParameter {
    private static final long serialVersionUID = -8113630233016417288L;

    /**
     * referredOid(被引用对象的Oid)
     */
    private String referredOid;

    /**
     * referingOid(引用对象的Oid)
     */
    private String referingOid;

    /**
     * 待更新属性的Oid
     */
    private List<String> targetOidList = null;

    private SnmpPara snmpPara;

    /**
     * Leaves every field null, so callers must set the device IP and SnmpPara before using it with
     * SnmpSynchronizeUtil.
     */
    public SnmpSynchronizeParameter() {

    }

    /**
     * 构造函数
     * 
     * @param deviceIp 设备的地址
     * @param deviceNetmask 设备的子网掩码
     * @param managementProtocolMap 设备的管理协议参数
     * @param sysOid sysOid
     * @param sysName sysName
     * @param sysDescr sysDescr
     * @param location 位置
     * @param targetMo 更新目标配置项
     * @param discoveryPolicy 发现策略
     * @param referredOid 被引用对象的OID
     * @param referingOid 引用对象的OID
     * @param targetOidList 待更新属性的OID
     */
    public SnmpSynchronizeParameter(String deviceIp, String deviceNetmask, Map<String, Protocol> managementProtocolMap,
        String sysOid, String sysName, String sysDescr, String location, ManagedObject targetMo,
        DiscoveryPolicy discoveryPolicy, String referredOid, String referingOid, List<String> targetOidList) {
        // The superclass takes location last, after discoveryPolicy, unlike this constructor's
        // parameter order.
        super(deviceIp, deviceNetmask, managementProtocolMap, sysOid, sysName, sysDescr, targetMo, discoveryPolicy,
            location);
        this.referredOid = referredOid;
        this.referingOid = referingOid;
        this.targetOidList = targetOidList;
        // Only a value stored under ProtocolConstant.SNMP_PARA that is an SnmpPara is kept; any
        // other protocol leaves snmpPara null, and a null managementProtocolMap throws here after
        // the super call.
        Protocol pro = managementProtocolMap.get(ProtocolConstant.SNMP_PARA);
        if (pro instanceof SnmpPara) {
            snmpPara = (SnmpPara) pro;
        }
    }

    /**
     * 获取被引用的OID
     * 
     * @return 被引用的OID
     */
    public String getReferredOid() {
        return referredOid;
    }

    /**
     * 获取引用的OID
     * 
     * @return 引用的OID
     */
    public String getReferingOid() {
        return referingOid;
    }

    /**
     * @return the targetOidList
     */
    public List<String> getTargetOidList() {
        return targetOidList;
    }

    /**
     * @param targetOidList the targetOidList to set
     */
    public void setTargetOidList(List<String> targetOidList) {
        this.targetOidList = targetOidList;
    }

    /**
     * get snmpPara
     * @return SnmpPara
     */

    public SnmpPara getSnmpPara() {
        return snmpPara;
    }

     /**
      * set snmpPara
      * @param snmpPara  new snmpPara value
      */

    public void setSnmpPara(SnmpPara snmpPara) {
        this.snmpPara = snmpPara;
    }

    /**
     * Omits snmpPara, so credentials held in it never reach log output built from this string.
     */
    @Override
    public String toString() {
        return super.toString() + "-->SnmpSynchronizeParameter [referingOid=" + referingOid + ", referredOid="
            + referredOid + ", targetOidList=" + targetOidList + "]";
    }
}
