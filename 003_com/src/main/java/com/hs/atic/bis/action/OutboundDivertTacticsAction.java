/*
 * Web action for outbound divert policies, which are filtered by source IP, destination IP,
 * protocol, ports and action, and for the FlowSpec BGP settings and BGP peers they rely on.
 * Request values are bound into fields through setters; each action method reads them and either
 * returns a view name or sends a status word or a hand-built JSON text through responseResult.
 * Start, stop and delete pass each selected policy's zone and device to BisUtil.checkUserSecurity
 * before calling IOutboundDivertTacticsService. BGP and peer changes go out through
 * IFlowSpecService first and reach the local stores only when checkJson sees code 0. The boolean
 * validate methods return a verdict on bound fields or a given string, and list pages also copy
 * paging and sort values into the HTTP session.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.bis.util.BisDivertUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.OutboundDivertTacticsQueryBean;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.service.IFlowSpecBGPPeerService;
import com.hs.atic.sdk.bis.service.IFlowSpecBGPService;
import com.hs.atic.sdk.bis.service.IFlowSpecService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.atic.sdk.bis.service.ISysQueryDetail;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.SysQueryFactory;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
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
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.flowspec.bgp.FlowSpecUtil;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.util.RadioBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 外联牵引任务管理action.
 * <p>
 * 用于创建、修改、管理外联牵引任务
 * </p>
 */
public class OutboundDivertTacticsAction extends BaseAction {

    /**
     * Version of the serialized form; the class also declares writeObject and readObject, which
     * keep the default serialization.
     */
    private static final long serialVersionUID = -4274073939254636520L;
    
    /**
     * Limit on stored outbound policies: addOutboundDivertTactics counts queryAll() results and
     * answers "size" once 2000 are stored, so with 2000 present the next add is refused.
     */
    private static final int MAX_OUTBOUND = 2000;

    /**
     * Limit on BGP peers: saveBgpPeerInfo answers "overNumber" once the count reported by the peer
     * paging query reaches 50.
     */
    private static final int MAX_BGPPEER = 50;


    /**
     * 操作失败
     */
    private static final int OPT_FAIL = 0;

    /**
     * 操作成功
     */
    private static final int OPT_SUCCESS = 1;
    
    /**
     * Full-form IPv6 unspecified address that ipValidate refuses; the test is an exact
     * String.equals on this spelling.
     */
    private static final String IP = "0:0:0:0:0:0:0:0";

    /**
     * Detail text that viewDivertDetail fills from the ISysQueryDetail service; it keeps its
     * previous value when that service is not found.
     */
    String divertDetail;
    List<AticDevice> firewallList;
    /**
     * 日志对象.
     */
    private ISysOptLog sysLogService;

    /**
     * Divert-module logger; batchOperate passes target names through getcleanedMessage before they
     * reach it.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    /**
     * NfaID.
     */
    private String nfaId;

    /**
     * 外联牵引策略列表.
     */
    private List<OutboundDivertTacticsForm> outboundDivertTacticsFormList;

    /**
     * 外联牵引策略service.
     */
    private IOutboundDivertTacticsService outboundDivertTacticsService;

    /**
     * Zone lookups used by the zone list pages, by createQueryMap to show the zone description
     * again, and by the IP containment checks.
     */
    private IZoneService zoneService;

    /**
     * Local store of the FlowSpec BGP settings record, read by editFlowSpecBgp and updated by
     * saveFlowSpecBgp.
     */
    private IFlowSpecBGPService flowSpecBGPService;

    /**
     * Local store of BGP peers: paging, lookup by peer IP for duplicates, save, and delete by id.
     */
    private IFlowSpecBGPPeerService flowSpecBGPPeerService;

    /**
     * Remote FlowSpec operations; checkJson decodes their Result, and that decides whether the
     * local BGP stores are changed.
     */
    private IFlowSpecService flowSpecService;

    /**
     * createQueryMap uses the default order createTime desc unless sortField and sortType are both
     * set. The zone queries use zoneName ASC only when both are null.
     */
    private String sortField;

    private String sortType;

    /**
     * 设备service.
     */
    private AticDeviceServiceImpl aticDeviceService;

    /**
     * 防火墙.
     */
    private AticDevice firewall;

    /**
     * 外联牵引策略.
     */
    private OutboundDivertTacticsForm outboundDivertTacticsForm;

    /**
     * 行对应的策略ID.
     */
    private Long[] ids;

    /**
     * 行对应的名字.
     */
    private String[] names;

    /**
     * 区域集合.
     */
    private List<ZoneInfoForm> zoneFormList;

    /**
     * 防区域.
     */
    private ZoneInfoForm zoneInfoForm;

    /**
     * 外联牵引查询bean.
     */
    private OutboundDivertTacticsQueryBean queryBean;

    /**
     * Localized "all" label for query combos, set by initDevicesComb and again by
     * listOutboundDivertTactics.
     */
    private String allQueryDisplay;

    /**
     * 模式下拉框.
     */
    private List<LangPair> modeCombData;

    /**
     * 完成状态下拉框.
     */
    private List<LangPair> statusCombData;

    /**
     * 添加标示.
     */
    private String source;

    private String showTaskType;

    /**
     * 防火墙选择项.
     */
    private String selDev;

    /**
     * 过滤后的查询区域结果.
     */
    private List<ZoneInfoForm> queryZoneFormList;

    private List<RadioBean> radioGroupList;

    /**
     * 区域Id.
     */
    private Long zoneId;

    /**
     * ip值.
     */
    private String ip;
    /**
     * Prefix length that goes with ip; used by splitIpByMask, validateIp(), checkIpAndMask and
     * getBitByMask.
     */
    private Integer mask;
    /**
     * 掩码位数.
     */
    private Integer maskBit;

    private Integer gridId;

    private Integer initRadioId;

    /**
     * Held as a StringBuffer: setSubmitToken replaces it with a new buffer, and getSubmitToken
     * returns a String copy of its content.
     */
    private StringBuffer submitToken = new StringBuffer();

    /**
     * 展示来自添加策略或者DDOS策略.
     */
    private String showDivertType;

    private String zoneName;

    private List<LangPair> strListDeviceSearchComb;

    private String defDeviceName;

    private String defDeviceId;

    private String creatStart;

    private String neId;

    /**
     * Filters that come from the dashboard; processDashBoardDivert applies them only when no
     * queryBean was bound.
     */
    private Long dashBoardZoneId;

    private Long dashBoardDeviceId;

    private String dashBoardDivertIp;

    private String sourcePortTableId;

    private String portTableId;

    /**
     * Port ranges from the add form, each as start~end. addOutboundDivertTactics joins them with
     * commas into the form, and isPortEqual splits such strings again to compare them.
     */
    private String[] sourcePortList;

    private String[] desPortList;

    /**
     * Action combo entries, built by initOutboundActionList for the add page.
     */
    private List<LangPair> outboundActionList;

    private String outboundActionLabel;

    private String outboundActionValue;

    /**
     * Protocol combo entries, built by initProtoclList for the add page.
     */
    private List<LangPair> outBoundProtocalList;

    private String combProtocolLabel;

    private String comProtoclValue;
    /**
     * BGP settings bound from the edit form. editFlowSpecBgp fills it from the store, and
     * saveFlowSpecBgp sends it through FlowSpec.
     */
    private FlowSpecBGP flowSpecBGP;

    /**
     * Peer bound from the create form for saveBgpPeerInfo; deleteBgpPeerInfo replaces it with the
     * stored peer it loads.
     */
    private FlowSpecBGPPeer flowSpecBGPPeer;

    private List<FlowSpecBGPPeer> bgpPeerList;

    /**
     * Id of the peer that deleteBgpPeerInfo loads, removes through FlowSpec and then deletes
     * locally.
     */
    private Long bgpPeerId;

    /**
     * Address that isIpExistedInPolicy checks against the IP ranges of the zone given by zoneId.
     */
    private String sourceIp;

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    /**
     * Action values 1, 2 and 3 carry the block, limit and redirect labels. Value 1 is also the
     * action addOutboundDivertTactics stores when none is submitted, and it matches the block
     * label the add page shows first.
     */
    private void initOutboundActionList(boolean isAdd) {
        outboundActionList = new ArrayList<LangPair>();
        outboundActionList.add(new LangPair("1", getText("atic.bis.divert.outbound.action.block")));
        outboundActionList.add(new LangPair("2", getText("atic.bis.divert.outbound.action.limit")));
        outboundActionList.add(new LangPair("3", getText("atic.bis.divert.outbound.action.redirect")));
    }

    public List<LangPair> getOutboundActionList() {
        return outboundActionList;
    }

    public void setOutboundActionList(List<LangPair> outboundActionList) {
        this.outboundActionList = outboundActionList;
    }

