/*
 * Lets an action run only for POST requests and answers every other HTTP method with the error
 * result.
 */
package com.hs.lego.ui.plat.common.interceptor;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

public class PostOnlyInterceptor extends AbstractInterceptor {
	private static final long serialVersionUID = -1637976040378484956L;

	@Override
	public String intercept(final ActionInvocation invocation) throws Exception {
		HttpServletRequest request = ServletActionContext.getRequest();

		// The match ignores case, so a method reported as post also passes, while GET never
		// reaches the action.
		if (!"POST".equalsIgnoreCase(request.getMethod())) {
			return "error";
		} else {
			return invocation.invoke();
		}
	}
}
