package com.huawei.atic.secne.protocol;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.plat.template.webapp.TemplateVO;
import com.huawei.atic.res.model.form.AticDeviceRouterForm;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.system.template.sdk.service.ITemplateService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

/**
 * Action that manages protocol settings for devices: accessors for the
 * protocol, template and device fields, plus checks for password length and
 * pattern rules.
 */
public class ManageProtocalAction extends BaseAction
{

	private List<LangPair>				lstTelAuthtemp;
	private List<LangPair>				lstPrivateLevel;

	// snmp template下拉列表
	private List<LangPair>				lstsnmpv1temp;
	private List<LangPair>				lstsnmpv2temp;
	private List<LangPair>				lstsnmpv3temp;
	
	private List<LangPair>				lstTelnettemp;
	private List<LangPair>				lstStelnettemp;

	/**
	 * Transient fields are skipped by Java serialization and come back null after the action is
	 * deserialized.
	 */
	private transient TemplateVO		snmpTemplate;
	private transient RestfulDdosVO		restfulDdosTemplate;
	private AticDeviceRouter			aticDeviceRouter;
	/**
	 * Starts as false; the getter is isSupportOutbound() and the setter is setIsSupportOutbound.
	 */
	private boolean						isSupportOutbound	= false;
	private String						hasTel;
	private List<LangPair>				sampleModeList;
	private String						adminId;
	private Long						templateID;
	private Long						moid;
	private String						logIp;
	private String						ipAddress;
	private String						deviceName;
	private File						privateKeyFile;
	private String						neIDsStr;
	private String						testOid;
	private String						sshPublicKey;
	private String						logPwd;
	private boolean						encryptType;
	private int							deviceType;
	private int							logSwitchValue;
	private List<AticDevice>			firewallList;
	private List<AticDevice>			fireDeviceList;
	private String						neIds;
	private String						deviceIdList;
	/**
	 * Services are transient and reach the action only through their setters; until a setter runs,
	 * the field is null.
	 */
	private transient IAticDeviceService	aticDeviceService;
	private int							isClusterNfa;
	/**
	 * Held as the string "false", not a boolean, so callers compare text.
	 */
	private String						addNeTestFlag		= "false";
	private String						authMode;
	private String						prototolType;
	private String						port;
	private String						deviceLoginUser;
	private String						deviceLoginPwd;
	private String						protocolVersion;
	private String						loginTimeout;
	private String						responseTimeout;
	private String						versionType;
	private String						retries;
	private String						timeout;
	private String						snmpReadComm;
	private String						snmpWriteComm;
	private String						v3securityName;
	private String						v3contextName;
	private String						v3contextEngineId;
	private String						v3authProtocol;
	private String						v3authPwd;
	private String						v3encryptProtocol;
	private String						v3encryptPwd;
	/**
	 * Starts as Boolean.FALSE, but the setter accepts null, so getClusterOutbound() can still
	 * return null.
	 */
	private Boolean						clusterOutbound		= false;
	/**
	 * Starts as an empty string rather than null.
	 */
	private String						addNeTestRouter		= "";
	private transient IResourceService	resourceService;
	private transient IClusterService	clusterService;
	private transient IAticDeviceRouterService		aticDeviceRouterService;
	private transient IAticDeviceNfaRouterService	aticDeviceNfaRouterService;
	private transient ITemplateService	templateService;
	private transient IDiscoveryService	discoveryService;
	private transient ICollectorDeviceService	collectorDeviceService;
	private transient ICollectorService	collectorService;
	private transient IDefendGroupService	defendGroupService;
	private transient ISysOptLog		sysLogService;
	/**
	 * No default here, unlike clusterOutbound, so getRestfulDdosEnable() returns null until it is
	 * set.
	 */
	private Boolean						restfulDdosEnable;
	private Integer						restfulDdosType;
	private Integer						restfulDdosPort;
	private String						restfulDdosIp;
	private String						restfulDdosUser;
	private String						restfulDdosPassword;
	private String						restfulCertAlias;
	private ArrayList<LangPair>			certList;

	public List<LangPair> getLstTelAuthtemp()
	{
		return lstTelAuthtemp;
	}

	public String getAuthModeName()
	{
		return authModeName;
	}


	public Long getMoid()
	{
		return moid;
	}

	public void setMoid(Long moid)
	{
		this.moid = moid;
	}

	public String getSauthModeName()
	{
		return sauthModeName;
	}

