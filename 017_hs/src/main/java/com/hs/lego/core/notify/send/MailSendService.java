/*
 * Queues email requests and sends them one at a time from a single background thread started in
 * afterPropertiesSet. Requests arrive either as messages with command code 5007 or through
 * addToQueue. The worker loop takes each EmailBean. The public sendEmail then either hands it to
 * the trap sender for forwarding, when the configured notify path is 1 and the bean is neither
 * local nor awaiting a reply, or sends it over SMTP through Commons Email to each recipient in
 * turn. Each recipient gets up to two attempts, and the outcome becomes an integer error code
 * stored on the bean and written to the system operation log. When the bean asks for a reply, it
 * is published back to the message center with command code 5018. The thread handle and run flag
 * are static, so all instances share them, and proxy settings are written into JVM system
 * properties for a send and reset afterwards.
 */
package com.hs.lego.core.notify.send;

import com.hs.atic.util.AnonymousContentUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.trap.NotifyTrapSender;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.EmailBean;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.service.INotifySetService;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;
import com.huawei.atic.util.CertFileUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.activation.CommandMap;
import javax.activation.MailcapCommandMap;
import javax.mail.AuthenticationFailedException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeUtility;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.MultiPartEmail;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

//NECC_Ignore_Next_2000
/********************************************************************
 * 功能：发送邮件服务
 ********************************************************************/
public class MailSendService extends MessageTaskManager implements InitializingBean, DisposableBean, Runnable
{
    /**
     * <发送邮件内容中文乱码处理变量>
     */
    private static final String EMAIL_CHARSET = "GB2312";
    
    /** 邮件日志记录器 */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    
    /** 发送邮件消息处理线程 */
    private static Thread sThread = null;
    /**
     * 得到线程运行对象器
     */
    public static Thread getsThread()
    {
        return sThread;
    }

    /**
     * 设置线程运行对象器
     * @param oneSThread
     */
    public static void setsThreadCp(Thread oneSThread)
    {
        // Writes the class-wide handle, so a call through any instance replaces the thread seen by
        // every instance.
        sThread = oneSThread;
    }
    
    /**
     * 设置线程运行对象器
     * @param oneSThread
     */
    public void setsThread(Thread oneSThread)
    {
        // Delegates to the static setter, so an instance-level property setter can write the
        // class-wide thread handle; destroy uses it to clear the handle.
        setsThreadCp(oneSThread);
    }
    
    /** 消息管理中心 */
    private IMessageCenter messagecenter = null;
    
    /**
     * 初始化参数定义
     */
    public void afterPropertiesSet()
    {
        // 初始化告警处理邮件线程
        setsThread(new Thread(this));
        // The class-wide handle now refers to a new worker running this instance's run loop;
        // messagecenter must already be injected, because the subscription below dereferences it
        // after the thread is started.
        sThread.setName("email send thread");
        sThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        // The run flag is set before start so that the loop in run does not exit on its first
        // check.
        setThreadRun(true);
        sThread.start();
        // Registers for the topic and codes returned by getTypes, after which onMessage starts
        // feeding the queue the worker is already draining.
        messagecenter.addSubscriberTo(this);
    }
    
    /**
     * 退出时停止线程
     */
    public void destroy()
    {
        // Clearing the flag only ends the loop in run when it next checks the flag; a worker
        // blocked in take on an empty queue stays there until another bean arrives.
        setThreadRun(false);
        // Clears the class-wide handle that sendEmail reads its context class loader from.
        setsThread(null);
    }
    
    // 告警邮件消息队列
    /** 邮件队列. */
    private BlockingQueue<EmailBean> alertQueue = new LinkedBlockingQueue<EmailBean>();
    
    /** 陷阱代理服务. */
    private NotifyTrapSender notifyTrapSender = null;
    
    /** 通知服务器管理服务. */
    private IRemoteNotifyServerService remoteNotifyServerService = null;
    
    /** 通知设置管理服务. */
    private INotifySetService notifySetService = null;
    
    /** 日志服务. */
    private ISysOptLog sysLogService = null;
    
    /** 国际化 . */
    private I18nMrg i18nMgr = null;
    
    /** 信任库文件路径的属性键. */
    private static final String FILE_PATH = "truststore.jre.path";

    /** 信任库密钥的属性键. */
    private static final String FILE_PKEY = "truststore.jre.password";

    /**
     * 获取消息订阅者类型,可以表明对哪些消息感兴趣
     */
    public MessageRegister[] getTypes()
    {
        // Builds a single registration: topic DATA with command code 5007, the same code that
        // onMessage checks before accepting a bean.
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        mrs[0].setMessageTopic(MessageTopic.DATA);
        mrs[0].addMessageCode(5007L);
        return mrs;
    }
    
