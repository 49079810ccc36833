package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

public class IpDomainForm implements Serializable {
    private static final long serialVersionUID = 1L;
}
