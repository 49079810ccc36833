/*
 * Links protected addresses to devices. queryProtectIpList loads every link for a batch of
 * addresses and, unless the user is an admin, keeps only links to devices the current user may
 * see. It then attaches the links to the matching address objects and returns just the addresses
 * left with at least one link. queryProtectIp attaches all links for one address without that
 * filter, and the remaining methods delete links by device id or by list.
 */
package com.hs.atic.cloudclean.dao;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.cloudclean.model.CloudCleanProtectIp;
import com.hs.atic.cloudclean.model.CloudCleanProtectIpDevice;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云清洗保护地址与设备关联关系
 */
public class CloudCleanProtectIpDeviceDao extends CommonDaoImpl {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

	
	/**
	 * 查询保护地址关联的设备，只返回当前用户可见设备关联的地址
	 * @param protectIps
	 * @return
	 */
	public List<CloudCleanProtectIp> queryProtectIpList(List<CloudCleanProtectIp> protectIps){
		if(null== protectIps || protectIps.isEmpty()){
			return new ArrayList<>();
		}
		StringBuffer ipids = new StringBuffer();
		for(CloudCleanProtectIp ip: protectIps){
			ipids.append(ip.getId()).append(',');
		}
		// Ids are joined with commas and the last comma is cut off; for example, ids 5 and 7 give
		// "5,7," and the clause "in ( 5,7)".
		String hql = "from CloudCleanProtectIpDevice where protectIpId in ( "+ipids.toString().substring(0, ipids.length()-1)+")";
		logger.info("ipids is "+ipids.toString().substring(0,ipids.length()));
		List<?> ipList = this.findByHql(hql);
		List<CloudCleanProtectIpDevice> ipdeviceList = null;
		ipdeviceList = (List<CloudCleanProtectIpDevice>) ipList;
		List<CloudCleanProtectIpDevice> securityIpdeviceList;
		//普通用户
		if(!BisUtil.checkIsAdmin()){
			securityIpdeviceList = new ArrayList<>();
			List<Long> securityList = BisUtil.getUserSecurityList();
			for(CloudCleanProtectIpDevice ipDevice : ipdeviceList){
				if(securityList.contains(ipDevice.getDevId())){
					securityIpdeviceList.add(ipDevice);
				}
			}
		}
		else{
			securityIpdeviceList = ipdeviceList;
		}
		for(CloudCleanProtectIpDevice ipDevice: securityIpdeviceList){
			for(CloudCleanProtectIp ip: protectIps){
				// Each link goes to the first address with the same id. ipDevs is created on
				// demand and then added to, so links already on a passed-in object are kept.
				if(ipDevice.getProtectIpId().equals(ip.getId())){
					if(null == ip.getIpDevs()){
						ip.setIpDevs(new ArrayList<>());
					}
					ip.getIpDevs().add(ipDevice);
					break;
				}
			}
		}
		List<CloudCleanProtectIp> securityProtectIps = new ArrayList<>();
		for(CloudCleanProtectIp ip: protectIps){
			// Addresses with no attached link are dropped, which hides addresses tied only to
			// devices the user cannot see.
			if(null != ip.getIpDevs() && ip.getIpDevs().size()>0){
				securityProtectIps.add(ip);
			}
		}
		return securityProtectIps;
	}
	
	public CloudCleanProtectIp queryProtectIp(CloudCleanProtectIp protectIps){
		if(null== protectIps){
			return null;
		}
		String hql = "from CloudCleanProtectIpDevice where protectIpId = ?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(protectIps.getId()));
		List<?> ipList = this.findByHql(hql,param);
		List<CloudCleanProtectIpDevice> ipdeviceList = null;
		ipdeviceList = (List<CloudCleanProtectIpDevice>) ipList;
		// Replaces ipDevs on the passed object and returns that same object.
		protectIps.setIpDevs(ipdeviceList);
		return protectIps;
	}
	
	/**
	 * 按照设备Id删除关联
	 * @param devId
	 */
	public void deleteByDevId(Long devId){
		String hql = "delete from CloudCleanProtectIpDevice where devId = ?0";
		logger.info("deleteByDevId: " + devId);
		getHibernateTemplate().bulkUpdate(hql, devId);
	}
	
	
	/**
	 * 批量删除关联
	 * @param ipDeviceList
	 */
	public void batchDeteleProtectIpDevice(List<CloudCleanProtectIpDevice> ipDeviceList){
		this.getHibernateTemplate().deleteAll(ipDeviceList);
		StringBuffer sb = new StringBuffer();
		for(CloudCleanProtectIpDevice ipDevice : ipDeviceList){
			sb.append(ipDevice.getProtectIpId()).append(',').append(ipDevice.getDevId()).append(';');
		}
		logger.info("batchDeteleProtectIpDevice success! The delete protectIpDevice is (protectIpId,protectIpDevice;):" + sb.toString());
	}
}
