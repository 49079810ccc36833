/*
 * Backs the form for a cloud user identity used for high-defense access by loading it with
 * defaults, saving it and checking its fields. preAddIdentity fills the form and the certificate
 * name list. saveIdentity persists the bound form and turns the numeric result into a message
 * through saveResult and saveText. validateFormUrl, validateFormUser, validateFormPwd,
 * validateFormDomain and validateFormProject read the bound form without a null check, while
 * validateForm tolerates a null form. isLicenseValid and isHwCloudUserIdentityVerified report
 * whether any license or stored identity exists.
 */
package com.hs.atic.highdefense.domain.action;

import com.hs.atic.highdefense.domain.model.form.HuaweiCloudIdentityForm;
import com.hs.atic.highdefense.domain.service.IHuaweiCloudIdentityService;
import com.hs.atic.sdk.res.service.ICertManagementParentService;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.license.service.ILicenseManagementService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * 华为云用户身份认证 
 */
@Component
@Scope("prototype")
public class HuaweiCloudIdentityAction extends BaseAction{
	
	private static final long serialVersionUID = -3879394397578003680L;

	/**
	 * These are defaults for a fresh configuration, applied together only when the stored URL,
	 * project name and high-defense URL are all null.
	 */
	private static final String LOGIN_URL = "https://iam.cn-north-1.myhuaweicloud.com/v3/auth/tokens";
    
    private static final String PROJECT_NAME = "cn-north-1";
    
    private static final String HIGH_DEFENSE_URL = "https://aad.myhuaweicloud.com/";
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	@Autowired
	private IHuaweiCloudIdentityService huaweiCloudIdentityService;
	
	@Autowired
	private ILicenseManagementService licenseManagementService;
	
	//证书
	private List<LangPair> allCertList;
	
	//保存出错信息标识
	private long saveResult;
	
	//保存出错信息文本
	private String saveText;
	
	//华为云用户身份配置
	private HuaweiCloudIdentityForm huaweiCloudIdentityForm;
	
	public String preAddIdentity()
	{
		logger.info("[preAddIdentity]");
		huaweiCloudIdentityForm = huaweiCloudIdentityService.queryCurrentHuaweiCloudConfig();
		if (null != huaweiCloudIdentityForm) {
		    // A stored config with any one of the three fields set is shown unchanged, and a null
		    // form from the service stays null.
		    if (null == huaweiCloudIdentityForm.getUrl() && null == huaweiCloudIdentityForm.getProjectName()
		            &&  null == huaweiCloudIdentityForm.getHighDefenseUrl()) {
		        huaweiCloudIdentityForm.setUrl(LOGIN_URL);
		        huaweiCloudIdentityForm.setProjectName(PROJECT_NAME);
		        huaweiCloudIdentityForm.setHighDefenseUrl(HIGH_DEFENSE_URL);
		    }
		}
		// The certificate service is fetched by bean name from ServiceContext on each call, not
		// injected.
		ICertManagementParentService ertManagementService = 
				(ICertManagementParentService) ServiceContext.getInstance().getService(
						"certManagementService", ICertManagementParentService.class);
		
		allCertList = ertManagementService.queryAllCertName();
		return "success";
	}
	
	public String saveIdentity()
	{
		logger.info("[saveIdentity]");
		long result = huaweiCloudIdentityService.saveIdentity(huaweiCloudIdentityForm);
		saveResult = result;
		// The message key is the fixed prefix plus the result code, so each result code maps to
		// its own resource key.
		saveText = getText("atic.bis.online.offline.Defense.Constants." + result);
		return "success";
	}
	
	
	/**
	 * 是否授权成功
	 */
	public boolean isLicenseValid()
	{
		// The null check comes first, so a missing bean reports no license instead of throwing;
		// the result is true when at least one license is returned.
		return licenseManagementService != null && licenseManagementService.getAllLicenses().size() > 0;
	}
	
