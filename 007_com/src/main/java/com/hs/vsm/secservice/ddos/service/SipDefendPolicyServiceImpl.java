/*
 * Stores SIP defense policies together with their sets of source-IP limits, converting between
 * forms and DAO infos by property copy plus a separate pass that rebuilds the source-IP
 * collection. Creation persists only forms whose direction is 1. createOrUpdate falls back to
 * save, which writes the policy and then deletes stored source-IP limits that are missing from the
 * new set. Reads by id or service id return null when nothing is stored, and deleteByServiceId
 * looks the policy up first so that it deletes by the stored id.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.SipDefendPolicyDao;
import com.hs.vsm.secservice.ddos.dao.SipSrcIpLimitDao;
import com.hs.vsm.secservice.ddos.model.SipDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.SipSrcIpLimitInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.ISipDefendPolicyService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SipDefendPolicyServiceImpl implements ISipDefendPolicyService
{
    
    private SipDefendPolicyDao sipDefendPolicyDao;
    private SipSrcIpLimitDao sipSrcIpLimitDao;
    
    public SipSrcIpLimitDao getSipSrcIpLimitDao()
    {
        return sipSrcIpLimitDao;
    }
    
    public void setSipSrcIpLimitDao(SipSrcIpLimitDao sipSrcIpLimitDao)
    {
        this.sipSrcIpLimitDao = sipSrcIpLimitDao;
    }
    
    public SipDefendPolicyDao getSipDefendPolicyDao()
    {
        return sipDefendPolicyDao;
    }
    
    public void setSipDefendPolicyDao(SipDefendPolicyDao sipDefendPolicyDao)
    {
        this.sipDefendPolicyDao = sipDefendPolicyDao;
    }
    
    @Override
    public SipDefendPolicyForm queryByServiceId(Long serviceId)
    {
        SipDefendPolicyInfo info = getSipDefendPolicyDao().queryByServiceId(serviceId);
        if(null == info)
        {
            return null;
        }
        SipDefendPolicyForm form = tranInfo2Form(info);
        return form;
    }
    
    /**
     * Copies the plain properties, then rebuilds the source-IP limits as a list of forms in
     * transSipSrcIp.
     */
    private SipDefendPolicyForm tranInfo2Form(SipDefendPolicyInfo info)
    {
        if(null == info)
        {
            return null;
        }
        SipDefendPolicyForm form = new SipDefendPolicyForm();
        VsmUtil.getInstance().copyProperties(info, form);
        transSipSrcIp(info, form);
        return form;
    }
    
    private void transSipSrcIp(SipDefendPolicyInfo info, SipDefendPolicyForm form)
    {
        if(null == info || null == form)
        {
            return;
        }
        Set<SipSrcIpLimitInfo> srcIpInfoList = info.getSipSrcIpLimitInfo();
        List<SipSrcIpLimitForm> srcIpFormList = new ArrayList<SipSrcIpLimitForm>();
        // The resulting list follows the iteration order of the info's set.
        for(SipSrcIpLimitInfo srcIpInfo : srcIpInfoList)
        {
            SipSrcIpLimitForm srcIpForm = new SipSrcIpLimitForm();
            VsmUtil.getInstance().copyProperties(srcIpInfo, srcIpForm);
            srcIpFormList.add(srcIpForm);
        }
        form.setSipSrcLimitForms(srcIpFormList);
    }
    
    @Override
    public Long create(SipDefendPolicyForm form)
    {
        Long pkid = null;
        // Null forms and forms with any other direction are not stored and give null; otherwise
        // the generated key is also written back into the form's id.
        if(null != form && form.getDirection() == 1)
        {
            SipDefendPolicyInfo info = tranForm2Info(form);
            pkid = (Long)getSipDefendPolicyDao().create(info);
            form.setId(pkid);
        }
        return pkid;
    }
    
    private SipDefendPolicyInfo tranForm2Info(SipDefendPolicyForm form)
    {
        if(null == form)
        {
            return null;
        }
        SipDefendPolicyInfo info = new SipDefendPolicyInfo();
        VsmUtil.getInstance().copyProperties(form, info);
        List<SipSrcIpLimitForm> srcIpLimitForms = form.getSipSrcLimitForms();
        Set<SipSrcIpLimitInfo> srcIpLimitInfos = new HashSet<SipSrcIpLimitInfo>();
        // Each of the caller's limit forms has its id cleared before copying, so every limit info
        // built here carries no id.
        for(SipSrcIpLimitForm srcIpLimitForm : srcIpLimitForms)
        {
            SipSrcIpLimitInfo srcIpLimitInfo = new SipSrcIpLimitInfo();
            srcIpLimitForm.setId(null);
            VsmUtil.getInstance().copyProperties(srcIpLimitForm, srcIpLimitInfo);
            srcIpLimitInfos.add(srcIpLimitInfo);
        }
        info.setSipSrcIpLimitInfo(srcIpLimitInfos);
        return info;
    }
    
    /**
     * A form with no stored row by id is created; otherwise it is saved as by save.
     */
    @Override
    public void createOrUpdate(SipDefendPolicyForm form)
    {
        // A null form also reaches save, which ignores it; a new form whose direction is not 1 is
        // passed to create and is not stored.
        if(null != form && (null == form.getId() || null == getSipDefendPolicyDao().query(form.getId())))
        {
            create(form);
        }
        else
        {
            save(form);
        }
    }
    
    @Override
    public void delete(Long id)
    {
        getSipDefendPolicyDao().delete(id);
        
    }
    
    @Override
    public void delete(SipDefendPolicyForm form)
    {
        if(null != form && null != form.getId())
        {
            getSipDefendPolicyDao().delete(form.getId());
        }
        
    }
    
    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList)
    {
        return null;
    }
    
    @Override
    public SipDefendPolicyForm query(Long id)
    {
        SipDefendPolicyInfo info = getSipDefendPolicyDao().query(id);
        if(null == info)
        {
            return null;
        }
        SipDefendPolicyForm form = tranInfo2Form(info);
        return form;
    }
    
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize)
    {
        return null;
    }
    
    @Override
    public void save(SipDefendPolicyForm form)
    {
        if (null != form)
        {
            SipDefendPolicyInfo info = tranForm2Info(form);
            // The stored row is read first so its source-IP limits can be compared with the new
            // set; when no row is stored nothing is written.
            SipDefendPolicyInfo infoInDB = getSipDefendPolicyDao().query(form.getId());
            if(infoInDB != null)
            {
                List<SipSrcIpLimitInfo> srcIpToDelete = getToDeleteSrcIp(info, infoInDB);
                // The policy is saved before the limits missing from the new set are deleted.
                getSipDefendPolicyDao().save(info);
                getSipSrcIpLimitDao().deleteList(srcIpToDelete);
            }
           
        }
    }
    
    /**
     * Returns the stored limits that the new set does not contain. Because new limit infos carry
     * no ids and sit in a HashSet, whether a stored limit counts as present depends on the limit
     * info's equals and hashCode. A null or empty stored set gives an empty list.
     */
    private List<SipSrcIpLimitInfo> getToDeleteSrcIp(SipDefendPolicyInfo info, SipDefendPolicyInfo infoInDB)
    {
        List<SipSrcIpLimitInfo> toDelete = new ArrayList<SipSrcIpLimitInfo>();
        if(infoInDB.getSipSrcIpLimitInfo() == null || infoInDB.getSipSrcIpLimitInfo().isEmpty())
        {
            return toDelete;
        }
        
        for(SipSrcIpLimitInfo sourceIpResponseInfo : infoInDB.getSipSrcIpLimitInfo())
        {
            if(!info.getSipSrcIpLimitInfo().contains(sourceIpResponseInfo))
            {
                toDelete.add(sourceIpResponseInfo);
            }
        }
        return toDelete;
    }
    
    @Override
    public void update(SipDefendPolicyForm form)
    {
        // Same path as save, including doing nothing when no row with the form's id is stored.
        save(form);
    }
    
    @Override
    public void deleteByServiceId(Long serviceId)
    {
        // Looks the policy up by service id so the delete uses its stored id; nothing happens when
        // none is found.
        SipDefendPolicyForm form = this.queryByServiceId(serviceId);
        if(null != form)
        {
            this.delete(form);
        }
        
    }
    
}
