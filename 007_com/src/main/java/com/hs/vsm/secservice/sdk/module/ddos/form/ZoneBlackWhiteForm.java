package com.hs.vsm.secservice.sdk.module.ddos.form;

public class ZoneBlackWhiteForm implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
