/*
 * Deletes the Interface rows of one device and lists them sorted by ifDescr.
 */
package com.huawei.atic.secne.resource.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.device.model.Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterfaceDao extends CommonDaoImpl {
    public int deleteByDeviceId(long deviceId) {
        String hql = "delete from Interface where deviceId = ?0 ";
        // Returns the count of rows removed by the bulk delete.
        return super.getHibernateTemplate().bulkUpdate(hql, new Object[] {deviceId});
    }

    public List<Interface> getInterfaceList(long deviceId) {
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // Concatenating with "" turns the id into decimal text, for example 42 into "42", bound to
        // ?0.
        queryMap.put(0, deviceId+"");
        return super.findByHql("from Interface where deviceId = ?0 order by ifDescr ", queryMap);
    }
    
}
