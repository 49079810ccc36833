package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * Alarm definition. String fields default to "", and the numeric fields default to -1 or ILLEGAL,
 * so an unset value can be told apart. The trap extend properties and matchAlarm start null.
 */
public class FaultDefine implements Serializable {

    /**
     * serialVersionUID long.
     */
    private static final long serialVersionUID = 7360657343002758838L;

    /**
     * id.
     */
    private long id;

    /**
     * 告警Id.
     */
    private String faultId = "";

    /**
     * Trap类型.
     */
    private int trapType = -1;

    /**
     * 关联ID.
     */
    private String relateId = "";

    /**
     * 索引名列表.
     */
    private String keyIndexs = "";

    /**
     * MO主类型.
     */
    private String moMainType = "";

    /**
     * MO子类型.
     */
    private String moSubType = "";

    /**
     * 告警类型.
     * 
     * <p/>
     * 具体定义请参见FaultEnum.AlarmType
     * 
     * @see FaultEnum.AlarmType
     */
    private int faultType = FaultEnum.AlarmType.ILLEGAL.getValue();

    /**
     * 告警名称.
     */
    private String faultName = "";

    /**
     * 告警级别.
     */
    private int faultLevel = FaultEnum.AlarmSeverity.ILLEGAL.getValue();

    /**
     * 告警描述.
     */
    private String faultDesc = "";

    /**
     * 影响系统效果.
     */
    private String sysEffect = "";

    /**
     * 维护建议.
     */
    private String advice = "";

    /**
     * 产品线名称.
     */
    private String productName = "";

    /**
     * 告警Trap OID.
     */
    private String faultTrapOid = "";

    /**
     * SNMP Trap的generic type.
     */
    private int genericType = -1;

    /**
     * SNMP v2c的Trap的specific type.
     */
    private int specificType = -1;

    /**
     * 告警所在位置.
     */
    private String location = "";

    private String trapsExtendProperty;

    private String trapExtendProperty;

    /**
     * 匹配告警.
     */
    private String matchAlarm;

    /**
     * 默认构造函数.
     */
    public FaultDefine() {

        // Fields keep the defaults above. String fields start empty, so equals calls on them in
        // FaultConf matching do not throw unless a setter stores null.
        super();

    }

    /**
     * 获取告警定义的ID.
     * 
     * @return 告警定义的ID.
     */
    public long getId() {

        return id;
    }

    /**
     * 设置告警定义的ID.
     * 
     * @param id
     *            告警定义的ID.
     */
    public void setId(final long id) {

        this.id = id;
    }

    /**
     * 获取告警ID.
     * 
     * @return 告警ID
     */
    public String getFaultId() {

        return faultId;
    }

    /**
     * 设置告警ID.
     * 
     * @param faultId
     *            告警ID
     */
    public void setFaultId(final String faultId) {

        // Null is accepted here, but FaultConf matching later calls equals on this value and would
        // then throw.
        this.faultId = faultId;
    }

    /**
     * 获取MO主类型.
     * 
     * @return MO主类型
     */
    public String getMoMainType() {

        return moMainType;
    }

    /**
     * 设置MO主类型.
     * 
     * @param moMainType
     *            MO主类型
     */
    public void setMoMainType(final String moMainType) {

        // A null main type breaks FaultConf.getFaultDefine(main, sub), which calls equals on it.
        this.moMainType = moMainType;
    }

    /**
     * 获取Mo子类型.
     * 
     * @return MO子类型
     */
    public String getMoSubType() {

        return moSubType;
    }

    /**
     * 设置MO子类型.
     * 
     * @param moSubType
     *            MO子类型
     */
    public void setMoSubType(final String moSubType) {

        // The value "all", in any case, is treated by FaultConf as matching every requested sub
        // type.
        this.moSubType = moSubType;
    }

    /**
     * 获取告警类型.
     * 
     * @return 告警类型
     */
    public int getFaultType() {

        return faultType;
    }

    /**
     * 设置告警类型.
     * 
     * @param faultType
     *            告警类型
     */
    public void setFaultType(final int faultType) {

        // Values are expected to follow FaultEnum.AlarmType; nothing here checks the range.
        this.faultType = faultType;
    }

    /**
     * 获取告警名称.
     * 
     * @return 告警名称
     */
    public String getFaultName() {

        return faultName;
    }

