/*
 * Web action that lists, adds, edits, views, configures and deletes defend groups, handing storage
 * and group queries to IDefendGroupService and device lookups to IAticDeviceService. Request
 * parameters are bound through the setters, checked by the boolean *Validate methods, and then
 * used by the action methods. Those methods either return a view name ("list", "add", "edit",
 * "view", "config") or write a result string. A device picker keeps two Long id lists in the HTTP
 * session, "idListForOr" and "idListForMe", across requests. clearFirewallList empties both,
 * addToFirewallList and removeFromFirewallList move ids between them, and showAddFirewallList
 * filters the candidate devices against them. Add and edit pages issue a random submit token that
 * addDefendGroup checks before saving, and each outcome writes an operation-log entry.
 */
package com.huawei.atic.defendgroup.action;

import com.hs.atic.bis.util.BisConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.RadioBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.PatternSyntaxException;

public class DefendGroupAction extends BaseAction
{
    /**
     * Version
     */
    private static final long serialVersionUID = -5222724230518465819L;

    /**
     * LOG.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Group persistence and queries. Marked transient, so Java serialization of the action skips
     * it.
     */
    private transient IDefendGroupService defendGroupService;

    private IAticDeviceService aticDeviceService;

    /**
     * Sent to the service query map under the key "sortType"; sortField goes under "sortName".
     */
    private String sortType;

    private String sortField;

    /**
     * The current page of groups loaded by listDefendGroup, each entry filled with a device-name
     * string and an upstream group name before the view reads it.
     */
    private List<DefendGroupForm> defendGroupFormList;

    /**
     * Bound from the request for add, edit and config, and also filled by showEditDefendGroup,
     * viewDefendGroup, configDefendGroup and initGroupList so pages can show stored values.
     */
    private DefendGroupForm defendGroupForm;

    private Long defendGroupId;

    /**
     * Comma-separated group ids that saveConfigDefendGroup updates. configDefendGroup copies
     * configIds into it so the config page can post the same ids back.
     */
    private String configGroupId;

    private String configIds;

    /**
     * Group ids to delete. deleteDefendGroup reads names with the same index, so names must have
     * at least as many entries.
     */
    private Long[] ids;

    private String groupName;

    private String[] names;

    /**
     * Either one page of picker candidates (from displayByPage) or the devices of a viewed group.
     */
    private List<AticDevice> firewallList;

    /**
     * Devices already assigned to the group being edited, resolved from its comma-separated device
     * ids.
     */
    private List<AticDevice> firewallListBelongMe;

    /**
     * Token issued per add or edit page and posted back. addDefendGroup passes it with the session
     * to AticUtil.isReSubmit.
     */
    private StringBuffer submitToken = new StringBuffer();

    // 异常检测模式
    private List<RadioBean> detectModeCombData;

    // 清洗下发模式
    private List<RadioBean> cleanModeCombData;

    // 上游防御组
    private List<LangPair> groupCombData;

    /**
     * Array-literal text built by getDefendGroupNetModeCombData for the page script.
     */
    private String netModeCombData;

    private Long[] removeIds;

    private Long[] addIds;

    /**
     * "add" or "edit" (see editTypeValidation). In edit mode the picker also tracks removed group
     * members in the session list "idListForMe".
     */
    private String editType;

    /**
     * Clears the picker's session lists, loads one page of groups filtered by the query map, and
     * stores start and page size in the session. It then fills device names and upstream names on
     * each row and sets the total count.
     */
    public String listDefendGroup()
    {
        clearFirewallList();
        Paging page = defendGroupService.queryByPage(createQueryMap(), getStart(), getPageSize());
        defendGroupFormList = page.getData();
        // getPageSize returns int, which is boxed to Integer here; getPageSize later casts the
        // session value back to Integer.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        // Device names must be resolved before rendering, because the stored group only holds
        // comma-separated device ids.
        getDeviceInfo(defendGroupFormList);
        getUpstreamGroupInfo(defendGroupFormList);
        setTotal(page.getCount());

        LOG.info("query defend group list, size = " + defendGroupFormList.size());
        return "list";
    }

    /**
     * Prepares the add page: detect-mode radios, net-mode data, and a fresh random token that a
     * later resubmission check compares against.
     */
    public String showAddDefendGroup()
    {
        LOG.info("prepare to add defend group");
        initComb();
        submitToken = new StringBuffer(UUID.randomUUID().toString());
        return "add";
    }

    /**
     * Builds the candidate device list by starting from the anti-DDoS devices and appending syslog
     * and cluster devices not already present. Presence is judged by List.contains, i.e.
     * AticDevice.equals. It then drops every device already assigned to any group. A null
     * anti-DDoS list yields a new empty list.
     */
    public List<AticDevice> queryFirewallList()
    {
        // 合并抗DDos设备和流量分析设备
        List<AticDevice> queryFirewallList = aticDeviceService.getAntiDDoSDevice();
        List<AticDevice> nfaList = aticDeviceService.getSyslogDevice();
        List<AticDevice> nfa2000VList = aticDeviceService.getClusterAndNfa();
        if (null == queryFirewallList)
        {
            return new ArrayList<AticDevice>();
        }
        for (AticDevice eachNfa : nfaList)
        {
            if (!queryFirewallList.contains(eachNfa))
            {
                queryFirewallList.add(eachNfa);
            }
        }
        if (!nfa2000VList.isEmpty())
        {
            for (AticDevice nfa2000V : nfa2000VList)
            {
                if (!queryFirewallList.contains(nfa2000V))
                {
                    queryFirewallList.add(nfa2000V);
                }
            }
        }
        // filterDeviceList removes entries from this same list in place, so its return value is
        // not needed.
        filterDeviceList(queryFirewallList);
        return queryFirewallList;
    }

    // 清除session中暂存的设备id列表
    public void clearFirewallList()
    {
        List<Long> idListForOr = (List<Long>) getSession().getAttribute("idListForOr");
        List<Long> idListForMe = (List<Long>) getSession().getAttribute("idListForMe");
        if (null != idListForOr)
        {
            getSession().removeAttribute("idListForOr");
        }
        if (null != idListForMe)
        {
            getSession().removeAttribute("idListForMe");
        }

    }

    /**
     * Starts with the unassigned devices and removes ids already picked in this session
     * ("idListForOr"). In edit mode it adds back the anti-DDoS devices whose ids are in
     * "idListForMe" (members removed during this edit), then pages the result. Example: candidates
     * {5,6,7} with idListForOr [6] give {5,7}; editing with idListForMe [2] gives {5,7,2}.
     */
    public String showAddFirewallList()
    {
        List<Long> idListForOr = (List<Long>) getSession().getAttribute("idListForOr");
        List<AticDevice> filterFirewallList = queryFirewallList();
        if (null != idListForOr)
        {
            Iterator<AticDevice> iterator = filterFirewallList.iterator();
            while (iterator.hasNext())
            {
                AticDevice firewall = iterator.next();
                if (idListForOr.contains(firewall.getMoId()))
                {
                    iterator.remove();
                }

            }
        }
        if ("edit".equalsIgnoreCase(editType))
        {
            List<Long> idListForMe = (List<Long>) getSession().getAttribute("idListForMe");
            if (null != idListForMe)
            {
                // Only the anti-DDoS device list is searched for removed members here, unlike the
                // merged list used for candidates.
                List<AticDevice> allFirewallList = aticDeviceService.getAntiDDoSDevice();
                Iterator<AticDevice> iterator = allFirewallList.iterator();
                while (iterator.hasNext())
                {
                    AticDevice firewall = iterator.next();
                    if (idListForMe.contains(firewall.getMoId()))
                    {
                        filterFirewallList.add(firewall);
                    }

                }
            }
        }
        displayByPage(filterFirewallList);
        return "list";
    }

