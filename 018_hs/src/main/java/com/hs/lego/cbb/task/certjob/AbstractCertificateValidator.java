/*
 * Checks the validity dates of X.509 certificates and raises a fault for the first problem found
 * on each one. validate passes each list entry, in order, to the subclass's validateCertificate,
 * which loads the certificates at the entry's path and calls checkCertificateValidity for each.
 * That method compares the current time with the certificate's dates and the TaskConfig threshold,
 * then sends the result through createAlarm to the fault service taken from ServiceContext.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.validity.CertificateValidity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 抽象证书校验类
 */
public abstract class AbstractCertificateValidator implements ICertificateValidator
{
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    /**
     * Implementations must load whatever the entry points at and call checkCertificateValidity
     * once per certificate; validate has no error handling of its own, so anything thrown here
     * ends the loop for the rest of the list.
     */
    public abstract void validateCertificate(CertificateValidity next);

    @Override
    public void validate(List<CertificateValidity> certificates)
    {
        Iterator<CertificateValidity> itCertificate = certificates.iterator();
        
        CertificateValidity next = null;
        while (itCertificate.hasNext())
        {
            next = itCertificate.next();
            validateCertificate(next);
        }
    }

    /**
     * 校验证书的有效性
     * 
     * @param certificate 证书
     * @param next 证书对象
     */
    protected void checkCertificateValidity(Certificate certificate, CertificateValidity next)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A certificate that is not X.509 throws ClassCastException here, and the subclasses do
        // not catch it.
        X509Certificate x509Certificate = (X509Certificate)certificate;
        
        Date notAfter = x509Certificate.getNotAfter();
        Date notBefore = x509Certificate.getNotBefore();
        Date nowDate = new Date();
        
        List<String> alarmParams = new ArrayList<String>();
        // The entry's name is always the first fault parameter; each branch below appends its own
        // date and, in the near-expiry case, the day count.
        alarmParams.add(next.getName());
        String strAlarmSeverity = String.valueOf(FaultEnum.AlarmSeverity.MAJOR.getValue());
        
        // Each branch returns, so at most one fault is raised per certificate, tested in this
        // order: not yet valid, then expired, then near expiry.
        if (nowDate.before(notBefore))
        {
            String strNotBefore = dateFormat.format(notBefore);
            
            alarmParams.add(strNotBefore);
            createAlarm(CertificateAlarmConstant.ALARM_CERT_NOT_WORKING, Byte.valueOf(strAlarmSeverity), alarmParams);
            return;
        }
        
        if (nowDate.after(notAfter))
        {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String paramExpired = dateFormatter.format(notAfter);
            
            alarmParams.add(paramExpired);
            createAlarm(CertificateAlarmConstant.ALARM_CERT_HAS_EXPIRED, Byte.valueOf(strAlarmSeverity), alarmParams); 
            return;
        }

        // Whole days until expiry, truncated. With the default threshold of 30 and 20 days left,
        // 20 < 30 raises the near-expiry fault with parameters name, end date and "20"; with
        // exactly 30 days left nothing is raised.
        long currentCycle = ValidityUtil.checkIntervalDays(notAfter);
        int threshold = TaskConfig.getInstance().getThreshold();
        if (currentCycle < threshold)
        {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String paramExpiredDate = dateFormatter.format(notAfter);
            
            alarmParams.add(paramExpiredDate);
            alarmParams.add(String.valueOf(currentCycle));
            createAlarm(CertificateAlarmConstant.ALARM_CERT_WILL_EXPIRED, Byte.valueOf(strAlarmSeverity), alarmParams);
            return;
        }
    }
    
    /**
     * 调用告警接口
     *
     * @param faultDefineId 告警标识
     * @param alarmLevel 告警等级
     */
    private void createAlarm(String faultDefineId, Byte alarmLevel, List<String> params)
    {
        String[] faultParams = new String[params.size()];
        params.toArray(faultParams);
        
        FaultVO fault = new FaultVO();
        fault.setFaultDefineId(faultDefineId);
        fault.setMoId(-1L);
        fault.setSource("System");
        fault.setParam(faultParams);
        
        FaultService faultService = (FaultService) ServiceContext.getInstance().getService("faultService", FaultService.class);
        faultService.createFault(fault);
    }

    /**
     * Returns File.exists, so a directory at the path also counts as present.
     */
    protected boolean certificateExists(String path)
    {
        File certFile = new File(path);
        if (!certFile.exists())
        {
            return false;
        }
        return true;
    }

}
