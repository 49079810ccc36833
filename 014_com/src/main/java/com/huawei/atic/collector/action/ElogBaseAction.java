/*
 * Base Struts2 action that gives subclasses access to the request, session, locale and parameters,
 * and records outcomes. Error handling writes into one ActionResult per action, which starts out
 * successful, and buildErrorMsg marks it failed with a localized message. Message text is looked
 * up through ResourceBundleProcess using the locale that getLocale resolves from the session.
 * fillLegoSyslog stamps an audit record with time, client address and session user, then hands it
 * to the looked-up log service.
 */
package com.huawei.atic.collector.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.util.ActionResult;
import com.huawei.atic.collector.util.ResourceBundleProcess;
import com.opensymphony.xwork2.ActionContext;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

/**
 * ELogBaseAction父类
 *
 */
public class ElogBaseAction extends BaseAction {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -3178921932207057953L;

    /**
     * 目标页
     */
    public static final String FORWORD_JSON_RESULT = "jsonResult";
    
    /**
     * 成功日志
     */
    protected static final int SYSLOG_SUCCESS = 1;
    
    /**
     * 失败日志
     */
    protected static final int SYSLOG_FAIL = 0;

    /**
     * 日志记录器
     */
    private static Log log4j = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * WW_TRANS_I18N_LOCALE
     */
    private static final String LOCALE = "WW_TRANS_I18N_LOCALE";
    
    /**
     * 操作结果集
     */
    private transient ActionResult operateResult = new ActionResult(true);


    /**
     * Returns the current thread's ActionContext; getFirstParamValue reads request parameters
     * through it.
     */
    public ActionContext getActionContext() {
		return ActionContext.getContext();
	}

	public HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	/**
     * 构建异常信息
     * 
     * @param e LegoCheckedException
     * @return String
     */
    protected String buildExceptionMsg(LegoCheckedException e) {
        // The exception argument is not consulted; the same generic inner-error text from
        // eLogResources is always returned, in the session locale.
        return ResourceBundleProcess.getString("elog.system.collector.error.innerError",
                "eLogResources", getLocale());
    }
    
    /**
     * buildErrorMsg
     * 
     * @param e Exception
     * @param params String[]
     * @see build exception msg
     */
    protected void buildErrorMsg(Exception e, String[] params) {
        // A null resource makes the three-argument overload fall back to the eLogError bundle.
        buildErrorMsg(e, params, null);
    }
    
    /**
     * buildErrorMsg
     * 
     * @param e Exception
     * @param params String[]
     * @param resource String
     * @see build exception msg
     */
    protected void buildErrorMsg(Exception e, String[] params, String resource) {
        String errorMsg = null;
        try {
            // Any exception that is not a LegoCheckedException fails this cast, and the catch sets
            // only the generic message, leaving the return code as it was.
            LegoCheckedException ee = (LegoCheckedException) e;
            // For example, error code 1001 gives the key lego.err.1001.
            String key = "lego.err." + ee.getErrorCode();
            // The bundle text found for the key is passed to getText together with params, and
            // that result becomes the message.
            errorMsg = getText(ResourceBundleProcess.getString(key, resource == null ?
                    "eLogError" : resource, getLocale()), params);
            if (null == errorMsg) {
                errorMsg = ResourceBundleProcess.getString("elog.system.collector.error.innerError",
                        "eLogResources", getLocale());
            }
            // The long error code is narrowed to int, so values outside the int range wrap.
            getOperateResult().setReturnCode((int) ee.getErrorCode());
            getOperateResult().setReturnMsg(errorMsg);
        } catch (ClassCastException ee) {
            getOperateResult().setReturnMsg(ResourceBundleProcess.getString(
                    "elog.system.collector.error.innerError",
                    "eLogResources", getLocale()));
        }
        // Runs after either branch, so every call marks the result failed and logs the exception
        // message.
        getOperateResult().setSuccess(Boolean.FALSE);
        log4j.error(e.getMessage());
    }

    /**
     * 审计日志
     * 
     * 
     * @param sysLog
     *            SysOptLog
     */
    protected void fillLegoSyslog(SysOptLog sysLog) {
        // 通过SessionId获取操作人员信息
        // 操作管理 记录日志
        ISysOptLog sysOptLog =
                ServiceContext.getInstance().getService("sysLogService",
                        ISysOptLog.class);
        // Only date, terminal IP and operator are set here; the caller fills every other field
        // before calling.
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(getRequest().getRemoteAddr());
        // Requires a User stored in the session under currentUser, since getLegoUser returns
        // whatever that attribute holds.
        sysLog.setOperator(getLegoUser().getUserName());
        sysOptLog.writeOptLog(sysLog);
    }
    
    /**
     * 获取LegoUser
     * 
     * @return User
     */
    public User getLegoUser() {
        return (User) getSession().getAttribute("currentUser");
    }

    
    /**
     * 获取当前语言环境
     *
     */
    @Override
    public Locale getLocale() {
        // A locale stored in the session under WW_TRANS_I18N_LOCALE takes precedence over the
        // inherited one.
        Locale loc = (Locale) getSession().getAttribute(LOCALE);
        if (null == loc) {
            loc = super.getLocale();
        }
        return loc;
    }
    
    public String getFirstParamValue(String paramName)
    {
    	Map requestParams = getActionContext().getParameters();
    	// Only the first value is used and URL-decoded, so name=a%20b&name=c yields "a b".
    	String[] paramArr = (String[])requestParams.get(paramName);
    	if ((paramArr != null) && (paramArr.length > 0)) {
    		try{
    			return URLDecoder.decode(paramArr[0], "utf-8");
    		}
    		catch(UnsupportedEncodingException e){
    			log4j.error("decode Exception : " + e.getMessage());
    			// A failed decode and a missing parameter both yield "", so callers cannot tell
    			// the two apart.
    			return "";
    		}
    	}
    	return "";
    }

	/**
	 * Returns the shared result object that buildErrorMsg modifies; the setter replaces it
	 * entirely.
	 */
	public ActionResult getOperateResult() {
		return operateResult;
	}

	public void setOperateResult(ActionResult operateResult) {
		this.operateResult = operateResult;
	}
    
}
