package com.hs.vsm.neglobal.action;

import com.hs.atic.ui.model.RadioGroupVO;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.vo.GlobalDeployStatus;
import com.hs.vsm.neglobal.vo.LevelVO;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGlobalDeployService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.INeImportAndExportXmlService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.RadioBean;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AbnormalDefenceAction extends BaseAction
{
    /* 设备id */
    private String deviceId;

    /*导入邮件过滤的文件路径*/
    private String importFilePath;

    private Long id;

    /**
     * This is a separate property from the String field adminId further down. Their names differ
     * only in case, so the two are set through different setters, setAdminID and setAdminId.
     */
    private Long adminID;

    /* 防护参数内部格式 */
    private String params;

    /* 开关状态 */
    private Integer state;

    /* 防护类型 */
    private String abnormalList;

    /*大包攻击防护*/
    private String largeICMP;

    /* 查看本部区域还是全局区域 0:本部 1 :全局 */
    private String view;

    private String strViewPage;

    private List<LangPair> liststate;

    /* 返回一个异常防护对象 */
    private FWDefenceAbnormalForm abnormalMsg;

    /* 进入查看页的标志 */
    private boolean viewPage;

    /* 级别选择列表页面的列表 */
    private List<LevelVO> levelList = new ArrayList<LevelVO>();

    /* 页面传递过来的级别选择 */
    private String levelListCheck = "";

    /* 部署进度 */
    private String progressUrl;

    /* 部署完成后，有变化的部署失败数据列表 */
    private transient List<GlobalDeployStatus> deployFailedDataList = new ArrayList<GlobalDeployStatus>();

    /* 全局部署前，部分设备自主删除的数据列表 */
    private transient List<GlobalDeployStatus> deployPartDataList;

    private transient IGloBlackListService gloBlackListService;

    private transient List<GloBlackListForm> gloBlackListFormList;

    private GloBlackListForm addBlackListForm;

    private GloBlackListForm editBlackListForm;

    private GloCdnIpListForm addCdnIpListForm;

    private String blacklistIp;

    private String ipAddress;

    private Long[] ids;

    private String[] blacklistIps;

    //白名单
    private transient IGloWhiteListService gloWhiteListService;

    private List<GloWhiteListForm> gloWhiteListFormList;

    private GloWhiteListForm addWhiteListForm;

    private GloWhiteListForm editWhiteListForm;

    private String whitelistIp;
    
    private transient IGloDomainWhiteListService gloDomainWhiteListService;
    
    private List<GloDomainWhiteListForm> gloDomainWhiteListFormList;

    private GloDomainWhiteListForm addDomainWhiteListForm;
    
    private String domainWhite;
    
    private Long [] dwids;
    
    private String [] domainWhites;

    private Long wid;

    private Long[] wids;

    private String[] whitelistIps;

    /**
     * 文件名
     */
    private String fileName;

    /** 上传文件. */
    private File fileNameImportZonePolicy;

    /** 上传文件名称. */
    private String importFileName;

    /** 下载文件名称. */
    private String downFileName;

    /*通过设备厂商标识，判断登陆用户，根据该按钮赋权显示*/
    private String adminId;

    /* 进度条id */
    private Long progressBarId;

    /*域名id*/
    private Long zoneId;

    /* xml相关业务  */
    private transient INeImportAndExportXmlService neImportAndExportXmlService;

    /*是否按原始流量审计掩码*/
    private List<RadioGroupVO> maskTypeList;

    /* 设备接口*/
    private transient IAticDeviceService aticDeviceService;

    /*黑名单列表*/
    private List<GloBlackListIpForm> blacklistIpForms;

    /*白名单列表*/
    private List<GloWhiteListIpForm> whitelistIpForms;

    /*ipip_cdn列表*/
    private List<GloCdnIpListForm> cdnIpListForms;

    private Long pkid;
    
    private String idStr;

    /**
     * 捕获长度的下拉框
     */
    private transient List<RadioBean> captureLengthCombData;

    /**
     * 捕获接口的下拉框
     */
    private transient List<RadioBean> interfaceDefCombData;

    /**
     * 捕获模式的下拉框
     */
    private transient List<RadioBean> blackholeModeDefCombData;

    /**业务处理类**/
    private transient IGloCdnIpListService gloCdnIpListService;

    /**国际下发控制类**/
    private transient IGlobalDeployService globalDeployService;

    /**接口**/
    private transient IFWDefenceAbnormalService  iFWDefenceAbnormalService;

    /*IP信任度评估通用使能*/
    private transient List<RadioBean> ipRepuationEnableComb;

    /*IP信任度评估通道*/
    private transient List<RadioBean> ipRepuationStatistics;

    /*国际版信任度采样率*/
    private transient List<RadioBean> ipRepuationStatisticsSmplieRate;

    /**信任度采样率*/
    private String sampleRate;

    /**
     *转发二次确认单外层传递的标签
     */
    private boolean confirmTag;

    /**
     * @return the deviceId
     */
    public String getDeviceId()
    {
        return deviceId;
    }

    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }


    /**
     * @return the importFilePath
     */
    public String getImportFilePath()
    {
        return importFilePath;
    }

    /**
     * @param importFilePath the importFilePath to set
     */
    public void setImportFilePath(String importFilePath)
    {
        this.importFilePath = importFilePath;
    }

    /**
     * @return the id
     */
    public Long getId()
    {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * @return the adminID
     */
    public Long getAdminID()
    {
        return adminID;
    }

    /**
     * @param adminID the adminID to set
     */
    public void setAdminID(Long adminID)
    {
        this.adminID = adminID;
    }

    /**
     * @return the params
     */
    public String getParams()
    {
        return params;
    }

    /**
     * @param params the params to set
     */
    public void setParams(String params)
    {
        this.params = params;
    }

    /**
     * @return the state
     */
    public Integer getState()
    {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(Integer state)
    {
        this.state = state;
    }

    /**
     * @return the abnormalList
     */
    public String getAbnormalList()
    {
        return abnormalList;
    }

    /**
     * @param abnormalList the abnormalList to set
     */
    public void setAbnormalList(String abnormalList)
    {
        this.abnormalList = abnormalList;
    }

    /**
     * @return the largeICMP
     */
    public String getLargeICMP()
    {
        return largeICMP;
    }

    /**
     * @param largeICMP the largeICMP to set
     */
    public void setLargeICMP(String largeICMP)
    {
        this.largeICMP = largeICMP;
    }

    /**
     * @return the view
     */
    public String getView()
    {
        return view;
    }

    /**
     * @param view the view to set
     */
    public void setView(String view)
    {
        this.view = view;
    }

    public String getStrViewPage()
    {
        return strViewPage;
    }

    public void setStrViewPage(String strViewPage)
    {
        this.strViewPage = strViewPage;
    }

    /**
     * @return the liststate
     */
    public List<LangPair> getListstate()
    {
        return liststate;
    }

    /**
     * @param liststate the liststate to set
     */
    public void setListstate(List<LangPair> liststate)
    {
        this.liststate = liststate;
    }

    /**
     * @return the abnormalMsg
     */
    public FWDefenceAbnormalForm getAbnormalMsg()
    {
        return abnormalMsg;
    }

    /**
     * @param abnormalMsg the abnormalMsg to set
     */
    public void setAbnormalMsg(FWDefenceAbnormalForm abnormalMsg)
    {
        this.abnormalMsg = abnormalMsg;
    }

    /**
     * @return the viewPage
     */
    public boolean isViewPage()
    {
        return viewPage;
    }

    /**
     * @param viewPage the viewPage to set
     */
    public void setViewPage(boolean viewPage)
    {
        this.viewPage = viewPage;
    }

    /**
     * @return the levelList
     */
    public List<LevelVO> getLevelList()
    {
        return levelList;
    }

    /**
     * @param levelList the levelList to set
     */

    public void setLevelList(List<LevelVO> levelList)
    {
        this.levelList = levelList;
    }

    /**
     * @return the levelListCheck
     */
    public String getLevelListCheck()
    {
        return levelListCheck;
    }

    /**
     * @param levelListCheck the levelListCheck to set
     */
    public void setLevelListCheck(String levelListCheck)
    {
        this.levelListCheck = levelListCheck;
    }

    /**
     * @return the progressUrl
     */
    public String getProgressUrl()
    {
        return progressUrl;
    }

    /**
     * @param progressUrl the progressUrl to set
     */
    public void setProgressUrl(String progressUrl)
    {
        this.progressUrl = progressUrl;
    }

    /*部署状态页面的一些列参数*/
    /* 部署状态页面的排序字段 */
    private String sortType;
    private String sortField;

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

    /**
     * @return the deployFailedDataList
     */
    public List<GlobalDeployStatus> getDeployFailedDataList()
    {
        return deployFailedDataList;
    }

    /**
     * @param deployFailedDataList the deployFailedDataList to set
     */
    public void setDeployFailedDataList(List<GlobalDeployStatus> deployFailedDataList)
    {
        this.deployFailedDataList = deployFailedDataList;
    }

    /**
     * @return the deployPartDataList
     */
    public List<GlobalDeployStatus> getDeployPartDataList()
    {
        return deployPartDataList;
    }

    /**
     * @param deployPartDataList the deployPartDataList to set
     */
    public void setDeployPartDataList(List<GlobalDeployStatus> deployPartDataList)
    {
        this.deployPartDataList = deployPartDataList;
    }

    /**
     * @return the gloBlackListService
     */
    public IGloBlackListService getGloBlackListService()
    {
        return gloBlackListService;
    }

    /**
     * @param gloBlackListService the gloBlackListService to set
     */
    public void setGloBlackListService(IGloBlackListService gloBlackListService)
    {
        this.gloBlackListService = gloBlackListService;
    }

    /**
     * @return the gloBlackListFormList
     */
    public List<GloBlackListForm> getGloBlackListFormList()
    {
        return gloBlackListFormList;
    }

    /**
     * @param gloBlackListFormList the gloBlackListFormList to set
     */
    public void setGloBlackListFormList(List<GloBlackListForm> gloBlackListFormList)
    {
        this.gloBlackListFormList = gloBlackListFormList;
    }

    /**
     * @return the addBlackListForm
     */
    public GloBlackListForm getAddBlackListForm()
    {
        return addBlackListForm;
    }

    /**
     * @param addBlackListForm the addBlackListForm to set
     */
    public void setAddBlackListForm(GloBlackListForm addBlackListForm)
    {
        this.addBlackListForm = addBlackListForm;
    }

    /**
     * @return the editBlackListForm
     */
    public GloBlackListForm getEditBlackListForm()
    {
        return editBlackListForm;
    }

    /**
     * @param editBlackListForm the editBlackListForm to set
     */
    public void setEditBlackListForm(GloBlackListForm editBlackListForm)
    {
        this.editBlackListForm = editBlackListForm;
    }

    /**
     * @return the addCdnIpListForm
     */
    public GloCdnIpListForm getAddCdnIpListForm()
    {
        return addCdnIpListForm;
    }

    /**
     * @param addCdnIpListForm the addCdnIpListForm to set
     */
    public void setAddCdnIpListForm(GloCdnIpListForm addCdnIpListForm)
    {
        this.addCdnIpListForm = addCdnIpListForm;
    }

    /**
     * @return the blacklistIp
     */
    public String getBlacklistIp()
    {
        return blacklistIp;
    }

    /**
     * @param blacklistIp the blacklistIp to set
     */
    public void setBlacklistIp(String blacklistIp)
    {
        this.blacklistIp = blacklistIp;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    /**
     * @return the ids
     */
    public Long[] getIds()
    {
        // Returns a copy, so callers cannot change the stored array. A null field yields a new
        // empty array, so callers never receive null. Example: after setIds(null), getIds().length
        // is 0.
        if (null != ids)
        {
            return ids.clone();
        }
        else
        {
            return new Long[0];
        }
    }

    /**
     * @param ids the ids to set
     */
    public void setIds(Long[] ids)
    {
        // Stores a copy, so later changes to the caller's array do not reach this action. Null is
        // kept as null rather than turned into an empty array; only the getter hides the null.
        if (null != ids)
        {
            this.ids = ids.clone();
        }
        else
        {
            this.ids = null;
        }
    }

    /**
     * @return the blacklistIps
     */
    public String[] getBlacklistIps()
    {
        // Same rule as getIds: it returns a copy of the array, or an empty array when the field is
        // null.
        if (null != blacklistIps)
        {
            return blacklistIps.clone();
        }
        else
        {
            return new String[0];
        }
    }

    /**
     * @param blacklistIps the blacklistIps to set
     */
    public void setBlacklistIps(String[] blacklistIps)
    {
        // Same rule as setIds: it keeps a copy of the given array and keeps null as null.
        if (null != blacklistIps)
        {
            this.blacklistIps = blacklistIps.clone();
        }
        else
        {
            this.blacklistIps = null;
        }
    }

    public IGloWhiteListService getGloWhiteListService()
    {
        return gloWhiteListService;
    }

    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService)
    {
        this.gloWhiteListService = gloWhiteListService;
    }

    public List<GloWhiteListForm> getGloWhiteListFormList()
    {
        return gloWhiteListFormList;
    }

    public void setGloWhiteListFormList(List<GloWhiteListForm> gloWhiteListFormList)
    {
        this.gloWhiteListFormList = gloWhiteListFormList;
    }

    public GloWhiteListForm getAddWhiteListForm()
    {
        return addWhiteListForm;
    }

    public void setAddWhiteListForm(GloWhiteListForm addWhiteListForm)
    {
        this.addWhiteListForm = addWhiteListForm;
    }

    public GloWhiteListForm getEditWhiteListForm()
    {
        return editWhiteListForm;
    }

    public void setEditWhiteListForm(GloWhiteListForm editWhiteListForm)
    {
        this.editWhiteListForm = editWhiteListForm;
    }

    public String getWhitelistIp()
    {
        return whitelistIp;
    }

    public void setWhitelistIp(String whitelistIp)
    {
        this.whitelistIp = whitelistIp;
    }

    public Long getWid()
    {
        return wid;
    }

    public void setWid(Long wid)
    {
        this.wid = wid;
    }

    public Long[] getWids()
    {
        // Same rule as getIds: it returns a copy of the array, or an empty array when the field is
        // null.
        if (null != wids)
        {
            return wids.clone();
        }
        else
        {
            return new Long[0];
        }
    }

    public void setWids(Long[] wids)
    {
        // Same rule as setIds: it keeps a copy of the given array and keeps null as null.
        if (null != wids)
        {
            this.wids = wids.clone();
        }
        else
        {
            this.wids = null;
        }
    }

    /**
     * @return the whitelistIps
     */
    public String[] getWhitelistIps()
    {
        // Same rule as getIds: it returns a copy of the array, or an empty array when the field is
        // null.
        if (null != whitelistIps)
        {
            return whitelistIps.clone();
        }
        else
        {
            return new String[0];
        }
    }

    /**
     * @param whitelistIps the whitelistIps to set
     */
    public void setWhitelistIps(String[] whitelistIps)
    {
        // Same rule as setIds: it keeps a copy of the given array and keeps null as null.
        if (null != whitelistIps)
        {
            this.whitelistIps = whitelistIps.clone();
        }
        else
        {
            this.whitelistIps = null;
        }
    }

    /**
     * @return the fileName
     */
    public String getFileName()
    {
        return fileName;
    }

    /**
     * @param fileName the fileName to set
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    /**
     * @return the fileNameImportZonePolicy
     */
    public File getFileNameImportZonePolicy()
    {
        return fileNameImportZonePolicy;
    }

    /**
     * @param fileNameImportZonePolicy the fileNameImportZonePolicy to set
     */
    public void setFileNameImportZonePolicy(File fileNameImportZonePolicy)
    {
        this.fileNameImportZonePolicy = fileNameImportZonePolicy;
    }

    /**
     * @return the importFileName
     */
    public String getImportFileName()
    {
        return importFileName;
    }

    /**
     * @param importFileName the importFileName to set
     */
    public void setImportFileName(String importFileName)
    {
        this.importFileName = importFileName;
    }

    /**
     * @return the downFileName
     */
    public String getDownFileName()
    {
        return downFileName;
    }

    /**
     * @param downFileName the downFileName to set
     */
    public void setDownFileName(String downFileName)
    {
        this.downFileName = downFileName;
    }

    /**
     * @return the adminId
     */
    public String getAdminId()
    {
        return adminId;
    }

    /**
     * @param adminId the adminId to set
     */
    public void setAdminId(String adminId)
    {
        this.adminId = adminId;
    }

    /**
     * @return the progressBarId
     */
    public Long getProgressBarId()
    {
        return progressBarId;
    }

    /**
     * @param progressBarId the progressBarId to set
     */
    public void setProgressBarId(Long progressBarId)
    {
        this.progressBarId = progressBarId;
    }

    /**
     * @return the zoneId
     */
    public Long getZoneId()
    {
        return zoneId;
    }

    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    public List<RadioGroupVO> getMaskTypeList()
    {
        return maskTypeList;
    }

    public void setMaskTypeList(List<RadioGroupVO> maskTypeList)
    {
        this.maskTypeList = maskTypeList;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    public List<GloBlackListIpForm> getBlacklistIpForms()
    {
        return blacklistIpForms;
    }

    public void setBlacklistIpForms(List<GloBlackListIpForm> blacklistIpForms)
    {
        this.blacklistIpForms = blacklistIpForms;
    }

    public List<GloWhiteListIpForm> getWhitelistIpForms()
    {
        return whitelistIpForms;
    }

    public void setWhitelistIpForms(List<GloWhiteListIpForm> whitelistIpForms)
    {
        this.whitelistIpForms = whitelistIpForms;
    }

    public List<GloCdnIpListForm> getCdnIpListForms()
    {
        return cdnIpListForms;
    }

    public void setCdnIpListForms(List<GloCdnIpListForm> cdnIpListForms)
    {
        this.cdnIpListForms = cdnIpListForms;
    }

    /**
     * @return the pkid
     */
    public Long getPkid()
    {
        return pkid;
    }

    /**
     * @param pkid the pkid to set
     */
    public void setPkid(Long pkid)
    {
        this.pkid = pkid;
    }

    public String getIdStr()
    {
        return idStr;
    }

    public void setIdStr(String idStr)
    {
        this.idStr = idStr;
    }

    /**
     * @return the captureLengthCombData
     */
    public List<RadioBean> getCaptureLengthCombData()
    {
        return captureLengthCombData;
    }

    /**
     * @param captureLengthCombData the captureLengthCombData to set
     */
    public void setCaptureLengthCombData(List<RadioBean> captureLengthCombData)
    {
        this.captureLengthCombData = captureLengthCombData;
    }

    /**
     * @return the interfaceDefCombData
     */
    public List<RadioBean> getInterfaceDefCombData()
    {
        return interfaceDefCombData;
    }

    /**
     * @param interfaceDefCombData the interfaceDefCombData to set
     */
    public void setInterfaceDefCombData(List<RadioBean> interfaceDefCombData)
    {
        this.interfaceDefCombData = interfaceDefCombData;
    }

    /**
     * @return the blackholeModeDefCombData
     */
    public List<RadioBean> getBlackholeModeDefCombData()
    {
        return blackholeModeDefCombData;
    }

    /**
     * @param blackholeModeDefCombData the blackholeModeDefCombData to set
     */
    public void setBlackholeModeDefCombData(List<RadioBean> blackholeModeDefCombData)
    {
        this.blackholeModeDefCombData = blackholeModeDefCombData;
    }

    /**
     * @return the iFWDefenceAbnormalService
     */
    public IFWDefenceAbnormalService getiFWDefenceAbnormalService()
    {
        return iFWDefenceAbnormalService;
    }

    /**
     * @param iFWDefenceAbnormalService the iFWDefenceAbnormalService to set
     */
    public void setiFWDefenceAbnormalService(
            IFWDefenceAbnormalService iFWDefenceAbnormalService)
    {
        this.iFWDefenceAbnormalService = iFWDefenceAbnormalService;
    }

    /**
     * @return the gloCdnIpListService
     */
    public IGloCdnIpListService getGloCdnIpListService()
    {
        return gloCdnIpListService;
    }

    /**
     * @param gloCdnIpListService the gloCdnIpListService to set
     */
    public void setGloCdnIpListService(IGloCdnIpListService gloCdnIpListService)
    {
        this.gloCdnIpListService = gloCdnIpListService;
    }

    /**
     * @return the globalDeployService
     */
    public IGlobalDeployService getGlobalDeployService()
    {
        return globalDeployService;
    }

    /**
     * @param globalDeployService the globalDeployService to set
     */
    public void setGlobalDeployService(IGlobalDeployService globalDeployService)
    {
        this.globalDeployService = globalDeployService;
    }

    /**
     * @return the neImportAndExportXmlService
     */
    public INeImportAndExportXmlService getNeImportAndExportXmlService()
    {
        return neImportAndExportXmlService;
    }

    /**
     * @param neImportAndExportXmlService the neImportAndExportXmlService to set
     */
    public void setNeImportAndExportXmlService(
            INeImportAndExportXmlService neImportAndExportXmlService)
    {
        this.neImportAndExportXmlService = neImportAndExportXmlService;
    }

    private int getDomainWhiteNum()
    {
        // deviceId is a String and must hold a decimal number. Long.valueOf throws
        // NumberFormatException when deviceId is null or not numeric. gloDomainWhiteListService
        // must already be injected, because this method does not check it for null.
        int blistNums = gloDomainWhiteListService.queryAllWhiteCount(Long.valueOf(deviceId));
        return blistNums;
    }

    public IGloDomainWhiteListService getGloDomainWhiteListService()
    {
        return gloDomainWhiteListService;
    }

    public void setGloDomainWhiteListService(IGloDomainWhiteListService gloDomainWhiteListService)
    {
        this.gloDomainWhiteListService = gloDomainWhiteListService;
    }

    public List<GloDomainWhiteListForm> getGloDomainWhiteListFormList()
    {
        return gloDomainWhiteListFormList;
    }

    public void setGloDomainWhiteListFormList(List<GloDomainWhiteListForm> gloDomainWhiteListFormList)
    {
        this.gloDomainWhiteListFormList = gloDomainWhiteListFormList;
    }

    public GloDomainWhiteListForm getAddDomainWhiteListForm()
    {
        return addDomainWhiteListForm;
    }

    public void setAddDomainWhiteListForm(GloDomainWhiteListForm addDomainWhiteListForm)
    {
        this.addDomainWhiteListForm = addDomainWhiteListForm;
    }

    public String getDomainWhite()
    {
        return domainWhite;
    }

    public void setDomainWhite(String domainWhite)
    {
        this.domainWhite = domainWhite;
    }

    /**
     * @return the ipRepuationEnableComb
     */
    public List<RadioBean> getIpRepuationEnableComb()
    {
        return ipRepuationEnableComb;
    }

    /**
     * @param ipRepuationEnableComb the ipRepuationEnableComb to set
     */
    public void setIpRepuationEnableComb(List<RadioBean> ipRepuationEnableComb)
    {
        this.ipRepuationEnableComb = ipRepuationEnableComb;
    }

    /**
     * @return the ipRepuationStatistics
     */
    public List<RadioBean> getIpRepuationStatistics()
    {
        return ipRepuationStatistics;
    }

    /**
     * @param ipRepuationStatistics the ipRepuationStatistics to set
     */
    public void setIpRepuationStatistics(List<RadioBean> ipRepuationStatistics)
    {
        this.ipRepuationStatistics = ipRepuationStatistics;
    }

    /**
     * @return the ipRepuationStatisticsSmplieRate
     */
    public List<RadioBean> getIpRepuationStatisticsSmplieRate()
    {
        return ipRepuationStatisticsSmplieRate;
    }

    /**
     * @param ipRepuationStatisticsSmplieRate the ipRepuationStatisticsSmplieRate to set
     */
    public void setIpRepuationStatisticsSmplieRate(
            List<RadioBean> ipRepuationStatisticsSmplieRate)
    {
        this.ipRepuationStatisticsSmplieRate = ipRepuationStatisticsSmplieRate;
    }

    /**
     * @return the sampleRate
     */
    public String getSampleRate()
    {
        return sampleRate;
    }

    /**
     * @param sampleRate the sampleRate to set
     */
    public void setSampleRate(String sampleRate)
    {
        this.sampleRate = sampleRate;
    }

    /**
     * Array properties are cloned on the way in and on the way out. List properties, by contrast,
     * are stored and returned as the same reference.
     */
    public Long[] getDwids() {
        // The null test is written the other way round from getIds, but the result is the same: an
        // empty array for null, a copy otherwise.
        if(null == dwids)
        {
            return new Long[0];
        }
        return dwids.clone();
    }

    public void setDwids(Long[] dwids)
    {
        // Same rule as setIds: it keeps a copy of the given array and keeps null as null.
        if(null == dwids)
        {
            this.dwids = null;
        }
        else
        {
            this.dwids = dwids.clone();
        }
    }

    public String[] getDomainWhites() {
        // An empty array for null, a copy otherwise.
        if (null == domainWhites)
        {
            return new String[0];
        }
        return domainWhites.clone();
    }

    public void setDomainWhites(String[] domainWhites)
    {
        // Same rule as setIds: it keeps a copy of the given array and keeps null as null.
        if(null == domainWhites)
        {
            this.domainWhites = null;
        }
        else
        {
            this.domainWhites = domainWhites.clone();
        }
    }

    /**
     * Only the non-transient fields are written. The service references and the transient lists,
     * including the combo-box option lists, are left out of the stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    /**
     * Default deserialization does not run field initializers. After a read, every transient field
     * is null, including deployFailedDataList, even though it starts as an empty list when the
     * object is created normally. The services must be injected again before the action is used.
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        in.defaultReadObject();
    }

    /**
     * @return the confirmTag
     */
    public boolean getConfirmTag()
    {
        return confirmTag;
    }

    /**
     * @param confirmTag the confirmTag to set
     */
    public void setConfirmTag(boolean confirmTag)
    {
        this.confirmTag = confirmTag;
    }
}
