/*
 * Delegates permission lookups to a data-access object: the single query method passes the user
 * name to the DAO and returns whatever list it produces, so setPermissionDao must be called before
 * any query.
 */
package com.hs.atic.permission.service.impl;

import com.hs.atic.permission.dao.PermissionDao;
import com.hs.atic.permission.service.IPermissionService;

import java.util.List;

/**
 * @Title PermissionServiceImpl
 */
public class PermissionServiceImpl implements IPermissionService {

    /**
     * Injected through the setter; until then it is null and a query fails with a
     * NullPointerException.
     */
    private PermissionDao permissionDao;

    /* (non-Javadoc)
     * @see com.hs.atic.permission.service.IPermissionService#queryUserOperationId(java.lang.String)
     */
    @Override
    public List<Long> queryUserOperationId(String userName) {
        // No filtering or null check here, so an empty, null or failing result comes back to the
        // caller exactly as the DAO produces it.
        return permissionDao.getUserOperationId(userName);
    }

    /**
     * @param permissionDao the permissionDao to set
     */
    public void setPermissionDao(PermissionDao permissionDao) {
        this.permissionDao = permissionDao;
    }
}
