/*
 * Holds a map from each key to a list of string values, so one key can collect several values;
 * callers add values one at a time and read the whole map back.
 */
package com.hs.vsm.secservice.ddos.common.util.xmlparser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <pre>
 * 功能描述: 支持多value的map转换bean
 * </pre>
 * 
 */
public class MultiMappingBean
{
    // 要转换的map，值为多个字符串列表
    private Map<String, List<String>> mapping;
    
    /**
     * 功能描述：构造方法
     */
    public MultiMappingBean()
    {
        super();
        // Starts empty so addItem can be called right away without setting a map first.
        mapping = new HashMap<String, List<String>>();
    }
    
    /**
     * <pre>
     * 功能描述：添加一个map的item，支持值为多个字符串的情况
     * @param key
     * @param value
     * </pre>
     */
    public void addItem(String key, String value)
    {
        List<String> list = null;
        
        // The first value for a key creates and registers its list. Later values for the same key,
        // repeats included, append to that list in call order, so adding "a"="x" twice gives a
        // list of two "x".
        if (mapping.containsKey(key))
        {
            list = mapping.get(key);
        }
        else
        {
            list = new ArrayList<String>();
            mapping.put(key, list);
        }
        
        list.add(value);
    }
    
    /**
     * 获取mapping属性
     * 
     * @return mapping属性
     */
    public Map<String, List<String>> getMapping()
    {
        // Returns the map itself, so later addItem calls are seen through it.
        return mapping;
    }
    
    /**
     * 设置mapping属性
     * 
     * @param mapping mapping属性
     */
    public void setMapping(Map<String, List<String>> mapping)
    {
        // Later addItem calls write into the given map; a null map makes them throw a
        // NullPointerException.
        this.mapping = mapping;
    }
}
