/*
 * Stores and looks up HTTP filter content entries for a filter id. It converts between
 * HttpFilterForm and HttpFilterInfo with VsmUtil's property copy and delegates persistence to an
 * injected HttpFilterDao. In batchAddFilter, each form goes through queryByFilterContent to spot
 * existing content, and only new content is saved, with one BatchOperation recorded per input. The
 * list queries build fresh forms from the DAO's info lists. queryAndDeleteByFilterId removes each
 * row found for a filter by its pkid.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.HttpFilterDao;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

public class HttpFilterServiceImpl implements IHttpFilterService {

	private HttpFilterDao dao;

	@Override
	public Long create(HttpFilterForm form) {
		// -1 signals that no form was given; otherwise this is the DAO's generated key.
		Long pkid = -1L;
		if (null != form) {
			HttpFilterInfo info = new HttpFilterInfo();
			VsmUtil.getInstance().copyProperties(form, info);
			pkid = (Long) dao.create(info);
		}
		return pkid;
	}

	@Override
	public void createOrUpdate(HttpFilterForm form) {

	}

	@Override
	public void delete(HttpFilterForm form) {

	}

	@Override
	public void delete(Long id) {
		// Checks that the row exists first, so the DAO delete runs only for an id that query
		// finds.
		HttpFilterInfo info = dao.query(id);
		if (info != null) {
			dao.delete(id);
		}
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	@Override
	public HttpFilterForm query(Long id) {
		return null;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		return null;
	}

	@Override
	public void save(HttpFilterForm form) {
		if (null != form) {
			HttpFilterInfo info = new HttpFilterInfo();
			VsmUtil.getInstance().copyProperties(form, info);
			dao.save(info);
		}
	}

	/**
	 * 按filterID查询
	 */
	@Override
	public List<HttpFilterForm> queryByFilterId(Long filterId) {

		// Each DAO row becomes a new form, in DAO order.
		List<HttpFilterInfo> httpFilterInfoList = dao.queryByFilterId(filterId);
		List<HttpFilterForm> httpFilterFormList = new ArrayList<HttpFilterForm>();
		for (HttpFilterInfo httpFilterInfo : httpFilterInfoList) {
			HttpFilterForm httpFilterForm = new HttpFilterForm();
			VsmUtil.getInstance().copyProperties(httpFilterInfo, httpFilterForm);
			httpFilterFormList.add(httpFilterForm);
		}

		return httpFilterFormList;
	}

	@Override
	public List<HttpFilterForm> queryByFilterIds(String filterIds) {
		List<HttpFilterForm> httpFilterFormList = new ArrayList<HttpFilterForm>();
		List<HttpFilterInfo> httpFilterInfoList = dao.queryByFilterIds(filterIds);
		for (HttpFilterInfo httpFilterInfo : httpFilterInfoList) {
			HttpFilterForm httpFilterForm = new HttpFilterForm();
			VsmUtil.getInstance().copyProperties(httpFilterInfo, httpFilterForm);
			httpFilterFormList.add(httpFilterForm);
		}
		return httpFilterFormList;
	}

	/**
	 * 唯一性校验
	 */
	@Override
	public HttpFilterForm queryByFilterContent(String filterContent, String filterId) {

		// A form object is returned even when no row matches, so callers compare its filterContent
		// rather than testing the form for null.
		HttpFilterForm httpFilterForm = new HttpFilterForm();

		HttpFilterInfo httpFilterInfo = dao.queryByFilterContent(filterContent, filterId);

		VsmUtil.getInstance().copyProperties(httpFilterInfo, httpFilterForm);

		return httpFilterForm;

	}

	@Override
	public BatchOperationResult batchAddFilter(List<HttpFilterForm> httpFilterList) {
		BatchOperationResult result = new BatchOperationResult();
		int fail = 0;
		List<BatchOperation> batchOperationList = new ArrayList<BatchOperation>();
		for (HttpFilterForm httpFilterForm : httpFilterList) {
			// Locks on the service instance for each item, so one item's duplicate check and save
			// run together against other batch calls on this same instance.
			synchronized (this) {
				BatchOperation bo = new BatchOperation();
				Long filterId = httpFilterForm.getFilterId();
				String filterContent = httpFilterForm.getFilterContent();
				// The operation is recorded before its outcome is known, so every input appears
				// once in the result and the total equals the input size.
				bo.setTargetName(filterContent);
				batchOperationList.add(bo);
				HttpFilterForm filterForm = queryByFilterContent(filterContent, String
						.valueOf(filterId));
				// A stored entry whose content matches ignoring case counts as a duplicate. For
				// example, input "A.com" against stored "a.com" is marked failed with error code
				// 670708 and not saved.
				if (filterContent.equalsIgnoreCase(filterForm.getFilterContent())) {
					fail++;
					bo.setTargetName(filterContent);
					bo.setErrorCode(670708L);
					continue;
				} else {
					try {
						save(httpFilterForm);
					} catch (DataAccessException e) {
						fail++;
						bo.setErrorCode(670708L);
					}
				}
			}
		}

		result.setResult(batchOperationList);
		result.setFailCount(fail);
		result.setTotalCount(batchOperationList.size());
		// Success is derived rather than counted. For example, 5 inputs with 1 duplicate and 1
		// save failure give total 5, fail 2 and succeed 3.
		result.setSucceedCount(batchOperationList.size() - fail);
		return result;
	}

	@Override
	public void update(HttpFilterForm form) {
		if (null != form) {
			HttpFilterInfo info = new HttpFilterInfo();
			VsmUtil.getInstance().copyProperties(form, info);
			dao.update(info);

		}
	}

	@Override
	public List<HttpFilterForm> queryFilterContent(String filerKey, String filterId) {
		List<HttpFilterForm> httpFilterFormList = new ArrayList<HttpFilterForm>();
		List<HttpFilterInfo> httpFilterInfoList = dao.queryFilterContent(filerKey, filterId);
		for (HttpFilterInfo httpFilterInfo : httpFilterInfoList) {
			HttpFilterForm httpFilterForm = new HttpFilterForm();
			VsmUtil.getInstance().copyProperties(httpFilterInfo, httpFilterForm);
			httpFilterFormList.add(httpFilterForm);
		}
		return httpFilterFormList;
	}

	public HttpFilterDao getDao() {
		return dao;
	}

	public void setDao(HttpFilterDao dao) {
		this.dao = dao;
	}

	@Override
	public void queryAndDeleteByFilterId(Long filterId) {

		// Deletes the rows one by one by pkid, skipping null entries in the DAO list.
		List<HttpFilterInfo> httpFilterInfoList = dao.queryByFilterId(filterId);
		for (HttpFilterInfo info : httpFilterInfoList) {
			if (info != null) {
				dao.delete(info.getPkid());
			}
		}
	}

	@Override
	public List<String> queryByFilterIdAndFilterKey(long filterId,
			String filterKey) {
		// Collects the filterContent string of each row matching the filter id and key, in DAO
		// order.
		List<HttpFilterInfo> queryByFilterIdAndFilterKey = dao.queryByFilterIdAndFilterKey(filterId, filterKey);
		List<String> dstIps=new ArrayList<String>();
		for (HttpFilterInfo httpFilterInfo : queryByFilterIdAndFilterKey) {
			dstIps.add(httpFilterInfo.getFilterContent());
		}
	   return dstIps;
	}
	
	
	

}
