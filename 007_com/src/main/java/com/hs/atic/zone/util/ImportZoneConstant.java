package com.hs.atic.zone.util;

import java.io.Serializable;

public class ImportZoneConstant implements Serializable {
    private static final long serialVersionUID = 1L;
}
