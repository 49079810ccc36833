package com.hs.atic.zone.util;

import java.io.Serializable;

public class ZoneUtil implements Serializable {
    private static final long serialVersionUID = 1L;
}
