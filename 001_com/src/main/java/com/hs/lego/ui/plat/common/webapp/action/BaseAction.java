/*
 * Base class for Struts 2 actions that supplies paging state, response writing, parameter checks,
 * batch-result handling and audit logging. The constructor loads the page size from the page-size
 * config service, and the setters then accept only some values. For batch work, bathResult stores
 * a failed BatchOperationResult in the session under "session.oper.catch" and writes "failure". A
 * later batchOper call reads that result back and turns each failed item into a localized
 * LangPair. systemOpeLog and systemOpeLogBatch build SysOptLog records from the current request
 * and strip unwanted detail text before writing them. validate turns any field error into two
 * audit records, ends the session and throws LegoSecurityException.
 */
package com.hs.lego.ui.plat.common.webapp.action;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.hs.atic.analysis.util.SysOptLogAnalysisUtil;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.log.OperateLog;
import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.torvirio.util.JacksonNullProviderUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;
import org.springframework.remoting.RemoteConnectFailureException;

/**
 * 基础Action类
 * 
 */

public class BaseAction extends ActionSupport 
{
    public static final String CANCEL = "cancel";

	private static final long serialVersionUID = 3525445612504421307L;

    /**
     * 日志
     */
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * 分页大小
     */
    protected int pageSize = 10;

    /**
     * 分页起始值
     */
    protected int start = 0;

    /**
     * 记录总数
     */
    protected int total;

    /**
     *   批处理操作结果 BatchOperationResult.类，用于记录批量操作结果
     */
    protected BatchOperationResult batchOperationResult = null;
    
    /**
     * 移动版批量操作，失败
     */
    private List<LangPair> batchOpeList;
    
    private OperateLog operateLog = new OperateLog();
    
    /**
     * 构造函数，从配置中读取分页大小
     */
    public BaseAction()
    {
        try
        {
            // Every exception from lookup, query or parsing is caught below, so construction never
            // fails and pageSize keeps its default. The configured value is not checked against
            // the sizes that setPageSize allows.
            PageSizeConfigService service = (PageSizeConfigService)ServiceContext.getInstance()
                .getService("pageSizeConfigService", PageSizeConfigService.class);
            List<PageSizeConfig> list = service.findPageSizeNum("pageSize");
            if (list != null && !list.isEmpty())
            {
                // When several entries come back, each one overwrites pageSize in turn, so the
                // last one wins.
                for (PageSizeConfig pageSizeConfig : list)
                {
                    pageSize = Integer.parseInt(pageSizeConfig.getSysValue());
                }
            }
        }
        catch (Exception e)
        {
            log.error("log getPageSize error!" + e.getMessage());
        }
    }
    
    /**
     * 获取分页大小
     * 
     * @return 分页大小
     */
    public int getPageSize() 
    {
        return pageSize;
    }
    
    /**
     * 是否在授权范围内
     * @return
     */
    private IAuthHandler authHandler;
    public boolean isAuthority(String authId){
        // While no handler is cached, the session attribute "auth_handler" is read. If it is
        // absent the answer is false and the next call looks again.
        if (null==authHandler) {
            authHandler = (IAuthHandler )ServletActionContext.getRequest().getSession().getAttribute("auth_handler");
            if (authHandler==null)
                return false;
            else
                return authHandler.isAuthority(authId);
        }
        else
            return authHandler.isAuthority(authId);
    }

    /**
     * 设置分页大小
     * 
     * @param pageSize 分页大小
     */
    public void setPageSize(int pageSize) 
    {
        // Only 10, 20, 30, 50 and 100 are taken. For example, 25 is ignored and the previous size
        // stays.
        if(pageSize != 10 && pageSize != 20 &&
            pageSize != 30 && pageSize != 50 && pageSize != 100)
        {
            return;
        }
        
        this.pageSize = pageSize;
    }

    /**
     * 获取分页起始值
     * 
     * @return 分页起始值
     */
    public int getStart()
    {
        return start;
    }

