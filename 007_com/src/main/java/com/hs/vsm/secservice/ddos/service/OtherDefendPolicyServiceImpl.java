/*
 * Maps "other defend policy" forms to and from DAO entities. create stores a policy only when its
 * direction is 1 and returns the new key, or null otherwise. createOrUpdate and update both go
 * through save. deleteByServiceId finds the policy by service id and then deletes it by primary
 * key.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.OtherDefendPolicyDao;
import com.hs.vsm.secservice.ddos.model.OtherDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IOtherDefendPolicyService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 其他防御策略操作实现
 * </p>
 */
public class OtherDefendPolicyServiceImpl implements IOtherDefendPolicyService {

	private OtherDefendPolicyDao otherDefendPolicyDao;

	/**
	 * <p>
	 * 获取其他防御策略Dao
	 * </p>
	 * 
	 * @return 其他防御策略Dao
	 */
	public OtherDefendPolicyDao getOtherDefendPolicyDao() {
		return otherDefendPolicyDao;
	}

	/**
	 * <p>
	 * 设置其他防御策略Dao
	 * </p>
	 * 
	 * @param otherDefendPolicyDao
	 *            其他防御策略Dao
	 */
	public void setOtherDefendPolicyDao(OtherDefendPolicyDao otherDefendPolicyDao) {
		this.otherDefendPolicyDao = otherDefendPolicyDao;
	}

	@Override
	public OtherDefendPolicyForm queryByServiceId(Long serviceId) {

		// The form is built before the lookup, but null is returned when no policy exists for the
		// service.
		OtherDefendPolicyForm form = new OtherDefendPolicyForm();
		OtherDefendPolicyInfo info = this.getOtherDefendPolicyDao().queryByServiceId(serviceId);

		if (null == info) {
			return null;
		}

		VsmUtil.getInstance().copyProperties(info, form);

		return form;
	}
	
	@Override
	public Long create(OtherDefendPolicyForm form) {

		Long pkid = null;
			//仅direction为1时创建
			if(null != form && form.getDirection() == 1){
				
			
			OtherDefendPolicyInfo info = new OtherDefendPolicyInfo();

			VsmUtil.getInstance().copyProperties(form, info);

			// The DAO's create result is cast to Long and returned as the new primary key; for a
			// null form or any other direction the key stays null.
			pkid = (Long)getOtherDefendPolicyDao().create(info);

		}

		return pkid;
	}

	@Override
	public void createOrUpdate(OtherDefendPolicyForm form) {
		save(form);

	}

	@Override
	public void delete(Long id) {
		getOtherDefendPolicyDao().delete(id);
	}

	@Override
	public void delete(OtherDefendPolicyForm form) {
		// Deletion is skipped when the form or its id is null.
		if (null != form && null != form.getId()) {
			getOtherDefendPolicyDao().delete(form.getId());
		}
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	@Override
	public OtherDefendPolicyForm query(Long id) {
		OtherDefendPolicyForm form = new OtherDefendPolicyForm();
		
		OtherDefendPolicyInfo info = this.getOtherDefendPolicyDao().query(id);
		// The entity is copied into a new form without a null check on the lookup result.
		VsmUtil.getInstance().copyProperties(info, form);

		return form;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
		return null;
	}

	@Override
	public void save(OtherDefendPolicyForm form) {

		if (null != form) {
			OtherDefendPolicyInfo info = new OtherDefendPolicyInfo();

			VsmUtil.getInstance().copyProperties(form, info);

			this.getOtherDefendPolicyDao().save(info);
		}
	}

	@Override
	public void update(OtherDefendPolicyForm form) {
		save(form);
	}

	@Override
	public void deleteByServiceId(Long serviceId) {
		// The service id is resolved to a form first, so nothing is deleted when no policy
		// matches.
		OtherDefendPolicyForm form = queryByServiceId(serviceId);
		if (null != form) {
			delete(form);
		}
	}
}
