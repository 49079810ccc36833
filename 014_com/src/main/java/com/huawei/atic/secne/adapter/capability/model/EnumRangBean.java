/*
 * Holds an enum range string and the list of its values. The constructor stores the text without
 * splitting it; only setEnumRangeValue splits it on commas and appends each trimmed item, so "a,
 * b" yields [a, b].
 */
package com.huawei.atic.secne.adapter.capability.model;

import com.huawei.atic.secne.adapter.capability.common.CapabilityConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 枚举范围值
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public class EnumRangBean implements Cloneable, Serializable {

    private static final long serialVersionUID = 4417789906540508818L;

    private String enumRangeValue = "";

    private List<String> enumValues = null;

    public EnumRangBean(String enumRange) {
        this.enumRangeValue = enumRange;
        enumValues = new ArrayList<String>();
    }

    public String getEnumRangeValue() {
        return enumRangeValue;
    }

    /**
     * 设置范围值，并按逗号拆分追加到枚举值列表
     */
    public void setEnumRangeValue(String enumRangeValue) {
        this.enumRangeValue = enumRangeValue;
        // Values are appended, not replaced, so calling this twice repeats them, and an empty
        // string splits into one empty element.
        String[] vals = this.enumRangeValue.split(CapabilityConstant.COMMA_SPLIT);
        for (String val : vals) {
            addEnumVal(val);
        }
    }

    public List<String> getEnumValues() {
        return enumValues;
    }

    public void addEnumVal(String val) {
        enumValues.add(val.trim());
    }

    @Override
    protected EnumRangBean clone() throws CloneNotSupportedException {
        // The copy shares the same enumValues list as the original.
        return (EnumRangBean) super.clone();
    }

    @Override
    public String toString() {
        return "EnumRangBean [enumRangeValue=" + enumRangeValue + "]";
    }

}
