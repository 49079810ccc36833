/*
 * Backs a web page that configures an external blackhole API: it loads the stored configuration
 * and certificate list for display, saves submitted settings, returns one provider's settings as a
 * quoted nested-array string, and tests connectivity. The request values (url, userName, password,
 * serviceProvider, enableStatus, alias) and configBlackholeApiForm are set through setters before
 * an action method runs, and showConfigBlackholeApi fills the lists and labels the page reads back
 * through getters. A stored password never leaves the server; the page gets PASSWORD_MASK instead.
 * When the mask comes back, the stored, already-encrypted value is reused, and any other non-null
 * password is encrypted with sdpEncryptLocal. configBlackholeService must be injected through its
 * setter before any action method is called.
 */
package com.hs.atic.bis.action;

import com.hs.atic.cert.model.CertManagementForm;
import com.hs.atic.cert.service.ICertManagementService;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Action.
 */
public class BlackHoleApiAction extends BaseAction {

    private static final long serialVersionUID = -3252467176042936430L;

    /**
     * Defend-scope codes 1 to 4. validateParams accepts only these four strings, and
     * setActionLabelAndValue maps each one to its label key.
     */
    private static final String ALL_NET = "1";

    private static final String OTHER_DOMESTIC = "2";

    private static final String OTHER_FOREIGN = "3";

    private static final String OTHER = "4";

    /**
     * Placeholder sent to the page in place of a stored password. Receiving it back means "keep
     * the stored password", both when saving and when testing.
     */
    private static final String PASSWORD_MASK = "********";

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    private ConfigBlackholeApiForm configBlackholeApiForm;

    private List<LangPair> serviceProviderList;

    private String url; // NOSONAR

    private String userName; // NOSONAR
    /**
     * Upper length limit shared by the user name and the password checks in validateNameAndPwd.
     */
    private static final int NAME_MAX_LENGTH = 64;

    private String password; // NOSONAR

    private String serviceProvider; // NOSONAR

    private String serviceProviderLabel; // NOSONAR

    private String serviceProviderValue; // NOSONAR

    /**
     * Copied into the bound form before saving or validating, so the form's own enable status is
     * always replaced by this request value.
     */
    private Integer enableStatus; // NOSONAR

    private List<LangPair> defaultPolicyList;

    private String defaultScopeLabel; // NOSONAR

    private String defaultScopeValue; // NOSONAR

    private IConfigBlackholeService configBlackholeService;

    private List<CertManagementForm> allCertList;

    private ICertManagementService certManagementService;

    /**
     * Certificate alias forwarded to the connectivity test.
     */
    private String alias; // NOSONAR

    public void setConfigBlackholeService(IConfigBlackholeService configBlackholeService) {
        this.configBlackholeService = configBlackholeService;
    }

    /**
     * 显示对接外部黑洞api配置页面
     *
     */
    public String showConfigBlackholeApi() {
        // The service may return null when nothing is stored. An empty form is then used, so that
        // the init methods below never have to handle a null form.
        configBlackholeApiForm = configBlackholeService.getBlackHoleApiConfig();
        if (null == configBlackholeApiForm) {
            configBlackholeApiForm = new ConfigBlackholeApiForm();
        }
        initServiceProviderList(configBlackholeApiForm);
        // Must run after the form is set, because initCombobox reads the configBlackholeApiForm
        // field to choose the preselected scope.
        initCombobox();

        // The certificate service is looked up here on each page load rather than injected, and it
        // feeds allCertList for the certificate selector.
        certManagementService = ServiceContext.getInstance().getService("certManagementService",
                ICertManagementService.class);
        allCertList = certManagementService.queryAllCerts();
        // Result name returned to the web framework to render the page.
        return "success";
    }

    /**
     *
     * @param configBlackholeApiForms
     */
    private void initServiceProviderList(ConfigBlackholeApiForm configBlackholeApiForms) {
        // The list offered to the page holds only the CTCC entry, even though
        // setServiceProviderLabelAndValue also knows BJCT and SHCT.
        serviceProviderList = new ArrayList<>();
        serviceProviderList.add(new LangPair(this.getText("atic.bis.blackhole.api.sp.ctcc"), "CTCC"));
        setServiceProviderLabelAndValue(configBlackholeApiForms.getServiceProvider());
    }

