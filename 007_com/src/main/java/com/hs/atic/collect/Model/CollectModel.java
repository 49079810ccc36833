/*
 * Holds the inputs of a one-key collection as plain mutable fields with getters and setters and no
 * logic of its own: the device id and device set, a parameter object per key, login details, the
 * user who started it and request-related text. The setters keep and the getters return the given
 * set, map and user objects themselves, so a caller that changes one of them afterwards changes
 * what every other holder of this model sees.
 */
package com.hs.atic.collect.Model;

import com.hs.lego.cbb.user.sdk.model.User;
import com.huawei.atic.device.model.AticDevice;

import java.util.Map;
import java.util.Set;

/**
 * What a one-key collection runs on: the devices, the parameters of each command, and who started it.
 */
public class CollectModel {
    /**
     * A primitive long, so it reads 0 until setDeviceId is called.
     */
    private long deviceId;
    /**
     * Being a Set, devices that AticDevice's own equality treats as equal are kept only once.
     */
    private Set<AticDevice> aticDeviceSet;
    /**
     * One CollectParam per key; putting a second value under the same key replaces the first.
     */
    private Map<String, CollectParam> collectParam;
    private String ftpUsername;
    private String password;
    private String target;
    private User user;
    private String module;
    private String remoteAddr;
    private String webPath;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public Set<AticDevice> getAticDeviceSet() {
        return aticDeviceSet;
    }

    public void setAticDeviceSet(Set<AticDevice> aticDeviceSet) {
        this.aticDeviceSet = aticDeviceSet;
    }

    public Map<String, CollectParam> getCollectParam() {
        return collectParam;
    }

    public void setCollectParam(Map<String, CollectParam> collectParam) {
        this.collectParam = collectParam;
    }

    public String getFtpUsername() {
        return ftpUsername;
    }

    public void setFtpUsername(String ftpUsername) {
        this.ftpUsername = ftpUsername;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public String getWebPath() {
        return webPath;
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }
}
