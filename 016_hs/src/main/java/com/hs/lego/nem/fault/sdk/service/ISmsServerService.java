package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.core.sp.sdk.model.SmsConfig;
import com.hs.lego.nem.fault.sdk.model.SmsServer;

/**
 * 短信服务器配置服务
 */
public interface ISmsServerService {

    /**
     * Saves the SP server settings; false when nothing was saved.
     */
    boolean modifyQXTSpServer(SmsServer smsServer);

    /**
     * Sends a test message with the given settings; 0 means sent.
     */
    int testSendSms(SmsConfig smsConfig);
}
