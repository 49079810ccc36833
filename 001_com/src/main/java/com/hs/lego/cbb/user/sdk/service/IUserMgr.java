package com.hs.lego.cbb.user.sdk.service;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.User;

import java.util.List;
import java.util.Set;

/**
 * 用户管理服务接口（Spring bean 名称 userMgr）
 */
public interface IUserMgr
{
    /**
     * 按用户名查询用户信息
     * @param userName 用户名
     * @return 用户信息，不存在时为 null
     */
    UserInfo getUserInfoByName(String userName);
    
    /**
     * 按用户ID查询用户
     * @param userId 用户ID
     * @return 用户，不存在时为 null
     */
    User getUserInfo(long userId);
    
    /**
     * 查询全部用户
     * @return 用户列表
     */
    List<User> getAllUser();
    
    /**
     * 判断用户是否为管理员
     * @param userId 用户ID
     * @return 是管理员时为 true
     */
    boolean checkUserIsAdmin(long userId);
    
    /**
     * 判断用户是否可以查看所有用户的操作日志
     * @param userId 用户ID
     * @return 可以查看时为 true
     */
    boolean checkUserIsViewAllOperLog(long userId);
    
    /**
     * 查询授权给用户的管理对象ID
     * @param userId 用户ID
     * @return 管理对象ID列表
     */
    List<Long> getUserGrandObjects(long userId);
    
    /**
     * 将管理对象授权给用户
     * @param userId 用户ID
     * @param moIds 管理对象ID集合
     */
    void grandObjectToUser(long userId, Set<Long> moIds);
}
