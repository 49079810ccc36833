/*
 * Backs the web pages for syslog forwarding and for syslog receiving. validateParams checks the
 * forwarding request parameters by protocol: server IP list, port, optional alarm minimum level,
 * and a keystore password when a keystore file is set. showSyslogReceiveConf loads the receive
 * configuration for display and adjusts low ports on one install type. validatePort and
 * setSyslogReceiveConf share checkboxParams and syslogReceiveConfEntity. When validatePort runs
 * first, it rewrites the enable flags and resets the ports of disabled protocols on the entity,
 * and the save then stores that entity. setSyslogReceiveConf reports its outcome through
 * responseResult strings and writes an operation log entry on every path.
 */
package com.hs.atic.system;

import com.hs.atic.bis.util.RadioBean;
import com.hs.atic.sdk.syslog.service.ISyslogServerService;
import com.hs.atic.syslog.entity.SyslogReceiveConfEntity;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.util.AticInstallUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:日志转发设置的Action
 */
public class SyslogServerAction extends BaseAction
{
    /**
     * ID
     */
    private static final long serialVersionUID = -8223252142376295903L;
    
    /**
     * Comma-separated pair of flags, TCP first and UDP second, where "1" enables a protocol;
     * validateParams rejects the request when this is null or empty.
     */
    private String checkboxParams;
    
    /**
     * 用于从页面获取的syslog服务端告警最小级别的参数
     */
    private String alarmMinLevelData;
    
    /**
     * syslog服务端实体
     */
    private SyslogServerEntity syslogServerEntity;
    /**
     * Starts as an empty string; this class only reads and writes it through its accessors.
     */
    private String keystoreDetail = "";
    
    private SyslogReceiveConfEntity syslogReceiveConfEntity;
    
    private java.util.List<RadioBean> protocolList;
    
    /**
     * When non-null, checkTcpParamsBefore requires a keystore password parameter that meets the
     * password rules.
     */
    private java.io.File syslogServerKeystore;
    
    /**
     * SyslogServerService服务对象
     */
    private ISyslogServerService syslogServerService;
    
    /**
     * 审计日志服务对象
     */
    private ISysOptLog sysOpLogService;
    
    /**
     * Filled by showSyslogReceiveConf from AticInstallUtil; the value 1 triggers the receive-port
     * adjustment there.
     */
    private int aticInstallOS;
    
    public int getAticInstallOS()
    {
        return this.aticInstallOS;
    }
    
    public void setAticInstallOS(int aticInstallOS)
    {
        this.aticInstallOS = aticInstallOS;
    }
    
    public ISysOptLog getSysOpLogService()
    {
        return sysOpLogService;
    }
    
    public void setSysOpLogService(ISysOptLog sysOpLogService)
    {
        this.sysOpLogService = sysOpLogService;
    }
    
    /**
     * getter method
     * 
     * @return the syslogServerService
     */
    public ISyslogServerService getSyslogServerService()
    {
        return syslogServerService;
    }
    
    /**
     * setter method
     * 
     * @param newSyslogServerService the syslogServerService to set
     */
    public void setSyslogServerService(ISyslogServerService newSyslogServerService)
    {
        this.syslogServerService = newSyslogServerService;
    }
    
    /**
     * getter method
     * 
     * @return the checkboxParams
     */
    public String getCheckboxParams()
    {
        return checkboxParams;
    }
    
    /**
     * setter method
     * 
     * @param checkboxParams the checkboxParams to set
     */
    public void setCheckboxParams(String checkboxParams)
    {
        this.checkboxParams = checkboxParams;
    }
    
    /**
     * getter method
     * 
     * @return the alarmMinLevelData
     */
    public String getAlarmMinLevelData()
    {
        return alarmMinLevelData;
    }
    
    /**
     * setter method
     * 
     * @param alarmMinLevel the alarmMinLevelData to set
     */
    public void setAlarmMinLevelData(String alarmMinLevel)
    {
        this.alarmMinLevelData = alarmMinLevel;
    }
    
