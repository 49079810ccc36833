/*
 * Splits captured packets into pcap files. There is one open file per device IP, device type, zone
 * IP and attack type, but files are numbered per device IP, device type and attack type only, so
 * the zones of one device and attack share an index sequence. getPcapFile opens files on demand,
 * afterFileFull rolls a full file over to the next index, check drops the files that
 * checkFileWriter flags, and finish closes them all. Each closed file is saved through the pcap
 * file repository. init restores the counters and the unfinished files from stored records;
 * without it, numbering starts again at 0.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.event.process.DeviceType;
import com.hs.atic.collector.biz.event.process.IpType4ZoneCapture;
import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.biz.pcap.PcapBuilder;
import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.conn.ConnectionRmiThread;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.rmi.NotifyCaptureTaskFinshedService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ZoneCaptureTask extends CaptureTask{

	private static final String SERVICE_NAME="notifyCaptureTaskFinshedService";
	private Map<Type,PcapFileInfo> files;
	/**
	 * Last index used per device key, with the zone IP left out; createNewFile advances it and
	 * init seeds it.
	 */
	private Map<Type,Integer> fileIndexs;
	public ZoneCaptureTask(PcapIdentifier pcapIdentifier, String fileName,
			long taskId) throws IOException {
		super(pcapIdentifier, fileName, taskId);
		files=new HashMap<Type,PcapFileInfo>();
		fileIndexs=new HashMap<Type, Integer>();
	}

	/**
	 * Files flagged by checkFileWriter are closed, saved and removed through the iterator, so the
	 * next getPcapFile for that key opens a fresh file with the next index.
	 */
	@Override
	public synchronized void check() {
		Iterator<Entry<Type,PcapFileInfo>> itor = this.files.entrySet().iterator();
		while(itor.hasNext()){
			PcapFileInfo file=itor.next().getValue();
			if(file.checkFileWriter()){
				file.close();
				this.getPcapFileRepository().updateObject(file);
				itor.remove();
				LOGGER.info("now i remove the pcapFile "+getcleanedMessage(file.getFileName()));
			}
		}
		
	}

	/**
	 * Saves every open file but leaves the entries in the map.
	 */
	@Override
	public void finish() {
		Iterator<Entry<Type,PcapFileInfo>> itor = this.files.entrySet().iterator();
		while(itor.hasNext()){
			PcapFileInfo file=itor.next().getValue();
			file.close();
			this.getPcapFileRepository().updateObject(file);
		}
		setFinished(true);
	}

	/**
	 * Creates a file for a new zone key unless PcapBuilder reports capture over its threshold or
	 * level; in that case nothing is stored and null is returned.
	 */
	@Override
	protected PcapFileInfo getPcapFile(PcapEntity data)
			throws IOException {
		AttackType attackType = data.getAttackType();
		
		Type type=new IpType4ZoneCapture(data.getPcapIdentifier().getPcapDeviceIP(), data.getPcapIdentifier().getDeviceType(), 
				data.getPcapIdentifier().getZoneIp(),attackType);
		Type indexType=new DeviceType(data.getPcapIdentifier().getPcapDeviceIP(), data.getPcapIdentifier().getDeviceType(), attackType);
		if(!files.containsKey(type)){
			if(!PcapBuilder.getInstance().isCaptureOverThreshold()&&!PcapBuilder.getInstance().isCaptureOverLevel())
				files.put(type, createNewFile(indexType, data.getPcapIdentifier(),attackType));
		}
		return files.get(type);
	}
	
	 /**
	  * CR and LF become '_' so a file name cannot split a log entry; null gives an empty string.
	  */
	 private static String getcleanedMessage(String message) {
	        if (message == null) {
		        return "";
	        }

	        message = message.replace('\n', '_').replace('\r', '_');
	        return message;
	 }
	
	/**
	 * The index is 0 for a key with no entry, otherwise the stored index plus one, which is then
	 * stored back. Example: base "task", type value 2005 and stored index 2 give
	 * "task_Filter2005_Index_3"; values below 2000 use the description in place of Filter plus the
	 * value.
	 */
	private  PcapFileInfo createNewFile(Type type,PcapIdentifier identifier,AttackType attackType)
			throws IOException {
		int index=0;
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("new create new file ,type is "+type+" and fileIndexs are "+fileIndexs);
						}
		if(fileIndexs.containsKey(type)){
			index=fileIndexs.get(type);
			index++;
		}

		String fileName="";
		if(attackType.getTypeValue()>=2000){
			 fileName = this.getBaseFileName() +'_'
						+ "Filter" + attackType.getTypeValue() +'_'
						+ "Index" +'_'
						+index;
		}else{
			 fileName = this.getBaseFileName() +'_'
						+ attackType.getDescription() +'_'
						+ "Index" +'_'
						+index;
		}
		// Cleaning runs on the assembled name and keeps '_', which init needs to find the index
		// after the last '_'.
		fileName=getcleanFileName(fileName);


		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("new create new file ,name is "+index);
		}
		PcapFileInfo file = new PcapFileInfo(identifier, this.getTaskId(),
				fileName);
		file.setAttackType(attackType);	
		fileIndexs.put(type, index);
		return file;
	}
	
	private static String getcleanFileName(String fileName) {
        if (fileName == null) {
	        return "";
        }

        fileName = fileName.replaceAll("\\||/|:|\\*|\\?|\"|<|>|\\\\", "");
        return fileName;
 }


	/**
	 * Saves the full file and notifies the remote service when the identifier type is 3, the RMI
	 * connection is up and the service is found. The same zone key then gets the next indexed
	 * file, without the threshold or level check that getPcapFile applies.
	 */
	@Override
	public void afterFileFull(PcapFileInfo file) throws IOException {
		file.close();
		this.getPcapFileRepository().updateObject(file);
		if(3==file.getIdentifier().getType()){
			NotifyCaptureTaskFinshedService listener=null;
			if ( ConnectionRmiThread.getInstance().getRmiConnection() ) {
				listener =(NotifyCaptureTaskFinshedService)CommonUtil.retreiveAticRmiService(SERVICE_NAME);
			}
			
			if(null!=listener){
				String collectorIp = System.getProperty("java.rmi.server.hostname");
				listener.notifyCaptureFileFinshed(file.getFileName(),file.getTaskId(),
						file.getAttackType().getTypeValue(),file.getAttackType().getProtocol(),
						collectorIp);
			}

		}
		AttackType attackType = file.getAttackType();
		Type type=new IpType4ZoneCapture(file.getIdentifier().getPcapDeviceIP(), file.getIdentifier().getDeviceType(), 
				file.getIdentifier().getZoneIp(),attackType);
		Type indexType=new DeviceType(file.getIdentifier().getPcapDeviceIP(), file.getIdentifier().getDeviceType(), attackType);
		files.put(type, createNewFile(indexType, file.getIdentifier(),attackType));
	
	}

	/**
	 * Each device key gets the highest index found in its file names. Records not yet completed
	 * become the open file of their zone key, and the later one wins when two share a key.
	 */
	@Override
	public void init(List<PcapFileInfo> pcapFiles) {
		for(PcapFileInfo file:pcapFiles){
			AttackType attackType = file.getAttackType();
			Type type=new IpType4ZoneCapture(file.getIdentifier().getPcapDeviceIP(), file.getIdentifier().getDeviceType(), 
					file.getIdentifier().getZoneIp(),attackType);
			Type indexType=new DeviceType(file.getIdentifier().getPcapDeviceIP(), file.getIdentifier().getDeviceType(), attackType);
			String fileName=file.getFileName();
			int inNum=0;
			try{
				// Takes the text after the last '_', e.g. 3 from "task_Filter2005_Index_3"; a
				// non-numeric tail is logged and counts as 0.
				String fileIndex=fileName.substring(fileName.lastIndexOf('_')+1,fileName.length());
				inNum=Integer.parseInt(fileIndex);
			}catch(Exception e){
				LOGGER.error("get pcap index error!"+e.getMessage());
			}
		
			if(fileIndexs.containsKey(indexType)){
				int index=fileIndexs.get(indexType);
				fileIndexs.put(indexType, inNum>index?inNum:index);
			}else{
				fileIndexs.put(indexType, inNum);
			}
				if(!file.isIsCompleted()){
					files.put(type, file);
				}
			
		}
	}

	public Map<Type, PcapFileInfo> getFiles() {
		return files;
	}

	public Map<Type, Integer> getFileIndexs() {
		return fileIndexs;
	}
	@Override
	public String toString() {
		return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
		.append("head", this.pcapIdentifier)
		.append("fileIndexs", this.fileIndexs)
		.append("files", this.files)
		.toString();
	}



}
