package com.hs.vsm.secservice.ddos.model;

public class DnsRequestStaticFingerInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
