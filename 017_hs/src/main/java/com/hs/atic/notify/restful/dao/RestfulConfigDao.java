/*
 * Declares the store for cloud config forms: list all, save or update, look up one by type, and
 * evict a form.
 */
package com.hs.atic.notify.restful.dao;

import com.hs.atic.notify.restful.model.RestfulConfigForm;

import java.util.List;

public interface RestfulConfigDao {

    /**
     * 获取云端配置信息
     * 
     * @return form
     */
    List<RestfulConfigForm> getRestfulConfig();

    void saveRestfulConfig(RestfulConfigForm form);

    RestfulConfigForm getRestfulConfigByType(int type);

    void evict(RestfulConfigForm form);

}