	/**
	 * 用户身份是否验证成功
	 */
	public boolean isHwCloudUserIdentityVerified()
	{
		boolean isVerified = false;
		List<HuaweiCloudIdentityForm> userIdentites = huaweiCloudIdentityService.getUserIdentites();
		// Returns true when at least one stored identity exists; no particular identity is
		// checked.
		isVerified = userIdentites.size() > 0;
		return isVerified;
	}
	
	public boolean validateFormUrl() {
		String url = huaweiCloudIdentityForm.getUrl();
		if (null != url && !url.isEmpty()) {
			if (url.length() > 255) {
				return false;
			}
			//保证输入的URL格式正确，如：https://iam.cn-north-1.myhuaweicloud.com/v3/auth/tokens
			String regex = "(^((https://)|(http://))[\\w|\\-|\\/|\\:|\\.|\\?|\\%|\\&|\\=]+$)";
			if (!url.matches(regex)) {
				return false;
			}
		}
		return true;
	}
	
	public boolean validateFormUser() {
		String user = huaweiCloudIdentityForm.getUserIdentity();
		if (null != user && !user.isEmpty()) {
			// The name may have at most 64 characters, each a letter, a digit or one of the listed
			// symbols. The '|' inside the brackets is literal, so it is accepted as well.
			if (user.length() > 64) {
				return false;
			}
			//校验用户名中可用的字符
			String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
			if (!user.matches(regex)) {
				return false;
			}
		}
		return true;
	}
	
	public boolean validateFormPwd() {
		String pwd = huaweiCloudIdentityForm.getPwdIdentity();
		// A null password means none was submitted and passes, but a blank string fails.
		if (null == pwd)
		{
		    return true;
		}
		else {
			if (StringUtils.isBlank(pwd)) {
                return false;
            }

            // 密码长度为6-64位
            // 密码必须同时包含字母、数字和特殊字符,特殊字符集：=-|_!@#$%*()'"^;,.:+}{&
            String reg1 = "[a-zA-Z]+"; // 字母
            String reg2 = "[0-9]+"; // 数字
            String reg3 = "[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+"; // 特殊字符

            // Each find() needs only one occurrence anywhere. For example 'abc12!' has a letter, a
            // digit and '!' and passes at 6 characters, while 'abcdef1' has no special character
            // and fails.
            Pattern p = Pattern.compile(reg1);
            Matcher m = p.matcher(pwd);
            boolean f = m.find();

            Pattern p1 = Pattern.compile(reg2);
            Matcher m1 = p1.matcher(pwd);
            boolean f1 = m1.find();

            Pattern p2 = Pattern.compile(reg3);
            Matcher m2 = p2.matcher(pwd);
            boolean f2 = m2.find();
            if (f && f1 && f2) {

                // The length is checked only after the character rules, and the valid range is 6
                // to 64 inclusive.
                if (!StringUtils.isEmpty(pwd) && (pwd.length() < 6 || pwd.length() > 64)) {
                    return false;
                }
                return true;
            }
            else {
                return false;
            }
        }
	}
	
	public boolean validateFormDomain() {
		String domainName = huaweiCloudIdentityForm.getDomainName();
		if (null != domainName && !domainName.isEmpty()) {
			// The domain follows the same character rule as the user name but allows up to 255
			// characters.
			if (domainName.length() > 255) {
				return false;
			}
			//校验域名中可用的字符
			String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
			if (!domainName.matches(regex)) {
				return false;
			}
		}
		return true;
	}
	
	public boolean validateFormProject() {
		String projectName = huaweiCloudIdentityForm.getProjectName();
		if (null != projectName && !projectName.isEmpty()) {
			// The project name follows the same rule as the domain name.
			if (projectName.length() > 255) {
				return false;
			}
			//校验项目名中可用的字符
			String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{|-]+$";
			if (!projectName.matches(regex)) {
				return false;
			}
		}
		return true;
	}
	
