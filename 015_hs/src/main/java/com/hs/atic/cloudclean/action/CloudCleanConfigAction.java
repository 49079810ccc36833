/*
 * Shows, checks, tests and saves the cloud-cleaning configuration: the service provider with its
 * gateway URL and keys, the default policy and defend action, the protected device flows, and an
 * IP whitelist. showConfigCloudClean loads the stored form, drops flows whose device the session
 * user cannot see, and fills the option lists the page renders. saveCloudCleanConfig validates the
 * posted form and action fields, normalizes them by provider, attaches the selected flows, checks
 * the whitelist, encrypts non-null keys and hands the form to the config service. Each save or
 * test outcome is written to the operation log and answered through responseResult. All state sits
 * in instance fields, so the setters must run before an action method reads them.
 */
package com.hs.atic.cloudclean.action;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.cert.model.CertManagementForm;
import com.hs.atic.cert.service.ICertManagementService;
import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.cloudclean.util.CloudCleanUtil;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanConfigService;
import com.hs.atic.sdk.cloudclean.service.IMonitorDeviceFlowService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

public class CloudCleanConfigAction extends BaseAction {
    /**
     * refush CloudClean AA dev flow success
     */
    public static final String DEVFLOW_SUCCESS = "lego.err.631051";

    /**
     * refush CloudClean AA dev flow failed
     */
    public static final String DEVFLOW_FAIL = "lego.err.631052";

    /**
     * Value that refreshDevFlowList returns on success. Any other value makes saveCloudCleanConfig
     * stop with the DEVFLOW_FAIL reply instead of saving.
     */
    public static final int REFRESH_SUCCESS = 631051;

    /**
     * Test CloudClean config
     */
    public static final String TEST_CLOUDCLEAN_CONFIG = "atic.bis.cloud.clean.config.test.log";
    /**
     * create CloudClean config
     */
    public static final String CREATE_CLOUDCLEAN_CONFIG =
            "atic.bis.cloudclean.config.title";

    /**
     * the mode of operate
     */
    public static final String MODE_AUTO = "auto";

    /**
     * mode of manual
     */
    public static final String MODE_MANUAL = "manual";

    /**
     * strategy was to protect the attack
     */
    public static final String ATTACK = "attack";

    /**
     * everyone can visit the AA device
     */
    public static final String ALL = "all";

    /**
     * to clean the data
     */
    public static final String CLEAN = "clean";

    /**
     * to block the data
     */
    public static final String BLOCK = "block";

    /**
     * no service provider
     **/
    private static final String NOTHING = "nothing";


    /**
     * Default policy codes offered by initCombobox. ALL_NET is also the fallback that
     * cloudCleanConfigSetAndUpdate, updateForDataBase and initComboboxView write.
     */
    private static final String ALL_NET = "1";
    private static final String OTHER_DOMESTIC = "2";
    private static final String OTHER_FOREIGN = "3";
    private static final String OTHER = "4";

    private static final long serialVersionUID = -1L;
    /** logger **/
    private static Log logger = LogFactory
            .getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    /**
     * Whitelist separators: "-" marks a start-end range, "/" marks an address with a mask length,
     * and "\n" splits entries. String.split takes these as regexes, where "-" and "/" match
     * themselves.
     */
    private String ipSplitRange = "-";
    private String ipSplitMask = "/";
    private String nextLine = "\n";
    /**
     * the mode of operate
     */
    private List<LangPair> modeList;
    /**
     * the status of ip
     */
    private List<LangPair> ipStatusList;
    /**
     * the mode of defend,it is clean or block
     */
    private List<LangPair> defendActionList;

    /**
     * server provider's list
     */
    private List<LangPair> serviceProviderList;

    /**
     * default strategy to protect the device,the default is to protect all the
     * attack
     */
    private List<LangPair> defaultPolicyList;

    /**
     * protect the intelligence form
     */
    private CloudCleanConfigForm configForm;

    /**
     * device clean express
     */
    private CloudCleanConfigDevFlowForm devFlowForm;

    /**
     * page to choose account provider
     */
    private String serviceProvider;

    /**
     * default protect strategy
     */
    private String defaultPolicy;

    /**
     * cloud clean config service
     */
    private ICloudCleanConfigService cloudCleanConfigService;

    /**
     * the device service
     */
    private IAticDeviceService aticDeviceService;
    /**
     * deviceList is filled from getAntiDDoSDevice by addDevFlowConfig and deviceViewList.
     * cleanDeviceList is filled from getCleanDevice by selectCleanDeviceView.
     */
    private List<AticDevice> deviceList;
    private List<AticDevice> cleanDeviceList;

    /**
     * the device Name
     */
    private String deviceName;

    /**
     * selected the device list
     */
    private String selectedJsonItems;

    /**
     * to flag whether the device is exist or not
     */
    private boolean devEdit;

    /**
     * isChangeFlow Value
     */
    private String isChangeFlowValue;

    /**
     * dev Flow Handle Service
     */
    private IMonitorDeviceFlowService monitorDeviceFlowService;

    /**
     * gateway base url
     */
    private String url;

    /**
     * public key
     */
    private String publicKey;

    /**
     * private key
     */
    private String privateKey;

    /**
     * ip white list
     */
    private String ipWhite;

    /**
     * control the changes
     */
    private boolean disable = false;

    /**
     * Filled only by showConfigCloudClean. Otherwise it stays null, and only a getter exposes it.
     */
    private List<CertManagementForm> allCertList;

    /**
     * Certificate alias that testCloudCleanConfig passes to the service. validateCertAlias checks
     * strings of this kind.
     */
    private String alias;

