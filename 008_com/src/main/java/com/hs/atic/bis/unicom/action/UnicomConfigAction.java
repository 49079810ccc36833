/*
 * Action for viewing, saving and testing the protection configuration, with form data bound into
 * unicomConfigInfoForm. queryUnicomConfig loads the stored configuration and every certificate for
 * selection. saveUnicomConfig checks the form, then copies the stored open flag and pkid over the
 * submitted ones before saving. testUnicomConfig sends an HTTPS request to four configured
 * addresses in turn using the chosen certificate alias, and stops at the first failure. Save and
 * test outcomes are written as operation log entries through insertSysOptLog. result and url tell
 * the page what happened.
 */
package com.hs.atic.bis.unicom.action;

import com.hs.atic.bis.unicom.service.impl.UnicomConfigServiceImpl;
import com.hs.atic.cert.model.CertManagementForm;
import com.hs.atic.cert.service.ICertManagementService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfoForm;
import com.torvirio.util.HttpsConnection;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

/**
 * 联通防护配置
 */
@Service
public class UnicomConfigAction extends BaseAction {

    private static final long serialVersionUID = 8341915845454429519L;

    /**
     * Equals Integer.MAX_VALUE, so saveUnicomConfig accepts a submitted pkid only up to the int
     * range; 2147483648 is rejected and 2147483647 passes.
     */
    private static final long LONG_MAX = 2147483647L;

    private UnicomConfigInfoForm unicomConfigInfoForm;

    @Autowired
    @Qualifier("unicomConfigService")
    private UnicomConfigServiceImpl unicomConfigService;

    @Autowired
    @Qualifier("certManagementService")
    private ICertManagementService certManagementService;

    private List<CertManagementForm> allCertList;

    /**
     * Outcome for the page: "success", "failed" from save checks, "failedcommon" from test checks,
     * or "certfailed" when a test request fails.
     */
    private String result;

    /**
     * Set only on a failed test, to the message key naming the address whose request failed.
     */
    private String url;

    /**
     * 查询联通防护配置
     * @return 执行结果
     */
    public String queryUnicomConfig() {
        this.unicomConfigInfoForm = this.unicomConfigService.queryUnicomConfig();
        // Certificates come from a service looked up by name here, not from the injected field of
        // the same name.
        ICertManagementService certManagementService = ServiceContext.getInstance().getService("certManagementService",
                ICertManagementService.class);
        this.allCertList = certManagementService.queryAllCerts();
        return "success";
    }

    /**
     * 保存联通防护配置
     */
    public String saveUnicomConfig() {
        // 为空，保存信息失败
        if (null == this.unicomConfigInfoForm) {
            this.saveFailedLog();
            this.result = "failed";
            return "error";
        }
        // 超出最大限制
        if (0L == this.unicomConfigInfoForm.getPkid() || this.unicomConfigInfoForm.getPkid() > LONG_MAX) {
            this.saveFailedLog();
            this.result = "failed";
            return "error";
        }
        // Only null is rejected; an empty alias passes this check.
        if (null == this.unicomConfigInfoForm.getCertAlias()) {
            this.saveFailedLog();
            this.result = "failed";
            return "error";
        }
        try {
            // 初始化原有联通配置信息
            UnicomConfigInfoForm form = this.unicomConfigService.queryUnicomConfig();
            this.unicomConfigInfoForm.setOpen(form.isOpen());
            this.unicomConfigInfoForm.setPkid(form.getPkid());
            this.unicomConfigService.saveUnicomConfig(this.unicomConfigInfoForm);
            this.insertSysOptLog("atic.public.button.confirm", "atic.bis.unicom", "atic.Certificate.Management.unicom.soc.config", true,
                    true, SysoplogLevel.info, "atic.Certificate.Management.unicom.soc.config.save.success", new String[] {});
            this.result = "success";
            return "success";
        } catch (DataAccessException e) {
            saveFailedLog();
            throw e;
        } catch (RuntimeException e) {
            saveFailedLog();
            throw e;
        } catch (Exception e) {
            saveFailedLog();
            throw e;
        }

    }