    /**
     * 默认的消息处理方法
     * 
     * @param mu
     *            收到的消息
     */
    public void onMessage(MessageUnit mu)
    {
        // Messages with any other command code, or whose payload is not an EmailBean, are dropped
        // without logging.
        if (5007L == mu.getCmdcode())
        {
            Object obj = mu.getObj();
            // 判断这个对象是不是邮件对象
            if (obj instanceof EmailBean)
            {
                EmailBean emailBean = (EmailBean) obj;
                StringBuilder builder = new StringBuilder();
                builder.append("recvice email send request in system bundle:"
                        + emailBean.getContent());
                builder.append(emailBean.getRandomId());
                // The random id is appended directly after the content with no separator.
                LOGGER.info(builder.toString());
                // add on the unbounded LinkedBlockingQueue does not block the message thread; the
                // bean waits here until the worker takes it.
                this.alertQueue.add(emailBean);
            }
        }
    }
    
    /**
     * 邮件发送线程主循环
     */
    public void run()
    {
        // Each pass blocks in processEmail until one bean has been taken and handled, so the flag
        // is only rechecked between beans.
        while (threadRun)
        {
            this.processEmail();
        }
    }
    
    /**
     * 添加邮件信息到邮件队列中
     * 
     * @param emailBean
     *            需要发送的邮件
     */
    public void addToQueue(EmailBean emailBean)
    {
        // Null beans are skipped because LinkedBlockingQueue rejects null elements with a
        // NullPointerException.
        if (null != emailBean)
        {
            this.alertQueue.add(emailBean);
        }
    }

    /**
     * 发送邮件
     * 
     */
    private void processEmail()
    {
    	try
        {
            // take blocks until a bean is available, so the worker thread idles here while the
            // queue is empty.
            EmailBean emailBean = this.alertQueue.take();
            LOGGER.info("Sending the email......");
            this.sendEmail(emailBean);
        }
        catch (InterruptedException e)
        {
            // After logging, control returns to run, which loops again while threadRun is still
            // true.
            LOGGER.error("Thead of send email exception : " + e.getMessage());
        }
    }
    
    /** 锁 */
    private final Object lock = new Object();

    /**
     * 发送邮件
     * 
     * @param emailBean
     *            邮件
     */
    public void sendEmail(EmailBean emailBean)
    {
        // Serializes sends from the worker thread and from any direct caller of this public
        // method, so the JVM-wide mail command map and proxy system properties are changed by one
        // send at a time.
        synchronized (lock)
        {
            // 设置类加载器。
            Thread.currentThread().setContextClassLoader(sThread.getContextClassLoader());
            String[] emailTo = emailBean.getEmailTo();
            // A missing or empty recipient list is recorded as a single code 7 on the bean;
            // nothing is sent, replied or written to the operation log.
            if (null == emailTo || emailTo.length <= 0)
            {
                LOGGER.info("Email address is empty.");
                int[] errorCodes = { 7 };
                emailBean.setErrorCodes(errorCodes);
                return;
            }
            // 获取本地服务器信息
            RemoteNotifyServer remoteNotifyServer = emailBean
                    .getRemoteNotifyServer();
            // Server settings carried on the bean take precedence; the stored server configuration
            // is fetched only when the bean has none.
            if (null == remoteNotifyServer)
            {
                remoteNotifyServer = this.remoteNotifyServerService
                        .getRemoteNotifyServer();
            }
            // Any Exception from forwarding or sending is caught and logged here, so one failing
            // bean does not end the worker loop.
            try
            {
                // 查明邮件是否需要转发
                if (!emailBean.isLocalSend() && !emailBean.isNeedReturn()
                        && this.isSendByUpper())
                {
                    // Forwarding needs all three conditions: not marked for local sending, no
                    // reply expected, and isSendByUpper true; for example, a bean with needReturn
                    // true is always sent directly.
                    LOGGER.info("Sending the email by Upper.");
                    this.notifyTrapSender.notifyEmail(emailBean);
                }
                else
                {
                    // The two-argument overload performs the per-recipient SMTP delivery and the
                    // optional reply.
                    this.sendEmail(emailBean, remoteNotifyServer);
                }
            }
            catch (Exception e)
            {
                LOGGER.error("Sending the email exception!" + e.getMessage());
            }
        }
    }

