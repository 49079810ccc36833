package com.hs.atic.collect.Model;

import java.io.Serializable;

public class LocaleKeyModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
