/*
 * Backs the DDoS filter pages: it lists filters by page, narrows the list to the device kinds
 * bound to a zone, reports whether a zone has devices, and deletes filters in batch. Request
 * values reach the string and id fields through setters, and the services are injected the same
 * way. The list methods fill filterFormList and the inherited total, then return "success".
 * Deletion first undeploys the filters for the session user, then deletes them through the filter
 * service and writes an operation log. The validate methods check each request field's format.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the state of one request: the input fields are set before an action method runs, and that
 * method leaves its output in filterFormList and total.
 */
public class ViewAllFilterAction extends BaseAction {
    
    private static final long serialVersionUID = 9053433705664301713L;
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * These service fields are transient, so Java serialization skips them; they are set through
     * their setters and are null until then.
     */
    private transient IZoneMgrNorthSerice zoneMgrNorthSerice;
    private transient IFilterService filterService;
    private transient IZoneDeviceService zoneDeviceService;
    private transient IAticDeviceService aticDeviceService;
    /**
     * Output of the list methods; each call replaces it with one page of results.
     */
    private List<FilterForm> filterFormList;
    /**
     * Comma-separated ids and names that are read in pairs by deleteFilter: the name at position i
     * labels the id at position i.
     */
    private String deleteFilterIds;
    private String deleteFilterNames;
    /**
     * Comma-separated ids that the zone listings leave out of their results.
     */
    private String filterId;
    private String filterName;
    private Long zoneId;

    /**
     * Returns null without querying when the name fails isValidFilerName. The trimmed name is used
     * as a filter, and paging with start and pageSize is left to the service.
     */
    public String viewAllFilterTemplate() {
        boolean vilidFilerName = isValidFilerName(filterName);
        if (!vilidFilerName) {
            return null;
        }
        filterFormList = new ArrayList<FilterForm>();
        Map<String, String> expressions = new HashMap<String, String>();
        if (null != filterName && !filterName.isEmpty()) {
            expressions.put("filterName", filterName.trim());
        }
        Paging page = filterService.queryByPage(expressions, start, pageSize);
        filterFormList = page.getData();
        total = page.getCount();
        return "success";
    }

    /**
     * A null or empty value passes. Any other value must be 1 to 63 letters, digits or
     * underscores, so "web_01" passes and "web-01" fails.
     */
    private boolean isValidFilerName(String value) {
        if (null != value && !value.isEmpty()) {
            return value.matches("^[a-zA-Z0-9_]{1,63}$");
        }
        return true;
    }

    /**
     * Loads every matching filter (offset 0, limit Integer.MAX_VALUE), then filters by device
     * type, drops the excluded ids and pages the list in memory. Unlike viewAllFilterTemplate, it
     * does not check the name first.
     */
    public String viewAllFilterForZone() {
        filterFormList = new ArrayList<FilterForm>();
        Map<String, String> expressions = new HashMap<String, String>();
        if (null != filterName && !filterName.isEmpty()) {
            expressions.put("filterName", filterName.trim());
        }
        Paging page = filterService.queryByPage(expressions, 0, Integer.MAX_VALUE);
        List<FilterForm> tempFitlerFormList = page.getData();
        tempFitlerFormList = getFilterListByDeviceType(tempFitlerFormList);

        // Each filter's pkid is compared as text with each token from the split. Tokens are not
        // trimmed, so " 4" does not match pkid 4.
        if (null != filterId && !filterId.isEmpty()) {
            String filterIds[] = filterId.split(",");
            for (int i = 0; tempFitlerFormList.size() > i; i++) {
                boolean isExist = false;
                for (int j = 0; filterIds.length > j; j++) {
                    if (String.valueOf(tempFitlerFormList.get(i).getPkid()).equals(filterIds[j])) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    filterFormList.add(tempFitlerFormList.get(i));
                }
            }

        }
        else {
            filterFormList = tempFitlerFormList;
        }
        // The total counts the filtered list before it is sliced, so the view sees the full size
        // rather than the page size.
        total = filterFormList.size();
        // The end index is capped at the list size, and the start index is capped at the end. With
        // 25 items and pageSize 10, start 20 gives subList(20,25), which is 5 items; start 30
        // gives subList(25,25), which is empty instead of throwing.
        int last = (filterFormList.size() > (start + pageSize)) ? (start + pageSize) : filterFormList.size();
        filterFormList = filterFormList.subList(Math.min(start, last), last);
        return "success";
    }

