/*
 * Data access for VPN device records, built on CommonDaoImpl's HQL helpers and HibernateTemplate.
 * It offers bulk deletes, a paged listing with optional filters and sorting, and range searches.
 * The range searches find networks of vpnType 1 or 2 that overlap an address range and order them
 * by mask length. IP filters compare addresses as strings after IPUtil4Atic.convert2CompleteIp
 * converts them.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.model.VpnDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class VpnDeviceDao extends CommonDaoImpl
{

    /**
     * Deletes every record whose id is in the array, in one bulk HQL statement; a null array does
     * nothing.
     */
    public void delete(String[] deleteIdList)
    {
        if(deleteIdList == null)
        {
            return;
        }
        
        StringBuffer hql = new StringBuffer();
        List<Object> idList = new ArrayList<Object>();
        
        hql.append("delete from VpnDeviceInfo where id in ( ");
        for(int i = 0; i < deleteIdList.length; i++)
        {
            // Each id string is parsed with Long.valueOf, so a non-numeric entry throws
            // NumberFormatException before any delete runs. Element i is bound to ?i by its
            // position in idList.
            idList.add(Long.valueOf(deleteIdList[i]));
            
            if(0 == i)
            {
                hql.append("?" + i);
            } else
            {
                hql.append(",?" + i);
            }
        }
        hql.append(')');
        getHibernateTemplate().bulkUpdate(hql.toString(), idList.toArray());
    }

    /**
     * Bulk-deletes a zone's vpnType 1 records, the type that findIncludedVpn searches; a null zone
     * id does nothing.
     */
    public void deleteIncludeVpnByZoneId(Long zoneId)
    {
        
        if(zoneId == null)
        {
            return;
        }
        String hql = "delete from VpnDeviceInfo where vpnType = 1 and zoneId = ?0";
        this.getHibernateTemplate().bulkUpdate(hql, zoneId);
    }

    /**
     * Builds one WHERE clause from the optional filters and runs it twice: once with a count
     * prefix for the total, and once paged from start with pageSize rows. index numbers the
     * placeholders, so each added filter takes the next ?N. For example, zoneId and vpnIp together
     * yield zoneId = ?0, startIp <= ?1 and endIp >= ?2.
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize)
    {
        Paging page = new Paging();
        Map<Integer,String> queryMap = new HashMap<Integer,String>();
        // (1=1) lets every optional filter be appended starting with " and ".
        String hql = "from VpnDeviceInfo where (1=1) ";

        String hql4Count = "select count(*) as rowCount ";

        int index = 0;

        String zoneId = conditionMap.get("zoneId");
        if (!AticUtil.isNull(zoneId))
        {
            hql += " and zoneId = ?" + index;
            queryMap.put(index++, zoneId);
        }
        String vpnType = conditionMap.get("vpnType");
        if (!AticUtil.isNull(vpnType))
        {
            hql += " and vpnType = ?" + index;
            queryMap.put(index++, vpnType); 
        }
        String vpnName = conditionMap.get("vpnName");

        if (!AticUtil.isNull(vpnName))
        {
            hql += " and lower(vpnName) like ?" + index;
            // The name is trimmed and lowercased but not wrapped in wildcards, so only %
            // characters in the input make the like match looser than an exact match.
            queryMap.put(index++, vpnName.trim().toLowerCase(Locale.ENGLISH));
        }

        String vpnIp = conditionMap.get("vpnIp");
        if (!AticUtil.isNull(vpnIp))
        {
            // Both bounds use the same converted address, so only records whose startIp..endIp
            // range contains that address are kept.
            String completeIp = IPUtil4Atic.convert2CompleteIp(vpnIp);

            hql += " and startIp <= ?" + index;
            queryMap.put(index++, completeIp);
            hql += " and endIp >= ?" + index;
            queryMap.put(index++, completeIp);
        }
        // The count query is assembled before any ordering is appended, so it carries the filters
        // but no order by.
        hql4Count += hql;
        Long count = this.getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        
        // The sort name and direction are concatenated into the HQL. They are used only when the
        // name consists of letters, digits, | or _ and the direction is asc or desc in any case;
        // otherwise no order by is added.
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)
                                       && Pattern.matches("^[A-Za-z0-9|_]+$", sortName)
                                       && (sortType.trim().equalsIgnoreCase("desc") || sortType
                                               .trim().equalsIgnoreCase("asc")))
        {
            // A destIp sort is applied to the fullFormatIp property instead.
            if (sortName.equalsIgnoreCase("destIp"))
            {
                sortName = "fullFormatIp";
            }
            hql += " order by " + sortName + " " + sortType;
        }

        List<?> result = this.findPage(hql, start, pageSize, queryMap);

        // The Long total is narrowed to int for the page.
        page.setCount(count.intValue());
        page.setData(result);

        return page;
    }

    /**
     * 查找指定的仿真区域里面各个虚拟设备/主机配置范围内 包括的虚拟网络。
     * @param deviceId 虚拟设备id
     * @param zoneId 区域id
     * @param startIp 开始ip
     * @param endIp 结束ip
     * @return
     */
    public List<VpnDeviceInfo> findIncludedVpn(Long deviceId, Long zoneId, String startIp, String endIp)
    {
    	// vpnType 1 selects the included networks.
    	return this.findVpn(deviceId, zoneId, startIp, endIp, 1);
    }

    /**
     * 查找指定的仿真区域里面各个虚拟设备/主机配置范围内 排除的虚拟网络。
     * @param deviceId 虚拟设备id
     * @param zoneId 区域id
     * @param startIp 开始ip
     * @param endIp 结束ip
     * @return
     */
    public List<VpnDeviceInfo> findExcludedVpn(Long deviceId, Long zoneId, String startIp, String endIp)
    {
    	// vpnType 2 selects the excluded networks.
    	return this.findVpn(deviceId, zoneId, startIp, endIp, 2);
    }
    
    /**
     * Returns one device's records in one zone and of one type whose range overlaps [startIp,
     * endIp], ordered from the largest mask number to the smallest. It returns null for a zero
     * device or zone id or a null address.
     */
    public List<VpnDeviceInfo> findVpn(Long deviceId, Long zoneId, String startIp, String endIp, Integer vpnType)
    {
    	String completeStartIp = IPUtil4Atic.convert2CompleteIp(startIp);
        String completeEndIp = IPUtil4Atic.convert2CompleteIp(endIp);
        if(deviceId == 0 || zoneId ==0 || startIp ==null || endIp ==null){
        	return null;
        }
        // A stored range overlaps the query range when its start is at or below the query end and
        // its end is at or above the query start, which is why ?3 takes the converted end and ?4
        // the converted start. LENGTH(startIp)=?5 keeps only rows whose stored start has the same
        // string length as the converted start, so the string comparisons are between values of
        // equal length.
        String hql = "from VpnDeviceInfo where deviceId=?0 and zoneId=?1 and vpnType=?2 and startIp<=?3 and endIp>=?4 and LENGTH(startIp)=?5";
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, deviceId.toString());
        param.put(1, zoneId.toString());
        param.put(2, vpnType.toString());
        param.put(3, completeEndIp);
        param.put(4, completeStartIp);
        param.put(5, String.valueOf(completeStartIp.length()));
        // All parameters, numeric ids included, are passed to findByHql as strings.
        List<VpnDeviceInfo> result = this.findByHql(hql, param);

        if (result == null)
        {
            return new ArrayList<VpnDeviceInfo>();
        }
        
        VpnDeviceInfo infoTemp = null;
        VpnDeviceInfo vpnDeviceStart =null;
        VpnDeviceInfo vpnDeviceEnd   =null;
        String ipMaskStart = "";
        String ipMaskEnd = "";
        // Pairwise exchange sort: for each position i, any later entry with a larger mask is
        // swapped into i, so the list ends in descending mask order. For example, masks 16, 24, 8
        // become 24, 16, 8.
        for(int i=0; i<result.size()-1; i++){
        	for (int j = i+1; j < result.size(); j++) {
        		vpnDeviceStart = result.get(i);
        		vpnDeviceEnd = result.get(j);
        		ipMaskStart = result.get(i).getIpMask();
        		ipMaskEnd = result.get(j).getIpMask();
        		//查出掩码替换掉ip地址
        		int mask = getMask(ipMaskStart);
        		int mask2 = getMask(ipMaskEnd);
        		//掩码位数小的数值大
        		if(mask < mask2){
        			infoTemp = vpnDeviceEnd;
        			vpnDeviceEnd = vpnDeviceStart;
        			vpnDeviceStart = infoTemp;
        			result.set(i, vpnDeviceStart);
        			result.set(j, vpnDeviceEnd);
        		}
        	}
		}
        
        return result;
    }

    /**
     * 查找指定的仿真区域里面各个虚拟设备/主机配置范围内 包括的所有虚拟网络。
     * @param deviceId
     * @param zoneId
     * @return
     */
    public List<VpnDeviceInfo> findIncludedVpn(Long deviceId, Long zoneId)
    {
        if(deviceId == null || zoneId == null)
        {
            return null;
        }
        String hql = "from VpnDeviceInfo where deviceId=?0 and zoneId=?1 and vpnType = 1";
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, deviceId.toString());
        param.put(1, zoneId.toString());
        List<?> result = this.findByHql(hql, param);

        if (result == null)
        {
            return new ArrayList<VpnDeviceInfo>();
        }

        return (List<VpnDeviceInfo>) result;
    }
    
    private int getMask(String ipMask){
    	int mask = Integer.parseInt(ipMask.substring(ipMask.indexOf('/')+1));
    	return mask;
    }

}