    /**
     * Sets the total to the full list size and copies only the slice from getStart() up to
     * getPageSize() items. Example: 23 devices, start 20, page size 10 gives items 20, 21 and 22.
     */
    private void displayByPage(List<AticDevice> tempList)
    {
        Paging page = new Paging();
        page.setData(tempList);
        setTotal(tempList.size());
        firewallList = new ArrayList<AticDevice>();
        for (int i = getStart(); i < getStart() + getPageSize() && i < tempList.size(); i++)
        {
            firewallList.add(tempList.get(i));
        }

    }

    /**
     * Records devices picked in the dialog. In edit mode, an id that was earlier removed from the
     * group (found in "idListForMe") cancels out: it leaves idListForMe and is not added to
     * "idListForOr". Example: idListForMe [3,4] and addIds [3,8] leave idListForMe [4] and append
     * [8] to idListForOr. Ids are appended without a duplicate check.
     */
    public void addToFirewallList()
    {
        List<Long> idListForOr = (List<Long>) getSession().getAttribute("idListForOr");
        List<Long> idListForMe = (List<Long>) getSession().getAttribute("idListForMe");
        // Copied into a new ArrayList because Arrays.asList returns a fixed-size list whose
        // iterator cannot remove, and because the list may be stored in the session and later
        // extended.
        List<Long> idList = new ArrayList<Long>(Arrays.asList(addIds));
        if ("edit".equalsIgnoreCase(editType))
        {
            Iterator<Long> iterator = idList.iterator();
            // The null check sits in the loop condition, so with no "idListForMe" the loop does
            // not run and every id goes on to "idListForOr".
            while (iterator.hasNext() && null != idListForMe)
            {
                Long adId = iterator.next();
                if (idListForMe.contains(adId))
                {
                    idListForMe.remove(adId);
                    iterator.remove();
                }
            }
            // Under the Servlet API, setting a null value removes the attribute, so a missing list
            // stays missing.
            getSession().setAttribute("idListForMe", idListForMe);
        }
        if (null == idListForOr)
        {
            getSession().setAttribute("idListForOr", idList);
        }
        else
        {
            idListForOr.addAll(idList);
            getSession().setAttribute("idListForOr", idListForOr);
        }
        responseResult("success");
    }

    /**
     * Mirror of addToFirewallList. Ids picked earlier in this session are just dropped from
     * "idListForOr". In edit mode the remaining ids are existing members being removed, so they
     * are appended to "idListForMe". Example: idListForOr [8,9] and removeIds [9,2] leave
     * idListForOr [8] and add [2] to idListForMe. In add mode the remaining ids are discarded.
     */
    public void removeFromFirewallList()
    {
        List<Long> idListForOr = (List<Long>) getSession().getAttribute("idListForOr");
        List<Long> idListForMe = (List<Long>) getSession().getAttribute("idListForMe");
        List<Long> idList = new ArrayList<Long>(Arrays.asList(removeIds));
        Iterator<Long> iterator = idList.iterator();
        while (iterator.hasNext() && null != idListForOr)
        {
            Long adId = iterator.next();
            if (idListForOr.contains(adId))
            {
                idListForOr.remove(adId);
                iterator.remove();
            }
        }
        // Written back even when null; a null value removes the attribute.
        getSession().setAttribute("idListForOr", idListForOr);
        if ("edit".equalsIgnoreCase(editType))
        {
            if (null == idListForMe)
            {
                getSession().setAttribute("idListForMe", idList);
            }
            else
            {
                idListForMe.addAll(idList);
                getSession().setAttribute("idListForMe", idListForMe);
            }
        }
        responseResult("success");
    }

    /**
     * Applies the posted clean mode and upstream group id to every group listed in configGroupId
     * and saves each one. It collects the names into a comma-joined string for the success or
     * failure log. On any exception a failure entry naming the groups reached so far is logged and
     * the error is rethrown, with non-Lego exceptions wrapped in LegoUncheckedException.
     */
    public void saveConfigDefendGroup()
    {
        DefendGroupForm dGroup;
        if (null != configGroupId)
        {
            String[] groupIds = configGroupId.split(",");
            StringBuffer object = new StringBuffer();
            try
            {
                // Each id is parsed with Long.valueOf. configGroupIdValidate accepts at most 100
                // non-negative numeric ids.
                for (int i = 0; i < groupIds.length; i++)
                {
                    dGroup = defendGroupService.findById(Long.valueOf(groupIds[i]));
                    if (null == dGroup)
                    {
                        // A missing group stops the loop with error code 571004. Its name is not
                        // in the log string, because the name is only appended after a successful
                        // lookup.
                        throw new LegoCheckedException(571004L);
                    }
                    // Each name is followed by a comma, and substring(0, length - 1) later strips
                    // the last one. Example: "g1,g2," becomes "g1,g2".
                    object.append(dGroup.getGroupName() + ",");
                    dGroup.setCleanMode(defendGroupForm.getCleanMode());
                    dGroup.setUpstreamGroupId(defendGroupForm.getUpstreamGroupId());
                    defendGroupService.saveDefendGroup(dGroup);
                }
                if (0 != object.length())
                {
                    // Detail parameters are the upstream group name and the clean-mode i18n key,
                    // not translated text.
                    String[] detailPara = { defendGroupForm.getUpstreamGroupName(), getCleanModeI18N(defendGroupForm) };
                    systemOpeLog("atic.public.button.config_defend_group", "lego.dic.module.AticBis", false, detailPara,
                            "atic.bis.defendGroup.configSummary.noNet",
                            object.toString().substring(0, object.length() - 1),
                            3, true, null);
                }
            }
            catch (LegoCheckedException ex)
            {
                // The ternary guards the empty case, where substring(0, -1) would throw.
                systemOpeLog("atic.public.button.config_defend_group", "lego.dic.module.AticBis", false, null,
                        "atic.bis.defendGroup.configSummary.failed",
                        0 == object.length() ? "" : object.toString().substring(0, object.length() - 1),
                        3, false, ex);
                throw ex;
            }
            catch (RuntimeException ex)
            {
                systemOpeLog("atic.public.button.config_defend_group", "lego.dic.module.AticBis", false, null,
                        "atic.bis.defendGroup.configSummary.failed",
                        0 == object.length() ? "" : object.toString().substring(0, object.length() - 1),
                        3, false, ex);
                throw new LegoUncheckedException(ex);
            }
            catch (Exception ex)
            {
                systemOpeLog("atic.public.button.config_defend_group", "lego.dic.module.AticBis", false, null,
                        "atic.bis.defendGroup.configSummary.failed",
                        0 == object.length() ? "" : object.toString().substring(0, object.length() - 1),
                        3, false, ex);
                throw new LegoUncheckedException(ex);
            }

        }
        // Runs even when configGroupId is null. defendGroupForm must be bound here, while a null
        // group name is logged as an empty string.
        LOG.info("config defendGroup : " + getcleanedMessage(defendGroupForm.getGroupName()) + "successfully.");
        responseResult("success");
    }

