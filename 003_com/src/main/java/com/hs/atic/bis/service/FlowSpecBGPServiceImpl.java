/*
 * Passes FlowSpec BGP settings through to FlowSpecBGPDao for save, delete and lookup, returning
 * DAO results unchanged with no checks of its own.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.FlowSpecBGPDao;
import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.sdk.bis.service.IFlowSpecBGPService;

import java.util.List;

public class FlowSpecBGPServiceImpl implements IFlowSpecBGPService
{
    
    private FlowSpecBGPDao flowSpecBGPDao;

    @Override
    public void saveOrUpdate(FlowSpecBGP bgp)
    {
        flowSpecBGPDao.saveOrUpdate(bgp);
    }

    @Override
    public void deleteById(Long id)
    {
        flowSpecBGPDao.deleteById(id);
    }

    @Override
    public List<FlowSpecBGP> findById(Long id)
    {
        // Takes a single id but returns the DAO's list as it is.
        return flowSpecBGPDao.findById(id);
    }

    @Override
    public FlowSpecBGP getFlowSpecBGP()
    {
        return flowSpecBGPDao.getFlowSpecBGP();
    }

    public FlowSpecBGPDao getFlowSpecBGPDao()
    {
        return flowSpecBGPDao;
    }

    public void setFlowSpecBGPDao(FlowSpecBGPDao flowSpecBGPDao)
    {
        this.flowSpecBGPDao = flowSpecBGPDao;
    }

}
