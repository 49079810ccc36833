package com.hs.lego.nem.fault.sdk.model;

/**
 * 事件: a one-off fault, identified by its event id.
 */
public class Event extends Fault {

    private static final long serialVersionUID = 1850286416530826604L;

    /**
     * 事件ID
     */
    private String eventId;

    /**
     * Event adds only eventId to Fault, where Alarm adds both entity and alarmId.
     */
    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
