package com.hs.atic.report.model;

/**
 * One option of a select box: the shown name and the submitted value.
 */
public class SelectForm {

    private String selectName;

    /**
     * Both fields are plain text and default to null; nothing here checks that values are unique
     * within one select box.
     */
    private String selectValue;

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }
}
