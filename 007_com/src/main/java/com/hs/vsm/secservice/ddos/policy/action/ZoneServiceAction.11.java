package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Properties;

/**
 * 域安全防护业务。
 * 
 */
public class ZoneServiceAction extends BaseAction {
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 策略配置文件相对安装目录的路径.
     */
    private static final String UNICOM_CONFIG_PATH = File.separator + "vsm_conf" + File.separator + "policy"
            + File.separator + "policy.xml";

    /**
     * http功能Web标题.
     */
    private String webTitle;

    /**
     * ZoneServiceForm.
     */
    private ZoneServiceForm zoneTemplateForm;
    
    /**
     * 选中策略的设备.
     */
    private String[] selDevIps;

    /**
     * 选中策略的MO所在设备ID.
     */
    private String selectDeviceId;
    
    /**
     * 跳转到 纯用户区
     */
    private String zoneIp;

    /**
     * sip源IP请求个数受限页面中，其余源IP模式列表.
     */
    private List<RadioGroupVO> sipSrcOtherLimitModeList;

    /**
     * http主机侧指纹会话模式列表.
     */
    private List<RadioGroupVO> httpSrcModeList;

    /**
     * https源IP指纹会话模式列表.
     */
    private List<RadioGroupVO> httpsSrcModeList;

    /**
     * sip源IP请求个数受限页面中，其余源IP模式.
     */
    private Integer sipSrcOtherLimitMode;

    /**
     * http主机侧指纹会话模式.
     */
    private Integer httpSrcMode;

    /**
     * https源IP指纹会话模式.
     */
    private Integer httpsSrcMode;

    /**
     * sip源IP请求个数受限页面中，源IP的数组.
     */
    private String[] sipSrcIpLimitArray;

    /**
     * http采样率下拉列表信息.
     */
    private String httpHostSample;

    /**
     * http采样率下拉列表信息.
     */
    private List<LangPair> hostSampleRateList;

    /**
     * http采样率下拉列表信息.
     */
    private String httpUriSample;

    /**
     * http采样率下拉列表信息.
     */
    private List<LangPair> uriSampleRateList;

    /**
     * http采样率下拉列表信息.
     */
    private String srcIpSampleRate;

    /**
     * http采样率下拉列表信息.
     */
    private List<LangPair> srcIpSampleRateList;

    /**
     * DNS FLOOD 查询域名采样率.
     */
    private String dnsQueryDomainSample;

    /**
     * DNS FLOOD 查询域名采样率.
     */
    private List<LangPair> dnsQueryDomainSampleRateList;

    /**
     * DNS FLOOD查询源IP采样率.
     */
    private String dnsQuerySrcIpSample;

    /**
     * DNS FLOOD查询源IP采样率.
     */
    private List<LangPair> dnsQuerySrcIpSimpleRateList;

    /**
     * DNS FLOOD 请求源IP.
     */
    private String dnsReqSrcIpSample;

    /**
     * DNS FLOOD 请求源IP采样率.
     */
    private List<LangPair> dnsReqSrcIpRateList;
    
    /**
     * https主机侧指纹会话采样率.
     */
    private String httpsSample;

    /**
     * https主机侧指纹会话采样率列表.
     */
    private List<LangPair> httpsSimpleRateList;
    
    /**
     * SIP flood 源IP 采样率.
     */
    private String sipSrcIpSample;
    
    /**
     * SIP flood 源IP 采样率列表.
     */
    private List<LangPair> sipSrcIpSimpleRateList;
    
    /**
     * SIP flood 主叫号码 采样率.
     */
    private String sipCallerSample;
    
    /**
     * SIP flood 主叫号码 采样率列表.
     */
    private List<LangPair> sipCallerSimpleRateList;
    
    /**
     * SIP flood 被叫号码 采样率.
     */
    private String sipCalleeSample;
    
    /**
     * SIP flood 被叫号码 采样率列表.
     */
    private List<LangPair> sipCalleeSimpleRateList;
    
    /**
     * TCP新建连接采样率.
     */
    private String tcpNewConnSample;
    
    /**
     * TCP新建连接采样率列表.
     */
    private List<LangPair> tcpNewConnSimpleRateList;
    
    /**
     * 是否是NFA.
     */
    private Boolean isNfa;

    /**
     * 比对攻击策略id.
     */
    Long oldDeviceId = null;

    /**
     * HTTP新旧版本标记
     */
    private Boolean isNewHttpVersion = false;

    /**
     * 控制域名管理区域是否显示
     */
    private String strViewPage;

