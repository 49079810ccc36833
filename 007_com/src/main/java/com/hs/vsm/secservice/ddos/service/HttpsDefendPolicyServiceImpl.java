/*
 * Converts HTTPS defend policy forms to infos with VsmUtil and passes them to an injected
 * HttpsDefendPolicyDao. createOrUpdate and update both delegate to save, so the two behave
 * identically. create differs by returning the new key and by accepting only direction 1.
 * deleteByServiceId combines queryByServiceId with delete(form).
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.HttpsDefendPolicyDao;
import com.hs.vsm.secservice.ddos.model.HttpsDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpsDefendPolicyService;

import java.util.List;
import java.util.Map;

public class HttpsDefendPolicyServiceImpl implements IHttpsDefendPolicyService {

	private HttpsDefendPolicyDao httpsDefendPolicyDao;

	/**
	 * @return the httpsDefendPolicyDao
	 */
	public HttpsDefendPolicyDao getHttpsDefendPolicyDao() {
		return httpsDefendPolicyDao;
	}

	/**
	 * @param httpsDefendPolicyDao
	 *            the httpsDefendPolicyDao to set
	 */
	public void setHttpsDefendPolicyDao(HttpsDefendPolicyDao httpsDefendPolicyDao) {
		this.httpsDefendPolicyDao = httpsDefendPolicyDao;
	}

	@Override
	public HttpsDefendPolicyForm queryByServiceId(Long serviceId) {
		if (null == serviceId) {
			return null;
		}
		HttpsDefendPolicyForm form = new HttpsDefendPolicyForm();
		HttpsDefendPolicyInfo info = getHttpsDefendPolicyDao().queryByServiceId(serviceId);
		// A null serviceId or a missing record returns null rather than an empty form.
		if (null == info) {
			return null;
		}
		VsmUtil.getInstance().copyProperties(info, form);
		return form;
	}

	@Override
	public Long create(HttpsDefendPolicyForm form) {
		Long pkid = null;
		// Only direction 1 is persisted. A null form, or direction 2 for example, returns null
		// without touching the DAO.
		if (null == form || form.getDirection() != 1) {
			return null;
		}
		HttpsDefendPolicyInfo info = new HttpsDefendPolicyInfo();
		VsmUtil.getInstance().copyProperties(form, info);
		pkid = (Long) getHttpsDefendPolicyDao().create(info);
		return pkid;
	}

	@Override
	public void createOrUpdate(HttpsDefendPolicyForm form) {
		save(form);
	}

	@Override
	public void delete(Long id) {
		this.getHttpsDefendPolicyDao().delete(id);
	}

	@Override
	public void delete(HttpsDefendPolicyForm form) {
		if (null == form || null == form.getId()) {
			return;
		}
		this.getHttpsDefendPolicyDao().delete(form.getId());
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	@Override
	public HttpsDefendPolicyForm query(Long id) {
		// Unlike queryByServiceId, this does not check the DAO result before copying, and it
		// always returns the new form.
		HttpsDefendPolicyForm form = new HttpsDefendPolicyForm();
		HttpsDefendPolicyInfo info = getHttpsDefendPolicyDao().query(id);
		VsmUtil.getInstance().copyProperties(info, form);
		return form;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
		return null;
	}

	@Override
	public void save(HttpsDefendPolicyForm form) {
		HttpsDefendPolicyInfo info = null;
		// A null form is ignored; otherwise the copied info goes to the DAO's save.
		if (null != form) {
			info = new HttpsDefendPolicyInfo();
			VsmUtil.getInstance().copyProperties(form, info);
			getHttpsDefendPolicyDao().save(info);
		}
	}

	@Override
	public void update(HttpsDefendPolicyForm form) {
		save(form);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.hs.vsm.secservice.sdk.module.ddos.service.IHttpsDefendPolicyService#deleteByServiceId(java.lang.Long)
	 */
	@Override
	public void deleteByServiceId(Long serviceId) {
		// A null serviceId makes queryByServiceId return null, so nothing is deleted; delete(form)
		// also skips a form without an id.
		HttpsDefendPolicyForm form = this.queryByServiceId(serviceId);
		if (null != form) {
			this.delete(form);
		}

	}

}
