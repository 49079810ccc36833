package com.huawei.atic.secne.adapter.frame.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <诊断适配 xml的javabean>
 * 说明：用于解析诊断适配xml中每个类型算法对应模块
 */
public class Module {
    /**
     * 模块名称
     */
    private String name = "";

    /**
     * 模块路径
     */
    private String path = "";

    /**
     * 子模型列表
     */
    private List<SubModule> subModuleList = null;

    /**
     * 模块map,模块名称跟模块的映射
     */
    private Map<String, SubModule> modName2ModuleMap = null;

    /**
     * 构造函数
     */
    public Module() {
        subModuleList = new ArrayList<SubModule>();
        modName2ModuleMap = new HashMap<String, SubModule>();
    }

    /**
     * 获取当前模块名称
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * 设置当前模块名称
     * 
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取当前模块路径
     * 
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * 设置当前模块路径
     * 
     * @param path
     *            the path to set
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 获取子模块列表
     * 
     * @return the subModuleList
     */
    public List<SubModule> getSubModuleList() {
        return subModuleList;
    }

    /**
     * 获取模块map
     *
     * @return the modName2ModuleMap
     */
    public Map<String, SubModule> getModuleMap() {
        return modName2ModuleMap;
    }

    /**
     * 增加子模块
     * 
     * @param subModule
     *            大模块中的子模块
     */
    public void addSubModule(SubModule subModule) {
        // The list keeps every submodule, duplicates included, in insertion order.
        subModuleList.add(subModule);

        String nameStr = subModule.getName();
        // The map keeps only the first submodule per name, so a duplicate name is listed in the
        // list yet unreachable by name lookup.
        if (!modName2ModuleMap.containsKey(nameStr)) {
            modName2ModuleMap.put(nameStr, subModule);
        }
    }

    /**
     * toString
     * 
     * @return 字符串描述
     */
    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("\tname :" + name + "\n");
        sbuf.append("\tpath :" + path + "\n");
        // Printed from the list, so duplicates named alike all appear.
        for (SubModule subModule : subModuleList) {
            sbuf.append(subModule + "\n");
        }
        return sbuf.toString();
    }
}
