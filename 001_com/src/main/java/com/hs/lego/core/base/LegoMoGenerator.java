/*
 * Returns the stored topology object that stands for the management system itself and keeps its IP
 * address in step with the local server address. It looks the object up by its fixed name through
 * the injected ICommonDao. If found, it updates the address when it differs; if none exists, it
 * creates and saves a new one with a generated UUID. setCommDao must be called before generateMO,
 * and any exception is logged with null returned.
 */
package com.hs.lego.core.base;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.base.service.IMoGenerator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AddressUtil;
import com.hs.lego.core.sdk.util.UUIDGenerator;

import java.util.List;

/**
 * 生成本机管理系统MO.
 */
public class LegoMoGenerator implements IMoGenerator {
	/**
	 * 
	 * The commDao.
	 */
	private ICommonDao commDao;

	/**
	 * 设置commDao.
	 * 
	 * @param commDao
	 *            待设置的commDao.
	 */
	public void setCommDao(ICommonDao commDao) {
		this.commDao = commDao;
	}

	/**
	 * The log.
	 */
	private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

	/**
	 * 生成MO接口.
	 * 
	 * @return
	 */
	@Override
	public ManagedObject generateMO() {
		ManagedObject reValue = null;
		try {
			String hql = "from ManagedObject mo where mo.name ='Management System'";
			List<?> result = commDao.findByHql(hql);
			if ((result != null) && !result.isEmpty()) {
				// When several rows match, only the first is used, and the cast requires that
				// object to be a TopoObject.
				TopoObject topoObject = (TopoObject) (result.get(0));
				String ip = AddressUtil.getRealLocalServerIp();
				log.info("system ip:" + ip);
				if (!(ip.equals(topoObject.getIpAddress()))) {
					topoObject.setIpAddress(ip);
					reValue = topoObject;
					// The object is saved only when the address changed, but it is returned either
					// way.
					commDao.saveOrUpdate(reValue);
				}
				reValue = topoObject;
			} else {
				TopoObject mo = new TopoObject();
				mo.setUuid(UUIDGenerator.getInstance().getOneUUID());
				mo.setName("Management System");
				mo.setDescription("Management System");
				mo.setMainType("lego.dic.legosystem.maintype");
				mo.setSubType("lego.dic.legosystem.subtype");
				String ipAddress = AddressUtil.getRealLocalServerIp();
				mo.setIpAddress(ipAddress);
				mo.setIsGroup(false);
				mo.setManaged(true);
				commDao.save(mo);
				reValue = mo;
				log.info("+++++++++++++++Management System Managed Object has been generated!!");
			}
		} catch (Exception e) {
			log.error(e.getMessage());
		}
		return reValue;
	}
}
