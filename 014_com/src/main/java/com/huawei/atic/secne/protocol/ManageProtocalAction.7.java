package com.huawei.atic.secne.protocol;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.plat.template.webapp.TelnetTemplateVO;
import com.huawei.atic.plat.template.webapp.TemplateVO;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Action whose fields carry device protocol settings (SNMP, Telnet, FTP, RESTful DDoS) and whose
 * validate methods each return false to reject a field. A null or blank optional field counts as
 * valid unless a method says otherwise.
 */
@SuppressWarnings("serial")
public class ManageProtocalAction extends BaseAction {

    /**
     * The LOGGER for ManageProtocalAction
     */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * snmp Template
     */
    private transient TemplateVO snmpTemplate;

    /**
     * telnet Template
     */
    private transient TelnetTemplateVO telnetTemplate;

    /**
     * Ftp Template
     */
    private transient FtpVO ftpTemplate;

    /**
     * restful DDoS Template
     */
    private transient RestfulDdosVO restfulDdosTemplate;

    private List<LangPair> lstAuthtemp;

    private AticDeviceRouter aticDeviceRouter;

    private String flowIdList;

    private String hasTel;

    private transient TemplateVO snmpTempate;

    private String simpleSystemName;

    private String neIDsStr;

    private String neIds;

    private String deviceIdList;

    private String addNeTestFlag = "false";

    private String port;

    private String loginTimeout;

    private String responseTimeout;

    private String versionType;

    private String timeout;

    private String addNeTestRouter = "";

    private Boolean restfulDdosEnable;

    private Integer restfulDdosType;

    private Integer restfulDdosPort;

    private String restfulDdosIp;

    private String restfulDdosUser;

    private String restfulDdosPassword;

    private String restfulCertAlias;

    public boolean restfulDdosValidate() {
        // With "true", the password is copied even when null. With "false", it is copied only when
        // supplied, so a null password leaves the new template's own value. Any other flag value
        // leaves restfulDdosTemplate as it was.
        if ((null != addNeTestFlag) && ("true").equals(addNeTestFlag)) {
            restfulDdosTemplate = new RestfulDdosVO();
            // A null enable flag becomes false, so the unboxing of getRestfulEnable() below cannot
            // throw for a template built here.
            restfulDdosTemplate.setRestfulEnable(null == restfulDdosEnable ? Boolean.valueOf(false) : restfulDdosEnable);
            restfulDdosTemplate.setRestfulType(restfulDdosType);
            restfulDdosTemplate.setRestfulPort(restfulDdosPort);
            restfulDdosTemplate.setRestfulIp(restfulDdosIp);
            restfulDdosTemplate.setRestfulUser(restfulDdosUser);
            restfulDdosTemplate.setRestfulCertAlias(restfulCertAlias);
            restfulDdosTemplate.setRestfulPassword(restfulDdosPassword);
        } else if ((null != addNeTestFlag) && ("false".equals(addNeTestFlag))) {
            restfulDdosTemplate = new RestfulDdosVO();
            restfulDdosTemplate.setRestfulEnable(null == restfulDdosEnable ? Boolean.valueOf(false) : restfulDdosEnable);
            restfulDdosTemplate.setRestfulType(restfulDdosType);
            restfulDdosTemplate.setRestfulPort(restfulDdosPort);
            restfulDdosTemplate.setRestfulIp(restfulDdosIp);
            restfulDdosTemplate.setRestfulUser(restfulDdosUser);
            restfulDdosTemplate.setRestfulCertAlias(restfulCertAlias);
            if (null != restfulDdosPassword) {
                restfulDdosTemplate.setRestfulPassword(restfulDdosPassword);
            }
        }
        // A disabled RESTful DDoS template needs no further checks, so the user and password rules
        // below apply only when it is enabled.
        if ((null != restfulDdosTemplate) && (!restfulDdosTemplate.getRestfulEnable())) {
            return true;
        }

        if (null != restfulDdosTemplate) {
            String loginUser = restfulDdosTemplate.getRestfulUser();

            String loginUserRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字

            if (StringUtils.isNotBlank(loginUser) && loginUser.matches(loginUserRegex)) {
                // Together with the regex this accepts users of 1 to 32 characters. A 33-character
                // user is rejected.
                if (loginUser.length() < 0 || loginUser.length() >= 33) {
                    logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
                    return false;
                }
            } else {
                // A blank user is rejected here, unlike the other user checks, which let blank
                // pass.
                logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
                return false;
            }

            // The password is checked only when the request supplied one, but the value checked is
            // the one now on the template.
            if (null != restfulDdosPassword) {
                String loginPwd = restfulDdosTemplate.getRestfulPassword();
                if (!validatePwd(loginPwd)) {
                    return false;
                }
            }
            return true;
        } else {
            logger.error("restfulDdosTemplate is null");
            return false;
        }
    }

