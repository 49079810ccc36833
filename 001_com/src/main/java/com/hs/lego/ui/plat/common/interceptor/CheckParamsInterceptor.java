/*
 * Vets Struts action parameters before the action runs and rejects any value containing a single
 * quote, double quote, angle bracket or backslash with a LegoCheckedException. intercept handles
 * ExceptionAction on its own path, then uses the namespace and action name to decide whether a
 * request is scanned; checkForbiddenChar tests each value.
 */
package com.hs.lego.ui.plat.common.interceptor;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.exception.ExceptionAction;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.dispatcher.Parameter;

/**
 * 
 * 参数基本检查，防止XSS攻击.
 * 
 */
public class CheckParamsInterceptor extends AbstractInterceptor {
	private static final long serialVersionUID = 27714029349254722L;
	private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		// 异常处理Action单独处理
		if (invocation.getAction() instanceof ExceptionAction) {
			// Exceptions from the exception-handling action are not rethrown: the client is
			// redirected to the common exception page and null is returned instead of a result
			// name.
			try {
				return invocation.invoke();
			} catch (Exception e) {

				LOG.error("error:" + e.getMessage());

				HttpServletResponse response = (HttpServletResponse) invocation.getInvocationContext()
						.get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
				HttpServletRequest request = (HttpServletRequest) invocation.getInvocationContext()
						.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");

				response.sendRedirect(request.getContextPath() + "/pages/common/exception.jsp");
				return null;
			}
		}

		String namespace = invocation.getProxy().getNamespace();
		String actionName = invocation.getProxy().getActionName();

		// Only three routes are scanned: the three named actions in any namespace, dataDrill in
		// the root namespace, and any action under a namespace starting with /elog/. For example,
		// namespace / with action home, or /sys with query, goes straight to invoke.
		if ("getFirstPage".equals(actionName) || "getFirstPage4Iemp".equals(actionName)
				|| "getLeftMenu4Iemp".equals(actionName)) {
			LOG.info("getFirstPage, getFirstPage4Iemp or getLeftMenu4Iemp");
		} else if ("/".equals(namespace)) {

			if (!"dataDrill".equals(actionName))
				return invocation.invoke();
		} else if (!namespace.startsWith("/elog/"))
			return invocation.invoke();

		Collection<Parameter> params = invocation.getInvocationContext().getParameters().values();

		for (Parameter param : params) {
			String[] value = param.getMultipleValues();
			// Every value of a multi-valued parameter is scanned, and the first hit aborts the
			// request before invoke.
			for (String str : value) {
				if (checkForbiddenChar(str)) {
					throw new LegoCheckedException(1L, new String[] { "legotag.valid.invalidChar" });
				}
			}
		}

		return invocation.invoke();
	}

	private boolean checkForbiddenChar(String str) {
		// 一些不允许输入的特殊字符
		char[] forbid = new char[] { '\'', '\"', '<', '>', '\\' };
		for (char c : forbid) {
			// Returns true on the first match: for "a<b", '<' is found at index 1; an empty string
			// has no match and passes.
			if (str.indexOf(c) >= 0)
				return true;
		}

		return false;
	}
}