    private void initCombobox() {
        defaultPolicyList = new ArrayList<>();
        LangPair allnet = new LangPair(this.getText("atic.bis.cloudclean.default.policy.all"), ALL_NET);
        LangPair otherDe = new LangPair(this.getText("atic.bis.cloudclean.default.policy.other.domestic.provider"),
                OTHER_DOMESTIC);
        LangPair otherFo = new LangPair(this.getText("atic.bis.cloudclean.default.policy.other.foreign.provider"),
                OTHER_FOREIGN);
        LangPair other = new LangPair(this.getText("atic.bis.cloudclean.default.policy.other"), OTHER);
        defaultPolicyList.add(allnet);
        defaultPolicyList.add(otherDe);
        defaultPolicyList.add(otherFo);
        defaultPolicyList.add(other);

        if (null != configBlackholeApiForm) {
            // A missing scope defaults to "1" (all networks). Integer.valueOf parses the stored
            // string, so a stored "3" selects the foreign-provider label, while a non-numeric
            // string would throw NumberFormatException.
            setActionLabelAndValue(Integer.valueOf(
                    (null == configBlackholeApiForm.getDefendScope()) ? ALL_NET : configBlackholeApiForm.getDefendScope()));
        }
    }

    private void setActionLabelAndValue(Integer value) {
        // Integer unboxes for the switch. Values outside 1 to 4 fall to default and leave
        // defaultScopeLabel and defaultScopeValue as they were.
        switch (value) {
            case 1:
                setDefaultScopeLabel(this.getText("atic.bis.cloudclean.default.policy.all"));
                setDefaultScopeValue(ALL_NET);
                break;
            case 2:
                setDefaultScopeLabel(this.getText("atic.bis.cloudclean.default.policy.other.domestic.provider"));
                setDefaultScopeValue(OTHER_DOMESTIC);
                break;
            case 3:
                setDefaultScopeLabel(this.getText("atic.bis.cloudclean.default.policy.other.foreign.provider"));
                setDefaultScopeValue(OTHER_FOREIGN);
                break;
            case 4:
                setDefaultScopeLabel(this.getText("atic.bis.cloudclean.default.policy.other"));
                setDefaultScopeValue(OTHER);
                break;
            default:
                break;
        }
    }

    private void setServiceProviderLabelAndValue(String value) {
        // A null provider preselects CTCC. This is not an else branch, but null matches none of
        // the equals checks below, so the CTCC defaults stand. An unknown non-null code leaves
        // both fields unchanged.
        if (null == value) {
            setServiceProviderLabel(this.getText("atic.bis.blackhole.api.sp.ctcc"));
            setServiceProviderValue("CTCC");
        }
        if ("BJCT".equals(value)) {
            setServiceProviderLabel(this.getText("atic.bis.blackhole.api.sp.bjct"));
            setServiceProviderValue(value);
        } else if ("SHCT".equals(value)) {
            setServiceProviderLabel(this.getText("atic.bis.blackhole.api.sp.shct"));
            setServiceProviderValue(value);
        } else if ("CTCC".equals(value)) {
            setServiceProviderLabel(this.getText("atic.bis.blackhole.api.sp.ctcc"));
            setServiceProviderValue(value);
        }
    }

    /**
     * Config blackhole api.
     */
    public void configBlackholeApi() {
        ConfigBlackholeApiForm configBlackholeApiForms = getConfigBlackholeApiForm();
        configBlackholeApiForms.setEnableStatus(enableStatus);
        // The operation-log detail shows the CTCC label key only for CTCC and shows "--" for every
        // other provider.
        String isp = "--";
        if ("CTCC".equals(configBlackholeApiForms.getServiceProvider())) {
            isp = "atic.bis.blackhole.api.sp.ctcc";
        }
        String[] detailPara = {isp};
        try {
            // The mask means the user did not retype the password, so the stored (already
            // encrypted) password is copied over. If nothing is stored yet, the password becomes
            // null.
            if (PASSWORD_MASK.equals(configBlackholeApiForms.getPassword())) {
                ConfigBlackholeApiForm storedForm = configBlackholeService.getBlackHoleApiConfig();
                configBlackholeApiForms.setPassword(null == storedForm ? null : storedForm.getPassword());
            } else if (null != configBlackholeApiForms.getPassword()) {
                StringBuffer pwStringBuffer = new StringBuffer();
                pwStringBuffer.append(configBlackholeApiForms.getPassword());
                // A new plain-text password is encrypted locally before it reaches saveApi, so the
                // service only ever receives the encrypted form.
                configBlackholeApiForms.setPassword(DataProtectServiceConst.sdpEncryptLocal(pwStringBuffer));
            }
            // 保存接口配置
            configBlackholeService.saveApi(configBlackholeApiForms);
            // On success, an operation log is written and nothing is written to the response here;
            // only the failure path calls responseResult.
            systemOpeLog("atic.public.button.blackhole.api.configure", "lego.dic.module.AticBis", true,
                    detailPara, "atic.public.button.blackhole.api.configure.detail", "atic.bis.blackhole.api.sp.ctcc",
                    SysoplogLevel.normal.getValue(), true, null);
        } catch (Exception e) {
            // Every exception from encryption or saving ends here. It is logged, recorded as a
            // failed operation, and answered with the lego.err.570507 message text.
            logger.error("configBlackholeApi method error. " + e.getMessage());
            // systemOpeLog error
            systemOpeLog("atic.public.button.blackhole.api.configure", "lego.dic.module.AticBis", true,
                    detailPara, "lego.err.570507", "atic.bis.blackhole.api.sp.ctcc", SysoplogLevel.normal.getValue(),
                    false, null);
            responseResult(getText("lego.err.570507"));
        }
    }