    /**
     * 设置分页起始值
     * 
     * @param start 分页起始值
     */
    public void setStart(int start)
    {
        // Zero and negative values are ignored, so a request with start=-5 keeps the current
        // offset, 0 by default.
        if(start <= 0)
        {
            return;
        }
        
        this.start = start;
    }

    /**
     * 获取Session对象
     * 
     * @return Session对象
     */
    protected HttpSession getSession() 
    {
        return this.fetchRequest().getSession();
    }

    /**
     * 获取请求对象
     * 
     * @return 请求
     */
    protected HttpServletRequest fetchRequest() 
    {
        return ServletActionContext.getRequest();
    }

    /**
     * 获取响应对象
     * 
     * @return 响应
     */
    protected HttpServletResponse getResponse() 
    {
        return ServletActionContext.getResponse();
    }

    /**
     * 获取总记录数
     * 
     * @return 总记录数
     */
    public int getTotal()
    {
        return total;
    }

    /**
     * 设置总记录数
     * 
     * @param total 总记录数
     */
    public void setTotal(int total)
    {
        this.total = total;
    }

    /**
     * 写入响应数据
     * 
     * @param string 响应数据
     */
    protected void responseResult(String string) 
    {
        PrintWriter writer = null;

        try
        {
            // The no-cache headers plus Expires 0 stop browsers and proxies from reusing the
            // answer. Headers must be set before getWriter is called.
            this.getResponse().setCharacterEncoding("UTF-8");
            this.getResponse().setHeader("Pragma", "no-cache");
            this.getResponse().setHeader("Cache-Control", "no-store");
            this.getResponse().setDateHeader("Expires", 0);
            this.getResponse().setContentType("text/html;charset=UTF-8");

            writer = getResponse().getWriter();

            writer.write(string);
            writer.flush();
        }
        catch (Exception e) 
        {
            // Failures are only logged, with the text that was to be sent, so the caller never
            // sees an exception.
            this.log.error("write response:" + string + ". " + e.getMessage());
        }
        finally 
        {
            // The writer is closed even after a failed write. No more output can go to this
            // response after that.
            if (null != writer) 
            {
                writer.close();
            }
        }
    }
    
    /**
     * @throws LegoSecurityException 
     * @see com.opensymphony.xwork2.ActionSupport#validate()
     */
    public void validate()
    {
        // Runs after Struts has filled the action's fields, so type-conversion and validation
        // errors are already in the field-error map.
        Map<String, List<String>> fieldErrors = getFieldErrors();
        
    	if (fieldErrors != null && !fieldErrors.isEmpty())
    	{
    		//Security log
        	User user = (User)getSession().getAttribute("currentUser");
            
        	// Every failing field name is logged before the checks below, so the names are kept
        	// even when no user is logged in.
        	for(String key: fieldErrors.keySet())
            {
                this.log.error("**************parameters validate error, id:-->" + key);
            }
            
            // Without a logged-in user, no audit record is written and the session is kept before
            // exception 206 is thrown.
            if(user == null)
            {
            	throw new LegoSecurityException(206L);
            }
    		
            // First record: a warning with result 0 against the user module, showing a data error
            // from this operator's IP.
            SysOptLog optLog = new SysOptLog();
    		optLog.setOperation("lego.err.error");
    		optLog.setModule("lego.dic.module.user");
    		optLog.setLevel(SysoplogLevel.warning.getValue());
    		
    		optLog.setOperator(user.getUserName().trim());
    		optLog.setTargetLocal(true);
    		optLog.setTarget("lego.dic.module.user");
    		optLog.setTerminalIp(((User)getSession().
				getAttribute("currentUser")).getIpAdr());
    		optLog.setResult(0);
    		optLog.setDetail("lego.err.dataerror");
            
    		ISysOptLog sysOptLog = (ISysOptLog)ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
    		
    		sysOptLog.writeOptLog(optLog);
    		
    		//记入登出日志
    		SysOptLog logOutLog = new SysOptLog();       
    		//日志级别：提示
    		logOutLog.setLevel(SysoplogLevel.info.getValue());
    		logOutLog.setResult(1);
    		logOutLog.setModule("lego.dic.module.user");
    		logOutLog.setOperation("lego.lab.com.loginout");
    		logOutLog.setOperator(user.getUserName());
    		logOutLog.setTerminalIp(user.getIpAdr());
    		logOutLog.setTarget(user.getUserName());
    		logOutLog.setDetail("lego.err.dataerror");

    		sysOptLog.writeOptLog(logOutLog);
    		
    		// Both records are written before the session is invalidated, so all user data is read
    		// while the session is still valid.
    		fetchRequest().getSession().invalidate();
            
    		// Only the first field name from the map's iteration order goes into the exception.
    		// The final throw is only reached if the map has no keys.
    		Iterator<String> iterator = fieldErrors.keySet().iterator();
    		if (iterator.hasNext())
    		{
    			String key = iterator.next();
    			throw new LegoSecurityException(206L, key);
    		}
    		
            throw new LegoSecurityException(206L);
    	}
    }
    
