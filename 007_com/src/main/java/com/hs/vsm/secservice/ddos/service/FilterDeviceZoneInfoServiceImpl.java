/*
 * Converts filter, device and zone relation rows between DAO entities and forms, and builds the
 * HQL queries that read and delete them. Every method goes through the injected DAO, and one
 * method also uses the injected cluster service, so both setters must run before calls. Queries
 * bind their values through a map whose integer keys match the positional placeholders ?0, ?1 and
 * so on. The delete paths collect the distinct filter ids of the rows they remove and return them.
 * The save path either reuses an existing zone 0 row or creates one whose preference comes after
 * the current maximum.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.zone.util.ZoneUtil;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Apart from the two injected collaborators the class holds no state, so one instance can serve
 * many calls as long as those collaborators are set first.
 */
public class FilterDeviceZoneInfoServiceImpl implements IFilterDeviceZoneInfoService
{
    /**
     * Every read, write and delete in this class goes through this DAO, and no method checks it
     * for null.
     */
    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;
    
    /**
     * Only queryFilterPreference uses this, to decide whether a device id must be replaced by its
     * cluster id.
     */
    private IClusterService clusterService;

    @Override
    public List<FilterDeviceZoneForm> getByFilterId(Long filterId,int direction)
    {
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList=
                filterDeviceZoneInfoDao.getByFilterId(filterId,direction);
        List<FilterDeviceZoneForm> filterDeviceZoneFormList=
                new ArrayList<FilterDeviceZoneForm>();
        if(filterDeviceZoneInfoList!=null && !filterDeviceZoneInfoList.isEmpty())
        {
            for (int i = 0,j=filterDeviceZoneInfoList.size(); i < j; i++)
            {
                FilterDeviceZoneForm filterDeviceZoneForm=
                        new FilterDeviceZoneForm();
                // Each row is copied into its own new form, so the returned list never holds the
                // DAO entities themselves.
                VsmUtil.getInstance().copyProperties(filterDeviceZoneInfoList.get(i), filterDeviceZoneForm);
                filterDeviceZoneFormList.add(filterDeviceZoneForm);
            }
        }
        return filterDeviceZoneFormList;
    }

    @Override
    public List<FilterDeviceZoneForm> getByFilterIdAuthority(
            Map<String, String> queryMap)
    {
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList=
                filterDeviceZoneInfoDao.getByFilterIdAuthority(queryMap);
        List<FilterDeviceZoneForm> filterDeviceZoneFormList=
                new ArrayList<FilterDeviceZoneForm>();
        if(filterDeviceZoneInfoList!=null && !filterDeviceZoneInfoList.isEmpty())
        {
            for (int i = 0,j=filterDeviceZoneInfoList.size(); i < j; i++)
            {
                FilterDeviceZoneInfo filterDeviceZoneInfo=
                        filterDeviceZoneInfoList.get(i);
                FilterDeviceZoneForm filterDeviceZoneForm=
                        new FilterDeviceZoneForm();
                VsmUtil.getInstance().copyProperties(filterDeviceZoneInfo, filterDeviceZoneForm);
                filterDeviceZoneFormList.add(filterDeviceZoneForm);
            }
        }
        return filterDeviceZoneFormList;
    }
    @Override
    public List<FilterDeviceZoneForm> getByFilterIdAuthority1(
            Map<String, String> queryMap)
    {
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList=
                filterDeviceZoneInfoDao.getByFilterIdAuthority1(queryMap);
        List<FilterDeviceZoneForm> filterDeviceZoneFormList=
                new ArrayList<FilterDeviceZoneForm>();
        if(filterDeviceZoneInfoList!=null && !filterDeviceZoneInfoList.isEmpty())
        {
            for (int i = 0,j=filterDeviceZoneInfoList.size(); i < j; i++)
            {
                FilterDeviceZoneInfo filterDeviceZoneInfo=
                        filterDeviceZoneInfoList.get(i);
                FilterDeviceZoneForm filterDeviceZoneForm=
                        new FilterDeviceZoneForm();
                VsmUtil.getInstance().copyProperties(filterDeviceZoneInfo, filterDeviceZoneForm);
                filterDeviceZoneFormList.add(filterDeviceZoneForm);
            }
        }
        return filterDeviceZoneFormList;
    }

