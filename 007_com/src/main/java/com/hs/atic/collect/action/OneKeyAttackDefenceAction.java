/*
 * Starts a background collection of attack-defence data for one zone and device, then packs the
 * exported files into a zip archive. execDownload builds one collector per requested
 * classification through initExecObj, which also fills each CollectParam with session, locale,
 * server address and parsed times. It then checks the zone, the device and user security, takes
 * the COLLECT_ATTACK_INFO operation lock and hands the work to a shared static pool.
 * AttackCollectRunnable runs the collectors on a per-run pool and waits for all of them; record
 * then writes one summary system log and zipDir builds the archive. Every step advances the
 * progress bar keyed by progressId.
 */
package com.hs.atic.collect.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.collect.service.ZipCommandResult;
import com.hs.atic.collect.service.attack.CollectParam;
import com.hs.atic.collect.service.attack.CollectResult;
import com.hs.atic.collect.service.attack.EnumCollectClassification;
import com.hs.atic.collect.service.attack.IAttackDefenceCollect;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.FileUtils;
import com.hs.atic.util.LocalizedTextUtil;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AddressUtil;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.util.AticInstallUtil;
import com.opensymphony.xwork2.ActionContext;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipOutputStream;

import org.apache.struts2.ServletActionContext;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.xml.sax.SAXException;

/**
 * Prototype scope gives each request its own collectParamMap and progressId, while executorPool
 * and LOGGER are static and shared by every instance.
 */
@Component
@Scope("prototype")
public class OneKeyAttackDefenceAction extends BaseAction {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -4294853623237485003L;

	/** Thread pool parameters */
    private final static int MAXIMUM_POOL_SIZE = 5;
    
    /**
     * Used as the core size of both pools and as the lower threshold in getMaximumPoolSize.
     */
    private final static int ALL_DEVICE_CORE_POOL_SIZE = 1;

    private final static int KEEP_ALIVE_TIME = 10;

    /**
     * One shared outer pool for all requests: 1 core thread, at most 5 threads and a queue of 10
     * runnables. A runnable offered when all 5 threads are busy and the queue is full goes to
     * AttackCollectDiscardPolicy and is not run.
     */
    private static ThreadPoolExecutor executorPool = new ThreadPoolExecutor(
            ALL_DEVICE_CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME,
            TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(10), Executors.defaultThreadFactory(),
            new AttackCollectDiscardPolicy());

    /**
     * Log
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * ZoneService
     */
    @Autowired
    private IZoneService zoneService;

	/**
     * Progress Id
     */
    private long progressId;
    
    /**
     * CollectParamMap 
     */
    private Map<EnumCollectClassification, CollectParam> collectParamMap;
  
