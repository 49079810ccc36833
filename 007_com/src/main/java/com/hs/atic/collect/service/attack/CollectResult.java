package com.hs.atic.collect.service.attack;

import java.io.Serializable;

public class CollectResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