    /**
     * 设置告警名称.
     * 
     * @param faultName
     *            告警名称
     */
    public void setFaultName(final String faultName) {

        this.faultName = faultName;
    }

    /**
     * 获取告警级别.
     * 
     * @return 告警级别
     */
    public int getFaultLevel() {

        return faultLevel;
    }

    /**
     * 设置告警级别.
     * 
     * @param faultLevel
     *            告警级别
     */
    public void setFaultLevel(final int faultLevel) {

        // Values are expected to follow FaultEnum.AlarmSeverity; there is no range check.
        this.faultLevel = faultLevel;
    }

    /**
     * 获取告警描述.
     * 
     * @return 告警描述
     */
    public String getFaultDesc() {

        return faultDesc;
    }

    /**
     * 设置告警描述.
     * 
     * @param faultDesc
     *            告警描述
     */
    public void setFaultDesc(final String faultDesc) {

        this.faultDesc = faultDesc;
    }

    /**
     * 获取系统影响.
     * 
     * @return 系统影响
     */
    public String getSysEffect() {

        return sysEffect;
    }

    /**
     * 设置系统影响.
     * 
     * @param sysEffect
     *            系统影响
     */
    public void setSysEffect(final String sysEffect) {

        this.sysEffect = sysEffect;
    }

    /**
     * 获取维护建议.
     * 
     * @return 维护建议
     */
    public String getAdvice() {

        return advice;
    }

    /**
     * 设置维护建议.
     * 
     * @param advice
     *            维护建议
     */
    public void setAdvice(final String advice) {

        this.advice = advice;
    }

    /**
     * 获取Trap OID.
     * 
     * @return Trap OID
     */
    public String getFaultTrapOid() {

        return faultTrapOid;
    }

    /**
     * 给Trap设置OID.
     * 
     * @param trapoid
     *            告警trap的OID
     */
    public void setFaultTrapOid(final String trapoid) {

        this.faultTrapOid = trapoid;
    }

    /**
     * 获取产品线名称.
     * 
     * @return 产品线名称
     */
    public String getProductName() {

        return productName;
    }

    /**
     * 设置产品线名称.
     * 
     * @param productName
     *            产品线名称
     */
    public void setProductName(final String productName) {

        this.productName = productName;
    }

    /**
     * 获取SNMP Trap Generic Type.
     * 
     * @return generic type
     */
    public int getGenericType() {

        return genericType;
    }

    /**
     * 设置SNMP Trap Generic Type.
     * 
     * @param genericType
     *            generic type
     */
    public void setGenericType(final int genericType) {

        // -1 means not set; any int is stored without checks.
        this.genericType = genericType;
    }

    /**
     * 获取SNMP v2c Trap的Specific Type.
     * 
     * @return specific type
     */
    public int getSpecificType() {

        return specificType;
    }

    /**
     * 设置SNMP v2c Trap的Specific Type.
     * 
     * @param specificType
     *            specific type
     */
    public void setSpecificType(final int specificType) {

        // -1 means not set; the value is stored as given.
        this.specificType = specificType;
    }

    /**
     * 获取告警所在位置.
     * 
     * @return 告警所在位置
     */
    public String getLocation() {

        return location;
    }

    /**
     * 设置告警所在位置.
     * 
     * @param location
     *            告警所在位置
     */
    public void setLocation(final String location) {

        this.location = location;
    }

    /**
     * 获取Trap类型.
     * 
     * @return Trap类型
     */
    public int getTrapType() {

        return this.trapType;
    }

    /**
     * 设置Trap类型.
     * 
     * @param trapType
     *            Trap类型
     */
    public void setTrapType(final int trapType) {

        this.trapType = trapType;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getKeyIndexs() {
        return keyIndexs;
    }

    public void setKeyIndexs(String keyIndexs) {
        this.keyIndexs = keyIndexs;
    }

    public String getTrapsExtendProperty() {
        return trapsExtendProperty;
    }

    public void setTrapsExtendProperty(String trapsExtendProperty) {
        this.trapsExtendProperty = trapsExtendProperty;
    }

    public String getTrapExtendProperty() {
        return trapExtendProperty;
    }

    public void setTrapExtendProperty(String trapExtendProperty) {
        this.trapExtendProperty = trapExtendProperty;
    }

    public String getMatchAlarm() {
        return matchAlarm;
    }

    public void setMatchAlarm(String matchAlarm) {
        this.matchAlarm = matchAlarm;
    }

}
