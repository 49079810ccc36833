/*
 * Serves packet-capture files held on remote collectors. It lists files across collectors with
 * per-user task filtering, pages attack sources and attack logs, decodes single captured packets
 * for display, deletes files, and turns protocol statistics into row lists for each protocol. Most
 * operations get a collector service by IP through the RMI proxy, log any remote failure, and fall
 * back to an empty page, empty list, false or null. Listing starts in listPacketFile, which stores
 * the paging request in instance fields that getAllPcapFile then sends to every collector. Packet
 * decoding is a two-step sequence in the user's HTTP session: findPcapResolution caches and
 * numbers the current page of items, and findPcapResolutionData later looks one up by that number
 * to render its protocol headers and a hex dump.
 */
package com.hs.atic.bis.service;

import com.hs.atic.analysis.util.SysOptLogAnalysisUtil;
import com.hs.atic.bis.dao.PacketTaskDao;
import com.hs.atic.bis.model.DnsPacketInfo;
import com.hs.atic.bis.model.HttpPacketInfo;
import com.hs.atic.bis.model.IpPacketInfo;
import com.hs.atic.bis.model.PacketAnalysis;
import com.hs.atic.bis.model.PacketTask;
import com.hs.atic.bis.model.PcapAnalysisResult;
import com.hs.atic.bis.model.PcapAnalysisResultUdpfinger;
import com.hs.atic.bis.model.PcapAnanlysisObject;
import com.hs.atic.bis.model.TcpPacketInfo;
import com.hs.atic.bis.model.UdpPacketInfo;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.AttackerCount;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.Protocol;
import com.hs.atic.collector.entity.pcap.ProtocolItem;
import com.hs.atic.collector.entity.pcap.UnresolvedProtocol;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;
import com.hs.atic.rmi.CapturePcapService;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.PacketCollectorRMIProxy;
import com.hs.atic.rmi.PcapProtocolQueryService;
import com.hs.atic.rmi.ZonePacketService;
import com.hs.atic.sdk.bis.form.AttackLogDetailForm;
import com.hs.atic.sdk.bis.form.AttackerCountForm;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.bis.form.PacketFingerPrintInfoForm;
import com.hs.atic.sdk.bis.form.ProtocolItemForm;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.atic.sdk.util.PacketQueryBean;
import com.hs.atic.sdk.util.PcapLogQueryBean;
import com.hs.atic.sdk.util.ReportQueryBean;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.remoting.RemoteConnectFailureException;

