/*
 * Backs the north NMS configuration page. It loads every entry ordered by id for the list,
 * prepares a new or stored entry for the add and edit windows, checks and saves a submitted entry,
 * and deletes a comma-separated batch of ids. The action methods read id, ids and northNms, which
 * must be set through their setters first, and they use the DAO given through setNorthNmsDao.
 * Saves and deletes are written to the operation log; a failed save is logged before its exception
 * is rethrown.
 */
package com.hs.lego.ui.plat.nms.webapp.action;

import com.hs.lego.cbb.nms.sdk.model.NorthNms;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.exception.ErrorCodeConstant;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 北向网管配置 (the north NMS page, module/system/nms/addListNmsConfig.jsp: its list, the
 * add and edit windows and the batch delete)
 * ClassName:NorthNmsAction.java
 */
public class NorthNmsAction extends BaseAction {

	private static final long serialVersionUID = 6915476402339573917L;

	/**
	 * 北向网管列表
	 */
	private List<NorthNms> nmsNorthList;

	/**
	 * 添加或修改的北向网管
	 */
	private NorthNms northNms;

	/**
	 * 修改的北向网管ID
	 */
	private Long id;

	/**
	 * 删除的北向网管ID，逗号分隔
	 */
	private String ids;

	/**
	 * 注入
	 */
	private ICommonDao northNmsDao;

	/**
	 * 显示北向网管列表
	 */
	public String addListNmsConfig() {
		nmsNorthList = northNmsDao.findByHql("from NorthNms order by id");
		return SUCCESS;
	}

	/**
	 * 显示添加北向网管窗口
	 */
	public String addPreSaveNms() {
		northNms = new NorthNms();
		return SUCCESS;
	}

	/**
	 * 显示修改北向网管窗口
	 */
	public String getEditNorthNms() {
		northNms = (NorthNms) northNmsDao.get(NorthNms.class, id);
		// An unknown id stops the request with NORTH_NMS_NOT_EXIST, so no empty edit window opens.
		if (null == northNms) {
			throw new LegoCheckedException(ErrorCodeConstant.NORTH_NMS_NOT_EXIST);
		}
		return SUCCESS;
	}

	/**
	 * 保存添加或修改的北向网管：地址须为IPv4或IPv6地址，且不与其他北向网管相同
	 */
	public String saveNorthNms() {
		String operation = null == northNms.getId() ? "lego.sys.grademgr.northnms.add" : "lego.sys.grademgr.northnms.modify";
		String northIp = null == northNms.getNorthIp() ? "" : northNms.getNorthIp().trim();
		northNms.setNorthIp(northIp);
		try {
			if (!IPUtil.isIpv4(northIp) && !IPUtil.isIpv6(northIp)) {
				throw new LegoCheckedException(ErrorCodeConstant.NMS_ADDRESS_ERROR);
			}
			// Only another entry with the same address counts as a duplicate. An edited entry
			// finds itself and passes. For a new entry every match fails, because equals(null) is
			// false.
			for (Object other : northNmsDao.findByHql("from NorthNms where northIp = ?0", northIp)) {
				if (!((NorthNms) other).getId().equals(northNms.getId())) {
					throw new LegoCheckedException(ErrorCodeConstant.NORTH_NMS_EXIST);
				}
			}
			if (null == northNms.getId()) {
				northNmsDao.save(northNms);
			} else if (null == northNmsDao.get(NorthNms.class, northNms.getId())) {
				throw new LegoCheckedException(ErrorCodeConstant.NORTH_NMS_NOT_EXIST);
			} else {
				northNmsDao.update(northNms);
			}
		} catch (LegoCheckedException e) {
			systemOpeLog(operation, "lego.dic.module.system", false, null, null, northIp, SysoplogLevel.normal.getValue(), false, e);
			throw e;
		}
		systemOpeLog(operation, "lego.dic.module.system", false, null, null, northIp, SysoplogLevel.normal.getValue(), true, null);
		return SUCCESS;
	}

	/**
	 * 删除北向网管，全部删除时返回success，否则返回failure
	 */
	public void deleteNorthNms() {
		List<String> deleted = new ArrayList<String>();
		boolean allDeleted = true;
		// Items that are not all digits after trimming, or whose id is not found, are skipped and
		// mark the batch incomplete. For example, "3, x,5" deletes 3 and 5 if they exist but
		// answers failure.
		for (String one : null == ids ? new String[0] : ids.split(",")) {
			NorthNms nms = one.trim().matches("[0-9]+") ? (NorthNms) northNmsDao.get(NorthNms.class, Long.valueOf(one.trim())) : null;
			if (null == nms) {
				allDeleted = false;
				continue;
			}
			northNmsDao.delete(nms);
			deleted.add(nms.getNorthIp());
		}
		systemOpeLog("lego.sys.grademgr.northnms.delete", "lego.dic.module.system", false, null, null, deleted.toString(),
				SysoplogLevel.normal.getValue(), allDeleted, null);
		// A null or empty ids deletes nothing and answers failure, even though allDeleted stays
		// true.
		responseResult(allDeleted && !deleted.isEmpty() ? "success" : "failure");
	}

	public List<NorthNms> getNmsNorthList() {
		return nmsNorthList;
	}

	public NorthNms getNorthNms() {
		return northNms;
	}

	public void setNorthNms(NorthNms northNms) {
		this.northNms = northNms;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public void setNorthNmsDao(ICommonDao northNmsDao) {
		this.northNmsDao = northNmsDao;
	}
}
