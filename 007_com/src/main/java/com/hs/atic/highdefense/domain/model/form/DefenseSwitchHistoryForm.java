package com.hs.atic.highdefense.domain.model.form;

import java.io.Serializable;

public class DefenseSwitchHistoryForm implements Serializable {
    private static final long serialVersionUID = 1L;
}
