package com.hs.atic.sdk.bis.parent.service;

/**
 * 根据Id 查询 otherInfo提供外部服务实现
 */
public interface ILocationCustomParentService {

    /** 根据ip或者其他ID查询city name
     * @param id：可能是IP也可能是其他ID
     * @return otherId对应的代表城市名称的otherInfo，如果为英文，可用拼音代替，如北京用BEIJING
     */
    String findNameById(String id);
}
