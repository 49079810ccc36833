/*
 * Holds one version-upgrade log row as a plain bean with an id, three code values, an up-time
 * value and a table postfix. It does not implement Serializable, so it cannot be written with Java
 * object serialization as it is.
 */
package com.hs.atic.collector.entity.log;

/**
 * 版本升级日志实体类
 */
public class VersionUpgrade {

    /** 版本Id */
    private Long Id;
    
    /** 操作系统Id */
    private Long vCode;
    
    /** 程序版本Id */
    private Long rCode;
    
    /** 数据包版本Id */
    private Long bCode;
    
    /** 时间Id */
    private Long UpTime;
    
    /** 时间后缀 */
    private String tablePostfix;

    public Long getId() {
        return Id;
    }

    /**
     * Assigns without this because the parameter id differs from the field Id only in case.
     */
    public void setId(Long id) {
        Id = id;
    }

    /**
     * Accessor names keep the field's lowercase first letter (getvCode, setvCode), and the same
     * holds for rCode and bCode.
     */
    public Long getvCode() {
        return vCode;
    }

    public void setvCode(Long vCode) {
        this.vCode = vCode;
    }

    public Long getrCode() {
        return rCode;
    }

    public void setrCode(Long rCode) {
        this.rCode = rCode;
    }

    public Long getbCode() {
        return bCode;
    }

    public void setbCode(Long bCode) {
        this.bCode = bCode;
    }

    public Long getUpTime() {
        return UpTime;
    }

    public void setUpTime(Long upTime) {
        UpTime = upTime;
    }

    public String getTablePostfix() {
        return tablePostfix;
    }

    public void setTablePostfix(String tablePostfix) {
        this.tablePostfix = tablePostfix;
    }

}