    /**
     * 将批处理结果写到session中，前台获取后，记录到日志中
     * 
     * @return 任务状态
     */
    public String batchOper()
    {
        // Reads the result that bathResult left in the session on an earlier request. The list is
        // rebuilt on each call, so items from older calls never pile up.
        HttpSession session = this.getSession();
        batchOpeList = new ArrayList<LangPair>();
        if(session.getAttribute("session.oper.catch") != null)
        {
        	batchOperationResult = (BatchOperationResult)(session.getAttribute("session.oper.catch"));
        	List<BatchOperation> batchTemLst = batchOperationResult.getResult();
        	
        	for (BatchOperation batchOp : batchTemLst)
        	{
        		processOper(batchOp);
        	}
        }
        else
        {
            // When nothing was stored, an empty result is used, and the page gets an empty list
            // and a "success" result.
            batchOperationResult = new BatchOperationResult();
        }
        
        return "success";
    }
    
    /** 将失败的批量操作项转换为国际化的目标名称和详情 */
    private void processOper(BatchOperation batchOp)
    {
    	// Items with error code 0 succeeded and add nothing to the list.
    	if (batchOp.getErrorCode() != 0)
    	{
    		String targetName = "";
    		
    		String[] targetNameParam = batchOp.getTargetNameParam();
        	if(null != targetNameParam && targetNameParam.length > 0)
        	{
        		int targetNameParamLen = targetNameParam.length;
        		
        		// Parameters are localized in place, which changes the array held by the
        		// BatchOperation stored in the session.
        		for(int i=0; i < targetNameParamLen; ++i)//参数国际化
        		{
        		    targetNameParam[i] = getIntelizeText(targetNameParam[i]);
        		}
    			// With parameters, the target name is used as a message key that the localized
    			// parameters are filled into.
    			targetName = getText(batchOp.getTargetName(), targetNameParam);
        	}
        	else
        	{
        	    targetName = getIntelizeText(batchOp.getTargetName());
        	}
        	
            String detail = "";
            String[] param = batchOp.getDetailParam();
            
            if(null != param && param.length > 0)
        	{
        		for(int i=0; i < param.length; ++i)//参数国际化
        		{
        		    // Each detail parameter is HTML-escaped first and then localized. For example,
        		    // "a<b" becomes "a&lt;b" before the lookup.
        		    param[i] = this.getIntelizeText(this.htmlEncodeCore(param[i]));
        		}
        		// The message key comes from the error code. Code 1234 gives "lego.err.1234".
        		detail = getText("lego.err." + batchOp.getErrorCode(), param);
        	}
        	else
        	{
        		detail = getText("lego.err." + batchOp.getErrorCode());
        	}
            
        	LangPair langPair = new LangPair(targetName,detail);
        	batchOpeList.add(langPair);
    	}
    }
    
    /*
     * 国际化参数值
     * 包含[或]的不进行国际化资源文件检索
     * */
    private String getIntelizeText(String strText)
    {
        String temp = "";
        
        // Null turns into an empty string, so callers never get null back.
        if (null == strText)
        {
            return "";
        }
        
        // Text with a square bracket is treated as literal, for example "[node1]", and is returned
        // without a resource lookup.
        if((-1 != strText.indexOf("[")) || (-1 != strText.indexOf("]")))
        {
            return strText;
        }
        
        try
        {
            temp = getText(strText);
        }
        catch(Exception ex)
        {
            log.error("log getText error!" + ex.getMessage());
            temp = strText;
        }
        
        return temp;
    }
    
