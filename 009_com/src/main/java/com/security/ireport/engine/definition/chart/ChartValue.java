package com.security.ireport.engine.definition.chart;

/**
 * 图表类数据部件
 */
public class ChartValue
{
    /**
     * 值
     */
    private Double value;

    /**
     * Only this class's accessors touch urlText; nothing shown here reads or fills it.
     */
    private String urlText;

    /**
     * 关键字最大长度
     */
    private int keyMaxLength;

    /**
     * 获取值
     * @return 值
     */
    public Double getValue()
    {
        return value;
    }

    /**
     * 设置值
     * @param value 值
     */
    public void setValue(Double value)
    {
        this.value = value;
    }

    public String getUrlText()
    {
        return urlText;
    }

    public void setUrlText(String urlText)
    {
        this.urlText = urlText;
    }

    /**
     * 获取关键字最大长度
     * @return 关键字最大长度
     */
    public int getKeyMaxLength()
    {
        return keyMaxLength;
    }

    /**
     * 设置关键字最大长度
     * @param keyMaxLength 关键字最大长度
     */
    public void setKeyMaxLength(int keyMaxLength)
    {
        // handleKeyLength here ignores this value, so setting it changes no key unless a subclass
        // overrides handleKeyLength.
        this.keyMaxLength = keyMaxLength;
    }

    /**
     * 处理关键字长度，当前原样返回
     * @param sourceStr 源字符串
     * @return 处理后的字符串
     */
    protected String handleKeyLength(String sourceStr)
    {
        // Every key-like setter in the chart values routes through this hook; a null input comes
        // back as null.
        return sourceStr;
    }

}
