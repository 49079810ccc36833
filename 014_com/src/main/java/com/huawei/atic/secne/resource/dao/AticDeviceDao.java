/*
 * Hibernate DAO that reads and deletes AticDevice rows, and reads one AticDeviceNexthop row, by
 * building HQL strings and running them through the inherited findByHql, findPage,
 * getHibernateTemplate and currentSession helpers. Most list queries choose devices by deviceType
 * or ddosType. For a non-admin user the queries that take a user append a moId IN clause built
 * from CheckChildrenMoUtil's HQL for that user id, while the no-argument overloads pass userId 0
 * with isAdmin true and so skip it. Positional parameters go in as String values keyed by index.
 * Many list methods swap a null result for a new empty list.
 */
package com.huawei.atic.secne.resource.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNexthop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AticDeviceDao extends CommonDaoImpl {
    /**
     * 描述: 获取所有设备.
     *
     */
    public List<AticDevice> getAllDevice() {

        String hql = "from AticDevice";

        // A null result from findByHql becomes an empty list below, so callers can iterate without
        // a null check.
        List<?> deviceList = findByHql(hql);

        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();

    }
    
    /**
     * Returns deviceType 8 rows whose moId is in moidList. For [5, 7] the loop builds "moId = 5 or
     * moId = 7 or ", trim and the cut of the final "or" give "moId = 5 or moId = 7", and this is
     * wrapped as " and ( ... )". An empty list leaves the condition empty, so every deviceType 8
     * row comes back.
     */
    public List<AticDevice> getNfa2000VByIds(List<Long> moidList) {
    	StringBuilder conditionsb = new StringBuilder("");
    	for(Long moid:moidList){
    		conditionsb.append("moId = "+moid+" or ");
    	}
    	// 去掉末尾多余的 "or"
    	String condition = conditionsb.toString().trim();
    	// The trailing "or " is trimmed first, so the check matches and two characters remove
    	// exactly the dangling operator.
    	if(condition.endsWith("or")){
    		condition = condition.substring(0, condition.length()-2);
    	}
    	if(condition.length()>0){
    		condition = " and ( "+condition+" )";
    	}
    	String hql = "from AticDevice where deviceType = 8"+condition;
    	logger.info("getAntiDDoS1280NByIds sql ,condition " + condition);
    	List<?> deviceList = findByHql(hql);
    	if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }
    	return new ArrayList<AticDevice>();
    }
    
    public List<AticDevice> getAllNfa2000VCluster(){
    	String hql = "from AticDevice where deviceType = 9";

        List<?> deviceList = findByHql(hql);

        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();
    }

    public List<AticDevice> getAllSysLog() {

        String hql = "from AticDevice where deviceType = 3";

        List<?> deviceList = findByHql(hql);

        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();

    }

    /**
     * 描述: 获取所有的Antiddos1820N设备.
     *
     */
    public List<AticDevice> getAllAntiDDoS1820N() {
        // Same deviceType 8 filter as getNFA2000VDevice and getNfa2000VByIds without ids.
        String hql = "from AticDevice where deviceType = 8";

        List<?> deviceList = findByHql(hql);

        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();
    }
    
    /**
     * 根据用户查询设备.
     * @param userId userId
     * @return List<AticDevice>
     */
    public List<AticDevice> getAllDevice(long userId, boolean isAdmin) {
        StringBuffer hql = new StringBuffer("from AticDevice");
        // The restriction applies only when userId is above 1 and the caller is not an admin;
        // userId 0 or 1, or any admin, sees every device.
        if (userId > 1 && !isAdmin) {
            hql.append(" where moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")");
        }
        List<?> deviceList = findByHql(hql.toString());
        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }
        return new ArrayList<AticDevice>();
    }
    
    /**
     * Returns the first row with this moId, or null when none matches.
     */
    public AticDevice getDeviceByMoid(long moid){
    	String hql = "from AticDevice where moId = ?0 ";
    	Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(moid));    	
    	List<?> deviceList = findByHql(hql,param);
    	if(null != deviceList && !deviceList.isEmpty()){
    		return (AticDevice)deviceList.get(0);
    	}
    	
    	return null;
    }
    
    /**
     * 删除设备
     * @param moid moid
     */
    public void deleteDeviceByMoid(long moid) {
    	String hql="delete from AticDevice where moId = ?0 ";
    	// Runs as a bulk HQL delete, so AticDevice objects already loaded in the current session
    	// are not updated or evicted by it.
    	getHibernateTemplate().bulkUpdate(hql,new Object[]{moid});
    }
    
    /**
     * 根据IP地址获取设备.
     * @param ipAdress ipAdress
     * @return AticDevice
     */
    public AticDevice getDeviceByIp(String ipAdress) {
    	String hql = "from AticDevice where ipAddress = ?0";
        
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, ipAdress);  
        List<?> deviceList = findByHql(hql,param);
    	if(null != deviceList && !deviceList.isEmpty()){
    		return (AticDevice)deviceList.get(0);
    	}
    	
    	return null;
    }

    /**
     * 描述: 根据设备类型查询设备.
     *
     * @param ddosType
     *            ddos类型
     * @param userId userId
     * @return List<AticDevice>
     */
    public List<AticDevice> queryDevice(int ddosType, long userId, boolean isAdmin) {

        // Rows with ddosType 2 are always included next to the requested type: for ddosType 1 the
        // result holds rows with ddosType 1 or 2.
        String hql = "from AticDevice where (ddosType = 2 or ddosType = ?0) ";

        if (userId > 1 && !isAdmin) {
            hql +=  " and  moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(ddosType));
        List<?> deviceList = findByHql(hql, queryMap);

        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();

    }
    
    /**
     * 描述: 根据设备类型查询设备.
     *
     * @param ddosType
     *            ddos类型
     * @return List<AticDevice>
     */
    public List<AticDevice> queryDevice(int ddosType) {
        // userId 0 with isAdmin true skips the user restriction, so every matching device is
        // returned.
        return queryDevice(ddosType, 0, true);
    }

    /**
     * 描述: 获取防DDos设备.
     *
     * @return List<AticDevice>
     */
    public List<AticDevice> getAntiDDoSDevice() {
        return getAntiDDoSDevice(0, true);
    }
    
    /**
     * Returns deviceType 1 devices; the no-argument overload calls this with userId 0 and isAdmin
     * true.
     */
    public List<AticDevice> getAntiDDoSDevice(long userId, boolean isAdmin) {
        String hql = "from AticDevice where deviceType = 1";
        if (userId > 1 && !isAdmin) {
            hql += " and  moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        List<?> deviceList = findByHql(hql);
        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }
        return new ArrayList<AticDevice>();

    }

    /**
     * 描述: 得到所有NFA2000V设备.
     */
    public List<AticDevice> getNFA2000VDevice() {
    	return getNFA2000VDevice(0,true);
    }
    
    public List<AticDevice> getNFA2000VDevice(long userId, boolean isAdmin) {
        String hql = "from AticDevice where deviceType = 8";
        if (userId > 1 && !isAdmin) {
        	hql += " and  moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        List<?> deviceList = findByHql(hql);
        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }
        return new ArrayList<AticDevice>();
    }
    
    
    /**
     * 根据用户查询设备.
     * @param userId userId
     * @return List<AticDevice>
     */
    public List<AticDevice> getClusterDevice(long userId, boolean isAdmin) {
        String hql = "from AticDevice where deviceType = 9";
        // Same user rule as the other list queries: only a non-admin user with id above 1 gets the
        // moId IN restriction.
        if (userId > 1&& !isAdmin) {
            hql += " and  moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        List<?> deviceList = findByHql(hql);
        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }
        return new ArrayList<AticDevice>();
    }
    
    
    
    /**
     * 描述: 获取Syslog设备.
     *
     * @return List<AticDevice>
     */
    public List<AticDevice> getSyslogDevice() {
        return getSyslogDevice(0,true);
    }
    
    
    public List<AticDevice> getSyslogDevice(long userId,boolean isAdmin) {
        String hql = "from AticDevice where deviceType = 3";
        if (userId > 1&& !isAdmin) {
        	hql += " and  moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        List<?> deviceList = findByHql(hql);
        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }
        return new ArrayList<AticDevice>();
    }
    

    /**
     * 描述: 获取需要监控的设备.
     *
     * @return List<AticDevice>
     */
    public List<AticDevice> getNeedMonitDevice() {

        // The IN list selects deviceType 1, 8 and 6 together, with no user restriction.
        String hql = "from AticDevice where deviceType in ( 1,8,6)";

        List<?> deviceList = findByHql(hql);

        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();
    }

    /**
     * 描述: 检查设备名在非当前本设备中是否已经存在.
     *
     * @param name
     *            设备名称
     * @param moId
     *            本设备的moId
     * @return boolean
     */

    public boolean checkMoName4Edit(String name, Long moId) {
        String hql = "select name from AticDevice where name = ?0 and moId != ?1";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, name);
        queryMap.put(1, String.valueOf(moId));
        List<?> deviceList = findByHql(hql, queryMap);
        if (null != deviceList && !deviceList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Both sides are upper-cased, so "Dev1" clashes with an existing "DEV1"; the parameter uses
     * the default locale and name must not be null.
     */
    public boolean checkMoName4Add(String name) {
        String hql = "select name from AticDevice where upper(name) = ?0";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, name.toUpperCase(Locale.getDefault()));
        List<?> deviceList = findByHql(hql, queryMap);
        if (null != deviceList && !deviceList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when any device already has exactly this ipAddress string.
     */
    public boolean checkMoIPAdd(String devIp) {
        String hql = "select ipAddress from AticDevice where ipAddress = ?0";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, devIp);
        List<?> deviceList = findByHql(hql, queryMap);
        if (null != deviceList && !deviceList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Matches devices whose upper-cased name contains nameOrIp, or whose ipAddress equals it
     * exactly. The full result is loaded once to get the count, then findPage reruns the same HQL
     * with start and pageSize for the page data. When nothing matches, the Paging is returned
     * without data or count being set.
     */
    public Paging queryDeviceByPage(String nameOrIp, int start, int pageSize, long userId, boolean isAdmin) {
        Paging page = new Paging();
        String hql = "from AticDevice where (upper(name) like ?0 or ipAddress = ?1) ";
        if (userId > 1 && !isAdmin) {
            hql += " and  moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The wildcard pattern for LIKE: "ab" becomes "%AB%" to match name case-insensitively
        // anywhere in it.
        queryMap.put(0, "%" + nameOrIp.toUpperCase(Locale.getDefault()) + "%");
        queryMap.put(1, nameOrIp);

        List<?> deviceList = findByHql(hql, queryMap);

        if (null != deviceList && !deviceList.isEmpty()) {
            int count = deviceList.size();

            List<?> tempList = findPage(hql, start, pageSize, queryMap);

            page.setData(tempList);
            page.setCount(count);
        }

        return page;
    }
    
    /**
     * Map-driven variant: the keys read are nameOrIp, isAdmin and userId. isAdmin must be present,
     * because equalsIgnoreCase is called on it directly; a userId that is not a number makes
     * Long.parseLong throw NumberFormatException.
     */
    public Paging queryDeviceByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from AticDevice where (1=1) ";
        // index starts at 0, so the LIKE pattern binds to ?0 and, after the post-increment, the
        // exact IP binds to ?1, matching the placeholders appended just above.
        int index = 0;
        String nameOrIp =  conditionMap.get("nameOrIp");
        if (nameOrIp != null) {
        	hql += "and (upper(name) like ?0 or ipAddress = ?1)";
        	queryMap.put(index++, "%" + nameOrIp.toUpperCase(Locale.getDefault()) + "%");
        	queryMap.put(index, nameOrIp);
        }
        
        String isAdmin = conditionMap.get("isAdmin");
        String userId =  conditionMap.get("userId");
        // The restriction applies only when isAdmin is "false" in any letter case and userId is
        // given; unlike the other methods there is no userId above 1 check here.
        if (isAdmin.equalsIgnoreCase("false") && userId != null) {
        	long uid = Long.parseLong(userId);
        	hql +=  " and  moId in (" + CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
        }
        
        List<?> deviceList = findByHql(hql, queryMap);

        // Count and paging follow the same two-query approach as the other queryDeviceByPage.
        if (null != deviceList && !deviceList.isEmpty()) {
            int count = deviceList.size();

            List<?> tempList = findPage(hql, start, pageSize, queryMap);

            page.setData(tempList);
            page.setCount(count);
        }

        return page;
    }

    /**
     * 描述: 根据区域Id查询设备.
     *
     * @param zoneId
     *            区域Id
     * @return List<AticDevice>
     */
    public List<AticDevice> getDeviceByZoneId(long zoneId) {
        // Devices are chosen through ZoneDeviceInfo, whose deviceId values are matched against
        // moId for the given zone.
        String hql = "from AticDevice where moId in"
                + "(select deviceId from ZoneDeviceInfo where zoneId = ?0) ";
        Map<Integer, String> param = new HashMap<Integer, String>();

        param.put(0, String.valueOf(zoneId));

        List<?> deviceList = findByHql(hql, param);
        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();
    }

    /**
     * 描述: 根据区域Id和用户Id查询设备.
     *
     * @param zoneId 区域Id
     * @param userId 用户Id
     * @return List<AticDevice>
     */
    public List<AticDevice> getDeviceByZoneId(long zoneId, long userId) {
        String hql = "SELECT device FROM AticDevice device ";
        if (userId != 1L) {
            hql += " LEFT JOIN UserRelMoInfo userRelMo ON device.moId = userRelMo.id.moId";
    
        }
        
        hql += " WHERE device.moId in"
                + "(select deviceId from ZoneDeviceInfo where zoneId = ?0) ";
        
        if (userId != 1L) {
                
                    hql += " AND userRelMo.id.userId = ?1";
            // The join can yield several rows per device, and grouping by moId returns each device
            // once.
            hql += " GROUP BY device.moId";
    
        }
        Map<Integer, String> param = new HashMap<Integer, String>();

        param.put(0, String.valueOf(zoneId));

        // ?1 is bound only when the clause using it was appended, so the parameter count matches
        // the HQL text.
        if (userId != 1L) {
        
                    param.put(1, String.valueOf(userId));

        }

        List<?> deviceList = findByHql(hql, param);
        
        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();
    }

    /**
     * 描述: 根据设备名查id.
     *
     * @param deviceName
     *            设备名称
     * @return List<AticDevice>
     */
    public List<AticDevice> getDeviceIdByDeviceName(String deviceName) {

        String hql = "from AticDevice where name = ?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceName);
        List<?> deviceList = findByHql(hql, param);

        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();

    }

    public List<AticDevice> queryAntiddosDevice(int ddosType, long userId, boolean isAdmin) {

        // Matches only the given ddosType, unlike queryDevice, which also adds ddosType 2.
        String hql = "from AticDevice where (ddosType = ?0) ";
        if (userId > 1 && !isAdmin) {
            hql +=  " and  moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(ddosType));
        List<?> deviceList = findByHql(hql, queryMap);

        if (null != deviceList) {
            return (List<AticDevice>) deviceList;
        }

        return new ArrayList<AticDevice>();

    }
    
    /**
     * 根据集群ID查询设备列表
     * @param id clusterId
     * @return List<AticDevice>
     */
    public List<AticDevice> queryDeviceListByClusterId(Long id){
    	
    	// Devices are selected through AticDeviceNfaCluster rows for this clusterId. The Long id
    	// is passed straight to the template, and the result is returned as is, without the
    	// empty-list fallback.
    	String hql = "from AticDevice where moId in( "
    		 +"select deviceId from  AticDeviceNfaCluster where clusterId = ?0 )";
         List<AticDevice> deviceList = (List<AticDevice>) getHibernateTemplate().find(hql,new Object[]{id});

         return deviceList;
    }
    
    /**
     * 根据用户权限查询设备列表
     * @return List<AticDevice>
     */
    public List<AticDevice> queryNfaAndRouteByPrivilege(long userId, boolean isAdmin){
    	// The named parameter ids is bound as a list holding 8 and 6, so the HQL expands to
    	// deviceType in (8, 6).
    	String hql = "from AticDevice where deviceType in(:ids)" ;
	    if (userId > 1 && !isAdmin) {
	        hql +=  " and moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
	    }
	    
	    // Runs on the current Hibernate session directly and returns the query's list as is.
	    @SuppressWarnings("unchecked")
		List<AticDevice> deviceList = (List<AticDevice>)currentSession().createQuery(hql)
        	    .setParameterList("ids", new Object[]{Integer.valueOf(8), Integer.valueOf(6)}).list(); 

	    return deviceList;
    }
    
public List<AticDevice> queryNfaByClusterId(Long id){
    	
    	// Same subquery as queryDeviceListByClusterId, with the deviceType 8 condition placed
    	// inside the subquery.
    	String hql = "from AticDevice where moId in( "
    		 +"select deviceId from  AticDeviceNfaCluster where clusterId = ?0 and deviceType = 8)";
         List<AticDevice> deviceList = (List<AticDevice>) getHibernateTemplate().find(hql,new Object[]{id});

         return deviceList;
    }
    

	public AticDeviceNexthop getNexthopIpByMoid(long moid) {
		String hql = "from AticDeviceNexthop where moId = ?0";
		
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(moid));
		List<?> findByHql = findByHql(hql, param);
		if(null != findByHql && !findByHql.isEmpty()){
			return (AticDeviceNexthop) findByHql.get(0);
		}
			
		// When no row matches, a new empty AticDeviceNexthop is returned instead of null, so
		// callers must check its fields rather than test for null.
		return new AticDeviceNexthop();
	}

	/**
	 * 关联授权表获取所有AticDevice
	 */
	@SuppressWarnings("unchecked")
	public List<AticDevice> getAllDeviceWithLicense(long userId) {
		StringBuffer hql = new StringBuffer(
				"SELECT a FROM AticDevice a LEFT JOIN LicenseInfoDb l ON a.moId = l.ddosDeviceId");
		if (userId > 1) {
			hql.append(" LEFT JOIN UserRelMoInfo userRelMo ON a.moId = userRelMo.id.moId");
		}
		hql.append(" WHERE l.ddosDeviceId is not null");
		if (userId > 1) {
			hql.append(" AND userRelMo.id.userId = ?0");
			hql.append(" GROUP BY a.moId");
		}
		Map<Integer, String> param = new HashMap<Integer, String>();
		if (userId > 1) {
			// The map stays empty for userId 1 or below, matching HQL that then has no ?0
			// placeholder.
			param.put(0, userId + "");
		}
		List<?> objs = findByHql(hql.toString(), param);
		if (null == objs) {
			return new ArrayList<AticDevice>();
		} else {
			return (List<AticDevice>) objs;
		}
	}
}