    /**
     * 写入响应数据
     * 
     *   operationResult 批量操作结果
     * @param operationResult
     */
    protected void bathResult(BatchOperationResult operationResult) 
    {
        // 需要将最终结果赋值到本地的成员变量中
        this.batchOperationResult = operationResult;

        // Only a result with failures is kept in the session, for a later batchOper call. A full
        // success just writes "success".
        if (operationResult.getFailCount() == 0) 
        {
            responseResult("success");
        } 
        else 
        {
            HttpSession session = getSession();
            if(session.getAttribute("session.oper.catch") != null)
            {
            	session.removeAttribute("session.oper.catch");
            }
            session.setAttribute("session.oper.catch", operationResult);

            responseResult("failure");
        }
    }
    
    /**
     * 判断URL中参数是否合法，如何判断是合法的呢？声明白名单，白名单中的URL参数都是合法的。
     * @param whiteStr 白名单参数，逗号分隔
     * @return
     */
    public boolean validateURLParameters(String whiteStr)
    {
        // All whitespace is removed before splitting. "id, name" gives ["id","name"], and an empty
        // string gives one empty entry.
        String str = whiteStr.replaceAll("\\s", "");        
        String[] whiteList = str.split(",");
        
        //检查前台提交参数
        if(null == fetchRequest().getParameterMap())
        {
            return true; //URL提交参数为空时，表示提交成功
        }
        
        // Only parameter names are checked, never their values.
        Set<String> ss = fetchRequest().getParameterMap().keySet();
        if(null == ss)
        {
            return true;
        }
        Set<String> whiteParaSet = new HashSet<String>();
        // These four names are always allowed, on top of the caller's list.
        whiteParaSet.addAll(Arrays.asList("cfNameHF","_dc","start","pageSize")); 
        whiteParaSet.addAll(Arrays.asList(whiteList));                 
        // True only if every submitted name is allowed. With "id,name", a request carrying id and
        // sort returns false and logs both sets.
        Boolean checkParaResult = whiteParaSet.containsAll(ss); //通过前台所有参数，则白参数需要包含URL所有参数
        if(!checkParaResult)
        {
            StringBuffer buf = new StringBuffer();
            for(String ssKey : ss)
            {
                buf.append(ssKey + ";");
            }
            log.error("Parameters in URL:" + buf.toString());
            log.error("white URL Para:" + whiteStr + ",cfNameHF,_dc,start,pageSize");
        }
        return checkParaResult;
    }
    
    /**
     * 将对象序列化为JSON并写入响应
     * 
     * @param obj 响应对象
     */
    protected void responseResult(Object obj)
    {
        PrintWriter writer = null;

        try
        {
            this.getResponse().setCharacterEncoding("UTF-8");
            this.getResponse().setHeader("Pragma", "no-cache");
            this.getResponse().setHeader("Cache-Control", "no-store");
            this.getResponse().setDateHeader("Expires", 0);
            this.getResponse().setContentType("text/html;charset=UTF-8");

            writer = getResponse().getWriter();

            // A fresh ObjectMapper is built on each call. JacksonNullProviderUtil is set as its
            // serializer provider and JavaTimeModule adds java.time support.
            String s = null;
            ObjectMapper mapper = new ObjectMapper();
            mapper.setSerializerProvider(new JacksonNullProviderUtil());
            mapper.registerModule(new JavaTimeModule());
            s = mapper.writeValueAsString(obj);
            writer.write(s);
            writer.flush();
        }
        catch (IOException e)
        {
            this.log.error("write response:" + obj.toString() + e.getMessage());
        }
        finally
        {
            if (null != writer)
            {
                writer.close();
            }
        }
    }
    
