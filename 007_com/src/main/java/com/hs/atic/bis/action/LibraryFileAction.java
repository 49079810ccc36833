/*
 * Manages library files for anti-DDoS devices and exposes each task as a web action. It lists
 * stored records with display text, imports uploaded files after name, size, archive-content and
 * header checks, imports files fetched by SecDownLoadUtil during sync, deletes and downloads
 * files, and starts background threads that deploy or undeploy a library. Request parameters reach
 * instance fields such as libName, libFile, libId and libType through setters. The private helpers
 * read those fields instead of taking arguments, so they must be set before
 * saveLibFile4DBAndFirstInstall or createConditionMap runs. Two static members are shared by every
 * instance: deployOrUndeploy, keyed by session id plus library id, and syncLibFileListStatic,
 * which holds the rows of the latest sync. Import and download each take an OperateLocker slot
 * that is released in a finally block, and most actions write an operation log entry on both
 * success and failure.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.lus.AutoSecDownloadThread;
import com.hs.atic.bis.lus.SecDownLoadUtil;
import com.hs.atic.bis.lus.model.UpdateModel;
import com.hs.atic.bis.lus.util.SHA256Digester;
import com.hs.atic.bis.model.LibFileSync;
import com.hs.atic.bis.util.DeployLibFileThread;
import com.hs.atic.bis.util.UnDeployLocCusThread;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.GlobeDeployStatusForm;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.util.LibFilePathUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.atic.util.SystemToolFactory;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * Instances carry request parameters and page data in their fields. The service fields are
 * transient and injected through setters, and the static fields outlive any one instance.
 */
public class LibraryFileAction extends BaseAction
{
    /**
     * Shared by every instance. Keys have the form sessionId_libId, the same text
     * createConditionMap passes as httpSessionId, and refreshDeployStatus removes an entry the
     * first time it finds it.
     */
    private static Map<String, String> deployOrUndeploy = new HashMap<String, String>();
    
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Filled by importLibFile with pairs keyed from "1" upward, one for each IPS DDoS version that
     * SecDownLoadUtil reports.
     */
    private List<LangPair> deviceVersionList= new ArrayList<LangPair>();
    
    private String defDeviceVersion;
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Static, so that showListSyncLibFile, run as a separate call, can read the rows built by the
     * last listSyncLibFile. addLibFileToSyncList replaces it with the calling instance's
     * syncLibFileList.
     */
    private static List<LibFileSync> syncLibFileListStatic = new ArrayList<LibFileSync>();
    
    /**
     * Injected through setLibraryFileService. Because it is transient, it is null after
     * deserialization, as are the other service fields.
     */
    private transient ILibraryFileService libraryFileService;
    private transient ILocationCustomService locationCustomService;
    
    private transient IGlobeDeployStatusService globeDeployStatusService;
    
    private transient IAticDeviceService aticDeviceService;
    
    //可缓存文件个数
    private int allLibFileNum = 40;
    
    //上传文件大小最大值
    private int libFileSize = 30;
    
    //上传文件大小计算单位
    private int libFileSizeUnit = 1024;

    /**
     * Holds the current page of records. processData4Jsp adds display strings to these records
     * before the page reads them.
     */
    private List<LibraryFileForm> libFileList = new ArrayList<LibraryFileForm>();
    
	private String sortType = "DESC";
    
    private String sortField = "pkId";
    
    private Long[] libIdList;
    
    private String[] libNameList;
    
    /**
     * Holds the file whose bytes are checked, hashed and stored. The request sets it for upload,
     * and firstInstallLoadLibFileToDB and addLibFileToSyncList set it before they call
     * saveLibFile4DBAndFirstInstall.
     */
    private File libFile;
    
    /**
     * The name under which the record is stored and under which the file lives in the library
     * directory. Helpers read this field rather than an argument.
     */
    private String libName;
    
    /**
     * Stored version text. Only addLibFileToSyncList changes it, and only when the update info
     * supplies a version, so uploads store "--".
     */
    private String libVersion = "--";
    
    /**
     * The chosen DDoS version. saveLibFile4DBAndFirstInstall keeps it only for Lib_IPS files and
     * stores "--" when it is empty or the type differs.
     */
    private String libDDoSVersion;
    
    private Long libId;
    
    private String libType;
        
    /**
     * For uploads and first install this is the SHA-256 hex of the file; during sync it is the
     * value from the update info. saveLibFile4DBAndFirstInstall reads it when it builds the
     * record.
     */
    private String hashCode;
	
	/**
	 * Mirrors the switch held by the AutoSecDownloadThread singleton. The request sets it for
	 * autoSyncLibraryFile, and listLibraryFile reloads it from the singleton.
	 */
	private boolean autoSyncSwith;
    
    private Long [] ipPkids;
    
    /**
     * Returns a copy so callers cannot change the stored array. A missing array comes back as an
     * empty array, not null.
     */
    public Long[] getIpPkids()
    {
        if(null != ipPkids)
        {
            return ipPkids.clone();
        }
        return new Long[0];
    }
    
    /**
     * Stores a copy of the caller's array, or null when given null.
     */
    public void setIpPkids(Long[] ipPkids)
    {
        if(null !=ipPkids)
        {
            this.ipPkids = ipPkids.clone();
        }else
        {
            this.ipPkids = null;
        }
    }
    
