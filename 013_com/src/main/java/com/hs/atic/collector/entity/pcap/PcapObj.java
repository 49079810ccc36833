/*
 * Serializable record for one capture file: a Long id, the file name and a Long capture type, each
 * read and written through a plain getter and setter with no checks or defaults.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * 抓包文件
 */
public class PcapObj implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Long id;

    /** 文件名 */
    private String pcapName;

    /** 抓包类型 */
    private Long pcapType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPcapName() {
        return pcapName;
    }

    public void setPcapName(String pcapName) {
        this.pcapName = pcapName;
    }

    public Long getPcapType() {
        return pcapType;
    }

    public void setPcapType(Long pcapType) {
        this.pcapType = pcapType;
    }
}
