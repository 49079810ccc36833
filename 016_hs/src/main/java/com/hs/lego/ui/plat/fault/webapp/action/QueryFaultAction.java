/*
 * Backs the fault (alarm) list and export pages by turning bound request fields into a
 * FaultQueryCondition and running it through FaultService. Every entry point first sets
 * currentFault, because createCondition reads it to choose uncleared or cleared faults, then adds
 * the time range, paging, sort and the session user. Listing decorates each returned fault for
 * display and then fills the label and dropdown lists the view reads. Export first checks the
 * count against EXPORT_MAX, then runs under an OperateLocker slot and hands the rows to
 * ExportUtil. The static dateFormat is shared by all instances, so each parse goes through the
 * LOCK monitor.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultDefine;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.fault.util.ExportUtil;
import com.hs.lego.ui.plat.monitor.util.FileUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QueryFaultAction extends BaseAction {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2298657590827706117L;

    /**
     * Member variable for LOGGER.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /**
     * Member variable for EXPORT_MAX.
     */
    private static final int EXPORT_MAX = 65534;

    /**
     * LOCK
     */
    private static final Object LOCK = new Object();

    /**
     * Member variable for dateFormat.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * fault list.
     */
    private List<Fault> faultList;

    /**
     * sort field
     */
    private String sortField;

    /**
     * sort type
     */
    private String sortType;

    /**
     * fault condition
     */
    private FaultQueryCondition fault;

    /**
     * severity
     */
    private Byte severity;

    /**
     * Member variable for severityCheckboxList.
     */
    private List<LangPair> severityCheckboxList;

    /**
     * Member variable for severityList.
     */
    private List<LangPair> severityList;

    /**
     * source type list
     */
    private List<LangPair> sourceTypeList;

    /**
     * confirm status list
     */
    private List<LangPair> confirmStatusList;

    /**
     * Member variable for severityLabel.
     */
    private String severityLabel;

    /**
     * Member variable for sourceTypeLabel.
     */
    private String sourceTypeLabel;

    /**
     * Member variable for confirmStatusLabel.
     */
    private String confirmStatusLabel;

    /**
     * Member variable for severityChecked.
     */
    private String severityChecked;

    /**
     * current fault
     */
    private Boolean currentFault = false;

    /**
     * Member variable for beginTime.
     */
    private String beginTime;

    /**
     * Member variable for endTime.
     */
    private String endTime;

    /**
     * Member variable for faultName.
     */
    private String faultName;

    /**
     * Member variable for refreshtime.
     */
    private String refreshtime = null;

    /**
     * fault service
     */
    private FaultService faultService;

    /**
     * Member variable for listAlarmNames.
     */

    private List<Fault> listAlarmNames;

    /**
     * Member variable for selAlarmNameNum.
     */
    private String selAlarmNameNum;

    /**
     * Member variable for selFaultDefineId.
     */
    private String selFaultDefineId;

    /**
     * Member variable for selAlarmName.
     */

    private String selAlarmName;

    /**
     * listFault List current fault.
     */
    public String listFault() {
        // Must be set before execQuery, since createCondition maps true to the uncleared status
        // filter.
        currentFault = Boolean.TRUE;
        execQuery();
        return "success";
    }

    /**
     * selectAlarmName the Name of the alarm.
     *
     * @return String
     */
    public String selectAlarmName() {
        // Rebuilt on every call, so the list always reflects the current fault definitions.
        listAlarmNames = new ArrayList<Fault>();

        List<FaultDefine> fds = FaultDefineUtil.getInstance().getFaultDefine();
        List<String> faultStr = new ArrayList<String>();
        // faultStr remembers ids already added, so each define id appears once, in definition
        // order, and null ids are skipped; definitions with ids A, B, A give a list of A then B.
        for (FaultDefine fd : fds) {
            if (null != fd.getFaultDefineId() && !faultStr.contains(fd.getFaultDefineId())) {
                Fault fau = new Fault();
                fau.setFaultDefineId(fd.getFaultDefineId());
                listAlarmNames.add(fau);
                faultStr.add(fd.getFaultDefineId());
            }
        }
        // The comma-delimited form lets the view test for ",n,"; if the selected id sits at index
        // 1 this becomes ",1,", and if nothing matches it stays ",".
        selAlarmNameNum = ",";

        // Only the first matching entry is recorded. Every branch returns "success", so the real
        // outcome is carried in listAlarmNames and selAlarmNameNum.
        if (null != selFaultDefineId && !selFaultDefineId.isEmpty()) {
            int gridIndex = 0;
            for (Fault fau : listAlarmNames) {
                if (fau.getFaultDefineId().equals(selFaultDefineId)) {
                    selAlarmNameNum += gridIndex + ",";
                    return "success";
                }
                gridIndex++;
            }

            return "success";
        } else {
            return "success";
        }
    }

    /**
     * searchListHistoryFault List history fault.
     */
    public String searchListHistoryFault() {
        // Selects cleared faults for the query that follows.
        currentFault = Boolean.FALSE;
        execQuery();
        return "success";
    }

    /**
     * listHistoryFault List history fault.
     */
    public String listHistoryFault() {
        // Same as searchListHistoryFault: selects cleared faults, then queries.
        currentFault = Boolean.FALSE;
        execQuery();
        return "success";
    }

    /**
     * clearAllFault clear active fault.
     */
    public void clearAllFault() {
        // The user name passed to the service comes from the "currentUser" session attribute.
        User currentUser = (User) getSession().getAttribute("currentUser");
        try {
            faultService.clearAllFault(currentUser.getUserName());
            // On success the operation log gets a true result flag; each failure branch below logs
            // the same entry with false plus the exception, then sends "350" to the client.
            systemOpeLog("lego.lab.com.clear.all", "lego.dic.module.fault", true, null, null, "system",
                    SysoplogLevel.normal.getValue(), true, null);
        } catch (LegoCheckedException ex) {
            systemOpeLog("lego.lab.com.clear.all", "lego.dic.module.fault", true, null, null, "system",
                    SysoplogLevel.normal.getValue(), false, ex);
            LOGGER.error("faultService.clearAllFault error. " + ex.getMessage());
            responseResult("350");
        } catch (RuntimeException ex) {
            systemOpeLog("lego.lab.com.clear.all", "lego.dic.module.fault", true, null, null, "system",
                    SysoplogLevel.normal.getValue(), false, ex);
            LOGGER.error("faultService.clearAllFault error. " + ex.getMessage());
            responseResult("350");
        } catch (Exception ex) {
            systemOpeLog("lego.lab.com.clear.all", "lego.dic.module.fault", true, null, null, "system",
                    SysoplogLevel.normal.getValue(), false, ex);
            LOGGER.error("faultService.clearAllFault error. " + ex.getMessage());
            responseResult("350");
        }
    }

    /**
     * exportCurtAllFault export current fault information.
     * 
     * @return String.
     */
    public String exportCurtAllFault() {
        // Returns null because output goes straight to the response through exportAllFault.
        Boolean current = true;
        exportAllFault(current);
        return null;
    }

    /**
     * exportHisAllFault export history fault information.
     * 
     * @return String.
     */
    public String exportHisAllFault() {
        // Same as exportCurtAllFault, but selects cleared faults.
        Boolean current = false;
        exportAllFault(current);
        return null;
    }

    /**
     * exportAllFault export all information.
     * 
     * @param current current
     * @exception LegoCheckedException BusinessException
     */
    private void exportAllFault(Boolean current) {
        currentFault = current;
        // Rebuilds the bound condition keeping only source, severity, source type and confirm
        // status, so other values bound into the old object are dropped; createCondition then adds
        // times, define id, paging, sort and user again.
        if (null != fault) {
            FaultQueryCondition newFault = new FaultQueryCondition();
            if (null != fault.getSource()) {
                newFault.setSource(fault.getSource());
            }
            if (null != fault.getSeverity()) {
                newFault.setSeverity(fault.getSeverity());
            }
            if (null != fault.getSourceType()) {
                newFault.setSourceType(fault.getSourceType());
            }
            if (null != fault.getConfirmStatus()) {
                newFault.setConfirmStatus(fault.getConfirmStatus());
            }

            fault = newFault;
        }

        // The slot is taken before the try block, so a rejected call throws without reaching the
        // finally and never releases a slot held by another export.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportAllFault)) {
            throw new LegoCheckedException(570516L);
        }

        LOGGER.info("Begin FaultAction exportAllFault function");
        try {
            // Explicit offset 0 and limit EXPORT_MAX are passed here, so the export is not limited
            // to the page size the condition carries.
            List<Fault> faults = faultService.queryFault(createCondition(), 0, EXPORT_MAX);

            // If ExportUtil returns null, nothing is recorded in the session and no file name is
            // sent back.
            FileUtil fileUtil = ExportUtil.getInstance().export(this, getSession(), getResponse(), faults, currentFault);
            if (null != fileUtil) {
                String displayName = fileUtil.getDownFileName();
                // The download name is appended to the "ExportAlarm" session list and also
                // returned to the client.
                addListElementInSession("ExportAlarm", displayName);
                this.responseResult(displayName);
            }
        } catch (LegoCheckedException ex) {
            throw ex;
        } catch (Exception e) {
            throw e;
        } finally {
            // Released on success and on every exception, so a failed export does not block later
            // ones.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.exportAllFault);
        }
    }

    /**
     * exportCurtTooMuch export current fault information.
     * 
     * @return String.
     */
    public String exportCurtTooMuch() {
        // Count check only; the client receives "TOO MUCH" or "SUCCESS".
        Boolean current = true;
        exportTooMuch(current);
        return null;
    }

    /**
     * exportHisTooMuch export history fault information.
     * 
     * @return String.
     */
    public String exportHisTooMuch() {
        // Same as exportCurtTooMuch, but for cleared faults.
        Boolean current = false;
        exportTooMuch(current);
        return null;
    }

    /**
     * exportTooMuch export too much information.
     * 
     * @param current current
     */
    private void exportTooMuch(Boolean current) {
        currentFault = current;
        // Same reduction of the bound condition as in exportAllFault, so the count matches what
        // that export would query.
        if (null != fault) {
            FaultQueryCondition newFault = new FaultQueryCondition();
            if (null != fault.getSource()) {
                newFault.setSource(fault.getSource());
            }
            if (null != fault.getSeverity()) {
                newFault.setSeverity(fault.getSeverity());
            }
            if (null != fault.getSourceType()) {
                newFault.setSourceType(fault.getSourceType());
            }
            if (null != fault.getConfirmStatus()) {
                newFault.setConfirmStatus(fault.getConfirmStatus());
            }

            fault = newFault;
        }

        // For example, 70000 matching faults gives "TOO MUCH", while exactly 65534 still gives
        // "SUCCESS", because the comparison is strictly greater.
        long count = faultService.getAllFaultCount(createCondition());
        if (count > EXPORT_MAX) {
            this.responseResult("TOO MUCH");
        } else {
            this.responseResult("SUCCESS");
        }
    }

    /**
     * Do query.<br>
     */
    private void execQuery() {
        // total feeds the paging display, and faultList holds only the current page.
        Paging page = faultService.listFault(createCondition());
        total = page.getCount();
        faultList = page.getData();
        List<Long> queryFaultIds = new ArrayList<Long>();

        // A fault whose decoration throws is logged and still listed undecorated, so one bad entry
        // does not fail the whole page.
        for (Fault fau : faultList) {
            try {
                fau.setFaultDefineId(fau.getFaultDefineId());
                processBriefParams(fau);
            } catch (Exception e) {
                LOGGER.error("execQuery Exception :" + e.getMessage());
            }
            // The same list object is stored on every pass, so after the loop "queryFaultIds"
            // holds the ids of this page; an empty page leaves any earlier session value in place.
            queryFaultIds.add(fau.getId());
            getSession().setAttribute("queryFaultIds", queryFaultIds);
        }
        // Runs after the query so the labels reflect the severity and condition bound for this
        // request.
        initListData();
    }

    /**
     * processBriefParams List fault.
     * 
     * @param fau fault
     */
    private void processBriefParams(Fault fau) {
        // The array is edited in place and then stored back; when it is null or empty, briefParam
        // is not set.
        String[] briefParams = fau.getBriefParams();

        if (null != briefParams && 0 != briefParams.length) {
            for (int i = 0; i < briefParams.length; i++) {
                // Only parameters containing "." are treated as resource keys. Each
                // comma-separated piece containing "{" or "}" is kept literally, and any other
                // piece is localized with getText. For example, "a.b,{x}" becomes the text for
                // "a.b" followed by ",{x}".
                if (briefParams[i].contains(".")) {
                    String[] attacktypes = briefParams[i].split(",");
                    for (int j = 0; j < attacktypes.length; j++) {
                        if (0 == j) {
                            if (attacktypes[j].contains("{") || attacktypes[j].contains("}")) {
                                briefParams[i] = attacktypes[j];
                            } else {
                                briefParams[i] = getText(attacktypes[j]);
                            }
                        } else if (attacktypes[j].contains("{") || attacktypes[j].contains("}")) {
                            briefParams[i] += "," + attacktypes[j];
                        } else {
                            briefParams[i] += "," + getText(attacktypes[j]);
                        }
                    }
                }
            }

            fau.setBriefParams(briefParams);
            // The summary text is the "<faultDefineId>.alarm.brief" resource, formatted with the
            // processed parameters.
            fau.setBriefParam(getText(fau.getFaultDefineId() + ".alarm.brief", briefParams));
        }
    }

    /**
     * create query condition.<br>
     * 
     * @return FaultQueryCondition<br>
     */
    private FaultQueryCondition createCondition() {
        // create queryCond object.
        FaultQueryCondition queryCond = null;
        // The single severity field is used only when no condition was bound; it is wrapped as a
        // one-element array.
        if (fault == null) {
            queryCond = new FaultQueryCondition();
            if (severity != null) {
                queryCond.setSeverity(new Byte[] { severity });
            }
        } else {
            // The selected define id is written into the bound object itself, so that object
            // changes for the rest of the request.
            if (null != selFaultDefineId && !selFaultDefineId.isEmpty()) {
                fault.setFaultDefineId(selFaultDefineId);
            }
            queryCond = fault;
        }

        // SimpleDateFormat is not thread-safe and dateFormat is static, so parsing happens under
        // LOCK. An unparsable string is logged and leaves that bound unset; this formatter is
        // lenient, unlike validateBeginAndEndTime.
        if (beginTime != null && !beginTime.equals("")) {
            try {
                synchronized (LOCK) {
                    queryCond.setBeginTime(dateFormat.parse(beginTime));
                }
            } catch (ParseException e) {
                LOGGER.error("ParseException: " + e.getMessage());
            }
        }

        if (endTime != null && !endTime.equals("")) {
            try {
                synchronized (LOCK) {
                    queryCond.setEndTime(dateFormat.parse(endTime));
                }
            } catch (ParseException e) {
                LOGGER.error("ParseException: " + e.getMessage());
            }
        }

        // start and pageSize come from BaseAction and overwrite any paging already on the
        // condition.
        queryCond.setStart(start);
        queryCond.setPageSize(pageSize);

        queryCond.setSortField(sortField);
        queryCond.setSortType(sortType);

        // Restricts results to the session user; the "currentUser" attribute must be present.
        User currentUser = (User) getSession().getAttribute("currentUser");
        queryCond.setUserID(currentUser.getUserID());

        // currentFault is unboxed here: true asks for uncleared faults and false for cleared ones.
        if (currentFault) {
            queryCond.setClearStatus(Fault.FaultClearStatus.UNCLEARED.getValue());
        } else {
            queryCond.setClearStatus(Fault.FaultClearStatus.CLEARED.getValue());
        }
        return queryCond;
    }

    /**
     * Set dictionary data.<br>
     */
    private void initListData() {
        // A label is set to the localized "all" text only when it is still null; a bound severity
        // then overrides severityLabel.
        String localeAll = getText("lego.dic.confirmstatus.all");

        if (severityLabel == null) {
            severityLabel = localeAll;
        }

        if (sourceTypeLabel == null) {
            sourceTypeLabel = localeAll;
        }

        if (confirmStatusLabel == null) {
            confirmStatusLabel = localeAll;
        }

        if (severity != null) {
            severityLabel = getText("lego.lab.fault.severity." + severity);
        }

        // Severities {1, 3} give "1,3,", with a trailing comma, so the view can search for "n,".
        if (fault != null && fault.getSeverity() != null) {
            StringBuilder sb = new StringBuilder();
            for (Byte b : fault.getSeverity()) {
                sb.append(b).append(',');
            }
            severityChecked = sb.toString();
        }

        // The same LangPair goes into both severity lists. severityList also gets a leading "all"
        // entry with an empty value, and the checkbox list does not.
        FaultVO.FaultSeverity[] severitys = FaultVO.FaultSeverity.values();
        this.severityCheckboxList = new ArrayList<LangPair>(severitys.length);
        // init severity list
        this.severityList = new ArrayList<LangPair>(severitys.length + 1);
        severityList.add(new LangPair(getText("lego.dic.confirmstatus.all"), ""));
        LangPair tmp;
        for (FaultVO.FaultSeverity s : severitys) {
            tmp = new LangPair(getText("lego.lab.fault.severity." + s.getValue()), s.getValue().toString());
            severityCheckboxList.add(tmp);
            severityList.add(tmp);
        }

        // init sourcetype List
        FaultVO.FaultSourceType[] sourceTypes = FaultVO.FaultSourceType.values();
        // As with severities, an "all" entry with an empty value comes first, then one entry per
        // enum value labelled from its resource key.
        this.sourceTypeList = new ArrayList<LangPair>(sourceTypes.length + 1);
        sourceTypeList.add(new LangPair(getText("lego.dic.confirmstatus.all"), ""));
        for (FaultVO.FaultSourceType s : sourceTypes) {
            sourceTypeList.add(new LangPair(getText("lego.lab.fault.sourceType." + s.getValue()), s.getValue()
                    .toString()));
        }

        // init confirm status list
        Fault.FaultConfirmStatus[] confirmStatus = Fault.FaultConfirmStatus.values();
        // Confirm statuses follow the same pattern: "all" first, then one localized entry per
        // value.
        this.confirmStatusList = new ArrayList<LangPair>(confirmStatus.length + 1);
        confirmStatusList.add(new LangPair(getText("lego.dic.confirmstatus.all"), ""));
        for (Fault.FaultConfirmStatus s : confirmStatus) {
            confirmStatusList.add(new LangPair(getText("lego.lab.fault.confirmStatus." + s.getValue()), s.getValue()
                    .toString()));
        }
    }

    /**
     * valid from and to.
     *
     * @return boolean
     */
    public boolean validateBeginAndEndTime() {
        // A local, non-lenient formatter needs no lock and rejects values such as month 13, which
        // a lenient one would roll into the next year.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setLenient(false);

        try {
            Date dF = null;
            Date dT = null;

            // check dF
            if (null != beginTime && !"".equals(beginTime)) {
                // Blank or null strings skip parsing, so a missing bound passes validation.
                dF = df.parse(beginTime);
            }

            // check dT
            if (null != endTime && !"".equals(endTime)) {
                dT = df.parse(endTime);
            }

            // check fromTime is not after toTime
            if (null != dF && null != dT) {
                // Only a begin time strictly after the end time fails; equal times pass.
                if (dF.after(dT)) {
                    return false;
                }
            }

            return true;
        } catch (ParseException e) {
            return false;
        }

    }

    /**
     * valid fault.
     *
     * @return boolean
     */
    public boolean validateFaultSource() {
        // A bound condition passes only with at most 6 severities, each from 1 to 4, a source type
        // from 1 to 8 and a confirm status from 0 to 2; severities {1, 5} fail. Null fields are
        // not checked.
        if (fault != null && fault.getSeverity() != null) {
            if (fault.getSeverity().length > 6) {
                return false;
            } else {
                for (Byte byte1 : fault.getSeverity()) {
                    if ((byte1 > 4) || (byte1 <= 0)) {
                        return false;
                    }
                }
            }
        }

        if (fault != null && fault.getSourceType() != null) {
            if (fault.getSourceType() > 8 || fault.getSourceType() <= 0) {
                return false;
            }
        }
        if (fault != null && fault.getConfirmStatus() != null) {
            if (fault.getConfirmStatus() > 2 || fault.getConfirmStatus() < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * valid severity.
     *
     * @return boolean
     */
    public boolean validateSeverity() {
        if (null != severity) {
            // Accepts null or 1 to 4 inclusive; 0 and 5 fail.
            if (severity > 4 || severity < 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the faultList
     */
    public List<Fault> getFaultList() {
        return faultList;
    }

    /**
     * @param faultList
     *            the faultList to set
     */
    public void setFaultList(List<Fault> faultList) {
        this.faultList = faultList;
    }

    /**
     * @return the sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * @param sortField
     *            the sortField to set
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * @return the sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @param sortType
     *            the sortType to set
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * @return the fault
     */
    public FaultQueryCondition getFault() {
        return fault;
    }

    /**
     * @param fault
     *            the fault to set
     */
    public void setFault(FaultQueryCondition fault) {
        this.fault = fault;
    }

    /**
     * @return the severity
     */
    public Byte getSeverity() {
        return severity;
    }

    /**
     * @param severity
     *            the severity to set
     */
    public void setSeverity(Byte severity) {
        this.severity = severity;
    }

    /**
     * @return the severityCheckboxList
     */
    public List<LangPair> getSeverityCheckboxList() {
        return severityCheckboxList;
    }

    /**
     * @return the severityList
     */
    public List<LangPair> getSeverityList() {
        return severityList;
    }

    /**
     * @return the sourceTypeList
     */
    public List<LangPair> getSourceTypeList() {
        return sourceTypeList;
    }

    /**
     * @return the confirmStatusList
     */
    public List<LangPair> getConfirmStatusList() {
        return confirmStatusList;
    }

    /**
     * @return the severityLabel
     */
    public String getSeverityLabel() {
        return severityLabel;
    }

    /**
     * @param severityLabel
     *            the severityLabel to set
     */
    public void setSeverityLabel(String severityLabel) {
        this.severityLabel = severityLabel;
    }

    /**
     * @return the sourceTypeLabel
     */
    public String getSourceTypeLabel() {
        return sourceTypeLabel;
    }

    /**
     * @param sourceTypeLabel
     *            the sourceTypeLabel to set
     */
    public void setSourceTypeLabel(String sourceTypeLabel) {
        this.sourceTypeLabel = sourceTypeLabel;
    }

    /**
     * @return the confirmStatusLabel
     */
    public String getConfirmStatusLabel() {
        return confirmStatusLabel;
    }

    /**
     * @param confirmStatusLabel
     *            the confirmStatusLabel to set
     */
    public void setConfirmStatusLabel(String confirmStatusLabel) {
        this.confirmStatusLabel = confirmStatusLabel;
    }

    /**
     * @return the severityChecked
     */
    public String getSeverityChecked() {
        return severityChecked;
    }

    /**
     * @return the currentFault
     */
    public Boolean getCurrentFault() {
        return currentFault;
    }

    /**
     * @param currentFault
     *            the currentFault to set
     */
    public void setCurrentFault(Boolean currentFault) {
        // A bound false is ignored and the previous value kept; only true or null are stored.
        if (null != currentFault && !currentFault) {
            return;
        }
        this.currentFault = currentFault;
    }

    /**
     * @return the beginTime
     */
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * @param beginTime
     *            beginTime
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime
     *            endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the faultName
     */
    public String getFaultName() {
        return faultName;
    }

    /**
     * @param faultName
     *            the faultName to set
     */
    public void setFaultName(String faultName) {
        this.faultName = faultName;
    }

    /**
     * @return the refreshtime
     */
    public String getRefreshtime() {
        return refreshtime;
    }

    /**
     * @param refreshtime
     *            the refreshtime to set
     */
    public void setRefreshtime(String refreshtime) {
        this.refreshtime = refreshtime;
    }

    /**
     * @return the faultService
     */
    public FaultService getFaultService() {
        return faultService;
    }

    /**
     * @param faultService
     *            the faultService to set
     */
    public void setFaultService(FaultService faultService) {
        this.faultService = faultService;
    }

    /**
     * @return the listAlarmNames
     */
    public List<Fault> getListAlarmNames() {
        return listAlarmNames;
    }

    /**
     * @param listAlarmNames
     *            the listAlarmNames to set
     */
    public void setListAlarmNames(List<Fault> listAlarmNames) {
        this.listAlarmNames = listAlarmNames;
    }

    /**
     * @return the selAlarmNameNum
     */
    public String getSelAlarmNameNum() {
        return selAlarmNameNum;
    }

    /**
     * @param selAlarmNameNum
     *            the selAlarmNameNum to set
     */
    public void setSelAlarmNameNum(String selAlarmNameNum) {
        this.selAlarmNameNum = selAlarmNameNum;
    }

    /**
     * @return the selAlarmName
     */
    public String getSelAlarmName() {
        return selAlarmName;
    }

    /**
     * @param selAlarmName
     *            the selAlarmName to set
     */
    public void setSelAlarmName(String selAlarmName) {
        this.selAlarmName = selAlarmName;
    }

    /**
     * @return the selFaultDefineId
     */
    public String getSelFaultDefineId() {
        return selFaultDefineId;
    }

    /**
     * @param selFaultDefineId
     *            the selFaultDefineId to set
     */
    public void setSelFaultDefineId(String selFaultDefineId) {
        this.selFaultDefineId = selFaultDefineId;
    }

    /**
     * Default serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Uses the default field serialization; static fields such as dateFormat and LOCK are not
        // part of it.
        out.defaultWriteObject();
    }

    /**
     * Default deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores fields by the default mechanism, matching writeObject.
        in.defaultReadObject();
    }
}