    /**
     *
     * @param message message
     * @return message
     */
    private static String getcleanedMessage(String message) {
        // Null becomes the empty string, so the log concatenation always gets a value.
        if (message == null) {
            return "";
        }
        // CR and LF become underscores, so a request value that is logged stays on one log line.
        // For example, "clean\r\nx" is logged as "clean__x".
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     *
     * @param maskIpv4 maskIpv4
     * @return whether maskIpv4 is a mask length from 16 to 32
     */
    public static boolean isIpv4Mask(String maskIpv4) {
        // matches() needs the whole string to fit one alternative. Only the two-digit strings "16"
        // through "32" pass, while "8", "33" and "016" fail.
        String regex = "^1[6-9]|2[0-9]|3[0-2]$";
        if (!isNull(maskIpv4) && (maskIpv4.matches(regex))) {
            return true;
        }
        return false;
    }

    /**
     *
     * @param str str
     * @return whether str is null, blank or "null"
     */
    public static boolean isNull(String str) {
        // Null, all-whitespace and the literal "null" in any case all count as empty. For example,
        // "  " and "NULL" return true.
        return str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str);
    }

    /**
     * show the config form
     */
    public String showConfigCloudClean() {
        // get the cloud clean configuration from database
        configForm = cloudCleanConfigService.findCloudCleanConfig();
        // if the configuration of cloud clean not exits
        if (null == configForm) {
            // With nothing stored, an empty form is used, so initView can fill every field with
            // its default.
            configForm = new CloudCleanConfigForm();
        }
        // drop the flows whose device is not visible to the current user
        User user = (User) getSession().getAttribute(
                "currentUser");
        // isAdmin and the user id decide which devices getAllDevice returns. Only those devices'
        // moIds count as visible below.
        Boolean isAdmin = Boolean.valueOf((user).getIsAdmin());
        List<AticDevice> devices = aticDeviceService.getAllDevice(user.getUserID(), isAdmin);
        // The visible moIds are collected into a set, so each flow's membership test is a hash
        // lookup.
        Set<Long> deviceSet = new HashSet<>();
        for (AticDevice item : devices) {
            deviceSet.add(item.getMoId());
        }
        // get current flowList
        List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlows = configForm.getCloudCleanConfigDevFlows();
        // Invisible flows are collected first and removed afterwards, because removing inside the
        // for-each would throw ConcurrentModificationException.
        List<CloudCleanConfigDevFlowForm> illegalDevice = new ArrayList<CloudCleanConfigDevFlowForm>();
        for (CloudCleanConfigDevFlowForm item : cloudCleanConfigDevFlows) {
            if (!deviceSet.contains(item.getDeviceId())) {
                illegalDevice.add(item);
            }
        }
        if (!illegalDevice.isEmpty()) {
            // Removes from the list returned by getCloudCleanConfigDevFlows. The page then lists
            // only flows on devices the user can see.
            cloudCleanConfigDevFlows.removeAll(illegalDevice);
        }

        // init the view data
        initView();

        //query auth Certs from database
        ICertManagementService certManagementService = ServiceContext.getInstance()
                .getService("certManagementService", ICertManagementService.class);
        // Certificates come from the service registered under the name "certManagementService" and
        // are shown on the page.
        allCertList = certManagementService.queryAllCerts();

        return SUCCESS;
    }

    /**
     * Runs before the add-flow page opens. It loads the user's anti-DDoS devices into deviceList
     * and requires every device id in the stored flow list to be among them. It returns SUCCESS
     * when that holds or when nothing is stored, and otherwise throws error 630175. For example,
     * stored {1,2} with user devices {1,2,3} passes, while stored {1,4} throws.
     */
    public String addDevFlowConfig() {
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        deviceList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        List<Long> currDeviceList = new ArrayList<Long>();
        // With no devices, currDeviceList stays empty. Any stored flow then fails the containsAll
        // check.
        if (!deviceList.isEmpty()) {
            for (AticDevice aticDevice : deviceList) {
                currDeviceList.add(aticDevice.getMoId());
            }
        }
        // every device already configured in the database must belong to the current user
        List<Long> dbList = new ArrayList<Long>();
        List<CloudCleanConfigDevFlowForm> devFlowForms = cloudCleanConfigService.queryDevFlowList();
        if (null != devFlowForms && !devFlowForms.isEmpty()) {
            for (CloudCleanConfigDevFlowForm configDevFlow : devFlowForms) {
                Long deviceId = configDevFlow.getDeviceId();
                dbList.add(deviceId);
            }
            // containsAll ignores order and duplicates. Two stored flows on device 1 need device 1
            // to appear only once in the user's list.
            if (currDeviceList.containsAll(dbList)) {
                return SUCCESS;
            }
            throw new LegoCheckedException(630175);
        }
        return SUCCESS;
    }

    /**
     * show the device that mounted under the current user, all devices under the user the chosen.
     *
     * @return success
     */
    public String selectDeviceView() {
        // deviceViewList catches its own failures and leaves an empty list, so this view always
        // returns SUCCESS.
        deviceViewList();
        return SUCCESS;
    }

    /**
     * to show the list of device that underline user can choose as the cloud clean device for clean flow
     *
     * @return success
     */
    public String selectCleanDeviceView() {
        try {
            User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
            // A failed lookup is only logged at info level. The page still renders, with an empty
            // clean-device list.
            cleanDeviceList = aticDeviceService.getCleanDevice(currentUser.getUserID());
        } catch (Exception e) {
            logger.info("Exception happened when get the discovered devicelist. " + e.getMessage());
            cleanDeviceList = new ArrayList<AticDevice>();
        }
        return SUCCESS;
    }

