/*
 * Current user's name and the id of the permission domain they belong to, both strings that stay
 * null until set.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 当前用户信息.
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1801941334964652409L;

    /** 用户名 */
    private String userName;

    /** 用户所属权限域id */
    private String areaId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