    /**
     * Change Service Provider.
     */
    public void changeServiceProvider() {
        // For a non-empty provider, the stored settings for that provider replace the bound form,
        // and an empty scope becomes "1". For an empty string, the form bound from the request is
        // used as it is.
        if (!"".equals(serviceProvider)) {
            configBlackholeApiForm = configBlackholeService.getConfigApi(serviceProvider);
            if ("".equals(configBlackholeApiForm.getDefendScope())) {
                configBlackholeApiForm.setDefendScope(ALL_NET);
            }
        }
        // 获取配置项并组装配置串
        Integer enable = configBlackholeApiForm.getEnableStatus() == null ? 0 : configBlackholeApiForm.getEnableStatus();
        String urlStr = configBlackholeApiForm.getUrl() == null ? "" : configBlackholeApiForm.getUrl();
        String userNameStr = configBlackholeApiForm.getUserName() == null ? "" : configBlackholeApiForm.getUserName();
        // Only presence is revealed. Any non-empty stored password is sent as PASSWORD_MASK, and
        // an absent one is sent as "".
        String passWord = (configBlackholeApiForm.getPassword() == null || configBlackholeApiForm.getPassword().isEmpty())
                ? "" : PASSWORD_MASK;
        Integer timeOut = configBlackholeApiForm.getUnblockTime() == null ? 0 : configBlackholeApiForm.getUnblockTime();
        String defaultScope = configBlackholeApiForm.getDefendScope() == null ? ""
                : configBlackholeApiForm.getDefendScope();
        // Each value sits in its own single-element array in a fixed order: enable, url, user,
        // password, timeout, scope. For example, enable 1, url "api", user "admin", a stored
        // password, timeout 30 and scope "2" give
        // [['1'],['api'],['admin'],['********'],['30'],['2']]. Only the free-text values are
        // escaped, because the numbers and the mask cannot contain quotes.
        String configContent = "[['" + enable + "'],['" + escapeConfigValue(urlStr) + "'],['"
                + escapeConfigValue(userNameStr) + "'],['" + passWord + "'],['"
                + timeOut + "'],['" + escapeConfigValue(defaultScope) + "']]";
        logger.info("changeServiceProvider configApiContent");
        responseResult(configContent);
    }

