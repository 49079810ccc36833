/*
 * Maps DNS defend policies between the SDK form model and the persistence info model and stores
 * them through injected DAOs. Reads load one policy info by id or service id. They turn it into a
 * form whose seven child lists are rebuilt from the info's sets: domain cache, domain defend,
 * statistic items, request and response source IPs, and request and response static fingers. Saves
 * run the other way: the form becomes an info and the stored policy with the same id is loaded.
 * For each child kind, the stored entries missing from the new info are collected; then the parent
 * is saved and those entries are deleted through their own DAO. Every DAO setter must have been
 * called before save, since save touches all eight DAOs.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.DnsDefendPolicyDao;
import com.hs.vsm.secservice.ddos.dao.DnsDomainCacheDao;
import com.hs.vsm.secservice.ddos.dao.DnsDomainDefendDao;
import com.hs.vsm.secservice.ddos.dao.DnsRequestStaticFingerDao;
import com.hs.vsm.secservice.ddos.dao.DnsResponseStaticFingerDao;
import com.hs.vsm.secservice.ddos.dao.DnsStatisticDao;
import com.hs.vsm.secservice.ddos.dao.SourceIpRequestDao;
import com.hs.vsm.secservice.ddos.dao.SourceIpResponseDao;
import com.hs.vsm.secservice.ddos.model.DnsDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.DnsDomainCacheInfo;
import com.hs.vsm.secservice.ddos.model.DnsDomainDefendInfo;
import com.hs.vsm.secservice.ddos.model.DnsRequestStaticFingerInfo;
import com.hs.vsm.secservice.ddos.model.DnsResponseStaticFingerInfo;
import com.hs.vsm.secservice.ddos.model.DnsStatisticItemInfo;
import com.hs.vsm.secservice.ddos.model.SourceIpRequestInfo;
import com.hs.vsm.secservice.ddos.model.SourceIpResponseInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsRequestStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsResponseStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IDnsDefendPolicyService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state besides the DAO references, which the setters assign and every method shares.
 */
