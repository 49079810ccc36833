/*
 * Serves an HTML popup that starts a long server-side task with one Ajax GET and shows an animated
 * progress bar until the server answers. _jspService writes the page in a fixed order and calls
 * one private helper per custom tag. Struts text tags place localized messages into JavaScript
 * variables, a property tag supplies the request URL, and window, button-area and button tags
 * build the bar, its label and a cancel button. Each helper borrows a handler from a pool that
 * _jspInit creates and _jspDestroy releases. A helper returns true when its tag asks to skip the
 * rest of the page, and _jspService then stops writing. In the browser, the script starts the
 * request on load and redraws the bar once a second until the response closes the window.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * One servlet instance serves concurrent requests, so per-request state lives only in locals and
 * the page context. The fields hold the tag handler pools and two helpers that are built lazily
 * and shared by all requests.
 */
public final class progressbar_jsp extends HttpJspBase implements JspSourceDependent
{
    /**
     * Static, so every instance uses the same factory both to obtain page contexts in _jspService
     * and to reach the JSP application context for the expression factory.
     */
    private static final JspFactory _jspxFactory = JspFactory
            .getDefaultFactory();

    private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

    /**
     * There is one pool per distinct tag and attribute set. The s:text pool is shared by all nine
     * text helpers, because each of them sets only the name attribute.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
    /**
     * The pool name lists the three attributes that the button helper sets on its handler: value,
     * onclick and id.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id;

    /**
     * Both lazily built fields are volatile so that the double-checked initialization below
     * publishes a fully constructed object to other request threads.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    public java.util.Map<java.lang.String, java.lang.Long> getDependants()
    {
        return _jspx_dependants;
    }

    /**
     * Builds the expression factory on first use from the servlet context. The second null check
     * inside the lock ensures that two threads passing the first check together still create it
     * only once.
     */
    public javax.el.ExpressionFactory _jsp_getExpressionFactory()
    {
        if (_el_expressionfactory == null)
        {
            synchronized (this)
            {
                if (_el_expressionfactory == null)
                {
                    _el_expressionfactory = _jspxFactory
                            .getJspApplicationContext(
                                    getServletConfig().getServletContext())
                            .getExpressionFactory();
                }
            }
        }
        return _el_expressionfactory;
    }

    /**
     * Lazily builds the instance manager in the same double-checked way. Every helper's finally
     * block calls this method, so it must work even if no expression has been evaluated yet.
     */
    public org.apache.tomcat.InstanceManager _jsp_getInstanceManager()
    {
        if (_jsp_instancemanager == null)
        {
            synchronized (this)
            {
                if (_jsp_instancemanager == null)
                {
                    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory
                            .getInstanceManager(getServletConfig());
                }
            }
        }
        return _jsp_instancemanager;
    }

