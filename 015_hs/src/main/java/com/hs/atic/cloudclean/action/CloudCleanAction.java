/*
 * Serves the cloud-cleaning pages as a Struts action. It lists, creates, edits, deletes, enables
 * and disables cloud-clean policies and the protect-IP entries those policies depend on. Values
 * reach the action through its setters, and each public entry method reads those fields, calls
 * ICloudCleanService and IAticDeviceService, and answers the client with responseResult. Each
 * change is recorded through successProcessOpeLog or failedProcessOpeLog. Saving or editing a
 * policy needs a protect-IP entry for its address, and every device tied to that entry must be
 * among the current user's anti-DDoS devices. Enabling an "HW" policy deploys a divert on
 * "LoopBack100" on each re-inject device and rolls back on the first failure, while disabling and
 * deleting undo those diverts; fields such as total, sortType and deviceId are shared, so later
 * steps in one request overwrite them.
 */
package com.hs.atic.cloudclean.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.cloudclean.constant.AticSdkConstants;
import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpDeviceForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpForm;
import com.hs.atic.cloudclean.form.DeviceIpTopN;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 云清洗配置的ACTION类
 */
public class CloudCleanAction extends BaseAction 
{
    
    /** 添加云清洗的操作 */
    public static final String ADD_CLOUDCLEAN = "atic.bis.cloud.clean.operation.create";
    
    /** 删除云清洗的操作 */
    public static final String DELETE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.delete";
    
    /** 使能云清洗的操作 */
    public static final String ENABLE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.enable";
    
    /** 去使能云清洗的操作 */
    public static final String DISABLED_CLOUDCLEAN = "atic.bis.cloud.clean.operation.disable";
    
    /** 下发分流的操作 */
    public static final String DEPLOY_DIVERT = "atic.bis.cloud.clean.operation.deploy";
    
    /** 取消下发分流的操作 */
    public static final String UNDO_DEPLOY_DIVERT = "atic.bis.cloud.clean.operation.undoDeploy";
    
    /** 添加防护IP的操作 */
    public static final String ADD_PROTECTIP = "atic.bis.cloudclean.ip.list.add";
    
    /** 删除防护IP的操作 */
    public static final String DELETE_PROTECTIP = "atic.bis.cloudclean.ip.list.delete";
    
    /** 序列化ID */
    private static final long serialVersionUID = -1L;
    
    /** 定义log */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    
    /** 定义防护动作下拉列表 */
    private List<LangPair> defendActionList;
    
    /** 定义防护范围下拉列表 */
    private List<LangPair> defendScopeList;
    
    /** CloudClean的Form类 */
    private CloudCleanForm cloudCleanForm;
    
    /** ProtectIP的Form类 */
    private CloudCleanProtectIpForm cloudCleanProtectIpForm;
    
    /** 云清洗的防护范围 */
    private String cloudCleanDefendScopeDef;
    
    /** 云供应商名称 */
    private String cloudSp;
    
    /** 云清洗服务的接口 */
    private ICloudCleanService cloudCleanService;
    
    /** 设备服务的接口 */
    private IAticDeviceService aticDeviceService;
    
    /** 日志记录的接口 */
    private ISysOptLog sysLogService;
    
    /** 云清洗的静态IP地址和掩码 */
    private String ipMask;
    
    /** 防护动作 */
    private String defendAction;
    
    /** 解除阻断时间 */
    private String unblockTime;
    
    /** 云清洗的防护范围 */
    private Integer defendScope;
    
    /** cloudClean List */
    private List<CloudCleanForm> cloudCleanFormList;
    
    /** ProtectIP List */
    private List<CloudCleanProtectIpForm> ipReInjectDeviceList;
    
    /** 云清洗ID的数组 */
    private Long[] batchCloudCleanId;
    
    /** 云清洗ID */
    private Long cloudCleanId;
    
    /** page type */
    private String pageType = "";
    
    /** device ID */
    private Long deviceId;
    
    /** device Name */
    private String deviceName;
    
    /** device IP */
    private String deviceIp;
    
    /** inflow */
    private String inflow;
    
    /** threshold */
    private String threshold;
    
    /** device Ip Top N list */
    private List<DeviceIpTopN> deviceIpTopNList;
    
    /** Sort type */
    private String sortType = null;
    
    /** Sort field */
    private String sortField = null;
    
    /** 云清洗静态条目上限 */
    private int staticToal = 0;
    
    /** 云清洗防护IP上限 */
    private int ipToal = 0;
    
    /** firewall Service */
    private IAticDeviceService firewallService;
    
    /** 设备名称 */
    private String defDeviceName;
    
    /** 设备ID */
    private String defDeviceId;
    
    /**
     * Comma-separated device IDs sent with a protect IP. saveProtectIp splits the string on commas
     * and parses each piece as a long, so "3,7" becomes the IDs 3 and 7. Each ID is checked with
     * BisUtil.checkUserSecurity and then gets its own link row. validateInjectDeviceId limits the
     * value to 500 pieces made only of digits and commas.
     */
    private String reInjectDeviceId;
    
    /**
     * Comma-separated re-inject device names. processPara trims the value and calls trim without a
     * null check, so the value must be bound before that call. It then limits the total length,
     * the number of comma pieces and the allowed characters.
     */
    private String reInjectDeviceName;
    
    /**
     * 清除日志中的换行符。
     *
     * @param  String strMessage 日志内容
     * @return String 标准化日志内容
     */
    private static String getcleanedMessage(String strMessage )
    {
        // A null message becomes the empty string, so the replace calls below and the caller's
        // string concatenation get a usable value.
        if (null == strMessage)
        {
            return "";
        }
        
        // Line feeds and carriage returns become underscores, so one logged value cannot start a
        // new log line. For example "svc\r\nx" is logged as "svc__x".
        strMessage = strMessage.replace('\n', '_').replace('\r', '_');
        return strMessage;
    }
    
    /**
     * Only selects the tab view through SUCCESS. Nothing is loaded here, and the tabs fetch their
     * own data through the other entry methods.
     */
    public String viewCloudCleanTab() {
        return  SUCCESS;
    }

    /**
     * 展示云清洗的信息
     * 
     * @return
     */
    public String viewCloudClean() 
    {
        // staticToal keeps its default of 0 when the service is not injected or returns no limit.
        // queryByPage still runs afterwards, so the list is rendered in every case.
        if (null != cloudCleanService)
        {
            // The static-entry limit from the service is copied into staticToal, which the page
            // reads through getStaticToal.
            Integer policy = cloudCleanService.getByStaticPolicy();
            if (null!= policy)
            {
                staticToal = policy;
            }
            else
            {
                logger.error("getByStaticPolicy(), is null");
            }
        }
        else
        {
            logger.error("getCloudCleanService() is null");
        }
        
        // Fills cloudCleanFormList and total for the requested page. Its return value is not
        // needed because the results are stored in fields.
        queryByPage();
        
        return SUCCESS;
    }

    /**
     * 分页查询信息
     */
    private void queryByPage() 
    {
        // Builds the filter map the service receives. The current user's ID and admin flag are put
        // in it, so the service can restrict rows for ordinary users.
        Map<String, String> map = new HashMap<String, String>();
        
        // 检查用户权限，只根据普通用户角色和用户名来进行检查，管理员默认拥有所有权限
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        
        // The session must hold a "currentUser" entry. Without it, getUserID is called on null and
        // throws NullPointerException before any query runs.
        String currentUserId = String.valueOf(currentUser.getUserID());
        map.put("userId", currentUserId);
        
        String isAdmin = currentUser.getIsAdmin();
        map.put("isAdmin", isAdmin);
        
        // When no sort type was supplied, the order defaults to deviceId descending.
        if (null == sortType)
        {
            sortType = "desc";
            sortField = "deviceId";
        }
            
            // The sort keys come either from the request or from the defaults just set. They stay
            // stored on the action, so any later query in the same request reuses them.
            map.put("sortName", sortField);
            map.put("sortType", sortType);
            // start and pageSize are not declared in this class and come from BaseAction. They are
            // logged before the query to show which page was requested.
            logger.info("queryByPage start is " + this.start + ", pagesize is " + this.pageSize);
            
            if (null != cloudCleanService)
            {
                // Paging holds one page of rows in getData and the full count of matching rows in
                // getCount. The unchecked cast expects the service to fill the data with
                // CloudCleanForm items.
                Paging paging = cloudCleanService.queryByPage(map, this.start, this.pageSize);
                cloudCleanFormList = (List<CloudCleanForm>) paging.getData();
                // total is the inherited pagination count the page reads. checkMaxCloudClean and
                // checkMaxProtectIp overwrite it with their own counts.
                total = paging.getCount();
            }
    }
    
    /**
     * 分页查询信息
     */
    private void queryIpByPage(Map<String, String> map) 
    {
        // The defaults apply only when the request sent no sort type: the field "pkid" and the
        // sort type value "acs" are then passed to the service as they stand.
        if (null == sortType)
        {
            sortType = "acs";
            sortField = "pkid";
        }
            
            map.put("sortName", sortField);
            map.put("sortType", sortType);
            logger.info("queryIpByPage start is " + this.start + ", pagesize is " + this.pageSize);
            
            if (null != cloudCleanService)
            {
                // The caller supplies the map. configReInjectDev4Ip passes an empty one, so only
                // the two sort keys added above reach queryIpByPage and no user filter is applied.
                Paging paging = cloudCleanService.queryIpByPage(map, this.start, this.pageSize);
                ipReInjectDeviceList = (List<CloudCleanProtectIpForm>) paging.getData();
                total = paging.getCount();
            }
    }
    
    /**
     * 添加云清洗信息
     * 
     * @return
     */
    public String addCloudClean() 
    {
        // pageType tells the shared add/edit page which mode to render. editCloudClean sets "edit"
        // in the same way.
        this.pageType = "create";
        
        // A fresh form is built only when none was bound from the request. A bound form is kept
        // exactly as it was sent, and the provider lookup below is skipped.
        if ((null == this.cloudCleanForm)  && (null != cloudCleanService))
        {
            // 获取云清洗运营商的参数真实名称
            CloudCleanConfigForm configForm = this.cloudCleanService.getCloudCleanConf();
            cloudCleanForm = new CloudCleanForm();
            if ((null != configForm) && (null != configForm.getServiceProvider()))
            {
                // The configured provider is normalised: "ctcc" or "Ctcc" is stored as "CTCC", and
                // any case of "hw" as "HW". Any other value leaves the provider unset, so
                // initAddCloudClean then picks the "HW" label.
                if ("CTCC".equalsIgnoreCase(configForm.getServiceProvider()))
                {
                    cloudCleanForm.setServiceProvider("CTCC");
                }
                
                if ("HW".equalsIgnoreCase(configForm.getServiceProvider()))
                {
                    cloudCleanForm.setServiceProvider("HW");
                }
            }
        }
        
        // cloudCleanForm is still null here only when nothing was bound and the service is
        // missing. In that case the dropdown lists and provider label stay unset.
        if (null != cloudCleanForm)
        {
            initAddCloudClean();
        } 
        
        return SUCCESS;
    }
    
    /**
     * 添加云清洗防护IP信息
     * 
     * @return
     */
    public String addProtectIp() 
    {   
        // Only selects the protect-IP add view. The values are sent later to saveProtectIp.
        return SUCCESS;
    }
    
    /**
     * 检查设备参数是否设置云清洗
     */
    public void checkCloudCleanSp() 
    {   
        // Writes "success" when the configured provider is "CTCC" or "HW" in any letter case, and
        // "error" when it is another value or absent. When the service or its configuration is
        // null, no response is written at all.
        if (null != cloudCleanService)
        {
            // 获取云清洗设置的参数
            CloudCleanConfigForm configForm = this.cloudCleanService.getCloudCleanConf();
            // Replaces any form bound from the request with an empty one. Nothing from the
            // configuration is copied into it here.
            this.cloudCleanForm = new CloudCleanForm();
            
            if (null != configForm)
            {
                if (null != configForm.getServiceProvider())
                {
                    if (!"CTCC".equalsIgnoreCase(configForm.getServiceProvider()) 
                            && !"HW".equalsIgnoreCase(configForm.getServiceProvider()))
                    {
                        this.responseResult("error");
                    }
                    else
                    {
                        this.responseResult("success");
                    }
                }
                else
                {
                    this.responseResult("error");
                }
            }     
        }        
               
    }
    
