/*
 * Interface to get and set the email integration service used.
 */
package com.hs.lego.integrate.email.sdk.service;

/**
 * 集成用工厂类，负责获取集成用服务类
 * 
 *
 */
public interface IEmailIntegrateFactory {
	IEmailIntegrateService getEmailService();
	void setEmailService(IEmailIntegrateService service);
}
