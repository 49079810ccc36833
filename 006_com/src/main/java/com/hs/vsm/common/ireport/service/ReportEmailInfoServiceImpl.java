/*
 * Implements IReportEmailInfoService by copying between ReportEmailInfoForm and the
 * ReportEmailInfo model and delegating to ReportEmailInfoDao. The DAO is injected through the
 * setter. Each list method works item by item, with one DAO call per form. The list must not be
 * null, because isEmpty is called on it first.
 */
package com.hs.vsm.common.ireport.service;

import com.hs.atic.util.AticUtil;
import com.hs.vsm.common.ireport.dao.ReportEmailInfoDao;
import com.hs.vsm.common.ireport.model.ReportEmailInfo;
import com.hs.vsm.common.ireport.util.IreportUtil;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;

import java.util.List;

/**
 * 邮箱信息service层实现类
 * 
 */
public class ReportEmailInfoServiceImpl implements IReportEmailInfoService {
	/**
	 * DAO
	 */
	private ReportEmailInfoDao reportEmailInfoDao;

	@Override
	public ReportEmailInfoForm findByCondition(
			ReportEmailInfoForm reportEmailInfoForm) {
		ReportEmailInfo reportEmailInfo = reportEmailInfoDao
				.getReportEmailInfo(reportEmailInfoForm);
		// The DAO returns null when the form is null or no row matches. Otherwise it returns a
		// copy with emailInfo already decrypted.
		return (ReportEmailInfoForm) IreportUtil.copyProperties(reportEmailInfo,
				new ReportEmailInfoForm());
	}

	@Override
	public void saveReportEmailInfo(List<ReportEmailInfoForm> list) {
		if (!list.isEmpty()) {
			for (ReportEmailInfoForm reportEmailInfoForm : list) {
				// AticUtil.copyProperties is generic here, so no cast is needed. Each converted
				// model is passed to the DAO's inherited saveOrUpdate.
				ReportEmailInfo info = AticUtil.copyProperties(
						reportEmailInfoForm, new ReportEmailInfo());
				reportEmailInfoDao.saveOrUpdate(info);
			}
		}
	}

	@Override
	public void removeReportEmailInfo(List<ReportEmailInfoForm> list) {
		if (!list.isEmpty()) {
			for (ReportEmailInfoForm reportEmailInfoForm : list) {
				ReportEmailInfo reportEmailInfo = new ReportEmailInfo();
				IreportUtil.copyProperties(reportEmailInfoForm, reportEmailInfo);
				// Deletion matches only on taskId, conditionId and authId; zoneId and emailInfo in
				// the form are ignored.
				reportEmailInfoDao.removeReportEmailInfo(reportEmailInfo);
			}
		}
	}

	public void updateReportEmailInfo(List<ReportEmailInfoForm> list) {
		if (!list.isEmpty()) {
			for (ReportEmailInfoForm reportEmailInfoForm : list) {
				// If a form's emailInfo is null, only zoneId is changed for the matching rows.
				reportEmailInfoDao
						.updateReportEmailInfo((ReportEmailInfo) IreportUtil.copyProperties(
								reportEmailInfoForm, new ReportEmailInfo()));
			}
		}
	}

	public ReportEmailInfoDao getReportEmailInfoDao() {
		return reportEmailInfoDao;
	}

	/**
	 * Must be called before any service method, since every method dereferences
	 * reportEmailInfoDao.
	 */
	public void setReportEmailInfoDao(ReportEmailInfoDao reportEmailInfoDao) {
		this.reportEmailInfoDao = reportEmailInfoDao;
	}

}
