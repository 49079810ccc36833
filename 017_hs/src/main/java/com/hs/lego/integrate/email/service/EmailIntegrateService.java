/*
 * Builds a mail bean from the notification request and hands it to an injected mail sender, then
 * returns the bean's error codes. The sender must first be set with setMailSendService, or no mail
 * is sent.
 */
package com.hs.lego.integrate.email.service;

import com.hs.lego.core.notify.send.MailSendService;
import com.hs.lego.core.system.notify.sdk.model.EmailBean;
import com.hs.lego.integrate.email.sdk.service.IEmailIntegrateService;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

/**
 * 邮件相关集成服务
 */
public class EmailIntegrateService implements IEmailIntegrateService
{
    private MailSendService mailSendService;
    
    /**
     * @see IEmailIntegrateService#sendEmail(com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer, java.lang.String, java.lang.String, java.lang.String[], java.lang.String[])
     */
    @Override
    public int[] sendEmail(RemoteNotifyServer remoteNotifyServer, String title, String content,
            String[] emailTo, String[] attachments)
    {
        EmailBean emailBean = new EmailBean();
        
        emailBean.setAttachments(attachments);
        emailBean.setContent(content);
        emailBean.setEmailTo(emailTo);
        emailBean.setNeedReturn(false);
        emailBean.setTitle(title);
        emailBean.setLocalSend(true);

        //增加邮件服务器的信息
        emailBean.setRemoteNotifyServer(remoteNotifyServer);

        // Without a sender the bean is returned unsent, so the result is whatever getErrorCodes
        // reports for a bean that was never sent.
        if(null != mailSendService)
        {
            mailSendService.sendEmail(emailBean);
        }
        // The return value of sendEmail is ignored and the codes are read from the bean, so any
        // result from the sender must be written into the bean.
        return emailBean.getErrorCodes();
    }

    /**
     * @return the mailSendService
     */
    public MailSendService getMailSendService()
    {
        return mailSendService;
    }

    /**
     * @param mailSendService the mailSendService to set
     */
    public void setMailSendService(MailSendService mailSendService)
    {
        this.mailSendService = mailSendService;
    }


    
}
