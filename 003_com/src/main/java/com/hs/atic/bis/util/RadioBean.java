package com.hs.atic.bis.util;

/**
 * One option of a radio group on a page: its value (key) and its display text (label). The same
 * bean as com.huawei.atic.util.RadioBean, so either can be used where the other is expected.
 */
public class RadioBean extends com.huawei.atic.util.RadioBean {

    /**
     * Its own serialVersionUID, so its serialized form does not follow the parent's.
     */
    private static final long serialVersionUID = 4207188619031573396L;
}
