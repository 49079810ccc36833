/*
 * Maps HTTP defend policies between SDK forms and persistence infos and forwards CRUD calls to an
 * injected HttpDefendDao. tranForm2Info and tranInfo2Form do the mapping. They copy the policy's
 * own properties with VsmUtil, then rebuild the nested key-detect URI collection item by item,
 * held as a Set on the info side and a List on the form side. Lookups return null when nothing is
 * found. deleteByServiceId combines queryByServiceId with delete(form).
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.HttpDefendDao;
import com.hs.vsm.secservice.ddos.model.HttpDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.HttpKeyDetectUriInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpDefendService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpDefendServiceImpl implements IHttpDefendService {

	private HttpDefendDao httpDefendDao;

	public HttpDefendDao getHttpDefendDao() {
		return httpDefendDao;
	}

	public void setHttpDefendDao(HttpDefendDao httpDefendDao) {
		this.httpDefendDao = httpDefendDao;
	}
	@Override
	public Long create(HttpDefendPolicyForm form) {
		// Stays null for a null form; otherwise it holds the DAO create result cast to Long.
		Long pkid = null;
		if (null != form) {
			HttpDefendPolicyInfo info = tranForm2Info(form);
			pkid = (Long) this.httpDefendDao.create(info);
		}
		return pkid;
	}

	@Override
	public void createOrUpdate(HttpDefendPolicyForm form) {
		// tranForm2Info returns null for a null form, and that null is what this passes to the
		// DAO.
		HttpDefendPolicyInfo httpInfo = tranForm2Info(form);
		this.httpDefendDao.createOrUpdate(httpInfo);
	}

	@Override
	public void delete(Long id) {
		if (null == id) {
			return;
		}
		this.httpDefendDao.delete(id);
	}

	@Override
	public void delete(HttpDefendPolicyForm form) {
		// Both the form and its id must be present; otherwise nothing is deleted.
		if (null == form || null == form.getId()) {
			return;
		}
		this.httpDefendDao.delete(form.getId());
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	@Override
	public HttpDefendPolicyForm query(Long id) {
		HttpDefendPolicyInfo httpInfo = this.httpDefendDao
				.query(id);
		HttpDefendPolicyForm httpForm = null;
		if (null != httpInfo) {
			httpForm = tranInfo2Form(httpInfo);
		}
		return httpForm;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		return null;
	}

	@Override
	public void save(HttpDefendPolicyForm form) {
		if (null != form) {
			HttpDefendPolicyInfo httpInfo = tranForm2Info(form);
			this.httpDefendDao.save(httpInfo);

		}
	}

	private HttpDefendPolicyInfo tranForm2Info(HttpDefendPolicyForm form) {
		if (null == form) {
			return null;
		}
		HttpDefendPolicyInfo httpInfo = new HttpDefendPolicyInfo();
		VsmUtil.getInstance().copyProperties(form, httpInfo);
		// URI infos go into a HashSet, so entries equal under HttpKeyDetectUriInfo's equals and
		// hashCode collapse to one.
		Set<HttpKeyDetectUriInfo> uriSet = new HashSet<HttpKeyDetectUriInfo>();
		if (form.getKeyDetectUriForms() != null) {
			for (HttpKeyDetectUriForm uriForm : form.getKeyDetectUriForms()) {
				HttpKeyDetectUriInfo uriInfo = new HttpKeyDetectUriInfo();
				// Clears the id on the caller's URI form before copying, so each built URI info
				// has no id. The caller's form list is changed as a side effect.
				uriForm.setId(null);
				VsmUtil.getInstance().copyProperties(uriForm, uriInfo);
				uriSet.add(uriInfo);
			}
		}
		// The set is always assigned; it is empty when the form carries no URI forms.
		httpInfo.setKeyDetectUriInfos(uriSet);
		return httpInfo;
	}

	@Override
	public void update(HttpDefendPolicyForm form) {
		HttpDefendPolicyInfo httpInfo = tranForm2Info(form);
		this.httpDefendDao.update(httpInfo);

	}

	@Override
	public HttpDefendPolicyForm queryByServiceId(Long serviceId) {
		// A null serviceId short-circuits to null without querying.
		if (null == serviceId) {
			return null;
		}
		HttpDefendPolicyInfo httpInfo = this.httpDefendDao
				.queryByServiceId(serviceId);
		HttpDefendPolicyForm httpForm = null;
		if (null != httpInfo) {
			httpForm = tranInfo2Form(httpInfo);
		}
		return httpForm;
	}

	private HttpDefendPolicyForm tranInfo2Form(HttpDefendPolicyInfo httpInfo) {
		if (null == httpInfo) {
			return null;
		}
		HttpDefendPolicyForm httpForm = new HttpDefendPolicyForm();
		VsmUtil.getInstance().copyProperties(httpInfo, httpForm);
		HttpKeyDetectUriForm uriForm = null;
		List<HttpKeyDetectUriForm> uriList = new ArrayList<HttpKeyDetectUriForm>();
		HttpKeyDetectUriInfo uriInfo = null;
		// Walks the info's URI set with a raw Iterator and casts each element, producing forms in
		// the set's iteration order.
		for (Iterator iterator = httpInfo.getKeyDetectUriInfos().iterator(); iterator
				.hasNext();) {
			uriInfo = (HttpKeyDetectUriInfo) iterator.next();
			uriForm = new HttpKeyDetectUriForm();
			VsmUtil.getInstance().copyProperties(uriInfo, uriForm);
			uriList.add(uriForm);
		}
		httpForm.setKeyDetectUriForms(uriList);
		return httpForm;
	}

	@Override
	public void deleteByServiceId(Long serviceId) {
		if (null == serviceId) {
			return;
		}
		// The lookup supplies the policy id; delete(form) then skips a form whose id is null.
		HttpDefendPolicyForm form = this.queryByServiceId(serviceId);
		if (null != form) {
			this.delete(form);
		}
	}

}
