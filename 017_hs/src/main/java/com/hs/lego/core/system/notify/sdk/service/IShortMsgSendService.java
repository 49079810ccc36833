package com.hs.lego.core.system.notify.sdk.service;

/**
 * ShortMsgSendService接口类，提供发送短信功能。
 */
public interface IShortMsgSendService
{	
    /**
     * 发送短信。
     * @param content 短消息内容
     * @param phoneTo 消息短信接收人
     * @param smsMode 短信模式
     */
    void sendSms(String content, String[] phoneTo, int smsMode);
}