    /**
     * Returns ERROR without starting anything when no parameters are set or no collector could be
     * built. It throws LegoCheckedException 630114 for an unknown zone, 572222 when the zone and
     * device are not linked, and 570516 when a collection is already running. SUCCESS only means
     * the work was queued; results surface through the progress bar and the zip.
     */
    public String execDownload() {
        LOGGER.info("execDownload start!");
        
        if (null == this.collectParamMap) {
        	return ERROR;
        }
        
        Map<EnumCollectClassification, IAttackDefenceCollect> preExecObj = 
                new HashMap<EnumCollectClassification, IAttackDefenceCollect>();
       
        // Must be set before initExecObj, which copies it into every CollectParam through
        // setProgressId.
        this.progressId = System.currentTimeMillis();
        initExecObj(preExecObj);
        
        if (preExecObj.size() == 0) {
            return ERROR;
        }
        
        // 公共参数只需要赋值一次
        CollectParam cr = this.collectParamMap.get(preExecObj.entrySet().iterator().next().getKey());
        
        // The map is a HashMap, so this is whichever classification iterates first; only its
        // zoneId and deviceId are checked, and only this entry receives the zone name below.
        long zoneId = cr.getZoneId();
        long deviceId = cr.getDeviceId();
        
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        if (null == zoneInfoForm) {
            LOGGER.error("zoneInfoForm is null!");
            throw new LegoCheckedException(630114L);
        }
        
        Long zoneMoId = zoneInfoForm.getMoId();
        List<Long> moIdList = new ArrayList<>();
        moIdList.add(zoneMoId);
        moIdList.add(deviceId);
        // Both the zone's managed-object id and the device id go to the user security check before
        // the progress bar or the lock is touched.
        BisUtil.checkUserSecurity(moIdList);
        
        cr.setZoneName(zoneInfoForm.getZoneName());
        
        // 创建进度条
        ProgressMgr.getInstance().createProgressBar(preExecObj.size() + 1, this.progressId);
        // The web root, user and remote address are read here on the request thread because the
        // background runnable has no request context. The bar created above has one step per
        // collector plus one for zipDir, e.g. 3 classifications give 4 steps.
        String webPath = ServletActionContext.getServletContext().getRealPath("/");
        User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");

        IZoneDeviceService zoneDeviceService = ServiceContext.getInstance()
                .getService("zoneDeviceService", IZoneDeviceService.class);
        ZoneDeviceForm zoneDeviceForm = zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(cr.getZoneId(), cr.getDeviceId());
        
        // The operation log gets the part of the device name before the first "-", trimmed, so a
        // name such as "fw01 - core" is logged as "fw01". The exception is logged first and then
        // thrown.
        if (null == zoneDeviceForm) {
            String deviceName = cr.getDeviceName();
            String[] split = deviceName.split("-");
            LegoCheckedException ex = new LegoCheckedException(572222L);
            systemOpeLog("lego.dic.module.Attackdefense", "lego.dic.module.Attackdefense", false, null, null,
                    split[0].trim(), SysoplogLevel.normal.getValue(), false, ex);
            throw ex;
        }
        
        // The lock is taken only after every check that can throw, so a failed check leaves it
        // free; addOneExecutingOperate returns false while another collection still holds it.
        if (!OperateLocker.getInstance().addOneExecutingOperate(
                OperateLockEnum.COLLECT_ATTACK_INFO)) {
            LOGGER.error("device attack info collect operate is executing!");
            throw new LegoCheckedException(570516L);
        }
        // 创建线程池
        initThreadPool(preExecObj, this.progressId, webPath, ActionContext.getContext().getLocale(), 
                user, ServletActionContext.getRequest().getRemoteAddr());
        return SUCCESS;

    }
     
    /**
     * allowCoreThreadTimeOut(true) lets even the single core thread of the shared pool exit after
     * 10 idle minutes.
     */
    private void initThreadPool(Map<EnumCollectClassification, IAttackDefenceCollect> preExecObj, 
            long id, String webPath, Locale locale, User user, String remoteAddr) {
        executorPool.allowCoreThreadTimeOut(true);
        executorPool.execute(new AttackCollectRunnable(preExecObj, this.collectParamMap, webPath, id,
                locale, user, remoteAddr));
    }

	/**
	 * Static, so it keeps no reference to the action; it carries the collectors, the shared
	 * parameter map and the request data captured in execDownload.
	 */
	private static class AttackCollectRunnable implements Runnable {
		private Map<EnumCollectClassification, IAttackDefenceCollect> preExecObj;
		private Map<EnumCollectClassification, CollectParam> collectParamMap;
		private String webPath;
		private long id;
		private Locale locale;
		private User user;
		private String remoteAddr;
		private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

		protected AttackCollectRunnable(
				Map<EnumCollectClassification, IAttackDefenceCollect> preExecObj,
				Map<EnumCollectClassification, CollectParam> collectParamMap, String webPath, long id,
				Locale locale, User user, String remoteAddr) {
			this.preExecObj = preExecObj;
			this.collectParamMap = collectParamMap;
			this.webPath = webPath;
			this.id = id;
			this.locale = locale;
			this.user = user;
			this.remoteAddr = remoteAddr;
		}

