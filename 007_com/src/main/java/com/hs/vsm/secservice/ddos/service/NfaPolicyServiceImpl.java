/*
 * Handles NFA policies one row at a time. It converts between NfaPolicyForm and NfaPolicyInfo with
 * NfaPolicyUtil and persists them through NfaPolicyDao. Besides single-row create, save and delete
 * by key, it lists policies by zone. For a zone and device, it walks the services returned by
 * ZoneServiceDao and gathers each service's policies for direction 1 or direction 2. Both DAOs are
 * injected through setters; nfaPolicyDao can be set by either setNfaPolicyDao or
 * setFirstPacketCheckDao, and both write the same field.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.NfaPolicyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.model.NfaPolicyInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceInfo;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NfaPolicyServiceImpl implements INfaPolicyService {
	private NfaPolicyDao nfaPolicyDao;
	private ZoneServiceDao zoneServiceDao;
	@Override
	public Long create(NfaPolicyForm form) {
		// Starts at 0 rather than null, so a null form returns 0, where the edit service's create
		// returns null.
		Long pkid = 0l;
		if (null != form) {
			NfaPolicyInfo info = tranForm2Info1(form);
			pkid = (Long) nfaPolicyDao.create(info);
		}
		return pkid;
	}
	
	private NfaPolicyInfo tranForm2Info1(NfaPolicyForm form) {
		NfaPolicyInfo nfaInfo = new NfaPolicyInfo();
		NfaPolicyUtil.nfaPolicyFormTransInfo(form, nfaInfo);
		return nfaInfo;
	}

	@Override
	public void createOrUpdate(NfaPolicyForm t) {
	
	}

	@Override
	public void delete(NfaPolicyForm form) {
		
	}

	@Override
	public void delete(Long id) {
		// The id is passed straight to the DAO with no null check.
		nfaPolicyDao.delete(id);
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	@Override
	public NfaPolicyForm query(Long id) {
		return null;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		return null;
	}

	@Override
	public void save(NfaPolicyForm form) {
		// No null check here: form goes straight to NfaPolicyUtil for conversion, and the
		// resulting info is saved.
		NfaPolicyInfo info = new NfaPolicyInfo();
		NfaPolicyUtil.nfaPolicyFormTransInfo(form, info);
		nfaPolicyDao.save(info);
	}

	@Override
	public void update(NfaPolicyForm t) {
		
	}

	/**
	 * Writes the same field as setNfaPolicyDao, so whichever setter runs last decides which DAO is
	 * used.
	 */
	public void setFirstPacketCheckDao(NfaPolicyDao nfaPolicyDaos) {
		this.nfaPolicyDao = nfaPolicyDaos;
	}

	@Override
	public List<NfaPolicyForm> queryByZoneId(Long zoneId) {
		List<NfaPolicyForm> nfaPolicyForms= new ArrayList<NfaPolicyForm>();
		// Returns an empty list, not null, when the DAO finds nothing for the zone.
		List<NfaPolicyInfo> nfaPolicyInfos = nfaPolicyDao.queryByZoneId(zoneId);
		if (null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()) {
			for(NfaPolicyInfo nfaPolicyInfo : nfaPolicyInfos){
				NfaPolicyForm nfaForm=new NfaPolicyForm();
				NfaPolicyUtil.nfaPolicyInfoTransForm(nfaPolicyInfo, nfaForm);
				nfaPolicyForms.add(nfaForm);
			}
		}
		return nfaPolicyForms;
	}

	@Override
	public List<NfaPolicyForm> getNfaPolicyForm(Long zoneId, Long deviceId) {
		List<NfaPolicyForm> nfaPolicyForms= new ArrayList<NfaPolicyForm>();
		// The service list is iterated without a null check, so the DAO must return a list; each
		// service's pkid is the service id passed to the policy query.
		List<ZoneServiceInfo> zoneServiceInfos = zoneServiceDao.getZoneServiceInfoListByZoneIdAndDeviceId(zoneId, deviceId);
		for(ZoneServiceInfo zoneServiceInfo : zoneServiceInfos){
			// Only direction-1 rows are read here. Example: three services returning 16, 15 and 16
			// rows give 32 forms, because the middle service is dropped whole.
			List<NfaPolicyInfo> nfaPolicyInfos = nfaPolicyDao.queryNfaPolicyByServiceId(zoneServiceInfo.getPkid(),1);
			// only services with a complete set of 16 inbound policies are included
			if(null != nfaPolicyInfos && nfaPolicyInfos.size() == 16){
				for(NfaPolicyInfo nfaPolicyInfo : nfaPolicyInfos){
					NfaPolicyForm nfaForm=new NfaPolicyForm();
					NfaPolicyUtil.nfaPolicyInfoTransForm(nfaPolicyInfo, nfaForm);
					nfaPolicyForms.add(nfaForm);
				}
			}
		}
		return nfaPolicyForms;
	}
	@Override
	public List<NfaPolicyForm> getOutboundNfaPolicyForm(Long zoneId,
			Long deviceId) {
		List<NfaPolicyForm> nfaPolicyForms= new ArrayList<NfaPolicyForm>();
		List<ZoneServiceInfo> zoneServiceInfos = zoneServiceDao.getZoneServiceInfoListByZoneIdAndDeviceId(zoneId, deviceId);
		for(ZoneServiceInfo zoneServiceInfo : zoneServiceInfos){
			// Direction-2 rows have no count check, so every non-null list is appended in full:
			// services with 3 rows and 0 rows give 3 forms.
			List<NfaPolicyInfo> nfaPolicyInfos = nfaPolicyDao.queryNfaPolicyByServiceId(zoneServiceInfo.getPkid(),2);
			
			if(null != nfaPolicyInfos){
				for(NfaPolicyInfo nfaPolicyInfo : nfaPolicyInfos){
					NfaPolicyForm nfaForm=new NfaPolicyForm();
					NfaPolicyUtil.nfaPolicyInfoTransForm(nfaPolicyInfo, nfaForm);
					nfaPolicyForms.add(nfaForm);
				}
			}
		}
		return nfaPolicyForms;
	}

	public NfaPolicyDao getNfaPolicyDao() {
		return nfaPolicyDao;
	}

	public void setNfaPolicyDao(NfaPolicyDao nfaPolicyDao) {
		this.nfaPolicyDao = nfaPolicyDao;
	}

	public ZoneServiceDao getZoneServiceDao() {
		return zoneServiceDao;
	}

	public void setZoneServiceDao(ZoneServiceDao zoneServiceDao) {
		this.zoneServiceDao = zoneServiceDao;
	}

}
