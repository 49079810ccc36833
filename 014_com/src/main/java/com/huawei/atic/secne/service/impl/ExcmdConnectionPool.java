/*
 * Hands out per-device command connections while capping how many one device may hold at once.
 * Callers go through getExcmdConnectUtil, which first takes a permit from that device's fair
 * semaphore, waiting up to timeOut minutes. It then claims an idle connection from the device's
 * queue or adds a new one. Each successful call is meant to be paired with excmdConnectionRelease,
 * which frees the connection and returns the permit. Each device's semaphore and queue are created
 * on first use and kept in static maps, and the permit count and wait come from VtyConfigService
 * when the single instance is built.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.sdk.service.VtyConfigService;
import com.huawei.atic.south.model.TelnetPara;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class ExcmdConnectionPool {

    /**
     * Permits given to a device's semaphore; it is read only when that semaphore is first created,
     * so existing semaphores keep the count they started with.
     */
    private static int vtyNum = 3;
    
    //默认超时时间30分钟
    private static long timeOut = 30;
    //多线程安全的集合，key:设备id value:设备对应的linkedlist
    private static ConcurrentMap<Long, ConcurrentLinkedQueue<ExcmdConnectUtil>> deviceID2ConnectMaps =
            new ConcurrentHashMap<Long, ConcurrentLinkedQueue<ExcmdConnectUtil>>();
    //多线程安全集合，key:设备id value:设备对应信号量
    private static ConcurrentMap<Long, Semaphore> deviceID2SemaPhoreMaps = new ConcurrentHashMap<Long, Semaphore>();

    /**
     * Declared after vtyNum and timeOut so their static initializers run first; the constructor's
     * configured values then overwrite the defaults instead of being reset by them.
     */
    private static final ExcmdConnectionPool INSTANCE = new ExcmdConnectionPool() ;

    //init logger
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Guards the check-and-set of each connection's occupy flag, so two threads scanning in
     * getIdleConnectUtil cannot both claim the same idle connection.
     */
    private Object lock = new Object();
    
    private ExcmdConnectionPool() {
        // If the service is not registered, the defaults of 3 permits and 30 minutes stay in
        // force.
        VtyConfigService vtyConfigService = ServiceContext.getInstance().getService(
                "vtyConfigService", VtyConfigService.class);
        if (null != vtyConfigService) {
            setVtyNum(vtyConfigService.getVtyNum());
            setTimeOUt(vtyConfigService.getTimeOut());
        }
    }
    /**
     * <Description> 获取实例<br>
     */
    public static ExcmdConnectionPool getInstance() {
        return INSTANCE;
    }
    
    /**
     * 
     * <Description> 获取ExcmdConnectUtil<br> 
     */
    public ExcmdConnectUtil getExcmdConnectUtil(TelnetPara telPara ) {
        try {
            ExcmdConnectUtil excmdConnectUtil = null;
            Long moId = telPara.getNode().getMoId();
            
            // 获取信号量
            Semaphore semaphore = getSemaphoreByMoId(moId);

            // 等待一段时间的信号量
            boolean flag = semaphore.tryAcquire(timeOut,TimeUnit.MINUTES);
            // With the default of 30, a caller blocks up to 30 minutes for a permit and then gets
            // error 660089; on success the permit is held until excmdConnectionRelease.
            if (!flag) {
                logger.error("@getExcmdConnectUtil, get ExcmdConnectUtil timeOut : " + timeOut + " min.");
                throw new LegoCheckedException(660089L);
            }

            // 获取空闲connectUtil
            excmdConnectUtil = getIdleConnectUtil(telPara);
            logger.info("@getExcmdConnectUtil, get a idle ExcmdConnectUtil.");
            //return上面获取到的connectUtils信息
            return excmdConnectUtil;
        } catch (InterruptedException e) {
            logger.error("@getExcmdConnectUtil, get ExcmdConnectUtil happened exception.");
            // An interrupted wait is reported with the same error code as a timeout, keeping the
            // interrupt as the cause.
            throw new LegoCheckedException(660089L, e);
        }
    }
    
    /**
     * 
     * <Description> 获取空闲的excmdConnectUtil，无则新建一个<br> 
     */
    private ExcmdConnectUtil getIdleConnectUtil(TelnetPara telPara) {
        Long moId = telPara.getNode().getMoId();
        // 从Map中获取设备对应的链表信息
        ConcurrentLinkedQueue<ExcmdConnectUtil> excmdConnectUtils = getExcmdConnectUtilsByMoId(moId);
        // Scans from the oldest queued connection and returns the first one found unoccupied.
        for (ExcmdConnectUtil connectUtil : excmdConnectUtils) {
            synchronized (lock) {
                // 判断链表中的连接是否可用
                if (connectUtil.getOccupyFlag()) {
                    continue;
                }
                // 标识连接为占用状态
                connectUtil.setOccupyFlag(true);
                // A reused connection is re-pointed at the current caller's parameters; a new one
                // receives them through its constructor.
                connectUtil.setTelnetPara(telPara);
            }
            return connectUtil;
        }
        // 新建一个连接
        ExcmdConnectUtil excmdConnectUtil = new ExcmdConnectUtil(telPara);
        // 标识连接为占用状态
        excmdConnectUtil.setOccupyFlag(true);
        // 把新建的连接对象加入到链表中
        excmdConnectUtils.add(excmdConnectUtil);
        return excmdConnectUtil;
    }
    
    /**
     * Synchronized like getSemaphoreByMoId, so concurrent first callers for a device share one
     * queue instead of one replacing the other.
     */
    private synchronized ConcurrentLinkedQueue<ExcmdConnectUtil> getExcmdConnectUtilsByMoId(Long moId){
        ConcurrentLinkedQueue<ExcmdConnectUtil> connectUtils = deviceID2ConnectMaps.get(moId);
        //当前设备无对应connectUtils
        if (null == connectUtils) {
            logger.info("@getExcmdConnectUtilsByMoId, not get connectUtils by moId : " + moId +
                    " , begin create a list.");
            connectUtils = new ConcurrentLinkedQueue<ExcmdConnectUtil>();
            //put到map
            deviceID2ConnectMaps.put(moId, connectUtils);
        }
        logger.info("@getExcmdConnectUtilsByMoId, moId : " + moId + " has connectUtils size : "
                + connectUtils.size());
        return connectUtils;       
    }

    /**
     * Synchronized so two first callers for a device cannot each create a semaphore and have one
     * replace the other in the map.
     */
    private synchronized Semaphore getSemaphoreByMoId(Long moId) {
        Semaphore semaphore  = deviceID2SemaPhoreMaps.get(moId);
        //当前设备无对应的信号量
        if (null == semaphore) {
            logger.info("@getSemaphoreByMoId, not get semaphore by moId : " + moId + " , begin create a semaphore.");
            semaphore = new Semaphore(vtyNum, true);
            deviceID2SemaPhoreMaps.put(moId, semaphore);
        }
        logger.info("@getSemaphoreByMoId, moId : " + moId + " has availablePermits is : "
                + semaphore.availablePermits());
        return semaphore;
    }
    
    /**
     * 
     * <Description> 释放设备连接数<br> 
     */
    public void excmdConnectionRelease(long moid, ExcmdConnectUtil excmdConnectUtil) {
        logger.info("@excmdConnectionRelease, moId : " + moid + " begin to release Permits. ");
        //Connect idle
        if (null != excmdConnectUtil) {
            logger.info("@excmdConnectionRelease, moId : " + moid + " modify occupyFlag.");
            // Clearing the flag before releasing the permit means a thread woken by that permit
            // finds this connection idle rather than building a new one.
            excmdConnectUtil.setOccupyFlag(false);
        }
        Semaphore semaphore  = getSemaphoreByMoId(moid);
        semaphore.release();
        logger.info("@excmdConnectionRelease, moId : " + moid + " has availablePermits is : "
                + semaphore.availablePermits());
        logger.info("@excmdConnectionRelease, moId : " + moid + " end to release Permits. ");
    }

    /**
     * 
     * <Description> 设置连接数<br> 
     */
    private static void setVtyNum(int num) {
        vtyNum = num;
    }
    /**
     * 
     * <Description> 设置等待时间<br> 
     */
    private static void setTimeOUt(long time) {
        timeOut = time;
    }

}