	public Integer getSauthMode()
	{
		return sauthMode;
	}

	public void setSauthMode(Integer sauthMode)
	{
		this.sauthMode = sauthMode;
	}

	public List<LangPair> getLstPrivateLevel()
	{
		return lstPrivateLevel;
	}

	public void setLstPrivateLevel(List<LangPair> lstPrivateLevel)
	{
		this.lstPrivateLevel = lstPrivateLevel;
	}

	public Long getTemplateID()
	{
		return templateID;
	}

	public void setTemplateID(Long templateID)
	{
		this.templateID = templateID;
	}

	public List<LangPair> getLstTelnettemp()
	{
		return lstTelnettemp;
	}

	public void setLstTelnettemp(List<LangPair> lstTelnettemp)
	{
		this.lstTelnettemp = lstTelnettemp;
	}

	public List<LangPair> getLstStelnettemp()
	{
		return lstStelnettemp;
	}

	public void setLstStelnettemp(List<LangPair> lstStelnettemp)
	{
		this.lstStelnettemp = lstStelnettemp;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public String getDeviceName()
	{
		return deviceName;
	}

	public void setDeviceName(String deviceName)
	{
		this.deviceName = deviceName;
	}

	public List<LangPair> getLstsnmpv1temp()
	{
		return lstsnmpv1temp;
	}

	public void setLstsnmpv1temp(List<LangPair> lstsnmpv1temp)
	{
		this.lstsnmpv1temp = lstsnmpv1temp;
	}

	public List<LangPair> getLstsnmpv2temp()
	{
		return lstsnmpv2temp;
	}

	public void setLstsnmpv2temp(List<LangPair> lstsnmpv2temp)
	{
		this.lstsnmpv2temp = lstsnmpv2temp;
	}

	public List<LangPair> getLstsnmpv3temp()
	{
		return lstsnmpv3temp;
	}

	public void setLstsnmpv3temp(List<LangPair> lstsnmpv3temp)
	{
		this.lstsnmpv3temp = lstsnmpv3temp;
	}

	public TemplateVO getSnmpTemplate()
	{
		return snmpTemplate;
	}

	public void setSnmpTemplate(TemplateVO snmpTemplate)
	{
		this.snmpTemplate = snmpTemplate;
	}

	// 认证协议列表
	private static List<LangPair>		lstauthProtocol;
	private Integer						sauthMode;
	// 可选参数的实际值名称
	private String						authModeName;

	private String						sauthModeName;

	// 加密方式列表
	private static List<LangPair>		lstencryptProtocol;

	public List<LangPair> getLstauthProtocol()
	{
		return lstauthProtocol;
	}

	public List<LangPair> getLstencryptProtocol()
	{
		return lstencryptProtocol;
	}

	public File getPrivateKeyFile()
	{
		return privateKeyFile;
	}

	public void setPrivateKeyFile(File privateKeyFile)
	{
		this.privateKeyFile = privateKeyFile;
	}

	public String getNeIDsStr()
	{
		return neIDsStr;
	}

	public void setNeIDsStr(String neIDsStr)
	{
		this.neIDsStr = neIDsStr;
	}

	List<AticDeviceRouterForm>			existList;

	// 需要删除的引流对象
	private String						flowIdList;

	// 引流配置列表
	List<AticDeviceRouterForm>			flowFormList;

	public List<AticDeviceRouterForm> getExistList()
	{
		return existList;
	}

	public void setExistList(List<AticDeviceRouterForm> existList)
	{
		this.existList = existList;
	}

	public String getFlowIdList()
	{
		return flowIdList;
	}

	public void setFlowIdList(String flowIdList)
	{
		this.flowIdList = flowIdList;
	}

	public List<AticDeviceRouterForm> getFlowFormList()
	{
		return flowFormList;
	}

	public void setFlowFormList(List<AticDeviceRouterForm> flowFormList)
	{
		this.flowFormList = flowFormList;
	}

	public AticDeviceRouter getAticDeviceRouter()
	{
		return aticDeviceRouter;
	}

	public void setAticDeviceRouter(AticDeviceRouter aticDeviceRouter)
	{
		this.aticDeviceRouter = aticDeviceRouter;
	}

	public List<LangPair> getSampleModeList()
	{
		return sampleModeList;
	}

	public void setSampleModeList(List<LangPair> sampleModeList)
	{
		this.sampleModeList = sampleModeList;
	}

	public String getTestOid()
	{
		return testOid;
	}

	public void setTestOid(String testOid)
	{
		this.testOid = testOid;
	}

	public String getLogIp()
	{
		return logIp;
	}

	public void setLogIp(String logIp)
	{
		this.logIp = logIp;
	}

	public String getSshPublicKey()
	{
		return sshPublicKey;
	}

	public void setSshPublicKey(String sshPublicKey)
	{
		this.sshPublicKey = sshPublicKey;
	}

	public String getLogPwd()
	{
		return logPwd;
	}

	public void setLogPwd(String logPwd)
	{
		this.logPwd = logPwd;
	}

	public int getDeviceType()
	{
		return deviceType;
	}

	public void setDeviceType(int deviceType)
	{
		this.deviceType = deviceType;
	}

	public boolean isEncryptType()
	{
		return encryptType;
	}

	public void setEncryptType(boolean encryptType)
	{
		this.encryptType = encryptType;
	}

	public int getLogSwitchValue()
	{
		return logSwitchValue;
	}

	public void setLogSwitchValue(int logSwitchValue)
	{
		this.logSwitchValue = logSwitchValue;
	}

	/**
	 * Reads the request bound to the current Struts action context, so it is only meaningful on
	 * the thread handling that request.
	 */
	public HttpServletRequest getRequest()
	{
		return ServletActionContext.getRequest();
	}

	/**
	 * Returns null when the session has no "currentUser" attribute. A value of another type throws
	 * ClassCastException.
	 */
	public User getLegoUser()
	{
		// The session comes from BaseAction; the cast is unchecked at compile time.
		return (User) this.getSession().getAttribute("currentUser");
	}

	public List<AticDevice> getFirewallList()
	{
		return firewallList;
	}

	public void setFirewallList(List<AticDevice> firewallList)
	{
		this.firewallList = firewallList;
	}

	public List<AticDevice> getFireDeviceList()
	{
		return fireDeviceList;
	}

	public void setFireDeviceList(List<AticDevice> fireDeviceList)
	{
		this.fireDeviceList = fireDeviceList;
	}

	public String getNeIds()
	{
		return neIds;
	}

	public void setNeIds(String neIds)
	{
		this.neIds = neIds;
	}

	public String getDeviceIdList()
	{
		return deviceIdList;
	}

	public void setDeviceIdList(String deviceIdList)
	{
		this.deviceIdList = deviceIdList;
	}

	public int getIsClusterNfa()
	{
		return isClusterNfa;
	}

	public void setIsClusterNfa(int isClusterNfa)
	{
		this.isClusterNfa = isClusterNfa;
	}

	public String getAddNeTestFlag()
	{
		return addNeTestFlag;
	}

	public void setAddNeTestFlag(String addNeTestFlag)
	{
		this.addNeTestFlag = addNeTestFlag;
	}

	public String getAuthMode()
	{
		return authMode;
	}

	public void setAuthMode(String authMode)
	{
		this.authMode = authMode;
	}

	public String getPrototolType()
	{
		return prototolType;
	}

	public void setPrototolType(String prototolType)
	{
		this.prototolType = prototolType;
	}

	public String getPort()
	{
		return port;
	}

	public void setPort(String port)
	{
		this.port = port;
	}

	public String getDeviceLoginUser()
	{
		return deviceLoginUser;
	}

	public void setDeviceLoginUser(String deviceLoginUser)
	{
		this.deviceLoginUser = deviceLoginUser;
	}

	public String getDeviceLoginPwd()
	{
		return deviceLoginPwd;
	}

	public void setDeviceLoginPwd(String deviceLoginPwd)
	{
		this.deviceLoginPwd = deviceLoginPwd;
	}

	public String getProtocolVersion()
	{
		return protocolVersion;
	}

	public void setProtocolVersion(String protocolVersion)
	{
		this.protocolVersion = protocolVersion;
	}

	public String getLoginTimeout()
	{
		return loginTimeout;
	}

	public void setLoginTimeout(String loginTimeout)
	{
		this.loginTimeout = loginTimeout;
	}

	public String getResponseTimeout()
	{
		return responseTimeout;
	}

	public void setResponseTimeout(String responseTimeout)
	{
		this.responseTimeout = responseTimeout;
	}

	public String getVersionType()
	{
		return versionType;
	}

	public void setVersionType(String versionType)
	{
		this.versionType = versionType;
	}

	public String getRetries()
	{
		return retries;
	}

	public void setRetries(String retries)
	{
		this.retries = retries;
	}

	public String getTimeout()
	{
		return timeout;
	}

	public void setTimeout(String timeout)
	{
		this.timeout = timeout;
	}

	public String getSnmpReadComm()
	{
		return snmpReadComm;
	}

	public void setSnmpReadComm(String snmpReadComm)
	{
		this.snmpReadComm = snmpReadComm;
	}

	public String getSnmpWriteComm()
	{
		return snmpWriteComm;
	}

	public void setSnmpWriteComm(String snmpWriteComm)
	{
		this.snmpWriteComm = snmpWriteComm;
	}

	public String getV3securityName()
	{
		return v3securityName;
	}

	public void setV3securityName(String v3securityName)
	{
		this.v3securityName = v3securityName;
	}

	public String getV3contextName()
	{
		return v3contextName;
	}

	public void setV3contextName(String v3contextName)
	{
		this.v3contextName = v3contextName;
	}

	public String getV3contextEngineId()
	{
		return v3contextEngineId;
	}

	public void setV3contextEngineId(String v3contextEngineId)
	{
		this.v3contextEngineId = v3contextEngineId;
	}

	public String getV3authProtocol()
	{
		return v3authProtocol;
	}

	public void setV3authProtocol(String v3authProtocol)
	{
		this.v3authProtocol = v3authProtocol;
	}

	public String getV3authPwd()
	{
		return v3authPwd;
	}

	public void setV3authPwd(String v3authPwd)
	{
		this.v3authPwd = v3authPwd;
	}

	public String getV3encryptProtocol()
	{
		return v3encryptProtocol;
	}

	public void setV3encryptProtocol(String v3encryptProtocol)
	{
		this.v3encryptProtocol = v3encryptProtocol;
	}

	public String getV3encryptPwd()
	{
		return v3encryptPwd;
	}

	public void setV3encryptPwd(String v3encryptPwd)
	{
		this.v3encryptPwd = v3encryptPwd;
	}

	public String getAddNeTestRouter()
	{
		return addNeTestRouter;
	}

	public void setAddNeTestRouter(String addNeTestRouter)
	{
		this.addNeTestRouter = addNeTestRouter;
	}

	public boolean isSupportOutbound()
	{
		return isSupportOutbound;
	}

	public void setIsSupportOutbound(boolean isSupportOutbound)
	{
		this.isSupportOutbound = isSupportOutbound;
	}

	public Boolean getClusterOutbound()
	{
		return clusterOutbound;
	}

	public void setClusterOutbound(Boolean clusterOutbound)
	{
		this.clusterOutbound = clusterOutbound;
	}

	public IAticDeviceService getAticDeviceService()
	{
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService)
	{
		this.aticDeviceService = aticDeviceService;
	}

	public IResourceService getResourceService()
	{
		return resourceService;
	}

	public void setResourceService(IResourceService resourceService)
	{
		this.resourceService = resourceService;
	}

	public IClusterService getClusterService()
	{
		return clusterService;
	}

	public void setClusterService(IClusterService clusterService)
	{
		this.clusterService = clusterService;
	}

	public IAticDeviceRouterService getAticDeviceRouterService()
	{
		return aticDeviceRouterService;
	}

	public void setAticDeviceRouterService(IAticDeviceRouterService aticDeviceRouterService)
	{
		this.aticDeviceRouterService = aticDeviceRouterService;
	}

	public IAticDeviceNfaRouterService getAticDeviceNfaRouterService()
	{
		return aticDeviceNfaRouterService;
	}

	public void setAticDeviceNfaRouterService(IAticDeviceNfaRouterService aticDeviceNfaRouterService)
	{
		this.aticDeviceNfaRouterService = aticDeviceNfaRouterService;
	}

	public ITemplateService getTemplateService()
	{
		return templateService;
	}

	public void setTemplateService(ITemplateService templateService)
	{
		this.templateService = templateService;
	}

	public ICollectorDeviceService getCollectorDeviceService()
	{
		return collectorDeviceService;
	}

	public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService)
	{
		this.collectorDeviceService = collectorDeviceService;
	}

