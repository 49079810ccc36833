/*
 * Maps between one edit form and the list of per-entry NFA policy rows stored by NfaPolicyDao.
 * Writes split the edit form into policy forms with NfaPolicyUtil, convert each form to an info
 * object and pass the infos to the DAO one at a time. Reads do the reverse: each info row becomes
 * a policy form, and the list is folded back into one edit form. Lookups go by service id, by
 * template id with device type, or by service id with direction. Deletes go by zone, by template,
 * by zone with device, or by the keys held in an edit form. deleteByServiceId runs the service-id
 * query and then the form-based delete.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.NfaPolicyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.model.NfaPolicyInfo;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

public class NfaPolicyEditServiceImpl implements INfaPolicyEditService {
	/**
	 * Injected through setNfaPolicyDao; the methods use this field directly, so it must be set
	 * before any call.
	 */
	private NfaPolicyDao nfaPolicyDao;
	private ZoneServiceDao zoneServiceDao;

	@Override
	public Long create(NfaPolicyEditForm vo) {
		if (null != vo) {
			// Each entry of the converted list becomes one stored row; an empty list makes create
			// return null, as a null vo does.
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil
					.nfaPolicyEditFormConvNfaPolicyFrom(vo);
			// Every converted policy is created; the key of the first one is returned.
			if (!nfaPolicyForms.isEmpty()) {
				Long firstPkid = null;
				for (Iterator<NfaPolicyForm> iterator = nfaPolicyForms
						.iterator(); iterator.hasNext();) {
					NfaPolicyForm nfaPolicyForm = iterator
							.next();
					Long pkid = 0l;
					NfaPolicyInfo info = tranFormInfo(nfaPolicyForm);
					pkid = (Long) nfaPolicyDao.create(info);
					// Only the first non-null key is kept, so three policies stored with keys 7, 8
					// and 9 make create return 7.
					if (null == firstPkid) {
						firstPkid = pkid;
					}
				}
				return firstPkid;
			}
		}
		return null;
	}

	@Override
	public void createOrUpdate(NfaPolicyEditForm vo) {
		// Unlike create, vo reaches the converter without a null check; each resulting policy gets
		// its own DAO createOrUpdate call, in list order.
		List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil
				.nfaPolicyEditFormConvNfaPolicyFrom(vo);
		if (!nfaPolicyForms.isEmpty()) {
			for (NfaPolicyForm nfaForm : nfaPolicyForms) {
				NfaPolicyInfo nfaInfo = new NfaPolicyInfo();
				NfaPolicyUtil.nfaPolicyFormTransInfo(nfaForm, nfaInfo);
				nfaPolicyDao.createOrUpdate(nfaInfo);
			}
		}
	}

	@Override
	public NfaPolicyEditForm queryNfaPolicyByServiceId(Long serviceId) {
		NfaPolicyEditForm nfaPolicyEditForm = null;
		// A null or empty DAO result still reaches the fold below, as an empty list of forms.
		List<NfaPolicyInfo> nfaPolicyInfos = nfaPolicyDao
				.queryListByServiceId(serviceId);
		List<NfaPolicyForm> nfaPolicyForms = new ArrayList<NfaPolicyForm>();
		if (null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()) {
			for (NfaPolicyInfo nfaInfo : nfaPolicyInfos) {
				NfaPolicyForm nfaForm = new NfaPolicyForm();
				NfaPolicyUtil.nfaPolicyInfoTransForm(nfaInfo, nfaForm);
				nfaPolicyForms.add(nfaForm);
			}
		}
		// Any exception thrown while folding the list into one edit form becomes a null result and
		// does not reach the caller.
		try {
			nfaPolicyEditForm = NfaPolicyUtil
					.nfaPolicyFormConvNfaPolicyEditFrom(nfaPolicyForms);
		} catch (Exception e) {
			return null;
		}
		return nfaPolicyEditForm;
	}

	@Override
	public void save(NfaPolicyEditForm vo) {
		List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil
				.nfaPolicyEditFormConvNfaPolicyFrom(vo);
		// Set once any converted policy has direction 2, and it decides whether the second pass
		// runs. Example: a form that converts to two direction-1 policies and one direction-2
		// policy saves only the direction-2 row. A form with only the two direction-1 policies
		// saves both in the second pass. Policies whose direction is neither 1 nor 2 are saved by
		// neither pass.
		boolean onlyOutbound = false;
		if (!nfaPolicyForms.isEmpty()) {
			for (NfaPolicyForm nfaForm : nfaPolicyForms) {
				NfaPolicyInfo nfaInfo = new NfaPolicyInfo();
				NfaPolicyUtil.nfaPolicyFormTransInfo(nfaForm, nfaInfo);
				if (nfaInfo.getDirection() == 2) {
					onlyOutbound = true;
					nfaPolicyDao.save(nfaInfo);
				}

			}
			// inbound policies are saved only when no outbound policy was present
			if (!onlyOutbound) {
				for (NfaPolicyForm nfaForm : nfaPolicyForms) {
					// Each form is converted again here rather than reusing the info objects built
					// in the first pass.
					NfaPolicyInfo nfaInfo = new NfaPolicyInfo();
					NfaPolicyUtil.nfaPolicyFormTransInfo(nfaForm, nfaInfo);
					if (nfaInfo.getDirection() == 1) {
						nfaPolicyDao.save(nfaInfo);
					}

				}
			}
		}
	}

	public void setNfaPolicyDao(NfaPolicyDao nfaPolicyDao) {
		this.nfaPolicyDao = nfaPolicyDao;
	}

	@Override
	public void update(NfaPolicyEditForm vo) {
		List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil
				.nfaPolicyEditFormConvNfaPolicyFrom(vo);
		if (!nfaPolicyForms.isEmpty()) {
			for (NfaPolicyForm nfaForm : nfaPolicyForms) {
				NfaPolicyInfo nfaInfo = new NfaPolicyInfo();
				NfaPolicyUtil.nfaPolicyFormTransInfo(nfaForm, nfaInfo);
				// On the first data access failure the rest of the policies are skipped, and the
				// error is passed to the caller.
				try {
					nfaPolicyDao.update(nfaInfo);
				} catch (DataAccessException dae) {
					throw dae;
				}
			}
		}
	}

	@Override
	public NfaPolicyEditForm queryNfaPolicyByTemplateId(Long templateId,
			String deviceType) {
		NfaPolicyEditForm nfaPolicyEditForm = null;
		List<NfaPolicyInfo> nfaPolicyInfos = nfaPolicyDao
				.queryListByTemplateId(templateId, deviceType);
		List<NfaPolicyForm> nfaPolicyForms = new ArrayList<NfaPolicyForm>();
		if (null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()) {
			for (NfaPolicyInfo nfaInfo : nfaPolicyInfos) {
				NfaPolicyForm nfaForm = new NfaPolicyForm();
				NfaPolicyUtil.nfaPolicyInfoTransForm(nfaInfo, nfaForm);
				nfaPolicyForms.add(nfaForm);
			}
		}

		// Unlike queryNfaPolicyByServiceId, an exception from the converter is not caught here and
		// reaches the caller.
		nfaPolicyEditForm = NfaPolicyUtil
				.nfaPolicyFormConvNfaPolicyEditFrom(nfaPolicyForms);
		return nfaPolicyEditForm;
	}

	@Override
	public void deleteByZoneId(Long zoneId) {
		nfaPolicyDao.deleteNfaPolicy(zoneId);
	}

	@Override
	public void deleteByTemplateId(Long templateId) {
		nfaPolicyDao.deleteNfaPolicyTemplate(templateId);
	}

	@Override
	public NfaPolicyEditForm queryByServiceId(Long serviceId) {
		// Same fold as queryNfaPolicyByServiceId, but it reads through the DAO's queryByServiceId
		// and does not catch converter exceptions.
		List<NfaPolicyInfo> nfaPolicyInfos = nfaPolicyDao
				.queryByServiceId(serviceId);
		List<NfaPolicyForm> nfaPolicyForms = new ArrayList<NfaPolicyForm>();
		if (null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()) {
			for (NfaPolicyInfo nfaPolicyInfo : nfaPolicyInfos) {
				NfaPolicyForm nfaPolicyForm = new NfaPolicyForm();
				NfaPolicyUtil.nfaPolicyInfoTransForm(nfaPolicyInfo,
						nfaPolicyForm);
				nfaPolicyForms.add(nfaPolicyForm);
			}
		}
		NfaPolicyEditForm nfaPolicyEditForm = NfaPolicyUtil
				.nfaPolicyFormConvNfaPolicyEditFrom(nfaPolicyForms);
		return nfaPolicyEditForm;
	}

	private NfaPolicyInfo tranFormInfo(NfaPolicyForm form) {
		NfaPolicyInfo nfaInfo = new NfaPolicyInfo();
		NfaPolicyUtil.nfaPolicyFormTransInfo(form, nfaInfo);
		return nfaInfo;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		// page.getData() is cast to a list of NfaPolicyInfo and iterated without a null check.
		// Each info is copied into a new NfaPolicyForm with AticUtil, and the page's data is then
		// replaced with the forms. The Paging returned is the DAO's own object, now carrying forms
		// instead of infos.
		Paging page = nfaPolicyDao.queryByPage(queryMap, start, pageSize);
		List<NfaPolicyInfo> infoList = (List<NfaPolicyInfo>)page.getData();
		List<NfaPolicyForm> formList = new ArrayList<NfaPolicyForm>();
		for(NfaPolicyInfo info : infoList){
			NfaPolicyForm form = new NfaPolicyForm();
			AticUtil.copyProperties(info, form);
			formList.add(form);
		}
		page.setData(formList);
		return page;
	}

	@Override
	public void delete(Long id) {

	}

	@Override
	public void delete(NfaPolicyEditForm form) {
		if (null != form) {
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil
					.nfaPolicyEditFormConvNfaPolicyFrom(form);
			if (!nfaPolicyForms.isEmpty()) {
				for (NfaPolicyForm nfaForm : nfaPolicyForms) {
					// Policies without a pkid are skipped; for the others only the pkid of the
					// converted info reaches the DAO delete.
					if (null != nfaForm.getPkid()) {
						NfaPolicyInfo nfaInfo = new NfaPolicyInfo();
						NfaPolicyUtil.nfaPolicyFormTransInfo(nfaForm, nfaInfo);
						nfaPolicyDao.delete(nfaInfo.getPkid());
					}
				}
			}
		}
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	@Override
	public NfaPolicyEditForm query(Long id) {
		NfaPolicyEditForm nfaPolicyEditForm = null;
		// The id is used as a service id, so this is the same lookup as queryNfaPolicyByServiceId,
		// including the null result on a converter exception.
		List<NfaPolicyInfo> nfaPolicyInfos = nfaPolicyDao
				.queryListByServiceId(id);
		List<NfaPolicyForm> nfaPolicyForms = new ArrayList<NfaPolicyForm>();
		if (null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()) {
			for (NfaPolicyInfo nfaInfo : nfaPolicyInfos) {
				NfaPolicyForm nfaForm = new NfaPolicyForm();
				NfaPolicyUtil.nfaPolicyInfoTransForm(nfaInfo, nfaForm);
				nfaPolicyForms.add(nfaForm);
			}
		}
		try {
			nfaPolicyEditForm = NfaPolicyUtil
					.nfaPolicyFormConvNfaPolicyEditFrom(nfaPolicyForms);
		} catch (Exception e) {
			return null;
		}
		return nfaPolicyEditForm;
	}

	@Override
	public void deleteNfaDevice(Long zoneId, Long deviceId) {
		nfaPolicyDao.deleteNfaDevice(zoneId, deviceId);

	}

	@Override
	public void deleteByServiceId(Long serviceId) {
		if (null == serviceId) {
			return;
		}
		// Read-then-delete: the edit form built from the stored rows is split again by
		// delete(NfaPolicyEditForm), and only policies that carry a pkid are removed.
		NfaPolicyEditForm form = this.queryNfaPolicyByServiceId(serviceId);
		if (null != form) {
			delete(form);
		}
	}

	@Override
	public NfaPolicyEditForm queryOutboundNfaPolicy(Long serviceId,
			int direction) {
		// Starts as an empty edit form, so a service with no policies in that direction gets an
		// empty form rather than null.
		NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
		List<NfaPolicyInfo> nfaPolicyInfos = nfaPolicyDao.queryListByServiceId(
				serviceId, direction);
		List<NfaPolicyForm> nfaPolicyForms = new ArrayList<NfaPolicyForm>();
		Long zoneId = null;
		if (null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()) {
			for (NfaPolicyInfo nfaInfo : nfaPolicyInfos) {
				// Overwritten on every row, so the edit form carries the zone id of the last row
				// the DAO returned.
				zoneId = nfaInfo.getZoneId();
				NfaPolicyForm nfaForm = new NfaPolicyForm();
				NfaPolicyUtil.nfaPolicyInfoTransForm(nfaInfo, nfaForm);
				nfaPolicyForms.add(nfaForm);
			}
			nfaPolicyEditForm = NfaPolicyUtil
					.nfaPolicyFormConvNfaPolicyEditFrom(nfaPolicyForms);
			// Service and zone are set after the fold, overriding whatever the converter put in
			// those fields.
			nfaPolicyEditForm.setServiceId(serviceId);
			nfaPolicyEditForm.setZoneId(zoneId);
		}
		return nfaPolicyEditForm;
	}

	public NfaPolicyDao getNfaPolicyDao() {
		return nfaPolicyDao;
	}

	public ZoneServiceDao getZoneServiceDao() {
		return zoneServiceDao;
	}

	public void setZoneServiceDao(ZoneServiceDao zoneServiceDao) {
		this.zoneServiceDao = zoneServiceDao;
	}

}