    /**
     * 实现初始化参数
     */
    private void initAddCloudClean()
    {    
        // The equals test here is case-sensitive, unlike the one in addCloudClean. Any provider
        // other than exactly "CTCC", including null, gets the "HW" display label.
        if ((null != this.cloudCleanForm) && "CTCC".equals(this.cloudCleanForm.getServiceProvider()))
        {
            this.cloudSp = this.getText("atic.bis.cloud.clean.sp.ctcc");
        }
        else
        {
            this.cloudSp = this.getText("atic.bis.cloud.clean.sp.hw");
        }
        
        // The two action keys "clean" and "block" are the only defendAction values
        // validateBeforeAdd accepts. The labels come from the resource bundle through getText.
        defendActionList = new ArrayList<LangPair>();
        LangPair pair1 = new LangPair("clean", this.getText("atic.bis.cloud.clean.defend.clean"));
        LangPair pair2 = new LangPair("block", this.getText("atic.bis.cloud.clean.defend.block"));
        defendActionList.add(pair1);
        defendActionList.add(pair2);
        
        // The four scope options are keyed by the AticSdkConstants scope values turned into
        // strings, in ascending order. The page renders them as a dropdown.
        defendScopeList = new ArrayList<LangPair>();
        LangPair pairDefScop1 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_ONE), this.getText("atic.bis.cloud.clean.defend.scope.one"));
        LangPair pairDefScop2 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_TWO), this.getText("atic.bis.cloud.clean.defend.scope.two"));
        LangPair pairDefScop3 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_THREE), this.getText("atic.bis.cloud.clean.defend.scope.three"));
        LangPair pairDefScop4 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_FOUR), this.getText("atic.bis.cloud.clean.defend.scope.four"));
        defendScopeList.add(pairDefScop1);
        defendScopeList.add(pairDefScop2);
        defendScopeList.add(pairDefScop3);
        defendScopeList.add(pairDefScop4);
        
        // A stored scope of 1 to 4 is mapped to its label; for example, scope 3 shows the
        // "scope.three" text. Any other value leaves cloudCleanDefendScopeDef unchanged, which is
        // null unless it was set earlier.
        if ((null != this.cloudCleanForm) && (null != this.cloudCleanForm.getDefendScope()))
        {
            if (this.cloudCleanForm.getDefendScope().intValue() == 1)
            {
                cloudCleanDefendScopeDef = this.getText("atic.bis.cloud.clean.defend.scope.one");
            }
            
            if (this.cloudCleanForm.getDefendScope().intValue() == 2)
            {
                cloudCleanDefendScopeDef = this.getText("atic.bis.cloud.clean.defend.scope.two");
            }
            
            if (this.cloudCleanForm.getDefendScope().intValue() == 3)
            {
                cloudCleanDefendScopeDef = this.getText("atic.bis.cloud.clean.defend.scope.three");
            }
            
            if (this.cloudCleanForm.getDefendScope().intValue() == 4)
            {
                cloudCleanDefendScopeDef = this.getText("atic.bis.cloud.clean.defend.scope.four");
            }
        }
    }
    
    /**
     * 保存云清洗信息
     */
    public void saveCloudClean() 
    {
        // Malformed input is rejected before any service call. The client gets "error", and no
        // audit entry is written for this case.
        if (!this.validateBeforeAdd())
        {
            this.responseResult("error");
            return ;
        }
        //调用service结果如下
        if (null != cloudCleanService)
        {
            try 
            {
                // The service's string form passes through getcleanedMessage, so any line breaks
                // in it stay on one log line.
                logger.info("saveCloudClean service :" + getcleanedMessage(cloudCleanService.toString()));
                // Looks up an existing "static" policy with the same address and provider. A match
                // skips everything below and leads to the "exist" answer in the else branch.
                CloudCleanForm ccf = this.cloudCleanService.getByIpMaskAndPolicyType(ipMask, cloudSp,
                    "static") ;
                if (null == ccf)
                {
                    // The form is always built from the validated request fields. A bound
                    // cloudCleanForm is not used.
                    this.cloudCleanForm = null;
                    if (null == this.cloudCleanForm)
                    {
                        // A new policy starts as a "static", "disable" entry with "--" as its
                        // device name. enableCloudClean is the step that later deploys it.
                        this.cloudCleanForm = new CloudCleanForm();
                        this.cloudCleanForm.setServiceProvider(cloudSp);
                        this.cloudCleanForm.setIpMask(ipMask);
                        this.cloudCleanForm.setDeviceName("--");
                        this.cloudCleanForm.setPolicyType("static");
                        this.cloudCleanForm.setStatus("disable");
                        
                        // The operator stored on the policy is the session user's name. The
                        // session must hold "currentUser" at this point.
                        User currentUser = ((User) ServletActionContext.getRequest().getSession().getAttribute("currentUser"));
                        this.cloudCleanForm.setOperator(currentUser.getUserName());
                        
                        // For "CTCC" the defend action is set to "block" whatever was sent, and
                        // the requested scope is kept. For every other provider, the sent action
                        // is used and the scope is cleared.
                        if ("CTCC".equals(cloudSp))
                        {
                            this.cloudCleanForm.setDefendAction("block");
                            this.cloudCleanForm.setDefendScope(defendScope);
                        }
                        else
                        {
                            this.cloudCleanForm.setDefendAction(defendAction);
                            this.cloudCleanForm.setDefendScope(null);
                        } 
                    }

                    // The limit check runs before the protect-IP lookup. When the limit is
                    // reached, the client receives "574001" and the refusal is audited with the
                    // max-number key.
                    if (!checkMaxCloudClean())
                    {
                        failedProcessOpeLog(ADD_CLOUDCLEAN, true, null, 
                                "com.hs.vsm.secservice.ddos.policy.cloudClean.max.num", "atic.bis.cloud.clean.operation");

                        // if pagination hit the configure cloud clean number
                        this.responseResult("574001");
                        return;
                    }
                    
                    // 添加云清洗IP之前检查防护IP配置，如果没有防护IP配置，则创建失败
                    CloudCleanProtectIpForm protectIpForm = cloudCleanService.getProtectIpByIp(this.cloudCleanForm.getIpMask());
                    // Without a protect-IP entry for the address, the policy cannot be created.
                    // The client sees "notProtected", and the address is written to the audit
                    // entry.
                    if (null == protectIpForm)
                    {
                        String[] detailPara = new String[1];
                        detailPara[0] = ipMask;
                        
                        failedProcessOpeLog(ADD_CLOUDCLEAN, true, detailPara,
                                "atic.bis.cloud.clean.addpolicy.system.notProtected", "atic.bis.cloud.clean.operation");

                        this.responseResult("notProtected");
                        return;
                    }
                    
                    User currentUser = ((User) ServletActionContext.getRequest().getSession().getAttribute("currentUser"));
                    // securityIds holds the moIds of the anti-DDoS devices this user may reach. It
                    // is matched against the protect IP's device links below.
                    List<AticDevice> ddosDevices = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
                    List<Long> securityIds = new ArrayList<Long>();
                    for (AticDevice dev : ddosDevices) {
                        securityIds.add(dev.getMoId());
                    }
                    
                    List<CloudCleanProtectIpDeviceForm> ipDevs = protectIpForm.getIpDevs();
                    for (CloudCleanProtectIpDeviceForm cloudCleanProtectIpDeviceForm : ipDevs) {
                        if (!securityIds.contains(cloudCleanProtectIpDeviceForm.getDevId())){
                            String[] detailPara = new String[1];
                            detailPara[0] = protectIpForm.getProtectIp() + "/" + protectIpForm.getMask();
                            failedProcessOpeLog(ADD_CLOUDCLEAN, true, detailPara,
                                    "atic.bis.cloudclean.add.policy.oplog", "atic.bis.cloud.clean.operation");
                            this.responseResult("checkIpFailed," 
                                    + protectIpForm.getProtectIp() + "/" + protectIpForm.getMask());
                            return;
                        }
                    }

                    // The new policy is linked to its protect-IP row and copies that row's
                    // re-inject device name before it is saved.
                    cloudCleanForm.setProtectIpId(protectIpForm.getId());
                    cloudCleanForm.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());

                    cloudCleanService.saveCloudClean(cloudCleanForm);

                    String[] detailPara = new String[1];
                    detailPara[0] = cloudCleanForm.getIpMask();

                    // On success the audit entry carries the saved address as its only detail
                    // parameter.
                    successProcessOpeLog("atic.bis.cloud.clean.operation", true, ADD_CLOUDCLEAN, detailPara,
                            "atic.bis.cloudclean.add.policy.oplog");

                    this.responseResult("success");
                }
                else
                {
                    String[] detailPara = new String[1];
                    detailPara[0] = ipMask;
                    
                    failedProcessOpeLog(ADD_CLOUDCLEAN, true, detailPara,
                            "atic.bis.cloudclean.add.policy.already.oplog", "atic.bis.cloud.clean.operation");

                    this.responseResult("exist");
                    return;
                }
            } 
            catch (LegoCheckedException e)
            {
                logger.error("LegoCheckedException saveCloudClean failed. " + e.getMessage());
                String errorInfo = this.getText("lego.err." + e.getErrorCode());
                Object[] para = e.getParameters();
                String[] detailPara = new String[0];
                if (null != para && para.length > 0)
                {
                    // The parameters must be a String[] for this cast. The same array fills the
                    // audit detail and formats the message.
                    detailPara = (String[]) para;
                    errorInfo = MessageFormat.format(errorInfo, para);
                }
                failedProcessOpeLog(ADD_PROTECTIP, true, detailPara,
                    "lego.err." + e.getErrorCode(), "atic.bis.cloudclean.ip");

                this.responseResult(errorInfo);
                // After the client has its answer, the exception is rethrown with the same code
                // and the original as its cause, so the framework still sees the failure.
                throw new LegoCheckedException(e.getErrorCode(), e);
            }
            catch (RuntimeException e)
            {
                // A runtime failure is audited with the submitted address, answered "failed", and
                // rethrown as error code 102 without the original exception attached.
                logger.info("RuntimeException saveCloudClean failed. " + e.getMessage());
                String[] detailPara = new String[1];
                detailPara[0] = ipMask;
                
                failedProcessOpeLog(ADD_CLOUDCLEAN, true, detailPara,
                        "atic.bis.cloudclean.add.policy.oplog", "atic.bis.cloud.clean.operation");

                this.responseResult("failed");
                throw new LegoCheckedException(102L);
            }
            catch (Exception e)
            {
                // Any other exception is handled the same way as the runtime case: it is audited
                // with the address, answered "failed", and rethrown as code 102.
                logger.info("Exception saveCloudClean failed. " + e.getMessage());
                String[] detailPara = new String[1];
                detailPara[0] = ipMask;
                
                failedProcessOpeLog(ADD_CLOUDCLEAN, true, detailPara,
                        "atic.bis.cloudclean.add.policy.oplog", "atic.bis.cloud.clean.operation");

                this.responseResult("failed");
                throw new LegoCheckedException(102L);
            }
        }
    }
    
    /**
     * 保存添加的防护IP信息
     */
    public void saveProtectIp() 
    {
        // validateProtectIp accepts only an IPv4 address with a prefix of 16 to 24. Anything else
        // is answered "error" without an audit entry.
        if (!validateProtectIp())
        {
            this.responseResult("error");
            return ;
        }
        //调用service结果如下
        if (null != cloudCleanService)
        {
            try 
            {
                // Before anything is written, every device ID in reInjectDeviceId must pass
                // BisUtil.checkUserSecurity. A piece that is not a number makes parseLong throw
                // NumberFormatException, which the RuntimeException handler answers with "failed".
                if (null != reInjectDeviceId)
                {
                    String[] protectIpDeviceIds = reInjectDeviceId.split(",");
                    List<Long> moIdList = new ArrayList<Long>();
                    for (int i = 0; i < protectIpDeviceIds.length; ++i)
                    {
                        moIdList.add(Long.parseLong(protectIpDeviceIds[i]));
                    }
                    
                    BisUtil.checkUserSecurity(moIdList);
                }
                
                // A protect IP that already exists for the same address and mask is refused with
                // "exist", and the refusal is audited.
                CloudCleanProtectIpForm cform = this.cloudCleanService.getByProtectIpMask(ipMask);

                if (null == cform)
                {
                    if (null == this.cloudCleanProtectIpForm)
                    {
                        this.cloudCleanProtectIpForm = new CloudCleanProtectIpForm();
                        this.cloudCleanProtectIpForm.setProtectIp(ipMask.split("/")[0]);
                        this.cloudCleanProtectIpForm.setMask(Integer.parseInt(ipMask.split("/")[1]));
                    }
                    // At 4096 stored protect IPs the save is refused with "574001". The check is
                    // made before the service writes anything.
                    if (!checkMaxProtectIp())
                    {
                        failedProcessOpeLog(ADD_PROTECTIP, true, new String[0], 
                                "com.hs.vsm.secservice.ddos.policy.protectip.max.num", "atic.bis.cloudclean.ip");

                        // if pagination hit the configure protect ip number
                        this.responseResult("574001");
                        return;
                    }
                    //调用service结果如下
                    Long protectIpId = cloudCleanService.saveProtectIp(cloudCleanProtectIpForm);
                    
                    // A null or zero ID from saveProtectIp counts as a failed save. It is audited
                    // with "atic.bis.cloudclean.error.parameter", answered "error", and no device
                    // links are written.
                    if (null != protectIpId && protectIpId != 0L)
                    {
                        List<CloudCleanProtectIpDeviceForm> protectIpDeviceForms = new ArrayList<CloudCleanProtectIpDeviceForm>();
                        // One link row is built per device ID, all carrying the new protectIpId.
                        // For example, "3,7" gives two rows; with no device IDs, an empty list is
                        // passed to the service.
                        if (null != reInjectDeviceId)
                        {
                            String[] protectIpDeviceIds = reInjectDeviceId.split(",");
                            for (String id : protectIpDeviceIds) 
                            {
                                CloudCleanProtectIpDeviceForm protectIpDeviceForm = new CloudCleanProtectIpDeviceForm();
                                protectIpDeviceForm.setProtectIpId(protectIpId);
                                protectIpDeviceForm.setDevId(Long.valueOf(id));
                                protectIpDeviceForms.add(protectIpDeviceForm);
                            }
                        }
                        
                        // Device links are saved only after the protect IP, because each link
                        // needs the ID generated for that protect IP.
                        this.cloudCleanService.saveProtectIpDevice(protectIpDeviceForms);
                        
                        String[] detailPara = new String[1];
                        detailPara[0] = cloudCleanProtectIpForm.getProtectIp() + "/" + cloudCleanProtectIpForm.getMask();
                        
                        successProcessOpeLog("atic.bis.cloudclean.ip", true, ADD_PROTECTIP, detailPara,
                                "atic.bis.cloudclean.add.ip.success.oplog");
                        
                        // save success.
                        this.responseResult("success");
                    }
                    else
                    {
                        failedProcessOpeLog(ADD_PROTECTIP, true, new String[0],
                                "atic.bis.cloudclean.error.parameter", "atic.bis.cloudclean.ip");

                        this.responseResult("error");
                    }      
                }
                else
                {
                    failedProcessOpeLog(ADD_PROTECTIP, true, new String[0],
                            "atic.bis.cloudclean.protectip.exist", "atic.bis.cloudclean.ip");

                    this.responseResult("exist");
                }
            } 
            catch (LegoCheckedException e)
            {
                // The same error mapping as in saveCloudClean is used: the localised "lego.err."
                // text is formatted with the exception parameters, the failure is audited, and the
                // exception is rethrown wrapped with its code.
                logger.error("LegoCheckedException saveProtectIp failed for IP/MASK "
                        + ipMask + ". " + e.getMessage());
                String errorInfo = this.getText("lego.err." + e.getErrorCode());
                String[] detailPara = new String[0];
                Object[] para = e.getParameters();
                if (null != para && para.length > 0)
                {
                    detailPara = (String[]) para;
                    errorInfo = MessageFormat.format(errorInfo, para);
                }
                failedProcessOpeLog(ADD_PROTECTIP, true, detailPara,
                    "lego.err." + e.getErrorCode(), "atic.bis.cloudclean.ip");

                this.responseResult(errorInfo);
                throw new LegoCheckedException(e.getErrorCode(), e);
            } 
            catch (RuntimeException e)
            {
                // Runtime failures, including a NumberFormatException from parsing device IDs, are
                // answered "failed" and rethrown as code 102.
                logger.error("RuntimeException saveProtectIp failed for IP/MASK "
                        + ipMask + ". " + e.getMessage());
                
                String[] detailPara = new String[1];
                detailPara[0] = ipMask;
                
                failedProcessOpeLog(ADD_PROTECTIP, true, detailPara,
                        "atic.bis.cloudclean.add.ip.failed.oplog", "atic.bis.cloudclean.ip");

                this.responseResult("failed");
                throw new LegoCheckedException(102L);
            }
            catch (Exception e)
            {
                logger.error("Exception saveProtectIp failed for IP/MASK "
                        + ipMask + ". " + e.getMessage());
                
                String[] detailPara = new String[1];
                detailPara[0] = ipMask;
                
                failedProcessOpeLog(ADD_PROTECTIP, true, detailPara,
                        "atic.bis.cloudclean.add.ip.failed.oplog", "atic.bis.cloudclean.ip");

                this.responseResult("failed");
                throw new LegoCheckedException(102L);
            }
        }
    }
    
    /**
     * 云清洗设备参数静态配置不能大于10000
     * 
     * @return
     */
    public boolean checkMaxCloudClean()
    {
        // Counts through a paged query rather than a separate count call: getCount is the number
        // of policies this user's filter matches, whatever page is requested. The count also
        // overwrites the inherited total.
        if (null != cloudCleanService) 
        {
            Map<String, String> map = new HashMap<String, String>();
            
            // 检查用户权限，只根据普通用户角色和用户名来进行检查，管理员默认拥有所有权限
            User currentUser = (User) this.getSession().getAttribute("currentUser");
            
            String currentUserId = String.valueOf(currentUser.getUserID());
            map.put("userId", currentUserId);
            
            String isAdmin = currentUser.getIsAdmin();
            map.put("isAdmin", isAdmin);

            Paging paging = cloudCleanService.queryByPage(map, this.start, this.pageSize);
            total = paging.getCount(); 
            
            // 云清洗设备参数静态配置不能大于10000
            if (total >= 10000)
            {
                // The refusal happens at 10000 or more stored entries, so with 10000 stored the
                // 10001st is refused. The log prints total + 1, which here is 10001.
                logger.error("cloudClean_list_num exceed 10000, cloudClean_list_num=" + (total + 1));
                
                return false;
            } 
        }
        
        return true;
    }
    
    /**
     *防护IP数量不能大于4096
     * 
     * @return
     */
    public boolean checkMaxProtectIp()
    {
        // The empty map applies no user filter, so every stored protect IP counts toward the
        // limit.
        if (null != cloudCleanService)
        {
            Map<String, String> map = new HashMap<String, String>();
            
            Paging paging = cloudCleanService.queryIpByPage(map, this.start, this.pageSize);
            total = paging.getCount();
            
            // 防护IP数量不能大于4096
            if (total >= 4096)
            {
                // At 4096 or more stored entries the check returns false, and the log prints the
                // count the new entry would reach, for example 4097.
                logger.error("cloudClean_protectip_list_num exceed 4096, cloudClean_protectip_list_num=" + (total + 1));
                
                return false;
            } 
        }
        
        return true;
    }
    
    /**
     * 添加数据前对数据进行校验，数据非空、是IP、在设备的对应参数中，才允许添加数据
     * 
     * @return
     */
    public boolean validateBeforeAdd()
    {
        // The pattern accepts only digits, so the parseInt calls below do not meet letters. A
        // digit string beyond the int range still makes them throw NumberFormatException.
        String regex = "^[\\d]*$";
        Pattern pattern  = Pattern.compile(regex);   
        Matcher matcher  = null;
        
        if (!AticUtil.isNull(ipMask))
        {
            String[] ipMasks = ipMask.split("/");
            if (ipMasks.length != 2)
            {
                return false;
            }
                
            matcher = pattern.matcher(ipMasks[1]);
            
            if (!matcher.find())
            {
                return false;
            }
            
            // IPUtil.isIpv4 checks the address part only. The prefix part was checked by the
            // pattern just above.
            if (!IPUtil.isIpv4(ipMasks[0]))
            {
                return false;
            }
            
            if (!AticUtil.isNull(cloudSp))
            {
                // The "CTCC" provider needs a scope of 1 to 4, a defend action of "block" or
                // "clean", and a /32 mask. defendScope and defendAction are called without null
                // checks, so both must be bound for this branch.
                if (cloudSp.equals("CTCC"))
                {
                    if (defendScope.intValue() >= 1 && defendScope.intValue() <= 4)
                    {
                        if (!defendAction.equals("block") && !defendAction.equals("clean"))
                        {
                            return false;
                        }
                        
                        if (Integer.parseInt(ipMasks[1]) != 32)
                        {
                            return false;
                        }
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    if (!AticUtil.isNull(defendAction))
                    {
                        if (defendAction.equals("block"))
                        {
                            if (Integer.parseInt(ipMasks[1]) != 32)
                            {
                                return false;
                            }
                        }
                        else if (defendAction.equals("clean"))
                        {
                            if (Integer.parseInt(ipMasks[1]) < 16 || Integer.parseInt(ipMasks[1]) > 24)
                            {
                                return false;
                            }
                        }
                        else
                        {
                            return false;
                        }
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 添加护IP数据前对数据进行校验，数据非空、是IP、在设备的对应参数中，才允许添加数据
     * 
     * @return
     */
    public boolean validateProtectIp()
    {
        if (AticUtil.isNull(ipMask))
        {
            return false;
        }
        
        String[] ipMasks = ipMask.split("/");
        if (ipMasks.length != 2)
        {
            return false;
        }
        
        String regex = "^[\\d]*$";
        Pattern pattern  = Pattern.compile(regex);   
        Matcher matcher  = pattern.matcher(ipMasks[1]);
        if (!matcher.find())
        {
            return false;
        }
        
        if (!IPUtil.isIpv4(ipMasks[0]))
        {
            return false;
        }
            
        if (Integer.parseInt(ipMasks[1]) < 16 || Integer.parseInt(ipMasks[1]) > 24)
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 校验回注接口ID
     * 
     * @return
     */
    public boolean validateInjectDeviceId()
    {
        if (AticUtil.isNull(reInjectDeviceId))
        {
            return false;
        }
        
        String[] injectDeviceIds = reInjectDeviceId.split(",");
        // The count uses split, which drops trailing empty pieces, so "1,2," counts as two. More
        // than 500 pieces are rejected.
        if (injectDeviceIds.length > 500)
        {
            return false;
        }
        
        // The pattern checks characters only, so a value such as "1,,2" passes here even though it
        // holds an empty piece.
        String regex =  "^[0-9,]+$";
        Pattern pattern  = Pattern.compile(regex);   
        Matcher matcher  = pattern.matcher(reInjectDeviceId);
        return matcher.find();
    }
    
    /**
     * 删除云清洗信息
     */
    public void deleteCloudClean()
    {
        try {
        List<CloudCleanForm> listCloundClean = new ArrayList<CloudCleanForm>();
        CloudCleanForm ccf = null;
        // With no service or no ID batch, nothing is deleted and no response is written.
        if (null != cloudCleanService && null != batchCloudCleanId)
        {
            for (Long id : batchCloudCleanId)
            {
                // Each ID is looked up first. A found policy is queued and passed to
                // checkUserSecurity, whose exception aborts the whole batch through the outer
                // catch before any deletion. A missing ID is audited and answered "NOTEXIST", but
                // the loop goes on.
                ccf = this.cloudCleanService.getById(id);
                if (null != ccf)
                {
                    listCloundClean.add(ccf);
                    checkUserSecurity(id);
                }
                else
                {
                    // delete failed.
                    failedProcessOpeLog(DELETE_CLOUDCLEAN, true, new String[0],
                            "atic.bis.cloudclean.delete.policy.not.exist",
                            "atic.bis.cloud.clean.operation");

                    this.responseResult("NOTEXIST");
                }
            }
            
            // batchResult turns false only when a service delete throws. ip2Exception keeps that
            // exception under the policy's address.
            Boolean batchResult = true;
            Map<String, LegoCheckedException> ip2Exception = new HashMap<String, LegoCheckedException>();
            try
            {
            for (CloudCleanForm ccform : listCloundClean)
            {
                String target = "atic.bis.cloud.clean.operation";
                //调用service结果如下
                List<CloudCleanForm> tempList = new ArrayList<CloudCleanForm>();
                tempList.add(ccform);
                String ccformStatus = ccform.getStatus();
                try 
                {
                    // The service receives the operator and terminal IP from getOptLogParas, in
                    // that order.
                    String[] params = getOptLogParas();
                    cloudCleanService.deteleByForm(tempList, params);
                }
                catch (LegoCheckedException e)
                {
                    String[] detailPara = new String[1];
                    detailPara[0] = ccform.getIpMask();
                    // delete failed.
                    failedProcessOpeLog(DELETE_CLOUDCLEAN, true, detailPara,
                            "atic.bis.cloudclean.delete.policy.failed.oplog", target);
                    
                    batchResult = false;
                    ip2Exception.put(ccform.getIpMask(), e);
                    
                    continue;
                }
                
                // An enabled "HW" policy also has its "LoopBack100" diverts undone on every
                // re-inject device of its protect IP. result becomes true when at least one undo
                // succeeds, and each attempt is audited with the address, interface and device
                // name.
                if ("enable".equals(ccformStatus) && "HW".equals(ccform.getServiceProvider()))
                {
                    Long protectIpId = ccform.getProtectIpId();
                    CloudCleanProtectIpForm protectIpForm = cloudCleanService.getIpById(protectIpId);
                    List<CloudCleanProtectIpDeviceForm> ipDeviceForms = protectIpForm.getIpDevs();

                    Boolean result = false;
                    for (CloudCleanProtectIpDeviceForm ipDeviceForm : ipDeviceForms) 
                    {
                        AticDevice reInjectDevice = null;
                        if (null != ipDeviceForm && null != aticDeviceService)
                        {
                            reInjectDevice = aticDeviceService.getDeviceByMoid(ipDeviceForm.getDevId());
                            Boolean res = this.cloudCleanService.undoDeployDivert(ccform, reInjectDevice, "LoopBack100");
                            
                            String[] detailParas = new String[3];
                            detailParas[0] = ccform.getIpMask();
                            detailParas[1] = "LoopBack100";
                            detailParas[2] = reInjectDevice.getName();
                 
                            if (!res)
                            {
                                failedProcessOpeLog(UNDO_DEPLOY_DIVERT, true, detailParas,
                                        "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert", target);
                            }
                            else
                            {
                                result = true;
                                successProcessOpeLog(target, true, UNDO_DEPLOY_DIVERT, detailParas,
                                        "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert");
                            }
                        }
                    }
                    
                    // undoDeployDivert300 runs whether the LoopBack100 undo worked or not. It acts
                    // only on "auto" policies, and only when isNeedUndoLoopBack300 allows it.
                    undoDeployDivert300(ccform);  
                    
                    if (result)
                    {
                        logger.info("undo deployDivert success for " + ccform.getIpMask());
                        logger.info("disable cloud clean success for ip " + ccform.getIpMask());
                        continue;
                    }
                    else
                    {
                        // If every undo failed, the delete is audited as failed. batchResult is
                        // not changed, so the final answer can still be "success".
                        logger.error("undo deployDivert error for " + ccform.getIpMask());
                        
                        String[] detailPara = new String[1];
                        detailPara[0] = ccform.getIpMask();
                        
                        failedProcessOpeLog(DELETE_CLOUDCLEAN, true, detailPara,
                                "atic.bis.cloudclean.delete.policy.failed.oplog", target);
                    }
                }
            }
            
            // "success" is written whenever no service delete threw, even when some IDs were not
            // found earlier.
            if (batchResult)
            {
                this.responseResult("success");
                return;
            }
            if (!batchResult && ip2Exception.size() > 0)
            {
                // After failures, the exception of one failed address is rethrown into the catch
                // just below. ip2Exception is a HashMap, so which failed address is chosen is not
                // defined.
                throw ip2Exception.entrySet().iterator().next().getValue();
            }
            }
            catch (LegoCheckedException e)
            {
                // This inner handler answers with the localised error text and does not rethrow,
                // unlike the outer handler.
                logger.error("LegoCheckedException deleteCloudClean " + e.getMessage());
                String errorInfo = this.getText("lego.err." + e.getErrorCode());
                String[] detailPara = new String[0];
                Object[] para = e.getParameters();
                if (null != para && para.length > 0)
                {
                    detailPara = (String[]) para;
                    errorInfo = MessageFormat.format(errorInfo, para);
                }
                failedProcessOpeLog(DELETE_CLOUDCLEAN, true, detailPara,
                        "lego.err." + e.getErrorCode(), "atic.bis.cloudclean.ip");

                this.responseResult(errorInfo);
            }
        }
        }
        catch (LegoCheckedException e) {
            // Security failures from checkUserSecurity and other LegoCheckedExceptions outside the
            // inner block land here. They are audited, answered, and rethrown with the same code.
            logger.error("LegoCheckedException deleteCloudClean " + e.getMessage());
            String errorInfo = this.getText("lego.err." + e.getErrorCode());
            String[] detailPara = new String[0];
            Object[] para = e.getParameters();
            if (null != para && para.length > 0)
            {
                detailPara = (String[]) para;
                errorInfo = MessageFormat.format(errorInfo, para);
            }
            failedProcessOpeLog(DELETE_CLOUDCLEAN, true, detailPara,
                    "lego.err." + e.getErrorCode(), "atic.bis.cloud.clean.operation");

            this.responseResult(errorInfo);
            throw new LegoCheckedException(e.getErrorCode(), e);
        } 
        catch (RuntimeException e)
        {
            logger.error("RuntimeException deleteCloudClean " + e.getMessage());
            // delete failed.
            failedProcessOpeLog(DELETE_CLOUDCLEAN, true, new String[0],
                    "lego.err.102",
                    "atic.bis.cloud.clean.operation");

            this.responseResult("failed");
            throw new LegoCheckedException(102L);
        }
        catch (Exception e)
        {
            logger.error("Exception deleteCloudClean " + e.getMessage());
            // delete failed.
            failedProcessOpeLog(DELETE_CLOUDCLEAN, true, new String[0],
                    "lego.err.102",
                    "atic.bis.cloud.clean.operation");

            this.responseResult("failed");
            throw new LegoCheckedException(102L);
        }
    }
    
    /**
     * check operation device's biz security
     *
     * @param id cloud clean id
     */
    private void checkUserSecurity(Long id)
    {
        // Gathers the policy's own device, when it has one, and every device linked to its protect
        // IP. All of them are then checked together in one BisUtil.checkUserSecurity call.
        List<Long> moIdList = new ArrayList<Long>();
        CloudCleanForm ccf = cloudCleanService.getById(id);
        if (null == ccf)
        {
            //can not get CloudCleanForm by id
            logger.error("checkUserSecurity can not get CloudCleanForm by id");
            // A policy that cannot be loaded by its ID stops the caller with error code 630178.
            throw new LegoCheckedException(630178L);
        }
        
        Long deviceId = ccf.getDeviceId();
        if(null != deviceId)
        {
            moIdList.add(deviceId);
        }
        
        Long protectIpId = ccf.getProtectIpId();
        CloudCleanProtectIpForm protectIpForm = cloudCleanService.getIpById(protectIpId);
        List<CloudCleanProtectIpDeviceForm> ipDeviceForms = protectIpForm.getIpDevs();
        for (CloudCleanProtectIpDeviceForm ipDeviceForm : ipDeviceForms)
        {
            Long devId = ipDeviceForm.getDevId();
            if(null != devId)
            {
                moIdList.add(devId);
            }
        }
        
        try 
        {
            if(!moIdList.isEmpty())
            {
                BisUtil.checkUserSecurity(moIdList);
            }
        }
        catch (LegoCheckedException e)
        {
            if (630114L == e.getErrorCode())
            {
                List<String> nameList = new ArrayList<String>();
                nameList.add(ccf.getIpMask());
                
                String[] parameter = new String[1];
                parameter[0] = nameList.toString();
                throw new LegoCheckedException(630176L, parameter);
            }
            else
            {
                throw e;
            }
        }
    }
    
    /**
     * 删除防护IP信息
     * 
     * delete
     */
    public void deleteProtectIp() 
    {
        try 
        {
        // listIpForm holds the protect IPs that can be deleted, and isEnableListIpForm holds those
        // canBeDeleted refuses. Only the first list is passed to the batch delete.
        List<CloudCleanProtectIpForm> listIpForm = new ArrayList<CloudCleanProtectIpForm>();
        List<CloudCleanProtectIpForm> isEnableListIpForm = new ArrayList<CloudCleanProtectIpForm>();
        String target = "atic.bis.cloudclean.ip";
        Boolean isEnable = false;
        if (null != cloudCleanService && null != batchCloudCleanId)
        {
            for (Long id : batchCloudCleanId)
            {
                CloudCleanProtectIpForm ipForm = cloudCleanService.getIpById(id);
                // A missing ID is audited and answered "error", but the loop goes on with the
                // remaining IDs.
                if (null == ipForm)
                {
                    // delete failed.
                    failedProcessOpeLog(DELETE_PROTECTIP, true, new String[0],
                            "atic.bis.cloudclean.protectip.not.exist",
                            "atic.bis.cloudclean.ip");

                    this.responseResult("error");
                }
                else
                {
                    // A protect IP refused by canBeDeleted is kept aside and reported after the
                    // deletable ones have been removed.
                    if (!cloudCleanService.canBeDeleted(id))
                    {
                        isEnableListIpForm.add(ipForm);
                        isEnable = true;
                    }
                    else
                    {
                        listIpForm.add(ipForm);
                    }
                }
            }
            try
            {
            // The same device-scope rule as in saveCloudClean applies. Any device of any deletable
            // protect IP outside the user's anti-DDoS set stops the whole batch before deletion
            // and answers "checkIpFailed," with that IP and mask.
            User currentUser = ((User) ServletActionContext.getRequest().getSession().getAttribute("currentUser"));
            List<AticDevice> ddosDevices = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
            List<Long> securityIds = new ArrayList<Long>();
            for (AticDevice dev : ddosDevices) {
                securityIds.add(dev.getMoId());
            }
            
            for (CloudCleanProtectIpForm cleanIpForm : listIpForm) {
                
                List<CloudCleanProtectIpDeviceForm> ipDevs = cleanIpForm.getIpDevs();
                for (CloudCleanProtectIpDeviceForm cloudCleanProtectIpDeviceForm : ipDevs) {
                    if (!securityIds.contains(cloudCleanProtectIpDeviceForm.getDevId())){
                        String[] detailPara = new String[1];
                        detailPara[0] = cleanIpForm.getProtectIp() + "/" + cleanIpForm.getMask();
                        failedProcessOpeLog(DELETE_PROTECTIP, true, detailPara,
                                "atic.bis.cloudclean.delete.ip.failed.oplog", target);
                        this.responseResult("checkIpFailed," 
                                + cleanIpForm.getProtectIp() + "/" + cleanIpForm.getMask());
                        return;
                    }
                }
            }
            //调用service结果如下
            this.cloudCleanService.batchDeteleProtectIpForm(listIpForm);
            
            // One success audit entry is written per deleted protect IP, with the detail given as
            // "ip/mask".
            for (CloudCleanProtectIpForm form : listIpForm)
            {
                String[] detailPara = new String[1];
                detailPara[0] = form.getProtectIp() + "/" + form.getMask();
                
                successProcessOpeLog(target, true,DELETE_PROTECTIP, detailPara,
                        "atic.bis.cloudclean.delete.ip.success.oplog");
            }
            
            // If any protect IP was refused, the answer is "574001" even though the deletable ones
            // were removed. Each refused entry gets its own failure audit.
            if (isEnable)
            {
                for (CloudCleanProtectIpForm form : isEnableListIpForm)
                {
                    String[] detailPara = new String[1];
                    detailPara[0] = form.getProtectIp() + "/" + form.getMask();
                    
                    failedProcessOpeLog(DELETE_PROTECTIP, true, detailPara,
                            "atic.bis.cloudclean.protectip.enable.ip", target);
                }

                // protectIP is used.
                this.responseResult("574001");
                return;
            }
            responseResult("success");
            }
            catch (LegoCheckedException e) {
                
                // A LegoCheckedException in this block marks every deletable entry as failed in
                // the audit. The raw error code is written as the answer, and nothing is rethrown.
                for (CloudCleanProtectIpForm form : listIpForm)
                {
                    String[] detailPara = new String[1];
                    detailPara[0] = form.getProtectIp() + "/" + form.getMask();
                    
                    failedProcessOpeLog(DELETE_PROTECTIP, true, detailPara,
                            "atic.bis.cloudclean.delete.ip.failed.oplog", target);
                }
                
                this.responseResult(e.getErrorCode());
            }
        }
        }
        catch (LegoCheckedException e)
        {
            logger.error("LegoCheckedException deleteProtectIp failed. " + e.getMessage());
            String errorInfo = this.getText("lego.err." + e.getErrorCode());
            Object[] para = e.getParameters();
            String[] detailPara = new String[0];
            if (null != para && para.length > 0)
            {
                detailPara = (String[]) para;
                errorInfo = MessageFormat.format(errorInfo, para);
            }
            failedProcessOpeLog(DELETE_PROTECTIP, true, detailPara,
                    "lego.err." + e.getErrorCode(), "atic.bis.cloudclean.ip");

            this.responseResult(errorInfo);
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (RuntimeException e)
        {
            logger.error("RuntimeException deleteProtectIp failed. " + e.getMessage());
            failedProcessOpeLog(DELETE_PROTECTIP, true, new String[0],
                    "lego.err.102",
                    "atic.bis.cloudclean.ip");

            // Unlike the other methods, the answer here is the localised text for "lego.err.102"
            // instead of "failed".
            this.responseResult(getText("lego.err.102"));
            
            throw new LegoCheckedException(102L);
        }
        catch (Exception e)
        {
            logger.error("RuntimeException deleteProtectIp failed. " + e.getMessage());
            failedProcessOpeLog(DELETE_PROTECTIP, true, new String[0],
                    "lego.err.102",
                    "atic.bis.cloudclean.ip");

            this.responseResult(getText("lego.err.102"));
            
            throw new LegoCheckedException(102L);
        }
    }
    
    /**
     * 修改云清洗信息
     */
    public void saveEditCloudClean()
    {
        if (null != cloudCleanService)
        {
            try 
            {
                logger.info("editCloudClean service :" + getcleanedMessage(cloudCleanService.toString()));
                // When cloudCleanId is sent, the stored policy replaces any bound form. Without an
                // ID, the bound form is edited as it stands.
                if (null != cloudCleanId)
                {
                    cloudCleanForm = cloudCleanService.getById(cloudCleanId);
                }
                // A missing policy is audited and the method returns without writing a response.
                if (null == cloudCleanForm)
                {
                    failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, new String[0], 
                        "atic.bis.cloudclean.delete.policy.not.exist", "atic.bis.cloud.clean.operation");
                    logger.error("saveEditCloudClean failed!");
                    return;
                }
                
                String[] detailPara = null;
                String target = "atic.bis.cloud.clean.operation";
                if (null != cloudCleanForm.getDeviceId())
                {
                    deviceId = cloudCleanForm.getDeviceId();
                }
                
                // With the address unchanged, only the scope (for "CTCC") or the defend action
                // (for other providers) is updated. The provider is decided by the cloudSp value
                // sent with the request, not by the stored policy.
                if (cloudCleanForm.getIpMask().equals(ipMask))
                {
                    cloudCleanForm.setIpMask(ipMask);
                    if ("CTCC".equals(cloudSp))
                    {
                        cloudCleanForm.setDefendScope(defendScope);
                    }
                    else
                    {
                        cloudCleanForm.setDefendAction(defendAction);
                    }
                }
                else
                {
                    // A new address is refused with "exist" if another "static" policy with that
                    // address and provider already exists. Otherwise the policy is relinked to the
                    // protect IP of the new address.
                    CloudCleanForm ccf = this.cloudCleanService.getByIpMaskAndPolicyType(ipMask, cloudSp,
                        "static") ;
                    if (null != ccf)
                    {
                        detailPara = new String[1];
                        detailPara[0] = ipMask;

                        failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, detailPara,
                                "atic.bis.cloudclean.add.policy.already.oplog", target);

                        // result : ipMask & policyType is exist.
                        this.responseResult("exist");
                        return;
                    }
                    cloudCleanForm.setIpMask(ipMask);
                   
                    // 修改云清洗IP之前检查防护IP配置
                    CloudCleanProtectIpForm protectIpForm = cloudCleanService.getProtectIpByIp(this.cloudCleanForm.getIpMask());
                    if (null == protectIpForm)
                    {
                        detailPara = new String[1];
                        detailPara[0] = ipMask;
                        
                        failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, detailPara,
                                "atic.bis.cloud.clean.addpolicy.system.notProtected", target);

                        this.responseResult("notProtected");
                        return;
                    }

                    cloudCleanForm.setProtectIpId(protectIpForm.getId());
                    cloudCleanForm.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                    
                    if ("CTCC".equals(cloudSp))
                    {
                        cloudCleanForm.setDefendScope(defendScope);
                    }
                    else
                    {
                        cloudCleanForm.setDefendAction(defendAction);
                    }
                }
                
                // The device-scope check below runs for both branches, against the anti-DDoS
                // devices of the session user.
                User currentUser = ((User) ServletActionContext.getRequest().getSession().getAttribute("currentUser"));
                List<AticDevice> ddosDevices = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
                List<Long> securityIds = new ArrayList<Long>();
                for (AticDevice dev : ddosDevices) {
                    securityIds.add(dev.getMoId());
                }
                
                // The protect IP is looked up again for the current address, so the
                // unchanged-address path is also refused with "notProtected" when no protect IP
                // exists.
                CloudCleanProtectIpForm protectIpForm = cloudCleanService.getProtectIpByIp(this.cloudCleanForm.getIpMask());
                
                if (null == protectIpForm)
                {
                    detailPara = new String[1];
                    detailPara[0] = ipMask;
                    
                    failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, detailPara,
                            "atic.bis.cloud.clean.addpolicy.system.notProtected", target);

                    this.responseResult("notProtected");
                    return;
                }
                
                List<CloudCleanProtectIpDeviceForm> ipDevs = protectIpForm.getIpDevs();
                for (CloudCleanProtectIpDeviceForm cloudCleanProtectIpDeviceForm : ipDevs) {
                    if (!securityIds.contains(cloudCleanProtectIpDeviceForm.getDevId())){
                        detailPara = new String[1];
                        detailPara[0] = protectIpForm.getProtectIp() + "/" + protectIpForm.getMask();
                        failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, detailPara,
                                "atic.bis.cloudclean.edit.policy.oplog", target);
                        this.responseResult("checkIpFailed," 
                                + protectIpForm.getProtectIp() + "/" + protectIpForm.getMask());
                        return;
                    }
                }
                
                //调用service结果如下
                this.cloudCleanService.updateCloudClean(cloudCleanForm);
                
                // On success the audit detail is the address stored on the updated form.
                detailPara = new String[1];
                detailPara[0] = cloudCleanForm.getIpMask();
                
                successProcessOpeLog("atic.bis.cloud.clean.operation", true, "atic.bis.cloud.clean.operation.edit", detailPara,
                        "atic.bis.cloudclean.add.policy.oplog");
                
                this.responseResult("success");
            } 
            catch (LegoCheckedException e)
            {
                // The error mapping matches the other handlers: localised text formatted with the
                // parameters, an audit entry, and a rethrow with the same code.
                String errorInfo = this.getText("lego.err." + e.getErrorCode());
                Object[] para = e.getParameters();
                String[] detailPara = new String[0];
                if (null != para && para.length > 0)
                {
                    detailPara = (String[]) para;
                    errorInfo = MessageFormat.format(errorInfo, para);
                }
                failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, detailPara,
                    "lego.err." + e.getErrorCode(), "atic.bis.cloud.clean.operation");

                logger.info("LegoCheckedException editCloudClean failed. " + e.getMessage());
                this.responseResult(errorInfo);
                throw new LegoCheckedException(e.getErrorCode(), e);
            }
            catch (RuntimeException e)
            {
                String[] detailPara = new String[1];
                detailPara[0] = ipMask;
                String target = "atic.bis.cloud.clean.operation";
                if (null != cloudCleanForm.getDeviceId())
                {
                    deviceId = cloudCleanForm.getDeviceId();
                }
                failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, detailPara,
                        "atic.bis.cloudclean.edit.policy.oplog", target);

                logger.info("RuntimeException editCloudClean failed. " + e.getMessage());
                this.responseResult("failed");
                throw new LegoCheckedException(102L);
            }
            catch (Exception e)
            {
                String[] detailPara = new String[1];
                detailPara[0] = ipMask;
                String target = "atic.bis.cloud.clean.operation";
                if (null != cloudCleanForm.getDeviceId())
                {
                    deviceId = cloudCleanForm.getDeviceId();
                }
                failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, detailPara,
                        "atic.bis.cloudclean.edit.policy.oplog", target);

                logger.info("Exception editCloudClean failed. " + e.getMessage());
                this.responseResult("failed");
                throw new LegoCheckedException(102L);
            }
        }
    }
    
    /**
     * 修改云清洗信息
     * 
     * @return
     */
    public String editCloudClean() 
    {
        // pageType "edit" makes the shared page render in edit mode. The page is filled from the
        // stored policy.
        this.pageType = "edit";
        
        logger.info("editCloudClean CloudcleanForm.id" + cloudCleanId);
        if ((null != cloudCleanId) && (null != cloudCleanService))
        {
            // An unknown ID throws error code 201. Without an ID or service, the page renders with
            // whatever was bound and without dropdown lists.
            this.cloudCleanForm = cloudCleanService.getById(cloudCleanId);
            if (null == this.cloudCleanForm)
            {
                throw new LegoCheckedException(201L);
            }
            this.initAddCloudClean();
        }  
        
        return SUCCESS;
    }

    /**
     * 显示设备IP流量TOPN
     * 
     * @return
     */
    public String viewDetail() 
    {
        logger.info("viewDetail" + cloudCleanId);
        // Checks that the user may reach deviceId before any data is read. A null deviceId is
        // passed on in the list as it is.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        
        if (null != cloudCleanService)
        {
            AticDevice aticDevice = getDeviceById();
            
            // get the CloudCleanConfig params
            CloudCleanConfigForm configForm = cloudCleanService.getCloudCleanConf();
            
            Map<String, String> mapDetail = null;
            // Detail data is filled only when both the device and the configuration exist.
            // Otherwise the page renders with empty fields.
            if ((null != aticDevice) && (null != configForm))
            {
                mapDetail = new HashMap<String, String>();
                
                mapDetail.put("deviceIp", aticDevice.getIpAddress());
                mapDetail.put("ipStatus", configForm.getIpStatus());
                mapDetail.put("ipFlowValue", configForm.getIpFlowValue());
                mapDetail.put("topn", configForm.getIpFlowTopn());
                mapDetail.put("ipVersion", "ipv4");
                String ipWhiteList = configForm.getIpWhiteList();
                ipWhiteList = ipWhiteList.replace("\r", "");			
                ipWhiteList = ipWhiteList.replace("\n", ",");
                mapDetail.put("ipWhiteList", ipWhiteList);

                // getTopNIPFlow receives the device moId and a map with the device IP, IP status,
                // flow threshold, top-N count, the version "ipv4" and the white list.
                deviceIpTopNList = this.cloudCleanService.getTopNIPFlow(aticDevice.getMoId(), mapDetail);
                
                deviceId = aticDevice.getMoId();
                deviceName = aticDevice.getName();
                deviceIp = mapDetail.get("deviceIp");
            
                // inflow and threshold come from the per-device flow configuration. They stay
                // unset when none exists.
                CloudCleanConfigDevFlowForm ccfForm = cloudCleanService.getCloudCleanConfDevByDeviceId(aticDevice.getMoId());
                if (null != ccfForm)
                {
                    inflow = ccfForm.getCurFlowValue();
                    threshold = ccfForm.getDevFlowValue();
                }
            }           
        }
        
        return SUCCESS;
    }
    
    /**
     * 配置回注设备界面数据显示
     * 
     * @return
     */
    public String configReInjectDev4Ip() 
    {
        if (null != cloudCleanService)
        {
            // ipToal shows the protect-IP count from getProtectIpNum and stays 0 when the service
            // returns null. The list is queried either way.
            Integer count = cloudCleanService.getProtectIpNum();
            if (null!= count)
            {
                ipToal = count;
            }
            else
            {
                logger.error("getProtectIpNum(), is null");
            }
        }
        else
        {
            logger.error("getCloudCleanService() is null");
        }
        Map<String, String> map = new HashMap<String, String>();
        queryIpByPage(map);
        
        return SUCCESS;
    } 
    
    /**
     * 根据设备ID查询设备
     * 
     * @return
     */
    public AticDevice getDeviceById() 
    {       
        AticDevice deviceForm = null;
        // Returns null when deviceId or the device service is missing. viewDetail then skips its
        // detail block.
        if (null != deviceId)
        {
            if ((null != deviceId) && (null != aticDeviceService))
            {
                deviceForm = aticDeviceService.getDeviceByMoid(deviceId);
            }
        }
        return deviceForm;
    }
    
    /**
     * 使能云清洗
     * enable CloudClean
     */
    public void enableCloudClean() 
    {
        try 
        {
        logger.info("Enable Cloud Clean in the action");
        CloudCleanForm cloudForm = null;
        List<CloudCleanForm> cloudcleanHWFormList = new ArrayList<CloudCleanForm>();
        if (null != cloudCleanService && null != batchCloudCleanId)
        {
            Boolean batchResult = true;
            
            // Only "HW" policies whose status is not "enable" are processed. Each one passes
            // checkUserSecurity first, and one failure aborts the whole batch through the outer
            // catch before any deploy.
            for (Long cloudCleanID : batchCloudCleanId)
            {
                cloudForm = cloudCleanService.getById(cloudCleanID);
                
                if (null != cloudForm && "HW".equals(cloudForm.getServiceProvider()) 
                                      && !"enable".equals(cloudForm.getStatus()))
                {
                    checkUserSecurity(cloudCleanID);
                    cloudcleanHWFormList.add(cloudForm);
                }
            }     
            
            // If no ID qualified (missing, not "HW", or already enabled), control falls to the
            // "failed" answer after this block.
            if (!cloudcleanHWFormList.isEmpty())
            {              
                for (CloudCleanForm cform : cloudcleanHWFormList)
                {
                    String target = "atic.bis.cloud.clean.operation";
                    if (null != cform.getDeviceId())
                    {
                        deviceId = cform.getDeviceId();
                    }
                    
                    Long protectIpId = cform.getProtectIpId();
                    CloudCleanProtectIpForm protectIpForm = null;
                    
                    // The protect IP is resolved from the stored protectIpId first. The method
                    // falls back to the address lookup when the ID is missing or its row is gone.
                    // With no protect IP, the failure is audited and the next policy is tried.
                    if (null == protectIpId)
                    {
                        protectIpForm = cloudCleanService.getProtectIpByIp(cform.getIpMask());
                        if (null == protectIpForm)
                        {
                            String[] detailPara = new String[2];
                            detailPara[0] = cform.getIpMask();
                            detailPara[1] = "atic.bis.cloudClean.disable";
                            
                            failedProcessOpeLog(ENABLE_CLOUDCLEAN, true, detailPara,
                                     "atic.bis.cloudclean.enable.failed.policy.oplog.not.protect",
                                     target);
                            
                            batchResult = false;
                            continue;
                        }
                    }
                    else
                    {
                        protectIpForm = cloudCleanService.getIpById(protectIpId);
                        
                        if (null == protectIpForm)
                        {
                            protectIpForm = cloudCleanService.getProtectIpByIp(cform.getIpMask());
                            if (null == protectIpForm)
                            {
                                String[] detailPara = new String[2];
                                detailPara[0] = cform.getIpMask();
                                detailPara[1] = "atic.bis.cloudClean.disable";
                                
                                failedProcessOpeLog(ENABLE_CLOUDCLEAN, true, detailPara,
                                         "atic.bis.cloudclean.enable.failed.policy.oplog.not.protect",
                                         target);
                                
                                batchResult = false;
                                continue;
                            }
                        }
                    }
                    
                    // The resolved link is written back onto the form, so enableCloudClean4HW
                    // receives the current protect-IP ID and device name.
                    cform.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                    cform.setProtectIpId(protectIpForm.getId());
                    
                    List<CloudCleanProtectIpDeviceForm> ipDeviceForms = protectIpForm.getIpDevs();
                    
                    Boolean result = true;
                    List<AticDevice> deployedDevices = new ArrayList<AticDevice>();
                    // A protect IP with no linked devices cannot be enabled, because nothing would
                    // be diverted.
                    if (ipDeviceForms.isEmpty())
                    {
                        result = false;
                    }
                    
                    for (CloudCleanProtectIpDeviceForm ipDeviceForm : ipDeviceForms) 
                    {
                        AticDevice reInjectDevice = null;
                        // Null link entries, or a missing device service, are skipped. If every
                        // entry is skipped, result stays true and enabling goes ahead.
                        if (null == ipDeviceForm || null == aticDeviceService)
                        {
                            continue;
                        }
                        
                        reInjectDevice = aticDeviceService.getDeviceByMoid(ipDeviceForm.getDevId());
                        // Devices that deploy successfully are gathered in deployedDevices. This
                        // lets the rollback below undo exactly those devices.
                        Boolean res = this.cloudCleanService.deployDivert(cform, reInjectDevice, "LoopBack100");
                        if (res)
                        {
                            logger.info("deployDivert success for " + cform.getIpMask() + " on reInjectDevice" + reInjectDevice.getName());
                     
                            String[] detailPara = new String[3];
                            detailPara[0] = cform.getIpMask();
                            detailPara[1] = "LoopBack100";
                            detailPara[2] = reInjectDevice.getName();
                            
                            successProcessOpeLog(target, true, DEPLOY_DIVERT, detailPara, 
                                     "atic.bis.cloudclean.disable.policy.success.oplog.deployDivert");
                            deployedDevices.add(reInjectDevice);
                        }
                        else
                        {
                            logger.error("deployDivert failed for " + cform.getIpMask() + " on reInjectDevice" + reInjectDevice.getName());
                            
                            result = false;
                            
                            String[] detailPara = new String[3];
                            detailPara[0] = cform.getIpMask();
                            detailPara[1] = "LoopBack100";
                            detailPara[2] = reInjectDevice.getName();
                            
                            failedProcessOpeLog(DEPLOY_DIVERT, true, detailPara, 
                                    "atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert",
                                    target);
                            
                            // The first failed deploy stops the remaining devices. Diverts already
                            // deployed on earlier devices are undone.
                            for (AticDevice deployedDevice : deployedDevices)
                            {
                                this.cloudCleanService.undoDeployDivert(cform, deployedDevice, "LoopBack100");
                            }
                            break;
                        }
                    }
                    
                    // After a deploy failure, the form's status is set to "disable" here, the
                    // failure is audited, and the batch is marked failed. This form is not passed
                    // to a service call in this branch.
                    if (!result)
                    {
                        logger.error("deployDivert failed for " + cform.getIpMask());
                        
                        cform.setStatus("disable");
                        String[] detailPara = new String[2];
                        detailPara[0] = cform.getIpMask();
                        detailPara[1] = "atic.bis.cloudClean.disable";
                        
                        failedProcessOpeLog(ENABLE_CLOUDCLEAN, true, detailPara,
                                 "atic.bis.cloudclean.enable.failed.policy.oplog.deploy.failed",
                                 target);
                        
                        batchResult = false;
                    }
                    else
                    {
                        logger.info("deployDivert success for " + cform.getIpMask() + " on all reInjectDevices.");
                        
                        List<CloudCleanForm>list = new ArrayList<CloudCleanForm>();
                        list.add(cform);
                        try 
                        {
                            // The service enable runs only after every device has deployed. A
                            // LegoCheckedException here is audited and the loop moves on to the
                            // next policy.
                            cloudCleanService.enableCloudClean4HW(list);
                        } 
                        catch (LegoCheckedException e) 
                        {
                            String[] detailPara = new String[2];
                            detailPara[0] = cform.getIpMask();
                            detailPara[1] = "atic.bis.cloudClean.disable";
                            
                            failedProcessOpeLog(ENABLE_CLOUDCLEAN, true, detailPara,
                                     "atic.bis.cloudclean.enable.failed.policy.oplog.restful.failed",
                                     target);
                            
                            batchResult = false;
                            continue;
                        }
                        
                        logger.info("enable cloud clean success for " + cform.getIpMask());
                        
                        // deleteGroupDeviceDivert runs only when the form's status reads "enable"
                        // after enableCloudClean4HW returns.
                        if ("enable".equals(cform.getStatus()))
                        {
                            try 
                            {
                                cloudCleanService.deleteGroupDeviceDivert(cform);
                            } 
                            catch (LegoCheckedException e) 
                            {
                                logger.error("deleteGroupDeviceDivert error. " + e.getMessage());
                                
                                String[] detailPara = new String[2];
                                detailPara[0] = cform.getIpMask();
                                detailPara[1] = "atic.bis.cloudClean.disable";
                                
                                failedProcessOpeLog(ENABLE_CLOUDCLEAN, true, detailPara,
                                         "atic.bis.cloudclean.enable.failed.policy.oplog.delete.divert.failed",
                                         target);
                                
                                batchResult = false;
                                continue;
                            }
                        }
                        
                        String[] detailPara = new String[2];
                        detailPara[0] = cform.getIpMask();
                        detailPara[1] = "atic.bis.cloudClean.enable";
                        
                        successProcessOpeLog(target, true, ENABLE_CLOUDCLEAN, detailPara,
                                 "atic.bis.cloudclean.enable.success.policy.oplog");
                    }
                }   
                
                // "success" only when every selected policy was enabled. Otherwise the answer is
                // "failed", while the policies that did succeed stay enabled.
                if (batchResult)
                {
                    this.responseResult("success");
                    return;
                }
                
                this.responseResult("failed");
                
                return;
            }
            
            // Reached only when no ID qualified. The audit reuses the not-exist detail key.
            failedProcessOpeLog(ENABLE_CLOUDCLEAN, true, new String[0], 
                "atic.bis.cloudclean.delete.policy.not.exist", "atic.bis.cloud.clean.operation");
            logger.error("Failed to enableCloudClean: cloudclean_policy does not exist or service provider is not HW or its status is disable.");
            this.responseResult("failed");
            
            return;
        }
       } 
        catch (LegoCheckedException e)
        {
            this.logger.error("LegoCheckedException enableCloudClean failed "+ e.getMessage());
            String errorInfo = this.getText("lego.err." + e.getErrorCode());
            Object[] para = e.getParameters();
            String[] detailPara = new String[0];
            
            if (null != para && para.length > 0)
            {
                detailPara = (String[]) para;
                errorInfo = MessageFormat.format(errorInfo, para);
            }
            failedProcessOpeLog(ENABLE_CLOUDCLEAN, true, detailPara,
                    "lego.err." + e.getErrorCode(), "atic.bis.cloud.clean.operation");

            this.responseResult(errorInfo);
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (RuntimeException e)
        { 
            this.logger.error("RuntimeException enableCloudClean failed "
                    + e.getMessage());          
            failedProcessOpeLog(ENABLE_CLOUDCLEAN, true, new String[0],
                    "lego.err.102", "atic.bis.cloud.clean.operation");

            this.responseResult("failed");
            throw new LegoCheckedException(102L);
        }
        catch (Exception e)
        { 
            this.logger.error("Exception enableCloudClean failed "
                    + e.getMessage());
            
            failedProcessOpeLog(ENABLE_CLOUDCLEAN, true, new String[0],
                    "lego.err.102", "atic.bis.cloud.clean.operation");

            this.responseResult("failed");
            throw new LegoCheckedException(102L);
        }
    }
    
    /**
     * 去使能云清洗
     * disable Cloud Clean
     */
    public void disableCloudClean() 
    {
        try 
        {
        logger.info("Disable Cloud Clean in the action");
        CloudCleanForm cloudForm = null;
        if (null != cloudCleanService && null != batchCloudCleanId)
        {   
            List<CloudCleanForm> disableCloudClean4HWFormList = new ArrayList<CloudCleanForm>();
            
            for (Long cloudCleanID : batchCloudCleanId)
            {
                cloudForm = cloudCleanService.getById(cloudCleanID);
                
                // This mirrors enableCloudClean: only "HW" policies not already "disable" are
                // selected, and each passes checkUserSecurity before any change.
                if (null != cloudForm && "HW".equals(cloudForm.getServiceProvider()) 
                                      && !"disable".equals(cloudForm.getStatus()))
                {
                    checkUserSecurity(cloudCleanID);
                    disableCloudClean4HWFormList.add(cloudForm);
                }
            }

                if (!disableCloudClean4HWFormList.isEmpty())
                {
                    Boolean batchResult = true;
                    
                    for (CloudCleanForm ccf : disableCloudClean4HWFormList)
                    {
                        String target = "atic.bis.cloud.clean.operation";
                        if (null != ccf.getDeviceId())
                        {
                            deviceId = ccf.getDeviceId();
                        }
                        
                        List<CloudCleanForm> tempList = new ArrayList<CloudCleanForm>();
                        tempList.add(ccf);
                        
                        try 
                        {
                            // The service disable runs first. If it throws, that policy keeps its
                            // diverts and the loop moves on.
                            cloudCleanService.disableCloudClean4HW(tempList);
                        } 
                        catch (LegoCheckedException e) 
                        {
                            String[] detailPara = new String[2];
                            detailPara[0] = ccf.getIpMask();
                            detailPara[1] = "atic.bis.cloudClean.enable";
                            
                            failedProcessOpeLog(DISABLED_CLOUDCLEAN, true, detailPara,
                                     "atic.bis.cloudclean.disable.policy.failed.oplog.restful.failed",
                                     target);
                            
                            batchResult = false;
                            continue;
                        }
                        
                        Long protectIpId = ccf.getProtectIpId();
                        // Each re-inject device of the protect IP has its "LoopBack100" divert
                        // undone. result becomes true if at least one undo succeeds.
                        CloudCleanProtectIpForm protectIpForm = cloudCleanService.getIpById(protectIpId);
                        List<CloudCleanProtectIpDeviceForm> ipDeviceForms = protectIpForm.getIpDevs();
                        
                        Boolean result = false;
                        
                        for (CloudCleanProtectIpDeviceForm ipDeviceForm : ipDeviceForms) 
                        {
                            AticDevice reInjectDevice = null;
                            if (null != ipDeviceForm && null != aticDeviceService)
                            {
                                reInjectDevice = aticDeviceService.getDeviceByMoid(ipDeviceForm.getDevId());
                                Boolean res = this.cloudCleanService.undoDeployDivert(ccf, reInjectDevice, "LoopBack100");
                                
                                String[] detailParas = new String[3];
                                detailParas[0] = ccf.getIpMask();
                                detailParas[1] = "LoopBack100";
                                detailParas[2] = reInjectDevice.getName();
                                
                                if (!res)
                                {
                                    failedProcessOpeLog(UNDO_DEPLOY_DIVERT, true, detailParas,
                                            "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert",
                                            target);
                                }
                                else
                                {
                                    result = true;
                                    successProcessOpeLog(target, true, UNDO_DEPLOY_DIVERT, detailParas,
                                            "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert");
                                }
                            }
                        }
                        
                        // undoDeployDivert300 runs whatever the LoopBack100 outcome was, under the
                        // same "auto" policy rule as in deleteCloudClean.
                        undoDeployDivert300(ccf);            
                        
                        if (result)
                        {
                            logger.info("undo deployDivert success for " + ccf.getIpMask());
                            
                            String[] detailPara = new String[2];
                            detailPara[0] = ccf.getIpMask();
                            detailPara[1] = "atic.bis.cloudClean.disable";
                            
                            successProcessOpeLog(target, true, DISABLED_CLOUDCLEAN, detailPara,
                                    "atic.bis.cloudclean.disable.policy.success.oplog");
                        }
                        else
                        {
                            logger.error("undo deployDivert error for " + ccf.getIpMask());
                            
                            String[] detailPara = new String[2];
                            detailPara[0] = ccf.getIpMask();
                            detailPara[1] = "atic.bis.cloudClean.disable";
                            
                            failedProcessOpeLog(DISABLED_CLOUDCLEAN, true, detailPara,
                                    "atic.bis.cloudclean.disable.policy.failed.oplog.deploy.failed",
                                    target);
                            
                            batchResult = false;
                        }
                        
                        // This info line is logged for every processed policy, including those
                        // whose undo failed.
                        logger.info("disable cloud clean success for ip " + ccf.getIpMask());
                    }
                    
                    if (batchResult)
                    {
                        this.responseResult("success");
                        return;
                    }
                    
                    this.responseResult("failed");
                    
                    return;
                }
                
                failedProcessOpeLog(DISABLED_CLOUDCLEAN, true, new String[0], 
                        "atic.bis.cloudclean.delete.policy.not.exist", "atic.bis.cloud.clean.operation");
                logger.error("Failed to disableCloudClean: cloudclean_policy does not exist or service provider is not HW or its status is disable.");
                this.responseResult("failed");
                
                return;
            }
        } 
        catch (LegoCheckedException e)
        {
            this.logger.error("LegoCheckedException disableCloudClean failed "+ e.getMessage());
            String errorInfo = this.getText("lego.err." + e.getErrorCode());
            Object[] para = e.getParameters();
            String[] detailPara = new String[0];
            
            if (null != para && para.length > 0)
            {
                detailPara = (String[]) para;
                errorInfo = MessageFormat.format(errorInfo, para);
            }
            failedProcessOpeLog(DISABLED_CLOUDCLEAN, true, detailPara,
                    "lego.err." + e.getErrorCode(), "atic.bis.cloud.clean.operation");

            this.responseResult(errorInfo);
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (RuntimeException e)
        {
            this.logger.error("RuntimeException disableCloudClean failed "
                    + e.getMessage());
            failedProcessOpeLog(DISABLED_CLOUDCLEAN, true, new String[0],
                    "lego.err.102", "atic.bis.cloud.clean.operation");

            this.responseResult("failed");
            throw new LegoCheckedException(102L);
        }
        catch (Exception e)
        {
            this.logger.error("RuntimeException Exception failed "
                    + e.getMessage());
            
            failedProcessOpeLog(DISABLED_CLOUDCLEAN, true, new String[0],
                    "lego.err.102", "atic.bis.cloud.clean.operation");

            this.responseResult("failed");
            throw new LegoCheckedException(102L);
        }
    }
    
    /**
     * 记录成功处理的日志
     *
     * @param  target         审计日志对象
     * @param  targetLocal     目标对象是否是本地对象
     * @param  operation      当前的操作
     * @param  detailPara      详细描述参数
     * @param  detail         详细描述对应的key
     */
    private void successProcessOpeLog(String target, boolean targetLocal, String operation, String[] detailPara, String detail)
    {
        SysOptLog sysOptLogLego = new SysOptLog();
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);  
        String operator = StringUtils.EMPTY;
        String terminalIp = "127.0.0.1";

        if (null != request)
        {
            terminalIp = request.getRemoteAddr();
            
            // With a request present, the session must hold "currentUser"; its name becomes the
            // operator.
            User currentUser = ((User) request.getSession().getAttribute("currentUser"));
            operator = currentUser.getUserName();
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        // All entries share the module "atic.bis.cloudClean". The operation, target and detail
        // keys are resolved as message keys and detailPara fills them.
        sysOptLogLego.setModule("atic.bis.cloudClean");
        sysOptLogLego.setOperation(operation);    
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setResult(1);   //success
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogLego.setTargetLocal(targetLocal);
        
        sysLogService.writeOptLog(sysOptLogLego);
    }
    
    /**
     * 记录失败的日志
     *
     * @param  operation      当前的操作
     * @param  targetLocal     目标对象是否是本地对象
     * @param  detailPara      详细描述参数
     * @param  detail         详细描述对应的key
     * @param  target         审计日志对象
     */
    private void failedProcessOpeLog(String operation, boolean targetLocal, String[] detailPara, String detail, String target)
    {
        // Builds the same record as successProcessOpeLog, but with result 0. The parameter order
        // differs: operation comes first and target last, and callers follow that order.
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get(ServletActionContext.HTTP_REQUEST);
        String terminalIp = "127.0.0.1";
        String operator = StringUtils.EMPTY;
        if (null != request)
        {
            terminalIp = request.getRemoteAddr();
            User currentUser = ((User) request.getSession().getAttribute(
                    "currentUser"));
            operator = currentUser.getUserName();
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("atic.bis.cloudClean");
        sysOptLogLego.setOperation(operation);    
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setTargetLocal(targetLocal);
        sysOptLogLego.setResult(0);   //failed
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setTerminalIp(terminalIp);
        
        sysLogService.writeOptLog(sysOptLogLego);
    }
    
    /**
     * Accepts from 0 to 100 IDs, none of them negative, and refuses a null batch. A null element
     * throws NullPointerException when it is unboxed for the comparison.
     */
    public boolean validateBatchCloudCleanId()
    {
        if (null == batchCloudCleanId)
        {
            return false;
        }
        if (batchCloudCleanId.length > 100)
        {
            return false;
        }
        for (int i = 0; i < batchCloudCleanId.length; i++)
        {
            if (batchCloudCleanId[i] < 0)
            {
                return false;
            }
        }
        
        return true;
    }
    
    public boolean validateIpAndMask()
    {
        if (AticUtil.isNull(ipMask))
        {
            return false;
        }
        
        String regex1 = "^((22[0-3]|2[0-1]\\d|1\\d{2}|[1-9]\\d|[1-9])"
                        + "\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)"
                        + "\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)"
                        + "\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[0-9]\\d|[0-9]))?\\/(([0-9])|([1-2][0-9])|(3[0-2]))$";
        if (ipMask.matches(regex1))
        {
            final String ipHeadStr = ipMask.split("\\.")[0];
            //只允许回环ip不让添加
            if (!StringUtils.equals(ipHeadStr, "127"))
            {
                return true;
            }
        }

        return false;
    }
    
    public boolean processPara() 
    {
        // reInjectDeviceName must be bound because trim is called on it directly. After trimming,
        // an empty value or one longer than 150 × 110 = 16500 characters is refused.
        String nameTemp = this.reInjectDeviceName.trim();
        
        if (CommonUtil.isNull(nameTemp) || (nameTemp.length() > 150 * 110))
        {
            return false;
        }
        
        // The split is taken on the untrimmed value, and more than 500 comma pieces are refused.
        String[] injectDeviceNames = reInjectDeviceName.split(",");
        if (injectDeviceNames.length > 500)
        {
            return false;
        }
        
        String nameRegex = "^(?!(?i)null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.,]*$";
        
        return nameTemp.matches(nameRegex);
    }
    
    
    private void undoDeployDivert300(CloudCleanForm cloudCleanForm)
    {
        // Only "auto" policies are affected; "static" ones skip this step entirely. The service
        // receives the operator and terminal IP from getOptLogParas.
        if (null != cloudCleanForm.getPolicyType() 
                && "auto".equals(cloudCleanForm.getPolicyType())
                && isNeedUndoLoopBack300())
        {
            logger.info("need to undo LoopBack300.");
            String[] paras = this.getOptLogParas();
            cloudCleanService.undoDeployDivert300(cloudCleanForm, paras);
        }
        
    }
    
    private boolean isNeedUndoLoopBack300()
    {
        // Returns true only when the LoopBack300 option is on and its delay is 0. With any nonzero
        // delay, nothing is undone here.
        IDateTableFileService dateTableFileService = ZoneReferUtil.getDateTableFileService();
        boolean isOpenLoopBack300 = dateTableFileService.isOpenLoopBack300();
        int loopBack300DelayTime = dateTableFileService.getLoopBack300DelayTime();
        
        return (isOpenLoopBack300 && (0 == loopBack300DelayTime));
    }
    
    private String[] getOptLogParas()
    {
        String[] paras = new String[2];
        HttpServletRequest request = (HttpServletRequest) ActionContext
                .getContext().get(ServletActionContext.HTTP_REQUEST);
        String terminalIp = "127.0.0.1";
        String operator = "system";
        if (null != request)
        {
            terminalIp = request.getRemoteAddr();
            User currentUser = ((User) request.getSession().getAttribute(
                    "currentUser"));
            operator = currentUser.getUserName();
        }
        paras[0] = operator;
        paras[1] = terminalIp;
        
        return paras;
    }
    
    /**
     * 
     * @return defendActionList
     */
    public List<LangPair> getDefendActionList()
    {
        return defendActionList;
    }

    /**
     * 
     * @param defendActionList
     */
    public void setDefendActionList(List<LangPair> defendActionList)
    {
        this.defendActionList = defendActionList;
    }

    /**
     * 
     * @return cloudCleanForm
     */
    public CloudCleanForm getCloudCleanForm()
    {
        return cloudCleanForm;
    }

    /**
     * 
     * @param cloudCleanForm
     */
    public void setCloudCleanForm(CloudCleanForm cloudCleanForm)
    {
        this.cloudCleanForm = cloudCleanForm;
    }

    /**
     * 
     * @return
     */
    public List<LangPair> getDefendScopeList()
    {
        return defendScopeList;
    }

    /**
     * 
     * @param defendScopeList
     */
    public void setDefendScopeList(List<LangPair> defendScopeList)
    {
        this.defendScopeList = defendScopeList;
    }

    /**
     * 
     * @return cloudCleanDefendScopeDef
     */
    public String getCloudCleanDefendScopeDef()
    {
        return cloudCleanDefendScopeDef;
    }

    /**
     * 
     * @param cloudCleanDefendScopeDef
     */
    public void setCloudCleanDefendScopeDef(String cloudCleanDefendScopeDef)
    {
        this.cloudCleanDefendScopeDef = cloudCleanDefendScopeDef;
    }

    /**
     * 
     * @return
     */
    public String getCloudSp()
    {
        return cloudSp;
    }

    /**
     * 
     * @param cloudSp
     */
    public void setCloudSp(String cloudSp)
    {
        this.cloudSp = cloudSp;
    }

    /**
     * 
     * @return cloudCleanService
     */
    public ICloudCleanService getCloudCleanService()
    {
        return cloudCleanService;
    }

    /** 
     * 
     * @param cloudCleanService --要设置的 cloudCleanService
     */
    public void setCloudCleanService(ICloudCleanService cloudCleanService)
    {
        this.cloudCleanService = cloudCleanService;
    }

    /** 
     * 
     * @return ipMask
     */
    public String getIpMask()
    {
        return ipMask;
    }

    /** 
     * 
     * @param ipMask --要设置的 ipMask
     */
    public void setIpMask(String ipMask)
    {
        this.ipMask = ipMask;
    }

    /** 
     * 
     * @return defendAction
     */
    public String getDefendAction()
    {
        return defendAction;
    }

    /** 
     * 
     * @param defendAction --要设置的 defendAction
     */
    public void setDefendAction(String defendAction)
    {
        this.defendAction = defendAction;
    }

    /** 
     * 
     * @return unblockTime
     */
    public String getUnblockTime()
    {
        return unblockTime;
    }

    /** 
     * 
     * @param unblockTime --要设置的 unblockTime
     */
    public void setUnblockTime(String unblockTime)
    {
        this.unblockTime = unblockTime;
    }

    /** 
     * 
     * @return defendScope
     */
    public Integer getDefendScope()
    {
        return defendScope;
    }

    /** 
     * 
     * @param defendScope --要设置的 defendScope
     */
    public void setDefendScope(Integer defendScope)
    {
        this.defendScope = defendScope;
    }

    /** 
     * 
     * @return cloudCleanFormList
     */
    public List<CloudCleanForm> getCloudCleanFormList() 
    {    
        return cloudCleanFormList;
    }

    /** 
     * 
     * @param cloudCleanFormList --要设置的 cloudCleanFormList
     */
    public void setCloudCleanFormList(List<CloudCleanForm> cloudCleanFormList) 
    {
        this.cloudCleanFormList = cloudCleanFormList;
    }

    /** 
     * 
     * @return ipReInjectDeviceList
     */
    public List<CloudCleanProtectIpForm> getIpReInjectDeviceList()
    {
        return ipReInjectDeviceList;
    }

    /** 
     * 
     * @param ipReInjectDeviceList --要设置的 ipReInjectDeviceList
     */
    public void setIpReInjectDeviceList(
            List<CloudCleanProtectIpForm> ipReInjectDeviceList)
    {
        this.ipReInjectDeviceList = ipReInjectDeviceList;
    }

    /** 
     * 
     * @return batchCloudCleanId
     */
    public Long[] getBatchCloudCleanId() 
    {
        // Returns a copy, so callers cannot change the stored batch. A null batch is returned as
        // an empty array, while the field itself stays null and the entry methods check it.
        if (null != this.batchCloudCleanId)
        {
            return batchCloudCleanId.clone();
        }
        
        return new Long[0];
    }

    /** 
     * 
     * @param batchCloudCleanId --要设置的 batchCloudCleanId
     */
    public void setBatchCloudCleanId(Long[] batchCloudCleanId) 
    {
        // Stores a copy of the array, so later changes to the caller's array do not reach the
        // batch being processed. Null clears the field.
        if (null == batchCloudCleanId)
        {
            this.batchCloudCleanId = null;
            return;
        }
        this.batchCloudCleanId = batchCloudCleanId.clone();
    }
    
    /** 
     * 
     * @return
     */
    public Long getCloudCleanId()
    {
        return cloudCleanId;
    }

    /** 
     * 
     * @param cloudCleanId --要设置的 cloudCleanId
     */
    public void setCloudCleanId(Long cloudCleanId)
    {
        this.cloudCleanId = cloudCleanId;
    }

    /** 
     * 
     * @return pageType
     */
    public String getPageType()
    {
        return pageType;
    }

    /** 
     * 
     * @param pageType --要设置的 pageType
     */
    public void setPageType(String pageType)
    {
        this.pageType = pageType;
    }

    /** 
     * 
     * @return deviceId
     */
    public Long getDeviceId()
    {
        return deviceId;
    }

    /** 
     * 
     * @param deviceId --要设置的 deviceId
     */
    public void setDeviceId(Long deviceId)
    {
        this.deviceId = deviceId;
    }

    /** 
     * 
     * @return deviceName
     */
    public String getDeviceName()
    {
        return deviceName;
    }

    /** 
     * 
     * @param deviceName --要设置的 deviceName
     */
    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    /** 
     * 
     * @return deviceIp
     */
    public String getDeviceIp()
    {
        return deviceIp;
    }

    /** 
     * 
     * @param deviceIp --要设置的 deviceIp
     */
    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    /** 
     * 
     * @return inflow
     */
    public String getInflow()
    {
        return inflow;
    }

    /** 
     * 
     * @param inflow --要设置的 inflow
     */
    public void setInflow(String inflow)
    {
        this.inflow = inflow;
    }

    /** 
     * 
     * @return threshold
     */
    public String getThreshold()
    {
        return threshold;
    }

    /** 
     * 
     * @param threshold --要设置的 threshold
     */
    public void setThreshold(String threshold)
    {
        this.threshold = threshold;
    }

    /** 
     * 
     * @return deviceIpTopNList
     */
    public List<DeviceIpTopN> getDeviceIpTopNList()
    {
        return deviceIpTopNList;
    }

    /** 
     * 
     * @param deviceIpTopNList --要设置的 deviceIpTopNList
     */
    public void setDeviceIpTopNList(List<DeviceIpTopN> deviceIpTopNList)
    {
        this.deviceIpTopNList = deviceIpTopNList;
    }
    
    /**
     * Fetchs sortType.
     * @return String
     */
    public String getSortType()
    {
        return sortType;
    }

    /**
     * updates sortType.
     * @param sortType String The sortType to set
     */
    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    /**
     * Fetchs sortField.
     * @return String
     */
    public String getSortField()
    {
        return sortField;
    }

    /**
     * updates sortField.
     * @param sortField String The sortField to set
     */
    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }

    /** 
     * 云清洗静态条目上限
     * 
     * @return int
     */
    public int getStaticToal()
    {
        return staticToal;
    }

    /** 
     * 
     * @param staticToal --要设置的 staticToal
     */
    public void setStaticToal(int staticToal)
    {
        this.staticToal = staticToal;
    }

    /** 
     * 云清洗防护IP上限
     * 
     * @return int
     */
    public int getIpToal()
    {
        return ipToal;
    }

    /** 
     * 
     * @param ipToal --要设置的 ipToal
     */
    public void setIpToal(int ipToal)
    {
        this.ipToal = ipToal;
    }

    /** 
     * firewall Service
     * 
     * @return
     */
    public IAticDeviceService getFirewallService()
    {
        return firewallService;
    }

    /** 
     * 
     * @param firewallService --要设置的 firewallService
     */
    public void setFirewallService(IAticDeviceService firewallService)
    {
        this.firewallService = firewallService;
    }

    /** 
     * 
     * @return defDeviceName
     */
    public String getDefDeviceName()
    {
        return defDeviceName;
    }

    /** 
     * 
     * @param defDeviceName --要设置的 defDeviceName
     */
    public void setDefDeviceName(String defDeviceName)
    {
        this.defDeviceName = defDeviceName;
    }

    /** 
     * 
     * @return defDeviceId
     */
    public String getDefDeviceId()
    {
        return defDeviceId;
    }

    /** 
     * 
     * @param defDeviceId --要设置的 defDeviceId
     */
    public void setDefDeviceId(String defDeviceId)
    {
        this.defDeviceId = defDeviceId;
    }

    /** 
     * 
     * @return reInjectDeviceId
     */
    public String getReInjectDeviceId()
    {
        return reInjectDeviceId;
    }

    /** 
     * 
     * @param reInjectDeviceId --要设置的 reInjectDeviceId
     */
    public void setReInjectDeviceId(String reInjectDeviceId)
    {
        this.reInjectDeviceId = reInjectDeviceId;
    }

    /** 
     * 
     * @return reInjectDeviceName
     */
    public String getReInjectDeviceName()
    {
        return reInjectDeviceName;
    }

    /** 
     * 
     * @param reInjectDeviceName --要设置的 reInjectDeviceName
     */
    public void setReInjectDeviceName(String reInjectDeviceName)
    {
        this.reInjectDeviceName = reInjectDeviceName;
    }

    /** 
     * 
     * @return cloudCleanProtectIpForm
     */
    public CloudCleanProtectIpForm getCloudCleanProtectIpForm() {
        return cloudCleanProtectIpForm;
    }

    /** 
     * 
     * @param cloudCleanProtectIpForm --要设置的 cloudCleanProtectIpForm
     */
    public void setCloudCleanProtectIpForm(
            CloudCleanProtectIpForm cloudCleanProtectIpForm) 
    {
        this.cloudCleanProtectIpForm = cloudCleanProtectIpForm;
    }

    /** 
     * 
     * @return aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() 
    {
        return aticDeviceService;
    }

    /** 
     * 
     * @param aticDeviceService --要设置的 aticDeviceService
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) 
    {
        this.aticDeviceService = aticDeviceService;
    }

    /** 
     * 
     * @return sysLogService
     */
    public ISysOptLog getSysLogService() 
    {
        return sysLogService;
    }

    /** 
     * 
     * @param sysLogService --要设置的 sysLogService
     */
    public void setSysLogService(ISysOptLog sysLogService) 
    {
        this.sysLogService = sysLogService;
    }
}
