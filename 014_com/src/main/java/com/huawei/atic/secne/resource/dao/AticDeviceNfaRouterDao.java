/*
 * Deletes and looks up AticDeviceNfaRouter rows by nfaId or routerId. Deletes pass an Object array
 * to updateByHql, and lookups bind the id as text under key 0 for findByHql.
 */
package com.huawei.atic.secne.resource.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.device.model.AticDeviceNfaRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AticDeviceNfaRouterDao extends CommonDaoImpl {

    /**
     * nfaId is a primitive long, so this delete has no null case.
     */
    public void deleteByNfaId(long nfaId) {
        String hql = "delete from AticDeviceNfaRouter where nfaId = ?0 ";
        super.updateByHql(hql, new Object[] {nfaId});
    }
    
    public void deleteByRouterId(long routerId) {
        String hql = "delete from AticDeviceNfaRouter where routerId = ?0 ";
        super.updateByHql(hql, new Object[] {routerId});
    }
    
    public List<AticDeviceNfaRouter> findByNfaId(Long nfaId) {
        String hql = "from AticDeviceNfaRouter where nfaId = ?0 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // nfaId.toString() throws NullPointerException when nfaId is null.
        queryMap.put(0, nfaId.toString());

        // The findByHql result is returned unchanged, including null.
        return super.findByHql(hql, queryMap);
    }
    
    public AticDeviceNfaRouter findByRouterId(Long routerId) {
        String hql = "from AticDeviceNfaRouter where routerId = ?0 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, routerId.toString());

        List<AticDeviceNfaRouter> list = super.findByHql(hql, queryMap);
        
        
        // Returns null when no row matches and also when more than one row has this routerId.
        if (null == list || list.size()!=1) {
            return null;
        }
        
        return list.get(0);
    }
}