    /**
     * save cloud clean config
     */
    public void saveCloudCleanConfig() {
        // Steps in order: validate, normalize the keys and the provider fields, attach the
        // selected flows, optionally refresh the device flows, check the whitelist, encrypt, save,
        // log. Any step that throws skips the save and lands in the catch blocks below.
        try {
            // if configForm not null deal with it
            if (null != configForm) {
                // An invalid form becomes error 570505. The LegoCheckedException handler below
                // logs it, replies with its text and rethrows it.
                if (!validateParams()) {
                    throw new LegoCheckedException(570505);
                }

                // keys left blank keep the stored ones (the service keeps a null key)
                configForm.setPublicKey(isNull(configForm.getPublicKey()) ? null : configForm.getPublicKey());
                // The blank check uses isNull, so whitespace and the literal "null" also become a
                // null key.
                configForm.setPrivateKey(isNull(configForm.getPrivateKey()) ? null : configForm.getPrivateKey());
                //cloudCleanConfigForm setDefaultPolicy and serviceProvider
                cloudCleanConfigSetAndUpdate();
                // attach the protect device
                attachCloudCleanConfigDevFlowForm();
                // refresh the device list between protect device list and real device
                if (devEdit && REFRESH_SUCCESS != monitorDeviceFlowService.refreshDevFlowList(
                        configForm.getCloudCleanConfigDevFlows())) {
                    // Reached when devEdit is set and refreshDevFlowList returned anything other
                    // than REFRESH_SUCCESS. The config is not saved and no exception is raised.
                    // The client gets the DEVFLOW_FAIL text as its reply, and a failed operation
                    // is logged.
                    logger.info(
                            "Exception happened when refresh the discovered devicelist " + monitorDeviceFlowService
                                    .refreshDevFlowList(
                                            configForm.getCloudCleanConfigDevFlows()));
                    String[] str = {};
                    systemOpeLog(CloudCleanConfigAction.CREATE_CLOUDCLEAN_CONFIG,
                            "lego.dic.module.AticBis", true, str, DEVFLOW_FAIL,
                            "atic.bis.cloud.clean.log.module", SysoplogLevel.normal.getValue(), false, null);
                    responseResult(getText(DEVFLOW_FAIL));
                    return;
                }

                // ip white list
                try {
                    if (!AticUtil.isNull(ipWhite)) {
                        ipWhite = ipWhite.replace(",", "\r\n");
                        // Syntax is checked first, so the later splits on "-" and "/" find both
                        // halves. Then the entry count is capped at 50, and finally the ranges are
                        // resolved and tested for overlap.
                        processBeforeAdd(ipWhite);
                        String[] ipLists = checkIpNumMore50(ipWhite);
                        isExistIpWhiteList(ipLists);
                    }
                } catch (LegoCheckedException e) {
                    logger.error("LegoCheckedException ipWhite saveCloudCleanConfig " + e.getMessage());
                    // Checked errors are rethrown unchanged to keep their code and the offending
                    // entry as a parameter. Any other failure becomes error 570507.
                    throw e;
                } catch (Exception e) {
                    logger.error("LegoCheckedException ipWhite saveCloudCleanConfig " + e.getMessage());
                    throw new LegoCheckedException(570507);
                }
                // Stored only after the whitelist passes every check. A null or empty input is
                // stored as it came.
                configForm.setIpWhiteList(ipWhite);

                //encryption
                if (null != configForm.getPublicKey()) {
                    // Encryption happens after validatePwd has checked the plain text. A key left
                    // null by the blank check stays null.
                    configForm.setPublicKey(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(configForm.getPublicKey())));
                }

                if (null != configForm.getPrivateKey()) {
                    configForm.setPrivateKey(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(configForm.getPrivateKey())));
                }

                // Database saved configuration
                if (isChangeFlowValue != null && isChangeFlowValue.equals("true")) {
                    cloudCleanConfigService.saveCloudCleanConfig(configForm, true);
                } else {
                    cloudCleanConfigService.saveCloudCleanConfig(configForm, false);
                }

                String[] str = {};
                // The success log and the "success" reply are written only after the service saved
                // without throwing.
                systemOpeLog(CloudCleanConfigAction.CREATE_CLOUDCLEAN_CONFIG,
                        "lego.dic.module.AticBis", true, str,
                        "atic.bis.cloudclean.config.success", "atic.bis.cloud.clean.log.module",
                        SysoplogLevel.normal.getValue(), true, null);
                // success
                responseResult("success");
            } else {
                // A request without a config form gets a failed operation log and the reply
                // "error".
                systemOpeLog(CloudCleanConfigAction.CREATE_CLOUDCLEAN_CONFIG,
                        "lego.dic.module.AticBis", true, new String[] {},
                        "atic.bis.cloudclean.config.failed", "atic.bis.cloud.clean.log.module",
                        SysoplogLevel.normal.getValue(), false, null);
                responseResult("error");
            }
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException saveCloudCleanConfig " + e.getMessage());
            String errorInfo = getText("lego.err." + e.getErrorCode());
            Object[] para = e.getParameters();
            String[] detailPara = {};
            if (null != para && para.length > 0) {
                // The same parameters also become the detail parameters of the operation log
                // entry.
                detailPara = (String[]) para;
                errorInfo = MessageFormat.format(errorInfo, para);
            }
            systemOpeLog(CloudCleanConfigAction.CREATE_CLOUDCLEAN_CONFIG, "lego.dic.module.AticBis", true,
                    detailPara,
                    "lego.err." + e.getErrorCode(), "atic.bis.cloud.clean.log.module",
                    SysoplogLevel.normal.getValue(), false, e);
            responseResult(errorInfo);
            // The error is rethrown after the reply and the log, so the caller still sees the
            // original code.
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (RuntimeException e) {
            // Unchecked failures are reported under code 102 with no detail parameters, both in
            // the reply and in the log.
            logger.error("RuntimeException saveCloudCleanConfig " + e.getMessage());
            systemOpeLog(CloudCleanConfigAction.CREATE_CLOUDCLEAN_CONFIG, "lego.dic.module.AticBis", true,
                    new String[] {},
                    "lego.err.102", "atic.bis.cloud.clean.log.module",
                    SysoplogLevel.normal.getValue(), false, e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102);
        } catch (Exception e) {
            // Any remaining checked exception is handled the same way as a runtime failure, under
            // code 102.
            logger.error("Exception saveCloudCleanConfig. " + e.getMessage());
            systemOpeLog(CloudCleanConfigAction.CREATE_CLOUDCLEAN_CONFIG, "lego.dic.module.AticBis", true,
                    new String[] {},
                    "lego.err.102", "atic.bis.cloud.clean.log.module",
                    SysoplogLevel.normal.getValue(), false, e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102);
        }
    }

    /**
     * A null or empty defaultPolicy becomes ALL_NET, and a null or empty serviceProvider becomes
     * NOTHING. Both branches then call updateForDataBase, which may overwrite the policy and
     * defend action again based on the provider.
     */
    private void cloudCleanConfigSetAndUpdate() {
        if (null != defaultPolicy && !"".equals(defaultPolicy)) {
            configForm.setDefaultPolicy(defaultPolicy);
        } else {
            configForm.setDefaultPolicy(ALL_NET);
        }

        if (null != serviceProvider && !"".equals(serviceProvider)) {
            configForm.setServiceProvider(serviceProvider);
            updateForDataBase(configForm);
        } else {
            configForm.setServiceProvider(NOTHING);
            updateForDataBase(configForm);
        }

    }

    /**
     * With no provider or NOTHING, the form passes unchecked, since updateForDataBase blanks those
     * fields anyway. Otherwise defendAction must be clean or block, unblockTime must be an integer
     * from 0 to 1200, the URL must not be empty, and any given key must pass validatePwd. For
     * example, an unblockTime of "1201" or "" fails.
     */
    public boolean validateParams() {
        if (null == serviceProvider || NOTHING.equals(serviceProvider)) {
            return true;
        } else {
            if (!CLEAN.equals(configForm.getDefendAction())
                    && !BLOCK.equals(configForm.getDefendAction())) {
                logger.error(
                        "validate defendAction is error,defendAction is " + getcleanedMessage(configForm.getDefendAction()));
                return false;
            }

            try {
                // Integer.parseInt throws NumberFormatException for null, empty or non-numeric
                // text, so all of those return false below.
                int unBlockTime = Integer.parseInt(configForm.getUnblockTime());
                if (0 > unBlockTime || unBlockTime > 1200) {
                    logger.error("validate cancel-delay-time is out of the range");
                    return false;
                }
            } catch (NumberFormatException e) {
                logger.error("validate cancel-delay-time is NumberFormatException");
                return false;
            }

            if (isNull(configForm.getUrl())) {
                logger.error("validate url is null");
                return false;
            }

            return validatePwd();
        }
    }

    /**
     * A key is checked only when AticUtil.isNullForVpn says it was given. A form with both keys
     * blank passes, and one given key that fails AticUtil.validatePwd fails the whole form.
     */
    private boolean validatePwd() {
        if (!AticUtil.isNullForVpn((configForm.getPublicKey()))) {
            if (!AticUtil.validatePwd(configForm.getPublicKey())) {
                return false;
            }
        }

        if (!AticUtil.isNullForVpn((configForm.getPrivateKey()))) {
            if (!AticUtil.validatePwd(configForm.getPrivateKey())) {
                return false;
            }
        }

        return true;
    }

    /**
     * attach the device list to CloudCleanConfigForm
     */
    private void attachCloudCleanConfigDevFlowForm() {

        // With null or empty selectedJsonItems, the form keeps whatever flow list it already has.
        if (null != selectedJsonItems && !selectedJsonItems.isEmpty()) {
            // selected device list
            List<CloudCleanConfigDevFlowForm> selectedList = new ArrayList<CloudCleanConfigDevFlowForm>();
            // deal with json format
            ObjectMapper mapper = new ObjectMapper();
            // Single-quoted JSON is accepted, for example [{'deviceId':1}].
            mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
            // Polymorphic type information in the JSON plays no part. The target type is fixed by
            // the TypeReference below.
            mapper.disableDefaultTyping();

            // generic
            TypeReference<List<CloudCleanConfigDevFlowForm>> type = new MyTypeReference<List<CloudCleanConfigDevFlowForm>>() {
            };
            // tranform the Json to selectedList
            try {
                // A parse failure is only logged. selectedList stays the empty list, so the form's
                // flows are not replaced.
                selectedList = mapper.readValue(selectedJsonItems, type);
            } catch (IOException io) {
                logger.error("json format error:" + io.getMessage());
            }

            List<CloudCleanConfigDevFlowForm> tem = new ArrayList<CloudCleanConfigDevFlowForm>();
            List<Long> moIDList = new ArrayList<Long>();

            // the monitored device list is attach to page
            if (null != selectedList && !selectedList.isEmpty()) {
                for (CloudCleanConfigDevFlowForm f : selectedList) {
                    // null the id reset
                    f.setId(null);
                    // Each parsed flow's id is cleared before it is kept, and its deviceId is
                    // collected for the security check.
                    tem.add(f);
                    moIDList.add(f.getDeviceId());
                }

                // The whole id list goes to BisUtil.checkUserSecurity before any device is looked
                // up.
                BisUtil.checkUserSecurity(moIDList);
                // get the device name to set name
                AticDevice device = null;
                for (CloudCleanConfigDevFlowForm cleanConfigDevFlowForm : tem) {
                    Long deviceId = cleanConfigDevFlowForm.getDeviceId();
                    // Name and IP come from the device service by moId and overwrite whatever the
                    // JSON carried.
                    device = aticDeviceService.getDeviceByMoid(deviceId);
                    cleanConfigDevFlowForm.setDeviceName(device.getName());
                    cleanConfigDevFlowForm.setDeviceIp(device.getIpAddress());
                }
                // The flow list is replaced only when at least one item was parsed.
                configForm.setCloudCleanConfigDevFlows(tem);
            }
        }
    }

    /**
     * NOTHING clears the URL, keys and unblock time, and resets the policy to ALL_NET and the
     * action to CLEAN. "HW" forces the policy to ALL_NET but keeps the posted action. Any other
     * provider forces CLEAN but keeps the policy. For example, "HW" with policy "3" is saved with
     * "1".
     */
    private void updateForDataBase(CloudCleanConfigForm form) {
        if (NOTHING.equals(form.getServiceProvider())) {
            form.setUrl("");
            form.setPrivateKey("");
            form.setPublicKey("");
            form.setUnblockTime("");
            form.setDefaultPolicy(ALL_NET);
            form.setDefendAction(CLEAN);
        } else if ("HW".equals(form.getServiceProvider())) {
            form.setDefaultPolicy(ALL_NET);
        } else {
            form.setDefendAction(CLEAN);
        }
    }

    /**
     * The option lists are built first, then null fields get defaults, and last the stored
     * whitelist is turned into one entry per line.
     */
    private void initView() {
        initRadioGroup();
        initCombobox();
        initComboboxView();
        initRadioGroupView();
        initIpWhiteList();
    }

    /**
     * Turns the stored comma list into one entry per line and cuts the trailing newline. For
     * example, "a,b" becomes "a\nb\n" and then "a\nb". An empty string becomes "\n" and then "". A
     * null value stays null.
     */
    private void initIpWhiteList() {
        StringBuffer ip = new StringBuffer();
        ipWhite = configForm.getIpWhiteList();
        if (null != ipWhite) {
            String[] strArr = ipWhite.split(",");
            for (int i = 0; i < strArr.length; i++) {
                ip.append(strArr[i] + nextLine);
            }
            ipWhite = ip.substring(0, ip.length() - 1);
        }

        configForm.setIpWhiteList(ipWhite);
    }

    /**
     * Each list holds value and label pairs, with labels localized through getText. The value is
     * what the page posts back, for example "auto" or "clean".
     */
    private void initRadioGroup() {
        modeList = new ArrayList<LangPair>();
        LangPair auto = new LangPair(MODE_AUTO,
                getText("atic.bis.cloudclean.mode.auto"));
        LangPair manual = new LangPair(MODE_MANUAL,
                getText("atic.bis.cloudclean.mode.manual"));
        modeList.add(auto);
        modeList.add(manual);

        // ip status
        ipStatusList = new ArrayList<LangPair>();
        LangPair attack = new LangPair(ATTACK,
                getText("atic.bis.cloudclean.ipStatus.attack"));
        LangPair all = new LangPair(ALL,
                getText("atic.bis.cloudclean.ipStatus.all"));
        ipStatusList.add(attack);
        ipStatusList.add(all);

        // defend action
        defendActionList = new ArrayList<LangPair>();
        LangPair clean = new LangPair(CLEAN,
                getText("atic.bis.cloudclean.config.defend.clean"));
        LangPair block = new LangPair(BLOCK,
                getText("atic.bis.cloudclean.config.defend.block"));
        defendActionList.add(clean);
        defendActionList.add(block);
    }

    /**
     * Provider options are NOTHING and "HW". Policy options are the codes "1" to "4", matching
     * ALL_NET through OTHER.
     */
    private void initCombobox() {
        // service providers
        serviceProviderList = new ArrayList<LangPair>();
        LangPair nothing = new LangPair(NOTHING,
                getText("atic.bis.cloudclean.service.provider.nothing"));
        LangPair hw = new LangPair("HW",
                getText("atic.bis.cloudclean.service.provider.hw"));
        serviceProviderList.add(nothing);
        serviceProviderList.add(hw);

        // default policies
        defaultPolicyList = new ArrayList<LangPair>();
        LangPair allnet = new LangPair(ALL_NET,
                getText("atic.bis.cloudclean.default.policy.all"));
        LangPair otherDe = new LangPair(OTHER_DOMESTIC,
                getText("atic.bis.cloudclean.default.policy.other.domestic.provider"));
        LangPair otherFo = new LangPair(OTHER_FOREIGN,
                getText("atic.bis.cloudclean.default.policy.other.foreign.provider"));
        LangPair other = new LangPair(OTHER,
                getText("atic.bis.cloudclean.default.policy.other"));
        defaultPolicyList.add(allnet);
        defaultPolicyList.add(otherDe);
        defaultPolicyList.add(otherFo);
        defaultPolicyList.add(other);

    }

    /**
     * Only null fields get defaults, so stored provider and policy values are kept.
     */
    private void initComboboxView() {
        if (null == configForm.getServiceProvider()) {
            configForm.setServiceProvider(NOTHING);
        }
        if (null == configForm.getDefaultPolicy()) {
            configForm.setDefaultPolicy(ALL_NET);
        }

    }

    /**
     * The defaults are auto mode, attack status and the clean action, each applied only when the
     * stored value is null.
     */
    private void initRadioGroupView() {
        if (null == configForm.getMode()) {
            configForm.setMode(MODE_AUTO);
        }
        if (null == configForm.getIpStatus()) {
            configForm.setIpStatus(ATTACK);
        }
        if (null == configForm.getDefendAction()) {
            configForm.setDefendAction(CLEAN);
        }
    }

    /**
     * load the anti-DDoS devices of the current user
     */
    public void deviceViewList() {
        // Any failure, including a missing session user, is logged at info level and leaves an
        // empty device list.
        try {
            User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
            deviceList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        } catch (Exception e) {
            logger.info("Exception happened when get the discovered devicelist. " + e.getMessage());
            deviceList = new ArrayList<AticDevice>();
        }
    }


    /**
     * test cloudclean config
     */
    public void testCloudCleanConfig() {
        // NOTHING is reported as a successful test without calling the service. A null provider
        // goes to the else branch and is tested.
        if (NOTHING.equals(serviceProvider)) {
            String[] str = {};
            systemOpeLog(TEST_CLOUDCLEAN_CONFIG,
                    "lego.dic.module.AticBis",
                    true, str, "atic.bis.cloudclean.config.test.success.log",
                    "atic.bis.cloudclean.config.title", SysoplogLevel.normal.getValue(), true, null);
            responseResult("success");
        } else {
            try {
                StringBuffer pubPWD = new StringBuffer();
                StringBuffer priPWD = new StringBuffer();

                // the masked value means the stored key is kept
                if ("********".equals(publicKey)) {
                    // The stored key returned by findCloudCleanConfig is appended unchanged, while
                    // a newly typed key is encrypted here the same way saveCloudCleanConfig
                    // encrypts before saving. With no stored config, the buffer stays empty.
                    CloudCleanConfigForm cleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                    if (null != cleanConfigForm) {
                        pubPWD.append(cleanConfigForm.getPublicKey());
                    }
                } else {
                    pubPWD.append(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(publicKey)));
                }

                // Same masked-value handling for the private key. It repeats the config lookup on
                // its own.
                if ("********".equals(privateKey)) {
                    CloudCleanConfigForm cleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                    if (null != cleanConfigForm) {
                        priPWD.append(cleanConfigForm.getPrivateKey());
                    }
                } else {
                    priPWD.append(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(privateKey)));
                }

                // Any non-null map counts as success, and its contents are not inspected. A null
                // map is reported as a failed test without an exception.
                Map<String, String> map = cloudCleanConfigService.testCloudCleanConfig(serviceProvider, url,
                        pubPWD, priPWD, alias);

                if (null != map) {
                    String[] str = {};
                    systemOpeLog(TEST_CLOUDCLEAN_CONFIG,
                            "lego.dic.module.AticBis",
                            true, str, "atic.bis.cloudclean.config.test.success.log",
                            "atic.bis.cloudclean.config.title", SysoplogLevel.normal.getValue(), true, null);
                    responseResult("success");
                } else {
                    String[] str = {};
                    // Failure entries go through failedProcessOpeLog, which writes the log entry
                    // directly.
                    failedProcessOpeLog(TEST_CLOUDCLEAN_CONFIG,
                            true, str, "atic.bis.cloudclean.config.test.failed.log",
                            "atic.bis.cloudclean.config.title");
                    responseResult(getText("atic.bis.cloudclean.config.test.failed.log"));
                }
            } catch (LegoCheckedException e) {
                logger.error("LegoCheckedException testCloudCleanConfig " + e.getMessage());
                // The error text is built as in saveCloudCleanConfig, from "lego.err." plus the
                // code and any MessageFormat parameters.
                String errorInfo = getText("lego.err." + e.getErrorCode());
                Object[] para = e.getParameters();
                String[] detailPara = {};
                if (null != para && para.length > 0) {
                    detailPara = (String[]) para;
                    errorInfo = MessageFormat.format(errorInfo, para);
                }
                failedProcessOpeLog(TEST_CLOUDCLEAN_CONFIG,
                        true, detailPara, "lego.err." + e.getErrorCode(),
                        "atic.bis.cloudclean.config.title");
                responseResult(errorInfo);
                throw new LegoCheckedException(e.getErrorCode(), e);
            } catch (RuntimeException e) {
                logger.error("LegoCheckedException testCloudCleanConfig " + e.getMessage());
                String[] str = {};
                failedProcessOpeLog(TEST_CLOUDCLEAN_CONFIG,
                        true, str, "lego.err.102",
                        "atic.bis.cloudclean.config.title");
                // Unchecked and other failures are logged under code 102. The reply, however, uses
                // the generic test-failed text.
                responseResult(getText("atic.bis.cloudclean.config.test.failed.log"));
                throw new LegoCheckedException(102);
            } catch (Exception e) {
                logger.error("Exception testCloudCleanConfig " + e.getMessage());
                String[] str = {};
                failedProcessOpeLog(TEST_CLOUDCLEAN_CONFIG,
                        true, str, "lego.err.102",
                        "atic.bis.cloudclean.config.title");
                responseResult(getText("atic.bis.cloudclean.config.test.failed.log"));
                throw new LegoCheckedException(102);
            }
        }
    }

    private void failedProcessOpeLog(String operation, boolean targetLocal, String[] detailPara, String detail,
                                     String target) {
        ISysOptLog sysLogService = CloudCleanUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();

        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                ServletActionContext.HTTP_REQUEST);
        String terminalIp = "127.0.0.1";
        String operator = "";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            // When a request exists, a user is expected in the session under "currentUser" to
            // supply the operator name.
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getUserName();
        }

        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setTargetLocal(targetLocal);
        sysOptLogLego.setResult(0);
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setTerminalIp(terminalIp);

        if (sysLogService != null) {
            sysLogService.writeOptLog(sysOptLogLego);
        }

    }

    /**
     * @param ipWhiteList ipWhiteList
     */
    private void processBeforeAdd(String ipWhiteList) {
        String ipTemp = ipWhiteList.replace("\r", "");
        // Trimming before the split drops leading and trailing blank lines. Inner blank lines give
        // empty strings, which the loop skips.
        String[] ipListTemp = ipTemp.trim().split(nextLine);
        // skip empty lines
        List<String> listIp = new ArrayList<String>();
        for (int i = 0; i < ipListTemp.length; i++) {
            if (!"".equals(ipListTemp[i])) {
                listIp.add(ipListTemp[i]);
            }
        }
        String[] ipList = listIp.toArray(new String[0]);

        for (int i = 0; i < ipList.length; i++) {
            String ip = ipList[i].trim();
            String ipStr1;
            if (ip.contains(ipSplitRange)) {
                String[] ipAddress = ip.split(ipSplitRange);
                if (IPUtil.isIpv4(ipAddress[0]) && !IPUtil.isIpv4(ipAddress[1])) {
                    logger.error("ip format wrong, srcIpStr: " + ip);
                    ipStr1 = ip;
                    String[] params = {ipStr1};
                    throw new LegoCheckedException(571913, params);
                }
                if ("0.0.0.0".equals(ipAddress[0]) && "0.0.0.0".equals(ipAddress[1])) {
                    logger.error("ip format wrong, srcIpStr: " + ip);
                    ipStr1 = ip;
                    String[] params = {ipStr1};
                    throw new LegoCheckedException(571913, params);
                }
                if (!IPUtil.isIpv4(ipAddress[0])) {
                    logger.error("ip format wrong, srcIpStr: " + ip);
                    ipStr1 = ip;
                    String[] params = {ipStr1};
                    throw new LegoCheckedException(571913, params);
                }

            } else if (ip.contains(ipSplitMask)) {
                String[] ipAddress = ip.split(ipSplitMask);
                // The mask length must be a two-digit string from 16 to 32, per isIpv4Mask. It is
                // checked before the address itself.
                if (!isIpv4Mask(ipAddress[1])) {
                    logger.error("ip format wrong, srcIpStr: " + ip);
                    ipStr1 = ip;
                    String[] params = {ipStr1};
                    throw new LegoCheckedException(571913, params);
                }
                if ("0.0.0.0".equals(ipAddress[0])) {
                    logger.error("ip format wrong, srcIpStr: " + ip);
                    ipStr1 = ip;
                    String[] params = {ipStr1};
                    throw new LegoCheckedException(571913, params);
                }
                if (!IPUtil.isIpv4(ipAddress[0])) {
                    logger.error("ip format wrong, srcIpStr: " + ip);
                    ipStr1 = ip;
                    String[] params = {ipStr1};
                    throw new LegoCheckedException(571913, params);
                }
            } else {
                logger.error("ip format wrong, srcIpStr: " + ip);
                ipStr1 = ip;
                String[] params = {ipStr1};
                throw new LegoCheckedException(571913, params);
            }
        }
    }

    /**
     * @param ipWhiteList ipWhiteList
     * @return String[]
     */
    private String[] checkIpNumMore50(String ipWhiteList) {
        // Splits on LF and drops lines that are exactly "\r", which are blank CRLF lines. Entries
        // can keep a trailing "\r", and isExistIpWhiteList trims it. For example, 51 entries throw
        // CLOUD_CLEAN_IP_WHITE_LIST_MAX, while 50 pass.
        List<String> whiteIplist = new ArrayList<String>();
        String[] ipListTemp = ipWhiteList.split(nextLine);
        for (int i = 0; i < ipListTemp.length; i++) {
            if (!"\r".equals(ipListTemp[i])) {
                whiteIplist.add(ipListTemp[i]);
            }
        }
        if (whiteIplist.size() > 50) {
            logger.error("locationCustom num more than 50.");
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_IP_WHITE_LIST_MAX);
        }

        return whiteIplist.toArray(new String[0]);
    }

    /**
     * @param ipList ipList
     */
    private void isExistIpWhiteList(String[] ipList) {
        // Resolves each non-blank entry into start and end strings through IPUtil4Atic, then
        // rejects any two entries whose ranges cross. An entry that cannot be resolved throws
        // 571913, and an overlap throws 571909, each with the entry as parameter.
        List<LocationIpForm> locationIpFormList = new ArrayList<LocationIpForm>();
        // Entries are walked from last to first, so locationIpFormList holds them in reverse input
        // order.
        for (int i = ipList.length - 1; i >= 0; i--) {
            String ipStr = ipList[i].trim();
            if (!"".equals(ipStr)) {
                String startIp;
                String endIp;
                boolean ipFormatIsRight = true;
                String ipStr1;
                LocationIpForm locationIpForm = new LocationIpForm();
                // range form start-end
                if (ipStr.contains(ipSplitRange)) {
                    locationIpForm.setIpString(ipStr);
                    // Both halves go through convert2CompleteIp. An empty result, or a pair that
                    // checkStartEndIpArray refuses, marks the entry wrong.
                    startIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[0]);
                    endIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[1]);
                    String[] startAndEnd = new String[] {startIp, endIp};
                    if (AticUtil.isNull(startIp) || AticUtil.isNull(endIp) || !IPUtil4Atic
                            .checkStartEndIpArray(startAndEnd)) {
                        ipFormatIsRight = false;
                    }
                    locationIpForm.setStartIp(startIp);
                    locationIpForm.setEndIp(endIp);
                    locationIpFormList.add(locationIpForm);
                } else if (ipStr.contains(ipSplitMask)) {
                    // mask form ip/length
                    locationIpForm.setIpString(ipStr);
                    String ipAddress = ipStr.split(ipSplitMask)[0];
                    String maskInput = ipStr.split(ipSplitMask)[1];
                    // A non-numeric mask stays 0. With an IPv4 address, that then fails the 1 to
                    // 32 check and throws 571914.
                    int maskInteger = 0;
                    if (AticUtil.isNum(maskInput)) {
                        maskInteger = Integer.parseInt(maskInput);
                    }
                    // The mask bound is checked only for IPv4 addresses. For other addresses, the
                    // mask goes to getSubnetRange unchecked.
                    if (IPUtil.isIpv4(ipAddress)) {
                        if (maskInteger > 32 || maskInteger < 1) {
                            logger.error("ip format wrong, srcIpStr: " + ipStr);
                            ipStr1 = ipStr;
                            String[] params = {ipStr1};
                            throw new LegoCheckedException(571914, params);
                        }
                    }
                    // getSubnetRange is called once for the start, at index 0, and once for the
                    // end, at index 1. Both results go through convert2CompleteIp.
                    startIp = IPUtil4Atic
                            .convert2CompleteIp(IPUtil.getSubnetRange(ipAddress, maskInteger)[0]);
                    endIp = IPUtil4Atic.convert2CompleteIp(IPUtil.getSubnetRange(ipAddress, maskInteger)[1]);
                    if (AticUtil.isNull(startIp) || AticUtil.isNull(endIp)) {
                        ipFormatIsRight = false;
                    }
                    locationIpForm.setStartIp(startIp);
                    locationIpForm.setEndIp(endIp);
                    locationIpFormList.add(locationIpForm);
                } else {
                    ipFormatIsRight = false;
                }
                // Any entry marked wrong throws 571913 naming that entry, so later entries are not
                // examined.
                if (!ipFormatIsRight) {
                    logger.error("ip format wrong, srcIpStr: " + ipStr);
                    ipStr1 = ipStr;
                    String[] params = {ipStr1};
                    throw new LegoCheckedException(571913, params);
                }
            }
        }
        // reject overlapping ranges
        for (LocationIpForm form : locationIpFormList) {
            // Each entry is compared only with the entries after it, so each pair is tested once.
            // For three entries, the pairs are (0,1), (0,2) and (1,2).
            int index = locationIpFormList.indexOf(form);
            String[] srcIpRange = new String[] {form.getStartIp(), form.getEndIp()};
            for (int j = index + 1; j < locationIpFormList.size(); j++) {
                String startIp = locationIpFormList.get(j).getStartIp();
                String endIp = locationIpFormList.get(j).getEndIp();
                String[] ipRange = new String[] {startIp, endIp};
                // On overlap, the outer entry is named. With the reversed order, for input lines A
                // then B that overlap, the list is [B, A], and the error names B.
                boolean isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
                if (isCross) {
                    log.error(
                            "ipRange conflict,srcIpStr: " + form.getIpString() + ", srcIpRange:" + form.getIpString()
                                    + "," + startIp + "---" + endIp);
                    String ip = form.getIpString();
                    String[] params = {ip};
                    throw new LegoCheckedException(571909, params);
                }
            }
        }
    }

    /**
     * Null passes. Otherwise only letters, digits and underscores are allowed, the first character
     * may be neither an underscore nor a digit, and the length must be 1 to 128. For example,
     * "a_1" passes, while "_a" and "1a" fail.
     */
    public boolean validateCertAlias(String certAlias) {
        if (null == certAlias) {
            return true;
        }
        Pattern pattern = Pattern.compile("^(?!_)(?![0-9])[a-zA-Z_0-9]+$");
        Matcher matcher = pattern.matcher(certAlias);
        if (!matcher.matches()) {
            return false;
        }
        if (!(certAlias.length() > 0 && certAlias.length() <= 128)) {
            return false;
        }

        return true;
    }

    /**
     * Null passes. Otherwise the value must be digits only and parse to 0 through 1200. A digit
     * string too long for an int, such as "99999999999", makes parseInt throw, and the method
     * returns false.
     */
    public boolean validateUnblockTime() {

        if (null == configForm.getUnblockTime()) {
            return true;
        }

        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(configForm.getUnblockTime());
        if (!matcher.matches()) {
            return false;
        }

        try {
            int time = Integer.parseInt(configForm.getUnblockTime());
            if (0 > time || time > 1200) {
                return false;
            }
        } catch (NumberFormatException e) {
            logger.error("Integer format is error : " + configForm.getUnblockTime());
            return false;
        }

        return true;
    }

    /**
     * @return the modeList
     */
    public List<LangPair> getModeList() {
        return modeList;
    }

    /**
     * @param modeList the modeList to set
     */
    public void setModeList(List<LangPair> modeList) {
        this.modeList = modeList;
    }

    /**
     * @return the ipStatusList
     */
    public List<LangPair> getIpStatusList() {
        return ipStatusList;
    }

    /**
     * @param ipStatusList the ipStatusList to set
     */
    public void setIpStatusList(List<LangPair> ipStatusList) {
        this.ipStatusList = ipStatusList;
    }

    /**
     * @return the serviceProviderList
     */
    public List<LangPair> getServiceProviderList() {
        return serviceProviderList;
    }

    /**
     * @param serviceProviderList the serviceProviderList to set
     */
    public void setServiceProviderList(List<LangPair> serviceProviderList) {
        this.serviceProviderList = serviceProviderList;
    }

    /**
     * @return the defaultPolicyList
     */
    public List<LangPair> getDefaultPolicyList() {
        return defaultPolicyList;
    }

    public void setDefaultPolicyList(List<LangPair> defaultPolicyList) {
        this.defaultPolicyList = defaultPolicyList;
    }

    public CloudCleanConfigForm getConfigForm() {
        return configForm;
    }

    public void setConfigForm(CloudCleanConfigForm configForm) {
        this.configForm = configForm;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getDefaultPolicy() {
        return defaultPolicy;
    }

    public void setDefaultPolicy(String defaultPolicy) {
        this.defaultPolicy = defaultPolicy;
    }

    /**
     * getService and setService read and write the same field as getCloudCleanConfigService and
     * setCloudCleanConfigService.
     */
    public ICloudCleanConfigService getService() {
        return cloudCleanConfigService;
    }

    public void setService(ICloudCleanConfigService service) {
        this.cloudCleanConfigService = service;
    }

    public List<AticDevice> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<AticDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public CloudCleanConfigDevFlowForm getDevFlowForm() {
        return devFlowForm;
    }

    public void setDevFlowForm(CloudCleanConfigDevFlowForm devFlowForm) {
        this.devFlowForm = devFlowForm;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSelectedJsonItems() {
        return selectedJsonItems;
    }

    public void setSelectedJsonItems(String selectedJsonItems) {
        this.selectedJsonItems = selectedJsonItems;
    }

    /**
     * devEdit decides whether saveCloudCleanConfig asks monitorDeviceFlowService to refresh the
     * device flows before saving.
     */
    public boolean isDevEdit() {
        return devEdit;
    }

    public void setDevEdit(boolean devEdit) {
        this.devEdit = devEdit;
    }

    public IMonitorDeviceFlowService getMonitorDeviceFlowService() {
        return monitorDeviceFlowService;
    }

    public void setMonitorDeviceFlowService(IMonitorDeviceFlowService monitorDeviceFlowService) {
        this.monitorDeviceFlowService = monitorDeviceFlowService;
    }

    /**
     * @return Returns the defendActionList.
     */
    public List<LangPair> getDefendActionList() {
        return defendActionList;
    }

    /**
     * @param defendActionList The defendActionList to set.
     */
    public void setDefendActionList(List<LangPair> defendActionList) {
        this.defendActionList = defendActionList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * The key fields here feed testCloudCleanConfig. The literal "********" there means the stored
     * key is used, and any other value is encrypted and tested.
     */
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getIpWhite() {
        return ipWhite;
    }

    /**
     * On save, this holds the posted whitelist text. After showConfigCloudClean, it holds the
     * stored list with one entry per line.
     */
    public void setIpWhite(String ipWhite) {
        this.ipWhite = ipWhite;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public String getIsChangeFlowValue() {
        return isChangeFlowValue;
    }

    public void setIsChangeFlowValue(String isChangeFlowValue) {
        this.isChangeFlowValue = isChangeFlowValue;
    }


    public List<AticDevice> getCleanDeviceList() {
        return cleanDeviceList;
    }

    public void setCleanDeviceList(List<AticDevice> cleanDeviceList) {
        this.cleanDeviceList = cleanDeviceList;
    }

    /**
     * @return the cloudCleanConfigService
     */
    public ICloudCleanConfigService getCloudCleanConfigService() {
        return cloudCleanConfigService;
    }

    /**
     * @param cloudCleanConfigService the cloudCleanConfigService to set
     */
    public void setCloudCleanConfigService(ICloudCleanConfigService cloudCleanConfigService) {
        this.cloudCleanConfigService = cloudCleanConfigService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * Null until showConfigCloudClean has loaded the certificates.
     */
    public List<CertManagementForm> getAllCertList() {
        return allCertList;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Named subclass of Jackson's TypeReference. The anonymous subclass created in
     * attachCloudCleanConfigDevFlowForm records List<CloudCleanConfigDevFlowForm> as its generic
     * superclass argument, which Jackson reads to build the element type.
     */
    private static class MyTypeReference<T> extends TypeReference<T> {

        public MyTypeReference() {
            super();
        }
    }

}
