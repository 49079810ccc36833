/*
 * Serializable set of export conditions: a dimension, an output file path, a selected-content
 * string, lists of device and zone IDs, and the device ID of the zone currently being viewed. The
 * public string constants supply fixed content keys; nothing in this class compares them with its
 * own fields.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExportZoneConditionForm implements Serializable {
    private static final long serialVersionUID = -3315205906923260215L;
    private String dimension;

    private String exportFilePath;

    /**
     * 导出选中的域设备
     */
    public static final String BASIC_INFOMATION = "basicInformation";

    public static final String IP_ADDRESS = "ipAddress";

    public static final String DEFENSE_MODE = "defenseMode";

    public static final String FILTER = "filter";
    
    public static final String DEFENSE_POLICY = "defensePolicy";

    public static final String BLOCKED_LOCATION = "blockedLocation";
    
    public static final String GLOBAL_POLICY = "globalPolicy";
    
    public static final String IP_LOCATION = "ipLocation";

    //黑名单策略
    public static final String BLACK_LIST_POLICY = "blackListPolicy";
    
    //白名单策略
    public static final String WHITE_LIST_POLICY = "whiteListPolicy";

    private String exportSelectedContent;

    /**
     * deviceIds and zoneIds are package-private and start as empty lists, so a fresh form returns
     * empty lists rather than null; the setters replace the list object itself, and a null passed
     * in is kept as null.
     */
    List<Long> deviceIds = new ArrayList<Long>();

    List<Long> zoneIds = new ArrayList<Long>();

    // 查看域策略时记录当前域的设备ID
    private Long deviceId;

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getExportFilePath() {
        return exportFilePath;
    }

    public void setExportFilePath(String exportFilePath) {
        this.exportFilePath = exportFilePath;
    }

    public String getExportSelectedContent() {
        return exportSelectedContent;
    }

    public void setExportSelectedContent(String exportSelectedContent) {
        this.exportSelectedContent = exportSelectedContent;
    }

    /**
     * Returns the held list itself, so a caller's additions change this form's state.
     */
    public List<Long> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public List<Long> getZoneIds() {
        return zoneIds;
    }

    public void setZoneIds(List<Long> zoneIds) {
        this.zoneIds = zoneIds;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

}
