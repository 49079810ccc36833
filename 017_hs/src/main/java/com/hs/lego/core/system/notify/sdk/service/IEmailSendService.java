package com.hs.lego.core.system.notify.sdk.service;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

/**
 * EmailSendService接口类，提供发送邮件功能。
 * 
 *
 */
public interface IEmailSendService
{	
   /**
    * 发送邮件。
    * @param title   邮件标题。
    * @param content 邮件内容。
    * @param toMail  收件人邮箱地址。
    * @return 返回错误码。
    */
    int[] sendEmail(String title, String content, String[] toMail);
   
   /**
    * 发送邮件。
    * @param title 邮件标题。
    * @param content 邮件内容。
    * @param toMail 收件人邮箱地址。
    * @param attachments 邮件附件绝对路径
    * @return 返回错误码。
    */
   int[] sendEmail(String title, String content, String[] toMail, String[] attachments);
   
   /**
    * Same as the five-argument overload, but with no attachments. The server argument chooses the
    * mail server instead of a default, and the result holds the error codes.
    */
   int[] sendEmail(RemoteNotifyServer remoteNotifyServer, String title,
                    String content, String[] toMail);
   /**
    * 发送邮件。
    * @param remoteNotifyServer 邮件服务器
    * @param title 邮件标题。
    * @param content 邮件内容。
    * @param emailTo 收件人邮箱地址。
    * @param attachments 邮件附件绝对路径
    * @return 返回错误码。
    */
   int[] sendEmail(RemoteNotifyServer remoteNotifyServer, String title,
                   String content, String[] emailTo, String[] attachments);

}
