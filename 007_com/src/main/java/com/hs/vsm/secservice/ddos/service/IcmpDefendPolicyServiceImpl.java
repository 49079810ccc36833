/*
 * Reads and writes ICMP defend policy records for callers that work with form objects. Each public
 * call checks its argument for null, converts between the form and the stored info object with
 * VsmUtil, and hands the work to IcmpDefendPolicyDao. Lookups go either by primary key or by
 * service id, and deleteByServiceId feeds the service-id lookup into the key-based delete.
 * createOrUpdate, update and save all end in the DAO's save, so the three behave alike. The DAO
 * must be injected through its setter before any call.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.IcmpDefendPolicyDao;
import com.hs.vsm.secservice.ddos.model.IcmpDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IIcmpDefendPolicyService;

import java.util.List;
import java.util.Map;

public class IcmpDefendPolicyServiceImpl implements IIcmpDefendPolicyService{
	/**
	 * Injected through setIcmpDefendPolicyDao; the methods reach it through the getter, so it must
	 * be set before the first call.
	 */
	private IcmpDefendPolicyDao icmpDefendPolicyDao;
	
	public IcmpDefendPolicyDao getIcmpDefendPolicyDao() {
		return icmpDefendPolicyDao;
	}

	public void setIcmpDefendPolicyDao(IcmpDefendPolicyDao icmpDefendPolicyDao) {
		this.icmpDefendPolicyDao = icmpDefendPolicyDao;
	}

	@Override
	public IcmpDefendPolicyForm queryByServiceId(Long serviceId) {
		// A null service id returns null without touching the DAO, and a service with no stored
		// policy also returns null, so callers cannot tell the two apart.
		if(null == serviceId) return null;
		
		IcmpDefendPolicyInfo info = getIcmpDefendPolicyDao().queryByServiceId(serviceId);
		
		if(null == info) return null;
		
		IcmpDefendPolicyForm form = tranInfo2Form(info); 
		return form;
	}

	@Override
	public Long create(IcmpDefendPolicyForm t) {
		Long pkid = null;
		if(null != t) {
			IcmpDefendPolicyInfo info = tranForm2Info(t);
			// The DAO returns the generated key as an Object that is cast to Long; a null form
			// skips the DAO and returns null.
			pkid = (Long)getIcmpDefendPolicyDao().create(info);
		}
		return pkid;
	}
	
	@Override
	public void createOrUpdate(IcmpDefendPolicyForm t) {
		save(t);
	}

	@Override
	public void delete(Long id) {
		if(null != id) {
			getIcmpDefendPolicyDao().delete(id);
		}
	}

	@Override
	public void delete(IcmpDefendPolicyForm form) {
		if(null != form && null != form.getId()) {
			getIcmpDefendPolicyDao().delete(form.getId());
		}
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	@Override
	public IcmpDefendPolicyForm query(Long id) {
		if(null == id) return null;
		
		IcmpDefendPolicyInfo info = getIcmpDefendPolicyDao().query(id);
		
		// No separate check for a missing row is needed here, because tranInfo2Form already
		// returns null for a null info.
		IcmpDefendPolicyForm form = tranInfo2Form(info);
		
		return form;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		return null;
	}

	@Override
	public void save(IcmpDefendPolicyForm t) {
		if(null != t) {
			IcmpDefendPolicyInfo info = tranForm2Info(t);
			getIcmpDefendPolicyDao().save(info);
		}
	}

	@Override
	public void update(IcmpDefendPolicyForm t) {
		save(t);
	}

	private IcmpDefendPolicyForm tranInfo2Form(IcmpDefendPolicyInfo info) {
		if(null == info) return null;
		
		IcmpDefendPolicyForm form = new IcmpDefendPolicyForm();
		
		// A new form is built and filled from info, so callers get a form object and never the
		// info object the DAO returned.
		VsmUtil.getInstance().copyProperties(info, form);
		
		return form;
	}

	private IcmpDefendPolicyInfo tranForm2Info(IcmpDefendPolicyForm form) {
		if(null == form) return null;
		
		IcmpDefendPolicyInfo info = new IcmpDefendPolicyInfo();
		
		VsmUtil.getInstance().copyProperties(form, info);
		
		return info;
	}

	@Override
	public void deleteByServiceId(Long serviceId) {		
		// The key comes from queryByServiceId, so a null service id, or a service with no policy,
		// deletes nothing and raises no error.
		IcmpDefendPolicyForm form = queryByServiceId(serviceId);
		
		if( null != form ){
			delete(form.getId());
		}
	}

}
