/*
 * Pairs one global object with one target it was deployed to, recording the target's identity,
 * when the deploy happened and its result. deployStatus and deployStatus4Jsp are separate fields
 * with no link in code, so whoever sets the raw state must also set the page text. Every field is
 * a wrapper or a string and starts as null.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * The deploy state of a global object on one target device, with its text for the page.
 */
public class GlobeDeployStatusForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Three separate Long ids (pkId, objectId and targetId); none is derived from another, and
     * each is null until set.
     */
    private Long pkId;
    private Long objectId;
    private String objectType;
    private Long targetId;
    private String targetType;
    private String targetName;
    private String targetIp;
    /**
     * A Long wrapper, so a form that was never deployed can hold null; this class fixes no unit
     * for it.
     */
    private Long deployTime;
    private String deployStatus;
    private String deployStatus4Jsp;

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

    public String getDeployStatus4Jsp() {
        return deployStatus4Jsp;
    }

    public void setDeployStatus4Jsp(String deployStatus4Jsp) {
        this.deployStatus4Jsp = deployStatus4Jsp;
    }
}
