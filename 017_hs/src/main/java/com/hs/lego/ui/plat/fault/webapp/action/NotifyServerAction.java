/*
 * Backs the settings pages for notification: a mail server (with optional SMTP authentication and
 * a proxy), an SMS gateway configuration held in uniPo, and a RESTful cloud and black-hole server
 * configuration held in restfulConfigForm. Form data arrives through the setters into the instance
 * fields. The validate and check methods vet those fields. The set and save methods persist them
 * through services looked up from ServiceContext (restfulService is injected). The test methods
 * call the same services and turn their numeric result codes into localized responses via
 * responseResult. Most actions end by writing an operation log for the session's "currentUser". A
 * password left empty generally means the stored password is kept.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.atic.notify.restful.model.RestfulConfigForm;
import com.hs.atic.notify.restful.service.RestfulService;
import com.hs.atic.sdk.res.service.ICertManagementParentService;
import com.hs.atic.util.AnonymousContentUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.notify.service.RemoteNotifyServerServiceImpl;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;
import com.hs.lego.core.sp.unicom.sdk.service.IUnicomSmsService;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.model.SmsServer;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;
import com.hs.lego.nem.fault.sdk.service.ISmsServerService;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.torvirio.util.HttpsConnection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Notify Server
 * 
 */
public class NotifyServerAction extends BaseAction {
    /**
     * 联通短信网关密码超长时的错误码
     */
    public static final int ERRORCODE = 570505;
    private static final long serialVersionUID = -3486866361439172707L;

    /**
     * 用户名最大长度
     */
    private static final int NAME_MAX_LENGTH = 64;
    private static final int NAME_MAX_LENGTH_2 = 255;

    /**
     * Name of Remote notify server.
     */
    private RemoteNotifyServer remoteNotifyServerPO = new RemoteNotifyServer();

    /**
     * Name of smsServer.
     */
    private SmsServer smsServerPO = new SmsServer();

    /**
     * 传输模式列表
     */
    private List<LangPair> transModeList;

    /**
     * 传输模式
     */
    private String transMode;

    /**
     * 标志 是否需要联通短信通知方式
     */
    private boolean unicom = false;

    /**
     * 联通短信通知方式配置
     */
    private UnicomSpConfig uniPo = new UnicomSpConfig();

    /**
     * restfulConfigForm
     */
    private RestfulConfigForm restfulConfigForm = new RestfulConfigForm();

    /**
     * Injected through setRestfulService and never looked up here, so it stays null until set.
     * showRestfulServer, saveRestfulConfig and testRestfulCloudServer call it directly.
     */
    private RestfulService restfulService;

    /**
     * certList
     */
    private ArrayList<LangPair> certList;

    /**
     * Outcome of testRestfulBlackServer for the page: "success", "failedcommon" (no black-hole
     * certificate alias) or "certfailed". That method itself always returns "success", so callers
     * must read this field through getResult.
     */
    private String result;

    /**
     * Set only when testRestfulBlackServer fails, to "attackurl" or "releaseurl", naming which of
     * the two requests failed.
     */
    private String url;

    /**
     * Get Remote notify server.
     * 
     * @return String
     */
    public String getServer() {
        // The "INIT" path masks the sender, test mail address and test phone before display, so
        // the page never shows them in full.
        getServerInfo("INIT");
        return "success";
    }

    /**
     * 提供给控制层API方法GET
     * 
     * @return String
     */
    public String getEditServerInfo() {
        // The "EDIT" path loads the same data but skips anonymization, so the edit form receives
        // the stored values unmasked.
        getServerInfo("EDIT");
        return "success";
    }

    /**
     * Replaces remoteNotifyServerPO with the stored record, fills in proxy defaults, builds the
     * transfer-mode drop-down and its current label, then loads the SMS gateway settings.
     * operation only decides whether values are masked, and it is compared ignoring case.
     */
    private void getServerInfo(String operation) {
        IRemoteNotifyServerService remoteNotifyServerService =
            (IRemoteNotifyServerService) ServiceContext.getInstance().getService("remoteNotifyServerService",
                RemoteNotifyServerServiceImpl.class);

        // Any mail server values bound from the request before this call are discarded here; the
        // rest of the method works on the stored record.
        remoteNotifyServerPO = remoteNotifyServerService.getRemoteNotifyServer();
        
        // A null proxy server is normalised to the empty string so the page and
        // validateServerProxy see "" rather than null.
        if (null == remoteNotifyServerPO.getProxyServer() || "".equals(remoteNotifyServerPO.getProxyServer())) {
            remoteNotifyServerPO.setProxyServer("");
        }
        
        // When no proxy port is stored, the form is pre-filled with 1080.
        if (null == remoteNotifyServerPO.getProxyPort() || "".equals(remoteNotifyServerPO.getProxyPort())) {
            remoteNotifyServerPO.setProxyPort("1080");
        }
        
        if (StringUtils.equalsIgnoreCase(operation, "INIT")) {
            doAnonymization();
        }
        
        transModeList = new ArrayList<LangPair>();
        LangPair lp1 = new LangPair(String.valueOf(0), getText("lego.lab.ldap.transmode.0"));
        LangPair lp2 = new LangPair(String.valueOf(1), getText("lego.lab.ldap.transmode.1"));
        // The entry with value "1" is added before the one with value "0", so the drop-down lists
        // mode 1 first.
        transModeList.add(lp2);
        transModeList.add(lp1);

        // The label key is built from the stored mode. For example, mode 0 looks up
        // "lego.lab.ldap.transmode.0", the same text as the list entry whose value is "0".
        transMode = getText("lego.lab.ldap.transmode." + remoteNotifyServerPO.getTransMode());

        initSmsUnicomServerPara(operation);
    }

    /**
     * Replaces the sender and test mail addresses in place with their AnonymousContentUtil mail
     * masks. Only getServerInfo with "INIT" calls it, so the masked values are what the view
     * receives.
     */
    private void doAnonymization() {
        String emailFrom = remoteNotifyServerPO.getEmailFrom();
        emailFrom = AnonymousContentUtil.getAnonymousMailContent(emailFrom);
        remoteNotifyServerPO.setEmailFrom(emailFrom);
        
        String testEmail = remoteNotifyServerPO.getTestEmail();
        testEmail = AnonymousContentUtil.getAnonymousMailContent(testEmail);
        remoteNotifyServerPO.setTestEmail(testEmail);
    }
    
