package com.hs.atic.notify.restful.service;

import com.hs.atic.notify.restful.model.RestfulConfigForm;

import java.util.List;

public interface RestfulService {

    /**
     * 获取云端配置信息
     * 
     * @return form
     */
    List<RestfulConfigForm> getRestfulConfig();

    /**
     * 保存云端配置信息
     *
     * @param form 配置信息
     */
    void saveRestfulConfig(RestfulConfigForm form);

    /**
     * 获取云端测试结果
     *
     * @return 测试结果
     */
    long testRestfulCloudServer(RestfulConfigForm restfulConfigForm);

}