    @Override
    public List<FilterDeviceZoneForm> queryByZoneId(Long zoneId){
        // Each map key is the index of a positional placeholder, so key 0 binds ?0 in the HQL
        // below.
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(0, zoneId);
        List<FilterDeviceZoneForm> filterDeviceForms = new ArrayList<FilterDeviceZoneForm>();
        List<FilterDeviceZoneInfo> filterDeviceInfos = filterDeviceZoneInfoDao.queryByHql(" from FilterDeviceZoneInfo where zoneId = ?0 ",
                condition);
       if( null != filterDeviceInfos && !filterDeviceInfos.isEmpty()){
           for(FilterDeviceZoneInfo  filterDeviceInfo: filterDeviceInfos){
               FilterDeviceZoneForm filterDeviceForm = new FilterDeviceZoneForm();
               VsmUtil.getInstance().copyProperties(filterDeviceInfo, filterDeviceForm);
               filterDeviceForms.add(filterDeviceForm);
           }
           // Both return statements hand back the same list, filled or empty, so callers never
           // receive null.
           return filterDeviceForms;
       }
        return filterDeviceForms;
    }

    @Override
    public Set<Long> delFilterRelationByDeviceIds(Long zoneId,List<Long> deviceIds){
        StringBuffer sql = new StringBuffer();
        sql.append("from FilterDeviceZoneInfo where zoneId = ?0 and deviceId in ( ");
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // The zone id takes placeholder 0, so the device placeholders are numbered from 1 upward.
        int index = 0;
        
        condition.put(index++,zoneId);
        // For deviceIds [7, 9] this builds "... deviceId in ( ?1,?2)" and the map {0: zoneId, 1:
        // 7, 2: 9}.
        for(int i = 0;i<deviceIds.size();i++){
            // Only the first placeholder has no leading comma, which keeps the IN list well
            // formed.
            if(i == 0){
               sql.append("?"+index);
            } else {
               sql.append(",?"+index);
            }
            condition.put(index++,deviceIds.get(i));
        }
        sql.append(")");
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.queryByHql(sql.toString(),condition);
        // The result is a set, so several deleted rows that share a filter add that filter id only
        // once.
        Set<Long> filterIds = new HashSet<Long>();
        if(null != filterDeviceZoneInfos && !filterDeviceZoneInfos.isEmpty()){
            for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos){
                filterIds.add(filterDeviceZoneInfo.getFilterId());
            }
            // The delete runs only when rows were found. Otherwise nothing is removed and an empty
            // set is returned.
            filterDeviceZoneInfoDao.deleteList(filterDeviceZoneInfos);
        }
        return filterIds;
    }

    @Override
    public Set<Long> delFilterRelationByZoneId(Long zoneId){
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(0,zoneId);
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.queryByHql
                                                            (" from FilterDeviceZoneInfo where zoneId = ?0 ",condition);
        Set<Long> filterIds = new HashSet<Long>();
        if(null != filterDeviceZoneInfos && !filterDeviceZoneInfos.isEmpty()){
            for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos){
                filterIds.add(filterDeviceZoneInfo.getFilterId());
            }
            filterDeviceZoneInfoDao.deleteList(filterDeviceZoneInfos);
        }
        return filterIds;
    }
    
    @Override
    public void delFilterRelationByDeviceId(Long deviceId){
        filterDeviceZoneInfoDao.deleteByDeviceId(deviceId);
    }

    @Override
    public Long queryPreferenceByFilterIdAndZoneId(Long filterId, Long zoneId,int direction)
    {
        return filterDeviceZoneInfoDao.queryPreferenceByFilterIdAndZoneId(filterId,zoneId,direction);
    }

    @Override
    public Set<Long> queryFilterRelationByDeviceIds(Long zoneId,List<Long> deviceIds){
        StringBuffer sql = new StringBuffer();
        sql.append("from FilterDeviceZoneInfo where zoneId = ?0 and deviceId in ( ");
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        int index = 0;
        
        condition.put(index++,zoneId);
        for(int i = 0;i<deviceIds.size();i++){
            if(i == 0){
               sql.append("?"+index);
            } else {
               sql.append(",?"+index);
            }
            condition.put(index++,deviceIds.get(i));
        }
        sql.append(")");
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.queryByHql(sql.toString(),condition);
        Set<Long> filterIds = new HashSet<Long>();
        if(null != filterDeviceZoneInfos && !filterDeviceZoneInfos.isEmpty()){
            for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos){
                filterIds.add(filterDeviceZoneInfo.getFilterId());
            }
        }
        return filterIds;
    }
    
    
    @Override
    public  List<FilterDeviceZoneInfo> queryGloFilter(Long zoneId,Long deviceId,int direction){
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(0,zoneId);
        condition.put(1, deviceId);
        // The int direction is boxed into the map and bound to placeholder 2.
        condition.put(2,direction);
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.queryByHql(" from FilterDeviceZoneInfo where zoneId = ?0 and deviceId = ?1 and direction = ?2 and gloApplyFlag = 1",condition);
        return filterDeviceZoneInfos; 
    }
    @Override
    public  List<FilterDeviceZoneInfo> quertByZoneIdAndDeviceId(Long zoneId,Long deviceId,int direction){
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(0,zoneId);
        condition.put(1, deviceId);
        condition.put(2,direction);
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.queryByHql(" from FilterDeviceZoneInfo where zoneId = ?0 and deviceId = ?1 and direction = ?2",condition);
        return filterDeviceZoneInfos; 
    }
    @Override
    public List<FilterDeviceZoneInfo> querydeployFilter(Long zoneId,Long deviceId,int direction){
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(0,zoneId);
        condition.put(1, deviceId);
        condition.put(2,direction);
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.queryByHql(" from FilterDeviceZoneInfo where zoneId = ?0 and deviceId = ?1 and direction = ?2 and deleteFlag = 0 and gloApplyFlag = 1",condition);
        return filterDeviceZoneInfos; 
    }
    
    @Override
    public List<FilterDeviceZoneInfo> querydeployedFilterByfilterIdAndDeviceId(Long filterId,Long deviceId, int direction){
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(0,filterId);
        condition.put(1, deviceId);
        condition.put(2,direction);
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.queryByHql(" from FilterDeviceZoneInfo where filterId = ?0 and deviceId = ?1 and direction = ?2 and gloApplyFlag = 1 and deployState = 'SUCCESS'",condition);
        return filterDeviceZoneInfos; 
    }
    
    @Override
    public void saveFilterRelationByDeviceId(FilterDeviceZoneForm fiForm) {
         Long deviceId = fiForm.getDeviceId();
         List<Long> filterIdList = fiForm.getFilterIdList();
         List<Long> filterPreferenceList = fiForm.getFilterPreferenceList();
         //判断用户传递过来的防火墙是否为空
       if( !isNull(filterIdList)){
            for(int i = 0;i<fiForm.getFilterIdList().size();i++){  
                FilterDeviceZoneInfo info = new FilterDeviceZoneInfo();
                // The lookup keys 0L and 1 are the same values a new row receives as zone and
                // direction, so a repeated call finds and updates the earlier row.
                List<FilterDeviceZoneInfo> infos = filterDeviceZoneInfoDao.getByDeviceIdAndFilterIdAndZoneId(deviceId,filterIdList.get(i),0L,1);
                if(null != infos && !infos.isEmpty()){
                    // When several rows match, only the first one is reused and updated.
                    info = infos.get(0);
                } else {
                    info.setDeviceId(deviceId);
                    info.setFilterId(filterIdList.get(i));
                    info.setZoneId(0L);
                    info.setDirection(1);
                    {
                        // The maximum is looked up with the form's own zone id and direction. For
                        // existing preferences 3 and 5 the new row gets 6.
                        Long preferecne = getPreference(deviceId,fiForm.getZoneId(),fiForm.getDirection());
                        // The comparison unboxes the Long, so it is numeric. A maximum of 0 means
                        // no rows were found, and the caller's preference is used instead.
                        if(preferecne != 0L){
                           info.setPreference(preferecne+1);
                        } else {
                            // filterPreferenceList must have an entry at every index i that
                            // reaches this branch.
                            info.setPreference(filterPreferenceList.get(i));
                        } 
                    }
                    info.setFilterDefineState(fiForm.getFilterDefineState());
                    // New rows start as UNDEPLOY, and delteFilterList deletes such rows outright
                    // instead of only flagging them.
                    info.setDeployState("UNDEPLOY");
                    
                }
                info.setDeleteFlag(0L);
                info.setGloApplyFlag(fiForm.getGloApplyFlag());
                filterDeviceZoneInfoDao.createOrUpdate(info); 
            }
        }
    }
    /**
     * Returns the largest preference among the DAO's rows for the device, zone and direction, or 0
     * when there are none.
     */
    private Long getPreference(Long deviceId,Long zoneId,int direction){
        List<FilterDeviceZoneInfo> list = filterDeviceZoneInfoDao.getFilteIds(deviceId,zoneId,direction);
        Long maxPreference = 0L;
        if(null != list && !list.isEmpty()){
            for(int i = 0;i<list.size();i++){
                // Each row's preference is unboxed for this comparison, so a row's preference must
                // not be null.
                if(maxPreference < list.get(i).getPreference()){
                    maxPreference = list.get(i).getPreference();
                }
            }
        } 
        return maxPreference; 
    }
     /**
      * Returns true when the list contains at least one null element. The list itself must not be
      * null.
      */
     private boolean isNull(List<Long> list){
         if(list.contains(null)){
             return true;
         } 
             return false;
    }
    
    
    @Override
    public List<FilterDeviceZoneInfo> queryRelationByDeviceId(Long deviceId){
        List<FilterDeviceZoneInfo> filterDeviceInfos = filterDeviceZoneInfoDao.queryByDeviceId(deviceId);
        return filterDeviceInfos;
    }

    @Override
    public List<FilterDeviceZoneForm> queryNeedDeployData(Long deviceId){
        List<FilterDeviceZoneForm> filterDeviceForms = new ArrayList<FilterDeviceZoneForm>();
        List<FilterDeviceZoneInfo> filterDeviceInfos = filterDeviceZoneInfoDao.queryNeedDeployData(deviceId);
        if(null != filterDeviceInfos && !filterDeviceInfos.isEmpty()){
             for(FilterDeviceZoneInfo filterDeviceInfo : filterDeviceInfos){
                FilterDeviceZoneForm filterDeviceForm = new FilterDeviceZoneForm();
                VsmUtil.getInstance().copyProperties(filterDeviceInfo, filterDeviceForm);
                filterDeviceForms.add(filterDeviceForm);
             }
        }
        return filterDeviceForms;
    }
    
  @Override
  public  List<FilterDeviceZoneInfo> getDeployedDefineForGloByFilterIdAndDeviceId(Long filterId, Long deviceId){
      return filterDeviceZoneInfoDao.getDeployedDefineForGloByFilterIdAndDeviceId(filterId,deviceId);
  }

    @Override
    public void updateGloFilterDeployState(Long filterId, Long deviceId, Long zoneId, boolean deployState)
    {
        
        filterDeviceZoneInfoDao.updateFilterDeployStateForGlo(deployState, filterId, deviceId, zoneId);
        
    }
    @Override
    public void updateFilterRelationDeployState(Long filterId, Long deviceId, Long zoneId, String deployState,int gloApplyFlag){
       filterDeviceZoneInfoDao.updateFilterRelationDeployState(deployState,filterId,deviceId,zoneId,gloApplyFlag);
    }

    @Override
    public void updateGloFilterDefineDeployState(Long filterId, Long deviceId, Long zoneId)
    {
        filterDeviceZoneInfoDao.updateFilterDefineDeployStateForGlo(filterId, deviceId, zoneId);
        
    }
    @Override
    public void delFilterRelationUndoDeploy(Long filterId,Long deviceId,Long zoneId){
        filterDeviceZoneInfoDao.delFilterRelationAferUno(filterId, deviceId, zoneId);
     }
    @Override
    public  Long queryFilterPreference(Long filterId,Long deviceId,Long zoneId,int direction){
        boolean isBelongCluster=clusterService.isBelongCluster(deviceId);
        // The 0L start value is always replaced by one of the two branches below.
        Long newDeviceId=0L;
        if (isBelongCluster) {
            AticDeviceNfaCluster aticDeviceNfaCluster = clusterService.getClusterByNfaId(deviceId);
            newDeviceId=aticDeviceNfaCluster.getClusterId();    
        }else {
            newDeviceId=deviceId;
        }
        return filterDeviceZoneInfoDao.queryFilterPerference(filterId,newDeviceId,zoneId,direction);
     }
    @Override
    public List<FilterDeviceZoneForm> getByFilterId(Long filterId)
    {
        List<FilterDeviceZoneForm> filterDeviceZoneForms = new ArrayList<FilterDeviceZoneForm>();
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.getByFilterId(filterId);
        for(FilterDeviceZoneInfo  filterDeviceZoneInfo: filterDeviceZoneInfoList){
            FilterDeviceZoneForm filterDeviceZoneForm = new FilterDeviceZoneForm();
            ZoneUtil.copyProperties(filterDeviceZoneInfo, filterDeviceZoneForm);
            filterDeviceZoneForms.add(filterDeviceZoneForm);
        }
        return filterDeviceZoneForms;
    }
    
    /**
     * The arguments are passed in the order deviceId, filterId, zoneId to the three-argument DAO
     * lookup.
     */
    @Override
    public List<FilterDeviceZoneForm> queryFilterDirection(Long filterId,Long deviceId,Long zoneId)
    {
        List<FilterDeviceZoneForm> filterDeviceZoneForms = new ArrayList<FilterDeviceZoneForm>();
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.getByDeviceIdAndFilterIdAndZoneId(deviceId,filterId,zoneId);
        // As in getByFilterId(filterId), the DAO result is iterated without a null check.
        for(FilterDeviceZoneInfo  filterDeviceZoneInfo: filterDeviceZoneInfoList){
            FilterDeviceZoneForm filterDeviceZoneForm = new FilterDeviceZoneForm();
            ZoneUtil.copyProperties(filterDeviceZoneInfo, filterDeviceZoneForm);
            filterDeviceZoneForms.add(filterDeviceZoneForm);
        }
        return filterDeviceZoneForms;
    }
    
    @Override
    public void saveAll(List<FilterDeviceZoneForm> filterDeviceZoneForms)
    {
        if(!filterDeviceZoneForms.isEmpty()){
            List<FilterDeviceZoneInfo> filterDeviceZoneInfos = new ArrayList<FilterDeviceZoneInfo>();
            for(FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneForms){
                FilterDeviceZoneInfo filterDeviceZoneInfo = new FilterDeviceZoneInfo();
                // The copy runs from form to entity here, the reverse of the query methods.
                ZoneUtil.copyProperties(filterDeviceZoneForm, filterDeviceZoneInfo);
                filterDeviceZoneInfos.add(filterDeviceZoneInfo);
            }
            filterDeviceZoneInfoDao.saveAll(filterDeviceZoneInfos);
        }
        
    }
    
    public FilterDeviceZoneInfoDao getFilterDeviceZoneInfoDao()
    {
        return filterDeviceZoneInfoDao;
    }

    /**
     * This is the injection point for the DAO that every other method depends on.
     */
    public void setFilterDeviceZoneInfoDao(
            FilterDeviceZoneInfoDao filterDeviceZoneInfoDao)
    {
        this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
    }

    public IClusterService getClusterService() {
        return clusterService;
    }

    /**
     * This must be set before queryFilterPreference is called.
     */
    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }

    @Override
    public List<FilterDeviceZoneForm> queryDeploydDefineFilter(Long deviceId)
    {
        List<FilterDeviceZoneForm> filterDeviceZoneForms = new ArrayList<FilterDeviceZoneForm>();
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.queryDeploydDefineFilter(deviceId);
        if(null != filterDeviceZoneInfos && !filterDeviceZoneInfos.isEmpty()){
            for(FilterDeviceZoneInfo filterDeviceZoneInfo: filterDeviceZoneInfos){
                FilterDeviceZoneForm filterDeviceZoneForm = new FilterDeviceZoneForm();
                ZoneUtil.copyProperties(filterDeviceZoneInfo, filterDeviceZoneForm);
                filterDeviceZoneForms.add(filterDeviceZoneForm);
            }
        }
        return filterDeviceZoneForms;
    }

    @Override
    public void delteFilterList(Long[] filterIds, Long deviceId)
    {
        if(null != filterIds && filterIds.length >= 1){
            for(int i = 0;i<filterIds.length;i++){
                 Long filterId = filterIds[i];
                 List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.getByDeviceIdAndFilterIdAndZoneId(deviceId,filterId,0L);
                 // When no row exists, this empty placeholder has a null deployState.
                 // equalsIgnoreCase(null) is false, so the flag-update branch runs for it.
                 FilterDeviceZoneInfo filterDeviceZoneInfo = new FilterDeviceZoneInfo();
                 if(null != filterDeviceZoneInfos && !filterDeviceZoneInfos.isEmpty()){
                     filterDeviceZoneInfo = filterDeviceZoneInfos.get(0);
                 }
                 // The check ignores case, so "undeploy" in any letter case also leads to a direct
                 // delete.
                 if("UNDEPLOY".equalsIgnoreCase(filterDeviceZoneInfo.getDeployState())){
                     //直接删除数据
                     filterDeviceZoneInfoDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId,deviceId,0L);
                 } else {
                     //已部署的只标记删除
                     filterDeviceZoneInfoDao.updateDeleteFlag(filterId,deviceId,0L);
                 }
            }
        }
    }    
}