    /**
     * 加密邮件服务器密码，未输入密码时沿用已保存的密码
     * 
     * @param remoteNotifyServerService
     */
    public void testEmailService(IRemoteNotifyServerService remoteNotifyServerService) {
        // 获取是否启用认证，以及加解密
        boolean eable = remoteNotifyServerPO.isIsValidateEnable();

        // A password counts as entered only when it is non-null and not blank after trimming. A
        // password of only spaces is treated like no password and is not encrypted.
        StringBuffer sb = null;
        if (null != remoteNotifyServerPO.getPassword()
                && !remoteNotifyServerPO.getPassword().trim().equals("")) {
            sb = new StringBuffer(remoteNotifyServerPO.getPassword());
        }

        // 邮件服务器密码加密
        if (null != sb) {
            // The entered password is replaced by its sdpEncryptLocal result, so
            // remoteNotifyServerPO holds the protected form from here on.
            remoteNotifyServerPO.setPassword(DataProtectServiceConst.sdpEncryptLocal(sb));
        }

        // With authentication enabled and no password entered, the stored password is copied in.
        // The record is read at that moment, so the copy is whatever the service returns (not
        // re-encrypted here). With authentication disabled, an empty password is left as given.
        if (eable && null == sb) {
            // 获取当前的邮件服务器
            RemoteNotifyServer temp = remoteNotifyServerService.getRemoteNotifyServer();
            remoteNotifyServerPO.setPassword(temp.getPassword());
        }
    }

    /**
     * 初始化联通短信通知方式配置
     * 
     * @param operation
     */
    private void initSmsUnicomServerPara(String operation) {
        IUnicomSmsService smsService = null;
        try {
            // Lookup failure is expected when the SMS gateway bean is not deployed; the exception
            // is swallowed rather than propagated to the page.
            smsService = ServiceContext.getInstance().getService("unicomSmsService",
                IUnicomSmsService.class);
        } catch (Exception e) {
            // 如果找不到联通短信通知方式的bean，不加载数据
            unicom = true;
            // unicom is set to true, and uniPo keeps whatever value it already had, because the
            // method returns before loading.
            return;
        }
        if (smsService != null) {
            uniPo = smsService.getUnicomSpConfig();
            
            // The single operation is wrapped in an array only to fit equalsAnyIgnoreCase. The
            // effect is the same as a case-insensitive comparison with "INIT", so only the display
            // path masks the test phone.
            if (StringUtils.equalsAnyIgnoreCase("INIT", new CharSequence[] {operation})) {
                String testPhone = uniPo.getTestPhone();
                testPhone = AnonymousContentUtil.getAnonymousContent(testPhone);
                uniPo.setTestPhone(testPhone);
            }
        }
    }
    