    /**
     * Must complete before any request, because every tag helper calls get on one of these pools.
     * A pool left null would fail with a NullPointerException in the first helper that uses it.
     */
    public void _jspInit()
    {
        _jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the handlers cached in the same six pools that _jspInit created, at the end of the
     * servlet's life.
     */
    public void _jspDestroy()
    {
        _jspx_tagPool_lego_head.release();
        _jspx_tagPool_s_text_name.release();
        _jspx_tagPool_s_property_value.release();
        _jspx_tagPool_lego_window.release();
        _jspx_tagPool_lego_buttonArea.release();
        _jspx_tagPool_lego_button_value_onclick_id.release();
    }

    /**
     * Writes the page from top to bottom. Each helper call sits exactly where that tag's output
     * must land inside the HTML or JavaScript text, so moving a write or a call changes the markup
     * and script the browser receives.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request,
            final javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException
    {

        final javax.servlet.jsp.PageContext pageContext;
        javax.servlet.http.HttpSession session = null;
        final javax.servlet.ServletContext application;
        final javax.servlet.ServletConfig config;
        javax.servlet.jsp.JspWriter out = null;
        final java.lang.Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;

        try
        {
            // The content type is set before the page context creates its writer, so the UTF-8
            // charset applies to everything written afterwards.
            response.setContentType("text/html;charset=UTF-8");
            // The page context is built with no error page URL, with a session, with an 8192-byte
            // buffer and with autoflush on. Once output passes 8192 bytes it is flushed, and the
            // response becomes committed, which limits what the catch block can undo.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the top-level writer so that the catch block clears or flushes the page's own
            // buffer even if out had been redirected.
            _jspx_out = out;

            out.write("\n\n\n");
            out.write("<html>\n\t");
            out.write("<head>\n\t\t");
            // A helper returns true only when its tag's doEndTag returned SKIP_PAGE. The bare
            // return leaves the page unfinished, while the finally block still releases the page
            // context.
            if (_jspx_meth_lego_head_0(_jspx_page_context))
            {
                return;
            }
            out.write("\n");
            out.write("\t");
            out.write("</head>\n\t");
            out.write("<script type=\"text/javascript\">\t\n");
            // These are the script's global state: count drives the bar width, threadId holds the
            // interval handle needed by clearInterval, and INFO becomes the title of the final
            // alert.
            out.write("\tvar count=0;\n");
            out.write("\tvar threadId;\n");
            out.write("\tvar INFO = '");
            // The text tag writes the message straight into the single-quoted JavaScript literal
            // opened by the previous write, and the next write closes the literal and the
            // statement.
            if (_jspx_meth_s_text_1(_jspx_page_context))
            {
                return;
            }
            out.write("';\n");
            // progressbarParams gathers every localized string the script uses. statusText is
            // shown while the task runs, and deploySucc and deployFail are the alert bodies chosen
            // by doDeploy.
            out
                    .write("\tvar progressbarParams={\t\t\t\t\t\n\t\t\tstatusText:'");
            if (_jspx_meth_s_text_2(_jspx_page_context))
            {
                return;
            }
            out.write("',\n");
            out.write("\t\t\tfailMsg:'");
            if (_jspx_meth_s_text_3(_jspx_page_context))
            {
                return;
            }
            out.write("',\t\n");
            out.write("\t\t\tsuccessMsg:'");
            if (_jspx_meth_s_text_4(_jspx_page_context))
            {
                return;
            }
            out.write("',\n");
            out.write("\t\t\tcancelMsg:'");
            if (_jspx_meth_s_text_5(_jspx_page_context))
            {
                return;
            }
            out.write("',\n");
            out.write("\t\t\tdeploySucc:'");
            if (_jspx_meth_s_text_6(_jspx_page_context))
            {
                return;
            }
            out.write("',\n");
            out.write("\t\t\tdeployFail:'");
            if (_jspx_meth_s_text_7(_jspx_page_context))
            {
                return;
            }
            out.write("'\n");
            out.write("\t};\n");
            out.write("\t\n");
            // Runs from body onload. It starts the request first, then shows statusText in the
            // ptext span and schedules startProgress2 every 1000 ms, keeping the handle in
            // threadId.
            out.write("\tfunction onElementReady() \n");
            out.write("\t{\n");
            out.write("\t\tdoDeploy();\n");
            out
                    .write("\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.statusText;\n");
            out.write("\t\tthreadId = setInterval(startProgress2, 1000);\n");
            out.write("\t\t\n");
            out.write("\t\t\n");
            out.write("\t}\n");
            out.write("\tfunction startProgress2()\n");
            out.write("\t{\n");
            // count is incremented before use, and reportProgressbar multiplies by 5, so the width
            // is count times 50. For example, count 1 gives 50 and count 10 gives 500, matching
            // the 500px width of outerBorder.
            out.write("\t\treportProgressbar(++count*10);\n");
            // Appends one dot per tick until the text is three characters longer than statusText,
            // then resets it. For a 7-character status the lengths run 7, 8, 9, 10 and then back
            // to 7, so zero to three dots cycle every four ticks.
            out
                    .write("\t\tif (document.getElementById(\"ptext\").innerHTML.length < (progressbarParams.statusText.length + 3)) \n");
            out.write("\t\t{\n");
            out
                    .write("\t\t\tdocument.getElementById(\"ptext\").innerHTML = document.getElementById(\"ptext\").innerHTML + \".\";\n");
            out.write("\t\t} \n");
            out.write("\t\telse \n");
            out.write("\t\t{\n");
            out
                    .write("\t\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.statusText;\n");
            out.write("\t\t}\n");
            out.write("\t\t\t\n");
            // Setting count to -1 makes the next ++count yield 0, so the bar empties once before
            // refilling. A full sweep therefore takes eleven ticks, about eleven seconds, and
            // repeats until the request finishes.
            out.write("\t\tif(count>=10)\n");
            out.write("\t\t{\n");
            out.write("\t\t\tcount=-1;\n");
            out.write("\t\t}\n");
            out.write("\t}\n");
            // Assigns width times 5 to the inner bar. doDeploy passes 100 on success, giving 500,
            // the full width of the outer border.
            out.write("\tfunction reportProgressbar(width)\n");
            out.write("\t{\n");
            out
                    .write("\t\tdocument.getElementById(\"innerProgress\").style.width = width * 5;\n");
            out.write("\t}\n");
            out.write("\t\n");
            out.write("\tfunction onFunctionEnd()\n");
            out.write("\t{\n");
            out.write("\t\tclearInterval(threadId);\n");
            out
                    .write("\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.successMsg;\n");
            out.write("\t}\n");
            out.write("\tfunction cancelProgress()\n");
            out.write("\t{\n");
            out.write("\t\tclearInterval(threadId);\n");
            out
                    .write("\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.cancelMsg;\n");
            out.write("\t}\n");
            out.write("\tfunction doDeploy()\n");
            out.write("\t{\n");
            out
                    .write("\t\tvar strDeployUrl = '");
            if (_jspx_meth_s_property_0(_jspx_page_context))
            {
                return;
            }
            out.write("';\n");
            out.write("\t\tLegoTag.Ajax.request\n");
            // The timeout is 60*60*1000*24 = 86,400,000 ms, or 24 hours, so a slow task is not cut
            // off by the client while the bar keeps animating.
            out
                    .write("\t\t({\n\t\t\turl : strDeployUrl,\n\t\t\tmethod : 'GET',\n\t\t\ttimeout: 60*60*1000*24,\n");
            out
                    .write("\t\t\tsuccess : function(result) {\n\t\t\t var info = result.responseText;\n");
            // Only a response text of exactly "success" or an empty body counts as success. Any
            // other text, including an error description from the server, takes the failure
            // branch.
            out.write("\t\t\t if(info == \"success\" || info == \"\")\n");
            out.write("\t\t\t {\n");
            out.write("\t\t\t    reportProgressbar(100);\n");
            // Assigning funcFrm's own href back to it reloads that document, so it shows the state
            // after the task. Both branches do this before the popup closes.
            out
                    .write("\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n");
            out.write("\t\t\t\t\n");
            out
                    .write("\t\t\t\tLegoTag.Msg.alert(INFO, progressbarParams.deploySucc);\n");
            out.write("\t\t\t\tLegoTag.getSelfWindow().close();\n");
            out.write("\t\t\t }\n");
            out.write("\t\t\t else\n");
            out.write("\t\t\t {\n");
            out
                    .write("\t\t\t    LegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n");
            out.write("\t\t\t\tLegoTag.getSelfWindow().close();\n");
            out
                    .write("\t\t\t\tLegoTag.Msg.alert(INFO, progressbarParams.deployFail);\n");
            out.write("\t\t\t }\n");
            out.write("\t\t\t},\n");
            // When the request fails, the error callback does not reload funcFrm. It submits the
            // searchAbnormalMessageForm form inside funcFrm instead and then closes the popup
            // without showing an alert here.
            out.write("\t\t\terror : function() {\n");
            out.write("\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").");
            out
                    .write("getElementById(\"searchAbnormalMessageForm\").submit();\n");
            out.write("\t\t\t\t\tLegoTag.getSelfWindow().close();\n");
            out.write("\t\t\t}\n");
            out.write("\t\t\t\n");
            out.write("\t\t });\n");
            out.write("\t}\n");
            out.write("\t\n");
            out.write("\t\t");
            out.write("</script>\n");
            out.write("\t");
            // The call is deferred to onload so that the ptext span and the innerProgress div,
            // which the window tag writes later in the body, exist before the script touches them.
            out.write("<body onload=\"onElementReady()\">\t\t\n");
            out.write("\t\t");
            // The window tag emits the bar, the status label, the ptext span and the cancel
            // button. Its helper returns true only if some tag in that subtree asked to skip the
            // page.
            if (_jspx_meth_lego_window_0(_jspx_page_context))
            {
                return;
            }
            out.write("\n");
            out.write("\t");
            out.write("</body>\n");
            out.write("</html>");
        }
        catch (final java.lang.Throwable t)
        {
            // A SkipPageException signals a deliberate stop, so it is swallowed: nothing more is
            // written and no error handling runs.
            if (!(t instanceof javax.servlet.jsp.SkipPageException))
            {
                out = _jspx_out;
                // A buffer size of 0 means output was never held back, so there is nothing to
                // clear or flush.
                if (out != null && out.getBufferSize() != 0)
                {
                    try
                    {
                        // If the response is committed, its bytes have already gone to the client
                        // and the rest is flushed. Otherwise the partial page is discarded so that
                        // exception handling starts from an empty buffer. An IOException from
                        // either call is ignored so that the original Throwable is still handled.
                        if (response.isCommitted())
                        {
                            out.flush();
                        }
                        else
                        {
                            out.clearBuffer();
                        }
                    }
                    catch (final java.io.IOException e)
                    {}
                }
                // The page context is null only when getPageContext itself failed. In that case
                // the Throwable is wrapped in a ServletException, because there is no context to
                // handle it.
                if (_jspx_page_context != null)
                    {
                    _jspx_page_context.handlePageException(t);
                    }
                else
                {
                    throw new javax.servlet.ServletException(t);
                }
            }
        }
        finally
        {
            // Runs on every path, including the early returns after SKIP_PAGE, so each page
            // context obtained in the try block goes back to the factory.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Shows the pattern every helper follows. It takes a handler from the pool and sets the page
     * context and a parent, which is null for tags at page level. It then runs doStartTag and
     * doEndTag; the doStartTag result is not consulted because the tag has no body here. On a
     * normal end the handler goes back to the pool. The method returns true when doEndTag returns
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_lego_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:head
        final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head
                .get(com.hs.lego.ui.tag.SwebHeadTag.class);
        // Stays false until reuse has succeeded. If an exception is thrown or the method returns
        // early, releaseTag sees false and knows the handler never went back to the pool.
        boolean _jspx_th_lego_head_0_reused = false;
        try
        {
            _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_head_0.setParent(null);
            final int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0
                    .doStartTag();
            if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            // The handler returns to the pool only on the normal path, and the flag is set right
            // after it so that the finally block does not act on a handler the pool now owns.
            _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
            _jspx_th_lego_head_0_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary
                    .releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(),
                            _jspx_th_lego_head_0_reused);
        }
        return false;
    }

    /**
     * Writes the message for the policy.info key, which the script stores in INFO as the alert
     * title.
     */
    private boolean _jspx_meth_s_text_1(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_1_reused = false;
        try
        {
            _jspx_th_s_text_1.setPageContext(_jspx_page_context);
            _jspx_th_s_text_1.setParent(null);
            _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.info");
            final int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
            if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
            _jspx_th_s_text_1_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_1, _jsp_getInstanceManager(),
                    _jspx_th_s_text_1_reused);
        }
        return false;
    }