    /**
     * Handles both add (no id) and edit (id set). A missing form only logs a failure and writes no
     * response. An id that matches no stored group fails with 571004. The log entry is written
     * next, then validation, then the token check, then the save; any exception logs a failure and
     * is rethrown, with non-Lego exceptions wrapped.
     */
    public void addDefendGroup()
    {
        try
        {
            if (null == defendGroupForm)
            {
                systemOpeLog("atic.public.button.add_defend_group", "lego.dic.module.AticBis", true, null,
                        "atic.bis.defendGroup.addSummary.failed", "atic.public.button.add_defend_group",
                        3, false, null);
                return;
            }
            // 校验id是否存在
            if (null != defendGroupForm.getId())
            {
                DefendGroupForm dGroup = defendGroupService.findById(defendGroupForm.getId());
                if (null == dGroup)
                {
                    throw new LegoCheckedException(571004L);
                }
            }

            // Must run before saveDefendGroup: the modify log compares the posted form with the
            // stored record, which still holds the old values at this point.
            addOperaLogForAddEditGroup(defendGroupForm);
            // Validates devices, the 50-group cap (new groups only) and name uniqueness. Each
            // failure throws a LegoCheckedException that the handler below logs.
            processBeforeSave();
            // The resubmission check comes after validation. A repeated token answers
            // "isReSubmit", logs a failure and skips the save.
            if (AticUtil.isReSubmit(getSession(), submitToken))
            {
                responseResult("isReSubmit");

                systemOpeLog("atic.public.button.add_defend_group", "lego.dic.module.AticBis", false, null,
                        "atic.bis.defendGroup.addSummary.failed", defendGroupForm.getGroupName(),
                        3, false, null);
                return;
            }
            defendGroupService.saveDefendGroup(defendGroupForm);
            LOG.info("add defendGroup : " + getcleanedMessage(defendGroupForm.getGroupName()) + "successfully.");
            responseResult("success");
        }
        catch (LegoCheckedException ex)
        {
            systemOpeLog("atic.public.button.add_defend_group", "lego.dic.module.AticBis", false, null,
                    "atic.bis.defendGroup.addSummary.failed", defendGroupForm.getGroupName(),
                    3, false, ex);
            throw ex;
        }
        catch (RuntimeException ex)
        {
            systemOpeLog("atic.public.button.add_defend_group", "lego.dic.module.AticBis", false, null,
                    "atic.bis.defendGroup.addSummary.failed", defendGroupForm.getGroupName(),
                    3, false, ex);
            throw new LegoUncheckedException(ex);
        }
        catch (Exception ex)
        {
            systemOpeLog("atic.public.button.add_defend_group", "lego.dic.module.AticBis", false, null,
                    "atic.bis.defendGroup.addSummary.failed", defendGroupForm.getGroupName(),
                    3, false, ex);
            throw new LegoUncheckedException(ex);
        }
    }

    /**
     * Removes duplicates by passing the ids through a HashSet. The result follows the set's
     * iteration order, not the input order. Example: [3,1,3] yields two elements, 1 and 3, in hash
     * order.
     */
    public static List<Long> removeRepeatZoneId(List<Long> zoneIds)
    {

        // 利用set的元素唯一的特性,清除list里的重复元素
        Set<Long> set = new HashSet<Long>();
        List<Long> list = new ArrayList<Long>();
        for (int i = 0; i < zoneIds.size(); i++)
        {
            set.add(zoneIds.get(i));
        }
        Iterator it = set.iterator();
        while (it.hasNext())
        {
            list.add((Long) it.next());
        }
        return list;
    }

