/*
 * Declares device-type operations: main-type and sub-type listings, device lists, registration of
 * parent-child type relations, per-state counts, and four tree variants returned as
 * RootDataElement. The tree methods differ in whether they take a user id and whether virtual
 * groups are included, while every variant takes hiddenTypeWithoutChild.
 */
package com.hs.lego.cbb.resource.sdk.service;

import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.MainDeviceTypeState;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.sdk.util.tree.RootDataElement;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IDeviceTypeMgr {

    /**
    * 功能：获取设备的主类型列表
    * 返回：主类型列表
    */
    List<MainDeviceTypeState> getMainDeviceTypeList();

    /**
     * 功能：获取在线设备列表
     * 参数：mainTypeName--主类型名
     * 返回：返回在线设备列表
     */
    List<TopoObject> getDeviceListByMainTypeName(String mainTypeName);

    /**
     * 功能：查询全量数据
     */
    List<TopoObject> getAllDevice();

    /**
     * 功能：注册设备父子类型关系
     * 入参：父子类型关系
     * 返回：注册成功则返回true
     */
    Boolean registerDeviceType(DeviceTypeRelation deviceTypeDef);

    /**
     * 功能：获取满足主类型条件的所有子类型
     * 入参：设备主类型
     * 返回：主类型的子类型列表字符串
     */
    List<String> getDevSubTypesByMainType(String devMainType);

    /**
     * 功能：获取所有设备树和虚拟组树
     * 返回：设备树和虚拟组树
     */
    RootDataElement getDeviceTypeTree(Long userId, Boolean hiddenTypeWithoutChild);

    /**
     * 功能：获取用户权限下的设备树和虚拟组树
     * 参数：hiddenTypeWithoutChild--隐藏没有子节点的类型
     * 参数：userId--用户ID
     * 返回：设备树和虚拟组树
     */
    RootDataElement getOnlineDeviceTypeTree(Long userId, Boolean hiddenTypeWithoutChild);

    /**
     * 功能：获取所有设备树（不包含虚拟组树）
     * 参数：hiddenTypeWithoutChild--隐藏没有子节点的类型
     * 返回：设备树（不包含虚拟组树）
     */
    RootDataElement getDeviceTypeTreeWithoutDev(Boolean hiddenTypeWithoutChild);

    /**
     * 功能：获取用户权限下的设备树（不包含虚拟组树）
     * 参数：hiddenTypeWithoutChild--隐藏没有子节点的类型
     * 参数：userId--用户ID
     * 返回：设备树（不包含虚拟组树）
     */
    RootDataElement getDeviceTypeTreeWithoutDev(Long userId, Boolean hiddenTypeWithoutChild);

    /**
    * 功能：获取数据库设备类型库
    * 返回：MAP<主类型名,Set<主类型名列表>>
    */
    Map<String, Set<String>> getDeviceTypes();

    /**
     * 功能：获取用户权限组内设备和组内设备状态数及不同状态设备数量
     * 入参：用户ID（为空则获取所有设备）
     * 返回：key--设备主类型，value--<设备名，设备状态枚举值>
    */
    Map<String, Map<String, Long>> getDeviceStateInfo(Long userId);

    /**
     * 功能：获取用户权限组内设备和组内设备状态数及不同状态设备数量
     * 参数：mainDevType--设备主类型，userId--用户ID
     * 返回：key--设备名，value--设备状态枚举值
     */
    Map<String, Long> getDeviceStateInfo(String mainDevType, Long userId);
}
