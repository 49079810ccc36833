package com.hs.atic.highdefense.domain.util;

import java.io.Serializable;

public class LocalDateTimeUtil implements Serializable {
    private static final long serialVersionUID = 1L;
}
