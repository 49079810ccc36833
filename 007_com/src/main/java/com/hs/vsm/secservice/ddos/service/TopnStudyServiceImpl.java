/*
 * Stores and reads TopN self-learning records. Each form's properties are copied onto a fresh
 * TopNStudyInfo model and handed to the DAO, and models are copied back into forms on the way out.
 * All persistence goes through the single topnStudyDao field, so setTopnStudyDao must be called
 * before any data method. Lookup by service id feeds the delete-by-service path, which loads the
 * record first and then removes it by its id.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.TopnStudyDefendDao;
import com.hs.vsm.secservice.ddos.model.TopNStudyInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService;

import java.util.List;
import java.util.Map;

/**
 * topn自学习服务实现类
 * 
 */
public class TopnStudyServiceImpl implements ITopnStudyDefendService
{
    // dao
    private TopnStudyDefendDao topnStudyDao;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService
     * #create(com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm)
     */
    @Override
    public Long create(TopNStudyForm form)
    {
        // Stays null, and is returned as null, when the form is null or its direction is anything
        // other than 1; nothing is written in those cases.
        Long pkId = null;
        if (null != form && form.getDirection().intValue() == 1)
        {
            TopNStudyInfo info = new TopNStudyInfo();
            VsmUtil.getInstance().copyProperties(form, info);
            // The DAO's create result is cast to Long, so it must return a Long key or this line
            // throws ClassCastException.
            pkId = (Long) topnStudyDao.create(info);
        }

        return pkId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService
     * #createOrUpdate
     * (com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm)
     */
    @Override
    public void createOrUpdate(TopNStudyForm form)
    {
        // Each write method builds its own TopNStudyInfo, so no model object is shared between
        // calls. Unlike create, this method has no null or direction check.
        TopNStudyInfo info = new TopNStudyInfo();
        VsmUtil.getInstance().copyProperties(form, info);
        topnStudyDao.createOrUpdate(info);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService
     * #delete(java.lang.Long)
     */
    @Override
    public void delete(Long id)
    {
        topnStudyDao.delete(id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService
     * #delete(com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm)
     */
    @Override
    public void delete(TopNStudyForm form)
    {
        // A form without an id is ignored, which lets deleteByServiceId pass whatever
        // queryByServiceId returned without checking the id itself.
        if (null != form && null != form.getId())
        {
            topnStudyDao.delete(form.getId());
        }

    }

    @Override
    public void deleteByServiceId(Long serviceId)
    {
        // Works in two steps: it loads the record for the service, then deletes it by the id
        // copied into the form. It returns quietly when the service has no record.
        TopNStudyForm form = queryByServiceId(serviceId);
        if (null != form)
        {
            delete(form);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService
     * #deleteInBatch(java.util.List)
     */
    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList)
    {
        return null;
    }

    /**
     * 
     * @return dao TopnStudyDefendDao
     */
    public TopnStudyDefendDao getTopnStudyDao()
    {
        return topnStudyDao;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService
     * #query(java.lang.Long)
     */
    @Override
    public TopNStudyForm query(Long id)
    {
        // tranInfo2Form turns a missing record into a null result instead of an empty form.
        TopNStudyInfo info = topnStudyDao.query(id);
        TopNStudyForm form = tranInfo2Form(info);
        return form;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService
     * #queryByPage(java.util.Map, int, int)
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start,
            int pageSize)
    {
        return null;
    }

    @Override
    public TopNStudyForm queryByServiceId(Long serviceId)
    {
        // The form is built before the lookup but dropped when the DAO finds nothing, so callers
        // get null rather than an empty form.
        TopNStudyForm form = new TopNStudyForm();
        TopNStudyInfo info = topnStudyDao.queryByServiceId(serviceId);
        if (null == info)
        {
            return null;
        }
        // Copies in the opposite direction from the write methods, from model to form.
        VsmUtil.getInstance().copyProperties(info, form);
        return form;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService
     * #save(com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm)
     */
    @Override
    public void save(TopNStudyForm form)
    {
        TopNStudyInfo info = new TopNStudyInfo();
        VsmUtil.getInstance().copyProperties(form, info);
        topnStudyDao.save(info);

    }

    /**
     * 
     * @param topnStudyDao
     *            topnStudyDao
     */
    public void setTopnStudyDao(TopnStudyDefendDao topnStudyDao)
    {
        // This is the injection point for the DAO; every data method dereferences this field.
        this.topnStudyDao = topnStudyDao;
    }

    /**
     * TopNStudyInfo转TopNStudyForm 将模型层对象TopNStudyInfo转展示层TopNStudyForm
     * 
     * @param topnStudyInfo
     *            topnStudyInfo
     * @return topnStudyForm
     */
    private TopNStudyForm tranInfo2Form(TopNStudyInfo topnStudyInfo)
    {
        // Returns null for null input, which keeps query from returning a blank form for an
        // unknown id.
        if (null == topnStudyInfo)
        {
            return null;
        }
        TopNStudyForm topnStudyForm = new TopNStudyForm();

        VsmUtil.getInstance().copyProperties(topnStudyInfo, topnStudyForm);
        return topnStudyForm;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService
     * #update(com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm)
     */
    @Override
    public void update(TopNStudyForm form)
    {
        // Uses the same form-to-model copy as save and createOrUpdate, but calls the DAO's update.
        TopNStudyInfo info = new TopNStudyInfo();
        VsmUtil.getInstance().copyProperties(form, info);
        topnStudyDao.update(info);
    }
}
