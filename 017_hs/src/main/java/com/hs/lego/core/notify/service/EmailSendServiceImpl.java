/*
 * Gives the notification layer one email entry point: all four sendEmail overloads funnel into
 * send, which fills in null for an omitted server setting or attachment list. send then hands
 * everything to the email service that EmailIntegrateFactory supplies. The int array it returns is
 * passed back unchanged.
 */
package com.hs.lego.core.notify.service;

import com.hs.lego.core.notify.send.MailSendService;
import com.hs.lego.core.system.notify.sdk.service.IEmailSendService;
import com.hs.lego.integrate.email.service.EmailIntegrateFactory;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

public class EmailSendServiceImpl implements IEmailSendService {

    private MailSendService mailSendService;
    
    @Override
    public int[] sendEmail(RemoteNotifyServer remoteNotifyServer, String title, String content, String[] emailTo,
            String[] attachments) {
        return send(remoteNotifyServer, title, content, emailTo, attachments);
    }

    @Override
    public int[] sendEmail(RemoteNotifyServer remoteNotifyServer, String title, String content, String[] emailTo) {
        return send(remoteNotifyServer, title, content, emailTo, null);
    }
    
    @Override
    public int[] sendEmail(String title, String content, String[] emailTo, String[] attachments) {
        // A null server argument is passed through as is; how it is treated is up to the factory's
        // email service.
        return send(null, title, content, emailTo, attachments);
    }

    @Override
    public int[] sendEmail(String title, String content, String[] emailTo) {
        return send(null, title, content, emailTo, null);
    }
    
    /**
     * The email service is looked up on every call, so the factory decides which implementation
     * handles each send at that moment.
     */
    private int[] send(RemoteNotifyServer remoteNotifyServer, String title, String content, String[] emailTo, String[] attachments) {
        return EmailIntegrateFactory.getInstance().getEmailService().sendEmail(remoteNotifyServer, title, content, emailTo, attachments);
    }
    
    public MailSendService getMailSendService() {
        return mailSendService;
    }

    public void setMailSendService(MailSendService mailSendService) {
        this.mailSendService = mailSendService;
    }

}
