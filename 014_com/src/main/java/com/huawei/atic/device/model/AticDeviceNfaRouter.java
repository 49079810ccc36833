/*
 * Serializable row pairing a router id with an nfa id under its own key. The ids are primitive
 * longs that read 0 until set, and there is no toString or equals override.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 类AticDeviceNfaRouter.路由器与nfa关系对象
 */
public class AticDeviceNfaRouter implements Serializable {
    /**
     * 指定版本号
     */
    private static final long serialVersionUID = 7675769122883129458L;
    /**
     * 路由器与nfa关系主键
     */
    private long pkid;

    /**
     * 路由器与nfa关系nfaId
     */
    private long nfaId;
    /**
     * 路由器与nfa关系routerId
     */
    private long routerId;

    /**
     * Returns 0 for a row whose key was never assigned.
     */
    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public long getNfaId() {
        return nfaId;
    }

    public void setNfaId(long nfaId) {
        this.nfaId = nfaId;
    }

    public long getRouterId() {
        return routerId;
    }

    public void setRouterId(long routerId) {
        this.routerId = routerId;
    }

}