		/**
		 * Fans the collectors out to a private pool, waits for all of them on a latch, then writes
		 * the summary log and builds the zip before releasing the operation lock.
		 */
		@Override
		public void run() {
			int taskCount = preExecObj.size();
			// taskCount is at least 1 here because execDownload returns ERROR on an empty map,
			// which also keeps the queue capacity below positive.
			int maximumPoolSize = getMaximumPoolSize(taskCount);
			final CountDownLatch end = new CountDownLatch(taskCount);
			// The queue holds taskCount tasks, and the first task goes straight to the new core
			// thread, so no submission can be rejected by this executor.
			ThreadPoolExecutor executor = new ThreadPoolExecutor(
        			ALL_DEVICE_CORE_POOL_SIZE, maximumPoolSize, KEEP_ALIVE_TIME,
        			TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(taskCount));

			List<Future<CollectResult>> futures = new ArrayList<Future<CollectResult>>();
			for (final Map.Entry<EnumCollectClassification, IAttackDefenceCollect> preExec : preExecObj
					.entrySet()) {
				Future<CollectResult> future = executor.submit(new Callable<CollectResult>() {
					@Override
					public CollectResult call() {
						CollectResult result = null;
                        try {
                        	// collectData receives a fresh CollectParam filled from the shared
                        	// entry, with webPath set on the new object only, so the shared map
                        	// entries are not changed by the tasks.
                        	CollectParam cr = collectParamMap.get(preExec.getKey());
                        	CollectParam copyCp = new CollectParam();
                        	AticUtil.copyProperties(cr, copyCp);
                        	copyCp.setWebPath(webPath);
                        	
			                result = preExec.getValue().collectData(copyCp);
                        } catch (LegoCheckedException e) {
			                logger.error("preExec : " + preExec.getClass().getSimpleName() + " exec error cause of :"
			                        + e.getMessage());
			            } finally {
			                // In finally, so any exception from collectData still counts the latch
			                // down and advances the bar by one step; otherwise await would never
			                // return.
			                end.countDown();
			                ProgressMgr.getInstance().getProgressBar(id).next();
			            }
						return result;
					}
				});
				futures.add(future);
			}

			// If this wait is interrupted, shutdown is skipped but record still runs, and its
			// future.get calls then wait for any unfinished task.
			try {
				end.await();
				executor.shutdown();
			} catch (InterruptedException e) {
				logger.error(e.getMessage());
			}
			try {
			record(futures, locale, user, remoteAddr);

			zipDir(id, webPath);
			
			} finally {
			// The lock taken in execDownload is released only here, once result logging and zip
			// building have ended, even if they throw. A new collection cannot start until the
			// previous one has finished.
			OperateLocker.getInstance().removeOneExecutingOperate(
			        OperateLockEnum.COLLECT_ATTACK_INFO);
			}
		}

		/**
		 * Lets AttackCollectDiscardPolicy find the progress bar of a rejected run.
		 */
		public long getId() {
			return id;
		}
	}

	/**
	 * Drops a rejected runnable without running it; for an AttackCollectRunnable it only sets the
	 * thread pool flag on that run's progress bar.
	 */
	private static class AttackCollectDiscardPolicy implements RejectedExecutionHandler {
		
		@Override
		public void rejectedExecution(Runnable r, ThreadPoolExecutor exec) {
			LOGGER.info("the current number of threads in the pool: " + exec.getPoolSize());
			if (r instanceof AttackCollectRunnable) {
				AttackCollectRunnable runnable = (AttackCollectRunnable) r;
				ProgressMgr.getInstance().getProgressBar(runnable.getId()).setThreadPoolFlag(true);
			}
		}

	}
    
    
    /**
     * Traced by task count: 0 or 1 gives 1; 2 to 4 give taskCount / 2, so 2 and 3 give 1 and 4
     * gives 2; 5 or more give 2. Each result is at least the core size of 1.
     */
    private static int getMaximumPoolSize(int taskCount) {
        int maximumPoolSize = 1;
        if (MAXIMUM_POOL_SIZE > taskCount && ALL_DEVICE_CORE_POOL_SIZE < taskCount) {
            maximumPoolSize = taskCount / 2;
        } else if (ALL_DEVICE_CORE_POOL_SIZE >= taskCount) {
            maximumPoolSize = 1;
        } else {
            maximumPoolSize = 2;
        }
        return maximumPoolSize;
    }
    