    private static String escapeConfigValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '<':
                    sb.append("\\u003c");
                    break;
                case '>':
                    sb.append("\\u003e");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 测试到服务器的网络连通性.
     *
     */
    public void testBlackHoleApiConfig() {
        String isp = "--";
        try {
            StringBuffer pwd = new StringBuffer();
            // This mirrors configBlackholeApi. The mask reuses the stored encrypted password, and
            // an empty buffer is passed when no configuration is stored. Any other non-null value
            // is encrypted before the test, so the service always receives an encrypted password
            // or an empty buffer.
            if (PASSWORD_MASK.equals(password)) {
                ConfigBlackholeApiForm blackholeApiForm = configBlackholeService.getBlackHoleApiConfig();
                if (null != blackholeApiForm) {
                    pwd.append(blackholeApiForm.getPassword());
                }
            } else if (null != password) {
                pwd.append(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(password)));
            }
            // CTCC is renamed to the code "DamDDoS" that the test service takes. This overwrites
            // the serviceProvider field for the rest of the request. Other providers pass through
            // unchanged and are logged as "--".
            if ("CTCC".equals(serviceProvider)) {
                serviceProvider = "DamDDoS";
                isp = "atic.bis.blackhole.api.sp.ctcc";
            }
            Map<String, String> map = configBlackholeService.testBlackHoleApiConfig(serviceProvider, url,
                    new StringBuffer(userName), pwd, alias);
            // The service signals success with a non-null map, whatever its contents, and failure
            // with null. The page receives the plain strings "success" or "failed".
            if (null != map) { // 连接成功
                systemOpeLog("atic.bis.blackhole.api.config.test.log", "lego.dic.module.AticBis", true, null,
                        "atic.bis.blackhole.api.config.test.success", isp, SysoplogLevel.normal.getValue(),
                        true, null);
                responseResult("success");
            } else {// 连接失败
                // 记录连接失败日志systemOpeLog
                systemOpeLog("atic.bis.blackhole.api.config.test.log", "lego.dic.module.AticBis", true, null,
                        "atic.bis.blackhole.api.config.test.failed", isp, SysoplogLevel.normal.getValue(),
                        false, null);
                responseResult("failed");
            }
        } catch (LegoCheckedException e) {
            // 记录连接错误日志systemOpeLog error
            systemOpeLog("atic.bis.blackhole.api.config.test.log", "lego.dic.module.AticBis", true, null,
                    "atic.bis.blackhole.api.config.test.failed", isp, SysoplogLevel.normal.getValue(), false,
                    e);
            // Checked framework errors are logged as failures and then rethrown with the same
            // error code, so the framework reports them. Any other exception is only logged, and
            // no response body is written.
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (Exception e) {
            // 记录连接错误日志
            systemOpeLog("atic.bis.blackhole.api.config.test.log", "lego.dic.module.AticBis", true, null,
                    "atic.bis.blackhole.api.config.test.failed", isp, SysoplogLevel.normal.getValue(), false,
                    e);
            logger.error("testBlackHoleApiConfig error");
        }
    }

    /**
     * validate parameter for Config Blackhole Api.
     *
     * @param form form
     */
    private boolean validateParams(ConfigBlackholeApiForm form) {

        // enableStatus must be exactly 0 or 1. validateConfigBlackholeApiParameter copies the
        // request value into the form before this call.
        int enableStatusNum = form.getEnableStatus();
        if (!(enableStatusNum == 0 || enableStatusNum == 1)) {
            return false;
        }

        String defendScope = form.getDefendScope(); // 校验范围
        // The scope must be one of the single-character codes "1" to "4", so for example "12" or
        // "0" fails. Only then are the url, unblock time and credentials checked, and every other
        // case returns false.
        if (null != defendScope && !defendScope.isEmpty() && defendScope.matches("^(1|2|3|4)$")) {
            String paramUrl = form.getUrl(); // 校验URL
            if (null == paramUrl) {
                return false;
            }

            int unblockTime = form.getUnblockTime(); // 校验解封时间
            // The unblock time must be between 5 and 1400 inclusive. For example, 5 and 1400 pass,
            // while 4 and 1401 fail.
            if (Integer.valueOf(unblockTime) < 5 || Integer.valueOf(unblockTime) > 1400) {
                return false;
            }
            return validateNameAndPwd(form);
        }
        return false;
    }

    private boolean validateNameAndPwd(ConfigBlackholeApiForm form) {
        String paramUserName = form.getUserName(); // 校验用户名
        // The user name must be 1 to 64 characters long and drawn from letters, digits and the
        // listed symbols. Inside the character class, '|' is a literal symbol rather than
        // alternation. For example, "admin_01" passes, while "a b" fails on the space.
        if (null == paramUserName || paramUserName.isEmpty()) {
            return false;
        } else if (paramUserName.length() > NAME_MAX_LENGTH) {
            return false;
        } else {
            String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
            if (!paramUserName.matches(regex)) {
                return false;
            }
        }

        // 校验密码
        String pwd = form.getPassword();
        // When AticUtil.isNullForVpn treats the password as absent, no password check runs.
        // Otherwise it must be at most 64 characters long and accepted by AticUtil.validatePwd.
        if (!AticUtil.isNullForVpn(pwd)) {
            if (pwd.length() > NAME_MAX_LENGTH || !AticUtil.validatePwd(pwd)) {
                return false;
            }
        }

        return true;
    }

    /***
     *
     * @return configBlackholeApiForm
     */
    public ConfigBlackholeApiForm getConfigBlackholeApiForm() {
        return configBlackholeApiForm;
    }

    /***
     *
     * @param configBlackholeApiForm
     */
    public void setConfigBlackholeApiForm(ConfigBlackholeApiForm configBlackholeApiForm) {
        this.configBlackholeApiForm = configBlackholeApiForm;
    }

