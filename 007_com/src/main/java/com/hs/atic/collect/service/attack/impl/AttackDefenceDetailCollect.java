/*
 * Builds and sends the export requests for an attack log analysis PDF report, one for the
 * packet-rate unit (pps) and one for the traffic unit (kbps). collectData reads the device name to
 * pick a log type, creates the export directory, and calls sendPost twice with the same
 * CollectResult. sendPost uses doHttpsPost when the scheme server contains "https" and a plain
 * HttpURLConnection otherwise. Both paths post to schemeServer + "/rest/openapi/ireport/export",
 * and the body comes from createBody. A failure whose detail is numeric is turned into localized
 * text and written to error.log in the export directory.
 */
package com.hs.atic.collect.service.attack.impl;

import com.hs.atic.collect.service.attack.CollectParam;
import com.hs.atic.collect.service.attack.CollectResult;
import com.hs.atic.collect.service.attack.IAttackDefenceCollect;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.util.LocalizedTextUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.torvirio.util.HttpsConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.apache.commons.io.IOUtils;

/**
 * Has no instance fields, so the only state for a call is the CollectParam it receives and the
 * CollectResult passed between methods.
 */
public class AttackDefenceDetailCollect implements IAttackDefenceCollect {

    // 导出报表ID
    private static final String REPORT_ID           = "attackLogAnalysis";

    //导出报表文件类型
    private static final String EXPORT_TYPE         = "pdf";

    /**
     * Matched as a substring of the device name in collectData, together with its English
     * counterpart; a match selects which 0 and the Total type label.
     */
    private static final String DEVICE_TYPE_CLEANING            = "清洗";

    /**
     * A match on this keyword, or its English counterpart, selects type 1, which 1 and the
     * Abnormal labels. It is checked after the cleaning keyword, so it wins when both appear.
     */
    private static final String DEVICE_TYPE_DETECTING           = "检测";
    /**
     * These labels become the text of the logType condition entry; createBody writes the Chinese
     * or English one depending on the locale.
     */
    private static final String TOTAL_ZH                        = "全部";
    private static final String TOTAL_EN                        = "Total";
    private static final String ABNORMAL_ZH                     = "异常";
    private static final String ABNORMAL_EN                     = "Abnormal";
    private static final String DEVICE_TYPE_CLEANING_EN         = "Cleaning";
    private static final String DEVICE_TYPE_DETECTING_EN        = "Detecting";

