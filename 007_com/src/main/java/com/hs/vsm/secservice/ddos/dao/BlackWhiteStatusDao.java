/*
 * Reads and deletes per-device deployment status rows for black/white list entries, identified by
 * zone, device, address and mask, using positional HQL through BaseDao. Each parameter map keys
 * its values by their ?n index. List queries turn a null result into an empty list, and single-row
 * lookups return the first match or null. Only queryAllByType joins to ZoneInfo, and for non-admin
 * users it narrows the zones by managed object.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.vsm.secservice.ddos.model.BlackWhiteStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 功能描述: 黑白名单部署状态的数据库操作
 */
public class BlackWhiteStatusDao extends BaseDao<BlackWhiteStatusInfo, Long>
{
    public BlackWhiteStatusDao()
    {
        super(BlackWhiteStatusInfo.class);
    }
    
    /**
     * 按类型查询黑白名单状态，非管理员只查询其可管理的项点
     * 
     * @param blackWhiteType
     * @param userId
     * @param isAdmin
     * @return
     */
    public List<BlackWhiteStatusInfo> queryAllByType(int blackWhiteType, Long userId, boolean isAdmin)
    {
        // The constructor expression builds BlackWhiteStatusInfo objects that hold only these
        // seven fields. The join on zoneId drops status rows whose zone has no ZoneInfo row.
        String hql = "SELECT new BlackWhiteStatusInfo(b.pkid,b.zoneId,b.deviceId,b.ipAddress,b.mask,b.blackWhiteType,b.deployState) "
                + " FROM BlackWhiteStatusInfo b ,ZoneInfo z "
                + " WHERE b.zoneId = z.zoneId "
                + "and b.blackWhiteType = ?0 ";
        // Admins, and any call with a null userId, see every zone. Otherwise the text from
        // CheckChildrenMoUtil.getHql(userId) is placed inside the IN list as HQL text and is not
        // bound as a parameter.
        if(null!=userId && !isAdmin){
            hql += "AND z.moId in("+CheckChildrenMoUtil.getInstanse().getHql(userId)+")";
        }
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, blackWhiteType);
        
        @SuppressWarnings("unchecked")
        List<BlackWhiteStatusInfo> list = queryByHql(hql, param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteStatusInfo>();
        }
        
        return list;
    }
    
    @SuppressWarnings("unchecked")
    public List<BlackWhiteStatusInfo> queryBlackWhiteByZoneIdAndDeviceIdAndType(Long zoneId, int blackWhiteType)
    {
        // Filters on zone and type only, so rows for every device in the zone come back.
        String hql = "from BlackWhiteStatusInfo where zoneId = ?0 and blackWhiteType = ?1 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        param.put(1, blackWhiteType);
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteStatusInfo>();
        }
        
        return (List<BlackWhiteStatusInfo>) list;
    }
    
    public BlackWhiteStatusInfo queryBlackWhiteByForm(ZoneBlackWhiteForm blackWhiteForm)
    {
        // Type is not part of the match; the first row for this zone, device, address and mask is
        // returned.
        String hql = "from BlackWhiteStatusInfo where zoneId = ?0 and deviceId = ?1 and ipAddress = ?2 and mask = ?3";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, blackWhiteForm.getZoneId());
        param.put(1, blackWhiteForm.getDeviceId());
        param.put(2, blackWhiteForm.getIpAddress());
        param.put(3, blackWhiteForm.getMask());
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null || list.isEmpty())
        {
            return null;
        }
        
        return (BlackWhiteStatusInfo) list.get(0);
    }
    
    @SuppressWarnings("unchecked")
    public List<BlackWhiteStatusInfo> queryAllByZoneId(Long zoneId)
    {
        String hql = "from BlackWhiteStatusInfo where zoneId = ?0 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteStatusInfo>();
        }
        
        return (List<BlackWhiteStatusInfo>) list;
    }
    
    /**
     * 
     * <pre>
     * 按项点和设备查询黑白名单状态记录
     * @param zoneId
     * @param deviceId
     * @return
     * </pre>
     */
    @SuppressWarnings("unchecked")
    public List<BlackWhiteStatusInfo> queryDoBlackWhiteByZoneIdAndDeviceIdAndType(Long zoneId, Long deviceId)
    {
        // Filters on zone and device only, so rows of both list types come back.
        String hql = "from BlackWhiteStatusInfo where zoneId = ?0 and deviceId = ?1 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        param.put(1, deviceId);
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteStatusInfo>();
        }
        
        return (List<BlackWhiteStatusInfo>) list;
    }
    
    @SuppressWarnings("unchecked")
    public List<BlackWhiteStatusInfo> getDoBlackWhiteByZoneIdAndDeviceIdAndType(Long zoneId, Long deviceId,
            int blackWhiteType)
    {
        String hql = "from BlackWhiteStatusInfo where zoneId = ?0 and deviceId = ?1 and blackWhiteType = ?2 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        param.put(1, deviceId);
        param.put(2, blackWhiteType);
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteStatusInfo>();
        }
        
        return (List<BlackWhiteStatusInfo>) list;
    }
    
    public void deleteByblackWhiteForm(ZoneBlackWhiteForm blackWhiteForm)
    {
        // Removes one device's status row for an entry; type is not part of the match.
        String hql = "delete from BlackWhiteStatusInfo where zoneId = ?0 and deviceId = ?1 and ipAddress = ?2 and mask = ?3";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, blackWhiteForm.getZoneId());
        param.put(1, blackWhiteForm.getDeviceId());
        param.put(2, blackWhiteForm.getIpAddress());
        param.put(3, blackWhiteForm.getMask());
        
        executeHql(hql, param);
    }
    
    /**
     * <pre>
     * 项点、ip、mask 查询状态
     * @param blackWhiteForm
     * </pre>
     */
    public BlackWhiteStatusInfo queryBlackWhiteByZoneIdAndIpAddressAndMsk(ZoneBlackWhiteForm blackWhiteForm)
    {
        // Device is not part of the match, so the first row from any device with this zone,
        // address and mask is returned.
        String hql = "from BlackWhiteStatusInfo where zoneId = ?0 and ipAddress = ?1 and mask = ?2 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, blackWhiteForm.getZoneId());
        param.put(1, blackWhiteForm.getIpAddress());
        param.put(2, blackWhiteForm.getMask());
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null || list.isEmpty())
        {
            return null;
        }
        
        return (BlackWhiteStatusInfo) list.get(0);
    }
}
