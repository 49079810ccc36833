/*
 * Manages zone baseline learning tasks by keeping three things in step: the stored task records in
 * the DAO, the baseline data service, and the in-memory task set held by the baseline thread.
 * Starting a task saves the form first, so it carries a study id, and then hands a copied record
 * to the thread. Stopping and deleting first call modifyBaseLineTask with isStart false, then
 * change the stored record, then drop the task from the thread. Every collaborator arrives through
 * a setter and must be set before any service method runs.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.ZoneBaseLineStudyDao;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.service.ICollectorService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基线业务层
 * 
 */
public class BaseLineServiceImpl implements IBaseLineService {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private ZoneCollectorRMIProxy collectorRMIProxy;
	private IZonePolicyApplyService zonePolicyApplyService;

	private IBaselineDataService baselineDataRealService;
	private ICollectorService collectorService;
	/**
	 * Holds the in-memory task set; each start or remove call hands it a fresh
	 * ZoneBaseLineStudyInfo copied from a form.
	 */
	private BaselineThread baselineThread;

	private ZoneBaseLineStudyDao zoneBaseLineStudyDao; // 基线学习

	
	/**
	 * 
	 * 创建或更新操作
	 * 
	 * @param form
	 * 
	 */
	@Override
	public void createOrUpdate(ZoneBaseLineStudyForm form) {
		// A null study id goes straight to create; a set id whose row is not found for this zone
		// also ends up on the create path.
		ZoneBaseLineStudyForm studyForm = null;
		if (null != form.getStudyId()) {
			studyForm = querySingleBaselineTask(form.getStudyId(), form.getZoneId());
		}
		if (studyForm != null) {
			// The stored row is written from a fresh copy of the whole form, so fields the caller
			// left unset are copied as well.
			this.zoneBaseLineStudyDao.update(converToInfo(form));
		} else {
			// The generated key is written back onto the form, so startBaselineTask can return it
			// and later saves take the update path.
			Long pkid = (Long) this.zoneBaseLineStudyDao.create(converToInfo(form));
			form.setStudyId(pkid);
		}
	}

	/**
	 * 根据域id查询
	 * 
	 * @param zoneId
	 *            域id
	 * @return
	 */
	@Override
	public ZoneBaseLineStudyForm queryByZoneId(long zoneId) {
		// The zone id is bound to the positional parameter ?0; only the first matching row is
		// returned, and null when none match.
		List<ZoneBaseLineStudyInfo> list = this.zoneBaseLineStudyDao
				.queryByHqlAndParam("from ZoneBaseLineStudyInfo as z where z.zoneId = ?0 ", zoneId);
		if (!list.isEmpty()) {
			return converToForm(list.get(0));
		}
		return null;
	}

	/**
	 * Null in gives null out; otherwise matching properties are copied into a new entity by
	 * AticUtil.
	 */
	private ZoneBaseLineStudyInfo converToInfo(ZoneBaseLineStudyForm form) {
		if (form == null) {
			return null;
		}
		ZoneBaseLineStudyInfo info = new ZoneBaseLineStudyInfo();
		AticUtil.copyProperties(form, info);
		return info;
	}

	private ZoneBaseLineStudyForm converToForm(ZoneBaseLineStudyInfo info) {
		if (info == null)
			return null;
		ZoneBaseLineStudyForm form = new ZoneBaseLineStudyForm();
		AticUtil.copyProperties(info, form);
		return form;
	}

	/**
	 * @description: 启动开始基线学习任务
	 * @param form
	 *            基线
	 */
	@Override
	public Long startBaselineTask(ZoneBaseLineStudyForm form) {
		// Saving must come first, so that the copy given to the thread already carries the study
		// id assigned on create.
		createOrUpdate(form);
		startTask(form);
		return form.getStudyId();
	}

	/**
	 * 停止并移除一个任务
	 * 
	 * @param form
	 *            基线学习表单
	 */
	private void removeTask(ZoneBaseLineStudyForm form) {
		ZoneBaseLineStudyInfo info = new ZoneBaseLineStudyInfo();
		AticUtil.copyProperties(form, info);
		baselineThread.removeTask(info);
	}

	/**
	 * 开启任务
	 * 
	 * @param form
	 */
	private void startTask(ZoneBaseLineStudyForm form) {
		ZoneBaseLineStudyInfo info = new ZoneBaseLineStudyInfo();
		AticUtil.copyProperties(form, info);
		baselineThread.addTask(info);
	}

	/**
	 * @description: 停止基线学习
	 * @param baseLineStudyForm
	 *            基线学习表单
	 * @return baseLineStudyForm
	 */
	@Override
	public ZoneBaseLineStudyForm stopBaselineTask(ZoneBaseLineStudyForm baseLineStudyForm) {
		// The result of this notification is ignored here, so the form is saved and removed from
		// memory whatever the data service answers.
		this.baselineDataRealService.modifyBaseLineTask(baseLineStudyForm.getZoneId(), false,
				baseLineStudyForm.getStartTime(), baseLineStudyForm.getCyc(), baseLineStudyForm.getStudyId());
		createOrUpdate(baseLineStudyForm);
		removeTask(baseLineStudyForm);
		return baseLineStudyForm;
	}

