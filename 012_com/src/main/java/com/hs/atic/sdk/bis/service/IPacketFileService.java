package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.PacketAnalysis;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.bis.form.PacketFingerPrintInfoForm;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.atic.sdk.util.PacketQueryBean;
import com.hs.atic.sdk.util.PcapLogQueryBean;
import com.hs.atic.sdk.util.ReportQueryBean;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.collector.entity.CollectorInfo;

import java.util.List;

/**
 * Service for the packet (pcap) files kept on collectors: listing, deleting, analysing and
 * downloading them. Paging methods take a start offset and a page size limit.
 */
public interface IPacketFileService {

	/**
	 * Lists packet files matching the query; the sort comparator orders the returned forms.
	 */
	public Paging listPacketFile(List<String> text, PacketQueryBean queryBean, int start, int limit,
			PacketFileSort<PacketFileForm> sort);
	
	public Paging listPcapFileFromReport(ReportQueryBean queryBean, int start, int limit);
	
	/**
	 * Looks up attack sources by IP, device and attack type, one page at a time.
	 */
	public Paging findAttackSource(String Ip, String device, Integer attackType, int start, int limit);
	
	/**
	 * 删除包文件
	 * @param checkBoxData 包文件的id
	 * @param zoneIpData 包文件所在zone的ip
	 */
	public String delPacketFiles(String[] checkBoxData, String[] zoneIpData);
	
	/**
	 * 根据时间删除包文件
	 * @param deleteTime
	 * @param collectorInfos
	 */
	public int delPacketFilesByTime(long deleteTime, List<CollectorInfo> collectorInfos);
	
	/**
	 * 获取指纹信息
	 * @param zoneIp
	 * @param pcapFileName
	 * @param pcapPageId
	 */
	public List<PacketFingerPrintInfoForm> getFingerPinrt(String zoneIp, String pcapFileName, String pcapPageId);
	
	/**
	 *获取包文件分析的结果 
	 * @param id
	 * @param ip
	 * @param fileName
	 */
	public PacketAnalysis getPacketAnalysisResult(String id, String ip, String fileName);
	
	/**
	 * 获取包文件
	 * @param collectorIp
	 * @param start
	 * @param limit
	 * @param queryBean
	 */
	public Paging getPcapFilesByCollector(String collectorIp, int start, int limit, PacketQueryBean queryBean);
	
	
	/**
	 * 查看包的解析
	 * @param ip
	 * @param fileName
	 * @param start
	 * @param limit
	 */
	public Paging findPcapResolution(String ip, String fileName, int start, int limit);
	
	
	/**
	 * 查看包的解析
	 * @param id
	 */
	public String findPcapResolutionData(int id);

	
	/**
	 * 查看包日志详情
	 * @param queryBean
	 * @param start
	 * @param limit
	 */
	public Paging pcap2AttackLogDetail(PcapLogQueryBean queryBean, int start, int limit);
	/**
	 * 报文是否存在
	 * @param ip
	 * @param fileName
	 */
	public Boolean findPcapFileByName(String ip,String fileName);
	/**
	 * 下载包
	 * @param zoneIp
	 * @param pcapFileName
	 */
	public byte[] downloadPcapFile(String zoneIp, String pcapFileName);
    }