    /**
     * Failure entry at normal level with result 0, shared by every rejected or failed save.
     */
    private void saveFailedLog() {
        this.insertSysOptLog("atic.public.button.confirm", "atic.bis.unicom", "atic.Certificate.Management.unicom.soc.config", true,
                false, SysoplogLevel.normal, "atic.Certificate.Management.unicom.soc.config.save.failed", new String[] {});
    }

    /**
     * 获取内容
     * @return 配置信息。
     */
    public UnicomConfigInfoForm getUnicomConfigInfoForm() {
        return this.unicomConfigInfoForm;
    }

    /**
     * 设置内容
     * @param unicomConfigInfoForm the unicomConfigInfoForm to set
     */
    public void setUnicomConfigInfoForm(UnicomConfigInfoForm unicomConfigInfoForm) {
        this.unicomConfigInfoForm = unicomConfigInfoForm;
    }

    /**
     * 校验证书别名
     * @param certAlias 证书别名
     * @return 校验结果。
     */
    public boolean validateCertAlias(String certAlias) {
        // A null alias counts as valid. Otherwise it must contain only letters, digits and
        // underscores, must not start with a digit or an underscore, and must be at most 128
        // characters. For example "cert_1" passes, while "1cert", "_a" and a 129-letter alias
        // fail. The regex already requires at least one character.
        if (null == certAlias) {
            return true;
        }
        Pattern pattern = Pattern.compile("^(?!_)(?![0-9])[a-zA-Z_0-9]+$");
        Matcher matcher = pattern.matcher(certAlias);
        if (!matcher.matches()) {
            return false;
        }
        if (certAlias.length() > 0 && certAlias.length() <= 128) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 测试联通防护配置
     */
    public String testUnicomConfig() {
        // 为空，测试失败
        if (null == this.unicomConfigInfoForm) {
            // Without a form or an alias, no request is sent and the page gets "failedcommon".
            this.insertSysOptLog("atic.Certificate.Management.unicom.soc.config.unicom.test", "atic.bis.unicom",
                    "atic.Certificate.Management.unicom.soc.config", true, false, SysoplogLevel.normal,
                    "atic.Certificate.Management.unicom.soc.config.unicom.test.failed", new String[] {});
            this.result = "failedcommon";
            return "error";
        }
        // 证书别名
        if (null == this.unicomConfigInfoForm.getCertAlias()) {
            this.insertSysOptLog("atic.Certificate.Management.unicom.soc.config.unicom.test", "atic.bis.unicom",
                    "atic.Certificate.Management.unicom.soc.config", true, false, SysoplogLevel.normal,
                    "atic.Certificate.Management.unicom.soc.config.unicom.test.failed", new String[] {});
            this.result = "failedcommon";
            return "error";
        }
        try {
            // The addresses are tried in a fixed order: cleanlog, cleanAlarm, cleanTaskStartUri,
            // then cleanTaskStopUri. On the first LegoCheckedException, the method logs that
            // address's key as the target, sets result to "certfailed" and url to that key, and
            // returns "success" rather than "error". Exceptions of other types propagate.
            HttpsConnection.getInstance().doHttpsRequest(this.unicomConfigInfoForm.getCleanlog(), this.unicomConfigInfoForm.getCertAlias());
        } catch (LegoCheckedException e) {
            this.insertSysOptLog("atic.Certificate.Management.unicom.soc.config.unicom.test", "atic.bis.unicom",
                     "atic.Certificate.Management.unicom.soc.config.cleanlog", true, false, SysoplogLevel.normal,
                    "atic.Certificate.Management.unicom.soc.config.unicom.test.failed", new String[] {});
            this.result = "certfailed";
            this.url = "atic.Certificate.Management.unicom.soc.config.cleanlog";
            return "success";
        }

        try {
            HttpsConnection.getInstance().doHttpsRequest(this.unicomConfigInfoForm.getCleanAlarm(), this.unicomConfigInfoForm.getCertAlias());
        } catch (LegoCheckedException e) {
            this.insertSysOptLog("atic.Certificate.Management.unicom.soc.config.unicom.test", "atic.bis.unicom",
                    "atic.Certificate.Management.unicom.soc.config.cleanAlarm", true, false, SysoplogLevel.normal,
                    "atic.Certificate.Management.unicom.soc.config.unicom.test.failed", new String[] {});
            this.result = "certfailed";
            this.url = "atic.Certificate.Management.unicom.soc.config.cleanAlarm";
            return "success";
        }
        try {
            HttpsConnection.getInstance().doHttpsRequest(this.unicomConfigInfoForm.getCleanTaskStartUri(), this.unicomConfigInfoForm.getCertAlias());
        } catch (LegoCheckedException e) {
            this.insertSysOptLog("atic.Certificate.Management.unicom.soc.config.unicom.test", "atic.bis.unicom",
                    "atic.Certificate.Management.unicom.soc.config.cleanTaskStartUri", true, false, SysoplogLevel.normal,
                    "atic.Certificate.Management.unicom.soc.config.unicom.test.failed", new String[] {});
            this.result = "certfailed";
            this.url = "atic.Certificate.Management.unicom.soc.config.cleanTaskStartUri";
            return "success";
        }
        try {
            HttpsConnection.getInstance().doHttpsRequest(this.unicomConfigInfoForm.getCleanTaskStopUri(), this.unicomConfigInfoForm.getCertAlias());
        } catch (LegoCheckedException e) {
            this.insertSysOptLog("atic.Certificate.Management.unicom.soc.config.unicom.test", "atic.bis.unicom",
                    "atic.Certificate.Management.unicom.soc.config.cleanTaskStopUri", true, false, SysoplogLevel.normal,
                    "atic.Certificate.Management.unicom.soc.config.unicom.test.failed", new String[] {});
            this.result = "certfailed";
            this.url = "atic.Certificate.Management.unicom.soc.config.cleanTaskStopUri";
            return "success";
        }
        // Reached only when all four requests completed without a LegoCheckedException.
        this.insertSysOptLog("atic.Certificate.Management.unicom.soc.config.unicom.test", "atic.bis.unicom",
                "atic.Certificate.Management.unicom.soc.config", true, true, SysoplogLevel.info,
                "atic.Certificate.Management.unicom.soc.config.unicom.test.success", new String[] {});
        this.result = "success";

        return "success";
    }

    private void insertSysOptLog(String operation, String module, String target, boolean targetLocal, boolean isSuccess, SysoplogLevel sysoplogLevel,
            String detail, String[] detailPara) {
        // Builds one log entry stamped with the current time. The operator name and terminal IP
        // are read from the "currentUser" session attribute, so a session without that attribute
        // throws NullPointerException at getUserName. isSuccess is stored as result 1 or 0.
        ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
        SysOptLog soLog = new SysOptLog();
        User currentUser = (User) (this.fetchRequest().getSession().getAttribute("currentUser"));
        soLog.setDate(new Date());
        soLog.setTarget(target);
        soLog.setModule(module);
        soLog.setOperation(operation);
        soLog.setDetail(detail);
        soLog.setOperator(currentUser.getUserName());
        soLog.setTerminalIp(currentUser.getIpAdr());
        soLog.setTargetLocal(true);
        soLog.setLevel(sysoplogLevel.getValue());
        if (isSuccess) {
            soLog.setResult(1);
        } else {
            soLog.setResult(0);
        }
        sysOpLog.writeOptLog(soLog);

    }

    /**
     * @return the allCertList
     */
    public List<CertManagementForm> getAllCertList() {
        return this.allCertList;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return this.result;
    }

    /**
     * url命名
     * @return the url
     */
    public String getUrl() {
        return this.url;
    }

}