public class PacketFileServiceImpl implements IPacketFileService
{
	
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);
	
	private static final int MAX_TOP5 = 5;
	
	/**
	 * Gives each method its collector services, looked up by collector IP. A null lookup makes the
	 * caller skip that collector or return its empty default.
	 */
	private PacketCollectorRMIProxy packetCollectorRMIProxy;
	
	private IZoneService zoneService;
	
	/**
	 * Session attribute key. findPcapResolution stores the current page of decoded items under it
	 * and getProtocolItem reads them back, so both must use this same key.
	 */
	private static final String PCAP_RESOLUTION_DATA_LIST = "pcapResolutionDataList";
	
	/**
	 * Supplies task names and the task ids a user may see, for the listing methods.
	 */
	private PacketTaskDao packetTaskDao;
	
	/**
	 * Resolves device names from device IPs in listPacketFile.
	 */
	private IAticDeviceService aticDeviceService;
	
	/**
	 * Paging start copied in by listPacketFile and read by getAllPcapFile for every collector
	 * query. As instance state it holds the value of the most recent listPacketFile call, so
	 * getAllPcapFile depends on that call having set it first.
	 */
	private int staticStart = 0;
	
	/**
	 * Page size carried from listPacketFile to getAllPcapFile in the same way as staticStart.
	 */
	private int staticPageSize = 0;
	
	/**
	 * Returns one page of capture files merged from all given collectors, with device names and
	 * task names filled in. The count is the sum of the collectors' own totals. A null collector
	 * list returns a new Paging with no remote call.
	 */
	@Override
	public Paging listPacketFile(List<String> collectorIpList, PacketQueryBean packetQueryBean, int start, int pageSize,
			PacketFileSort<PacketFileForm> sort)
	{
		// Must run before getAllPcapFile, which reads these fields instead of taking start and
		// pageSize as parameters.
		this.staticStart = start;
		this.staticPageSize = pageSize;
		logger.info("begin listPacketFile()...");
		Paging page = new Paging();
		if (null == collectorIpList)
		{
			logger.error("collectorIpList is null !");
			return page;
		}
		List<PacketFileForm> packetFileFormList = new ArrayList<PacketFileForm>();
		List<PacketFileForm> securityPacketFileDate = new ArrayList<PacketFileForm>();
		
		int totalSize = getAllPcapFile(collectorIpList, packetQueryBean, securityPacketFileDate, sort);
		
		// Caches devices by IP for this call only, so each IP that resolves to a device is fetched
		// at most once. An IP whose lookup returns null is fetched again for every form that
		// carries it.
		Map<String, AticDevice> exists = new HashMap<String, AticDevice>();
		for (PacketFileForm form : securityPacketFileDate)
		{
			if (form.getDeviceIp() != null && !"".equals(form.getDeviceIp()))
			{
				if (exists.containsKey(form.getDeviceIp()) && null != exists.get(form.getDeviceIp()))
				{
					form.setDeviceName(exists.get(form.getDeviceIp()).getName());
					continue;
				}
				AticDevice device = aticDeviceService.getDeviceByIp(form.getDeviceIp());
				if (device != null)
				{
					exists.put(form.getDeviceIp(), device);
					form.setDeviceName(device.getName());
				}
			}
		}
		for (int i = 0; i < securityPacketFileDate.size(); i++)
		{
			packetFileFormList.add(securityPacketFileDate.get(i));
		}
		
		// The task list is fetched with the same user id and admin flag used for filtering. It is
		// used only to rename files.
		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("currentUserId", String.valueOf(packetQueryBean.getCurrentUseId()));
		queryMap.put("currentUserIsAdmin", String.valueOf(packetQueryBean.getIsAdmin()));
		List<PacketTask> packetTaskList = packetTaskDao.getSecurityData(queryMap);
		if (!packetTaskList.isEmpty())
		{
			for (PacketFileForm packetFile : packetFileFormList)
			{
				for (PacketTask packetTask : packetTaskList)
				{
					// A file whose pcapId matches a task id takes that task's name. If several
					// tasks carry the same id, the last one in the list wins, and files with no
					// match keep the name from the collector.
					if (packetFile.getPcapId().equals(packetTask.getId()))
					{
						packetFile.setPcapName(packetTask.getPcapTaskName());
					}
				}
			}
		}
		page.setData(packetFileFormList);
		page.setCount(totalSize);
		return page;
	}
	
	/**
	 * Queries every collector with the same filter and paging, appends each collector's page to
	 * securityPacketFileDate as PacketFileForm copies, and returns the summed totals. Each
	 * collector gets the same start and pageSize, so one page can hold up to pageSize files per
	 * collector. For example, two collectors with pageSize 10 can return 20 forms.
	 */
	private int getAllPcapFile(List<String> collectorIpList, PacketQueryBean packetQueryBean,
			List<PacketFileForm> securityPacketFileDate, PacketFileSort<PacketFileForm> sort)
	{
		int totalSize = 0;
		// The filter is built once and reused across collectors. Only the paging, sort and task id
		// fields are rewritten inside the loop.
		PcapFileQueryObj pcapFileQueryObj = getPcapObj(packetQueryBean);
		List<ZonePacketInfoObj> zoneAllPacketFileList = new ArrayList<ZonePacketInfoObj>();
		ZonePacketService zonePacketService = null;
		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("currentUserId", String.valueOf(packetQueryBean.getCurrentUseId()));
		queryMap.put("currentUserIsAdmin", String.valueOf(packetQueryBean.getIsAdmin()));
		List<Long> packetTaskIds = new ArrayList<Long>();
		// Only a non-admin with a known user id is restricted to their own task ids; admins and
		// anonymous queries are not filtered by task. A non-admin with no tasks gets the id 0,
		// which matches no task.
		if ((null != packetQueryBean.getCurrentUseId()) && (!packetQueryBean.getIsAdmin()))
		{
			packetTaskIds = packetTaskDao.getSecurityDataIds(queryMap);
			if (packetTaskIds.isEmpty())
			{
				packetTaskIds = new ArrayList<Long>();
				packetTaskIds.add(0L);
			}
		}
		for (String collectorIp : collectorIpList)
		{
			List<ZonePacketInfoObj> zonePacketFileList = null;
			zonePacketService = packetCollectorRMIProxy.getZonePacketService(collectorIp);
			pcapFileQueryObj.setStartPage(this.staticStart);
			pcapFileQueryObj.setPageSize(this.staticPageSize);
			pcapFileQueryObj.setSortField(sort.getSortField());
			pcapFileQueryObj.setSortType(sort.getSortType());
			// Narrows the filter to task ids the user may see. Ids requested by a task-name search
			// are kept only if permitted; with no requested ids, all permitted ids are sent.
			// Example: requested 3 and 7 with permitted 7 and 9 gives 7. No requested ids with
			// permitted 7 and 9 gives 7 and 9.
			if (!packetTaskIds.isEmpty())
			{
				List<String> listIds = new ArrayList<String>();
				if ((pcapFileQueryObj.getTaskIdList() != null) && (!pcapFileQueryObj.getTaskIdList().isEmpty()))
				{
					for (String pageTaskId : pcapFileQueryObj.getTaskIdList())
					{
						for (Long authorityId : packetTaskIds)
						{
							if (pageTaskId.equals(String.valueOf(authorityId)))
							{
								listIds.add(pageTaskId);
								break;
							}
						}
					}
				}
				else
				{
					for (Long id : packetTaskIds)
					{
						listIds.add(String.valueOf(id));
					}
				}
				// If no requested id is permitted, the id "0" is used, so the query matches no
				// task.
				if (listIds.isEmpty())
				{
					listIds.add("0");
				}
				// The narrowed list is written back into the shared filter. Later collectors
				// therefore intersect the already narrowed list, which yields the same ids again.
				pcapFileQueryObj.setTaskIdList(listIds);
			}
			// A collector whose service lookup returns null adds neither files nor count.
			if (null != zonePacketService)
			{
				try
				{
					// The list and the size come from two separate remote calls. If the size call
					// throws, the list fetched for that collector is dropped and the total gets
					// nothing from it.
					zonePacketFileList = zonePacketService.findZonePacketList(pcapFileQueryObj);
					totalSize += zonePacketService.findZonePacketSize(pcapFileQueryObj);
				}
				catch (Exception e)
				{
					logger.error("execute findZonePacketList failed in PacketFileServiceImpl " + e.getMessage());
					// A failing collector is skipped; the results of the other collectors are
					// kept.
					continue;
				}
				if (null != zonePacketFileList)
				{
					if (!zonePacketFileList.isEmpty())
					{
						for (ZonePacketInfoObj zonePacketInfo : zonePacketFileList)
						{
							// Each file records its source collector in ftpAddress, which per-file
							// methods such as findPcapResolution take back to reach that
							// collector. The zone IP is compressed for display.
							zonePacketInfo.setFtpAddress(collectorIp);
							zonePacketInfo.setZoneIp(IPUtil4Atic.compressIP(zonePacketInfo.getZoneIp()));
						}
						zoneAllPacketFileList.addAll(zonePacketFileList);
					}
				}
			}
		}
		if (!zoneAllPacketFileList.isEmpty())
		{
			for (ZonePacketInfoObj packetInfoObj : zoneAllPacketFileList)
			{
				PacketFileForm packetFileForm = new PacketFileForm();
				// Forms are made only after all collectors have answered, and they keep the order
				// of the collector list.
				AticUtil.copyProperties(packetInfoObj, packetFileForm);
				securityPacketFileDate.add(packetFileForm);
			}
		}
		return totalSize;
	}
	
	/**
	 * Builds the collector filter from the request bean. Blank begin or end times become 0, the
	 * other fields pass through, and a task name becomes the ids of the tasks with that name. A
	 * null bean gives a filter with every field at its default.
	 */
	private PcapFileQueryObj getPcapObj(PacketQueryBean packetQueryBean)
	{
		logger.info("begin getPcapObj()...");
		PcapFileQueryObj pcapFileQueryObj = new PcapFileQueryObj();
		if (null == packetQueryBean)
		{
			logger.error("packetQueryBean is null !");
			return pcapFileQueryObj;
		}
		String beginTime = packetQueryBean.getBeginTime();
		String endTime = packetQueryBean.getEndTime();
		String pcapType = packetQueryBean.getPcapType();
		String fileState = packetQueryBean.getFileState();
		String fileName = packetQueryBean.getFileName();
		String taskName = packetQueryBean.getTaskName();
		Long beginTimeLong = 0L;
		Long endTimeLong = 0L;
		if (!AticUtil.isNull(beginTime))
		{
			beginTimeLong = AticUtil.convertTimeString(beginTime);
		}
		
		if (!AticUtil.isNull(endTime))
		{
			endTimeLong = AticUtil.convertTimeString(endTime);
		}
		pcapFileQueryObj.setBeginTime(beginTimeLong);
		pcapFileQueryObj.setEndTime(endTimeLong);
		pcapFileQueryObj.setPcapType(pcapType);
		pcapFileQueryObj.setFileState(fileState);
		pcapFileQueryObj.setFileName(fileName);
		pcapFileQueryObj.setQueryDeviceIp(packetQueryBean.getQueryDeviceIp());
		pcapFileQueryObj.setQueryPacketIp(packetQueryBean.getQueryPacketIp());
		// A task name that matches no task sets the id list to the single value "0", so the filter
		// stays restricted to a task list instead of having none.
		if ((null != taskName) && (!"".equals(taskName)))
		{
			List<String> taskIdList = new ArrayList<String>();
			List<PacketTask> listPacketTaskForm = this.packetTaskDao.findPacketTaskListByName(taskName);
			if (!listPacketTaskForm.isEmpty())
			{
				for (PacketTask packetTask : listPacketTaskForm)
				{
					taskIdList.add(String.valueOf(packetTask.getId()));
				}
				pcapFileQueryObj.setTaskIdList(taskIdList);
			}
			else
			{
				taskIdList.add("0");
				pcapFileQueryObj.setTaskIdList(taskIdList);
			}
		}
		return pcapFileQueryObj;
	}
	
	/**
	 * Fetches all attackers for one capture file from a collector and pages them locally. Example:
	 * 15 attackers, start 10 and pageSize 10 give items 10 to 14 and count 15. A failed remote
	 * call or a missing service leaves the initial empty list, so the data is empty and the count
	 * is 0.
	 */
	@Override
	public Paging findAttackSource(String collectorIp, String fileName, Integer attackType, int start, int pageSize)
	{
		logger.info("begin findAttackSource()...");
		int totalSize = 0;
		Paging page = new Paging();
		List<AttackerCount> attackerCountList = new ArrayList<AttackerCount>();
		List<AttackerCountForm> attackerCountFormList = new ArrayList<AttackerCountForm>();
		PcapProtocolQueryService pcapProtocolQueryService = this.packetCollectorRMIProxy
				.getPcapProtocolQueryService(collectorIp);
		if (null != pcapProtocolQueryService)
		{
			try
			{
				attackerCountList = pcapProtocolQueryService.getPcapAttackerInfo(fileName, attackType);
			}
			catch (Exception e)
			{
				logger.error("getPcapAttackerInfo failed! " + e.getMessage());
			}
			if (null != attackerCountList)
			{
				totalSize = attackerCountList.size();
				for (int i = start; (i < start + pageSize) && (i < totalSize); i++)
				{
					AttackerCount attackerCount = attackerCountList.get(i);
					AttackerCountForm attackerCountForm = new AttackerCountForm();
					AticUtil.copyProperties(attackerCount, attackerCountForm);
					attackerCountFormList.add(attackerCountForm);
				}
			}
		}
		page.setData(attackerCountFormList);
		page.setCount(totalSize);
		return page;
	}
	
	/**
	 * Returns one page of decoded packet items for a capture file, with the file's item total from
	 * the collector as the count. As a side effect it replaces the session's cached item list,
	 * which findPcapResolutionData reads.
	 */
	@Override
	public Paging findPcapResolution(String zonePacketFileName, String ftpAddress, int start, int pageSize)
	{
		logger.info("begin findPcapResolution()...");
		int pcapResSize = 0;
		Paging page = new Paging();
		List<ProtocolItemForm> protocolItemFormList = new ArrayList<ProtocolItemForm>();
		PcapProtocolQueryService pcapProtocolQueryService = this.packetCollectorRMIProxy
				.getPcapProtocolQueryService(ftpAddress);
		// Depends on the current servlet request held in the Struts2 ActionContext, so it works
		// only while a web request is being handled.
		HttpSession session = ((HttpServletRequest) ActionContext.getContext()
				.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest")).getSession();
		List<ProtocolItem> pcapResolutionDataList = (List<ProtocolItem>) session
				.getAttribute(PCAP_RESOLUTION_DATA_LIST);
		if (null != pcapProtocolQueryService)
		{
			try
			{
				// The resolved items are kept in the user's session so that
				// findPcapResolutionData can later look an item up by row number; a failing or
				// missing collector leaves the list empty or as set by the user's previous call.
				pcapResolutionDataList = new ArrayList<ProtocolItem>();
				pcapResSize = pcapProtocolQueryService.queryPcapItemSize(zonePacketFileName);
				// Trims the page at the end of the file. Size 25, start 20 and pageSize 10 give
				// pageSize 5, so the collector is asked only for items that exist.
				if (start + pageSize > pcapResSize)
				{
					pageSize = pcapResSize - start;
				}
				pcapResolutionDataList = pcapProtocolQueryService.queryPcapItemContens(zonePacketFileName, start,
						pageSize);
			}
			catch (Exception e)
			{
				logger.error("Find PcapResolution exception!" + e.getMessage());
			}
			session.setAttribute(PCAP_RESOLUTION_DATA_LIST, pcapResolutionDataList);
		}
		if (null != pcapResolutionDataList)
		{
			// Shows at most pageSize items, using the trimmed size whenever the collector
			// answered.
			for (int i = 0; (i < pcapResolutionDataList.size()) && (i < pageSize); i++)
			{
				ProtocolItem pcapResolutionData = pcapResolutionDataList.get(i);
				ProtocolItemForm protocolItemForm = new ProtocolItemForm();
				// Ids are 1-based within the current page and written back into the cached items,
				// so getProtocolItem matches only numbers shown on the user's most recent page.
				pcapResolutionData.setId(i + 1);
				protocolItemForm.setId(i + 1);
				protocolItemForm.setTime(AticUtil.formateTime(pcapResolutionData.getTime()));
				protocolItemForm.setSourceIp(pcapResolutionData.getSourceIp());
				protocolItemForm.setDestinationIp(pcapResolutionData.getDestinationIp());
				protocolItemForm.setProtocolName(pcapResolutionData.getProtocolName());
				protocolItemForm.setDescription(pcapResolutionData.getDescription());
				protocolItemFormList.add(protocolItemForm);
			}
		}
		page.setData(protocolItemFormList);
		page.setCount(pcapResSize);
		return page;
	}
	
	/**
	 * Finds the cached item whose id equals num. If several match, the last one wins. If none
	 * match or nothing is cached, a new empty ProtocolItem is returned instead of null, and the
	 * rendering methods then produce empty text from it.
	 */
	private ProtocolItem getProtocolItem(int num)
	{
		ProtocolItem protocolItem = new ProtocolItem();
		List<ProtocolItem> pcapResolutionDataList = (List<ProtocolItem>) ((HttpServletRequest) ActionContext
				.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest")).getSession()
				.getAttribute(PCAP_RESOLUTION_DATA_LIST);
		if (null != pcapResolutionDataList)
		{
			for (ProtocolItem item : pcapResolutionDataList)
			{
				if (item.getId() == num)
				{
					protocolItem = item;
				}
			}
		}
		return protocolItem;
	}
	
	/**
	 * Renders the protocol layers below the item's top-level protocol as lines ended by carriage
	 * returns. Each layer gives its name, a comma and its description, then one line per header
	 * entry. The walk stops before the first UnresolvedProtocol, whose name alone is appended
	 * last. Any exception ends the walk and keeps the text built so far.
	 */
	private String getProtocolResolution(ProtocolItem protocolItem)
	{
		StringBuffer protocolData = new StringBuffer();
		try
		{
			Protocol subProtocol = protocolItem.getProtocol();
			while ((subProtocol != null) && (!(subProtocol.getSubProtocol() instanceof UnresolvedProtocol)))
			{
				// The step comes before the append, so the top-level protocol is never written;
				// only its sub-layers appear.
				subProtocol = subProtocol.getSubProtocol();
				if (subProtocol != null)
				{
					protocolData.append(subProtocol.getProtocolName());
					protocolData.append(',');
					protocolData.append(subProtocol.getDescription());
					protocolData.append('\r');
					Map<String, String> map = subProtocol.getHeadContent();
					for (Map.Entry<String, String> entry : map.entrySet())
					{
						protocolData.append(entry.getKey());
						// A colon is added only when the key does not already end in one and the
						// value is non-empty. Key "Port" with "80" gives "Port:80"; key "Flags:"
						// with "" gives "Flags:".
						if ((!entry.getKey().endsWith(":")) && (!"".equals(entry.getValue())))
						{
							protocolData.append(':');
						}
						protocolData.append(entry.getValue());
						protocolData.append('\r');
					}
				}
			}
			// The loop has stopped because the next layer is unresolved or absent. Only an
			// UnresolvedProtocol adds its name.
			if (subProtocol != null)
			{
				subProtocol = subProtocol.getSubProtocol();
				if ((subProtocol != null) && ((subProtocol instanceof UnresolvedProtocol)))
				{
					protocolData.append(subProtocol.getProtocolName());
				}
			}
		}
		catch (Exception e)
		{
			logger.error("PacketFile parse protocol exception!" + e.getMessage());
		}
		return protocolData.toString();
	}
	
	/**
	 * Turns the item's raw bytes into lowercase two-digit hex pairs separated by single spaces.
	 * For example, bytes 10 and -1 give "0a ff". Null bytes are logged and give an empty string.
	 */
	private String getResolutionData(ProtocolItem protocolItem)
	{
		StringBuffer dataString = new StringBuffer();
		if (protocolItem == null)
		{
			return dataString.toString();
		}
		byte[] pcapBytes = protocolItem.getBytes();
		if (null != pcapBytes)
		{
			for (byte bs : pcapBytes)
			{
				// toHexString widens the byte to an int. A negative byte therefore yields eight
				// digits starting with six f's, which the next branch cuts to the last two, and
				// values 0 to 15 yield one digit that gets a leading zero.
				String pcapHex = Integer.toHexString(bs);
				StringBuffer pcapData = new StringBuffer();
				if (pcapHex.length() == 1)
				{
					pcapData.append('0');
					pcapData.append(pcapHex);
				}
				else if ((8 == pcapHex.length()) && ("ffffff".equals(pcapHex.substring(0, 6))))
				{
					pcapData.append(pcapHex.subSequence(6, 8));
				}
				else
				{
					pcapData.append(pcapHex);
				}
				StringBuffer pcapDataFormat = new StringBuffer();
				// Each byte always has exactly two hex digits here, so this loop adds no inner
				// space: index 0 is the only even index, and the buffer is still empty there.
				for (int i = 0; i < pcapData.length(); i++)
				{
					char singleChar = pcapData.charAt(i);
					if ((i % 2 == 0) && (pcapDataFormat.length() != 0))
					{
						pcapDataFormat.append(' ');
					}
					pcapDataFormat.append(singleChar);
				}
				dataString.append(pcapDataFormat);
				dataString.append(' ');
			}
			// Removes the trailing space left after the last pair.
			return dataString.substring(0, dataString.length() - 1);
		}
		logger.error("pcapBytes is null");
		return dataString.toString();
	}
	
	/**
	 * Splits the hex text into rows of 48 characters joined by carriage returns. Each byte takes
	 * three characters ("xx "), so a full row holds 16 bytes and ends in a space. Example: 20
	 * bytes give 59 characters, which is one full row plus a remainder of 11, so there are two
	 * rows of 48 and 11. Null or empty input gives an empty string.
	 */
	private String getRowsData(String pcapResolution)
	{
		
		StringBuffer rowString = new StringBuffer();
		if (pcapResolution == null)
		{
			return rowString.toString();
		}
		int numlength = pcapResolution.length() / 48;
		if (pcapResolution.length() % 48 != 0)
		{
			numlength = pcapResolution.length() / 48 + 1;
		}
		for (int i = 0; i < numlength; i++)
		{
			// Every row except the last is followed by a carriage return. The last row takes
			// whatever remains, with no terminator.
			if (i < numlength - 1)
			{
				rowString.append(pcapResolution.substring(i * 48, (i + 1) * 48));
				rowString.append('\r');
			}
			
			if (i == numlength - 1)
			{
				rowString.append(pcapResolution.substring(i * 48, pcapResolution.length()));
			}
		}
		return rowString.toString();
	}
	
	/**
	 * Returns 3 minus len zeros when len is below 3, and an empty string otherwise. len 1 gives
	 * "00" and len 2 gives "0".
	 */
	public String addZero(int len)
	{
		StringBuffer buffer = new StringBuffer();
		for (int i = 1; i < 4 - len; i++)
		{
			buffer.append('0');
		}
		return buffer.toString();
	}
	
	/**
	 * Returns the protocol text for one cached item, then the marker "pcapResolutionIp:", then the
	 * hex rows in upper case. The marker is appended in every case, even when the lookup or
	 * rendering fails.
	 */
	@Override
	public String findPcapResolutionData(int num)
	{
		logger.info("begin findPcapResolutionData()...");
		String protocolData = "";
		String rowsData = "";
		// num refers to the 1-based row id assigned by the most recent findPcapResolution call in
		// the user's session.
		ProtocolItem protocolItem = getProtocolItem(num);
		try
		{
			protocolData = getProtocolResolution(protocolItem);
			String pcapResolution = getResolutionData(protocolItem);
			rowsData = getRowsData(pcapResolution);
		}
		catch (Exception e)
		{
			logger.error("Find PcapResolutionData exception, num = " + num + ". " + e.getMessage());
		}
		StringBuffer pcapParseData = new StringBuffer();
		pcapParseData.append(protocolData);
		pcapParseData.append("pcapResolutionIp:");
		// Upper-casing uses a fixed locale, so the result does not depend on the server's default
		// locale.
		pcapParseData.append(rowsData.toUpperCase(Locale.ENGLISH));
		return pcapParseData.toString();
	}
	
	/**
	 * Fetches every exact attack log that matches the zone, type, protocol, port, device and time
	 * window from the collector at ftpAddress, then pages the list locally and converts that page
	 * to forms. The count is the full list size. An exception anywhere, including the zone lookup
	 * or time parsing, returns empty data, with count 0 unless the list had already been fetched.
	 */
	@Override
	public Paging pcap2AttackLogDetail(PcapLogQueryBean pcapQueryBean, int start, int pageSize)
	{
		logger.info("begin pcap2AttackLogDetail()...");
		Paging page = new Paging();
		if (null == pcapQueryBean)
		{
			logger.error("pcapQueryBean is null !");
			return page;
		}
		Long zoneId = pcapQueryBean.getZoneId();
		String startTime = pcapQueryBean.getStartTime();
		String endTime = pcapQueryBean.getEndTime();
		String ftpAddress = pcapQueryBean.getFtpAddress();
		int totalSize = 0;
		DataStatService dataStatService = null;
		List<AttackExactLog> attackExactLogList = null;
		List<AttackLogDetailForm> attackLogDetailFormList = new ArrayList<AttackLogDetailForm>();
		DataStatCondition dataStatCondition = new DataStatCondition();
		try
		{
			boolean isDefault = this.zoneService.isDefaultZone(zoneId);
			dataStatCondition.setDefaultZone(isDefault);
			dataStatCondition.setZoneId(zoneId);
			dataStatCondition.setAttackType(pcapQueryBean.getAttackType());
			dataStatCondition.setProtocol(pcapQueryBean.getProtocol());
			dataStatCondition.setPort(pcapQueryBean.getPort());
			dataStatCondition.setDeviceIp(pcapQueryBean.getDeviceIp());
			dataStatCondition.setDevSerType(pcapQueryBean.getDeviceType());
			dataStatCondition.setZoneIp(pcapQueryBean.getZoneIp());
			// A blank time is left unset on the condition instead of being sent as 0.
			if (!AticUtil.isNull(endTime))
			{
				dataStatCondition.setEndTime(AticUtil.convertTimeString(endTime));
			}
			if (!AticUtil.isNull(startTime))
			{
				dataStatCondition.setStartTime(AticUtil.convertTimeString(startTime));
			}
			dataStatService = this.packetCollectorRMIProxy.getDataStatService(ftpAddress);
			if (null != dataStatService)
			{
				attackExactLogList = dataStatService.getAttackExactLogToPcap(dataStatCondition);
			}
			if (null != attackExactLogList)
			{
				totalSize = attackExactLogList.size();
				List<AttackExactLog> pageContent = getDataByPage(attackExactLogList, start, pageSize);
				attackLogDetailFormList = getPageObjects(pageContent, ftpAddress, zoneId);
			}
		}
		catch (Exception e)
		{
			logger.error("pcap2AttackLogDetail error." + e.getMessage());
		}
		page.setData(attackLogDetailFormList);
		page.setCount(totalSize);
		return page;
	}
	
	/**
	 * Copies the items from start up to start+pageSize-1 that exist. Example: 12 logs, start 10
	 * and pageSize 5 give items 10 and 11. A start past the end gives an empty list.
	 */
	private List<AttackExactLog> getDataByPage(List<AttackExactLog> attackExactLogList, int start, int pageSize)
	{
		List<AttackExactLog> pageList = new ArrayList<AttackExactLog>();
		if (null != attackExactLogList)
		{
			for (int i = start; (i < attackExactLogList.size()) && (i < start + pageSize); i++)
			{
				pageList.add(attackExactLogList.get(i));
			}
		}
		return pageList;
	}
	
	/**
	 * Converts each log to a display form. The zone description comes from the zoneId passed in,
	 * not from the log's own zone, and is "--" when that zone is not found. Drop counts use the
	 * default locale's number format, for example 1234567 as "1,234,567" under an English locale.
	 */
	private List<AttackLogDetailForm> getPageObjects(List<AttackExactLog> pageContent, String ftpAddress, Long zoneId)
	{
		logger.info("begin getPageObjects()...");
		List<AttackLogDetailForm> attackLogDetailFormList = new ArrayList<AttackLogDetailForm>();
		
		if (null == pageContent)
		{
			logger.error("pageContent is null !");
			return attackLogDetailFormList;
		}
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		for (AttackExactLog attackExactLog : pageContent)
		{
			AttackLogDetailForm attackLogDetailForm = new AttackLogDetailForm();
			
			convertLog2Form(attackExactLog, attackLogDetailForm);
			
			// The same zone is looked up again for every row.
			ZoneInfoForm zoneInfoForm = this.zoneService.getById(zoneId);
			if (zoneInfoForm == null)
			{
				attackLogDetailForm.setZoneDesc("--");
			}
			else
			{
				attackLogDetailForm.setZoneDesc(zoneInfoForm.getZoneDesc());
			}
			
			// A non-zero attack status sets the end time to "--", overriding the value
			// convertLog2Form wrote.
			if (0 != attackExactLog.getAttackStatus().intValue())
			{
				attackLogDetailForm.setEndTime("--");
			}
			attackLogDetailForm.setAttackStatus(attackExactLog.getAttackStatus());
			attackLogDetailForm.setDuration(AticUtil.getDuration(attackExactLog.getDuration()));
			attackLogDetailForm.setAttackTypeValue(attackExactLog.getAttackTypeValue());
			attackLogDetailForm.setDropPackets(numberFormat.format(attackExactLog.getDropPackets()));
			attackLogDetailForm.setDeviceIp(attackExactLog.getDeviceIp());
			attackLogDetailForm.setCollectorIp(ftpAddress);
			attackLogDetailForm.setZoneId(attackExactLog.getZoneId());
			attackLogDetailForm.setLimitValue(String.valueOf(attackExactLog.getLimit()));
			attackLogDetailForm.setRealValue(String.valueOf(attackExactLog.getCurrent()));
			attackLogDetailForm.setAttackTypeValue(attackExactLog.getAttackTypeValue());
			attackLogDetailForm.setPort(String.valueOf(attackExactLog.getPort()));
			attackLogDetailForm.setProtocol(String.valueOf(attackExactLog.getProtocol()));
			attackLogDetailFormList.add(attackLogDetailForm);
		}
		return attackLogDetailFormList;
	}
	
	/**
	 * Fills display fields with "--" when a value is missing or zero. This covers the zone IP when
	 * the zone IP is "0" and bizId is 0, the attack start and end times when null or 0, and both
	 * the attack types and the source IP when the type is blank.
	 */
	private void convertLog2Form(AttackExactLog attackExactLog, AttackLogDetailForm attackLogDetailForm)
	{
		if ((attackExactLog.getZoneIp().equals("0")) && (attackExactLog.getBizId().longValue() == 0L))
		{
			attackLogDetailForm.setZoneIp("--");
		}
		else
		{
			attackLogDetailForm.setZoneIp(IPUtil4Atic.compressIP(attackExactLog.getZoneIp()));
		}
		attackLogDetailForm.setStartTimeAlert(attackExactLog.getDisStartTimeAlert());
		if ((null == attackExactLog.getStartTimeAttack()) || (0L == attackExactLog.getStartTimeAttack().longValue()))
		{
			attackLogDetailForm.setStartTimeAttack("--");
		}
		else
		{
			attackLogDetailForm.setStartTimeAttack(attackExactLog.getDisStartTimeAttack());
		}
		if ((null == attackExactLog.getEndTime()) || (0L == attackExactLog.getEndTime().longValue()))
		{
			attackLogDetailForm.setEndTime("--");
		}
		else
		{
			attackLogDetailForm.setEndTime(attackExactLog.getDisEndTime());
		}
		if ((null == attackExactLog.getAttackType()) || ("".equals(attackExactLog.getAttackType().trim())))
		{
			attackLogDetailForm.setAttackTypes("--");
			attackLogDetailForm.setSrcIp("--");
		}
		else
		{
			attackLogDetailForm.setAttackTypes(attackExactLog.getAttackType());
			// Adds a space after each comma between source IPs, so "a,b" shows as "a, b".
			attackLogDetailForm.setSrcIp(attackExactLog.getSrcIp().replaceAll(",", ", "));
		}
	}
	
	/**
	 * Deletes capture files grouped by collector. Names and IPs are paired by index, so
	 * zonePacketFileNames must be at least as long as collectorIps. When queryPcapFiles returns
	 * true for a collector, the method returns "failure" at once: collectors handled earlier have
	 * already deleted their files and later ones are not touched. Delete errors are logged and
	 * written to the operation log, and the result is still "success".
	 */
	@Override
	public String delPacketFiles(String[] zonePacketFileNames, String[] collectorIps)
	{
		logger.info("begin delPacketFiles()...");
		Map<String, String> zonePacketFileMap = new HashMap<String, String>();
		// Builds one comma-joined name string per collector, with the newest name first: f1 then
		// f2 on the same IP give "f2,f1". Names must not contain commas, because the string is
		// split on commas below.
		for (int i = 0; i < collectorIps.length; i++)
		{
			if (zonePacketFileMap.containsKey(collectorIps[i]))
			{
				String packetFileName = zonePacketFileMap.get(collectorIps[i]);
				StringBuffer zonePacketFileStr = new StringBuffer();
				zonePacketFileStr.append(zonePacketFileNames[i]);
				zonePacketFileStr.append(',');
				zonePacketFileStr.append(packetFileName);
				zonePacketFileMap.put(collectorIps[i], zonePacketFileStr.toString());
			}
			else
			{
				zonePacketFileMap.put(collectorIps[i], zonePacketFileNames[i]);
			}
		}
		// HashMap iteration order is unspecified, so which collectors run before an early
		// "failure" can vary.
		for (Map.Entry<String, String> zonePacketFile : zonePacketFileMap.entrySet())
		{
			String fileName = zonePacketFileMap.get(zonePacketFile.getKey());
			List<String> zonePacketFileNameList = new ArrayList<String>();
			for (String zonePacketFileName : fileName.split(","))
			{
				zonePacketFileNameList.add(zonePacketFileName);
			}
			CapturePcapService capturePcapService = this.packetCollectorRMIProxy
					.getCapturePcapService(zonePacketFile.getKey());
			if (null != capturePcapService)
			{
				boolean fileState = false;
				try
				{
					fileState = capturePcapService.queryPcapFiles(zonePacketFileNameList);
					if (fileState)
					{
						return "failure";
					}
					
				}
				catch (Exception e)
				{
					logger.error("queryPcapFiles failed! " + e.getMessage());
				}
				// A failing queryPcapFiles check is only logged, and deletion is still attempted.
				try
				{
					capturePcapService.deletePcapFiles(zonePacketFileNameList);
				}
				catch (Exception e)
				{
					logger.error("deletePcapFiles failed! " + e.getMessage());
					// An exception is passed, so systemOpeLog replaces the given detail key with
					// text derived from that exception. The target is the comma-joined file names.
					systemOpeLog("atic.bis.packet.file.del", "lego.dic.module.AticBis", false, null,
							"atic.bis.packetFile.delSummary.failed", fileName, 3, false, e);
				}
			}
			else
			{
				logger.error("capturePcapService is null! ");
			}
		}
		return "success";
	}
	
	/**
	 * Builds and writes one operation-log entry for the current web request. The operator comes
	 * from the session's currentUser and the terminal IP from the request; with no request, they
	 * are an empty operator and the loopback address. The level is kept only if it equals one of
	 * the four SysoplogLevel values, otherwise info is used, and isSuccess maps to result 1 or 0.
	 */
	private void systemOpeLog(String operation, String module, boolean targetLocal, String[] detailPara, String detail,
			String target, int level, boolean isSuccess, Exception ex)
	{
		SysOptLog sysOptLogLego = new SysOptLog();
		HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
				.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String terminalIp = "127.0.0.1";
		String operator = "";
		if (null != request)
		{
			terminalIp = request.getRemoteAddr();
			// When a request is present, its session must hold a currentUser, because the name is
			// read from it directly.
			User currentUser = (User) request.getSession().getAttribute("currentUser");
			
			operator = currentUser.getUserName();
		}
		sysOptLogLego.setDate(new Date());
		if (level == SysoplogLevel.normal.getValue())
		{
			sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
		}
		else if (level == SysoplogLevel.info.getValue())
		{
			sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
		}
		else if (level == SysoplogLevel.warning.getValue())
		{
			sysOptLogLego.setLevel(SysoplogLevel.warning.getValue());
		}
		else if (level == SysoplogLevel.risk.getValue())
		{
			sysOptLogLego.setLevel(SysoplogLevel.risk.getValue());
		}
		else
		{
			sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
		}
		sysOptLogLego.setModule(module);
		sysOptLogLego.setOperation(operation);
		sysOptLogLego.setOperator(operator);
		sysOptLogLego.setTarget(target);
		sysOptLogLego.setTargetLocal(targetLocal);
		if (isSuccess)
		{
			sysOptLogLego.setResult(1);
		}
		else
		{
			sysOptLogLego.setResult(0);
		}
		// With an exception, the detail is derived from it. Checked Lego errors give "lego.err."
		// plus the error code, along with the exception's parameters. Unchecked ones give
		// "lego.err." plus the message, a remote connect failure gives a fixed lego.err code, and
		// any other exception gives its raw message.
		if (ex == null)
		{
			if (detail == null)
			{
				detailPara = null;
			}
		}
		else if ((ex instanceof LegoCheckedException))
		{
			LegoCheckedException legoException = (LegoCheckedException) ex;
			detail = "lego.err." + legoException.getErrorCode();
			detailPara = legoException.getParameters();
		}
		else if ((ex instanceof LegoUncheckedException))
		{
			LegoUncheckedException legoUncheckedException = (LegoUncheckedException) ex;
			detail = "lego.err." + legoUncheckedException.getMessage();
		}
		else if ((ex instanceof RemoteConnectFailureException))
		{
			detail = "lego.err." + String.valueOf(105L);
		}
		else
		{
			detail = ex.getMessage();
			// Only an IllegalStateException about setting a session attribute is rewritten. The
			// text between the first '[' and the next ']' becomes six asterisks, so "Session [abc]
			// ..." becomes "Session [******] ...".
			if (((ex instanceof IllegalStateException)) && (detail.contains("setAttribute: Session")))
			{
				// mask the session id before it reaches the log
				int index1 = detail.indexOf(String.valueOf('['));
				int index2 = detail.indexOf(String.valueOf(']'), index1 + 1);
				String sessionId = detail.substring(index1 + 1, index2);
				detail = detail.replace(sessionId, "******");
			}
		}
		sysOptLogLego.setDetail(detail);
		sysOptLogLego.setDetailPara(detailPara);
		sysOptLogLego.setTerminalIp(terminalIp);
		// A target containing "alert" is replaced by the module name and marked local.
		if ((null != sysOptLogLego.getTarget()) && (sysOptLogLego.getTarget().indexOf("alert") != -1))
		{
			sysOptLogLego.setTarget(sysOptLogLego.getModule());
			sysOptLogLego.setTargetLocal(true);
		}
		// These three checks clear the detail when it is blank or contains any listed fragment.
		// Any detail containing the word "null" or "alert" is dropped as well, so such entries are
		// written without detail.
		if ((null == sysOptLogLego.getDetail()) || (sysOptLogLego.getDetail().trim().equals(""))
				|| (sysOptLogLego.getDetail().indexOf("For input string:") != -1)
				|| (sysOptLogLego.getDetail().indexOf("lego.err.expecting") != -1)
				|| (sysOptLogLego.getDetail().indexOf("com.hs.lego.core.system.syslog") != -1))
		{
			sysOptLogLego.setDetail(null);
		}
		else if ((sysOptLogLego.getDetail().indexOf("lego.err.unexpected end of subtree") != -1)
				|| (sysOptLogLego.getDetail().indexOf("lego.err.unexpected char:") != -1)
				|| (sysOptLogLego.getDetail().indexOf("String index out of range:") != -1)
				|| (sysOptLogLego.getDetail().indexOf("lego.err.unexpected") != -1))
		{
			sysOptLogLego.setDetail(null);
		}
		else if ((sysOptLogLego.getDetail().indexOf("null") != -1)
				|| (sysOptLogLego.getDetail().indexOf("alert") != -1)
				|| (sysOptLogLego.getDetail().indexOf("lego.err.null") != -1)
				|| (sysOptLogLego.getDetail().indexOf("com.hs.lego.cbb.nms") != -1)
				|| (sysOptLogLego.getDetail().indexOf("Could not execute JDBC batch update") != -1))
		{
			sysOptLogLego.setDetail(null);
		}
		SysOptLogAnalysisUtil.getSysOptLog().writeOptLog(sysOptLogLego);
	}
	
	/**
	 * For each collector, lists the files selected by the time value and deletes them. It returns
	 * the number of files listed across all collectors. A missing collector service or a thrown
	 * exception is logged, and the loop moves on to the next collector.
	 */
	@Override
	public int delPacketFilesByTime(long time, List<CollectorInfo> collectorList)
	{
		int num = 0;
		for (CollectorInfo collectorInfo : collectorList)
		{
			CapturePcapService capturePcapService = this.packetCollectorRMIProxy
					.getCapturePcapService(collectorInfo.getIpAddress());
			if (null != capturePcapService)
			{
				try
				{
					List<String> fileNameList = capturePcapService.queryPcapFilesByTime(time);
					// A collector with nothing to delete is skipped; the remaining collectors are
					// still checked.
					if (!fileNameList.isEmpty())
					{
						num += fileNameList.size();
						capturePcapService.deletePcapFiles(fileNameList);
					}
					else
					{
						continue;
					}
				}
				catch (Exception e)
				{
					logger.error("queryPcapFiles and delete failed! " + e.getMessage());
				}
			}
			else
			{
				logger.error("capturePcapService is null! ");
			}
		}
		return num;
	}
	
	@Override
	public List<PacketFingerPrintInfoForm> getFingerPinrt(String fileName, String protocol, String collectorIp)
	{
		logger.info("begin getFingerPinrt()...");
		ZonePacketService zonePacketService = null;
		zonePacketService = this.packetCollectorRMIProxy.getZonePacketService(collectorIp);
		List<PacketFingerPrintInfoForm> fingers = new ArrayList<PacketFingerPrintInfoForm>();
		if (null != zonePacketService)
		{
			try
			{
				zonePacketService.getZoneFingerPrint(protocol, fileName);
			}
			catch (Exception e)
			{
				logger.error("getFingerPinrt error. " + e.getMessage());
			}
		}
		return fingers;
	}
	
	/**
	 * Asks the collector for protocol statistics of one file and converts only the first result.
	 * Null is returned when the service is missing, the call fails or the list is empty, so
	 * callers must handle null.
	 */
	@Override
	public PacketAnalysis getPacketAnalysisResult(String fileName, String protocol, String collectorIp)
	{
		logger.info("begin getPacketAnalysisResult()...");
		ZonePacketService zonePacketService = this.packetCollectorRMIProxy.getZonePacketService(collectorIp);
		List<PcapAnalysisResult> pcapAnalysisResult = null;
		if (null != zonePacketService)
		{
			try
			{
				pcapAnalysisResult = zonePacketService.getZoneFingerPrint(protocol, fileName);
			}
			catch (Exception e)
			{
				logger.error("getFingerPinrt error. " + e.getMessage());
			}
		}
		PcapAnalysisResult result = null;
		PacketAnalysis packetAnalysis = null;
		if ((null != pcapAnalysisResult) && (!pcapAnalysisResult.isEmpty()))
		{
			result = pcapAnalysisResult.get(0);
			packetAnalysis = convertPcapAnalysisResult(result);
		}
		return packetAnalysis;
	}
	
	/**
	 * Flattens one statistics result into display row lists, one list per section. A section whose
	 * count is 0 yields an empty list. The fixed loops expect the ranking arrays to hold at least
	 * five entries, and row i pairs the i-th entry of separate arrays, such as the i-th top source
	 * IP with the i-th length bucket.
	 */
	private PacketAnalysis convertPcapAnalysisResult(PcapAnalysisResult result)
	{
		PacketAnalysis packetAnalysis = new PacketAnalysis();
		List<IpPacketInfo> ipPacketInfoList = new ArrayList<IpPacketInfo>();
		int ipNum = result.getIpNum();
		if (0 < ipNum)
		{
			float ipPercent = result.getIpPercent();
			String[] srcIp = result.getSrcIp();
			int[] srcIpNum = result.getSrcIpNum();
			float[] srcIpPercent = result.getSrcIpPercent();
			int[] ipLenNum = result.getIpLenNum();
			float[] ipLenPercent = result.getIpLenPercent();
			String[] ipLength =
			{
					"0~99Byte",
					"100~299Byte",
					"300~599Byte",
					"600~999Byte",
					"1000~1500Byte"
			};
			for (int i = 0; i < 5; i++)
			{
				IpPacketInfo ipPacketInfo = new IpPacketInfo();
				ipPacketInfo.setIpNum(ipNum);
				// Fractions are scaled to percentages and rounded to three decimals, so 0.25
				// becomes 25.0.
				ipPacketInfo.setIpPerecnt(floatKeepDecimal(ipPercent * 100.0F));
				ipPacketInfo.setSrcIpAddress(String.valueOf(srcIp[i]));
				ipPacketInfo.setSrcIpNum(srcIpNum[i]);
				ipPacketInfo.setSrcIpPercent(floatKeepDecimal(srcIpPercent[i] * 100.0F));
				ipPacketInfo.setIpLength(ipLength[i]);
				ipPacketInfo.setIpLengthNum(ipLenNum[i]);
				ipPacketInfo.setIpLengthPercent(floatKeepDecimal(ipLenPercent[i] * 100.0F));
				ipPacketInfoList.add(ipPacketInfo);
			}
		}
		List<UdpPacketInfo> udpPacketInfoList = new ArrayList<UdpPacketInfo>();
		List<UdpPacketInfo> udpFingerInfoList = new ArrayList<UdpPacketInfo>();
		int udpNum = result.getUdpNum();
		if (0 < udpNum)
		{
			float udpPerecnt = result.getUdpPercent();
			int[] udpPort = result.getUdpPort();
			int[] udpPortNum = result.getUdpPortNum();
			float[] udpPortPercent = result.getUdpPortPercent();
			for (int i = 0; i < 5; i++)
			{
				UdpPacketInfo udpPacketInfo = new UdpPacketInfo();
				udpPacketInfo.setUdpNum(udpNum);
				udpPacketInfo.setUdpPerecnt(floatKeepDecimal(udpPerecnt * 100.0F));
				udpPacketInfo.setUdpPort(udpPort[i]);
				udpPacketInfo.setUdpPortNum(udpPortNum[i]);
				udpPacketInfo.setUdpPortPercent(floatKeepDecimal(udpPortPercent[i] * 100.0F));
				udpPacketInfoList.add(udpPacketInfo);
			}
			PcapAnalysisResultUdpfinger[] udpFingers = result.getUdpFinger();
			String[] fingerAnalysis =
			{
					"first4Byte",
					"first8Byte",
					"last4Byte",
					"last8Byte"
			};
			// Each finger entry takes its label from fingerAnalysis by position, so only four
			// entries can be labelled. Each entry adds five content rows that share its offset.
			for (int i = 0; i < udpFingers.length; i++)
			{
				PcapAnalysisResultUdpfinger udpFinger = udpFingers[i];
				Integer offset = Integer.valueOf((int) udpFinger.getOffset());
				String[] contents = udpFinger.getStrFinger();
				int[] fingerNums = udpFinger.getFingerNum();
				float[] fingerPercents = udpFinger.getFingerPercent();
				for (int j = 0; j < 5; j++)
				{
					UdpPacketInfo udpPacketInfo = new UdpPacketInfo();
					
					udpPacketInfo.setFingerAnalysis(fingerAnalysis[i]);
					udpPacketInfo.setContent(contents[j]);
					udpPacketInfo.setOffset(String.valueOf(offset));
					udpPacketInfo.setFingerNum(fingerNums[j]);
					udpPacketInfo.setFingerPercent(floatKeepDecimal(fingerPercents[j] * 100.0F));
					udpFingerInfoList.add(udpPacketInfo);
				}
			}
		}
		List<TcpPacketInfo> tcpPacketInfoList = new ArrayList<TcpPacketInfo>();
		int tcpNum = result.getTcpNum();
		if (0 < tcpNum)
		{
			float tcpPercent = result.getTcpPercent();
			int[] tcpPort = result.getTcpPort();
			int[] tcpPortNum = result.getTcpPortNum();
			float[] tcpPortPercent = result.getTcpPortPercent();
			String[] tcpFlagTitle =
			{
					"SYN",
					"SYN-ACK",
					"ACK",
					"FIN",
					"RST"
			};
			int[] tcpFlagNum = result.getTcpFlagNum();
			float[] tcpFlagPercent = result.getTcpFlagPercent();
			// Row i combines the i-th top TCP port with the i-th flag, in the fixed order SYN,
			// SYN-ACK, ACK, FIN, RST.
			for (int i = 0; i < 5; i++)
			{
				TcpPacketInfo tcpPacketInfo = new TcpPacketInfo();
				
				tcpPacketInfo.setTcpNum(tcpNum);
				tcpPacketInfo.setTcpPerecnt(floatKeepDecimal(tcpPercent * 100.0F));
				tcpPacketInfo.setTcpPort(tcpPort[i]);
				tcpPacketInfo.setTcpPortNum(tcpPortNum[i]);
				tcpPacketInfo.setTcpPortPercent(floatKeepDecimal(tcpPortPercent[i] * 100.0F));
				tcpPacketInfo.setTcpFlag(tcpFlagTitle[i]);
				tcpPacketInfo.setTcpFlagNum(tcpFlagNum[i]);
				tcpPacketInfo.setTcpFlagPercent(floatKeepDecimal(tcpFlagPercent[i] * 100.0F));
				tcpPacketInfoList.add(tcpPacketInfo);
			}
		}
		List<DnsPacketInfo> dnsPacketInfoList = new ArrayList<DnsPacketInfo>();
		int dnsNum = result.getDnsNum();
		if (0 < dnsNum)
		{
			float dnsPercent = result.getDnsPercent();
			PcapAnanlysisObject[] dnsDomai = result.getDnsDomain();
			// Each domain statistic adds five rows. Its type picks the domain level: 9 first, 10
			// second, 11 third, 12 fourth. Any other type fills only the DNS totals.
			for (int i = 0; i < dnsDomai.length; i++)
			{
				PcapAnanlysisObject pcapAnanlysisObject = dnsDomai[i];
				short type = pcapAnanlysisObject.getType();
				String[] typeContent = pcapAnanlysisObject.getTypeContent();
				int[] typeNum = pcapAnanlysisObject.getTypeNum();
				float[] typePercent = pcapAnanlysisObject.getTypePercent();
				for (int m = 0; m < 5; m++)
				{
					DnsPacketInfo dnsPacketInfo = new DnsPacketInfo();
					dnsPacketInfo.setDnsNum(dnsNum);
					dnsPacketInfo.setDnsPerecnt(floatKeepDecimal(dnsPercent * 100.0F));
					if (type == 9)
					{
						dnsPacketInfo.setFirstLevelDomainName(typeContent[m]);
						dnsPacketInfo.setFirstLevelDomainNameNum(typeNum[m]);
						dnsPacketInfo.setFirstLevelDomainNamePercent(floatKeepDecimal(typePercent[m] * 100.0F));
					}
					else
					{
						if (type == 10)
						{
							dnsPacketInfo.setSecondLevelDomainName(typeContent[m]);
							dnsPacketInfo.setSecondLevelDomainNameNum(typeNum[m]);
							dnsPacketInfo.setSecondLevelDomainNamePercent(floatKeepDecimal(typePercent[m] * 100.0F));
						}
						else
						{
							if (type == 11)
							{
								dnsPacketInfo.setThreeLevelDomainName(typeContent[m]);
								dnsPacketInfo.setThreeLevelDomainNameNum(typeNum[m]);
								dnsPacketInfo.setThreeLevelDomainNamePercent(floatKeepDecimal(typePercent[m] * 100.0F));
							}
							else
							{
								if (type == 12)
								{
									dnsPacketInfo.setFourLevelDomainName(typeContent[m]);
									dnsPacketInfo.setFourLevelDomainNameNum(typeNum[m]);
									dnsPacketInfo.setFourLevelDomainNamePercent(floatKeepDecimal(typePercent[m] * 100.0F));
								}
							}
						}
					}
					dnsPacketInfoList.add(dnsPacketInfo);
				}
			}
		}
		List<HttpPacketInfo> httpPacketInfoList = new ArrayList<HttpPacketInfo>();
		List<HttpPacketInfo> httpRequestInfoList = new ArrayList<HttpPacketInfo>();
		int httpNum = result.getHttpNum();
		if (0 < httpNum)
		{
			float httpPercent = result.getHttpPercent();
			
			String[] httpMethod =
			{
					"GET",
					"POST",
					"OTHER"
			};
			int[] httpMethodNum = result.getHttpMethodNum();
			float[] httpMethodPercent = result.getHttpMethodPercent();
			// Method rows follow the fixed order GET, POST, OTHER, so the method arrays need three
			// entries.
			for (int i = 0; i < httpMethod.length; i++)
			{
				HttpPacketInfo httpPacketInfo = new HttpPacketInfo();
				httpPacketInfo.setHttpNum(httpNum);
				httpPacketInfo.setHttpPerecnt(floatKeepDecimal(httpPercent * 100.0F));
				httpPacketInfo.setHttpRequest(httpMethod[i]);
				httpPacketInfo.setHttpRequestNum(httpMethodNum[i]);
				httpPacketInfo.setHttpRequestPercent(floatKeepDecimal(httpMethodPercent[i] * 100.0F));
				httpRequestInfoList.add(httpPacketInfo);
			}
			PcapAnanlysisObject[] httpAttr = result.getHttpAttr();
			String[] uriName =
			{
					"HTTP_URI_FIRST_SLASH",
					"HTTP_URI_SECOND_SLASH",
					"HTTP_URI_THIRD_SLASH",
					"HTTP_URI_FOURTH_SLASH",
					"HTTP_URI_FIFTH_SLASH"
			};
			for (int i = 0; i < httpAttr.length; i++)
			{
				PcapAnanlysisObject pcapAnanlysisObject = httpAttr[i];
				short type = pcapAnanlysisObject.getType();
				String[] typeContent = pcapAnanlysisObject.getTypeContent();
				int[] typeNum = pcapAnanlysisObject.getTypeNum();
				float[] typePercent = pcapAnanlysisObject.getTypePercent();
				for (int m = 0; m < 5; m++)
				{
					HttpPacketInfo httpPacketInfo = new HttpPacketInfo();
					httpPacketInfo.setHttpNum(httpNum);
					httpPacketInfo.setHttpPerecnt(floatKeepDecimal(httpPercent * 100.0F));
					// Types 0 to 4 are URI statistics, labelled by the entry's array position
					// rather than by its type value. Types 5 to 8 fill host, user agent, cookie
					// and referer, and other types fill only the HTTP totals.
					if ((type == 0) || (type == 1) || (type == 2) || (type == 3) || (type == 4))
					{
						if (i < 5)
						{
							httpPacketInfo.setUri(uriName[i]);
						}
						httpPacketInfo.setUriContent(typeContent[m]);
						httpPacketInfo.setUriNum(typeNum[m]);
						httpPacketInfo.setUriPercent(floatKeepDecimal(typePercent[m] * 100.0F));
					}
					else
					{
						if (type == 5)
						{
							httpPacketInfo.setHost(typeContent[m]);
							httpPacketInfo.setHostNum(typeNum[m]);
							httpPacketInfo.setHostPercent(floatKeepDecimal(typePercent[m] * 100.0F));
						}
						else
						{
							if (type == 6)
							{
								httpPacketInfo.setUserAgent(typeContent[m]);
								httpPacketInfo.setUserAgentNum(typeNum[m]);
								httpPacketInfo.setUserAgentPercent(floatKeepDecimal(typePercent[m] * 100.0F));
							}
							else
							{
								if (type == 7)
								{
									httpPacketInfo.setCookie(typeContent[m]);
									httpPacketInfo.setCookieNum(typeNum[m]);
									httpPacketInfo.setCookiePercent(floatKeepDecimal(typePercent[m] * 100.0F));
								}
								else
								{
									if (type == 8)
									{
										httpPacketInfo.setRefer(typeContent[m]);
										httpPacketInfo.setReferNum(typeNum[m]);
										httpPacketInfo.setReferPercent(floatKeepDecimal(typePercent[m] * 100.0F));
									}
								}
							}
						}
					}
					httpPacketInfoList.add(httpPacketInfo);
				}
			}
		}
		packetAnalysis.setIpPacketInfoList(ipPacketInfoList);
		packetAnalysis.setUdpPacketInfoList(udpPacketInfoList);
		packetAnalysis.setUdpFingerInfoList(udpFingerInfoList);
		packetAnalysis.setTcpPacketInfoList(tcpPacketInfoList);
		packetAnalysis.setDnsPacketInfoList(dnsPacketInfoList);
		packetAnalysis.setHttpPacketInfoList(httpPacketInfoList);
		packetAnalysis.setHttpRequestInfoList(httpRequestInfoList);
		return packetAnalysis;
	}
	
	/**
	 * Rounds to three decimals with rounding mode 4, which is BigDecimal.ROUND_HALF_UP. The
	 * BigDecimal holds the exact binary float value: a third as a float times 100 is about
	 * 33.333334, which gives 33.333.
	 */
	private float floatKeepDecimal(float number)
	{
		BigDecimal decimalNumber = new BigDecimal(number);
		return decimalNumber.setScale(3, 4).floatValue();
	}
	
	/**
	 * Fetches one page of files from a single collector by file name. For a non-admin with a user
	 * id, it keeps only files whose pcapId is among the permitted task ids, then converts them to
	 * forms. The count is the collector's total, not the filtered size. A missing service or any
	 * exception gives an empty Paging.
	 */
	@Override
	public Paging getPcapFilesByCollector(String collectorIp, int start, int pageSize, PacketQueryBean packetQueryBean)
	{
		logger.info("begin getPcapFilesByCollector()...");
		ZonePacketService zonePacketService = null;
		zonePacketService = this.packetCollectorRMIProxy.getZonePacketService(collectorIp);
		RmiTuple<List<ZonePacketInfoObj>, Long> result = null;
		Paging page = new Paging();
		if (null != zonePacketService)
		{
			try
			{
				result = zonePacketService.findAllZonePacketList(start, pageSize, packetQueryBean.getFileName());
				List<ZonePacketInfoObj> securityPacketFileDate = new ArrayList<ZonePacketInfoObj>();
				Map<String, String> queryMap = new HashMap<String, String>();
				queryMap.put("currentUserId", String.valueOf(packetQueryBean.getCurrentUseId()));
				queryMap.put("currentUserIsAdmin", String.valueOf(packetQueryBean.getIsAdmin()));
				if ((null != packetQueryBean.getCurrentUseId()) && (!packetQueryBean.getIsAdmin()))
				{
					List<Long> packetTaskIds = packetTaskDao.getSecurityDataIds(queryMap);
					for (ZonePacketInfoObj zonePacketInfoObj : result.getObjs())
					{
						if (packetTaskIds.contains(zonePacketInfoObj.getPcapId()))
						{
							securityPacketFileDate.add(zonePacketInfoObj);
						}
					}
				}
				else
				{
					securityPacketFileDate = result.getObjs();
				}
				if (securityPacketFileDate != null)
				{
					List<PacketFileForm> formList = new ArrayList<PacketFileForm>();
					
					int totalSize = Integer.parseInt(result.getTotal().toString());
					
					if ((start >= 0) && (start < totalSize))
					{
						// The collector has already applied start, so list positions are offset by
						// it. With start 20, the loop reads list positions 0 onward, at most
						// pageSize of them and never past the total.
						for (int i = start; (i < totalSize) && (i < start + pageSize); i++)
						{
							PacketFileForm packetFileForm = new PacketFileForm();
							AticUtil.copyProperties(securityPacketFileDate.get(i - start),
									packetFileForm);
							formList.add(packetFileForm);
						}
					}
					page.setData(formList);
					page.setCount(totalSize);
				}
			}
			catch (Exception e)
			{
				page = new Paging();
				logger.error("getPcapFilesByCollector error. " + e.getMessage());
			}
		}
		return page;
	}
	
	public PacketCollectorRMIProxy getPacketCollectorRMIProxy()
	{
		return packetCollectorRMIProxy;
	}
	
	/**
	 * Most methods call the proxy without a null check, so it must be injected before any query or
	 * delete runs.
	 */
	public void setPacketCollectorRMIProxy(PacketCollectorRMIProxy packetCollectorRMIProxy)
	{
		this.packetCollectorRMIProxy = packetCollectorRMIProxy;
	}
	
	public IZoneService getZoneService()
	{
		return zoneService;
	}
	
	/**
	 * Used by pcap2AttackLogDetail and getPageObjects for the default-zone flag and the zone
	 * description.
	 */
	public void setZoneService(IZoneService zoneService)
	{
		this.zoneService = zoneService;
	}
	
	public PacketTaskDao getPacketTaskDao()
	{
		return packetTaskDao;
	}
	
	/**
	 * Used for task-name lookups and for the task ids each user may see.
	 */
	public void setPacketTaskDao(PacketTaskDao packetTaskDao)
	{
		this.packetTaskDao = packetTaskDao;
	}
	
	/**
	 * Lists files for one attack report entry from the collector named in the bean, sending start
	 * and pageSize with the filter. A non-numeric zone id, or a null device type or attack type,
	 * throws inside the try. That leaves the result null and returns an empty page with count 0.
	 */
	@Override
	public Paging listPcapFileFromReport(ReportQueryBean bean, int start, int pageSize)
	{
		logger.info("begin listPcapFileFromReport()...");
		Paging page = new Paging();
		if (null == bean)
		{
			logger.error("bean is null !");
			return page;
		}
		List<PacketFileForm> packetFileFormList = new ArrayList<PacketFileForm>();
		List<ZonePacketInfoObj> zonePacketFileList = null;
		ZonePacketService zonePacketService = null;
		zonePacketService = this.packetCollectorRMIProxy.getZonePacketService(bean.getCollectorIp());
		RmiTuple<List<ZonePacketInfoObj>, Long> result = null;
		if (null != zonePacketService)
		{
			try
			{
				ZonePacket zonePacket = new ZonePacket();
				zonePacket.setDeviceIp(bean.getDeviceIp());
				zonePacket.setDeviceType(bean.getDeviceType().intValue());
				zonePacket.setZoneId(Integer.parseInt(bean.getZoneId()));
				zonePacket.setZoneIp(bean.getZoneIp());
				zonePacket.setBegintime(bean.getStartTime());
				zonePacket.setEndtime(bean.getEndTime());
				zonePacket.setAttackType(bean.getAttackType().intValue());
				zonePacket.setProtocol(bean.getProtocol());
				zonePacket.setPort(bean.getPort());
				zonePacket.setStart(start);
				zonePacket.setLimit(pageSize);
				result = zonePacketService.findAttackZonePacketList(zonePacket);
			}
			catch (Exception e)
			{
				logger.error("execute findAttackZonePacketList failed in PacketFileServiceImpl. " + e.getMessage());
			}
			if (null != result)
				zonePacketFileList = result.getObjs();
			if (null != zonePacketFileList)
			{
				for (ZonePacketInfoObj zonePacketInfo : zonePacketFileList)
				{
					// Each file records the collector it came from, as in getAllPcapFile.
					zonePacketInfo.setFtpAddress(bean.getCollectorIp());
				}
			}
		}
		int totalSize = 0;
		if (zonePacketFileList != null)
		{
			// The count is the collector's total, and the returned page is indexed relative to
			// start, since start and limit were already sent to the collector.
			totalSize = Integer.parseInt(result.getTotal().toString());
			
			if ((start >= 0) && (start < totalSize))
			{
				for (int i = start; (i < totalSize) && (i < start + pageSize)
						&& (i - start < zonePacketFileList.size()); i++)
				{
					ZonePacketInfoObj zonePacketInfoObj = zonePacketFileList.get(i - start);
					PacketFileForm packetFileForm = new PacketFileForm();
					AticUtil.copyProperties(zonePacketInfoObj, packetFileForm);
					packetFileFormList.add(packetFileForm);
				}
			}
		}
		page.setData(packetFileFormList);
		page.setCount(totalSize);
		return page;
		
	}
	
	/**
	 * Returns false when the collector is missing or the call fails, so false alone does not show
	 * that the file is absent.
	 */
	@Override
	public Boolean findPcapFileByName(String collectorIp, String fileName) {
		logger.info("find pcapFile exist ...");
		Boolean result = false;
		ZonePacketService zonePacketService = this.packetCollectorRMIProxy.getZonePacketService(collectorIp);
		if (null != zonePacketService)
		{
			try
			{
				result= zonePacketService.findPcapFileByName(fileName);
			}
			catch (Exception e)
			{
				logger.error("execute findPcapFileByName failed in PacketFileServiceImpl. " + e.getMessage());
			}
		}
		return result;
	}
	
	/**
	 * Returns the file bytes from the collector, or an empty array when the service is missing or
	 * the call fails. An empty result therefore does not tell a failure apart from an empty file.
	 */
	@Override
	public byte[] downloadPcapFile(String collectorIp, String filename) {
		ZonePacketService zonePacketService = this.packetCollectorRMIProxy.getZonePacketService(collectorIp);
		if (null != zonePacketService)
		{
			try
			{
				return zonePacketService.downloadPcapFile(filename);
			}
			catch (Exception e)
			{
				logger.error("execute findPcapFileByName failed in PacketFileServiceImpl. " + e.getMessage());
			}
		}
		return new byte[0];
	}
	
	public void setAticDeviceService(IAticDeviceService aticDeviceService)
	{
		this.aticDeviceService = aticDeviceService;
	}
	
	public IAticDeviceService getAticDeviceService()
	{
		return aticDeviceService;
	}
}
