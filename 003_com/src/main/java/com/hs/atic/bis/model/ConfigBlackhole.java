/*
 * Serializable settings record for dynamic blackhole routing: an on/off flag, a threshold and a
 * timeout under an id, with plain accessors that store and return values unchanged.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

public class ConfigBlackhole implements Serializable {

    private static final long serialVersionUID = 4763141474454692796L;

    /**
     * Every field is a boxed Integer, so an unset value is null rather than 0 and must be checked
     * before unboxing.
     */
    private Integer id;
    /** 动态黑洞路由功能开关 */
    private Integer dynamicEnable;

    /** 阈值 */
    private Integer threshold;

    /** 时长 */
    private Integer timeout;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDynamicEnable() {
        return dynamicEnable;
    }

    public void setDynamicEnable(Integer dynamicEnable) {
        this.dynamicEnable = dynamicEnable;
    }

    public Integer getThreshold() {
        return threshold;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }
}
