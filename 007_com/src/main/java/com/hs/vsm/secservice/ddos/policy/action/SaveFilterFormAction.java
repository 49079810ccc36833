/*
 * Handles the web requests for DDoS traffic filters: checking a filter's name and the filter
 * count, saving a filter together with its HTTP match entries kept in the HTTP session, binding a
 * stored filter to zones, and deploying it to devices. Each action answers through responseResult
 * with a short code or a message text. Request values arrive through the setters into instance
 * fields, and the actions read those fields later in the same request. saveFilterForm and
 * checkFilterNumberLimit first copy the session-held HttpFilterForm list into filterForm, and an
 * update writes the filter id back into that session list. Deployment checks per-device entry
 * limits, hands the work to the zone management service, and turns the returned map and the stored
 * status error code into a response and an operation log entry.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaClusterDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * responseResult, getText, getSession, fetchRequest, htmlEncodeCore, systemOpeLog and the paging
 * fields start, pageSize and total are not declared here, so they are inherited through
 * BaseAction.
 */
public class SaveFilterFormAction extends BaseAction {
    /**
     * Prefix of the session attribute that holds the pending HttpFilterForm list. The full
     * attribute name also has the session id appended to it, as built in getSessionFilterKey.
     */
    private static final String SESSION_FILTER_KEY = "filterKeyList";

    private static final long serialVersionUID = -941046514255545767L;
    /**
     * Shared logger. It is used for the name-check message and the fingerprint length errors.
     */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Filter 保存对象转换
     */
    private FilterForm filterForm;
    private String httpFilterContentsStr;
    /**
     * Device type sent by the client. A new filter takes this value, but an update replaces it
     * with the stored type, and saveFilterForZone writes it onto the stored form.
     */
    private String deviceType;

    /**
     * saveFilterForm calls equals on this value, so it must be set before that action runs. Values
     * 5 and 7 also copy httpFilterAlert into the form.
     */
    private Integer filterAction;
    /**
     * Integer filter number copied into FilterForm.setFilterId. It is separate from filterId
     * below, which is the Long primary key of a stored filter.
     */
    private Integer filterIdValue;
    private Integer httpFilterAlert;

    /**
     * Comma-separated zone ids for saveFilterForZone. The setter stores the value HTML-encoded.
     */
    private String zoneIds;
    /**
     * Primary key of a stored filter. saveFilterForZone, deployFilterProgress and
     * checkFilterApplayToGlobOrZone all read it.
     */
    private Long filterId;
    private String progressUrl;
    private boolean isDeploy;
    /** 需要删除的filterName字符串（格式：:*,*,*,*,*） */
    private String deleteFilterNames;
    /**
     * Comma-separated filter ids. startProgressbar parses them and runs the user check on them.
     */
    private String deleteFilterIds;
    /**
     * Comma-separated zone ids, stored HTML-encoded by the setter and checked by
     * validateDeleteZoneIds.
     */
    private String deleteZoneIds;
    /**
     * Comma-separated ids of the devices the filter applies to. saveFilterForm and
     * checkFilterNumberLimit parse it into filterForm's device list.
     */
    private String deviceIds;
    /**
     * Comma-separated ids of devices the filter is to be taken off. deployFilterProgress passes
     * them to the deploy call, and checkFilterApplayToGlobOrZone reports which of them still carry
     * the filter.
     */
    private String deleteDeviceIds;
    /**
     * Passed unchanged as the last argument of doDeployWithFilter.
     */
    private boolean isGlobalApplyFilter;

    /**
     * 检查filtername是否存在
     */
    public void checkFilterNameExist() {

        // filterForm must carry both a pkid and a filter name. A form without a pkid therefore
        // gets "error" here and never reaches the name lookup.
        IFilterService service = ZoneReferUtil.getFilterService();
        if (null == filterForm || null == filterForm.getPkid() || null == filterForm.getFilterName()) {
            logger.error("FilterForm(id or filter_name) is null.");
            responseResult("error");
            return;
        }

        List<Long> filterIds2Check = new ArrayList<Long>();
        filterIds2Check.add(filterForm.getPkid());
        // The user check on the filter id runs before the name lookup, so the lookup only happens
        // after that check has been passed.
        ZoneBisUtil.checkUserSecurity("Filter", filterIds2Check);

        // The service gets the pkid together with the name. The client sees only "yes" when the
        // service reports the name as existing, and "no" otherwise.
        if (service.filterNameExsit(filterForm.getPkid(), filterForm.getFilterName())) {
            responseResult("yes");
        } else {
            logger.info("Filter name is not duplicate.");
            responseResult("no");
        }
    }

    /**
     * 检查是否达到10000个
     */
    public boolean checkFilterCount() {
        // Counts every filter by asking for a page with an empty condition map. The Paging count
        // is stored in the inherited total field and compared with 10000.
        IFilterService service = ZoneReferUtil.getFilterService();
        Map<String, String> map = new HashMap<String, String>();
        Paging page = service.queryByPage(map, start, pageSize);
        total = page.getCount();
        // At or above 10000 only an edit passes, because it does not add a record. A create writes
        // a failed deploy log entry with the max-number detail key and returns false, and
        // saveFilterForm then answers "574001".
        if (total >= 10000) {
            if (null != filterForm.getPkid()) {

            } else {
                optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.policy.filter.max.num", null);
                return false;
            }

        }
        return true;
    }
    
