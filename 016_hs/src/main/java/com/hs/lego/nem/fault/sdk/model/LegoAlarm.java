/*
 * Holds one alarm raised against a managed object: identity and sequence numbers, object details,
 * clear and confirm state with their times and users, parameters, a repeat count and optional
 * extension data. Descriptive text such as name, description, system effect, advice, location,
 * product, relate id and key indexes is not stored here. It is read through the attached
 * FaultDefine, and each of those getters returns an empty string, or the ILLEGAL alarm type value,
 * while no FaultDefine is set. The MO main and sub type getters prefer the alarm's own non-empty
 * value and fall back to the FaultDefine.
 */
package com.hs.lego.nem.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A new instance starts with alarmCount 1, clearStatus UNCLEARED, confirmStatus UNCONFIRMED,
 * alarmLevel ILLEGAL, nmsSequence 0, an empty detail list, an empty portUuid, and moId, upperMoId
 * and alarmSequence at -1.
 */
public class LegoAlarm implements Serializable {

    /**
     * Fixed serial version; changing it makes LegoAlarm instances serialized before the change
     * fail to deserialize.
     */
    private static final long serialVersionUID = -493724465354705296L;

    /**
     * 摘要：告警信息项NMS内部序列号
     */
    private long nmsSequence = 0;

    /**
     * 摘要：实体标示
     */
    private String entity;

    /**
     * 摘要：告警Id
     */
    private String alarmId;

    /**
     * 告警详情列表
     */
    private List<AlarmDetail> detailList = new ArrayList<>();

    /**
     * 摘要：告警级别
     */
    private FaultEnum.AlarmSeverity alarmLevel = FaultEnum.AlarmSeverity.ILLEGAL;

    /**
     * 摘要：首次告警时间
     */
    private long firstTime;

    /**
     * 摘要：最近告警时间
     */
    private long alarmTime;

    /**
     * 摘要：告警Sequence
     */
    private long alarmSequence = -1;

    /**
     * 摘要：MO Id
     */
    private long moId = -1;

    /**
     * 摘要：扩展MO Id
     */
    private Long extendMoId;

    /**
     * 摘要: 上一级Mo的ID
     */
    private long upperMoId = -1;
    /**
     * 摘要：MO UUID
     */
    private String moUuid;

    /**
     * 摘要：MO Name
     */
    private String moName;

    /**
     * 摘要：MO IP
     */
    private String moIp;

    /**
     * 摘要：MO大类
     */
    private String moMainType;

    /**
     * 摘要：MO子类
     */
    private String moSubType;

    /**
     * 摘要：清除状态
     */
    private FaultEnum.ClearState clearStatus = FaultEnum.ClearState.UNCLEARED;

    /**
     * 摘要：清除时间
     */
    private long clearTime;

    /**
     * 摘要：清除用户
     */
    private String clearUser;

    /**
     * 摘要：确认状态
     */
    private FaultEnum.ConfirmState confirmStatus = FaultEnum.ConfirmState.UNCONFIRMED;

    /**
     * 摘要：确认时间
     */
    private long confirmTime;

    /**
     * 摘要：确认用户
     */
    private String confirmUser;

    /**
     * 摘要：（告警参数）告警事件的参数、告警清除命令的参数
     */
    private String[] alarmParam;

    /**
     * 摘要：同样异常数
     */
    private int alarmCount = 1;

    /**
     * Shared definition of the fault kind that the derived getters below read from. Setting it
     * changes what getAlarmName, getAlarmDesc, getAdvice and the others report without touching
     * any of this alarm's own fields.
     */
    private FaultDefine faultDefine;

    /**
     * 摘要：扩展属性
     */
    private Object extProps;

