/*
 * Pairs a north trap type with either a LegoAlarm or a LegoEvent, chosen by the constructor used.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

public class NorthFaultMsg implements Serializable {

    private static final long serialVersionUID = -803041119879869260L;

    private FaultEnum.NorthTrapType trapType;

    private LegoAlarm legoAlarm;

    private LegoEvent legoEvent;

    /**
     * Leaves legoEvent null, so a reader must test which payload is non-null.
     */
    public NorthFaultMsg(FaultEnum.NorthTrapType trapType, LegoAlarm legoAlarm) {
        this.trapType = trapType;
        this.legoAlarm = legoAlarm;
    }

    /**
     * Leaves legoAlarm null. The setters can later fill both payloads or clear both.
     */
    public NorthFaultMsg(FaultEnum.NorthTrapType trapType, LegoEvent legoEvent) {
        this.trapType = trapType;
        this.legoEvent = legoEvent;
    }

    public FaultEnum.NorthTrapType getTrapType() {
        return trapType;
    }

    public void setTrapType(FaultEnum.NorthTrapType trapType) {
        this.trapType = trapType;
    }

    public LegoAlarm getLegoAlarm() {
        return legoAlarm;
    }

    public void setLegoAlarm(LegoAlarm legoAlarm) {
        this.legoAlarm = legoAlarm;
    }

    public LegoEvent getLegoEvent() {
        return legoEvent;
    }

    public void setLegoEvent(LegoEvent legoEvent) {
        this.legoEvent = legoEvent;
    }
}
