/*
 * Holds one command entry of a command template: an id plus a map from parameter name to parameter
 * value. The map is filled one pair at a time through addParam, or replaced as a whole through
 * setCmdParamMap.
 */
package com.hs.vsm.secservice.policyengine.parambean;

import java.util.HashMap;
import java.util.Map;

/**
 * 代表命令模板中的某一个命令Item格式: 
 *    <cmsCmd cmdId="f_mon_zoneid" 
 *             cmdKey="mon_zoneid" resutlCheckId="check_rst_dft_howhandlecli" 
 *             cmdType="1" mustExc="0" timeout="5" strataegy="1">
 *        <cmsParam paramName="zoneid" paramType="2" paramSort="1" paramExp="" paramDefVal="1111" />
 *    </cmsCmd>
 */
public class CmdItem
{
    private String id;
    /**
     * Package-private and starts empty. A repeated parameter name overwrites the earlier value,
     * and getCmdParamMap returns this same map, so changes a caller makes to it change this item.
     */
    Map<String, String> cmdParamMap = new HashMap<String, String>();

    /**
     * 添加paraName和paramValue
     * 
     * @param paramName
     * @param paramValue
     */
    public void addParam(String paramName, String paramValue)
    {
        cmdParamMap.put(paramName, paramValue);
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