    public boolean oidValidate() {
        if (null == aticDeviceRouter) {
            return false;
        }
        // Only digits and dots are accepted, e.g. "1.3.6.1.4.1", with at most 128 characters. A
        // blank OID is not checked.
        String oidRegex = "^[\\d.]*$";
        String cpuOid = aticDeviceRouter.getCpuOid();
        String memeryOid = aticDeviceRouter.getMemeryOid();
        if (StringUtils.isNotBlank(cpuOid)) {
            if (cpuOid.length() > 128) {
                logger.error("cpuOid validation failed, cpuOid = " + getcleanedMessage(cpuOid));
                return false;
            }
            if (!cpuOid.matches(oidRegex)) {
                logger.error("cpuOid validation failed, cpuOid = " + getcleanedMessage(cpuOid));
                return false;
            }
        }

        if (StringUtils.isNotBlank(memeryOid)) {
            if (memeryOid.length() > 128) {
                logger.error("memeryOid validation failed, memeryOid = " + getcleanedMessage(memeryOid));
                return false;
            }
            if (!memeryOid.matches(oidRegex)) {
                logger.error("memeryOid validation failed, memeryOid = " + getcleanedMessage(memeryOid));
                return false;
            }
        }
        return true;
    }

    public boolean validateSecurityName() {
        // With no SNMP template there is nothing to check, so the SNMP field validators below
        // return true.
        if (null == snmpTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getSecurityName();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("securityName validation failed, securityName = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("securityName validation failed, securityName = " + getcleanedMessage(name));
                return false;
            }
        }
        return true;
    }

    public boolean validateContextName() {
        if (null == snmpTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getContextName();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("ContextName validation failed, ContextName = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("ContextName validation failed, ContextName = " + getcleanedMessage(name));
                return false;
            }
        }
        return true;
    }

