/*
 * Base for Struts2 actions in the condition module. It supplies request and response access,
 * writers that send a string or a Jackson-serialized object with no-cache headers, and operation
 * logging through the sysLogService found in ServiceContext. Every instance prepares a default
 * operation log at construction from the session's currentUser and the client address, and
 * subclasses adjust it before calling writeOptLog. validateURLParameters checks request parameter
 * names against a whitelist, and validate turns any field error into a LegoSecurityException,
 * invalidating the session when a user is logged in.
 */
package com.security.logserver.module.condition.common;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.torvirio.util.JacksonNullProviderUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

public class BaseAction extends ActionSupport{

    /**
     * long
     */
    public static final long serialVersionUID = -3178921932207057953L;
    
    /**
     * forward的结果名
     */
    public static final String FORWORD_JSON_RESULT = "jsonResult";
    
    /**
     * LOG
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * 操作结果对象
     */
    private ActionResult operateResult = new ActionResult(true);
    
    /**
     * Default operation log built by the constructor and read by writeOptLog, both of which reach
     * it through getSysOptLog.
     */
    private SysOptLog optLog = new SysOptLog();
    
    /**
     * Construction needs an active Struts request whose session holds a User under currentUser,
     * because initSysOptLog reads both.
     */
    public BaseAction() {
        super();
        
        // 初始化操作日志
        initSysOptLog();
    }
    
    protected ActionContext getActionContext() {
        return ActionContext.getContext();
    }
    
    protected HttpServletRequest fetchRequest() {
        return ServletActionContext.getRequest();
    }
    
    protected HttpServletResponse getResponse() {
        return ServletActionContext.getResponse();
    }

    /**
     * @return the operateResult
     */
    public ActionResult getOperateResult() {
        return operateResult;
    }

    /**
     * @param operateResult the operateResult to set
     */
    public void setOperateResult(ActionResult operateResult) {
        this.operateResult = operateResult;
    }
    
    /**
     * 可由负责任的子类来封装操作日志对象
     *
     * @return SysOptLog
     */
    protected SysOptLog getSysOptLog(){
        return optLog;
    }
    
    /**
     * 初始化操作日志
     */
    private void initSysOptLog(){
        SysOptLog olog = getSysOptLog();
        olog.setOperation("atic.report.ddos.downloadReport");
        olog.setModule("lego.dic.module.AticAnalysis");
        olog.setLevel(SysoplogLevel.warning.getValue());
        olog.setOperator(((User)fetchRequest().getSession().getAttribute("currentUser")).getUserName().trim());
        olog.setTerminalIp(fetchRequest().getRemoteAddr());
        // The log starts as a failure record, so callers that succeed must change result and
        // detail before writeOptLog.
        olog.setResult(0); //0失败， 1成功
        olog.setDetail("atic.alarm.rule.params.length.error");//参数长度错误
    }
    
    
    /**
     * 输出对象为json到页面
     * @param obj 要输出的对象
     */
    protected void responseResultObj(Object obj){
        PrintWriter writer = null;
        
        try{
            getResponse().setCharacterEncoding("UTF-8");
            getResponse().setHeader("Pragma","no-cache");  
            getResponse().setHeader("Cache-Control","no-store");  
            getResponse().setDateHeader("Expires",0);  
            // The content type is text/html even though the body is JSON text.
            getResponse().setContentType("text/html;charset=UTF-8");  
            writer = getResponse().getWriter();
            
            String s = null;
            // A new mapper is built on each call, with JacksonNullProviderUtil as its serializer
            // provider, before writing.
            ObjectMapper mapper = new ObjectMapper();
            mapper.setSerializerProvider(new JacksonNullProviderUtil());
            s = mapper.writeValueAsString(obj);
            writer.write(s);
            
            writer.flush();
        }catch(IOException e){
            // Write and serialization failures are only logged, and the caller receives no
            // exception.
            LOGGER.error("write response:" + obj.toString() + e.getMessage());
        } finally {
            if(null != writer) {
                writer.close();
            }
        }
    }
    
    /**
     * 写一个字符串到页面
     * @param string 要输出的字符串
     */
    protected void responseResult(String string) {
        PrintWriter writer = null;
        
        try {
            // Unlike responseResultObj, no content type is set here, only the encoding and
            // no-cache headers.
            ServletActionContext.getResponse().setCharacterEncoding("UTF-8");
            ServletActionContext.getResponse().setHeader("Pragma",  "no-cache");  
            ServletActionContext.getResponse().setHeader("Cache-Control",  "no-store");  
            ServletActionContext.getResponse().setDateHeader("Expires",  0);  
            writer = ServletActionContext.getResponse().getWriter();  
            
            writer.write(string);
            
            writer.flush();
        } catch(IOException e){
            LOGGER.error("write response " + string + " errorInfo: " + e.getMessage());
        } finally {
            if(null != writer) {
                writer.close();
            }
        }
    }
        
