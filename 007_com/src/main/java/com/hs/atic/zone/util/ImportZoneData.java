package com.hs.atic.zone.util;

import java.io.Serializable;

public class ImportZoneData implements Serializable {
    private static final long serialVersionUID = 1L;
}