    /**
     * Accepts 1 to 100 ids, each zero or greater. For example {3, 7} passes, while an empty array,
     * 101 ids or {5, -1} fail.
     */
    public boolean validateIpPkids()
    {
        // 不允许为空
        if (null == ipPkids || ipPkids.length == 0)
        {
            return false;
        }
        else if (ipPkids.length > 100)
        {
            return false;
        }
        else
        {
            for(Long ipPkid : ipPkids)
            {
                if(ipPkid < 0)
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Device rows shown on the deploy page. getLibFileDeployStatus appends one row per shown
     * device and does not clear earlier rows.
     */
    private List<GlobeDeployStatusForm> objDeployList = new ArrayList<GlobeDeployStatusForm>();
    
    /**
     * Set by refreshDeployStatus once a result entry for this session and library has been
     * consumed. The page reads it through isNeedClearInterval.
     */
    private boolean needClearInterval = false;
    
    /**
     * 远程查询同步的库文件列表
     */
    private List<LibFileSync> syncLibFileList = new ArrayList<LibFileSync>();
    
    /**
     * Supplies remote sync results, IPS version lists, offline file names and library types.
     * Because it is transient, its initializer does not run again on deserialization, so it is
     * null afterwards.
     */
    private transient SecDownLoadUtil secDownLoadUtil = new SecDownLoadUtil();
    
	/**
	 * Holds "zh_cn" or "en", chosen by listLibraryFile from the user's locale.
	 */
	private String helpLanguage = "";
    
    public ILocationCustomService getLocationCustomService() {
		return locationCustomService;
	}

	public void setLocationCustomService(
			ILocationCustomService locationCustomService) {
		this.locationCustomService = locationCustomService;
	}
	
	public String getHelpLanguage() {
		return helpLanguage;
	}

	public void setHelpLanguage(String helpLanguage) {
		this.helpLanguage = helpLanguage;
	}

	/**
	 * Pushes the requested switch to the shared download thread first, then writes a warning-level
	 * log entry for enable or disable.
	 */
	public void autoSyncLibraryFile()
	{
		try{
			AutoSecDownloadThread.getInstance().setAutoSyncSwith(autoSyncSwith);
			
	        if( autoSyncSwith )
	        {
	            super.systemOpeLog("atic.bis.libraryFile.button.enable.auto.update", "lego.dic.module.AticBis", true, null,
	                null, "atic.bis.libraryFile.button.enable.auto.update", SysoplogLevel.warning.getValue(), true, null);
	        }
	        else
	        {
	            super.systemOpeLog("atic.bis.libraryFile.button.disable.auto.update", "lego.dic.module.AticBis", true, null,
	                null, "atic.bis.libraryFile.button.disable.auto.update", SysoplogLevel.warning.getValue(), true, null);
	        }
		}
        catch (LegoCheckedException e)
        {
            // A LegoCheckedException is logged as a failed operation, using the same enable or
            // disable key as the success path and carrying the exception. It is not rethrown.
            if( autoSyncSwith )
            {
                super.systemOpeLog("atic.bis.libraryFile.button.enable.auto.update", "lego.dic.module.AticBis", true,
                    null, null, "atic.bis.libraryFile.button.enable.auto.update", SysoplogLevel.warning.getValue(), false, e);
            }
            else
            {
                super.systemOpeLog("atic.bis.libraryFile.button.disable.auto.update", "lego.dic.module.AticBis", true,
                    null, null, "atic.bis.libraryFile.button.disable.auto.update", SysoplogLevel.warning.getValue(), false, e);
            }
        }
	}
	
	/**
	 * Prepares the list page in this order: help language, switch state, a one-time load of
	 * bundled files when the table is empty, then one page of records sorted by sortField and
	 * sortType.
	 */
	public String listLibraryFile() throws UnsupportedEncodingException
    {		
		Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
		
		// Only the language part of the locale is compared, so zh_CN and zh_TW both select zh_cn.
		// Every other language selects en.
		if ("zh".equalsIgnoreCase(locale.getLanguage()))
		{
			setHelpLanguage("zh_cn");
		}
		else 
		{
			setHelpLanguage("en");
		}
	    
		autoSyncSwith = AutoSecDownloadThread.getInstance().getAutoSyncSwith();
		
		//第一安装载入默认的升级文件包
		firstInstallLoadLibFileToDB();
        // This query must follow the first-install load, so that bundled files inserted a moment
        // ago appear on this same page.
        Paging page = libraryFileService.queryByPage(createQueryMap(), getStart(), getPageSize());
        libFileList = page.getData();
        processData4Jsp(libFileList);
        // The paging position is kept in the session, alongside the total set below.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getCount());
        LOG.info("query library file list, size = " + libFileList.size());
        
        getSession().getAttribute("esn");
        return "list";
    }
	
    /**
     * 用于第一次安装后，将默认的libfile文件载入数据库
     * 仅第一次调用时有效
     * @throws UnsupportedEncodingException 
     */
	private void firstInstallLoadLibFileToDB() throws UnsupportedEncodingException
	{
		// Runs only when the table holds no records. Bundled files are therefore loaded right
		// after installation and again whenever every record has been deleted.
		int libFileCount = libraryFileService.getLibFileCount();
		if(0 == libFileCount)
		{
			
			String libFilePath = LibFilePathUtil.getLibFilePath();
			File file = new File(libFilePath);
			if(file.exists())
			{
				// File.list returns null when the path is not a directory or cannot be read, and
				// the null check treats that like an empty directory.
				String[] fileList = file.list();
				if(null != fileList && fileList.length>0)
				{
					for(String fileName : fileList)
					{
						
						// The shared fields libName and libFile are overwritten for each entry,
						// because processParaBeforeSaveToDb and the save method read them instead
						// of taking arguments.
						libName = fileName;
						//校验参数
						if(!processParaBeforeSaveToDb())
						{
						    // Names that fail the prefix, suffix or character rules are skipped
						    // silently; for example README.txt has no accepted prefix. The save
						    // call below passes isFirstInstall true, so a rejected file only logs
						    // and the loop goes on.
						    continue;
						}
						//第一次安装使用当前版本的库
						libFile = new File(libFilePath+libName);
						//校验完参数进入入库操作
						saveLibFile4DBAndFirstInstall(true,false,false);
					}
				}
			}
		}
	}

    /**
     * queryByPage receives the keys sortName and sortType. The defaults sort by pkId in DESC
     * order.
     */
    private Map<String, String> createQueryMap()
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        return queryMap;
    }
	
    /**
     * Fills only the display fields whose names end in 4Jsp, leaving the stored values of each
     * form as they are.
     */
    private void processData4Jsp(List<LibraryFileForm> libFileLists)
	{
		for(LibraryFileForm libraryFileForm : libFileLists)
		{
			//类型格式化
			setLibFileType(libraryFileForm);
			//导入时间和导入类型
			setLibFileImportTimeAndType(libraryFileForm);
			//下发时间
			setLibFileDeployTime(libraryFileForm);
			//部状态表格式化
			setLibFileDeployStatus(libraryFileForm);
			//SHA256 或者 MD5 hashCode格式化
			setLibFileHashCode(libraryFileForm);

		}
	}
	
    /**
     * @param libraryFileForm
     */
	private void setLibFileHashCode(LibraryFileForm libraryFileForm)
	{
		//SHA256
		if(null != libraryFileForm.getHashCode() && libraryFileForm.getHashCode().length() == 64)
		{
			// A 64-character value is labelled SHA-256. This matches the 64 lowercase hex
			// characters that digestLibFile produces from 32 digest bytes.
			libraryFileForm.setHashCode4Jsp("SHA-256:"+libraryFileForm.getHashCode());
		}
		//MD5
		else if(null != libraryFileForm.getHashCode() && libraryFileForm.getHashCode().length() == 32)
		{
			// A 32-character value is labelled MD5. Any other length, or null, leaves hashCode4Jsp
			// unset.
			libraryFileForm.setHashCode4Jsp("MD5:"+libraryFileForm.getHashCode());
		}
	}

    /** 
     * @param libraryFileForm
     */
	private void setLibFileDeployStatus(LibraryFileForm libraryFileForm)
	{
		String deployStatusJsp = ZoneBisUtil.getDeployStatus4Jsp(libraryFileForm.getDeployStatus(), false);
		libraryFileForm.setDeployStatus4Jsp(deployStatusJsp);
	}
	
    /** 
     * @param libraryFileForm
     */
	private void setLibFileDeployTime(LibraryFileForm libraryFileForm)
	{
	    // A null or non-positive deploy time means the file was never deployed and shows as an
	    // empty string. Other values are formatted by AticUtil.convertTimeLong.
	    if(null != libraryFileForm.getDeployTime() && libraryFileForm.getDeployTime() > 0)
	    {
	        String qTime = AticUtil.convertTimeLong(libraryFileForm.getDeployTime());
	        libraryFileForm.setDeployTime4Jsp(qTime);
	    }else
	    {
	        libraryFileForm.setDeployTime4Jsp("");
	    }
	}
	
    /** 
     * @param libraryFileForm
     */
	private void setLibFileImportTimeAndType(LibraryFileForm libraryFileForm)
	{
        // Import time follows the same rule: null or non-positive shows as empty text.
        if(null != libraryFileForm.getImportTime() && libraryFileForm.getImportTime() > 0)
        {
            String qTime = AticUtil.convertTimeLong(libraryFileForm.getImportTime());
            libraryFileForm.setImportTime4Jsp(qTime);
        }else
        {
            libraryFileForm.setImportTime4Jsp("");
        }
		
		// Only the exact text Upload maps to the upload label. Any other type, such as Update
		// written by sync, gets the update label.
		if(libraryFileForm.getImportType().equals("Upload"))
		{
			libraryFileForm.setImportType4Jsp(getText("atic.bis.libraryFile.importType.upload"));
		}
		else
		{
			libraryFileForm.setImportType4Jsp(getText("atic.bis.libraryFile.importType.update"));
		}
	}
	
	private void setLibFileType(LibraryFileForm libraryFileForm)
	{
		String libTypeStr = libraryFileForm.getLibType();		
		String libType4Jsp = getLibFileType4Jsp(libTypeStr);
		libraryFileForm.setLibType4Jsp(libType4Jsp);
	}

    /** 
     * @param libTypeStr
     * @return
     */
	private String getLibFileType4Jsp(String libTypeStr)
	{
		// Maps six known type codes to localized labels. Any unrecognised code falls back to the
		// location label rather than to an empty string.
		String libType4Jsp = "";
		if(libTypeStr.equals("Lib_Location"))
		//地理位置权重文件
		{
			libType4Jsp = getText("atic.bis.libraryFile.libType.location");
		}
		else if(libTypeStr.equals("Lib_BOT"))
		//BOT规则库文件
		{
			libType4Jsp = getText("atic.bis.libraryFile.libType.bot");
		}
		
		else if(libTypeStr.equals("Lib_IpReputation"))
		//IP信誉库文件
		{
			libType4Jsp = getText("atic.bis.libraryFile.libType.ipReputation");
		}
		else if(libTypeStr.equals("Lib_IPS"))
		//署名库文件
		{
			libType4Jsp = getText("atic.bis.libraryFile.libType.ips");
		}
		else if(libTypeStr.equals("Lib_CNC"))
		//CNC库文件
		{
			libType4Jsp = getText("atic.bis.libraryFile.libType.cnc");
		}
        else if(libTypeStr.equals("Lib_SSLDetec"))
        //SSL库文件
        {
            libType4Jsp = getText("atic.bis.libraryFile.libType.ssl");
        }else
        {
            libType4Jsp = getText("atic.bis.libraryFile.libType.location");
        }
		return libType4Jsp;
	}
    
    /**
     * Returns true for six exact, case-sensitive codes, Location_Custom among them. Anything else,
     * null included, returns false.
     */
    public boolean checkLibType()
    {
        if("Lib_Location".equals(libType))
        {
            return true;
        }
        if("Lib_BOT".equals(libType))
        {
            return true;
        }
        if("Lib_IpReputation".equals(libType))
        {
            return true;
        }
        if("Lib_IPS".equals(libType))
        {
            return true;
        }
        if("Lib_SSLDetec".equals(libType))
        {
            return true;
        }
        if(StringUtils.equals("Location_Custom", libType))
        {
            return true;
        }
        return false;
        
    }
    
    /**
     * True only for a non-null id of at least 1, so 0 and negative ids fail.
     */
    public boolean checkLibId()
    {
        if(null != libId)
        {
            try
            {
                if(libId >= 1)
                {
                    return true;
                }
            }
            catch (RuntimeException e)
            {
                return false;
            }
        }
        return false;
    }
    
	/**
	 * Deletes the records in one batch call. It then removes from the library directory the file
	 * of each entry that came back with error code 0.
	 */
	public void delLibraryFile() 
	{ 
        try
        {
            //批量操作记录类
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            
            if(null != libIdList)
            {
                // libIdList and libNameList are paired by index: libIdList[i] gets the name
                // libNameList[i]. Both arrays must therefore list the same records in the same
                // order.
                for (int i = 0; i < libIdList.length; i++)
                {
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(libIdList[i]);    //ID
                    bo.setTargetName(libNameList[i]);//Name
                    
                    batchOpList.add(bo);
                }
                batchOperationResult = libraryFileService.batchDelLibraryFile(batchOpList);
            }
            
            List<BatchOperation> result = batchOperationResult.getResult();
            for(BatchOperation each : result)
            {
                // Only entries with error code 0 have their file removed, and the file name used
                // is the one the client sent.
                if(each.getErrorCode()==0)
                {
                    String libNameStr = each.getTargetName();
                    String libFileAllPath = LibFilePathUtil.getLibFilePath()+libNameStr;
                    File file = new File(libFileAllPath);
                    // Directories and missing paths are left alone. The result of the delete is
                    // only logged.
                    if (file.exists() && file.isFile())
                    {
                        boolean delResult =  file.delete();
                        LOG.info("delResult from discard, delResult: " + delResult + ",libName: " + getcleanedMessage(libNameStr));
                    }
                }

            }
         
            // Names pass through getcleanedMessage, so line breaks in client data cannot split a
            // log line.
            LOG.info("delete delLibraryFile : " + getcleanedMessage(AticUtil.appendOperNameFromBatchOper(batchOperationResult)));
            bathResult(batchOperationResult);
            //批量日志
            super.systemOpeLogBatch("atic.bis.libraryFile.delete.libraryFile", "lego.dic.module.AticBis", false, SysoplogLevel.warning.getValue(), batchOperationResult.getResult());

        }
        catch(LegoCheckedException e)
        {
            super.systemOpeLog("atic.bis.libraryFile.delete.libraryFile","lego.dic.module.AticBis", true, null, null,"atic.bis.libraryFile.delete.libraryFile", SysoplogLevel.warning.getValue(), false,e);
            // A checked error is logged as one failed operation and rethrown unchanged. Any other
            // exception gets the same log and is wrapped in LegoUncheckedException.
            throw e;
        }
        catch (Exception e)
        {
            super.systemOpeLog("atic.bis.libraryFile.delete.libraryFile","lego.dic.module.AticBis", true, null, null,"atic.bis.libraryFile.delete.libraryFile", SysoplogLevel.warning.getValue(), false,e);
            throw new LegoUncheckedException(e);
        }
	}
	
	
	/**
	 * Allows 1 to 100 ids with none negative, the same bounds as validateIpPkids.
	 */
	public boolean validateLibIdList()
	{
		if (null == libIdList || libIdList.length == 0)
		{
			return false;
		}
		if (libIdList.length > 100)
		{
			return false;
		}
		for (Long checkId : libIdList)
        {
	        if(checkId < 0)
	        {
	            return false;
	        }
        }
		return true;
	}
	
	/**
	 * Allows 1 to 100 names. Each name must pass AticUtil.validateSpecialStr and end with .zip or
	 * .mod, so a name ending in .sdb fails here even though import accepts AM_H files with that
	 * extension.
	 */
	public boolean validateLibNameList()
	{
		if (null == libNameList || libNameList.length == 0)
		{
			return false;
		}
		if (libNameList.length > 100)
		{
			return false;
		}
		
		for (String tempLibName : libNameList)
		{
		    if(!AticUtil.validateSpecialStr(tempLibName))
            {
		        LOG.error("libName validate is error! libName=" + getcleanedMessage(tempLibName));
		        return false;
                
            }
			if ( (!tempLibName.endsWith(".zip")) && (!tempLibName.endsWith(".mod")))
			{
                LOG.error("libName validate is error! libName=" + getcleanedMessage(tempLibName));
				return false;
			}
		}
		return true;
	}
	
	/**
     * Method to remove characters that could be used for log injection. Specifically \n and
     * \r are converted to underscores.
     * 
     * @param message String that needs cleaning
     * @return String with no specific characters.
     */
    private String getcleanedMessage(String message)
    {
        // Make sure message is not null, assign to string & return
        if (message == null)
            return "";
        // Convert \ R & \ N to underscore 
        message = message.replace('\n', '_').replace('\r', '_');
        // Return the cleaned message
        return message;
    }
	
	/**
	 * Prepares the import dialog. Each IPS DDoS version becomes a pair keyed from "1" upward, and
	 * the first version becomes the default. For example, versions [A, B] give ("1", A) and ("2",
	 * B), with A as the default.
	 */
	public String importLibFile()
	{
	    List<String> ipsDDoSVersion = secDownLoadUtil.getLibraryIPSDDoSVersion();
	    deviceVersionList = new ArrayList<LangPair>();
	    int verNum = 1;
	    for(String ddosVer : ipsDDoSVersion)
	    {
	        if(verNum == 1)
	        {
	            setDefDeviceVersion(ddosVer);
	        }
	        deviceVersionList.add(new LangPair(String.valueOf(verNum), ddosVer));
	        verNum++;
	    }
	    // verNum starts at 1 and grows after each version, so verNum-1 is the number of versions;
	    // for [A, B] it logs 2.
	    LOG.info("prepare to importLibFile, num of IPSversion:"+(verNum-1));
		return "success";
	}
	
    public void checkDeployingLibType()
    {

        // The response is written only when the service returns true for libType. Otherwise the
        // method writes nothing.
        boolean deployingType = libraryFileService.queryByLibTypeStatus(libType);
        
        if(deployingType)
        {
            responseResult("success");
            return;
        }
    }
	
	public String listLibDeployResult()
	{
	    LOG.info("listLibDeployResult");
	    //录入部署状态
	    boolean setDeployingStatus = true;
        
	    // Marks the library as deploying first. Only if that succeeds is a status snapshot taken
	    // and the deploy thread started, so a refused mark starts no work and leaves objDeployList
	    // empty.
	    setDeployingStatus = libraryFileService.setLibFileToDepolying(null, libId, libType);
	    if(setDeployingStatus)
	    {
	      //获取当前部状态
	        getLibFileDeployStatus();
	        // Session user, client address and file path are captured into the map here, on the
	        // request thread, before the deploy thread starts. The device list is fetched at this
	        // same moment.
	        DeployLibFileThread deployLibFileThread = new DeployLibFileThread(createConditionMap(),aticDeviceService.getAntiDDoSDevice());
	        // Exceptions that escape the thread go to CrashThreadHandler.
	        deployLibFileThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
			deployLibFileThread.start();
	    }else
	    {
	        LOG.error("setOtherLibFileToUndeploy error");
	    }
	        
	    return "success";
	}
	
	public void checkIsZoneOccupy()
	{
        // Replies notexist when none of ipPkids resolves to a record.
        List<LocationCustomForm> locCus = locationCustomService.getListByPkIds(ipPkids);
        if(null==locCus||locCus.isEmpty())
        {
            //不存在
            responseResult("notexist");
            LOG.error("checkIsZoneOccupy :   not exist.");
            return ;
        }
        List<String> locationIds = new ArrayList<>();
        for (LocationCustomForm loca : locCus)
        {
            locationIds.add(loca.getPkId().toString());
        }
        // Also replies notexist when no zone uses these locations. Otherwise it sends the
        // HTML-encoded list text, for example [zoneA, zoneB].
        List<String> zoneNames=locationCustomService.checkIsZoneOccupy(locationIds);
        if(null==zoneNames||zoneNames.isEmpty())
        {
            responseResult("notexist");
            LOG.info("checkIsZoneOccupy :zoneNames is Empty!");
            return ;
        }
        responseResult(htmlEncodeCore(zoneNames.toString()));
	}
	
    
	/**
	 * Follows the same pattern as listLibDeployResult without first marking the library as
	 * deploying: take a snapshot, then start the undeploy thread for every anti-DDoS device.
	 */
	public String listLocCusUnDeployResult()
	{
	    LOG.info("listLocCusUnDeployResult");
	    //获取当前部状态
	    getLibFileDeployStatus();
	    List<AticDevice> allDdosFirewall = aticDeviceService.getAntiDDoSDevice();
	    UnDeployLocCusThread unDeployLocCusThread = new UnDeployLocCusThread(createConditionMap(),allDdosFirewall);
	    unDeployLocCusThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
	    unDeployLocCusThread.start();
	    return "success";
	}
	
    /**
     * Gathers what the worker threads need: operator and client address, the library name and DDoS
     * version looked up by libId, the full file path, and the session-based key that
     * refreshDeployStatus also uses.
     */
    private Map<String, String> createConditionMap()
    {
        // Reads the user stored in the session under currentUser.
        User currentUser = (User) getSession().getAttribute("currentUser");
        String operator = currentUser.getUserName();
        String terminalIp = fetchRequest().getRemoteAddr();
        LibraryFileForm form = libraryFileService.findById(libId);
        String libFileName = "";
        String libDDoSVersion = "";
        // When libId matches no record, name and version stay empty. libFilePath is then the bare
        // library directory and ddosVersion is empty.
        if(null != form)
        {
            libFileName = form.getLibName();
            libDDoSVersion = form.getDdosVersion();
        }
        Map<String, String> condtionMap = new HashMap<String, String>();
        condtionMap.put("ddosVersion", libDDoSVersion);
        condtionMap.put("objectId", String.valueOf(libId));
        condtionMap.put("objectType", String.valueOf(libType));
        condtionMap.put("libFilePath", LibFilePathUtil.getLibFilePath()+libFileName);
        condtionMap.put("operator", String.valueOf(operator));
        condtionMap.put("terminalIp", String.valueOf(terminalIp));
        // Key format is sessionId_libId; for example session ab12 and libId 5 give ab12_5, the
        // same key refreshDeployStatus looks up.
        condtionMap.put("httpSessionId", getSession().getId()+"_"+libId);
        return condtionMap;
    }

    /**
	 * 刷新部署状态
	 * @return
	 */
	public String refreshDeployStatus()
	{
        // Looks up the entry for this session and library. A present, non-empty result is removed,
        // so it is seen only once and later refreshes just reload the status.
        String result = deployOrUndeploy.get(getSession().getId()+"_"+libId);
        if(!AticUtil.isNull(result))
        {
            deployOrUndeploy.remove(getSession().getId()+"_"+libId);
            needClearInterval = true;
        }
        // The status is reloaded on every call, whether or not an entry was found.
        getLibFileDeployStatus();
	    return "success";
	}
	
	/**
	 * Runs the remote download first, then builds one display row per configured module by pairing
	 * it with the highest-version local record of the same type and product.
	 */
	public void listSyncLibFile() throws UnsupportedEncodingException
    {
		try
		{
			// The results of this download are passed down, so each module row can find its own
			// result.
			List<UpdateModel> updateInfoList = secDownLoadUtil.syncloadLibFile();
			List<UpdateModel> umList = secDownLoadUtil.getLibraryFileUpdateModelInfo();
			for(UpdateModel um : umList)
			{
				// This is null when nothing of this type and product is stored;
				// addLibFileToSyncList then uses id 0 and an empty name.
				LibraryFileForm libFileForm = libraryFileService.getMaxVerLibFile(um.getLibFileType(), um.getProductName());
				addLibFileToSyncList(libFileForm, updateInfoList, um);
			}
			// Success is reported after every module has been processed. The rows themselves are
			// read later through showListSyncLibFile.
			responseResult("success");
		}
		catch (LegoCheckedException ex)
		{
		    super.systemOpeLog("atic.bis.libraryFile.secdownload","lego.dic.module.AticBis", true, null, null,"atic.bis.libraryFile.secdownload", SysoplogLevel.normal.getValue(), false, ex);
			// Failures are logged at normal level and rethrown: checked ones as they are, others
			// wrapped.
			throw ex;
		}
		catch (Exception ex)
		{
			super.systemOpeLog("atic.bis.libraryFile.secdownload","lego.dic.module.AticBis", true, null, null,"lego.lab.fault.audio.sound.soundnotification", SysoplogLevel.normal.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		}
    }
	
	/**
	 * Reads the static list left by the last listSyncLibFile call, which may have come from any
	 * session.
	 */
	public String showListSyncLibFile()
	{
		syncLibFileList = getSyncLibFileListStatic();
	    return "success";
	}
	
    /**
     * @throws UnsupportedEncodingException
     */
	private void addLibFileToSyncList(LibraryFileForm botLibFileForm, List<UpdateModel> updateInfoList, UpdateModel um)
	throws UnsupportedEncodingException
    {
        // Builds one row for module um and logs its outcome through ISysOptLog. As a side effect
        // it may import the downloaded file through the shared fields.
        LibFileSync botSync = new LibFileSync();
        // Id 0 and an empty name stand for "no local record of this type".
        Long libFielId = 0L;
		String currentLibFileName = "";
		if(null != botLibFileForm)
		{
			libFielId = botLibFileForm.getPkId();
			currentLibFileName = botLibFileForm.getLibName();
		}
        botSync.setLibFileId(libFielId);
        LOG.info("libFielId"+libFielId);
        botSync.setCurrentLibFileName(currentLibFileName);
        LOG.info("currentLibFileName"+currentLibFileName);
        botSync.setLibFileType(um.getLibFileType());
        LOG.info("setLibFileType"+um.getLibFileType());
        botSync.setLibFileType4Jsp(getLibFileType4Jsp(um.getLibFileType()));
		
        //在添加同步的时候打日志
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        // One log record is reused for whichever outcome applies below. Operator and address come
        // from the session user.
        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation("atic.bis.libraryFile.secdownload");
        syncSysLog.setModule("lego.dic.module.AticBis");
        syncSysLog.setLevel(SysoplogLevel.normal.getValue());
        syncSysLog.setOperator(currentUser.getUserName().trim());
        syncSysLog.setTerminalIp(currentUser.getIpAdr());
        ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);

		// Matching uses the trimmed mode name and product name, so stray spaces in either source
		// do not prevent a match.
		String modeName = um.getModeName().trim();
		if (null != updateInfoList)
		{		
		    for (UpdateModel updateModel : updateInfoList)
			{
			    if (updateModel.getModeName().trim().equals(modeName) && updateModel.getProductName().trim().equals(um.getProductName().trim()))
				{
					// Message code "0" is the success path: the file name is resolved, the file is
					// imported if present, and a success or failure log entry follows.
					if (updateModel.getMessageCode().equals(String.valueOf(0)))
					{
						boolean isSave = false;
						String libFilePath = LibFilePathUtil.getLibFilePath();
						String libFileName = "";
						if (updateModel.getModeName().startsWith("IPS"))
						{
   							// IPS files are named from the offline-name map, keyed by product
   							// name. Other modules take the name from the update info.
   							libFileName = secDownLoadUtil.getIpsOfflineFileName().get(updateModel.getProductName().trim());
						}
						else
						{
							libFileName = secDownLoadUtil.getLibFileNameFromUpdateInfo(updateModel);
						}
						// The hash is stored in the shared field so the save call below writes
						// this value. With isSync true, the save method does not recompute it.
						hashCode = secDownLoadUtil.getLibFileSHA256FromUpdateInfo(updateModel);
						// Only a finished download marks the row as a success. The import below
						// still runs if the file is already on disk.
						if (updateModel.isDownLoad())
						{
						    //样式改为成功
						    botSync.setRemoteLibFileStatus4Jsp(getText("atic.bis.libraryFile.sync.success"));
						    botSync.setRemoteLibFileStatus("success"); 
						}
						else
						{
						    botSync.setRemoteLibFileStatus4Jsp(getText("atic.bis.libraryFile.sync.error.unkonw"));
						}
						// libName, libFile and libDDoSVersion are set here because
						// saveLibFile4DBAndFirstInstall reads them from fields. IPS rows use the
						// product name as version; other rows use "--".
						libName = libFileName;
						libFile = new File(libFilePath + libFileName);
						if (updateModel.getModeName().startsWith("IPS"))
						{
						     //IPS取防火墙型号作为DDoS版本号
                            libDDoSVersion = um.getProductName();
						}
						else
						{
						    libDDoSVersion = "--";
						}
						// A null version leaves libVersion as an earlier row set it, or at its
						// default "--".
						if (updateModel.getLibFileVersion() != null)
						{
							libVersion = updateModel.getLibFileVersion();
						}
						// The import happens only for a non-empty name whose file exists.
						// Otherwise isSave stays false and a failure log entry is written.
						if (!AticUtil.isNull(libFileName))
						{
						    botSync.setRemoteLibFileName(libFileName);
						    if (libFile.exists())
						    {
						        // A duplicate name, a full store or a size error throws out of
						        // this method, because isFirstInstall is false.
						        isSave = saveLibFile4DBAndFirstInstall(false, true, false);
						    }							
						}

				        //记录同步成功系统日志
	                    if(isSave)
	                    {
	                        syncSysLog.setResult(1);
	                        syncSysLog.setTarget(libFileName); 
	                        syncSysLog.setDetail("atic.bis.libraryFile.secdownload.success");
	                        sysOptLog.writeOptLog(syncSysLog);
	                    }
	                    //记录同步失败系统日志
	                    else
	                    {
	                        syncSysLog.setResult(0);
	                        syncSysLog.setTarget(libFileName); 
	                        syncSysLog.setDetail("atic.bis.libraryFile.secdownload.fail");
	                        sysOptLog.writeOptLog(syncSysLog);
	                    }
					}
					else
					{
						// Non-zero codes map to a text key with the code appended; for example
						// code 420 gives atic.bis.libraryFile.sync.error.420.
						String messageCode = "atic.bis.libraryFile.sync.error."+updateModel.getMessageCode();
						String message = getText(messageCode);
						
						// Code 420 is the only non-zero code logged with result 1, and its row
						// shows the remote file name.
						if("420".equals(updateModel.getMessageCode()))
                        {							
                            String remotelibFileName = secDownLoadUtil.getLibFileNameFromUpdateInfo(updateModel);
                            
                            botSync.setRemoteLibFileName(remotelibFileName);
                            botSync.setRemoteLibFileStatus4Jsp(message);
                            
                            //需要详细文件名
                            syncSysLog.setResult(1);
                            syncSysLog.setTarget(remotelibFileName); 
                            syncSysLog.setDetail(messageCode);
                            sysOptLog.writeOptLog(syncSysLog);
                        }
                        //没有对应的错误文本时显示未知错误
                        else if(message.equals(messageCode))
                        {  
                            // The equality test above detects missing text by getText returning
                            // the key itself. That case shows the unknown-error text and logs the
                            // module name as the target.
                            botSync.setRemoteLibFileStatus4Jsp(getText("atic.bis.libraryFile.sync.error.unkonw"));
                            
                            syncSysLog.setResult(0);
                            syncSysLog.setTarget(modeName);
                            syncSysLog.setDetail("atic.bis.libraryFile.sync.error.unkonw");
                            sysOptLog.writeOptLog(syncSysLog);
						}
						else
						{
							botSync.setRemoteLibFileStatus4Jsp(message);
							
							syncSysLog.setResult(0);
                            syncSysLog.setTarget(modeName);
                            syncSysLog.setDetail(messageCode);
                            sysOptLog.writeOptLog(syncSysLog);
						}
					}
				}
			}
		    // The row is added once per module after the loop, even when no update result matched;
		    // it then carries only local data.
		    syncLibFileList.add(botSync);
		}
		else{
		    // A null result list produces an error row plus a failed log entry, with the module
		    // name as target.
		    botSync.setRemoteLibFileStatus4Jsp(getText("lego.err.571917"));
		    syncLibFileList.add(botSync);
		    LOG.warn("Synchronize Library File. updateInfoList is null");
		    syncSysLog.setResult(0);
            syncSysLog.setTarget(modeName);
            syncSysLog.setDetail("lego.err.571917");
            sysOptLog.writeOptLog(syncSysLog);
		    
		}
		// Publishes this instance's list as the static list, replacing whatever the previous call
		// left.
		setSyncLibFileListStatic(syncLibFileList);
    }
	
	/**
	 * 初始化部署状态列表对象
	 */
	private void getLibFileDeployStatus()
	{
	    // Fetches every status row for libId and libType as a single page, from 0 to
	    // Integer.MAX_VALUE.
	    Paging page = globeDeployStatusService.queryByPage(createQueryMap4GlobeDeploy(), 0, Integer.MAX_VALUE);
	    //当前所有部署状态列表
        List<GlobeDeployStatusForm> allDeployStatus = page.getData();
	    //当前所有可部署对象列表，根据库文件不同而不同
	    List<AticDevice> allDdosFirewall = aticDeviceService.getAntiDDoSDevice();
	    LibraryFileForm currentlibFile = libraryFileService.findById(libId);
	    String libFileName = "";
	    if(null != currentlibFile)
	    {
	        // The name is upper-cased with Locale.US so the prefix tests below ignore case. An
	        // unknown libId leaves an empty name, which matches no file-specific rule.
	        libFileName = currentlibFile.getLibName().toUpperCase(Locale.US);
	    }
		for(AticDevice firewall : allDdosFirewall)
		{
			 String deviceModel = firewall.getDeviceModel().toUpperCase(Locale.US);
			 // && binds tighter than ||, so a device is skipped in three cases: file
			 // IPRPU_H10010001 with an ANTIDDOS8 model, file IPRPU_H10010000 with an ANTIDDOS18
			 // model, or any ANTIDDOS12 model. For example, model AntiDDoS8030 with
			 // IPRPU_H10010001.zip is skipped, while AntiDDoS1880 does not match the ANTIDDOS8
			 // prefix because its ninth character is 1.
			 if(libFileName.startsWith("IPRPU_H10010001") && deviceModel.startsWith("ANTIDDOS8") 
					 ||
						libFileName.startsWith("IPRPU_H10010000") && deviceModel.startsWith("ANTIDDOS18")
						||
						deviceModel.startsWith("AntiDDoS12".toUpperCase(Locale.US))
						//ddos12000暂不支持部署
					)
			 {
				 continue;
			 }
			 else if (libFileName.toUpperCase(Locale.US).contains("IPS"))
			 {
			     //非本版本的ips规则库库文件不再显示
			     if(null != currentlibFile && 
			         firewall.getDeviceModel().toLowerCase(Locale.US).startsWith(currentlibFile.getDdosVersion().toLowerCase(Locale.US)))
			     {
			         LOG.debug("firewalldeviceModel:"+firewall.getDeviceModel());
			     }else
			     {
			         // For a file whose name contains IPS, a device is kept only when its model
			         // starts with the record's DDoS version, ignoring case; other devices are
			         // dropped here.
			         continue;
			     }
			 }
			
			// Each remaining device gets exactly one row: either the first status row whose
			// targetId equals its moId, or a synthesized row.
			boolean containInDeploy = false;
			 for(GlobeDeployStatusForm globeDeployStatusForm : allDeployStatus)
			 {
                 if(globeDeployStatusForm.getTargetId().equals(firewall.getMoId()))
                 {
                     globeDeployStatusForm.setDeployStatus4Jsp(ZoneBisUtil.getDeployStatus4Jsp(globeDeployStatusForm.getDeployStatus(), false));
                     objDeployList.add(globeDeployStatusForm);
                     containInDeploy = true;
                     break;
                 }
			 }
			 if(!containInDeploy)
			 {
			     GlobeDeployStatusForm temp = new GlobeDeployStatusForm();
			     temp.setTargetId(firewall.getMoId());
			     temp.setTargetName(firewall.getName());
			     temp.setTargetType(firewall.getDeviceModel());
			     temp.setTargetIp(firewall.getIpAddress());
			     // Devices with no stored status are shown as undeployed, with name, model and IP
			     // copied from the device.
			     temp.setDeployStatus("undeployed");
			     temp.setDeployStatus4Jsp(getText("atic.bis.libraryFile.deployStatus.undeployed"));
			     objDeployList.add(temp);
			 }
		}
	}
	
	
	/**
	 * 创建查询条件
	 */
    private Map<String, String> createQueryMap4GlobeDeploy()
    {
        // String.valueOf turns a null libId into the text "null" instead of throwing.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("libId", String.valueOf(libId));
        queryMap.put("libType", libType);
        return queryMap;
    }
	
    /**
     * Imports a user-uploaded file. The operation log is prepared up front with result 0, the
     * import lock is taken, the record is saved, and the file is copied into the library
     * directory. Result 1 is written only when both steps succeed.
     */
    public void uploadLibFile()
    {
	    ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
	    HttpServletRequest request = fetchRequest();
	    User currentUser = (User) request.getSession().getAttribute("currentUser");
	    SysOptLog sysLog = new SysOptLog();
	    sysLog.setLevel(SysoplogLevel.normal.getValue());
	    sysLog.setOperation("atic.bis.libraryFile.import");
	    sysLog.setModule("lego.dic.module.AticBis");
	    sysLog.setDate(new Date());
	    sysLog.setTerminalIp(currentUser.getIpAdr());
	    sysLog.setOperator(currentUser.getUserName()); 
	    sysLog.setResult(0);//最后根据导入结果设成功
	    //导入成功记录的详细信息
	    sysLog.setTarget(libName);
	    // Size in KB, rounded up by adding one: 1500 bytes gives 1500/1024 + 1 = 2, and exactly
	    // 2048 bytes gives 3.
	    int libSize = (int) ((libFile.length() / libFileSizeUnit) + 1);
	    // getLibType may write a type tip to the response when the name has no known type.
	    String[] detailPara = {libName, getLibFileType4Jsp(getLibType(libName)), String.valueOf(libSize) + "KB"};
	    sysLog.setDetail("atic.bis.libraryFile.import.importSummary");
	    sysLog.setDetailPara(detailPara);
	    // A second concurrent import is refused before the try block, so the finally block below
	    // only releases a slot this call actually holds.
	    if(!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.importLibFile))
	    {
	        throw new LegoCheckedException(570516L);
	    }
	    
	    try
	    {
	        // Order matters: the record is saved, after all name, size, content and count checks,
	        // before anything is written to the library directory.
	        if (!saveLibFileToDb())
	        {
	            sysLog.setDetail("com.hs.vsm.import.result.failed1");
	            throw new LegoCheckedException(570507L);
	        }
	        // 文件上传到指定位置
	        if (!saveFileToDisk(libFile))
	        {
	            sysLog.setDetail("com.hs.vsm.import.result.failed1");
	            throw new LegoCheckedException(570507L);
	        }
	        // The response and the success log are written only after both steps return true.
	        responseResult("success");
	        sysLog.setResult(1);//最后根据导入结果设成功
	        sysOptLog.writeOptLog(sysLog);
	    }
	    catch (LegoCheckedException e)
	    {
	        // A checked failure overwrites the detail, logs result 0, sends lego.err plus the
	        // error code, and rethrows.
	        sysLog.setDetail("com.hs.vsm.import.result.failed1");
	        sysLog.setResult(0);
	        sysOptLog.writeOptLog(sysLog);
	        LOG.error("uploadLibFile:" + e.getErrorCode());
	        responseResult("lego.err."+e.getErrorCode());
	        throw e;
	    }
	    catch (Exception e)
	    {
	        // Any other exception is logged and answered with lego.err.570507 but not rethrown, so
	        // the caller sees a normal return.
	        sysLog.setDetail("com.hs.vsm.import.result.failed1");
	        sysLog.setResult(0);
	        sysOptLog.writeOptLog(sysLog);
	        LOG.error("uploadLibFile unkonw error. " + e.getMessage());
	        responseResult("lego.err.570507");
	        return;
	    }
	    finally
	    {
	        // The lock is released whether the import succeeded, threw or returned early.
	        OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.importLibFile);
	    }
    }
    