    /**
     * 校验过滤器在单个设备上配置是否达到上限
     */
    public void checkFilterNumberLimit() {
        // The session entries are copied into filterForm before the service check, so that check
        // sees the entries currently being edited.
        IFilterService service = ZoneReferUtil.getFilterService();
        dealHttpFilterContent();

        // With no device ids nothing is checked and nothing is written to the response.
        if (StringUtils.isNotEmpty(deviceIds)) {
            String[] deviceIdStr = deviceIds.split(",");
            List<Long> deviceIdList = new ArrayList<Long>();
            for (int i = 0; i < deviceIdStr.length; i++) {
                // Empty pieces are skipped, so "3,,5" yields [3, 5]. A non-numeric piece makes
                // Long.valueOf throw NumberFormatException.
                if (null != deviceIdStr[i] && !deviceIdStr[i].isEmpty()) {
                    deviceIdList.add(Long.valueOf(deviceIdStr[i]));
                }
            }
            BisUtil.checkUserSecurity(deviceIdList);
            filterForm.setDeviceIdList(deviceIdList);
            // A non-null result is the id of a device the service reports as over its filter
            // limit. A null result means the request passes silently.
            Long deviceId = service.checkFilterNumberLimitByDevice(filterForm);
            if (deviceId != null) {
                AticDevice ne = ZoneReferUtil.getDevice(deviceId);
                String errorMsg = getText("com.hs.vsm.secservice.ddos.filter.device.limite.over");
                // The device name fills placeholder {0} of the localized limit message.
                responseResult(MessageFormat.format(errorMsg, ne.getName()));
            }
        }

    }

    private boolean checkFingerPrint(String content) {
        // Splits on a run of eight spaces. More than three pieces means four or more fingerprints
        // were joined with that separator.
        String[] fingers = content.split("        ");
        if (fingers.length > 3) {
            // Every space is removed, including any inside a fingerprint, before the 403 limit is
            // applied. For example, four pieces of 101 non-space characters each give 404
            // characters and fail, while three pieces are never limited here.
            String contentNospace = content.replace(" ", "");
            if (contentNospace.length() > 403) {
                return false;
            }
        }

        return true;
    }

    private String checkFingerPrintList(List<HttpFilterForm> fromList) {
        // Returns the empty string when there is nothing to reject. A null list and an empty list
        // both pass.
        if ((null == fromList) || fromList.isEmpty()) {
            return "";
        }

        HttpFilterForm currForm = null;
        for (int i = 0; i < fromList.size(); i++) {
            currForm = fromList.get(i);
            // Only entries keyed "fingerprint" are measured. The first one that fails stops the
            // scan with the code the client receives.
            if ("fingerprint".equals(currForm.getFilterKey())) {
                if (!checkFingerPrint(currForm.getFilterContent())) {
                    return "fingerFourOver";
                }
            }
        }

        return "";
    }