	public ICollectorService getCollectorService()
	{
		return collectorService;
	}

	public void setCollectorService(ICollectorService collectorService)
	{
		this.collectorService = collectorService;
	}

	public IDefendGroupService getDefendGroupService()
	{
		return defendGroupService;
	}

	public void setDefendGroupService(IDefendGroupService defendGroupService)
	{
		this.defendGroupService = defendGroupService;
	}

	public ISysOptLog getSysLogService()
	{
		return sysLogService;
	}

	public void setSysLogService(ISysOptLog sysLogService)
	{
		this.sysLogService = sysLogService;
	}

	public IDiscoveryService getDiscoveryService()
	{
		return discoveryService;
	}

	public void setDiscoveryService(IDiscoveryService discoveryService)
	{
		this.discoveryService = discoveryService;
	}


	public RestfulDdosVO getRestfulDdosTemplate()
	{
		return this.restfulDdosTemplate;
	}

	public void setRestfulDdosTemplate(RestfulDdosVO restfulDdosTemplate)
	{
		this.restfulDdosTemplate = restfulDdosTemplate;
	}

	public Boolean getRestfulDdosEnable()
	{
		return restfulDdosEnable;
	}

	public void setRestfulDdosEnable(Boolean restfulDdosEnable)
	{
		this.restfulDdosEnable = restfulDdosEnable;
	}

