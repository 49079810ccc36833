package com.security.logserver.module.condition.interfaces.condition;

import java.util.List;
import java.util.Map;

/**
 * Contract for classes reachable through the interface-class data source; only names in
 * METHODS_ALLOWED can be called on it by name.
 */
public interface IGrid {
    /**
     * 获取Grid列配置
     * 
     * @param parameters 页面请求参数
     * @return 列配置
     */
    List<ColumnModel> getGirdColumnModels(Map<String, Object> parameters);
    
    /**
     * 获取Grid展现数据
     * 
     * @param singleValueMap 单值查询参数
     * @return Grid数据
     */
    Map<String, Object> getGridData(Map<String, String> singleValueMap);
}
