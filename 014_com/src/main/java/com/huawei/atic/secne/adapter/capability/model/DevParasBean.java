/*
 * Holds a device's parameter definitions in two indexes that addPara fills together: one groups
 * ParaBeans by ParaType and then by name, the other is flat by name alone. The ParaType comes from
 * CapaUtil.getParaType applied to the bean's trimmed type text. Lookups by name alone read the
 * flat map, lookups with a type read the grouped map, and toString walks the grouped map.
 */
package com.huawei.atic.secne.adapter.capability.model;

import com.huawei.atic.util.CapaUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("PMD.ExcessivePublicCount")
public class DevParasBean implements Serializable {

    private static final long serialVersionUID = -1423772981940848563L;

    // 类型名,参数名,参数
    private Map<ParaType, Map<String, ParaBean>> type2nameBeanMap = null;

    // 参数名,参数
    private Map<String, ParaBean> paraName2BeanMap = null;

    /**
     * 构造函数
     */
    public DevParasBean() {
        type2nameBeanMap = new HashMap<ParaType, Map<String, ParaBean>>();
        paraName2BeanMap = new HashMap<String, ParaBean>();
    }

    public void addPara(ParaBean paraBean) {
        Map<String, ParaBean> name2BeanMap = null;
        // Name and type must be non-null, because trim is called on each and a null throws
        // NullPointerException. A later bean with the same name replaces the earlier one in the
        // flat map, and also in the grouped map when the type matches.
        String paraName = paraBean.getParaName().trim();
        ParaType paraType = CapaUtil.getParaType(paraBean.getParaType().trim());

        name2BeanMap = getAllBeanMapByType(paraType);
        name2BeanMap.put(paraName, paraBean);
        paraName2BeanMap.put(paraBean.getParaName(), paraBean);
    }

    /**
     * 所有参数bean
     */
    public Map<String, ParaBean> getAllBeanMap() {
        // Returns the live internal map, so changes made through it alter this bean's own lookups.
        return paraName2BeanMap;
    }

    /**
     * 根据参数名取得ParaBean的时候，不要加查以类型分类的BeanMap了，直接从paraName2BeanMap中取
     */
    public ParaBean getParaBean(String paraName) {
        return getAllBeanMap().get(paraName);
    }

    public Map<String, ParaBean> getAllBeanMapByType(ParaType paraType) {
        Map<String, ParaBean> name2BeanMap = type2nameBeanMap.get(paraType);

        // A miss creates and stores an empty map, so even a read such as getParaBean(name, type)
        // adds an entry for that type, which toString will then print with no parameters.
        if (null == name2BeanMap) {

            name2BeanMap = new HashMap<String, ParaBean>();
            type2nameBeanMap.put(paraType, name2BeanMap);
        }
        return name2BeanMap;
    }

    public ParaBean getParaBean(String paraName, ParaType typeName) {
        ParaBean bean = null;
        Map<String, ParaBean> name2BeanMap = getAllBeanMapByType(typeName);
        bean = name2BeanMap.get(paraName);
        return bean;
    }

    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        Set<Map.Entry<ParaType, Map<String, ParaBean>>> entry = type2nameBeanMap.entrySet();

        Map<String, ParaBean> paraMap = null;
        Collection<ParaBean> paraBeans = null;

        Iterator<Map.Entry<ParaType, Map<String, ParaBean>>> iterator = entry.iterator();
        while (iterator.hasNext()) {
            Map.Entry<ParaType, Map<String, ParaBean>> typeTemp = iterator.next();
            sbuf.append("\t\t" + typeTemp + " : \n");

            paraMap = type2nameBeanMap.get(typeTemp.getKey());
            paraBeans = paraMap.values();
            for (ParaBean paraBean : paraBeans) {
                sbuf.append("" + paraBean + "\n");
            }
        }
        return sbuf.toString();
    }
}