    /**
     * getter method
     * 
     * @return the syslogServerEntity
     */
    public SyslogServerEntity getSyslogServerEntity()
    {
        return syslogServerEntity;
    }
    
    /**
     * setter method
     * 
     * @param newSyslogServerEntity the syslogServerEntity to set
     */
    public void setSyslogServerEntity(SyslogServerEntity newSyslogServerEntity)
    {
        this.syslogServerEntity = newSyslogServerEntity;
    }
    
    public java.util.List<RadioBean> getProtocolList()
    {
        return protocolList;
    }
    
    public void setProtocolList(java.util.List<RadioBean> protocolList)
    {
        this.protocolList = protocolList;
    }
    
    public java.io.File getSyslogServerKeystore()
    {
        return syslogServerKeystore;
    }
    
    public void setSyslogServerKeystore(java.io.File syslogServerKeystore)
    {
        this.syslogServerKeystore = syslogServerKeystore;
    }
    
    public String getKeystoreDetail()
    {
        return this.keystoreDetail;
    }
    
    public void setKeystoreDetail(String keystoreDetail)
    {
        this.keystoreDetail = keystoreDetail;
    }
    
    public SyslogReceiveConfEntity getSyslogReceiveConfEntity()
    {
        return syslogReceiveConfEntity;
    }

    public void setSyslogReceiveConfEntity(SyslogReceiveConfEntity syslogReceiveConfEntity)
    {
        this.syslogReceiveConfEntity = syslogReceiveConfEntity;
    }

    /**
     * Protocol-specific checks run first, so a request that fails them returns false before
     * checkboxParams is looked at.
     */
    public boolean validateParams()
    {
        if (!checkParas())
        {
            return false;
        }
        
        if (null == checkboxParams || "".equals(checkboxParams))
        {
            return false;
        }
        
        return true;
        
    }
    
    /**
     * Description:检查Syslog日志转发配置和证书相关属性 后台校验。
     */
    private boolean checkParas()
    {
        // 向日志服务器发送syslog方式为UDP
        if ("0".equals(fetchRequest().getParameter("1")) || "0".equals(fetchRequest().getParameter("0")))
        {
            
            // Request parameters named "1" and "0" select the protocol. UDP is tested first, so a
            // "0" in either parameter wins: "1"="1" with "0"="0" takes the UDP branch. Any other
            // combination, including both absent, fails validation.
            return checkUdpParams();
            
        }
        // 向日志服务器发送syslog方式为TCP
        else if ("1".equals(fetchRequest().getParameter("1")) || "1".equals(fetchRequest().getParameter("0")))
        {
            
            return checkTcpParams();
        }
        else
        {
            return false;
        }
        
    }
    
    private boolean checkTcpParams()
    {
        
        // 检查TCP部分的属性
        if (!checkTcpParamsBefore())
        {
            return false;
        }
        
        String port = fetchRequest().getParameter("syslogServerEntity.serverPort");
        
        if (null == port || "".equals(port.trim()))
        {
            return false;
        }
        
        // The port must lie in 1..65535 inclusive, so "0" and "65536" both fail. A non-numeric
        // value makes Integer.parseInt throw NumberFormatException instead of returning false.
        if (!(1 <= Integer.parseInt(port) && 65535 >= Integer.parseInt(port)))
        {
            return false;
        }
        
        String alarmMinLevel = fetchRequest().getParameter("syslogServerEntity.alarmMinLevel");
        
        // A missing level is accepted; otherwise only "1" to "4" pass, the same values offered by
        // getAlarmMinLevelCombData.
        if (!(null == alarmMinLevel || "1".equals(alarmMinLevel) || "2".equals(alarmMinLevel)
            || "3".equals(alarmMinLevel) || "4".equals(alarmMinLevel)))
        {
            return false;
        }
        
        return true;
    }
    
