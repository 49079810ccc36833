/*
 * Reads topology data selected by a TopoObjectQueryCondition: one slice or all matching rows, the
 * count of matching rows, and a starting node. The raw List return types leave the element type to
 * each implementation.
 */
package com.hs.lego.cbb.resource.sdk.service;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObjectQueryCondition;

import java.util.List;

public interface IDataExplore {

    /**
     * 功能：获取对应范围的数据，其中轮询数据的范围以（beginIndex，endIndex）的形式说明
     * 
     * @param beginIndex        开始数据
     * @param endIndex          结束数据
     */
    public List getDataList(int beginIndex, int endIndex, TopoObjectQueryCondition queryCondition);

    /**
     * 功能：获取满足条件的全量数据
     */
    public List getDataList(TopoObjectQueryCondition queryCondition);

    /**
     * 功能：获取满足条件的数据总量
     */
    long getTotalDataCount(TopoObjectQueryCondition queryCondition);

    /**
     * 功能：获取起始节点
     */
    public TopoObject getRootMO();
}