	/**
	 * @description: 删除基线任务
	 * @param zoneId
	 *            域Id
	 */
	@Override
	public void deleteBaseLineTask(Long zoneId) {
		// The stored row is removed only when the data service returns true; removal from memory
		// is tried for every task, and a failure there is only logged.
		List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = queryBaselineTaskByZoneId(zoneId);
		if (!zoneBaseLineStudyForms.isEmpty()) {
			try {
				for (ZoneBaseLineStudyForm baseLineStudyForm : zoneBaseLineStudyForms) {
					logger.info("ZoneId = " + baseLineStudyForm.getZoneId() + "  StartTime = "
							+ baseLineStudyForm.getStartTime() + "  Cyc = " + baseLineStudyForm.getCyc() + "  StudyId = "
							+ baseLineStudyForm.getStudyId());
					if (baselineDataRealService.modifyBaseLineTask(baseLineStudyForm.getZoneId(), false,
							baseLineStudyForm.getStartTime(), baseLineStudyForm.getCyc(), baseLineStudyForm.getStudyId())) {
						zoneBaseLineStudyDao.remove(baseLineStudyForm.getStudyId());
					}
					logger.info("delete baseline task success when delete zone [zoneid:" + zoneId + "] ");
					try {
						this.removeTask(baseLineStudyForm);
					} catch (Exception e) {
						logger.error("remove  baseline task from memory failure when delete zone !!!");
					}
				}
			} catch (RuntimeException e) {
				logger.error("delete baseline task failure when delete zone !!!" + e.getMessage());
			}
		}

	}

	/**
	 * 停止域下所有正在学习的基线任务
	 * 
	 * @param zoneId
	 *            域Id
	 */
	@Override
	public void stopBaseLineTaskByZoneId(Long zoneId) {
		// Only tasks with status 1 are touched; for example, with three tasks of status 1, 0 and
		// 1, only the first and third are stopped.
		List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = queryBaselineTaskByZoneId(zoneId);
		if (!zoneBaseLineStudyForms.isEmpty()) {
			for (ZoneBaseLineStudyForm baseLineStudyForm : zoneBaseLineStudyForms) {
				// The try sits inside the loop, so a failure on one task is logged and the next
				// task is still processed.
				try {
					if (baseLineStudyForm.getStatus() == 1) {
						// A new formatter is built on every pass because SimpleDateFormat keeps
						// mutable state and is not thread-safe.
						SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

						baseLineStudyForm.setStopTime(formate.format(System.currentTimeMillis()));
						// The new end time is set to the same stop string, so both fields record
						// the moment of stopping.
						baseLineStudyForm.setNewEndTime(baseLineStudyForm.getStopTime());
						// Status 0 and the times are saved only when the data service returns
						// true; otherwise the changes stay on the discarded form, while the task
						// is still removed from memory.
						baseLineStudyForm.setStatus(0);
						if (baselineDataRealService.modifyBaseLineTask(baseLineStudyForm.getZoneId(), false,
								baseLineStudyForm.getStartTime(), baseLineStudyForm.getCyc(), baseLineStudyForm.getStudyId())) {

							createOrUpdate(baseLineStudyForm);
						}
						logger.info("delete baseline task success when deploy zone !!![zoneid:" + zoneId + "]" + "studyId: "
								+ baseLineStudyForm.getStudyId());
						try {
							this.removeTask(baseLineStudyForm);
						} catch (Exception e) {
							logger.error("remove  baseline task from memory failure when delete zone !!!");
						}
					}
				} catch (RuntimeException e) {
					logger.error("delete baseline task failure when deploy zone !!!");
				}
			}
		}
	}

	/**
	 * @description: 获取正在学习的基线数
	 * @param zoneIds
	 *            域Id
	 * @return int 总数
	 */
	@Override
	public int getStartedBaseline(String zoneIds) {
		// The zoneIds string is passed to the DAO unchanged; the count is returned as is, since
		// the zero branch returns the same value.
		int startedBaselineZoneId = this.zoneBaseLineStudyDao.getStartedBaselineZoneNum(zoneIds);
		if (startedBaselineZoneId != 0) {
			return startedBaselineZoneId;
		}
		return 0;
	}

