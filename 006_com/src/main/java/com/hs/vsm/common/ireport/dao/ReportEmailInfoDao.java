/*
 * Reads, deletes and updates ReportEmailInfo rows, each selected by the three keys taskId,
 * conditionId and authId. Queries are built as HQL with ordinal parameters ?0, ?1 and so on, and
 * the values are passed in an array in the same order. findByHql and getHibernateTemplate are
 * inherited from CommonDaoImpl. Reads return a copy whose emailInfo has been decrypted. Updates
 * always set zoneId and set emailInfo only when it is given.
 */
package com.hs.vsm.common.ireport.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.vsm.common.ireport.model.ReportEmailInfo;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

/**
 * 邮件信息持久化层
 * <p/>
 * <p>
 * <strong>用途：</strong> 邮件信息持久化层
 * </p>
 * 
 */
public class ReportEmailInfoDao extends CommonDaoImpl {
	/**
	 * 获取邮件信息
	 * 
	 * @param reportEmailInfoForm
	 * @return
	 */
	public ReportEmailInfo getReportEmailInfo(
			ReportEmailInfoForm reportEmailInfoForm) {
		StringBuffer hql = new StringBuffer();
		// A null form skips the query entirely, and the method falls through to return null.
		if (null != reportEmailInfoForm) {
			hql.append("from ReportEmailInfo ");
			// The ?0, ?1 and ?2 indexes must line up with the order of the array below: taskId,
			// then conditionId, then authId.
			hql.append(" WHERE taskId = ?0 ");
			hql.append(" AND conditionId = ?1 ");
			hql.append(" AND authId = ?2 ");
			List<ReportEmailInfo> reportEmailInfoList = (List<ReportEmailInfo>) findByHql(
					hql.toString(),
					new Object[] { reportEmailInfoForm.getTaskId(),
							reportEmailInfoForm.getConditionId(),
							reportEmailInfoForm.getAuthId() });
			// If several rows share the three keys, only the first one returned is used.
			if (CollectionUtils.isNotEmpty(reportEmailInfoList)) {
				ReportEmailInfo info = reportEmailInfoList.get(0);
				// The decrypted address goes on a fresh copy, so the instance returned by the
				// query keeps its stored value.
				ReportEmailInfo emailInfo = new ReportEmailInfo();
				BeanUtils.copyProperties(info, emailInfo);
				// Turns the stored emailInfo back into the plain address that callers receive.
				String emailAddress = LegoDataProtectorWrapper
						.sdpDecryptLocal(emailInfo.getEmailInfo());
				emailInfo.setEmailInfo(emailAddress);
				return emailInfo;
			}
		}
		// Returned both for a null form and when no row matches.
		return null;
	}
	
	/**
	 * 根据具体字段删除邮箱
	 * 
	 * @param reportEmailInfoForm
	 * @return
	 */
	public int removeReportEmailInfo(
			ReportEmailInfo reportEmailInfoForm) {
		StringBuffer hql = new StringBuffer();
		if (null != reportEmailInfoForm) {
			hql.append("DELETE from ReportEmailInfo ");
			hql.append(" WHERE taskId = ?0 ");
			hql.append(" AND conditionId = ?1 ");
			hql.append(" AND authId = ?2 ");

			// Returns the number of rows deleted. A null key binds as SQL NULL, and "= NULL"
			// matches no row, so in that case nothing is removed.
			return this.getHibernateTemplate()
					.bulkUpdate(
							hql.toString(),
							new Object[] { reportEmailInfoForm.getTaskId(),
									reportEmailInfoForm.getConditionId(),
									reportEmailInfoForm.getAuthId() });
		}

		return 0;
	}

	/**
	 * 更新报表邮箱信息
	 * @param reportEmailInfoForm
	 * @return
	 */
	public int updateReportEmailInfo(
			ReportEmailInfo reportEmailInfoForm) {
		StringBuffer hql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		if (null != reportEmailInfoForm) {
			hql.append("UPDATE ReportEmailInfo ");
			hql.append("SET zoneId = ?0 ");
			params.add(reportEmailInfoForm.getZoneId());
			if (null != reportEmailInfoForm.getEmailInfo()) {
				// Each index is taken from params.size() before the value is added, so the
				// numbering stays contiguous. With emailInfo set, the keys are taskId ?2,
				// conditionId ?3 and authId ?4. Without it, they are ?1, ?2 and ?3.
				hql.append(", emailInfo = ?" + params.size());
				// The value is written exactly as passed in; this method applies no encryption.
				params.add(reportEmailInfoForm.getEmailInfo());
			}
			hql.append(" WHERE taskId = ?" + params.size());
			params.add(reportEmailInfoForm.getTaskId());
			hql.append(" AND conditionId = ?" + params.size());
			params.add(reportEmailInfoForm.getConditionId());
			hql.append(" AND authId = ?" + params.size());
			params.add(reportEmailInfoForm.getAuthId());
		}

		// Returns the number of rows updated.
		return this.getHibernateTemplate().bulkUpdate(hql.toString(),
				params.toArray());
	}
}
