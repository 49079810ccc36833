/*
 * Stores TCP flood defense policies through one DAO, converting forms to infos and back by
 * property copy. create returns the generated key, while createOrUpdate, save and update all go
 * through commonUpdate, which saves the converted form directly. Reads by id or service id return
 * null when no info is found, and paged queries rewrite the DAO's page in place so its data holds
 * forms.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.TcpFloodDefendDao;
import com.hs.vsm.secservice.ddos.model.TcpFloodDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.ITcpDefendService;

import java.util.List;
import java.util.Map;

public class TcpDefendServiceImpl implements ITcpDefendService
{
    private TcpFloodDefendDao tcpDefendDao;
    
    public TcpFloodDefendDao getTcpDefendDao()
    {
        return tcpDefendDao;
    }
    
    public void setTcpDefendDao(TcpFloodDefendDao tcpDefendDao)
    {
        this.tcpDefendDao = tcpDefendDao;
    }
    
    @Override
    public Long create(TcpDefendPolicyForm form)
    {
        Long pkid = null;
        if(null != form)
        {
            TcpFloodDefendPolicyInfo info = tranForm2Info(form);
            // The generated key is returned but not set on the form.
            pkid = (Long)tcpDefendDao.create(info);
        }
        return pkid;
    }
    
    @Override
    public void createOrUpdate(TcpDefendPolicyForm form)
    {
        commonUpdate(form);
    }
    
    /**
     * Null forms are ignored; no stored row is looked up first, so the converted info goes to the
     * DAO save as is.
     */
    private void commonUpdate(TcpDefendPolicyForm form)
    {
        if(null != form)
        {
            TcpFloodDefendPolicyInfo info = tranForm2Info(form);
            getTcpDefendDao().save(info);
        }
    }
    
    @Override
    public void delete(Long id)
    {
        tcpDefendDao.delete(id);
        
    }
    
    @Override
    public void delete(TcpDefendPolicyForm form)
    {
        if(null != form && null != form.getId())
        {
            tcpDefendDao.delete(form.getId());
        }
        
    }
    
    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList)
    {
        return null;
    }
    
    @Override
    public TcpDefendPolicyForm query(Long id)
    {
        TcpFloodDefendPolicyInfo info = tcpDefendDao.query(id);
        // A missing row yields null, because tranInfo2Form maps a null info to null.
        TcpDefendPolicyForm form = tranInfo2Form(info);
        return form;
    }
    
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize)
    {
        // The page's data list holds DAO infos; each is replaced in place by the form built from
        // it.
        Paging page = tcpDefendDao.queryByPage(queryMap, start, pageSize);
        List<Object> infoList = (List<Object>)page.getData();
        for(int i = 0; i < infoList.size(); i++)
        {
            // Every element is cast to the DAO info type, so any other element would throw
            // ClassCastException here.
            TcpFloodDefendPolicyInfo tcpInfo = (TcpFloodDefendPolicyInfo)infoList.get(i);
            TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
            VsmUtil.getInstance().copyProperties(tcpInfo, tcpDefendPolicyForm);
            infoList.set(i, tcpDefendPolicyForm);
        }
        return page;
    }
    
    @Override
    public void save(TcpDefendPolicyForm form)
    {
        commonUpdate(form);
        
    }
    
    /**
     * Has no null check of its own; create and commonUpdate both check the form before calling it.
     */
    private TcpFloodDefendPolicyInfo tranForm2Info(TcpDefendPolicyForm form)
    {
        TcpFloodDefendPolicyInfo tcpInfo = new TcpFloodDefendPolicyInfo();
        VsmUtil.getInstance().copyProperties(form, tcpInfo);
        return tcpInfo;
    }
    
    @Override
    public void update(TcpDefendPolicyForm form)
    {
        commonUpdate(form);
        
    }
    
    @Override
    public TcpDefendPolicyForm queryByServiceId(Long serviceId)
    {
        TcpFloodDefendPolicyInfo tcpInfo = tcpDefendDao.queryByServiceId(serviceId);
        TcpDefendPolicyForm tcpForm = tranInfo2Form(tcpInfo);
        return tcpForm;
    }
    
    private TcpDefendPolicyForm tranInfo2Form(TcpFloodDefendPolicyInfo tcpInfo)
    {
        if(null == tcpInfo)
        {
            return null;
        }
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        VsmUtil.getInstance().copyProperties(tcpInfo, tcpDefendPolicyForm);
        return tcpDefendPolicyForm;
    }
    
    @Override
    public void deleteByServiceId(Long serviceId)
    {
        TcpDefendPolicyForm form = queryByServiceId(serviceId);
        if(null != form)
        {
            // Deletes by the id of the stored policy found for the service; nothing happens when
            // none is found.
            this.delete(form.getId());
        }
    }
    
}
