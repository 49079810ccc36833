/*
 * Holds one event reported against a managed object: list position, event id, level, sequence,
 * report time, object details, clear and confirm state, parameters, a trap type and optional
 * extension data. As in LegoAlarm, name, type, description, system effect, advice, location,
 * product and key indexes are read through the attached FaultDefine. Each falls back to an empty
 * string, or the ILLEGAL alarm type value, when none is set. MO main and sub types prefer the
 * event's own non-empty value over the definition's. Unlike LegoAlarm it has no clear user, and
 * moId starts at 0 rather than -1.
 */
package com.hs.lego.nem.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;

/**
 * A new instance starts with eventLevel, sequence and trapType at -1, clearTime 0, clearState
 * UNCLEARED and confirmStatus UNCONFIRMED. eventLevel is a plain int, not a FaultEnum severity as
 * in LegoAlarm.
 */
public class LegoEvent implements Serializable {

    /**
     * Fixed serial version; changing it breaks deserialization of LegoEvent instances serialized
     * before the change.
     */
    private static final long serialVersionUID = 3439955846809131492L;

    /**
     * 摘要：列表中序号
     */
    private int id;

    /**
     * 摘要：事件ID
     */
    private String eventId;

    /**
     * 摘要：事件等级
     */
    private int eventLevel = -1;

    /**
     * 摘要：事件序列号
     */
    private long sequence = -1;

    /**
     * 摘要：事件上报时间
     */
    private long eventTime;

    /**
     * 摘要：MO Id
     */
    private long moId;

    /**
     * 摘要：MO UUID
     */
    private String moUuid;

    /**
     * 摘要：MO Name
     */
    private String moName;

    /**
     * 摘要：业务IP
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
    private FaultEnum.ClearState clearState = FaultEnum.ClearState.UNCLEARED;

    /**
     * 摘要：清除时间
     */
    private long clearTime = 0;

    /**
     * 摘要：（事件参数）告警事件的参数、告警清除命令的参数
     */
    private String[] eventParam;

    /**
     * 摘要：trap类型
     */
    private int trapType = -1;

    /**
     * Definition that the event name, type, description and the other derived getters read from;
     * while it is null those getters return defaults.
     */
    private FaultDefine faultDefine;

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
     * 摘要：扩展属性
     */
    private Object extProps;

    /**
     * 摘要：端口Id
     */
    private String portUuid = "";

    public void setEventLevel(int eventLevel) {
        this.eventLevel = eventLevel;
    }

    /**
     * Returns an empty string instead of null while no FaultDefine is attached.
     */
    public String getEventName() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getFaultName();
    }

    /**
     * Uses FaultEnum.AlarmType for events too; without a FaultDefine it returns the ILLEGAL value.
     */
    public int getEventType() {
        if (null == faultDefine) {
            return FaultEnum.AlarmType.ILLEGAL.getValue();
        }
        return faultDefine.getFaultType();
    }

    /**
     * The event's own type wins when it is non-null and non-empty. Example: moMainType null with a
     * FaultDefine returns the definition's main type. Without a FaultDefine the null is returned
     * unchanged.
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
     * Same precedence as getMoMainType: the event's own non-empty value, then the FaultDefine's,
     * then the raw field.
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
     * This and the following definition-backed getters return an empty string while faultDefine is
     * null.
     */
    public String getSysEffect() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getSysEffect();
    }

    public String getEventDesc() {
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

    public String getKeyIndexs() {
        if (null == faultDefine) {
            return "";
        }
        return faultDefine.getKeyIndexs();
    }

    public void setFaultDefine(FaultDefine faultDefine) {
        this.faultDefine = faultDefine;
    }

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

    public Object getExtProps() {
        return extProps;
    }

    public void setExtProps(Object extProps) {
        this.extProps = extProps;
    }

    public String getPortUuid() {
        return portUuid;
    }

    public void setPortUuid(String portUuid) {
        this.portUuid = portUuid;
    }

    /**
     * Int list position, separate from eventId and sequence; it defaults to 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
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
     * Named getClearState, not getClearStatus as on LegoAlarm, so code that handles both types
     * cannot share one accessor name.
     */
    public FaultEnum.ClearState getClearState() {
        return clearState;
    }

    public void setClearState(FaultEnum.ClearState clearState) {
        this.clearState = clearState;
    }

    public long getClearTime() {
        return clearTime;
    }

    public void setClearTime(long clearTime) {
        this.clearTime = clearTime;
    }

    /**
     * Getter and setter both pass the array through ArrayDeepClone.deepClone instead of handing it
     * over directly; keep them symmetric.
     */
    public String[] getEventParam() {
        return ArrayDeepClone.deepClone(this.eventParam);
    }

    public void setEventParam(String[] eventParam) {
        this.eventParam = ArrayDeepClone.deepClone(eventParam);
    }

    /**
     * Plain int starting at -1. It is separate from the FaultEnum.NorthTrapType carried by
     * NorthFaultMsg.
     */
    public int getTrapType() {
        return trapType;
    }

    public void setTrapType(int trapType) {
        this.trapType = trapType;
    }

    public int getEventLevel() {
        return eventLevel;
    }

    public FaultDefine getFaultDefine() {
        return faultDefine;
    }
}
