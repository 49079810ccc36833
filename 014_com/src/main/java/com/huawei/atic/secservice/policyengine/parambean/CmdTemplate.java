/*
 * Collects CmdItem objects under an id, in the order addCmdItem appends them; the constructor
 * creates the list empty, and getListCmdItem returns that same list rather than a copy.
 */
package com.huawei.atic.secservice.policyengine.parambean;

import java.util.ArrayList;
import java.util.List;

public class CmdTemplate
{
    private String id;
    private List<CmdItem> listCmdItem;
    
    public CmdTemplate()
    {
        listCmdItem = new ArrayList<CmdItem>();
    }
    
    /**
     * Appends without checking for duplicates.
     */
    public void addCmdItem(CmdItem cmd)
    {
        this.listCmdItem.add(cmd);
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public List<CmdItem> getListCmdItem()
    {
        return listCmdItem;
    }
    
    public void setListCmdItem(List<CmdItem> listCmdItem)
    {
        this.listCmdItem = listCmdItem;
    }
    
    @Override
    public String toString()
    {
        return super.toString();
    }
}
