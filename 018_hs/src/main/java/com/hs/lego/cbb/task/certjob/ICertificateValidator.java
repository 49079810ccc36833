package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.validity.CertificateValidity;

import java.util.List;

/**
 * <证书校验接口>
 */
public interface ICertificateValidator
{

    /**
     * 验证证书的有效期
     * 
     * @param certificates 待校验的证书列表
     */
    public void validate(List<CertificateValidity> certificates);

}
