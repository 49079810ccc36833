package com.hs.lego.cbb.task.certjob;

/**
 * <告警标识>
 */
public class CertificateAlarmConstant
{

    /**
     * 已经过期告警
     */
    public static final String ALARM_CERT_HAS_EXPIRED = "0x10010011";

    /**
     * 将要过期告警
     */
    public static final String ALARM_CERT_WILL_EXPIRED = "0x10010012";

    /**
     * 尚未生效告警
     */
    public static final String ALARM_CERT_NOT_WORKING = "0x10010013";

}