    /**
     * htmlEncode
     * 对HTML特殊字符进行转义：
     * &,<,>,",',(,),\,/
     * @param text，未转义的html字符
     * @return 转义后的字符串
     */
    public String htmlEncodeCore(String text)
    {
       // Null and empty input come back unchanged.
       if(null == text || text.isEmpty())  //增加NULL对象判断
       {
           return text;
       }
        
       // "&" must be replaced first. Done later, it would re-escape the "&" of entities already
       // produced, e.g. "<" would end up as "&amp;lt;".
       text =  text.replace("&", "&amp;");
       // After "&", the other characters can go in any order, since none of their replacements
       // contains a character replaced later. "a<b>" becomes "a&lt;b&gt;".
       text =  text.replace("<", "&lt;");
       text =  text.replace(">", "&gt;");
       text =  text.replace("\"", "&quot;");
       // Quotes, parentheses, backslash and slash are escaped as hex references, e.g. "a/b"
       // becomes "a&#x2f;b".
       text =  text.replace("'", "&#x27;");
       text =  text.replace("(", "&#x28;");
       text =  text.replace(")", "&#x29;");
       text =  text.replace("\\", "&#x5c;");
       text =  text.replace("/", "&#x2f;");
       
       return text;
    }
    
    /*
	    operation   操作描述
	    module      模块ID
	    targetLocal 是否本地国际化
	    detailPara  详细描述参数
	    detail      详细描述
	    target      操作目标
	    level       日志级别
	    isSuccess   操作是否成功
	    ex          操作异常
    */
    public void systemOpeLog(String operation,String module,
    		boolean targetLocal,String[] detailPara,String detail,String target,int level,boolean isSuccess,Exception ex){
    	SysOptLog sysOptLogLego=new SysOptLog();
		// The request is looked up through ActionContext. When none is bound, the record gets
		// loopback as its IP and an empty operator.
		HttpServletRequest request=(HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
		String terminalIp="127.0.0.1";
		String operator="";
		if(null!=request){
			terminalIp=request.getRemoteAddr();
			User currentUser = (User)request.getSession().getAttribute("currentUser");
			operator = currentUser.getUserName();
		}
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
		// A level outside the range from info to risk is ignored and the record stays at info.
		if(level >= SysoplogLevel.info.getValue() && level <= SysoplogLevel.risk.getValue())
		{
			sysOptLogLego.setLevel(level);
		}
		sysOptLogLego.setModule(module);
		sysOptLogLego.setOperation(operation);
		sysOptLogLego.setOperator(operator);
		sysOptLogLego.setTarget(target);
		// Only targets that are not resource keys get shortened. A 300-character target is cut to
		// 250 characters plus "...", 253 in total.
		if(!targetLocal && target != null && target.length() > 255)
		{
		    sysOptLogLego.setTarget(target.substring(0, 250) + "...");
		}
		
		sysOptLogLego.setTargetLocal(targetLocal);
		sysOptLogLego.setResult(isSuccess ? 1 : 0);
		

		// With no exception, detail parameters are kept only when a detail key is given.
		if(null == ex)
		{
			if(null == detail)
			{
				detailPara = null;
			}
		}
		else if(ex instanceof LegoCheckedException)
		{
			// A checked exception gives its own key and parameters, for example error code 7 gives
			// "lego.err.7".
			LegoCheckedException legoException = (LegoCheckedException)ex;
			detail = "lego.err." + legoException.getErrorCode();
			detailPara = legoException.getParameters();
		}
		else if(ex instanceof LegoUncheckedException)
		{
		    // Unchecked exceptions are logged as generic error 102, and remote connection failures
		    // below as 105.
		    detail = "lego.err.102";
		}
		else if(ex instanceof RemoteConnectFailureException)
		{
		    detail = "lego.err." + String.valueOf(105L);
		}
		else
		{
		    detail = "lego.err.102";
		    
		    //过滤Session ID
		    if(ex instanceof IllegalStateException && detail.contains("setAttribute: Session"))
		    {
		        int index1 = detail.indexOf(String.valueOf('['));
	            int index2 = detail.indexOf(String.valueOf(']'), index1 + 1);
	            String sessionId = detail.substring(index1 + 1, index2);
	            detail = detail.replace(sessionId, "******");
		    }
		}
		sysOptLogLego.setDetail(detail);
		sysOptLogLego.setDetailPara(detailPara);
		sysOptLogLego.setTerminalIp(terminalIp);
		
		//轮询时，TARGET返回值会带有alert字样，此处作处理  	
			if(null != sysOptLogLego.getTarget() && sysOptLogLego.getTarget().indexOf("alert") != -1)
			{
			    sysOptLogLego.setTarget(sysOptLogLego.getModule());
			    sysOptLogLego.setTargetLocal(true);
			}
			// A missing, empty or "--" target also falls back to the module key, so every record
			// written has a target.
			if(null == sysOptLogLego.getTarget() || sysOptLogLego.getTarget().equals("") || sysOptLogLego.getTarget().equals("--"))
			{
			    sysOptLogLego.setTarget(sysOptLogLego.getModule());
			    sysOptLogLego.setTargetLocal(true);
			}
			// The detail is kept only if it is non-blank and contains none of the markers listed
			// here and in the two tests inside. Otherwise it is set to null and the record is
			// written without a detail.
			if(null != sysOptLogLego.getDetail() && !sysOptLogLego.getDetail().trim().equals("") 
			    && sysOptLogLego.getDetail().indexOf("For input string:")==-1
	    		&& sysOptLogLego.getDetail().indexOf("lego.err.expecting") == -1
	    		&& sysOptLogLego.getDetail().indexOf("com.hs.lego.core.system.syslog") == -1)//items文件解析出错时，生成日志详细描述为空
			{
			    if (sysOptLogLego.getDetail().indexOf("lego.err.unexpected end of subtree") != -1
				|| sysOptLogLego.getDetail().indexOf("lego.err.unexpected char:") !=-1
				|| sysOptLogLego.getDetail().indexOf("String index out of range:") !=-1
				|| sysOptLogLego.getDetail().indexOf("lego.err.unexpected")!=-1)//xml生成时，解析文件出错，去消除生成日志
			    {//条件满足，则表示“detail”中含有xml语法问题信息则不生成日志
				    sysOptLogLego.setDetail(null);
			    }    			
			    else if (sysOptLogLego.getDetail().indexOf("null") != -1
				    || sysOptLogLego.getDetail().indexOf("alert") != -1
				    || sysOptLogLego.getDetail().indexOf("lego.err.null")!= -1
				    || sysOptLogLego.getDetail().indexOf("com.hs.lego.cbb.nms")!= -1
				    || sysOptLogLego.getDetail().indexOf("Could not execute JDBC batch update")!= -1
				    )//默认缺省参数不再生成日志 
        	    {
				sysOptLogLego.setDetail(null);
         	    }
			}else
			{//"detail"为null时，则无详细描述
			    sysOptLogLego.setDetail(null);
			}

		// The record is written whether or not its detail was cleared.
		SysOptLogAnalysisUtil.getSysOptLog().writeOptLog(sysOptLogLego);
    	
    }
    
    public void systemOpeLogBatch(String operation,String module,boolean targetLocal,int level,List<BatchOperation> batchOperationList){
    	// An empty or null list only logs a warning, and no record is written.
    	if(batchOperationList==null||batchOperationList.isEmpty()){
    		log.warn("no operate result to write!");
    		return ;
    	}
    	else{
    		// One SysOptLog is built with the shared fields and written once per list item below,
    		// with the per-item fields changed each time.
    		SysOptLog sysOptLogLego=new SysOptLog();
    		HttpServletRequest request=(HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
    		String terminalIp="127.0.0.1";
    		String operator="";
    		if(null!=request){
    			terminalIp=request.getRemoteAddr();
    			User currentUser = (User)request.getSession().getAttribute("currentUser");
    			operator = currentUser.getUserName();
    		}
    		sysOptLogLego.setDate(new Date());
    		sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
    		if(level >= SysoplogLevel.info.getValue() && level <= SysoplogLevel.risk.getValue())
    		{
    			sysOptLogLego.setLevel(level);
    		}
    		sysOptLogLego.setModule(module);
    		sysOptLogLego.setOperation(operation);
    		sysOptLogLego.setOperator(operator);
    		sysOptLogLego.setTerminalIp(terminalIp);
    		
    		for(BatchOperation batOpe:batchOperationList){
    			//去除参数中的换行符，防止日志注入
    			batOpe.setDetailParam(getcleanedMessage(batOpe.getDetailParam()));
                batOpe.setTargetNameParam(getcleanedMessage(batOpe.getTargetNameParam()));
    			
    			// NFKC folding maps compatibility forms, such as full-width letters, to plain ones
    			// before the ".alarm.name" suffix check, so such a name also counts as a local
    			// key.
    			String normalizeTargetName = batOpe.getTargetName() == null ? "" : Normalizer.normalize(batOpe.getTargetName(), Normalizer.Form.NFKC);
    			sysOptLogLego.setTargetLocal(targetLocal);
    			if(normalizeTargetName.endsWith(".alarm.name")){
    			    sysOptLogLego.setTargetLocal(true);
    			}
    			// An item with a non-empty name uses that name as its target. Otherwise the target
    			// becomes the local key "lego.lab.com.batch.operation".
    			if(batOpe.getTargetName()!=null&&!batOpe.getTargetName().equals("")&&!sysOptLogLego.getTarget().equals("--"))
    			{
    			    sysOptLogLego.setTarget(batOpe.getTargetName());
    			}
    			else
    			{
    			    sysOptLogLego.setTargetLocal(true);
    			    sysOptLogLego.setTarget("lego.lab.com.batch.operation");
    			}
    			String[] targetNameParam = batOpe.getTargetNameParam();
    	        if(null != targetNameParam && targetNameParam.length > 0)
    	        {
    	            sysOptLogLego.setTargetPara(batOpe.getTargetNameParam());
    	        }
    			// Error code 0 is logged as success, and the optional success detail is set only
    			// when it is not blank.
    			if(batOpe.getErrorCode()==0){
    				sysOptLogLego.setResult(1);
    				String optDetail = batOpe.getOptDetail();
    				//如果成功记录详情为空，则认为success。
    				if(optDetail != null && !optDetail.trim().equals("")){
    					sysOptLogLego.setDetail(optDetail);
    					//设置详情参数
    					String[] optDetailParam = batOpe.getDetailParam();
    					if(null != optDetailParam && optDetailParam.length > 0)
    					{
    					    sysOptLogLego.setDetailPara(optDetailParam);
    					}
    				}
    				
    			}
    			else{
    				sysOptLogLego.setResult(0);
					// Failures use the detail key built from the error code, for example code 12
					// gives "lego.err.12".
					sysOptLogLego.setDetail("lego.err." + batOpe.getErrorCode());
					//设置详情参数
					String[] optDetailParam = batOpe.getDetailParam();
					if(null != optDetailParam && optDetailParam.length > 0)
    				{
						sysOptLogLego.setDetailPara(optDetailParam);
    				}
    			}

				// The same detail filter as in systemOpeLog. A detail it rejects is cleared, but
				// the record is still written.
				if(null != sysOptLogLego.getDetail() && !sysOptLogLego.getDetail().trim().equals("")
					&& sysOptLogLego.getDetail().indexOf("For input string:")==-1
	    			&& sysOptLogLego.getDetail().indexOf("lego.err.expecting") == -1
	    			&& sysOptLogLego.getDetail().indexOf("com.hs.lego.core.system.syslog") == -1)
				{
				    if (sysOptLogLego.getDetail().indexOf("lego.err.unexpected end of subtree") != -1
					|| sysOptLogLego.getDetail().indexOf("lego.err.unexpected char:") !=-1
					|| sysOptLogLego.getDetail().indexOf("String index out of range:") !=-1
					|| sysOptLogLego.getDetail().indexOf("lego.err.unexpected")!=-1)
					{//条件满足，则表示“detail”中含有xml语法问题信息则不生成日志
				    	sysOptLogLego.setDetail(null);
					}    			
				    else if (sysOptLogLego.getDetail().indexOf("null") != -1
				    	|| sysOptLogLego.getDetail().indexOf("alert") != -1
				    	|| sysOptLogLego.getDetail().indexOf("lego.err.null")!= -1
				    	|| sysOptLogLego.getDetail().indexOf("com.hs.lego.cbb.nms")!= -1
				    	|| sysOptLogLego.getDetail().indexOf("Could not execute JDBC batch update")!= -1
				    	)//默认缺省参数不再生成日志 
        	    	{
				    	sysOptLogLego.setDetail(null);
         	    	}
				}else
				{//"detail"为null时，则无详细描述
				    sysOptLogLego.setDetail(null);
				}
				
				SysOptLogAnalysisUtil.getSysOptLog().writeOptLog(sysOptLogLego);
    		}
    	}
    }
    
    /**
	 * 将换行和回车替换为空格
	 */
	private static String[] getcleanedMessage(String[] message)
	{
		// The array is changed in place and the same reference is returned. Null comes back as
		// null.
		if(message != null)
		{
			for(int i = 0;i < message.length;i++)
			{
				message[i] = message[i].replace('\n', ' ').replace('\r', ' ');
			}
		}

		return message;
	}
	
    /**
     * @return the operateLog
     */
    public OperateLog getOperateLog()
    {
        return operateLog;
    }

    /**
     * 取得 
     *   batchOperationResult 属性
     * @return
     */
    public BatchOperationResult getBatchOperationResult()
    {
        return batchOperationResult;
    }
    
    /**
     * 设置  
     *   batchOperationResult 属性
     * @param batchOperationResult
     */
    public void setBatchOperationResult(BatchOperationResult batchOperationResult)
    {
        this.batchOperationResult = batchOperationResult;
    }
    
    public List<LangPair> getBatchOpeList()
    {
    	return batchOpeList;
    }

    public void setBatchOpeList(List<LangPair> batchOpeList)
    {
    	this.batchOpeList = batchOpeList;
    }
    /**
     *  增加字符串数据类型到session中
     * @param attrName session的属性名称
     * @param elementData 需要增加的数据
     */
    @SuppressWarnings("unchecked")
    public void addListElementInSession(String attrName, String elementData){
    	// A missing attribute, or one that is not a List, is replaced by a new list. Duplicates
    	// are allowed.
    	List<String> strDataList = null;
    	Object attrObj = getSession().getAttribute(attrName);
    	if(attrObj != null && attrObj instanceof List<?>){
    		strDataList = (List<String>)attrObj;
    	}else{
        	strDataList = new ArrayList<String>();
    	}
    	strDataList.add(elementData);
    	// Setting the attribute again, even with the same list, stores a new list and lets the
    	// session see the change.
    	getSession().setAttribute(attrName, strDataList);
    }
    /**
     *  判断字符串数据类型的某个数据是否在session中
     * @param attrName session的属性名称
     * @param elementData 需要判断的数据
     * @return
     */
    @SuppressWarnings("unchecked")
    public boolean existListElementInSession(String attrName, String elementData){
    	Object attrObj = getSession().getAttribute(attrName);
    	if(attrObj == null){
    		return false;
    	}
    	// Returns false when the attribute is missing or is not a List.
    	if(attrObj instanceof List<?>){
    		List<String> strDataList = (List<String>)attrObj;
    		return strDataList.contains(elementData);
    	}
    	return false;
    }
    /**
     *  删除session中字符串数据类型的某个数据
     * @param attrName session的属性名称
     * @param elementData 需要删除的数据
     */
    @SuppressWarnings("unchecked")
    public void removeListElementInSession(String attrName, String elementData){
    	Object attrObj = getSession().getAttribute(attrName);
    	if(attrObj == null){
    		return ;
    	}
    	if(attrObj instanceof List<?>){
    		List<String> strDataList = (List<String>)attrObj;
    		// Removes only the first matching entry. The list is changed in place, and nothing
    		// happens if the attribute is missing or not a List.
    		strDataList.remove(elementData);
    	}
    }
}