    /**
     * Runs the same steps as viewAllFilterForZone: load everything, filter by device type, exclude
     * filterId entries, then page.
     */
    public String viewAllOutboundFilterForZone() {
        filterFormList = new ArrayList<FilterForm>();
        Map<String, String> expressions = new HashMap<String, String>();
        if (null != filterName && !filterName.isEmpty()) {
            expressions.put("filterName", filterName.trim());
        }
        Paging page = filterService.queryByPage(expressions, 0, Integer.MAX_VALUE);
        List<FilterForm> tempFitlerFormList = page.getData();
        tempFitlerFormList = getFilterListByDeviceType(tempFitlerFormList);

        if (null != filterId && !filterId.isEmpty()) {
            String filterIds[] = filterId.split(",");
            for (int i = 0; tempFitlerFormList.size() > i; i++) {
                boolean isExist = false;
                for (int j = 0; filterIds.length > j; j++) {
                    if (String.valueOf(tempFitlerFormList.get(i).getPkid()).equals(filterIds[j])) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    filterFormList.add(tempFitlerFormList.get(i));
                }
            }

        }
        else {
            filterFormList = tempFitlerFormList;
        }
        total = filterFormList.size();
        int last = (filterFormList.size() > (start + pageSize)) ? (start + pageSize) : filterFormList.size();
        filterFormList = filterFormList.subList(Math.min(start, last), last);
        return "success";
    }

