/*
 * Fills the two pick-lists used when editing a fault rule: candidate devices (topoObjectList) and
 * candidate alarm definitions (alarmTypeList). Request parameters arrive through the setters, and
 * the validate methods check the bound lists and the condition value. refreshInsDeviceList and
 * refreshAlarmType then read the session attributes "selectedMo" and "currentUser" and call
 * services looked up from ServiceContext. They return "success", or "error" after writing "null"
 * when the add flag is "true" and nothing was found. Entries already named in the comma-delimited
 * selectedMo string are left out of both lists.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.model.FaultDefine;
import com.hs.lego.cbb.fault.sdk.service.NotifyService;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObjectQueryCondition;
import com.hs.lego.cbb.resource.sdk.service.IDataExplore;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class RefreshCorrespondListAction extends BaseAction {

    private static final long serialVersionUID = -2563373193416974770L;

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /**
     * Rebuilt by generateAlarmLevelGroup on every refreshAlarmType call with four localized
     * severity labels valued 1 to 4.
     */
    private List<TemplatePair> checkboxList = new ArrayList<TemplatePair>();

    /**
     * Either replaced by a page from the data service, or has the root MO appended by
     * refreshSystemMo.
     */
    private List<TopoObject> topoObjectList = new ArrayList<TopoObject>();

    /**
     * Appended to by refreshAlarmType and cleared when alarmTypes is the empty string.
     */
    private List<FaultDefine> alarmTypeList = new ArrayList<FaultDefine>();

    private String customedLevel = "";

    private String moMainType = null;

    private String moSubType = null;

    private String editType = null;

    private String addFlag = null;

    private String alarmTypes = null;

    private String conditionType = null;

    private String conditionValue = null;

    private String id = null;

    /**
     * A null list, an empty list and null entries all pass. It fails when there are more than 100
     * entries, an id is non-digits or longer than 32, severity or source type is 0 or less, or any
     * key index is 0 or less. The digit pattern also accepts an empty id.
     */
    public boolean validateAlarmType(){
        if( null != alarmTypeList && alarmTypeList.size() != 0){
            if(alarmTypeList.size() > 100){
                return false;
            }
            for(FaultDefine field : alarmTypeList ){
                if( null != field){
                    if(null != field.getFaultDefineId() && (!field.getFaultDefineId().matches("^[\\d]*$") || field.getFaultDefineId().length() > 32 )){
                        return false;
                    }
                    if(field.getSeverity() <= 0){
                        return false;
                    }
                    if(field.getSourceType() <= 0){
                        return false;
                    }
                    if(null != field.getKeyIndex() && field.getKeyIndex().length > 0 ){
                        for(int i : field.getKeyIndex()){
                            if(i <= 0 ){
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * An address or mask that is set must satisfy IPUtil's IPv4 or IPv6 check, and the entry must
     * also pass validateTopo; a null list or entry passes.
     */
    public boolean validateTopoObj(){
        if( null != topoObjectList && topoObjectList.size() > 0 ){
            for(TopoObject obj : topoObjectList){
                if( null != obj ){
                    if( null != obj.getIpAddress() && (!IPUtil.isIpv4(obj.getIpAddress()) && ! IPUtil.isIpv6(obj.getIpAddress()))){
                        return false;
                    }
                    if( null != obj.getNetMask() && (!IPUtil.isIpv4(obj.getNetMask()) && ! IPUtil.isIpv6(obj.getNetMask()))){
                        return false;
                    }
                    if (!validateTopo(obj)) {
                        return false;
                    }
                }
            }

        }
        return true;
    }


    /**
     * Each of main type, subtype and location that is set must be at most 32 characters drawn from
     * the pattern's character set; null fields pass.
     */
    public boolean validateTopo(TopoObject obj){
        if( null != obj.getMainType() && (!obj.getMainType().matches("^[\\u4e00-\\u9fa5|\\w|=|\\-|_|!|@|$|%|\\*|\\^|\\||:|;|\\,|\\.|\\+|\\}|\\{ ]*$") || obj.getMainType().length() > 32)){
            return false;
        }
        if( null != obj.getSubType() && (!obj.getSubType().matches("^[\\u4e00-\\u9fa5|\\w|=|\\-|_|!|@|$|%|\\*|\\^|\\||:|;|\\,|\\.|\\+|\\}|\\{ ]*$") || obj.getSubType().length() > 32)){
            return false;
        }
        if( null != obj.getLocation() && (!obj.getLocation().matches("^[\\u4e00-\\u9fa5|\\w|=|\\-|_|!|@|$|%|\\*|\\^|\\||:|;|\\,|\\.|\\+|\\}|\\{ ]*$") || obj.getLocation().length() > 32)){
            return false;
        }
        return true;
    }

    /**
     * Null or empty input is returned unchanged; if UTF-8 decoding throws, the error is logged and
     * the undecoded value is returned.
     */
    private String changeNewConditionValue(String newConditionValue) {
        try {
            if (null != newConditionValue && !"".equals(newConditionValue)) {
                newConditionValue = URLDecoder.decode(newConditionValue, "UTF-8");
            }
        }
        catch (UnsupportedEncodingException e) {
            log.error("UnsupportedEncodingException: " + e.getMessage());
        }

        return newConditionValue;
    }

    /**
     * The id parameter is the device subtype. A match on the root MO's subtype short-circuits to a
     * root-only list. Otherwise a paged query is built from the subtype, the user, the name or IP
     * filter and the selected MO ids.
     */
    public String refreshInsDeviceList() {
        String selectedMo = (String) fetchRequest().getSession().getAttribute("selectedMo");
        
        String subType = getId();
        if(null != subType){
            // Doubles single quotes, e.g. "a'b" becomes "a''b"; the root-subtype comparison below
            // uses this escaped value.
            subType = subType.replaceAll("'", "''");
        }

        String newAddFlag = getAddFlag();

        String newConditionValue = getConditionValue();
        newConditionValue = changeNewConditionValue(newConditionValue);

        String newConditionType = getConditionType();
        IDataExplore dataExplore = ServiceContext.getInstance().getService(
                "deviceDataExplore", IDataExplore.class);

        TopoObject rootMo = dataExplore.getRootMO();
        if (null != subType) {
            // The comparison ignores case. On a match the data service is not queried, and total
            // is just the list size, which is 0 or 1 added to any existing entries.
            if (null != rootMo && subType.equalsIgnoreCase(rootMo.getSubType())) {
                if (null != newConditionType) {
                    refreshSystemMo(selectedMo, newConditionValue, newConditionType, rootMo);
                } else {
                    refreshSystemMo(selectedMo, newConditionValue, "", rootMo);
                }
                if (newAddFlag != null && newAddFlag.equals("true")
                        && (null == topoObjectList || topoObjectList.isEmpty())) {
                    responseResult("null");
                    
                    return "error"; 
                }
                total = this.topoObjectList.size();

                return "success";
            }

        }
        TopoObjectQueryCondition condtion = new TopoObjectQueryCondition();
        condtion.setSubDevTypeName(subType);
        
        // Admins keep -1, so no user restriction is set; other users limit the query to their own
        // user id.
        long userId = -1;
        User user = (User)this.fetchRequest().getSession().getAttribute("currentUser");
        if (!"true".equalsIgnoreCase(user.getIsAdmin())) {
            userId = user.getUserID();
        }
        
        if(userId > -1){
            condtion.setUserId(String.valueOf(userId));
        }
        
        // Type "1" filters by device name and "2" by IP address; any other type with a value adds
        // no filter.
        if (queryConditionNotNull(newConditionType, newConditionValue)){
            if ("1".equals(newConditionType)) {
                condtion.setDeviceNameLikeQuery(newConditionValue);
            }
            else if ("2".equals(newConditionType)){
                condtion.setDevIpAddressLikeQuery(newConditionValue);
            }
        }
        if (null != selectedMo) {
            condtion.setSelectedMoIds(selectedMo.split(","));
        }
        // On failure the error is only logged, so topoObjectList and total keep their previous
        // values.
        try {
            topoObjectList = (List<TopoObject>) dataExplore.getDataList(start, pageSize, condtion);
            total = (int)dataExplore.getTotalDataCount(condtion);
        } catch (Exception e) {
           log.error("refreshInsDeviceList error. " + e.getMessage());
        }
        return addFlag(newAddFlag);
    }
    
    /**
     * A blank value passes. Type "1" allows CJK characters, word characters, hyphens and dots, so
     * "sw-01.a" passes. Type "2" needs AticUtil's IPv4 check. Any other type with a non-blank
     * value fails.
     */
    public boolean validateConditionValue(){
        if (StringUtils.isBlank(conditionValue)) {
            return true;
        }
        
        if ("1".equals(conditionType)) {
            final String regex = "^[\\u4E00-\\u9FA5\\w\\-\\.]*$";
            if (conditionValue.matches(regex)) {
                return true;
            } 
            
            return false;
            
        } else if ("2".equals(conditionType)) {
            if (AticUtil.validateIpv4(conditionValue)) {
                return true;
            }
            
            return false;
        }
        
        return false;
    }

    /**
     * Shared tail of the device query path, applying the same empty-result rule as the root-MO
     * branch.
     */
    private String addFlag(String newAddFlag) {
        if (newAddFlag != null && newAddFlag.equals("true")
                && (null == topoObjectList || topoObjectList.isEmpty())) {
            responseResult("null");
            
            return "error"; 
        }
        return "success";
    }

    /**
     * True only when both type and value are non-null and non-empty.
     */
    private boolean queryConditionNotNull(String newConditionType, String newConditionValue) {
        if (null == newConditionType) {
            return false;
        }
        if (newConditionType.length() <= 0) {
            return false;
        }
        if (null == newConditionValue) {
            return false;
        }
        if (newConditionValue.length() <= 0) {
            return false;
        }
        return true;
    }

    private void refreshSystemMo(String selectedMo, String newConditionValue,
            String newConditionType, TopoObject rootMo) {
        StringBuilder moId = new StringBuilder();
        // Wrapping the id in commas keeps ",12," from matching inside ",123,", so selectedMo must
        // carry a comma on both sides of each id.
        moId.append(',').append(rootMo.getMoId()).append(',');

        // The root MO is added only when not already selected, and then either unfiltered or only
        // if it passes filterSystenMo.
        if (null == selectedMo || selectedMo.indexOf(moId.toString()) < 0) {
            if (null != newConditionValue && newConditionValue.length() > 0) {
                filterSystenMo(newConditionValue, newConditionType, rootMo);
            } else {
                topoObjectList.add(rootMo);
            }
        }
    }

    /**
     * The value is trimmed. Type "1" is a case-insensitive substring match on the name, e.g. " sys
     * " matches "Core-System". Type "2" is a case-sensitive substring match on the IP. Other types
     * add nothing.
     */
    private void filterSystenMo(String newConditionValue, String newConditionType,
            TopoObject rootMo) {
        if (newConditionType.equals("1")) {
            if (rootMo.getName().toLowerCase(Locale.US)
                    .indexOf((newConditionValue.trim()).toLowerCase(Locale.US)) > -1) {
                topoObjectList.add(rootMo);
            }
        } else if (newConditionType.equals("2")) {
            if (rootMo.getIpAddress().indexOf(newConditionValue.trim()) > -1) {
                topoObjectList.add(rootMo);
            }
        }
    }

    /**
     * Collects the fault definitions for the source type derived from the MO types, drops
     * duplicates and already-selected ones, and exposes the level checkboxes and edit type to the
     * view.
     */
    public String refreshAlarmType() {
        String selectedMo = (String) fetchRequest().getSession().getAttribute("selectedMo");

        String newAddFlag = getAddFlag();

        generateAlarmLevelGroup();

        String newMoMainType = getMoMainType();
        String newMoSubType = getMoSubType();
        String severities = getAlarmTypes();

        // An empty alarmTypes string clears the list and returns "success" at once, skipping the
        // add-flag check and the request attributes.
        if (null != severities ) {
            if("".equals(severities)){
                alarmTypeList.clear();
                
                return "success";
            }
            
            String[] ss = severities.split(",");
            
            for(String s : ss){
                FaultEnum.AlarmSeverity alarmSeverity = FaultEnum.AlarmSeverity.getSeverity(Integer.parseInt(s));
                LOGGER.debug(alarmSeverity.getValue());
            }
        }else{
            FaultEnum.AlarmSeverity[] alarmSeverities = FaultEnum.AlarmSeverity.values();
            LOGGER.debug(alarmSeverities.length);
        }

        Byte sourceType = getSourceTypeByMoType(newMoMainType, newMoSubType);

        NotifyService notifyService = ServiceContext.getInstance().getService("notifyService", NotifyService.class);
        
        List<FaultDefine> typeList = notifyService.getFaultDefine(sourceType);
        
        List<FaultDefine> tempList = new ArrayList<FaultDefine>();
        Set<String> alarmSet = new HashSet<String>();

        // Each definition is keyed as id_severity so the same id at two severities counts as two
        // entries.
        for (FaultDefine faultDefine : typeList) {
            // For the legosystem subtype this one definition is always skipped.
            if ("0x000803220005".equals(faultDefine.getFaultDefineId()) && "lego.dic.legosystem.subtype".equals(newMoSubType)) {
                continue;
            }

            StringBuilder faultId = new StringBuilder();
            // The key is wrapped as ",id_severity," to match whole entries within selectedMo.
            faultId.append(',').append(faultDefine.getFaultDefineId() + "_" +  faultDefine.getSeverity()).append(',');
            

            if(alarmSet.contains(faultDefine.getFaultDefineId() + "_" + faultDefine.getSeverity())) {
                continue;
            }
            
            if (null != selectedMo && selectedMo.indexOf(faultId.toString()) >= 0) {
                continue;
            }
            // For any main type other than NFAdevice_i18n, every remaining definition is kept. For
            // NFAdevice_i18n only the one fixed id is kept, and the loop stops at its first
            // unskipped occurrence.
            if (!"NFAdevice_i18n".equals(newMoMainType)) {
                tempList.add(faultDefine);
                alarmSet.add(faultDefine.getFaultDefineId() + "_" + faultDefine.getSeverity());
                continue;
            } else if (faultDefine.getFaultDefineId().equals("0x000803220005")) {
                tempList.add(faultDefine);
                alarmSet.add(faultDefine.getFaultDefineId() + "_" + faultDefine.getSeverity());
                
                break;
            }
        }

        if (!tempList.isEmpty()) {
            alarmTypeList.addAll(tempList);
        }

        if (newAddFlag != null && newAddFlag.equals("true")
                && (null == alarmTypeList || alarmTypeList.isEmpty())) {
            responseResult("null");
            
            return "error"; 
        }
        // These attributes are set only on the success path.
        fetchRequest().setAttribute("customedLevel", customedLevel);
        fetchRequest().setAttribute("typeString", getEditType());
        return "success";
    }

    /**
     * 根据对象主类型和子类型获取告警源类型，默认为4。
     */
    private Byte getSourceTypeByMoType(String newMoMainType, String newMoSubType) {
        
        Byte sourceType = 4;
        if (null == newMoMainType || null == newMoSubType || newMoMainType.isEmpty() || newMoSubType.isEmpty()) {
            return sourceType;
        }
        
        // Checks run in order and either the main or the subtype matching is enough. For example,
        // main "x" with sub "atic.portal.subType.ddosCollector" gives 2, while a legosystem main
        // type gives 1 whatever the subtype.
        if ("lego.dic.legosystem.maintype".equals(newMoMainType) || "lego.dic.legosystem.subtype".equals(newMoSubType)) {
            return 1;
        }
        
        if ("atic.portal.mainType.collector".equals(newMoMainType) || "atic.portal.subType.ddosCollector".equals(newMoSubType)) {
            return 2;
        } 
        
        if ("AntiDDoS_i18n".equals(newMoMainType)) {
                return 4;
        } 
        
        if ("atic.portal.mainType.zone".equals(newMoMainType) || "atic.portal.subType.dsosZone".equals(newMoSubType)) {
            return 6;
        } 
        
        return sourceType;
    }

    /**
     * Replaces the list rather than appending, so repeated calls do not duplicate the four levels.
     */
    public void generateAlarmLevelGroup() {
        checkboxList = new ArrayList<TemplatePair>();
        checkboxList.add(new TemplatePair(this.getText("lego.lab.fault.alarmLevel.warning"), 1L));
        checkboxList.add(new TemplatePair(this.getText("lego.lab.fault.alarmLevel.minor"), 2L));
        checkboxList.add(new TemplatePair(this.getText("lego.lab.fault.alarmLevel.major"), 3L));
        checkboxList.add(new TemplatePair(this.getText("lego.lab.fault.alarmLevel.critical"), 4L));
    }

    /**
     * Only returns "success", so the framework can resolve that result.
     */
    public String popRuleComplexInfo() {
        return "success";
    }

    public List<TemplatePair> getCheckboxList() {
        return checkboxList;
    }

    public void setCheckboxList(List<TemplatePair> checkboxList) {
        this.checkboxList = checkboxList;
    }

    public List<TopoObject> getTopoObjectList() {
        return topoObjectList;
    }

    public void setTopoObjectList(List<TopoObject> topoObjectList) {
        this.topoObjectList = topoObjectList;
    }

    public List<FaultDefine> getAlarmTypeList() {
        return alarmTypeList;
    }

    public void setAlarmTypeList(List<FaultDefine> alarmTypeList) {
        this.alarmTypeList = alarmTypeList;
    }

    public String getMoMainType() {
        return moMainType;
    }

    public void setMoMainType(String moMainType) {
        this.moMainType = moMainType;
    }

    public String getMoSubType() {
        return moSubType;
    }

    public void setMoSubType(String moSubType) {
        this.moSubType = moSubType;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public String getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(String addFlag) {
        this.addFlag = addFlag;
    }

    public String getAlarmTypes() {
        return alarmTypes;
    }

    public void setAlarmTypes(String alarmTypes) {
        this.alarmTypes = alarmTypes;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Serialization uses the default field layout in both directions.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
