/*
 * Answers a session-timeout poll by first validating the URL parameters, then returning "1" when
 * the session or locale is missing and "0" otherwise, as the data of a successful operate result
 * rendered through the jsonResult view. When validation fails, it requires a current user in the
 * session, writes two operation-log entries through sysLogService, invalidates the HTTP session
 * and throws LegoSecurityException with code 206.
 */
package com.huawei.atic.collector.util;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.huawei.atic.collector.action.ElogBaseAction;

public class CheckTimeOutAction extends ElogBaseAction {
  private static final long serialVersionUID = 1L;

  public static final String FRESH_REQUEST = "freshRequest";

  /**
   * 判断会话是否已经超时
   * @return jsonResult
   */
  public String checkTimeOut() {
	
	// 校验URL参数的合法性
	urlParamWhiteListCheck();
	String sessionTimeout = "0";
	// 当session为null时，说明会话超时
	if (getSession() == null || getLocale() == null) {
	  sessionTimeout = "1";
	}
	// Success is set to true in both cases, so callers must read the data value to learn the
	// timeout state.
	getOperateResult().setSuccess(true);
	getOperateResult().setData(sessionTimeout);

	return "jsonResult";
  }
  
  /**
   * URL参数白名单校验
   */
  private void urlParamWhiteListCheck() {
	// URL参数校验
	boolean result = validateURLParameters("");
	if (!result) {
	  // 记录审计日志
	  User currentUser = getSession() == null ? null : (User) getSession().getAttribute("currentUser");
	  // Without a current user neither log entry can be filled in, so the request is rejected
	  // before any logging happens.
	  if (currentUser == null) {
		throw new LegoSecurityException(206L);
	  }

	  // 审计日志
	  SysOptLog sysOptLog = new SysOptLog();
	  sysOptLog.setOperation("lego.err.error");
	  sysOptLog.setModule("lego.dic.module.user");
	  sysOptLog.setLevel(SysoplogLevel.warning.getValue());
	  sysOptLog.setOperator(currentUser.getUserName().trim());;
	  sysOptLog.setTargetLocal(true);
	  //操作对象
	  sysOptLog.setTarget("lego.dic.module.user");
	  sysOptLog.setTerminalIp(((User) getSession().getAttribute("currentUser")).getIpAdr());
	  sysOptLog.setResult(0);
	  //详细描述
	  sysOptLog.setDetail("lego.err.dataerror");

	  ISysOptLog sysLogService =
		  ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
	  sysLogService.writeOptLog(sysOptLog);

	  // 审计日志
	  sysOptLog.setLevel(SysoplogLevel.info.getValue());
	  sysOptLog.setResult(1);
	  sysOptLog.setModule("lego.dic.module.user");
	  sysOptLog.setOperation("lego.lab.com.loginout");
	  sysOptLog.setOperator(currentUser.getUserName());
	  sysOptLog.setTargetLocal(true);
	  sysOptLog.setTerminalIp(currentUser.getIpAdr());
	  sysOptLog.setTarget(currentUser.getUserName());
	  //详细描述
	  sysOptLog.setDetail("lego.err.dataerror");

	  sysLogService.writeOptLog(sysOptLog);

	  // Ends the user's session before the exception rejects the request.
	  fetchRequest().getSession().invalidate();
	  throw new LegoSecurityException(206L);
	}
  }
}
