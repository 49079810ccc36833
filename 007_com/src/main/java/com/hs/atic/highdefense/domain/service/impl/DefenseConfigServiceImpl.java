/*
 * Keeps local defense configuration rows in step with a remote defense API reached through
 * RestInvoker and with device commands run through the command service. Save, update and recovery
 * push a group, then an IP node, then a transfer rule, in that order; a LegoCheckedException
 * partway undoes the earlier remote steps and the device commands before it is rethrown. Almost
 * every remote call picks one of two RestInvoker overloads, with the license's defense bandwidth
 * when isDefenseIndependentAccount is false and without it when true. Switching and polling
 * methods read or change remote node status, write the state column and record switch history
 * rows.
 */
package com.hs.atic.highdefense.domain.service.impl;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.atic.highdefense.domain.dao.DefenseConfigDAOImpl;
import com.hs.atic.highdefense.domain.dao.DefenseSwitchHistoryDAOImpl;
import com.hs.atic.highdefense.domain.model.DefenseConfig;
import com.hs.atic.highdefense.domain.model.DefenseSwitchHistory;
import com.hs.atic.highdefense.domain.model.HighDefenseGroup;
import com.hs.atic.highdefense.domain.model.HighDefenseGroupInfo;
import com.hs.atic.highdefense.domain.model.HighDefenseGroups;
import com.hs.atic.highdefense.domain.model.HighDefenseIp;
import com.hs.atic.highdefense.domain.model.HighDefenseIpNode;
import com.hs.atic.highdefense.domain.model.HighDefenseTransferRule;
import com.hs.atic.highdefense.domain.model.form.DefenseConfigForm;
import com.hs.atic.highdefense.domain.model.form.HuaweiCloudIdentityForm;
import com.hs.atic.highdefense.domain.service.IDefenseConfigCommandService;
import com.hs.atic.highdefense.domain.service.IDefenseConfigService;
import com.hs.atic.highdefense.domain.service.IHuaweiCloudIdentityService;
import com.hs.atic.highdefense.domain.util.LocalDateTimeUtil;
import com.hs.atic.highdefense.util.RestInvoker;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.license.dao.LicenseDao;
import com.huawei.atic.device.license.model.LicenseInfoModel;
import com.huawei.atic.device.license.service.ILicenseManagementService;
import com.huawei.atic.device.license.vo.LicenseInfo;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.torvirio.util.JSONUtil;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean named defenseConfigService. Apart from the injected beans and the constants it holds
 * no instance state, so every method reads and writes through the DAOs and services below and
 * calls can run side by side without sharing data here.
 */
@Service("defenseConfigService")
public class DefenseConfigServiceImpl implements IDefenseConfigService {

    /**
     * LEGO日志.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * DAO for the local defense configuration rows. The save, update and recovery paths write to
     * it only after their remote steps have returned, so a thrown remote error leaves the table as
     * it was.
     */
    @Autowired
    private DefenseConfigDAOImpl defenseConfigDAO;

    /**
     * Resolves devices by management id or by IP, to fill device names and addresses into returned
     * forms and to map a device IP to its id.
     */
    @Autowired
    private AticDeviceDao aticDeviceDao;

    /**
     * Stores one DefenseSwitchHistory row for each switch attempt, whether it succeeded or failed,
     * and for each block attempt.
     */
    @Autowired
    private DefenseSwitchHistoryDAOImpl defenseSwitchHistoryDAO;

    /**
     * Gives the license of a device. Its defense bandwidth is passed to the RestInvoker overloads
     * and to the identity lookup whenever the account is not independent.
     */
    @Autowired
    @Qualifier("licenseManagementServiceImpl")
    private ILicenseManagementService licenseManagementService;

    /**
     * Supplies the cloud identity (user and project) sent with new groups and IP nodes. Through
     * isAadAccount it also decides which of the two account modes every branch of this class
     * takes.
     */
    @Autowired
    @Qualifier("huaweiCloudIdentityService")
    private IHuaweiCloudIdentityService huaweiCloudIdentityService;

    /**
     * Read only by queryBindWidth, to copy a device license's defense bandwidth into the returned
     * forms.
     */
    @Autowired
    private LicenseDao licenseDao;

    /**
     * Used by queryDeviceByDomain to find a zone whose address range overlaps a given zone IP.
     */
    @Autowired
    @Qualifier("zoneService")
    private IZoneService zoneService;

    /**
     * Gives the policy deployment record of a zone. Only a deploy state equal to SUCCESS lets
     * queryDeviceByDomain go on to that zone's devices.
     */
    @Autowired
    @Qualifier("zonePolicyApplyService")
    private IZonePolicyApplyService zonePolicyApplyService;

    /**
     * Lists the devices tied to a zone for a given user id.
     */
    @Autowired
    @Qualifier("aticDeviceService")
    private IAticDeviceService aticDeviceService;

    /**
     * Runs and undoes the device-side commands of a configuration. execCmd runs before the remote
     * steps of save and recovery, and failToundo calls execUndoCmd when those steps fail.
     */
    @Autowired
    @Qualifier("defenseConfigCommandService")
    private IDefenseConfigCommandService defenseConfigCommandService;

    /**
     * Small integer constants reused below as state codes, retry counts, history direction values
     * and the DNS refresh state ladder.
     */
    private static final int TWO = 2;

    private static final int THREE = 3;

    private static final int FOURTH = 4;

    private static final int FIVE = 5;

    private static final int SIX = 6;

    private static final int SEVEN = 7;

    private static final int EIGHT = 8;

    private static final int THIRTY_TOW = 32;

    /**
     * Written as the operation log result in batchRsult. The same values 1 and 0 are also reused
     * as switch type and direction codes in switchToOnline and switchAutomaticAndBlock.
     */
    private static final int LOG_RESULT_SUCCESS = 1;

    private static final int LOG_RESULT_FAILED = 0;

    /**
     * The stored switch bandwidth is multiplied by this before it is compared with attackFlowKbps.
     * Divided by 10 it also gives the 100 ms pause between undo retries.
     */
    private static final long ONE_THOUSAND_NUM = 1000;

    /**
     * Status strings read from the flush-name query and compared ignoring case. Each one maps to
     * its own state code in the DNS refresh methods, and the remote text has to match the spelling
     * held here.
     */
    private static final String STATUS_FLUSHING = "flushing";

    private static final String STATUS_FLUSHED = "flushed";

    private static final String STATUS_FAILED = "failed";

    private static final String STATUS_RECORD_REMOVED = "recordRomoved";

    /**
     * Error code that wraps a failure of the device commands in the bandwidth step of
     * updateDefenseConfig.
     */
    private static final Long DEVICE_THRESHOLD_DEPLOY_FAILURE = 7300L;

    /**
     * The transaction covers only the single DAO save at the end. Every remote step runs before
     * it, and a LegoCheckedException from a step is rethrown after undoing the earlier ones. The
     * order is fixed: device commands, identity lookup, group lookup or creation, IP node
     * creation, transfer rule creation, then the local row.
     */
    @Override
    @Transactional
    public void saveDefenseConfig(DefenseConfigForm defenseConfigForm) {
        logger.info("saveDefenseConfig");
        // 设置关联规则及调整带宽
        try {
            // A device id of 0 or less means there is no device. No commands run here, and
            // failToundo skips the undo for the same reason.
            if (defenseConfigForm.getDeviceId() > 0) {
                // If this throws, nothing else has been changed yet, so the catch below only
                // rethrows.
                this.defenseConfigCommandService.execCmd(defenseConfigForm);
                // 生效
            }
        } catch (LegoCheckedException e) {
            // 关联规则或带宽失败
            throw e;
        }
        // 1、根据域名（group_name）作为过滤条件从数据库中获取记录，如果有数据
        DefenseConfig defenseConfigExist = null;
        // Only the first non-null row for the domain is read, and it is used only for the log
        // line.
        List<DefenseConfig> list = this.defenseConfigDAO.getDefenseConfigsByDomainName(defenseConfigForm.getDomainName());
        if (null != list && list.size() > 0 && null != list.get(0)) {
            defenseConfigExist = list.get(0);
            logger.info("[DefenseConfig atic database exist] : " + defenseConfigExist.getGroupId() + ", " + defenseConfigExist.getDomainName());
        }
        // Entity that collects the group id and cname from the remote steps, then the other form
        // fields, before the final save.
        DefenseConfig defenseConfig = new DefenseConfig();

        // 2、查获华为认证信息IDENTITY
        LicenseInfo licenseInfo = null;
        HuaweiCloudIdentityForm huaweiCloudIdentityForm = null;

        // Non-independent mode: the identity is looked up by the bandwidth on the device's
        // license. A missing license, or an identity without a user, undoes the device commands
        // and fails with 6001.
        if (!isDefenseIndependentAccount()) {
            licenseInfo = this.licenseManagementService.getLicenseByDeviceId(defenseConfigForm.getDeviceId());
            if (null == licenseInfo) {
                logger.error("saveDefenseConfig licenseInfo is null!");
                // 失败回退
                failToundo(defenseConfigForm);
                throw new LegoCheckedException(6001L);
            }
            huaweiCloudIdentityForm = this.huaweiCloudIdentityService.queryIdentity(licenseInfo.getDefenseBindwidth());
            if (null == huaweiCloudIdentityForm || null == huaweiCloudIdentityForm.getHighDefenseUser()) {
                // 失败回退
                failToundo(defenseConfigForm);
                throw new LegoCheckedException(6001L);
            }
        } else {
            // Independent mode takes the first identity of the list. A null or empty list leaves
            // the identity null, which fails with 6001 in the same way.
            List<HuaweiCloudIdentityForm> huaweiCloudIdentityFormList =  this.huaweiCloudIdentityService.getAadUserIdentites();
            if (null != huaweiCloudIdentityFormList && huaweiCloudIdentityFormList.size() != 0) {
                huaweiCloudIdentityForm = huaweiCloudIdentityFormList.get(0);
            }
            if (null == huaweiCloudIdentityForm || null == huaweiCloudIdentityForm.getHighDefenseUser()) {
                // 失败回退
                failToundo(defenseConfigForm);
                throw new LegoCheckedException(6001L);
            }
        }

        // 3、设置了带宽后调用区分组的API进行域名的查询,查看是否有组id
        String responseJson = "";
        // Stays null unless the remote group list holds a group named like the domain. That null
        // also decides later whether a rollback deletes the group.
        HighDefenseGroupInfo highDefenseGroupInfoExist = null;
        HighDefenseGroup highDefenseGroup = new HighDefenseGroup();
        try {
            String responseGroupJson = null;
            if (!isDefenseIndependentAccount()) {
                responseGroupJson = RestInvoker.get("/v1/{domain_id}/dpp/groups", licenseInfo.getDefenseBindwidth(), null, 1);
            } else {
                responseGroupJson = RestInvoker.get("/v1/{domain_id}/dpp/groups", null, 1);
            }

            HighDefenseGroups highDefenseGroups = null;
            // A null response leaves highDefenseGroups null, which is then handled the same as
            // having no matching group.
            if (null != responseGroupJson) {
                logger.info("[responseGroupJson] : " + responseGroupJson);
                highDefenseGroups = JSONUtil.getInstance().fromJSON(responseGroupJson, HighDefenseGroups.class);
            }
            if (null != highDefenseGroups && null != highDefenseGroups.getGroups()) {
                List<HighDefenseGroupInfo> groups = highDefenseGroups.getGroups();
                // The group name is matched to the domain name ignoring case, and the first match
                // ends the loop. For example, a remote group named Example.com matches the domain
                // example.com.
                for (HighDefenseGroupInfo groupInfo : groups) {
                    // 如果组的名字跟高防中的组名相同
                    if (null != groupInfo && null != groupInfo.getGroupName() && groupInfo.getGroupName().equalsIgnoreCase(defenseConfigForm.getDomainName())) {
                        highDefenseGroupInfoExist = groupInfo;
                        logger.info("[highDefenseGroupExist exist] : " + highDefenseGroupInfoExist.getGroupId() + ", "
                                + highDefenseGroupInfoExist.getGroupName());
                        break;
                    }
                }
            }
        } catch (IOException e) {
            logger.error("saveDefenseConfig failed IOException");
            // An IOException here is logged and ends the method, and the caller receives no
            // exception.
            return;
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage());
            throw e;
        }

