/*
 * Serializable package holding a name and its DevTypeBeans keyed by devTypeName. addDevType puts
 * into that map, so a second bean with the same type name replaces the first.
 * getDevTypeName2BeanMap returns that map itself, not a copy. toString writes the name and then
 * each device type's text in HashMap order, which is unspecified.
 */
package com.huawei.atic.secne.adapter.capability.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 封装一个包的内容
 */
public class PackageBean implements Serializable {

    private static final long serialVersionUID = 3706665857001818528L;

    private String name = "";

    private Map<String, DevTypeBean> type2BeanMap = null;

    /**
     * 构造函数
     */
    public PackageBean() {
        type2BeanMap = new HashMap<String, DevTypeBean>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, DevTypeBean> getDevTypeName2BeanMap() {
        return type2BeanMap;
    }

    public void addDevType(DevTypeBean devTypeBean) {
        type2BeanMap.put(devTypeBean.getDevTypeName(), devTypeBean);
    }

    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();

        sbuf.append("name : " + name + "\n");

        Set<Map.Entry<String, DevTypeBean>> types = type2BeanMap.entrySet();
        Iterator<Map.Entry<String, DevTypeBean>> iterator = types.iterator();
        while (iterator.hasNext()) {
            String type = iterator.next().getKey();

            sbuf.append(type2BeanMap.get(type) + "\n");
        }
        return sbuf.toString();
    }
}
