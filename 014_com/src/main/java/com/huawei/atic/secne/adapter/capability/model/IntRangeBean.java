/*
 * Parses range text into a min and a max int, both -1 until set. valueOf is the parser, and
 * toString writes the pair back as min-max.
 */
package com.huawei.atic.secne.adapter.capability.model;

import com.huawei.atic.secne.adapter.capability.common.CapabilityConstant;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 封装 int类型范围值
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public class IntRangeBean implements Cloneable, Serializable {

    /**
     * The pattern is two digit runs around a dash, with optional spaces around each part. No sign
     * is accepted, so find() reads "-5-10" as 5-10.
     */
    private static final String RANGE_REGEX = "[\\s]*([\\d]+)[\\s]*-[\\s]*([\\d]+)[\\s]*";

    private static final int RANGE_INDEX_FRONT = 1;

    private static final int RANGE_INDEX_TAIL = 2;

    private static final long serialVersionUID = -8350851409235739882L;

    private int intMaxValue = CapabilityConstant.DEV_CAPA_INT_DEFAULT_VALUE;

    private int intMinValue = CapabilityConstant.DEV_CAPA_INT_DEFAULT_VALUE;

    public int getIntMaxValue() {
        return intMaxValue;
    }

    public void setIntMaxValue(int intMaxValue) {
        this.intMaxValue = intMaxValue;
    }

    public int getIntMinValue() {
        return intMinValue;
    }

    public void setIntMinValue(int intMinValue) {
        this.intMinValue = intMinValue;
    }

    /**
     * 解析形如 "min-max" 的范围字符串，不匹配时返回null
     */
    public static IntRangeBean valueOf(String rangeStr) {
        IntRangeBean bean = null;

        Pattern pattern = Pattern.compile(RANGE_REGEX);

        Matcher matcher = pattern.matcher(rangeStr);

        // find() matches anywhere in the text, so "x 10 - 3 y" gives front 10 and tail 3; a null
        // input throws NullPointerException from matcher.
        boolean matchFound = matcher.find();// 查找字符串中是否有匹配正则表达式的字符/字符串

        if (matchFound) {
            bean = new IntRangeBean();

            // A digit run beyond int range makes parseInt throw NumberFormatException.
            int frontValue = Integer.parseInt(matcher.group(RANGE_INDEX_FRONT));
            int tailValue = Integer.parseInt(matcher.group(RANGE_INDEX_TAIL));

            // The smaller value becomes the min whatever the order: 10 and 3 give min 3 and max
            // 10, and equal values give min equal to max.
            if (frontValue < tailValue) {
                bean.setIntMinValue(frontValue);
                bean.setIntMaxValue(tailValue);
            } else {
                bean.setIntMinValue(tailValue);
                bean.setIntMaxValue(frontValue);
            }

        }

        return bean;

    }

    @Override
    protected IntRangeBean clone() throws CloneNotSupportedException {
        return (IntRangeBean) super.clone();
    }

    @Override
    public String toString() {
        return intMinValue + CapabilityConstant.DASH_SPLIT + intMaxValue;
    }

}