	public boolean validateFormhighDefenseUrl(String highDefenseUrl) {
	    
	    // A host name must be 3 to 255 characters long, made of dot-separated labels of 1 to 63
	    // characters that each start with a letter or digit. It needs at least one dot, so
	    // 'localhost' fails.
	    String hostRegx= "^(?=^.{3,255}$)[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$";
	    //1.判空操作
	    if(null == highDefenseUrl || highDefenseUrl.trim().equals("")) {
	        return false;
	    }
	    else {
	        //2.判断格式
	        if (highDefenseUrl.indexOf("://") == -1) {
	            return false;
	        }
	        //3.进行协议校验（http，https）
	        String[] arrays = highDefenseUrl.split("://", -1);
	        if (null == arrays[0] || (!arrays[0].equals("https") && !arrays[0].equals("http"))) {
	            return false;
	        }
	        //4.是否有":"，若没有，只校验主机；若有，校验主机和端口
	        if (arrays[1].indexOf(":") == -1) {
	            String host = arrays[1];
	            if (host.endsWith("/")) {  
	                host = host.substring(0, host.length() - 1);  
	            }
	            if (host.equals("")) {
	                return false;
	            }
                if (!IPUtil.isIpv4(host) && !host.matches(hostRegx)) {
                    return false;
                }
	        }
	        else {
	            String[] ipPort = arrays[1].split(":", -1);
	            if (ipPort[0].equals("")) {
	                return false;
	            }

                if (!IPUtil.isIpv4(ipPort[0]) && !ipPort[0].matches(hostRegx)) {
                    return false;
                }
	            // The port must be digits with no leading zero. The length test runs before
	            // parseInt, so at most five digits are parsed and the int cannot overflow. For
	            // example '70000' passes the length test but is over 65535 and fails.
	            String port = ipPort[1];
	            if (ipPort[1].endsWith("/")) {  
	                port = ipPort[1].substring(0, ipPort[1].length() - 1);  
	            }
	            // 如果是非整数，返回错误
	            if (!port.matches("^([1-9][0-9]*)$"))
	            {
	                return false;
	            }
	            // 端口需在1-65535范围内，过长的数字直接返回错误
	            if (port.length() > 5 || Integer.parseInt(port) <= 0 || Integer.parseInt(port) > 65535)
	            {
	                return false;
	            }
	        }
	        return true;
	    }
	}
	
	/**
	 * 证书名称校验
     */
	public boolean validateCertAlias(String certAlias){
		// An empty alias is accepted. Otherwise it may hold only letters, digits and underscores,
		// must not start with an underscore or digit, and is limited to 128 characters, so
		// 'cert_1' passes and '1cert' fails.
		if (StringUtils.isEmpty(certAlias)) {
			return true;
		}
		String str = "^(?!_)(?![0-9])[a-zA-Z_0-9]+$";
		Pattern pattern = Pattern.compile(str);
		Matcher matcher = pattern.matcher(certAlias);
		if (matcher.matches()) {
			if (certAlias.length() > 0 && certAlias.length() <= 128) {
				return true;
			}
		}
		return false;
	}

	
	public boolean validateForm()
	{
		// Requires a non-null form with a URL and a user name, but not a password.
		return huaweiCloudIdentityForm != null && !StringUtils.isEmpty(huaweiCloudIdentityForm.getUrl())
				&& !StringUtils.isEmpty(huaweiCloudIdentityForm.getUserIdentity());
	}
		
	public HuaweiCloudIdentityForm getHuaweiCloudIdentityForm()
	{
		return huaweiCloudIdentityForm;
	}
	
	public void setHuaweiCloudIdentityForm(HuaweiCloudIdentityForm huaweiCloudIdentityForm)
	{
		this.huaweiCloudIdentityForm = huaweiCloudIdentityForm;
	}

	public long getSaveResult()
	{
		return saveResult;
	}

	public void setSaveResult(long saveResult)
	{
		this.saveResult = saveResult;
	}

	public String getSaveText()
	{
		return saveText;
	}

	public void setSaveText(String saveText)
	{
		this.saveText = saveText;
	}

	public List<LangPair> getAllCertList()
	{
		return allCertList;
	}
}