    /**
     * 验证contextEngineId
     *
     */
    public boolean validateContextEngineId() {
        if (null == snmpTemplate) {
            return true;
        }
        // The context engine ID must be hexadecimal, e.g. "80001F88", with at most 64 characters.
        String regex = "^[A-Fa-f0-9]+$";
        String name = snmpTemplate.getContextEngineId();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("contextEngineId validation failed, contextEngineId = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("contextEngineId validation failed, contextEngineId = " + getcleanedMessage(name));
                return false;
            }
        }
        return true;
    }

    /**
     * 验证authPwd
     */
    public boolean validateAuthPwd() {
        if (null == snmpTemplate) {
            return true;
        }

        String reg = "^[a-zA-Z]+$";
        String reg1 = "^[0-9]+$";
        String reg2 = "^[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+$";
        String reg3 = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字

        String name = snmpTemplate.getAuthPwd();
        if (StringUtils.isNotBlank(name)) {
            // Over 64 characters is rejected before any pattern is tried.
            if (name.length() > 64) {
                return false;
            }
            if (!(name.matches(reg) && name.matches(reg1) && name.matches(reg2) && name.matches(reg3))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证encryptPwd
     *
     */
    public boolean validateEncryptPwd() {
        if (null == snmpTemplate) {
            return true;
        }

        String reg = "^[a-zA-Z]+$";
        String reg1 = "^[0-9]+$";
        String reg2 = "^[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+$";
        String reg3 = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getEncryptPwd();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                return false;
            }
            if (!(name.matches(reg) && name.matches(reg1) && name.matches(reg2) && name.matches(reg3))) {
                return false;
            }

        }
        return true;
    }

    public boolean validateReadComm() {
        if (null == snmpTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getReadComm();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("readComm validation failed, readComm = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("readComm validation failed, readComm = " + getcleanedMessage(name));
                return false;
            }

        }
        return true;
    }

    public boolean validateWriteComm() {
        if (null == snmpTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getWriteComm();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("writeComm validation failed, writeComm = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("writeComm validation failed, writeComm = " + getcleanedMessage(name));
                return false;
            }

        }
        return true;
    }

    public boolean validateRestfulIp() {
        if (null == restfulDdosTemplate) {
            return true;
        }
        String name = restfulDdosTemplate.getRestfulIp();
        if (StringUtils.isNotBlank(name)) {
            if (!AticUtil.validateIpv4(name)) {
                logger.error("writeComm validation failed, writeComm = " + getcleanedMessage(name));
                return false;
            }

        }
        return true;
    }

    public boolean validateRestfulUser() {
        if (null == restfulDdosTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = restfulDdosTemplate.getRestfulUser();
        if (StringUtils.isNotBlank(name)) {
            if (!name.matches(regex)) {
                return false;
            }
            if (name.length() > 32) {
                return false;
            }
        }
        return true;
    }

    public boolean validateRestfulPassword() {
        if (null == restfulDdosTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = restfulDdosTemplate.getRestfulPassword();
        if (StringUtils.isNotBlank(name)) {
            // The RESTful password on the template must have 6 to 64 characters.
            if (name.length() < 6 || name.length() > 64) {
                return false;
            }
            if (!name.matches(regex)) {
                return false;
            }
        }
        return true;
    }

    public boolean validateAddNeTestFlag() {
        if (null == addNeTestFlag) {
            return true;
        }
        if (StringUtils.isNotBlank(addNeTestFlag)) {
            if (!("true".equals(addNeTestFlag)) && !("false").equals(addNeTestFlag)) {
                return false;
            }
        }
        return true;
    }

    public boolean validateRestfulDdosUser() {
        if (null == restfulDdosUser) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        if (StringUtils.isNotBlank(restfulDdosUser)) {
            if (!restfulDdosUser.matches(regex)) {
                return false;
            }
            if (restfulDdosUser.length() > 32) {
                return false;
            }
        }
        return true;
    }

    public boolean validateRestfulDdosPassword() {
        if (null == restfulDdosPassword) {
            return true;
        }
        Pattern p1 = Pattern.compile("[a-zA-Z]+");
        Pattern p2 = Pattern.compile("[0-9]+");
        Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        if (StringUtils.isNotBlank(restfulDdosPassword)) {
            // A space after the first character is rejected here. A leading space is rejected
            // later by the whole-string regex, which has no space in its class.
            if (restfulDdosPassword.indexOf(' ') > 0) {
                return false;
            }
            // The length must be 6 to 64, since 65 or more is rejected.
            if (restfulDdosPassword.length() < 6 || restfulDdosPassword.length() >= 65) {
                return false;
            }
            Matcher m1 = p1.matcher(restfulDdosPassword);
            Matcher m2 = p2.matcher(restfulDdosPassword);
            Matcher m3 = p3.matcher(restfulDdosPassword);
            // find() looks for a match anywhere, so each call requires at least one letter, one
            // digit and one symbol, e.g. "abc12#" passes and "abcdef" fails.
            if (!(m1.find() && m2.find() && m3.find())) {
                return false;
            }

            if (!(restfulDdosPassword.matches(regex))) {
                return false;
            }
        }
        return true;
    }

    public boolean validateRestfulDdosIp() {
        if (null == restfulDdosIp) {
            return true;
        }
        if (StringUtils.isNotBlank(restfulDdosIp)) {
            if (!AticUtil.validateIpv4(restfulDdosIp)) {
                return false;
            }
        }
        return true;
    }

    public boolean validateNeIDsStr() {

        // Required. It must parse as a single non-negative long, so "12" passes while "-1", "1,2"
        // and blank fail.
        if (!StringUtils.isNotBlank(neIDsStr)) {
            return false;
        }
        try {
            long id = Long.parseLong(neIDsStr);
            if (id < 0) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public boolean validateFlowIdList() {
        if (!StringUtils.isEmpty(flowIdList)) {
            // String.split drops trailing empty entries, so "1,2," gives two items. More than 100
            // items is rejected.
            String[] flowArray = flowIdList.split(",");
            if (flowArray.length > 100) {
                return false;
            } else {
                for (String moId : flowArray) {
                    // Items for which AticUtil.isNullForVpn is true are skipped. All others must
                    // be non-negative longs.
                    if (!AticUtil.isNullForVpn(moId)) {
                        try {
                            long id = Long.parseLong(moId);
                            if (id < 0) {
                                return false;
                            }
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;

    }

    public boolean validateDeviceIdList() {
        if (!StringUtils.isEmpty(deviceIdList)) {
            // Same rules as the flow ID list: at most 100 comma-separated items, each skipped or a
            // non-negative long.
            String[] flowArray = deviceIdList.split(",");
            if (flowArray.length > 100) {
                return false;
            } else {
                for (String moId : flowArray) {
                    if (!AticUtil.isNullForVpn(moId)) {
                        try {
                            long id = Long.parseLong(moId);
                            if (id < 0) {
                                return false;
                            }
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public boolean validateHasTel() {
        // Must be exactly "true" or "false". Null and any other value are rejected.
        if ((!StringUtils.equals(hasTel, "true")) && (!StringUtils.equals(hasTel, "false"))) {
            return false;
        }
        return true;

    }

    // 设备协议管理验证
    public boolean validateTestSnmp() {
        // With no router and no add-NE test flag, the simpler SNMP check is used. Otherwise the
        // full SNMP check runs first.
        if ((null == aticDeviceRouter) && StringUtils.isEmpty(addNeTestRouter)) {
            boolean flag = snmpValidate1();
            if (!flag) {
                return false;
            }
        } else {
            boolean flag = snmpValidate();
            if (!flag) {
                return false;
            }
            // The "true" test path stops after the SNMP check, skipping the OID and MO ID checks.
            if ("true".equals(addNeTestRouter)) {
                return true;
            }
            boolean blean = oidValidate();
            if (!blean) {
                return false;
            }
            // The MO ID must not be negative.
            long id = aticDeviceRouter.getMoId();
            if (id < 0) {
                logger.error("id validation failed");
                return false;
            }
        }

        return true;
    }

    // 设备协议管理验证
    public boolean validatePwd(String pwd) {
        Pattern p1 = Pattern.compile("[a-zA-Z]+");
        Pattern p2 = Pattern.compile("[0-9]+");
        Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\^|||:|;|\\,|\\.|/|\\'|\\+|\\}|\\{|&]+");
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|/|'|+|}|{|&]+$";
        if (StringUtils.isNotBlank(pwd)) {
            if (!checkPwdByLengthAndPattern(pwd, p1, p2, p3, regex)) {
                return false;
            }
        }

        // A whitespace-only or empty password is rejected. Null is accepted.
        if (null != pwd && pwd.trim().equals("")) {
            return false;
        }
        return true;
    }

    // 设备协议管理验证
    public boolean validateRouterPwd(String pwd) {
        // A whitespace-only password is rejected. Empty and null are accepted.
        if (null != pwd && !pwd.isEmpty() && pwd.trim().equals("")) {
            return false;
        }
        if (StringUtils.isNotBlank(pwd)) {
            // The search starts at index 1, so a space from the second character on is rejected. A
            // leading space then fails the regex.
            if (pwd.indexOf(" ", 1) > -1) {
                return false;
            }
            // At most 64 characters.
            if (pwd.length() >= 65) {
                return false;
            }
            String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
            if (!pwd.matches(regex)) {
                return false;
            }
        }
        return true;
    }

    public boolean validateVersionType() {
        if (versionType == null) {
            return true;
        }
        // Exactly one digit from 0 to 3.
        String versionRegex = "^[0-3]{1}$";

        if (!versionType.matches(versionRegex)) {
            logger.error("version validation failed, version = " + versionType);
            return false;
        }
        return true;
    }

    public boolean validateNeIds() {
        if (null != neIds) {
            // An empty string means no IDs and is accepted.
            if ("".equals(neIds)) {
                return true;
            }
            if (!StringUtils.isEmpty(neIds)) {
                String[] idStrs = neIds.split(",");
                // More than 100 IDs is rejected.
                if (idStrs.length > 100) {
                    return false;
                } else {
                    for (String idm : idStrs) {
                        try {
                            // Each ID must be a non-blank, non-negative int. Anything that fails
                            // to parse is rejected.
                            if (AticUtil.isNull(idm) || Integer.parseInt(idm) < 0) {
                                return false;
                            }
                        } catch (NumberFormatException e) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    // 设备协议管理验证
    public boolean validateCertAliasSave() {
        // A disabled RESTful DDoS template skips the certificate alias rules.
        if ((null != restfulDdosTemplate) && (!restfulDdosTemplate.getRestfulEnable())) {
            return true;
        }
        return validateCertAlias();
    }

    // 设备协议管理验证
    public boolean validateCertAlias() {
        // A missing alias is allowed only when restfulDdosType is 1. restfulDdosType must be
        // non-null here, or the unboxing throws.
        if (AticUtil.isNull(restfulCertAlias)) {
            if (restfulDdosType.intValue() == 1) {
                return true;
            } else {
                return false;
            }
        }
        // Letters, digits and underscore only, not starting with an underscore or a digit, e.g.
        // "cert_01" passes and "1cert" fails.
        Pattern pattern = Pattern.compile("^(?!_)(?![0-9])[a-zA-Z_0-9]+$");
        Matcher matcher = pattern.matcher(restfulCertAlias);
        if (!matcher.matches()) {
            return false;
        } else {
            // The accepted alias length is 1 to 128.
            if ((restfulCertAlias.length() > 0) && (restfulCertAlias.length() <= 128)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean validatePort() {
        try {
            // Null means not supplied and passes. Otherwise the value must be an int from 1 to
            // 65535. Non-numeric text is caught below and rejected.
            if (null == port) {
                return true;
            }
            int vPort = Integer.parseInt(port);
            if (vPort < 1 || vPort > 65535) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean validateTimeout() {
        try {
            if (null == timeout) {
                return true;
            }
            int vTimeout = Integer.parseInt(timeout);
            // Accepted range is 1 to 600. The login and response timeouts below use the same
            // range.
            if (vTimeout < 1 || vTimeout > 600) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean validateLoginTimeout() {
        try {
            if (null == loginTimeout) {
                return true;
            }
            int vTimeout = Integer.parseInt(loginTimeout);
            if (vTimeout < 1 || vTimeout > 600) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean validateResponseTimeout() {
        try {
            if (null == responseTimeout) {
                return true;
            }
            int vTimeout = Integer.parseInt(responseTimeout);
            if (vTimeout < 1 || vTimeout > 600) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
    *
    * 方法描述 设备简易系统名称验证
    *
    */
    public boolean simpleSystemNameValidation() {
        if (!StringUtils.isEmpty(simpleSystemName)) {
            // The first character must be a letter, digit, underscore or CJK ideograph. Later
            // characters may also be a hyphen or dot. The name "null" in any case is rejected.
            String nameRegex = "^(?!(?i)null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
            if (!simpleSystemName.matches(nameRegex)) {
                return false;
            }
            // At most 32 characters, checked after the pattern.
            if (simpleSystemName.length() > 32) {
                return false;
            }
        }
        return true;

    }

    /**
     * Getter method for property snmpTempate.
     *
     * @return property value of snmpTempate
     */
    public TemplateVO getSnmpTempate() {
        return snmpTempate;
    }

    /**
     * Setter method for property snmpTempate.
     *
     * @param snmpTempate value to be assigned to property snmpTempate
     */
    public void setSnmpTempate(TemplateVO snmpTempate) {
        this.snmpTempate = snmpTempate;
    }

    /**
     * Getter method for property telnetTemplate.
     *
     * @return property value of telnetTemplate
     */
    public TelnetTemplateVO getTelnetTemplate() {
        return telnetTemplate;
    }

    /**
     * Setter method for property telnetTemplate.
     *
     * @param telnetTemplate value to be assigned to property telnetTemplate
     */
    public void setTelnetTemplate(TelnetTemplateVO telnetTemplate) {
        this.telnetTemplate = telnetTemplate;
    }

    /**
     * Getter method for property ftpTemplate.
     *
     * @return property value of ftpTemplate
     */
    public FtpVO getFtpTemplate() {
        return ftpTemplate;
    }

    /**
     * Setter method for property ftpTemplate.
     *
     * @param ftpTemplate value to be assigned to property ftpTemplate
     */
    public void setFtpTemplate(FtpVO ftpTemplate) {
        this.ftpTemplate = ftpTemplate;
    }

    /**
     * Getter method for property lstAuthtemp.
     *
     * @return property value of lstAuthtemp
     */
    public List<LangPair> getLstAuthtemp() {
        return lstAuthtemp;
    }

}
