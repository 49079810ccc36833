package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;

/**
 * Contract for a product-specific check on whether a forwarding rule should also trigger an email.
 */
public interface IProductMailSendService {
    /**
     * 根据配置判断是否需要发邮件
     * 
     * @param rule RemoteNotifyRule
     * @return true 需要发送邮件，false 不需要发送邮件
     */
    public boolean checkSendProcessor(RemoteNotifyRule rule);
}
