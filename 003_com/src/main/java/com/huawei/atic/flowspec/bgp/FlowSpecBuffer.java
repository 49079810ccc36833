/*
 * Keeps one process-wide, in-memory copy of three things: the FlowSpec BGP settings, the BGP peer
 * list, and the divert rules keyed by rule id. Each edit is answered with a Result that carries a
 * status code and a JSON body. init must run first: it reads both size caps from FlowSpecCfg and
 * loads the stored data. Until then both caps are zero, so every add is refused. Each successful
 * change bumps a shared counter; getCountAndSet reads and clears it, so a caller can see how many
 * changes happened since its last read.
 */
package com.huawei.atic.flowspec.bgp;

import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.flowspec.bgp.model.FlowSpecDivert;
import com.huawei.atic.flowspec.bgp.model.JsonInfo;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.torvirio.util.JSONUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * FlowSpecBuffer
 *
 */
public final class FlowSpecBuffer {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static FlowSpecBuffer instance = new FlowSpecBuffer();

    private FlowSpecBGP flowSpecBGP = new FlowSpecBGP();

    /**
     * Copy-on-write list: code iterating it, including through getFlowSpecBGPPeer, sees a snapshot
     * while adds and removes replace the backing array.
     */
    private List<FlowSpecBGPPeer> flowSpecBGPPeerList = new CopyOnWriteArrayList<FlowSpecBGPPeer>();

    /**
     * Keyed by rule id, so adding a rule whose id is already present replaces the old entry
     * instead of adding a second one.
     */
    private Map<Long, FlowSpecDivert> flowSpecDivertMap = new ConcurrentHashMap<Long, FlowSpecDivert>();

    /**
     * Guards only the flowSpecBGP field; the peer list and divert map rely on their own concurrent
     * types.
     */
    private ReentrantLock lock = new ReentrantLock();

    /**
     * Number of changes since the last getCountAndSet call.
     */
    private AtomicInteger count = new AtomicInteger(0);

    /**
     * Both caps stay zero until init reads them from FlowSpecCfg, so every add before init is
     * rejected as over limit.
     */
    private int flowSpecNeighborMaxNum =0;

