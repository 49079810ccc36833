package com.hs.atic.sdk.util;

import com.huawei.atic.device.model.AticDevice;
import java.io.Serializable;

/**
 * Inputs for working out the suggested value of one policy item from its baseline value and its
 * current value, the current value counting with the given weight.
 */
public class BaseLineGetSuggestionValueQueryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive fields default to 0, so an unset baseline, current value or weight reads as 0 and
     * can't be told from a real 0.
     */
    private long baselineValue;    // 基线值
    private long currentValue;    // 当前值
    /**
     * An int, unlike the two long values it weighs.
     */
    private int currentValueWeight;    // 当前值权重
    private String policyItem;    // 策略项
    private AticDevice device;    // 设备
    private String serviceType;    // 服务类型

    public long getBaselineValue() {
        return baselineValue;
    }

    public void setBaselineValue(long baselineValue) {
        this.baselineValue = baselineValue;
    }

    public long getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(long currentValue) {
        this.currentValue = currentValue;
    }

    public int getCurrentValueWeight() {
        return currentValueWeight;
    }

    public void setCurrentValueWeight(int currentValueWeight) {
        this.currentValueWeight = currentValueWeight;
    }

    public String getPolicyItem() {
        return policyItem;
    }

    public void setPolicyItem(String policyItem) {
        this.policyItem = policyItem;
    }

    public AticDevice getDevice() {
        return device;
    }

    public void setDevice(AticDevice device) {
        this.device = device;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
