package com.hs.lego.cbb.user.service;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;

/**
 * User lookups, served as the "userService" bean.
 */
public interface IUserService
{
    /**
     * The user with the given login name, or null when there is none; callers pass false as option.
     */
    UserInfo getUserInfoByName(String userName, boolean option);
}