    /**
     * Creates one policy from the bound form and answers with a status word: "size" when the limit
     * is reached, "repeat" for a duplicate, "success" after creation and logging. The limit is
     * checked before the form is touched. The IP suffix, ports and defaults are all applied before
     * isRepeat, so the duplicate check sees the values that will be stored.
     */
    public void addOutboundDivertTactics() {
        List<OutboundDivertTactics> list = outboundDivertTacticsService.queryAll();
        if (list.size() >= MAX_OUTBOUND) {
            responseResult("size");
            return;
        }

        if (null != showDivertType && "policy".equals(showDivertType)) {
            if (IPUtil.isIpv4(outboundDivertTacticsForm.getSourceIp())) {
                outboundDivertTacticsForm.setSourceIp(outboundDivertTacticsForm.getSourceIp() + "/32");
            } else {
                outboundDivertTacticsForm.setSourceIp(outboundDivertTacticsForm.getSourceIp() + "/128");
            }
        }
        // A user must be in the session; its name and address are recorded on the policy as
        // operator and client IP.
        User currentUser = (User)getSession().getAttribute("currentUser");
        outboundDivertTacticsForm.setOperator(currentUser.getUserName());
        outboundDivertTacticsForm.setClientIp(currentUser.getIpAdr());
        StringBuffer sourcePorts = new StringBuffer();
        StringBuffer desPorts = new StringBuffer();
        // Joins the chosen ranges with commas and no spaces, so ["80~80", "443~443"] gives
        // "80~80,443~443". A null array gives an empty string, which isPortEqual treats as "no
        // ports".
        for (int i = 0; null != sourcePortList && i < sourcePortList.length; i++) {
            if (i != 0) {
                sourcePorts.append(",");
            }
            sourcePorts.append(sourcePortList[i]);
        }
        for (int i = 0; null != desPortList && i < desPortList.length; i++) {
            if (i != 0) {
                desPorts.append(",");
            }
            desPorts.append(desPortList[i]);
        }

        outboundDivertTacticsForm.setSourcePort(sourcePorts.toString());
        outboundDivertTacticsForm.setDesPort(desPorts.toString());
        // The divert mode is set to 2 for every policy created here, whatever value was bound.
        outboundDivertTacticsForm.setDivertMode(2);
        // Protocol 0 is the "all" entry of initProtoclList and action 1 is the block entry of
        // initOutboundActionList. An untouched combo therefore stores the same defaults the page
        // showed.
        if (null == outboundDivertTacticsForm.getProtocol()) {
            outboundDivertTacticsForm.setProtocol(0);
        }
        if (null == outboundDivertTacticsForm.getAction()) {
            outboundDivertTacticsForm.setAction(1);
        }

        if (isRepeat()) {
            responseResult("repeat");
            return;
        }
        outboundDivertTacticsService.createDivertTactics(outboundDivertTacticsForm);
        logger.info("deploy and save outbound divert tactics : ip = " + outboundDivertTacticsForm.getSourceIp()
                + " successfully.");
        // Parameter strings for the success log entry are taken from the final form, after the
        // suffix and defaults were applied.
        String[] detailPara =
                outboundDivertTacticsService.getParaDetailsByOutboundDivert(outboundDivertTacticsForm);
        writeSysLog("atic.bis.divert.tactics.title.outbound.add", OPT_SUCCESS,
                outboundDivertTacticsForm.getSourceIp(), false,
                "atic.bis.divert.tactics.outbound.create.success", detailPara);
        responseResult("success");

    }

