/*
 * Struts action for an error page. It looks up the request's value stack under
 * "struts.valueStack", takes the object stored there as "exception", and logs that exception's
 * text on a single line.
 */
package com.hs.lego.ui.plat.common.exception;

import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.util.ValueStack;

/**
 * do exception action for show error.
 *
 */
public class ExceptionAction extends BaseAction {

    /** serial version uid.*/
    private static final long serialVersionUID = 5392088637768215720L;

    /**执行异常.
     *
     * @return String
     */
    public String exceptionexecute() {

        Exception excObj = null;
        // The attribute may be absent, in which case nothing is looked up and nothing is logged.
        ValueStack vs = (ValueStack) fetchRequest().getAttribute("struts.valueStack");
        if (null != vs) {
            excObj = (Exception) vs.findValue("exception", Object.class);
        }
        
        // Removing CR and LF keeps each logged exception on one log line.
        if (excObj != null) {
            // 全局异常捕捉，只打印异常信息，不再记录堆栈高机密异常
            log.error("exception action " + excObj.toString().replace("\r", "").replace("\n", ""));
        }
        // Returns "success" whether or not an exception was found.
        return "success";
    }
}
