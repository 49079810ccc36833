package com.hs.lego.integrate.email.sdk.service;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

/**
 * 集成用邮件服务类
 * 
 *
 */
public interface IEmailIntegrateService {
						/**
						 * 	
						 * @param remoteNotifyServer	email server info
						 * @param title					email title
						 * @param content				email content
						 * @param emailTo				receiver email address
						 * @param attachments			attachment paths
						 * @return error codes
						 */
	int[] sendEmail(RemoteNotifyServer remoteNotifyServer,
                    String title, String content,
                    String[] emailTo, String[] attachments);
}
