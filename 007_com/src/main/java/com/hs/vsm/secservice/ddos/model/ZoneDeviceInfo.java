package com.hs.vsm.secservice.ddos.model;

public class ZoneDeviceInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