	/**
	 * @description: 根据域来查询基线任务列表
	 * @param zoneId
	 *            域Id
	 * @return list 基线任务列表
	 */
	@Override
	public List<ZoneBaseLineStudyForm> queryBaselineTaskByZoneId(long zoneId) {
		// The result is never null: a null or empty DAO result gives an empty list, otherwise one
		// form per row in DAO order.
		List<ZoneBaseLineStudyInfo> list = this.zoneBaseLineStudyDao
				.queryByHqlAndParam("from ZoneBaseLineStudyInfo as z where z.zoneId = ?0 ", zoneId);
		List<ZoneBaseLineStudyForm> lisForms = new ArrayList<ZoneBaseLineStudyForm>();
		if (null != list && !list.isEmpty()) {
			for (ZoneBaseLineStudyInfo zoneStudyInfo : list) {
				ZoneBaseLineStudyForm zoneStudyForm = converToForm(zoneStudyInfo);
				lisForms.add(zoneStudyForm);
			}
			return lisForms;
		}
		return lisForms;
	}

	/**
	 * @description: 查询单个基线任务通过基线ID
	 * @param studyId
	 *            基线id
	 * @param zoneId
	 *            域Id
	 * @return 基线任务
	 */
	@Override
	public ZoneBaseLineStudyForm querySingleBaselineTask(long studyId, long zoneId) {
		// Returns null when the DAO finds no row for this study and zone pair, which
		// createOrUpdate relies on to choose create.
		ZoneBaseLineStudyInfo zoneStudyInfo = this.zoneBaseLineStudyDao.querySingleTask(studyId, zoneId);
		return converToForm(zoneStudyInfo);
	}

	/**
	 * 分页查询
	 * 
	 * @param queryMap
	 *            查询条件
	 * @return 分页结果
	 */
	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
		// The page's data must be a non-null list of ZoneBaseLineStudyInfo; it is replaced in
		// place by forms in the same order, copied with ZoneUtil instead of AticUtil.
		Paging page = this.zoneBaseLineStudyDao.queryByPage(queryMap, start, pageSize);

		List<ZoneBaseLineStudyInfo> list = (List<ZoneBaseLineStudyInfo>) page.getData();
		List<ZoneBaseLineStudyForm> formList = new ArrayList<ZoneBaseLineStudyForm>();
		for (ZoneBaseLineStudyInfo zoneStudyInfo : list) {
			ZoneBaseLineStudyForm form = new ZoneBaseLineStudyForm();
			ZoneUtil.copyProperties(zoneStudyInfo, form);
			formList.add(form);
		}
		page.setData(formList);
		return page;
	}

	/**
	 * @description: 删除单个基线任务
	 * @param zoneId
	 *            域id
	 * @param studyId
	 *            基线id
	 */
	@Override
	public void deleteSingeBaselineTask(long studyId, long zoneId) {
		// When no row matches, nothing happens. When one does, the stored row is deleted only if
		// the data service returns true, and the memory removal runs in its own try so it still
		// happens after a failed notification.
		ZoneBaseLineStudyForm baseLineStudyForm = this.querySingleBaselineTask(studyId, zoneId);
		if (baseLineStudyForm != null) {
			try {
				if (this.baselineDataRealService.modifyBaseLineTask(baseLineStudyForm.getZoneId(), false,
						baseLineStudyForm.getStartTime(), baseLineStudyForm.getCyc(), baseLineStudyForm.getStudyId())) {
					zoneBaseLineStudyDao.deleteSingleTask(studyId, zoneId);
				}
			} catch (RuntimeException e) {
				logger.error("delete baseline task failure when delete zone !!!");
			}
			try {
				this.removeTask(baseLineStudyForm);
			} catch (Exception e) {
				logger.error("remove  baseline task from memory failure when delete zone !!!");
			}
		}
	}

	public IZonePolicyApplyService getZonePolicyApplyService() {
		return zonePolicyApplyService;
	}

	public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
		this.zonePolicyApplyService = zonePolicyApplyService;
	}

	public ZoneCollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}

	public ICollectorService getCollectorService() {
		return collectorService;
	}

	public void setCollectorService(ICollectorService collectorService) {
		this.collectorService = collectorService;
	}

	public IBaselineDataService getBaselineDataRealService() {
		return baselineDataRealService;
	}

	public void setBaselineDataRealService(IBaselineDataService baselineDataRealService) {
		this.baselineDataRealService = baselineDataRealService;
	}

	public ZoneBaseLineStudyDao getZoneBaseLineStudyDao() {
		return zoneBaseLineStudyDao;
	}

	public void setZoneBaseLineStudyDao(ZoneBaseLineStudyDao zoneBaseLineStudyDao) {
		this.zoneBaseLineStudyDao = zoneBaseLineStudyDao;
	}

	/**
	 * Both accessor pairs read and write the same baselineThread field, so whichever setter is
	 * called last decides the thread.
	 */
	public BaselineThread getBaliBaselineThread() {
		return baselineThread;
	}

	public BaselineThread getBaselineThread() {
		return baselineThread;
	}

	public void setBaselineThread(BaselineThread baselineThread) {
		this.baselineThread = baselineThread;
	}

	public void setBaliBaselineThread(BaselineThread baliBaselineThread) {
		this.baselineThread = baliBaselineThread;
	}
}
