/*
 * Keeps a data source's field definitions in insertion order; getFieldList returns the held list
 * itself, so changes made through it are seen by every holder.
 */
package com.security.ireport.engine.dataset;

import java.util.ArrayList;
import java.util.List;

public class FieldList
{
    private List<FieldInfo> fieldInfoList = new ArrayList<FieldInfo>();

    public void addField(FieldInfo fieldInfo)
    {
        fieldInfoList.add(fieldInfo);
    }

    public List<FieldInfo> getFieldList()
    {
        return fieldInfoList;
    }
}
