/*
 * Thin service over FlowSpecBGPPeerDao that stores, deletes and looks up BGP peer records. Each
 * method passes its arguments straight to the DAO method of the same name and returns the result
 * unchanged, adding no checks or logging.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.FlowSpecBGPPeerDao;
import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.hs.atic.sdk.bis.service.IFlowSpecBGPPeerService;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

public class FlowSpecBGPPeerServiceImpl implements IFlowSpecBGPPeerService
{
    
    /**
     * Injected through the setter. Every method throws NullPointerException if it is unset.
     */
    private FlowSpecBGPPeerDao flowSpecBGPPeerDao;

    @Override
    public void saveOrUpdate(FlowSpecBGPPeer bgpPeer)
    {
        flowSpecBGPPeerDao.saveOrUpdate(bgpPeer);
    }

    @Override
    public void deleteById(Long id)
    {
        flowSpecBGPPeerDao.deleteById(id);
    }

    @Override
    public Paging queryByPage(int pageSize, int startIndex)
    {
        // Argument order is pageSize first, then startIndex, the reverse of the divert log query,
        // and it is forwarded in that order.
        return flowSpecBGPPeerDao.queryByPage(pageSize, startIndex);
    }
    
    @Override
    public FlowSpecBGPPeer findByPeerId(Long id){
        return flowSpecBGPPeerDao.findByPeerId(id);
    }

    @Override
    public List<FlowSpecBGPPeer> findByPeerIp(String ip){
        return flowSpecBGPPeerDao.findByPeerIp(ip);
    }
    
    @Override
    public List<FlowSpecBGPPeer> findAllPeer(){
        return flowSpecBGPPeerDao.findAllPeer();
    }
    
    public FlowSpecBGPPeerDao getFlowSpecBGPPeerDao()
    {
        return flowSpecBGPPeerDao;
    }

    public void setFlowSpecBGPPeerDao(FlowSpecBGPPeerDao flowSpecBGPPeerDao)
    {
        this.flowSpecBGPPeerDao = flowSpecBGPPeerDao;
    }
}
