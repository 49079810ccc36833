/*
 * Manages per-device domain whitelist records by converting between stored info records and form
 * objects with AticUtil.copyProperties and handing persistence to the DAO. Deletion has two
 * stages: entries whose deploy state is SUCCESS are only flagged, and others are removed outright.
 * getdomainWhiteMap then sorts a device's records into flagged-for-delete and to-add lists for
 * deployment, and purges records whose domain fails BaseCommonUtil.isDomain. Saving and import
 * reuse existing rows for the same domain and device instead of inserting duplicates. Batch
 * methods put an error code on each failing BatchOperation and return totals in a
 * BatchOperationResult.
 */
package com.hs.vsm.secservice.neglobal.service;

import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.vsm.secservice.neglobal.dao.GloDomainWhiteListDAO;
import com.hs.vsm.secservice.neglobal.model.GloDomainWhiteListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GloDomainWhiteListServiceImpl implements
		IGloDomainWhiteListService {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

	/**
	 * Injected through its setter; almost every method dereferences it, so it must be set before
	 * the service is used.
	 */
	private GloDomainWhiteListDAO gDomainWhiteListDAO;

	/**
	 * Read only by getdomainWhiteMap, which looks the device up before building the deploy lists.
	 */
	private AticDeviceDao aticDeviceDao;

	public GloDomainWhiteListDAO getgDomainWhiteListDAO() {
		return gDomainWhiteListDAO;
	}

	public void setgDomainWhiteListDAO(
			GloDomainWhiteListDAO domainWhiteListDAO) {
		this.gDomainWhiteListDAO = domainWhiteListDAO;
	}

	@Override
	public BatchOperationResult batchDelGloDomainWhiteList(
			List<BatchOperation> gloList) {
		// For null or empty input this result is returned with no list and no counts set.
		BatchOperationResult result = new BatchOperationResult();
		int fail = 0;
		if (null == gloList || gloList.isEmpty()) {
			return result;
		}
		for (BatchOperation bo : gloList) {
			try {
				GloDomainWhiteListForm gloDomainWhiteListForm = findById(bo
						.getTargetId());
				if (null == gloDomainWhiteListForm) {
					logger.error(" make deltetFlag domainWhitelist : "
							+ getcleanedMessage(bo.getTargetName())
							+ " failed, not exists");
					fail++;
					// 570816 marks an id with no record; 570817 below marks any exception during
					// lookup or flagging.
					bo.setErrorCode(570816L);
					continue;
				}
				// The domain text is captured before updateFlag, which may remove the row, so the
				// operation log can still name it.
				String[] detailPara = null;
				detailPara = new String[] { gloDomainWhiteListForm
						.getDomainWhite() };

				updateFlag(bo.getTargetId(), gloDomainWhiteListForm);
				bo.setOptDetail("com.hs.vsm.secservice.neglobal.whitelist.domain.oplog.del");
				bo.setDetailParam(detailPara);
				logger.info("make deltetFlag domainWhitelist : "
						+ getcleanedMessage(bo.getTargetName())
						+ "successfully.");
			} catch (Exception e) {
				fail++;
				bo.setErrorCode(570817L);
				logger.error("make deltetFlag domainWhitelist : "
						+ getcleanedMessage(bo.getTargetName()) + " failed. "
						+ e.getMessage());
			}

		}
		result.setResult(gloList);
		result.setFailCount(fail);
		result.setTotalCount(gloList.size());
		// Succeeded is total minus failures: 5 operations with one missing id and one exception
		// give 3 succeeded.
		result.setSucceedCount(gloList.size() - fail);
		logger.info("batch make deltetFlag domainWhitelist result : total = "
				+ result.getTotalCount() + ", success = "
				+ result.getSucceedCount() + ", fail = " + result.getFailCount());
		return result;

	}

	@Override
	public void delById(Long id) {
		gDomainWhiteListDAO.remove(id);
	}

	/**
	 * A deployed entry (SUCCESS, compared case-insensitively) is only flagged so a later deploy
	 * can withdraw it from the device; any other state is removed at once. A null deploy state
	 * throws NullPointerException, which batchDelGloDomainWhiteList counts as failure 570817.
	 */
	@Override
	public void updateFlag(Long id, GloDomainWhiteListForm gloDomainWhiteListForm) {
		if (gloDomainWhiteListForm.getDeployState().equalsIgnoreCase(
				"SUCCESS")) {
			gDomainWhiteListDAO.updateFlag(id);
		} else {
			gDomainWhiteListDAO.remove(id);
		}
	}

	@Override
	public GloDomainWhiteListForm findById(Long id) {
		GloDomainWhiteListInfo gloInfo = gDomainWhiteListDAO.get(id);
		GloDomainWhiteListForm form = AticUtil
				.copyProperties(gloInfo, new GloDomainWhiteListForm());
		logger.info("find domainWhite by id : " + id);
		return form;
	}

	/**
	 * Returns null rather than an empty list when nothing matches, so callers must test for null.
	 */
	@Override
	public List<GloDomainWhiteListForm> findExist(String domainWhite,
			String deviceId) {
		List<GloDomainWhiteListInfo> whitelist = gDomainWhiteListDAO
				.getByWhiteAndDeviceId(domainWhite, deviceId);
		if (whitelist.isEmpty()) {
			return null;
		}
		List<GloDomainWhiteListForm> formList = new ArrayList<GloDomainWhiteListForm>();
		GloDomainWhiteListForm form = null;
		for (GloDomainWhiteListInfo gInfo : whitelist) {
			form = new GloDomainWhiteListForm();
			AticUtil.copyProperties(gInfo, form);
			formList.add(form);
		}
		return formList;
	}

	@Override
	public List<GloDomainWhiteListForm> getByIds(String ids) {
		List<GloDomainWhiteListInfo> gloWhiteListInfos = gDomainWhiteListDAO
				.getByIds(ids);
		List<GloDomainWhiteListForm> formList = new ArrayList<GloDomainWhiteListForm>();
		GloDomainWhiteListForm form;
		for (GloDomainWhiteListInfo gloWhiteListInfo : gloWhiteListInfos) {
			form = new GloDomainWhiteListForm();
			AticUtil.copyProperties(gloWhiteListInfo, form);
			formList.add(form);
		}
		return formList;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		logger.info("domainwhitelist enter queryByPage");
		Paging page = gDomainWhiteListDAO.queryByPage(queryMap, start, pageSize);
		// 修改列表展现值
		List<GloDomainWhiteListInfo> list = (List<GloDomainWhiteListInfo>) page
				.getData();
		List<GloDomainWhiteListForm> formList = new ArrayList<GloDomainWhiteListForm>();
		GloDomainWhiteListForm form;
		for (GloDomainWhiteListInfo info : list) {
			form = new GloDomainWhiteListForm();
			AticUtil.copyProperties(info, form);
			formList.add(form);
		}
		page.setData(formList);
		logger.info("domainwhitelist leave queryByPage");
		return page;
	}

	@Override
	public void saveGloDomainWhite(GloDomainWhiteListForm form) {
		GloDomainWhiteListInfo info = AticUtil
				.copyProperties(form, new GloDomainWhiteListInfo());
		// 数据存储
		gDomainWhiteListDAO.saveOrUpdate(info);
	}

	/**
	 * Deduplicates by domain and device: the first match is revived with delete flag "0" and
	 * saved, and every later match is deleted. With 3 matching rows, row 0 is kept and rows 1 and
	 * 2 are deleted. In that branch the form's other fields are not copied onto the kept row.
	 */
	@Override
	public void saveGloDomainWhiteByWhite(GloDomainWhiteListForm form) {
		List<GloDomainWhiteListInfo> list = gDomainWhiteListDAO
				.getByWhiteAndDeviceId(form.getDomainWhite(), form.getDeviceId());

		GloDomainWhiteListInfo info = null;
		if (list.isEmpty()) {
			info = AticUtil.copyProperties(form,
					new GloDomainWhiteListInfo());
			gDomainWhiteListDAO.saveOrUpdate(info);
		} else {
			info = list.get(0);
			info.setDeleteFlag("0");
			gDomainWhiteListDAO.saveOrUpdate(info);
			int num = list.size();
			for (int i = 1; i < num; i++) {
				gDomainWhiteListDAO.delete(list.get(i));
			}
		}
	}

	@Override
	public Map<String, List<GloDomainWhiteListForm>> getdomainWhiteMap(
			Long deviceId) {
		Map<String, List<GloDomainWhiteListForm>> map = new HashMap<String, List<GloDomainWhiteListForm>>();
		// A null or negative id returns an empty map without touching the DAO.
		if (null == deviceId || deviceId < 0) {
			logger.info("domain deploy : deviceId is null" + deviceId);
			return map;
		}
		try {
			// 验证设备是否存在
			aticDeviceDao.getDeviceByMoid(deviceId);

			List<GloDomainWhiteListInfo> infos = initDeployData(deviceId);
			if (infos.isEmpty()) {
				logger.info("domain deploy : domainWhiteList is Empty ,deviceId : "
						+ deviceId);
				return map;
			}

			// 删除列表
			List<GloDomainWhiteListForm> delList = new ArrayList<GloDomainWhiteListForm>();
			// 添加列表
			List<GloDomainWhiteListForm> formList = new ArrayList<GloDomainWhiteListForm>();
			GloDomainWhiteListForm form;

			List<GloDomainWhiteListInfo> invalid = new ArrayList<GloDomainWhiteListInfo>();
			// Each record goes to exactly one place: invalid domains to the purge list, delete
			// flag "1" to delList, everything else to formList.
			for (GloDomainWhiteListInfo glo : infos) {
				if (!BaseCommonUtil.isDomain(glo.getDomainWhite())) {
					invalid.add(glo);
					continue;
				}
				form = new GloDomainWhiteListForm();
				AticUtil.copyProperties(glo, form);
				if ("1".equals(glo.getDeleteFlag())) {
					delList.add(form);
					continue;
				}
				formList.add(form);
			}
			if (!invalid.isEmpty()) {
				gDomainWhiteListDAO.deleteAll(invalid);
			}
			// The invalid rows are deleted before this count is taken. If nothing is left to add
			// and the flagged count equals the DAO count, only "AllDel" is returned. For example,
			// 4 records that are all flagged give "AllDel", while 3 flagged and 1 active give
			// "delList" and "formList".
			if (formList.isEmpty()
					&& delList.size() == gDomainWhiteListDAO
							.queryAllWhiteCounts(String.valueOf(deviceId))) {
				map.put("AllDel", new ArrayList<GloDomainWhiteListForm>());
			} else {
				map.put("delList", delList);
				// 添加的组合
				map.put("formList", formList);
			}

		} catch (RuntimeException e) {
			// 如果对应id不存在,返回空的map
			logger.error("domain deploy : Error ,deviceId : " + deviceId);
		}
		return map;
	}

	@Override
	public void removeAllDomainWhite(Long deviceId) {
		gDomainWhiteListDAO.removeAllDomainWhite(deviceId);
	}

	@Override
	public void deleteAllDomainWhite(List<Long> moidList) {
		// A null or empty list does nothing; otherwise each device id is cleared in its own DAO
		// call.
		if (null == moidList || moidList.isEmpty()) {
			return;
		}
		for (Long moid : moidList) {
			gDomainWhiteListDAO.removeAllDomainWhite(moid);
		}
	}

	/**
	 * 查询设备下的全部记录，查询结果为空时返回空列表
	 */
	@Override
	public List<GloDomainWhiteListInfo> initDeployData(Long deviceId) {
		logger.info("enter Domain initDeployData");
		List<GloDomainWhiteListInfo> infos = queryByDeviceId(deviceId);
		if (infos == null) {
			infos = new ArrayList<GloDomainWhiteListInfo>();
		}
		logger.info("leave initDeployData");
		return infos;
	}

	@Override
	public List<GloDomainWhiteListInfo> queryByDeviceId(Long deviceId) {
		logger.info("enter GloDomainWhiteListInfo queryByDeviceId");
		// The id is passed as text, so a null id becomes the string "null".
		List<GloDomainWhiteListInfo> list = gDomainWhiteListDAO
				.queryByDeviceId(String.valueOf(deviceId));
		if (null == list) {
			return null;
		}
		logger.info("leave GloDomainWhiteListInfo queryByDeviceId");
		return list;
	}

	/**
	 * Writes every form field back through a full update of the record, not only the deploy state.
	 */
	@Override
	public void updateDeployStatus(GloDomainWhiteListForm form) {
		logger.info("enter domain update");
		GloDomainWhiteListInfo info = new GloDomainWhiteListInfo();
		AticUtil.copyProperties(form, info);
		gDomainWhiteListDAO.update(info);
		logger.info("leave domain update");
	}

	@Override
	public void updateBatchDeployStatus(List<GloDomainWhiteListForm> formList,
			String status) {
		logger.info("enter domain update batch");
		gDomainWhiteListDAO.updateBatchGloDomainWhiteListInfo(formList, status);
		logger.info("leave domain update batch");
	}

	@Override
	public void deleteBatchUndoDeployData(List<GloDomainWhiteListForm> formList) {
		logger.info("enter domain delete batch");
		gDomainWhiteListDAO.deleteBatchUndoDeployData(formList);
		logger.info("leave domain delete batch");
	}

	@Override
	public void deleteUndoDeployData(GloDomainWhiteListForm form) {
		logger.info("enter Domain update");
		GloDomainWhiteListInfo info = new GloDomainWhiteListInfo();
		AticUtil.copyProperties(form, info);
		// The copied info object plays no part; only the form's dwid is passed to the DAO.
		gDomainWhiteListDAO.deleteFlagData(form.getDwid());
		logger.info("leave Domain update");
	}

	@Override
	public BatchOperationResult saveWhiteList(List<BatchOperation> batchOpList,
			String deviceId) {
		logger.info("entry saveImport DomainWhiteList");
		BatchOperationResult result = new BatchOperationResult();
		// 重复名单
		List<GloDomainWhiteListInfo> wList = null;
		int fail = 0;
		GloDomainWhiteListInfo old = null;
		BatchOperation bo = null;
		String data = null;
		// Each operation's optDetail carries the domain text, which is trimmed before it is
		// validated and stored.
		for (int i = 0, j = batchOpList.size(); i < j; i++) {
			bo = batchOpList.get(i);
			data = bo.getOptDetail().trim();
			if (!BaseCommonUtil.isDomain(data)) {
				fail++;
				bo.setErrorCode(570818L);
				// On a format error the trimmed text is written into targetName so the result
				// shows which entry failed.
				bo.setTargetName(data);
				logger.error("domain Whitelist data error:Incorrect domain name whitelist format.");
				continue;
			}
			// When no earlier entry matches, a new UNDEPLOY record with delete flag "0" is
			// prepared for this device.
			old = oldDomainWhiteList(wList, data);
			if (null == old) {
				old = new GloDomainWhiteListInfo();
				old.setDeviceId(deviceId);
				old.setDomainWhite(data);
				old.setDeployState("UNDEPLOY");
				old.setDeleteFlag("0");
			}
			// 导入名单动作
			boolean isDbGloDomainWhite = false;
			List<GloDomainWhiteListInfo> list = gDomainWhiteListDAO
					.getByWhiteAndDeviceId(data, deviceId);
			if (list.size() > 0) {
				for (GloDomainWhiteListInfo gloDomainWhite : list) {
					// A single matching row with delete flag "0" is enough to skip the save. A
					// skipped entry still counts as succeeded, because only format errors raise
					// the fail count.
					if ("0".equals(gloDomainWhite.getDeleteFlag())) {
						isDbGloDomainWhite = true;
					}
				}
			}
			if (isDbGloDomainWhite) {
				continue;
			}
			gDomainWhiteListDAO.saveOrUpdate(old);
		}
		result.setResult(batchOpList);
		result.setFailCount(fail);
		result.setTotalCount(batchOpList.size());
		result.setSucceedCount(batchOpList.size() - fail);
		logger.info("leave saveImport DomainWhiteList");
		return result;
	}

	/**
	 * 查看是否存在
	 * 
	 * @param wList
	 * @param domain
	 * @return
	 */
	private GloDomainWhiteListInfo oldDomainWhiteList(
			List<GloDomainWhiteListInfo> wList, String domain) {
		if (null == wList || wList.isEmpty()) {
			return null;
		}
		// Only the incoming domain is trimmed, not the stored values; the first match is revived
		// by setting its delete flag to "0" inside the caller's list.
		for (GloDomainWhiteListInfo wInfo : wList) {
			if (domain.trim().equals(wInfo.getDomainWhite())) {
				wInfo.setDeleteFlag("0");
				return wInfo;
			}
		}
		return null;
	}

	@Override
	public int queryAllWhiteCount(Long deviceId) {
		logger.info("enter query All Domai nWhite Count by deviceId :"
				+ deviceId);
		return gDomainWhiteListDAO.queryAllWhiteCount(String.valueOf(deviceId));
	}

	@Override
	public List<GloDomainWhiteListForm> queryAllWhitelist(Long deviceId) {
		List<GloDomainWhiteListInfo> dlist = gDomainWhiteListDAO
				.queryAllDomainList(deviceId);
		List<GloDomainWhiteListForm> lisitForm = new ArrayList<GloDomainWhiteListForm>();
		if (null == dlist || dlist.isEmpty()) {
			return lisitForm;
		}
		GloDomainWhiteListForm fom = null;
		for (GloDomainWhiteListInfo gnfo : dlist) {
			fom = new GloDomainWhiteListForm();
			ZoneUtil.copyProperties(gnfo, fom);
			lisitForm.add(fom);
		}
		return lisitForm;
	}

	private static String getcleanedMessage(String message) {
		if (message == null)
			return "";
		// Replaces CR and LF with '_' so a target name cannot split one log entry into several;
		// null becomes "".
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * 清空某个设备白名单记录
	 * 
	 * @param deviceid
	 * @return
	 */
	@Override
	public BatchOperationResult delAllGloWhiteList(String deviceid) {
		// The clearing call runs before the flagging call. The total is the sum of both DAO
		// counts, so 2 cleared and 3 flagged give 5; no result list or success and fail counts are
		// set.
		int numDel = gDomainWhiteListDAO.clearAllDomainWhiteListData(deviceid);
		int numUp = gDomainWhiteListDAO.updateFlagByDeviceId(deviceid);
		BatchOperationResult bt = new BatchOperationResult();
		bt.setTotalCount(numDel + numUp);
		return bt;
	}

	public AticDeviceDao getAticDeviceDao() {
		return aticDeviceDao;
	}

	public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
		this.aticDeviceDao = aticDeviceDao;
	}
}
