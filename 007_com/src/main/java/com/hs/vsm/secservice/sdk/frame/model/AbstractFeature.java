/*
 * Holds the state shared by deployable features: an untyped configuration object, the feature type
 * and id, the task type, the user id, and the commands sent to the device with the views they run
 * in. Subclasses inherit plain get/set pairs plus addCmd, which grows the command list in place.
 */
package com.hs.vsm.secservice.sdk.frame.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the deployable features: keeps the configuration data, ids, task type, user and command list that IFeature exposes.
 */
public abstract class AbstractFeature implements IFeature, Serializable {
    /**
     * Typed as Object, so a reader must cast it to whatever the feature stores; no type is checked
     * here.
     */
    private Object configData;
    private String featureType;
    private Long featureId;
    private String taskType;
    private Long userID;
    private List<String> cmds;
    private List<CmdViewBean> cmdViewList;

    public Object getConfigData() {
        return configData;
    }

    public void setConfigData(Object configData) {
        this.configData = configData;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public List<String> getCmds() {
        return cmds;
    }

    /**
     * Keeps the caller's list itself, so later addCmd calls append into that same list.
     */
    public void setCmds(List<String> cmds) {
        this.cmds = cmds;
    }

    public List<CmdViewBean> getCmdViewList() {
        return cmdViewList;
    }

    public void setCmdViewList(List<CmdViewBean> cmdViewList) {
        this.cmdViewList = cmdViewList;
    }

    private static final long serialVersionUID = 1L;

    /**
     * Appends commands sent to the device to the command list of this feature.
     *
     * @param cmd the commands sent
     */
    public void addCmd(List<String> cmd) {
        // A null argument is ignored, and an empty list adds nothing.
        if (null == cmd) {
            return;
        }
        // The list is created lazily on the first add, so getCmds returns null until setCmds or
        // addCmd has run.
        if (null == cmds) {
            cmds = new ArrayList<String>();
        }
        // Order is kept and duplicates are not removed.
        cmds.addAll(cmd);
    }
}
