/*
 * Manages stored managed objects through an injected resource DAO, using a user manager for
 * privileges, a message center for IP-change notices, a discovery service for deletions and a
 * collector device service for post-IP-change resets. Every collaborator has a setter; the
 * discovery service can also be fetched lazily from the service context. Paged queries retry the
 * DAO call and then cut the page down to the objects a non-admin user is granted. The add-tree
 * methods walk an object tree depth first: each node gets the top object's uuid, is saved through
 * addMo or addMoWithoutMsg, and its children are then recursed into. Some variants also delete
 * stored children that are missing from the new tree. The add methods named WithoutMsg record an
 * id-to-code entry per object in a map that the caller supplies.
 */
package com.huawei.atic.resource.service.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.QueryCondition;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.cbb.resource.dao.IResourceDao;
import com.huawei.atic.cbb.resource.util.StringParseUtil;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.comm.south.util.FtpUtil;
import com.huawei.atic.comm.south.util.TestTelnetUtil;
import com.huawei.atic.mediation.synchronize.snmp.util.SnmpSynchronizeUtil;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.south.model.FtpPara;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ResourceServiceImpl implements IResourceService
{
  private static final Log LOGGER = LogFactory
    .getInstance(Module.ATIC_CBB_SECNE);
  /**
   * Used only by the four add-tree methods, to send a message when a top object's stored IP
   * differs from the incoming one.
   */
  private IMessageCenter messageCenter = null;

  /**
   * Backing store for nearly every method here, so it must be injected before anything other than
   * the reachability tests runs.
   */
  private IResourceDao resourceDao = null;

  /**
   * Decides admin status and supplies granted object ids; the two paged queries throw code 201
   * when it is null.
   */
  private IUserMgr userMgr = null;
  
  /**
   * Null until injected or until first fetched by getDiscoverService, which caches the looked-up
   * instance in this field.
   */
  private IDiscoveryService discoveryService = null;

  /**
   * Only used by the retry thread that init starts after the service IP has changed.
   */
  private ICollectorDeviceService collectorDeviceService;

  /**
   * init
   */
  public void init()
  {

    // Only an install OS value of 1 runs the IP-change check; any other value makes init do
    // nothing.
    int version = AticInstallUtil.getInstance().getAticInstallOS();
    if (1 == version)
    {
      LOGGER.info("to change ip check begin.");
      // Both IP files live under the conf directory of the install path; the old-IP file holds the
      // IP that the collector object was last moved from or to.
      String aticConfigPath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator
        + "conf" + File.separator;

      String sticOldIpPath = aticConfigPath + "atic_service_ip_old";
      String oldIp = AticUtil.readToString(sticOldIpPath);
      String currentIp = AticUtil.readToString(aticConfigPath + "atic_service_ip");
      LOGGER.info("begin to ip change,oldIp=" + oldIp + ",currentIp=" + currentIp);
      // the service ip changed: move the collector object to the new ip
      if (null != oldIp && null != currentIp && !oldIp.equals(currentIp))
      {
        // Only the first matching collector object is moved; when none is found the old-IP file
        // stays unchanged, so the same check runs again on the next init.
        List<TopoObject> topoObjects = resourceDao.getToObjectByIpMainType(oldIp,
          "atic.portal.mainType.collector");
        if (null != topoObjects && !topoObjects.isEmpty())
        {
          final TopoObject object = topoObjects.get(0);
          LOGGER.info("changing,object=" + object.toString());
          object.setIpAddress(currentIp);
          resourceDao.update(object);
          LOGGER.info("modify file content.");
          // Rewriting the old-IP file to the current IP makes the next init read equal values and
          // skip the move.
          AticUtil.modifyContent(sticOldIpPath, oldIp, currentIp);
          LOGGER.info("modify file content end.");
          LOGGER.info("init collectorDeviceService");
          // The reset runs on its own thread so init returns at once; it retries every second,
          // with no limit, until resetDeviceAccess returns without throwing.
          new Thread(new Runnable()
          {
            @Override
            public void run()
            {
              while (true)
              {
                try
                {
                  // The moved object's id and the previous IP are captured from init's final
                  // locals.
                  collectorDeviceService.resetDeviceAccess(object.getMoId(), oldIp);
                  LOGGER.info("init collectorDeviceService finished.");
                  break;
                }
                catch (Exception e)
                {
                  LOGGER.error("reset DeviceAcciess error." + e.getMessage());
                  try
                  {
                    // An interrupt during the pause is only logged, so the loop goes straight to
                    // the next attempt.
                    Thread.sleep(1000);
                  }
                  catch (InterruptedException e1)
                  {
                    LOGGER.error("reset DeviceAcciess error." + e1.getMessage());
                  }
                }
              }

            }
          }).start();
        }
      }
      LOGGER.info("to change ip check leave.");
    }
  }

  @Override
  public boolean testSnmpPingReachable(String deviceIp, SnmpPara snmpPara)
  {
    // snmpReadTest calls the same check, so a read test and a ping test give the same answer for
    // the same input.
    return isSnmpPingReachable(deviceIp, snmpPara);
  }
  
  @Override
  public boolean snmpReadTest(String deviceIp, SnmpPara snmpPara)
  {
    return isSnmpPingReachable(deviceIp, snmpPara);
  }

  @Override
  public boolean snmpWriteTest(String deviceIp, SnmpPara snmpPara)
  {
    // Reports success without contacting the device; only the cleaned IP is logged and the SNMP
    // parameters are masked.
    LOGGER.info("will test snmp write, empty impl,  snmpPara is : ***, deviceIp is : " + AticUtil.getcleanedMessage(deviceIp));
    
    return true;
  }
  
  
  @Override
  public boolean isSnmpPingReachable(String deviceIp, SnmpPara snmpPara)
  {
    
    LOGGER.info("will test snmp, snmpPara is : ***, deviceIp is : " + AticUtil.getcleanedMessage(deviceIp));
    
    return SnmpSynchronizeUtil.getInstance().isSnmpReachable(deviceIp, snmpPara);
    
  }
  
  @Override
  public boolean isFtpReachable(FtpPara ftpPara)
  {
    return FtpUtil.isFtpReachable(ftpPara);
  }

  
  @Override
  public boolean isTelnetReachable(String deviceIp, TelnetPara telnetPara)
  {
    TestTelnetUtil testTelnetUtil = TestTelnetUtil.getInstanse();
    return testTelnetUtil.testResult(deviceIp, telnetPara);
    
  }  
  
  @Override
  public void unmanageMo(List<ManagedObject> moList)
  {
    // A null list is logged and ignored; an empty list simply does nothing.
    if (moList == null)
    {
      LOGGER.warn("the moList is null");
      return;
    }
    
    for (ManagedObject mo : moList)
    {
      // Each object is marked unmanaged and saved before its managed children are fetched; the
      // recursion then does the same to them, so the whole managed subtree under each listed
      // object ends up unmanaged.
      mo.setManaged(false);
      resourceDao.updateMo(mo);
      List<ManagedObject> childMoList = resourceDao.getChildMo(mo.getMoId(), true);
      
      if (childMoList != null && !childMoList.isEmpty())
      {
        unmanageMo(childMoList);
      }
    }
    
    
  }

  
  @Override
  public List<Node> getDiscoveredResource()
  {
    // Fetches managed Node rows and returns a new list, which is empty rather than null when the
    // DAO returns null.
    List<Node> nodeList = (List<Node>) resourceDao.getMoByType(Node.class, true);
    
    List<Node> resultList = new ArrayList<Node>();
    
    if (nodeList != null)
    {
      for (Node node : nodeList)
      {
        //剔除下级设备 
        if (node.getIsTopMo())
        {
          resultList.add(node);
        }
      }
    }
    
    return resultList;
  }
  
   
  /**
   *执行查询操作
   *@param conditionMap 查询条件，具体用法见各个实现类
   *@param firstRowIndex 分页查询的起始编号
   *@param totalRow 分页查询的行数
   *@param orderByField 查询结果排序字段
   *@param orderByAscend 是否升序排列
   *@return Paging 查询到的Mo列表
   */
  @Override
  public Paging queryMo(Map<String, Object> conditionMap, int firstRowIndex,
                        int totalRow, String orderByField, boolean orderByAscend, long userId)
  {
    // A missing user manager raises code 201 before any query runs.
    if (userMgr== null)
    {
      LOGGER.error("can not get user/usermgr service");
      throw new LegoCheckedException(201L);
    }
    
    // Admin status goes to the DAO and also decides whether the page is returned as the DAO built
    // it.
    boolean isAdmin = userMgr.checkUserIsAdmin(userId);
    
    Paging paging = null;
    
    int count = 0;
    
    // retry the query up to 3 times, waiting 3 seconds between attempts
    while (true)
    {
      try
      {
        paging = resourceDao.queryMo(conditionMap, true, firstRowIndex,
                                  totalRow, orderByField, orderByAscend, isAdmin);
      }
      catch (Exception e)
      {
        LOGGER.error("queryMo in resourceService exception, count is : " + count + ". " + e.getMessage());
        count++;
        // With count starting at 0, the first and second failures each wait three seconds and
        // retry, and the third throws code 350 wrapping that exception, so there are at most three
        // DAO calls and six seconds of waiting.
        if (count < 3)
        {
          
          try
          {
            // An interrupt here is logged and the retry goes ahead at once.
            TimeUnit.MILLISECONDS.sleep(3000);
          }
          catch (InterruptedException e1)
          {
            LOGGER.error("exception when sleep!" + e1.getMessage());
          }
          
          continue;
        }
        else
        {
          LOGGER.error("DEVICE_IS_DELETEING_WHEN_QUERY_DEVICE error, count is : " + count);
          throw new LegoCheckedException(350L, e);
        }
      }
      
      break;
    }
    
    LOGGER.info("111111 paging info, total count is : " + paging.getCount());
    
    if (paging.getData() != null)
    {
      
      LOGGER.info("111111 paging info, current page count is : " + paging.getData().size());
    }
    

    // Admins get the DAO page as is; for other users the page is rewritten in place by the
    // privilege filter.
    if (isAdmin)
    {
      return paging;
    }
    
    processNonAdminPrivilegedData(firstRowIndex, totalRow, userId, paging);
    
    LOGGER.info("222222 paging info, total count is : " + paging.getCount());
    
    if (paging.getData() != null)
    {
      
      LOGGER.info("222222 paging info, current page count is : " + paging.getData().size());
    }
    
    return paging;
  }

  
  /**
   * Rewrites the page in place for a non-admin user: it keeps only objects whose id is in the
   * user's granted list, copies up to totalRow of them starting at position firstRowIndex of that
   * filtered list, and sets the count to the filtered size. For example, with five rows on the
   * page, three of them granted, firstRowIndex 1 and totalRow 10, the data becomes the second and
   * third granted objects and the count becomes 3.
   */
  private void processNonAdminPrivilegedData(int firstRowIndex, int totalRow, long userId,
                                             Paging paging)
  {
    List<Long> privilegedMoIdList = userMgr.getUserGrandObjects(userId);
    
    LOGGER.info("userId is : " + userId + ", privilegedMoIdList is : " + privilegedMoIdList);
    
    // A null grant list is treated as no grants, so every row is filtered out.
    if (privilegedMoIdList == null)
    {
      privilegedMoIdList = new ArrayList<Long>();
    }
    
    List<?> oldMoList = paging.getData();
    
    List<Object> resultMoList = new ArrayList<Object>();
    
    List<ManagedObject> privilegedMoList = new ArrayList<ManagedObject>();
    
    if (oldMoList != null)
    {
      List<Long> oldMoIdList = new ArrayList<Long>();
      for (Object obj : oldMoList)
      {
        // Every row is cast to ManagedObject, so a row of any other type throws
        // ClassCastException.
        ManagedObject mo = (ManagedObject)obj;
        if (privilegedMoIdList.contains(mo.getMoId()))
        {
          privilegedMoList.add(mo);
        }
        
        // The collected ids are used only for the log line below.
        oldMoIdList.add(mo.getMoId());
      }
      
      LOGGER.info("old mo id list is : " + oldMoIdList);
      
      int index = firstRowIndex;

      while (resultMoList.size() < totalRow && index < privilegedMoList.size())
      {
        ManagedObject mo = privilegedMoList.get(index);
        resultMoList.add(mo);
        
        index++;
      }
      
      // Data and count are replaced only when the page had data; a null data list leaves the DAO's
      // count untouched.
      paging.setData(resultMoList);
      
      //更新分页查询结果的查询总数为过滤后的总数
      paging.setCount(privilegedMoList.size());
    }
    
  }
  
  
  /**
   *根据被管理资源主键修改IP地址
   *@param id 被管理资源主键
   *@param newIp 修改的IP地址
   */
  @Override
  public void modifyDeviceIp(Long id, String newIp)
  {
    // An id with no matching object is logged and skipped; otherwise only the IP field changes and
    // is saved through updateMo, while modifyDeviceIpWithout does the same through
    // updateMoWithoutMsg.
    TopoObject topoObject = (TopoObject) resourceDao.getMoByIdAndType(TopoObject.class, id, true);
    
    if (topoObject == null)
    {
      LOGGER.warn("can not find the TopoObject in the DB, primary key : " + id);
      return;
    }
    
    //modify device ip address
    topoObject.setIpAddress(newIp);
    
    //persist in the DB
    resourceDao.updateMo(topoObject);
    
  }

  
  @Override
  public Node getDeviceDetailInfo(Long id)
  {
    // An unknown id throws code 1050, whereas getDeviceDetailInfoForNEGroup returns null in the
    // same case.
    Node node = (Node) resourceDao.getMoByIdAndType(Node.class, id, true);
    
    if (node == null)
    {
      LOGGER.warn("device does not exist, device id is : " + id);
      throw new LegoCheckedException(1050L);
    }
    
    return node;
  }

  
  @Override
  public Node getDeviceDetailInfoForNEGroup(Long id)
  {
    Node node = (Node) resourceDao.getMoByIdAndType(Node.class, id, true);
    
    if (node == null)
    {
      LOGGER.warn("device does not exist, device id is : " + id);
      return null;
    }
    
    return node;
  }

  
  @Override
  public Node getDeviceDetailInfo(Long id, Long userId)
  {
    
    // A non-admin sees the device only when its id is in their granted list, and otherwise gets
    // null without any existence check; an admin asking for an unknown id still gets the 1050
    // exception from the one-argument overload.
    boolean isAdmin = userMgr.checkUserIsAdmin(userId);
    
    if (!isAdmin && !userMgr.getUserGrandObjects(userId).contains(id))
    {
      return null;
    }

    
    return getDeviceDetailInfo(id);
  }   
  
  @Override
  public Node getDeviceDetailInfoForNEGroup(Long id, Long userId)
  {
    
    // Same grant check as the other two-argument overload, but a missing device yields null
    // instead of an exception.
    boolean isAdmin = userMgr.checkUserIsAdmin(userId);
    
    if (!isAdmin && !userMgr.getUserGrandObjects(userId).contains(id))
    {
      return null;
    }

    
    return getDeviceDetailInfoForNEGroup(id);
  }   
  
  
  /**
   *
   *把一个被管理资源存入数据库中
   *@param newMo
   *被管理资源
   *@return Long
   *返回被管理资源主键
   *@throws LegoCheckedException
   */
  @Override
  public Long addMo(ManagedObject newMo)
  {
    // The update time is stamped before the duplicate check, so it is set even when the call then
    // throws.
    newMo.setRecentUpdateTime(new Timestamp(System.currentTimeMillis()));
    LOGGER.info("addMo, mo uuid is : " + newMo.getUuid());
    // The lookup passes null for the managed filter; any row with the same uuid is handed to evict
    // and then causes code 1060, so this method only ever inserts.
    ManagedObject oldMo = resourceDao.getMoByUuid(newMo.getUuid(), null);
    
    
    if (null != oldMo)
    {
      resourceDao.evict(oldMo);
    }
    
    Long moId = null;
    
    if (oldMo == null)
    {
      // 增加发现时间
      if(newMo instanceof Node)
      {
        Node newNode = (Node)newMo;
        
        // A discovery time that the caller supplied is kept; only a null one is set to now.
        if (newNode.getDiscoveredTime() == null)
        {
          newNode.setDiscoveredTime(new Timestamp(System.currentTimeMillis()));
        }
        setProtocol(newNode);
      }
      
      moId = resourceDao.addMo(newMo);
      
    }
    else
    {
      throw new LegoCheckedException(1060L);
      
    }
    
      LOGGER.info("will process WebNms Mo");
    
    
    return moId;
    
  }


  /**
   * Matches the new node's protocols to the stored node's by map key. A match inherits the stored
   * id and node link, and an unmatched protocol is linked to the new node. Each stored protocol
   * whose key is absent from the new node is then deleted. For example, stored keys A and B with
   * new keys A and C keep A's id, link C to the new node and delete B. Both arguments must be Node
   * instances or the casts throw.
   */
  private void processUpdate(ManagedObject newMo, ManagedObject oldMo)
  {
    Node newNode = (Node) newMo;
    Node oldNode = (Node) oldMo;
    
    for (Map.Entry<String, Protocol> entry : newNode.getManagementProtocolMap().entrySet())
    {
      String newProtocolParaName = entry.getKey();  
      Protocol newProtocolPara = entry.getValue();
      
      Protocol oldProtocolPara = oldNode.getManagementProtocol(newProtocolParaName);
      
      if (oldProtocolPara != null)
      {
        newProtocolPara.setId(oldProtocolPara.getId());
        newProtocolPara.setNode(oldProtocolPara.getNode());
        continue;
      }
      
      newProtocolPara.setNode(newNode);
    }
    
    // delete the protocols that are no longer present on the new node
    for (Map.Entry<String, Protocol> entry : oldNode.getManagementProtocolMap().entrySet())
    {
      String oldProtocolParaName = entry.getKey();
      
      if (newNode.getManagementProtocol(oldProtocolParaName) == null)
      {
        resourceDao.delete(entry.getValue());
      }
    }
  }

  
  /**
   *
   *执行批处理实现相关操作
   *@param moList
   *被管理资源的集合
   *@return List return MO主键集合
   *@throws LegoCheckedException
   */
  @Override
  public List<Long> addMo(List<ManagedObject> moList)
  {
    // Adds each object in order through addMo, so the returned ids follow the input order and the
    // first duplicate uuid throws and ends the loop.
    List<Long> idList = new ArrayList<Long>();

    for (ManagedObject mo : moList)
    {
      idList.add(addMo(mo));
    }
    return idList;
  }

  @Override
  public void addMoAndSubMo(ManagedObject mo)
  {
    if (mo == null)
    {
      LOGGER.warn("the mo is null");
      return;
    }
    
    LOGGER.info("will invoke addMoAndSubMo, mo uuid is : " + mo.getUuid());
    
    String topMoUuid = null;
    
    // A top object is its own top uuid; a child inherits the top uuid from its parent, which must
    // already carry one.
    if (mo.getIsTopMo())
    {
      topMoUuid = mo.getUuid();
      
      // When a stored top object exists and its IP differs from the incoming one, a DATA-topic
      // message with command code 112 carrying the new object is sent; on a first add the lookup
      // returns null, the instanceof check fails and nothing is sent.
      ManagedObject topMo = getMoByUuid(topMoUuid, null);
      
      if (topMo instanceof TopoObject && mo instanceof TopoObject)
      {
        String newIP = ((TopoObject)mo).getIpAddress();
        String oldIP = ((TopoObject)topMo).getIpAddress();
        
        if (!oldIP.equals(newIP))
        {
          LOGGER.info("the ip address of the device changed, old ip is : " + oldIP 
                      + ", new ip is : " + newIP 
                      + ", and will send message, message body is : "
                      + StringParseUtil.getSecureString(mo.toString()));
          MessageUnit mu = new MessageUnit();
          mu.setCmdcode(112L);
          mu.setObj(mo);
          mu.setMt(MessageTopic.DATA);
          mu.setSourceAppName(this.getClass().getName());
          messageCenter.sendMessage(mu);
          
        }
        
      }
      
    }
    else
    {
      if (mo.getParentMo() == null)
      {
        LOGGER.error("the mo is not the top mo, but the mo's parent mo is null, mo is : " 
                     + StringParseUtil.getSecureString(mo.toString()));
      }
      
      topMoUuid = mo.getParentMo().getTopMoUuid();
    }
    
    mo.setTopMoUuid(topMoUuid);
    
    
    // addMo throws code 1060 when the uuid already exists, so this path only completes for objects
    // not yet stored.
    Long returnedMoId = addMo(mo);
    
    Set<ManagedObject> childMo = mo.getChildMos();
    
    // Stored children under the saved id are loaded and keyed by uuid, binding the id as the ?0
    // positional parameter, so those the incoming tree no longer contains can be found.
    String hql = "from ManagedObject mo where mo.parentMo.moId = ?0";
    
    List<ManagedObject> oldChildMo = resourceDao.find(hql, returnedMoId);

    Map<String, Long> oldChildMoUUIDIdMap = new HashMap<String, Long>();
    
    for (ManagedObject oldMo : oldChildMo)
    {
      oldChildMoUUIDIdMap.put(oldMo.getUuid(), oldMo.getMoId());
    }
    
    
    // With no incoming children, every stored child is deleted through the discovery service.
    if (isChildMoEmpty(childMo))
    {
      if (!oldChildMoUUIDIdMap.isEmpty())
      {
        LOGGER.info("willllllllll delete unexist mo , mo map is : " + oldChildMoUUIDIdMap);
        getDiscoverService().deleteDevice(new ArrayList<Long>(oldChildMoUUIDIdMap.values()));
      }
      
      return;
      
    }
    
    
    // Each incoming child's uuid is removed from the stored-child map before recursing, so
    // whatever is left after the loop is a stored child absent from the new tree. For example,
    // stored children u1, u2 and u3 with incoming u1 and u3 leave only u2 to delete. A child with
    // no parent is attached to this object and given its top uuid, which the recursion's non-top
    // branch reads.
    for (ManagedObject tMo : childMo)
    {
      oldChildMoUUIDIdMap.remove(tMo.getUuid());
      
      if (tMo.getParentMo() == null)
      {
        tMo.setParentMo(mo);
        tMo.setTopMoUuid(topMoUuid);
      }
      
      addMoAndSubMo(tMo);
    }
    
    if (!oldChildMoUUIDIdMap.isEmpty())
    {
      LOGGER.info("will222222222 delete unexist mo , mo map is : " + oldChildMoUUIDIdMap);
      getDiscoverService().deleteDevice(new ArrayList<Long>(oldChildMoUUIDIdMap.values()));
    }

    
  }
  
  // adds the mo and its sub mos without deleting child mos that no longer exist
  @Override
  public synchronized void addMoAndSubMoWithoutDelete(ManagedObject mo)
  {
    // Synchronized on this instance, so two calls cannot interleave; the recursive calls re-enter
    // the same monitor, so the whole tree is added under one hold of the lock.
    LOGGER.info("will invoke addMoAndSubMoWithoutDelete, mo is : "
                + StringParseUtil.getSecureString(mo.toString()));
    
    String topMoUuid = null;
    
    if (mo.getIsTopMo())
    {
      topMoUuid = mo.getUuid();
      
      ManagedObject topMo = getMoByUuid(topMoUuid, null);
      
      if (topMo instanceof TopoObject && mo instanceof TopoObject)
      {
        String newIP = ((TopoObject)mo).getIpAddress();
        String oldIP = ((TopoObject)topMo).getIpAddress();
        
        if (!oldIP.equals(newIP))
        {
          LOGGER.info("the ip address of the device changed, old ip is : " + oldIP 
                      + ", new ip is : " + newIP 
                      + ", and will send message, message body is : "
                      + StringParseUtil.getSecureString(mo.toString()));
          
          MessageUnit mu = new MessageUnit();
          mu.setCmdcode(112L);
          mu.setObj(mo);
          mu.setMt(MessageTopic.DATA);
          mu.setSourceAppName(this.getClass().getName());
          messageCenter.sendMessage(mu);
        }
      }
    }
    else
    {
      if (mo.getParentMo() == null)
      {
        LOGGER.error("the mo is not the top mo, but the mo's parent mo is null, mo is : " + StringParseUtil.getSecureString(mo.toString()));
      }
      
      topMoUuid = mo.getParentMo().getTopMoUuid();
    }
    
    mo.setTopMoUuid(topMoUuid);
    
    Long moId = addMo(mo);
    
    // The returned id is written back so the object carries its database id after the call.
    if (moId != null)
    {
      mo.setMoId(moId);
      LOGGER.info("the mo is added, uuid is : " + mo.getUuid() + ", mo id is : " + moId);
    }
    else
    {
      LOGGER.warn("the returned mo id is null, mo uuid is : " + mo.getUuid());
    }
        
    Set<ManagedObject> childMo = mo.getChildMos();

    // Unlike addMoAndSubMo, stored children missing from the incoming tree are left in place.
    if (isChildMoEmpty(childMo))
    {
      return;
    }
    
    for (ManagedObject tMo : childMo)
    {      
      if (tMo.getParentMo() == null)
      {
        tMo.setParentMo(mo);
        tMo.setTopMoUuid(topMoUuid);
      }

      
      addMoAndSubMoWithoutDelete(tMo);
    }

    
  }

  
  @Override
  public void deleteMo(Long moId)
  {
    resourceDao.deleteMo(moId);
  }

  
  /**
   *
   *把一个被管理资源更新至数据库
   *@param mo
   *被管理资源
   *@throws LegoCheckedException
   */
  @Override
  public void updateMo(ManagedObject mo)
  {
    resourceDao.updateMo(mo);
  }

  /**
   *
   *根据类型查询mo
   *@param type
   *查询类别
   *@return List
   *@throws LegoCheckedException
   */
  @Override
  public List<ManagedObject> getMoByType(String type)
  {
    // Queries by the type field starting at row 0 with -1 as the row count, ordered by name with
    // the ascending flag false; a null data list becomes an empty list.
    List<QueryCondition> conditions = new ArrayList<QueryCondition>();
      QueryCondition condition = new QueryCondition("type", type);
      conditions.add(condition);
      
      List<ManagedObject> list = resourceDao.<ManagedObject>queryRes(ManagedObject.class,
                                                        conditions,
                                                        0, -1,
                                                        "name", false).getData();
    if (null == list) { return new ArrayList<ManagedObject>(0); }
     return list;
  }

  /**
   *
   *根据moid查询子mo并根据条件返回是否已纳管资源
   *@param parentId
   *父主键
   *@param managed
   *是否纳管资源
   *@return List
   *@throws LegoCheckedException
   */
  @Override
  public List<ManagedObject> getChildMo(long parentId, Boolean managed)
  {
    return  resourceDao.getChildMo(parentId, managed);
  }

  /**
   *
   *
   根据ip查询mo
   *@param ip
   *ip
   *@return Mo
   *@throws LegoCheckedException
   */
  @Override
  public ManagedObject getMoByIp(String ip)
  {
    return resourceDao.getMoByIp(ip, true);
  }

  /**
   *
   *
   根据sql update
   *@param sql
   *
   *@return int
   *@throws LegoCheckedException
   */
  @Override
  public int updateBySql(String sql)
  {
    return resourceDao.updateBySql(sql);
  }

  /**
   *
   *查询指定mo下所有子MO
   *@param moId
   *moId
   *@return List
   *@throws LegoCheckedException
   */
  @Override
  public List<ManagedObject> getAllSubMo(Long moId)
  {
    // The DAO fills the supplied list instead of returning one, so the caller always gets a list,
    // possibly empty.
    List<ManagedObject> subMoList = new ArrayList<ManagedObject>();
    resourceDao.getAllSubMo(moId, subMoList);
    return subMoList;
  }

  @Override
  public String getIpAddressByUuid(String uuid)
  {
    // Native SQL finds the topo row whose moid belongs to the given uuid. A null result yields an
    // empty string. An empty result list throws IndexOutOfBoundsException from get(0), which the
    // RuntimeException catch also turns into an empty string.
    String sql = "select ip_address from T_topoobject where moid in (select moid from T_managedobject where uuid =?0)";
    try
    { //使用sql查询，发生异常不向上抛出
      List<String> ips = resourceDao.findBySql(sql,new Object[]{uuid});
      if (null == ips)
      {
        return "";
      }
      else
      {
        return ips.get(0);
      }
    }
    catch (RuntimeException e)
    {
      LOGGER.error("findBySql error, uuid : " + uuid);
      return "";
    }
  }

  @Override
  public ManagedObject getMoByUuid(String uuid, Boolean managed)
  {
    return resourceDao.getMoByUuid(uuid, managed);
  }

  @Override
  /**
   * 根据moid查询被管理资源
   * @param moid moid
   * @param managed 是否纳管
   * @return 被管理资源
   * */
  public ManagedObject getMoByMoId(Long moid, Boolean managed)
  {
    return resourceDao.getMoByMoId(moid, managed);
    
  }
  
  /**
   * 根据moid查询topoobject
   * @param moid moid
   * @param managed 是否纳管
   * @return topoobject
   * */
  @Override
  public TopoObject getTopoObjByMoId(Long moid, Boolean managed)
  {
    return resourceDao.getTopoObjectByMoId(moid, managed);
  }
  
  /**
   * 获取所有的moid
   * @return 所有moid
   * */
  @Override
  public List<Long> getAllMoId()
  {
    return resourceDao.getAllMoId();
  }
  
  public void setResourceDao(IResourceDao resourceDao)
  {
    this.resourceDao = resourceDao;
  }

  public IMessageCenter getMessageCenter()
  {
    return messageCenter;
  }

  public void setMessageCenter(IMessageCenter messageCenter)
  {
    this.messageCenter = messageCenter;
  }

  
  @Override
  public void unmanageMoWithoutMsg(List<ManagedObject> moList)
  {
    if (moList == null)
    {
      LOGGER.warn("the moList is null");
      return;
    }
    
    for (ManagedObject mo : moList)
    {
      // Same walk as unmanageMo, but each save and nothing else goes through updateMoWithoutMsg.
      mo.setManaged(false);
      resourceDao.updateMoWithoutMsg(mo);
      List<ManagedObject> childMoList = resourceDao.getChildMo(mo.getMoId(), true);
      
      if (childMoList != null && !childMoList.isEmpty())
      {
        unmanageMoWithoutMsg(childMoList);
      }
    }
    
  }

  @Override
  public void modifyDeviceIpWithout(Long id, String newIp)
  {
    TopoObject topoObject = (TopoObject) resourceDao.getMoByIdAndType(TopoObject.class, id, true);
    
    if (topoObject == null)
    {
      LOGGER.warn("can not find the TopoObject in the DB, primary key : " + id);
      return;
    }
    
    //modify device ip address
    topoObject.setIpAddress(newIp);
    
    //persist in the DB
    resourceDao.updateMoWithoutMsg(topoObject);
    
  }

  
  @Override
  public Long addMoWithoutMsg(ManagedObject newMo, Map<Long, Long> msgMap)
  {
    // Unlike addMo, an existing uuid is updated instead of rejected. Each outcome is put in msgMap
    // under the resulting id: 103 or 104 after an insert and 107 or 108 after an update, with the
    // first of each pair used for a top object. Since msgMap is keyed by id, a later entry for the
    // same id replaces the earlier one.
    newMo.setRecentUpdateTime(new Timestamp(System.currentTimeMillis()));
    LOGGER.info("addMo without msg, mo is : " + StringParseUtil.getSecureString(newMo.toString()));
    ManagedObject oldMo = resourceDao.getMoByUuid(newMo.getUuid(), null);
    
    // evict is called even when no row matched, so the DAO then receives null.
    resourceDao.evict(oldMo);
    
    LOGGER.info("oldMo is : " + oldMo);
    
    Long moId = null;
    
    if (oldMo == null)
    {
      // 增加发现时间
      if(newMo instanceof Node)
      {
        Node newNode = (Node)newMo;
        
        if (newNode.getDiscoveredTime() == null)
        {
          newNode.setDiscoveredTime(new Timestamp(System.currentTimeMillis()));
        }
        setProtocol(newNode);
      }
      
      moId = resourceDao.addMoWithoutMsg(newMo);
      
      if (newMo.getIsTopMo())
      {
        msgMap.put(moId, 103L);
      }
      else
      {
        msgMap.put(moId, 104L);
      }      
    }
    else
    {
      // The new object takes over the stored id and uuid so that the save targets the existing
      // row. A missing discovery time is carried over from the stored node, and processUpdate
      // reconciles the protocol rows; casting oldMo to Node requires the stored object to be a
      // Node whenever the new one is.
      newMo.setMoId(oldMo.getMoId());
      newMo.setUuid(oldMo.getUuid());
      if (newMo instanceof Node)
      {
        if (((Node) newMo).getDiscoveredTime() == null)
        {
          ((Node) newMo).setDiscoveredTime(((Node) oldMo).getDiscoveredTime());
        }
        
        processUpdate(newMo, oldMo);
        
      }
      LOGGER.info("newMo to be updated without msg, newMo uuid is : " + newMo.getUuid());
      // A failed update is logged and swallowed, so the id and the 107 or 108 entry are still
      // produced.
      try
      {
        resourceDao.updateMoWithoutMsg(newMo);
      }
      catch (Exception e)
      {
        LOGGER.error("update mo: " + newMo + " error!" + e.getMessage());
      }
      
      // After an update the id is the stored row's id, copied earlier in this branch.
      moId = newMo.getMoId();
      

      if (newMo.getIsTopMo())
      {
        msgMap.put(moId, 107L);        
      }
      else
      {
        msgMap.put(moId, 108L);        
      }      
    }
    
    
    LOGGER.info("will process WebNms Mo");

    
    return moId;
  }


  /**
   * Called only from the insert branches of addMo and addMoWithoutMsg; it runs one DAO lookup for
   * each protocol that carries an id, and links every protocol back to the node whatever the
   * lookup finds.
   */
  private void setProtocol(Node newNode)
  {
    for (Protocol protocol : newNode.getManagementProtocolMap().values()){
      //保存新的协议，id为新的，则查询id对应的协议是否存在，不存在则去掉id
      if (protocol.getId() != null) {
        Protocol p = (Protocol) resourceDao.get(Protocol.class, protocol.getId());
        if(p == null){
          protocol.setId(null);
        }
      }
      protocol.setNode(newNode);
    }
  }

  
  @Override
  public void addMoAndSubMoWithoutMsg(ManagedObject mo, Map<Long, Long> msgMap)
  {
    // Mirrors addMoAndSubMo but saves through addMoWithoutMsg, so existing objects are updated
    // rather than rejected and msgMap gains an entry for each object in the tree. The IP-change
    // message with code 112 is still sent. The null check comes after this log line, so a null
    // object is logged and then ignored.
    LOGGER.info("will invoke addMoAndSubMo without msg, mo is : " + mo);
    
    if (mo == null)
    {
      return;
    }
    
    String topMoUuid = null;
    
    if (mo.getIsTopMo())
    {
      topMoUuid = mo.getUuid();
      
      ManagedObject topMo = getMoByUuid(topMoUuid, null);
      
      if (topMo instanceof TopoObject && mo instanceof TopoObject)
      {
        String newIP = ((TopoObject)mo).getIpAddress();
        String oldIP = ((TopoObject)topMo).getIpAddress();
        
        if (!oldIP.equals(newIP))
        {
          LOGGER.info("the ip address of the device changed, old ip is : " + oldIP 
                      + ", new ip is : " + newIP 
                      + ", and will send message, message body is : "
                      + mo);
          
          MessageUnit mu = new MessageUnit();
          mu.setCmdcode(112L);
          mu.setObj(mo);
          mu.setMt(MessageTopic.DATA);
          mu.setSourceAppName(this.getClass().getName());
          messageCenter.sendMessage(mu);
          
        }
        
      }
      
    }
    else
    {
      if (mo.getParentMo() == null)
      {
        LOGGER.error("the mo is not the top mo, but the mo's parent mo is null, mo is : " + mo);
      }
      
      topMoUuid = mo.getParentMo().getTopMoUuid();
    }
    
    mo.setTopMoUuid(topMoUuid);
    
    Long returnedMoId = addMoWithoutMsg(mo, msgMap);
    
    Set<ManagedObject> childMo = mo.getChildMos();
    
    String hql = "from ManagedObject mo where mo.parentMo.moId = ?0";
    
    // Stored children are read after the save, so for an updated object they are the children
    // under its existing id.
    List<ManagedObject> oldChildMo = resourceDao.find(hql, returnedMoId);

    Map<String, Long> oldChildMoUUIDIdMap = new HashMap<String, Long>();
    
    for (ManagedObject oldMo : oldChildMo)
    {
      oldChildMoUUIDIdMap.put(oldMo.getUuid(), oldMo.getMoId());
    }
    
    
    if (isChildMoEmpty(childMo))
    {
      if (!oldChildMoUUIDIdMap.isEmpty())
      {
        LOGGER.info("willllllllll delete unexist mo , mo map is : " + oldChildMoUUIDIdMap);
        getDiscoverService().deleteDevice(new ArrayList<Long>(oldChildMoUUIDIdMap.values()));
      }
      
      return;
      
    }
    
    
    for (ManagedObject tMo : childMo)
    {
      oldChildMoUUIDIdMap.remove(tMo.getUuid());
      
      if (tMo.getParentMo() == null)
      {
        tMo.setParentMo(mo);
        tMo.setTopMoUuid(topMoUuid);
      }
      
      // Same pruning as addMoAndSubMo: the stored children left after this loop are deleted
      // through the discovery service.
      addMoAndSubMoWithoutMsg(tMo, msgMap);
    }
    
    if (!oldChildMoUUIDIdMap.isEmpty())
    {
      LOGGER.info("will222222222 delete unexist mo , mo map is : " + oldChildMoUUIDIdMap);
      getDiscoverService().deleteDevice(new ArrayList<Long>(oldChildMoUUIDIdMap.values()));
    }

    
  }
  
  /**
   * Looks up the service by the name discoveryService only when none was injected or cached,
   * caches the result and throws LegoCheckedException when the lookup returns null; every deletion
   * in the add-tree methods goes through here.
   */
  private IDiscoveryService getDiscoverService()
  {
    if (discoveryService == null)
    {
      discoveryService = ServiceContext.getInstance().
        getService("discoveryService", IDiscoveryService.class);

      if (discoveryService == null)
      {
        String errMsg = "can not get the DiscoveryServiceImpl rmi service!!!";
        LOGGER.error(errMsg);
        throw new LegoCheckedException(errMsg);
      }
    }
    
    return discoveryService;
  }

  // adds the mo and its sub mos without deleting child mos that no longer exist
  @Override
  public void addMoAndSubMoWithoutDeleteWithoutMsg(ManagedObject mo, Map<Long, Long> msgMap)
  {
    // Saves through addMoWithoutMsg, fills msgMap and never deletes stored children; unlike
    // addMoAndSubMoWithoutDelete it is not synchronized.
    LOGGER.info("will invoke addMoAndSubMoWithoutDelete without msg, mo is : " + mo);
    
    String topMoUuid = null;
    
    if (mo.getIsTopMo())
    {
      topMoUuid = mo.getUuid();
      
      ManagedObject topMo = getMoByUuid(topMoUuid, null);
      
      if (topMo instanceof TopoObject && mo instanceof TopoObject)
      {
        String newIP = ((TopoObject)mo).getIpAddress();
        String oldIP = ((TopoObject)topMo).getIpAddress();
        
        if (!oldIP.equals(newIP))
        {
          LOGGER.info("the ip address of the device changed, old ip is : " + oldIP 
                      + ", new ip is : " + newIP 
                      + ", and will send message, message body is : "
                      + mo);
          
          MessageUnit mu = new MessageUnit();
          mu.setCmdcode(112L);
          mu.setObj(mo);
          mu.setMt(MessageTopic.DATA);
          mu.setSourceAppName(this.getClass().getName());
          messageCenter.sendMessage(mu);
        }
      }
    }
    else
    {
      if (mo.getParentMo() == null)
      {
        LOGGER.error("the mo is not the top mo, but the mo's parent mo is null, mo is : " + mo);
      }
      
      topMoUuid = mo.getParentMo().getTopMoUuid();
    }
    
    mo.setTopMoUuid(topMoUuid);
    
    Long moId = addMoWithoutMsg(mo, msgMap);
    
    if (moId != null)
    {
      mo.setMoId(moId);
      LOGGER.info("the mo is added, uuid is : " + mo.getUuid() + ", mo id is : " + moId);
    }
    else
    {
      LOGGER.warn("the returned mo id is null, mo uuid is : " + mo.getUuid());
    }
        
    Set<ManagedObject> childMo = mo.getChildMos();

    if (isChildMoEmpty(childMo))
    {
      return;
    }
    
    for (ManagedObject tMo : childMo)
    {      
      if (tMo.getParentMo() == null)
      {
        tMo.setParentMo(mo);
        tMo.setTopMoUuid(topMoUuid);
      }

      
      addMoAndSubMoWithoutDeleteWithoutMsg(tMo, msgMap);
    }
    
  }

  
  
  /**
   * A null child set counts the same as an empty one, so callers can stop recursing on either.
   */
  private boolean isChildMoEmpty(Set<ManagedObject> childMo)
  {
    return childMo == null || childMo.isEmpty();
  }

  
  @Override
  public void updateMoWithoutMsg(ManagedObject mo)
  {
    resourceDao.updateMoWithoutMsg(mo);
  }


  
  @Override
  public void deleteMoWithoutMsg(Long moId)
  {
    resourceDao.deleteMoWithoutMsg(moId);
  }

  @Override
  public List<Long> addMoWithoutMsg(List<ManagedObject> moList, Map<Long, Long> msgMap)
  {
    // Each object goes through addMoWithoutMsg in order, so ids line up with input positions while
    // msgMap keeps one entry per distinct id.
    List<Long> idList = new ArrayList<Long>();

    for (ManagedObject mo : moList)
    {
      idList.add(addMoWithoutMsg(mo, msgMap));
    }
    return idList;
  }

   @Override
   public void addUserMO(String username, Long moid)
   {
     resourceDao.addUserMO(username, moid);
   }

  @Override
  public String getWebNmsMoType(String moUuid)
  {
    return null;
  }

  @Override
  public void updateWebNmsMoType(String moUuid, String typeSurfix)
  {
    
  }

  @Override
  public DeviceTypeRelation getDeviceTypeBySysOid(String sysoid)
  {
    return resourceDao.getDeviceTypeBySysOid(sysoid);
  }
  
  /**
   *执行不教育某资源相联系的查询操作
   *@param conditionMap 查询条件，具体用法格式见各个实现类中的说明
   *@param firstRowIndex 分页查询的起始编号
   *@param totalRow 分页查询的行数
   *@param orderByField 查询结果排序字段
   *@param orderByAscend 是否升序排列
   *@return Paging 查询到的Mo列表
   */
  @Override
  public Paging queryMoNotRelated(Map<String, Object> conditionMap, int firstRowIndex,
                        int totalRow, String orderByField, boolean orderByAscend, long userId)
  {
    // Same user-manager check, three-attempt retry with three-second waits and non-admin filtering
    // as queryMo; only the DAO method called differs.
    if (userMgr== null)
    {
      LOGGER.error("can not get user/usermgr service");
      throw new LegoCheckedException(201L);
    }
    boolean isAdmin = userMgr.checkUserIsAdmin(userId);
    
    Paging paging = null;
    int count = 0;
    while (true)
    {
      try
      {
        paging = resourceDao.queryMoNotRelated(conditionMap, true,firstRowIndex,
            totalRow, orderByField, orderByAscend, isAdmin);
      }
      catch (Exception e)
      {
        LOGGER.error("queryMo in resourceService exception, count is : " + count + ". " + e.getMessage());
        count++;
        if (count < 3)
        {
          
          try
          {
            TimeUnit.MILLISECONDS.sleep(3000);
          }
          catch (InterruptedException e1)
          {
            LOGGER.error("exception when sleep!" + e1.getMessage());
          }
          
          continue;
        }
        else
        {
          LOGGER.error("DEVICE_IS_DELETEING_WHEN_QUERY_DEVICE error, count is : " + count);
          throw new LegoCheckedException(350L, e);
        }
      }
      
      break;
    }
    
    LOGGER.info("111111 paging info, total count is : " + paging.getCount());
    
    if (paging.getData() != null)
    {
      
      LOGGER.info("111111 paging info, current page count is : " + paging.getData().size());
    }
    

    if (isAdmin)
    {
      return paging;
    }
    
    processNonAdminPrivilegedData(firstRowIndex, totalRow, userId, paging);
    
    LOGGER.info("222222 paging info, total count is : " + paging.getCount());
    
    if (paging.getData() != null)
    {
      
      LOGGER.info("222222 paging info, current page count is : " + paging.getData().size());
    }
    
    return paging;
  }

  /*
   * 检查logSourceName是否重复
   */
  @Override
  public boolean isLogSourceNameDuplicate(String devicename){
    boolean isDuplicate = false;
    // The device name goes to the DAO's one-argument queryMo; any non-empty result counts as a
    // duplicate, and a null or empty result counts as none.
    List<Node> nodes = resourceDao.queryMo(devicename);
    if(nodes != null && !nodes.isEmpty()){
      isDuplicate = true;
    }
    return isDuplicate ;
  }
  
  public IUserMgr getUserMgr()
  {
    return userMgr;
  }

  public void setUserMgr(IUserMgr userMgr)
  {
    this.userMgr = userMgr;
  }

  public IDiscoveryService getDiscoveryService()
  {
    return discoveryService;
  }

  public void setDiscoveryService(IDiscoveryService discoveryService)
  {
    this.discoveryService = discoveryService;
  }

  public IResourceDao getResourceDao()
  {
    return resourceDao;
  }

  public ICollectorDeviceService getCollectorDeviceService()
  {
    return collectorDeviceService;
  }

  public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService)
  {
    this.collectorDeviceService = collectorDeviceService;
  }

}