    private int flowSpecRuleMaxNum = 0;
    
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_FLOWSPEC);

    /**
     * private constructor for singleton pattern
     */
    private FlowSpecBuffer() {
    	
    }

    /**
     * getInstance FlowSpecBuffer
     * 
     * @return
     */
    public static FlowSpecBuffer getInstance() {
        return instance;
    }

    /**
     * Loads the buffer from the database, retrying every two seconds until the read succeeds.
     */
    public void init() {
    	// The caps are read before loading so that the bulk adds below can enforce them.
    	flowSpecNeighborMaxNum = FlowSpecCfg.getFlowSpecNeighborMaxNum();
    	flowSpecRuleMaxNum = FlowSpecCfg.getFlowSpecRuleMaxNum();
    	// All three reads must succeed in the same pass. A failure in a later read discards the
    	// earlier results, so the buffer is never filled from a partly loaded state.
    	while(true) {
    		FlowSpecBGP flowSpec;
    		List<FlowSpecBGPPeer> flowSpecBGPPeer;
    		List<FlowSpecDivert> flowSpecDivert;
	    	try {
	        	flowSpec = FlowSpecUtil.getFlowSpecBGPInDB();
	        	flowSpecBGPPeer  =FlowSpecUtil.getFlowSpecBGPPeerInDB();
	        	flowSpecDivert  =FlowSpecUtil.getFlowSpecDivertSInDB();
	    	} catch(RuntimeException e) {
	    		logger.error("init flowspec with error"+e.getMessage());
	    		try {
					Thread.sleep(2000);
				} catch (InterruptedException e1) {
					logger.error("sleep error."+e1.getMessage());
				}
	    		continue;
	    	}
	    	// setFlowSpecBGP counts one change here; the bulk peer and rule adds below do not
	    	// touch the counter.
	    	setFlowSpecBGP(flowSpec);
	    	addFlowSpecBGPPeer(flowSpecBGPPeer);
	    	addFlowSpecDivert(flowSpecDivert);
	    	logger.error("FlowSpecBuffer init success");
	    	return;
    	}
    }

    /**
     * getFlowSpecBGP
     * 
     * @return FlowSpecBGP
     */
    public FlowSpecBGP getFlowSpecBGP() {
        lock.lock();
        try {
            return flowSpecBGP;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * setFlowSpecBGP
     * 
     * @param bgp
     * @return Result
     */
    public Result setFlowSpecBGP(FlowSpecBGP bgp) {
        lock.lock();
        try {
            // A null argument stores an empty FlowSpecBGP, so the getter never hands back null.
            if (null != bgp) {
                this.flowSpecBGP = bgp;
            }
            else {
            	this.flowSpecBGP = new FlowSpecBGP();
            }
            increase();
            Result result = new Result();
            JsonInfo jInfo = new JsonInfo();
            result.setStatusCode(FlowSpecCfg.SUCCESS);
            jInfo.setResultCode(FlowSpecCfg.JSON_SUCCESS);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_OK);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * addFlowSpecBGPPeer
     * 
     * @param list
     *            void
     */
    private void addFlowSpecBGPPeer(List<FlowSpecBGPPeer> list) {
        // Bulk load used by init: entries are appended in order until the cap is reached, and the
        // rest are dropped with one log line. There is no duplicate check and no counter
        // increment. Example: with a cap of 500 and 600 stored peers, the first 500 are kept.
        if (null == list) {
        	logger.warn("addFlowSpecBGPPeerList is null.");
            return;
        }

        for (FlowSpecBGPPeer data : list) {
            if (this.flowSpecBGPPeerList.size() < this.flowSpecNeighborMaxNum) {
            	this.flowSpecBGPPeerList.add(data);
            }
            else {
                logger.error("The size of buffer has exceed " + this.flowSpecNeighborMaxNum + ", drop some blackhole task.");
                break;
            }
        }
    }

    /**
     * addFlowSpecBGPPeer 添加邻居
     * 
     * @param data
     * @return Result
     */
    public Result addFlowSpecBGPPeer(FlowSpecBGPPeer data) {
    	Result result = new Result();
    	JsonInfo jInfo = new JsonInfo();
    	if (null == data) {

            logger.error("BGP Peer is NULL.");
            result.setStatusCode(FlowSpecCfg.FAIL);
            jInfo.setResultCode(FlowSpecCfg.JSON_FAIL);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_IS_NULL);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }
        String peerIP = data.getPeerIp();
        // Validation checks for null first, then IP syntax through FlowSpecUtil.checkIp. Each
        // failure returns FAIL with its own description and changes nothing.
        if (!FlowSpecUtil.checkIp(peerIP)) {
            logger.error("Peer IP of BGP Peer is illegal, peerIP = " + peerIP);
            result.setStatusCode(FlowSpecCfg.FAIL);
            jInfo.setResultCode(FlowSpecCfg.JSON_FAIL);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_IS_INVALID);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }
        // 检查是否重复，重复则修改相关信息
        if (this.flowSpecBGPPeerList.size() < this.flowSpecNeighborMaxNum) {
            // The cap is checked before the duplicate search, so once the list is full, even a
            // peer whose IP is already present gets the over-limit result.
            boolean hasObject = false;
            FlowSpecBGPPeer bgpPeer = null;
            int size = this.flowSpecBGPPeerList.size();
            for (int i = 0; i < size; i++) {
            	bgpPeer = flowSpecBGPPeerList.get(i);
                // IPs are compared with FlowSpecUtil.isIpEquals, not string equality. On a match,
                // only peerAs and routerType are copied into the stored entry, which keeps its
                // place in the list.
                if (FlowSpecUtil.isIpEquals(peerIP, bgpPeer.getPeerIp())) {
                	bgpPeer.setPeerAs(data.getPeerAs());
                	bgpPeer.setRouterType(data.getRouterType());
                    hasObject = true;
                    break;
                }
            }
            if (!hasObject) {
            	this.flowSpecBGPPeerList.add(data);
            }
            // Counted as a change whether the peer was updated in place or appended.
            increase();
            result.setStatusCode(FlowSpecCfg.SUCCESS);
            jInfo.setResultCode(FlowSpecCfg.JSON_SUCCESS);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_OK);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }
        else {
            logger.error("The size of BGP Peer has exceed " + this.flowSpecNeighborMaxNum + ", drop FlowSpecBGPPeer data.");
            result.setStatusCode(FlowSpecCfg.FAIL);
            jInfo.setResultCode(FlowSpecCfg.JSON_FAIL);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_OVER_LIMIT);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }
    }

    /**
     * removeFlowSpecBGPPeer 删除邻居
     * 
     * @param data
     * @return Result
     */
    public Result removeFlowSpecBGPPeer(FlowSpecBGPPeer data) {
    	Result result = new Result();
    	JsonInfo jInfo = new JsonInfo();
        if (null == data) {
        	logger.error("BGP Peer is null.");
        	result.setStatusCode(FlowSpecCfg.FAIL);
            jInfo.setResultCode(FlowSpecCfg.JSON_FAIL);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_IS_NULL);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }
        String peerIP = data.getPeerIp();
        if (!FlowSpecUtil.checkIp(peerIP)) {
            logger.error("Peer IP of BGP Peer is illegal, peerIP = " + peerIP);
            result.setStatusCode(FlowSpecCfg.FAIL);
            jInfo.setResultCode(FlowSpecCfg.JSON_FAIL);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_IS_INVALID);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }
        FlowSpecBGPPeer bgpPeer = null;
        int size = this.flowSpecBGPPeerList.size();
        // The loop bound is taken once, and the method returns right after a removal, so the
        // shrinking list is never indexed past its end.
        for (int i = 0; i < size; i++) {
        	bgpPeer = flowSpecBGPPeerList.get(i);
            if (FlowSpecUtil.isIpEquals(bgpPeer.getPeerIp(), peerIP)) {
            	this.flowSpecBGPPeerList.remove(i);
            	increase();
            	result.setStatusCode(FlowSpecCfg.SUCCESS);
                jInfo.setResultCode(FlowSpecCfg.JSON_SUCCESS);
                jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_OK);
                result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
                return result;
            }
        }
        // No stored peer had a matching IP, so the result is FAIL with the no-exists description.
        result.setStatusCode(FlowSpecCfg.FAIL);
        jInfo.setResultCode(FlowSpecCfg.JSON_FAIL);
        jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_NO_EXISTS);
        result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
        return result;
    }

    /**
     * getFlowSpecBGPPeer
     * 
     * @return List<FlowSpecBGPPeer>
     */
    public List<FlowSpecBGPPeer> getFlowSpecBGPPeer() {
        // Returns the buffer's own list, not a copy; edits made through it bypass the cap and the
        // change counter.
        return flowSpecBGPPeerList;
    }

    /**
     * addFlowSpecDivert
     * 
     * @param list
     *            void
     */
    private void addFlowSpecDivert(List<FlowSpecDivert> list) {
        // Bulk load used by init, with the same stop-at-cap rule as the peer bulk add. A repeated
        // rule id overwrites the earlier entry without taking a new slot.
        if (null == list) {
            logger.warn("Information is null.");
            return;
        }
        for (FlowSpecDivert data : list) {
            if (this.flowSpecDivertMap.size() < this.flowSpecRuleMaxNum) {
            	this.flowSpecDivertMap.put(data.getRuleId(), data);
            }
            else {
                logger.error("The size of Outbound divert has exceed " + this.flowSpecRuleMaxNum + ", drop some FlowSpecDivert.");
                break;
            }
        }
    }

    /**
     * addFlowSpecDivert
     * 
     * @param data
     * @return Result
     */
    public Result addFlowSpecDivert(FlowSpecDivert data) {
    	Result result = new Result();
    	JsonInfo jInfo = new JsonInfo();
        // A rule without an id is refused because the id is the map key.
        if (null == data || null == data.getRuleId()) {
            logger.warn("FlowSpecDivert is null or ruleId is null.");
            result.setStatusCode(FlowSpecCfg.FAIL);
            jInfo.setResultCode(FlowSpecCfg.JSON_FAIL);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_IS_NULL);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }

        // The size test runs before put, so at the cap even a rule that would only replace an
        // existing id is refused.
        if (this.flowSpecDivertMap.size() < this.flowSpecRuleMaxNum) {
        	this.flowSpecDivertMap.put(data.getRuleId(), data);
        }
        else {
            logger.error("The size of buffer has exceed " + this.flowSpecRuleMaxNum + ", drop blackhole task.");
            result.setStatusCode(FlowSpecCfg.FAIL);
            jInfo.setResultCode(FlowSpecCfg.JSON_FAIL);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_OVER_LIMIT);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }
        // Reached both for a new rule and for a replacement of an existing id.
        increase();
        result.setStatusCode(FlowSpecCfg.SUCCESS);
        jInfo.setResultCode(FlowSpecCfg.JSON_SUCCESS);
        jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_OK);
        result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
        return result;
    }

    /**
     * removeFlowSpecDivert
     * 
     * @param data
     * @return Result
     */
    public Result removeFlowSpecDivert(FlowSpecDivert data) {
    	Result result = new Result();
    	JsonInfo jInfo = new JsonInfo();
        if (null == data || null == data.getRuleId()) {
        	logger.warn("FlowSpecDivert is null or ruleId is null.");
        	result.setStatusCode(FlowSpecCfg.FAIL);
            jInfo.setResultCode(FlowSpecCfg.JSON_FAIL);
            jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_IS_NULL);
            result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
            return result;
        }
        
        // Removing an absent id still reports SUCCESS; only an actual removal counts as a change.
        FlowSpecDivert divert = this.flowSpecDivertMap.get(data.getRuleId());
        if(null != divert){
        	this.flowSpecDivertMap.remove(data.getRuleId());
        	increase();
        }
        result.setStatusCode(FlowSpecCfg.SUCCESS);
        jInfo.setResultCode(FlowSpecCfg.JSON_SUCCESS);
        jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_OK);
        result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
        return result;
    }

    public Result removeAllFlowSpecDivert() {
    	// Clears every rule and counts one change, even when the map was already empty.
    	this.flowSpecDivertMap.clear();
    	increase();
    	Result result = new Result();
	    JsonInfo jInfo = new JsonInfo();
	    result.setStatusCode(FlowSpecCfg.SUCCESS);
	    jInfo.setResultCode(FlowSpecCfg.JSON_SUCCESS);
	    jInfo.setErrDesc(FlowSpecCfg.JSON_DESC_OK);
	    result.setJson(JSONUtil.getInstance().toJSONString(jInfo));
	    return result;
    }
    /**
     * getFlowSpecDivertList
     * 
     * @return List<FlowSpecDivert>
     */
    public List<FlowSpecDivert> getFlowSpecDivertList() {
    	Collection<FlowSpecDivert> valueCollection = this.flowSpecDivertMap.values();
    	// The values are copied into a new ArrayList, so callers get a snapshot ordered by the
    	// map's iteration order, not by insertion order.
    	List<FlowSpecDivert> valueList = new ArrayList<FlowSpecDivert>(valueCollection);
        return valueList;
    }

    /* 
     记录一次变更
     */
    private void increase() {
        this.count.incrementAndGet();
    }

    public int getCountAndSet() {
        // Reads the change count and resets it to zero in one atomic step, so a change made
        // between the read and the reset is never lost. Example: three edits followed by a call
        // return 3, and an immediate second call returns 0.
        return count.getAndSet(0);
    }
}
