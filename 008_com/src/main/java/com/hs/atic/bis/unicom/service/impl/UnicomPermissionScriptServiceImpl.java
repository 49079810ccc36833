/*
 * Service for the permission script that passes save and delete straight to a setter-injected DAO.
 * It answers whether a script exists by reading the operations the DAO returns for it. The DAO
 * must be set through the setter before any method is called.
 */
package com.hs.atic.bis.unicom.service.impl;

import com.hs.atic.bis.unicom.dao.UnicomPermissionScriptDao;
import com.hs.atic.sdk.bis.unicom.service.UnicomPermissionScriptService;
import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;

import java.util.List;

public class UnicomPermissionScriptServiceImpl implements
    UnicomPermissionScriptService
{
    
    private UnicomPermissionScriptDao unicomPermissionScriptDao;
    
    @Override
    public void savePermissionScript()
    {
        unicomPermissionScriptDao.savePermissionScript();
    }
    
    @Override
    public void deletePermissionScript()
    {
        unicomPermissionScriptDao.deletePermissionScript();
    }
    
    @Override
    public boolean isHasPermissionScript()
    {
        // Only a non-empty list counts as present. A null list and an empty list both give false.
        List<OperationInfo> operationInfoList = unicomPermissionScriptDao.getPermissionScript();
        if (null != operationInfoList && !operationInfoList.isEmpty())
        {
            return true;
        }
        return false;
    }
    
    public UnicomPermissionScriptDao getUnicomPermissionScriptDao()
    {
        return unicomPermissionScriptDao;
    }
    
    public void setUnicomPermissionScriptDao(UnicomPermissionScriptDao unicomPermissionScriptDao)
    {
        this.unicomPermissionScriptDao = unicomPermissionScriptDao;
    }
    
}
