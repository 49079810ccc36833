package com.hs.atic.collect.util;

import java.io.Serializable;

public class ReflectionUtils implements Serializable {
    private static final long serialVersionUID = 1L;
}
