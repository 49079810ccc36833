/*
 * Carries the filters, paging and sort order for a search over packet capture files. The filters
 * are zone, device and packet IPs, device and attack type, protocol and port, a begin and end
 * time, file name, state, capture type and a list of task ids. Filters are boxed or String and
 * start as null, while the two paging fields are primitive ints that start at 0. The sort field
 * and direction are plain Strings that this class stores unchecked.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.List;

/**
 * 抓包文件查询条件
 */
public class PcapFileQueryObj implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 防护对象ID */
    private Long zoneId;

    /** 防护对象IP */
    private String zoneIp;

    /** 设备IP */
    private String queryDeviceIp;

    /** 报文IP */
    private String queryPacketIp;

    /** 设备类型 */
    private Integer deviceType;

    /** 攻击类型 */
    private Integer attackType;

    /** 协议 */
    private Integer protocol;

    /** 端口 */
    private Integer port;

    /** 开始时间 */
    private Long beginTime;

    /** 结束时间 */
    private Long endTime;

    /** 文件名 */
    private String fileName;

    /** 文件状态 */
    private String fileState;

    /** 抓包类型 */
    private String pcapType;

    /** 任务ID列表 */
    private List<String> taskIdList;

    /** 起始行 */
    private int startPage;

    /** 每页条数 */
    private int pageSize;

    /** 排序字段 */
    private String sortField;

    /** 排序方式 */
    private String sortType;

    public Long getZoneId() {
        return zoneId;
    }

    /**
     * Takes a primitive long although the field and getter use Long. This setter can therefore set
     * an id but never clear it to null, and passing a null Long throws NullPointerException when
     * it is unboxed.
     */
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getQueryDeviceIp() {
        return queryDeviceIp;
    }

    public void setQueryDeviceIp(String queryDeviceIp) {
        this.queryDeviceIp = queryDeviceIp;
    }

    public String getQueryPacketIp() {
        return queryPacketIp;
    }

    public void setQueryPacketIp(String queryPacketIp) {
        this.queryPacketIp = queryPacketIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    /**
     * The port is an Integer here, unlike the String port of AttackLog, so a caller copying
     * between the two must convert.
     */
    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileState() {
        return fileState;
    }

    public void setFileState(String fileState) {
        this.fileState = fileState;
    }

    public String getPcapType() {
        return pcapType;
    }

    public void setPcapType(String pcapType) {
        this.pcapType = pcapType;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this query.
     */
    public List<String> getTaskIdList() {
        return taskIdList;
    }

    public void setTaskIdList(List<String> taskIdList) {
        this.taskIdList = taskIdList;
    }

    /**
     * startPage and pageSize are ints that default to 0 rather than null, so an unset page size
     * cannot be told apart from an explicit 0.
     */
    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Both sort values are free Strings, and this class does not restrict them to known fields or
     * directions.
     */
    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
