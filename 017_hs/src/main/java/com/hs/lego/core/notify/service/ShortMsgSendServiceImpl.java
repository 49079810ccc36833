/*
 * Turns an SMS request into an SmsBean and queues it on the injected SmsSendService for later
 * delivery. Nothing is returned to the caller.
 */
package com.hs.lego.core.notify.service;

import com.hs.lego.core.notify.send.SmsSendService;
import com.hs.lego.core.system.notify.sdk.model.SmsBean;
import com.hs.lego.core.system.notify.sdk.service.IShortMsgSendService;

public class ShortMsgSendServiceImpl implements IShortMsgSendService
{
    private SmsSendService smsSendService;
    
    @Override
    public void sendSms(String content, String[] phones, int smsMode)
    {
        SmsBean smsBean = new SmsBean();
        smsBean.setContent(content);
        // The bean is marked as needing no reply and as sent locally. When no send service has
        // been set, the request is dropped without notice.
        smsBean.setNeedReturn(false);
        smsBean.setPhoneTo(phones);
        smsBean.setSmsMode(smsMode);
        smsBean.setLocalSend(true);
        if (null != smsSendService)
        {
            smsSendService.addToQueue(smsBean);
        }
    }

    public SmsSendService getSmsSendService() {
        return smsSendService;
    }

    public void setSmsSendService(SmsSendService smsSendService) {
        this.smsSendService = smsSendService;
    }

}
