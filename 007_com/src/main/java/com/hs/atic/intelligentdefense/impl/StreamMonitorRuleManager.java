/*
 * Manages stream monitor rules by keeping each rule row, its condition rows and its rule-to-zone
 * mappings in step through four DAOs, then pushing the affected rule detail to every collector
 * over RMI. Write paths persist first and then call addRuleRMI, updateRuleRMI or removeRuleRMI,
 * and each of these builds a fresh list of collector services through getRMIService. getRuleDetail
 * combines a rule, its conditions and its zone ids into one detail object, and several write paths
 * reuse it to push the state just stored. The DAOs and collectorService are injected through
 * setters and must be set before any other method runs.
 */
package com.hs.atic.intelligentdefense.impl;

import com.hs.atic.intelligentdefense.dao.StreamMonitorMeasureNameDao;
import com.hs.atic.intelligentdefense.dao.StreamMonitorRuleConditionRelationDao;
import com.hs.atic.intelligentdefense.dao.StreamMonitorRuleDao;
import com.hs.atic.intelligentdefense.dao.StreamMonitorRuleZoneMappingDao;
import com.hs.atic.intelligentdefense.entity.StreamMonitorMeasureName;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleConditionRelationship;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleDetail;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleZoneMapping;
import com.hs.atic.rmi.IntelligentDefenseConfigService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.Collector;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StreamMonitorRuleManager
{
  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
  private ICollectorDeviceService collectorDeviceService;
  private ICollectorService collectorService;
  private StreamMonitorRuleDao streamMonitorRuleDao;
  private StreamMonitorRuleConditionRelationDao streamMonitorRuleConditionRelationDao;
  private StreamMonitorMeasureNameDao streamMonitorMeasureNameDao;
  private StreamMonitorRuleZoneMappingDao streamMonitorRuleZoneMappingDao;
  
  public StreamMonitorRuleDao getStreamMonitorRuleDao()
  {
    return this.streamMonitorRuleDao;
  }
  
  public void setStreamMonitorRuleDao(StreamMonitorRuleDao streamMonitorRuleDao)
  {
    this.streamMonitorRuleDao = streamMonitorRuleDao;
  }
  
  public StreamMonitorRuleConditionRelationDao getStreamMonitorRuleConditionRelationDao()
  {
    return this.streamMonitorRuleConditionRelationDao;
  }
  
  public void setStreamMonitorRuleConditionRelationDao(StreamMonitorRuleConditionRelationDao streamMonitorRuleConditionRelationDao)
  {
    this.streamMonitorRuleConditionRelationDao = streamMonitorRuleConditionRelationDao;
  }
  
  public StreamMonitorMeasureNameDao getStreamMonitorMeasureNameDao()
  {
    return this.streamMonitorMeasureNameDao;
  }
  
  public void setStreamMonitorMeasureNameDao(StreamMonitorMeasureNameDao streamMonitorMeasureNameDao)
  {
    this.streamMonitorMeasureNameDao = streamMonitorMeasureNameDao;
  }
  
  public StreamMonitorRuleZoneMappingDao getStreamMonitorRuleZoneMappingDao()
  {
    return this.streamMonitorRuleZoneMappingDao;
  }
  
  public void setStreamMonitorRuleZoneMappingDao(StreamMonitorRuleZoneMappingDao streamMonitorRuleZoneMappingDao)
  {
    this.streamMonitorRuleZoneMappingDao = streamMonitorRuleZoneMappingDao;
  }
  
  public ICollectorDeviceService getCollectorDeviceService()
  {
    return this.collectorDeviceService;
  }
  
  public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService)
  {
    this.collectorDeviceService = collectorDeviceService;
  }
  
  public ICollectorService getCollectorService()
  {
    return this.collectorService;
  }
  
  public void setCollectorService(ICollectorService collectorService)
  {
    this.collectorService = collectorService;
  }
  
  public StreamMonitorRule getRule(int id)
  {
    StreamMonitorRule rule = null;
    rule = this.streamMonitorRuleDao.get(id);
    return rule;
  }
  
  public StreamMonitorRule getRuleByName(String ruleName)
  {
    StreamMonitorRule rule = null;
    rule = this.streamMonitorRuleDao.getByName(ruleName);
    return rule;
  }
  
  /**
   * Returns null when no rule has this id. Otherwise it combines the rule row, every condition row
   * stored for the rule, and the zone ids taken from the rule's zone mappings.
   */
  public StreamMonitorRuleDetail getRuleDetail(int ruleId)
  {
    StreamMonitorRuleDetail ruleDetail = null;
    StreamMonitorRule rule = this.streamMonitorRuleDao.get(ruleId);
    if (rule != null)
    {
      List<StreamMonitorRuleConditionRelationship> relationships = this.streamMonitorRuleConditionRelationDao.getRelationshipsByRuleId(ruleId);
      ruleDetail = new StreamMonitorRuleDetail();
      ruleDetail.setDescription(rule.getDescription());
      ruleDetail.setRuleName(rule.getRuleName());
      ruleDetail.setRuleId(rule.getId());
      
      // The mapping DAO takes a list of rule ids, so the single id is wrapped in a one-element
      // list.
      List<Integer> ruleIds = new ArrayList<>();
      ruleIds.add(Integer.valueOf(ruleId));
      List<Long> zoneIds = new ArrayList<>();
      List<StreamMonitorRuleZoneMapping> mappings = this.streamMonitorRuleZoneMappingDao.getByRuleId(ruleIds);
      for (StreamMonitorRuleZoneMapping mapping : mappings) {
        zoneIds.add(mapping.getZoneId());
      }
      ruleDetail.setConditionRelationships(relationships);
      ruleDetail.setZoneIds(zoneIds);
    }
    return ruleDetail;
  }
  
  public List<StreamMonitorRule> getAllRules()
  {
    List<StreamMonitorRule> rules = this.streamMonitorRuleDao.getAll();
    return rules;
  }
  
  public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize)
  {
    Paging page = this.streamMonitorRuleDao.queryByPage(queryMap, start, pageSize);
    
    List<StreamMonitorRule> rules = page.getData();
    List<StreamMonitorRule> ruleForms = new ArrayList<>();
    StreamMonitorRule ruleForm;
    // Copies each rule from the DAO page into a new StreamMonitorRule and swaps the copies into
    // the same Paging object, so the caller receives new instances instead of the ones the DAO
    // returned.
    for (StreamMonitorRule rule : rules)
    {
      ruleForm = new StreamMonitorRule();
      AticUtil.copyProperties(rule, ruleForm);
      ruleForms.add(ruleForm);
    }
    page.setData(ruleForms);
    

    this.logger.info("ruleForms size: " + ruleForms.size());
    
    return page;
  }
  
  /**
   * Sends the detail to each collector service in turn. A RemoteException from one collector ends
   * the loop, so later collectors are not reached.
   */
  public void addRuleRMI(StreamMonitorRuleDetail ruleDetail)
    throws RemoteException
  {
    List<IntelligentDefenseConfigService> services = getRMIService();
    for (IntelligentDefenseConfigService service : services) {
      if (null != service) {
        service.addRule(ruleDetail);
      } else {
        this.logger.error("IntelligentDefenseConfigService is null , add " + ruleDetail.toString() + " error");
      }
    }
  }
  
  public void removeRuleRMI(List<Integer> ruleIds)
    throws RemoteException
  {
    List<IntelligentDefenseConfigService> services = getRMIService();
    for (IntelligentDefenseConfigService service : services) {
      if (null != service) {
        service.removeRule(ruleIds);
      } else {
        this.logger.error("IntelligentDefenseConfigService is null , remove " + ruleIds.toString() + " error");
      }
    }
  }
  
  public void updateRuleRMI(StreamMonitorRuleDetail ruleDetail)
    throws RemoteException
  {
    List<IntelligentDefenseConfigService> services = getRMIService();
    for (IntelligentDefenseConfigService service : services) {
      if (null != service) {
        service.updateRule(ruleDetail);
      } else {
        this.logger.error("IntelligentDefenseConfigService is null , update " + ruleDetail.toString() + " error");
      }
    }
  }
  
  /**
   * Builds one RMI service for each collector whose info lookup is non-null; collectors without
   * info are skipped without logging. A null service from the proxy throws RemoteException, so a
   * single unreachable collector fails the whole lookup and the caller contacts no collector at
   * all.
   */
  private List<IntelligentDefenseConfigService> getRMIService()
    throws RemoteException
  {
    List<IntelligentDefenseConfigService> serviceList = new ArrayList<>();
    List<Collector> collectors = this.collectorService.getAllCollector();
    CollectorInfo info;
    for (Collector collector : collectors)
    {
      info = this.collectorService.getCollectorInfo(collector.getMoId().longValue());
      if (info != null)
      {
        // A new proxy is created for each collector and asked for the service by that collector's
        // IP address.
        ZoneCollectorRMIProxy rmiProxy = new ZoneCollectorRMIProxy();
        
        IntelligentDefenseConfigService service = rmiProxy.getIntelligentDefenseService(info.getIpAddress());
        if (service == null) {
          throw new RemoteException(String.format("call getIntelligentDefenseService RMI service on collector %s failed", info.getIpAddress()));
        }
        serviceList.add(service);
      }
    }
    return serviceList;
  }
  
  /**
   * Returns -1 for a null detail. If the rule name is already taken it returns the existing rule's
   * id and saves and pushes nothing. After a successful add it returns 0, and the new id is
   * written back into ruleDetail instead.
   */
  public int addRule(StreamMonitorRuleDetail ruleDetail)
    throws RemoteException
  {
    int ruleId = -1;
    if (ruleDetail == null) {
      return ruleId;
    }
    StreamMonitorRule rule = this.streamMonitorRuleDao.getByName(ruleDetail.getRuleName());
    if (rule != null) {
      return rule.getId();
    }
    rule = new StreamMonitorRule();
    rule.setRuleName(ruleDetail.getRuleName());
    rule.setDescription(ruleDetail.getDescription());
    
    // The DAO's returned key is cast to Integer and stored in the detail, so collectors receive
    // the rule's real id.
    ruleId = (Integer)this.streamMonitorRuleDao.save(rule);
    ruleDetail.setRuleId(ruleId);
    // Each condition is pointed at the new rule before it is saved. Both the condition list and
    // the zone list must be non-null; an empty zone list still reaches save as an empty batch.
    for (StreamMonitorRuleConditionRelationship relationship : ruleDetail.getConditionRelationships())
    {
      relationship.setRuleId(ruleId);
      
      this.streamMonitorRuleConditionRelationDao.save(relationship);
    }
    StreamMonitorRuleZoneMapping ruleZone;
    List<StreamMonitorRuleZoneMapping> ruleZones = new ArrayList<>();
    for (Long zoneId : ruleDetail.getZoneIds())
    {
      ruleZone = new StreamMonitorRuleZoneMapping();
      ruleZone.setRuleId(ruleId);
      ruleZone.setZoneId(zoneId);
      ruleZones.add(ruleZone);
    }
    this.streamMonitorRuleZoneMappingDao.save(ruleZones);
    // The push runs only after every database write, so a RemoteException here leaves the rule
    // stored but not sent to every collector.
    addRuleRMI(ruleDetail);
    ruleId = 0;
    return ruleId;
  }
  
  /**
   * Overwrites the rule row by the detail's id and replaces all of its conditions. It then applies
   * only the difference between stored and requested zones and finally pushes the detail to
   * collectors.
   */
  public void updateRule(StreamMonitorRuleDetail ruleDetail)
    throws RemoteException
  {
    if (ruleDetail == null) {
      return;
    }
    StreamMonitorRule rule = new StreamMonitorRule();
    rule.setId(ruleDetail.getRuleId());
    rule.setRuleName(ruleDetail.getRuleName());
    rule.setDescription(ruleDetail.getDescription());
    this.streamMonitorRuleDao.update(rule);
    
    // Conditions are replaced as a whole: every stored row for the rule is removed by id first,
    // then the incoming conditions are inserted.
    List<StreamMonitorRuleConditionRelationship> existingRelationshipList = this.streamMonitorRuleConditionRelationDao.getRelationshipsByRuleId(ruleDetail.getRuleId());
    List<Integer> relationIdList = new ArrayList<>();
    for (StreamMonitorRuleConditionRelationship relationship : existingRelationshipList) {
      relationIdList.add(relationship.getConditionId());
    }
    this.streamMonitorRuleConditionRelationDao.remove(relationIdList);
    for (StreamMonitorRuleConditionRelationship relationship : ruleDetail.getConditionRelationships())
    {
      relationship.setRuleId(rule.getId());
      // Clearing conditionId keeps saveOrUpdate from being handed the id of a row that was just
      // removed above.
      relationship.setConditionId(null);
      this.streamMonitorRuleConditionRelationDao.saveOrUpdate(relationship);
    }
    List<StreamMonitorRuleZoneMapping> ruleZones = new ArrayList<>();
    for (Long zoneId : ruleDetail.getZoneIds())
    {
      StreamMonitorRuleZoneMapping ruleZone = new StreamMonitorRuleZoneMapping();
      ruleZone.setRuleId(rule.getId());
      ruleZone.setZoneId(zoneId);
      ruleZones.add(ruleZone);
    }
    // Zone diff example: stored zones [1, 2] and requested zones [2, 3] give needRemoved [1] and
    // needAdd [3], and the mapping for zone 2 is left as it is. A requested id that appears twice
    // and is not stored is added twice.
    List<Long> ruleZoneIds = new ArrayList<>();
    for (StreamMonitorRuleZoneMapping ruleZone : ruleZones) {
      ruleZoneIds.add(ruleZone.getZoneId());
    }
    List<Long> currentRuleZoneIds = new ArrayList<>();
    List<StreamMonitorRuleZoneMapping> mappings = this.streamMonitorRuleZoneMappingDao.getByRuleId(Collections.singletonList(ruleDetail.getRuleId()));
    for (StreamMonitorRuleZoneMapping mapping : mappings) {
      currentRuleZoneIds.add(mapping.getZoneId());
    }
    List<Long> needRemovedRuleZoneIds = new ArrayList<>();
    for (Long currentZoneId : currentRuleZoneIds) {
      if (!ruleZoneIds.contains(currentZoneId)) {
        needRemovedRuleZoneIds.add(currentZoneId);
      }
    }
    List<Long> needAddRuleZoneIds = new ArrayList<>();
    for (Long ruleZoneId : ruleZoneIds) {
      if (!currentRuleZoneIds.contains(ruleZoneId)) {
        needAddRuleZoneIds.add(ruleZoneId);
      }
    }
    List<StreamMonitorRuleZoneMapping> needAddRuleZones = new ArrayList<>();
    for (Long id : needAddRuleZoneIds)
    {
      StreamMonitorRuleZoneMapping tempRuleZone = new StreamMonitorRuleZoneMapping();
      tempRuleZone.setRuleId(ruleDetail.getRuleId());
      tempRuleZone.setZoneId(id);
      needAddRuleZones.add(tempRuleZone);
    }
    // Additions are written before removals. The two sets are disjoint, so this order does not
    // change the final mappings.
    this.streamMonitorRuleZoneMappingDao.save(needAddRuleZones);
    this.streamMonitorRuleZoneMappingDao.removeByRuleZoneId(ruleDetail.getRuleId(), needRemovedRuleZoneIds);
    updateRuleRMI(ruleDetail);
  }
  
  /**
   * Removes conditions one by one and zone mappings one by one, then notifies collectors, and
   * deletes the rule row last. The id must name an existing rule, because the detail from
   * getRuleDetail is used without a null check. If the push throws, the rule row stays while its
   * conditions and mappings are already removed.
   */
  public void removeRule(int id)
    throws RemoteException
  {
    StreamMonitorRuleDetail ruleDetail = getRuleDetail(id);
    for (StreamMonitorRuleConditionRelationship relationship : ruleDetail.getConditionRelationships()) {
      this.streamMonitorRuleConditionRelationDao.remove(relationship.getConditionId().intValue());
    }
    List<Integer> ruleIds = new ArrayList<>();
    ruleIds.add(Integer.valueOf(id));
    List<StreamMonitorRuleZoneMapping> mappings = this.streamMonitorRuleZoneMappingDao.getByRuleId(ruleIds);
    for (StreamMonitorRuleZoneMapping mapping : mappings) {
      this.streamMonitorRuleZoneMappingDao.remove(mapping.getId());
    }
    removeRuleRMI(Collections.singletonList(id));
    this.streamMonitorRuleDao.remove(id);
  }
  
  /**
   * Builds a detail for every rule in the same way as getRuleDetail but leaves the description
   * unset. It issues one mapping query and one condition query per rule.
   */
  public List<StreamMonitorRuleDetail> loadRules()
  {
    List<StreamMonitorRuleDetail> ruleDetails = new ArrayList<>();
    
    List<StreamMonitorRule> rules = getAllRules();
    for (StreamMonitorRule rule : rules)
    {
      StreamMonitorRuleDetail ruleDetail = new StreamMonitorRuleDetail();
      ruleDetail.setRuleName(rule.getRuleName());
      ruleDetail.setRuleId(rule.getId());
      List<Integer> ruleIds = new ArrayList<>();
      ruleIds.add(rule.getId());
      
      List<Long> zoneIds = new ArrayList<>();
      List<StreamMonitorRuleZoneMapping> mappings = this.streamMonitorRuleZoneMappingDao.getByRuleId(ruleIds);
      for (StreamMonitorRuleZoneMapping mapping : mappings) {
        zoneIds.add(mapping.getZoneId());
      }
      ruleDetail.setZoneIds(zoneIds);
      
      List<StreamMonitorRuleConditionRelationship> relationships = this.streamMonitorRuleConditionRelationDao.getRelationshipsByRuleId(rule.getId());
      
      ruleDetail.setConditionRelationships(relationships);
      
      ruleDetails.add(ruleDetail);
    }
    return ruleDetails;
  }
  
  public List<StreamMonitorMeasureName> getMeasures()
  {
    List<StreamMonitorMeasureName> measures = this.streamMonitorMeasureNameDao.getAll();
    return measures;
  }
  
  public List<StreamMonitorMeasureName> getMeasuresByType(Integer typeId)
  {
    List<StreamMonitorMeasureName> measures = this.streamMonitorMeasureNameDao.getByType(typeId);
    return measures;
  }
  
  /**
   * Saves one mapping for each given zone, without filtering zones that are already mapped. It
   * then reloads the detail from storage, so the pushed rule carries both its earlier zones and
   * the new ones.
   */
  public void associateRuleZone(int ruleId, List<Long> zoneIds)
    throws RemoteException
  {
    List<StreamMonitorRuleZoneMapping> ruleZones = new ArrayList<>();
    for (Long zoneId : zoneIds)
    {
      StreamMonitorRuleZoneMapping ruleZone = new StreamMonitorRuleZoneMapping();
      ruleZone.setRuleId(ruleId);
      ruleZone.setZoneId(zoneId);
      ruleZones.add(ruleZone);
    }
    this.streamMonitorRuleZoneMappingDao.save(ruleZones);
    StreamMonitorRuleDetail rule = getRuleDetail(ruleId);
    updateRuleRMI(rule);
  }
  
  /**
   * A null zone id returns an empty list without querying.
   */
  public List<StreamMonitorRule> getRulesByZoneId(Long zoneId)
  {
    List<StreamMonitorRule> rules = null;
    if (null == zoneId) {
      rules = new ArrayList<>();
    } else {
      rules = this.streamMonitorRuleDao.getRulesByZoneId(zoneId);
    }
    return rules;
  }
  
  /**
   * Compares the rule ids linked to one zone: ids found only in currentRuleIds get a new mapping,
   * and ids found only in orginRuleIds lose theirs. For orgin ["1","2"] and current ["2","3"],
   * rule 3 is mapped and rule 1 is unmapped. Each affected rule is reloaded and pushed separately
   * after its own mapping changes. Every id must parse as an integer, otherwise Integer.parseInt
   * throws NumberFormatException.
   */
  public void updateRuleFromZone(Long zoneId, List<String> orginRuleIds, List<String> currentRuleIds)
    throws RemoteException
  {
    // The arguments are swapped relative to the next line, so this returns the entries of
    // currentRuleIds that are missing from orginRuleIds.
    List<String> addList = getDeleteStringList(currentRuleIds, orginRuleIds);
    List<String> deleteList = getDeleteStringList(orginRuleIds, currentRuleIds);
    StreamMonitorRuleZoneMapping ruleZone;
    if (0 < addList.size()) {
      for (String ruleId : addList)
      {
        ruleZone = new StreamMonitorRuleZoneMapping();
        ruleZone.setRuleId(Integer.parseInt(ruleId));
        ruleZone.setZoneId(zoneId);
        this.streamMonitorRuleZoneMappingDao.save(ruleZone);
        StreamMonitorRuleDetail rule = getRuleDetail(Integer.parseInt(ruleId));
        updateRuleRMI(rule);
      }
    }
    if (0 < deleteList.size()) {
      for (String ruleId : deleteList)
      {
        List<Long> zoneIds = new ArrayList<>();
        zoneIds.add(zoneId);
        this.streamMonitorRuleZoneMappingDao.removeByRuleZoneId(Integer.parseInt(ruleId), zoneIds);
        StreamMonitorRuleDetail rule = getRuleDetail(Integer.parseInt(ruleId));
        updateRuleRMI(rule);
      }
    }
  }
  
  // Returns the entries of orginList that are not contained in currentList.
  private List<String> getDeleteStringList(List<String> orginList, List<String> currentList)
  {
    List<String> deleteList = new ArrayList<>();
    // Nested linear scan; an entry that appears several times in orginList and not at all in
    // currentList is returned once for each occurrence.
    for (String orgin : orginList)
    {
      boolean isToDelete = true;
      for (String current : currentList) {
        if (current.equals(orgin))
        {
          isToDelete = false;
          break;
        }
      }
      if (isToDelete) {
        deleteList.add(orgin);
      }
    }
    return deleteList;
  }
  
  public List<StreamMonitorRuleZoneMapping> getRuleZoneMappingsByRuleId(List<Integer> ruleIds)
  {
    List<StreamMonitorRuleZoneMapping> mappings = this.streamMonitorRuleZoneMappingDao.getByRuleId(ruleIds);
    
    return mappings;
  }
  
  public List<StreamMonitorRuleZoneMapping> getRuleZoneMappingsByZoneId(List<Long> zoneIds)
  {
    List<StreamMonitorRuleZoneMapping> mappings = this.streamMonitorRuleZoneMappingDao.getByZoneId(zoneIds);
    
    return mappings;
  }
  
  /**
   * For each rule mapped to any of the given zones, removes those zones from the loaded detail in
   * memory and pushes it. The mapping rows are deleted only afterwards, so the in-memory removal
   * is what lets collectors receive the rule without those zones while the rows still exist.
   */
  public void disassociateRuleZone(List<Long> zoneIds)
    throws RemoteException
  {
    StreamMonitorRuleDetail rule;
    List<Integer> ruleIds = this.streamMonitorRuleZoneMappingDao.getRuleIdByZoneId(zoneIds);
    for (Integer ruleId : ruleIds)
    {
      rule = getRuleDetail(ruleId);
      
      List<Long> ruleZoneIds = rule.getZoneIds();
      if (ruleZoneIds != null) {
        ruleZoneIds.removeAll(zoneIds);
      }
      updateRuleRMI(rule);
    }
    this.streamMonitorRuleZoneMappingDao.removeByZoneId(zoneIds);
  }
}