    /**
     * 初始化HTTP URI采样率.
     */
    private void initHttpUriSample() {
        // Builds the 16 sample-rate choices, from 1:1 (index 0) up to 32768:1 (index 15). For
        // example, i = 7 gives label "128:1" with value "7".
        uriSampleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            uriSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }

        // The stored form value is used directly as the list index. A value outside 0..15 throws
        // IndexOutOfBoundsException.
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getHttpUriSimple() != null) {
            httpUriSample = uriSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpUriSimple()).getLabel();
        } else {
            // With no stored value, the default is index 7, which is "128:1".
            httpUriSample = uriSampleRateList.get(7).getLabel();
        }
    }

    /**
     * 初始化HTTP源IP采样率.
     */
    private void initHttphostSample() {
        // Same 2^i:1 table as the URI sample list, with indexes 0..15 and a default of 7.
        srcIpSampleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            srcIpSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple() != null) {
            // The HTTP source-IP value from the form indexes the table, so it must be in 0..15.
            srcIpSampleRate =
                srcIpSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple()).getLabel();
        } else {
            srcIpSampleRate = srcIpSampleRateList.get(7).getLabel();
        }
    }

    /**
     * 初始化DNS查询域名采样率.
     */
    private void initDnsQueDomainSample() {
        // DNS query-domain table: labels 1:1 to 32768:1.
        dnsQueryDomainSampleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            dnsQueryDomainSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple() != null) {
            // The form value must be in 0..15, or get() throws.
            dnsQueryDomainSample =
                dnsQueryDomainSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple())
                    .getLabel();
        } else {
            dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(7).getLabel();
        }
    }

    /**
     * DNS FLOOD查询源IP采样率初始化.
     */
    private void initDnsQueIpSample() {
        // DNS query source-IP table, with the same range and default as the others.
        dnsQuerySrcIpSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            dnsQuerySrcIpSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple() != null) {
            dnsQuerySrcIpSample =
                dnsQuerySrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple())
                    .getLabel();
        } else {
            dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(7).getLabel();
        }
    }

    /**
     * DNS FLOOD请求源IP采样率初始化.
     */
    private void initDnsReqIpSample() {
        // DNS request source-IP table, with the same 2^i:1 labels.
        dnsReqSrcIpRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            dnsReqSrcIpRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple() != null) {
            dnsReqSrcIpSample =
                dnsReqSrcIpRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple()).getLabel();
        } else {
            dnsReqSrcIpSample = dnsReqSrcIpRateList.get(7).getLabel();
        }
    }

    /**
     * 初始化HTTPS主机侧指纹会话采样率.
     */
    private void initHttpsSample() {
        // HTTPS table; its index from the form must be in 0..15.
        httpsSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            httpsSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getHttpsSimple() != null) {
            httpsSample = httpsSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpsSimple()).getLabel();
        } else {
            httpsSample = httpsSimpleRateList.get(7).getLabel();
        }
    }
    
    /**
     * 初始化SIP flood 源IP 采样率.
     */
    private void initSipIpSample() {
    	// SIP source-IP table; the default is index 7, which is "128:1".
    	sipSrcIpSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
        	sipSrcIpSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple() != null) {
        	sipSrcIpSample = sipSrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple()).getLabel();
        } else {
        	sipSrcIpSample = sipSrcIpSimpleRateList.get(7).getLabel();
        }
    }
    
    /**
     * 初始化SIP flood 主叫号码 采样率.
     */
    private void initSipCallerSample() {
    	// SIP caller table, with the same construction and bounds.
    	sipCallerSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
        	sipCallerSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getSipCallerSimple() != null) {
        	sipCallerSample = sipCallerSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCallerSimple()).getLabel();
        } else {
        	sipCallerSample = sipCallerSimpleRateList.get(7).getLabel();
        }
    }
    
    /**
     * 初始化SIP flood 被叫号码 采样率.
     */
    private void initSipCalleeSample() {
    	// SIP callee table, with the same construction and bounds.
    	sipCalleeSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
        	sipCalleeSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple() != null) {
        	sipCalleeSample = sipCalleeSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple()).getLabel();
        } else {
        	sipCalleeSample = sipCalleeSimpleRateList.get(7).getLabel();
        }
    }
    
    /**
     * 初始化TCP新建连接 采样率.
     */
    private void initTcpNewConnSample() {
    	// TCP new-connection table, with the same construction and bounds.
    	tcpNewConnSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
        	tcpNewConnSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple() != null) {
        	tcpNewConnSample = tcpNewConnSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple()).getLabel();
        } else {
        	tcpNewConnSample = tcpNewConnSimpleRateList.get(7).getLabel();
        }
    }
    
    
    /**
     * [http功能新旧版本判断]<BR>
     */
    private void initIsNewVersion() {
        // UNICOM_CONFIG_PATH already starts with a separator, so the joined path contains a
        // doubled separator.
        String unicomConfigPath =
            AticInstallUtil.getInstance().getAticInstallPath() + File.separator + UNICOM_CONFIG_PATH;
        Properties properties = new Properties();
        try (InputStream iStream = new FileInputStream(unicomConfigPath)) {
            // The file is read as an XML properties document, not as key=value text.
            properties.loadFromXML(iStream);
            //获得新版本标志,true表示新版本
            isNewHttpVersion = Boolean.parseBoolean(properties.getProperty("atic.http.isNewVersion"));
        } catch (FileNotFoundException e) {
            log.error("file not found FileNotFoundException");
        } catch (InvalidPropertiesFormatException e) {
            log.error("configuratorUnicomMenu InvalidPropertiesFormatException error");
        } catch (IOException e) {
            log.error("configuratorUnicomMenu IOException error");
        }
    }

    /**
     * 判断http功能Web标题是否超长.
     * 
     */
    public void validteWebTitle() {
        // 判断是否超长

        if (is2LongAfterUnicode(webTitle)) {
            // The response body is the literal "TOO LONG" or "success", which the caller compares.
            responseResult("TOO LONG");
        } else {
            responseResult("success");
        }
    }

    /**
     * 判断http功能Web标题是否超长.
     * 
     * @param webTitleStr
     *            web标题字符串
     * @return 判断结果
     */
    private boolean is2LongAfterUnicode(String webTitleStr) {

        // Measures the title's length after URL encoding with %XX turned into \\x escapes, with
        // spaces and '?' also written as \x escapes. The limit is applied to that encoded form,
        // not to the raw character count.
        try {
            // A null title makes URLEncoder throw before this try can report anything. Callers
            // must set webTitle before validating it.
            String value = URLEncoder.encode(webTitleStr, "UTF-8");

            // Each "%" becomes "\x", and the next line turns every "\x" into "\\x". So one encoded
            // UTF-8 byte such as %E4 ends up 5 characters long.
            String temp = value.replaceAll("%", "\\\\x");
            String afterTrans = temp.replaceAll("\\\\x", "\\\\\\\\x");
            StringBuffer buffer = new StringBuffer();
            // URLEncoder emits "+" for a space, so the space branch only matters if a literal
            // space survives. '?' is always percent-encoded by URLEncoder, so in practice this
            // loop mostly copies characters through.
            for (char each : afterTrans.toCharArray()) {
                // 空格和问号转为\x加十六进制码
                if (each == 32 || each == 63) {
                    int charCode = (int) each;
                    String hexString = Integer.toHexString(charCode);
                    buffer.append("\\x");
                    buffer.append(hexString);
                } else {
                    buffer.append(each);
                }
            }
            String result = buffer.toString().trim();
            // The threshold is 240 encoded characters. A title of 49 three-byte UTF-8 characters
            // gives 49*3*5 = 735 characters and is rejected, while 48 plain ASCII letters stay at
            // 48.
            if (result.length() > 240) {
                return true;
            }

            return false;
        } catch (UnsupportedEncodingException e) {
            logger.error("handle http web title Unicode error." + e.getMessage());
            // If UTF-8 is unavailable the title is treated as not too long, so validation passes.
            return false;
        }
    }

    public List<LangPair> getHostSampleRateList() {
        return hostSampleRateList;
    }

    public void setHostSampleRateList(List<LangPair> hostSampleRateList) {
        this.hostSampleRateList = hostSampleRateList;
    }

    public List<LangPair> getUriSampleRateList() {
        return uriSampleRateList;
    }

    public void setUriSampleRateList(List<LangPair> uriSampleRateList) {
        this.uriSampleRateList = uriSampleRateList;
    }

    public List<LangPair> getSrcIpSampleRateList() {
        return srcIpSampleRateList;
    }

    public void setSrcIpSampleRateList(List<LangPair> srcIpSampleRateList) {
        this.srcIpSampleRateList = srcIpSampleRateList;
    }

    public List<LangPair> getDnsQueryDomainSampleRateList() {
        return dnsQueryDomainSampleRateList;
    }

    public void setDnsQueryDomainSampleRateList(List<LangPair> dnsQueryDomainSampleRateList) {
        this.dnsQueryDomainSampleRateList = dnsQueryDomainSampleRateList;
    }

    public List<LangPair> getDnsQuerySrcIpSimpleRateList() {
        return dnsQuerySrcIpSimpleRateList;
    }

    public void setDnsQuerySrcIpSimpleRateList(List<LangPair> dnsQuerySrcIpSimpleRateList) {
        this.dnsQuerySrcIpSimpleRateList = dnsQuerySrcIpSimpleRateList;
    }

    public List<LangPair> getDnsReqSrcIpRateList() {
        return dnsReqSrcIpRateList;
    }

    public void setDnsReqSrcIpRateList(List<LangPair> dnsReqSrcIpRateList) {
        this.dnsReqSrcIpRateList = dnsReqSrcIpRateList;
    }

    public List<LangPair> getHttpsSimpleRateList() {
        return httpsSimpleRateList;
    }

    public void setHttpsSimpleRateList(List<LangPair> httpsSimpleRateList) {
        this.httpsSimpleRateList = httpsSimpleRateList;
    }

    public List<LangPair> getSipSrcIpSimpleRateList() {
		return sipSrcIpSimpleRateList;
	}

	public void setSipSrcIpSimpleRateList(List<LangPair> sipSrcIpSimpleRateList) {
		this.sipSrcIpSimpleRateList = sipSrcIpSimpleRateList;
	}

	public List<LangPair> getSipCallerSimpleRateList() {
		return sipCallerSimpleRateList;
	}

	public void setSipCallerSimpleRateList(List<LangPair> sipCallerSimpleRateList) {
		this.sipCallerSimpleRateList = sipCallerSimpleRateList;
	}

	public List<LangPair> getSipCalleeSimpleRateList() {
		return sipCalleeSimpleRateList;
	}

	public void setSipCalleeSimpleRateList(List<LangPair> sipCalleeSimpleRateList) {
		this.sipCalleeSimpleRateList = sipCalleeSimpleRateList;
	}

	public List<LangPair> getTcpNewConnSimpleRateList() {
		return tcpNewConnSimpleRateList;
	}

	public void setTcpNewConnSimpleRateList(List<LangPair> tcpNewConnSimpleRateList) {
		this.tcpNewConnSimpleRateList = tcpNewConnSimpleRateList;
	}

	public String getHttpHostSample() {
        return httpHostSample;
    }

    public void setHttpHostSample(String httpHostSample) {
        this.httpHostSample = httpHostSample;
    }

    public String getHttpUriSample() {
        return httpUriSample;
    }

    public void setHttpUriSample(String httpUriSample) {
        this.httpUriSample = httpUriSample;
    }

    public String getSrcIpSampleRate() {
        return srcIpSampleRate;
    }

    public void setSrcIpSampleRate(String srcIpSampleRate) {
        this.srcIpSampleRate = srcIpSampleRate;
    }

    public String getDnsQueryDomainSample() {
        return dnsQueryDomainSample;
    }

    public void setDnsQueryDomainSample(String dnsQueryDomainSample) {
        this.dnsQueryDomainSample = dnsQueryDomainSample;
    }

    public String getDnsQuerySrcIpSample() {
        return dnsQuerySrcIpSample;
    }

    public void setDnsQuerySrcIpSample(String dnsQuerySrcIpSample) {
        this.dnsQuerySrcIpSample = dnsQuerySrcIpSample;
    }

    public String getDnsReqSrcIpSample() {
        return dnsReqSrcIpSample;
    }

    public void setDnsReqSrcIpSample(String dnsReqSrcIpSample) {
        this.dnsReqSrcIpSample = dnsReqSrcIpSample;
    }

    public String getHttpsSample() {
        return httpsSample;
    }

    public void setHttpsSample(String httpsSample) {
        this.httpsSample = httpsSample;
    }

    public String getSipSrcIpSample() {
		return sipSrcIpSample;
	}

	public void setSipSrcIpSample(String sipSrcIpSample) {
		this.sipSrcIpSample = sipSrcIpSample;
	}

	public String getSipCallerSample() {
		return sipCallerSample;
	}

	public void setSipCallerSample(String sipCallerSample) {
		this.sipCallerSample = sipCallerSample;
	}

	public String getSipCalleeSample() {
		return sipCalleeSample;
	}

	public void setSipCalleeSample(String sipCalleeSample) {
		this.sipCalleeSample = sipCalleeSample;
	}

	public String getTcpNewConnSample() {
		return tcpNewConnSample;
	}

	public void setTcpNewConnSample(String tcpNewConnSample) {
		this.tcpNewConnSample = tcpNewConnSample;
	}

	public List<RadioGroupVO> getSipSrcOtherLimitModeList() {
		return sipSrcOtherLimitModeList;
	}

	public void setSipSrcOtherLimitModeList(List<RadioGroupVO> sipSrcOtherLimitModeList) {
		this.sipSrcOtherLimitModeList = sipSrcOtherLimitModeList;
	}

	public String[] getSipSrcIpLimitArray() {
        // Hands out a copy so callers cannot modify the internal array. A null array is returned
        // as an empty array.
        if (null != sipSrcIpLimitArray) {
            return sipSrcIpLimitArray.clone();
        }

        return new String[0];
    }

    public void setSipSrcIpLimitArray(String[] sipSrcIpLimitArray) {
        if (null != sipSrcIpLimitArray) {
            // Stores a copy of the argument, so later changes to the caller's array do not affect
            // this object.
            this.sipSrcIpLimitArray = sipSrcIpLimitArray.clone();
        } else {
            this.sipSrcIpLimitArray = null;
        }
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public Integer getSipSrcOtherLimitMode() {
        return sipSrcOtherLimitMode;
    }

    public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode) {
        this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
    }

    public List<RadioGroupVO> getHttpSrcModeList() {
        return httpSrcModeList;
    }

    public void setHttpSrcModeList(List<RadioGroupVO> httpSrcModeList) {
        this.httpSrcModeList = httpSrcModeList;
    }

    public Integer getHttpSrcMode() {
        return httpSrcMode;
    }

    public void setHttpSrcMode(Integer httpSrcMode) {
        this.httpSrcMode = httpSrcMode;
    }

    public List<RadioGroupVO> getHttpsSrcModeList() {
        return httpsSrcModeList;
    }

    public void setHttpsSrcModeList(List<RadioGroupVO> httpsSrcModeList) {
        this.httpsSrcModeList = httpsSrcModeList;
    }

    public Integer getHttpsSrcMode() {
        return httpsSrcMode;
    }

    public void setHttpsSrcMode(Integer httpsSrcMode) {
        this.httpsSrcMode = httpsSrcMode;
    }

    public Boolean getIsNfa() {
        return isNfa;
    }

    public void setIsNfa(Boolean isNfa) {
        this.isNfa = isNfa;
    }

    public Long getOldDeviceId() {
        return oldDeviceId;
    }

    public void setOldDeviceId(Long oldDeviceId) {
        this.oldDeviceId = oldDeviceId;
    }

    /**
     * 判断选中策略的设备IP, 是否合法.
     */
    public boolean validateSelDevIps() {
        // A null selDevIps throws NullPointerException here instead of returning false. An empty
        // array is rejected.
        if (selDevIps.length == 0) {
            return false;
        } else {
            for (int i = 0; i < selDevIps.length; i++) {
                // Every entry must be a valid IPv4 or IPv6 address; one bad entry fails the whole
                // selection.
                boolean flag = IPUtil.isIpv4(selDevIps[i]) || IPUtil.isIpv6(selDevIps[i]);
                if (!flag) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断页面显示样式, 是否合法.
     */
    public boolean validateStrViewPage() {
        // An empty or absent style counts as valid, meaning no style is applied.
        if (null == strViewPage || "".equals(strViewPage)) {
            return true;
        } else {
            // Only these two exact strings are accepted, anchored at both ends, with no whitespace
            // allowed.
            final String regex = "^(display:none|display:block)$";
            return strViewPage.matches(regex);
        }
    }

    /**
     * 判断选中zoneIp, 是否合法.
     */
    public boolean validateZoneIp() {
        // The address is trimmed before checking, but a null zoneIp throws NullPointerException.
        return IPUtil.isIpv4(zoneIp.trim()) || IPUtil.isIpv6(zoneIp.trim());
    }


    /**
     * 判断选中的设备ID是否合法.
     */
    public boolean validateSelectDeviceId() {
        long id = 0;
        try {
            // A null or non-numeric ID fails here, because parseLong throws NumberFormatException
            // for null too.
            id = Long.parseLong(selectDeviceId);
        } catch (NumberFormatException e) {
            return false;
        }

        // IDs must be positive; 0 and negative numbers are rejected.
        if (id < 1) {
            return false;
        }
        return true;
    }

    /**
     * Validate zoneId.
     */
    public boolean validateIdZoneId() {
        // A missing form or zone ID is accepted, so only an ID that is present gets checked.
        if (null == zoneTemplateForm || zoneTemplateForm.getZoneId() == null) {
            return true;
        }

        long idValue = zoneTemplateForm.getZoneId();
        // A present zone ID must be at least 1.
        if (idValue < 1) {
            return false;
        }
        return true;
    }
}
