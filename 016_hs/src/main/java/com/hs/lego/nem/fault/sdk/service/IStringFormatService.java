package com.hs.lego.nem.fault.sdk.service;

/**
 * Each product supplies its own formatter because string constants can be defined across products.
 */
public interface IStringFormatService
{
    /**
     * 验证输入的字符串是否满足要求, 由于字符串常量可跨产品定义,所有产品需要定义一个字符串格式化服务, 此接口用于实现输入的字符串进行格式化
     * 
     * @param string 用户输入字符串,如果此参数为null,则返回null
     * @return 转换后,不匹配返回null,匹配返回具体的值,
     */
    public String format(String string);
}