    /**
     * Checks that the user may access the zone's managed object before it reads the zone's
     * devices. Each device then sets a flag: type 8 or 9 sets nfa, and any other type sets ddos.
     */
    private List<FilterForm> getFilterListByDeviceType(List<FilterForm> filterList) {
        List<FilterForm> fList = new ArrayList<FilterForm>();
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zoneId);
        boolean ddos = false;
        boolean nfa = false;
        for (Long deviceId : deviceIdList) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
            if ((aticDevice.getDeviceType() != 8) && (aticDevice.getDeviceType() != 9)) {
                ddos = true;
            }
            else {
                nfa = true;
            }
        }

        // "ALL" is kept when the zone has any device. "AntiDDoS" is kept when ddos is set or nfa
        // is not. "AntiDDoS1820-N" is kept when nfa is set or ddos is not. Filters with any other
        // type are dropped. With no devices, both flags are false, so ALL is dropped and the other
        // two are kept. With only type-8 devices, ALL and AntiDDoS1820-N are kept.
        for (FilterForm filterForm : filterList) {
            if ((filterForm.getDeviceType().equals("ALL")) && (ddos || nfa)) {
                fList.add(filterForm);
            }
            else if ((filterForm.getDeviceType().equals("AntiDDoS")) && (ddos || !nfa)) {
                fList.add(filterForm);
            }
            else if ((filterForm.getDeviceType().equals("AntiDDoS1820-N")) && (nfa || !ddos)) {
                fList.add(filterForm);
            }
        }

        return fList;
    }

    /**
     * Writes "success" when the zone has at least one device. It writes "failure" when zoneId or
     * the service is missing, or when the device list is null or empty. The access check runs
     * before the device lookup.
     */
    public void isBindDevice() {
        if ((null != zoneId) && (null != zoneDeviceService)) {
            Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
            List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zoneId);
            if ((null != deviceIdList) && (!deviceIdList.isEmpty())) {
                responseResult("success");
            }
            else {
                responseResult("failure");
            }
        }
        else {
            responseResult("failure");
        }
    }

    /**
     * The undeploy call runs before any delete and uses the id of the session's currentUser. Each
     * filter is queried after the undeploy and before deleteInBatch, and its stored name fills the
     * log detail. deleteFilterNames must hold at least as many entries as deleteFilterIds, or
     * indexing the names array throws.
     */
    public void deleteFilter() {
        List<BatchOperation> batchOperation = new ArrayList<BatchOperation>();
        String[] deleteFilterIdList = deleteFilterIds.split(",");
        String[] deleteFilterNameList = deleteFilterNames.split(",");
        List<Long> deleteFilterIdsList = new ArrayList<Long>();
        for (String filterID : deleteFilterIdList) {
            deleteFilterIdsList.add(Long.valueOf(filterID));
        }

        User currentUser = (User)getSession().getAttribute("currentUser");
        Long adminId = currentUser.getUserID();
        this.zoneMgrNorthSerice.doUnDeployWithFilter(deleteFilterIdsList, null, null, adminId);

        StringBuilder deleteNames = new StringBuilder();
        for (int i = 0; deleteFilterIdList.length > i; i++) {
            FilterForm filterForm = this.filterService.query(Long.valueOf(deleteFilterIdList[i]));
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(Long.parseLong(deleteFilterIdList[i]));
            bo.setTargetName(deleteFilterNameList[i]);
            bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.name.delete.filter.success");
            bo.setDetailParam(new String[] { filterForm.getFilterName() });
            batchOperation.add(bo);
            deleteNames.append(deleteFilterNameList[i]).append(",");
        }

        // By here the loop has added at least one name followed by a comma, and this drops the
        // last comma, so "a,b," becomes "a,b".
        deleteNames.deleteCharAt(deleteNames.length() - 1);
        // On success, the batch result goes to bathResult and each filter's operation is logged.
        // On failure, the joined names are logged; a LegoCheckedException is rethrown unchanged,
        // and any other exception is wrapped in LegoUncheckedException.
        try {
            this.batchOperationResult = filterService.deleteInBatch(batchOperation);
            bathResult(this.batchOperationResult);
            systemOpeLogBatch("com.hs.vsm.secservice.ddos.policy.operation.name.delete.filter",
                "lego.dic.module.ddosApp", false, SysoplogLevel.warning.getValue(), batchOperation);
        } catch (LegoCheckedException e) {
            logger.error("delete filter failed." + e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.delete.filter",
                "lego.dic.module.ddosApp", false, null, null, deleteNames.toString(), SysoplogLevel.warning.getValue(), false, e);
            throw e;
        } catch (Exception e) {
            logger.error("delete filter failed." + e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.delete.filter",
                "lego.dic.module.ddosApp", false, null, null, deleteNames.toString(), SysoplogLevel.warning.getValue(), false, e);
            throw new LegoUncheckedException(e);
        }

    }

    public List<FilterForm> getFilterFormList() {
        return this.filterFormList;
    }

    public void setFilterFormList(List<FilterForm> filterFormList) {
        this.filterFormList = filterFormList;
    }

    public String getFilterName() {
        return this.filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getDeleteFilterIds() {
        return this.deleteFilterIds;
    }

    public void setDeleteFilterIds(String deleteFilterIds) {
        this.deleteFilterIds = deleteFilterIds;
    }

    public String getFilterId() {
        return this.filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getDeleteFilterNames() {
        return this.deleteFilterNames;
    }

    public void setDeleteFilterNames(String deleteFilterNames) {
        this.deleteFilterNames = deleteFilterNames;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IZoneMgrNorthSerice getZoneMgrNorthSerice() {
        return zoneMgrNorthSerice;
    }

    public void setZoneMgrNorthSerice(IZoneMgrNorthSerice zoneMgrNorthSerice) {
        this.zoneMgrNorthSerice = zoneMgrNorthSerice;
    }
    
    /**
     * A null or empty value passes. More than 100 tokens fails, and each token must parse as a
     * long of at least 1, so "5,0" and "5,x" both fail. String.split drops trailing empty tokens,
     * so "5," passes.
     */
    public boolean validateFilterId() {
        if (("".equals(this.filterId)) || (null == this.filterId)) {
            return true;
        }
        String ids = this.filterId;
        String[] arrayIds = ids.split(",");
        if (arrayIds.length > 100) {
            return false;
        }
        long id = 0L;
        for (int i = 0; i < arrayIds.length; i++) {
            try {
                id = Long.parseLong(arrayIds[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1L) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares pageSize as decimal text against the fixed set, so only 10, 20, 30, 50 and 100
     * pass.
     */
    public boolean validatePageSize() {
        String pageSize = String.valueOf(this.pageSize);
        String regex = "^(10|20|30|50|100)$";
        return pageSize.matches(regex);
    }

    /**
     * A null or empty name passes. "null" in any case, after trimming, fails. Otherwise the name
     * must be 1 to 63 characters, each a word character or '*', so "web*" passes and "web 1"
     * fails.
     */
    public boolean validateFilterName() {
        if ((null != this.filterName) && (!"".equals(this.filterName))) {
            if (this.filterName.trim().equalsIgnoreCase("null")) {
                return false;
            }
            String regex = "^(?!\\s*null$)[\\w*]{1,63}$";
            return this.filterName.matches(regex);
        }
        return true;
    }

    /**
     * A null value passes. An empty value fails, and so does one longer than 100 characters; this
     * limit is on the string length, not on the number of ids. Each token must parse as a long of
     * at least 1.
     */
    public boolean validateDeleteFilterIds() {
        if ((null != this.deleteFilterIds)
            && ((this.deleteFilterIds.length() == 0) || (this.deleteFilterIds.length() > 100))) {
            return false;
        }
        if (null == this.deleteFilterIds) {
            return true;
        }
        String ids[] = this.deleteFilterIds.split(",");
        long id = 0L;
        for (int i = 0; i < ids.length; i++) {
            try {
                id = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1L) {
                return false;
            }
        }

        return true;
    }

    /**
     * A null value passes. Input such as ",,," splits to zero tokens and fails, and more than 100
     * tokens also fails. Each token must be non-blank, must not be "null" in any case, and must
     * match the same pattern as validateFilterName.
     */
    public boolean validateDeleteFilterNames() {
        if (null == this.deleteFilterNames) {
            return true;
        }
        String[] filterNames = this.deleteFilterNames.split(",");
        if ((filterNames.length == 0) || (filterNames.length > 100)) {
            return false;
        }
        for (int i = 0; i < filterNames.length; i++) {
            if ((null == filterNames[i]) || ("".equals(filterNames[i].trim()))) {
                return false;
            }
            if (filterNames[i].trim().equalsIgnoreCase("null")) {
                return false;
            }
            String regex = "^(?!\\s*null$)[\\w*]{1,63}$";
            if (!filterNames[i].matches(regex)) {
                return false;
            }

        }

        return true;
    }
}
