package com.hs.atic.sdk.bis.parent.service;

import java.util.Locale;

/**
 * Both lookups accept IPv4 or IPv6; only the second lets the caller choose the language.
 */
public interface ILibraryFileParentService {

    /**
     * 通过IP获取位置信息
     * 
     * @param ip ipv4地址或ipv6地址
     * @return 位置信息，中文或英文
     */
    String getIpLocationNameById(String ip);

    /**
     * 通过IP和国际化语言信息获取相应的位置信息
     * 
     * @param ip ipv4地址或ipv6地址
     * @param locale 国际化语言
     * @return 位置信息，依赖国际化语言信息
     */
    String getIpLocationNameById(String ip, Locale locale);
}