    /**
     * 判断下发的策略是否在系统存在 .
     * 
     * @return -存在：true；不存在：false
     */
    private boolean isRepeat() {
        // With no service or no source IP there is nothing to compare against, so the policy
        // counts as new.
        if (null == outboundDivertTacticsService || null == outboundDivertTacticsForm.getSourceIp()) {
            return false;
        }
        // Candidates come from queryBySourceIp using the form's source IP, so the /32 or /128
        // suffix added in policy mode is part of the lookup value.
        List<OutboundDivertTacticsForm> oubboundDivertFormLst =
                outboundDivertTacticsService.queryBySourceIp(outboundDivertTacticsForm.getSourceIp());
        if (null == oubboundDivertFormLst || oubboundDivertFormLst.isEmpty()) {
            return false;
        }
        for (OutboundDivertTacticsForm outboundForm : oubboundDivertFormLst) {
            if (null == outboundForm) {
                continue;
            }
            // Nulls are normalized on both sides before comparing: a missing protocol or action
            // counts as 0, and a missing IP or port string as empty. This writes into the stored
            // forms returned by the query and into the bound form, which keeps these values
            // afterwards.
            if (null == outboundForm.getProtocol()) {
                outboundForm.setProtocol(0);
            }
            if (null == outboundDivertTacticsForm.getProtocol()) {
                outboundDivertTacticsForm.setProtocol(0);
            }

            if (null == outboundForm.getDesIp()) {
                outboundForm.setDesIp("");
            }

            if (null == outboundDivertTacticsForm.getDesIp()) {
                outboundDivertTacticsForm.setDesIp("");
            }

            if (null == outboundForm.getAction()) {
                outboundForm.setAction(0);
            }
            if (null == outboundDivertTacticsForm.getAction()) {
                outboundDivertTacticsForm.setAction(0);
            }

            if (null == outboundForm.getSourcePort()) {
                outboundForm.setSourcePort("");
            }

            if (null == outboundDivertTacticsForm.getSourcePort()) {
                outboundDivertTacticsForm.setSourcePort("");
            }

            if (null == outboundForm.getDesPort()) {
                outboundForm.setDesPort("");
            }

            if (null == outboundDivertTacticsForm.getDesPort()) {
                outboundDivertTacticsForm.setDesPort("");
            }
            // A duplicate needs every field to match: protocol, destination IP as an exact string,
            // action, and both port lists through isPortEqual. For example, a stored policy with
            // protocol 6, desIp "", action 1 and ports "80~80,443~443" matches a new one with
            // ports "443~443,80~80".
            if (outboundForm.getProtocol().equals(outboundDivertTacticsForm.getProtocol())) {
                if (outboundForm.getDesIp().equals(outboundDivertTacticsForm.getDesIp())) {
                    if (outboundForm.getAction().equals(outboundDivertTacticsForm.getAction())) {
                        if (isPortEqual(outboundForm.getSourcePort(), outboundDivertTacticsForm.getSourcePort())) {
                            if (isPortEqual(outboundForm.getDesPort(), outboundDivertTacticsForm.getDesPort())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares two comma-joined port lists regardless of order. Empty equals only empty. Otherwise
     * both lists must split into the same number of entries, and each stored entry must appear
     * somewhere in the submitted list. "80~80,443~443" against "443~443,80~80" gives true; "80~80"
     * against "80~80,443~443" gives false on length. Neither argument may be null; isRepeat turns
     * nulls into "" first.
     */
    private boolean isPortEqual(String sqlPort, String webPort) {
        if (("".equals(sqlPort) && !"".equals(webPort)) || (!"".equals(sqlPort) && "".equals(webPort))) {
            return false;
        }
        if ("".equals(sqlPort) && "".equals(webPort)) {
            return true;
        }
        String[] sqlPortArray = sqlPort.split(",");
        String[] webPortArray = webPort.split(",");
        if (sqlPortArray.length != webPortArray.length) {
            return false;
        }
        boolean issourcePortequal = true;
        for (int i = 0; i < sqlPortArray.length; i++) {
            boolean isequal = false;
            for (int m = 0; m < sqlPortArray.length; m++) {
                if (sqlPortArray[i].equals(webPortArray[m])) {
                    isequal = true;
                }
            }
            if (!isequal) {
                issourcePortequal = false;
                break;
            }
        }
        return issourcePortequal;
    }

    /**
     * 写入操作日志.
     */
    public void writeSysLog() {
        // Writes a fixed failure entry for the outbound add operation: result OPT_FAIL, the
        // outbound maximum-number detail key and a fixed target key. Only the operator name and
        // terminal IP vary, and both come from the session user.
        User currentUser = (User)getSession().getAttribute("currentUser");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.divert.tactics.title.outbound.add");
        sysLog.setModule("lego.dic.module.AticBis");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setResult(OPT_FAIL);
        sysLog.setTarget("com.hs.vsm.secservice.ddos.policy.action.outbound.trafficDivert.title ");
        sysLog.setTargetLocal(true);
        sysLog.setDetail("com.hs.vsm.secservice.ddos.policy.outbound.divert.max.num");
        sysLogService.writeOptLog(sysLog);

    }

    /**
     * 写入操作日志.
     * 
     * @param operation operation
     * @param result result
     * @param target target
     * @param targetLocal targetLocal
     * @param detail detail
     * @param detailPara detailPara
     */
    public void writeSysLog(String operation, int result, String target, boolean targetLocal, String detail,
            String[] detailPara) {
        // Used by the failure branches of delete-all and the BGP and peer saves. Operator and
        // terminal IP come from the session user, so a logged-in session is required, and the
        // entry is stamped with the current time.
        User currentUser = (User)getSession().getAttribute("currentUser");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation(operation);
        sysLog.setModule("lego.dic.module.AticBis");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setResult(result);
        sysLog.setTarget(target);
        sysLog.setTargetLocal(targetLocal);
        sysLog.setDetail(detail);
        sysLog.setDetailPara(detailPara);
        sysLogService.writeOptLog(sysLog);

    }

    /**
     * Replaces CR and LF with '_' so a logged value stays on one line; "a\nb" is logged as "a_b".
     * Null becomes the empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 创建查询参数.
     * 
     * @return 查询参数
     */
    public Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();
        // The caller's sort is used only when both field and direction are present; otherwise rows
        // come newest first by createTime.
        if (null != sortField && null != sortType) {
            queryMap.put("sortName", sortField);
            queryMap.put("sortType", sortType);
        } else {

            queryMap.put("sortName", "createTime");
            queryMap.put("sortType", "desc");
        }
        // A bound queryBean (the search form) takes precedence: each of its filters is copied, and
        // the dashboard and zoneId parameters are ignored. A null zone id is stored as the string
        // "null" by String.valueOf.
        if (null != queryBean) {
            queryMap.put("deviceId", (null == queryBean.getDeviceId()) ? null : queryBean.getDeviceId().toString());
            queryMap.put("zoneId", String.valueOf(queryBean.getZoneId()));
            // The zone is looked up only to copy its description back into queryBean so the page
            // can show it again.
            ZoneInfoForm zoneInfo = zoneService.getById(queryBean.getZoneId());
            if (null != zoneInfo) {
                queryBean.setZoneDesc(zoneInfo.getZoneDesc());
            }
            // The source IP filter is added only when AticUtil.isNull says it is non-empty, so a
            // blank field does not narrow the query.
            String sIp = (null == queryBean.getSourceIp()) ? null : queryBean.getSourceIp();
            if (!AticUtil.isNull(sIp)) {
                queryMap.put("sourceIp", sIp);
            }
            queryMap.put("startTime", String.valueOf(AticUtil.convertTimeString(queryBean.getStartTime())));
            queryMap.put("endTime", String.valueOf(AticUtil.convertTimeString(queryBean.getEndTime())));
            queryMap.put("divertMode", queryBean.getDivertMode());
            queryMap.put("divertStatus", queryBean.getDivertStatus());
            queryMap.put("detail", queryBean.getDetail());
        } else {

            // With no search form, the dashboard parameters are applied first and an explicit
            // zoneId after them, so zoneId wins the zoneId key. For example, dashBoardZoneId 5
            // with zoneId 7 queries zone 7 and loads zone 7's description into queryBean.
            processDashBoardDivert(queryMap);

            if (null != zoneId) {

                if (null == queryBean) {
                    queryBean = new OutboundDivertTacticsQueryBean();

                }
                queryBean.setZoneId(zoneId);
                queryMap.put("zoneId", String.valueOf(queryBean.getZoneId()));
                ZoneInfoForm zoneInfo = zoneService.getById(queryBean.getZoneId());
                if (null != zoneInfo) {
                    queryBean.setZoneDesc(zoneInfo.getZoneDesc());
                }
            }
        }

        // 封装当前用户信息
        User currentUser = (User)getSession().getAttribute("currentUser");
        // The user id and admin flag are passed on to the service query; with no session user,
        // both keys are left out.
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }

    /**
     * Copies each dashboard filter that is set into both queryBean and the query map, creating the
     * bean on first need so the list page can show the filters. Each filter is independent: with
     * only dashBoardDivertIp set, the bean holds just sourceIp and the map gets a sourceIp entry.
     */
    private void processDashBoardDivert(Map<String, String> queryMap) {
        if (null != dashBoardZoneId) {
            if (null == queryBean) {
                queryBean = new OutboundDivertTacticsQueryBean();
            }
            queryBean.setZoneId(dashBoardZoneId);
            queryMap.put("zoneId", String.valueOf(queryBean.getZoneId()));
            ZoneInfoForm zoneInfo = zoneService.getById(queryBean.getZoneId());
            if (null != zoneInfo) {
                queryBean.setZoneDesc(zoneInfo.getZoneDesc());
            }
        }
        if (null != dashBoardDeviceId) {
            if (null == queryBean) {
                queryBean = new OutboundDivertTacticsQueryBean();
            }
            queryBean.setDeviceId(dashBoardDeviceId);
            queryMap.put("deviceId", String.valueOf(dashBoardDeviceId));
        }
        if (null != dashBoardDivertIp) {
            if (null == queryBean) {
                queryBean = new OutboundDivertTacticsQueryBean();
            }
            queryBean.setSourceIp(dashBoardDivertIp);
            queryMap.put("sourceIp", dashBoardDivertIp);
        }
    }

    /**
     * delete the selected outboundDivertTactics.
     */
    public void deleteOutboundDivertTactics() {
        // Every id is checked before the batch is built. ids must be non-null (validateIds tests
        // this), and names needs at least as many entries as ids for batchOperate.
        validateIdsAndNames();
        List<BatchOperation> batchOpList = batchOperate();
        User currentUser = (User)getSession().getAttribute("currentUser");
        // The service receives the false flag and the user's name and address. Its result is kept
        // in the inherited batchOperationResult; the counts are logged and then sent back by
        // bathResult.
        batchOperationResult =
                outboundDivertTacticsService.deleteDivertTactics(batchOpList, false, currentUser.getUserName(),
                        currentUser.getIpAdr());
        logger.info("delete outbound divert tactics result. total = " + batchOperationResult.getTotalCount()
                + ", success = " + batchOperationResult.getSucceedCount() + ", fail = "
                + batchOperationResult.getFailCount());
        // The operate log records success for the batch call as a whole, whatever the per-item
        // fail count.
        getOperateLog().normal("atic.bis.divert.tactics.operate.type.outbound.delete", "lego.dic.module.AticBis", null,
                false, "atic.bis.divert.tactics.log.result.success", null);
        bathResult(batchOperationResult);
    }

    /**
     * 定义属性，以便方便操作.
     * 
     * @return the list of BatchOperation
     */
    private List<BatchOperation> batchOperate() {
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (int i = 0; i < ids.length; i++) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(ids[i]);
            bo.setTargetName(filterTargetName(names[i]));
            batchOpList.add(bo);
            logger.info("batch operate targetName = " + getcleanedMessage(bo.getTargetName()));
        }
        return batchOpList;
    }

    /**
     * delete all the selected outboundDivertTactics.
     */
    public void deleteAllOutboundDivertTactics() {
        // Removes every policy with one service call. Success goes to the operate log; failure
        // goes through writeSysLog with OPT_FAIL. The client gets "success" or "failure".
        User currentUser = (User)getSession().getAttribute("currentUser");
        boolean result =
                outboundDivertTacticsService.deleteAllDivertTactics(currentUser.getUserName(), currentUser.getIpAdr());
        logger.info("delete all outbound divert tactics result.");
        if (result) {
            // 写入操作日志
            getOperateLog().normal("atic.bis.divert.tactics.operate.type.outbound.delete.all", "lego.dic.module.AticBis",
                    "atic.bis.divert.tactics.operate.type.outbound", true, "atic.bis.divert.tactics.log.result.success",
                    null);
            responseResult("success");
        } else {
            writeSysLog("atic.bis.divert.tactics.operate.type.outbound.delete.all", OPT_FAIL,
                    "atic.bis.divert.tactics.operate.type.outbound", true, "atic.bis.divert.tactics.log.result.fail",
                    null);
            responseResult("failure");
        }

    }

    /**
     * 过滤targetName.
     * 
     * @param targetName the target name
     * @return the filter Target Name
     */
    private String filterTargetName(String targetName) {
        // Null-safe name for BatchOperation targets; any non-null name is returned unchanged.
        if (null == targetName) {
            return "";
        }

        return targetName;
    }

    public String getAllQueryDisplay() {
        return allQueryDisplay;
    }

    /**
     * 返回前台选定的掩码.
     */
    public void getBitByMask() {
        // Sends the bound mask back as plain text; mask must have been bound.
        responseResult(mask.toString());
    }

    /**
     * 
     * getter.
     * 
     * @return creatStart
     */
    public String getCreatStart() {
        return creatStart;
    }

    public String getDefDeviceId() {
        return defDeviceId;
    }

    public String getDefDeviceName() {
        return defDeviceName;
    }

    /**
     * get Firewall.
     * 
     * @return the firewall
     */
    public AticDevice getFirewall() {
        return firewall;
    }

    /**
     * get FirewallList.
     * 
     * @return the firewallList
     */
    public List<AticDevice> getFirewallList() {
        return firewallList;
    }

    public Integer getGridId() {
        return gridId;
    }

    public Integer getInitRadioId() {
        return initRadioId;
    }

    public String getIp() {
        return ip;
    }

    /**
     * 依据防区Id获取Ip.
     */
    public void getIpByZoneId() {
        // An unknown zone logs a warning and raises LegoCheckedException(570609). Otherwise each
        // zone IP and mask becomes one entry of {data : [{ip : "...", mask : "..."}...]}.
        zoneInfoForm = zoneService.getById(zoneId);
        if (null == zoneInfoForm) {
            logger.warn("view zone. zone : " + zoneId + "has not been existed.");
            throw new LegoCheckedException(570609L);
        }
        List<ZoneIpForm> zifList = zoneInfoForm.getZoneIpFormList();
        StringBuffer json = new StringBuffer("{data : [");
        // A zone without an IP list still gets an answer, with an empty data array; only an error
        // is logged.
        if (null != zifList) {
            for (ZoneIpForm zoneIpForm : zifList) {
                json.append('{')
                .append("ip : \"").append(zoneIpForm.getZoneIp()).append('"').append(',')
                .append("mask : \"").append(zoneIpForm.getMask()).append('"')
                .append("},");
            }
        } else {
            logger.error("convertToJson: parameter zoneInfoFormList is null");
        }
        json.append("]}");
        logger.info("zone ip json : " + json);
        responseResult(json.toString());
    }

    /**
     * 判断选取的Ip地址是否还在所选区域中.
     */
    public void isIpExistedInPolicy() {
        zoneInfoForm = zoneService.getById(zoneId);
        List<ZoneIpForm> zoneInfoFormList = zoneInfoForm.getZoneIpFormList();
        for (int i = 0; i < zoneInfoFormList.size(); i++) {
            if ((IPUtil.isIpv4(sourceIp) && IPUtil.isIpv4(zoneInfoFormList.get(i).getStartIp()) || (IPUtil.isIpv6(sourceIp) && IPUtil
                    .isIpv6(zoneInfoFormList.get(i).getStartIp())))
                    && (IPUtil.compareTo(zoneInfoFormList.get(i).getStartIp(), sourceIp) <= 0)
                    && IPUtil.compareTo(zoneInfoFormList.get(i).getEndIp(), sourceIp) >= 0) {
                responseResult("success");
                return;
            }
        }
        responseResult(this.getText("atic.bis.divert.source.ip.range.error"));
    }

    public Integer getMask() {
        return mask;
    }

    public Integer getMaskBit() {
        return maskBit;
    }

    public List<LangPair> getModeCombData() {
        return modeCombData;
    }

    public String getNeId() {
        return neId;
    }

    /**
     * 得到每页的行数.
     * 
     * @return the page size
     */
    public int getPageSize() {
        // When the request carries a pageSize parameter, the size is read from the session
        // attribute, which must then exist because it is unboxed. Otherwise the inherited field is
        // used. setPageSize and the list actions write that session attribute.
        return (null == fetchRequest().getParameter("pageSize")) ? this.pageSize : ((Integer)getSession().getAttribute(
                "pageSize")).intValue();
    }

    /**
     * get QueryZoneFormList.
     * 
     * @return the queryZoneFormList
     */
    public List<ZoneInfoForm> getQueryZoneFormList() {
        return queryZoneFormList;
    }

    public List<RadioBean> getRadioGroupList() {
        return radioGroupList;
    }

    /**
     * get SelDev.
     * 
     * @return the selDev
     */
    public String getSelDev() {
        return selDev;
    }

    public String getShowDivertType() {
        return showDivertType;
    }

    public String getShowTaskType() {
        return showTaskType;
    }

    /**
     * get sortField.
     * 
     * @return the sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * get sortType.
     * 
     * @return the sortType
     */
    public String getSortType() {
        return sortType;
    }

    public String getSource() {
        return source;
    }

    public List<LangPair> getStatusCombData() {
        return statusCombData;
    }

    public List<LangPair> getStrListDeviceSearchComb() {
        return strListDeviceSearchComb;
    }

    public String getSubmitToken() {
        return submitToken.toString();
    }

    /**
     * 依据设备来查询防区.
     * 
     * @return 执行结果
     */
    public String getZoneByDevId() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (sortField == null && sortType == null) {
            queryMap.put("sortName", "zoneName");
            queryMap.put("sortType", "ASC");
        } else {
            queryMap.put("sortName", sortField);
            queryMap.put("sortType", sortType);
        }
        User currentUser = (User)getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        // Only the first comma-separated token is used, so "12,15" becomes "12". An absent selDev
        // becomes "0", which runs the query without a deviceId filter.
        selDev = (null == selDev) ? "0" : selDev.split(",")[0];
        source = (null == source) ? null : source.split(",")[0];

        if (null != zoneInfoForm && null != zoneInfoForm.getZoneName()) {

            queryMap.put("zoneName", zoneInfoForm.getZoneName());
        }
        queryZoneFormList = new ArrayList<ZoneInfoForm>();
        if ("0".equals(selDev)) {
            Paging page = zoneService.getPageDeployZoneInfo(queryMap, getStart(), getPageSize());
            queryZoneFormList = page.getData();
            setTotal(page.getCount());
            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            getSession().setAttribute("zoneInfoForm", zoneInfoForm);
            getSession().setAttribute("sortField", sortField);
            getSession().setAttribute("sortType", sortType);
        } else {
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.valueOf(selDev));
            // A specific device goes through BisUtil.checkUserSecurity before its zones are read,
            // and its id passes through AticUtil.stringFilter before entering the map.
            // Long.valueOf needs a numeric token, which validateSelDev checks.
            BisUtil.checkUserSecurity(deviceList);
            String filteredDevice = AticUtil.stringFilter(selDev);
            queryMap.put("deviceId", filteredDevice);
            Paging page = zoneService.getPageDeployZoneInfo(queryMap, getStart(), getPageSize());
            queryZoneFormList = page.getData();
            setTotal(page.getCount());
            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            getSession().setAttribute("zoneInfoForm", zoneInfoForm);
            getSession().setAttribute("sortField", sortField);
            getSession().setAttribute("sortType", sortType);
        }
        return "list";
    }

    /**
     * validate SelDev.
     * 
     * @return the validate SelDev
     */
    public boolean validateSelDev() {

        // An empty selDev passes. Otherwise its first comma token must parse as a non-negative
        // long: "12,34" passes on "12", while "-1" and "abc" fail.
        if (AticUtil.isNullForVpn(selDev)) {
            return true;
        }
        String testSelDev = selDev.split(",")[0];
        try {
            if (Long.parseLong(testSelDev) < 0) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * getZoneFormList.
     * 
     * @return 防区
     */
    public List<ZoneInfoForm> getZoneFormList() {
        return zoneFormList;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }

    public String getZoneName() {
        return zoneName;
    }

    /**
     * 
     * 初始化查询显示，非查询场景下要求已开启FlowSpec.
     * 
     * @param isQuery isQuery
     */
    private void initDevicesComb(boolean isQuery) {
        // The FlowSpec state is read on every call. Only non-query pages, such as the add page,
        // throw LegoCheckedException(571218) when FlowSpec is off; query pages still render.
        boolean isHaveDivert = validateFlowSpecBGP();
        if (!isQuery && !isHaveDivert) {
            throw new LegoCheckedException(571218L);
        }

        allQueryDisplay = getText("atic.public.query.all");
    }

    /**
     * 
     * 根据查询条件中的区域ID和状态ID，查询出名字，在页面回显.
     */
    private void initQueryBean() {
        // Turns the search form's numeric mode and status strings into display names through the
        // BisDivertUtil maps, and the device id into the device name. Integer.valueOf needs
        // numeric strings here, and a code missing from a map gives a null name.
        if (null != queryBean) {
            if (!AticUtil.isNull(queryBean.getDivertMode())) {
                Map<Integer, String> divertModeMap = BisDivertUtil.getDivertModeMap();
                queryBean.setDivertModeName(divertModeMap.get(Integer.valueOf(queryBean.getDivertMode())));
            }
            if (!AticUtil.isNull(queryBean.getDivertStatus())) {
                Map<Integer, String> divertStateMap = BisDivertUtil.getDivertStateMap();
                queryBean.setDivertStatusName(divertStateMap.get(Integer.valueOf(queryBean.getDivertStatus())));
            }
            if (null != queryBean.getDeviceId()) {
                AticDevice fireWall = aticDeviceService.getDeviceByMoid(queryBean.getDeviceId());
                if (null != fireWall) {
                    queryBean.setDeviceName(fireWall.getName());
                }
            }

        }
    }

    /**
     * Returns the name of the javabean method that should handle the request.
     * 
     * @return the execution results
     */
    public String listOutboundDivertTactics() {
        // Data is queried first; createQueryMap may create queryBean from the dashboard or zoneId
        // parameters. Then the zone's device and the filtered device are checked. Zone and device
        // ids that are null or 0 are skipped, so an unfiltered list checks an empty list.
        Paging page = outboundDivertTacticsService.queryByPage(createQueryMap(), getStart(), getPageSize());
        outboundDivertTacticsFormList = page.getData();
        setTotal(page.getCount());
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        initDevicesComb(true);
        modeCombData = BisDivertUtil.getDivertModeCombData();
        statusCombData = BisDivertUtil.getDivertStatusCombData();

        List<Long> moIDList = new ArrayList<Long>();
        if (null != queryBean && null != queryBean.getZoneId() && 0 != queryBean.getZoneId()) {
            moIDList.add(ZoneBisUtil.getMoidByZoneid(queryBean.getZoneId()));
        }
        if (null != queryBean && null != queryBean.getDeviceId() && 0 != queryBean.getDeviceId()) {
            moIDList.add(queryBean.getDeviceId());
        }
        BisUtil.checkUserSecurity(moIDList);
        initQueryBean();

        logger.info("query outbound divert tactics list, size = " + outboundDivertTacticsFormList.size());
        allQueryDisplay = getText("atic.public.query.all");
        // Policy mode returns its own view name. showAddOutboundDivertTactics, showDivertPanel and
        // showSplitIp use the same switch.
        if (null != showDivertType && "policy".equals(showDivertType)) {
            return "listforpolicy";
        }
        return "list";

    }

    /**
     * 
     * 查询所有区域.
     * 
     * @return 执行结果
     */
    public String queryAllZone() {
        // Lists zones through getConnectZoneInfo, always with a deviceId entry. selDev must parse
        // as an int, because Integer.parseInt is applied to it.
        Map<String, String> queryMap = new HashMap<String, String>();
        if (sortField == null && sortType == null) {
            queryMap.put("sortName", "zoneName");
            queryMap.put("sortType", "ASC");
        } else {
            queryMap.put("sortName", sortField);
            queryMap.put("sortType", sortType);
        }
        if (null != zoneInfoForm && null != zoneInfoForm.getZoneName()) {

            queryMap.put("zoneName", zoneInfoForm.getZoneName());
        }
        User currentUser = (User)getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        selDev = (null == selDev) ? "0" : selDev.split(",")[0];
        queryZoneFormList = new ArrayList<ZoneInfoForm>();

        // Only a positive device id is checked through BisUtil.checkUserSecurity; the default "0"
        // skips the check and is still sent, after filtering, as the deviceId value.
        if (Integer.parseInt(selDev) > 0) {
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.valueOf(selDev));
            BisUtil.checkUserSecurity(deviceList);
        }
        String filteredDevice = AticUtil.stringFilter(selDev);
        queryMap.put("deviceId", filteredDevice);
        Paging page = zoneService.getConnectZoneInfo(queryMap, getStart(), getPageSize());
        queryZoneFormList = page.getData();
        setTotal(page.getCount());
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        getSession().setAttribute("zoneInfoForm", zoneInfoForm);
        getSession().setAttribute("sortField", sortField);
        getSession().setAttribute("sortType", sortType);
        return "list";
    }

    /**
     * Same query as queryAllZone, except that an absent selDev returns "list" at once, before
     * queryZoneFormList is reset and without querying.
     */
    public String queryConnectZoneByDevId() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (sortField == null && sortType == null) {
            queryMap.put("sortName", "zoneName");
            queryMap.put("sortType", "ASC");
        } else {
            queryMap.put("sortName", sortField);
            queryMap.put("sortType", sortType);
        }
        if (null != zoneInfoForm && null != zoneInfoForm.getZoneName()) {

            queryMap.put("zoneName", zoneInfoForm.getZoneName());
        }
        User currentUser = (User)getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        if (AticUtil.isNull(selDev)) {
            return "list";
        }

        List<Long> deviceList = new ArrayList<Long>();
        selDev = selDev.split(",")[0];
        queryZoneFormList = new ArrayList<ZoneInfoForm>();

        // Catches a selDev whose first comma token is empty, such as ",5"; queryZoneFormList has
        // already been reset to an empty list at this point.
        if (null == selDev || selDev.isEmpty()) {
            return "list";
        }

        if (Integer.parseInt(selDev) > 0) {

            deviceList.add(Long.valueOf(selDev));
            BisUtil.checkUserSecurity(deviceList);
        }
        String filteredDevice = AticUtil.stringFilter(selDev);
        queryMap.put("deviceId", filteredDevice);
        Paging page = zoneService.getConnectZoneInfo(queryMap, getStart(), getPageSize());
        queryZoneFormList = page.getData();
        setTotal(page.getCount());
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        getSession().setAttribute("zoneInfoForm", zoneInfoForm);
        getSession().setAttribute("sortField", sortField);
        getSession().setAttribute("sortType", sortType);

        return "list";
    }

    /**
     * 
     * setter.
     * 
     * @param allQueryDisplay allQueryDisplay
     */
    public void setAllQueryDisplay(String allQueryDisplay) {
        this.allQueryDisplay = allQueryDisplay;
    }

    /**
     * 
     * setter.
     * 
     * @param creatStart creatStart
     */
    public void setCreatStart(String creatStart) {
        this.creatStart = creatStart;
    }

    /**
     * 
     * setter.
     * 
     * @param defDeviceId defDeviceId
     */
    public void setDefDeviceId(String defDeviceId) {
        this.defDeviceId = defDeviceId;
    }

    /**
     * 
     * setter.
     * 
     * @param defDeviceName defDeviceName
     */
    public void setDefDeviceName(String defDeviceName) {
        this.defDeviceName = defDeviceName;
    }

    /**
     * 
     * getter.
     * 
     * @return 外联牵引策略List
     */
    public List<OutboundDivertTacticsForm> getOutboundDivertTacticsFormList() {

        return outboundDivertTacticsFormList;
    }

    /**
     * 
     * setter.
     * 
     * @param outboundDivertTacticsFormList outboundDivertTacticsFormList
     */
    public void setOutboundDivertTacticsFormList(List<OutboundDivertTacticsForm> outboundDivertTacticsFormList) {
        this.outboundDivertTacticsFormList = outboundDivertTacticsFormList;
    }

    /**
     * set Firewall.
     * 
     * @param firewall the firewall to set
     */
    public void setFirewall(AticDevice firewall) {
        this.firewall = firewall;
    }

    /**
     * set FirewallList.
     * 
     * @param firewallList the firewallList to set
     */
    public void setFirewallList(List<AticDevice> firewallList) {
        this.firewallList = firewallList;
    }

    /**
     * 
     * setter.
     * 
     * @param gridId gridId
     */
    public void setGridId(Integer gridId) {
        this.gridId = gridId;
    }

    /**
     * set ids.
     * 
     * @param ids the ids to set
     */
    public void setIds(Long[] ids) {
        // Stores a copy of the array, so later changes to the caller's array do not reach ids;
        // null stays null.
        if (null != ids) {
            this.ids = (Long[])ids.clone();
        } else {
            this.ids = null;
        }
    }

    /**
     * 
     * setter.
     * 
     * @param initRadioId initRadioId
     */
    public void setInitRadioId(Integer initRadioId) {
        this.initRadioId = initRadioId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * 
     * setter.
     * 
     * @param mask mask
     */
    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public void setMaskBit(Integer maskBit) {
        this.maskBit = maskBit;
    }

    /**
     * 
     * setter.
     * 
     * @param modeCombData modeCombData
     */
    public void setModeCombData(List<LangPair> modeCombData) {
        this.modeCombData = modeCombData;
    }

    /**
     * set names.
     * 
     * @param names the names to set
     */
    public void setNames(String[] names) {
        // Copied the same way as in setIds.
        if (null != names) {
            this.names = (String[])names.clone();
        } else {
            this.names = null;
        }
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    /**
     * Leaves the field unchanged and stores the value in the session, where getPageSize reads it
     * when the request carries pageSize.
     */
    public void setPageSize(int pageSize) {
        getSession().setAttribute("pageSize", pageSize);

    }

    public OutboundDivertTacticsQueryBean getQueryBean() {
        return queryBean;
    }

    public void setQueryBean(OutboundDivertTacticsQueryBean queryBean) {
        this.queryBean = queryBean;
    }

    /**
     * set QueryZoneFormList.
     * 
     * @param queryZoneFormList the queryZoneFormList to set
     */
    public void setQueryZoneFormList(List<ZoneInfoForm> queryZoneFormList) {
        this.queryZoneFormList = queryZoneFormList;
    }

    public void setRadioGroupList(List<RadioBean> radioGroupList) {
        this.radioGroupList = radioGroupList;
    }

    /**
     * 
     * setter.
     * 
     * @param selDev selDev
     */
    public void setSelDev(String selDev) {
        this.selDev = selDev;
    }

    /**
     * 
     * setter.
     * 
     * @param showDivertType showDivertType
     */
    public void setShowDivertType(String showDivertType) {
        this.showDivertType = showDivertType;
    }

    public void setShowTaskType(String showTaskType) {
        this.showTaskType = showTaskType;
    }

    /**
     * set sortField.
     * 
     * @param sortField the sortField to set
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * set sortType.
     * 
     * @param sortType the sortType to set
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatusCombData(List<LangPair> statusCombData) {
        this.statusCombData = statusCombData;
    }

    public void setStrListDeviceSearchComb(List<LangPair> strListDeviceSearchComb) {
        this.strListDeviceSearchComb = strListDeviceSearchComb;
    }

    /**
     * 
     * setter.
     * 
     * @param submitToken submitToken
     */
    public void setSubmitToken(String submitToken) {
        this.submitToken = new StringBuffer(submitToken);
    }

    /**
     * setZoneFormList.
     * 
     * @param zoneFormList 防区
     */
    public void setZoneFormList(List<ZoneInfoForm> zoneFormList) {
        this.zoneFormList = zoneFormList;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * 
     * setter.
     * 
     * @param zoneInfoForm zoneInfoForm
     */
    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
        this.zoneInfoForm = zoneInfoForm;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * 
     * 显示添加外联牵引策略页面.
     * 
     * @return 执行结果
     */
    public String showAddOutboundDivertTactics() {

        logger.info("prepare to add outbound divert tactics");
        // Throws when FlowSpec is not enabled, so the add page cannot be built in that state. The
        // combos and their first labels (all protocols, block) are prepared after that check.
        initDevicesComb(false);
        initOutboundActionList(true);

        setCombProtocolLabel(getText("atic.analysis.common.protocol.all"));
        setOutboundActionLabel(getText("atic.bis.divert.outbound.action.block"));
        initProtoclList();

        if (null != showDivertType && "policy".equals(showDivertType)) {
            return "addforpolicy";
        }

        return "add";

    }

    /**
     * Combo values are the IP protocol numbers for their labels: 0 for all, 6 for TCP, 17 for UDP,
     * 1 for ICMP. 0 is also the default in addOutboundDivertTactics.
     */
    private void initProtoclList() {
        outBoundProtocalList = new ArrayList<LangPair>();
        outBoundProtocalList.add(new LangPair("0", getText("atic.analysis.common.protocol.all")));
        outBoundProtocalList.add(new LangPair("6", getText("atic.analysis.common.protocol.tcp")));
        outBoundProtocalList.add(new LangPair("17", getText("atic.analysis.common.protocol.udp")));
        outBoundProtocalList.add(new LangPair("1", getText("atic.analysis.common.protocol.icmp")));
    }

    public List<LangPair> getOutBoundProtocalList() {
        return outBoundProtocalList;
    }

    public void setOutBoundProtocalList(List<LangPair> outBoundProtocalList) {
        this.outBoundProtocalList = outBoundProtocalList;
    }

    public String showDivertPanel() {
        // the panel shows the outbound tabs only where the licence allows outbound diversion and FlowSpec is set
        ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
        fetchRequest().setAttribute("supportOutbound", String.valueOf(licenseOutboundService.isSupportOutbound()));
        fetchRequest().setAttribute("supportOutboundDivert",
                String.valueOf(licenseOutboundService.isSupportOutboundDivert()));
        fetchRequest().setAttribute("supportFlowSpec", String.valueOf(validateFlowSpecBGP()));

        if (null != showDivertType && "policy".equals(showDivertType)) {
            return "listforpolicy";
        }
        return "list";

    }

    public String showSplitIp() {

        // Only logs and picks the view; splitIpByMask does the actual split.
        logger.info("prepare to show split ip");

        if (null != showDivertType && "policy".equals(showDivertType)) {

            return "addforpolicy";
        }
        return "add";

    }

    /**
     * 
     * 根据掩码拆分Ip.
     */
    public void splitIpByMask() {
        List<String> splitIpList = new ArrayList<String>();
        Integer splitMask = null;
        if (null != ip && null != mask && null != maskBit) {
            if (ip.contains("/")) {
                ip = ip.split("/")[0];
            }
            logger.info("prepare to split ip .ipAddress = " + ip + " ,mask = " + mask + " , maskBit = " + maskBit);
            Integer maskLength = mask;
            // The new prefix must be 1 to 8 bits longer than mask. For example, mask 24 accepts
            // maskBit 25 to 32 and answers "failure" for 24 or 33.
            if (maskBit > maskLength + 8 || maskBit <= maskLength) {
                responseResult("failure");
                return;
            } else {

                splitMask = maskBit;
                splitIpList = IPUtil.spiltNetworkSegmentByMask(ip + "/" + mask, maskBit);
            }

        } else {
            // If ip, mask or maskBit is missing, the list stays empty, and the answer is still
            // sent, as {data : []}.
            logger.error("ip or mask or maskDigit is null");
        }

        // 转成Json字符串返回
        logger.info("get Subnet mask = " + splitMask + " by Mask Length = " + maskBit);
        StringBuffer json = new StringBuffer("{data : [");
        if (null != splitIpList) {
            for (String splitIpTemp : splitIpList) {
                String splitIp = splitIpTemp;
                if (splitIp.contains("/")) {
                    splitIp = splitIp.split("/")[0];
                }
                json.append('{').append("ip : \"").append(splitIp).append('"').append(',').append("mask : \"")
                .append(splitMask).append('"').append("},");
            }
        } else {
            logger.error("convertToJson: parameter splitIpList is null");
        }
        json.append("]}");
        logger.info("split ip json : " + json);
        responseResult(json.toString());
    }

    /**
     * start the selected outboundDivertTactics.
     */
    public void startOutboundDivertTactics() {

        // Each id is checked first. FlowSpec must then be enabled, or "invalid" is answered before
        // any policy is touched.
        validateIdsAndNames();
        if (!validateFlowSpecBGP()) {
            responseResult("invalid");
            return;
        }

        List<BatchOperation> batchOpList = batchOperate();
        User currentUser = (User)getSession().getAttribute("currentUser");
        batchOperationResult =
                outboundDivertTacticsService.startDivertTactics(batchOpList, currentUser.getUserName(),
                        currentUser.getIpAdr());
        logger.info("start outbound divert tactics result. total = " + batchOperationResult.getTotalCount()
                + ", success = " + batchOperationResult.getSucceedCount() + ", fail = "
                + batchOperationResult.getFailCount());
        getOperateLog().normal("atic.bis.divert.tactics.operate.type.outbound.start", "lego.dic.module.AticBis", null,
                false, "atic.bis.divert.tactics.log.result.success", null);
        bathResult(batchOperationResult);
    }

    /**
     * 
     * 校验当前用户是否越权操作策略.
     * 
     * @param id id
     */
    private void checkUltraVires(Long id) {

        // Loads the stored policy and checks its zone, mapped to a managed-object id by
        // ZoneBisUtil, and its device separately through BisUtil.checkUserSecurity. A null zone or
        // device id skips that check. The policy must exist.
        OutboundDivertTacticsForm divertTactics = outboundDivertTacticsService.getDivertPolicy(id);

        Long deviceId = divertTactics.getDeviceId();
        Long zoneID = divertTactics.getZoneId();
        if (null != zoneID) {
            Long moId = ZoneBisUtil.getMoidByZoneid(zoneID);
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
        }
        if (null != deviceId) {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(deviceId);
            BisUtil.checkUserSecurity(moIdList);
        }

    }

    private void checkSecurity(@SuppressWarnings("unused") Long nfaID) {
        // divert task not check security here.
    }

    /**
     * stop the selected outboundDivertTactics.
     */
    public void stopOutboundDivertTactics() {
        // Unlike start, stop does not require FlowSpec to be enabled; otherwise it follows the
        // same steps as delete.
        validateIdsAndNames();
        List<BatchOperation> batchOpList = batchOperate();
        User currentUser = (User)getSession().getAttribute("currentUser");
        batchOperationResult =
                outboundDivertTacticsService.stopDivertTactics(batchOpList, currentUser.getUserName(),
                        currentUser.getIpAdr());
        logger.info("stop divert tactics result. total = " + batchOperationResult.getTotalCount()
                + ", success = " + batchOperationResult.getSucceedCount() + ", fail = "
                + batchOperationResult.getFailCount());
        getOperateLog().normal("atic.bis.divert.tactics.operate.type.outbound.stop", "lego.dic.module.AticBis", null,
                false, "atic.bis.divert.tactics.log.result.success", null);
        bathResult(batchOperationResult);
    }

    // BGP
    public String editFlowSpecBgp() {
        // When nothing is stored, a new empty FlowSpecBGP is used so the edit form always has an
        // object to bind.
        flowSpecBGP = flowSpecBGPService.getFlowSpecBGP();
        if (null == flowSpecBGP) {
            flowSpecBGP = new FlowSpecBGP();
        }
        return "success";
    }

    public void saveFlowSpecBgp() {

        // The settings go through FlowSpec first, and only code 0 from checkJson leads to the
        // local save, so a rejected change leaves the stored record as it was.
        Result result = flowSpecService.setFlowSpecBGP(flowSpecBGP);
        logger.info("saveFlowSpecBgp, result=" + result.toString());
        boolean update = checkJson(result);
        String[] detailPara = new String[3];
        detailPara[0] = flowSpecBGP.getBgpRouterId();
        detailPara[1] = flowSpecBGP.getLocalAddress();
        // Detail order is router id, local address, then local AS as text; the same array serves
        // the success and failure logs.
        detailPara[2] = flowSpecBGP.getLocalAs() + "";

        if (!update) {
            writeSysLog("atic.bis.flowspec.bgp.edit", OPT_FAIL, "vsm.secne.ddos.device.bgp.parameter", true,
                    "atic.bis.flowspec.bgp.edit.failed", detailPara);
            // The failure reply is "failure," followed by localized text, so the client has to
            // split on the first comma.
            responseResult("failure," + this.getText("lego.err.660081"));
            return;
        }

        getOperateLog().normal("atic.bis.flowspec.bgp.edit", "lego.dic.module.AticBis",
                "vsm.secne.ddos.device.bgp.parameter", true, "atic.bis.flowspec.bgp.edit.success", detailPara);

        // An existing record is updated in place with the router id, local address and local AS,
        // and keeps its identity. With none stored, the submitted object is saved as a new record.
        FlowSpecBGP bgp = flowSpecBGPService.getFlowSpecBGP();
        if (null == bgp) {
            flowSpecBGPService.saveOrUpdate(flowSpecBGP);
        } else {
            bgp.setBgpRouterId(flowSpecBGP.getBgpRouterId());
            bgp.setLocalAddress(flowSpecBGP.getLocalAddress());
            bgp.setLocalAs(flowSpecBGP.getLocalAs());
            flowSpecBGPService.saveOrUpdate(bgp);
        }

        responseResult("success");

    }

    public String editBGPPeer() {
        // Uses the inherited pageSize and start fields directly, not getPageSize or getStart.
        Paging page = flowSpecBGPPeerService.queryByPage(pageSize, start);
        bgpPeerList = page.getData();
        this.total = page.getCount();
        return "success";
    }

    public String createBgpPeer() {
        // Only selects the form view for a new peer.
        return "success";
    }

    public void saveBgpPeerInfo() {
        // Checks run in this order: the peer limit ("overNumber"), a duplicate peer IP ("repeat"),
        // then the router type code becomes a vendor name, where "2" gives one name and any other
        // value the other.
        Paging page = flowSpecBGPPeerService.queryByPage(pageSize, start);
        int size = page.getCount();
        if (size >= MAX_BGPPEER) {
            responseResult("overNumber");
            return;
        }

        List<FlowSpecBGPPeer> list = flowSpecBGPPeerService.findByPeerIp(flowSpecBGPPeer.getPeerIp());
        if (list.size() > 0) {
            responseResult("repeat");
            return;
        }

        if (flowSpecBGPPeer.getRouterType().equals("2")) {
            flowSpecBGPPeer.setRouterType("Cisco");
        } else {
            flowSpecBGPPeer.setRouterType("Huawei");
        }

        // The peer is added through FlowSpec before the local save. On a non-zero result nothing
        // is stored and "failure" is answered.
        Result result = flowSpecService.addFlowSpecBGPPeer(flowSpecBGPPeer);
        logger.info("saveBgpPeerInfo, result=" + result.toString());
        boolean update = checkJson(result);
        String[] detailPara = new String[3];
        detailPara[0] = flowSpecBGPPeer.getPeerIp();
        detailPara[1] = flowSpecBGPPeer.getPeerAs() + "";
        detailPara[2] = flowSpecBGPPeer.getRouterType();

        if (!update) {
            writeSysLog("atic.bis.flowspec.bgp.peer.create", OPT_FAIL, "vsm.secne.ddos.device.nfa.peer", true,
                    "atic.bis.flowspec.bgp.peer.create.failed", detailPara);
            responseResult("failure");
            return;
        }

        getOperateLog().normal("atic.bis.flowspec.bgp.peer.create", "lego.dic.module.AticBis",
                "vsm.secne.ddos.device.nfa.peer", true, "atic.bis.flowspec.bgp.peer.create.success", detailPara);

        flowSpecBGPPeerService.saveOrUpdate(flowSpecBGPPeer);
        responseResult("success");
    }

    public void deleteBgpPeerInfo() {
        // Loads the stored peer by bgpPeerId, removes it through FlowSpec and deletes the local
        // row only when that succeeds, so a failed remote removal leaves the peer in the list.
        flowSpecBGPPeer = flowSpecBGPPeerService.findByPeerId(bgpPeerId);

        Result result = flowSpecService.removeFlowSpecBGPPeer(flowSpecBGPPeer);
        logger.info("deleteBgpPeerInfo, result=" + result.toString());
        boolean update = checkJson(result);
        String[] detailPara = new String[3];
        detailPara[0] = flowSpecBGPPeer.getPeerIp();
        detailPara[1] = flowSpecBGPPeer.getPeerAs() + "";
        detailPara[2] = flowSpecBGPPeer.getRouterType();

        if (!update) {
            writeSysLog("atic.bis.flowspec.bgp.peer.delete", OPT_FAIL, "vsm.secne.ddos.device.nfa.peer", true,
                    "atic.bis.flowspec.bgp.peer.delete.failed", detailPara);
            responseResult("failure");
            return;
        }

        getOperateLog().normal("atic.bis.flowspec.bgp.peer.delete", "lego.dic.module.AticBis",
                "vsm.secne.ddos.device.nfa.peer", true, "atic.bis.flowspec.bgp.peer.delete.success", detailPara);

        flowSpecBGPPeerService.deleteById(bgpPeerId);
        responseResult("success");
    }

    /**
     * Code 0 from FlowSpecUtil.parseResult means success; any other code is failure.
     */
    private boolean checkJson(Result result) {
        int code = FlowSpecUtil.parseResult(result);
        if (0 == code) {
            return true;
        }

        return false;
    }

    /**
     * 
     * 校验防区是否包含此IP.
     * 
     * @param zoneIps zones info.
     * @param startIp start IPaddress.
     * @param endIp end IPAddress
     * @return 校验结果
     */
    private boolean validateContain(List<ZoneIpForm> zoneIps, String startIp, String endIp) {
        if (zoneIps == null) {
            return false;
        }
        for (ZoneIpForm ipForm : zoneIps) {
            String[] rangeIps = IPUtil.getSubnetRange(ipForm.getZoneIp(), ipForm.getMask());
            String startIpExist = rangeIps[0];
            String endIpExist = rangeIps[1];
            if (IPUtil4Atic.convert2CompleteIp(startIp).compareTo(IPUtil4Atic.convert2CompleteIp(startIpExist)) >= 0
                    && IPUtil4Atic.convert2CompleteIp(endIp).compareTo(IPUtil4Atic.convert2CompleteIp(endIpExist)) <= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 
     * 校验是否越权.
     */
    private void validateIdsAndNames() {

        // Runs checkUltraVires for each id in order; ids must be non-null.
        for (Long id : ids) {
            this.checkUltraVires(id);
        }

    }

    private boolean validateFlowSpecBGP() {
        // FlowSpec state, read fresh on each call by the add page, start and the panel attributes.
        return FlowSpecUtil.isOpenFlowSpec();
    }

    /**
     * 
     * 校验Ip 是否在区域中.
     */
    public void validateIp() {

        // Sends no reply at all when zoneId, ip or mask is missing. Otherwise the subnet range of
        // ip/mask is computed. The default zone accepts anything; other zones answer "success"
        // only if validateContain finds one entry holding the whole range, and "notzone"
        // otherwise.
        if (null == zoneId || AticUtil.isNull(ip) || mask == null) {
            return;
        }
        Boolean isDefaultZone = zoneService.isDefaultZone(zoneId);

        String[] rangeIps = IPUtil.getSubnetRange(ip, mask);
        String startIp = rangeIps[0];
        String endIp = rangeIps[1];

        if (!isDefaultZone) {
            List<ZoneIpForm> zIpList = zoneService.findIpByZoneId(zoneId);
            if (validateContain(zIpList, startIp, endIp)) {
                responseResult("success");
            } else {
                responseResult("notzone");
            }
        } else {
            responseResult("success");
        } 
    }

    public String viewDivertDetail() {

        // nfaId must be numeric, since Long.valueOf and Long.parseLong throw NumberFormatException
        // otherwise. The detail service is looked up by name through SysQueryFactory on every
        // call.
        checkSecurity(Long.valueOf(nfaId));
        ISysQueryDetail sysQuery =
                (ISysQueryDetail)SysQueryFactory.getInstance().getThirdServiceByName("ISysQueryDetail");
        if (sysQuery != null) {
            divertDetail = sysQuery.queryNfaDetailById(Long.parseLong(nfaId));
        } else {
        	logger.error("service SysQueryDetail is null");
        }

        return "success";
    }

    public String getNfaId() {
        return nfaId;
    }

    public void setNfaId(String nfaId) {
        this.nfaId = nfaId;
    }

    public String getDivertDetail() {
        return divertDetail;
    }

    public void setDivertDetail(String divertDetail) {
        this.divertDetail = divertDetail;
    }

    public Long getDashBoardZoneId() {
        return dashBoardZoneId;
    }

    public void setDashBoardZoneId(Long dashBoardZoneId) {
        this.dashBoardZoneId = dashBoardZoneId;
    }

    public Long getDashBoardDeviceId() {
        return dashBoardDeviceId;
    }

    public void setDashBoardDeviceId(Long dashBoardDeviceId) {
        this.dashBoardDeviceId = dashBoardDeviceId;
    }

    public String getDashBoardDivertIp() {
        return dashBoardDivertIp;
    }

    public void setDashBoardDivertIp(String dashBoardDivertIp) {
        this.dashBoardDivertIp = dashBoardDivertIp;
    }

    /**
     * validate outboundIds.
     * 
     * @return validate result
     */
    public boolean validateIds() {
        // A null array fails, and so does any negative id; zero and an empty array pass.
        if (null == ids) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes when there is no bean or no zone id; only a negative zone id fails.
     */
    public boolean validateQueryBeanZoneId() {
        if (null != queryBean) {
            if (null == queryBean.getZoneId()) {
                return true;
            }
            if (queryBean.getZoneId() < 0) {
                return false;
            }
        }
        return true;
    }

    public boolean validateQueryBeanDeviceId() {
        if (null == queryBean) {
            return true;
        }
        if (null == queryBean.getDeviceId()) {
            return true;
        }
        if (queryBean.getDeviceId() < 0) {
            return false;
        }
        return true;
    }

    /**
     * Only the part before the first "/" is tested as IPv4 or IPv6, and the mask part is not
     * examined here. An empty value passes.
     */
    public boolean validateQueryBeanDivertIp() {
        if (null == queryBean) {
            return true;
        }
        if (!AticUtil.isNullForVpn(queryBean.getSourceIp())
                && !IPUtil.isIpv4(queryBean.getSourceIp().split("/")[0])
                && !IPUtil.isIpv6(queryBean.getSourceIp().split("/")[0])) {
            return false;
        }
        return true;
    }

    public boolean validateQueryBeanOutDivertIp() {
        if (null == queryBean || AticUtil.isNullForVpn(queryBean.getSourceIp())) {
            return true;
        }
        String ipStr = queryBean.getSourceIp();
        if (!ipStr.contains("/")) {
            return false;
        }
        String ipAddress = ipStr.split("/")[0];
        String maskInput = ipStr.split("/")[1];
        int maskInteger = 0;
        if (!AticUtil.isNum(maskInput)) {
            logger.error("ip format wrong:" + maskInput);
            return false;
        }
        maskInteger = Integer.parseInt(maskInput);
        if (IPUtil.isIpv4(ipAddress)) {
            if (maskInteger > 32 || maskInteger < 1) {
                logger.error("ip format wrong, srcIpStr: " + ipStr + ":" + maskInteger);
                return false;
            }
        } else if (IPUtil.isIpv6(ipAddress)) {
            if (maskInteger > 128 || maskInteger < 1) {
                logger.error("ip format wrong, srcIpStr: " + ipStr + ":" + maskInteger);
                return false;
            }
        } else {
           
            logger.error("ip format wrong, srcIpStr: " + ipStr + ":" + maskInteger);
            return false; 
        }
        return true;
    }

    /**
     * An empty value passes; otherwise the text must match the pattern yyyy-MM-dd HH:mm:ss as
     * checked by AticUtil.checkDateFormat. validateQueryBeanEndTime applies the same rule to the
     * end time.
     */
    public boolean validateQueryBeanStartTime() {
        if (null == queryBean) {
            return true;
        }
        if (!AticUtil.isNullForVpn(queryBean.getStartTime())
                && !AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", queryBean.getStartTime())) {
            return false;
        }
        return true;
    }

    public boolean validateQueryBeanEndTime() {
        if (null == queryBean) {
            return true;
        }
        if (!AticUtil.isNullForVpn(queryBean.getEndTime())
                && !AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", queryBean.getEndTime())) {
            return false;
        }
        return true;
    }

    /**
     * An empty name passes. Otherwise: at most 32 characters, not the word null in any case, and a
     * first character that is a letter, digit, underscore or CJK ideograph. The rest may be word
     * characters, hyphens, dots or CJK. For example, "fw-01.core" passes and "-fw" fails on its
     * first character.
     */
    public boolean validateQueryBeanDeviceName() {
        if (null == queryBean) {
            return true;
        }
        if (AticUtil.isNullForVpn(queryBean.getDeviceName())) {
            return true;
        }
        if (queryBean.getDeviceName().length() > 32) {
            return false;
        }
        if (queryBean.getDeviceName().trim().equalsIgnoreCase("null")) {
            return false;
        }
        String nameRegex = "^(?!null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if (!queryBean.getDeviceName().matches(nameRegex)) {
            return false;
        }
        return true;
    }

    /**
     * Blank passes. Otherwise: up to 64 characters of word characters, CJK and a fixed set of
     * symbols, and the trimmed text may not be null in any case.
     */
    public boolean validateQueryBeanZoneDesc() {
        if (null == queryBean) {
            return true;
        }
        if (null == queryBean.getZoneDesc() || "".equals(queryBean.getZoneDesc().trim())) {
            return true;
        }
        if (queryBean.getZoneDesc().length() > 64) {
            return false;
        }
        if (queryBean.getZoneDesc().trim().equalsIgnoreCase("null")) {
            return false;
        }
        String nameRegex = "^(?!null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|.|+|\\}|\\{]*$";
        if (!queryBean.getZoneDesc().matches(nameRegex)) {
            return false;
        }
        return true;
    }

    public boolean validateQueryBeanDetail() {
        if (null == queryBean) {
            return true;
        }
        if (null == queryBean.getDetail() || "".equals(queryBean.getDetail().trim())) {
            return true;
        }
        if (queryBean.getDetail().length() > 64) {
            return false;
        }
        if (queryBean.getDetail().trim().equalsIgnoreCase("null")) {
            return false;
        }
        // The lookaheads reject "null" as a whole space-separated word anywhere: alone, at the
        // start before a space, at the end after a space, or between spaces. So "a null b" fails
        // while "nullable" passes. Allowed characters are word characters, spaces, CJK, common
        // full-width punctuation and ! : ; ? . , -.
        String nameRegex =
                "^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4e00-\\u9fa5|\\u3002|\\uff0c|\\uff1a|\\uff1b|\\uff01|\\uff1f|\\u3001|\\u300a|\\u300b|\\u201c|\\u201d|\\u2018|\\u2019|\\uffe5|\\uff08|\\uff09|\\u3010|\\u3011|\\u2026|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
        if (!queryBean.getDetail().matches(nameRegex)) {
            return false;
        }
        return true;
    }

    public boolean validateNames() {
        if (null != names) {
            for (int i = 0; i < names.length; i++) {
                String nameRegex = "^[\\da-fA-F\\./:]*$";
                if (null != names[i] && !names[i].matches(nameRegex)) {
                    return false;
                }
            }
            return true;
        }else {
            return false;
        }
    }

    /**
     * Unlike validateNames, a null array passes here. Names may contain word characters,
     * whitespace, CJK and a list of punctuation.
     */
    public boolean validateOnLineNames() {
        if (null != names) {
            for (int i = 0; i < names.length; i++) {
                String nameRegex =
                        "^[\\w|\\s|\u4e00-\u9fa5|=|\\-|_|!|@|#|$|*|&|:|,|%|;|.|+|}|{|(|)]*$";
                if (null != names[i] && !names[i].matches(nameRegex)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean validateHomePageDivertTactics(String idStr) {

        // Reads the request parameter whose name is passed in. An absent or empty value passes;
        // otherwise it must parse as a non-negative long.
        String dashBoardId = fetchRequest().getParameter(idStr);
        if (!AticUtil.isNullForVpn(dashBoardId)) {
            try {
                if (Long.parseLong(dashBoardId) < 0) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
            return true;
        }
        return true;
    }

    public boolean validateDashBoardDivertIp() {
        // IPv4 is tested by AticUtil and IPv6 by IPUtil; an empty value passes.
        if (!AticUtil.isNullForVpn(dashBoardDivertIp)) {
            if (!AticUtil.validateIpv4(dashBoardDivertIp) && !IPUtil.isIpv6(dashBoardDivertIp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 
     * 校验Ip-Mask是否合法.
     * 
     * @return 校验结果
     */
    public boolean checkIpAndMask() {
        // A missing ip or mask fails. Otherwise the pair is valid exactly when
        // IPUtil.getSubnetRange accepts it without throwing IllegalArgumentException or
        // LegoCheckedException.
        if (AticUtil.isNull(ip) || null == mask) {
            return false;
        }
        try {
            IPUtil.getSubnetRange(ip, mask);
        } catch (IllegalArgumentException e) {
            return false;
        } catch (LegoCheckedException e) {
            return false;
        }
        return true;
    }

    /**
     * Blank input fails here, whereas validateIpAddress accepts blank; both otherwise apply
     * ipValidate.
     */
    public boolean ipAddressValidate(String ipAddress) {
        if (StringUtils.isNotBlank(ipAddress)) {
            
            if (!ipValidate(ipAddress)) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public boolean validateIpAddress(String ipAddress) {
        if (StringUtils.isBlank(ipAddress)) {
            return true;
        }
        
        if (!ipValidate(ipAddress)) {
            return false;
        }
        
        return true;          
    }

    /**
     * 校验IP地址是否合法.
     * 
     * @param ipAddress ipAddress
     * @return 校验结果
     */
    private boolean ipValidate(String ipAddress) {
        // The address must be IPv4 according to AticUtil or IPv6 according to IPUtil, and must not
        // be the IP constant.
        if (!AticUtil.validateIpv4(ipAddress) && !IPUtil.isIpv6(ipAddress)) {
            return false;
        }
        if (ipAddress.equals(IP)) {
            return false;
        }
        
        return true;
        
    }

    public boolean validateIp(String ipStr) {
        if (StringUtils.isBlank(ipStr)) {
            return true;
        }
        String[] ipAndMask = ipStr.split("/");
        String ipx = null;
        String maskx = null;
        if (ipAndMask.length == 2) {
            ipx = ipAndMask[0];
            maskx = ipAndMask[1];
        } else if (ipAndMask.length == 1) {
            ipx = ipAndMask[0];
            maskx = "32";
        }
        if (null == ipx) {
            return false;
        }
        if (IPUtil.isIpv4(ipx)) {
            int ipMask = Integer.parseInt(maskx);
            if (ipMask < 8 || ipMask > 32) {
                return false;
            }
        } else if (IPUtil.isIpv6(ipx)) {
            int ipMask = Integer.parseInt(maskx);
            if (ipMask < 8 || ipMask > 128) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public OutboundDivertTacticsForm getOutboundDivertTacticsForm() {
        return outboundDivertTacticsForm;
    }

    public void setOutboundDivertTacticsForm(OutboundDivertTacticsForm outboundDivertTacticsForm) {
        this.outboundDivertTacticsForm = outboundDivertTacticsForm;
    }

    public String getCombProtocolLabel() {
        return combProtocolLabel;
    }

    public void setCombProtocolLabel(String combProtocolLabel) {
        this.combProtocolLabel = combProtocolLabel;
    }

    public String getComProtoclValue() {
        return comProtoclValue;
    }

    public void setComProtoclValue(String comProtoclValue) {
        this.comProtoclValue = comProtoclValue;
    }

    public String getOutboundActionLabel() {
        return outboundActionLabel;
    }

    public void setOutboundActionLabel(String outboundActionLabel) {
        this.outboundActionLabel = outboundActionLabel;
    }

    public String getOutboundActionValue() {
        return outboundActionValue;
    }

    public void setOutboundActionValue(String outboundActionValue) {
        this.outboundActionValue = outboundActionValue;
    }

    public void setSourcePortList(String[] sourcePortList) {
        // Copied the same way as in setIds; setDesPortList below does the same.
        if (null != sourcePortList) {
            this.sourcePortList = (String[])sourcePortList.clone();
        } else {
            this.sourcePortList = null;
        }

    }

    public void setDesPortList(String[] desPortList) {
        if (null != desPortList) {
            this.desPortList = (String[])desPortList.clone();
        } else {
            this.desPortList = null;
        }
    }

    /**
     * Null passes. Each entry must be start~end with both numbers in 1 to 65535, so "80~443"
     * passes while "80" and "0~10" fail.
     */
    public boolean validatePortList(String[] portList) {

        if (null == portList) {
            return true;
        }
        for (String port : portList) {
            if (port.indexOf("~") == -1) {
                return false;
            }
            String[] portArray = port.split("~");
            if (portArray.length != 2) {
                return false;
            }
            int startPort = Integer.parseInt(portArray[0]);
            int endPort = Integer.parseInt(portArray[1]);
            if (startPort < 1 || startPort > 65535 || endPort < 1 || endPort > 65535) {
                return false;
            }
        }
        return true;

    }

    public String getSourcePortTableId() {
        return sourcePortTableId;
    }

    public void setSourcePortTableId(String sourcePortTableId) {
        this.sourcePortTableId = sourcePortTableId;
    }

    public String getPortTableId() {
        return portTableId;
    }

    public void setPortTableId(String portTableId) {
        this.portTableId = portTableId;
    }

    /**
     * setter.
     * 
     * @param outboundDivertTacticsService outboundDivertTacticsService
     */
    public void setOutboundDivertTacticsService(IOutboundDivertTacticsService outboundDivertTacticsService) {
        this.outboundDivertTacticsService = outboundDivertTacticsService;
    }

    /**
     * setZoneService.
     * 
     * @param zoneService 防区service
     */
    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public void setAticDeviceService(AticDeviceServiceImpl aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }

    public IFlowSpecBGPService getFlowSpecBGPService() {
        return flowSpecBGPService;
    }

    public void setFlowSpecBGPService(IFlowSpecBGPService flowSpecBGPService) {
        this.flowSpecBGPService = flowSpecBGPService;
    }

    public IFlowSpecBGPPeerService getFlowSpecBGPPeerService() {
        return flowSpecBGPPeerService;
    }

    public void setFlowSpecBGPPeerService(IFlowSpecBGPPeerService flowSpecBGPPeerService) {
        this.flowSpecBGPPeerService = flowSpecBGPPeerService;
    }

    public IFlowSpecService getFlowSpecService() {
        return flowSpecService;
    }

    public void setFlowSpecService(IFlowSpecService flowSpecService) {
        this.flowSpecService = flowSpecService;
    }

    public FlowSpecBGP getFlowSpecBGP() {
        return flowSpecBGP;
    }

    public void setFlowSpecBGP(FlowSpecBGP flowSpecBGP) {
        this.flowSpecBGP = flowSpecBGP;
    }

    public FlowSpecBGPPeer getFlowSpecBGPPeer() {
        return flowSpecBGPPeer;
    }

    public void setFlowSpecBGPPeer(FlowSpecBGPPeer flowSpecBGPPeer) {
        this.flowSpecBGPPeer = flowSpecBGPPeer;
    }

    public List<FlowSpecBGPPeer> getBgpPeerList() {
        return bgpPeerList;
    }

    public void setBgpPeerList(List<FlowSpecBGPPeer> bgpPeerList) {
        this.bgpPeerList = bgpPeerList;
    }

    public Long getBgpPeerId() {
        return bgpPeerId;
    }

    public void setBgpPeerId(Long bgpPeerId) {
        this.bgpPeerId = bgpPeerId;
    }

    /******************************
     * 复写序列化函数
     * **************************/

    private void writeObject(ObjectOutputStream out) throws IOException { out.defaultWriteObject(); }

    /**
     * Delegates to defaultReadObject, matching writeObject's defaultWriteObject, so the serialized
     * form is the default one for all non-transient fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException { in.defaultReadObject(); }

}