    private boolean checkTcpParamsBefore()
    {
        // The keystore password needs 6 to 64 characters, at least one letter, one digit and one
        // symbol from the set below. Every character must also come from the allowed set.
        if (null != syslogServerKeystore)
        {
            String cerStorePwd = fetchRequest().getParameter("syslogServerEntity.cerStorePwd");
            
            if (AticUtil.isNull(cerStorePwd))
            {
                return false;
            }
            if (cerStorePwd.length() > 64 || cerStorePwd.length() < 6)
            {
                return false;
            }
            
            Pattern p1 = Pattern.compile("[a-zA-Z]+");
            Pattern p2 = Pattern.compile("[0-9]+");
            // Inside a character class each | is a literal character, so the pipe itself counts as
            // one of the accepted symbols.
            Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]");
            Matcher m1 = p1.matcher(cerStorePwd);
            Matcher m2 = p2.matcher(cerStorePwd);
            Matcher m3 = p3.matcher(cerStorePwd);
            if (!(m1.find() && m2.find() && m3.find()))
            {
                return false;
            }
            String pwdregex = "[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
            // String.matches tests the whole string, so a single character outside the set, such
            // as a space, rejects the password.
            if (!cerStorePwd.matches(pwdregex))
            {
                return false;
            }
        }
        String ips = fetchRequest().getParameter("syslogServerEntity.serverIp");
        // 判断ip地址是否合法
        if ((null == ips || "".equals(ips.trim())))
        {
            return false;
        }
        else if (ips.length() < 255)
        {
            String[] split = ips.split(",");
            for (String ip : split)
            {
                if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip))
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    // 检查UDP部分的属性
    private boolean checkUdpParams()
    {
        // Runs the same IP, port and alarm-level checks as the TCP path, without any keystore
        // password check.
        if (!checkUdpParamsBefore())
        {
            return false;
        }
        
        String port = fetchRequest().getParameter("syslogServerEntity.serverPort");
        
        if (null == port || "".equals(port.trim()))
        {
            return false;
        }
        
        if (!(1 <= Integer.parseInt(port) && 65535 >= Integer.parseInt(port)))
        {
            return false;
        }
        
        String alarmMinLevel = fetchRequest().getParameter("syslogServerEntity.alarmMinLevel");
        
        if (!(null == alarmMinLevel || "1".equals(alarmMinLevel) || "2".equals(alarmMinLevel)
            || "3".equals(alarmMinLevel) || "4".equals(alarmMinLevel)))
        {
            return false;
        }
        
        return true;
    }
    