	public Integer getRestfulDdosType()
	{
		return restfulDdosType;
	}

	public void setRestfulDdosType(Integer restfulDdosType)
	{
		this.restfulDdosType = restfulDdosType;
	}

	public Integer getRestfulDdosPort()
	{
		return restfulDdosPort;
	}

	public void setRestfulDdosPort(Integer restfulDdosPort)
	{
		this.restfulDdosPort = restfulDdosPort;
	}

	public String getRestfulDdosIp()
	{
		return restfulDdosIp;
	}

	public void setRestfulDdosIp(String restfulDdosIp)
	{
		this.restfulDdosIp = restfulDdosIp;
	}

	public String getRestfulDdosUser()
	{
		return restfulDdosUser;
	}

	public void setRestfulDdosUser(String restfulDdosUser)
	{
		this.restfulDdosUser = restfulDdosUser;
	}

	public String getRestfulDdosPassword()
	{
		return restfulDdosPassword;
	}

	public void setRestfulDdosPassword(String restfulDdosPassword)
	{
		this.restfulDdosPassword = restfulDdosPassword;
	}

	public String getHasTel()
	{
		return hasTel;
	}

	public void setHasTel(String hasTel)
	{
		this.hasTel = hasTel;
	}

	public String getAdminId()
	{
		return adminId;
	}

