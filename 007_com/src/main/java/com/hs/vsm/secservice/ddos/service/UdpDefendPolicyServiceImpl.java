/*
 * Maps UDP defence policy forms to UdpDefendPolicyInfo models and back, and hands all storage to
 * the injected udpDefendPolicyDao. Writes go through tranForm2Info and reads through
 * tranInfo2Form. Because createOrUpdate and update both call save, the three behave the same. The
 * service-id lookup returns a single policy and drives deleteByServiceId, while the list query
 * converts every row found for a list of service ids and a service name.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.UdpDefendPolicyDao;
import com.hs.vsm.secservice.ddos.model.UdpDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IUdpDefendPolicyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * UDP限制公共服务Service实现类
 * 
 */
public class UdpDefendPolicyServiceImpl implements IUdpDefendPolicyService
{

    /**
     * Set through setUdpDefendPolicyDao; every data method uses it, so it must be injected before
     * any call.
     */
    private UdpDefendPolicyDao udpDefendPolicyDao;

    @Override
    public Long create(UdpDefendPolicyForm form)
    {
        // Stays null for a null form, because tranForm2Info itself does not check its argument.
        Long pkid = null;
        if (null != form)
        {
            UdpDefendPolicyInfo info = tranForm2Info(form);
            // The DAO returns an Object, which must be a Long for this cast to succeed.
            pkid = (Long) udpDefendPolicyDao.create(info);
        }
        return pkid;
    }

    @Override
    public void createOrUpdate(UdpDefendPolicyForm form)
    {
        // Delegates to save, so a null form is ignored here too.
        save(form);
    }

    @Override
    public void delete(Long id)
    {
        udpDefendPolicyDao.delete(id);
    }

    @Override
    public void delete(UdpDefendPolicyForm form)
    {
        // A form without an id is skipped rather than passed to the DAO.
        if (null != form && null != form.getId())
        {
            udpDefendPolicyDao.delete(form.getId());
        }
    }

    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList)
    {
        return null;
    }

    @Override
    public UdpDefendPolicyForm query(Long id)
    {
        // Reads with the DAO's get; a missing row becomes a null form through tranInfo2Form.
        UdpDefendPolicyInfo info = udpDefendPolicyDao.get(id);
        UdpDefendPolicyForm form = tranInfo2Form(info);
        return form;
    }

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize)
    {
        return null;
    }

    @Override
    public void save(UdpDefendPolicyForm form)
    {
        if (null != form)
        {
            UdpDefendPolicyInfo info = tranForm2Info(form);
            udpDefendPolicyDao.save(info);
        }
    }

    @Override
    public void update(UdpDefendPolicyForm form)
    {
        // Same as createOrUpdate: updates also go through the save path.
        save(form);
    }

    /**
     * 
     * @return dao udpDefendPolicyDao
     */
    public UdpDefendPolicyDao getUdpDefendPolicyDao()
    {
        return udpDefendPolicyDao;
    }

    /**
     * 将UDP限制防护模型层对象转化为试图层对象
     * @param info UdpDefendPolicyInfo
     * @return udpDefendPolicyForm
     *          UDP限制防护试图层对象
     */
    private UdpDefendPolicyForm tranInfo2Form(UdpDefendPolicyInfo info)
    {
        // The null guard is needed because query and queryByServiceId pass DAO results straight
        // in.
        if (null == info)
        {
            return null;
        }
        UdpDefendPolicyForm form = new UdpDefendPolicyForm();
        VsmUtil.getInstance().copyProperties(info, form);
        return form;
    }

    /**
     * 将UDP限制防护试图层对象转化为模型层对象
     * @param form UdpDefendPolicyForm
     * @return udpDefendPolicyInfo
     *          UDP限制防护模型层对象
     */
    private UdpDefendPolicyInfo tranForm2Info(UdpDefendPolicyForm form)
    {
        // Has no null check; create and save test the form before calling this.
        UdpDefendPolicyInfo info = new UdpDefendPolicyInfo();
        VsmUtil.getInstance().copyProperties(form, info);
        return info;
    }

    /**
     * 
     * @param udpDefendPolicyDao udpDefendPolicyDao
     */
    public void setUdpDefendPolicyDao(UdpDefendPolicyDao udpDefendPolicyDao)
    {
        this.udpDefendPolicyDao = udpDefendPolicyDao;
    }

    @Override
    public UdpDefendPolicyForm queryByServiceId(Long serviceId)
    {
        UdpDefendPolicyInfo info = udpDefendPolicyDao.queryByServiceId(serviceId);
        UdpDefendPolicyForm form = tranInfo2Form(info);
        return form;
    }

    @Override
    public void deleteByServiceId(Long serviceId)
    {
        // Unlike delete(form), this passes the id straight to the DAO once a policy is found for
        // the service.
        UdpDefendPolicyForm form = queryByServiceId(serviceId);
        if (null != form)
        {
            delete(form.getId());
        }
    }

    @Override
    public List<UdpDefendPolicyForm> queryBySerIdListAndRelSerName(List<Long> serviceIdList, String serviceName)
    {
        List<UdpDefendPolicyInfo> udpDefendPolicyInfoList = udpDefendPolicyDao.queryBySerIdListAndRelSerName(serviceIdList, serviceName);
        List<UdpDefendPolicyForm> udpDefendPolicyFormList = new ArrayList<UdpDefendPolicyForm>();
        // Converts each model in turn, so the result keeps the DAO's order and size; an empty DAO
        // result gives an empty list.
        for (UdpDefendPolicyInfo udpDefendPolicyInfo : udpDefendPolicyInfoList)
        {
            UdpDefendPolicyForm udpDefendPolicyForm = tranInfo2Form(udpDefendPolicyInfo);
            udpDefendPolicyFormList.add(udpDefendPolicyForm);
        }

        return udpDefendPolicyFormList;
    }

}