    /**
     * Writes the message for the progressbar.execute key, which becomes statusText and the base of
     * the dot animation.
     */
    private boolean _jspx_meth_s_text_2(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_2_reused = false;
        try
        {
            _jspx_th_s_text_2.setPageContext(_jspx_page_context);
            _jspx_th_s_text_2.setParent(null);
            _jspx_th_s_text_2
                    .setName("com.hs.vsm.secservice.neglobal.progressbar.execute");
            final int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
            if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
            _jspx_th_s_text_2_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_2, _jsp_getInstanceManager(),
                    _jspx_th_s_text_2_reused);
        }
        return false;
    }

    /**
     * Writes the message for the progressbar.execute.fail key into failMsg.
     */
    private boolean _jspx_meth_s_text_3(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_3_reused = false;
        try
        {
            _jspx_th_s_text_3.setPageContext(_jspx_page_context);
            _jspx_th_s_text_3.setParent(null);
            _jspx_th_s_text_3
                    .setName("com.hs.vsm.secservice.neglobal.progressbar.execute.fail");
            final int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
            if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
            _jspx_th_s_text_3_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_3, _jsp_getInstanceManager(),
                    _jspx_th_s_text_3_reused);
        }
        return false;
    }

    /**
     * Writes the message for the progressbar.execute.success key into successMsg.
     */
    private boolean _jspx_meth_s_text_4(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_4_reused = false;
        try
        {
            _jspx_th_s_text_4.setPageContext(_jspx_page_context);
            _jspx_th_s_text_4.setParent(null);
            _jspx_th_s_text_4
                    .setName("com.hs.vsm.secservice.neglobal.progressbar.execute.success");
            final int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
            if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
            _jspx_th_s_text_4_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_4, _jsp_getInstanceManager(),
                    _jspx_th_s_text_4_reused);
        }
        return false;
    }

    /**
     * Writes the message for the progressbar.execute.cancel key into cancelMsg.
     */
    private boolean _jspx_meth_s_text_5(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_5_reused = false;
        try
        {
            _jspx_th_s_text_5.setPageContext(_jspx_page_context);
            _jspx_th_s_text_5.setParent(null);
            _jspx_th_s_text_5
                    .setName("com.hs.vsm.secservice.neglobal.progressbar.execute.cancel");
            final int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
            if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
            _jspx_th_s_text_5_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_5, _jsp_getInstanceManager(),
                    _jspx_th_s_text_5_reused);
        }
        return false;
    }

    /**
     * Writes the message for the deploy.succeedmsg key into deploySucc, the alert body shown after
     * a "success" or empty response.
     */
    private boolean _jspx_meth_s_text_6(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_6_reused = false;
        try
        {
            _jspx_th_s_text_6.setPageContext(_jspx_page_context);
            _jspx_th_s_text_6.setParent(null);
            _jspx_th_s_text_6
                    .setName("com.hs.vsm.secservice.neglobal.deploy.succeedmsg");
            final int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
            if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
            _jspx_th_s_text_6_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_6, _jsp_getInstanceManager(),
                    _jspx_th_s_text_6_reused);
        }
        return false;
    }

    /**
     * Writes the message for the deploy.failmsg key into deployFail, the alert body shown for any
     * other response text.
     */
    private boolean _jspx_meth_s_text_7(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_7_reused = false;
        try
        {
            _jspx_th_s_text_7.setPageContext(_jspx_page_context);
            _jspx_th_s_text_7.setParent(null);
            _jspx_th_s_text_7
                    .setName("com.hs.vsm.secservice.neglobal.deploy.failmsg");
            final int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
            if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
            _jspx_th_s_text_7_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_7, _jsp_getInstanceManager(),
                    _jspx_th_s_text_7_reused);
        }
        return false;
    }

    /**
     * Evaluates progressUrl against the Struts value stack and writes the result into the
     * strDeployUrl literal, which doDeploy then requests with GET.
     */
    private boolean _jspx_meth_s_property_0(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_0_reused = false;
        try
        {
            _jspx_th_s_property_0.setPageContext(_jspx_page_context);
            _jspx_th_s_property_0.setParent(null);
            _jspx_th_s_property_0.setValue("progressUrl");
            final int _jspx_eval_s_property_0 = _jspx_th_s_property_0
                    .doStartTag();
            if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
            _jspx_th_s_property_0_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_property_0, _jsp_getInstanceManager(),
                    _jspx_th_s_property_0_reused);
        }
        return false;
    }

    /**
     * Drives a tag that has a body. After doStartTag, the body is written, possibly into a buffer,
     * and repeated while the tag asks, and only then is doEndTag run. Nested helpers receive this
     * handler as their parent.
     */
    private boolean _jspx_meth_lego_window_0(final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:window
        final com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window
                .get(com.hs.lego.ui.tag.WindowTag.class);
        boolean _jspx_th_lego_window_0_reused = false;
        try
        {
            _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_window_0.setParent(null);
            final int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0
                    .doStartTag();
            // With SKIP_BODY, none of the bar markup is written, but doEndTag still runs below.
            if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
                // For a buffered body, pushBody redirects the page's writer to a BodyContent, and
                // nested helpers write there as well because they call getOut. doInitBody runs
                // once before the first pass.
                if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_lego_window_0.doInitBody();
                }
                // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN. Any
                // other value ends the loop after one pass.
                do
                {
                    // outerBorder is 500px wide and 20px high. innerProgress starts at width 0 and
                    // is resized by reportProgressbar.
                    out
                            .write("\n\t\t\t<div id=\"outerBorder\"\n\t\t\t\tstyle=\"margin: 20px 0 0 40px; width:500px; height:20px; border:1px #404142 solid;\">\n");
                    out
                            .write("\t\t\t\t<div id=\"innerProgress\"\n\t\t\t\t\tstyle=\"width: 0px; height: 20px; background-color: #5ebe44; filter:alpha(opacity=40); -moz-opacity: 0.4; opacity: 0.4;\"></div>\n");
                    out.write("\t\t\t</div>\n");
                    out
                            .write("\t\t\t<div id=\"appendText\" style=\"margin: 15px 0 0 40px;\">\n");
                    out.write("\t\t\t\t<b>");
                    // A true result from a nested tag is passed straight up, so SKIP_PAGE from
                    // inside the window also ends the page in _jspService.
                    if (_jspx_meth_s_text_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
                    {
                        return true;
                    }
                    if (_jspx_meth_s_text_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
                    {
                        return true;
                    }
                    out.write(" &nbsp;</b>\n");
                    // The ptext span starts empty. The script fills it with statusText and the
                    // moving dots, and then possibly successMsg or cancelMsg.
                    out
                            .write("\t\t\t\t<span id=\"ptext\"></span>\n\t\t\t</div>\n");
                    out.write("\t\t\t\n");
                    out.write("\t\t\t");
                    if (_jspx_meth_lego_buttonArea_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
                    {
                        return true;
                    }
                    out.write('\n');
                    out.write('\t');
                    out.write('\t');
                    int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    {
                        break;
                    }
                }
                while (true);
                // Uses the same condition as the pushBody above, so the enclosing writer is
                // restored only when it was actually replaced.
                if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                {
                    out = _jspx_page_context.popBody();
                }
            }
            // doEndTag runs after the body, or directly after a skipped body, and can still stop
            // the page.
            if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
            _jspx_th_lego_window_0_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_window_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_window_0_reused);
        }
        return false;
    }

    /**
     * Writes the status label in bold before ptext, with the window tag as its parent. If the
     * window buffers its body, getOut returns that buffer, so the label lands inside it.
     */
    private boolean _jspx_meth_s_text_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0,
            final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_8_reused = false;
        try
        {
            _jspx_th_s_text_8.setPageContext(_jspx_page_context);
            _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
            _jspx_th_s_text_8
                    .setName("com.hs.vsm.secservice.neglobal.progressbar.status");
            final int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
            if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
            _jspx_th_s_text_8_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_8, _jsp_getInstanceManager(),
                    _jspx_th_s_text_8_reused);
        }
        return false;
    }

    /**
     * Writes the message for the colon key right after the label, before the &nbsp; that separates
     * it from ptext.
     */
    private boolean _jspx_meth_s_text_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0,
            final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_9_reused = false;
        try
        {
            _jspx_th_s_text_9.setPageContext(_jspx_page_context);
            _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
            _jspx_th_s_text_9.setName("com.hs.vsm.secservice.neglobal.colon");
            final int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
            if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
            _jspx_th_s_text_9_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_9, _jsp_getInstanceManager(),
                    _jspx_th_s_text_9_reused);
        }
        return false;
    }

    /**
     * Follows the same body protocol as the window helper, one level deeper. Its body contains
     * only the cancel button, and a true result from the button is passed up.
     */
    private boolean _jspx_meth_lego_buttonArea_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0,
            final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:buttonArea
        final com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea
                .get(com.hs.lego.ui.tag.ButtonAreaTag.class);
        boolean _jspx_th_lego_buttonArea_0_reused = false;
        try
        {
            _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
            final int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0
                    .doStartTag();
            if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
                if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                {
                    // This push happens inside the window's possibly buffered body, so the button
                    // area captures its own body and restores the window's writer on popBody.
                    out = _jspx_page_context.pushBody();
                    _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_lego_buttonArea_0.doInitBody();
                }
                do
                {
                    out.write("\n");
                    out.write("\t\t\t\t");
                    if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_buttonArea_0, _jspx_page_context))
                    {
                        return true;
                    }
                    out.write("\n");
                    out.write("\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    {
                        break;
                    }
                }
                while (true);
                if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
            _jspx_th_lego_buttonArea_0_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_buttonArea_0_reused);
        }
        return false;
    }

    /**
     * Writes the cancel button with id btnCancel. Its onclick only closes the popup window, and
     * the value text is handed to the tag exactly as written.
     */
    private boolean _jspx_meth_lego_button_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0,
            final javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable
    {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id
                .get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_lego_button_0_reused = false;
        try
        {
            _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
            // The value is passed as this literal expression text, and turning it into the
            // localized cancel label is left to ButtonTag.
            _jspx_th_lego_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.cancel')}");
            _jspx_th_lego_button_0.setId("btnCancel");
            _jspx_th_lego_button_0
                    .setOnclick("LegoTag.getSelfWindow().close();");
            final int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0
                    .doStartTag();
            if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                return true;
            }
            _jspx_tagPool_lego_button_value_onclick_id
                    .reuse(_jspx_th_lego_button_0);
            _jspx_th_lego_button_0_reused = true;
        }
        finally
        {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_button_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_button_0_reused);
        }
        return false;
    }
}
