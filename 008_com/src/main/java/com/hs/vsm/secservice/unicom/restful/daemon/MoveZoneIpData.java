/*
 * Mutable holder that carries one ip segment's move between two zones to a per-device worker.
 * Either device reference may be null to skip that half of the move, so one object can describe a
 * removal, a deployment, or both. The two result maps are stored by reference, so every item given
 * the same maps reports into one place. The class only stores and returns values; it neither
 * validates nor copies them.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;

import java.util.Map;

/**
 * One queued piece of work for a per-device move thread: a single zone IP segment to remove from
 * the source zone and/or deploy to the destination zone, plus the shared maps the worker writes
 * its results into.
 */
public class MoveZoneIpData {
    /**
     * 源防护对象所在设备（为空表示无需从源防护对象删除）
     */
    private ZoneDeviceForm srouceZoneDevice;

    /**
     * 源防护对象名称
     */
    private String sourceZoneName;

    /**
     * 目标防护对象所在设备（为空表示无需向目标防护对象下发）
     */
    private ZoneDeviceForm destZoneDevice;

    /**
     * 目标防护对象名称
     */
    private String destZoneName;

    /**
     * 设备ID（撤销ip时使用）
     */
    private Long deviceId;

    /**
     * 单个ip段
     */
    private ZoneIpForm zoneIptemp;

    /**
     * 是否为ipv4地址
     */
    private boolean ipv4;

    /**
     * 任务ID
     */
    private String taskId;

    /**
     * Restful返回参数，key 为设备ip
     */
    private Map<String, BatchOperationResult> resultMap;

    /**
     * 配置结果
     */
    private Map<CommandPair, DeployResult> commandDeployResult;

    /**
     * The misspelled name srouce is part of the bean property, so callers and any property-name
     * mapping must use it as spelled.
     */
    public ZoneDeviceForm getSrouceZoneDevice() {
        return srouceZoneDevice;
    }

    public void setSrouceZoneDevice(ZoneDeviceForm srouceZoneDevice) {
        this.srouceZoneDevice = srouceZoneDevice;
    }

    public String getSourceZoneName() {
        return sourceZoneName;
    }

    public void setSourceZoneName(String sourceZoneName) {
        this.sourceZoneName = sourceZoneName;
    }

    public ZoneDeviceForm getDestZoneDevice() {
        return destZoneDevice;
    }

    public void setDestZoneDevice(ZoneDeviceForm destZoneDevice) {
        this.destZoneDevice = destZoneDevice;
    }

    public String getDestZoneName() {
        return destZoneName;
    }

    public void setDestZoneName(String destZoneName) {
        this.destZoneName = destZoneName;
    }

    /**
     * Kept apart from the two device forms and may be set even when both are null.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public ZoneIpForm getZoneIptemp() {
        return zoneIptemp;
    }

    public void setZoneIptemp(ZoneIpForm zoneIptemp) {
        this.zoneIptemp = zoneIptemp;
    }

    /**
     * A primitive boolean, so an item whose setter was never called reads false, as if the segment
     * were not IPv4.
     */
    public boolean isIpv4() {
        return ipv4;
    }

    public void setIpv4(boolean ipv4) {
        this.ipv4 = ipv4;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Keyed by device ip; with one shared map per task each device's worker adds its own entry,
     * and a second write under the same ip replaces the first.
     */
    public Map<String, BatchOperationResult> getResultMap() {
        return resultMap;
    }

    /**
     * This class adds no locking, so a map shared by several worker threads must itself handle
     * concurrent puts.
     */
    public void setResultMap(Map<String, BatchOperationResult> resultMap) {
        this.resultMap = resultMap;
    }

    public Map<CommandPair, DeployResult> getCommandDeployResult() {
        return commandDeployResult;
    }

    /**
     * Stored by reference like resultMap, so results written here are seen by every holder of the
     * same map.
     */
    public void setCommandDeployResult(Map<CommandPair, DeployResult> commandDeployResult) {
        this.commandDeployResult = commandDeployResult;
    }
}
