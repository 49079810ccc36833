package com.hs.atic.zone.model;

import java.io.Serializable;

public class CurrentZoneId implements Serializable {
    private static final long serialVersionUID = 1L;
}
