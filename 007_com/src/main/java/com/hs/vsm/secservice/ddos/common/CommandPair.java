/*
 * Serves as a value key for hash sets and maps. hashCode and equals both use all four fields
 * through java.util.Objects, so null fields are allowed and two nulls match. Every field has a
 * setter, so changing a pair after it is put into a HashSet, or used as a HashMap key, changes its
 * hash and the entry can no longer be found.
 */
package com.hs.vsm.secservice.ddos.common;

import java.io.Serializable;

/**
 * Key of one command object deployed to one device in one zone: zone, device, command type and the id of the object.
 */
public class CommandPair implements Serializable {
    private Long zoneId;
    private Long deviceId;
    private String commandType;
    private Long commandId;

    /**
     * Leaves commandId null. So new CommandPair(1L, 2L, "x") equals new CommandPair(1L, 2L, "x",
     * null), but not new CommandPair(1L, 2L, "x", 5L).
     */
    public CommandPair(Long zoneId, Long deviceId, String commandType) {
        this.zoneId = zoneId;
        this.deviceId = deviceId;
        this.commandType = commandType;
    }

    public CommandPair(Long zoneId, Long deviceId, String commandType, Long commandId) {
        this.zoneId = zoneId;
        this.deviceId = deviceId;
        this.commandType = commandType;
        this.commandId = commandId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getCommandType() {
        return commandType;
    }

    public void setCommandType(String commandType) {
        this.commandType = commandType;
    }

    public Long getCommandId() {
        return commandId;
    }

    public void setCommandId(Long commandId) {
        this.commandId = commandId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(zoneId, deviceId, commandType, commandId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to a plain CommandPair.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CommandPair other = (CommandPair) obj;
        return java.util.Objects.equals(zoneId, other.zoneId)
            && java.util.Objects.equals(deviceId, other.deviceId)
            && java.util.Objects.equals(commandType, other.commandType)
            && java.util.Objects.equals(commandId, other.commandId);
    }

    @Override
    public String toString() {
        return "CommandPair [zoneId=" + zoneId + ", deviceId=" + deviceId + ", commandType=" + commandType + ", commandId=" + commandId + "]";
    }

    private static final long serialVersionUID = 1L;
}