	public void setAdminId(String adminId)
	{
		this.adminId = adminId;
	}

	public String getRestfulCertAlias()
	{
		return restfulCertAlias;
	}

	public void setRestfulCertAlias(String restfulCertAlias)
	{
		this.restfulCertAlias = restfulCertAlias;
	}

	public ArrayList<LangPair> getCertList()
	{
		return certList;
	}
	
	public void setCertList(ArrayList<LangPair> certList)
	{
		this.certList = certList;
	}
	
	/**
	 * 密码长度校验
	 */
	private boolean checkPwdLength(String pwd)
	{
		// 不能有空格，且长度6-64位
		int blankIndex = pwd.indexOf(' ');
		if (blankIndex >= 0)
		{
			return false;
		}
		else if (pwd.length() < 6 || pwd.length() >= 65)
		{
			return false;
		}
		return true;
	}

	/**
	 * Each of p1, p2 and p3 only has to occur somewhere in the password (find), while patternStr
	 * must match the whole string (String.matches). A null pwd throws NullPointerException.
	 */
	private boolean checkPwdByPattern(String pwd, Pattern p1, Pattern p2, Pattern p3, String patternStr)
	{
		// 密码组成 规则1-2-3，必须包含3类
		Matcher m1 = p1.matcher(pwd);
		Matcher m2 = p2.matcher(pwd);
		Matcher m3 = p3.matcher(pwd);
		// The checks short-circuit: once one category is missing, the later matchers are never run
		// and the whole-string regex is not tried.
		if (!m1.find() || !m2.find() || !m3.find())
		{
			return false;
		}
		else
		{
			// 整体还须匹配给定的正则
			if (!pwd.matches(patternStr))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs the cheap length and space check first, so the regex work is skipped for passwords that
	 * are already too short, too long or contain a space. Returns true only if both checks pass.
	 */
	private boolean checkPwdByLengthAndPattern(String pwd, Pattern p1, Pattern p2, Pattern p3, String patternStr)
	{
		// 密码校验
		if (!checkPwdLength(pwd))
		{
			return false;
		}
		if (!checkPwdByPattern(pwd, p1, p2, p3, patternStr))
		{
			return false;
		}
		return true;
	}

}
