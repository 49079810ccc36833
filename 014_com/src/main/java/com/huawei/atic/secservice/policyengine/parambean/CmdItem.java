/*
 * Holds one command as an id plus a map from parameter name to value; addParam writes into that
 * map, and getCmdParamMap hands out the same map, so edits made through it change this item.
 */
package com.huawei.atic.secservice.policyengine.parambean;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 *     模块名:cli解析需要用到的bean之一
 * 
 *<p>
 *<dr>类描述:主要内容为一条命令,其解析结果以map结果放在cmdParamMap中
 *</p>         
 *
 */
public class CmdItem
{
    private String id;
    Map<String, String> cmdParamMap = new HashMap<String, String>();
    
    /**
     * Map.put replaces the earlier value when an itemName repeats.
     */
    public void addParam(String itemName, String itemValue)
    {
        this.cmdParamMap.put(itemName, itemValue);
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public Map<String, String> getCmdParamMap()
    {
        return cmdParamMap;
    }
    
    public void setCmdParamMap(Map<String, String> cmdParamMap)
    {
        this.cmdParamMap = cmdParamMap;
    }
    
    @Override
    public String toString()
    {
        return super.toString();
    }
}
