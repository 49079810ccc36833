/*
 * Forwards each FlowSpec BGP setting, peer change and divert change to FlowSpecBuffer and returns
 * its Result unchanged. No reference is kept: every call fetches the buffer again through
 * getInstance, so this class holds no state and adds no validation.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.hs.atic.sdk.bis.service.IFlowSpecService;
import com.huawei.atic.flowspec.bgp.FlowSpecBuffer;
import com.huawei.atic.flowspec.bgp.model.FlowSpecDivert;
import com.huawei.atic.secservice.nfa.restful.model.Result;

public class FlowSpecServiceImpl implements IFlowSpecService
{
    
    @Override
    public Result setFlowSpecBGP(FlowSpecBGP bgp)
    {
        return FlowSpecBuffer.getInstance().setFlowSpecBGP(bgp);
    }

    @Override
    public Result addFlowSpecBGPPeer(FlowSpecBGPPeer data)
    {
        return FlowSpecBuffer.getInstance().addFlowSpecBGPPeer(data);
    }

    @Override
    public Result removeFlowSpecBGPPeer(FlowSpecBGPPeer data)
    {
        return FlowSpecBuffer.getInstance().removeFlowSpecBGPPeer(data);
    }

    @Override
    public Result addFlowSpecDivert(FlowSpecDivert data)
    {
       return FlowSpecBuffer.getInstance().addFlowSpecDivert(data);
    }

    @Override
    public Result removeFlowSpecDivert(FlowSpecDivert data)
    {
       return FlowSpecBuffer.getInstance().removeFlowSpecDivert(data);
    }

    @Override
    public Result removeAllFlowSpecDivert()
    {
       // Takes no argument. What gets removed is decided entirely by the buffer, and its Result is
       // passed back as is.
       return FlowSpecBuffer.getInstance().removeAllFlowSpecDivert();
    }

}
