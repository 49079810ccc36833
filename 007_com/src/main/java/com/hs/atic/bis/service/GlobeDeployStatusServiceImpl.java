/*
 * Serves paged queries and per-id lookups of global deploy status records by delegating to an
 * injected DAO. Paged results have their model rows converted into form objects before they are
 * returned, while the id lookup returns model rows. The DAO is supplied through the setter and
 * must be set before either query runs, because both query methods call it directly.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.GlobeDeployStatusDao;
import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.sdk.bis.form.GlobeDeployStatusForm;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 全局部署状态服务实现
 */

public class GlobeDeployStatusServiceImpl implements IGlobeDeployStatusService {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * 服务对象
     */

    private GlobeDeployStatusDao globeDeployStatusDao;

    @Override
    @SuppressWarnings("unchecked")
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = null;
        // The DAO's Paging object is reused: only its data list is swapped from models to forms at
        // setData below, so paging fields filled in by the DAO pass through unchanged.
        page = globeDeployStatusDao.queryByPage(queryMap, start, pageSize);
        List<GlobeDeployStatus> globeDeployStatusList = (List<GlobeDeployStatus>) page.getData();
        List<GlobeDeployStatusForm> globeDeployStatusFormList = new ArrayList<GlobeDeployStatusForm>();

        // Row order is kept, so a page of 3 models yields 3 forms in the same order.
        for (GlobeDeployStatus globeDeployStatus : globeDeployStatusList) {
            GlobeDeployStatusForm globeDeployStatusForm = new GlobeDeployStatusForm();
            AticUtil.copyProperties(globeDeployStatus, globeDeployStatusForm);
            globeDeployStatusFormList.add(globeDeployStatusForm);
        }
        page.setData(globeDeployStatusFormList);
        logger.info("globeDeployStatusFormList size: " + globeDeployStatusFormList.size());
        return page;
    }

    @Override
    public void delById(Long id) {}

    @Override
    public List<GlobeDeployStatus> findById(Long id) {
        // Returns the DAO's model rows unconverted; the cast to a list of models is unchecked.
        List<GlobeDeployStatus> queryByIdStatus = (List<GlobeDeployStatus>) globeDeployStatusDao.queryByIdStatus(id);
        return queryByIdStatus;
    }

    @Override
    public Long saveGlobeDeployStatus(GlobeDeployStatusForm globeDeployStatusForm) {
        return null;
    }

    public GlobeDeployStatusDao getGlobeDeployStatusDao() {
        return globeDeployStatusDao;
    }

    public void setGlobeDeployStatusDao(GlobeDeployStatusDao globeDeployStatusDao) {
        this.globeDeployStatusDao = globeDeployStatusDao;
    }
}
