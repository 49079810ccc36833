/*
 * Maintains relation rows linking a cluster id to member device ids and answers membership and
 * member-list queries over them. Those rows are read and written through AticDeviceNfaClusterDao,
 * while AticDeviceDao resolves device records: saveCluster looks up each added id before writing
 * its row, and getDeviceListByVirtualIp turns a cluster IP into its moId before listing members.
 * Both daos are injected by setters; only saveCluster and getDeviceListByVirtualId check for an
 * unset dao.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaClusterDao;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.ArrayList;
import java.util.List;

public class ClusterServiceImpl implements IClusterService {
    
    /**
     * Static, shared by all instances; written to only once, at the end of saveCluster.
     */
    private static transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private AticDeviceNfaClusterDao aticDeviceNfaClusterDao;
    private AticDeviceDao aticDeviceDao;
    private IMessageCenter messageCenter = null;
    
    @Override
    public List<AticDeviceNfaCluster> getBindNfaDevice(Long clusterId) {
       
       return aticDeviceNfaClusterDao.findRelNfaDevice(clusterId);
     
    }
    
    @Override
    public boolean isBelongCluster(Long deviceId) {
        
        // Reduces the dao result to a flag: null or empty means no cluster, one or more rows means
        // true.
        List<AticDeviceNfaCluster> nfaClusters =aticDeviceNfaClusterDao.findCluster(deviceId);
         if(nfaClusters == null || nfaClusters.isEmpty()) {
           return false;
         }
         return true;
      
    }
    
    @Override
    public boolean isRouterAndNfaBelongCluster(Long deviceId) {
        
        // Same null-or-empty rule as isBelongCluster, but over findClusterByDeviceId instead of
        // findCluster.
        List<AticDeviceNfaCluster> nfaClusters =aticDeviceNfaClusterDao.findClusterByDeviceId(deviceId);
        if(nfaClusters == null || nfaClusters.isEmpty()) {
          return false;
        }
        return true;
     
    }
    
    
    @Override
    public void saveCluster(Long clusterId, List<Long> addIds, List<Long> delIds, Boolean clusterOutbound) {
       
       // When addIds is null or empty or either dao is unset, nothing is written, yet the success
       // message below is still logged.
       if(null != addIds && 0 != addIds.size() && null != aticDeviceDao && null != aticDeviceNfaClusterDao)
       {

           // Each Long is unboxed to long, so a null element throws a NullPointerException part
           // way through, after earlier rows were passed to save.
           for(long deviceId: addIds)
           {
               AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(deviceId);
               AticDeviceForm deviceform = new AticDeviceForm();
               AticUtil.copyProperties(aticDevice, deviceform);
               // Ids with no device record are skipped without error; for addIds [5, 7] where only
               // 5 exists, one row is saved.
               if(null != aticDevice)
               {
                   AticDeviceNfaCluster aticDeviceNfaCluster = new  AticDeviceNfaCluster();
                   aticDeviceNfaCluster.setClusterId(clusterId);
                   aticDeviceNfaCluster.setDeviceId(deviceId);
                   aticDeviceNfaCluster.setDeviceType(Long.valueOf(aticDevice.getDeviceType()));
                   aticDeviceNfaCluster.setClusterOutbound(clusterOutbound);
                   // Every kept id gets a fresh row carrying the same clusterId and
                   // clusterOutbound; no existing row is looked up first.
                   aticDeviceNfaClusterDao.save(aticDeviceNfaCluster);
                    
               }
           }       
       }
       
        logger.info("save cluster success");
     
       
   }
       
    @Override
    public AticDeviceNfaCluster getClusterByNfaId(Long deviceId) {
      
        // When a device has several rows, only the first from the dao is returned; none gives
        // null.
        List<AticDeviceNfaCluster> nfaClusters =aticDeviceNfaClusterDao.findCluster(deviceId);
         if(null != nfaClusters && !nfaClusters.isEmpty()) {  
           return nfaClusters.get(0);
         }
        
         return null;    
    }
    
    @Override
    public List<AticDevice> getDeviceListByVirtualIp(String ip) {
        
        AticDevice cluster = aticDeviceDao.getDeviceByIp(ip);
        
        // An IP with no device record yields an empty list; otherwise the device's moId serves as
        // the cluster id.
        if(null != cluster)
        {
            return aticDeviceDao.queryNfaByClusterId(cluster.getMoId());
        }
              
        return new ArrayList<>();
    }
    
     
    @Override
    public List<AticDevice> getDeviceListByVirtualId(Long id) {
        
        // Unlike getDeviceListByVirtualIp, this returns null rather than an empty list when the
        // dao is unset.
        if(null != aticDeviceDao)
        {
            return aticDeviceDao.queryNfaByClusterId(id);
        }
              
        return null;
    }
    
    //根据路由器Id查询所属集群的关联信息
    @Override
    public AticDeviceNfaCluster findClusterByRouterId(Long routerId) {
      
        return aticDeviceNfaClusterDao.findClusterByRouterId(routerId);
        
    }
    
    @Override
    public List<AticDeviceNfaCluster> getBindRouterDevice(Long clusterId) {
       
       return aticDeviceNfaClusterDao.findRouterByClusterId(clusterId);
       
    }
    
    @Override
    public void deleteByClusterId(Long clusterId){
      aticDeviceNfaClusterDao.deleteClusterByClusterId(clusterId);
    }

    @Override
    public void updateClusterOutbound(Long clusterId, Boolean clusterOutbound) {
        aticDeviceNfaClusterDao.updateClusterOutbound(clusterId, clusterOutbound);
    }

    public AticDeviceNfaClusterDao getAticDeviceNfaClusterDao() {
        return aticDeviceNfaClusterDao;
    }
    
    public void setAticDeviceNfaClusterDao(AticDeviceNfaClusterDao aticDeviceNfaClusterDao) {
        this.aticDeviceNfaClusterDao = aticDeviceNfaClusterDao;
    }

    public AticDeviceDao getAticDeviceDao() {
        return aticDeviceDao;
    }

    public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
        this.aticDeviceDao = aticDeviceDao;
    }

    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }
    
  
 
  
}
