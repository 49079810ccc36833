/*
 * Scheduled job body that fetches certificate entries from the provider service and validates
 * them: keystore entries with KeyStoreCertificateValidator first, then single certificate files
 * with CertificateValidator. The job always reports "success" whatever the checks find; problems
 * surface only as faults and log entries.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.atic.system.service.CertificateValidityImpl;
import com.hs.lego.cbb.task.sdk.job.StatefulJobBean;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.validity.CertificateValidity;
import com.hs.lego.cbb.validity.service.ICertificateProvider;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class CertificateValidityJob extends StatefulJobBean
{
    protected Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    @Override
    public String executeJob(Task task)
    {
        checkValidity();

        return "success";
    }
    
    /**
     * 检查证书的有效性，若过期则发送告警
     */
    private void checkValidity()
    {
        // The service is looked up by name on every run; if none is bound, nothing is checked and
        // the job still returns success.
        ICertificateProvider certValidateService = (ICertificateProvider) ServiceContext.getInstance().
                getService("certificateValidityImpl", CertificateValidityImpl.class);
        if (null == certValidateService)
        {
            logger.error("Failed to bind any certificate provider from product.");
            return;
        }
        
        // 获取并校验JKS证书
        try
        {
            // Each list sits in its own try block, so a RuntimeException while checking keystores
            // still lets the single certificates be checked.
            List<CertificateValidity> keyStores = certValidateService.getKeyStores();
            
            // A null or empty list creates no validator.
            if (null != keyStores && !keyStores.isEmpty())
            {
                ICertificateValidator validator = new KeyStoreCertificateValidator();
                validator.validate(keyStores);
            }
        }
        catch(RuntimeException ex)
        {
            logger.error("checkValidity error occured when validate jks certificate.");
        }
        
        try
        {
            // 获取并校验单个证书
            List<CertificateValidity> singleCertificates = certValidateService.getCertificates();
            
            if (null != singleCertificates && !singleCertificates.isEmpty())
            {
                ICertificateValidator certificateValidator = new CertificateValidator();
                certificateValidator.validate(singleCertificates);
            }
        }
        catch(RuntimeException ex)
        {
            logger.error("Error occured when validate certificate.");
        }
    }
}
