/*
 * Declares the calls that apply flow spec settings: BGP configuration, adding and removing peers,
 * and adding, removing or clearing divert rules.
 */
package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.huawei.atic.flowspec.bgp.model.FlowSpecDivert;
import com.huawei.atic.secservice.nfa.restful.model.Result;

/**
 * Each call reports back through a Result from the nfa restful model, and removeAllFlowSpecDivert
 * takes no argument.
 */
public interface IFlowSpecService {
    /**
     * 配置flow spec
     */
    Result setFlowSpecBGP(FlowSpecBGP flowSpecBGP);
    /**
     * 添加flow spec peer
     */
    Result addFlowSpecBGPPeer(FlowSpecBGPPeer flowSpecBGPPeer);
    /**
     * 删除flow spec peer
     */
    Result removeFlowSpecBGPPeer(FlowSpecBGPPeer flowSpecBGPPeer);
    /**
     * 下发flow spec
     */
    Result addFlowSpecDivert(FlowSpecDivert flowSpecDivert);
    /**
     * 删除flow spec
     */
    Result removeFlowSpecDivert(FlowSpecDivert flowSpecDivert);
    /**
     * 删除所有flow spec
     */
    Result removeAllFlowSpecDivert();
}
