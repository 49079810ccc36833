/*
 * Builds the pieces needed to call a device's REST interface and to read its error replies.
 * getRequestURLForm fills a RequestURLForm from an AticDevice, and getURI and getBASE64Encoder
 * turn that form into the request address and the Basic authorization header. isOpenRestful
 * decides whether a device is reached over REST at all. translateResult and packageResultJson read
 * and write the same XML error shape: an errors root holding an error element whose error-message
 * child carries the text. All members are static and share only the logger.
 */
package com.huawei.atic.secservice.ddos.restful.util;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.common.StringUtils;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.restful.model.RequestURLForm;
import com.huawei.atic.secservice.ddos.restful.model.RestErrorInfo;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import java.util.Base64;

public class RestDdosUtil {
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
	
    /**
     * The constructor is protected because the class is used through its static methods, though
     * subclasses can still create instances.
     */
    protected RestDdosUtil(){};
    /**
     * 获取URL
     * @param requestURIForm
     * @return
     */
    public static String getURI(RequestURLForm requestURIForm){
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(requestURIForm.getProtocolType());
        urlBuffer.append(":");
        urlBuffer.append("//");
        urlBuffer.append(requestURIForm.getIpAdress());
        urlBuffer.append(":");
        urlBuffer.append(requestURIForm.getPort());
        urlBuffer.append(requestURIForm.getUrl());
        
        return urlBuffer.toString();
    }     
    
    /**
     * 获取认证用户名密码，需要base编码
     * @param requestURIForm
     * @return
     */
    public static String getBASE64Encoder(RequestURLForm requestURIForm){
    	String userName = requestURIForm.getUserName();
    	String passWord = requestURIForm.getPassword();
		// The credentials are joined as user:password, encoded as UTF-8 bytes and then as Base64,
		// and returned behind "Basic " as the value of an HTTP Authorization header.
		String msg = userName+":"+passWord;
		Base64.Encoder encoder = Base64.getEncoder();
		String auth = null;
		try {
			auth = encoder.encodeToString(msg.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			logger.error("getBASE64Encoder happened error." + e.getMessage());
		}
		return "Basic " + auth;
    }
  
    /**
     * 获取http/https连接请求对象
     * @param device
     * @return
     */
    public static RequestURLForm getRequestURLForm(AticDevice device) {
		RequestURLForm requestURLForm = new RequestURLForm();
		// Restful type 0 selects https and every other value selects http; the type is unboxed
		// with intValue, so it must be set on the device.
		if (0 == device.getRestfulType().intValue()) {
		    requestURLForm.setProtocolType("https");
		} else {
		    requestURLForm.setProtocolType("http");
		}
		requestURLForm.setIpAdress(device.getRestfulIp());
		requestURLForm.setPort(device.getRestfulPort()); 
		requestURLForm.setUserName(device.getRestfulUser());
		// The stored password goes through sdpDecryptLocal before it is set, so the form holds the
		// value that getBASE64Encoder will encode.
		requestURLForm.setPassword(DataProtectServiceConst.sdpDecryptLocal(device.getRestfulPassword()));
		requestURLForm.setCertName(device.getRestfulCertAlias());  
		return requestURLForm;
	}
    
    /**
     * 将返回结果中的XML错误报文解析为RestErrorInfo
     * @param result
     * @return
     * @throws DocumentException
     */
    public static RestErrorInfo translateResult(Result result) throws DocumentException{
        // A fresh RestErrorInfo is returned unchanged when the result or its text is empty, so
        // this method returns an object on every path that does not throw.
        RestErrorInfo errorInfo = new RestErrorInfo();
        if(null == result || StringUtils.isEmpty(result.getJson()))
            return errorInfo;
        
        Document document = null;
        try {
            SAXReader sax = new SAXReader();
            //防止XXE
            XmlUtil.setSecureFeatureForSaxReader(sax); 
            // The text held in the json field is parsed as XML from its UTF-8 bytes.
            document = sax.read(new ByteArrayInputStream(result.getJson().getBytes("UTF-8")));
            Element root = document.getRootElement();
            // Only the first error child of the root is read; if there is none, the calls below
            // throw, and the last catch logs the error and returns the still-empty object.
            Element interError = root.element("error");
            String errorType = interError.elementText("error-type");
            String errorTag = interError.elementText("error-tag");
            String errorSeverity = interError.elementText("error-severity");
            String errorPath = interError.elementText("error-path");
            String errorMessage = interError.elementText("error-message");
            
            // Each field goes through replaceNulltoBlank because elementText returns null for a
            // missing child element.
            errorInfo.setErrorType(StringUtils.replaceNulltoBlank(errorType));
            errorInfo.setErrorTag(StringUtils.replaceNulltoBlank(errorTag));
            errorInfo.setErrorSeverity(StringUtils.replaceNulltoBlank(errorSeverity));
            errorInfo.setErrorPath(StringUtils.replaceNulltoBlank(errorPath));
            errorInfo.setErrorMessage(StringUtils.replaceNulltoBlank(errorMessage));  
        } catch (DocumentException e) {
            logger.error("translate result happen error, and msg = " + result.getJson() + " " + e.getMessage());
            // Parse failures are rethrown after logging, while I/O and any other errors are only
            // logged and fall through to return the partly filled object.
            throw e;
        } catch (IOException e) {
        	logger.error("translate result happen error, and msg = " + result.getJson() + " " + e.getMessage());
        }catch (Throwable e) {
        	logger.error("translate result happen error, and msg = " + result.getJson() + " " + e.getMessage());
        }
        return errorInfo;      
    }
    
    /**
     * 判断设备是否开启了rest功能
     * @return
     */
    public static boolean isOpenRestful(AticDevice device){
        // Only device type 1 with a non-null restful flag can return true; a null device, any
        // other type or an unset flag gives false.
        if(null !=device && 1 == device.getDeviceType())
            if(null != device.getRestfulEnable())
                return device.getRestfulEnable().booleanValue();
         return false;
    }
    
    /**
     * 判断设备是否开启了rest功能
     * @return
     */
    public static boolean isOpenRestful(Long deviceId){
    	ServiceContext serviceContext = ServiceContext.getInstance();
    	// Same rule as the AticDevice overload, applied after the device is looked up by id
    	// through the aticDeviceService registered in ServiceContext.
    	IAticDeviceService aticDeviceService = serviceContext.getService("aticDeviceService", IAticDeviceService.class);
    	AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        if(null !=device && 1 == device.getDeviceType())
            if(null != device.getRestfulEnable())
                return device.getRestfulEnable().booleanValue();
         return false;
    }
    
    /**
     * 将错误信息封装为XML错误报文
     */
    public static String packageResultJson(String msg){
        String xmlDivert = "";
        // Wraps msg in errors/error/error-message, the shape translateResult reads back, and
        // returns it serialized with asXML, which escapes markup characters in msg.
        Document document = DocumentHelper.createDocument();
        Element rootErrors = document.addElement("errors");
        Element error = rootErrors.addElement("error");
        Element errorMessage = error.addElement("error-message");
        errorMessage.setText(msg);
        xmlDivert = document.asXML();
        return xmlDivert;
    }
}
