/*
 * Holds a command template: its id and the ordered list of command items it contains, appended
 * through addCmdItem in call order.
 */
package com.hs.vsm.secservice.policyengine.parambean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 代表命令模板.格式: <aticCmsCmdFormat cmdClass="mon_zoneid"> <cmsCmd cmdId="f_mon_zoneid"/>
 * </aticCmsCmdFormat>
 */
public class CmdTemplate
{
    private String id;
    /**
     * Starts empty. getListCmdItem hands out this live list, and setListCmdItem replaces it, so
     * later addCmdItem calls go into the replacement list.
     */
    private List<CmdItem> listCmdItem = new ArrayList<CmdItem>();

    public void addCmdItem(CmdItem cmd)
    {
        listCmdItem.add(cmd);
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