    /**
     * 写操作日志
     */
    protected void writeOptLog() {
        SysOptLog olog = getSysOptLog();
        
        ISysOptLog sysOptLog = 
            (ISysOptLog) ServiceContext.getInstance().
            getService("sysLogService", ISysOptLog.class);
        // When the service lookup returns null, the log is dropped after an error entry is
        // written.
        if (null == sysOptLog) {
            LOGGER.error("parse rmi service fro sysLogService, return null.");
        } else {
            sysOptLog.writeOptLog(olog);
        }
    }
    
    /**
     * 对安全问题进行处理
     */
    protected void secoOptWithAttack() {
        // Delegates to LoginMgrUtil.redirectLogin with the current request and response.
        LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
    }
    
    /**
     * 按白名单对url参数名进行检查
     *
     * @param whiteStr 以逗号分隔的允许参数名
     * @return boolean
     */
    public boolean validateURLParameters(String whiteStr) {
        // All whitespace is removed before splitting, so "id, name" whitelists id and name.
        String str = whiteStr.replaceAll("\\s", "");
        String[] whiteList = str.split(",");
        // A null parameter map or key set counts as passing.
        if (null == fetchRequest().getParameterMap()) {
            return true;
        }
        Set<String> ss = fetchRequest().getParameterMap().keySet();
        if (null == ss) {
            return true;    
        }
        Set<String> whiteParaSet = new HashSet<String>();
        // These four names are allowed on every request in addition to the caller's list.
        whiteParaSet.addAll(Arrays.asList(new String[] {"cfNameHF", "_dc",
                "start", "pageSize"}));
        whiteParaSet.addAll(Arrays.asList(whiteList));
        // Returns true only when every submitted parameter name is allowed, and listed names need
        // not be present. Example: the whitelist "id" with parameters id and start passes, while
        // adding sort fails.
        return whiteParaSet.containsAll(ss);
    }
    
    public void validate() {
        Map<String, List<String>> fieldErrors = getFieldErrors();
        // Runs only when field errors exist, and then always ends by throwing.
        if (fieldErrors != null && !fieldErrors.isEmpty()) {
            User user = (User)fetchRequest().getSession().getAttribute(
                    "currentUser");
            Iterator<String> iterator = fieldErrors.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                LOGGER.error("**************parameters validate error, key:-->" 
                        + key);
            }
            // Without a logged-in user, the exception is thrown with no log written.
            if (user == null) {
                throw new LegoSecurityException(206L);
            } else {
                // 写操作日志
                ISysOptLog sysOptLog = (ISysOptLog)ServiceContext
                    .getInstance().getService("sysLogService",
                        ISysOptLog.class);
                // First record: a warning-level failure entry for the data error, attributed to
                // the current user.
                SysOptLog failOptLog = new SysOptLog();
                failOptLog.setOperation("lego.err.error");
                failOptLog.setModule("lego.dic.module.user");
                failOptLog.setLevel(SysoplogLevel.warning.getValue());
                failOptLog.setOperator(user.getUserName().trim());
                failOptLog.setTargetLocal(true);
                failOptLog.setTarget("lego.dic.module.user");
                // The terminal IP here comes from the session user's getIpAdr rather than from the
                // request address used in initSysOptLog.
                failOptLog
                        .setTerminalIp(((User)fetchRequest().getSession()
                            .getAttribute("currentUser"))
                            .getIpAdr()); // 写入数据库的ip地址
                failOptLog.setResult(0); // 0失败， 1成功
                failOptLog.setDetail("lego.err.dataerror");// 数据校验未通过
                sysOptLog.writeOptLog(failOptLog);// lego操作员日志
                // 数据校验错误，判定为安全攻击，执行用户注销
                fetchRequest().getSession().invalidate();
                // The same SysOptLog object is reused, with its fields overwritten for the logout
                // record with result 1.
                failOptLog.setLevel(SysoplogLevel.info.getValue());
                failOptLog.setResult(1);// 成功
                failOptLog.setModule("lego.dic.module.user");
                failOptLog.setOperation("lego.lab.com.loginout");
                failOptLog.setOperator(user.getUserName());
                failOptLog.setTerminalIp(user.getIpAdr());
                failOptLog.setTarget(user.getUserName());
                failOptLog.setDetail("lego.err.dataerror");// 数据校验未通过
                sysOptLog.writeOptLog(failOptLog);
            }
            // The first key in the field-error map's iteration goes into the exception.
            Iterator<String> iterator1 = fieldErrors.keySet().iterator();
            if (iterator1.hasNext()) {
                String key = iterator1.next();
                throw new LegoSecurityException(206L, key);
            } else {
                throw new LegoSecurityException(206L);
            }
        }
    }

}