    /**
     * Logs the full response text of each export request, but not the request bodies.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Posts objectJson over TLS to uri and records the outcome in collectResult, which is also
     * returned. success is true only when the whole response body is exactly "success"; otherwise
     * detail holds the response text or an error message.
     */
    @SuppressWarnings("restriction")
	public CollectResult doHttpsPost(CollectResult collectResult, String objectJson, String uri) {
        logger.info("doHttpsPost is start and uri is:" + uri);
        // 验证证书
        SSLContext sc = null;
        try {
            // If the TLSv1.2 context cannot be built, the method returns early with "certificate
            // is error" before any connection is opened.
            sc = SSLContext.getInstance("TLSv1.2");
            sc.init(null, new TrustManager[] {
                    new HttpsConnection.HttpsConnectionX509TrustManager("lego_tomcat") }, new SecureRandom());
        } catch (KeyManagementException e1) {
        	collectResult.setDetail("certificate is error");
			collectResult.setSuccess(false);
			return collectResult;
        } catch (NoSuchAlgorithmException e2) {
        	collectResult.setDetail("certificate is error");
			collectResult.setSuccess(false);
			return collectResult;
        } catch (LegoCheckedException e) {
        	collectResult.setDetail("certificate is error");
			collectResult.setSuccess(false);
			return collectResult;
        }
        // These are declared outside the try so the finally block can close whichever were opened;
        // closeQuietly ignores the ones still null.
        PrintWriter pw = null;
        OutputStreamWriter osw = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        HttpsURLConnection conn = null;

        try {
            URL url = new URL(uri);
            conn = (HttpsURLConnection) url.openConnection();
            //验证主机
            conn.setHostnameVerifier(new HttpsConnection.HttpsConnectionHostnameVerifier(uri));
            // The socket factory comes from the context built above, so this connection uses that
            // context's trust manager.
            conn.setSSLSocketFactory(sc.getSocketFactory());
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("content-type", "application/json;charset=utf-8");
            osw = new OutputStreamWriter(conn.getOutputStream() , "UTF-8");
            pw = new PrintWriter(osw);
            pw.print(objectJson);
            // The flush must come before getInputStream so the buffered body is fully sent before
            // the response is read.
            pw.flush();

            // An HTTP error status makes getInputStream throw an IOException, which the
            // IOException branch below handles, so the error body is never read here.
            inputStream = conn.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream , "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String str = null;
            StringBuffer buffer = new StringBuffer();
            // readLine drops line breaks, so a multi-line response is joined without separators,
            // while a body of "success" followed by a newline still equals "success".
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
            }

            logger.info("REPORT_ID = " + REPORT_ID + " output: " + buffer.toString());

            // The streams are closed here and again in finally; closeQuietly tolerates the second
            // close.
            IOUtils.closeQuietly(pw);
            IOUtils.closeQuietly(osw);
            IOUtils.closeQuietly(bufferedReader);
            IOUtils.closeQuietly(inputStreamReader);
            IOUtils.closeQuietly(inputStream);


            // The comparison is exact and case-sensitive, so "Success" or an empty body counts as
            // a failure, with the response text as the detail.
            if (!buffer.toString().equals("success")) {
            	collectResult.setDetail(buffer.toString());
    			collectResult.setSuccess(false);
            	return collectResult;
            } else {
            	collectResult.setDetail(buffer.toString());
    			collectResult.setSuccess(true);
            }
        } catch (SSLException e) {
        	// This branch comes before the IOException branch because SSLException is a subclass
        	// of IOException, so TLS failures land here.
        	logger.error("AttackDefenceDetailCollect doHttpsPost SSLException e" + e.getMessage());
        	// Messages containing one of these codes set a certificate failure detail. Any other
        	// SSLException is reported as a failure with its own message as the detail.
        	collectResult.setDetail(e.getMessage());
        	collectResult.setSuccess(false);
        	if (e.getMessage().contains("9600100")) {
            	collectResult.setDetail("certificate is error");
    			collectResult.setSuccess(false);
            }
        	if (e.getMessage().contains("9600200")) {
            	collectResult.setDetail("certificate is error");
    			collectResult.setSuccess(false);
            }
        	if (e.getMessage().contains("9600300")) {
            	collectResult.setDetail("certificate is error");
    			collectResult.setSuccess(false);
            }
        	if (e.getMessage().contains("9600400")) {
            	collectResult.setDetail("certificate is error");
    			collectResult.setSuccess(false);
            }
        	return collectResult;
		} catch (LegoCheckedException e) {
			logger.error("doHttpsPost LegoCheckedException");
			collectResult.setDetail(e.getMessage());
			collectResult.setSuccess(false);
			return collectResult;
		} catch (IOException e) {
			logger.error("doHttpsPost IOException");
			collectResult.setDetail(e.getMessage());
			collectResult.setSuccess(false);
			return collectResult;
		}finally {
            IOUtils.closeQuietly(pw);
            IOUtils.closeQuietly(osw);
            IOUtils.closeQuietly(bufferedReader);
            IOUtils.closeQuietly(inputStreamReader);
            IOUtils.closeQuietly(inputStream);
            if (null != conn) {
                conn.disconnect();
            }
        }
        // Reached only on the success path, because every failure branch returns earlier.
        logger.info("acme doHttpsPost is end and uri is:" + uri + " and result is:" + collectResult.getDetail());
        return collectResult;
    }

	/**
	 * Accepts every hostname and session without inspecting either argument.
	 */
	static class NullHostNameVerifier implements HostnameVerifier {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	}

	/**
	 * 收集被攻击设备详细数据饼图展示
	 * @param collectParam
	 * @return
	 */
	@Override
	public CollectResult collectData(CollectParam collectParam) {

	    // A device name that matches neither keyword keeps these defaults, which are the same as
	    // the cleaning case: type 0, Total, which 0.
	    int type = 0;
	    String typeNameZh = TOTAL_ZH;
	    String typeNameEn = TOTAL_EN;
	    int which = 0;
	    if (collectParam.getDeviceName().contains(DEVICE_TYPE_CLEANING) || collectParam.getDeviceName().contains(DEVICE_TYPE_CLEANING_EN)) {
	        // 注意此处type的值，发报文的接口中需要用到
	        type = 0;
	        typeNameZh = TOTAL_ZH;
	        typeNameEn = TOTAL_EN;
	        which = 0;
	    }
	    // Because this check runs second, a name such as "Cleaning Detecting" ends with type 1 and
	    // which 1.
	    if (collectParam.getDeviceName().contains(DEVICE_TYPE_DETECTING) || collectParam.getDeviceName().contains(DEVICE_TYPE_DETECTING_EN)) {
	        type = 1;
	        typeNameZh = ABNORMAL_ZH;
	        typeNameEn = ABNORMAL_EN;
	        which = 1;
	    }
	    //组报文：
	    StringBuffer pathsb = new StringBuffer();
	    // create export file directory
        pathsb.append(collectParam.getWebPath()).append(ConstantUtil.EXPORT_ATTACKDEFENCE_DIR)
                .append(collectParam.getProgressId()).append(File.separator)
                .append(REPORT_ID).append(File.separator);
        // The path is webPath + export dir + progressId + separator + REPORT_ID + separator. The
        // trailing separator lets recordErrorLog append a file name directly.
        File dir = new File(pathsb.toString());
        if (!dir.exists()) {
            // A failed mkdirs is only logged; collection continues, and the export may then fail
            // on the server side.
            boolean isCreate = dir.mkdirs();
            if (!isCreate) {
                logger.error("REPORT_ID : " + REPORT_ID + " create dir fail = " + dir.getName());
            }
        }
	    // 默认为脉冲pps
	    int unit = 1;
	    // Unit 1 is paired with "pps". createBody uses the unit to choose switchOption and writes
	    // both the unit and its text into the unit entry.
	    String unitName = "pps";
	    CollectResult collectResult = new CollectResult();
	    // The target is set once and stays on the result through both requests.
	    collectResult.setTarget(LocalizedTextUtil.findDefaultText("atic.analysis.report.tab.attackAnalysis", collectParam.getLocale()));
		// The pps request goes first, and its outcome is written into collectResult.
		sendPost(collectParam, unit,unitName, collectResult, type, typeNameZh, typeNameEn, which);
		// A numeric detail is treated as a server error code, so it is logged to file and
		// collection stops. A null or non-numeric failure detail falls through to the kbps
		// request. sendPost's exception branches leave detail unchanged.
		if (!collectResult.isSuccess() && null != collectResult.getDetail() && ConstantUtil.isNumeric(collectResult.getDetail().trim())) {
	        recordErrorLog(collectParam, pathsb, collectResult);
            return collectResult;
		}
		// EXPORT POST REQUEST OF KBPS UNIT
		unit = 0;
		unitName = "kbps";
		// The second call overwrites success and detail on the same object. For example, a pps
		// failure with a non-numeric detail followed by a kbps success returns success true.
		sendPost(collectParam, unit,unitName, collectResult, type, typeNameZh, typeNameEn, which);
		if (!collectResult.isSuccess() && null != collectResult.getDetail() && ConstantUtil.isNumeric(collectResult.getDetail().trim())) {
            recordErrorLog(collectParam, pathsb, collectResult);
		    return collectResult;
		}

		// The returned result reflects the kbps request unless the pps request stopped collection
		// earlier.
		return collectResult;
	}

	// collection error log
	private void recordErrorLog(CollectParam collectParam, StringBuffer pathsb, CollectResult collectResult) {
        // Writes the localized error text once into error.log in the export directory. An existing
        // file is left untouched, so the first recorded error is kept.
        String log = "error.log";
        // This appends to the caller's buffer. That does no harm because collectData returns right
        // after this call.
        pathsb.append(log);
        File logFile = new File(pathsb.toString());
        //如果文件不存在，则创建文件，写入当前内容
        if(!logFile.exists()){
            BufferedWriter bw = null;
            OutputStreamWriter osw = null;
            FileOutputStream fos = null;
            try {
                // createNewFile returns false if the file appeared after the exists check; then
                // nothing is written.
                boolean isCreate = logFile.createNewFile();
                if (!isCreate) {
                    logger.error("file create error : " + logFile.getName());
                } else {
                    // The message key is built from the trimmed detail; for example, a detail of "
                    // 42 " gives the key "lego.err.42".
                    String txt = LocalizedTextUtil.findDefaultText("lego.err." + collectResult.getDetail().trim(), collectParam.getLocale());
                    fos = new FileOutputStream(logFile);
                    osw = new OutputStreamWriter(fos, "UTF-8");
                    bw = new BufferedWriter(osw);
                    // The text is written without a newline; closing the writer in finally flushes
                    // the buffered text to disk.
                    bw.write(txt);
                }
            } catch (IOException e) {
                logger.error("recordErrorLog file create error");
            } finally {
                // Each stream is closed in its own try so one close failure does not skip the
                // others. Closing bw already closes the streams beneath it, so the later closes
                // repeat it.
                if (null != bw) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        logger.error("bufferedWriter close exception");
                    }
                }
                if (null != osw) {
                    try {
                        osw.close();
                    } catch (IOException e) {
                        logger.error("outputStreamWriter close exception");
                    }
                }
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        logger.error("fileOutputStream close exception");
                    }
                }
            }
        }
	}

	// post报文，验证是否导出pdf文件
    private void sendPost(CollectParam collectParam, int unit, String unitText, CollectResult collectResult,
            int type, String typeNameZh, String typeNameEn, int which) {
        // Sends one export request and records the outcome in collectResult instead of returning
        // it, which lets collectData reuse one result across both units.
        PrintWriter out = null;
		BufferedReader br = null;
		InputStreamReader isr=null;
        try {
            // This is a substring test, so any scheme server containing "https" goes through
            // doHttpsPost, which closes its own streams.
            if (collectParam.getSchemeServer().contains("https")) {
            	doHttpsPost(collectResult, createBody(collectParam, unit,unitText, type, typeNameZh, typeNameEn, which), collectParam.getSchemeServer() + "/rest/openapi/ireport/export");
				// Returning inside the try still runs finally, where all three readers are still
				// null and are skipped.
				return;
            }
            URL realUrl = new URL(collectParam.getSchemeServer() + "/rest/openapi/ireport/export");
            // 打开和URL之间的连接

            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            // 发送POST请求必须设置如下两行
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // 获取URLConnection对象对应的输出流
            conn.setRequestMethod("POST");
            // The body is encoded as UTF-8, although this path's Content-Type header names no
            // charset.
            out = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            // 发送请求参数
            out.print(createBody(collectParam, unit, unitText, type, typeNameZh, typeNameEn, which));

            // flush输出流的缓冲
            out.flush();

            // 定义BufferedReader输入流来读取URL的响应
            isr = new InputStreamReader(conn.getInputStream(), "utf-8");
            br = new BufferedReader(isr);

            // 读取响应内容
            String output = "";
            StringBuffer sb = new StringBuffer();
            // Lines are joined without separators, the same way as in doHttpsPost.
            while ((output = br.readLine()) != null) {
                sb.append(output);
            }

            logger.info("REPORT_ID = "+ REPORT_ID + " output: " + sb.toString());

            // Only the exact text "success" marks success; any other body becomes a failure whose
            // detail is the response text.
            if (sb.toString().equals("success")) {
            	collectResult.setDetail(sb.toString());
    			collectResult.setSuccess(true);
    			return;
            } else {
            	collectResult.setDetail(sb.toString());
    			collectResult.setSuccess(false);
            }
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage());
            collectResult.setSuccess(false);
            return;
        } catch (ProtocolException e) {
            logger.error(e.getMessage());
            collectResult.setSuccess(false);
            return;
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage());
            collectResult.setSuccess(false);
            return;
        } catch (IOException e) {
            logger.error("sendPost IOException: " + e.getMessage());
            collectResult.setSuccess(false);
            return;
        } finally {
            // Runs on every path, including the HTTPS shortcut and each early return.
            close(br, isr, out);
        }
    }

    // io can be closed
    private void close(BufferedReader br, InputStreamReader isr, PrintWriter out) {
        // PrintWriter.close declares no IOException, so it needs no try.
        if (out != null) {
            out.close();
        }
		// Separate try blocks mean a failure closing br does not stop isr from being closed.
		try {
			if (br != null) {
				br.close();
			}
		} catch (IOException ex) {
			logger.error("BufferedReader IOException");
		}
		try {
			if (isr != null) {
				isr.close();
			}
		} catch (IOException ex) {
			logger.error("InputStreamReader IOException");
		}
    }

    // 组装导出请求的JSON报文，条件部分按locale选择中文或英文
    private String createBody(CollectParam collectParam, int unit, String unitText, int type, String typeNameZh,
            String typeNameEn, int which) {
        // Builds the JSON body by string concatenation: fixed fields, the export path, the unit,
        // and a condition array nested as an escaped string. Parameter values are inserted as they
        // are.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The locale's toString, such as "zh_CN", is sent as is; the same string later chooses the
        // condition language.
        sb.append("\"localeStr\":\"" + collectParam.getLocale().toString() + "\"");
        sb.append(",");
        sb.append("\"formType\":\"" + EXPORT_TYPE + "\"");
        sb.append(",");
        sb.append("\"userId\":" + "\"" + collectParam.getCurUserId() + "\"");
        sb.append(",");
        sb.append("\"userName\":\"" + collectParam.getCurUserName() + "\"");
        sb.append(",");
        //文件分隔符需要进行字符串双重转义，结合模板实际情况，暂在此转义其实路径
        boolean isWinSeparator = false;
        // On Windows each backslash must be doubled to form a valid JSON string escape; elsewhere
        // the separator is already "/".
        if (File.separator.equals("\\")) {
            isWinSeparator = true;
        }
        // Drops the last character of webPath, which assumes it ends with a separator. For
        // example, "C:\web\" becomes "C:\web", then "C:\\web". An empty webPath would make
        // substring throw StringIndexOutOfBoundsException.
        sb.append("\"path\":\"").append(collectParam.getWebPath().substring(0,
                collectParam.getWebPath().length() - 1).replace(File.separator, isWinSeparator ? "\\\\" : "/"))
                .append(ConstantUtil.EXPORT_ATTACKDEFENCE_DIR.replace(File.separator, isWinSeparator ? "\\\\" : "/"))
                .append(collectParam.getProgressId())
                .append(File.separator.replace(File.separator, isWinSeparator ? "\\\\" : "/"))
                .append(REPORT_ID)
                .append(File.separator.replace(File.separator, isWinSeparator ? "\\\\" : "/")).append("\"");
        sb.append(",");
        // Carries the unit text, "pps" or "kbps", alongside the numeric unit in the condition.
        sb.append("\"unitText\":" + "\"" + unitText + "\"");
        sb.append(",");
        sb.append("\"reportId\":\"" + REPORT_ID + "\"");
        sb.append(",");
        // The report file name is the same as the report id.
        sb.append("\"reportFileName\":\"" + REPORT_ID + "\"");
        sb.append(",");

        // This default is kept only when which is neither 0 nor 1, which collectData never
        // produces.
        String switchOption = "detect_less1day_pps";
        // which picks the clean or detect family. Unit 0 (kbps) gives the less1day option and unit
        // 1 (pps) the less2day option; for example, which 1 with unit 1 gives
        // "detect_less2day_pps".
        if (0 == which) {
            if (0 == unit) {
                switchOption = "clean_less1day_pps";
            } else {
                switchOption = "clean_less2day_pps";
            }
        } else if (1 == which) {
            if (0 == unit) {
                switchOption = "detect_less1day_pps";
            } else {
                switchOption = "detect_less2day_pps";
            }
        }

        // Chinese-labelled filter array. The device value is deviceId + "_" + which, so device "7"
        // with which 1 gives "7_1". It also carries the type with typeNameZh, the unit,
        // switchOption, the zone, the IP and the time range, and sets every threshold to 0.
        String condition = "[{\"showInfo\":true,\"id\":\"direction_combobox\",\"label\":\"方向:\",\"value\":{\"value\":\"1\",\"text\":\"Inbound\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_0_attackLogAnalysis\",\"subGroupLabel\":\"方向:\",\"groupOrder\":0},{\"showInfo\":true,\"id\":\"netDevice_combobox\",\"label\":\"设备:\",\"value\":{\"value\":\"" + collectParam.getDeviceId() + "_"+ which + "\",\"text\":\"" + collectParam.getDeviceName() + "\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_1_attackLogAnalysis\",\"subGroupLabel\":\"设备:\",\"groupOrder\":1},{\"showInfo\":true,\"id\":\"zone_combobox\",\"label\":\"防护对象:\",\"value\":[{\"value\":\"" + collectParam.getZoneId() + "\",\"text\":\"" + collectParam.getZoneName() + "\"}],\"type\":\"ComboButton\",\"subGroupId\":\"subGroup_2_attackLogAnalysis\",\"subGroupLabel\":\"防护对象:\",\"groupOrder\":2},{\"showInfo\":true,\"id\":\"bis_combobox\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_3_attackLogAnalysis\",\"subGroupLabel\":\"\",\"groupOrder\":3},{\"showInfo\":true,\"id\":\"zone_ip\",\"label\":\"IP地址:\",\"value\":{\"value\":\"" + collectParam.getIpAddr() + "\",\"text\":\"" + collectParam.getIpAddr() + "\"},\"type\":\"ipv6AddressLego\",\"subGroupId\":\"subGroup_4_attackLogAnalysis\",\"subGroupLabel\":\"IP地址:\",\"groupOrder\":4},{\"showInfo\":true,\"id\":\"dateRange\",\"label\":\"时间:\",\"value\":[{\"value\":\"" + collectParam.getStartTimeMil() + "\",\"text\":\"" + collectParam.getStartTimeStr() + "\"},{\"value\":\"" + collectParam.getEndTimeMil() + "\",\"text\":\"" + collectParam.getEndTimeStr() + "\"}],\"type\":\"dateRange\",\"subGroupId\":\"subGroup_5_attackLogAnalysis\",\"subGroupLabel\":\"时间:\",\"groupOrder\":5},{\"showInfo\":true,\"id\":\"logType\",\"label\":\"类型:\",\"value\":{\"value\":\"" + type + "\",\"text\":\"" + typeNameZh + "\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_6_attackLogAnalysis\",\"subGroupLabel\":\"类型:\",\"groupOrder\":6},{\"showInfo\":true,\"id\":\"dropPacket\",\"label\":\"最小攻击报文数:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_7_attackLogAnalysis\",\"subGroupLabel\":\"最小攻击报文数:\",\"groupOrder\":7},{\"showInfo\":true,\"id\":\"minInFlow\",\"label\":\"最小入流量:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_8_attackLogAnalysis\",\"subGroupLabel\":\"最小入流量:\",\"groupOrder\":8},{\"showInfo\":true,\"id\":\"minAttackFlowPeak\",\"label\":\"最小攻击流量峰值:\\t\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_9_attackLogAnalysis\",\"subGroupLabel\":\"最小攻击流量峰值:\\t\",\"groupOrder\":9},{\"showInfo\":true,\"id\":\"unit\",\"label\":\"单位:\",\"value\":[{\"value\":\"" + unit + "\",\"text\":\"" + unitText + "\"}],\"type\":\"radioGroup\",\"subGroupId\":\"subGroup_10_attackLogAnalysis\",\"subGroupLabel\":\"单位:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"protocol_combobox\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_attackLogAnalysis\",\"subGroupLabel\":\"单位:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"type_combobox\",\"value\":{\"value\":\"2\",\"text\":\"2\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_attackLogAnalysis\",\"subGroupLabel\":\"单位:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"switchOption\",\"value\":{\"value\":\"" + switchOption + "\",\"text\":\"" + switchOption + "\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_attackLogAnalysis\",\"subGroupLabel\":\"单位:\",\"groupOrder\":10}]";
        // Escapes every quote so the array can be embedded as a string value; for example, {"id"
        // becomes {\"id\".
        condition = condition.replace("\"", "\\\"");

        // Same entries as the Chinese array, with English labels and typeNameEn as the type text.
        String conditiox = "[{\"showInfo\":true,\"id\":\"direction_combobox\",\"label\":\"Direction:\",\"value\":{\"value\":\"1\",\"text\":\"Inbound\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_0_attackLogAnalysis\",\"subGroupLabel\":\"Direction:\",\"groupOrder\":0},{\"showInfo\":true,\"id\":\"netDevice_combobox\",\"label\":\"Device:\",\"value\":{\"value\":\"" + collectParam.getDeviceId() + "_"+ which + "\",\"text\":\"" + collectParam.getDeviceName() + "\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_1_attackLogAnalysis\",\"subGroupLabel\":\"Device:\",\"groupOrder\":1},{\"showInfo\":true,\"id\":\"zone_combobox\",\"label\":\"Zone:\",\"value\":[{\"value\":\"" + collectParam.getZoneId() + "\",\"text\":\"" + collectParam.getZoneName() + "\"}],\"type\":\"ComboButton\",\"subGroupId\":\"subGroup_2_attackLogAnalysis\",\"subGroupLabel\":\"Zone:\",\"groupOrder\":2},{\"showInfo\":true,\"id\":\"bis_combobox\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_3_attackLogAnalysis\",\"subGroupLabel\":\"\",\"groupOrder\":3},{\"showInfo\":true,\"id\":\"zone_ip\",\"label\":\"IP Address:\",\"value\":{\"value\":\"" + collectParam.getIpAddr() + "\",\"text\":\"" + collectParam.getIpAddr() + "\"},\"type\":\"ipv6AddressLego\",\"subGroupId\":\"subGroup_4_attackLogAnalysis\",\"subGroupLabel\":\"IP Address:\",\"groupOrder\":4},{\"showInfo\":true,\"id\":\"dateRange\",\"label\":\"Time:\",\"value\":[{\"value\":\"" + collectParam.getStartTimeMil() + "\",\"text\":\"" + collectParam.getStartTimeStr() + "\"},{\"value\":\"" + collectParam.getEndTimeMil() + "\",\"text\":\"" + collectParam.getEndTimeStr() + "\"}],\"type\":\"dateRange\",\"subGroupId\":\"subGroup_5_attackLogAnalysis\",\"subGroupLabel\":\"Time:\",\"groupOrder\":5},{\"showInfo\":true,\"id\":\"logType\",\"label\":\"Type:\",\"value\":{\"value\":\"" + type + "\",\"text\":\"" + typeNameEn + "\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_6_attackLogAnalysis\",\"subGroupLabel\":\"Type:\",\"groupOrder\":6},{\"showInfo\":true,\"id\":\"dropPacket\",\"label\":\"Minimum Number of Attack Packets:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_7_attackLogAnalysis\",\"subGroupLabel\":\"Minimum Number of Attack Packets:\",\"groupOrder\":7},{\"showInfo\":true,\"id\":\"minInFlow\",\"label\":\"Min. Incoming Traffic:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_8_attackLogAnalysis\",\"subGroupLabel\":\"Min. Incoming Traffic:\",\"groupOrder\":8},{\"showInfo\":true,\"id\":\"minAttackFlowPeak\",\"label\":\"Min. Peak Attack Traffi:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_9_attackLogAnalysis\",\"subGroupLabel\":\"Min. Peak Attack Traffi:\",\"groupOrder\":9},{\"showInfo\":true,\"id\":\"unit\",\"label\":\"Unit:\",\"value\":[{\"value\":\"" + unit + "\",\"text\":\"" + unitText + "\"}],\"type\":\"radioGroup\",\"subGroupId\":\"subGroup_10_attackLogAnalysis\",\"subGroupLabel\":\"Unit:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"protocol_combobox\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_attackLogAnalysis\",\"subGroupLabel\":\"Unit:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"type_combobox\",\"value\":{\"value\":\"2\",\"text\":\"2\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_attackLogAnalysis\",\"subGroupLabel\":\"Unit:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"switchOption\",\"value\":{\"value\":\"" + switchOption + "\",\"text\":\"" + switchOption + "\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_attackLogAnalysis\",\"subGroupLabel\":\"Unit:\",\"groupOrder\":10}]";
        conditiox = conditiox.replace("\"", "\\\"");
        // Any locale string containing "zh", such as "zh_CN", selects the Chinese array; every
        // other locale gets the English one.
        if (collectParam.getLocale().toString().contains("zh")) {
        	sb.append("\"condition\":\"" + condition + "\"");
        } else {
        	sb.append("\"condition\":\"" + conditiox + "\"");
        }
        sb.append("}");
        logger.info("create body for " + REPORT_ID);
        // Only the selected condition array ends up in the body; the other one is built but not
        // used.
        return sb.toString();
    }
}
