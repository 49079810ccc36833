package com.hs.atic.highdefense.util;

import java.io.Serializable;

public class Project implements Serializable {
    private static final long serialVersionUID = 1L;
}