    /**
     * Returns true only for a name of at most 255 characters that has an extension, whose base
     * starts with a letter and holds only word characters, and that matches one of five prefix and
     * suffix pairs. For example IPRPU_H10010001.zip passes, while location_sdb.v2.zip fails
     * because its base contains a dot.
     */
    public boolean processParaBeforeSaveToDb()
    {
        if(libName.length()>255)
        {
            return false;
        }
        boolean paraIsRight = false;
        // lastIndexOf takes the final dot, so everything before it, including any other dots, is
        // checked as the base name.
        int iLast = libName.lastIndexOf(".");
        //没有扩展名的文件不是库文件
        if(iLast < 0)
        {
            return false;
        }
        String onlyFileName = libName.substring(0,iLast);
        
        //文件必须由字母开头
        if(!onlyFileName.matches("^[a-zA-Z]{1}\\w*$"))
        {
            return false;
        }
        
        // Prefixes are case-sensitive: iprpu_h1.zip passes the letter rule but matches no prefix,
        // so it is rejected.
        if( libName.startsWith("AM_H") && libName.endsWith(".sdb"))
        {
            paraIsRight = true;   
        }
        else if( libName.startsWith("location_sdb") && libName.endsWith(".zip"))
        {
            paraIsRight = true;
        }
        else if( libName.startsWith("REGION_H") && libName.endsWith(".zip"))
        {
            paraIsRight = true;
        }
        else if( libName.startsWith("IPRPU_H") && libName.endsWith(".zip"))
        {
            paraIsRight = true;
        }
        else if( libName.startsWith("CSG_H") && libName.endsWith(".mod"))
        {
            paraIsRight = true;
        }
        
        return paraIsRight;
    }
    