    /**
     * Loads the group (571004 if absent) and resolves each id in its comma-separated device string
     * through the device service into firewallListBelongMe. It then builds the radio data and
     * issues a fresh submit token for the edit page.
     */
    public String showEditDefendGroup()
    {
        defendGroupForm = defendGroupService.findById(defendGroupId);
        if (null == defendGroupForm)
        {
            throw new LegoCheckedException(571004L);
        }
        // 已经被该组所拥有的设备，需要显示出来
        String devices = defendGroupForm.getDevices();
        firewallListBelongMe = new ArrayList<AticDevice>();
        if (!AticUtil.isNull(devices))
        {
            for (String deviceId : devices.split(","))
            {
                // The entry is whatever getDeviceByMoid returns, so an id with no device adds a
                // null element.
                firewallListBelongMe.add(aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId)));
            }
        }
        initComb();
        submitToken = new StringBuffer(UUID.randomUUID().toString());
        return "edit";
    }

    /**
     * The detect-mode radios are key 1 balanced, then key 0 redundancy, matching
     * getDetectModeI18N, which maps 1 to balanced and any other value to redundancy.
     */
    private void initComb()
    {
        detectModeCombData = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(1);
        bean1.setLabel(getText("atic.bis.defend.group.detect.mode.balanced"));
        detectModeCombData.add(bean1);
        RadioBean bean2 = new RadioBean();
        bean2.setKey(0);
        bean2.setLabel(getText("atic.bis.defend.group.detect.mode.redundancy"));
        detectModeCombData.add(bean2);
        netModeCombData = getDefendGroupNetModeCombData();
    }

    /**
     * Produces text of the form [['1','<backward label>'],['2','<upward label>']], with the labels
     * looked up through getText.
     */
    private String getDefendGroupNetModeCombData()
    {
        StringBuffer combData = new StringBuffer();
        combData.append("[['").append(1).append("','")
                .append(getText("atic.bis.defend.group.netmode.backward")).append("'],");
        combData.append("['").append(2).append("','")
                .append(getText("atic.bis.defend.group.netmode.upward")).append("']]");
        return combData.toString();
    }

    /**
     * Deletes the groups in ids through one batch call. processBeforeDel first requires ids and
     * names. For each id it builds a BatchOperation whose name and log parameters come from the
     * stored group when found (group name, detect-mode key, clean-mode key and, if any, device
     * names). It then logs the batch result per item and reports it through bathResult.
     */
    public void deleteDefendGroup()
    {
        String curTarget = null;
        try
        {
            processBeforeDel();
            // Maps each found group id to its comma-separated device ids, keyed by the same id
            // that the batch result later returns as targetId.
            Map<Long, String> defendTmep = new HashMap<Long, String>();
            if (null != ids)
            {
                List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
                for (int i = 0; i < ids.length; i++)
                {
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(ids[i]);
                    if (null != names)
                    {
                        // The posted name is only a fallback; when the group is found, the stored
                        // name overwrites it below.
                        bo.setTargetName(names[i]);
                    }
                    DefendGroupForm form = defendGroupService.findById(ids[i]);
                    StringBuffer deviceNames = new StringBuffer();
                    // Both keys are computed before the null check; the helpers return the
                    // balanced and disable keys for a null form.
                    String detectModeI18N = getDetectModeI18N(form);
                    String cleanModeI18N = getCleanModeI18N(form);
                    if (null != form)
                    {
                        // Remembered so the exception handlers can name the group that was being
                        // processed.
                        curTarget = form.getGroupName();
                        // 获取名字放入targetName中
                        bo.setTargetName(form.getGroupName());
                        String devIds = form.getDevices();
                        defendTmep.put(ids[i], devIds);
                        if (!AticUtil.isNull(devIds))
                        {
                            String[] deviceIds = form.getDevices().split(",");
                            for (int j = 0; j < deviceIds.length; j++)
                            {
                                AticDevice device = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceIds[j]));
                                // The first entry gets no leading comma. A device that no longer
                                // exists is shown as the "unknown" label followed by its id.
                                // Example: devices "4,9" with 9 missing give "fw4,<unknown>9",
                                // where fw4 is device 4's name.
                                deviceNames.append(j == 0 ? "" : ',').append(null == device
                                        ? getText("atic.analysis.common.unknown") + deviceIds[j] : device.getName());
                            }
                            String[] detailPara = { form.getGroupName(), detectModeI18N, cleanModeI18N,
                                    deviceNames.toString() };
                            bo.setTargetNameParam(detailPara);
                        }
                        else
                        {
                            String[] detailPara = { form.getGroupName(), detectModeI18N, cleanModeI18N };
                            bo.setTargetNameParam(detailPara);
                        }
                    }
                    batchOpList.add(bo);
                }
                // The result goes into the inherited batchOperationResult field, which the log
                // line and bathResult below also read.
                batchOperationResult = defendGroupService.batchDelDefendGroup(batchOpList);
                List<BatchOperation> result = batchOperationResult.getResult();
                StringBuffer devIdBuffer = new StringBuffer();
                for (BatchOperation each : result)
                {

                    // An error code of 0 is treated as a successful delete; only those items
                    // contribute their device ids.
                    if (each.getErrorCode() == 0)
                    {
                        String devStr = defendTmep.get(each.getTargetId());
                        if (!AticUtil.isNull(devStr))
                        {
                            devIdBuffer.append(devStr + ",");
                        }
                    }
                }

                // Writes one log record per batch item, using each item's name and detail
                // parameters set above.
                systemOpeLogBatch("atic.bis.defend.group.del.defendGroup", "lego.dic.module.AticBis", false,
                        SysoplogLevel.normal.getValue(), result);
            }
            LOG.info("delete defend group : "
                    + getcleanedMessage(AticUtil.appendOperNameFromBatchOper(batchOperationResult)));
            bathResult(batchOperationResult);
        }
        catch (LegoCheckedException ex)
        {
            // curTarget is null if the failure happens before any group was found.
            systemOpeLog("atic.bis.defend.group.del.defendGroup", "lego.dic.module.AticBis", false, null, null,
                    curTarget, 3, false, ex);
            throw ex;
        }
        catch (Exception ex)
        {
            systemOpeLog("atic.bis.defend.group.del.defendGroup", "lego.dic.module.AticBis", false, null, null,
                    curTarget, 3, false, ex);
            throw new LegoUncheckedException(ex);
        }
    }

    /**
     * Loads the group (571004 if absent) for read-only display and resolves its devices into
     * firewallList.
     */
    public String viewDefendGroup()
    {
        defendGroupForm = defendGroupService.findById(defendGroupId);
        if (null == defendGroupForm)
        {
            throw new LegoCheckedException(571004L);
        }
        // The remark is HTML-encoded first and then newlines become <br/>. In the other order the
        // inserted tags would be escaped and show as text.
        defendGroupForm.setRemark(htmlEncodeCore(defendGroupForm.getRemark()).replaceAll("\n", "<br/>"));
        String devices = defendGroupForm.getDevices();
        firewallList = new ArrayList<AticDevice>();
        if (!AticUtil.isNull(devices))
        {
            for (String deviceId : devices.split(","))
            {
                firewallList.add(aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId)));
            }
        }
        return "view";
    }

    /**
     * Prepares the config page for the groups in configIds. When exactly one id is given, it loads
     * that group and its upstream group name so the page shows current values. initGroupList then
     * fills the upstream choices and may reject the selection. The ids are finally copied into
     * configGroupId for the save request.
     */
    public String configDefendGroup()
    {
        if (null != configIds)
        {
            String[] groupIds = configIds.split(",");
            initConfig();
            if (groupIds.length == 1)
            {
                defendGroupForm = defendGroupService.findById(Long.valueOf(groupIds[0]));
                if (null == defendGroupForm)
                {
                    throw new LegoCheckedException(571004L);
                }
                if (null != defendGroupForm.getUpstreamGroupId())
                {
                    DefendGroupForm dGroupForm = defendGroupService.getById(defendGroupForm.getUpstreamGroupId());
                    if (null != dGroupForm)
                    {
                        defendGroupForm.setUpstreamGroupName(dGroupForm.getGroupName());
                    }
                }
            }
            // With several ids defendGroupForm is left as bound, possibly null; initGroupList
            // creates one if a candidate exists.
            initGroupList(groupIds);
        }
        setConfigGroupId(configIds);
        return "config";
    }

    /**
     * Enable (key 1) is added before disable (key 0), so enable is listed first even though
     * disable is the default value.
     */
    private void initConfig()
    {
        cleanModeCombData = new ArrayList<RadioBean>();
        RadioBean cleanBean1 = new RadioBean();
        cleanBean1.setKey(0);
        cleanBean1.setLabel(getText("atic.bis.defend.group.clean.mode.disable"));
        RadioBean cleanBean2 = new RadioBean();
        cleanBean2.setKey(1);
        cleanBean2.setLabel(getText("atic.bis.defend.group.clean.mode.enable"));
        cleanModeCombData.add(cleanBean2);
        cleanModeCombData.add(cleanBean1);
    }

    /**
     * Fails with 571007 if any selected group is already the upstream of another group. Otherwise
     * it offers as upstream candidates every group that is neither selected nor already has an
     * upstream, so a chosen upstream never has one itself. Example: A(1), B(2, upstream 1), C(3);
     * configuring "3" offers only A. groupName becomes "A", and the form's upstream id defaults to
     * 1 if unset.
     */
    private void initGroupList(String[] iDs)
    {
        groupCombData = new ArrayList<LangPair>();
        List<DefendGroupForm> defendGroupForms = defendGroupService.getAll();
        List<DefendGroupForm> defendGroupList;
        // With no groups at all, the page gets an empty choice list and the 571007 check is
        // skipped.
        if (null == defendGroupForms || defendGroupForms.isEmpty())
        {
            return;
        }
        for (int i = 0; i < iDs.length; i++)
        {
            defendGroupList = defendGroupService.findByUpstreamGroupId(Long.valueOf(iDs[i]));
            if (null != defendGroupList && !defendGroupList.isEmpty())
            {
                throw new LegoCheckedException(571007L);
            }
        }
        for (DefendGroupForm dGroupForm : defendGroupForms)
        {
            boolean flag = true;
            for (int i = 0; i < iDs.length; i++)
            {
                // 排除被配置的防御组自身以及已配置上游组的防御组
                if (dGroupForm.getId().longValue() == Long.parseLong(iDs[i]) || dGroupForm.getUpstreamGroupId() != null)
                {
                    flag = false;
                    break;
                }
            }
            if (flag)
            {
                groupCombData.add(new LangPair(String.valueOf(dGroupForm.getId()), dGroupForm.getGroupName()));
                // Only the first candidate sets the default name and upstream id; later candidates
                // find them already set.
                if (null == groupName)
                {
                    setGroupName(dGroupForm.getGroupName());
                }
                if (null == defendGroupForm)
                {
                    defendGroupForm = new DefendGroupForm();
                }
                if (defendGroupForm.getUpstreamGroupId() == null)
                {
                    defendGroupForm.setUpstreamGroupId(dGroupForm.getId());
                }
            }
        }
    }

    /**
     * Order matters: device checks (format, existence, not in another group), then the 50-group
     * cap for new groups only, then name uniqueness. The first failing check throws and stops the
     * rest.
     */
    private void processBeforeSave()
    {
        // 检验设备列表中的设备moid是否存在
        validateParams();
        // 不能超过最大限制个数，只校验添加时，修改时不校验。
        if (defendGroupForm.getId() == null)
        {
            isExceedMaxNum();
        }
        // 校验防御组名称是否已经存在
        isExists(defendGroupForm);
    }

    /**
     * Requires a User under "currentUser" in the session. The admin flag is the case-insensitive
     * text "true", sent as "true" or "false" along with the user id.
     */
    private Map<String, String> createQueryMap()
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        User currentUser = (User) getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        queryMap.put("isAdmin", String.valueOf(isAdmin));
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        return queryMap;
    }

    /**
     * Collects every device id string from every group's comma-separated list and removes from the
     * given list, in place, each device whose moId in String form is among them. Example: a group
     * holding "5,8" removes devices with moId 5 and 8.
     */
    private List<AticDevice> filterDeviceList(List<AticDevice> firewallLists)
    {
        List<String> toBeFilteredIds = new ArrayList<String>();
        List<DefendGroupForm> defendGroupFormLists = defendGroupService.getAll();
        for (DefendGroupForm defendGroupForms : defendGroupFormLists)
        {
            String devices = defendGroupForms.getDevices();
            if (!AticUtil.isNull(devices))
            {
                toBeFilteredIds.addAll(Arrays.asList(devices.split(",")));
            }
        }
        Iterator<AticDevice> iterator = firewallLists.iterator();
        while (iterator.hasNext())
        {
            AticDevice firewall = iterator.next();
            if (toBeFilteredIds.contains(String.valueOf(firewall.getMoId())))
            {
                iterator.remove();
            }
        }
        LOG.info("filter device list successfully.");
        return firewallLists;
    }

    // 对换行符过滤
    private static String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Checks the posted device string. It must be one positive integer without a leading zero, or
     * a comma list of them with optional spaces around commas; otherwise 570505. Each id must
     * resolve to a device (571003) and must not belong to another group (571005). Example: "12,0"
     * and "012" fail the pattern; "3,7" passes if both devices exist and are free.
     */
    private void validateParams()
    {
        String devices = defendGroupForm.getDevices();
        if (!AticUtil.isNull(devices))
        {
            if (!devices.matches("(^[1-9]\\d*$)|([1-9]\\d*\\s*\\,\\s*)+[1-9]\\d*$"))
            {
                LOG.error("invalid devices");
                throw new LegoCheckedException(570505L);
            }
            else
            {
                List<String> deviceIds = Arrays.asList(devices.split(","));
                for (String idLoop : deviceIds)
                {
                    AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(idLoop));
                    if (null == aticDevice)
                    {
                        LOG.error("device has not been existed");
                        throw new LegoCheckedException(571003L);
                    }
                }

                // getDevicesNotBelongMe receives the form id (null for a new group) and returns
                // comma-separated ids, which are compared as strings.
                List<String> allDevices = Arrays.asList(defendGroupService.getDevicesNotBelongMe(
                        defendGroupForm.getId()).split(","));
                for (String deviceId : devices.split(","))
                {
                    if (allDevices.contains(deviceId))
                    {
                        LOG.error("the device has been added to other defendGruop.");
                        throw new LegoCheckedException(571005L);
                    }
                }
            }
        }

    }

    /**
     * Fails with 571001 when the service reports the name as taken for the given id and name.
     */
    private void isExists(DefendGroupForm defendGroupForms)
    {
        if (defendGroupService.isExists(defendGroupForms.getId(), defendGroupForms.getGroupName()))
        {
            LOG.error("defend group : " + getcleanedMessage(defendGroupForms.getGroupName()) + " has been existed.");
            throw new LegoCheckedException(571001L);
        }
    }

    /**
     * The check is >= 50, so with 50 groups stored the next add fails with 571002.
     */
    private void isExceedMaxNum()
    {
        if (defendGroupService.getCounts() >= 50)
        {
            LOG.error("defend group number exceeds max num : 50");
            throw new LegoCheckedException(571002L);
        }

    }

    /**
     * Both arrays must be present because deleteDefendGroup indexes names alongside ids.
     */
    private void processBeforeDel()
    {
        if (null == ids || null == names)
        {
            LOG.error("id or name is null");
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * Sets each group's display string to its device names joined by commas. A missing device
     * appears as the "unknown" label plus its id, and a group without devices gets "".
     */
    private void getDeviceInfo(List<DefendGroupForm> defendGroupFormLists)
    {
        for (DefendGroupForm defendGroupForms : defendGroupFormLists)
        {
            StringBuffer devicesStr = new StringBuffer();
            String devices = defendGroupForms.getDevices();
            if (!AticUtil.isNull(devices))
            {
                String[] deviceArray = devices.split(",");
                for (int i = 0; i < deviceArray.length; i++)
                {
                    AticDevice firewall = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceArray[i]));
                    String deviceName = "";
                    if (null == firewall)
                    {
                        deviceName = getText("atic.analysis.common.unknown") + deviceArray[i];
                    }
                    else
                    {
                        deviceName = firewall.getName();
                    }
                    if (i == 0)
                    {
                        devicesStr.append(deviceName);
                    }
                    else
                    {
                        devicesStr.append(',').append(deviceName);
                    }
                }
            }
            defendGroupForms.setDevicesStr(devicesStr.toString());
        }
    }

    /**
     * Fills upstream names only for groups with an upstream id; if that group is not found, the
     * name is left as it was. A null service leaves all rows untouched.
     */
    private void getUpstreamGroupInfo(List<DefendGroupForm> defendGroupFormLists)
    {
        if (null == defendGroupService)
        {
            return;
        }
        for (DefendGroupForm defendGroupForms : defendGroupFormLists)
        {
            if (null == defendGroupForms.getUpstreamGroupId())
            {
                continue;
            }
            DefendGroupForm dGroupForm = defendGroupService.findById(defendGroupForms.getUpstreamGroupId());
            if (null != dGroupForm)
            {
                defendGroupForms.setUpstreamGroupName(dGroupForm.getGroupName());
            }
        }
    }

    public String getSortType()
    {
        return sortType;
    }

    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    public String getSortField()
    {
        return sortField;
    }

    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }

    public List<DefendGroupForm> getDefendGroupFormList()
    {
        return defendGroupFormList;
    }

    /**
     * With no form it shows the balanced label; otherwise it looks up the i18n key for the stored
     * detect mode in BisConstants.
     */
    public String getDetectModeDisplay()
    {
        return null == defendGroupForm ? getText("atic.bis.defend.group.detect.mode.balanced") : getText(BisConstants
                .getDefendGroupDetectModeI18nMap().get(defendGroupForm.getDetectMode()));
    }

    public String getCleanModeDisplay()
    {
        return null == defendGroupForm ? getText("atic.bis.defend.group.clean.mode.disable") : getText(BisConstants
                .getDefendGroupCleanModeI18nMap().get(defendGroupForm.getCleanMode()));
    }

    /**
     * The defaults, 1 for detect and 0 for clean, match the fallbacks of the i18n helpers
     * (balanced, disable).
     */
    public int getDetectModeValue()
    {
        return null == defendGroupForm ? 1 : defendGroupForm.getDetectMode();
    }

    public int getCleanModeValue()
    {
        return null == defendGroupForm ? 0 : defendGroupForm.getCleanMode();
    }

    /**
     * Writes to the session instead of a field, so the size set during parameter binding persists
     * to later requests.
     */
    public void setPageSize(int pageSize)
    {
        getSession().setAttribute("pageSize", Integer.valueOf(pageSize));
    }

    @Override
    public int getPageSize()
    {
        return null == fetchRequest().getParameter("pageSize") ? pageSize : ((Integer) getSession().getAttribute(
                "pageSize")).intValue();
    }

    /**
     * Joins the names of the posted devices with commas and writes either the add log (no id) or
     * the modify log (id set). Every listed device is expected to resolve, since getName is called
     * on the lookup result directly.
     */
    private void addOperaLogForAddEditGroup(DefendGroupForm defendGroupForms)
    {
        String detectModeI18N = getDetectModeI18N(defendGroupForms);
        String cleanModeI18N = getCleanModeI18N(defendGroupForms);
        StringBuffer deviceNames = new StringBuffer();
        if (!AticUtil.isNull(defendGroupForms.getDevices()))
        {
            String[] deviceIds = defendGroupForms.getDevices().split(",");
            for (int i = 0; i < deviceIds.length; i++)
            {
                deviceNames.append(i == 0 ? "" : ',').append(
                        aticDeviceService.getDeviceByMoid(Long.parseLong(deviceIds[i])).getName());
            }

        }
        if (defendGroupForms.getId() == null)
        {
            processAddLog(defendGroupForms, detectModeI18N, cleanModeI18N, deviceNames);
        }
        else
        {
            processModifyLog(defendGroupForms, detectModeI18N, cleanModeI18N, deviceNames);
        }

    }

    /**
     * Returns an i18n key, not text. Mode 1 gives balanced, any other value gives redundancy (e.g.
     * 0 or 2), and a null form or mode gives balanced.
     */
    private String getDetectModeI18N(DefendGroupForm defendGroupForms)
    {
        return (null != defendGroupForms && null != defendGroupForms.getDetectMode()) ? (defendGroupForms
                .getDetectMode().intValue() == 1 ? "atic.bis.defend.group.detect.mode.balanced"
                : "atic.bis.defend.group.detect.mode.redundancy")
                : "atic.bis.defend.group.detect.mode.balanced";
    }

    /**
     * Mode 0 gives disable, any other value gives enable, and a null form or mode gives disable.
     */
    private String getCleanModeI18N(DefendGroupForm defendGroupForms)
    {
        return (null != defendGroupForms && null != defendGroupForms.getCleanMode()) ? (defendGroupForms
                .getCleanMode().intValue() == 0 ? "atic.bis.defend.group.clean.mode.disable"
                : "atic.bis.defend.group.clean.mode.enable")
                : "atic.bis.defend.group.clean.mode.disable";
    }

    /**
     * With devices, it logs four parameters under the add summary; without them, three parameters
     * under the "noNet" summary.
     */
    private void processAddLog(DefendGroupForm defendGroupForms, String detectModeI18N, String cleanModeI18N,
            StringBuffer deviceNames)
    {
        if (!AticUtil.isNull(defendGroupForms.getDevices()))
        {
            String[] detailPara = { defendGroupForms.getGroupName(), detectModeI18N, cleanModeI18N,
                    deviceNames.toString() };
            systemOpeLog("atic.public.button.add_defend_group", "lego.dic.module.AticBis", false, detailPara,
                    "atic.bis.defendGroup.addSummary", defendGroupForms.getGroupName(),
                    3, true, null);
        }
        else
        {
            String[] detailPara = { defendGroupForms.getGroupName(), detectModeI18N, cleanModeI18N };
            systemOpeLog("atic.public.button.add_defend_group", "lego.dic.module.AticBis", false, detailPara,
                    "atic.bis.defendGroup.addSummary.noNet", defendGroupForms.getGroupName(),
                    3, true, null);
        }

    }

    /**
     * Compares the posted form with the stored record and adds a (label key, value) pair for each
     * changed aspect: name or remark (reported together as the name), detect mode, clean mode,
     * devices. The list size is twice the change count, so 2, 4, 6 or 8 select summaries one to
     * four. With no change nothing is logged. Example: detect mode and devices changed gives 4
     * entries and the "two" summary.
     */
    private void processModifyLog(DefendGroupForm defendGroupForms, String detectModeI18N, String cleanModeI18N,
            StringBuffer deviceNames)
    {
        DefendGroupForm checkdefendGroupForm = defendGroupService.findById(defendGroupForms.getId());
        List<String> paraDetailList = new ArrayList<String>();
        // The posted name, remark, detect mode and devices must be non-null, because equals is
        // called on them.
        if (!defendGroupForms.getGroupName().equals(checkdefendGroupForm.getGroupName())
                || !defendGroupForms.getRemark().equals(checkdefendGroupForm.getRemark()))
        {
            paraDetailList.add("atic.bis.defendGroup.editPart.name");
            paraDetailList.add(defendGroupForms.getGroupName());
        }
        if (!defendGroupForms.getDetectMode().equals(checkdefendGroupForm.getDetectMode()))
        {
            paraDetailList.add("atic.bis.defendGroup.editPart.detectMode");
            paraDetailList.add(detectModeI18N);
        }
        // A null posted clean mode counts as unchanged.
        if (null != defendGroupForms.getCleanMode()
                && !defendGroupForms.getCleanMode().equals(checkdefendGroupForm.getCleanMode()))
        {
            paraDetailList.add("atic.bis.defendGroup.editPart.cleanMode");
            paraDetailList.add(cleanModeI18N);
        }
        if (!defendGroupForms.getDevices().equals(checkdefendGroupForm.getDevices()))
        {
            // Devices changed to none log a "no selection" pair instead of a name list.
            if (AticUtil.isNull(deviceNames.toString()))
            {
                paraDetailList.add("atic.bis.defendGroup.editPart.noSelect");
                paraDetailList.add("atic.bis.defendGroup.editPart.selectName.net");
            }
            else
            {
                paraDetailList.add("atic.bis.defendGroup.editPart.netList");
                paraDetailList.add(deviceNames.toString());
            }
        }
        if (2 == paraDetailList.size())
        {
            systemOpeLog("atic.public.button.edit_defend_group", "lego.dic.module.AticBis", false,
                    paraDetailList.toArray(new String[paraDetailList.size()]),
                    "atic.bis.defendGroup.editSummary.one", defendGroupForms.getGroupName(),
                    3, true, null);
        }
        else if (4 == paraDetailList.size())
        {
            systemOpeLog("atic.public.button.edit_defend_group", "lego.dic.module.AticBis", false,
                    paraDetailList.toArray(new String[paraDetailList.size()]),
                    "atic.bis.defendGroup.editSummary.two", defendGroupForms.getGroupName(),
                    3, true, null);
        }
        else if (6 == paraDetailList.size())
        {
            systemOpeLog("atic.public.button.edit_defend_group", "lego.dic.module.AticBis", false,
                    paraDetailList.toArray(new String[paraDetailList.size()]),
                    "atic.bis.defendGroup.editSummary.three", defendGroupForms.getGroupName(),
                    3, true, null);
        }
        else if (8 == paraDetailList.size())
        {
            systemOpeLog("atic.public.button.edit_defend_group", "lego.dic.module.AticBis", false,
                    paraDetailList.toArray(new String[paraDetailList.size()]),
                    "atic.bis.defendGroup.editSummary.four", defendGroupForms.getGroupName(),
                    3, true, null);
        }
    }

    /**
     * Accepts a clean mode of 0 or 1 and a non-negative or absent upstream id. The upstream name
     * must be present, at most 64 characters after trim, and match the name pattern. A null or
     * out-of-range clean mode returns false.
     */
    public boolean defendGroupFormValidation()
    {
        Integer cleanMode = defendGroupForm.getCleanMode();
        if (null != cleanMode)
        {
            if (cleanMode >= 0 && cleanMode <= 1)
            {
                boolean flag = validateUpstreamGroupId();
                if (!flag)
                {
                    return false;
                }
                String upstreamGroupName = defendGroupForm.getUpstreamGroupName().trim();
                if (upstreamGroupName.length() > 64)
                {
                    LOG.error("defend group name has exceed 64 chars");
                    return false;
                }
                String nameRegex = "^(?!(?i)null$)[\u4e00-\u9fa5|\\w|\\-|*|?|!|=|+|@]*$";
                if (!(upstreamGroupName.trim().matches(nameRegex)))
                {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public boolean validateUpstreamGroupId()
    {
        // An absent upstream id is allowed; only negative values fail.
        Long upstreamGroupId = defendGroupForm.getUpstreamGroupId();
        if (null != upstreamGroupId)
        {
            if (upstreamGroupId < 0)
            {
                return false;
            }
            return true;
        }
        return true;
    }

    public boolean editTypeValidation()
    {
        // Exact, case-sensitive match on "add" or "edit".
        if (null != editType && (editType.equals("add") || editType.equals("edit")))
        {
            return true;
        }
        return false;
    }

    public boolean defendGroupIdValidate()
    {
        // Unlike validateUpstreamGroupId, a missing id fails here.
        if (null != defendGroupId)
        {
            if (defendGroupId < 0)
            {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A null configIds passes. Otherwise there must be at most 100 parts, each non-empty,
     * parseable as a long and non-negative. Example: "1,,2" fails on the empty part and "1,x" on
     * parsing; "1,2," passes because String.split drops trailing empty strings.
     */
    public boolean configIdsValidate()
    {
        if (null != configIds)
        {
            String[] groupIds = configIds.split(",");
            if (groupIds.length > 100)
            {
                return false;
            }
            for (String testId : groupIds)
            {
                if (AticUtil.isNull(testId))
                {
                    return false;
                }
                try
                {
                    long id = Long.parseLong(testId);
                    if (id < 0)
                    {
                        return false;
                    }
                    else
                    {
                        continue;
                    }
                }
                catch (Exception e)
                {
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Same rules as configIdsValidate, applied to configGroupId, which saveConfigDefendGroup
     * splits and parses.
     */
    public boolean configGroupIdValidate()
    {
        if (null != configGroupId)
        {
            String[] groupIds = configGroupId.split(",");
            if (groupIds.length > 100)
            {
                return false;
            }
            for (String testId : groupIds)
            {
                if (AticUtil.isNull(testId))
                {
                    return false;
                }
                try
                {
                    long id = Long.parseLong(testId);
                    if (id < 0)
                    {
                        return false;
                    }
                    else
                    {
                        continue;
                    }
                }
                catch (Exception e)
                {
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Fails on a null array, more than 100 ids, or any null or negative id.
     */
    public boolean idsValidate()
    {
        if (null == ids || ids.length > 100)
        {
            return false;
        }
        else
        {
            for (Long id : ids)
            {
                if (null == id || id < 0)
                {
                    return false;
                }
            }
            return true;
        }

    }

    /**
     * A null array and null elements both pass; only more than 100 ids or a negative id fails.
     */
    public boolean addIdsValidate()
    {
        if (null != addIds)
        {
            if (addIds.length > 100)
            {
                return false;
            }
            else
            {
                for (Long id : addIds)
                {
                    if (null != id && id < 0)
                    {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Unlike addIdsValidate, a null array or a null element fails.
     */
    public boolean removeIdsValidate()
    {
        if (null == removeIds || removeIds.length > 100)
        {
            return false;
        }
        else
        {
            for (Long id : removeIds)
            {
                if (null == id || id < 0)
                {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Each name must not be empty by AticUtil.isNull, must be at most 64 characters after trim,
     * and must match the same name pattern used for group names.
     */
    public boolean namesValidate()
    {
        // 支持中文、英文、数字、下划线、连接符（-,*,?,!,=,+）,@
        // 不支持nulL（大小写不敏感）
        if (null == names)
        {
            return false;
        }
        else
        {
            for (String name : names)
            {
                if (AticUtil.isNull(name))
                {
                    return false;
                }
                else
                {
                    String defendGroupName = name.trim();
                    if (defendGroupName.length() > 64)
                    {
                        LOG.error("defend group name has exceed 64 chars");
                        return false;
                    }
                    String nameRegex = "^(?!(?i)null$)[\u4e00-\u9fa5|\\w|\\-|*|?|!|=|+|@]*$";
                    if (!(defendGroupName.matches(nameRegex)))
                    {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public boolean groupNameValidate()
    {
        // The name is trimmed before the emptiness check, so a name of only spaces fails.
        if (null == defendGroupForm || AticUtil.isNull(defendGroupForm.getGroupName().trim()))
        {
            LOG.error("params error.");
            return false;
        }
        else
        {
            String defendGroupName = defendGroupForm.getGroupName().trim();
            if (defendGroupName.length() > 64)
            {
                LOG.error("defend group name has exceed 64 chars");
                return false;
            }
            String nameRegex = "^(?!(?i)null$)[\u4e00-\u9fa5|\\w|\\-|*|?|!|=|+|@]*$";
            if (!(defendGroupName.matches(nameRegex)))
            {
                return false;
            }
            return true;
        }
    }

    /**
     * The concatenated pieces open four negative lookaheads, "(" + "?!...". Case-insensitively,
     * they reject a remark that is just "null", ends with whitespace plus "null", starts with
     * "null" plus one whitespace, or has "null" between whitespace inside. Example: "see null
     * here" fails, "nullable" passes. A null remark fails. Length is measured before trim, while
     * the pattern is applied to the trimmed text.
     */
    public boolean remarkValidate()
    {
        // 支持中文符号"。"，"，"，"："，"；"，"！"，"？"，"、"，"《"，"》"，"“"，"”"，"‘"，"’"，"￥"，"（"，"）"，"【"，"】"，"…"
        // 支持英文（大小写），
        //      数字，
        //      空白字符，
        //      连接符（!,@,#,$,%,^,*,_,+,-,=,[,],{,},;,\,:,|,,,.,/,?）
        // 不支持nulL（大小写不敏感）
        String regex = "^(" +
                "?!(?i)\\s*null$)(" +
                "?!(?i)[\\s\\S]*[\\s]+null$)(" +
                "?!(?i)\\s*null\\s{1}[\\s\\S]*$)(" +
                "?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[" +
                "\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…" +
                "|\\w|" + "\\s" + "!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|" +
                ",.\\/?\\r\\n" + "]*$";
        String remark = defendGroupForm.getRemark();
        if (null != remark)
        {
            if (remark.length() > 256)
            {
                LOG.error("defend group remark has exceed 256 chars");
                return false;
            }
            try
            {
                if (remark.trim().matches(regex))
                {
                    return true;
                }
                return false;
            }
            catch (PatternSyntaxException e)
            {
                return false;
            }
        }
        return false;
    }

    /**
     * Empty input as judged by AticUtil.isNullForVpn passes. Otherwise it uses the same id-list
     * pattern as validateParams, capped at 100 ids. Example: 101 ids fail.
     */
    public boolean devicesValidate()
    {
        String devices = defendGroupForm.getDevices();
        if (!AticUtil.isNullForVpn(devices))
        {
            if (!devices.matches("(^[1-9]\\d*$)|([1-9]\\d*\\s*\\,\\s*)+[1-9]\\d*$"))
            {
                LOG.error("invalid devices string : " + getcleanedMessage(devices));
                return false;
            }
            int length = devices.split(",").length;
            if (length > 100)
            {
                return false;
            }
        }
        return true;
    }

    public DefendGroupForm getDefendGroupForm()
    {
        return defendGroupForm;
    }

    public void setDefendGroupForm(DefendGroupForm defendGroupForm)
    {
        this.defendGroupForm = defendGroupForm;
    }

    public void setDefendGroupId(Long defendGroupId)
    {
        this.defendGroupId = defendGroupId;
    }

    /**
     * Stores a copy of the array, so later changes to the caller's array do not affect the ids
     * used for deletion.
     */
    public void setIds(Long[] ids)
    {
        if (null != ids)
        {
            this.ids = ids.clone();
        }
        else
        {
            this.ids = null;
        }
    }

    public void setNames(String[] names)
    {
        if (null != names)
        {
            this.names = names.clone();
        }
        else
        {
            this.names = null;
        }
    }

    public List<AticDevice> getFirewallList()
    {
        return firewallList;
    }

    public List<AticDevice> getFirewallListBelongMe()
    {
        return firewallListBelongMe;
    }

    public String getNetModeCombData()
    {
        return netModeCombData;
    }

    public List<RadioBean> getDetectModeCombData()
    {
        return detectModeCombData;
    }

    public void setDetectModeCombData(List<RadioBean> detectModeCombData)
    {
        this.detectModeCombData = detectModeCombData;
    }

    /**
     * The page receives the token as a String; setSubmitToken wraps the posted value back into a
     * StringBuffer.
     */
    public String getSubmitToken()
    {
        return submitToken.toString();
    }

    public void setSubmitToken(String submitToken)
    {
        this.submitToken = new StringBuffer(submitToken);
    }

    public void setFirewallList(List<AticDevice> firewallList)
    {
        this.firewallList = firewallList;
    }

    /**
     * Returns a copy, or an empty array when unset, so callers never get null.
     */
    public Long[] getRemoveIds()
    {
        if (null != removeIds)
        {
            return removeIds.clone();
        }
        return new Long[0];
    }

    public void setRemoveIds(Long[] removeIds)
    {
        if (null != removeIds)
        {
            this.removeIds = removeIds.clone();
        }
        else
        {
            this.removeIds = null;
        }
    }

    public Long[] getAddIds()
    {
        if (null != addIds)
        {
            return addIds.clone();
        }
        return new Long[0];
    }

    public void setAddIds(Long[] addIds)
    {
        if (null != addIds)
        {
            this.addIds = addIds.clone();
        }
        else
        {
            this.addIds = null;
        }
    }

    public String getEditType()
    {
        return editType;
    }

    public void setEditType(String editType)
    {
        this.editType = editType;
    }

    public List<RadioBean> getCleanModeCombData()
    {
        return cleanModeCombData;
    }

    public void setCleanModeCombData(List<RadioBean> cleanModeCombData)
    {
        this.cleanModeCombData = cleanModeCombData;
    }

    public List<LangPair> getGroupCombData()
    {
        return groupCombData;
    }

    public void setGroupCombData(List<LangPair> groupCombData)
    {
        this.groupCombData = groupCombData;
    }

    public String getConfigGroupId()
    {
        return configGroupId;
    }

    public void setConfigGroupId(String configGroupId)
    {
        this.configGroupId = configGroupId;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getConfigIds()
    {
        return configIds;
    }

    public void setConfigIds(String configIds)
    {
        this.configIds = configIds;
    }

    public IDefendGroupService getDefendGroupService()
    {
        return defendGroupService;
    }

    public void setDefendGroupService(IDefendGroupService defendGroupService)
    {
        this.defendGroupService = defendGroupService;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
}