    /**
     * Builds one message of the form "SUCCESS : [a;b]\n\rFAILED : [c]" from the targets and writes
     * a single system log for the whole run. A null future is skipped, and a null result is
     * counted as failed with no target added. A future whose get throws is only logged and counted
     * on neither side.
     */
    private static void record(List<Future<CollectResult>> futures, Locale locale, User user, String remoteAddr) {

        int successCount = 0, failedCount = 0;
        String success = "SUCCESS : [", failed = "FAILED : [";
        for (Future<CollectResult> future : futures) {
            if (null == future) {
                continue;
            }
            CollectResult eachResult;
            try {
                eachResult = future.get();
                // a collector that threw yields no result
                if (null == eachResult) {
                    failedCount++;
                    continue;
                }
                if (eachResult.isSuccess()) {
                    LOGGER.info(eachResult.getCollectClassification() + " success");
                    success += eachResult.getTarget() + ";";
                    successCount++;
                } else {
                    LOGGER.error(eachResult.getCollectClassification() + " failed, maybe cause of : "
                            + eachResult.getDetail());
                    // A detail made only of digits is taken as an error code and looked up as
                    // "lego.err." plus the trimmed code in the request locale, e.g. " 1234 "
                    // becomes "lego.err.1234".
                    if (null != eachResult.getDetail() 
                    		&& ConstantUtil.isNumeric(eachResult.getDetail().trim())) {
                    	String txt = LocalizedTextUtil.findDefaultText("lego.err."
                    			+ eachResult.getDetail().trim(), locale);
                    	 LOGGER.error(eachResult.getCollectClassification()
                                 + " failed, maybe cause of : " + txt);
                    }
                    
                    failed += eachResult.getTarget() + ";";
                    failedCount++;
                }
            } catch (InterruptedException e) {
                LOGGER.error(e.getMessage());
            } catch (ExecutionException e) {
                LOGGER.error(e.getMessage());
            }
        }
        // Strips the trailing separator, e.g. "SUCCESS : [a;b;" becomes "SUCCESS : [a;b" before
        // "]" is added; an empty list stays "SUCCESS : [" and becomes "SUCCESS : []".
        if (success.endsWith(";")) {
        	success = success.substring(0, success.length() - 1);
        }
        if (failed.endsWith(";")) {
        	failed = failed.substring(0, failed.length() - 1);
        }
        success += "]\n\r";
        failed += "]";
        
        String str = "atic.bis.unicom.operate.status.zero";
        
        // Outcome by counts: mixed results use the part-success key with succ true; only failures
        // keep the zero key with succ false; only successes, or no counted results at all, keep
        // the zero key with succ true.
        boolean succ = true;
        if (failedCount > 0 && successCount > 0) {
            str = "atic.bis.onekeyCollection.part.success";
            succ = true;
        } else if (successCount == 0 && failedCount > 0) {
            succ = false;
        } else if (successCount > 0 && failedCount == 0) {
            succ = true;
        }
                
        ConstantUtil.writSyslog(succ,  
                success + failed,
                "lego.dic.module.Attackdefense", str, "atic.bis.unicom.operate.status.one",
                "lego.dic.module.Attackdefense", user, remoteAddr,
                null, false);
    }
    