    public boolean checkimportLibValue()
	{
        return true;
	}
    
    /**
     * True only when libDDoSVersion exactly equals one of the IPS versions that SecDownLoadUtil
     * lists. A null value never matches.
     */
    public boolean checklibDDoSVersion()
    {
        List<String> ipsDDoSVersion = secDownLoadUtil.getLibraryIPSDDoSVersion();
        for(String ddosVer : ipsDDoSVersion)
        {
            if(ddosVer.equals(libDDoSVersion))
            {
                return true;
            }
        }
		return false;
    }
    
public boolean checklibNamever()
    {
        return true;
    }

	
	/**
	 * Returns the type looked up by SecDownLoadUtil even when it is empty; in that case it first
	 * puts a tip text in the response.
	 */
	private String getLibType(String libNameStr)
	{
		String libTypeStr = secDownLoadUtil.getLibType(libNameStr);
        if(AticUtil.isNull(libTypeStr))
        {
            responseResult(getText("atic.bis.libraryFile.fileType.tip"));
        }
		return libTypeStr;
	}
 	
	/**
	 * 保存库文件信息进入数据库
	 * @throws UnsupportedEncodingException 
	 */
	private Boolean  saveLibFileToDb() throws UnsupportedEncodingException
	{
		// Upload path: neither first install nor sync, so the hash is computed from the file and
		// failures are thrown on to uploadLibFile.
		return saveLibFile4DBAndFirstInstall(false,false,false);
	}
	
	
	
