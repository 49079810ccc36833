/*
 * Keeps one process-wide email service behind an eagerly created singleton. Callers fetch the
 * factory with getInstance, register an implementation, and read it back later.
 */
package com.hs.lego.integrate.email.service;

import com.hs.lego.integrate.email.sdk.service.IEmailIntegrateFactory;
import com.hs.lego.integrate.email.sdk.service.IEmailIntegrateService;

public class EmailIntegrateFactory implements IEmailIntegrateFactory
{

    // 单例模式
    private static EmailIntegrateFactory instance = new EmailIntegrateFactory();

    /**
     * Static, so every instance shares it; it is null until a setter runs.
     */
    private static IEmailIntegrateService emailService;
    
    /**
     * @return the emailService
     */
    @Override
    public IEmailIntegrateService getEmailService()
    {
        return emailService;
    }

    /**
     * @param emailService the emailService to set
     */
    @Override
    public void setEmailService(IEmailIntegrateService emailService)
    {
        // Delegates to the static setter, so setting through any instance replaces the service for
        // all of them.
        setEmailServiceCP(emailService);
    }

    public static EmailIntegrateFactory getInstance()
    {
        return instance;

    }

    public static void setEmailServiceCP(IEmailIntegrateService emailService)
    {
        EmailIntegrateFactory.emailService = emailService;
    }

}
