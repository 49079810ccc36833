/*
 * Top-level bean for the adapter path configuration: a default path and its modules. Each module
 * is kept both in insertion order and in a lookup map by name. addModule is the only method that
 * fills both collections.
 */
package com.huawei.atic.secne.adapter.frame.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <诊断适配 xml的javabean>
 * 说明：用于解析诊断适配xml中最外层的xml
 */
public class VSMAdapterPathConfBean {
    /**
     * 默认路径
     */
    private String defaultpath = "";

    /**
     * 模块列表
     */
    private List<Module> moduleList = null;

    /**
     * 模块map,模块名称跟模块的映射
     */
    private Map<String, Module> modName2ModuleMap = null;

    /**
     * 诊断适配 xml的javabean的构造函数
     */
    public VSMAdapterPathConfBean() {
        moduleList = new ArrayList<Module>();
        modName2ModuleMap = new HashMap<String, Module>();
    }

    /**
     * 获取默认路径
     * 
     * @return the defaultpath
     */
    public String getDefaultpath() {
        return defaultpath;
    }

    /**
     * 设置默认路径
     * 
     * @param defaultpath
     *            the defaultpath to set
     */
    public void setDefaultpath(String defaultpath) {
        this.defaultpath = defaultpath;
    }

    /**
     * 获取支持的模块列表
     * 
     * @return the moduleList
     */
    public List<Module> getModuleList() {
        return moduleList;
    }

    /**
     * 获取模块map
     * 
     * @return the modName2ModuleMap
     */
    public Map<String, Module> getModuleMap() {
        return modName2ModuleMap;
    }

    /**
     * 增加模块
     * 
     * @param module
     *            支持的模块
     */
    public void addModule(Module module) {
        moduleList.add(module);

        String name = module.getName();
        // The list takes every module, duplicates included, but the map keeps only the first
        // module for each name. For example, adding modules named "x", "y", "x" gives a list of
        // three and a map of two, whose "x" entry is the first module.
        if (!modName2ModuleMap.containsKey(name)) {
            modName2ModuleMap.put(name, module);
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
        sbuf.append("defaultpath :" + defaultpath + "\n");
        // Modules print in list order, so a duplicated name appears once for each time it was
        // added.
        for (Module module : moduleList) {
            sbuf.append(module + "\n");
        }
        return sbuf.toString();
    }
}