    /**
     * 联通短信通知方式配置
     */
    public void setSmsUnicomServer() {
        // 成功时true失败时false
        boolean isModifySuccess = false;
        ISysOptLog sysOpLog =
            (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
        SysOptLog oOptLog = new SysOptLog();

        // 校验password长度
        String pwd = uniPo.getLoginPassword();

        // The 16-character limit is checked on the value as submitted, before any stored password
        // is substituted. A 17-character password aborts with ERRORCODE before anything is saved
        // or logged.
        if (!"".equals(pwd) && null != pwd && pwd.length() > 16) {
            throw new LegoCheckedException(ERRORCODE);
        }

        IUnicomSmsService smsService = ServiceContext.getInstance().getService("unicomSmsService",
            IUnicomSmsService.class);

        // An empty or null password means "keep the current one": the stored password is copied in
        // so that modifyUnicomSpConfig does not overwrite it with nothing.
        if (StringUtils.isEmpty(uniPo.getLoginPassword())) {
            UnicomSpConfig oldUniPo = smsService.getUnicomSpConfig();
            uniPo.setLoginPassword(oldUniPo.getLoginPassword());
        }

        // 保存配置
        isModifySuccess = smsService.modifyUnicomSpConfig(uniPo);

        // Both branches below build the same level-3 system log entry for this user and gateway
        // address. They differ only in result (0 or 1) and in the success detail, which only the
        // success branch sets.
        String unicomIp = uniPo.getUnicomIp();
        if (!isModifySuccess) {
            User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
            oOptLog.setDate(new Date());
            oOptLog.setTarget(unicomIp);
            oOptLog.setLevel(3);
            oOptLog.setOperator(currentUser.getUserName());
            oOptLog.setModule("lego.dic.module.system");
            oOptLog.setOperation("lego.lab.com.smsserverset");
            oOptLog.setTerminalIp(currentUser.getIpAdr());
            oOptLog.setResult(0);
            sysOpLog.writeOptLog(oOptLog);
        } else {
            // 写系统日志
            User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
            oOptLog.setDate(new Date());
            oOptLog.setTarget(unicomIp);
            oOptLog.setLevel(3);
            oOptLog.setOperator(currentUser.getUserName());
            oOptLog.setModule("lego.dic.module.system");
            oOptLog.setOperation("lego.lab.com.smsserverset");
            oOptLog.setTerminalIp(currentUser.getIpAdr());
            oOptLog.setDetail("lego.lab.com.modifiedsuccess");
            // 操作结果:1成功 0 失败
            oOptLog.setResult(1);
            sysOpLog.writeOptLog(oOptLog);
        }
    }

    /**
     * test Send Sms
     * 
     * @param unicomConfig
     * @return 结果码，找不到短信服务时为-1
     */
    public int testSendSms(UnicomSpConfig unicomConfig) {
        ISmsServerService smsServerService = ServiceContext.getInstance().getService(
            "smsServerService", ISmsServerService.class);
        // -1 is this method's own code for "no SMS service bean"; processTestResult1 maps it to
        // the send-error message.
        if (null == smsServerService) {
            return -1;
        }
        return smsServerService.testSendSms(unicomConfig);
    }

    /**
     * test Sms Server TEST
     */
    public void testConSmsUnicomServer() {
        IUnicomSmsService smsService = ServiceContext.getInstance().getService("unicomSmsService",
            IUnicomSmsService.class);
        // As in setSmsUnicomServer, an empty password is replaced by the stored one so a test can
        // run without retyping it. The filled-in value stays in uniPo afterwards.
        if (StringUtils.isEmpty(uniPo.getLoginPassword())) {
            UnicomSpConfig oldUniPo = smsService.getUnicomSpConfig();
            uniPo.setLoginPassword(oldUniPo.getLoginPassword());
        }
        // The returned code is looked up in three helpers in turn below; each handles one band of
        // codes and reports whether it recognised the value.
        int returnFlag = testSendSms(uniPo);

        ISysOptLog sysOpLog =
            (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
        SysOptLog oOptLog = new SysOptLog();

        // 当前登陆用户
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");

        oOptLog.setDate(new Date());
        oOptLog.setTarget(uniPo.getUnicomIp());
        oOptLog.setLevel(3);
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.log.func.send.testsms");
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        oOptLog.setTargetLocal(true);

        // Codes -1, 0, 101, 102, 103 and 1000 are handled here. Anything else returns false and
        // falls through to the next helper.
        boolean result = processTestResult1(returnFlag, oOptLog);

        // Worked case: for code 7, processTestResult1 returns false, processTestResult2 matches
        // case 7 and returns true, so processTestResult3 is skipped.
        if (!result) {
            result = processTestResult2(returnFlag, oOptLog);
        }

        // processTestResult3 handles codes 21 to 33 and sends the generic "error.100" message for
        // every other code, so any value reaching it produces a response. Its return value is not
        // used.
        if (!result) {
            processTestResult3(returnFlag, oOptLog);
        }
        
        // Exactly one response and one detail/result pair are set by the chain before this log is
        // written, whichever helper matched.
        sysOpLog.writeOptLog(oOptLog);
    }

    /**
     * Each matched case sends a localized message as the response and records the same key as log
     * detail, with result 0. The only exception is 0, which sends the literal "success" and
     * records result 1 with no detail.
     */
    private boolean processTestResult1(int returnFlag, SysOptLog oOptLog) {
        boolean tag = true;
        switch (returnFlag) {
            case -1:
                responseResult(getText("lego.ver.fault.unicom.senderror"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.unicom.senderror");
                break;
            case 0:
                // 正常的无错成功返回
                responseResult("success");
                // 操作结果:1成功 0 失败
                oOptLog.setResult(1);
                break;
            case 101:
                // 连接CMPP服务器失败
                responseResult(getText("lego.ver.fault.unicom.connectfail"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.unicom.connectfail");
                break;
            case 102:
                // 认证失败
                responseResult(getText("lego.ver.fault.unicom.bindspfail"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.unicom.bindspfail");
                break;
            case 103:
                // 发送短信失败
                responseResult(getText("lego.ver.fault.unicom.sendsmsfail"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.unicom.sendsmsfail");
                break;
            case 1000:
                // 发送短信超时
                responseResult(getText("lego.ver.fault.sms.sendtimeout"));
                oOptLog.setDetail("lego.ver.fault.sms.sendtimeout");
                oOptLog.setResult(0);
                break;
            // Unrecognised codes leave the response and log untouched so the caller can try the
            // next helper.
            default:
                tag = false;
                break;
        }
        return tag;
    }

    /**
     * Covers gateway codes 1 to 11. Every match is a failure, logged with result 0 and a detail
     * key ending in the code itself, for example "lego.ver.fault.unicom.error.5" for 5.
     */
    private boolean processTestResult2(int returnFlag, SysOptLog oOptLog) {
        boolean tag = true;
        switch (returnFlag) {
            case 1:
                // 1.参数错误
                responseResult(getText("lego.ver.fault.unicom.error.1"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.1");
                oOptLog.setResult(0);
                break;
            case 2:
                // 2.客户端名称错误
                responseResult(getText("lego.ver.fault.unicom.error.2"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.2");
                oOptLog.setResult(0);
                break;
            case 3:
                // 3.协议版本号错误
                responseResult(getText("lego.ver.fault.unicom.error.3"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.3");
                oOptLog.setResult(0);
                break;
            case 4:
                // 4.用户名密码错误
                responseResult(getText("lego.ver.fault.unicom.error.4"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.4");
                oOptLog.setResult(0);
                break;
            case 5:
                // 5.IP地址错误
                responseResult(getText("lego.ver.fault.unicom.error.5"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.5");
                oOptLog.setResult(0);
                break;
            case 6:
                // 6.已超时
                responseResult(getText("lego.ver.fault.unicom.error.6"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.6");
                oOptLog.setResult(0);
                break;
            case 7:
                // 7.服务暂停请稍后重试
                responseResult(getText("lego.ver.fault.unicom.error.7"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.7");
                oOptLog.setResult(0);
                break;
            case 8:
                // 8.号码不正确
                responseResult(getText("lego.ver.fault.unicom.error.8"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.8");
                oOptLog.setResult(0);
                break;
            case 9:
                // 9.不是内网ip
                responseResult(getText("lego.ver.fault.unicom.error.9"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.9");
                oOptLog.setResult(0);
                break;
            case 10:
                // 10.大于基本长度不能超过160
                responseResult(getText("lego.ver.fault.unicom.error.10"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.10");
                oOptLog.setResult(0);
                break;
            case 11:
                // 11.虚拟流量不足
                responseResult(getText("lego.ver.fault.unicom.error.11"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.11");
                oOptLog.setResult(0);
                break;
            default:
                tag = false;
                break;
        }
        return tag;
    }

    /**
     * Covers gateway codes 21 to 33, plus a catch-all. Unlike the other two helpers, it never
     * returns false, because its default branch also responds.
     */
    private boolean processTestResult3(int returnFlag, SysOptLog oOptLog) {
        boolean tag = true;
        switch (returnFlag) {
            case 21:
                // 21.账户接入数超上限
                responseResult(getText("lego.ver.fault.unicom.error.21"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.21");
                oOptLog.setResult(0);
                break;
            case 22:
                // 22.业务类型超长
                responseResult(getText("lego.ver.fault.unicom.error.22"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.22");
                oOptLog.setResult(0);
                break;
            case 23:
                // 23.计费号码超长
                responseResult(getText("lego.ver.fault.unicom.error.23"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.23");
                oOptLog.setResult(0);
                break;
            case 24:
                // 24.短信Id为空
                responseResult(getText("lego.ver.fault.unicom.error.24"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.24");
                oOptLog.setResult(0);
                break;
            case 25:
                // 25.短信ID长度超过要求
                responseResult(getText("lego.ver.fault.unicom.error.25"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.25");
                oOptLog.setResult(0);
                break;
            case 26:
                // 26.接入号码Gsid不符合规范
                responseResult(getText("lego.ver.fault.unicom.error.26"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.26");
                oOptLog.setResult(0);
                break;
            case 27:
                // 27.业务代码错误
                responseResult(getText("lego.ver.fault.unicom.error.27"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.27");
                oOptLog.setResult(0);
                break;
            case 28:
                // 28.IP 白名单超限
                responseResult(getText("lego.ver.fault.unicom.error.28"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.28");
                oOptLog.setResult(0);
                break;
            case 29:
                // 29.IP 地址格式错误
                responseResult(getText("lego.ver.fault.unicom.error.29"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.29");
                oOptLog.setResult(0);
                break;
            case 30:
                // 30.用户鉴权失败
                responseResult(getText("lego.ver.fault.unicom.error.30"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.30");
                oOptLog.setResult(0);
                break;
            case 31:
                // 31.用户名密码错误
                responseResult(getText("lego.ver.fault.unicom.error.31"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.31");
                oOptLog.setResult(0);
                break;
            case 32:
                // 32.用户登陆接入失败
                responseResult(getText("lego.ver.fault.unicom.error.32"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.32");
                oOptLog.setResult(0);
                break;
            case 33:
                // 33.已注销停用
                responseResult(getText("lego.ver.fault.unicom.error.33"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.33");
                oOptLog.setResult(0);
                break;
            default:
                // 100.其它未列出
                responseResult(getText("lego.ver.fault.unicom.error.100"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.100");
                oOptLog.setResult(0);
                break;
        }
        // Always true, because the default branch counts as handled.
        return tag;
    }

    /**
     * test Email Server TEST
     */
    public void testEmailServer() {
        // 强制类型转换
        IRemoteNotifyServerService remoteNotifyServerService =
            (IRemoteNotifyServerService) ServiceContext.getInstance().getService("remoteNotifyServerService",
                RemoteNotifyServerServiceImpl.class);

        // 获取是否启用认证，以及加解密
        testEmailService(remoteNotifyServerService);
        // 发送测试邮件
        int errorCode = remoteNotifyServerService.testSendEmail(remoteNotifyServerPO);

        // 写系统日志
        SysOptLog oOptLog = new SysOptLog();
        // The email test is logged at level 1, unlike the level-3 entries written by the save
        // actions.
        Date date = new Date();
        oOptLog.setDate(date);
        oOptLog.setTarget(remoteNotifyServerPO.getServer());
        oOptLog.setLevel(1);

        // 当前登陆用户
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        String usrName = currentUser.getUserName();
        
        oOptLog.setOperator(usrName);
        oOptLog.setModule("lego.dic.module.notify");
        oOptLog.setOperation("lego.lab.log.func.send.testemail");
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        // This preset result is applied again by the matching switch case below; every case sets
        // result explicitly, 1 only for code 0.
        if (errorCode == 0) {
            oOptLog.setResult(1);
        } else {
            oOptLog.setResult(0);
        }

        // Each known code from testSendEmail maps to its own message and detail key. Codes not
        // listed, for example 9 or 12's neighbours 10 and 11, fall to the generic send-exception
        // message.
        switch (errorCode) {
            case 0:
                responseResult("success");
                // 操作结果:1成功 0 失败
                oOptLog.setResult(1);
                break;
            case 1:
                responseResult(getText("lego.ver.fault.email.fromincorrect"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.fromincorrect");
                break;
            case 2:
                responseResult(getText("lego.ver.fault.email.contentincorrect"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.contentincorrect");
                break;
            case 3:
                responseResult(getText("lego.ver.fault.email.toinvalid"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.toinvalid");
                break;
            case 4:
                responseResult(getText("lego.ver.fault.email.tosetfail"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.tosetfail");
                break;
            case 5:
                responseResult(getText("lego.ver.fault.email.connectfail"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.connectfail");
                break;
            case 6:
                responseResult(getText("lego.ver.fault.email.sendtimeout"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.sendtimeout");
                break;
            case 7:
                responseResult(getText("lego.ver.fault.email.validadrress"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.validadrress");
                break;
            case 8:
                responseResult(getText("lego.ver.fault.email.connectproxyfail"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.connectproxyfail");
                break;
            case 12:
                responseResult(getText("lego.ver.fault.email.checkfail"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.checkfail");
                break;
            default:
                // 意外的错误
                responseResult(getText("lego.ver.fault.email.sendexception"));
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.sendexception");
                break;
        }
        ISysOptLog sysOpLog =
            (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
        sysOpLog.writeOptLog(oOptLog);
    }

    /**
     * 邮件服务器配置
     */
    public void setEmailServer() {
        // The success log entry is filled in first but written only after modifyEmailServer
        // returns. Any exception in between skips it and is logged as a failure through
        // systemOpeLog instead.
        try {
            ISysOptLog sysOpLog =
                (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
            SysOptLog oOptLog = new SysOptLog();
            

            // 当前登陆用户
            User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");

            // 写系统日志
            Date date = new Date();
            oOptLog.setDate(date);
            // The result is preset to success because this entry is written only on the path where
            // the save has already succeeded.
            oOptLog.setResult(1);
            oOptLog.setTarget("lego.lab.com.emailserver");
            oOptLog.setLevel(3);
            oOptLog.setOperator(currentUser.getUserName());
            oOptLog.setModule("lego.dic.module.system");
            oOptLog.setOperation("lego.lab.log.func.modifyemailsrv");
            oOptLog.setTerminalIp(currentUser.getIpAdr());
            oOptLog.setTargetLocal(true);
            oOptLog.setDetail("lego.dic.operationstatus.success");

            IRemoteNotifyServerService remoteNotifyServerService =
                (IRemoteNotifyServerService) ServiceContext.getInstance().getService("remoteNotifyServerService",
                    RemoteNotifyServerServiceImpl.class);

            // 获取是否启用认证，以及加解密
            boolean eable = remoteNotifyServerPO.isIsValidateEnable();

            StringBuffer sb = null;
            if (null != remoteNotifyServerPO.getPassword()
                    && !remoteNotifyServerPO.getPassword().trim().equals("")) {
                sb = new StringBuffer(remoteNotifyServerPO.getPassword());
            }

            // 邮件服务器密码加密
            if (null != sb) {
                remoteNotifyServerPO.setPassword(DataProtectServiceConst.sdpEncryptLocal(sb));
            }

            // Same password rule as testEmailService. A non-blank password is stored encrypted. A
            // blank one, with authentication on, is replaced by the stored password, so saving
            // without retyping keeps the old one.
            if (eable && null == sb) {
                // 获取当前的邮件服务器
                RemoteNotifyServer temp = remoteNotifyServerService.getRemoteNotifyServer();
                remoteNotifyServerPO.setPassword(temp.getPassword());
            }

            // The log write follows the save on purpose: if the save throws, no success entry is
            // recorded.
            remoteNotifyServerService.modifyEmailServer(remoteNotifyServerPO);
            sysOpLog.writeOptLog(oOptLog);
        } catch (LegoCheckedException ex) {
            systemOpeLog("lego.lab.log.func.modifyemailsrv", "lego.dic.module.system", true, null,
                "lego.dic.operationstatus.failure", "lego.lab.com.emailserver", 3,
                false, ex);
            // LegoCheckedException is caught before the broader handlers and rethrown unchanged,
            // so its error code reaches the caller unwrapped.
            throw ex;
        } catch (RuntimeException ex) {
            systemOpeLog("lego.lab.log.func.modifyemailsrv", "lego.dic.module.system", true, null,
                "lego.dic.operationstatus.failure", "lego.lab.com.emailserver", 3,
                false, ex);

            // Other runtime failures are logged as a failure and wrapped in LegoUncheckedException
            // for the caller.
            throw new LegoUncheckedException(ex);
        } catch (Exception ex) {
            systemOpeLog("lego.lab.log.func.modifyemailsrv", "lego.dic.module.system", true, null,
                "lego.dic.operationstatus.failure", "lego.lab.com.emailserver", 3,
                false, ex);
            throw new LegoUncheckedException(ex);
        }
    }

    /**
     * 重置联通短信网关插件
     */
    public void resetUnicomServer() {
        IUnicomSmsService smsService = ServiceContext.getInstance().getService("unicomSmsService",
            IUnicomSmsService.class);

        if (null == uniPo.getLoginPassword()) {
            UnicomSpConfig oldUniPo = smsService.getUnicomSpConfig();
            uniPo.setLoginPassword(oldUniPo.getLoginPassword());
        }

        // Every field listed in clearUnicomForm, including the password, is blanked before saving.
        // The saved configuration therefore has empty addresses, credentials and test phone.
        clearUnicomForm(uniPo);

        smsService.modifyUnicomSpConfig(uniPo);
        // Unlike setSmsUnicomServer, the reset is logged through getOperateLog().normal and does
        // not depend on modifyUnicomSpConfig's boolean result.
        getOperateLog().normal("lego.lab.com.smsserverset", "lego.dic.module.system");
    }

    /**
     * 清空联通短信插件配置
     * 
     * @param form
     */
    private void clearUnicomForm(UnicomSpConfig form) {
        // Sets each gateway field to "" rather than null, so later empty checks such as
        // checkLocalIp and checkUnicomIp treat them as not set.
        form.setLocalIp("");
        form.setNodeId("");
        form.setUnicomIp("");
        form.setUnicomPort("");
        form.setLoginName("");
        form.setLoginPassword("");
        form.setServiceType("");
        form.setChargeNumber("");
        form.setCorpId("");
        form.setSpNumber("");
        form.setTestPhone("");
    }

    /**
     * validate Username And Password
     * 
     * @return boolean
     */
    public boolean validateServerAuth() {
        // The mail port is required. A blank port fails here, before any authentication check.
        String port = remoteNotifyServerPO.getPort();
        if (null == port || "".equals(port.trim())) {
            return false;
        }

        // Integer.parseInt is applied without a try block, so a non-numeric port such as "25a"
        // throws NumberFormatException out of this method. Only values 1 to 65535 pass.
        if (1 > Integer.parseInt(port) || 65535 < Integer.parseInt(port)) {
            return false;
        }

        // 是否使用SMTP验证，以及加解密 0：不使用 1：使用
        boolean eable = remoteNotifyServerPO.isIsValidateEnable();
        if (eable) {
            // 验证用户名
            String user = remoteNotifyServerPO.getUserName();

            // The user name is required only when authentication is enabled. It must be non-blank
            // and at most NAME_MAX_LENGTH (64) characters, measured before normalization.
            if (null == user || "".equals(user.trim()) || NAME_MAX_LENGTH < user.length()) {
                return false;
            }
            // The user name may contain only word characters and the listed symbols. find() with
            // both ^ and $ anchors tests the whole string, like matches().
            Pattern pattern = Pattern.compile("^[\\w-.@]*$");
            // NFKC normalization folds compatibility forms before matching; for example,
            // full-width letters become their ASCII equivalents and can then pass the pattern.
            user = Normalizer.normalize(user, Normalizer.Form.NFKC);
            Matcher matcher = pattern.matcher(user);
            if (!matcher.find()) {
                return false;
            }

            // 验证密码
            String pwd = remoteNotifyServerPO.getPassword();

            // 获取当前的邮件服务器
            IRemoteNotifyServerService remoteNotifyServerService =
                (IRemoteNotifyServerService) ServiceContext.getInstance().getService("remoteNotifyServerService",
                    RemoteNotifyServerServiceImpl.class);
            // The stored record decides whether a password is mandatory: with no stored password,
            // one must be supplied now.
            RemoteNotifyServer temp = remoteNotifyServerService.getRemoteNotifyServer();

            // 如果数据库中的密码为空，则对传入的密码进行验证
            if (null == temp.getPassword()) {
                // Without a stored password, the new one must be non-blank, at most 64 characters,
                // and drawn from the allowed set. Inside the brackets '|' is a literal character,
                // so it is also accepted.
                if (null == pwd || "".equals(pwd.trim()) || NAME_MAX_LENGTH < pwd.length()) {
                    return false;
                }
                pattern = Pattern.compile("^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+$");
                pwd = Normalizer.normalize(pwd, Normalizer.Form.NFKC);
                matcher = pattern.matcher(pwd);
                if (!matcher.find()) {
                    return false;
                }
            } else {
                // 不修改密码直接保存 (no password given: the page's empty field, or none)
                if (null == pwd || pwd.isEmpty()) {
                    // With a stored password, an empty submission passes, because the save paths
                    // then reuse the stored value.
                    return true;
                } else if ("".equals(pwd.trim()) || NAME_MAX_LENGTH < pwd.length()) {
                    // A submission of only spaces is rejected even though a stored password
                    // exists; only a truly empty or null value means "keep the current one".
                    return false;
                }

                pattern = Pattern.compile("^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+$");
                pwd = Normalizer.normalize(pwd, Normalizer.Form.NFKC);
                matcher = pattern.matcher(pwd);
                if (!matcher.find()) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * validate proxy
     * 
     * @return boolean
     */
    public boolean validateServerProxy() {
        // a proxy address given (not the empty one of a mail server without a proxy) is an address
        if (StringUtils.isNotEmpty(remoteNotifyServerPO.getProxyServer())
                && !IPUtil.isIpv4(remoteNotifyServerPO.getProxyServer()) 
                && !IPUtil.isIpv6(remoteNotifyServerPO.getProxyServer())) {
            return false;
        }

        // 是否使用代理服务器
        boolean eable = remoteNotifyServerPO.isIsProxyEnable();
        
        // The IPv4 or IPv6 test above applies whenever a proxy address is present, even with the
        // proxy disabled. The stricter checks below run only when the proxy is enabled.
        if (eable) {
            // 验证代理服务器地址
            String ip = remoteNotifyServerPO.getProxyServer();

            if (null == ip || "".equals(ip.trim()) || ip.length() > 15) {
                return false;
            }
            Pattern pattern =
                    Pattern
                            .compile("^(22[0-3]|2[0-1]\\d|1[0-1|3-9]\\d|12[0-6|8-9]|[1-9]\\d|[1-9])\\."
                                    + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
                                    + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
                                    + "(25[0-5]|2[0-4]\\d|1\\d{2}|[0-9]\\d|[0-9])$");
            ip = Normalizer.normalize(ip, Normalizer.Form.NFKC);
            Matcher matcher = pattern.matcher(ip);

            if (!matcher.find()) {
                return false;
            }

            // 验证端口号
            String port = remoteNotifyServerPO.getProxyPort();

            // The proxy port must be present and within 1 to 65535. As with the mail port, a
            // non-numeric value throws NumberFormatException from parseInt.
            if (null == port || "".equals(port.trim())) {
                return false;
            } else if (1 > Integer.parseInt(port) || 65535 < Integer.parseInt(port)) {
                return false;
            }


        }
        return true;
    }

    /**
     * 校验用户密码
     */
    public boolean validatePassword() {
        // Validates the RESTful password. A null form or an empty password passes, which lets the
        // stored password be kept.
        if (null != restfulConfigForm) {
            String password = restfulConfigForm.getPassword();
            // Empty is allowed here, while the remaining rules apply to any non-empty value.
            if (null == password || password.isEmpty()) {
                return true;
            }
            if (password.length() > NAME_MAX_LENGTH) {
                return false;
            }
            if (password.contains(" ")) {
                return false;
            }
            // All characters must come from the allowed set, and spaces were already rejected
            // above. '|' inside the brackets is literal, so it is accepted as well.
            Pattern pattern = Pattern.compile("^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]*$");
            Matcher matcher = pattern.matcher(password);
            boolean isIlegal = matcher.find();
            if (!isIlegal) {
                return false;
            }

            // 验证密码包括英文字母(A-Z 或 a-z)、数字(0-9)和特殊字符
            pattern = Pattern.compile("[a-zA-Z]+");
            matcher = pattern.matcher(password);
            boolean enFlag = matcher.find();
            pattern = Pattern.compile("[0-9]+");
            matcher = pattern.matcher(password);
            boolean numFlag = matcher.find();
            pattern = Pattern.compile("[=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+");
            matcher = pattern.matcher(password);
            boolean strFlag = matcher.find();

            // At least one letter, one digit and one listed symbol are required. For example,
            // "abc123" fails (no symbol) and "abc123!" passes.
            if (!enFlag || !numFlag || !strFlag) {
                return false;
            }
        }

        return true;
    }

    /**
     * 校验本地IP地址
     * 
     * @return
     */
    public boolean checkLocalIp() {
        // An empty or null local IP is accepted as "not set"; otherwise IPUtil must recognise it
        // as IPv6 or IPv4.
        if (!"".equals(uniPo.getLocalIp()) && null != uniPo.getLocalIp()) {
            return (IPUtil.isIpv6(uniPo.getLocalIp()) || IPUtil.isIpv4(uniPo.getLocalIp()));
        }

        return true;
    }

    /**
     * 校验短息网关地址
     * 
     * @return
     */
    public boolean checkUnicomIp() {
        // Same rule as checkLocalIp, applied to the gateway address.
        if (!"".equals(uniPo.getUnicomIp()) && null != uniPo.getUnicomIp()) {
            return (IPUtil.isIpv6(uniPo.getUnicomIp()) || IPUtil.isIpv4(uniPo.getUnicomIp()));
        }

        return true;
    }
    
    /**
     * 查询RESTful云服务器配置信息
     * @return
     */
    public String showRestfulServer() {
        // The certificate list is filled before the config is loaded, so the drop-down is
        // populated even when no RESTful config exists yet.
        initCertList();
        List<RestfulConfigForm> list = restfulService.getRestfulConfig();
        // No stored configuration: the page gets a fresh empty form rather than null.
        if (list.isEmpty()){
            restfulConfigForm = new RestfulConfigForm();
            return "success";
        }
        // Only the first stored configuration is shown; any further entries are ignored here and
        // in testRestfulCloudServer.
        restfulConfigForm = list.get(0);
        int type = restfulConfigForm.getType();
        // Only type 1 gets a display string; other types leave typeString as loaded.
        if (1 == type) {
            String typeString = getText("atic.server.restful.type.blackhole");
            restfulConfigForm.setTypeString(typeString);
        }
        return "success";
    }

    /**
     * Rebuilds certList from the certificate service on each call, so it reflects the certificates
     * present at page load.
     */
    private void initCertList() {
        ICertManagementParentService certManagementService = ServiceContext
                .getInstance().getService("certManagementService", ICertManagementParentService.class);
        certList = new ArrayList<LangPair>();
        certList.addAll(certManagementService.queryAllCertName());
    }
    
    public void saveRestfulConfig() {
        // A missing form is only logged as a warning; nothing is saved and no operation log entry
        // is written.
        if (null == restfulConfigForm) {
            log.warn("restfulConfigForm is null");
            return;
        }
        ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
        SysOptLog oOptLog = new SysOptLog();
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        Date date = new Date();
        // The session user and date are read before the try block, so the failure handlers below
        // do not depend on them.
        try {
            // The log line that follows records identifiers, type and names only, not the
            // password.
            restfulService.saveRestfulConfig(restfulConfigForm);
            log.info("save restful config success. id: " + restfulConfigForm.getId() 
                    + ",type:" + restfulConfigForm.getType() 
                    + ",typeString:" + restfulConfigForm.getTypeString() 
                    + ",domainName:" + restfulConfigForm.getDomainName() 
                    + ",projectName:" + restfulConfigForm.getProjectName());
            // The success entry is written only after saveRestfulConfig returns; a thrown
            // exception leads to the failure handlers instead.
            oOptLog.setDate(date);
            oOptLog.setResult(1);
            oOptLog.setTarget("atic.server.restful.type.blackhole");
            oOptLog.setLevel(3);
            oOptLog.setOperator(currentUser.getUserName());
            oOptLog.setModule("atic.server.restful");
            oOptLog.setOperation("lego.lab.com.restfulserverset");
            oOptLog.setTerminalIp(currentUser.getIpAdr());
            oOptLog.setTargetLocal(true);
            oOptLog.setDetail("lego.lab.com.modifiedsuccess");
            sysOpLog.writeOptLog(oOptLog);
        } catch (LegoCheckedException ex) {
            // Each handler logs a failure through systemOpeLog with a null detail. A
            // LegoCheckedException is rethrown unchanged; anything else is wrapped in
            // LegoUncheckedException.
            log.error("saveRestfulConfig error");
            systemOpeLog("lego.lab.com.restfulserverset", "atic.server.restful", true, null, null, "atic.server.restful.type.blackhole", 3, false, ex);
            throw ex;
        } catch (RuntimeException ex) {
            log.error("saveRestfulConfig error");
            systemOpeLog("lego.lab.com.restfulserverset", "atic.server.restful", true, null, null, "atic.server.restful.type.blackhole", 3, false, ex);
            throw new LegoUncheckedException(ex);
        } catch (Exception ex) {
            log.error("saveRestfulConfig error");
            systemOpeLog("lego.lab.com.restfulserverset", "atic.server.restful", true, null, null, "atic.server.restful.type.blackhole", 3, false, ex);
            throw new LegoUncheckedException(ex);
        }
    }
    
    
    
    /**   
     * 测试RESTful云服务连接
     */  
    public void testRestfulCloudServer() {
        // The page receives a map whose "resultCode" is either the service's 2xx code or 400 for
        // any failure handled here.
        Map<String, Object> resultMap = new HashMap<String, Object>();
        List<RestfulConfigForm> list = restfulService.getRestfulConfig();
        // temp is the first stored configuration, or null when none exists. It is read only when
        // the password needs to be replaced below.
        RestfulConfigForm temp = list.size() > 0 ? list.get(0) : null;
        // 密码为掩码时沿用已保存的密码
        if ("********".equals(restfulConfigForm.getPassword())){
            // A masked password cannot be tested without a stored one to substitute, so the
            // request is answered with 400 and nothing is logged.
            if (list.size() == 0) {
                resultMap.put("resultCode", 400);
                responseResult(resultMap);
                return;
            }
            // The eight-asterisk mask is what the page shows for a saved password; the stored
            // value is substituted so the test uses real credentials.
            restfulConfigForm.setPassword(temp.getPassword());
        }
        // 初始化日志信息
        String operation = "atic.server.restful.login.server";
        String detail = "atic.Certificate.Management.black.restfule.test.success";
        long resultCode = 0L;
        // Only the RESTful test call is guarded; the log writes in the handlers run after it has
        // failed.
        try {
            resultCode = restfulService.testRestfulCloudServer(restfulConfigForm);
        } catch (LegoCheckedException e) {
            log.error("testRestfulCloudServer LegoCheckedException error. " + e.getMessage());
            operation = "atic.server.restful.login.server";
            // The detail key embeds the error code, for example "lego.err.123" for code 123. The
            // exception is then rethrown instead of answered with 400.
            detail = "lego.err." + e.getErrorCode();
            saveLog(false, operation, detail, restfulConfigForm.getCloudCertAlias());
            throw e;
        } catch (RuntimeException e) {
            log.error("testRestfulCloudServer RuntimeException error. " + e.getMessage());
            // Runtime failures become a logged failure and a 400 response rather than an
            // exception.
            detail = "atic.server.restful.login.test.error";
            saveLog(false, operation, detail, restfulConfigForm.getCloudCertAlias());
            resultMap.put("resultCode", 400);
            responseResult(resultMap);
            return;
        }
        
        // Any 2xx code counts as success and is returned as is. For example, 204 is sent back as
        // 204, while 401 or 500 are logged as failures and reported as 400.
        if (resultCode >= 200L && resultCode < 300L) {
            saveLog(true, operation, detail, restfulConfigForm.getCloudCertAlias());
            resultMap.put("resultCode", resultCode);
            responseResult(resultMap);
            return;
        } else {
            log.error("testRestfulCloudServer test restful cloud server fail error. resultCode = " + resultCode);
            detail = "atic.server.restful.login.test.error";
            saveLog(false, operation, detail, restfulConfigForm.getCloudCertAlias());
            resultMap.put("resultCode", 400);
            responseResult(resultMap);
            return;
        }
    }
    
    /**
     * Writes one level-3 log entry for the RESTful module with the given certificate alias as
     * target and result 1 or 0 from isSuccess. Unlike saveRestfulConfig's entry, the target is
     * marked non-local.
     */
    private void saveLog(boolean isSuccess, String operation, String detail, String cerAlias) {
        ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
        SysOptLog oOptLog = new SysOptLog();
        // 获取操作用户信息
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        // 封装日志信息
        oOptLog.setDate(new Date());
        oOptLog.setTarget(cerAlias);
        oOptLog.setModule("atic.server.restful");
        oOptLog.setOperation(operation);
        oOptLog.setDetail(detail);
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        oOptLog.setTargetLocal(false);
        oOptLog.setLevel(3);
        if (isSuccess) {
            oOptLog.setResult(1);
        } else {
            oOptLog.setResult(0);
        }
        sysOpLog.writeOptLog(oOptLog);
    }
    
    /**
     * 测试统一黑洞器服务连接
     */
    public String testRestfulBlackServer() {

        // Without a black-hole certificate alias, neither request is attempted and nothing is
        // logged.
        if (null == restfulConfigForm.getBlackCertAlias()) {
            result = "failedcommon";
            return "success";
        }
        
        // 初始化日志信息
        String operation = "atic.server.restful.blackhole.server";
        String detail = "atic.Certificate.Management.black.restfule.test.success";

        //测试攻击地址
        try {
            // The attack URL is tried first. If it fails, the release URL is not tried, and result
            // and url identify this stage.
            HttpsConnection.getInstance().doHttpsRequest(restfulConfigForm.getAttackUrl(),
                    restfulConfigForm.getBlackCertAlias());
        }catch (LegoCheckedException e) {
            //测试失败修改结果
            result = "certfailed";
            // Only LegoCheckedException from doHttpsRequest is caught; any other exception leaves
            // this method unhandled.
            url = "attackurl";
            operation = "atic.server.restful.blackhole.server";
            detail = "atic.Certificate.Management.black.restfule.test.attackurl.failed";
            saveLog(false, operation, detail, restfulConfigForm.getBlackCertAlias());
            return "success";
        }
        
        //测试释放地址
        try {
            // Reached only after the attack URL request succeeded, so a failure here means the
            // first request worked and the second did not.
            HttpsConnection.getInstance().doHttpsRequest(restfulConfigForm.getReleaseUrl(),
                     restfulConfigForm.getBlackCertAlias());
        } catch (LegoCheckedException e) {
            //测试失败修改结果
            result = "certfailed";
            url = "releaseurl";
            // This failure is logged under a different operation key from the attack-URL failure.
            operation = "atic.server.restful.config.attack";
            detail = "atic.Certificate.Management.black.restfule.test.releaseurl.failed";
            saveLog(false, operation, detail, restfulConfigForm.getBlackCertAlias());
            return "success";
        }
        
        // Both requests succeeded: the success log uses the operation and detail set at the top,
        // and result becomes "success".
        saveLog(true, operation, detail, restfulConfigForm.getBlackCertAlias());
        result = "success";
        return "success";
    }
    
    /**
     * 校验密码和用户名
     */
    public boolean validateNameAndPwd(RestfulConfigForm form) {
        String paramUserName = form.getUserName();
        // This pattern is a plain string passed to String.matches, which must match the whole
        // value. Inside the brackets, characters such as $, *, ^ and '|' are literal, and '&' is
        // allowed here, unlike the other password patterns.
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{|&]+$";
        // The user name is optional: null or empty passes. Otherwise it must be at most 64
        // characters and fully match the pattern.
        if (null != paramUserName && !paramUserName.isEmpty()) {
            if (paramUserName.length() > 64) {
                return false;
            } else {
                if (!paramUserName.matches(regex)) {
                    return false;
                }
            }
        }
        String pwd = form.getPassword();
        // The password is checked only when AticUtil.isNullForVpn returns false for it; it is then
        // limited to 64 characters and the same pattern.
        if (!AticUtil.isNullForVpn(pwd)) {//如果密码非空，则校验密码
            if (pwd.length() > 64 || !pwd.matches(regex)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 校验密码
     */
    public boolean validatePwd(String password) {
        // Content rules are delegated to AticUtil.validatePwd; this method adds only the
        // 64-character limit and skips both when isNullForVpn returns true.
        if (!AticUtil.isNullForVpn(password)) {
            if (password.length() > 64 || !AticUtil.validatePwd(password)) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 校验联通短信网关密码
     */
    public boolean validateUnipoPwd(String password) {
        // null passes, but an empty string fails. The 16-character limit matches the one enforced
        // again in setSmsUnicomServer.
        if (null != password) {
            // The remaining rules mirror validatePassword: no spaces, only allowed characters, and
            // at least one letter, one digit and one symbol. For example, "ab12" fails and "ab12@"
            // passes.
            if (password.isEmpty() || password.length() > 16) {
                return false;
            }
            if (password.contains(" ")) {
                return false;
            }
            Pattern pattern = Pattern.compile("^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]*$");
            Matcher matcher = pattern.matcher(password);
            boolean isIlegal = matcher.find();
            if (!isIlegal) {
                return false;
            }

            // 验证密码包括英文字母(A-Z 或 a-z)、数字(0-9)和特殊字符
            pattern = Pattern.compile("[a-zA-Z]+");
            matcher = pattern.matcher(password);
            boolean enFlag = matcher.find();
            pattern = Pattern.compile("[0-9]+");
            matcher = pattern.matcher(password);
            boolean numFlag = matcher.find();
            pattern = Pattern.compile("[=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+");
            matcher = pattern.matcher(password);
            boolean strFlag = matcher.find();

            if (!enFlag || !numFlag || !strFlag) {
                return false;
            }
        }

        return true;
    }
    
    /**
     * 校验域名和项目名
     */
    public boolean validateDomainAndProject(RestfulConfigForm form) {
        // Both names are optional. Each non-empty value must be at most 255 characters and fully
        // match the same character set, which here excludes '&'.
        String domainName = form.getDomainName();
        if (null != domainName && !domainName.isEmpty()) {
            if (domainName.length() > 255) {
                return false;
            } else {
                String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
                if (!domainName.matches(regex)) {
                    return false;
                }
            }
        }
        String projectName = form.getProjectName();
        if (null != projectName && !projectName.isEmpty()) {
            if (projectName.length() > 255) {
                return false;
            } else {
                String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
                if (!projectName.matches(regex)) {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Unlike checkUnicomIp, the gateway port is required. A blank port fails, and values outside 1
     * to 65535 fail.
     */
    public boolean validateUnicomPort() {
        String port = uniPo.getUnicomPort();

        // A non-numeric port throws NumberFormatException from parseInt instead of returning
        // false.
        if (null == port || "".equals(port.trim())) {
            return false;
        } else if (1 > Integer.parseInt(port) || 65535 < Integer.parseInt(port)) {
            return false;
        }

        return true;
    }
    
    /**
     * 校验黑洞服务器证书别名
     */
    public boolean validateBlackCertAlias(RestfulConfigForm form) {
        // A null-like alias, as judged by AticUtil.isNull, is accepted; any other value must pass
        // validateCertName.
        String blackCert = form.getBlackCertAlias();
        if (!AticUtil.isNull(blackCert)) {
            if (!validateCertName(blackCert)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 校验云服务器证书别名
     */
    public boolean validateCloudCertAlias(RestfulConfigForm form) {
        // Same rule as validateBlackCertAlias, applied to the cloud server certificate alias.
        String cloudCert = form.getCloudCertAlias();
        if (!AticUtil.isNull(cloudCert)) {
            if (!validateCertName(cloudCert)) {
                return false;
            }
        }
        return true;
    }
    
    public boolean validateCertName(String certName) {
        // The lookaheads forbid a leading underscore or digit, so a name must start with a letter
        // and contain only letters, digits and underscores. For example, "cert_1" passes and
        // "1cert" and "_a" fail.
        Pattern pattern = Pattern.compile("^(?!_)(?![0-9])[a-zA-Z_0-9]+$");
        Matcher matcher = pattern.matcher(certName);
        if (!matcher.matches()) {
            return false;
        } else if (certName.length() > 0 && certName.length() <= 128) {
            return true;
        }

        return false;
    }
    
    /**
     * 校验端口号
     * @return
     */
    public boolean validatePort() {
        // Accepts if either port is valid, with the SMS gateway port checked first. For example,
        // gateway port "70000" with mail port "25" returns true, and gateway port null with mail
        // port "0" returns false.
        try {
            // A gateway port in range returns true at once, without looking at the mail port. One
            // out of range falls through to the mail port check.
            if (null != uniPo.getUnicomPort()) {
                int port = Integer.parseInt(uniPo.getUnicomPort());
                if (port >= 1 && port <= 65535) {
                    return true;
                }
            }

            // Reached only when the gateway port is null or out of range; a null mail port then
            // fails.
            if (null == remoteNotifyServerPO.getPort()){
                return false;
            }
            int port = Integer.parseInt(remoteNotifyServerPO.getPort());
            if (port < 1 || port > 65535) {
                return false;
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Getter method for remoteNotifyServerPO property.
     * 
     * @return the remoteNotifyServerPO
     */
    public RemoteNotifyServer getRemoteNotifyServerPO() {
        return remoteNotifyServerPO;
    }

    /**
     * Setter method for remoteNotifyServerPO property.
     * 
     * @param remoteNotifyServerPO the remoteNotifyServerPO to set
     */
    public void setRemoteNotifyServerPO(RemoteNotifyServer remoteNotifyServerPO) {
        this.remoteNotifyServerPO = remoteNotifyServerPO;
    }

    /**
     * Getter method for transModeList property.
     * 
     * @return the transModeList
     */
    public List<LangPair> getTransModeList() {
        return transModeList;
    }

    /**
     * Getter method for transMode property.
     * 
     * @return the transMode
     */
    public String getTransMode() {
        return transMode;
    }


    /**
     * Getter method for unicom property.
     * 
     * @return the unicom
     */
    public boolean isUnicom() {
        return unicom;
    }

    /**
     * Setter method for unicom property.
     * 
     * @param unicom the unicom to set
     */
    public void setUnicom(boolean unicom) {
        this.unicom = unicom;
    }

    /**
     * Getter method for uniPo property.
     * 
     * @return the uniPo
     */
    public UnicomSpConfig getUniPo() {
        return uniPo;
    }

    /**
     * Setter method for uniPo property.
     * 
     * @param uniPo the uniPo to set
     */
    public void setUniPo(UnicomSpConfig uniPo) {
        this.uniPo = uniPo;
    }

    /**
     * Getter method for smsServerPO property.
     * 
     * @return the smsServerPO
     */
    public SmsServer getSmsServerPO() {
        return smsServerPO;
    }

    /**
     * Setter method for smsServerPO property.
     * 
     * @param smsServerPO the smsServerPO to set
     */
    public void setSmsServerPO(SmsServer smsServerPO) {
        this.smsServerPO = smsServerPO;
    }

    /**
     * Getter method for restfulConfigForm property.
     * @return the restfulConfigForm
     */
    public RestfulConfigForm getRestfulConfigForm() {
        return restfulConfigForm;
    }

    /**
     * Setter method for restfulConfigForm property.
     * @param restfulConfigForm the restfulConfigForm to set
     */
    public void setRestfulConfigForm(RestfulConfigForm restfulConfigForm) {
        this.restfulConfigForm = restfulConfigForm;
    }

    /**
     * Getter method for restfulService property.
     * @return the restfulService
     */
    public RestfulService getRestfulService() {
        return restfulService;
    }

    /**
     * Setter method for restfulService property.
     * @param restfulService the restfulService to set
     */
    public void setRestfulService(RestfulService restfulService) {
        this.restfulService = restfulService;
    }

    public ArrayList<LangPair> getCertList() {
        return certList;
    }

    public void setCertList(ArrayList<LangPair> certList) {
        this.certList = certList;
    }

    /**
     * @return result
     */
    public String getResult() {
        return result;
    }

    /**
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Both hooks delegate to the default mechanism, so serialization writes and reads the
     * non-static, non-transient fields exactly as without them.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

}