    /**
     * 摘要：端口Id
     */
    private String portUuid = "";

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    /**
     * Without a FaultDefine this returns an empty string instead of null.
     */
    public String getAlarmName() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getFaultName();
    }

    /**
     * Without a FaultDefine this returns the numeric value of FaultEnum.AlarmType.ILLEGAL rather
     * than a real type.
     */
    public int getAlarmType() {
        if (null == faultDefine) {
            return FaultEnum.AlarmType.ILLEGAL.getValue();
        }
        return faultDefine.getFaultType();
    }

    /**
     * The alarm's own type wins when it is non-null and non-empty; otherwise the FaultDefine's
     * type is used. Example: moMainType "" with a FaultDefine returns the definition's main type.
     * With no FaultDefine, "" returns "" and null returns null.
     */
    public String getMoMainType() {
        if (null != moMainType && !"".equals(moMainType)) {
            return moMainType;
        }
        if (null == faultDefine) {
            return moMainType;
        }
        return faultDefine.getMoMainType();
    }

    public void setMoMainType(String moMainType) {
        this.moMainType = moMainType;
    }

    /**
     * Same precedence as getMoMainType: the alarm's own non-empty value first, then the
     * FaultDefine's. With neither, the raw null or empty field is returned.
     */
    public String getMoSubType() {
        if (null != moSubType && !"".equals(moSubType)) {
            return moSubType;
        }
        if (null == faultDefine) {
            return moSubType;
        }
        return faultDefine.getMoSubType();
    }

    public void setMoSubType(String moSubType) {
        this.moSubType = moSubType;
    }

    /**
     * This and the following definition-backed getters all fall back to an empty string while
     * faultDefine is null. They never read the alarm's own fields.
     */
    public String getSysEffect() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getSysEffect();
    }

    public String getAlarmDesc() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getFaultDesc();
    }

    public String getAdvice() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getAdvice();
    }

    public String getLocation() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getLocation();
    }

    public String getProductName() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getProductName();
    }

    public String getRelateId() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getRelateId();
    }

    public String getKeyIndexs() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getKeyIndexs();
    }

    public FaultDefine getFaultDefine() {
        return faultDefine;
    }

    public void setFaultDefine(FaultDefine faultDefine) {
        this.faultDefine = faultDefine;
    }

    /**
     * Returns the list object itself, so adding to or removing from the result changes this
     * alarm's details. It starts as an empty ArrayList, but setDetailList can replace it with
     * null.
     */
    public List<AlarmDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<AlarmDetail> detailList) {
        this.detailList = detailList;
    }

    public Object getExtProps() {
        return extProps;
    }

    public void setExtProps(Object extProps) {
        this.extProps = extProps;
    }

    public long getUpperMoId() {
        return upperMoId;
    }

    public void setUpperMoId(long upperMoId) {
        this.upperMoId = upperMoId;
    }

    public String getPortUuid() {
        return portUuid;
    }

    public void setPortUuid(String portUuid) {
        this.portUuid = portUuid;
    }

    public long getNmsSequence() {
        return nmsSequence;
    }

    public void setNmsSequence(long nmsSequence) {
        this.nmsSequence = nmsSequence;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public FaultEnum.AlarmSeverity getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(FaultEnum.AlarmSeverity alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public long getAlarmSequence() {
        return alarmSequence;
    }

    public void setAlarmSequence(long alarmSequence) {
        this.alarmSequence = alarmSequence;
    }

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    /**
     * Boxed Long, so unlike moId it has no -1 default and stays null until set.
     */
    public Long getExtendMoId() {
        return extendMoId;
    }

    public void setExtendMoId(Long extendMoId) {
        this.extendMoId = extendMoId;
    }

    public String getMoUuid() {
        return moUuid;
    }

    public void setMoUuid(String moUuid) {
        this.moUuid = moUuid;
    }

    public String getMoName() {
        return moName;
    }

    public void setMoName(String moName) {
        this.moName = moName;
    }

    public String getMoIp() {
        return moIp;
    }

    public void setMoIp(String moIp) {
        this.moIp = moIp;
    }

    /**
     * Clear status, clear time and clear user are separate fields, and setting one leaves the
     * others unchanged.
     */
    public FaultEnum.ClearState getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(FaultEnum.ClearState clearStatus) {
        this.clearStatus = clearStatus;
    }

    public long getClearTime() {
        return clearTime;
    }

    public void setClearTime(long clearTime) {
        this.clearTime = clearTime;
    }

    public String getClearUser() {
        return clearUser;
    }

    public void setClearUser(String clearUser) {
        this.clearUser = clearUser;
    }

    /**
     * Confirm status, time and user are likewise set independently of one another.
     */
    public FaultEnum.ConfirmState getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(FaultEnum.ConfirmState confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getConfirmUser() {
        return confirmUser;
    }

    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }

    /**
     * Both the getter and the setter route the array through ArrayDeepClone.deepClone instead of
     * returning or assigning it directly; keep any change to this pair symmetric.
     */
    public String[] getAlarmParam() {
        return ArrayDeepClone.deepClone(this.alarmParam);
    }

    public void setAlarmParam(String[] alarmParam) {
        this.alarmParam = ArrayDeepClone.deepClone(alarmParam);
    }

    /**
     * Starts at 1, so a fresh alarm counts as one occurrence. setAlarmCount replaces the value
     * rather than incrementing it.
     */
    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public long getFirstTime() {
        return firstTime;
    }
}