    /**
     * 保存FILTER信息.
     */
    public void saveFilterForm() {
        try {
            IFilterService service = ZoneReferUtil.getFilterService();
            dealHttpFilterContent();
            // The fingerprint check runs before any field is copied or anything is stored, so a
            // rejected request changes nothing.
            String checkResult = checkFingerPrintList(filterForm.getHttpFilterFormList());
            if (!"".equals(checkResult)) {
                logger.error("The device supports a maximum of 510 characters. "
                        + "When four fingerprints are combined, the total number of characters entered by the user does not exceed 403.");
                responseResult(checkResult);
                return;
            }
            filterForm.setDeviceType(this.deviceType);
            filterForm.setFilterAction(this.filterAction);
            // Only actions 5 and 7 carry the alert setting into the form. For other actions the
            // form keeps whatever alert value it was bound with.
            if (this.filterAction.equals(5)
                    || this.filterAction.equals(7)) {
                filterForm.setFilterAlert(httpFilterAlert);
            }
            filterForm.setFilterId(this.filterIdValue);
            // Direction is always written as 1 on this save path, and the stored form compared
            // below is also set to 1.
            filterForm.setDirection(1);

            // The device list is always set, and it is empty when deviceIds is blank. The edit
            // branch relies on this when it calls contains on it.
            List<Long> deviceIdList = new ArrayList<Long>();
            if (StringUtils.isNotEmpty(deviceIds)) {
                String[] deviceIdStr = deviceIds.split(","); // # <LegoStIgnore>
                for (int i = 0; i < deviceIdStr.length; i++) {
                    if (null != deviceIdStr[i] && !deviceIdStr[i].isEmpty()) {
                        deviceIdList.add(Long.valueOf(deviceIdStr[i]));
                    }
                }
                BisUtil.checkUserSecurity(deviceIdList);
            }
            filterForm.setDeviceIdList(deviceIdList);

            // The count check runs after the device list is set, because on a refused create
            // optDeployFilter logs through this same form.
            if (!checkFilterCount()) {
                responseResult("574001");
                return;
            }

            // A pkid means edit. Without one, the request creates a new filter in the else branch.
            if (null != filterForm.getPkid()) {
                List<Long> filterIds2Check = new ArrayList<Long>();
                filterIds2Check.add(filterForm.getPkid());
                ZoneBisUtil.checkUserSecurity("Filter", filterIds2Check);
                // 为Session中的HttpFilterForm列表填入过滤器ID，再去update过滤器。
                fillFilterId(filterForm.getPkid());
                StringBuffer deleteDeviceIdBuffer = new StringBuffer();
                // The stored form is loaded before the update, so that optModifyFilter and the
                // device difference both compare against the old state.
                FilterForm oldFilterForm = service.query(filterForm.getPkid());
                oldFilterForm.setDirection(1);
                // This must run before service.update. It compares the configuration strings and
                // resets the deploy state of the stored device and zone links only when the
                // configuration differs.
                optModifyFilter(filterForm, oldFilterForm);
                // Collects the devices the stored filter had that the new request drops. For
                // example, stored [1,2,3] and new [2] give "1,3,".
                for (Long oldDeviceId : oldFilterForm.getDeviceIdList()) {
                    if (!filterForm.getDeviceIdList().contains(oldDeviceId)) {
                        deleteDeviceIdBuffer.append(oldDeviceId);
                        deleteDeviceIdBuffer.append(',');
                    }
                }
                // Device type, filter type and name are taken from the stored record, so an edit
                // cannot change them whatever the client sent.
                filterForm.setDeviceType(oldFilterForm.getDeviceType());
                filterForm.setFilterType(oldFilterForm.getFilterType());
                filterForm.setFilterName(oldFilterForm.getFilterName());
                filterForm.setGlobalFilterConfig(true);
                filterForm.setEditGloFilter(false);
                filterForm.setDeployApply(false);
                // An edit keeps its filter mode when one was sent and falls back to mode 1
                // otherwise. A create always uses 1.
                if (null == filterForm.getFilterMode()) {
                    filterForm.setFilterMode(1);
                }
                service.update(filterForm);
                String deleteDeviceIdsStr = deleteDeviceIdBuffer.toString().trim();
                if (deleteDeviceIdsStr.length() > 0) {
                    // Drops the trailing comma, so "1,3," becomes "1,3". An empty buffer is left
                    // unchanged.
                    deleteDeviceIdsStr = deleteDeviceIdsStr.substring(0, deleteDeviceIdsStr.length() - 1);
                }
                // The reply is "pkid;droppedDeviceIds", for example "12;1,3", or "12;" when no
                // device was dropped. The id part is HTML-encoded.
                responseResult(filterForm.getPkid() + ";" + htmlEncodeCore(deleteDeviceIdsStr));
            } else {
                // Only the create path checks for a duplicate name here. The checked exception is
                // logged by the catch below and then rethrown.
                if (service.filterNameExsit(filterForm.getPkid(), filterForm.getFilterName())) {
                    throw new LegoCheckedException(631048L);
                }
                filterForm.setGlobalFilterConfig(true);
                filterForm.setEditGloFilter(true);
                filterForm.setDeployApply(false);
                filterForm.setFilterMode(1);
                // The pkid returned by create is stored on the form before the success log and the
                // reply, and the reply carries that new id alone.
                Long pkid = service.create(filterForm);
                filterForm.setPkid(pkid);
                optCreateFilter(filterForm);
                responseResult(String.valueOf(filterForm.getPkid()));
            }
        } catch (LegoCheckedException e) {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.create.filter", "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.name.create.filter", filterForm.getFilterName(),
                    SysoplogLevel.info.getValue(), false, e);
            throw e;
        } catch (Exception e) {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.create.filter", "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.name.create.filter", filterForm.getFilterName(),
                    SysoplogLevel.info.getValue(), false, e);
            throw new LegoUncheckedException(e);
        }

    }

    /**
     * 保存过滤器-安全域的对象.
     */
    public void saveFilterForZone() {
        // The user check on the filter id runs before the zone ids are parsed.
        List<Long> filterIds2Check = new ArrayList<Long>();
        filterIds2Check.add(filterId);
        ZoneBisUtil.checkUserSecurity("Filter", filterIds2Check);

        IFilterService service = ZoneReferUtil.getFilterService();
        List<Long> zoneIdList = new ArrayList<Long>();
        // zoneIds must be non-null here. Blank pieces are skipped, and the string split is the
        // HTML-encoded form kept by the setter.
        String[] zoneIdStr = zoneIds.split(",");
        for (int i = 0; i < zoneIdStr.length; i++) {
            if (null != zoneIdStr[i] && !zoneIdStr[i].isEmpty()) {
                zoneIdList.add(Long.valueOf(zoneIdStr[i]));
            }
        }
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIdList);
        // The bound filterForm is replaced by a fresh form that holds only the requested zone
        // list.
        filterForm = new FilterForm();

        filterForm.setZoneIdList(zoneIdList);
        FilterForm exitFilterForm = service.query(filterId);
        // The fingerprint check uses the entries stored with the filter, not the session list,
        // because this action never reads the session.
        String checkResult = checkFingerPrintList(exitFilterForm.getHttpFilterFormList());
        if (!"".equals(checkResult)) {
            logger.error("The device supports a maximum of 510 characters. "
                    + "When four fingerprints are combined, the total number of characters entered by the user does not exceed 403.");
            responseResult(checkResult);
            return;
        }

        exitFilterForm.setDirection(1);
        StringBuffer deleteZoneIdBuffer = new StringBuffer();
        // Zones the stored filter had that the request omits are collected, for example stored
        // [4,5,6] and new [5] give "4,6,".
        for (Long oldZoneId : exitFilterForm.getZoneIdList()) {
            if (!filterForm.getZoneIdList().contains(oldZoneId)) {
                deleteZoneIdBuffer.append(oldZoneId);
                deleteZoneIdBuffer.append(',');
            }
        }
        exitFilterForm.setDeviceType(this.deviceType);
        // Marks this save as a zone binding rather than a global configuration, with the requested
        // deviceType and zone list replacing the stored ones.
        exitFilterForm.setGlobalFilterConfig(false);
        exitFilterForm.setEditGloFilter(false);
        exitFilterForm.setDeployApply(false);
        exitFilterForm.setDirection(1);
        exitFilterForm.setPkid(filterId);
        exitFilterForm.setZoneIdList(zoneIdList);
        service.saveFilterZone(exitFilterForm);
        String deleteZoneIdsStr = deleteZoneIdBuffer.toString().trim();
        // The reply is the removed zone list with its trailing comma kept, for example "4,6,".
        // trim only strips whitespace, and nothing else shortens the string.
        responseResult(deleteZoneIdsStr);

    }

    /**
     * 创建过滤器记录日志.
     */
    private void optCreateFilter(FilterForm filterForms) {
        // Writes the success entry for a new filter, with its name and type as detail parameters.
        // It passes true and no exception, where the failure logs in saveFilterForm pass false and
        // the caught exception.
        String[] pars = new String[2];
        pars[0] = filterForms.getFilterName();
        pars[1] = filterForms.getFilterType();
        systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.create.filter", "lego.dic.module.ddosApp", false, pars,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.name.create.filter", filterForms.getFilterName(), SysoplogLevel.info.getValue(),
                true, null);
    }

    /**
     * 修改过滤器记录日志.
     */
    private void optModifyFilter(FilterForm filterForms, FilterForm oldFilterForm) {
        // 只有当过滤器的配置修改后，才需要记录日志
        if (!filterForms.getCalcCrcString().equals(oldFilterForm.getCalcCrcString())) {
            // Runs only when the configuration strings of the new and stored forms differ. Equal
            // strings leave both the log and the deploy states untouched, and the new form's
            // string must be non-null because equals is called on it.
            String[] pars = new String[2];
            pars[0] = filterForms.getFilterName();
            pars[1] = filterForms.getFilterType();
            // 将原来已应用到设备或安全域的过滤器置于“配置未部署”状态
            updateFilterDefineState(oldFilterForm);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modify.filter", "lego.dic.module.ddosApp", false, pars,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.name.modify.filter", filterForms.getFilterName(),
                    SysoplogLevel.info.getValue(), true, null);
        }
    }

    /**
     * 将已部署到设备和安全域的过滤器置于“配置未部署”状态.
     */
    private void updateFilterDefineState(FilterForm oldFilterForm) {
        // For every device and zone link the stored filter has, the status is marked through the
        // status service. Links with zone id 0 also get their global deploy state updated.
        Long filId = oldFilterForm.getPkid();
        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        IFilterDeviceZoneStatusService filterDeviceZoneStatusService = ZoneReferUtil.getFilterDeviceZoneStatusService();

        List<FilterDeviceZoneForm> filterDeviceZoneForms = filterDeviceZoneInfoService.getByFilterId(filId);
        for (FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneForms) {
            Long zoneId = filterDeviceZoneForm.getZoneId();
            Long deviceId = filterDeviceZoneForm.getDeviceId();
            // This runs for every link, both zone links and global ones. The extra update below
            // applies only to zone id 0.
            filterDeviceZoneStatusService.updateFilterDefineState(filId, deviceId, zoneId);
            // 对于已部署到设备的过滤器更新其部署状态
            if (zoneId == 0) {
                filterDeviceZoneInfoService.updateGloFilterDefineDeployState(filId, deviceId, zoneId);
            }

        }

    }

    /**
     * 部署过滤器到NE，记录日志.
     */
    private void optDeployFilter(FilterForm filterForms, boolean isDeploySuccess, String detail, String[] detailPara) {
        // Builds the log record directly rather than through systemOpeLog, with normal level and
        // result 1 for success or 0 for failure.
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.deploy.filter");
        sysOptLog.setModule("lego.dic.module.ddosApp");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(isDeploySuccess ? 1 : 0);
        sysOptLog.setTarget(filterForms.getFilterName());
        sysOptLog.setDetail(detail);
        sysOptLog.setDetailPara(detailPara);
        // Requires a currentUser attribute in the session. The operator name, the client address
        // from the request and the current time complete the record.
        User user = (User) getSession().getAttribute("currentUser");
        sysOptLog.setOperator(user.getUserName());
        sysOptLog.setTerminalIp(fetchRequest().getRemoteAddr());
        sysOptLog.setDate(new Date());
        ISysOptLog service = ZoneReferUtil.getSysOptLog();
        service.writeOptLog(sysOptLog);
    }

    /**
     * True only for a non-null, empty set. Both null and non-empty sets give false, and
     * deployFilterProgress uses true to pick the device-level failure message.
     */
    private boolean checkZoneList(Set<Long> zoneSet) {
        if ((null != zoneSet) && zoneSet.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 从Session中取出HttpFilterForm列表，设置到filterForm中
     */
    private void dealHttpFilterContent() {
        // filterForm must already be bound. The list stored on it may be null when the session
        // holds no entries.
        List<HttpFilterForm> httpFilterFormList = getSessionFilterKey();
        this.filterForm.setHttpFilterFormList(httpFilterFormList);
    }

    /**
     * 填入id
     * 
     * @param filterID
     *            过滤器ID
     */
    private void fillFilterId(Long filterID) {
        // Stamps the given filter id onto every pending entry and stores the same list back under
        // the same key. The session list must exist, because its iterator is used without a null
        // check.
        List<HttpFilterForm> httpFilterFormList = getSessionFilterKey();
        Iterator<HttpFilterForm> it = httpFilterFormList.iterator();
        while (it.hasNext()) {
            HttpFilterForm tmp = it.next();
            tmp.setFilterId(filterID);
        }
        this.setSessionFilterKey(httpFilterFormList);
    }

    /**
     * 获取Sesssion中的filterKeyList
     * 
     * @return List<HttpFilterForm>
     */
    @SuppressWarnings("unchecked")
    private List<HttpFilterForm> getSessionFilterKey() {
        // Reads the attribute named by the prefix followed by the session id. The cast is
        // unchecked, and null comes back when nothing was stored.
        String sessionId = getSession().getId();
        return (List<HttpFilterForm>) getSession().getAttribute(SESSION_FILTER_KEY + sessionId);
    }

    /**
     * 保存filterKeyList在Session中
     * 
     * @param list
     *            HttpFilterForm列表
     */
    private void setSessionFilterKey(List<HttpFilterForm> list) {
        // Writes under the same composed name that getSessionFilterKey reads, so the two stay
        // paired.
        String sessionId = getSession().getId();
        getSession().setAttribute(SESSION_FILTER_KEY + sessionId, list);
    }

    /**
     * 部署过滤器
     */
    public void deployFilterProgress() {
        IFilterService service = ZoneReferUtil.getFilterService();
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IAticDeviceService deviceService = ZoneReferUtil.getFirewallService();
        IHttpFilterService httpFilterService = ZoneReferUtil.getHttpFilterService();
        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        IZoneMgrNorthSerice zoneMgrNorthSerice = ZoneReferUtil.getZoneMgrNorthSerice();
        List<Long> filterIds2Check = new ArrayList<Long>();
        filterIds2Check.add(filterId);
        // The user check runs before the stored filter is loaded. filterForm is then replaced by
        // the stored record, and all later logs and messages use it.
        ZoneBisUtil.checkUserSecurity("Filter", filterIds2Check);
        filterForm = service.query(filterId);
        String filterType = filterForm.getFilterType();
        List<HttpFilterForm> httpFilterForms = httpFilterService.queryByFilterId(filterForm.getPkid());
        // The second argument narrows which device and zone links are returned. Each returned link
        // gives one device to check below.
        List<FilterDeviceZoneForm> filterDeviceZoneForms = filterDeviceZoneInfoService.getByFilterId(filterForm.getPkid(),
                1);
        int number = 0;
        String filterKey = "";
        // number counts all stored entries, but the loop breaks after the first one, so only the
        // first entry's key decides which limit rule applies.
        if (null != httpFilterForms && !httpFilterForms.isEmpty()) {
            number = httpFilterForms.size();
            for (HttpFilterForm filter : httpFilterForms) {
                filterKey = filter.getFilterKey();
                break;
            }
        }
        StringBuffer sBuffer = new StringBuffer();
        List<Long> devicIds = new ArrayList<Long>();
        // Walks the linked devices, checking limits and collecting each device name once. Links
        // whose device no longer resolves are skipped.
        for (FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneForms) {
            Long deviceId = filterDeviceZoneForm.getDeviceId();
            String neName;
            AticDevice aticDevice = deviceService.getDeviceByMoid(deviceId);
            if (null == aticDevice) {
                continue;
            }
            neName = aticDevice.getName();
            // Only devices whose version string contains this marker get the 128-entry checks
            // below. Other devices just have their names collected.
            if (aticDevice.getVersion().contains("SPC500")) {
                // For SIP filters, more than 128 callee or caller entries stop the whole
                // deployment before any device is touched. For example, 129 callee entries give
                // the 631051 text and a failed log entry.
                if ("SIP".equalsIgnoreCase(filterType)) {
                    if ("callee".equalsIgnoreCase(filterKey)) {
                        if (number > 128) {
                            responseResult(this.getText("lego.err.631051"));
                            optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
                            return;
                        }
                    } else if ("caller".equalsIgnoreCase(filterKey)) {
                        if (number > 128) {
                            responseResult(this.getText("lego.err.631052"));
                            optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
                            return;
                        }
                    }
                }
                if ("DNS".equalsIgnoreCase(filterType)) {
                    if ("domain".equalsIgnoreCase(filterKey)) {
                        if (number > 128) {
                            responseResult(this.getText("lego.err.631053"));
                            optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
                            return;
                        }
                    }
                }
                if ("HTTP".equalsIgnoreCase(filterType)) {
                    // validateHttp only writes the matching error text and returns nothing. The
                    // following condition repeats the same key and count test so this method can
                    // log the failure and stop.
                    validateHttp(filterKey, number);
                    if (number > 128 && ("cookie".equalsIgnoreCase(filterKey) || "host".equalsIgnoreCase(filterKey)
                            || "referer".equalsIgnoreCase(filterKey) || "uri".equalsIgnoreCase(filterKey)
                            || "user-agent".equalsIgnoreCase(filterKey))) {
                        optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
                        return;
                    }
                }
            }
            // The same device can appear in several links, so its name goes into the
            // comma-terminated list only once, for example "fw1,fw2,".
            if (!devicIds.contains(deviceId)) {
                sBuffer.append(neName);
                sBuffer.append(",");
                devicIds.add(deviceId);
            }
        }
        // The session user's id is passed to the deploy call as the administrator.
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        Long adminId = currentUser.getUserID();
        Map<Long, Set<Long>> resultMap = null;
        List<Long> deleteDeviceIdList = new ArrayList<Long>();
        // Unlike deviceIds, blank pieces are not skipped here. validateDeleteDeviceIds rejects
        // strings whose pieces are not positive numbers.
        if (null != deleteDeviceIds && !"".equals(deleteDeviceIds)) {
            String[] deviceIdArray = deleteDeviceIds.split(",");
            for (String deviceId : deviceIdArray) {
                deleteDeviceIdList.add(Long.parseLong(deviceId));
            }
        }

        // Both the devices being deployed to and the devices being removed go through the same
        // user check before the deploy call.
        List<Long> moIdList = new ArrayList<Long>(devicIds);
        moIdList.addAll(deleteDeviceIdList);
        BisUtil.checkUserSecurity(moIdList);

        // The returned map is keyed by device id with a set of zone ids. The loop below treats
        // every non-null entry as a failure on that device.
        resultMap = zoneMgrNorthSerice.doDeployWithFilter(filterForm.getPkid(), null, null, adminId, deleteDeviceIdList, isGlobalApplyFilter);

        IFilterDeviceZoneStatusService filterDeviceService = ZoneReferUtil.getFilterDeviceZoneStatusService();
        // The filter's stored status is read after deployment, and its error code, when present,
        // decides the reply before the result map is looked at.
        FilterDeviceZoneStatusInfo filterInfo = filterDeviceService.getFilterDeviceZoneStatusInfo(filterForm.getPkid());
        String errorCode = null;
        if (null != filterInfo) {
            errorCode = filterInfo.getErrorCode();
        }

        // For this code the reply joins the localized error text, a device-name label, a colon and
        // the name of the device recorded in the status.
        if ("lego.err.630005".equals(errorCode)) {
            StringBuffer errorMsgKey = new StringBuffer();
            errorMsgKey.append(this.getText("lego.err.630005"));
            errorMsgKey.append(this.getText("lego.lab.res.devname"));
            errorMsgKey.append(this.getText("com.hs.vsm.secservice.ddos.global.filter.colon"));
            errorMsgKey.append(deviceService.getDeviceByMoid(filterInfo.getDeviceId()).getName());

            responseResult(errorMsgKey.toString());
            // Drops the trailing comma from the collected names, so "fw1,fw2," becomes "fw1,fw2".
            // This expects at least one device name to have been collected.
            String[] filterParam = { sBuffer.substring(0, sBuffer.length() - 1), "lego.err.631066" };
            optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail", filterParam);
            return;
        }

        // For this code the reply uses the 631066 text, then the device name and the filter's
        // numeric id, each preceded by its label.
        if ("lego.err.631065".equals(errorCode)) {
            StringBuffer errorMsgKey = new StringBuffer();
            errorMsgKey.append(this.getText("lego.err.631066"));
            errorMsgKey.append(this.getText("lego.lab.res.devname"));
            errorMsgKey.append(this.getText("com.hs.vsm.secservice.ddos.global.filter.colon"));
            errorMsgKey.append(deviceService.getDeviceByMoid(filterInfo.getDeviceId()).getName());
            errorMsgKey.append(this.getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
            errorMsgKey.append(this.getText("com.hs.vsm.secservice.ddos.global.filter.id"));
            errorMsgKey.append(filterForm.getFilterId());
            responseResult(errorMsgKey.toString());
            String[] filterParam = { sBuffer.substring(0, sBuffer.length() - 1), "lego.err.631066" };
            optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail", filterParam);
            return;
        }

        // For this code the reply adds the preference value recorded in the filter's status.
        if ("lego.err.631044".equals(errorCode)) {
            StringBuffer errorMsgKey = new StringBuffer();
            errorMsgKey.append(this.getText("lego.err.631044"));
            errorMsgKey.append(this.getText("com.hs.vsm.secservice.ddos.global.filter.preference"));
            errorMsgKey.append(filterInfo.getFilterPreference());
            responseResult(errorMsgKey.toString());
            String[] filterParam = { sBuffer.substring(0, sBuffer.length() - 1), "lego.err.631066" };
            optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail", filterParam);
            return;
        }

        // Any other error-key code first looks for a per-device detail in the deploy status of the
        // zone recorded in the filter's status, and only then falls back to the plain text of the
        // code.
        if (null != errorCode && errorCode.contains("lego.err")) {
            List<ZoneDeviceDeployStatusForm> deployFailedForms = ZoneReferUtil.getDeviceDeployStatus(filterInfo.getZoneId());
            for (ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm : deployFailedForms) {
                String errorParam = zoneDeviceDeployStatusForm.getErrorParam();
                String errorKey = zoneDeviceDeployStatusForm.getErrorMsgKey();
                if (zoneDeviceDeployStatusForm.getDeviceId().longValue() == filterInfo.getDeviceId().longValue()) {
                    // The condition reduces to this: errorParam and errorKey are both non-null,
                    // and errorKey is neither "" nor "--". Only the entry for the device in the
                    // filter's status is considered.
                    if (((null == errorParam) || (!"".equals(errorKey) && !"--".equals(errorKey))) && (null != errorParam && null != errorKey)) {
                        // Puts errorParam in place of the first literal "$0" in the localized
                        // text. The backslash makes the dollar sign match as a plain character in
                        // the regular expression.
                        responseResult(this.getText(errorKey).replaceFirst("\\$0", errorParam));
                        optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
                        return;
                    }
                }
            }
            responseResult(this.getText(errorCode));
            optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
            return;
        }

        StringBuffer result = new StringBuffer();
        IAticDeviceService neService = ZoneReferUtil.getFirewallService();

        String detail = null;
        String[] detailPara = null;
        // A non-empty map means some devices reported problems. An empty or null map goes to the
        // success branch at 657.
        if (null != resultMap && !resultMap.isEmpty()) {
            // 应用配置过程中出现错误，记录日志
            for (Map.Entry<Long, Set<Long>> entry : resultMap.entrySet()) {
                Set<Long> zoneSet = entry.getValue();
                if (null != zoneSet) {
                    // An empty zone set means the failure is at device level. The message names
                    // only the device and is HTML-encoded for the reply, while the log parameters
                    // keep the plain name.
                    if (checkZoneList(zoneSet)) {
                        AticDevice aticDevice = neService.getDeviceByMoid(entry.getKey());
                        result.append(this.getText("com.hs.vsm.secservice.ddos.filter.deploy.failed1").replace("{0}",
                                htmlEncodeCore(aticDevice.getName())) + "<br>");
                        detail = "com.hs.vsm.secservice.ddos.filter.deploy.failed1";
                        detailPara = new String[] { neService.getDeviceByMoid(entry.getKey().longValue()).getName() };
                        optDeployFilter(filterForm, false, detail, detailPara);
                        // responseResult is called once per failed entry, each time with all the
                        // messages built so far joined by "<br>".
                        this.responseResult(result.toString());
                    } else {
                        StringBuffer zoneNames = new StringBuffer();
                        for (Long zoneId : entry.getValue()) {
                            String zoneDesc = "";
                            // A zone id 0 in a set ends the action at once with "success", and any
                            // entries not yet visited are skipped.
                            if (zoneId == 0) {
                                responseResult("success");
                                return;
                            }
                            // Each zone is shown by its description, collected as a
                            // comma-separated list whose trailing comma is dropped at 641.
                            zoneDesc = zoneService.getById(zoneId).getZoneDesc();
                            zoneNames.append(zoneDesc);
                            zoneNames.append(',');
                        }
                        String zoneNameResult = "";
                        if (zoneNames.length() > 0) {
                            zoneNameResult = zoneNames.substring(0, zoneNames.length() - 1);
                        }
                        AticDevice aticDevice = neService.getDeviceByMoid(entry.getKey());
                        // {0} is replaced by the device name and {1} by the zone list, both
                        // HTML-encoded, and each message ends with "<br>".
                        result.append(this.getText("com.hs.vsm.secservice.ddos.filter.deploy.failed2").replace("{0}", htmlEncodeCore(aticDevice.getName()))
                                .replace("{1}", htmlEncodeCore(zoneNameResult)) + "<br>");// NE Name
                        detail = "com.hs.vsm.secservice.ddos.filter.deploy.failed2";
                        detailPara = new String[] { neService.getDeviceByMoid(entry.getKey().longValue()).getName(), zoneNameResult };
                        optDeployFilter(filterForm, false, detail, detailPara);
                        this.responseResult(result.toString());
                    }
                }
            }
            // When every map entry had a null zone set, no message was built, so the reply falls
            // back to "success".
            if (result.length() == 0) {
                responseResult("success");
            }
        } else {
            // The success entry carries the filter name and type as detail parameters.
            detail = "com.hs.vsm.secservice.ddos.policy.operation.detail.name.deploy.filter";
            detailPara = new String[] { filterForm.getFilterName(), filterForm.getFilterType() };
            optDeployFilter(filterForm, true, detail, detailPara);
            responseResult("success");
        }

    }

    /**
     * 检查http过滤器
     */
    private void validateHttp(String filterKey, int number) {
        // Each HTTP key has its own error text once there are more than 128 entries, for example
        // 129 cookie entries give the 631054 text. The early returns only leave this method, so
        // the caller decides whether to stop.
        if ("cookie".equalsIgnoreCase(filterKey)) {
            if (number > 128) {
                responseResult(this.getText("lego.err.631054"));
                return;
            }
        } else if ("host".equalsIgnoreCase(filterKey)) {
            if (number > 128) {
                responseResult(this.getText("lego.err.631055"));
                return;
            }
        } else if ("referer".equalsIgnoreCase(filterKey)) {
            if (number > 128) {
                responseResult(this.getText("lego.err.631056"));
                return;
            }
        } else if ("uri".equalsIgnoreCase(filterKey)) {
            if (number > 128) {
                responseResult(this.getText("lego.err.631057"));
                return;
            }
        } else if ("user-agent".equalsIgnoreCase(filterKey)) {
            if (number > 128) {
                responseResult(this.getText("lego.err.631058"));
                return;
            }
        }
    }

    /**
     * 部署过滤器进度页面
     * 
     * @return String
     */
    public String startProgressbar() {
        // 删除多个Filter时，校验用户对这些Filter的权限.
        if (!StringUtils.isEmpty(deleteFilterIds)) {
            // Every id is parsed with parseLong, so a blank or non-numeric piece throws before the
            // user check runs.
            List<Long> filterIds2Check = new ArrayList<Long>();
            String[] ids = deleteFilterIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                filterIds2Check.add(Long.parseLong(ids[i]));
            }
            ZoneBisUtil.checkUserSecurity("Filter", filterIds2Check);

        }
        // Returns the same result name whenever no exception is raised, so failing the user check
        // can only show up as an exception.
        return "success";
    }

    /**
     * 启动进度栏对应的Action
     * 
     * @return String
     */
    public String startProgressbarForDevice() {
        // Always returns the same result name and reads no field.
        return "success";
    }

    public FilterForm getFilterForm() {
        return filterForm;
    }

    public void setFilterForm(FilterForm filterForm) {
        this.filterForm = filterForm;
    }

    public String getHttpFilterContentsStr() {
        return httpFilterContentsStr;
    }

    public void setHttpFilterContentsStr(String httpFilterContentsStr) {
        this.httpFilterContentsStr = httpFilterContentsStr;
    }

    public String getZoneIds() {
        return zoneIds;
    }

    public void setZoneIds(String zoneIds) {
        // Stored HTML-encoded, so saveFilterForZone and validateZoneIds split and parse the
        // encoded form.
        this.zoneIds = htmlEncodeCore(zoneIds);
    }

    public Integer getFilterAction() {
        return filterAction;
    }

    public void setFilterAction(Integer filterAction) {
        this.filterAction = filterAction;
    }

    public Integer getHttpFilterAlert() {
        return httpFilterAlert;
    }

    public void setHttpFilterAlert(Integer httpFilterAlert) {
        this.httpFilterAlert = httpFilterAlert;
    }

    public String getProgressUrl() {
        return progressUrl;
    }

    public void setProgressUrl(String progressUrl) {
        this.progressUrl = progressUrl;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public String getDeleteFilterNames() {
        return deleteFilterNames;
    }

    public void setDeleteFilterNames(String deleteFilterNames) {
        this.deleteFilterNames = deleteFilterNames;
    }

    public String getDeleteFilterIds() {
        return deleteFilterIds;
    }

    public void setDeleteFilterIds(String deleteFilterIds) {
        this.deleteFilterIds = deleteFilterIds;
    }

    public Boolean getIsDeploy() {
        return isDeploy;
    }

    /**
     * The field is a primitive boolean, so a null argument cannot be unboxed and throws
     * NullPointerException.
     */
    public void setIsDeploy(Boolean isDeploy) {
        this.isDeploy = isDeploy;
    }

    public String getDeleteZoneIds() {
        return deleteZoneIds;
    }

    public void setDeleteZoneIds(String deleteZoneIds) {
        // Stored HTML-encoded, the same way as zoneIds.
        this.deleteZoneIds = htmlEncodeCore(deleteZoneIds);
    }

    public Integer getFilterIdValue() {
        return filterIdValue;
    }

    public void setFilterIdValue(Integer filterIdValue) {
        this.filterIdValue = filterIdValue;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getDeleteDeviceIds() {
        return deleteDeviceIds;
    }

    public void setDeleteDeviceIds(String deleteDeviceIds) {
        this.deleteDeviceIds = deleteDeviceIds;
    }

    public Boolean getIsGlobalApplyFilter() {
        return isGlobalApplyFilter;
    }

    public void setIsGlobalApplyFilter(Boolean isGlobalApplyFilter) {
        // Same unboxing rule as setIsDeploy: a null value throws.
        this.isGlobalApplyFilter = isGlobalApplyFilter;
    }

    public boolean validateFilterFormPkid() {
        // A missing pkid is accepted, since it means a new filter, but a present one must be at
        // least 1. filterForm itself must be bound.
        if (null == filterForm.getPkid()) {
            return true;
        }
        if (filterForm.getPkid() <= 0) {
            return false;
        }
        return true;
    }

    public boolean validateFilterPkid() {
        // Same rule for filterId: null passes, and zero or negative values fail.
        if (null == filterId) {
            return true;
        }
        if (filterId <= 0) {
            return false;
        }
        return true;
    }

    public boolean validateDeleteDeviceIds() {
        // Blank is accepted. At most 100 pieces are allowed, each a positive long. For example,
        // "3,0" fails at 0 and "3,,4" fails on the empty piece, while "3,4," passes because split
        // drops trailing empty pieces.
        if (null == deleteDeviceIds || "".equals(deleteDeviceIds)) {
            return true;
        }
        String[] ids = deleteDeviceIds.split(",");
        if (ids.length > 100) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            long id = 0;
            try {
                id = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            }
        }

        return true;
    }

    public boolean validateZoneIds() {
        // Same checks as validateDeleteDeviceIds, but with a cap of 10000 pieces.
        if (null == zoneIds || "".equals(zoneIds)) {
            return true;
        }
        String[] ids = zoneIds.split(",");
        if (ids.length > 10000) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            long id = 0;
            try {
                id = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            }
        }

        return true;
    }

    public boolean validateDeleteZoneIds() {
        // Blank is accepted and up to 10000 pieces are allowed. A piece equal to "0" returns true
        // at that point, and any other piece must be a positive long.
        if (null == deleteZoneIds || "".equals(deleteZoneIds)) {
            return true;
        }
        String[] ids = deleteZoneIds.split(",");
        if (ids.length > 10000) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            long id = 0;
            try {
                if (ids[i].equals("0")) {
                    return true;
                }
                id = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            }
        }

        return true;
    }

    public boolean validateDeleteFilterIds() {
        // Same checks as validateDeleteDeviceIds, with a cap of 100 ids.
        if (null == deleteFilterIds || "".equals(deleteFilterIds)) {
            return true;
        }
        String[] ids = deleteFilterIds.split(",");
        if (ids.length > 100) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            long id = 0;
            try {
                id = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            }
        }

        return true;
    }

    public boolean validateDeleteFilterNames() {
        // Blank is accepted. At most 100 names are allowed, each present according to
        // AticUtil.isNull and not the word null in any letter case.
        if (null == deleteFilterNames || "".equals(deleteFilterNames)) {
            return true;
        }
        String[] names = deleteFilterNames.split(",");
        if (names.length > 100) {
            return false;
        }
        for (int i = 0; i < names.length; i++) {
            if (AticUtil.isNull(names[i])) {
                return false;
            }

            if (names[i].trim().equalsIgnoreCase("null")) { // # <LegoStIgnore>
                return false;
            }
            // The pattern allows 1 to 63 word characters or asterisks. For example, "web_1"
            // passes, while "a-b" and any 64-character name fail. Its lookahead only catches
            // lowercase null, and the check above covers other cases.
            String nameRegex = "^(?!\\s*null$)[\\w*]{1,63}$";
            if (!names[i].matches(nameRegex)) {
                return false;
            }
        }

        return true;
    }

    public boolean validateDeviceIds() {
        // Same checks as validateDeleteDeviceIds, applied to deviceIds, with a cap of 100 ids.
        String para = deviceIds;
        if (null == para || "".equals(para)) {
            return true;
        }
        long id = 0;
        String[] idArray = para.split(","); // # <LegoStIgnore>
        if (idArray.length > 100) {
            return false;
        }
        for (int i = 0; i < idArray.length; i++) {
            try {
                id = Long.parseLong(idArray[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 检查过滤器是否已应用到待删除设备的全局空间或域内，返回这些设备的名称
     * 
     */
    public void checkFilterApplayToGlobOrZone() {
        // Replies with the names of the devices listed for removal that still carry this filter,
        // joined by semicolons, or an empty string when there are none.
        StringBuffer deviceNames = new StringBuffer(""); // # <LegoStIgnore>
        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        IFilterDeviceZoneStatusService filterDeviceZoneStatusService = ZoneReferUtil.getFilterDeviceZoneStatusService();
        // A blank list gets an empty reply without any lookups.
        if (StringUtils.isEmpty(deleteDeviceIds)) {
            this.responseResult(deviceNames.toString());
            return;
        }
        String[] needDeleteDeviceIds = deleteDeviceIds.split(","); // # <LegoStIgnore>
        // A non-blank string can still split into nothing. For example, "," gives a zero-length
        // array, because trailing empty pieces are dropped.
        if (0 == needDeleteDeviceIds.length) {
            this.responseResult(deviceNames.toString());
            return;
        }
        
        List<Long> moIdList = new ArrayList<Long>();
        for (String deviceIdStr : needDeleteDeviceIds) {
            // Blank pieces are skipped. The remaining pieces are collected for the user check that
            // runs after the loop.
            if ("".equals(deviceIdStr.trim())) {
                continue;
            }
            Long moId = Long.valueOf(deviceIdStr);
            moIdList.add(moId);
            // A device where the filter is deployed is named directly. Only devices without
            // deployments go on to the cluster and status checks in the else branch.
            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoService.querydeployedFilterByfilterIdAndDeviceId(filterId, moId, 1);
            AticDevice aticDevice = ZoneReferUtil.getDevice(moId);
            if (!filterDeviceZoneInfoList.isEmpty()) {
                if (null != aticDevice) {
                    deviceNames.append(aticDevice.getName() + ";");
                }
            } else {
                // 集群类型的设备需遍历集群内关联的所有设备
                if (null != aticDevice && aticDevice.getDeviceType() == 9) {
                    // The cluster DAO is looked up by bean name from the service context each time
                    // a cluster device is met.
                    AticDeviceNfaClusterDao nfaClusterDao = ServiceContext.getInstance().getService("aticDeviceNfaClusterDao", AticDeviceNfaClusterDao.class);
                    List<AticDeviceNfaCluster> findRelNfaDevice = nfaClusterDao.findRelNfaDevice(aticDevice.getMoId());
                    if (findRelNfaDevice != null) {
                        for (AticDeviceNfaCluster aticDeviceNfaCluster : findRelNfaDevice) {
                            // The first cluster member with status records for this filter adds
                            // the cluster device's own name and ends the member scan.
                            List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusFormList = filterDeviceZoneStatusService.getInfosByFilterIdAndDeviceId(filterId, aticDeviceNfaCluster.getDeviceId());
                            if (!filterDeviceZoneStatusFormList.isEmpty()) {
                                deviceNames.append(aticDevice.getName() + ";");
                                break;
                            }
                        }
                    }
                }
                
                // Status records on the device itself also cause its name to be added, whether or
                // not it is a cluster.
                List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusFormList = filterDeviceZoneStatusService.getInfosByFilterIdAndDeviceId(filterId, moId);
                if (!filterDeviceZoneStatusFormList.isEmpty() && null != aticDevice) {
                    deviceNames.append(aticDevice.getName() + ";");
                }
            }
        }
        // The user check covers every parsed id and runs after the lookups, before the reply is
        // written.
        BisUtil.checkUserSecurity(moIdList);
        
        if (deviceNames.length() != 0) {
            // Drops the trailing semicolon, so "fw1;fw2;" becomes "fw1;fw2".
            responseResult(deviceNames.substring(0,deviceNames.length() - 1)); // <LegoStIgnore>
        } else {
            responseResult(deviceNames.toString());
        }
    }
}
