/*
 * Serializable definition of one capability parameter, kept as raw text: name, type, range,
 * default and unit. The range text is interpreted lazily and cached: non-ENUM types read it as an
 * IntRangeBean for getMinVal and getMaxVal, and ENUM types read it as an EnumRangBean for
 * getEnumValues. The comparison with ENUM ignores case.
 */
package com.huawei.atic.secne.adapter.capability.model;

import com.huawei.atic.secne.adapter.capability.common.CapabilityConstant;

import java.io.Serializable;
import java.util.List;

/**
 * 通用能力参数模型
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public class ParaBean implements Cloneable, Serializable {

    private static final long serialVersionUID = 9143590434378814115L;

    // 参数名
    private String paraName = "";

    // 参数类型
    private String paraType = "";

    // 参数范围
    private String paraRange = "";

    // 参数默认值
    private String paraDefault = "";

    // 参数单位
    private String paraUnit = "";

    private IntRangeBean intRangeBean = null;

    private EnumRangBean enumRangBean = null;

    public String getParaName() {
        return paraName;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public String getParaType() {
        return paraType;
    }

    public void setParaType(String paramType) {
        this.paraType = paramType;
    }

    public String getParaRange() {
        return paraRange;
    }

    public void setParaRange(String paramRange) {
        this.paraRange = paramRange;
    }

    public String getParaDefault() {
        return paraDefault;
    }

    public void setParaDefault(String paramDefault) {
        this.paraDefault = paramDefault;
    }

    public String getParaUnit() {
        return paraUnit;
    }

    public void setParaUnit(String paramUnit) {
        this.paraUnit = paramUnit;
    }

    public int getMaxVal() {
        int val = CapabilityConstant.DEV_CAPA_INT_DEFAULT_VALUE;

        if (!ParaType.ENUM.toString().equalsIgnoreCase(paraType)) {
            // The result is -1 for ENUM types or when the range has no min-max form, and a null
            // range throws NullPointerException in IntRangeBean.valueOf. A failed parse leaves the
            // field null, so the parse is retried on each call.
            if (null == intRangeBean) {
                // Once parsed, the cached bean is kept, so a later setParaRange does not change
                // what getMaxVal or getMinVal return.
                intRangeBean = IntRangeBean.valueOf(getParaRange());
            }
            if (null != intRangeBean) {
                val = intRangeBean.getIntMaxValue();
            }
        }

        return val;
    }

    /**
     * Works like getMaxVal and shares its cached bean, so with the range "100-10" this returns 10
     * and getMaxVal returns 100.
     */
    public int getMinVal() {
        int val = CapabilityConstant.DEV_CAPA_INT_DEFAULT_VALUE;

        if (!ParaType.ENUM.toString().equalsIgnoreCase(paraType)) {
            if (null == intRangeBean) {
                intRangeBean = IntRangeBean.valueOf(getParaRange());
            }
            if (null != intRangeBean) {
                val = intRangeBean.getIntMinValue();
            }
        }

        return val;
    }

    public List<String> getEnumValues() {
        // Returns null for non-ENUM types. For the range "tcp, udp" it returns [tcp, udp], and an
        // empty or null range gives an empty list rather than one empty element.
        List<String> enumValues = null;

        if (ParaType.ENUM.toString().equalsIgnoreCase(paraType)) {
            if (null == enumRangBean) {
                enumRangBean = new EnumRangBean(getParaRange());
                // 拆分范围字符串，填充枚举值列表
                if (null != getParaRange() && !getParaRange().isEmpty()) {
                    enumRangBean.setEnumRangeValue(getParaRange());
                }
            }
            enumValues = enumRangBean.getEnumValues();
        }

        return enumValues;
    }

    @Override
    public ParaBean clone() throws CloneNotSupportedException {
        // Both range beans get their own copies, but the EnumRangBean copy still shares its value
        // list with the original.
        ParaBean newParaBean = (ParaBean) super.clone();

        if (null != intRangeBean) {
            newParaBean.intRangeBean = intRangeBean.clone();
        }
        if (null != enumRangBean) {
            newParaBean.enumRangBean = enumRangBean.clone();
        }

        return newParaBean;
    }

    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();

        sbuf.append("\t\t\t paraName=" + paraName + "\n");
        sbuf.append("\t\t\t paraDefault=" + paraDefault + "\n");
        sbuf.append("\t\t\t paraRange=" + paraRange + "\n");
        sbuf.append("\t\t\t paraType=" + paraType + "\n");
        sbuf.append("\t\t\t paraUnit=" + paraUnit + "\n");
        return sbuf.toString();

    }

}