	/**
	 * @param isFirstInstall
	 * @param isSync
	 * @param neSyslog
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private boolean saveLibFile4DBAndFirstInstall(boolean isFirstInstall,boolean isSync,boolean neSyslog) throws UnsupportedEncodingException
	{
		// Shared by the three import paths; the flags decide the import type, where the hash comes
		// from and whether errors are swallowed. Checks run in this order: size, archive content
		// total, header, duplicate name, store capacity. Only after all of them is the record
		// saved.
		try
		{
	        //自动获取类型
	        String libTypeStr = getLibType(libName);
	        // Local copies fix the field values for this save; the local libVersion shadows the
	        // field.
	        String libNameStr = libName;
	        String libVersion = this.libVersion;
	        //非IPS规则库或未指定时DDoS版本号为--
	        String libDDoSVerion = libDDoSVersion;
	        // Only Lib_IPS keeps the chosen DDoS version, and only when it is non-empty; every
	        // other type stores "--".
	        if(!libTypeStr.equals("Lib_IPS"))
	        {
	            libDDoSVerion="--";
	        }else if(AticUtil.isNull(libDDoSVerion))
	        {
	            libDDoSVerion="--";
	        }
	        //库大小
	        int libSize = (int) ((libFile.length() / libFileSizeUnit) + 1);
	        // Import time is stored in seconds, not milliseconds.
	        long importTime = System.currentTimeMillis()/1000;
	        String importType = "Upload";//导入类型 手动导入：Upload,同步:Update
	        
	        // Sync keeps the hash set by addLibFileToSyncList. Upload and first install replace
	        // the field with a fresh digest of the file.
	        if(isSync)
	        {
	            importType = "Update";
	        }else
	        {
	        	//手动导入时获取SHA256值计算
                hashCode = digestLibFile(libFile);
	        }
	        String deployStatus = "undeployed";
	        
	        //非第一次安装 需要进行安全日志记录
	        if(!isFirstInstall&&neSyslog)
	        {
	            //记录导入库文件安全日志
	    	    String[] detailPara = {libNameStr, getLibFileType4Jsp(libTypeStr), String.valueOf(libSize) + "KB"};

	    	    getOperateLog().normal("atic.bis.libraryFile.import", "lego.dic.module.AticBis", libNameStr, false, "atic.bis.libraryFile.import.importSummary", detailPara);
	            
	        }
	        
	        //size超过单文件最大值抛出错误
            long min = SystemToolFactory.getMinsize();
            // libSize is in KB, so the first bound is 30 * 1024 = 30720 KB. A file of 31,457,280
            // bytes gives 30721 KB and is rejected. The second bound is the value from
            // SystemToolFactory.getMinsize, compared directly with the KB figure.
            if(libSize > libFileSize*libFileSizeUnit || libSize > min)
            {
                throw new LegoCheckedException(571912L);
            }
            
            // The archive is opened only to total the sizes its entries declare; nothing is
            // extracted.
            ZipFile zipFile = null;
            try
            {
                zipFile = new ZipFile(libFile);
                Enumeration enumeration = zipFile.getEntries();
                Long zipInternalFileSizeSum = 0L;
                while (enumeration.hasMoreElements())
                {
                    Object obj = enumeration.nextElement();
                    ZipEntry zipEntry = null;
                    if (obj instanceof ZipEntry)
                    {
                        zipEntry = (ZipEntry) obj;
                    }
                    if (zipEntry == null)
                    {
                        continue;
                    }
                    // Directory entries are logged and add nothing to the sum.
                    if (zipEntry.isDirectory())
                    {
                        LOG.error("saveLibFile4DBAndFirstInstall zip into file name " + zipEntry.getName() + " data is null");
                    }
                    else
                    {
                        zipInternalFileSizeSum += zipEntry.getSize();
                        LOG.warn("saveLibFile4DBAndFirstInstall zip into file size " + zipEntry.getSize() + " byte.");
                    }
                }
                // 104857600 bytes is 100 * 1024 * 1024. An archive whose entries declare more than
                // that in total is refused, even when the compressed file passed the size bound
                // above.
                if (zipInternalFileSizeSum > 104857600L)
                {
                    throw new LegoCheckedException(577018L);
                }
            }
            catch(LegoCheckedException ex)
            {
                LOG.error("saveLibFile4DBAndFirstInstall zip internal file size calculation LegoCheckedException. " + ex.getMessage());
                throw ex;
            }
            catch(IOException ex)
            {
                LOG.error("saveLibFile4DBAndFirstInstall zip internal file size calculation IOException. " + ex.getMessage());
                // A file that cannot be read as an archive ends here as the general import error.
                throw new LegoCheckedException(570507L);
            }
            finally
            {
                // The archive is closed whether or not the sum check threw; a failure to close
                // also becomes a LegoCheckedException.
                try
                {
                    if (zipFile != null)
                    {
                        zipFile.close();
                    }
                }
                catch(IOException e)
                {
                    LOG.error("close saveLibFile4DBAndFirstInstall ZipFile error. " + e.getMessage());
                    throw new LegoCheckedException(570507L);
                }
            }
            //判断文件头是否为zip或mod
            if(!AticUtil.checkFileType(libFile, "504B0304") && !AticUtil.checkFileType(libFile, "56353030"))
            {
                // On a wrong header, the tip key is written to the response and false is returned
                // instead of throwing, so callers see a false result rather than an exception.
                responseResult("atic.bis.libraryFile.fileType.tip");
                return false;
            }
            // Names must be unique: a record with the same name already stored causes a refusal.
            if (libraryFileService.isExists(libNameStr))
            {
                throw new LegoCheckedException(571901L);
            }
            // allLibFileNum is 40, so once 40 records are stored the next import is refused.
            if (libraryFileService.getLibFileCount() >= allLibFileNum)
            {
                throw new LegoCheckedException(571903L);
            }
	        
	        // New records always start as undeployed, with deploy time 0.
	        LibraryFileForm libraryFileForm = new LibraryFileForm();
	        libraryFileForm.setLibType(libTypeStr);
	        libraryFileForm.setLibName(libNameStr);
	        libraryFileForm.setLibVersion(libVersion);
	        libraryFileForm.setDdosVersion(libDDoSVerion);
	        libraryFileForm.setLibSize(libSize);
	        libraryFileForm.setImportTime(importTime);
	        libraryFileForm.setImportType(importType);
	        libraryFileForm.setDeployStatus(deployStatus);
	        libraryFileForm.setDeployTime(0L);
	        // Upload and first install have already set hashCode from the file contents. This branch only
	        // matters for a sync whose update info gave no SHA-256 value.
	        if(null == hashCode || "".equals(hashCode))
	        {
	        	hashCode = SHA256Digester.getInstance().digest(libNameStr);
	        }
	        libraryFileForm.setHashCode(hashCode);
	        
	        Long pkid = libraryFileService.saveLibraryFile(libraryFileForm);
	        // A key of zero or less from the service counts as a failure.
	        if(pkid <= 0)
	        {
				return false;
	        }
	        return true;
		}
		catch(LegoCheckedException e)
		{
			//如果是第一次安装则不返回前台信息
			if(isFirstInstall)
			{
				// On first install a LegoCheckedException only logs its code and returns false, so
				// one bad bundled file does not stop the list page. Other callers get the
				// exception rethrown.
				LOG.error("saveLibFile4DBAndFirstInstall LegoCheckedException" + e.getErrorCode());
				return false;
			}
			else 
			{
				throw e;
			}
		}
	}
	
    /**
     * Reads the file through SHA-256 in chunks of libFileSizeUnit bytes and returns 64 lowercase
     * hex characters, two per digest byte via %02x; for example byte 0x0a becomes 0a.
     */
    private String digestLibFile(File file)
    {
        try (FileInputStream in = new FileInputStream(file))
        {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buff = new byte[libFileSizeUnit];
            int len;
            while ((len = in.read(buff)) != -1)
            {
                md.update(buff, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest())
            {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        }
        catch (IOException | NoSuchAlgorithmException e)
        {
            // Read errors and a missing algorithm both surface as the general import error.
            LOG.error("digestLibFile error. " + e.getMessage());
            throw new LegoCheckedException(570507L);
        }
    }

    /**
     * 将文件保存到服务器硬盘上。
     * 
     * @return true为成功,false为失败
     */
    private boolean saveFileToDisk(File fileName)
    {
        // Makes sure the library directory exists, then copies the source file to the directory
        // plus File.separator plus libName, replacing any file of that name. The copy buffer is
        // libFileSizeUnit squared, 1024 * 1024 = 1,048,576 bytes.
        getResponse().setContentType("text/html");
        String importPath = LibFilePathUtil.getLibFilePath();
        if(!ZoneBisUtil.createFile(importPath))
        {
            throw new LegoCheckedException(570507L);
        }
        importPath = importPath+File.separator+libName;
        boolean saveFileSucess = false;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null; 
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;
        try
        {
            fileInput = new FileInputStream(fileName);
            fileOutput = new FileOutputStream(importPath);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(fileOutput);
            // 缓冲区的大小
            byte[] buff = new byte[libFileSizeUnit * libFileSizeUnit];
            int bytesRead;
            // 将文件写到缓冲区里面
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length)))
            {
                // 写文件，从buff[]里面写到file，bytesRead为大小
                bos.write(buff, 0, bytesRead);
            }
            // Flushed before success is recorded, so buffered bytes reach the file before the
            // streams are closed.
            bos.flush();  
            saveFileSucess = true;
        }
        catch (IOException e)
        {
            // A copy failure returns false; the finally block still closes each stream.
            LOG.error("saveFileToDisk IOException error");
            saveFileSucess = false;
            return saveFileSucess;
        }
        finally
        {
            if(null != fileInput)
            {
                try
                {
                    fileInput.close();
                }
                catch (IOException e)
                {
                    LOG.error("saveFileToDisk close fileInput IOException error");
                }
                fileInput = null;
            }
            if(null != fileOutput)
            {
                try
                {
                    fileOutput.close();
                }
                catch (IOException e)
                {
                    LOG.error("saveFileToDisk close fileOutput IOException error");
                }
			    fileOutput = null;
            }
    	    if (bis != null)
    	    {
    	        try
                {
                    bis.close();
                }
                catch (IOException e)
                {
                    LOG.error("saveFileToDisk close bis IOException error");
                }
    	        bis = null;
    	    }
    	    if (bos != null)
    	    {
    	        try
                {
                    bos.close();
                }
                catch (IOException e)
                {
                    LOG.error("saveFileToDisk close bos IOException error");
                }
    	        bos = null;
    	    }
        }
        return saveFileSucess;
    }

	/**
	 * 导出文件
	 */
	public void downloadLibFile()
	{  
		// Streams a stored file to the client as an attachment while holding the download lock.
		// Every failure is logged as a failed download and rethrown as a LegoCheckedException.
		BufferedInputStream input = null;
		BufferedOutputStream output = null;
		String[] detailPara = { libName };
		// A concurrent download is refused before the try block, so the release in the finally
		// block only runs for a slot this call holds.
		if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.DOWNLOAD_LIB_FILE))
	    {
	        throw new LegoCheckedException(570516L);
	    }
		try
		{
			if(null == libId)
			{
				LOG.error("libId=" + libId + " is not exist.");
				throw new LegoCheckedException(571900L);
			}
			//判断文件是否存在
			LibraryFileForm libFileForm = libraryFileService.findById(libId);
			// The record for libId must exist, and the file served is the one that libName names
			// in the library directory.
			if(null == libFileForm || AticUtil.isNull(libName))
			{
				LOG.error("libName=" + libName + " is not exist.");
				throw new LegoCheckedException(571900L);
			}
			
            //文件安全校验
            if(!AticUtil.checkFileName(libName, "zip") && !AticUtil.checkFileName(libName, "mod") )
            {
                throw new LegoCheckedException(571916L);
            }
            
            //判断文件头是否非法
            File file = FileUtils.getFile(new String[] { LibFilePathUtil.getLibFilePath() + libName });
            // The header check runs only when the file exists. A missing file surfaces when the
            // FileInputStream below is opened and ends as error 570507.
            if (file.exists() && !(AticUtil.checkFileType(file, "504B0304")) && !(AticUtil.checkFileType(file, "56353030")))
            {
                throw new LegoCheckedException(571916L);
            }
			
			HttpServletResponse response = getResponse();
			
			response.setContentType("application/x-download");
			// The name is encoded as GB2312 bytes and reread as ISO-8859-1, so each byte passes
			// through the header unchanged.
			response.setHeader("Content-Disposition", "attachment;filename=" + new String(libName.getBytes("gb2312"), "ISO-8859-1"));
			input = new BufferedInputStream(new FileInputStream(LibFilePathUtil.getLibFilePath()+libName));
			output = new BufferedOutputStream(response.getOutputStream());
			byte[] b = new byte[1024];
			int len = 0;
			while ((len = input.read(b)) != -1)
			{
				output.write(b, 0, len);
			}
			output.flush();
			
			//记录导出库文件安全日志
			 systemOpeLog("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", true, detailPara, "atic.bis.libraryFile.downLoad.Summary", libName, SysoplogLevel.normal.getValue(), true, null);
		}
        catch (LegoCheckedException e)
        {
            LOG.error("downloadLibFile report LegoCheckedException error. " + e.getMessage());
            //记录导出失败库文件安全日志
            systemOpeLog("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", true, detailPara, "atic.bis.libraryFile.downLoad.Summary.failed", libName, SysoplogLevel.normal.getValue(), false, e);
            // Checked failures are rewrapped with their own error code after the failure log is
            // written.
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (RuntimeException e)
        {
            LOG.error("downloadLibFile report Exception error," + e.getMessage());  
            //记录导出失败库文件安全日志
            systemOpeLog("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", true, detailPara, "atic.bis.libraryFile.downLoad.Summary.failed", libName, SysoplogLevel.normal.getValue(), false, null);
            // Runtime and other exceptions become the general error 570507, and their failure logs
            // carry no exception.
            throw new LegoCheckedException(570507L);
        }
        catch (Exception e)
        {
            LOG.error("downloadLibFile report Exception error," + e.getMessage()); 
            //记录导出失败库文件安全日志
            systemOpeLog("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", true, detailPara, "atic.bis.libraryFile.downLoad.Summary.failed", libName, SysoplogLevel.normal.getValue(), false, null);
            throw new LegoCheckedException(570507L);
	    }
		finally
		{
			// The lock is released first, then both streams are closed; a failure to close either
			// stream is only logged.
			OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.DOWNLOAD_LIB_FILE);
			
			try
			{
				if (input != null){
					input.close();
					
				}
			}
			catch (IOException e)
			{
				LOG.error("download report error");
			}
			try
			{
				if (output != null){
					output.close();
				}
			}
			catch (IOException e)
			{
				LOG.error("download report error");
			}
		}
        
	}

    /**
     * Requires a name of at most 255 characters that AticUtil.checkFileName accepts as zip or mod.
     */
    public boolean validateLibName()
    {
        // 文件名超出长度或全是特殊字符不允许导出
        if(libName.length()>255)
        {
            return false;
        }
        if(!AticUtil.checkFileName(this.libName, "zip") && !AticUtil.checkFileName(this.libName, "mod"))
        {
            return false;
        }

        return true;
    }

	public ILibraryFileService getLibraryFileService()
	{
		return libraryFileService;
	}
	
	
	public List<LibraryFileForm> getLibFileList()
    {
        return libFileList;
    }

    public void setLibFileList(List<LibraryFileForm> libFileList)
    {
        this.libFileList = libFileList;
    }
	
	/**
	 * Like getIpPkids, returns a copy, or an empty array when nothing is set.
	 */
	public Long[] getLibIdList()
	{
	    if(null != libIdList)
	    {
	        return libIdList.clone();
	    }
        return new Long[0];
	}

	/**
	 * Keeps a copy of the caller's array, or null when given null.
	 */
	public void setLibIdList(Long[] libIdList)
	{
	    if(null != libIdList)
	    {
	        this.libIdList = libIdList.clone();
	    }else
	    {
	        this.libIdList = null;
	    }
	}
	
	/**
	 * Returns a copy, or an empty array when nothing is set.
	 */
	public String[] getLibNameList()
    {
	    if(null != libNameList)
	    {
	        return libNameList.clone();
	    }
        return new String[0];
    }

    public void setLibNameList(String[] libNameList)
    {
        if(null != libNameList)
        {
            this.libNameList = libNameList.clone();
        }else
        {
            this.libNameList = null;
        }
    }

    public String getSortType()
    {
        return sortType;
    }

    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    public String getSortField()
    {
        return sortField;
    }

    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }

    public File getLibFile()
    {
        return libFile;
    }

    public void setLibFile(File libFile)
    {
        this.libFile = libFile;
    }


    public String getLibName()
    {
        return libName;
    }

    public void setLibName(String libName)
    {
        this.libName = libName;
    }


    public Long getLibId()
    {
        return libId;
    }

    public void setLibId(Long libId)
    {
        this.libId = libId;
    }

    public String getLibType()
    {
        return libType;
    }

    public void setLibType(String libType)
    {
        this.libType = libType;
    }

    public List<GlobeDeployStatusForm> getObjDeployList()
    {
        return objDeployList;
    }

    public void setObjDeployList(List<GlobeDeployStatusForm> objDeployList)
    {
        this.objDeployList = objDeployList;
    }

    public boolean isNeedClearInterval()
    {
        return needClearInterval;
    }

    public void setNeedClearInterval(boolean needClearInterval)
    {
        this.needClearInterval = needClearInterval;
    }

	public List<LibFileSync> getSyncLibFileList() {
		return syncLibFileList;
	}

	public void setSyncLibFileList(List<LibFileSync> syncLibFileList) {
		this.syncLibFileList = syncLibFileList;
	}

	public String getHashCode() {
		return hashCode;
	}

	public void setHashCode(String hashCode) {
		this.hashCode = hashCode;
	}

	/**
	 * Returns the shared map itself, so changes made through it affect every instance.
	 */
	public static Map<String, String> getDeployOrUndeploy() {
		return deployOrUndeploy;
	}

	public static void setDeployOrUndeploy(Map<String, String> deployOrUndeploy) {
		LibraryFileAction.deployOrUndeploy = deployOrUndeploy;
	}
	
	/**
	 * Returns the shared list itself, as last published by addLibFileToSyncList.
	 */
	public static List<LibFileSync> getSyncLibFileListStatic() {
		return syncLibFileListStatic;
	}

	public static void setSyncLibFileListStatic(List<LibFileSync> syncLibFileListStatic) {
		LibraryFileAction.syncLibFileListStatic = syncLibFileListStatic;
	}
	
	 public void setLibraryFileService(ILibraryFileService libraryFileService)
	    {
	        this.libraryFileService = libraryFileService;
	    }

    public IGlobeDeployStatusService getGlobeDeployStatusService()
    {
        return globeDeployStatusService;
    }

    public void setGlobeDeployStatusService(IGlobeDeployStatusService globeDeployStatusService)
    {
        this.globeDeployStatusService = globeDeployStatusService;
    }

	public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

	public String getLibDDoSVersion() {
		return libDDoSVersion;
	}

	public void setLibDDoSVersion(String libDDoSVersion) {
		this.libDDoSVersion = libDDoSVersion;
	}
	
	public List<LangPair> getDeviceVersionList() {
		return deviceVersionList;
	}

	public void setDeviceVersionList(List<LangPair> deviceVersionList) {
		this.deviceVersionList = deviceVersionList;
	}

	public String getDefDeviceVersion() {
		return defDeviceVersion;
	}

	public void setDefDeviceVersion(String defDeviceVersion) {
		this.defDeviceVersion = defDeviceVersion;
	}

	/**
	 * Uses default serialization only. The transient services and secDownLoadUtil are null after
	 * readObject.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
	}
	
	public boolean isAutoSyncSwith() {
		return autoSyncSwith;
	}

	public void setAutoSyncSwith(boolean autoSyncSwith) {
		this.autoSyncSwith = autoSyncSwith;
	}
}