        // 4、设置组信息，高防中没有该组时新建组，有则使用已有的组id
        try {
            // The group name and the domain name both take the form's domain name, which is the
            // value the lookup above matches on.
            highDefenseGroup.setDomainName(defenseConfigForm.getDomainName());
            highDefenseGroup.setUname(huaweiCloudIdentityForm.getHighDefenseUser());
            highDefenseGroup.setGroupName(defenseConfigForm.getDomainName());
            highDefenseGroup.setSwitchType(defenseConfigForm.getSwitchToOnline());
            // Non-independent groups send the form's expiration date string with the DNS fast
            // refresh switch at 0. Independent groups send the fixed date 2100-01-01 and the
            // form's DNS refresh switch.
            if (!isDefenseIndependentAccount()) {
                highDefenseGroup.setExpirationDate(defenseConfigForm.getExpirationDateString());
                highDefenseGroup.setDnsFastRefreshSwitch(0);
            } else {
                highDefenseGroup.setExpirationDate("2100-01-01");
                highDefenseGroup.setDnsFastRefreshSwitch(defenseConfigForm.getSwitchToDNSRefresh());
            }
            logger.info("saveDefenseConfig : " + JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "" }));
            // No match: a new group is created, and groupId and cname are read from the response
            // map. A null or empty response leaves both of them unset.
            if (null == highDefenseGroupInfoExist) {
                // 如果返回中没有我们要处理的域名，将添加新的组id
                if (!isDefenseIndependentAccount()) {
                    responseJson = RestInvoker.post("/v1/{domain_id}/dpp/groups", licenseInfo.getDefenseBindwidth(),
                            JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "" }), 2);
                } else {
                    responseJson = RestInvoker.post("/v1/{domain_id}/dpp/groups",
                            JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "" }), 2);
                }

                logger.info("group add response info : " + responseJson);
                TypeReference<Map<String, String>> typeRef = new MyTypeReference<>();
                if (null != responseJson && !"".equals(responseJson)) {
                    Map<String, String> addGroupResponse = JSONUtil.getInstance().fromJSON(responseJson, typeRef);
                    // Group id and cname go into the form, which builds the next URLs and drives
                    // the rollbacks, and into the entity that is saved at the end.
                    defenseConfigForm.setGroupId(addGroupResponse.get("groupId"));
                    // cname
                    defenseConfigForm.setCname(addGroupResponse.get("cname"));
                    defenseConfig.setGroupId(addGroupResponse.get("groupId"));
                    defenseConfig.setCname(addGroupResponse.get("cname"));
                }
                // 高防中存在的话，使用存在的组id
            } else {
                // Existing group: its id and cname are reused, and the rollbacks below never
                // delete a group found this way.
                defenseConfigForm.setGroupId(highDefenseGroupInfoExist.getGroupId());
                defenseConfigForm.setCname(highDefenseGroupInfoExist.getCname());
                defenseConfig.setGroupId(highDefenseGroupInfoExist.getGroupId());
                defenseConfig.setCname(highDefenseGroupInfoExist.getCname());
            }
        } catch (LegoCheckedException e) {
            // 失败回退
            failToundo(defenseConfigForm);
            // A failure while creating the group undoes only the device commands, because no
            // remote resource was created yet.
            throw e;
        } catch (IOException e) {
            logger.error("[saveDefenseConfigPage error cause of add [[group]] params to JSON IOException]");
            // An IOException while building or reading the group JSON is logged and ends the
            // method without an exception to the caller.
            return;
        }

        // 4.4组创建成功后，调用另一个api添加ip，如果请求在这里失败了，就要删除前面新创的组
        // 4.5然后设置ip，第一次添加要用的post。请求路径：/v1/{domain_id}/dpp/group/{group_id}/ipnodes
        try {
            // A single IP node is sent inside a one-element list, with usingStatus 0,
            // correlationId "0", type FOURTH and the project taken from the identity.
            HighDefenseIp highDefenseIp = new HighDefenseIp();
            // ip组id
            highDefenseIp.setGroupId(defenseConfig.getGroupId());
            // 请求ipnode数据
            HighDefenseIpNode highDefenseIpNode = new HighDefenseIpNode();
            // 控制器ip
            highDefenseIpNode.setIp(defenseConfigForm.getZoneIp());
            // 备用ip
            highDefenseIpNode.setBackupIp(defenseConfigForm.getBackIp());
            // 地区
            highDefenseIpNode.setArea(defenseConfigForm.getDeviceArea());
            // 线路
            highDefenseIpNode.setLine(defenseConfigForm.getDeviceLine());
            // 普通流量线
            highDefenseIpNode.setType(FOURTH);
            // 可用状态
            highDefenseIpNode.setUsingStatus(0);
            // 关联id
            highDefenseIpNode.setCorrelationId("0");
            // 关联项目
            highDefenseIpNode.setProjectName(huaweiCloudIdentityForm.getProject());
            List<HighDefenseIpNode> ipNodeList = new ArrayList<HighDefenseIpNode>();
            // ip添加到List中
            ipNodeList.add(highDefenseIpNode);
            // ip的list设置给主请求
            highDefenseIp.setIpNodes(ipNodeList);
            logger.info("saveDefenseConfig : " + JSONUtil.getInstance().toJSON(highDefenseIp));
            // The URL takes the form's group id set in the group step, so this request depends on
            // that step having run first.
            if (!isDefenseIndependentAccount()) {
                responseJson = RestInvoker.post("/v1/{domain_id}/dpp/group/" + defenseConfigForm.getGroupId() + "/ipnodes",
                        licenseInfo.getDefenseBindwidth(), JSONUtil.getInstance().toJSON(highDefenseIp), 2);
            } else {
                responseJson = RestInvoker.post("/v1/{domain_id}/dpp/group/" + defenseConfigForm.getGroupId() + "/ipnodes",
                        JSONUtil.getInstance().toJSON(highDefenseIp), 2);
            }
            logger.info("ipnode add response info : " + responseJson);
            TypeReference<Map<String, List<String>>> typeRef = new MyTypeReference<>();
            // Only a non-empty response is checked. An empty response skips the check and leaves
            // ipId unset on the form.
            if (null != responseJson && !"".equals(responseJson)) {
                Map<String, List<String>> addIpNodesResponse = JSONUtil.getInstance().fromJSON(responseJson, typeRef);
                // An empty map and a missing or empty ipIdList both throw 7100, which the catch
                // below turns into a rollback. Otherwise the first id becomes the form's ipId,
                // which the transfer-rule rollback uses.
                if (null == addIpNodesResponse || addIpNodesResponse.size() <= 0) {
                    logger.info("[saveDefenseConfigPage error cause of ipList is null]");
                    throw new LegoCheckedException(7100L);
                } else {
                    List<String> ipIdList = addIpNodesResponse.get("ipIdList");
                    if (null == ipIdList || ipIdList.size() <= 0) {
                        logger.error("[saveDefenseConfigPage error cause of ipIdList is null");
                        throw new LegoCheckedException(7100L);
                    } else {
                        String ipId = ipIdList.get(0);
                        defenseConfigForm.setIpId(ipId);
                    }
                }
            }
        } catch (IOException e) {
            logger.error("[saveDefenseConfigPage error cause of add [[ipnode]] params to JSON IOException]");
            // An IOException is logged and ends the method without an exception to the caller.
            return;
        } catch (LegoCheckedException e) {
            // 失败回退
            failToundo(defenseConfigForm);
            // 如果之前高防中不存在这个组，则删除之前新建的组
            if (null == highDefenseGroupInfoExist) {
                // Rollback for an IP failure: the device commands are undone, then the group is
                // deleted only if this call created it. The helpers log their own errors, so the
                // original exception is what gets rethrown.
                if (!isDefenseIndependentAccount()) {
                    deleteGroup(defenseConfigForm.getGroupId(), licenseInfo.getDefenseBindwidth());
                } else {
                    deleteGroup(defenseConfigForm.getGroupId());
                }
            }
            throw e;
        } catch (Exception e) {
            // Any other exception, such as a response of an unexpected shape, is logged and ends
            // the method without a rethrow.
            logger.error("[saveDefenseConfigPage error cause of add [[ipnode]] params to JSON IOException]. " + e.getMessage());
            return;
        }

        // 4.6然后设置端口，第一次添加要用的post。请求路径：/v1/{domain_id}/dpp/group/{group_id}/transferrules
        try {
            // Forward mode 0 with the form's TCP and UDP ports. The response of this request is
            // not read.
            HighDefenseTransferRule highDefenseTransferRule = new HighDefenseTransferRule();
            // 组id
            highDefenseTransferRule.setGroupId(defenseConfig.getGroupId());
            // 转发类型
            highDefenseTransferRule.setForwardMode(0);
            // tcp端口
            highDefenseTransferRule.setTcpPort(defenseConfigForm.getTcpPort());
            // udp端口
            highDefenseTransferRule.setUdpPort(defenseConfigForm.getUdpPort());
            logger.info("saveDefenseConfig : " + JSONUtil.getInstance().toJSON(highDefenseTransferRule));
            if (!isDefenseIndependentAccount()) {
                RestInvoker.post("/v1/{domain_id}/dpp/group/" + defenseConfigForm.getGroupId() + "/transferrules",
                        licenseInfo.getDefenseBindwidth(), JSONUtil.getInstance().toJSON(highDefenseTransferRule), 2);
            } else {
                RestInvoker.post("/v1/{domain_id}/dpp/group/" + defenseConfigForm.getGroupId() + "/transferrules",
                        JSONUtil.getInstance().toJSON(highDefenseTransferRule), 2);
            }
        } catch (IOException e) {
            logger.error("[saveDefenseConfigPage error cause of add [[transferrule]] params to JSON IOException]");
            // An IOException is logged and ends the method without an exception to the caller.
            return;
        } catch (LegoCheckedException e) {
            // 失败回退
            failToundo(defenseConfigForm);
            // 删除之前新建的ip
            // 如果之前高防中不存在这个组，则删除之前新建的组

            if (!isDefenseIndependentAccount()) {
                // Rollback for a rule failure removes the IP node created above first, then the
                // group if this call created it, using the same account-mode overloads as the
                // forward steps.
                deleteIp(defenseConfigForm.getGroupId(), defenseConfigForm.getIpId(), licenseInfo.getDefenseBindwidth());
                if (null == highDefenseGroupInfoExist) {
                    deleteGroup(defenseConfigForm.getGroupId(), licenseInfo.getDefenseBindwidth());
                }
            } else {
                deleteIp(defenseConfigForm.getGroupId(), defenseConfigForm.getIpId());
                if (null == highDefenseGroupInfoExist) {
                    deleteGroup(defenseConfigForm.getGroupId());
                }
            }
            throw e;
        }
        // copyProperties copies the same-named properties from the form into the entity. The group
        // id and cname were also stored on the form, so they keep their values, and ipId arrives
        // here from the form.
        BeanUtils.copyProperties(defenseConfigForm, defenseConfig);
        // The group name is stored as the domain name, matching the name sent to the remote group.
        defenseConfig.setGroupName(defenseConfigForm.getDomainName());
        // Only non-independent rows store an expiration date. The string has to parse as
        // yyyy-MM-dd, or DateTimeParseException is thrown here.
        if (!isDefenseIndependentAccount()) {
            String expirationDateString = defenseConfigForm.getExpirationDateString();
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate expirationDate = LocalDate.parse(expirationDateString, dateTimeFormatter);
            defenseConfig.setExpirationDate(expirationDate);
        }
        // A new row is stored with state 4, the same state switchToOffline writes after a
        // successful switch back.
        defenseConfig.setState(FOURTH);
        if (!isDefenseIndependentAccount()) {
            defenseConfig.setLicenseNumber(licenseInfo.getLicenseNumber());
            defenseConfig.setDeviceLine(defenseConfigForm.getDeviceLine());
        } else {
            // With no license in independent mode, the license number "00" is stored, the same
            // value the switch history rows use in that mode.
            defenseConfig.setLicenseNumber("00");
            defenseConfig.setDeviceLine(defenseConfigForm.getDeviceLine());
        }
        defenseConfig.setUpdatedDateTime(LocalDateTime.now());
        // 设置dns manual switch
        defenseConfig.setSwitchToDNSRefresh(defenseConfigForm.getSwitchToDNSRefresh());
        // The only database write of the save, made once every remote step has returned.
        this.defenseConfigDAO.save(defenseConfig);
    }

    /**
     * Asks the identity service on each call, so every branch in this class follows the account
     * mode of that moment.
     */
    @Override
    public boolean isDefenseIndependentAccount() {
        return huaweiCloudIdentityService.isAadAccount();
    }

    /**
     * Rollback helper: posts one group id to the batch delete endpoint. For group id g1 the body
     * is {"groupIds": ["g1"]}. A LegoCheckedException is logged, not thrown, so the caller's
     * original error is what propagates.
     */
    private void deleteGroup(String groupId, int bandwidth) {
        try {
            String url = "/v1/{domain_id}/dpp/groups/delete";
            String bodyJson = "{\"groupIds\": [\"" + groupId + "\"]}";
            RestInvoker.post(url, bandwidth, bodyJson, 1);
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Same as the helper above, but using the RestInvoker overload without a bandwidth, for
     * independent accounts.
     */
    private void deleteGroup(String groupId) {
        try {
            String url = "/v1/{domain_id}/dpp/groups/delete";
            String bodyJson = "{\"groupIds\": [\"" + groupId + "\"]}";
            RestInvoker.post(url, bodyJson, 1);
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Rollback helper for an IP node. For ipId n1 the body is {"ipNodes": [{"type": 4,"ipId":
     * "n1"}]}. Errors are logged only.
     */
    private void deleteIp(String groupId, String ipId, int bandwidth) {
        try {
            String url = "/v1/{domain_id}/dpp/group/" + groupId + "/ipnodes/delete";
            String bodyJson = "{\"ipNodes\": [{\"type\": 4,\"ipId\": \"" + ipId + "\"}]}";
            RestInvoker.post(url, bandwidth, bodyJson, 1);
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Same as the helper above, but using the RestInvoker overload without a bandwidth.
     */
    private void deleteIp(String groupId, String ipId) {
        try {
            String url = "/v1/{domain_id}/dpp/group/" + groupId + "/ipnodes/delete";
            String bodyJson = "{\"ipNodes\": [{\"type\": 4,\"ipId\": \"" + ipId + "\"}]}";
            RestInvoker.post(url, bodyJson, 1);
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Undoes the device commands only when a device id is set. Its own errors are logged and not
     * thrown, so callers can still rethrow the failure that led here.
     */
    private void failToundo(DefenseConfigForm defenseConfigForm) {
        try {
            // 失败回退，撤销带宽
            if (defenseConfigForm.getDeviceId() > 0) {
                defenseConfigCommandService.execUndoCmd(defenseConfigForm);
            }
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * The stored row is read first and kept as defense. It supplies the group and IP ids for the
     * PUT requests and is the snapshot used to restore remote settings when a later step fails.
     * The identity checks fail with 6001 without any undo, because nothing has changed at that
     * point.
     */
    @Override
    public void updateDefenseConfig(DefenseConfigForm defenseConfigForm) {
        // 1、获取已有配置
        DefenseConfigForm defense = queryDefenseConfig(defenseConfigForm);
        DefenseConfig defenseConfig = new DefenseConfig();
        // 2、查获华为认证信息IDENTITY
        LicenseInfo licenseInfo = null;
        HuaweiCloudIdentityForm huaweiCloudIdentityForm = null;

        // The identity lookup follows the same rules as the save path, but without failToundo,
        // because this method has not run any device command yet.
        if (!isDefenseIndependentAccount()) {
            licenseInfo = this.licenseManagementService.getLicenseByDeviceId(defenseConfigForm.getDeviceId());
            if (null == licenseInfo) {
                logger.error("updateDefenseConfig licenseInfo is null!");
                throw new LegoCheckedException(6001L);
            }
            huaweiCloudIdentityForm = this.huaweiCloudIdentityService.queryIdentity(licenseInfo.getDefenseBindwidth());
            if (null == huaweiCloudIdentityForm || null == huaweiCloudIdentityForm.getHighDefenseUser()) {
                throw new LegoCheckedException(6001L);
            }
        } else {
            List<HuaweiCloudIdentityForm> huaweiCloudIdentityFormList = huaweiCloudIdentityService.getAadUserIdentites();
            if (null != huaweiCloudIdentityFormList && huaweiCloudIdentityFormList.size() != 0) {
                huaweiCloudIdentityForm = huaweiCloudIdentityFormList.get(0);
            }

            if (null == huaweiCloudIdentityForm || null == huaweiCloudIdentityForm.getHighDefenseUser()) {
                throw new LegoCheckedException(6001L);
            }
        }
        // 3、云防域名设置
        // 3.1直接put更改域名
        try {
            // PUT on the stored group id. Here the DNS refresh switch comes from the form in both
            // modes, while the save path always sends 0 for non-independent groups.
            HighDefenseGroup highDefenseGroup = new HighDefenseGroup();
            highDefenseGroup.setGroupId(defense.getGroupId());
            highDefenseGroup.setDomainName(defenseConfigForm.getDomainName());
            highDefenseGroup.setGroupName(defenseConfigForm.getDomainName());
            highDefenseGroup.setSwitchType(defenseConfigForm.getSwitchToOnline());
            if (!isDefenseIndependentAccount()) {
                highDefenseGroup.setExpirationDate(defenseConfigForm.getExpirationDateString());
            } else {
                highDefenseGroup.setExpirationDate("2100-01-01");
            }
            // 设置dns manual switch
            highDefenseGroup.setDnsFastRefreshSwitch(defenseConfigForm.getSwitchToDNSRefresh());
            // 其他的不在设置
            logger.info("updateDefenseConfig  toJSON : " + JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "bizType" }));
            if (!isDefenseIndependentAccount()) {
                RestInvoker.put("/v1/{domain_id}/dpp/groups", licenseInfo.getDefenseBindwidth(),
                        JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "bizType" }), 2);
            } else {
                RestInvoker.put("/v1/{domain_id}/dpp/groups", JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "bizType" }), 2);
            }
        } catch (LegoCheckedException e) {
            // A failed group update is rethrown with nothing to restore, since the group is the
            // first remote item this method changes.
            throw e;
        } catch (IOException e) {
            logger.error("[updateDefenseConfig error cause of add [[group]] params to JSON IOException]");
            return;
        }
        // 4、云防ip调整
        // 4.1put更改ip，参数为groupId,type,ipId,line,area,backupIp
        try {
            // The IP update is sent as a plain map holding the stored group id and ipId plus the
            // form's line, area and backup IP. The node's own IP address is not part of the
            // request.
            Map<String, Object> highDefenseIpNode = new HashMap<String, Object>();
            // 组id
            highDefenseIpNode.put("groupId", defense.getGroupId());
            // 普通流量线
            highDefenseIpNode.put("type", FOURTH);
            highDefenseIpNode.put("ipId", defense.getIpId());
            highDefenseIpNode.put("line", defenseConfigForm.getDeviceLine());
            highDefenseIpNode.put("area", defenseConfigForm.getDeviceArea());
            highDefenseIpNode.put("backupIp", defenseConfigForm.getBackIp());
            logger.info("updateDefenseConfig : " + JSONUtil.getInstance().toJSON(highDefenseIpNode));
            if (!isDefenseIndependentAccount()) {
                RestInvoker.put("/v1/{domain_id}/dpp/group/" + defense.getGroupId() + "/ipnodes", licenseInfo.getDefenseBindwidth(),
                        JSONUtil.getInstance().toJSON(highDefenseIpNode), 2);
            } else {
                RestInvoker.put("/v1/{domain_id}/dpp/group/" + defense.getGroupId() + "/ipnodes", JSONUtil.getInstance().toJSON(highDefenseIpNode),
                        2);
            }

        } catch (IOException e) {
            logger.error("[updateDefenseConfig error cause of add [[ipnode]] params to JSON IOException]");
            return;
        } catch (LegoCheckedException e) {
            // 失败回退
            if (!isDefenseIndependentAccount()) {
                // When the IP update fails, the group settings are put back from the stored
                // snapshot before rethrowing.
                failToRestoreConfig(defense, licenseInfo, huaweiCloudIdentityForm);
            } else {
                failToRestoreConfig(defense, huaweiCloudIdentityForm);
            }
            throw e;
        }

        // 4.4更改端口，参数为groupId,forwardMode,tcpPort,udpPort
        try {
            // Transfer rules are sent with POST and the new ports, on the stored group id.
            HighDefenseTransferRule highDefenseTransferRule = new HighDefenseTransferRule();
            // 组id
            highDefenseTransferRule.setGroupId(defense.getGroupId());
            // 转发类型
            highDefenseTransferRule.setForwardMode(0);
            // tcp端口
            highDefenseTransferRule.setTcpPort(defenseConfigForm.getTcpPort());
            // udp端口
            highDefenseTransferRule.setUdpPort(defenseConfigForm.getUdpPort());
            logger.info("updateDefenseConfig : " + JSONUtil.getInstance().toJSON(highDefenseTransferRule));

            if (!isDefenseIndependentAccount()) {
                RestInvoker.post("/v1/{domain_id}/dpp/group/" + defense.getGroupId() + "/transferrules", licenseInfo.getDefenseBindwidth(),
                        JSONUtil.getInstance().toJSON(highDefenseTransferRule), 2);
            } else {
                RestInvoker.post("/v1/{domain_id}/dpp/group/" + defense.getGroupId() + "/transferrules",
                        JSONUtil.getInstance().toJSON(highDefenseTransferRule), 2);
            }

        } catch (IOException e) {
            logger.error("[saveDefenseConfigPage error cause of add [[transferrule]] params to JSON IOException]");
            return;
        } catch (LegoCheckedException e) {
            // 失败回退，恢复原来的组配置和IP
            if (!isDefenseIndependentAccount()) {
                // When the rule step fails, both the group and the IP node are restored from the
                // snapshot.
                failToRestoreConfig(defense, licenseInfo, huaweiCloudIdentityForm);
                failToRestoreIp(defense, licenseInfo);
            } else {
                failToRestoreConfig(defense, huaweiCloudIdentityForm);
                failToRestoreIp(defense);
            }
            throw e;
        }

        // 5、更新数据库,根据domain_name或zone_ip
        defense.setTcpPort(defenseConfigForm.getTcpPort());
        // The snapshot now takes the edited values and is copied into the entity, so the entity
        // keeps the stored ids (group, IP, device) together with the new fields. switchBandwidth
        // is not copied yet, so defense still holds the stored value that the bandwidth step
        // compares against.
        defense.setUdpPort(defenseConfigForm.getUdpPort());
        defense.setBackIp(defenseConfigForm.getBackIp());
        defense.setDeviceArea(defenseConfigForm.getDeviceArea());
        defense.setSwitchToOnline(defenseConfigForm.getSwitchToOnline());
        defense.setDeviceLine(defenseConfigForm.getDeviceLine());
        defense.setSwitchToOffline(defenseConfigForm.getSwitchToOffline());
        defense.setSwitchToDNSRefresh(defenseConfigForm.getSwitchToDNSRefresh());
        defense.setCompanyName(defenseConfigForm.getCompanyName());
        BeanUtils.copyProperties(defense, defenseConfig);
        if (!isDefenseIndependentAccount()) {
            String expirationDateString = defenseConfigForm.getExpirationDateString();
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate expirationDate = LocalDate.parse(expirationDateString, dateTimeFormatter);
            defenseConfig.setExpirationDate(expirationDate);
        }
        defenseConfig.setUpdatedDateTime(LocalDateTime.now());

        // The first update writes the row before any device command runs, still with the old
        // switch bandwidth.
        this.defenseConfigDAO.update(defenseConfig);

        // 6、更新带宽
        try {
            // Device commands run only for a real device whose switch bandwidth changed, for
            // example stored 100 and form 200; equal values skip them. A failure is wrapped in
            // 7300, and the row keeps the old bandwidth because the second update below is never
            // reached.
            if (defenseConfigForm.getDeviceId() > 0 && defense.getSwitchBandwidth() != defenseConfigForm.getSwitchBandwidth()) {
                // 设置关联规则及调整带宽
                this.defenseConfigCommandService.execCmd(defenseConfigForm);
                // 生效
            }
        } catch (LegoCheckedException e) {
            // 关联规则或带宽失败
            throw new LegoCheckedException(DEVICE_THRESHOLD_DEPLOY_FAILURE, e);
        }
        // The new switch bandwidth is written only after the device commands have returned.
        defenseConfig.setSwitchBandwidth(defenseConfigForm.getSwitchBandwidth());
        this.defenseConfigDAO.update(defenseConfig);

        // 7、根据lic数据的批量更改到期时间
        this.defenseConfigDAO.updateDefenseByDomainName(defenseConfig);
    }

    /**
     * Sends the stored line, area and backup IP back for the same node. Errors are logged only, so
     * the caller's original exception is the one that propagates.
     */
    private void failToRestoreIp(DefenseConfigForm defense, LicenseInfo licenseInfo) {

        Map<String, Object> highDefenseIpNode = new HashMap<String, Object>();
        // 组id
        highDefenseIpNode.put("groupId", defense.getGroupId());
        // 普通流量线
        highDefenseIpNode.put("type", FOURTH);
        highDefenseIpNode.put("ipId", defense.getIpId());
        highDefenseIpNode.put("line", defense.getDeviceLine());
        highDefenseIpNode.put("area", defense.getDeviceArea());
        highDefenseIpNode.put("backupIp", defense.getBackIp());
        try {
            RestInvoker.put("/v1/{domain_id}/dpp/group/" + defense.getGroupId() + "/ipnodes", licenseInfo.getDefenseBindwidth(),
                    JSONUtil.getInstance().toJSON(highDefenseIpNode), 2);
        } catch (IOException e) {
            logger.error("failToRestoreIp IOException");
        } catch (LegoCheckedException e1) {
            logger.error(e1.getMessage());
        }
    }

    /**
     * Same restore for independent accounts, using the RestInvoker overload without a bandwidth.
     */
    private void failToRestoreIp(DefenseConfigForm defense) {

        Map<String, Object> highDefenseIpNode = new HashMap<String, Object>();
        // 组id
        highDefenseIpNode.put("groupId", defense.getGroupId());
        // 普通流量线
        highDefenseIpNode.put("type", FOURTH);
        highDefenseIpNode.put("ipId", defense.getIpId());
        highDefenseIpNode.put("line", defense.getDeviceLine());
        highDefenseIpNode.put("area", defense.getDeviceArea());
        highDefenseIpNode.put("backupIp", defense.getBackIp());
        try {
            RestInvoker.put("/v1/{domain_id}/dpp/group/" + defense.getGroupId() + "/ipnodes", JSONUtil.getInstance().toJSON(highDefenseIpNode), 2);
        } catch (IOException e) {
            logger.error("failToRestoreIp IOException");
        } catch (LegoCheckedException e1) {
            logger.error(e1.getMessage());
        }
    }

    /**
     * Puts back the group's name, switch type and stored expiration date string from the snapshot.
     * Errors are logged only.
     */
    private void failToRestoreConfig(DefenseConfigForm defense, LicenseInfo licenseInfo, HuaweiCloudIdentityForm huaweiCloudIdentityForm) {
        HighDefenseGroup highDefenseGroup = new HighDefenseGroup();
        highDefenseGroup.setGroupId(defense.getGroupId());
        highDefenseGroup.setDomainName(defense.getDomainName());
        highDefenseGroup.setGroupName(defense.getDomainName());
        highDefenseGroup.setSwitchType(defense.getSwitchToOnline());
        highDefenseGroup.setExpirationDate(defense.getExpirationDateString());
        try {
            RestInvoker.put("/v1/{domain_id}/dpp/groups", licenseInfo.getDefenseBindwidth(),
                    JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "bizType" }), 2);
        } catch (IOException e) {
            logger.error("failToRestoreConfig IOException");
        } catch (LegoCheckedException e1) {
            logger.error(e1.getMessage());
        }
    }

    /**
     * Restore for independent accounts, which always uses the fixed date 2100-01-01 that these
     * groups are created with.
     */
    private void failToRestoreConfig(DefenseConfigForm defense, HuaweiCloudIdentityForm huaweiCloudIdentityForm) {
        HighDefenseGroup highDefenseGroup = new HighDefenseGroup();
        highDefenseGroup.setGroupId(defense.getGroupId());
        highDefenseGroup.setDomainName(defense.getDomainName());
        highDefenseGroup.setGroupName(defense.getDomainName());
        highDefenseGroup.setSwitchType(defense.getSwitchToOnline());
        highDefenseGroup.setExpirationDate("2100-01-01");
        try {
            RestInvoker.put("/v1/{domain_id}/dpp/groups", JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "bizType" }), 2);
        } catch (IOException e) {
            logger.error("failToRestoreConfig IOException");
        } catch (LegoCheckedException e1) {
            logger.error(e1.getMessage());
        }
    }

    /**
     * Replaces the page's entity list with forms. The device name comes from the device table, or
     * "-" when no device matches. The Paging object returned by the DAO is reused, so its other
     * fields stay as the DAO set them.
     */
    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        logger.info("DefenseConfigServiceImpl queryByPage ");
        Paging page = this.defenseConfigDAO.queryByPage(conditionMap, start, pageSize);
        List<DefenseConfig> infoList = page.getData();
        List<DefenseConfigForm> formList = new ArrayList<DefenseConfigForm>();
        if (null != infoList) {
            for (DefenseConfig defenseConfig : infoList) {
                DefenseConfigForm dConfigForm = new DefenseConfigForm();
                AticUtil.copyProperties(defenseConfig, dConfigForm);
                // 设备名称 离线设备显示-不会联查到
                AticDevice aticDevice = this.aticDeviceDao.getDeviceByMoid(defenseConfig.getDeviceId());
                if (null != aticDevice) {
                    dConfigForm.setDeviceName(aticDevice.getName());
                } else {
                    dConfigForm.setDeviceName("-");
                }
                formList.add(dConfigForm);
            }
        }
        page.setData(formList);
        return page;
    }

    /**
     * Returns an empty form rather than null when no row matches. In non-independent mode the
     * stored LocalDate is also formatted as a yyyy-MM-dd string, the form that the update and
     * restore requests send back to the remote API.
     */
    @Override
    public DefenseConfigForm queryDefenseConfig(DefenseConfigForm defenseConfigForm) {
        DefenseConfig defenseConfig = this.defenseConfigDAO.queryDefenseConfig(defenseConfigForm);
        if (null == defenseConfig) {
            return new DefenseConfigForm();
        }
        DefenseConfigForm defenseConfigFormReturn = new DefenseConfigForm();
        BeanUtils.copyProperties(defenseConfig, defenseConfigFormReturn);
        if (!isDefenseIndependentAccount()) {
            LocalDate expirationDate = defenseConfig.getExpirationDate();
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            String expirationDateString = df.format(expirationDate);
            defenseConfigFormReturn.setExpirationDateString(expirationDateString);
        }

        return defenseConfigFormReturn;
    }

    /**
     * Returns a one-entry map keyed by zone id, or by 0 when no zone applies. With neither IP nor
     * domain the value is null. With only a domain, the DAO filters by domain. With an IP, the
     * first zone found for it must have a SUCCESS deployment before its devices are filtered.
     */
    @Override
    public Map<Long, List<AticDevice>> queryDeviceByDomain(DefenseConfigForm defenseConfigForm) {
        Map<Long, List<AticDevice>> result = new HashMap<Long, List<AticDevice>>();
        if (StringUtils.isEmpty(defenseConfigForm.getZoneIp()) && StringUtils.isEmpty(defenseConfigForm.getDomainName())) {
            result.put(0L, null);
            return result;
        }
        if (StringUtils.isEmpty(defenseConfigForm.getZoneIp())) {
            result.put(0L, this.defenseConfigDAO.queryDeviceByDomain(defenseConfigForm, null));
            return result;
        } else {
            // The start and end addresses are both derived with mask length 32 and passed as the
            // range to the zone lookup.
            String startIp = ZoneReferUtil.getMaskStartIp(defenseConfigForm.getZoneIp(), 32);
            String endIp = ZoneReferUtil.getMaskEndIp(defenseConfigForm.getZoneIp(), 32);
            List<ZoneIpForm> zoneIpFormList = this.zoneService.getRepeatIpWithOtherZone(0L, startIp, endIp, true);
            if (null != zoneIpFormList && !zoneIpFormList.isEmpty()) {
                // Only the first zone returned is used, even when several overlap the range.
                ZoneIpForm zoneIpForm = zoneIpFormList.get(0);
                ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneIpForm.getZoneId());
                if (null != zonePolicyApplyForm && null != zonePolicyApplyForm.getDeployState()
                        && zonePolicyApplyForm.getDeployState().equals("SUCCESS")) {

                    // 通过ddos首页部署策略使用的设备去取这个关联的设备
                    List<AticDevice> list = aticDeviceService.getDeviceByZoneId(zonePolicyApplyForm.getZoneId(), defenseConfigForm.getCurUserId());
                    // An empty device list is returned under the zone id without being filtered by
                    // the DAO.
                    if (list.size() == 0) {
                        result.put(zonePolicyApplyForm.getZoneId(), list);
                        return result;
                    }

                    List<AticDevice> byDomainlist = null;
                    // Non-independent mode filters the zone's devices by domain. Independent mode
                    // filters them by the user on the form instead.
                    if (!isDefenseIndependentAccount()) {
                        byDomainlist = this.defenseConfigDAO.queryDeviceByDomain(defenseConfigForm, list);
                    } else {
                        byDomainlist = this.defenseConfigDAO.filterDevicesByUserId(defenseConfigForm, list);
                    }
                    result.put(zonePolicyApplyForm.getZoneId(), byDomainlist);
                    return result;
                } else {
                    // The zone was found but its policy is not deployed with SUCCESS, so the
                    // result is key 0 with an empty list. This differs from the null value given
                    // when neither IP nor domain is set.
                    result.put(0L, new ArrayList<AticDevice>());
                    return result;
                }
            } else {
                result.put(0L, new ArrayList<AticDevice>());
                return result;
            }
        }
    }

    @Override
    public boolean queryIpExist(DefenseConfigForm defenseConfigForm) {
        return this.defenseConfigDAO.queryIpExist(defenseConfigForm);
    }

    @Override
    public boolean queryBackupIpExist(DefenseConfigForm defenseConfigForm) {
        return this.defenseConfigDAO.queryBackupIpExist(defenseConfigForm);
    }

    @Override
    public boolean queryIpCountWithDevice(DefenseConfigForm defenseConfigForm) {
        return this.defenseConfigDAO.queryIpCountWithDevice(defenseConfigForm);
    }

    @Override
    public boolean queryIpCountWithDefenseIndependAccount() {
        return this.defenseConfigDAO.queryIpCountWithDefenseIndependAccount();
    }

    /**
     * Only the id, state and update time of the form are written. Any other field changed on the
     * form is not stored by this call.
     */
    @Override
    public void updateDefenseState(DefenseConfigForm dConfigForm) {
        logger.info("updateDefenseState is " + dConfigForm.toString());
        this.defenseConfigDAO.updateDefenseState(dConfigForm.getId(), dConfigForm.getState(), dConfigForm.getUpdatedDateTime());
    }

    @Override
    public boolean concurOnlineDefenseCheck(long deviceId) {
        // True when the DAO returns null or an empty list for the device. Any online row makes it
        // false.
        List<DefenseConfig> configs = this.defenseConfigDAO.getOnlineDefenseByDeviceId(deviceId);
        return (null == configs || configs.size() <= 0) ? true : false;
    }

    @Override
    public boolean concurOnlineDefenseCheckByDevIp(String deviceIp) {
        // The device is resolved by IP first. An empty IP or an unknown device returns false, the
        // same value returned for a device that already has online rows.
        boolean checkConCur = false;
        if (StringUtils.isEmpty(deviceIp)) {
            logger.error("deviceIp is null");
            return checkConCur;
        }
        AticDevice device = aticDeviceDao.getDeviceByIp(deviceIp);
        if (device != null) {
            checkConCur = concurOnlineDefenseCheck(device.getMoId());
        } else {
            checkConCur = false;
            logger.error("device is null");
        }
        return checkConCur;
    }

    @Override
    public List<DefenseConfigForm> queryAllOnOrOffLine(boolean isOnLine) {
        // The flag picks which rows the DAO returns. A null or empty result gives an empty list,
        // never null; the two methods below follow the same pattern.
        List<DefenseConfigForm> defenseConfigForms = new ArrayList<DefenseConfigForm>();
        List<DefenseConfig> defenseConfigs = this.defenseConfigDAO.queryAllOnOrOffLine(isOnLine);
        if (null != defenseConfigs && defenseConfigs.size() > 0) {
            queryBindWidth(defenseConfigForms, defenseConfigs);
        }
        return defenseConfigForms;
    }

    @Override
    public List<DefenseConfigForm> queryDefenseConfigsByIp(Map<String, String> conditionMap) {
        List<DefenseConfigForm> defenseConfigForms = new ArrayList<DefenseConfigForm>();
        List<DefenseConfig> defenseConfigs = this.defenseConfigDAO.queryDefenseConfigsByIp(conditionMap);
        if (null != defenseConfigs && defenseConfigs.size() > 0) {
            queryBindWidth(defenseConfigForms, defenseConfigs);
        }
        return defenseConfigForms;
    }

    @Override
    public List<DefenseConfigForm> queryDefenseConfigsByZoneIp(String ips) {
        List<DefenseConfigForm> defenseConfigForms = new ArrayList<DefenseConfigForm>();
        List<DefenseConfig> defenseConfigs = this.defenseConfigDAO.queryDefenseConfigsByZoneIp(ips);
        if (null != defenseConfigs && defenseConfigs.size() > 0) {
            queryBindWidth(defenseConfigForms, defenseConfigs);
        }
        return defenseConfigForms;
    }

    /**
     * Appends one form per entity to the given list, in order. Each form gets the device IP and
     * name when the device exists and, in non-independent mode, the license's defense bandwidth,
     * which the switching methods later pass to RestInvoker.
     */
    private void queryBindWidth(List<DefenseConfigForm> defenseConfigForms, List<DefenseConfig> defenseConfigs) {
        for (DefenseConfig defenseConfig : defenseConfigs) {
            DefenseConfigForm dConfigForm = new DefenseConfigForm();
            AticUtil.copyProperties(defenseConfig, dConfigForm);
            // 管理地址
            AticDevice aticDevice = this.aticDeviceDao.getDeviceByMoid(defenseConfig.getDeviceId());
            if (null != aticDevice) {
                dConfigForm.setDeviceIp(aticDevice.getIpAddress());
                dConfigForm.setDeviceName(aticDevice.getName());
            }
            // 查询Lic
            if (!isDefenseIndependentAccount()) {
                LicenseInfoModel lInfoModel = licenseDao.getLicenseByDeviceId(defenseConfig.getDeviceId());
                if (null != lInfoModel) {
                    dConfigForm.setDefenseBindwidth(lInfoModel.getDefenseBindwidth());
                }
            }
            defenseConfigForms.add(dConfigForm);
        }
    }

    /**
     * Polls the remote IP status of each online row and returns the rows to switch back, while
     * writing each polled status into the state column. Rows in state 3, 5 or 9 are skipped. A row
     * is returned when the remote status is 0, or is 2 with attack flow at or below the switch
     * bandwidth times 1000, and its stored state was 0 or 2.
     */
    @Override
    public List<DefenseConfigForm> getOnlineDenfenseState() {
        logger.info("getOnlineDenfenseState start.");
        List<DefenseConfigForm> needSwitchDefenses = new ArrayList<DefenseConfigForm>();
        // 从数据库获取防护数据
        List<DefenseConfigForm> needCheckDefenseFroms = this.queryAllOnOrOffLine(true);
        for (DefenseConfigForm form : needCheckDefenseFroms) {
            // The stored state is captured before the loop body overwrites form.state with the
            // remote status.
            int dbStatus = form.getState();
            // 查询云防状态
            try {
                if (3 == form.getState() || 5 == form.getState() || 9 == form.getState()) {
                    continue;
                }
                // The node is addressed by its stored ipId, and the request uses the form's
                // defense bandwidth in non-independent mode.
                String url = "/v1/{domain_id}/dpp/ipnodes/" + form.getIpId() + "/aad-ip-status";
                Map<String, Object> params = new HashMap<String, Object>();
                logger.info("init url success");
                String result = "";
                if (!isDefenseIndependentAccount()) {
                    result = RestInvoker.get(url, form.getDefenseBindwidth(), params, 3);
                } else {
                    result = RestInvoker.get(url, params, 3);
                }
                logger.info(form.getZoneIp() + ",getOnlineDenfenseState result is  " + result);
                TypeReference<Map<String, String>> resultJson = new MyTypeReference<>();
                Map<String, String> map = JSONUtil.getInstance().fromJSON(result, resultJson);
                // A response without status changes nothing for that row. If status is present but
                // attackFlowKbps is missing, parseLong gets the text "null" and throws, and the
                // generic catch skips the row.
                if (null != map.get("status")) {
                    int status = Integer.parseInt(String.valueOf(map.get("status")));
                    long attackFlowKbps = Long.parseLong(String.valueOf(map.get("attackFlowKbps")));
                    // For example, a switch bandwidth of 50 gives a limit of 50000. Status 2 with
                    // attackFlowKbps 40000 and stored state 2 adds the row; 60000 falls to the
                    // last branch, which only stamps the time.
                    logger.info("getOnlineDenfenseState result status, " + status + " ;attackFlowKbps, " + attackFlowKbps + "database status"
                            + form.getState());
                    // 根据接口数据，状态判断:
                    if (0 == status) {
                        // 不在高防ip
                        if (0 == dbStatus || 2 == dbStatus) {
                            // Rows added to the result keep the update time read from the table;
                            // only rows that are not added get the current time stamped.
                            needSwitchDefenses.add(form);
                        } else {
                            // 列表不动
                            form.setUpdatedDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
                        }
                    } else if (2 == status && attackFlowKbps <= form.getSwitchBandwidth() * ONE_THOUSAND_NUM) {
                        // 离开高防ip,攻击流量<=切换带宽
                        if (0 == dbStatus || 2 == dbStatus) {
                            needSwitchDefenses.add(form);
                        } else {
                            form.setUpdatedDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
                        }
                    } else {
                        // 其他状态(含攻击流量>切换带宽)，列表不动
                        form.setUpdatedDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
                    }

                    // The remote status replaces the stored state for every polled row, whichever
                    // branch ran, and updateDefenseState writes it together with the form's update
                    // time.
                    form.setState(status);
                    logger.info("update database defense form info, " + form.toString());
                    // 更新信息
                    this.updateDefenseState(form);
                }
            } catch (LegoCheckedException e) {
                // Errors are handled per row: they are logged and the loop moves on, so one
                // failing node does not stop the scan.
                logger.error("Defense restfull.getOnlineDenfenseState failed ," + e.getMessage());
            } catch (Exception e) {
                logger.error("Defense restfull.json Conversion failed ," + e.getMessage());
                // 单条数据处理失败，继续后续操作
            }
        }
        logger.info("getOnlineDenfenseState end.");
        return needSwitchDefenses;
    }

    /**
     * Reads the user from the session of the request held in the XWork action context. With no
     * context, as outside a web request, it returns an empty string.
     */
    public String getCurrUserName() {
        ActionContext ctx = ActionContext.getContext();
        if (null == ctx) {
            return "";
        }
        HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        logger.info("get current log User success ");
        return currentUser.getUserName();
    }

    /**
     * Same lookup as getCurrUserName, returning the user's IP address instead, or an empty string
     * when there is no action context.
     */
    public String getCurrUserIp() {
        ActionContext ctx = ActionContext.getContext();
        if (null == ctx) {
            return "";
        }
        HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        logger.info("get current log User success ");
        return currentUser.getIpAdr();
    }

    /**
     * Unblocks all given IPs grouped by bandwidth, waits 5 s, then for each form tries up to three
     * stop calls. Each form gets an operation log entry and a history row, and the result is false
     * if any form failed. For type 0 the operator and terminal IP come from the session; any other
     * type records system and 127.0.0.1.
     */
    @Override
    public Boolean switchToOffline(List<DefenseConfigForm> defenseConfigForms, int type) {
        logger.info("switchToOffline start ...");
        boolean switchResult = true;
        // 切换前取消自动化切换
        this.switchAutomaticAndBack(defenseConfigForms);
        try {
            // Pause between the unblock requests and the stop calls. An interrupt is logged and
            // the method carries on.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            logger.error("switchToOffline InterruptedException :" + e.getMessage());
        }
        // 记录日志
        String module = "lego.fault.severity.rule.diversion.cloud";
        String target = "atic.bis.online.offline.Defense.config.title";
        String operation = "atic.bis.online.offline.Defense.switch.offline";
        String detail = "atic.bis.online.offline.Defense.log.offline.details.success";
        for (DefenseConfigForm configForm : defenseConfigForms) {
            String successIps = "--";
            DefenseSwitchHistory switchHistory = new DefenseSwitchHistory();
            // 调用接口，切回控制器
            boolean switchSuccess = false;
            // 默认重试3次
            for (int i = 0; i < THREE; i++) {
                if (!switchSuccess) {
                    switchSuccess = cutBackHighDefense(configForm, switchHistory);
                    try {
                        if (!switchSuccess) {
                            Thread.sleep(5000);
                        }
                    } catch (InterruptedException e) {
                        logger.error("cutBackHighDefense InterruptedException :" + e.getMessage());
                    }
                    continue;
                }
            }

            // 记录一次切换
            String operator = "system";
            String terminalIp = "127.0.0.1";

            if (0 == type) {
                operator = this.getCurrUserName();
                terminalIp = this.getCurrUserIp();
            }

            // Only a successful switch writes state 4 through updateDefenseState. A failure leaves
            // the stored state unchanged.
            if (switchSuccess) {
                switchHistory.setState(0);
                // 切换成功才更新数据库中的状态
                configForm.setState(FOURTH);
                configForm.setUpdatedDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
                logger.info("switchToOffline.Defense status.update success," + configForm.toString());
                // 更新信息
                this.updateDefenseState(configForm);

                if (!AticUtil.isNull(configForm.getZoneIp())) {
                    successIps = configForm.getZoneIp();
                }

                // batch and info 成功一条就进行记录下日志
                String[] detailPara = { successIps };
                // Success log for one form, with the zone IP as its parameter, or "--" when the
                // zone IP is empty.
                this.batchRsult(true, module, target, detail, operation, detailPara, operator, terminalIp);

            } else {
                switchResult = false;
                switchHistory.setState(1);
                // 批量切换失败
                String[] detailPara = { configForm.getZoneIp(), switchHistory.getDetail() };
                detail = "atic.bis.online.offline.Defense.log.offline.details.fail";
                // batch and error 失败一条就进行记录下日志
                this.batchRsult(false, module, target, detail, operation, detailPara, operator, terminalIp);
            }
            // 切换记录记录信息
            switchHistory.setSwitchIp(configForm.getZoneIp());
            // 设置备用IP
            switchHistory.setBackIp(configForm.getBackIp());
            // The same license number rule as the saved rows: "00" for independent accounts,
            // otherwise the form's license number.
            if (isDefenseIndependentAccount()) {
                switchHistory.setLicenseNumber("00");
            } else {
                switchHistory.setLicenseNumber(configForm.getLicenseNumber());
            }
            // 切换类型
            switchHistory.setSwitchType(type);
            // 切离高防沙箱,线上到线下的切换
            switchHistory.setSwitchDirection(TWO);
            switchHistory.setSwitchDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
            switchHistory.setOperator(operator);
            switchHistory.setDeviceName(configForm.getDeviceName());
            logger.info("switchToOffline switchHistory : " + switchHistory.toString());
            // A history row is saved for every form, successful or not, after the switch attempts
            // for that form.
            this.defenseSwitchHistoryDAO.save(switchHistory);
        }
        logger.info("switchToOffline end...");
        return switchResult;
    }

    /**
     * Makes one stop call. A 7100 error whose embedded code is 5182 or 5183 also counts as
     * success. Any other error becomes a message key via queryDetailByErrcode, and that key, empty
     * on success, is written as the history detail.
     */
    private boolean cutBackHighDefense(DefenseConfigForm configForm, DefenseSwitchHistory switchHistory) {
        logger.info("cutBackHighDefense start," + configForm.toString());
        String detail = "";
        boolean switchSuccess = false;
        try {
            String result = "";
            if (!isDefenseIndependentAccount()) {
                result = RestInvoker.post("/v1/{domain_id}/dpp/ipnodes/" + configForm.getIpId() + "/aad-defense-stop",
                        configForm.getDefenseBindwidth(), "{}", 3);
            } else {
                result = RestInvoker.post("/v1/{domain_id}/dpp/ipnodes/" + configForm.getIpId() + "/aad-defense-stop", "{}", 3);
            }
            logger.info("cutBackHighDefense cutBack, result is  " + result);
            switchSuccess = true;
        } catch (LegoCheckedException e) {
            logger.error("defense restfull.cutBackHighDefense failed, " + e.getMessage());
            // Error 7100 carries the remote body in its message, so interceptErrorCode pulls the
            // remote code out of it. Other error codes are used as they are.
            if (7100L == e.getErrorCode()) {
                long errorCode = interceptErrorCode(e.getMessage());
                if (5182L == errorCode || 5183L == errorCode) {
                    switchSuccess = true;
                } else {
                    detail = queryDetailByErrcode("defense.err.", errorCode);
                }
            } else {
                detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
            }

        } catch (Exception e) {
            logger.error("defense restfull.cutBackHighDefense json Conversion failed, " + e.getMessage());
            // Any other failure uses the fixed key defense.err.50001.
            detail = "defense.err.50001";
        }

        logger.info("cutBackHighDefense end," + detail);
        // 切换记录记录详情
        switchHistory.setDetail(detail);
        return switchSuccess;
    }

    // 手动自动切换成回切
    @Override
    public void switchAutomaticAndBack(List<DefenseConfigForm> defenseConfigForms) {
        // Groups the forms by defense bandwidth so that each RestInvoker call carries one
        // bandwidth, then posts an unblock of all zone IPs in that group. For example, bandwidths
        // 10, 10 and 20 give two calls. A failing group is logged and the rest continue.
        logger.info("switchAutomaticAndBack start");
        // 按带宽分类
        Map<Integer, List<DefenseConfigForm>> needCheckMap = new HashMap<Integer, List<DefenseConfigForm>>();
        for (DefenseConfigForm form : defenseConfigForms) {
            if (null != needCheckMap.get(form.getDefenseBindwidth())) {
                needCheckMap.get(form.getDefenseBindwidth()).add(form);
            } else {
                List<DefenseConfigForm> temp = new ArrayList<DefenseConfigForm>();
                temp.add(form);
                needCheckMap.put(form.getDefenseBindwidth(), temp);
            }
        }
        // 可批量处理。
        for (Map.Entry<Integer, List<DefenseConfigForm>> entry : needCheckMap.entrySet()) {
            try {
                List<String> zoneIps = new ArrayList<String>();
                for (DefenseConfigForm form : entry.getValue()) {
                    zoneIps.add(form.getZoneIp());
                }
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("ipType", "1");// 1-IPv4 2-IPv6
                // The ip field carries the whole list of zone IPs for this bandwidth group in one
                // request.
                params.put("ip", zoneIps);
                params.put("type", "unblock");
                String bodyJson = JSONUtil.getInstance().toJSON(params);
                if (!isDefenseIndependentAccount()) {
                    RestInvoker.post("/v1/{domain_id}/dpp/ipnodes/aad-defense", entry.getKey(), bodyJson, 3);
                } else {
                    RestInvoker.post("/v1/{domain_id}/dpp/ipnodes/aad-defense", bodyJson, 3);
                }
            } catch (LegoCheckedException e) {
                logger.error("restfull.switchAutomaticAndBack failed ," + e.getMessage());
            } catch (Exception e) {
                logger.error("restfull.switchAutomaticAndBack json Conversion failed ," + e.getMessage());
            }
        }
    }

    // 恢复LIC后的重新恢复规则
    @Override
    public void recoveryDefenseConfig(DefenseConfigForm defenseConfigForm) {
        // 1、获取已有配置
        DefenseConfigForm defense = queryDefenseConfig(defenseConfigForm);

        // SCC配置
        try {
            // Recovery runs the device commands from the stored row first, then repeats the save
            // sequence against the remote API using the stored values. This path always uses the
            // license bandwidth overloads of RestInvoker.
            this.defenseConfigCommandService.execCmd(defense);
            // 生效
        } catch (LegoCheckedException e) {
            // 关联规则或带宽失败
            throw e;
        }
        DefenseConfig defenseConfig = new DefenseConfig();
        // 2、查获华为认证信息IDENTITY
        LicenseInfo licenseInfo = this.licenseManagementService.getLicenseByDeviceId(defense.getDeviceId());
        // A missing license or identity undoes the device commands just run and fails with 6001.
        if (null == licenseInfo) {
            logger.error("recoveryDefenseConfig licenseInfo is null!");
            // 失败回退
            failToundo(defense);
            throw new LegoCheckedException(6001L);
        }
        String responseJson = "";
        HuaweiCloudIdentityForm huaweiCloudIdentityForm = this.huaweiCloudIdentityService.queryIdentity(licenseInfo.getDefenseBindwidth());
        if (null == huaweiCloudIdentityForm || null == huaweiCloudIdentityForm.getHighDefenseUser()) {
            // 失败回退
            failToundo(defense);
            throw new LegoCheckedException(6001L);
        }
        // 3、设置了带宽后调用区分组的API进行域名的查询,查看是否有组id，查询失败时按不存在处理
        HighDefenseGroupInfo highDefenseGroupInfoExist = null;
        // Errors while reading the group list are logged only, so the group is then treated as
        // absent and a new one is created.
        try {
            String responseGroupJson = RestInvoker.get("/v1/{domain_id}/dpp/groups", licenseInfo.getDefenseBindwidth(), null, 1);
            HighDefenseGroups highDefenseGroups = null;
            if (null != responseGroupJson) {
                logger.info("[responseGroupJson] : " + responseGroupJson);
                highDefenseGroups = JSONUtil.getInstance().fromJSON(responseGroupJson, HighDefenseGroups.class);
            }
            if (null != highDefenseGroups && null != highDefenseGroups.getGroups()) {
                List<HighDefenseGroupInfo> groups = highDefenseGroups.getGroups();
                // The match uses the caller's form domain name, while the group payload below uses
                // the stored row's values.
                for (HighDefenseGroupInfo groupInfo : groups) {
                    // 如果组的名字跟高防中的组名相同
                    if (null != groupInfo && null != groupInfo.getGroupName() && groupInfo.getGroupName().equalsIgnoreCase(defenseConfigForm.getDomainName())) {
                        highDefenseGroupInfoExist = groupInfo;
                        logger.info("[highDefenseGroupExist exist] : " + highDefenseGroupInfoExist.getGroupId() + ", "
                                + highDefenseGroupInfoExist.getGroupName());
                        break;
                    }
                }
            }
        } catch (IOException e) {
            logger.error("recoveryDefenseConfig IOException");
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage());
        }
        // 4、设置域名
        // 4.1高防没有组id时新建组
        // 4.2组设置域名
        try {
            // The payload also carries the stored group id and cname, unlike the save path.
            HighDefenseGroup highDefenseGroup = new HighDefenseGroup();
            highDefenseGroup.setGroupId(defense.getGroupId());
            highDefenseGroup.setDomainName(defense.getDomainName());
            highDefenseGroup.setUname(huaweiCloudIdentityForm.getHighDefenseUser());
            highDefenseGroup.setGroupName(defense.getDomainName());
            highDefenseGroup.setSwitchType(defense.getSwitchToOnline());
            // 到期日期
            highDefenseGroup.setExpirationDate(defense.getExpirationDateString());
            // 加上cname
            highDefenseGroup.setCname(defense.getCname());
            logger.info("recoveryDefenseConfig : " + JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "" }));
            // 高防中存在的话，使用存在的组id
            if (null == highDefenseGroupInfoExist) {
                // 如果返回中没有我们要处理的域名，将添加新的组id
                responseJson = RestInvoker.post("/v1/{domain_id}/dpp/groups", licenseInfo.getDefenseBindwidth(),
                        JSONUtil.getInstance().toJSON(highDefenseGroup, new String[] { "" }), 2);
                logger.info("group add response info : " + responseJson);
                TypeReference<Map<String, String>> typeRef = new MyTypeReference<>();
                Map<String, String> addGroupResponse = JSONUtil.getInstance().fromJSON(responseJson, typeRef);
                // The group id and cname from the response are copied into the stored snapshot,
                // which builds the next URLs, into the caller's form, and into the entity.
                defense.setGroupId(addGroupResponse.get("groupId"));
                // cname
                defense.setCname(addGroupResponse.get("cname"));
                defenseConfigForm.setGroupId(addGroupResponse.get("groupId"));
                // cname
                defenseConfigForm.setCname(addGroupResponse.get("cname"));
                defenseConfig.setGroupId(addGroupResponse.get("groupId"));
                defenseConfig.setCname(addGroupResponse.get("cname"));
            } else {
                defense.setGroupId(highDefenseGroupInfoExist.getGroupId());
                defense.setCname(highDefenseGroupInfoExist.getCname());
                defenseConfigForm.setGroupId(highDefenseGroupInfoExist.getGroupId());
                defenseConfigForm.setCname(highDefenseGroupInfoExist.getCname());
                defenseConfig.setGroupId(highDefenseGroupInfoExist.getGroupId());
                defenseConfig.setCname(highDefenseGroupInfoExist.getCname());
            }

        } catch (LegoCheckedException e) {
            // 失败回退
            failToundo(defense);
            throw e;
        } catch (IOException e) {
            logger.error("[recoveryDefenseConfig error cause of add [[group]] params to JSON IOException]");
            return;
        }
        // 5、调用另一个api添加ip，如果请求在这里失败了，就要删除前面新创的组
        // 5.1设置ip
        try {
            HighDefenseIp highDefenseIp = new HighDefenseIp();
            // ip组id
            highDefenseIp.setGroupId(defense.getGroupId());
            // 请求ipnode数据
            HighDefenseIpNode highDefenseIpNode = new HighDefenseIpNode();
            // 控制器ip
            highDefenseIpNode.setIp(defense.getZoneIp());
            // 备用ip
            highDefenseIpNode.setBackupIp(defense.getBackIp());
            // 地区
            highDefenseIpNode.setArea(defense.getDeviceArea());
            // 线路
            highDefenseIpNode.setLine(defense.getDeviceLine());
            // 普通流量线
            highDefenseIpNode.setType(FOURTH);
            // 可用状态
            highDefenseIpNode.setUsingStatus(0);
            // 关联id
            highDefenseIpNode.setCorrelationId("0");
            // 关联项目
            highDefenseIpNode.setProjectName(huaweiCloudIdentityForm.getProject());
            List<HighDefenseIpNode> ipNodeList = new ArrayList<HighDefenseIpNode>();
            // ip添加到List中
            ipNodeList.add(highDefenseIpNode);
            // ip的list设置给主请求
            highDefenseIp.setIpNodes(ipNodeList);
            logger.info("recoveryDefenseConfig : " + JSONUtil.getInstance().toJSON(highDefenseIp));
            // 设置组id
            responseJson = RestInvoker.post("/v1/{domain_id}/dpp/group/" + defense.getGroupId() + "/ipnodes", licenseInfo.getDefenseBindwidth(),
                    JSONUtil.getInstance().toJSON(highDefenseIp), 2);
            logger.info("ipnode recovery response info : " + responseJson);
            TypeReference<Map<String, List<String>>> typeRef = new MyTypeReference<>();
            Map<String, List<String>> addIpNodesResponse = JSONUtil.getInstance().fromJSON(responseJson, typeRef);
            // Here a response without the ipIdList key is rejected with 7100, as is a null or
            // empty list.
            if (null == addIpNodesResponse || !addIpNodesResponse.containsKey("ipIdList")) {
                logger.error("[recoveryDefenseConfig error cause of addIpNodesResponse is null");
                throw new LegoCheckedException(7100L);
            } else {
                List<String> ipIdList = addIpNodesResponse.get("ipIdList");
                if (null == ipIdList || ipIdList.size() <= 0) {
                    logger.error("[recoveryDefenseConfig error cause of ipIdList is null");
                    throw new LegoCheckedException(7100L);
                } else {
                    // 成功后设置ip
                    String ipId = ipIdList.get(0);
                    // The new ip id goes to the caller's form and to the entity.
                    defenseConfigForm.setIpId(ipId);
                    defenseConfig.setIpId(ipId);
                }
            }
        } catch (IOException e) {
            logger.error("[recoveryDefenseConfig error cause of add [[ipnode]] params to JSON IOException]");
            return;
        } catch (LegoCheckedException e) {
            // 失败回退
            failToundo(defense);
            // 如果之前高防中不存在这个组，则删除之前新建的组
            if (null == highDefenseGroupInfoExist) {
                // After an IP failure the group is deleted only when this call created it.
                deleteGroup(defense.getGroupId(), licenseInfo.getDefenseBindwidth());
            }
            throw e;
        }

        // 6、调用另一个api添加transferrules，如果请求在这里失败了，就要删除前面新创的组
        try {
            HighDefenseTransferRule highDefenseTransferRule = new HighDefenseTransferRule();
            // 组id
            highDefenseTransferRule.setGroupId(defense.getGroupId());
            // 转发类型
            highDefenseTransferRule.setForwardMode(0);
            // tcp端口
            highDefenseTransferRule.setTcpPort(defense.getTcpPort());
            // udp端口
            highDefenseTransferRule.setUdpPort(defense.getUdpPort());
            logger.info("recoveryDefenseConfig : " + JSONUtil.getInstance().toJSON(highDefenseTransferRule));
            RestInvoker.post("/v1/{domain_id}/dpp/group/" + defense.getGroupId() + "/transferrules", licenseInfo.getDefenseBindwidth(),
                    JSONUtil.getInstance().toJSON(highDefenseTransferRule), 2);
        } catch (IOException e) {
            logger.error("[recoveryDefenseConfig error cause of add [[transferrule]] params to JSON IOException]");
            return;
        }  catch (LegoCheckedException e) {
            // 失败回退
            failToundo(defense);
            // 删除之前新建的ip
            // 如果之前高防中不存在这个组，则删除之前新建的组
            deleteIp(defense.getGroupId(), defense.getIpId(), licenseInfo.getDefenseBindwidth());
            // After a rule failure the IP node is deleted first, then the group only when this
            // call created it.
            if (null == highDefenseGroupInfoExist) {
                deleteGroup(defense.getGroupId(), licenseInfo.getDefenseBindwidth());
            }
            throw e;
        }
        // Copying from defense overwrites the entity's fields, including ipId with the stored
        // value, so ipId is set again from the form a few steps later.
        BeanUtils.copyProperties(defense, defenseConfig);
        // The expiration date is taken from the license, not from the stored row, and has to parse
        // as yyyy-MM-dd.
        String expirationDateString = licenseInfo.getExpirationDate();
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate expirationDate = LocalDate.parse(expirationDateString, dateTimeFormatter);
        defenseConfig.setExpirationDate(expirationDate);
        defenseConfig.setUpdatedDateTime(LocalDateTime.now());
        defenseConfig.setIpId(defenseConfigForm.getIpId());
        this.defenseConfigDAO.update(defenseConfig);
    }

    // 手动自动加入高防ip
    @Override
    public Map<String, String> switchToOnline(DefenseConfigForm configForm) {
        logger.info("switchToOnline start," + configForm.toString());
        // Starts remote defense for one node, with a body holding its group id. Success, or a 7100
        // error whose embedded code is 5172, writes state 0. On failure the returned map holds the
        // zone IP mapped to a message key; on success the result is null.
        boolean checkResult = false;
        DefenseSwitchHistory switchHistory = new DefenseSwitchHistory();
        Map<String, String> errorInfo = null;
        String detail = "";
        try {
            // 加入高防沙箱
            String bodyJson = "{" + "\"groupId\": \"" + configForm.getGroupId() + "\"" + "}";
            String result = "";
            if (isDefenseIndependentAccount()) {
                result = RestInvoker.post("/v1/{domain_id}/dpp/ipnodes/" + configForm.getIpId() + "/aad-defense-start", bodyJson, 3);
            } else {
                result = RestInvoker.post("/v1/{domain_id}/dpp/ipnodes/" + configForm.getIpId() + "/aad-defense-start", configForm.getDefenseBindwidth(), bodyJson, 3);
            }
            logger.info("switchToOnline result is " + result);
            checkResult = true;
        } catch (LegoCheckedException e) {
            logger.error("defense restfull.switchToOnline failed, " + e.getMessage());
            if (7100L == e.getErrorCode()) {
                // 从异常信息中解析错误码
                long errorCode = interceptErrorCode(e.getMessage());
                if (5172L == errorCode) {
                    checkResult = true;
                } else {
                    detail = queryDetailByErrcode("defense.err.", errorCode);
                }
            } else {
                detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
            }
        } catch (Exception e) {
            logger.error("defense restfull.switchToOnline failed, " + e.getMessage());
            detail = "defense.err.50001";
        }

        if (checkResult) {
            // 更新防护状态状态
            switchHistory.setState(0);
            // 切换成功才更新数据库中的状态
            configForm.setState(0);
            configForm.setUpdatedDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
            logger.debug("switchToOnline.Defense status.update success," + configForm.toString());
            // 更新信息
            this.updateDefenseState(configForm);
        } else {
            switchHistory.setState(1);
            // 添加错误详情返回页面
            errorInfo = new HashMap<String, String>();
            errorInfo.put(configForm.getZoneIp(), detail);
        }
        // 切换记录记录详情
        switchHistory.setDetail(detail);
        // 切换记录记录信息
        switchHistory.setSwitchIp(configForm.getZoneIp());
        // 设置备用IP
        switchHistory.setBackIp(configForm.getBackIp());
        if (isDefenseIndependentAccount()) {
            switchHistory.setLicenseNumber("00");
        } else {
            switchHistory.setLicenseNumber(configForm.getLicenseNumber());
        }
        // 手动自动加入【高防沙箱】
        switchHistory.setSwitchType(LOG_RESULT_FAILED);
        // 线下到线上的切换
        switchHistory.setSwitchDirection(LOG_RESULT_SUCCESS);
        // Switch type 0 and direction 1 are stored here through the two log result constants.
        switchHistory.setSwitchDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
        // The operator is the session user, or an empty string when there is no action context.
        switchHistory.setOperator(this.getCurrUserName());
        switchHistory.setDeviceName(configForm.getDeviceName());
        logger.info("switchToOnline switchHistory : " + switchHistory.toString());
        this.defenseSwitchHistoryDAO.save(switchHistory);
        logger.info("switchToOnline end,result is " + checkResult);
        return errorInfo;
    }

    // 在请求量>切换带宽时，黑洞该IP
    @Override
    public void switchAutomaticAndBlock(DefenseConfigForm configForm) {
        logger.info("switchAutomaticAndBlock start type is block defenseConfig Size " + configForm.toString());
        // Posts a block request for this single zone IP. On success the history state and the
        // stored state both become 3. On failure the stored state is left as it was and the
        // history gets state 1 with a message key. A history row with operator system is saved in
        // every case.
        DefenseSwitchHistory switchHistory = new DefenseSwitchHistory();
        String detail = "";
        try {
            List<String> zoneIps = new ArrayList<String>();
            // 自动黑洞，只适用于线上沙箱
            zoneIps.add(configForm.getZoneIp());
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ipType", "1");// 1-IPv4 2-IPv6
            params.put("ip", zoneIps);
            params.put("type", "block");

            String bodyJson = JSONUtil.getInstance().toJSON(params);
            if (isDefenseIndependentAccount()) {
                RestInvoker.post("/v1/{domain_id}/dpp/ipnodes/aad-defense", bodyJson, 3);
            } else {
                RestInvoker.post("/v1/{domain_id}/dpp/ipnodes/aad-defense", configForm.getDefenseBindwidth(), bodyJson, 3);
            }
            // 切换成功才更新数据库中的状态
            switchHistory.setState(THREE);
            configForm.setState(THREE);
            configForm.setUpdatedDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
            // 更新信息
            this.updateDefenseState(configForm);
        } catch (LegoCheckedException e) {
            logger.error("defense restfull.switchAutomaticAndBlock failed, " + e.getMessage());
            if (7100L == e.getErrorCode()) {
                // 从异常信息中解析错误码
                long errorCode = interceptErrorCode(e.getMessage());
                // For a 7100 error the embedded remote code is resolved to a defense.err key;
                // other codes use the constants prefix.
                detail = queryDetailByErrcode("defense.err.", errorCode);
            } else {
                detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
            }

            switchHistory.setState(1);

        } catch (Exception e) {
            logger.error("defense restfull.switchAutomaticAndBlock failed, " + e.getMessage());
            switchHistory.setState(1);
            detail = "defense.err.50001";
        }

        switchHistory.setSwitchIp(configForm.getZoneIp());
        // 设置备用IP
        switchHistory.setBackIp(configForm.getBackIp());

        if (isDefenseIndependentAccount()) {
            switchHistory.setLicenseNumber("00");
        } else {
            switchHistory.setLicenseNumber(configForm.getLicenseNumber());
        }

        switchHistory.setDetail(detail);
        // 自动切换 切入黑洞
        switchHistory.setSwitchType(LOG_RESULT_SUCCESS);
        switchHistory.setSwitchDirection(LOG_RESULT_SUCCESS);
        switchHistory.setSwitchDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
        switchHistory.setOperator("system");
        switchHistory.setDeviceName(configForm.getDeviceName());
        logger.info("switchToOnline switchAutomaticAndBlock : " + switchHistory.toString());
        this.defenseSwitchHistoryDAO.save(switchHistory);
        logger.info("switchAutomaticAndBlock end...");
    }

    // 接口检查云防状态
    @Override
    public boolean checkAdvancedIpSwitchState(DefenseConfigForm configForm, DefenseSwitchHistory switchHistory) {
        logger.info("checkAdvancedIpSwitchState start type is block defenseConfig Size " + configForm.toString());
        // Queries node status with the zone IP in the query string and returns true only when
        // ipStatus is 0. A non-zero status sets the detail defense.err.50003. A missing ipStatus
        // returns false with an empty detail. The detail is written into the caller's history
        // object, which this method does not save.
        boolean retState = false;
        String detail = "";
        try {
            String result = "";
            if (isDefenseIndependentAccount()) {
                result = RestInvoker.get("/v1/{domain_id}/dpp/ipnodes/status?ip=" + configForm.getZoneIp(), null, 3);
            } else {
                result = RestInvoker.get("/v1/{domain_id}/dpp/ipnodes/status?ip=" + configForm.getZoneIp(), configForm.getDefenseBindwidth(), null, 3);
            }
            logger.info("get dpp ipnodes status info : " + result);
            TypeReference<Map<String, String>> typeRef = new MyTypeReference<>();
            Map<String, String> dppIpnodesResponse = JSONUtil.getInstance().fromJSON(result, typeRef);

            if (null != dppIpnodesResponse.get("ipStatus")) {
                int ipStatus = Integer.parseInt(String.valueOf(dppIpnodesResponse.get("ipStatus")));
                if (0 == ipStatus) {
                    retState = true;
                } else {
                    detail = "defense.err.50003";
                }
            }
        } catch (LegoCheckedException e) {
            logger.error("defense restfull.checkAdvancedIpSwitchState failed, " + e.getMessage());
            if (7100L == e.getErrorCode()) {
                // 从异常信息中解析错误码
                long errorCode = interceptErrorCode(e.getMessage());
                detail = queryDetailByErrcode("defense.err.", errorCode);
            } else {
                detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
            }

        } catch (Exception e) {
            logger.error("defense restfull.checkAdvancedIpSwitchState failed, " + e.getMessage());
            detail = "defense.err.50001";
        }
        // 切换记录记录详情
        switchHistory.setDetail(detail);
        logger.info("checkAdvancedIpSwitchState end...");
        return retState;
    }

    /**
     * A named, non-abstract subclass of the Jackson TypeReference. Callers create it with the
     * diamond operator and pass it to JSONUtil.fromJSON.
     */
    public static class MyTypeReference<T> extends TypeReference<T> {
    }

    // LIC删除后，删除高防的资源
    public void deleteDefenseIp(DefenseConfig defenseConfig, int defenseBindwidth) {
        // 1、删除高防ip
        deleteHighDefenseIp(defenseConfig, defenseBindwidth);
        // 2、删除SCC带宽 --对端接口
        undoSwitchBandwidth(defenseConfig.getDeviceId(), defenseConfig.getSwitchBandwidth(), defenseConfig.getZoneIp());
        // 3、删除库
        this.defenseConfigDAO.delete(defenseConfig);
    }

    /**
     * Unlike the rollback helpers, this lets a LegoCheckedException reach the caller, and the
     * delete methods catch it per IP. The body is JSON with CRLF line breaks inside it and type 4
     * with the stored ipId.
     */
    private String deleteHighDefenseIp(DefenseConfig defenseConfig, int defenseBindwidth) {
        logger.info("deleteHighDefenseIp start ...");
        String url = "/v1/{domain_id}/dpp/group/" + defenseConfig.getGroupId() + "/ipnodes/delete";
        String bodyJson = "{\r\n" + "\"ipNodes\":[{\r\n" + "\"type\":4," + "\"ipId\":\"" + defenseConfig.getIpId() + "\"" + "\r\n}]\r\n}";
        String result = RestInvoker.post(url, defenseBindwidth, bodyJson, 3);
        logger.info("deleteHighDefenseIp end," + "result:" + result);
        return result;
    }

    /**
     * Same request for independent accounts, using the overload without a bandwidth.
     */
    private String deleteHighDefenseIp(DefenseConfig defenseConfig) {
        logger.info("deleteHighDefenseIp start ...");
        String url = "/v1/{domain_id}/dpp/group/" + defenseConfig.getGroupId() + "/ipnodes/delete";
        String bodyJson = "{\r\n" + "\"ipNodes\":[{\r\n" + "\"type\":4," + "\"ipId\":\"" + defenseConfig.getIpId() + "\"" + "\r\n}]\r\n}";
        String result = RestInvoker.post(url, bodyJson, 3);
        logger.info("deleteHighDefenseIp end," + "result:" + result);
        return result;
    }

    /**
     * Builds the body from List.toString. For [g1, g2] the text "[g1, g2]" loses its brackets to
     * become "g1, g2", and each ", " becomes "\",\"", giving {"groupIds": ["g1","g2"]}. Errors
     * propagate to the caller.
     */
    private String deleteHighDefenseGroup(List<String> groupIds, int defenseBindwidth) {
        logger.info("deleteHighDefenseGroupId start ...");
        String url = "/v1/{domain_id}/dpp/groups/delete";
        // 组id list转bodyJson
        String groupIdsStr = groupIds.toString();
        String listStr = groupIdsStr.substring(1, groupIdsStr.length() - 1).replace(", ", "\",\"");
        String bodyJson = "{\"groupIds\": [\"" + listStr + "\"]}";
        String result = RestInvoker.post(url, defenseBindwidth, bodyJson, 3);
        logger.info("deleteHighDefenseGroup end ...result = " + result);
        return result;
    }

    /**
     * Same conversion and request for independent accounts, using the overload without a
     * bandwidth.
     */
    private String deleteHighDefenseGroup(List<String> groupIds) {
        logger.info("deleteHighDefenseGroupId start ...");
        String url = "/v1/{domain_id}/dpp/groups/delete";
        // 组id list转bodyJson
        String groupIdsStr = groupIds.toString();
        String listStr = groupIdsStr.substring(1, groupIdsStr.length() - 1).replace(", ", "\",\"");
        String bodyJson = "{\"groupIds\": [\"" + listStr + "\"]}";
        String result = RestInvoker.post(url, bodyJson, 3);
        logger.info("deleteHighDefenseGroup end ...result = " + result);
        return result;
    }

    /**
     * Builds the whole group body by hand: stored group id, domain as name and domain name, stored
     * switch type, the given date, and fixed values for type, dispatchType, escapeTimes,
     * selectMode and the DNS fast refresh switch, with empty description, notify URL and share
     * key. Errors propagate.
     */
    private String modifyDefenseGroupExpirationDate(DefenseConfig dg, int defenseBindwidth, String expirationDate) {
        logger.info("modifyDefenseGroupExpirationDate start ...");
        String url = "/v1/{domain_id}/dpp/groups";
        String bodyJson = "{" + "\"groupId\": \"" + dg.getGroupId() + "\"," + "\r\n    \"groupName\": \""
                + dg.getDomainName() + "\"," + "\r\n    \"groupDesc\": \""
                + "\"," + "\r\n    \"type\": 1,"
                + "\r\n    \"dispatchType\": 0,"
                + "\r\n    \"switchType\": "
                + dg.getSwitchToOnline()
                + ","
                + "\r\n    \"notifyURL\": \""
                + "\","
                + "\r\n    \"shareKey\": \""
                + "\"," + "\r\n    \"escapeTimes\": 1,"
                + "\r\n    \"selectMode\": 1,"
                + "\r\n    \"dnsFastRefreshSwitch\": 0,"
                + "\r\n    \"domainName\": \""
                + dg.getDomainName() + "\"," + "\r\n    \"expirationDate\": \""
                + expirationDate + "\"" + "}";
        String result = "";
        if (!isDefenseIndependentAccount()) {
            result = RestInvoker.put(url, defenseBindwidth, bodyJson, 3);
        } else {
            result = RestInvoker.put(url, bodyJson, 3);
        }
        logger.info("modifyDefenseGroupExpirationDate end ...");
        return result;
    }

    @Override
    // LIC删除成功后，清空高防资源
    public String deleteDefenseConfig(String licenseNumber, int defenseBindwidth) {
        // For one license, removes each stored row's remote IP node, device bandwidth rule and
        // local row, then deletes the remote groups of domains whose local rows are gone. It
        // returns "ok" on every path that does not throw; a remote error while deleting a node
        // propagates and stops the loop.
        logger.info("deleteDefenseConfig begin");
        List<DefenseConfig> list = this.defenseConfigDAO.getDefenseConfigsByLicenseNumber(licenseNumber);
        if (null != list && !list.isEmpty()) {
            // 高防组与数据库结合
            Map<String, DefenseConfigForm> map = new HashMap<String, DefenseConfigForm>(5);
            DefenseConfigForm dConfigForm = null;
            for (DefenseConfig defenseConfig : list) {
                dConfigForm = new DefenseConfigForm();
                AticUtil.copyProperties(defenseConfig, dConfigForm);
                // 根据域名来分组
                map.put(defenseConfig.getDomainName(), dConfigForm);
                // 1、删除ip
                deleteDefenseIp(defenseConfig, defenseBindwidth);
            }
            Set<Map.Entry<String, DefenseConfigForm>> set = map.entrySet();
            List<String> groupIds = new ArrayList<String>(5);
            // A group id is queued only when the DAO returns null for that domain name after the
            // deletions above.
            for (Map.Entry<String, DefenseConfigForm> entry : set) {
                // 2、如果数据库中已经没有留下同组的数据，则删除组 key = domainName
                if (null == this.defenseConfigDAO.getDefenseConfigsByDomainName(entry.getKey())) {
                    groupIds.add(entry.getValue().getGroupId());
                }
            }
            if (!groupIds.isEmpty()) {
                // All queued groups are deleted in one request, using the bandwidth passed in by
                // the caller.
                deleteHighDefenseGroup(groupIds, defenseBindwidth);
            }
            logger.info("deleteDefenseConfig end");
            return "ok";
        } else {
            logger.info("deleteDefenseConfig:list is null");
            return "ok";
        }
    }

    @Override
    // LIC 更新成功后，更新高防资源过期时间和设备id
    public String updateDefenseConfig(String licenseNumber, int defenseBindwidth, long ddosDeviceId, String expirationDate) {
        // Pushes the new expiration date to each distinct domain's remote group, then updates the
        // local rows by those domain names. When any row had another device id, every row of the
        // license is moved to ddosDeviceId. It returns "ok" on every path that does not throw.
        logger.info("updateDefenseConfig begin");
        List<DefenseConfig> list = this.defenseConfigDAO.getDefenseConfigsByLicenseNumber(licenseNumber);
        if (null != list && !list.isEmpty()) {
            // 高防组与数据库结合
            Map<String, DefenseConfig> map = new HashMap<String, DefenseConfig>(5);
            // 判断设备原设备id
            Map<Long, Long> mapDeviceId = new HashMap<Long, Long>(5);
            // mapDeviceId only ever holds ddosDeviceId, so it works as a flag. For example, rows
            // on devices 3 and 7 with ddosDeviceId 7 set it, because of the row on device 3.
            for (DefenseConfig defenseConfig : list) {
                // 根据域名来分组
                map.put(defenseConfig.getDomainName(), defenseConfig);
                // 设备id不同时记录新的设备id
                if (defenseConfig.getDeviceId() != ddosDeviceId) {
                    mapDeviceId.put(ddosDeviceId, ddosDeviceId);
                }
            }
            Set<String> set = map.keySet();
            if (set.isEmpty()) {
                logger.error("updateDefenseConfig:domainNames is null ");
                return "ok";
            }
            // One remote group update per distinct domain, using the last row seen for that
            // domain.
            for (DefenseConfig dg : map.values()) {
                // 1、更新组
                modifyDefenseGroupExpirationDate(dg, defenseBindwidth, expirationDate);
            }
            // 2、更新失效时间
            this.defenseConfigDAO.updateDefenseGroup(set, expirationDate);
            // 3、如果有域名相同，设备id不同则批量更新
            if (!mapDeviceId.isEmpty()) {
                defenseConfigDAO.updateDefenseGroupDeviceId(ddosDeviceId, licenseNumber);
            }

            logger.info("updateDefenseConfig end");
            return "ok";
        } else {
            logger.error("updateDefenseConfig: list is null ");
            return "ok";
        }
    }

    // UNDO BANDWIDTH
    public String undoSwitchBandwidth(long deviceId, long switchBandwidth, String ip) {
        // Up to three attempts, with a pause of 1000 / 10 = 100 ms after each failed one. It
        // returns on the first "ok", otherwise the last "error". An interrupt stops the retries
        // and returns the last result.
        String result = "error";
        try {
            for (int i = 0; i < THREE; i++) {
                result = undoBandwidth(deviceId, switchBandwidth, ip);
                if ("ok".equals(result)) {
                    return result;
                }
                Thread.sleep(ONE_THOUSAND_NUM / 10);
            }
        } catch (InterruptedException e) {
            logger.error("undoSwitchBandwidth InterruptedException :" + e.getMessage());
        }

        return result;
    }

    /**
     * A device id of 0 or less returns "ok" without running any command.
     */
    private String undoBandwidth(long deviceId, long switchBandwidth, String ip) {

        if (deviceId > 0) {
            List<String> cmds = new ArrayList<String>();
            cmds.add("system");
            // Enters system view, then undoes the offline-to-online rule of this IP with the
            // stored switch bandwidth as its alert rate.
            cmds.add("undo anti-ddos offline-to-online ip-address " + ip + " alert-rate " + switchBandwidth);

            List<String> result = CmdUtil.execCmds(deviceId, cmds);

            // The output list is turned into one string, and the text "error" in any letter case
            // anywhere in it counts as failure.
            if (result.toString().toLowerCase(Locale.ENGLISH).contains("error")) {
                return "error";
            }
        }
        return "ok";
    }

    @Override
    public Map<String, Map<String, String>> deleteDefenseByDefenseConfig(List<DefenseConfigForm> defenseConfigFormList) {
        List<String> deleteList = new ArrayList<String>();
        // 循环按组删除
        Map<String, Map<String, String>> allResult = new HashMap<String, Map<String, String>>();
        // Null or empty input returns an empty map with none of the three keys.
        if (defenseConfigFormList == null || defenseConfigFormList.size() == 0) {
            return allResult;
        }
        // 选择的所有ip
        List<String> ipList = new ArrayList<String>();
        // 组信息不重复
        Set<String> groupIdList = new HashSet<String>();
        Map<String, List<DefenseConfigForm>> defenseConfigFormMap = new HashMap<String, List<DefenseConfigForm>>();
        // Fills the selected IP list, the distinct group ids and the selected forms per group id,
        // which the next step compares with the table.
        this.getDefenseConfigByGroupId(defenseConfigFormList, ipList, groupIdList, defenseConfigFormMap);

        if (groupIdList.size() == 0) {
            return allResult;
        }
        // 需要按ip删除的数据
        List<DefenseConfigForm> deleteDefenseConfigByIp = new ArrayList<DefenseConfigForm>();
        // 需要按组删除的组id及带宽
        Map<String, Integer> defenseConfigMap = new HashMap<String, Integer>();
        Map<String, List<DefenseConfig>> defenseConfigListMap = new HashMap<String, List<DefenseConfig>>();
        // 判断数据库中 多少条该组的数据与选择的数据一致
        int defenseBindwidth = this.getDbDefenseConfigByGroupId(ipList, groupIdList, defenseConfigFormMap, deleteDefenseConfigByIp, defenseConfigMap, defenseConfigListMap);
        // 对组id进行删除操作
        Map<String, String> groupsDelErrorResult = this.deleteGroupId(deleteList, defenseConfigMap, defenseConfigListMap);

        // 按ipId进行删除
        Map<String, String> zoneIpDelErrorResult = null;
        if (!isDefenseIndependentAccount()) {
            zoneIpDelErrorResult = this.deleteGroupZoneIp(deleteList, deleteDefenseConfigByIp, defenseBindwidth);
        } else {
            zoneIpDelErrorResult = this.deleteGroupZoneIp(deleteList, deleteDefenseConfigByIp);
        }

        Map<String, String> successIps = new HashMap<String, String>();
        // deleteList was filled by both delete steps, so it holds every zone IP removed from the
        // table, by group or by IP.
        for (String str : deleteList) {
            successIps.put(str, str);
        }
        allResult.put("groupsDelErrorResult", groupsDelErrorResult);
        allResult.put("zoneIpDelErrorResult", zoneIpDelErrorResult);
        allResult.put("successIps", successIps);

        return allResult;
    }

    /**
     * For each row the remote node is deleted, with exceptions caught per row, and the device
     * bandwidth rule is undone with retries. Only when the undo returns "ok" is the first local
     * row with that zone IP deleted and recorded as deleted. An undo that still returns "error"
     * adds nothing to either list.
     */
    private Map<String, String> deleteGroupZoneIp(List<String> deleteList, List<DefenseConfigForm> deleteDefenseConfigByIp, int defenseBindwidth) {
        Map<String, String> zoneIpDelErrorResult = new HashMap<String, String>();
        DefenseConfig defenseConfig = null;
        for (DefenseConfigForm deleteDefenseConfig : deleteDefenseConfigByIp) {
            // 按ip删除
            logger.info("delete defense single zone ip data:" + deleteDefenseConfig.toString());
            defenseConfig = new DefenseConfig();
            // The selected form is copied into an entity because the delete helpers and the DAO
            // take DefenseConfig.
            AticUtil.copyProperties(deleteDefenseConfig, defenseConfig);
            try {
                String resultDefenseIp = deleteHighDefenseIp(defenseConfig, defenseBindwidth);
                logger.info("delete defense single zone ip data visit resultDefenseIp:" + resultDefenseIp);
                // 删除SCC带宽
                String unDoResultDefenseIp = this.undoSwitchBandwidth(defenseConfig.getDeviceId(), defenseConfig.getSwitchBandwidth(),
                        defenseConfig.getZoneIp());
                if ("ok".equals(unDoResultDefenseIp)) {
                    // 获取数据库中的对应id 进行删除 重新获取
                    List<DefenseConfig> defenseConfigList = this.defenseConfigDAO.queryDefenseConfigsByZoneIp(defenseConfig.getZoneIp());
                    if (defenseConfigList != null && defenseConfigList.size() > 0) {
                        // 存在就删除
                        this.defenseConfigDAO.delete(defenseConfigList.get(0));
                        deleteList.add(defenseConfig.getZoneIp());
                        logger.info("delete sucess defense single zone ip data:" + deleteDefenseConfig.getZoneIp());
                    }
                }
            } catch (LegoCheckedException e) {
                logger.error("delete defense zone ip data failed, " + e.getMessage());
                String detail = "";
                // For a 7100 error the embedded remote code is resolved to a defense.err key;
                // other codes use the constants prefix.
                if (7100L == e.getErrorCode()) {
                    // 从异常信息中解析错误码
                    long errorCode = interceptErrorCode(e.getMessage());
                    detail = queryDetailByErrcode("defense.err.", errorCode);
                } else {
                    detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
                }
                zoneIpDelErrorResult.put(defenseConfig.getZoneIp(), detail);
            } catch (Exception e) {
                logger.error("delete defense zone ip data ,failed, " + e.getMessage());
                zoneIpDelErrorResult.put(defenseConfig.getZoneIp(), "defense.err.50001");
            }

        }
        return zoneIpDelErrorResult;
    }

    /**
     * Same per-IP deletion for independent accounts, using the node delete request without a
     * bandwidth.
     */
    private Map<String, String> deleteGroupZoneIp(List<String> deleteList, List<DefenseConfigForm> deleteDefenseConfigByIp) {
        Map<String, String> zoneIpDelErrorResult = new HashMap<String, String>();
        DefenseConfig defenseConfig = null;
        for (DefenseConfigForm deleteDefenseConfig : deleteDefenseConfigByIp) {
            // 按ip删除
            logger.info("delete defense single zone ip data:" + deleteDefenseConfig.toString());
            defenseConfig = new DefenseConfig();
            AticUtil.copyProperties(deleteDefenseConfig, defenseConfig);
            try {
                String resultDefenseIp = deleteHighDefenseIp(defenseConfig);
                logger.info("delete defense single zone ip data visit resultDefenseIp:" + resultDefenseIp);
                // 删除SCC带宽
                String unDoResultDefenseIp = this.undoSwitchBandwidth(defenseConfig.getDeviceId(), defenseConfig.getSwitchBandwidth(),
                        defenseConfig.getZoneIp());
                if ("ok".equals(unDoResultDefenseIp)) {
                    // 获取数据库中的对应id 进行删除 重新获取
                    List<DefenseConfig> defenseConfigList = this.defenseConfigDAO.queryDefenseConfigsByZoneIp(defenseConfig.getZoneIp());
                    if (defenseConfigList != null && defenseConfigList.size() > 0) {
                        // 存在就删除
                        this.defenseConfigDAO.delete(defenseConfigList.get(0));
                        deleteList.add(defenseConfig.getZoneIp());
                        logger.info("delete sucess defense single zone ip data:" + deleteDefenseConfig.getZoneIp());
                    }
                }
            } catch (LegoCheckedException e) {
                logger.error("delete defense zone ip data failed, " + e.getMessage());
                String detail = "";
                if (7100L == e.getErrorCode()) {
                    // 从异常信息中解析错误码
                    long errorCode = interceptErrorCode(e.getMessage());
                    detail = queryDetailByErrcode("defense.err.", errorCode);
                } else {
                    detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
                }
                zoneIpDelErrorResult.put(defenseConfig.getZoneIp(), detail);
            } catch (Exception e) {
                logger.error("delete defense zone ip data ,failed, " + e.getMessage());
                zoneIpDelErrorResult.put(defenseConfig.getZoneIp(), "defense.err.50001");
            }

        }
        return zoneIpDelErrorResult;
    }

    /**
     * Sends one remote group delete per group, using the bandwidth stored for that group. On
     * success each stored row of the group is undone on its device and deleted locally when the
     * undo returns "ok". Error keys read like the group name followed by its IPs, for example web
     * [a, b].
     */
    private Map<String, String> deleteGroupId(List<String> deleteList, Map<String, Integer> defenseConfigMap,
            Map<String, List<DefenseConfig>> defenseConfigListMap) {
        Map<String, String> allGrougDelResult = new HashMap<String, String>();
        for (Map.Entry<String, Integer> entry : defenseConfigMap.entrySet()) {
            logger.info("delete groupId data:" + entry.getKey());

            List<String> groupIds = new ArrayList<String>();
            groupIds.add(entry.getKey());
            List<String> deleteGrroupIpFailList = new ArrayList<String>();
            List<DefenseConfig> defenseConfigList = defenseConfigListMap.get(entry.getKey());
            // defenseConfigListMap has an entry for every key of defenseConfigMap, because both
            // are filled together in getDbDefenseConfigByGroupId.
            for (DefenseConfig config : defenseConfigList) {
                deleteGrroupIpFailList.add(config.getZoneIp());
            }
            List<DefenseConfig> temp = defenseConfigListMap.get(entry.getKey());
            // The group name of the first stored row labels the error key, or "--" when the list
            // is empty.
            String groupName = (null == temp || temp.size() == 0) ? "--" : temp.get(0).getGroupName();

            // 组id所有都要删除
            StringBuilder deleteGrroupIpFail = new StringBuilder().append(groupName).append(" ").append(deleteGrroupIpFailList.toString());
            try {
                String result = "";
                if (!isDefenseIndependentAccount()) {
                    result = this.deleteHighDefenseGroup(groupIds, entry.getValue());
                } else {
                    result = this.deleteHighDefenseGroup(groupIds);
                }
                logger.info("delete groupId data visit SCC result:" + result);
                List<DefenseConfig> defenseTempList = defenseConfigListMap.get(entry.getKey());
                for (DefenseConfig config : defenseTempList) {
                    // 删除SCC带宽
                    String unDoResult = this.undoSwitchBandwidth(config.getDeviceId(), config.getSwitchBandwidth(), config.getZoneIp());
                    if ("ok".equals(unDoResult)) {
                        // SCC删除对应 删除数据库数据
                        this.defenseConfigDAO.delete(config);
                        deleteList.add(config.getZoneIp());
                        logger.info("success delete groupId data:" + config.getGroupId());
                    }
                }

            } catch (LegoCheckedException e) {
                logger.error("delete defense group id data, lego failed, " + e.getMessage());
                String detail = "";
                if (7100L == e.getErrorCode()) {
                    // 从异常信息中解析错误码
                    long errorCode = interceptErrorCode(e.getMessage());
                    detail = queryDetailByErrcode("defense.err.", errorCode);
                } else {
                    detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
                }
                allGrougDelResult.put(deleteGrroupIpFail.toString(), detail);
            } catch (Exception e) {
                logger.error("delete defense group id data ,failed, " + e.getMessage());
                allGrougDelResult.put(deleteGrroupIpFail.toString(), "defense.err.50001");
            }

        }
        return allGrougDelResult;
    }

    /**
     * For each selected group, loads its stored rows and compares their IPs with the selection.
     * For example, stored IPs a and b with selection a, b, c send the group to whole-group
     * deletion, while a selection of only a sends the selected forms to per-IP deletion.
     */
    private int getDbDefenseConfigByGroupId(List<String> ipList, Set<String> groupIdList, Map<String, List<DefenseConfigForm>> defenseConfigFormMap,
            List<DefenseConfigForm> deleteDefenseConfigByIp, Map<String, Integer> defenseConfigMap,
            Map<String, List<DefenseConfig>> defenseConfigListMap) {
        LicenseInfo licenseInfo = null;
        int defenseBindwidth = 0;
        for (String groupId : groupIdList) {
            List<String> dbZoneIpList = new ArrayList<String>();
            // 根据组id进行查询数据库
            List<DefenseConfig> defenseConfigList = defenseConfigDAO.queryDefenseConfigsByGroupId(groupId);
            // A null result skips the group, so it takes part in neither kind of deletion.
            if (null == defenseConfigList) {
                logger.error("getDbDefenseConfigByGroupId defenseConfigList is null! groupId is : " + groupId);
                // 跳过操作
                continue;
            }
            for (DefenseConfig defenseList : defenseConfigList) {
                logger.info("database defense data:" + "DeviceId=" + defenseList.getDeviceId() + "GroupId=" + defenseList.getGroupId() + "GroupName="
                        + defenseList.getGroupName() + "GroupName=" + defenseList.getZoneId() + "GroupName=" + defenseList.getZoneIp());
                // 获取数据库中相同组id的数据的ip
                dbZoneIpList.add(defenseList.getZoneIp());
                // 带宽只查一条
                if (!isDefenseIndependentAccount()) {
                    // The license is fetched only while none has been found or its bandwidth is
                    // negative, so the first license found also sets the bandwidth for the groups
                    // that follow.
                    if (null == licenseInfo || licenseInfo.getDefenseBindwidth() < 0) {
                        licenseInfo = this.licenseManagementService.getLicenseByDeviceId(defenseList.getDeviceId());
                        if (null == licenseInfo) {
                            logger.error("getDbDefenseConfigByGroupId licenseInfo is null!");
                            // 跳过操作
                            continue;
                        }
                        defenseBindwidth = licenseInfo.getDefenseBindwidth();
                        logger.info("database defense defenseBindwidth:" + defenseBindwidth);
                    }
                }

            }

            // 数据库中相同组id的数据是否都被选择
            if (ipList.containsAll(dbZoneIpList)) {
                // 数据库与选择列表相同
                if (!isDefenseIndependentAccount()) {
                    // The whole-group path records the bandwidth under the group id, with 0 in
                    // independent mode, where no bandwidth is sent.
                    defenseConfigMap.put(groupId, defenseBindwidth);
                } else {
                    defenseConfigMap.put(groupId, 0);
                }
                defenseConfigListMap.put(groupId, defenseConfigList);
            } else {
                // 选择删除的不包含所有，不能通过group统一删除
                List<DefenseConfigForm> defenseFormList = defenseConfigFormMap.get(groupId);
                // The per-IP path stamps the bandwidth onto each selected form of the group before
                // queuing it.
                for (DefenseConfigForm form : defenseFormList) {
                    if (!isDefenseIndependentAccount()) {
                        form.setDefenseBindwidth(defenseBindwidth);
                    }
                    deleteDefenseConfigByIp.add(form);
                }
            }
        }
        return defenseBindwidth;
    }

    /**
     * Fills the three out-parameters: every selected zone IP, the distinct group ids, and the
     * selected forms per group id, in selection order within each group.
     */
    private void getDefenseConfigByGroupId(List<DefenseConfigForm> defenseConfigFormList, List<String> ipList, Set<String> groupIdList,
            Map<String, List<DefenseConfigForm>> defenseConfigFormMap) {
        for (DefenseConfigForm defenseConfigForm : defenseConfigFormList) {
            logger.info("choose defense data:" + defenseConfigForm.toString());
            // 所有的IP列表
            ipList.add(defenseConfigForm.getZoneIp());
            groupIdList.add(defenseConfigForm.getGroupId());
            List<DefenseConfigForm> defenseList = defenseConfigFormMap.get(defenseConfigForm.getGroupId());
            if (defenseList == null) {
                defenseList = new ArrayList<DefenseConfigForm>();
                defenseList.add(defenseConfigForm);
            } else {
                defenseList.add(defenseConfigForm);
            }
            defenseConfigFormMap.put(defenseConfigForm.getGroupId(), defenseList);
        }
    }

    @Override
    public void updateDefenseConfigStateByGroupId(String groupId, int state) {
        // Only the first stored row of the group is updated. No rows, or a null first row, means
        // no change.
        List<DefenseConfig> defenseConfig = this.defenseConfigDAO.queryDefenseConfigsByGroupId(groupId);
        if (defenseConfig == null || defenseConfig.isEmpty() || defenseConfig.get(0) == null) {
            return;
        }

        this.defenseConfigDAO.updateDefenseState(defenseConfig.get(0).getId(), state, LocalDateTime.now());

    }

    /**
     * Always uses the GET overload without a bandwidth. It returns the text of result.status, or
     * "-1" for an empty response or any failure, including a missing result or status field, which
     * throws and is caught.
     */
    private String getDnsManualRefreshStateByGroupId(String groupId) {
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            String result = RestInvoker.get("/v1/{domain_id}/dpp/groups/" + groupId + "/flush-name", params, 2);
            logger.info("getDnsManualRefreshStateByGroupId task result: " + result);
            if (null != result && !result.isEmpty()) {
                // A new ObjectMapper on each call, set to accept single-quoted JSON and raw
                // control characters in strings, with default typing turned off.
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
                mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
                mapper.disableDefaultTyping();
                Map<?, ?> jsonObject = mapper.readValue(result, Map.class);
                jsonObject = (Map<?, ?>) jsonObject.get("result");
                String status = jsonObject.get("status").toString();
                logger.info("dns mannul refresh status : " + status);

                return status;
            }
            return "-1";
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException:" + e.getMessage());
        } catch (Exception e) {
            logger.error("Exception:" + e.getMessage());
        }
        logger.info("get dns mannul refresh status fail.");
        return "-1";
    }

    @Override
    public void getDnsManualRefreshResult() {
        logger.info("getDnsManualRefreshResult start.");
        // 获取所有在线的防护配置，只处理状态为5或9的记录
        final List<DefenseConfig> defenseConfigs = this.defenseConfigDAO.queryAllOnOrOffLine(true);
        // 刷新有结果时更新状态
        int getFlushResultTimes = 0;
        for (DefenseConfig defenseConfig : defenseConfigs) {
            logger.info("getDnsManualRefreshResult defenseConfig zoneIp = " + defenseConfig.getZoneIp() + " state = " + defenseConfig.getState());
            // State 5 maps flushing, flushed, failed and the removed status to 5, 6, 7 and 8. Only
            // 6, 7 and 8 are written.
            if (defenseConfig.getState() == FIVE) {
                getFlushResultTimes += 1;
                int refreshedState = -1;
                // get dns refresh result by groupId
                String status = this.getDnsManualRefreshStateByGroupId(defenseConfig.getGroupId());
                if (status.equalsIgnoreCase(STATUS_FLUSHING)) {
                    refreshedState = FIVE;
                } else if (status.equalsIgnoreCase(STATUS_FLUSHED)) {
                    refreshedState = SIX;
                } else if (status.equalsIgnoreCase(STATUS_FAILED)) {
                    refreshedState = SEVEN;
                } else if (status.equalsIgnoreCase(STATUS_RECORD_REMOVED)) {
                    refreshedState = EIGHT;
                } else {
                    logger.error("Advanced Anti-DDoS Normal get dns mannul refresh: status is not correct!");
                }
                logger.info("Advanced Anti-DDoS Normal refreshedState:" + refreshedState);
                if (refreshedState == SIX || refreshedState == SEVEN || refreshedState == EIGHT) {
                    this.defenseConfigDAO.updateDefenseState(defenseConfig.getId(), refreshedState, LocalDateTime.now());
                } else {
                    continue;
                }
                logger.info("Advanced Anti-DDoS Normal dns refresh result write to mysql over.");
            } else if (defenseConfig.getState() == 9) {
                getFlushResultTimes += 1;
                int refreshedState = -1;
                // get dns refresh result by groupId
                String status = this.getDnsManualRefreshStateByGroupId(defenseConfig.getGroupId());
                if (status.equalsIgnoreCase(STATUS_FLUSHING)) {
                    refreshedState = 9;
                } else if (status.equalsIgnoreCase(STATUS_FLUSHED)) {
                    refreshedState = 10;
                } else if (status.equalsIgnoreCase(STATUS_FAILED)) {
                    refreshedState = 11;
                } else if (status.equalsIgnoreCase(STATUS_RECORD_REMOVED)) {
                    refreshedState = 12;
                } else {
                    logger.error("defense offline get dns mannul refresh: status is not correct!");
                }
                logger.info("defense offline refreshedState:" + refreshedState);
                if (refreshedState == 10 || refreshedState == 11 || refreshedState == 12) {
                    this.defenseConfigDAO.updateDefenseState(defenseConfig.getId(), refreshedState, LocalDateTime.now());
                } else {
                    continue;
                }
                logger.info("defense offline dns refresh result write to mysql over.");
            } else {
                continue;
            }

        }
        // The counter only decides whether this log line is written.
        if (getFlushResultTimes <= 0) {
            logger.info("no data need to get dns mannul refresh result");
        }
        return;
    }

    @Override
    public int getDnsManualRefreshResultByGroupId(long id, String groupId, int state) {
        // Same mapping as the scan above, for one given row. It returns the mapped state, or -1
        // when the status is unknown or the given state is neither 5 nor 9. It writes only the
        // final states 6 to 8 or 10 to 12.
        logger.info("getDnsManualRefreshResultByGroupId start.");
        // get dns refresh result by groupId
        String refreshedState = this.getDnsManualRefreshStateByGroupId(groupId);
        int dateBaseState = -1;
        if (state == 5) {
            if (refreshedState.equalsIgnoreCase(STATUS_FLUSHING)) {
                dateBaseState = 5;
            } else if (refreshedState.equalsIgnoreCase(STATUS_FLUSHED)) {
                dateBaseState = 6;
            } else if (refreshedState.equalsIgnoreCase(STATUS_FAILED)) {
                dateBaseState = 7;
            } else if (refreshedState.equalsIgnoreCase(STATUS_RECORD_REMOVED)) {
                dateBaseState = 8;
            } else {
                logger.error("state is 5 (Advanced Anti-DDoS Normal): get dns mannul refresh: status is not correct!");
            }
            if (dateBaseState == 6 || dateBaseState == 7 || dateBaseState == 8) {
                this.defenseConfigDAO.updateDefenseState(id, dateBaseState, LocalDateTime.now());
                logger.info("state is 5 (Advanced Anti-DDoS Normal) : dns refresh result write to mysql over.");
            }

        } else if (state == 9) {
            if (refreshedState.equalsIgnoreCase(STATUS_FLUSHING)) {
                dateBaseState = 9;
            } else if (refreshedState.equalsIgnoreCase(STATUS_FLUSHED)) {
                dateBaseState = 10;
            } else if (refreshedState.equalsIgnoreCase(STATUS_FAILED)) {
                dateBaseState = 11;
            } else if (refreshedState.equalsIgnoreCase(STATUS_RECORD_REMOVED)) {
                dateBaseState = 12;
            } else {
                logger.error("state 9 (defense offline): get dns mannul refresh: status is not correct!");
            }
            if (dateBaseState == 10 || dateBaseState == 11 || dateBaseState == 12) {
                this.defenseConfigDAO.updateDefenseState(id, dateBaseState, LocalDateTime.now());
                logger.info("state 9 (defense offline): dns refresh result write to mysql over.");
            }
        }
        logger.info("refreshedState:" + refreshedState + ", dateBaseState = " + dateBaseState);
        return dateBaseState;
    }

    @Override
    public long interceptErrorCode(String message) {

        // A message without both braces, or an empty one, gives 50002, as do JSON without
        // error_code and an IOException while parsing.
        if (StringUtils.isNotEmpty(message) && message.indexOf("{") != -1 && message.indexOf("}") != -1) {
            // Takes the text from the first '{' to the first '}'. For x {"error_code":"AB.1234"} y
            // this gives {"error_code":"AB.1234"}, and nested objects would be cut at the inner
            // closing brace.
            message = message.substring(message.indexOf("{"), message.indexOf("}") + 1);
            TypeReference<Map<String, String>> resultJson = new MyTypeReference<>();

            try {
                Map<String, String> map = JSONUtil.getInstance().fromJSON(message, resultJson);
                if (null == map.get("error_code")) {
                    return 50002L;
                } else {
                    String errorCodeStr = String.valueOf(map.get("error_code"));
                    // Parses what follows the first dot: "AB.1234" gives 1234. Without a dot,
                    // indexOf returns -1, so the whole string is parsed. A non-numeric rest throws
                    // NumberFormatException, which is not caught here.
                    long errorCode = Long.parseLong(errorCodeStr.substring(errorCodeStr.indexOf(".") + 1));
                    logger.info("intercept ErrorCode is," + errorCode);
                    return errorCode;
                }
            } catch (IOException e) {
                logger.info("interceptErrorCode json error," + e.getMessage());
                return 50002L;
            }
        } else {
            return 50002L;
        }
    }

    /**
     * Returns key plus code when the locale has a text for it, i.e. the lookup is non-empty and
     * differs from the key itself. For example defense.err.1234 with a text returns
     * defense.err.1234. Otherwise defense.err. falls back to defense.err.50002, and any other
     * prefix becomes lego.err. plus the code.
     */
    private String queryDetailByErrcode(String key, long errorCode) {
        String detail = LocaleUtil.getInstance().getText(key + errorCode);
        if (!AticUtil.isNull(detail) && !detail.equals(key + errorCode)) {
            return key + errorCode;
        } else {
            if ("defense.err.".equals(key)) {
                // default
                return key + 50002L;
            } else {
                return "lego.err." + errorCode;
            }
        }
    }

    @Override
    public DefenseConfigForm getDefenseConfigStateByGroupId(String groupId) {
        // Returns null when the group has no rows; otherwise a form copied from the first row,
        // with the device name when that device exists.
        List<DefenseConfig> defenseConfigList = this.defenseConfigDAO.queryDefenseConfigsByGroupId(groupId);
        if (defenseConfigList == null || defenseConfigList.isEmpty()) {
            return null;
        }
        DefenseConfigForm defenseConfigForm = new DefenseConfigForm();
        AticUtil.copyProperties(defenseConfigList.get(0), defenseConfigForm);
        AticDevice aticDevice = this.aticDeviceDao.getDeviceByMoid(defenseConfigList.get(0).getDeviceId());
        if (null != aticDevice) {
            defenseConfigForm.setDeviceName(aticDevice.getName());
        }
        return defenseConfigForm;
    }

    @Override
    public DefenseConfigForm queryDefenseConfigForm(DefenseConfigForm defenseConfigForm) {
        // Returns null when no row matches, while queryDefenseConfig returns an empty form in that
        // case.
        DefenseConfig defenseConfig = this.defenseConfigDAO.queryDefenseConfigForm(defenseConfigForm);
        if (null == defenseConfig) {
            return null;
        }
        DefenseConfigForm defenseConfigFormReturn = new DefenseConfigForm();
        BeanUtils.copyProperties(defenseConfig, defenseConfigFormReturn);
        if (!isDefenseIndependentAccount()) {
            LocalDate expirationDate = defenseConfig.getExpirationDate();
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            String expirationDateString = df.format(expirationDate);
            defenseConfigFormReturn.setExpirationDateString(expirationDateString);
        }
        return defenseConfigFormReturn;
    }

    @Override
    public void saveSwitchHistory(DefenseSwitchHistory switchHistory) {
        this.defenseSwitchHistoryDAO.save(switchHistory);
    }

    // batch and info 记录日志
    private void batchRsult(boolean isSuccess, final String module, final String target, String detail, final String operation, String[] detailPara,
            String operator, String terminalIp) {
        // Both branches set the same target, detail and parameters. Success writes result 1 at
        // info level, failure result 0 at normal level.
        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation(operation);
        syncSysLog.setModule(module);
        syncSysLog.setOperator(operator);
        syncSysLog.setTerminalIp(terminalIp);
        // The log service is looked up from ServiceContext on every call rather than injected.
        ISysOptLog sysOptLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        syncSysLog.setTargetLocal(true);
        if (isSuccess) {
            // success
            syncSysLog.setResult(LOG_RESULT_SUCCESS);
            // info级别成功
            syncSysLog.setLevel(SysoplogLevel.info.getValue());
            // 日志目标
            syncSysLog.setTarget(target);
            // 详情
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);
            // 插入日志
            sysOptLog.writeOptLog(syncSysLog);
        } else {
            // failure
            syncSysLog.setResult(LOG_RESULT_FAILED);
            // normal级别失败
            syncSysLog.setLevel(SysoplogLevel.normal.getValue());
            // 日志目标
            syncSysLog.setTarget(target);
            // 详情
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);
            // 插入日志
            sysOptLog.writeOptLog(syncSysLog);
        }
    }
}
