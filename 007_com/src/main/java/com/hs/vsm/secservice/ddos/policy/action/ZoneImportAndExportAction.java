/*
 * A web action behind the zone export pages of the DDoS policy module, with two export paths and
 * several page helpers. IP-domain export copies a CSV template into the export folder, appends the
 * selected or all IP-domain rows, and sends back the file name. Zone policy export (exportByZone)
 * checks the request fields, takes an operation lock, turns idStr and deviceIdStr into id lists,
 * drops zones that have no counting devices, and runs an ExportZonePolicyThread that the request
 * thread waits on, logging success or failure. Request values arrive through the setters and are
 * shared as fields, and zoneNames is built up across calls. The remaining methods build option
 * lists and device lists for pages and check request fields one by one.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.util.CollectionUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.CSVReader;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;

public class ZoneImportAndExportAction extends BaseAction
{
	/**
	 * Column positions of zone fields in a row, from the name at 0 to the exclude IP list at 11.
	 */
	public static final int NUMBER_ZONE_NAME = 0;

	public static final int NUMBER_ZONE_DESC = 1;

	public static final int NUMBER_ZONE_TYPE = 2;

	public static final int NUMBER_ZONE_CONTACT = 3;

	public static final int NUMBER_ZONE_TELEPHONE = 4;

	public static final int NUMBER_ZONE_MOBILE = 5;

	public static final int NUMBER_ZONE_POST = 6;

	public static final int NUMBER_ZONE_EMAIL = 7;

	public static final int NUMBER_ZONE_ADDRESS = 8;

	public static final int NUMBER_ZONE_REAMRK = 9;

	public static final int NUMBER_ZONE_REGULAR_LISTIP = 10;

	public static final int NUMBER_ZONE_EXCULDE_LISTIP = 11;

	/**
	 * Same value as NUMBER_ZONE_EXCULDE_LISTIP.
	 */
	public static final int NUMBER_ELEVEN = 11;

	/**
	 * Passed to dealIds to select idStr; any other tag value except "deviceIdStr" yields an empty
	 * list.
	 */
	public static final String TAG = "idStr";

	/**
	 * Operation names for the system log; dealExport picks EXPORT_BY_ZONE_ALL when exportTag is
	 * "exportAll", otherwise this one.
	 */
	public static final String EXPORT_BY_ZONE = "atic.bis.policy.exportZone";

	public static final String EXPORT_BY_ZONE_ALL = "atic.bis.policy.exportZone.all";

	private static final long serialVersionUID = 2212426292223304616L;

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 1-based zone range handed to the export thread; validateStartAndEndNum4Back requires 1 <=
     * startNum <= endNum <= zoneCount.
     */
    private Integer startNum;

	private Integer endNum;

	private boolean superSize;

	private String importFilePath;

	/**
	 * Task id that cancelTask passes to the import/export service.
	 */
	private Long progressId;

	private transient IZoneService zoneService;

	private transient IZoneServiceService zoneServiceService;

	private transient IZoneImportAndExportXmlService zoneImportAndExportXmlService;

	private transient IImportAndExportService importAndExportService;

	/**
	 * Overwritten by every query-all call, so it holds the list from the last query made during
	 * this request.
	 */
	private List<ZoneInfoForm> zoneInfoFormList = new ArrayList<ZoneInfoForm>();

	private List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();

	private List<LangPair> selectExportContentList;

	private List<LangPair> selectExportContentByDeviceList;

	private String selectExportContents;

	/**
	 * validateParamsForExport accepts only the exact value "zone".
	 */
	private String dimension;

	private String deviceIp;

	private Long deviceId;

	/**
	 * Comma-joined zone names used as the log target; dealExport appends to it, URL-decodes it,
	 * drops the trailing comma and may cut it to fit 255 characters.
	 */
	private String zoneNames;

	/**
	 * Either "export" (only the zones in idStr) or "exportAll" (every zone the current user can
	 * query).
	 */
	private String exportTag;

	/**
	 * Set by zoneDeviceFormsList to the number of zones in scope; it is the upper bound for
	 * startNum and endNum.
	 */
	private int zoneCount;

	//显示导出进度
	private Long progressBarId;

	/**
	 * Comma-separated ids that end in a comma, e.g. "12,34,"; the validators and splitters here
	 * expect that trailing comma.
	 */
	private String idStr;

	private String exportFileName;

	/**
	 * Comma-separated content keys such as "filter,ipAddress", checked by isExportContentStrValid
	 * before export.
	 */
	private String exportContentStr;

	private String deviceIdStr;

	/**
	 * Filled by initDevicesAndGroups: grouped devices sorted by group name first, then devices
	 * without a group.
	 */
	private transient List<DeviceAndGroup> devicesAndGroups;

	/**
	 * Orders devices by defend group name using String.compareTo, so the order is case-sensitive
	 * and by character code.
	 */
	static Comparator<DeviceAndGroup> comparator=new Comparator<DeviceAndGroup>()
	{
		//重写compare方法，前面对象与后面对象比较的逻辑
		@Override
		public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2)
		{
			return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		}
	};

    /**
     * Looked up again on every call; each query path calls this before it uses zoneService.
     */
    private void initZoneService()
	{
		zoneService = ZoneUtil.getZoneService();
	}

	private void initZoneImportAndExportService()
	{
		zoneImportAndExportXmlService = ZoneUtil.getZoneImportAndExportService();
	}

	/**
	 * 导出
	 */
	public void exportIpDomain()
	{
		// The last character is taken to be the trailing comma and dropped, then each part must be
		// numeric or code 570505 is thrown; "12,34," is checked as "12" and "34".
		if (null != idStr)
		{
			String idStrC = idStr.substring(0, idStr.length() - 1);
			String[] idStrCs = idStrC.split(",");
			for (String id : idStrCs)
			{
				if (!AticUtil.isNum(id))
				{
					throw new LegoCheckedException(570505L);
				}
			}
		}
		String exportFilePath;
		try
		{
			//导出文件路径
			exportFilePath = this.initExportFile("ipdomain");
			List<IpDomainForm> ipDomainForms = this.getExportIpDomain();
			this.writeIpDomainToExportFile(ipDomainForms, exportFilePath);
			String[] args = null;
			// The OS value from the install utility decides the separator: when it is 1 the path
			// is split on "/", otherwise on a backslash.
			int version = AticInstallUtil.getInstance().getAticInstallOS();
			if (1 == version)
			{
				args = exportFilePath.split("/");
			}
			else
			{
				args = exportFilePath.split("\\\\");
			}

			// Only the last path segment, e.g. "ipDescription_1385391617132.csv", is sent back, so
			// the client never sees the server folder.
			responseResult(args[args.length - 1]);
		}
		catch (Exception e)
		{
			// Every failure inside the try, including a LegoCheckedException from the helpers, is
			// rethrown as code 570697 with the original kept as the cause.
			logger.error("export IpDomain error");
			throw new LegoCheckedException(570697L, e);
		}
	}

	/**
	 * 将导出文件中已有的行写回，然后写入IP域名描述列表
	 * @param ipDomainForms
	 * @param exportFilePath
	 * @throws IOException
	 */
	private void writeIpDomainToExportFile(List<IpDomainForm> ipDomainForms, String exportFilePath) throws IOException
	{
		// Reader and writer both use exportFilePath; the rows from reader.getList() are written
		// out first, ahead of the new rows.
		CSVReader reader = new CSVReader(exportFilePath);
		BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath,
				System.getProperty("file.encoding")));
		try
		{
			//将文件中已有的行写回
			List<String> ipDomains = reader.getList();
			Iterator<String> iterator = ipDomains.iterator();
			while (iterator.hasNext())
			{
				String line = iterator.next();
				fw.write(line + System.getProperty("line.separator", "/n"));
			}
			if (null != ipDomainForms && !ipDomainForms.isEmpty())
			{
				int j = ipDomainForms.size();
				for (int i = 0; i < j; i++)
				{
					IpDomainForm ipDomainForm = ipDomainForms.get(i);
					fw.write(ipDomainForm.getDestIp() + "," + ipDomainForm.getDomain()
							+ System.getProperty("line.separator", "/n"));
				}
			}
		}
		finally
		{
			// Both are closed in the finally block, so a write failure still releases the file
			// handles.
			fw.close();
			reader.csvClose();
		}
	}

	/**
	 * 过滤日志内容中的换行符
	 * @param message
	 * @return
	 */
	private String getcleanedMessage(String message)
	{
		// Keeps a user-supplied value on one log line: null becomes "", and "12\n34" becomes
		// "12_34".
		if (message == null)
		{
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');

		return message;

	}

	/**
	 * 获取前台选择的选项内容，如果没有选择则导出全部的IP域名描述
	 * @return
	 */
	private List<IpDomainForm> getExportIpDomain()
	{
		IIpDomainService service = ZoneReferUtil.getIpDomainService();
		// This path is built only to take its file name for the operation log; the call also makes
		// sure the export folder exists.
		String path = this.getExportFilePath("ipdomain");
		String[] fileName = null;
		int version = AticInstallUtil.getInstance().getAticInstallOS();
		if (1 == version)
		{
			fileName = path.split("/");
		}
		else
		{
			fileName = path.split("\\\\");
		}
		List<IpDomainForm> ipDomainForms = null;
		// Three cases: null idStr exports all rows; an empty idStr queries nothing and leaves the
		// list null, so only the template lines are written; otherwise the trailing character is
		// dropped and the ids are fetched with getByIds.
		if (null != idStr)
		{
			if (!"".equals(idStr))
			{
				idStr = idStr.substring(0, idStr.length() - 1);
				ipDomainForms = service.getByIds(idStr);
			}

			getOperateLog().info("atic.ipdomain.title.export.select", "lego.dic.module.AticBis",
					fileName[fileName.length - 1], false, "atic.ip.domain.title.emport.success", null);
			logger.info("export IpDomain to memory, the export-IpDomain : " + getcleanedMessage(idStr));
		}
		else
		{
			Map<String,String> params = createIpDomainQueryAllMap();
			// Page 0 with Integer.MAX_VALUE as the page size fetches every matching row in a
			// single page.
			ipDomainForms = service.queryByPage(params, 0, Integer.MAX_VALUE).getData();
			getOperateLog().info("atic.ipdomain.title.export.all", "lego.dic.module.AticBis",
					fileName[fileName.length - 1], false, "atic.ip.domain.title.emport.success", null);
			logger.info("export IpDomain to memory, the export-IpDomain : all");
		}
		return ipDomainForms;
	}

	/**
	 * 根据模板生成导出文件
	 * @return
	 * @throws IOException
	 */
	private String initExportFile(String source) throws IOException
	{
		// The template lives under <webapp root>/template and its file name comes from a localized
		// text key, so the active locale picks the template; "zoneInfo" uses copyFile, any other
		// source the CSV copy.
		String exportFilePath = this.getExportFilePath(source);
		String templateFilePath = "";
		if ("zoneInfo".equals(source))
		{
			templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
					+ File.separator + LocaleUtil.getInstance().getText("atic.user.file.template.name");
			//将模板中的内容生成导出文件
			ZoneUtil.copyFile(templateFilePath, exportFilePath);
		}
		else
		{
			templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
					+ File.separator + LocaleUtil.getInstance().getText("atic.ipdomain.file.template.name");
			//将模板中的内容生成导出文件
			ZoneUtil.copyCsvFile(templateFilePath, exportFilePath);
		}
		return exportFilePath;

	}

	/**
	 * 获取导出文件的完整路径，如.../export/zoneInfo_1385366270.xls，
	 * .../export/ipDescription_1385391617132.csv
	 * 如果文件夹不存在，就创建文件夹
	 *
	 * @param source
	 * @return
	 */
	private String getExportFilePath(String source)
	{
		// The export folder is created on demand; if that fails the request ends with code 0.
		String exportFolderPath = this.getSession().getServletContext().getRealPath("") + File.separator + "export";
		boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
		if (!isCreateExportFolderSuccess)
		{
			throw new LegoCheckedException(0L);
		}

		// The millisecond timestamp keeps names apart: a source containing "zoneInfo" gives
		// zoneInfo_<millis>.xls, and anything else (e.g. "ipdomain") gives
		// ipDescription_<millis>.csv.
		Long dateTime = System.currentTimeMillis();
		String exportFolderName = "";
		if(source.contains("zoneInfo")){
			exportFolderName = "zoneInfo" + "_" + dateTime + ".xls";
		}
		else
		{
			exportFolderName = "ipDescription" +"_"+dateTime + ".csv";
		}
		  return exportFolderPath + File.separator + exportFolderName;
	}

	private Map<String, String> createQueryAllMap()
	{
		// Every filter and sort key is put with a null value; the user id and admin flag are added
		// only when the session holds a currentUser.
		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("zoneName", null);
		queryMap.put("zoneType", null);
		queryMap.put("queryIpAddress", null);
		queryMap.put("sortName", null);
		queryMap.put("sortType", null);
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if (null != currentUser)
		{
			queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}

		return queryMap;
	}

	/**
	 * 构造查询全部IP域名描述的条件
	 * @return
	 */
	private Map<String, String> createIpDomainQueryAllMap()
	{
		// Same form as createQueryAllMap, but with the IP-domain filter keys destIp and domain.
		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("destIp", null);
		queryMap.put("domain", null);
		queryMap.put("sortName", null);
		queryMap.put("sortType", null);
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if (null != currentUser)
		{
			queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}

		return queryMap;
	}

	/**
	 * 根据前台传进来的取消任务的id调后台执行取消
	 */
	public void cancelTask()
	{
		// The service is fetched on each call; progressId comes from the request.
		this.importAndExportService = ZoneUtil.getImportAndExportService();
		this.importAndExportService.cancelTask(progressId);
	}

	public void exportByZone()
	{
		// Validation runs before the lock is taken, so a rejected request never holds the lock.
		validateParamsForExport();
        
        //防止本操作的并发
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportByZone))
        {
            throw new LegoCheckedException(570516L);
        }
        try 
        {
            // dealIds also runs the per-id rights check, so an id the user may not see stops the
            // export here; with no ids, every zone the user can query is exported.
            List<Long> zoneIds = this.dealIds(TAG);
            if (zoneIds.isEmpty()) {
                this.initZoneService();
                zoneInfoFormList = zoneService.queryByPage(createQueryAllMap(), 0, Integer.MAX_VALUE).getData();
                for(ZoneInfoForm form : CollectionUtil.emptyIfNull(zoneInfoFormList)){
                    zoneIds.add(form.getZoneId());
                }
            }    
            
            List<Long> deviceIds = this.dealIds("deviceIdStr");
            // Zones without a counting device are removed first; "policy-zone" selects the fixed
            // XML file name and the ddosApp log module.
            dealExport(this.getNeedExportZone(zoneIds),deviceIds, "policy-zone");
        } finally {
            //释放本操作并发锁
            OperateLocker.getInstance().removeOneExecutingOperate(
                    OperateLockEnum.exportByZone);
        }
	}

	private void validateParamsForExport(){
		// matches() must cover the whole string, so every id needs a trailing comma: "12,34,"
		// passes, while "12,34" and "12,,34," fail.
		String idStrRegex = "(\\d+,)+";
		if(!AticUtil.isNull(idStr) && !idStr.matches(idStrRegex)){
			logger.error("Zone id(s) are invalid.");
			throw new LegoCheckedException(570505L);
		}
		if(!AticUtil.isNull(deviceIdStr) && !Pattern.matches(idStrRegex, deviceIdStr)){
			logger.error("Device id(s) are invalid.");
			throw new LegoCheckedException(570505L);
		}
		if(!isExportContentStrValid(exportContentStr)){
			logger.error("Content type is invalid.");
			throw new LegoCheckedException(570505L);
		}
		if(StringUtils.isEmpty(dimension) || !"zone".equals(dimension)){
			logger.error("Dimension is invalid.");
			throw new LegoCheckedException(570505L);
		}
		if(!isExportTagValid(exportTag)){
			logger.error("Export tag is invalid.");
			throw new LegoCheckedException(570505L);
		}
	}
	
	/**
	 * Empty input is invalid, and any key outside the ten listed makes the whole string invalid;
	 * StringUtils.split drops empty tokens, so "filter,,ipAddress" passes and "filter,foo" fails.
	 */
	private Boolean isExportContentStrValid(String exportContentStr){
		Boolean result = false;
		String[] exportContentArray;
		Boolean isContainInvalidValue = false;
		if(StringUtils.isEmpty(exportContentStr)){
			return result;
		}
		else{
			exportContentArray = StringUtils.split(exportContentStr, ',');
		}
		
		for(int index = 0; index < exportContentArray.length; index++){
			switch (exportContentArray[index]) {
			case "basicInformation":
				break;
			case "ipAddress":
				break;
			case "defenseMode":
				break;
			case "filter":
				break;
			case "defensePolicy":
				break;
			case "blockedLocation":
				break;
			case "globalPolicy":
				break;
			case "ipLocation":
				break;
			case "blackListPolicy":
				break;
			case "whiteListPolicy":
				break;
			default:
				isContainInvalidValue = true;
				break;
			}
		}
		
		if(!isContainInvalidValue){
			result = true;
		}
		
		return result;
		
	}
	
	private Boolean isExportTagValid(String exportTag){
		// Stricter than validateExportTag: null or empty is rejected here, so exportByZone always
		// needs "export" or "exportAll".
		if(StringUtils.isNotEmpty(exportTag) && (EXPORT_TAG_EXPORT.equals(exportTag) || EXPORT_TAG_EXPORTALL.equals(exportTag))){
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * A zone is kept if it has no linked devices, or if at least one of its devices has an id,
	 * resolves through the firewall service and has a device type other than 8. A zone whose
	 * devices all have type 8 is dropped, while a zone with types [8, 1] is kept. If the firewall
	 * service is null, every device is skipped, so only zones with no devices remain.
	 */
	private List<Long> getNeedExportZone(List<Long> zoneIds)
	{
		List<Long> zoneIdReturn = new ArrayList<Long>();
		IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
		for (Long id : zoneIds)
		{
			boolean containsDdosDev = false;
			List<ZoneDeviceForm> devList = zoneDeviceService.getByZoneId(id);
			if (null != devList && !devList.isEmpty())
			{
				for (ZoneDeviceForm zoneDeviceForm : devList)
				{
					if(null == zoneDeviceForm || null == zoneDeviceForm.getDeviceId())
					{
						continue;
					}
					//判断设备类型
					IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
					if(null == aticDeviceService)
					{
						continue;
					}
					AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDeviceForm.getDeviceId());
					if(null == aticDevice)
					{
						continue;
					}
					if(8 == aticDevice.getDeviceType())
					{
						continue;
					}
					containsDdosDev  = true;
					break;
				}
			}
			else
			{
				containsDdosDev  = true;
			}
			if(containsDdosDev)
			{
				zoneIdReturn.add(id);
			}

		}
		return zoneIdReturn;
	}


	/**
	 * 校验起始和终止结点是否超出范围
	 */
	public void validateStartAndEndNum()
	{
		// Only the failure case writes to the response ("error"); a valid range returns with
		// nothing written.
		if (!this.validateStartAndEndNum4Back())
		{
			this.responseResult("error");
			return;
		}
	}

	/**
	 * 校验起始和终止结点是否越界
	 * @return
	 */
	public boolean validateStartAndEndNum4Back()
	{
		// Allowed range: 1 <= startNum <= endNum <= zoneCount and endNum - startNum <= 999, so at
		// most 1000 zones. With zoneCount 1500, 1..1000 passes and 1..1001 fails; with zoneCount 0
		// every start fails.
		if (null == startNum || null == endNum)
		{
			return false;
		}
		else
		{
			if(zoneCount< 0){
				return false;
			}
			if (startNum < 1 || startNum > zoneCount)
			{
				return false;
			}
			else if (endNum < 1 || endNum > zoneCount)
			{
				return false;
			}
			else if (startNum > endNum)
			{
				return false;
			}
			else if (endNum - startNum > 999)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}

	/**
	 * 导出
	 * @param zoneIds 要导出的域id
	 * @param deviceIds 要导出的设备id
	 * @param fileName 导出类型
	 */
	private void dealExport(List<Long> zoneIds,List<Long>deviceIds, String fileName)
	{
		// The XML service is looked up only once per action instance, on first use.
		if (null == zoneImportAndExportXmlService)
		{
			this.initZoneImportAndExportService();
		}
		String logType = "";
		String[] deviceArgs = null;
		// For a device export the device is looked up by deviceIp only to build the log arguments
		// (name, IP); an unknown IP gives an empty array.
		if ("policy-device".equals(fileName))
		{
			logType = "lego.dic.module.neGlobalApp";
			AticDevice device = ZoneReferUtil.getFirewallService().getDeviceByIp(deviceIp);
			if(null != device)
			{
				deviceArgs =  new String[] { device.getName(), deviceIp };
			}
			else
			{
				deviceArgs = new String[0];
			}
		}
		else
		{
			logType = "lego.dic.module.ddosApp";
		}
			// For "exportAll", zoneNames is rebuilt from each zone's description; otherwise the
			// names of the zones in idStr are appended to whatever zoneNames already holds.
			if (EXPORT_TAG_EXPORTALL.equals(exportTag))
			{
				this.initZoneService();
				zoneInfoFormList = zoneService.queryByPage(createQueryAllMap(), 0, Integer.MAX_VALUE).getData();
				StringBuffer sBuffer = new StringBuffer();
				for (ZoneInfoForm form : CollectionUtil.emptyIfNull(zoneInfoFormList))
				{
					// escapeForDecode lets '%' and '+' survive the URL decode below: "50%+"
					// becomes "50%25%2B" and decodes back to "50%+".
					sBuffer.append(escapeForDecode(form.getZoneDesc())).append(',');
				}
				zoneNames = sBuffer.toString();
			}
			else
			{
				this.initZoneService();
				List<ZoneInfoForm> allZonenames = zoneService.getZoneListByZoneIdS(idStr);
				if (allZonenames != null)
				{
					for (ZoneInfoForm zoneinfo : allZonenames)
					{
						zoneNames += escapeForDecode(zoneinfo.getZoneName()) + ",";
					}
				}
			}

			if (null != zoneNames && !zoneNames.isEmpty())
			{
				try
				{
					zoneNames = URLDecoder.decode(zoneNames, "UTF-8");
				}
				catch (UnsupportedEncodingException e)
				{
					logger.info(e.getMessage());
				}
				// Drops the trailing comma left by the join, e.g. "a,b," becomes "a,b".
				zoneNames = zoneNames.substring(0, zoneNames.length() - 1);
			}
			try
			{
				//导出文件路径
				String exportFilePath = this.getExportFilePathForExportZone(fileName);
				// The bare file name is stored in the session list under "ExportByZone" before the
				// thread starts.
				this.setExportInfoOnSession(exportFilePath);
				ZonePolicyIOForm form = new ZonePolicyIOForm();
				// Single-letter H, m and s give hour, minute and second without zero padding.
				String fmt = "yyyy-MM-dd H:m:s";
				SimpleDateFormat sdf = new SimpleDateFormat(fmt);
				Date date = new Date();
				String time = sdf.format(date);
				String paraKey = "lego.lab.com.about.red.versionval";
				String systemVersion = getText(paraKey);
				// When the version key resolves to real text (not the key itself), the part after
				// the localized colon separator is used, trimmed; otherwise the version is "ATIC".
				if (!AticUtil.isNull(systemVersion) && !systemVersion.equals(paraKey))
				{
					form.setSystemVersion(systemVersion.split(getText("atic.public.punctuation.colon2"))[1].trim());
				}
				else
				{
					form.setSystemVersion("ATIC");
				}
				form.setDimension(dimension);
				form.setTime(time);
				ExportZoneConditionForm conditionForm = new ExportZoneConditionForm();
				conditionForm.setZoneIds(zoneIds);
				// A device export narrows the export to the one deviceId; a zone export uses the
				// ids parsed from deviceIdStr.
				if("policy-device".equals(fileName))
				{
					List<Long> idList = new ArrayList<Long>();
					idList.add(this.deviceId);
					conditionForm.setDeviceIds(idList);
				}
				else
				{
					conditionForm.setDeviceIds(deviceIds);
				}
				conditionForm.setExportFilePath(exportFilePath);
				conditionForm.setExportSelectedContent(exportContentStr);
				conditionForm.setDeviceId(this.deviceId);
				conditionForm.setDimension(dimension);

				// progressBarId lets the thread report progress to the page, and startNum/endNum
				// pass the chosen zone range.
				ExportZonePolicyThread task = new ExportZonePolicyThread(form, conditionForm, progressBarId);
				task.setStartNum(this.startNum);
				task.setEndNum(this.endNum);
				task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
				// 启动导出线程并等待其结束
				task.start();
				// Blocks the request thread until the export thread reports it is done, checking
				// every 2 seconds. An interrupt is logged and the wait goes on, so the thread's
				// own end flag is the only way out of this loop. A failed export is rethrown here.
				while (!task.isEnd())
				{
					try
					{
						Thread.sleep(2000);
						logger.info("wait all task run over");
					}
					catch (InterruptedException e)
					{
						logger.info(e.getMessage());
					}
				}
				if (null != task.getFailure())
				{
					throw task.getFailure();
				}

				// Text over 255 characters is cut with ZoneUtil.substring at 252 in UTF-8 and
				// "..." is added.
				if (zoneNames != null && zoneNames.length() > 255)
				{
					try
					{
						zoneNames = ZoneUtil.substring(zoneNames, 252, "UTF-8") + "...";
					}
					catch (UnsupportedEncodingException e)
					{
						logger.info(e.getMessage());
					}
				}
				// The log entry takes its operation name from exportTag, its module from fileName,
				// and its target from deviceIp for device exports or zoneNames for zone exports.
				zoneNames = getOperateLogZoneNames();
				 // 记录操作日志
				this.systemOpeLog(
				// 操作名称
						EXPORT_TAG_EXPORTALL.equals(exportTag) ? EXPORT_BY_ZONE_ALL : EXPORT_BY_ZONE,
						// 模块名称
						logType,
						false,
						// 设备属性
						deviceArgs,
						"policy-device".equals(fileName) ? "atic.zone.export.device.success.log"
								: "atic.zone.export.zone.success.log",
						"policy-device".equals(fileName) ? deviceIp : zoneNames, SysoplogLevel.normal.getValue(),
						true, null);
			}
			catch (LegoCheckedException e)
			{
				// Only a LegoCheckedException gets a failure log entry here; it is then rethrown
				// under the same error code with the original as cause.
				zoneNames = getOperateLogZoneNames();
				// 记录操作日志
				this.systemOpeLog(
				// 操作名称
						EXPORT_TAG_EXPORTALL.equals(exportTag) ? EXPORT_BY_ZONE_ALL : EXPORT_BY_ZONE,
						// 模块名称
						logType,
						false,
						// 设备属性
						deviceArgs,
						"policy-device".equals(fileName) ? "atic.zone.export.device.failed.log"
								: "atic.zone.export.zone.failed.log",
						"policy-device".equals(fileName) ? deviceIp : zoneNames, SysoplogLevel.normal.getValue(),
						false, null);
				throw new LegoCheckedException(e.getErrorCode(), e);
			}
	}

	private static String escapeForDecode(String text)
	{
		// null stays null; '%' is escaped before '+' so the "%2B" added for '+' is not escaped a
		// second time.
		return null == text ? null : text.replace("%", "%25").replace("+", "%2B");
	}

	/**
	 * 设置导出时的一些参数
	 */
	private void setExportInfoOnSession(String exportFilePath)
	{
		String[] filePathArr = null;
		// Same OS rule as elsewhere: value 1 splits on "/", otherwise on a backslash, and the last
		// segment is the file name.
		if (1 == AticInstallUtil.getInstance().getAticInstallOS())
		{
			filePathArr = exportFilePath.split("/");
		}
		else
		{
			filePathArr = exportFilePath.split("\\\\");
		}
		addListElementInSession("ExportByZone",filePathArr[filePathArr.length - 1]);
	}

	private String getOperateLogZoneNames()
	{
		// Updates the zoneNames field as well as returning it; if the UTF-8 cut fails, the log
		// target becomes "allZone".
		if (zoneNames != null && zoneNames.length() > 255)
		{
			try
			{
				zoneNames = ZoneUtil.substring(zoneNames, 252, "UTF-8") + "...";
			}
			catch (UnsupportedEncodingException e)
			{
				zoneNames = "allZone";
				logger.info(e.getMessage());
			}
		}
		return zoneNames;
	}

	private String getExportFilePathForExportZone(String source)
	{
		String exportFolderPath = this.getSession().getServletContext().getRealPath("") + File.separator + "export";
		boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
		if (!isCreateExportFolderSuccess)
		{
			throw new LegoCheckedException(0L);
		}
		String exportFolderName = "";
		// A source containing "zone" always gives policy-zone.xml with no timestamp; otherwise the
		// name carries deviceIp, e.g. policy-device-10.1.1.1.xml.
		if (source.contains("zone"))
		{
			exportFolderName = "policy-zone.xml";
		}
		else
		{
			exportFolderName = "policy-device-" + deviceIp + ".xml";
		}
		return exportFolderPath + File.separator + exportFolderName;
	}

	/**
	 * 处理域id或设备id的string，将其分割成id的列表
	 * @param tag 取idStr或deviceIdStr
	 * @return
	 */
	public List<Long> dealIds(String tag)
	{
		// String.split drops trailing empty strings, so "12,34," yields "12" and "34"; a
		// non-numeric part throws NumberFormatException from Long.valueOf.
		List<Long> zoneOrDeviceIds = new ArrayList<Long>();
		if (idStr != null || deviceIdStr != null)
		{
			String tempStr = null;
			if (tag.equals(TAG))
			{
				tempStr = idStr;
			}
			else if (tag.equals("deviceIdStr"))
			{
				tempStr = deviceIdStr;
			}

			if (null != tempStr && !"".equals(tempStr))
			{
				String[] ids = tempStr.split(",");
				for (int i = 0; i < ids.length; i++)
				{
					if (null != ids[i] && !"".equals(ids[i]))
					{
						// Every zone id is mapped through the zone-to-moid lookup, a device id is
						// used as its own moid, and each is checked against the user's rights one
						// at a time, so a check failure here stops the export.
						Long moId = tag.equals(TAG) ? ZoneBisUtil.getMoidByZoneid(Long.valueOf(ids[i]))
								: Long.valueOf(ids[i]);
						ArrayList<Long> moIdList = new ArrayList<Long>();
						moIdList.add(moId);
						BisUtil.checkUserSecurity(moIdList);
						// The original id, not the moid used for the rights check, is what the
						// caller receives.
						zoneOrDeviceIds.add(Long.valueOf(ids[i]));
					}
				}
			}
		}
		return zoneOrDeviceIds;
	}

	public String selectExportContent()
	{
		// Fills both the content options and the device list before the page renders.
		initSelectExportContentList();
		initDevicesAndGroups();
		return "success";
	}

	public void selectExportValateCount()
	{
		// More than 1000 zones gives "max", matching the 1000-zone limit on a start/end range;
		// otherwise "success".
		this.initZoneService();
		zoneInfoFormList = zoneService.queryByPage(createQueryAllMap(), 0, Integer.MAX_VALUE).getData();
		if (zoneInfoFormList.size() > 1000)
		{
			this.responseResult("max");
		}
		else
		{
			this.responseResult("success");
		}
	}

	//安全域根据设备导出页面，选择部分导出内容
	public String selectExportContentByDevice()
	{
		// Here idStr holds one device id with no trailing comma, e.g. "7"; the rights check runs
		// before the options are built.
		List<Long> deviceList = new ArrayList<Long>();
		deviceList.add(Long.valueOf(idStr));
		BisUtil.checkUserSecurity(deviceList);
		initSelectExportContentByDeviceList();
		return "success";
	}

	public void initSelectExportContentByDeviceList()
	{
		// The device page offers four content keys, and each of them is also accepted by
		// isExportContentStrValid.
		selectExportContentByDeviceList = new ArrayList<LangPair>();

		LangPair pair1 = new LangPair(this.getText("atic.zone.export.by.zone.global.policy"), "globalPolicy");
		LangPair pair2 = new LangPair(this.getText("atic.zone.export.by.zone.ip.location"), "ipLocation");
		LangPair pair3 = new LangPair(this.getText("atic.zone.export.by.zone.filter"), "filter");
		LangPair pair4 = new LangPair(this.getText("atic.zone.export.by.zone.defense.policy"), "defensePolicy");

		selectExportContentByDeviceList.add(pair1);
		selectExportContentByDeviceList.add(pair2);
		selectExportContentByDeviceList.add(pair3);
		selectExportContentByDeviceList.add(pair4);
	}

	public void initSelectExportContentList()
	{
		// The zone page offers eight keys; globalPolicy and ipLocation appear only in the device
		// list.
		selectExportContentList = new ArrayList<LangPair>();

		LangPair pair1 = new LangPair(this.getText("atic.zone.export.by.zone.basic.information"), "basicInformation");
		LangPair pair2 = new LangPair(this.getText("atic.zone.export.by.zone.ip.address"), "ipAddress");
		LangPair pair3 = new LangPair(this.getText("atic.zone.export.by.zone.defense.mode"), "defenseMode");
		LangPair pair4 = new LangPair(this.getText("atic.zone.export.by.zone.filter"), "filter");
		LangPair pair5 = new LangPair(this.getText("atic.zone.export.by.zone.defense.policy"), "defensePolicy");
		LangPair pair6 = new LangPair(this.getText("atic.zone.export.by.zone.blocked.location"), "blockedLocation");
		LangPair pair7 = new LangPair(this.getText("atic.zone.export.by.zone.black.list"), "blackListPolicy");
		LangPair pair8 = new LangPair(this.getText("atic.zone.export.by.zone.white.list"), "whiteListPolicy");

		selectExportContentList.add(pair1);
		selectExportContentList.add(pair2);
		selectExportContentList.add(pair3);
		selectExportContentList.add(pair4);
		selectExportContentList.add(pair5);
		selectExportContentList.add(pair6);
		selectExportContentList.add(pair7);
		selectExportContentList.add(pair8);
	}

	/**
	 * Collects each device once across all zones in scope, keeping the first form seen for it.
	 * With zone A linked to devices [5, 6] and zone B to [6, 7], the result holds 5, 6 and 7, with
	 * 6 taken from zone A (and its VPN name). It also sets zoneCount to the number of zones.
	 */
	private List<ZoneDeviceForm> zoneDeviceFormsList(){
		List<Long> zoneIds = this.dealIds(TAG);
		if (zoneIds.isEmpty())
		{
			this.initZoneService();
			zoneInfoFormList = zoneService.queryByPage(createQueryAllMap(), 0, Integer.MAX_VALUE).getData();
			for (ZoneInfoForm form : zoneInfoFormList)
			{
				zoneIds.add(form.getZoneId());
			}
		}
		this.zoneCount = zoneIds.size();
		IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
		List<ZoneDeviceForm> zoneDeviceList = new ArrayList<ZoneDeviceForm>();
		for (Long id : zoneIds)
		{
			List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService.queryZoneDeviceFormsByZoneID(id);
			for (ZoneDeviceForm form : zoneDeviceFormsList)
			{
				boolean tag = true;
				for (ZoneDeviceForm zoneDeviceForm : zoneDeviceList)
				{
					if (form.getDeviceId().equals(zoneDeviceForm.getDeviceId()))
					{
						tag = false;
					}
				}
				if (tag)
					zoneDeviceList.add(form);
			}
		}
		return zoneDeviceList;
	}

	private void initDevicesAndGroups()
	{
		// Only devices that resolve and have getDeviceType() == 1 are listed: those with a defend
		// group are named after their first group and sorted, those without get "" and keep their
		// order.
		IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
		IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
		List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
		List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
		DeviceAndGroup device = null;
		List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceFormsList();
		if (!zoneDeviceFormsList.isEmpty())
		{
			for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList)
			{
				AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
				if (null != ne)
				{
					List<DefendGroupForm> defendGroupFormList = defendGroupService.getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());
					device = new DeviceAndGroup();
					device.setId(ne.getMoId());
					device.setDeviceName(ne.getName());
					device.setIpAddress(ne.getIpAddress());
					// The status from getStatusByMoid is stored as its string form.
					device.setDeviceState(String.valueOf(aticDeviceService.getStatusByMoid(ne.getMoId())));

					device.setDeviceVpn(zoneDeviceForm.getVpnName());
					device.setDevType(ne.getDdosType());
					if (defendGroupFormList.isEmpty())
					{
						if (ne.getDeviceType() == 1)
						{
							device.setDefGroupName("");
							devicesSimple.add(device);
						}
						continue;
					}
					if (ne.getDeviceType() == 1)
					{
						device.setDefGroupName(defendGroupFormList.get(0).getGroupName());
						devicesInGroup.add(device);
					}
				}
			}
			//根据防御组名排序
			Collections.sort(devicesInGroup, comparator);
		}
		devicesAndGroups = new ArrayList<DeviceAndGroup>();
		devicesAndGroups.addAll(devicesInGroup);//将按防御组名排过序的设备添加到设备列表
		devicesAndGroups.addAll(devicesSimple);//将不属于防御组的设备添加到设备列表
	}

	public String showProgressExportPolicy()
	{
		return "success";
	}

	public String getImportFilePath()
	{
		return importFilePath;
	}

	public void setImportFilePath(String importFilePath)
	{
		this.importFilePath = importFilePath;
	}

	public Long getProgressId()
	{
		return progressId;
	}

	public void setProgressId(Long progressId)
	{
		this.progressId = progressId;
	}

	public IZoneService getZoneService()
	{
		return zoneService;
	}

	public void setZoneService(IZoneService zoneService)
	{
		this.zoneService = zoneService;
	}

	public List<ZoneInfoForm> getZoneInfoFormList()
	{
		return zoneInfoFormList;
	}

	public void setZoneInfoFormList(List<ZoneInfoForm> zoneInfoFormList)
	{
		this.zoneInfoFormList = zoneInfoFormList;
	}

	public List<BatchOperation> getFrontOperationList()
	{
		return frontOperationList;
	}

	public void setFrontOperationList(List<BatchOperation> frontOperationList)
	{
		this.frontOperationList = frontOperationList;
	}

	public IZoneImportAndExportXmlService getZoneImportAndExportXmlService()
	{
		return zoneImportAndExportXmlService;
	}

	public void setZoneImportAndExportXmlService(IZoneImportAndExportXmlService zoneImportAndExportXmlService)
	{
		this.zoneImportAndExportXmlService = zoneImportAndExportXmlService;
	}

	public List<LangPair> getSelectExportContentList()
	{
		return selectExportContentList;
	}

	public void setSelectExportContentList(List<LangPair> selectExportContentList)
	{
		this.selectExportContentList = selectExportContentList;
	}

	public String getSelectExportContents()
	{
		return selectExportContents;
	}

	public void setSelectExportContents(String selectExportContents)
	{
		this.selectExportContents = selectExportContents;
	}

	public List<DeviceAndGroup> getDevicesAndGroups()
	{
		return devicesAndGroups;
	}

	public void setDevicesAndGroups(List<DeviceAndGroup> devicesAndGroups)
	{
		this.devicesAndGroups = devicesAndGroups;
	}

	public String getDimension()
	{
		return dimension;
	}

	public void setDimension(String dimension)
	{
		this.dimension = dimension;
	}

	public List<LangPair> getSelectExportContentByDeviceList()
	{
		return selectExportContentByDeviceList;
	}

	public void setSelectExportContentByDeviceList(List<LangPair> selectExportContentByDeviceList)
	{
		this.selectExportContentByDeviceList = selectExportContentByDeviceList;
	}

	public String getDeviceIp()
	{
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp)
	{
		this.deviceIp = deviceIp;
	}

	public Long getDeviceId()
	{
		return deviceId;
	}

	public void setDeviceId(Long deviceId)
	{
		this.deviceId = deviceId;
	}

	public String getZoneNames()
	{
		return zoneNames;
	}

	public void setZoneNames(String zoneNames)
	{
		this.zoneNames = zoneNames;
	}

	public String getExportTag()
	{
		return exportTag;
	}

	public void setExportTag(String exportTag)
	{
		this.exportTag = exportTag;
	}

	public int getZoneCount()
	{
		return zoneCount;
	}

	public void setZoneCount(int zoneCount)
	{
		this.zoneCount = zoneCount;
	}

	public Long getProgressBarId()
	{
		return progressBarId;
	}

	public void setProgressBarId(Long progressBarId)
	{
		this.progressBarId = progressBarId;
	}

	public String getIdStr()
	{
		return idStr;
	}

	public void setIdStr(String idStr)
	{
		this.idStr = idStr;
	}

	public String getExportFileName()
	{
		return exportFileName;
	}

	public void setExportFileName(String exportFileName)
	{
		this.exportFileName = exportFileName;
	}

	public String getExportContentStr()
	{
		return exportContentStr;
	}

	public void setExportContentStr(String exportContentStr)
	{
		this.exportContentStr = exportContentStr;
	}

	public boolean isSuperSize() {
		return superSize;
	}

	public void setSuperSize(boolean superSize) {
		this.superSize = superSize;
	}

	public Integer getStartNum() {
		return startNum;
	}

	public void setStartNum(Integer startNum) {
		this.startNum = startNum;
	}

	public Integer getEndNum() {
		return endNum;
	}

	public void setEndNum(Integer endNum) {
		this.endNum = endNum;
	}

    public String getDeviceIdStr() {
		return deviceIdStr;
	}

	public void setDeviceIdStr(String deviceIdStr) {
		this.deviceIdStr = deviceIdStr;
	}

	public IZoneServiceService getZoneServiceService() {
		return zoneServiceService;
	}

	public void setZoneServiceService(IZoneServiceService zoneServiceService) {
		this.zoneServiceService = zoneServiceService;
	}

	//页面数据校验
    public boolean validateIdstr() {
	    // Null or empty passes; otherwise there may be at most 100 parts and each must parse as a
	    // long of at least 1. "12,34," counts as two parts, while "12,,34" fails on the empty
	    // part.
	    boolean isValid = true;
	    String zoneIdsTemp = idStr;
	    if("".equals(zoneIdsTemp) || null == zoneIdsTemp)
	    {
	        return isValid;
	    }
        String[] ids = zoneIdsTemp.split(",");
        if(ids.length>100){
            return false;
        }
        for (int i = 0; i < ids.length; i++)
        {
            long id = 0;
            try
            {
                id = Long.parseLong(ids[i]);
            }
            catch (NumberFormatException e)
            {
                isValid = false;
                return isValid;
            }
            if(id < 1)
            {
                isValid = false;
                return isValid;
            }
        }
        return isValid;
	}

    public boolean validatedeviceIdStr() {
        // Blank passes; at most 500 parts, and zero is allowed here, unlike zone ids. Parts are
        // not trimmed, so " 5" fails to parse.
        boolean isValid = true;
        String deviceIdStrTemp = deviceIdStr;
        if(deviceIdStrTemp == null || "".equals(deviceIdStrTemp.trim()))
        {
            return isValid;
        }
        String[] ids = deviceIdStrTemp.split(",");
        if(ids.length>500){
            return false;
        }
        for (int i = 0; i < ids.length; i++)
        {
            try
            {
                long id = Long.parseLong(ids[i]);
                if(id < 0)
                {
                    isValid = false;
                    return isValid;
                }
            }
            catch (NumberFormatException e)
            {
                isValid = false;
                return isValid;
            }
        }
        return isValid;
    }

    public boolean validateZoneNames() {
        // The name must not be "null" in any case and may use word characters, the CJK range and
        // the listed symbols; commas separate names, so they are removed before matching.
        String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{|\\,|\\%]*$";
        
        boolean isValid = true;
        String zoneNamesTemp = zoneNames;
        String idStrTemp = idStr;
        // Checked only when both zoneNames and idStr are non-empty: at most 100 ids, one name per
        // id, and each name 1 to 255 characters.
        if(null!=zoneNamesTemp && null!=idStrTemp && !"".equals(zoneNamesTemp) && !"".equals(idStrTemp))
        {
            String[] names = zoneNamesTemp.split(",");
            String[] ids = idStrTemp.split(",");
            if(ids.length>100){
                return false;
            }
            if(names.length != ids.length)
            {
                isValid = false;
                return isValid;
            }
            for (int i = 0; i < names.length; i++)
            {
                if(!names[i].matches(regex) || names[i].length() < 1 || names[i].length() > 255)
                {
                    isValid = false;
                    return isValid;
                }
            }
        }
        return isValid;
    }

    public boolean validateSuperSize() {
        // superSize is a primitive boolean, so its text is always "true" or "false" and both
        // match.
        String regex = "^true|false$";
        boolean isValid = false;
        if((String.valueOf(superSize)).matches(regex)){
            isValid = true;
        }
        return isValid;
    }
    
    public boolean validateExportContentStr() {
        // Null, blank or the literal "null" is rejected; otherwise only letters, digits and
        // commas, up to 256 characters. The key names are checked later by
        // isExportContentStrValid.
        String regex = "^[0-9A-Za-z,]{0,256}$";
        boolean isValid = false;
        if(exportContentStr == null || "".equals(exportContentStr.trim()) || "null".equals(exportContentStr))
        {
            return isValid;
        }
        else
        if((String.valueOf(exportContentStr)).matches(regex)){
            isValid = true;
        }
        return isValid;
    }
    
    /**
     * An absent deviceIp passes; a given one must be a valid IPv4 or IPv6 address after trimming.
     */
    public boolean validateDeviceIp(){
    	boolean ret = false;
    	if(deviceIp != null){
    		ret = IPUtil.isIpv4(deviceIp.trim())||IPUtil.isIpv6(deviceIp.trim());
    	}else{
    		ret = true;
    	}
    	return ret;
    }

    public boolean validateBatchBatchIdStr()
    {
        try
        {
            // An absent idStr passes, as exportIpDomain then exports every row.
            if(null == idStr)
            {
                    return true;
            }
            // Drops the last character (the trailing comma of "12,34,") and then tests the rest as
            // numbers separated by commas, as exportIpDomain reads them, so "12," and "12,34,"
            // pass. An empty idStr makes substring(0, -1) throw, and that throw is turned into
            // false.
            String idStrC = idStr.substring(0, idStr.length() - 1);
            if(idStrC.matches("^[0-9]+(,[0-9]+)*$"))
            {
                return true;
            }
            return false;
        }
        catch(RuntimeException e)
        {
            return false;
        }
    }

    /**
     * Declared at the end, but as static constants they are set before any method that uses them
     * runs.
     */
    private static final String EXPORT_TAG_EXPORTALL = "exportAll";

    private static final String EXPORT_TAG_EXPORT = "export";

    public boolean validateExportTag()
    {
        // Null passes here; exportByZone still rejects it through isExportTagValid.
        if(null == exportTag)
        {
            return true;
        }
        if(!EXPORT_TAG_EXPORT.equals(exportTag) && !EXPORT_TAG_EXPORTALL.equals(exportTag))
        {
            return false;
        }
        return true;
    }

}
