/*
 * Reads ConfigBlackholeApi records through HQL: all records, only enabled ones, or the one for a
 * given service provider. None of its methods returns null; an empty result becomes an empty list
 * or a new ConfigBlackholeApi.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.ConfigBlackholeApi;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigBlackholeApiDao extends CommonDaoImpl {

    /**
     * @return List<ConfigBlackholeApi>
     * @Description 获取所有启用的API配置。
     */
    public List<ConfigBlackholeApi> getAllEnable() {

        String hql = "from ConfigBlackholeApi where enableStatus = 1";
        List<?> result = findByHql(hql);
        if (result != null && !result.isEmpty()) {
            return (List<ConfigBlackholeApi>) result;
        }
        // A new empty list is returned when the query yields null or nothing, so callers can
        // iterate without a null check.
        return new ArrayList<ConfigBlackholeApi>();
    }

    /**
     * @return List<ConfigBlackholeApi>
     * @Description 获取所有API配置。
     */
    public List<ConfigBlackholeApi> getAll() {

        String hql = "from ConfigBlackholeApi";
        List<?> result = findByHql(hql);
        if (result != null && !result.isEmpty()) {
            return (List<ConfigBlackholeApi>) result;
        }
        return new ArrayList<ConfigBlackholeApi>();
    }

    /**
     * @param serviceProvider
     * @Return ConfigBlackholeApi
     * @Description 获取对应的SP接口配置。
     */
    public ConfigBlackholeApi getApiConfigBySp(String serviceProvider) {

        String hql = "from  ConfigBlackholeApi where serviceProvider = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, serviceProvider);
        List<ConfigBlackholeApi> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            // When several records share the provider only the first returned is used; with none,
            // a freshly constructed ConfigBlackholeApi is returned.
            return result.get(0);
        }
        return new ConfigBlackholeApi();
    }
}