    /**
     *
     * @return serviceProviderList
     */
    public List<LangPair> getServiceProviderList() {
        return serviceProviderList;
    }

    /**
     *
     * @param serviceProviderList
     */
    public void setServiceProviderList(List<LangPair> serviceProviderList) {
        this.serviceProviderList = serviceProviderList;
    }

    /**
     *
     * @return serviceProviderLabel
     */
    public String getServiceProviderLabel() {
        return serviceProviderLabel;
    }

    /**
     *
     * @param serviceProviderLabel
     */
    public void setServiceProviderLabel(String serviceProviderLabel) {
        this.serviceProviderLabel = serviceProviderLabel;
    }

    /**
     *
     * @return serviceProviderValue
     */
    public String getServiceProviderValue() {
        return serviceProviderValue;
    }

    /**
     *
     * @param serviceProviderValue
     */
    public void setServiceProviderValue(String serviceProviderValue) {
        this.serviceProviderValue = serviceProviderValue;
    }

    /**
     *
     * @return enableStatus
     */
    public Integer getEnableStatus() {
        return enableStatus;
    }

    /**
     *
     * @param enableStatus
     */
    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    /**
     *
     * @return serviceProvider
     */
    public String getServiceProvider() {
        return serviceProvider;
    }

    /**
     *
     * @param serviceProvider
     */
    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /***
     *
     * @return defaultPolicyList
     */
    public List<LangPair> getDefaultPolicyList() {
        return defaultPolicyList;
    }

    /***
     *
     * @param defaultPolicyList
     */
    public void setDefaultPolicyList(List<LangPair> defaultPolicyList) {
        this.defaultPolicyList = defaultPolicyList;
    }

    /***
     *
     * @return defaultScopeLabel
     */
    public String getDefaultScopeLabel() {
        return defaultScopeLabel;
    }

    /***
     *
     * @param defaultScopeLabel
     */
    public void setDefaultScopeLabel(String defaultScopeLabel) {
        this.defaultScopeLabel = defaultScopeLabel;
    }

    /***
     *
     * @return defaultScopeValue
     */
    public String getDefaultScopeValue() {
        return defaultScopeValue;
    }

    /***
     *
     * @param defaultScopeValue
     */
    public void setDefaultScopeValue(String defaultScopeValue) {
        this.defaultScopeValue = defaultScopeValue;
    }

    /***
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /***
     *
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /***
     *
     * @return userName
     */
    public String getUserName() {
        return userName;
    }

    /***
     *
     * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /***
     *
     * @return password
     */
    public String getPassword() {
        return password;
    }

    /***
     *
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * validate parameter for Config Blackhole Api.
     *
     */
    public boolean validateConfigBlackholeApiParameter() {
        ConfigBlackholeApiForm configBlackholeApiForms = getConfigBlackholeApiForm();
        // Copies the request's enableStatus into the bound form first, because validateParams
        // reads the status from the form rather than from this field.
        configBlackholeApiForms.setEnableStatus(enableStatus);
        if (!validateParams(configBlackholeApiForms)) {
            return false;
        }

        return true;
    }

    /**
     * A valid alias is 1 to 128 characters of letters, digits and underscore, and may not start
     * with an underscore or a digit. For example, "cert_1" passes, while "_cert" and "1cert" fail
     * the regular expression.
     */
    public boolean validateCertAlias(String certAlias) {
        if (AticUtil.isNull(certAlias)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(?!_)(?![0-9])[a-zA-Z_0-9]+$");
        Matcher matcher = pattern.matcher(certAlias);
        if (!matcher.matches()) {
            return false;
        }
        if (certAlias.length() <= 0 || certAlias.length() > 128) {
            return false;
        }
        return true;
    }

    public boolean validateCertAliasListStr(String allCertAlias) {
        // Returns true only when AticUtil.isNull considers the input empty, and false for any
        // string that utility treats as having content.
        if (!AticUtil.isNull(allCertAlias)) {
            return false;
        }
        return true;
    }

    /***
     *
     * @return List<CertManagementForm>
     */
    public List<CertManagementForm> getAllCertList() {
        return allCertList;
    }

    /***
     *
     * @return String
     */
    public String getAlias() {
        return alias;
    }

    /***
     *
     * @param alias
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /***
     *
     * @param out
     * @throws IOException
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // Uses default serialization only. No extra state is written beyond the non-transient
        // fields.
        out.defaultWriteObject();
    }

    /***
     *
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the default-serialized fields only, with no extra checks.
        in.defaultReadObject();
    }
}
