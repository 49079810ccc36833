/*
 * Persists and looks up NFA-to-router link records by forwarding every call unchanged to the
 * injected AticDeviceNfaRouterDao. No method adds checks, conversion or caching, so null ids,
 * empty sets and missing rows behave exactly as the dao handles them. The dao must be set through
 * setAticDeviceNfaRouterDao before any service method runs, or the call fails with a
 * NullPointerException.
 */
package com.huawei.atic.secne.service.impl;

import com.huawei.atic.device.model.AticDeviceNfaRouter;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaRouterDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaRouterService;

import java.util.List;
import java.util.Set;

public class AticDeviceNfaRouterServiceImpl implements IAticDeviceNfaRouterService {
    
    /**
     * Sole collaborator; stays null until the setter is called.
     */
    private AticDeviceNfaRouterDao aticDeviceNfaRouterDao;
    
    @Override
    public void deleteByNfaId(Long nfaId) {
       
       aticDeviceNfaRouterDao.deleteByNfaId(nfaId);
       
    }
    
    @Override
    public void deleteByRouterId(Long routerId) {
       
       aticDeviceNfaRouterDao.deleteByRouterId(routerId);
       
    }
    @Override
    public void saveOrUpdate(AticDeviceNfaRouter aticDeviceNfaRouter) {
        
        aticDeviceNfaRouterDao.saveOrUpdate(aticDeviceNfaRouter);
       
    }
    
    @Override
    public void saveAll(Set<?> entity) {
              
        // The wildcard Set is passed straight through, so element types are not checked here.
        aticDeviceNfaRouterDao.saveAll(entity);
        
    }
    
    @Override
    public List<AticDeviceNfaRouter> findByNfaId(Long nfaId) {
               
        return aticDeviceNfaRouterDao.findByNfaId(nfaId);
    }
    
    @Override
    public AticDeviceNfaRouter findByRouterId(Long routerId) {
               
        return aticDeviceNfaRouterDao.findByRouterId(routerId);
    }
    
    
    public AticDeviceNfaRouterDao getAticDeviceNfaRouterDao() {
        return aticDeviceNfaRouterDao;
    }
    public void setAticDeviceNfaRouterDao(
            AticDeviceNfaRouterDao aticDeviceNfaRouterDao) {
        this.aticDeviceNfaRouterDao = aticDeviceNfaRouterDao;
    }
    
}
