package com.hs.atic.highdefense.domain.model;

import java.io.Serializable;

public class HighDefenseGroupInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