    /**
     * 判断是否配置了需要递交upper
     * 
     * @return
     */
    private boolean isSendByUpper()
    {
        // Reads the notify path setting stored under id 1; a missing setting, or any path value
        // other than 1, means the email is sent directly.
        NotifyPathSet notifyPathSet = this.notifySetService
                .getNotifyPathSet(1L);
        if (null != notifyPathSet)
        {
            if (notifyPathSet.getNotifyPath() == 1)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 发送邮件
     * 
     * @param emailBean
     * @param remoteNotifyServer
     */
    private void sendEmail(EmailBean emailBean,
            RemoteNotifyServer remoteNotifyServer)
    {
        String[] emailTo = emailBean.getEmailTo();
        String title = emailBean.getTitle();
        String content = emailBean.getContent();
        int errorCode;
        SysOptLog oOptLog;
        boolean sendResult = false;
        // 设置发送失败错误码列表。
        int[] errorCodes = new int[emailTo.length];
        // Every slot starts at -1 and the array is stored on the bean before any attempt, so
        // recipients not yet processed read as the generic failure code.
        for (int i = 0; i < errorCodes.length; i++)
        {
            errorCodes[i] = -1;
        }
        emailBean.setErrorCodes(errorCodes);
        for (int i = 0; i < emailTo.length; i++)
        {
            String to = emailTo[i];
            // A fresh log record per recipient: processErrorCode fills in the result and detail
            // key, and writeOptLog adds the remaining fields.
            oOptLog = new SysOptLog();
            // 发送邮件命令
            errorCode = this.sendEmail(remoteNotifyServer, title, content, to,
                    emailBean.getAttachments());
            // sendResult is passed through each call and only ever switched to true, so the bean
            // reports success if at least one recipient got code 0; for example, codes 5, 0, 3
            // give true.
            sendResult = processErrorCode(sendResult, oOptLog, errorCode);
            // The single errorCode field ends up holding the last recipient's code, while
            // errorCodes keeps one code per recipient in emailTo order.
            emailBean.setErrorCode(errorCode);
            // 如果为多个邮件发送时需要设置单个邮件发送错误码。
            errorCodes[i] = errorCode;
            emailBean.setErrorCodes(errorCodes);

            // 非测试邮件时，将邮件的发送结果写入系统日志中。
            if (!emailBean.getTitle().equals("test"))
            {
                // Only a title equal to exactly "test" skips the log; a null title makes equals
                // throw, and the public sendEmail's catch then logs it.
                this.writeOptLog(oOptLog, to, errorCode);
            }

        }
        // 是否需要返回给客户端操作结果信息
        if (emailBean.isNeedReturn())
        {
            // The overall result is copied onto the bean only when a reply is requested; it stays
            // unset otherwise.
            if (sendResult)
            {
                emailBean.setSendResult(true);
            }
            else
            {
                emailBean.setSendResult(false);
            }
            LOGGER.info("Send email report in system.");
            // The reply carries the same bean, now holding per-recipient codes and the overall
            // result, back on topic DATA with command code 5018.
            MessageUnit mu = new MessageUnit();
            mu.setCmdcode(5018L);
            mu.setObj(emailBean);
            mu.setMt(MessageTopic.DATA);
            mu.setSourceAppName("--");
            this.messagecenter.sendMessage(mu);
        }
    }

    /**
     * 处理邮件发送错误代码
     * 
     * @param sendResult
     * @param oOptLog
     * @param errorCode
     * @return
     */
    private boolean processErrorCode(boolean sendResult, SysOptLog oOptLog,
            int errorCode)
    {
        // Codes 0 to 7 are mapped here and everything else goes to processOtherErrorCode; only
        // code 0 marks success, and the incoming sendResult is returned unchanged for any failure.
        switch (errorCode)
        {
            case 0:
                sendResult = true;
                oOptLog.setResult(1);
                break;
            case 1:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.fromincorrect");
                break;
            case 2:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.contentincorrect");
                break;
            case 3:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.toinvalid");
                break;
            case 4:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.tosetfail");
                break;
            case 5:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.connectfail");
                break;
            case 6:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.sendtimeout");
                break;
            case 7:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.validadrress");
                break;
            default:
                processOtherErrorCode(oOptLog, errorCode);
                break;
        }
        return sendResult;
    }

    /**
     * 处理其他错误码
     * 
     * @param oOptLog
     * @param errorCode
     */
    private void processOtherErrorCode(SysOptLog oOptLog, int errorCode)
    {
        // Codes 8 to 12 get their own detail key; any other value, including -1 from a runtime
        // failure or an unrecognised send exception, falls to the generic send-exception key.
        switch (errorCode)
        {
            case 8:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.connectproxyfail");
                break;
            case 9:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.addAttachfail");
                break;
            case 10:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.emailfromnull");
                break;
            case 11:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.serverisnull");
                break;
            case 12:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.checkfail");
                break;
            default:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.sendexception");
                break;
        }
    }

    /**
     * <记录系统日志>
     * @param oOptLog
     * @param to
     * @param errorCode
     */
    private void writeOptLog(SysOptLog oOptLog, String to, int errorCode)
    {
        // Only a masked form of the recipient address, produced by AnonymousContentUtil, is stored
        // as the log target.
        String anonyMail = AnonymousContentUtil.getAnonymousMailContent(to);
        Date date = new Date();
        oOptLog.setDate(date);
        oOptLog.setTarget(anonyMail);
        oOptLog.setLevel(1);
        
        // The result is set again from errorCode, matching what processErrorCode already chose: 1
        // for code 0 and 0 for anything else.
        if (errorCode == 0)
        {
            oOptLog.setResult(1);
        }
        else
        {
            oOptLog.setResult(0);
        }
        
        // Operator, module key, operation key and loopback terminal address are fixed for every
        // record, since these sends have no user session.
        oOptLog.setOperator("system");
        oOptLog.setModule("lego.dic.module.notify");
        oOptLog.setOperation("lego.lab.log.func.send.email");
        oOptLog.setTerminalIp("127.0.0.1");
        this.sysLogService.writeOptLog(oOptLog);
    }

    /**
     * 功能描述：发送邮件，失败时重试一次。
     * 返回：发送成功返回0，发件人设置失败返回1，邮件内容有误返回2，
     * 收件人地址不合法返回3，设置收件人失败返回4，连接失败返回5，
     * 发送超时返回6，地址无效返回7，连接代理服务器失败返回8，
     * 添加邮件附件失败返回9，发件人为空返回10，邮件服务器为空返回11，
     * 认证失败返回12，其他异常返回-1
     * @param remoteNotifyServer
     * @param title
     * @param content
     * @param to
     * @param attachments
     */
    private int sendEmail(RemoteNotifyServer remoteNotifyServer, String title,
            String content, String to, String[] attachments)
    {
        // Starting at -1 guarantees at least one attempt. The loop stops on code 0 or after two
        // tries, so a failure with code 5 followed by success returns 0, and two failures return
        // the second attempt's code.
        int errorCode = -1;
        // 尝试2次
        for (int count = 0; errorCode != 0 && count < 2; count++)
        {
            try
            {
                errorCode = this.sendSingleEmail(remoteNotifyServer, title,
                        content, to, attachments);
            }
            catch (RuntimeException t)
            {
                // 获取异常码,并写入日志。
                errorCode = -1;
                // Runtime exceptions become -1 and are logged together with the JVM system
                // properties, which writeExceptionLog also resets to no proxy.
                this.writeExceptionLog(remoteNotifyServer, System.getProperties(), t);
            }
        }
        return errorCode;
    }
    
    /**
     * 判断字符串是否为空
     * @param str
     * @return
     */
    private boolean isEmptyString(String str)
    {
        // Whitespace-only strings count as non-empty here.
        if (null == str || "".equals(str))
        {
            return true;
        }
        return false;
    }

    /**
     * 功能描述:发送单封邮件，返回错误码（同上）
     * 
     * @param remoteNotifyServer
     * @param title
     * @param content
     * @param to
     * @param attachments
     */
    private int sendSingleEmail(RemoteNotifyServer remoteNotifyServer,
            String title, String content, String to, String[] attachments)
    {
        // Checks run in a fixed order and each failure returns at once, so the first problem found
        // decides the code: missing sender gives 10, then missing server gives 11.
        int errorCode = 0;
        String emailFrom = remoteNotifyServer.getEmailFrom();
        if (isEmptyString(emailFrom))
        {
            errorCode = 10;
            LOGGER.info("EmailFrom is no config.");
            return errorCode;
        }
        String server = remoteNotifyServer.getServer();
        if (isEmptyString(server))
        {
            errorCode = 11;
            LOGGER.info("Email server is no config.");
            return errorCode;
        }
        MultiPartEmail email = new MultiPartEmail();
        // 设置邮件服务器和连接端口
        email.setHostName(remoteNotifyServer.getServer());
        // A missing or non-numeric port is logged and left at 0 instead of failing the send,
        // because Integer.parseInt throws NumberFormatException for both.
        int port = 0;
        try
        {
            port = Integer.parseInt(remoteNotifyServer.getPort());
        }
        catch (NumberFormatException e)
        {
            LOGGER.error(e.getMessage());
        }
        email.setSmtpPort(port);
        // Authentication is added only when validation is enabled on the server settings.
        this.setEmailAuth(remoteNotifyServer, email);
        // 设置邮件处理内容和主题
        Properties props = null;
        try
        {
            // The sender is set from the same value already checked for emptiness above; a
            // rejected address gives code 1.
            email.setFrom(remoteNotifyServer.getEmailFrom());
        }
        catch (EmailException e)
        {
            // 设置发件人失败。
            errorCode = 1;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }
        // GB2312 applies to subject and body; setAttachments uses the same charset to encode file
        // names.
        email.setCharset(EMAIL_CHARSET);// 兼容发送邮件中的中文
        email.setSubject(title);
        try
        {
            // A body the library rejects gives code 2.
            email.setMsg(content);
        }
        catch (EmailException e)
        {
            // 邮件内容有误。
            errorCode = 2;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }
        // 设置超时时间
        email.setSocketConnectionTimeout(30 * 1000);
        email.setSocketTimeout(30 * 1000);
        // 收件人地址列表
        List<InternetAddress> cList = new ArrayList<InternetAddress>();
        try
        {
            // Each call carries exactly one recipient; an address InternetAddress cannot parse
            // gives code 3.
            this.addEmail(cList, to);
        }
        catch (AddressException e1)
        {
            // 邮件地址有错
            errorCode = 3;
            this.writeExceptionLog(remoteNotifyServer, e1);
            return errorCode;
        }
        // 设置收件人地址
        try
        {
            // A failure to set the parsed address list as recipients gives code 4.
            email.setTo(cList);
        }
        catch (EmailException e)
        {
            // 设置收信人有误。
            errorCode = 4;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }
        // 设置附件
        try
        {
            // Both exceptions from attaching files, including a file name that cannot be encoded,
            // give code 9.
            this.setAttachments(attachments, email);
        }
        catch (EmailException e)
        {
            // 添加邮件附件失败，返回9
            errorCode = 9;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }
        catch (UnsupportedEncodingException e)
        {
            // 添加邮件附件失败，返回9
            errorCode = 9;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }
        // 设置代理
        props = System.getProperties();
        if (remoteNotifyServer.isIsProxyEnable())
        {
            props.setProperty("proxySet", "true");
            props.setProperty("socksProxyHost",
                    remoteNotifyServer.getProxyServer());
            props.setProperty("socksProxyPort",
                    String.valueOf(remoteNotifyServer.getProxyPort()));
        }
        else
        {
            props.setProperty("proxySet", "false");
            props.setProperty("socksProxyHost", "");
            props.setProperty("socksProxyPort", "");
        }
        // 注册各类邮件内容的处理器，保证附件能正确显示
        MailcapCommandMap mcMap = (MailcapCommandMap) CommandMap
                .getDefaultCommandMap();
        // Registers handlers for text, multipart and message MIME types on the default activation
        // command map so the multipart body with attachments can be written; the map is shared by
        // the whole JVM.
        mcMap
                .addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
        mcMap
                .addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
        mcMap
                .addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
        mcMap
                .addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
        mcMap
                .addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
        CommandMap.setDefaultCommandMap(mcMap);
        // 设置连接发送
        if (remoteNotifyServer.getTransMode().intValue() == 1)
        {
            // Transport mode 1 makes the SSL port 465 and turns SSL on, then installs a socket
            // factory built from the trust store in getSSLContext; any other mode sends without
            // SSL.
            email.setSslSmtpPort("465");
            email.setSSL(true);
            // 打开SSL开关
            
            if (null != this.getSSLContext())
            {
                // The check above and this line each call getSSLContext, so the trust store is
                // loaded again; when it returns null, no custom factory is installed.
                SSLSocketFactory ssf = this.getSSLContext().getSocketFactory();
                try
                {
                    email.getMailSession()
                            .getProperties()
                            .put("mail.smtp.socketFactory", ssf);
                }
                catch (EmailException e)
                {
                    // A failure to reach the mail session is only logged, and the send still goes
                    // ahead with the library's own factory.
                    LOGGER.error("Set SSL Factory Failed!" + e.getMessage());
                }
            }
        }
        else
        {
            email.setSSL(false);
        }
        // 邮件发送
        try
        {
            // Failures here are logged with the system properties, which resets the proxy, and are
            // then classified by processEmailException.
            email.send();
        }
        catch (EmailException e)
        {
            this.writeExceptionLog(remoteNotifyServer, props, e);
            
            // 获取异常码
            errorCode = this.processEmailException(e);
            return errorCode;
        }
        
        // 掩藏收件人邮件地址
        to = AnonymousContentUtil.getAnonymousMailContent(to);

        // Clears the proxy settings after success, so a later send without a proxy, or other code
        // reading system properties, does not inherit them.
        props.setProperty("proxySet", "false");
        props.setProperty("socksProxyHost", "");
        props.setProperty("socksProxyPort", "");
        StringBuilder builder = new StringBuilder();
        builder.append("Sending the email to the following server success, mail server is: ");
        builder.append(remoteNotifyServer.getServer());
        builder.append(", port is:");
        builder.append(remoteNotifyServer.getPort());
        builder.append(",proxy server is:");
        builder.append(remoteNotifyServer.getProxyServer());
        builder.append(",proxy port is:");
        builder.append(remoteNotifyServer.getProxyPort());
        builder.append(",email to ");
        builder.append(to);
        // The logged recipient is the masked form assigned above, while server, port and proxy are
        // logged as configured.
        LOGGER.info(builder.toString());
        return errorCode;
    }

    /**
     * 设置附件
     * 
     * @param attachments
     * @param email
     * @throws UnsupportedEncodingException
     * @throws EmailException
     */
    private void setAttachments(String[] attachments, MultiPartEmail email)
            throws UnsupportedEncodingException, EmailException
    {
        // A null or empty array, and null or empty entries, are skipped without error.
        if (null != attachments)
        {
            if (attachments.length > 0)
            {
                for (String fileName : attachments)
                {
                    if (null != fileName && !"".equals(fileName))
                    {
                    	//带有路径的，取文件名称
                    	EmailAttachment attachment = new EmailAttachment();
                        String name = fileName;
                        // The display name is the part after the last forward slash; the last
                        // backslash is used only when there is none, so dir/a\b.txt becomes
                        // a\b.txt.
                        int index = name.lastIndexOf("/");
                        if (index >= 0)
                        {
                        	name = name.substring(index + 1);
                        } else {
                        	index = name.lastIndexOf("\\");
                        	if (index >= 0)
                        	{
                        		name = name.substring(index + 1);
                        	}
                        }
                        // 设置附件文件名称编码(防止中文乱码出现)
                        attachment.setName(MimeUtility.encodeText(name,
                                EMAIL_CHARSET, "B"));
                        // 设置路径
                        attachment.setPath(fileName);
                        // 描述
                        attachment.setDisposition(EmailAttachment.ATTACHMENT);
                        // The attachment reads the full path given, not the trimmed name, and the
                        // name is B-encoded in GB2312 so non-ASCII file names survive.
                        email.attach(attachment);
                    }
                }
            }
        }
    }

    /**
     * 邮件发送异常处理
     * 
     * @param e
     * @return
     */
    private int processEmailException(EmailException e)
    {
        
        // -1 is returned when no rule matches or when inspecting the cause throws; for example, an
        // EmailException with no cause makes getCause().getMessage() throw a NullPointerException,
        // which is caught below and yields -1.
        int errorCode = -1;
        try
        {
            // Authentication failure is tested by type; the remaining checks match substrings of
            // the cause message in order, so the first phrase found decides the code.
            if ((e.getCause()) instanceof AuthenticationFailedException)
            {
                errorCode = 12;
            }
            else if (e.getCause().getMessage().indexOf("Read timed out") >= 0)
            {
                errorCode = 6;
            }
            else if (e.getCause().getMessage().indexOf(
                    "Can't connect to SOCKS proxy") >= 0)
            {
                errorCode = 8;
            }
            else if (e.getCause().getMessage().indexOf("Connection reset") >= 0
                    || e.getCause().getMessage().indexOf("Connection refused") >= 0
                    || e.getCause().getMessage().indexOf("Connection timed out") >= 0
                    || e.getCause().getMessage().indexOf("Unknown SMTP host") >= 0
                    || e.getCause().getMessage().indexOf("Could not connect to SMTP host") >= 0)
            {
                // 连接邮件服务器失败。
                errorCode = 5;
            }
            else if (e.getCause().getMessage().indexOf("Invalid Addresses") >= 0)
            {
                // 邮件地址不合法。
                errorCode = 7;
            }
        }
        catch (RuntimeException ex)
        {
            // Logs the original EmailException message, not the message of the exception raised
            // while inspecting it.
            LOGGER.error("process email exception!" + e.getMessage());
        }
        catch (Exception ex)
        {
            LOGGER.error("process email exception!" + e.getMessage());
        }
        return errorCode;
    }

    /**
     * 设置邮件认证与权限
     * @param remoteNotifyServer
     * @param email
     */
    private void setEmailAuth(RemoteNotifyServer remoteNotifyServer,
            MultiPartEmail email)
    {
        // The stored password is decrypted before use, and a null decryption result becomes an
        // empty password string.
        if (remoteNotifyServer.isIsValidateEnable())
        {
        	StringBuffer pvalue = DataProtectServiceConst.sdpDecryptLocalBuffer(remoteNotifyServer.getPassword());
            email.setAuthentication(remoteNotifyServer.getUserName(), pvalue == null ? "" : pvalue.toString());
        }
    }

    /**
     * 记录异常日志
     * @param remoteNotifyServer
     * @param props
     * @param t
     */
    private void writeExceptionLog(RemoteNotifyServer remoteNotifyServer,
            Properties props, Throwable t)
    {
        // Resetting the JVM-wide proxy properties here undoes the proxy set in sendSingleEmail
        // when a send fails or throws.
        if (null != props)
        {
            props.setProperty("proxySet", "false");
            props.setProperty("socksProxyHost", "");
            props.setProperty("socksProxyPort", "");
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Sending the email to the following server failed, mail server is: ");
        builder.append(remoteNotifyServer.getServer());
        builder.append(", port is:");
        builder.append(remoteNotifyServer.getPort());
        builder.append(",proxy server is:");
        builder.append(remoteNotifyServer.getProxyServer());
        builder.append(",proxy port is:");
        builder.append(remoteNotifyServer.getProxyPort());
        // The exception message is appended straight after the proxy port with no separator.
        LOGGER.error(builder.toString() + t.getMessage());
    }
    
    /**
     * 记录异常日志
     * @param remoteNotifyServer
     * @param t
     */
    private void writeExceptionLog(RemoteNotifyServer remoteNotifyServer,
            Throwable t)
    {
        // Used for failures that happen before the proxy properties are set, so it leaves system
        // properties untouched.
        StringBuilder builder = new StringBuilder();
        builder.append("Sending the email to the following server failed, mail server is: ");
        builder.append(remoteNotifyServer.getServer());
        builder.append(", port is:");
        builder.append(remoteNotifyServer.getPort());
        builder.append(",proxy server is:");
        builder.append(remoteNotifyServer.getProxyServer());
        builder.append(",proxy port is:");
        builder.append(remoteNotifyServer.getProxyPort());
        LOGGER.error(builder.toString());
        LOGGER.error(t.getMessage());
    }
    
    /**
     * 添加邮件地址
     * 
     * @param cList
     * @param to
     * @throws AddressException
     */
    private void addEmail(List<InternetAddress> cList, String to)
            throws AddressException
    {
        // The InternetAddress constructor parses the string and throws AddressException when it
        // cannot, which sendSingleEmail maps to code 3.
        InternetAddress internetAddress = new InternetAddress(to);
        cList.add(internetAddress);
    }

    /**
     * 获取 notifyTrapSender字段的值
     * 
     * @return notifyTrapSender字段的值
     */
    public NotifyTrapSender getNotifyTrapSender()
    {
        return notifyTrapSender;
    }

    /**
     * 设置 notifyTrapSender字段的值
     * 
     * @param notifyTrapSender
     *            设置notifyTrapSender字段的值
     */
    public void setNotifyTrapSender(NotifyTrapSender notifyTrapSender)
    {
        this.notifyTrapSender = notifyTrapSender;
    }

    /**
     * 功能描述:获取messagecenter字段的值
     * @return messagecenter字段的值
     */
    public IMessageCenter getMessagecenter()
    {
        return messagecenter;
    }

    /**
     * 功能描述:设置messagecenter字段的值
     * @param messagecenter 设置messagecenter字段的值
     */
    public void setMessagecenter(IMessageCenter messagecenter)
    {
        this.messagecenter = messagecenter;
    }

    /**
     * 功能描述:获取sysLogService字段的值
     * @return sysLogService字段的值
     */
    public ISysOptLog getSysLogService()
    {
        return sysLogService;
    }

    /**
     * 功能描述:设置sysLogService字段的值
     * @param sysLogService 设置sysLogService字段的值
     */
    public void setSysLogService(ISysOptLog sysLogService)
    {
        this.sysLogService = sysLogService;
    }

    /**
     * 功能描述:获取remoteNotifyServerService字段的值
     * @return remoteNotifyServerService字段的值
     */
    public IRemoteNotifyServerService getRemoteNotifyServerService()
    {
        return remoteNotifyServerService;
    }

    /**
     * 功能描述:设置remoteNotifyServerService字段的值
     * @param remoteNotifyServerService 设置remoteNotifyServerService字段的值
     */
    public void setRemoteNotifyServerService(
            IRemoteNotifyServerService remoteNotifyServerService)
    {
        this.remoteNotifyServerService = remoteNotifyServerService;
    }

    /** 线程运行标志 true：运行 false：停止 */
    private static boolean threadRun;
    
    /**
     * <判断线程是否在运行>
     */
    public static boolean isThreadRun()
    {
        return threadRun;
    }
    
    /**
     * <处理threadRun线程运行标志>
     * @param onethreadRun
     */
    public static void setThreadRunPC(boolean onethreadRun)
    {
        // Writes the class-wide flag that every instance's run loop reads; setThreadRun delegates
        // here.
        threadRun = onethreadRun;
    }
    
    /**
     * <处理threadRun线程运行标志>
     * @param threadRun
     */
    public void setThreadRun(boolean threadRun)
    {
        setThreadRunPC(threadRun);
    }

    /**
     * <初始化证书文件流文件>
     */
    public SSLContext getSSLContext()
    {
        // Builds a TLSv1.2 context from a JKS trust store whose path and encrypted password come
        // from the cacerts properties. No key managers are passed, so no client key material is
        // configured, only trust for server certificates.
        LOGGER.info("SysLogClient-enter getSSLContext!");
        InputStream tis = null;
        SSLContext context = null;
        // SSL认证服证书的属性。
        Properties prop = CertFileUtil.getInstance()
                .loadCacertsProperties();
        try
        {
            String truststorePath = prop.getProperty(FILE_PATH);
            // A missing file raises FileNotFoundException, which is logged below and leaves the
            // context null.
            tis = new FileInputStream(truststorePath);
            KeyStore ts = KeyStore.getInstance("JKS");
            // The password property is decrypted before it is handed to the keystore as a char
            // array.
            final StringBuffer pkey = DataProtectServiceConst.sdpDecryptInitDataBuffer(prop.getProperty(FILE_PKEY));
            ts.load(tis, pkey.toString().toCharArray());
            LOGGER.debug("SysLogClient-will run TrustManagerFactory");
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance("SunX509");
            LOGGER.debug("SysLogClient-tmf getInstance success");
            tmf.init(ts);
            final TrustManager[] tm = tmf.getTrustManagers();
            context = SSLContext.getInstance("TLSv1.2");
            // The context is seeded from the platform's strong SecureRandom source.
            context.init(null, tm, SecureRandom.getInstanceStrong());

        }
        catch (KeyManagementException e)
        {
            // Each checked failure below is only logged, and context stays null, which
            // sendSingleEmail treats as no custom socket factory.
            LOGGER.error("SysLogClient-getSSLContext error."+e.getMessage());
        }
        catch (final FileNotFoundException e1)
        {
            LOGGER.error("SysLogClient-getSSLContext error.");
        }
        catch (final KeyStoreException e1)
        {
            LOGGER.error("SysLogClient-getSSLContext error."+e1.getMessage());
        }
        catch (final NoSuchAlgorithmException e1)
        {
            LOGGER.error("SysLogClient-getSSLContext error."+e1.getMessage());
        }
        catch (final CertificateException e1)
        {
            LOGGER.error("SysLogClient-getSSLContext error."+e1.getMessage());
        }
        catch (final IOException e1)
        {
            LOGGER.error("SysLogClient-getSSLContext error.");
        }
        finally
        {
            // The trust store stream is closed on every path, including after a load failure.
            closeStream(tis);
        }
        // Returns null whenever any step above failed.
        return context;
    }
    
    /**
     * <关闭输入流>
     * @param is
     */
    private static void closeStream(InputStream is)
    {
        // A close failure is logged and swallowed so it never replaces the context being returned.
        if (null != is)
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                // 异常：关闭证书文件流异常
                LOGGER.error("SysLogClient-closeStream");
            }
        }
    }

    /**
     * 功能描述:获取notifySetService字段的值
     * @return notifySetService字段的值
     */
    public INotifySetService getNotifySetService()
    {
        return notifySetService;
    }

    /**
     * 功能描述:设置notifySetService字段的值
     * @param notifySetService 设置notifySetService字段的值
     */
    public void setNotifySetService(INotifySetService notifySetService)
    {
        this.notifySetService = notifySetService;
    }

    /**
     * 功能描述:获取i18nMgr字段的值
     * @return i18nMgr字段的值
     */
    public I18nMrg getI18nMgr()
    {
        return i18nMgr;
    }

    /**
     * 功能描述:设置i18nMgr字段的值
     * @param i18nMgr 设置i18nMgr字段的值
     */
    public void setI18nMgr(I18nMrg i18nMgr)
    {
        this.i18nMgr = i18nMgr;
    }
}
