package com.hs.atic.permission.service;

import java.util.List;

/**
 * @Title IPermissionService
 */
public interface IPermissionService {

    /**
     * @Title queryUserOperationId
     * @Description 根据用户名称获取用户所对应的操作id
     * @param userName 用户张名
     */

    List<Long> queryUserOperationId(String userName);
}
