/*
 * Ties one deployed object to one target device and records how that deployment went: the object's
 * id and type; the device's id, model, name and IP; and the deploy time and status. The target's
 * model, name and IP are stored in the row next to targetId.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Deployment state of one object (library file or custom location, told apart by objectType) on one
 * target device.
 */
public class GlobeDeployStatus implements Serializable {
    /**
     * A fixed version number, so deserializing rows does not depend on a version computed from the
     * class layout.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Key of this row; objectId and targetId are plain values held beside it, not part of the key.
     */
    private Long pkId;
    private Long objectId;    // 部署对象ID
    private String objectType;    // 部署对象类型
    private Long targetId;    // 目标设备ID
    private String targetType;    // 目标设备型号
    private String targetName;    // 目标设备名称
    private String targetIp;    // 目标设备IP
    private Long deployTime;    // 部署时间(秒)
    /**
     * A free-form string; nothing in this class limits which status values it may hold.
     */
    private String deployStatus;    // 部署状态

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetIp() {
        return targetIp;
    }

    public void setTargetIp(String targetIp) {
        this.targetIp = targetIp;
    }

    public Long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }
}