    /**
     * Writes id.zip under the package directory for this run, zipping the export directory for the
     * same id, then passes both to FileUtils.deleteDirectory.
     */
    private static void zipDir(long id, String webPath) {
        
        String dstPath = webPath + ConstantUtil.PACKAGE_DIR + id;
        File dstDir = new File(dstPath);
        if (!dstDir.exists()) {
        	boolean isCreate = dstDir.mkdirs();
        	if (!isCreate) {
                LOGGER.error("create dir file = " + dstDir.getName());
        	}
        }
        File dstFile = new File(dstPath + File.separator + id + ".zip");
        
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        ZipOutputStream zos = null;
        File inDir = null;
        try {  
            fos = new FileOutputStream(dstFile);  
            bos = new BufferedOutputStream(fos);
            zos = new ZipOutputStream(bos);
            String inPath = webPath + ConstantUtil.EXPORT_ATTACKDEFENCE_DIR + id;
            inDir = new File(inPath);
            // The export directory is created when absent so that it exists before
            // ZipCommandResult.zipFile reads it.
            if (!inDir.exists()) {
            	boolean is = inDir.mkdirs();
            	if (!is) {
                    LOGGER.error(inDir.getName() + " create dir failed!");
            	}
            }
            // id is the currentTimeMillis value taken in execDownload, so the root folder name
            // inside the archive is the run's start time formatted to the millisecond.
            Date date = new Date(id);
            String dirName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date);
            ZipCommandResult.zipFile(inDir, zos, "", dirName);
        } catch (FileNotFoundException e) {  
            LOGGER.error("zipDir file not found");
        } finally {
        	close(fos, bos, zos);
            // The last progress step is taken in finally, so the bar reaches its total even when
            // zipping fails.
            ProgressMgr.getInstance().getProgressBar(id).next();
            try {
            	FileUtils.deleteDirectory(inDir, dstFile);
            } catch (IOException e) {
        		LOGGER.error("inFileDir deleteDirectory error!");
			}
        }  
     }
    
    
    /**
     * Closes the outermost stream first, each in its own try so that a failure on one still
     * attempts the rest; closing the ZipOutputStream also closes the streams it wraps, and a
     * second close of a closed stream has no effect.
     */
    private static void close(FileOutputStream fos, BufferedOutputStream bos, ZipOutputStream zos) {
    	try {
            if (null != zos) {
                zos.close();
            }
        } catch (IOException e) {
            LOGGER.error("zipOutputStream close error");
        }
    	try {
            if (null != bos) {
                bos.close();
            }
        } catch (IOException e) {
            LOGGER.error("bufferedOutputStream close error");
        }
    	try {
            if (null != fos) {
                fos.close();
            }
        } catch (IOException e) {
            LOGGER.error("fileOutputStream close error");
        }
    }
    
    
    /**
     * For each entry with a non-null parameter, creates the collector through the no-arg
     * constructor of the class the enum key names. If that fails, the collector is left out of
     * preExecObj but its parameter is still filled.
     */
    private void initExecObj(Map<EnumCollectClassification, IAttackDefenceCollect> preExecObj) {
    	
    	if (null != collectParamMap) {
    		for (Map.Entry<EnumCollectClassification, CollectParam> entry : 
    			collectParamMap.entrySet()) {
    			if (null != entry && null != entry.getValue()) {
    				Class<? extends IAttackDefenceCollect> clazz = entry.getKey().getClazz();
		            try {
		                IAttackDefenceCollect eachCollector = clazz.newInstance();
		                preExecObj.put(entry.getKey(), eachCollector);
		            } catch (InstantiationException e) {
		                LOGGER.error(e.getMessage());
		            } catch (IllegalAccessException e) {
		                LOGGER.error(e.getMessage());
		            }
		            
		            Object cfName = ServletActionContext.getRequest().getSession().getAttribute("CFNMAE_S");
		            String httpSessionId = ServletActionContext.getRequest().getSession().getId();
		            if (null != cfName) {
		            	entry.getValue().setCfNameHF(String.valueOf(cfName));
		            }
		            entry.getValue().setHttpSessionId(httpSessionId);
		            
		            Object objUser = ServletActionContext.getRequest().getSession().getAttribute("currentUser");
		            // With no user in the session the user id defaults to 1 and the user name to
		            // an empty string.
		            entry.getValue().setCurUserId(null != objUser ? Long.valueOf(
		            		(((com.hs.lego.cbb.user.sdk.model.User) objUser).getUserID())) : 1L);
		            entry.getValue().setCurUserName(null != objUser ? 
			            		((com.hs.lego.cbb.user.sdk.model.User) objUser).getUserName() : "");
		            entry.getValue().setLocale(ActionContext.getContext().getLocale());
		            entry.getValue().setProgressId(this.progressId);
		            
		            String serverIpAddress = getInstallXmlIp();
		            if (serverIpAddress.isEmpty()) {
		            	serverIpAddress = AddressUtil.getLocalIP();
		            }
		            
	            	entry.getValue().setSchemeServer(ServletActionContext.getRequest().getScheme() 
	            			+  "://" + serverIpAddress + ":" + ServletActionContext.getRequest().getServerPort());
	            	LOGGER.info("getScheme : " + ServletActionContext.getRequest().getScheme()
	            			+  "://" + serverIpAddress + ":" + ServletActionContext.getRequest().getServerPort());
	            	
	            	// Both times use the pattern checked by validateDateFormat; start and end
	            	// share one try, so a bad start time also leaves the end time unparsed.
	            	try {
		            	entry.getValue().setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
		            		    parse(entry.getValue().getStartTimeSimpleDate()));
			            entry.getValue().setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
			            		parse(entry.getValue().getEndTimeSimpleDate()));
	            	} catch (ParseException e) {
	            		LOGGER.error(e.getMessage());
	            	}
    			}
    		}
    	}
    }
    
    
    // 从平台安装XML文件中获取服务器IP
    private String getInstallXmlIp() {
    	// Returns an empty string when the XML cannot be read or the reader features cannot be
    	// set, which makes initExecObj fall back to the local IP.
    	String serverIpAddress = "";
    	try {
	    	String path = AticInstallUtil.getInstance().getLegoPlatInstalledXMLPath();
	        SAXReader saxReader = new SAXReader();
	        XmlUtil.setSecureFeatureForSaxReader(saxReader);
	        Document doc = saxReader.read(new File(path));
	        // Finds the string element whose text is the server IP key inside an entry, then reads
	        // the value of the ContextPropVal sibling under the same parent.
	        Element element = (Element) doc.selectSingleNode("//entry/string[text()='lego.base.serverIpAddress']");
	        serverIpAddress = element.getParent().selectSingleNode(
	                "com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value").getText();
    	} catch (DocumentException e) {
    		LOGGER.error("getInstallXmlIp error." + e.getMessage());
    	} catch (SAXException e) {
            LOGGER.error("setFeature error." + e.getMessage());
        }
    	
    	return serverIpAddress;
    }
    
    /**
     * Returns true when AticUtil.isNullForVpn accepts the input, or when it is a valid IPv4 or
     * IPv6 address; otherwise false.
     */
    public boolean validateIpAddr(String ipAddr) {
        if (AticUtil.isNullForVpn(ipAddr)) {
            return true;
        } else if (!AticUtil.validateIpv4(ipAddr) && !IPUtil.isIpv6(ipAddr)) {
            return false;
        }
        return true;
    }
    
    /**
     * Uses the same "yyyy-MM-dd HH:mm:ss" pattern that initExecObj parses start and end times
     * with.
     */
    public boolean validateDateFormat(String date) {
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }
    
    /**
     * Holds the currentTimeMillis value set in execDownload, which is also the key of the run's
     * progress bar.
     */
    public long getProgressId() {
        return this.progressId;
    }

    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

	public Map<EnumCollectClassification, CollectParam> getCollectParamMap() {
		return collectParamMap;
	}

	/**
	 * Must be set before execDownload; a null map makes it return ERROR.
	 */
	public void setCollectParamMap(Map<EnumCollectClassification, CollectParam> collectParamMap) {
		this.collectParamMap = collectParamMap;
	}
    
}