    private boolean checkUdpParamsBefore()
    {
        String ips = fetchRequest().getParameter("syslogServerEntity.serverIp");
        // 判断ip地址是否合法
        if ((null == ips || "".equals(ips.trim())))
        {
            return false;
        }
        else if (ips.length() < 255)
        {
            String[] split = ips.split(",");
            for (String ip : split)
            {
                if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip))
                {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * 显示Syslog 设置界面
     * 
     * @return 字符串success
     */
    public String showSyslogReceiveConf()
    {
        // The empty entity is the result shown when no service is injected. Otherwise it is
        // replaced by the service's stored configuration.
        syslogReceiveConfEntity = new SyslogReceiveConfEntity();
        if(null != syslogServerService)
        {
            syslogReceiveConfEntity = syslogServerService.getSyslogReceiveConf();
        }
        aticInstallOS = AticInstallUtil.getInstance().getAticInstallOS();
        // On install type 1, stored ports below 1025 are replaced for display: UDP 514 becomes
        // 3514, and TCP 514 becomes 6514.
        if(1 == aticInstallOS)
        {
            if(syslogReceiveConfEntity.getUdpReceivePort()<1025)
            {
                syslogReceiveConfEntity.setUdpReceivePort(3514);
            }
            if(syslogReceiveConfEntity.getTcpReceivePort() < 1025)
            {
                syslogReceiveConfEntity.setTcpReceivePort(6514);
            }
        }
        return "success";
    }
    
    /**
     * Title:保存Syslog接收的相关配置<br/>
     */
    public void setSyslogReceiveConf()
    {
        try
        {
            boolean saveSecceed = false;
            // The enable flags are taken from checkboxParams only when it splits into exactly two
            // parts. Any other shape leaves the entity's existing flags in place.
            if(null !=checkboxParams &&  null != syslogReceiveConfEntity)
            {
                //checkboxParams的格式为 ： param1,param2  param1：1为启用TCP 0为不启动 param2：1为启用UDP 0为不启动
                String[] checkboxCheckeds = checkboxParams.split(",");
                if(checkboxCheckeds.length == 2 && null != checkboxCheckeds[0] && null != checkboxCheckeds[1])
                {
                    syslogReceiveConfEntity.setEnableTcpReceive(checkboxCheckeds[0].equals("1"));
                    syslogReceiveConfEntity.setEnableUdpReceive(checkboxCheckeds[1].equals("1"));
                }
                // Equal TCP and UDP ports are rejected even when one protocol is disabled, with a
                // log entry and the response "PORT_EQUAL". This check runs only when
                // checkboxParams and the entity are both present.
                if(syslogReceiveConfEntity.getTcpReceivePort() == syslogReceiveConfEntity.getUdpReceivePort())
                {
                    systemOpeLog("atic.sys.log.syslogreceiveconfig","lego.dic.module.system",true,new String[]{},"atic.lab.com.receivePort.notequal","atic.sys.log.syslogreceiveconfig",SysoplogLevel.normal.getValue(),false,null);
                    responseResult("PORT_EQUAL");
                    return;
                }
                
            }
            // The log detail is built before saving, from the flags and ports the entity holds at
            // this point.
            String opeContend = syslogContend();
            String[] detailPara = {opeContend};
            if (null != syslogServerService && null != syslogReceiveConfEntity)
            {
                // saveSecceed stays false when the service or the entity is null, so that case
                // takes the failure branch.
                saveSecceed = syslogServerService.modifySyslogReceiveConf(syslogReceiveConfEntity);
            }
            
            if (saveSecceed)
            {   
                systemOpeLog("atic.sys.log.syslogreceiveconfig","lego.dic.module.system",true,detailPara,"atic.sys.log.syslogreceiveconfig.sucess","atic.sys.log.syslogreceiveconfig",SysoplogLevel.normal.getValue(),true,null);
                responseResult("success");
                
            }
            else
            {
                systemOpeLog("atic.sys.log.syslogreceiveconfig","lego.dic.module.system",true,new String[]{},"atic.lab.com.syslog.receiveconfig.save.failed","atic.sys.log.syslogreceiveconfig",SysoplogLevel.normal.getValue(),false,null);
                responseResult("SAVE_FEILED");
            }
        }
        catch (LegoCheckedException e)
        {
            // Every failure path logs, sends "SAVE_FEILED", and then rethrows as
            // LegoCheckedException. This branch keeps the original error code, and the two
            // branches below use code 102.
            systemOpeLog("atic.sys.log.syslogreceiveconfig","lego.dic.module.system",true,new String[]{},"atic.lab.com.syslog.receiveconfig.save.failed","atic.sys.log.syslogreceiveconfig",SysoplogLevel.normal.getValue(),false,null);
            responseResult("SAVE_FEILED");
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (RuntimeException e)
        {
            // Runtime failures are logged with the generic message key and converted into a
            // checked exception with code 102.
            systemOpeLog("atic.sys.log.syslogreceiveconfig","lego.dic.module.system",true,new String[]{},"lego.err.102","atic.sys.log.syslogreceiveconfig",SysoplogLevel.normal.getValue(),false,null);
            responseResult("SAVE_FEILED");
            throw new LegoCheckedException(102L);
        }
        catch (Exception e)
        {
            systemOpeLog("atic.sys.log.syslogreceiveconfig","lego.dic.module.system",true,new String[]{},"lego.err.102","atic.sys.log.syslogreceiveconfig",SysoplogLevel.normal.getValue(),false,null);
            responseResult("SAVE_FEILED");
            throw new LegoCheckedException(102L);
        }
    }
    
    /**
     * Title: Syslog操作历史状态(操作内容)<br/>
     * 
     * @return 操作内容
     */
    private String syslogContend()
    {
        // With TCP on 6514 and UDP on 514 both enabled, the result is "TCP(6514)  UDP(514)", with
        // two spaces between them. With neither enabled, or with a null entity, it is empty.
        String opeContend = "";
        if(null != syslogReceiveConfEntity)
        {
            if (syslogReceiveConfEntity.isEnableTcpReceive())
            {
            opeContend = opeContend + "TCP(" + syslogReceiveConfEntity.getTcpReceivePort() + ") ";
            }   
            
            if (syslogReceiveConfEntity.isEnableUdpReceive())
            {
                opeContend = opeContend + " UDP(" + syslogReceiveConfEntity.getUdpReceivePort() + ")";
            }
        }
        return opeContend;
    }
    
    /**
     * getter method
     *
     *@return String data
     */
    public String getAlarmMinLevelCombData()
    {
        // Builds a nested array literal of [value, label] pairs ordered from 4, critical, down to
        // 1, warning. Labels come from getText, for example [['4','<critical text>'],...]. The
        // values match those checkTcpParams and checkUdpParams accept.
        StringBuffer combData = new StringBuffer();
        combData.append("[['").append(4).append("','").append(getText("lego.fault.severity.critical")).append("'],");
        combData.append("['").append(3).append("','").append(getText("lego.fault.severity.major")).append("'],");
        combData.append("['").append(2).append("','").append(getText("lego.fault.severity.minor")).append("'],");
        combData.append("['").append(1).append("','").append(getText("lego.fault.severity.warning")).append("']]");
        
        return combData.toString();
    }

    /**
     * Description: 校验Tcp/Udp接收端口<br/>
     * 
     * @return boolean
     */
    public boolean validatePort()
    {
        if (null == syslogReceiveConfEntity)
        {
            return false;
        }
        
        // Ports are copied before the flags are updated and before any port is reset below, so the
        // range checks use the submitted values.
        int tcpPort = syslogReceiveConfEntity.getTcpReceivePort();
        int udpPort = syslogReceiveConfEntity.getUdpReceivePort();
        if(null != checkboxParams){
        	//checkboxParams的格式为 ： param1,param2  param1：1为启用TCP 0为不启动 param2：1为启用UDP 0为不启动
        	String[] checkboxCheckeds = checkboxParams.split(",");
        	// With exactly two parts, the checkbox flags overwrite the entity's enable flags;
        	// "1,0" enables TCP and disables UDP.
        	if(checkboxCheckeds.length == 2)
        	{
        		syslogReceiveConfEntity.setEnableTcpReceive("1".equals(checkboxCheckeds[0]));//开启TCP
        		syslogReceiveConfEntity.setEnableUdpReceive("1".equals(checkboxCheckeds[1]));//开启UDP
        	}
        }
        if (syslogReceiveConfEntity.isEnableTcpReceive())
        {
            // An enabled TCP port outside 1..65535 fails validation, and the checks after it are
            // skipped.
            if (1 > tcpPort || 65535 < tcpPort)
            {
                return false;
            }
        }
        else
        {
            // A disabled TCP port is reset to 6514 and a disabled UDP port to 514. With both
            // disabled the ports become 6514 and 514, so the later equality check in
            // setSyslogReceiveConf does not reject them.
            syslogReceiveConfEntity.setTcpReceivePort(6514);
        }
        
        if (syslogReceiveConfEntity.isEnableUdpReceive())
        {
            // An enabled UDP port gets the same 1..65535 range check as TCP.
            if (1 > udpPort || 65535 < udpPort)
            {
                return false;
            } 
        }
        else
        {
            syslogReceiveConfEntity.setUdpReceivePort(514);
        }
        return true;
    }
}
