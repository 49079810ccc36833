/*
 * Holds one eagerly created shared instance, returned by getInstance, and no other state.
 */
package com.hs.lego.cbb.task.certjob;

/**
 * 证书数据提供类
 */
public class CertificateProvider
{
    private static CertificateProvider instance = new CertificateProvider();

    public static CertificateProvider getInstance()
    {
        return instance;
    }
}
