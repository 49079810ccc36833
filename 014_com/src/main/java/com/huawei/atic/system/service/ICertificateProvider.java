package com.huawei.atic.system.service;

import java.util.List;

/**
 * Source of certificate stores to check. getKeyStores returns stores with passwords;
 * getCertificates returns plain certificates.
 */
public interface ICertificateProvider {
    /**
     * 获取 Keystore 证书
     * @return  证书信息列表
     */
    List<CertificateValidity> getKeyStores();
    
    /**
     * 获取 Cer 证书
     * @return  证书信息列表
     */
    List<CertificateValidity> getCertificates();
}
