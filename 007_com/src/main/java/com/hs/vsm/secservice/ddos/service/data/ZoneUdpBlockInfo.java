package com.hs.vsm.secservice.ddos.service.data;

public class ZoneUdpBlockInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
