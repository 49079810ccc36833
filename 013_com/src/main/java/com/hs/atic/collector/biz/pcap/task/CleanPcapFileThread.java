/*
 * Deletes pcap files on two independent paths. Callers hand base file names to
 * addDelFileNameToList, which appends them to a shared list and wakes run; run takes the whole
 * list under the lock, deletes each matching .pcap file and raises a disk-clean alarm. Separately,
 * the constructor starts a single-thread scheduler that reloads every PcapFileInfo record hourly,
 * starting at once, and recursively deletes pcap files under the install directory that have no
 * database record. The constructor also reads DiskUseLimitRatio, which is only reported in the
 * alarm.
 */
package com.hs.atic.collector.biz.pcap.task;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.entity.pcap.PcapFileInfo;
import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * 删除指定的Pcap文件,并定时清理数据库中没有记录的Pcap文件
 * 
 */
public final class CleanPcapFileThread  extends Thread{
	private final static Logger LOGGER = LogManager.getInstance().getPcapLogger();
	/**
	 * Fallback for diskUseLimit when the config value is missing or not an integer.
	 */
	private final static int LIMIT = 80;
	private static CleanPcapFileThread instance = new CleanPcapFileThread();
	/**
	 * Guarded by this object's monitor: appended in addDelFileNameToList and swapped for a new
	 * list in run.
	 */
	List<String> totalFilesName = new ArrayList<String>();
	
	//pcap文件的DAO
	private Repository pcapRepository = RepositoryFactory.getInstance().getRepository(PcapFileInfo.class.getName());
	
	//删除的时间间隔
	private int time = 60 * 60;
	
	//数据库记录pcap文件
	private Map<String, PcapFileInfo> pcapFilesMap = new HashMap<String, PcapFileInfo>();
	
	private ScheduledExecutorService scheduler; 

	/**
	 * Set when names are added and cleared when run takes them; the surrounding while loop
	 * re-checks it so a wakeup without new names goes back to waiting.
	 */
	private boolean shouldDo = false;
	
	/**
	 * 默认磁盘清理上限80%
	 */
	private int diskUseLimit;

	
	private CleanPcapFileThread(){
		try{
			diskUseLimit = Integer.parseInt(PcapUtil.getPcapConfigProperty("DiskUseLimitRatio"));
			LOGGER.info("Disk Use Limit Ratio is : " + diskUseLimit +".");
		}catch (RuntimeException e){
			diskUseLimit = LIMIT;
			LOGGER.info("Read file pcap.conf wrong, and Disk Use Limit Ratio is : " + diskUseLimit +".");
		}
		init();
	}
	
	public static CleanPcapFileThread getInstance(){
		return instance;
	}
	
	/**
	 * 等待待删除的文件名列表,取出后删除对应的磁盘文件
	 */
	@Override
	public void run() {
		while(true){
			try{
				List<String> tmpFilesName;
				synchronized (this) {
					while (!shouldDo) {
						try {
							wait();
						} catch (InterruptedException e) {
							LOGGER.error("run() this.wait() when sleep ,interupted");
						}
					}
					// Swapping in a fresh list lets the deletions below run outside the lock, so
					// callers adding names are not blocked during disk I/O.
					tmpFilesName = totalFilesName;
					totalFilesName = new ArrayList<String>();
					shouldDo = false;
				}
				if(null != tmpFilesName && !tmpFilesName.isEmpty()){
					deleteDiskFiles(tmpFilesName);
				}
				try {
					// Names added during this 10-second pause accumulate and are deleted together
					// in the next batch.
					Thread.sleep(10 * 1000);
				} catch (InterruptedException e) {
					LOGGER.error("run() Thread.sleep(10 * 1000); when sleep ,interupted");
				}
			}catch(RuntimeException e){
				LOGGER.error("some unknow error happend,to keep the thread alive ,i catch it!" + e.getMessage());
			}
		}
	}
	
	
	/**
	 * 删除硬盘需要删除的文件
	 * @param delList 需要删除的文件名
	 */
	private void deleteDiskFiles(List<String> delList){
		if(null == delList || delList.isEmpty()){
			return;
		}
		String pcapFilePath = PcapUtil.getPcapFileDirectory();
		String prefix;
		for(String str : delList){
			prefix = pcapFilePath + File.separator;
			// Names arrive without extension, so "abc" becomes <pcap dir>/abc.pcap; names whose
			// file is already gone are skipped silently.
			String filePath = prefix + str + ".pcap";
			File tempFile = new File(filePath);
			if(tempFile.exists()){
				if(!tempFile.delete()){
					LOGGER.error("delete tempFile in error");
				}
			}
		}
		//告警
		CollectorDiskObj disk = PcapUtil.getDiskInfo();
		if (null != disk) {
			// The count reported is the number of names requested, including ones that did not
			// exist or failed to delete.
			AlarmThread.getInstance().addCleanPcapAlarmEntity(disk.getDiskName(), String.valueOf(diskUseLimit),
					delList.size());
		}
	}
	
	
	/**
	 * 初始化数据
	 */
	private void init(){
        //启动定时器，定时查询Pcap文件存储目录情况
		scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    //加载存储在数据库中Pcap文件列表文件
                	List<PcapFileInfo> pcapFiles = pcapRepository.queryObject(new AllCondition());
                	// A new map is built on each run, so records removed from the database stop
                	// protecting their files at the next scan.
                	pcapFilesMap = new HashMap<String, PcapFileInfo>();
                	if(pcapFiles.size() > 0){
                		String key = "";
                		for(PcapFileInfo pcap : pcapFiles){
                			// Keys carry the .pcap extension so they compare directly with names
                			// from the directory listing in deleteFile.
                			key = pcap.getFileName() + ".pcap";
                			pcapFilesMap.put(key, pcap);
            			}
                	}
                	String path = AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "pcap";
                	deleteFile(path);
                } catch (RuntimeException e) {
                	LOGGER.error("some unknow error happend,to keep the CleanPcapFileThread alive, i catch it!" + e.getMessage());
                }
            }
        }, 0, time, TimeUnit.SECONDS);
	}
	
	/**
	 * 删除非数据库记录的pcap文件
	 * @param path 路径
	 */
	private void deleteFile(String path){
		File filedir = new File(path);
		File[] farray = filedir.listFiles();
		if(null != farray && farray.length > 0){
			for(File f : farray){
				if(f.isDirectory()){
					// Recurses into subdirectories; a null listing from a missing or unreadable
					// directory ends that branch without error.
					deleteFile(f.getPath());
				}else{
					//数据库中没有记录的pcap文件进行删除清理
					if(f.getName().contains(".pcap") && null == pcapFilesMap.get(f.getName())){
						if(!f.delete()){
							LOGGER.error("delete pcapFile is error");
						}
					}
				}
			}
		}
	}
	
	/**
	 * Synchronized on the same monitor run waits on, so appends and the swap in run cannot
	 * interleave; notifyAll wakes the waiting run loop.
	 */
	public synchronized void addDelFileNameToList(List<String> delFilesName) {
		totalFilesName.addAll(delFilesName);
		shouldDo = true;
		notifyAll();
	}
	
}