public class DnsDefendPolicyServiceImpl implements
		IDnsDefendPolicyService {

	/**
	 * The policy DAO reads and writes the parent record; the seven child DAOs are used here only
	 * to delete child rows that a save drops.
	 */
	private DnsDefendPolicyDao dnsDefendPolicyDao;
	private DnsDomainCacheDao dnsDomainCacheDao;
	private DnsDomainDefendDao dnsDomainDefendDao;
	private DnsStatisticDao dnsStatisticDao;
    
    /**
     * Source-IP DAOs for responses and requests, used by save's pruning step.
     */
    private SourceIpResponseDao sourceIpResponseDao;
    private SourceIpRequestDao sourceIpRequestDao;
    
    /**
     * Static-finger DAOs for requests and responses, also used only by save's pruning step.
     */
    private DnsRequestStaticFingerDao dnsRequestStaticFingerDao;
    private DnsResponseStaticFingerDao dnsResponseStaticFingerDao;
    

    
    
	public DnsRequestStaticFingerDao getDnsRequestStaticFingerDao() {
		return dnsRequestStaticFingerDao;
	}

	public void setDnsRequestStaticFingerDao(
			DnsRequestStaticFingerDao dnsRequestStaticFingerDao) {
		this.dnsRequestStaticFingerDao = dnsRequestStaticFingerDao;
	}

	public DnsResponseStaticFingerDao getDnsResponseStaticFingerDao() {
		return dnsResponseStaticFingerDao;
	}

	public void setDnsResponseStaticFingerDao(
			DnsResponseStaticFingerDao dnsResponseStaticFingerDao) {
		this.dnsResponseStaticFingerDao = dnsResponseStaticFingerDao;
	}

	public SourceIpResponseDao getSourceIpResponseDao() {
		return sourceIpResponseDao;
	}

	public void setSourceIpResponseDao(SourceIpResponseDao sourceIpResponseDao) {
		this.sourceIpResponseDao = sourceIpResponseDao;
	}

	public SourceIpRequestDao getSourceIpRequestDao() {
		return sourceIpRequestDao;
	}

	public void setSourceIpRequestDao(SourceIpRequestDao sourceIpRequestDao) {
		this.sourceIpRequestDao = sourceIpRequestDao;
	}

	public DnsStatisticDao getDnsStatisticDao() {
		return dnsStatisticDao;
	}

	public void setDnsStatisticDao(DnsStatisticDao dnsStatisticDao) {
		this.dnsStatisticDao = dnsStatisticDao;
	}

	/**
	 * Returns null for a null service id and also when the DAO finds nothing, because
	 * tranInfo2Form maps a null info to null.
	 */
	@Override
	public DnsDefendPolicyForm queryByServiceId(Long serviceId) {
		if(null == serviceId){
			return null;
		}
		
		DnsDefendPolicyInfo info = getDnsDefendPolicyDao().queryByServiceId(serviceId);
		DnsDefendPolicyForm form = tranInfo2Form(info);
		
		return form;
	}

	/**
	 * Converts the form first, which clears the ids of the form's child entries even if nothing is
	 * inserted. The insert happens only when direction is 1; any other direction leaves the
	 * database untouched and returns null. On insert the generated key is cast to Long, returned,
	 * and also written back into the form.
	 */
	@Override
	public Long create(DnsDefendPolicyForm form) {
		Long pkid = null;
		
		if(null != form){
			DnsDefendPolicyInfo info = tranForm2Info(form);
			if(form.getDirection() == 1) {
				pkid = (Long) getDnsDefendPolicyDao().create(info);
				form.setId(pkid);
			}
		}
		
		return pkid;
	}

	/**
	 * createOrUpdate and update both run save unchanged, so the form's id alone decides whether
	 * stored children are compared and pruned.
	 */
	@Override
	public void createOrUpdate(DnsDefendPolicyForm form) {
		save(form);
	}

	/**
	 * A null id is ignored; this method issues a delete for the parent row only and makes no child
	 * DAO calls itself.
	 */
	@Override
	public void delete(Long id) {
		if(null == id){
			return;
		}
		
		getDnsDefendPolicyDao().delete(id);
	}

	/**
	 * Requires both the form and its id; a form without an id is skipped, not looked up by its
	 * other fields.
	 */
	@Override
	public void delete(DnsDefendPolicyForm form) {
		if(null == form || null == form.getId()){
			return;
		}
		
		getDnsDefendPolicyDao().delete(form.getId());
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	/**
	 * Null id or a missing row yields null, the same as queryByServiceId.
	 */
	@Override
	public DnsDefendPolicyForm query(Long id) {
		if(null == id){
			return null;
		}
		
		DnsDefendPolicyInfo info = getDnsDefendPolicyDao().query(id);
		DnsDefendPolicyForm form = tranInfo2Form(info);
		
		return form;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
		return dnsDefendPolicyDao.queryByPage(queryMap, start, pageSize);
	}

	/**
	 * Does the diff-and-prune update. A null form does nothing. With no id, or an id that matches
	 * no stored row, infoInDB is null and every diff helper returns an empty list, so only the
	 * parent save runs. Example: stored cache entries {A, B} and submitted {B, C} give a cache
	 * delete list of [A]; B is kept, and C is left to the parent save.
	 */
	@Override
	public void save(DnsDefendPolicyForm form) {
		if(null != form){
			DnsDefendPolicyInfo info = tranForm2Info(form);
			
			// Loaded before the save below, so every diff compares against the rows as they stood
			// before this call.
			DnsDefendPolicyInfo infoInDB = null == form.getId() ? null : getDnsDefendPolicyDao().query(form.getId());
			// 删除数据库中多余的缓存域名
			List<DnsStatisticItemInfo> infoToDelete = getToDeleteStatistic(info, infoInDB);
			// Each helper decides membership with Set.contains, so whether a stored child counts
			// as kept depends on the Info class's equals and hashCode. The submitted children
			// reach here with their ids already cleared by tranForm2Info.
			List<DnsDomainCacheInfo> cacheInfoToDelete = getToDeleteDomainCache(info, infoInDB);
			List<DnsDomainDefendInfo> defendInfoToDelete = getToDeleteDefendCache(info, infoInDB);
			List<SourceIpResponseInfo> sourceIpResponseInfoToDelete = getToDeleteSourceIpResponseInfos(info, infoInDB);
			List<SourceIpRequestInfo> sourceIpRequestInfoToDelete = getToDeleteSourceIpRequestInfos(info, infoInDB);
			
			List<DnsRequestStaticFingerInfo> requestStaticFingerToDelete = getToDeleteDnsRequestStaticFingers(info,infoInDB);
			List<DnsResponseStaticFingerInfo> responseStaticFingerToDelete = getToDeleteDnsResponseStaticFingers(info,infoInDB);
			
			// The parent is written first and the seven deleteList calls follow. All delete lists
			// were computed before this save and may be empty.
			getDnsDefendPolicyDao().save(info);
			getDnsDomainCacheDao().deleteList(cacheInfoToDelete);
			getDnsDomainDefendDao().deleteList(defendInfoToDelete);
			getDnsStatisticDao().deleteList(infoToDelete);
			getSourceIpResponseDao().deleteList(sourceIpResponseInfoToDelete);
			getSourceIpRequestDao().deleteList(sourceIpRequestInfoToDelete);
			getDnsRequestStaticFingerDao().deleteList(requestStaticFingerToDelete);
			getDnsResponseStaticFingerDao().deleteList(responseStaticFingerToDelete);
		}
	}
	
	/**
	 * Returns stored statistic items absent from the new info. Unlike the cache and defend
	 * helpers, this one tolerates a null stored set and a null new info; with a null new info
	 * every stored item is returned.
	 */
	private List<DnsStatisticItemInfo> getToDeleteStatistic(
			DnsDefendPolicyInfo info, DnsDefendPolicyInfo infoInDB) {
		List<DnsStatisticItemInfo> toDelete = new ArrayList<DnsStatisticItemInfo>();
		
		// Nothing stored means nothing to prune, which is the path for new policies.
		if(null == infoInDB) {
			return toDelete;
		}
		
		if(null != infoInDB.getDnsStatisticItemInfos()) {
			for(DnsStatisticItemInfo deleteInfo : infoInDB.getDnsStatisticItemInfos()){
				if(null == info){
					toDelete.add(deleteInfo);
				}else if(!info.getDnsStatisticItemInfos().contains(deleteInfo)){
					toDelete.add(deleteInfo);
				}
			}
		}
		
		
		return toDelete;
	}

	/**
	 * Same path as createOrUpdate.
	 */
	@Override
	public void update(DnsDefendPolicyForm form) {
		save(form);
	}
	
	/**
	 * Copies the scalar properties into a new form, then replaces all seven child collections with
	 * freshly built form lists; a null info gives null.
	 */
	private DnsDefendPolicyForm tranInfo2Form(DnsDefendPolicyInfo info){
		if(null == info){
			return null;
		}
		
		DnsDefendPolicyForm form = new DnsDefendPolicyForm();
		VsmUtil.getInstance().copyProperties(info, form);
		
		// Each trans helper sets a list here, empty when the info's set is null or empty. So a
		// form built by this method has non-null child lists and meets tranForm2Info's
		// precondition on a round trip.
		transResponseSourceIp(info, form);
		transRequestSourceIp(info, form);
		
		transRequestStaticFinger(info, form);
		transResponseStaticFinger(info, form);
		
		transCache(info, form);
		transDomainDefend(info, form);
		transStatisticItem(info, form);
		
		return form;
	}
	
	/**
	 * Builds one DnsStatisticItem per stored item. The list order follows the set's iteration
	 * order.
	 */
	private void transStatisticItem(DnsDefendPolicyInfo info, DnsDefendPolicyForm form) {
		if(null == info || null == form){
			return;
		}
		
		Set<DnsStatisticItemInfo> statisticSet = info.getDnsStatisticItemInfos();
		List<DnsStatisticItem> statisticFormList = new ArrayList<DnsStatisticItem>();
		
		if(null != statisticSet && !statisticSet.isEmpty()){
		for(DnsStatisticItemInfo defendInfo : statisticSet){
			DnsStatisticItem defendForm = new DnsStatisticItem();
			VsmUtil.getInstance().copyProperties(defendInfo, defendForm);
			statisticFormList.add(defendForm);
		  }
		}
		// Assigned even when empty, so callers can iterate without a null check.
		form.setDnsStatisticItems(statisticFormList);
		
	}

	/**
	 * Same conversion for domain-defend entries, one DnsDomainDefendForm per info.
	 */
	private void transDomainDefend(DnsDefendPolicyInfo info, DnsDefendPolicyForm form) {
		if(null == info || null == form){
			return;
		}
		
		Set<DnsDomainDefendInfo> defendInfoSet = info.getDnsDomainDefendInfos();
		List<DnsDomainDefendForm> defendFormList = new ArrayList<DnsDomainDefendForm>();
		
		if(null != defendInfoSet && !defendInfoSet.isEmpty()){
		for(DnsDomainDefendInfo defendInfo : defendInfoSet){
			DnsDomainDefendForm defendForm = new DnsDomainDefendForm();
			VsmUtil.getInstance().copyProperties(defendInfo, defendForm);
			defendFormList.add(defendForm);
		  }
		}
		form.setDnsDomainDefendForms(defendFormList);
	}

	/**
	 * Same conversion for cached domains; an empty or null set yields an empty list.
	 */
	private void transCache(DnsDefendPolicyInfo info, DnsDefendPolicyForm form) {
		if(null == info || null == form){
			return;
		}
		
		Set<DnsDomainCacheInfo> cacheInfoSet = info.getDnsDomainCacheInfos();
		List<DnsDomainCacheForm> cacheFormList = new ArrayList<DnsDomainCacheForm>();
		
		if(null != cacheInfoSet && !cacheInfoSet.isEmpty()){
		for(DnsDomainCacheInfo cacheInfo : cacheInfoSet){
			DnsDomainCacheForm cacheForm = new DnsDomainCacheForm();
			VsmUtil.getInstance().copyProperties(cacheInfo, cacheForm);
			cacheFormList.add(cacheForm);
		  }
		}
		form.setDnsDomainCacheForms(cacheFormList);
	}
	
	/**
	 * Converts response static fingers, keeping the set's iteration order in the list.
	 */
	private void transResponseStaticFinger(DnsDefendPolicyInfo info, DnsDefendPolicyForm form) {
	    if(null == info || null == form){
	        return;
	    }
	    
	    Set<DnsResponseStaticFingerInfo> responseStaticFingerInfoSet = info.getDnsResponseStaticFingerInfos();
	    List<DnsResponseStaticFingerForm> responseStaticFingerForms = new ArrayList<DnsResponseStaticFingerForm>();
	    
	    if(null != responseStaticFingerInfoSet && !responseStaticFingerInfoSet.isEmpty()) {
	        for(DnsResponseStaticFingerInfo responseStaticFingerInfo:responseStaticFingerInfoSet) {
	            DnsResponseStaticFingerForm responseStaticFingerForm = new DnsResponseStaticFingerForm();
	            
	            VsmUtil.getInstance().copyProperties(responseStaticFingerInfo, responseStaticFingerForm);
	            responseStaticFingerForms.add(responseStaticFingerForm);
	        }
	    }
	    form.setDnsResponseStaticFingerForms(responseStaticFingerForms);
	}

    /**
     * Converts request static fingers the same way.
     */
    private void transRequestStaticFinger(DnsDefendPolicyInfo info, DnsDefendPolicyForm form) {
        if(null == info || null == form){
            return;
        }
        
        Set<DnsRequestStaticFingerInfo> requestStaticFingerInfoSet = info.getDnsRequestStaticFingerInfos();
        List<DnsRequestStaticFingerForm> requestStaticFingerForms = new ArrayList<DnsRequestStaticFingerForm>();
        
        if(null != requestStaticFingerInfoSet && !requestStaticFingerInfoSet.isEmpty()) {
            for(DnsRequestStaticFingerInfo requestStaticFingerInfo:requestStaticFingerInfoSet) {
                DnsRequestStaticFingerForm requestStaticFingerForm = new DnsRequestStaticFingerForm();
                
                VsmUtil.getInstance().copyProperties(requestStaticFingerInfo, requestStaticFingerForm);
                requestStaticFingerForms.add(requestStaticFingerForm);
            }
        }
        form.setDnsRequestStaticFingerForms(requestStaticFingerForms);
        
    }

    /**
     * Converts request source IPs into SourceIpRequestMessageForm entries and stores them through
     * setAppointSourceIpRequestMessageFroms.
     */
    private void transRequestSourceIp(DnsDefendPolicyInfo info,DnsDefendPolicyForm form) {
        if(null == info || null == form) {
            return;
        }
        
        Set<SourceIpRequestInfo> sourceIpRequestSet = info.getSourceIpRequestInfos();
        List<SourceIpRequestMessageForm> sourceIpRequestList = new ArrayList<SourceIpRequestMessageForm>();
        
        if(null != sourceIpRequestSet && !sourceIpRequestSet.isEmpty()) {
            for(SourceIpRequestInfo sourceIpRequestInfo:sourceIpRequestSet) {
                SourceIpRequestMessageForm sourceIpRequestForm = new SourceIpRequestMessageForm();
                
                VsmUtil.getInstance().copyProperties(sourceIpRequestInfo, sourceIpRequestForm);
                sourceIpRequestList.add(sourceIpRequestForm);
            }
        }
        
        form.setAppointSourceIpRequestMessageFroms(sourceIpRequestList);
        
    }
	
	/**
	 * Converts response source IPs into SourceIpResponseMessageForm entries.
	 */
	private void transResponseSourceIp(DnsDefendPolicyInfo info, DnsDefendPolicyForm form) {
		if(null == info || null == form){
			return;
		}
		
		Set<SourceIpResponseInfo> sourceIpResponseSet = info.getSourceIpResponseInfos();
		List<SourceIpResponseMessageForm> sourceIpResponseList = new ArrayList<SourceIpResponseMessageForm>();
		
		if(null != sourceIpResponseSet && !sourceIpResponseSet.isEmpty()){
			for(SourceIpResponseInfo sourceIpResponseInfo : sourceIpResponseSet){
				SourceIpResponseMessageForm sourceIpResponseMessageForm = new SourceIpResponseMessageForm();
				VsmUtil.getInstance().copyProperties(sourceIpResponseInfo, sourceIpResponseMessageForm);
				sourceIpResponseList.add(sourceIpResponseMessageForm);
			}
		}
		
		form.setAppointSourceIpResponseMessageForms(sourceIpResponseList);
	}
	
	/**
	 * Builds a new info from the form and turns each of the seven child lists into a HashSet of
	 * infos. Every child list on the form must be non-null, because each loop iterates it directly
	 * and would throw NullPointerException. As a side effect, the id of every child form is set to
	 * null on the caller's own objects before copying, so no stored child id is carried into the
	 * new infos.
	 */
	private DnsDefendPolicyInfo tranForm2Info(DnsDefendPolicyForm form){
		if(null == form){
			return null;
		}
		
		DnsDefendPolicyInfo info = new DnsDefendPolicyInfo();
		VsmUtil.getInstance().copyProperties(form, info);
		
		// 缓存域名
		List<DnsDomainCacheForm> cacheFormList = form.getDnsDomainCacheForms();
		// Collecting into a HashSet merges children that are equal under the Info class's equals,
		// so duplicates in the form list become one entry.
		Set<DnsDomainCacheInfo> cacheInfoSet = new HashSet<DnsDomainCacheInfo>();
		for(DnsDomainCacheForm cacheForm : cacheFormList){
			DnsDomainCacheInfo cacheInfo = new DnsDomainCacheInfo();
			cacheForm.setId(null);
			VsmUtil.getInstance().copyProperties(cacheForm, cacheInfo);
			cacheInfoSet.add(cacheInfo);
		}
		info.setDnsDomainCacheInfos(cacheInfoSet);
		
		// 非法域名
		List<DnsDomainDefendForm> defendFormList = form.getDnsDomainDefendForms();
		Set<DnsDomainDefendInfo> defendInfoSet = new HashSet<DnsDomainDefendInfo>();
		for(DnsDomainDefendForm defendForm : defendFormList){
			DnsDomainDefendInfo defendInfo = new DnsDomainDefendInfo();
			defendForm.setId(null);
			VsmUtil.getInstance().copyProperties(defendForm, defendInfo);
			defendInfoSet.add(defendInfo);
		}
		info.setDnsDomainDefendInfos(defendInfoSet);
		

		// 统计项
		List<DnsStatisticItem> dnsStatisticForms = form.getDnsStatisticItems();
		Set<DnsStatisticItemInfo> dnsStatisticInfos = new HashSet<DnsStatisticItemInfo>();
		for(DnsStatisticItem dnsStatistic : dnsStatisticForms) {
			DnsStatisticItemInfo dnsStatisticItemInfo = new DnsStatisticItemInfo();
			dnsStatistic.setId(null);
		    VsmUtil.getInstance().copyProperties(dnsStatistic, dnsStatisticItemInfo);
		    dnsStatisticInfos.add(dnsStatisticItemInfo);
		}
		info.setDnsStatisticItemInfos(dnsStatisticInfos);
		
		// Response source IPs follow the same clear-id, copy, add-to-set steps.
		List<SourceIpResponseMessageForm> sourceIpResponseMessageForms = form.getAppointSourceIpResponseMessageForms();
		Set<SourceIpResponseInfo> sourceIpResponseInfos = new HashSet<SourceIpResponseInfo>();
		for(SourceIpResponseMessageForm sourceIpResponseForm: sourceIpResponseMessageForms) {
		    SourceIpResponseInfo sourceIpResponseInfo = new SourceIpResponseInfo();
		    sourceIpResponseForm.setId(null);
		    VsmUtil.getInstance().copyProperties(sourceIpResponseForm, sourceIpResponseInfo);
		    sourceIpResponseInfos.add(sourceIpResponseInfo);
		}
		info.setSourceIpResponseInfos(sourceIpResponseInfos);
		
		// Request source IPs; the set built here holds SourceIpRequestInfo entries and is stored
		// with setSourceIpRequestInfos.
		List<SourceIpRequestMessageForm> sourceIpRequestMessageForms = form.getAppointSourceIpRequestMessageFroms();
		Set<SourceIpRequestInfo> sourceIpResponseInfoSet = new HashSet<SourceIpRequestInfo>();
		for(SourceIpRequestMessageForm sourceIpRequestMessageForm: sourceIpRequestMessageForms) {
		    SourceIpRequestInfo sourceIpRequestInfo = new SourceIpRequestInfo();
		    sourceIpRequestMessageForm.setId(null);
		    VsmUtil.getInstance().copyProperties(sourceIpRequestMessageForm, sourceIpRequestInfo);
		    sourceIpResponseInfoSet.add(sourceIpRequestInfo);
		}
		info.setSourceIpRequestInfos(sourceIpResponseInfoSet);
		
		// Request and response static fingers close the conversion in the same pattern.
		List<DnsRequestStaticFingerForm> requestStaticFingerForms = form.getDnsRequestStaticFingerForms();
	    Set<DnsRequestStaticFingerInfo> requestStaticFingerInfoSet = new HashSet<DnsRequestStaticFingerInfo>();
	    for(DnsRequestStaticFingerForm requestStaticFingerForm:requestStaticFingerForms) {
	        DnsRequestStaticFingerInfo requestStaticFingerInfo = new DnsRequestStaticFingerInfo();
	        requestStaticFingerForm.setId(null);
	        VsmUtil.getInstance().copyProperties(requestStaticFingerForm, requestStaticFingerInfo);
	        requestStaticFingerInfoSet.add(requestStaticFingerInfo);
	    }
	    info.setDnsRequestStaticFingerInfos(requestStaticFingerInfoSet);
	    
	    List<DnsResponseStaticFingerForm> responseStaticFingerForms = form.getDnsResponseStaticFingerForms();
        Set<DnsResponseStaticFingerInfo> responseStaticFingerInfoSet = new HashSet<DnsResponseStaticFingerInfo>();
        for(DnsResponseStaticFingerForm responseStaticFingerForm:responseStaticFingerForms) {
            DnsResponseStaticFingerInfo responseStaticFingerInfo = new DnsResponseStaticFingerInfo();
            responseStaticFingerForm.setId(null);
            VsmUtil.getInstance().copyProperties(responseStaticFingerForm, responseStaticFingerInfo);
            responseStaticFingerInfoSet.add(responseStaticFingerInfo);
        }
        info.setDnsResponseStaticFingerInfos(responseStaticFingerInfoSet);
	    
		// The result holds non-null sets for all seven child kinds, which the diff helpers in save
		// rely on when calling contains.
		return info;
	}

	/**
	 * Used by every policy operation except queryByPage, which reads the field directly, so
	 * replacing this getter would not affect paging.
	 */
	public DnsDefendPolicyDao getDnsDefendPolicyDao() {
		return dnsDefendPolicyDao;
	}

	public void setDnsDefendPolicyDao(DnsDefendPolicyDao dnsDefendPolicyDao) {
		this.dnsDefendPolicyDao = dnsDefendPolicyDao;
	}

	public DnsDomainCacheDao getDnsDomainCacheDao() {
		return dnsDomainCacheDao;
	}

	public void setDnsDomainCacheDao(DnsDomainCacheDao dnsDomainCacheDao) {
		this.dnsDomainCacheDao = dnsDomainCacheDao;
	}

	public DnsDomainDefendDao getDnsDomainDefendDao() {
		return dnsDomainDefendDao;
	}

	public void setDnsDomainDefendDao(DnsDomainDefendDao dnsDomainDefendDao) {
		this.dnsDomainDefendDao = dnsDomainDefendDao;
	}
	
	/**
	 * Returns stored domain-defend entries missing from the new info. Both the stored set and the
	 * new info are dereferenced without checks, so the stored info must carry a non-null defend
	 * set; save always passes a non-null info here.
	 */
	private List<DnsDomainDefendInfo> getToDeleteDefendCache(
			DnsDefendPolicyInfo info, DnsDefendPolicyInfo infoInDB) {
		List<DnsDomainDefendInfo> toDelete = new ArrayList<DnsDomainDefendInfo>();
		if(null == infoInDB) {
			return toDelete;
		}
		for(DnsDomainDefendInfo defendInfo : infoInDB.getDnsDomainDefendInfos()){
			if(!info.getDnsDomainDefendInfos().contains(defendInfo)){
				toDelete.add(defendInfo);
			}
		}
		return toDelete;
	}

	/**
	 * Same diff for cached domains, with the same requirement that the stored cache set is
	 * non-null.
	 */
	private List<DnsDomainCacheInfo> getToDeleteDomainCache(
			DnsDefendPolicyInfo info, DnsDefendPolicyInfo infoInDB) {
		List<DnsDomainCacheInfo> toDelete = new ArrayList<DnsDomainCacheInfo>();
		if(null == infoInDB) {
			return toDelete;
		}
		for(DnsDomainCacheInfo domainInfo : infoInDB.getDnsDomainCacheInfos()){
			if(!info.getDnsDomainCacheInfos().contains(domainInfo)){
				toDelete.add(domainInfo);
			}
		}
		return toDelete;
	}
	
	/**
	 * Returns stored response source IPs missing from the new info. The work is skipped when the
	 * stored set is null or empty. The new info's set must still be non-null, which tranForm2Info
	 * provides.
	 */
	private List<SourceIpResponseInfo> getToDeleteSourceIpResponseInfos(
           DnsDefendPolicyInfo info, DnsDefendPolicyInfo infoInDB) {
	    List<SourceIpResponseInfo> toDelete = new ArrayList<SourceIpResponseInfo>();
	    
	    if(infoInDB != null && infoInDB.getSourceIpResponseInfos() != null && !infoInDB.getSourceIpResponseInfos().isEmpty()){
            for(SourceIpResponseInfo sourceIpResponseInfo : infoInDB.getSourceIpResponseInfos()) {
                if(!info.getSourceIpResponseInfos().contains(sourceIpResponseInfo)) {
                    toDelete.add(sourceIpResponseInfo);
                }
            }
	    }
	    
        return toDelete;
        
    }
	
	/**
	 * Same diff for request source IPs, with the same null handling on the stored side only.
	 */
	private List<SourceIpRequestInfo> getToDeleteSourceIpRequestInfos(
            DnsDefendPolicyInfo info, DnsDefendPolicyInfo infoInDB) {
         List<SourceIpRequestInfo> toDelete = new ArrayList<SourceIpRequestInfo>();
         
         if(infoInDB != null && infoInDB.getSourceIpRequestInfos() != null && !infoInDB.getSourceIpRequestInfos().isEmpty()){
             for(SourceIpRequestInfo sourceIpRequestInfo : infoInDB.getSourceIpRequestInfos()) {
                 if(!info.getSourceIpRequestInfos().contains(sourceIpRequestInfo)) {
                     toDelete.add(sourceIpRequestInfo);
                 }
             }
         }
         
         return toDelete;
         
     }
	
	/**
	 * Diff for request static fingers. For example, stored {X, Y} against new {Y} returns [X].
	 */
	private List<DnsRequestStaticFingerInfo> getToDeleteDnsRequestStaticFingers(
            DnsDefendPolicyInfo info, DnsDefendPolicyInfo infoInDB) {
	    List<DnsRequestStaticFingerInfo> toDelete = new ArrayList<DnsRequestStaticFingerInfo>();
	    
	    if(infoInDB != null && infoInDB.getDnsRequestStaticFingerInfos() != null && !infoInDB.getDnsRequestStaticFingerInfos().isEmpty()){
	        for(DnsRequestStaticFingerInfo dnsRequestStaticFingerInfo : infoInDB.getDnsRequestStaticFingerInfos()) {
	            if(!info.getDnsRequestStaticFingerInfos().contains(dnsRequestStaticFingerInfo)) {
	                toDelete.add(dnsRequestStaticFingerInfo);
	            }
	        }
	    }
	    return toDelete;
	}
	
	/**
	 * Diff for response static fingers, with the same guards as the request version.
	 */
	private List<DnsResponseStaticFingerInfo> getToDeleteDnsResponseStaticFingers(
            DnsDefendPolicyInfo info, DnsDefendPolicyInfo infoInDB) {
        List<DnsResponseStaticFingerInfo> toDelete = new ArrayList<DnsResponseStaticFingerInfo>();
        
        if(infoInDB != null && infoInDB.getDnsResponseStaticFingerInfos() != null && !infoInDB.getDnsResponseStaticFingerInfos().isEmpty()){
            for(DnsResponseStaticFingerInfo dnsResponseStaticFingerInfo : infoInDB.getDnsResponseStaticFingerInfos()) {
                if(!info.getDnsResponseStaticFingerInfos().contains(dnsResponseStaticFingerInfo)) {
                    toDelete.add(dnsResponseStaticFingerInfo);
                }
            }
        }
        return toDelete;
    }

	/**
	 * Deletes by service id in two steps: look up the policy, then delete by its primary key. A
	 * null or unknown service id does nothing.
	 */
	@Override
	public void deleteByServiceId(Long serviceId) {
		if(null == serviceId) {
			return;
		}
		// The lookup converts the whole policy and its children into a form, and only the form's
		// id is used afterwards.
		DnsDefendPolicyForm form = queryByServiceId(serviceId);
		if(null != form) {
			delete(form);
		}
	}
}
