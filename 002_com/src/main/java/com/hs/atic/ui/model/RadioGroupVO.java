package com.hs.atic.ui.model;

/**
 * One choice of a radio group on a page: the value it submits and the text shown beside it.
 */
public class RadioGroupVO
{
    /**
     * An int, so it is 0 until set; it is the value the choice submits.
     */
    private int key;

    private String label;

    public int getKey()
    {
        return key;
    }

    public void setKey(int key)
    {
        this.key = key;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }
}
