package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

public class ZoneIpForm implements Serializable {
    private static final long serialVersionUID = 1L;
}
