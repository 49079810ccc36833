package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * 告警协议数据单元.
 *
 * <p/>
 * PDU(Protocol Data Unit)协议数据单元.
 */
public class AlarmPDU implements Serializable {
    private static final long serialVersionUID = -3092919616468886089L;
    /**
     * 消息类型.
     *
     * @see FaultEnum.PDUType
     */
    private FaultEnum.PDUType pduType = FaultEnum.PDUType.ILLEGAL;

    /**
     * 告警对象.
     */
    private Serializable pduObj = null;

    /**
     * 构造函数.
     *
     * @param pduType
     *            消息类型
     * @param pduObj
     *            告警对象
     */
    public AlarmPDU(final FaultEnum.PDUType pduType, final Serializable pduObj) {
        // pduType may be set to null here, which replaces the ILLEGAL default.
        this.pduType = pduType;
        this.pduObj = pduObj;
    }

    /**
     * 获取消息类型.
     *
     * @return 消息类型
     */
    public FaultEnum.PDUType getPduType() {
        return pduType;
    }

    /**
     * 设置消息类型.
     *
     * @param pduType
     *            消息类型
     */
    public void setPduType(final FaultEnum.PDUType pduType) {
        this.pduType = pduType;
    }

    /**
     * 获取告警对象.
     *
     * @return 告警对象
     */
    public Serializable getPduObj() {
        return pduObj;
    }

    /**
     * 设置告警对象.
     *
     * @param pduObj
     *            告警对象
     */
    public void setPduObj(final Serializable pduObj) {
        this.pduObj = pduObj;
    }

    @Override
    public String toString() {
        // The string includes pduObj's own toString, so its output depends on the wrapped object.
        return "AlarmPDU [pduType=" + pduType + ", pduObj=" + pduObj + "]";
    }
}
