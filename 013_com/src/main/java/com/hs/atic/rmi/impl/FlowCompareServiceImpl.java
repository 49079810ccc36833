/*
 * Serves flow-comparison queries over RMI. queryFlowCompare normalises the condition's IP
 * addresses, lets FlowCompareQueryType choose a query builder, splits the requested time range at
 * the recorded database upgrades and runs one or more queries per segment, concatenating the
 * results. For zone or business queries it first stores the session's zone ids through
 * ZoneSecurityTableUtil and removes them once all segments are done. The single
 * FlowCompareCondition is mutated throughout: times, table postfix, business type and
 * request/reply flag are overwritten before each query, so the builders read whatever was set
 * last.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.FlowCompare;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.entity.log.VersionUpgrade;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.FlowCompareQueryType;
import com.hs.atic.rmi.FlowCompareService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class FlowCompareServiceImpl extends UnicastRemoteObject implements FlowCompareService{

    protected static final Logger LOG = LogManager.getInstance().getReportLogger();
    private static final long serialVersionUID = -4240564340960341475L;

    /**
     * One DBStat per service instance, shared by every query this object runs.
     */
    protected final DBStat flowCompareDao = new DBStat();

    /**
     * Exports the object on an anonymous port with the default socket factories, as the
     * no-argument UnicastRemoteObject constructor does.
     */
    public FlowCompareServiceImpl() throws RemoteException {

    }

    /**
     * Exports the object on the given port using the supplied client and server socket factories.
     */
    public FlowCompareServiceImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }


    @Override
    public List<FlowCompare> queryFlowCompare(
            FlowCompareCondition flowCompareCondition) throws RemoteException {

        // A null condition yields null, not an empty list.
        if (null == flowCompareCondition) {
            LOG.error("input flowCompareCondition is null.");
            return null;
        }
        LOG.info("start queryFlowCompare");

        //记录区域信息数据
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        Long sessionId = flowCompareCondition.getSessionId();
        List<Long> zoneIdList = flowCompareCondition.getZoneIdList();
        //只有通过区域和业务查询的时候 才执行这个逻辑
        boolean isNeedInsert = !CollectorConstants.QUERY_TYPE_ONLY_DEVICE.equals(flowCompareCondition.getQueryType());
        if(isNeedInsert){
            isNeedInsert = null != sessionId && null != zoneIdList && !zoneIdList.isEmpty();
            // Lists of 10000 or more ids are not stored.
            if(isNeedInsert && zoneIdList.size()<10000){
                //存储权限到数据库中
                zoneSecurityTableUtil.insertZoneSecurityTableData(zoneIdList, sessionId);
            }
        }

        setIpToFormate(flowCompareCondition);

        FlowCompareQueryType queryTypeObject = FlowCompareQueryType.getInstance(flowCompareCondition);
        // Only the with-business builder enables the service-group and request/reply handling in
        // getFlowComparesByBiz.
        boolean isBiz = queryTypeObject instanceof FlowCompareQueryTypeWithBiz;

        // 需要区分自定义表、升级时间 start

        List<Map<String,Object>> queryTablesPostfixList = queryUpgradeInfo(flowCompareCondition.getStartTime(),
                flowCompareCondition.getEndTime());

        List<FlowCompare> flowCompareList = new ArrayList<FlowCompare>();

        // Each map is one time segment; its start, end and table postfix are written back into the
        // condition before querying, so after the loop the condition holds the last segment's
        // values.
        for(Map<String,Object> map : queryTablesPostfixList){
            flowCompareCondition.setStartTime(Long.parseLong(String.valueOf(map.get("startTime"))));
            flowCompareCondition.setEndTime(Long.parseLong(String.valueOf(map.get("endTime"))));
            flowCompareCondition.setTablesPostfixList(String.valueOf(map.get("tablePostfix")));
            List<FlowCompare> tempflowCompareList =
                    getFlowComparesByBiz(queryTypeObject, flowCompareCondition, isBiz);
            flowCompareList.addAll(tempflowCompareList);
        }
        // 需要区分自定义表、升级时间 end

        //将临时表的数据清空 在采集端
        if(isNeedInsert){
            // Removes the rows stored under this session id once every segment has been queried.
            zoneSecurityTableUtil.delectZoneSecurityTableData(sessionId);
        }
        LOG.info("end queryFlowCompare");
        return flowCompareList;
    }

    /**
     * Rewrites the condition's IP fields in place. Device lists that are null, empty or hold 10000
     * or more entries are left untouched; otherwise only addresses for which checkIpInvaild
     * returns true are kept, each passed through formatIpAddress, and the rest are dropped.
     */
    private void setIpToFormate(FlowCompareCondition flowCompareCondition) {
        //设备ip转换
        List<String> devIpList = flowCompareCondition.getDeviceIpList();
        if(null != devIpList && !devIpList.isEmpty() && devIpList.size()<10000){
            List<String> tempDeviceList = new ArrayList<String>();
            for(String tempDeviceIp : devIpList){
                if(IpTransformer.checkIpInvaild(tempDeviceIp)){
                    String tempIpStr = IpTransformer.formatIpAddress(tempDeviceIp);
                    tempDeviceList.add(tempIpStr);
                }
            }
            // This empties the list object the condition held before the new list replaces it, so
            // any other holder of that list sees it empty.
            flowCompareCondition.getDeviceIpList().clear();
            flowCompareCondition.setDeviceIpList(tempDeviceList);
        }

        //设置ip转换
        if(IpTransformer.checkIpInvaild(flowCompareCondition.getZoneIp())){
            flowCompareCondition.setZoneIp(IpTransformer.formatIpAddress(flowCompareCondition.getZoneIp()));
        }
    }

    /**
     * Splits the range from startTime to endTime into segments with the table postfix each must
     * use: a segment before an upgrade uses that upgrade's postfix, and the part after the last
     * upgrade uses the empty default postfix. Example with upgrades at 100 (postfix A) and 200
     * (postfix B) and a query from 50 to 250: (A, 50-100), (B, 100-200), ('', 200-250); a query
     * from 120 to 150 gives only (B, 120-150).
     */
    private List<Map<String,Object>> queryUpgradeInfo(Long startTime, Long endTime) {
        List<Map<String,Object>> upgradeInfoList = new ArrayList<Map<String,Object>>();
        List<VersionUpgrade> versionUpgradeList = DBStat.getVersionUpgradeList();
        // 如果升级记录为空,则查询只需要用默认表做就行了
        if(versionUpgradeList.isEmpty()){
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("startTime",  startTime);
            map.put("endTime",  endTime);
            map.put("tablePostfix",  "");
            upgradeInfoList.add(map);
            return upgradeInfoList;
        }

        // statTimeTmp marks where the next segment begins; upgrades at or before it are passed
        // over, and the splitting relies on the list being in ascending upgrade-time order.
        long statTimeTmp = startTime;
        for(VersionUpgrade versionInfo : versionUpgradeList){//表按升级时间排序
            // 出现数据库升级时间大于查询的起始时间,对跨多个版本的查询进行拆分

            if(statTimeTmp<versionInfo.getUpTime()){
                Map<String,Object> map = new HashMap<String,Object>();
                map.put("tablePostfix",  versionInfo.getTablePostfix());
                map.put("startTime",  statTimeTmp);
                // When the query ends within this upgrade's period no later segment is needed, so
                // the list is returned here without a default-table segment.
                if(endTime <= versionInfo.getUpTime()){
                    // version表中时间大于查询结束时间时,置换endTime不在拼装sql
                    map.put("endTime",  endTime);
                    upgradeInfoList.add(map);
                    return upgradeInfoList;
                }
                map.put("endTime",  versionInfo.getUpTime());
                upgradeInfoList.add(map);
                statTimeTmp = versionInfo.getUpTime();
            }
        }

        // Reached when no upgrade ended the loop early; the default segment starts at the later of
        // startTime and the last upgrade time.
        VersionUpgrade lastUpgrade = versionUpgradeList.get(versionUpgradeList.size()-1);
        // 最后一次升级之后的时间段使用默认表
        Map<String,Object> map = new HashMap<String,Object>();
        if(startTime >= lastUpgrade.getUpTime()){
            map.put("startTime",  startTime);
        } else {
            map.put("startTime",  lastUpgrade.getUpTime());
        }
        map.put("endTime",  endTime);
        map.put("tablePostfix",  "");
        upgradeInfoList.add(map);
        return upgradeInfoList;
    }



    /**
     * Chooses how many queries to run: for a business query on a service group, one per entry in
     * getServiceIds; for the request/reply case, a request query and a reply query merged into one
     * list; otherwise a single query. A service-group map that is null, empty or has 10000 or more
     * entries yields an empty list.
     */
    private List<FlowCompare> getFlowComparesByBiz(
            FlowCompareQueryType tempQueryTypeObject,
            FlowCompareCondition flowCompare, boolean isBiz) {
        List<FlowCompare> flowCompareList = new ArrayList<FlowCompare>();
        // if business query for the businesstype
        if (isBiz && null != flowCompare.getIsServiceGroup()  && flowCompare.getIsServiceGroup()) {
            Map<String, List<Long>> serviceIdMap = flowCompare.getServiceIds() ;
            if(null != serviceIdMap && !serviceIdMap.isEmpty() && serviceIdMap.size()<10000){
                for (Map.Entry<String, List<Long>> serviceIdList : serviceIdMap.entrySet()) {
                    // The key is mapped to an id string through getBizStrToId and parsed into
                    // bizType; results of all entries are concatenated in map iteration order.
                    flowCompare.setBizType(Integer.parseInt(CollectorConstants.getBizStrToId().get(serviceIdList.getKey())));
                    flowCompareList.addAll(getFlowCompares(tempQueryTypeObject,
                            flowCompare));
                }
            }

        } else if (isBiz && this.isaBoolean(flowCompare)) {//区分请求与回复的情况
            //流量日志
            flowCompare.setRequestOrReply("request");
            flowCompareList = getFlowCompares(tempQueryTypeObject, flowCompare);
            //回复流量
            flowCompare.setRequestOrReply("reply");
            List<FlowCompare> replyFlowCompareList =
                    getFlowCompares(tempQueryTypeObject, flowCompare);
            mergeFlowCompareList(flowCompareList, replyFlowCompareList);
        } else {
            flowCompareList = getFlowCompares(tempQueryTypeObject,
                    flowCompare);
        }
        return flowCompareList;
    }

    /**
     * && binds before ||, so this is true for bizType 6 with the request/reply flag set, or for
     * bizType 0 with bizId -4.
     */
    private boolean isaBoolean(FlowCompareCondition flowCompare) {
        return Integer.parseInt("6") ==flowCompare.getBizType().intValue() && flowCompare.isIsQueryRequestOrReply()
                || Integer.parseInt("0")==flowCompare.getBizType().intValue()  && -4==flowCompare.getBizId().intValue();
    }

    /**
     *
     * @param flowCompareList 请求流量list
     * @param replyFlowCompareList 回复流量list
     *                             <p>在需要查请求流量与回复流量的情况</p>
     *                             <p>回复流量表中有 但是在请求流量表中没有找到存在 不做处理</p>
     */
    private void mergeFlowCompareList(List<FlowCompare> flowCompareList,
            List<FlowCompare> replyFlowCompareList) {
        // Every request row is compared with every reply row; a request with no equal reply keeps
        // its reply fields unchanged, and if several replies are equal the last one's values
        // remain.
        for(FlowCompare tempRequest : flowCompareList){
            for(FlowCompare tempReply : replyFlowCompareList){
                if(tempRequest.equals(tempReply)){
                    tempRequest.setReplyInFlow(tempReply.getInFlow());
                    tempRequest.setReplyAttackFlow(tempReply.getAttackFlow());
                    tempRequest.setReplyOutFlow(tempReply.getOutFlow());
                    tempRequest.setReplyMaxInFlow(tempReply.getMaxInFlow());
                    tempRequest.setReplyMaxAttackFlow(tempReply.getMaxAttackFlow());
                    tempRequest.setReplyMaxOutFlow(tempReply.getMaxOutFlow());
                    tempRequest.setReplyReboundFlow(tempReply.getReboundFlow());
                }
            }
        }
    }

    /**
     * Each query gets a fresh parameter map that the builder fills while producing the SQL, and
     * both are handed to the DAO together.
     */
    private List<FlowCompare> getFlowCompares(
            FlowCompareQueryType flowQueryType, FlowCompareCondition flowCompare) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = flowQueryType.getFlowCompareSQL(flowCompare, condition);
        return flowCompareDao.getFlowCompare(sql, condition);
    }


}
