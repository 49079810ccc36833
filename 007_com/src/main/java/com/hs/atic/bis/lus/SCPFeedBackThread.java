/*
 * Runs an endless background loop that forwards security data to a feedback server whose address
 * and port come from system settings. Each pass takes IP reputation entries from the shared alarm
 * buffer, groups them by device IP and sends them. Once the configured interval has passed, it
 * also fetches blacklist entries for each device and sends those. Every send goes through
 * sendFeedBackByDeviceIp, which looks up the server and the device's model, version and ESN,
 * splits the records into size-limited batches, posts each batch over HTTPS with retries and
 * writes one operation log per batch. The service fields must be set through the setters before
 * the thread starts, and the constructor reads the batch and interval limits from a properties
 * resource.
 */
package com.hs.atic.bis.lus;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.model.SCPFeedBackInfo;
import com.hs.atic.bis.util.SCPX509TrustManager;
import com.hs.atic.collector.entity.alarm.IPReputationEntity;
import com.hs.atic.sdk.bis.form.BlackListForm;
import com.hs.atic.sdk.bis.service.IBlackListService;
import com.hs.atic.system.SysConfigManager;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.parents.servcice.IFWDefenceAbnormalParentService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.Constant;
import com.torvirio.util.HttpsConnection;
import com.torvirio.util.JSONUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 拉起SCP threads</br>
 *
 * <p>拉起SCPFeedBack线程</p>
 */
public class SCPFeedBackThread extends Thread {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private static final String PRODUCT_CTRLITEM = "FEEDBACK_SERVER";
    private static final String LOG_TYPE_BLACKWHILE = "ad_antiddos_blacklist";
    private static final String LOG_TYPE_IP_STAT = "antiddos_iprpu_hit_rec";
    private static final String CONFIG_FILE = "/datetable.properties";
    private static final int BUFFER_B = 1024;
    private static final int SLEEP_FOR_A_WHILE = 10;

    /**
     * Interval between blacklist sends, in milliseconds. The default is 24 hours (24 * 3600 * 1000
     * = 86,400,000), and init replaces it with the blackListTime property when the file loads.
     */
    private int blackListTime = 24 * 3600 * 1000;

    /**
     * Batch size limit in units of BUFFER_B characters. sendFeedBackByDeviceIp closes a batch when
     * adding the next record's text would exceed SCP_MESSAGE_SIZE * BUFFER_B, which is 480 * 1024
     * = 491,520 by default.
     */
    private static int SCP_MESSAGE_SIZE = 480;
    /**
     * Number of batches sent before a 10-second pause, 240 by default; init may overwrite it.
     */
    private static int SCP_MESSAGE_NUMBER = 480 / 2;

    /**
     * Selector codes passed to queryDip to choose which destination slot of an entity to copy; 1
     * and 2 are the under-attack slots.
     */
    private static int IP_REPUTATION_ATK_DESTIP1 = 1;
    private static int IP_REPUTATION_ATK_DESTIP2 = 2;

    /**
     * Selector codes 3 and 4 choose the first and second under-peace destination slots in
     * queryDip.
     */
    private static int IP_REPUTATION_PEACE_DESTIP1 = 3;
    private static int IP_REPUTATION_PEACE_DESTIP2 = 4;

    /**
     * Polled on every loop pass for pending IP reputation entries; run dereferences it without a
     * null check, so it must be set before start.
     */
    private ZoneAlarmEntityBuffer entityBuffer;
    private IFWDefenceAbnormalParentService iFWDefenceAbnormalService;
    private IBlackListService blackListService;
    private IAticDeviceService aticDeviceService;
    private SysConfigManager sysConfigManager;

    /**
     * 构造方法，初始化
     */
    public SCPFeedBackThread() {
        init();
    }

    /**
     * 启动线程
     */
    @Override
    public void run() {
        // Starting at 1 makes the first pass meet the interval check for any realistic interval,
        // so the blacklist is sent at once with 1 / 1000 = 0 as the time argument.
        long lastTime = 1L;
        while (true) {
            List<IPReputationEntity> ipReputationList = entityBuffer.getIpReputationList();
            // An empty list skips the reputation send for this pass.
            if (ipReputationList.size() > 0) {
                sendIpReputation(ipReputationList);
            }
            //读取黑白名单的时间是用秒，但是每次进行计时的时间却是毫秒为单位的
            long currTime = System.currentTimeMillis();
            if (currTime - lastTime >= blackListTime) {
                LOGGER.info("send blackWhile start ...");
                // The previous send time, converted to seconds, becomes the time argument of the
                // blacklist query; lastTime moves to the current time only after the send returns.
                sendBlackWhile(lastTime / 1000);
                lastTime = currTime;
                LOGGER.info("send blackWhile end ...");
            }
            // sleep takes milliseconds, so 10 * 1000 gives a 10-second pause between passes.
            sleep(SLEEP_FOR_A_WHILE * 1000);
        }
    }

    /**
     * 发送黑白名单的信息
     *
     * @param time 上一次发送时间
     */
    public void sendBlackWhile(long time) {
        // Asks the abnormal-defence service for device IPs with argument 1; each device is then
        // queried and sent on its own.
        List<String> deviceIps =
                iFWDefenceAbnormalService.getAllDeviceByStatistics(Constant.NUMBER_ONE);
        for (String deviceIp : deviceIps) {
            // The try covers one device, so a LegoCheckedException for one device is logged and
            // the loop goes on to the next.
            try {
                List<BlackListForm> blackListForms =
                        blackListService.getBlackListByDeviceIp(deviceIp, time);
                LOGGER.info("send blackListForms count is " + blackListForms.size());
                if (blackListForms.size() > 0) {
                    List<Map<String, Object>> logContentList =
                            assemblyBlackListData(blackListForms);
                    sendFeedBackByDeviceIp(deviceIp, LOG_TYPE_BLACKWHILE, logContentList);
                }
                //CHECKSTYLE:OFF
            } catch (LegoCheckedException e) {
                LOGGER.error("send blackWhile LegoCheckedException, error = " + e.getMessage());
            }
            //CHECKSTYLE:ON
        }
    }

    /**
     * Flattens each blacklist form into a map whose keys are the payload field names; the output
     * list keeps the input order.
     */
    private List<Map<String, Object>> assemblyBlackListData(List<BlackListForm> blackListForms) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (BlackListForm form : blackListForms) {
            Map<String, Object> map = new HashMap<>();
            map.put("black_ip", form.getBlackIp());
            map.put("start_time", form.getStartTimeStr());
            map.put("end_time", form.getEndTimeStr());
            map.put("protocol", form.getProtocol());
            map.put("port", form.getPort());
            map.put("black_type", form.getBlackType());
            map.put("zone_ip", form.getZoneIp());
            map.put("zone_name", form.getZoneName());
            map.put("device_ip", form.getDeviceIp());
            mapList.add(map);
        }
        return mapList;
    }

    /**
     * 发送ip信誉的数据
     *
     * @param forms ip信誉信息
     */
    public void sendIpReputation(List<IPReputationEntity> forms) {
        // Keyed by device IP, so each device gets one sendFeedBackByDeviceIp call with all of its
        // records; entities whose assembly returned null are dropped.
        Map<String, List<Map<String, Object>>> maps = new HashMap<>();
        for (IPReputationEntity form : forms) {
            Map<String, Object> logContentMap = assemblyIpReputationData(form);
            if (null != logContentMap) {
                if (null != maps.get(form.getDeviceIp())) {
                    maps.get(form.getDeviceIp()).add(logContentMap);
                } else {
                    List<Map<String, Object>> logContentList = new ArrayList<Map<String, Object>>();
                    logContentList.add(logContentMap);
                    maps.put(form.getDeviceIp(), logContentList);
                }
            }
        }
        //按照设备ip分组
        if (maps.size() > 0) {
            // maps.size() is the number of distinct devices, not the number of records.
            LOGGER.info("send ipReputation count is " + maps.size());
            for (Map.Entry<String, List<Map<String, Object>>> entry : maps.entrySet()) {
                sendFeedBackByDeviceIp(entry.getKey(), LOG_TYPE_IP_STAT, entry.getValue());
            }
        }
    }

    /**
     * Builds one record from top-level fields plus hit_under_atk and hit_under_peace. Each section
     * is stored as a JSON string, and its dip value is itself a JSON string of up to two
     * destination maps. Returns null when JSON conversion throws IOException, and the caller skips
     * that entity.
     */
    private Map<String, Object> assemblyIpReputationData(IPReputationEntity form) {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("report_time", form.getReportTime());
            map.put("sip", form.getSrcIp());
            map.put("iprptn_enable_time", form.getZoneIpRptnEnableTime1());
            Map<String, Object> atkHit = new HashMap<String, Object>();
            atkHit.put("hit_time", form.getAtkHitTime1());
            atkHit.put("hit_count", form.getAtkHitCount());
            atkHit.put("block_time", form.getAtkBlockTime1());
            atkHit.put("block_count", form.getAtkBlockCount());
            List<Map<String, Object>> atkDip = new ArrayList<Map<String, Object>>();
            // A destination slot is added only when its IP is not null per AticUtil.isNull, so dip
            // can be an empty JSON list.
            if (!AticUtil.isNull(form.getAtkDestIp1())) {
                atkDip.add(queryDip(IP_REPUTATION_ATK_DESTIP1, form));
            }
            if (!AticUtil.isNull(form.getAtkDestIp2())) {
                atkDip.add(queryDip(IP_REPUTATION_ATK_DESTIP2, form));
            }
            atkHit.put("dip", JSONUtil.getInstance().toJSON(atkDip));
            map.put("hit_under_atk", JSONUtil.getInstance().toJSON(atkHit));

            // Unlike the attack section, the peace section carries only hit fields and no block
            // fields.
            Map<String, Object> peaceHit = new HashMap<String, Object>();
            peaceHit.put("hit_time", form.getPeaceHitTime1());
            peaceHit.put("hit_count", form.getPeaceHitCount());
            List<Map<String, Object>> peaceDip = new ArrayList<Map<String, Object>>();
            if (!AticUtil.isNull(form.getPeaceDestIp1())) {
                peaceDip.add(queryDip(IP_REPUTATION_PEACE_DESTIP1, form));
            }
            if (!AticUtil.isNull(form.getPeaceDestIp2())) {
                peaceDip.add(queryDip(IP_REPUTATION_PEACE_DESTIP2, form));
            }
            peaceHit.put("dip", JSONUtil.getInstance().toJSON(peaceDip));
            map.put("hit_under_peace", JSONUtil.getInstance().toJSON(peaceHit));
            return map;
        } catch (IOException e) {
            LOGGER.error("ipReputationAssemblyData to Json error," + e.getMessage());
        }
        return null;
    }

    /**
     * Copies ip and svc_type of the selected slot, plus atk_type for the two attack slots; any
     * other number returns an empty map.
     */
    private Map<String, Object> queryDip(int number, IPReputationEntity form) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (IP_REPUTATION_ATK_DESTIP1 == number) {
            map.put("ip", form.getAtkDestIp1());
            map.put("svc_type", form.getAtkSvcType1());
            map.put("atk_type", form.getAtkType1());
        } else if (IP_REPUTATION_ATK_DESTIP2 == number) {
            map.put("ip", form.getAtkDestIp2());
            map.put("svc_type", form.getAtkSvcType2());
            map.put("atk_type", form.getAtkType2());
        } else if (IP_REPUTATION_PEACE_DESTIP1 == number) {
            map.put("ip", form.getPeaceDestIp1());
            map.put("svc_type", form.getPeaceSvcType1());
        } else if (IP_REPUTATION_PEACE_DESTIP2 == number) {
            map.put("ip", form.getPeaceDestIp2());
            map.put("svc_type", form.getPeaceSvcType2());
        }
        return map;
    }

    /**
     * 按照设备ip批量发送
     *
     * @param deviceIp       设备ip
     * @param logType        发送日志类型
     * @param logContentList 日志内容的list
     */
    public void sendFeedBackByDeviceIp(String deviceIp, String logType, List<Map<String, Object>> logContentList) {
        String detail = "";
        String[] detailPara = null;
        // Both values are read from system settings on every call, so a configuration change
        // applies to the next send.
        String feedbackIp = sysConfigManager.getSystemValue("scpFeedbackServerIP");//IP
        String feedbackPort = sysConfigManager.getSystemValue("scpFeedbackServerPort");//端口

        /**
         * 1. 查询SCP上报Server信息
         **/
        if (AticUtil.isNull(feedbackIp) || AticUtil.isNull(feedbackPort)) {
            // A missing server address or port ends the call before any device lookup, and a
            // failed operation log is written with only the device IP as parameter.
            LOGGER.info("feedbackServer or productmap is empty");
            //保存上报服务器未配置的错误信息 操作结果为False
            detail = "com.hs.vsm.secservice.policy.scpfeedback.log.deail01";
            detailPara = new String[]{deviceIp};
            saveLog(false, logType, detail, detailPara);
            return;
        }

        /**
         * 2. 查询设备信息
         **/
        AticDevice aticDevice = aticDeviceService.getDeviceByIp(deviceIp);
        // An unknown device returns without writing an operation log, unlike the other early
        // exits.
        if (null == aticDevice) {
            LOGGER.info("aticDevcive is empty,deviceIP = " + deviceIp);
            return;
        }
        String productName = aticDevice.getDeviceModel();//设备型号
        String productVersion = aticDevice.getVersion();//版本
        String productEsn = aticDevice.getDeviceEsn();//设备的ESN

        // Model, version and ESN are all required because post sends each of them as a request
        // header.
        if (AticUtil.isNull(productName) || AticUtil.isNull(productVersion) || AticUtil.isNull(productEsn)) {
            LOGGER.info("productEsn or productName or productVersion is empty");
            //保存设备名称未找到的错误信息 操作结果为False
            detail = "com.hs.vsm.secservice.policy.scpfeedback.log.deail02";
            detailPara = new String[]{deviceIp, feedbackIp, feedbackPort};
            saveLog(false, logType, detail, detailPara);
            return;
        }

        /**
         * 3.组装数据
         **/
        SCPFeedBackInfo scpFeedBackInfo = new SCPFeedBackInfo();
        scpFeedBackInfo.setProducName(productName);
        scpFeedBackInfo.setProductVersion(productVersion);
        scpFeedBackInfo.setProductESN(productEsn);
        scpFeedBackInfo.setProductCtrlItem(PRODUCT_CTRLITEM);
        scpFeedBackInfo.setLogType(logType);
        /**
         * 4. 发送数据
         **/
        List<Map<String, Object>> newData = new ArrayList<Map<String, Object>>();
        String errorDetail = ""; /*SCP返回码*/
        int count = 0;
        boolean isFeedBackSuccess = false;
        // Each record is appended to newData. The batch is sent when the record is the last one,
        // or when newData's text length plus the next record's text length exceeds
        // SCP_MESSAGE_SIZE * BUFFER_B (491,520 by default). The last-index test comes first, so
        // get(i + 1) never runs past the end. A record larger than the limit is still sent in a
        // batch of its own. An empty list sends nothing and logs nothing.
        for (int i = 0; i < logContentList.size(); i++) {
            newData.add(logContentList.get(i));
            if ((i == logContentList.size() - 1)
                    || (newData.toString().length() + logContentList.get(i + 1)
                    .toString().length()) > SCP_MESSAGE_SIZE * BUFFER_B) {
                try {
                    // count counts batches sent, not records.
                    count++;
                    scpFeedBackInfo.setLogContent(newData);
                    HttpResponse response =
                            executeFeedback(feedbackIp, feedbackPort, scpFeedBackInfo, 3);
                    LOGGER.info("executeFeedback response = " + response);
                    if (null != response) {
                        // 状态码 200 表示成功
                        if (response.getStatusLine().getStatusCode() == 200) {
                            isFeedBackSuccess = true;
                        }
                    }
                    // errorDetail becomes the last log parameter: the HTTP status code, or a
                    // single space when no response came back.
                    if (response != null) {
                        // 状态码
                        errorDetail = String.valueOf(response.getStatusLine().getStatusCode());
                    } else {
                        errorDetail = " ";
                    }
                    //CHECKSTYLE:OFF
                } catch (LegoCheckedException e) {
                    LOGGER.error("send SCP LegoCheckedException, error " + e.getErrorCode());
                    // A LegoCheckedException reaching here means every retry failed; its code is
                    // stored with a lego.err. prefix.
                    errorDetail = "lego.err." + e.getErrorCode();
                } catch (Exception e) {
                    LOGGER.error("send SCP Exception, error " + e.getMessage());
                    //CHECKSTYLE:ON
                }
                // One operation log is written per batch, not per call.
                detail = "com.hs.vsm.secservice.policy.scpfeedback.log.deail03";
                detailPara = new String[]{deviceIp, feedbackIp, feedbackPort,
                        productName, productVersion, productEsn, errorDetail};
                saveLog(isFeedBackSuccess, logType, detail, detailPara);
                newData.clear();
                // After every SCP_MESSAGE_NUMBER batches (240 by default), the counter resets and
                // the thread pauses 10 seconds before the next batch.
                if (count == SCP_MESSAGE_NUMBER) {
                    count = 0;
                    sleep(SLEEP_FOR_A_WHILE * 1000);
                }
            }
        }

    }


    /**
     * Retries by recursion on LegoCheckedException. times is capped at 3, each failure waits 100
     * ms and recurses with times - 1, and at 0 the exception is rethrown. Starting from 3 gives at
     * most four posts. Other runtime exceptions propagate without a retry.
     */
    private HttpResponse executeFeedback(String ip,
                                         String port,
                                         SCPFeedBackInfo scpFeedBackInfo,
                                         int times) {
        if (times > 3) {
            times = 3;
        }
        try {
            // The endpoint path is fixed; only host and port come from settings.
            String url = "https://" + ip + ":" + port + "/dfs/authorizationFeedback";
            HttpResponse response = post(url, scpFeedBackInfo);
            return response;
            //CHECKSTYLE:OFF
        } catch (LegoCheckedException e) {
            //CHECKSTYLE:ON
            if (times > 0) {
                sleep(100);
                times--;
                return executeFeedback(ip, port, scpFeedBackInfo, times);
            } else {
                throw e;
            }
        }
    }

    /**
     * Sends the whole info object as a JSON body, with model, version, ESN and control item also
     * set as headers, on a new client for each call. An IOException becomes LegoCheckedException
     * 733049, which is what executeFeedback retries on.
     */
    private HttpResponse post(String url, SCPFeedBackInfo scpFeedBackInfo) {
        CloseableHttpClient client = null;
        try {
            HttpPost httppost = new HttpPost(url);
            httppost.setHeader("product_name", scpFeedBackInfo.getProducName());
            httppost.setHeader("product_version", scpFeedBackInfo.getProductVersion());
            httppost.setHeader("product_ESN", scpFeedBackInfo.getProductESN());
            httppost.setHeader("product_ctrlItem", scpFeedBackInfo.getProductCtrlItem());

            StringEntity stringEntity =
                    new StringEntity(JSONUtil.getInstance().toJSON(scpFeedBackInfo), "UTF-8");
            stringEntity.setContentType("application/json; charset=utf-8");
            httppost.setEntity(stringEntity);

            client = getHttpsClient(url);
            return client.execute(httppost);
        } catch (IOException e) {
            LOGGER.error("send scp feedback post IOException,error is " + e.getMessage());
            throw new LegoCheckedException(733049L);
        } finally {
            // The client is closed as soon as execute returns, and the caller reads only the
            // status line of the returned response.
            IOUtils.closeQuietly(client);
        }
    }

    /**
     * Builds a new client on each call. The TLS factory allows only TLSv1.2 with the cipher suites
     * from AticConstants, checks host names with the HttpsConnection verifier bound to this url,
     * and makes trust decisions with SCPX509TrustManager.
     */
    private CloseableHttpClient getHttpsClient(String url) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{
                    new SCPX509TrustManager()
            }, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("scp getHttpsClient NoSuchAlgorithmException error " + e.getMessage());
        } catch (KeyManagementException e) {
            LOGGER.error("scp getHttpsClient KeyManagementException error" + e.getMessage());
        }
        SSLConnectionSocketFactory sslConnectionSocketFactory =
                new SSLConnectionSocketFactory(
                        sslContext, new String[] {"TLSv1.2"},
                        AticConstants.getHttpSslSupportCiphersuites(),
                        new HttpsConnection.HttpsConnectionHostnameVerifier(url));
        // The registry maps URL schemes to socket factories for the pooling manager; https URLs go
        // through the TLS factory built above.
        Registry<ConnectionSocketFactory> registry =
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", new PlainConnectionSocketFactory())
                        .register("http", PlainConnectionSocketFactory.INSTANCE)
                        .register("https", sslConnectionSocketFactory).build();

        PoolingHttpClientConnectionManager cm =
                new PoolingHttpClientConnectionManager(registry);
        HttpClientBuilder httpClientBuilder =
                HttpClients.custom().setSSLSocketFactory(sslConnectionSocketFactory)
                        .setDefaultCookieStore(new BasicCookieStore()).setConnectionManager(cm);

        return httpClientBuilder.build();
    }

    private void saveLog(boolean isSuccess, String logType, String detail, String[] detailPara) {
        final String SYSTEM = "system";
        final String SCPFEEDBACK = "com.hs.vsm.secservice.policy.scpfeedback";
        final String MODULE = "lego.dic.module.AticBis";
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setDate(new Date());//取服务器当前时间
        oOptLog.setModule(MODULE);//模板
        oOptLog.setOperation(SCPFEEDBACK);//操作名称
        oOptLog.setTarget(logType);//操作对象
        oOptLog.setDetail(detail);
        oOptLog.setDetailPara(detailPara);
        oOptLog.setOperator(SYSTEM);//操作用户
        oOptLog.setTerminalIp("127.0.0.1");//客户端IP
        oOptLog.setTargetLocal(false);//日志类型 本地 或者数据库(数据库保存日志 这里设置为false不保存本地)

        oOptLog.setLevel(3);//日志等级
        if (isSuccess) {
            oOptLog.setResult(1);//操作结果
        } else {
            oOptLog.setResult(0);
        }

        ServiceContext context = ServiceContext.getInstance();
        ISysOptLog sysOptLog = context.getService(
                "sysLogService", ISysOptLog.class);
        if (null != sysOptLog) {
            sysOptLog.writeOptLog(oOptLog);
        }
    }

    /**
     * times is in milliseconds. An interrupt is logged and not rethrown, so callers carry on as if
     * the full pause had passed.
     */
    private void sleep(int times) {
        try {
            Thread.sleep(times);
        } catch (InterruptedException e) {
            LOGGER.error("sleep error: " + e.getMessage());
        }
    }

    /**
     * Loads datetable.properties from the classpath and overrides the batch size, the batch count
     * and the blacklist interval. When loading throws IOException, the defaults stay in place.
     */
    private void init() {
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            inputStream = this.getClass().getResourceAsStream(CONFIG_FILE);
            properties.load(inputStream);
            // These two fields are static, so a load in one instance changes the limits for every
            // instance; blackListTime belongs to this instance and is in milliseconds.
            SCP_MESSAGE_SIZE = Integer.parseInt(properties.getProperty("scp.message.size"));
            SCP_MESSAGE_NUMBER = Integer.parseInt(properties.getProperty("scp.message.number"));
            blackListTime = Integer.parseInt(properties.getProperty("blackListTime"));
        } catch (FileNotFoundException e) {
            LOGGER.error("query SCPFeedBackServiceImpl.openPropertyFile failed FileNotFoundException!");
        } catch (IOException e) {
            LOGGER.error("query SCPFeedBackServiceImpl.openPropertyFile failed IOException!");
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("query defense.openPropertyFile failed! ");
                }
            }
        }
    }

    public ZoneAlarmEntityBuffer getEntityBuffer() {
        return entityBuffer;
    }

    /**
     * Must be set before start, because run reads the buffer on its first pass.
     */
    public void setEntityBuffer(ZoneAlarmEntityBuffer entityBuffer) {
        this.entityBuffer = entityBuffer;
    }

    public IFWDefenceAbnormalParentService getiFWDefenceAbnormalService() {
        return iFWDefenceAbnormalService;
    }

    public void setiFWDefenceAbnormalService(IFWDefenceAbnormalParentService iFWDefenceAbnormalService) {
        this.iFWDefenceAbnormalService = iFWDefenceAbnormalService;
    }

    public IBlackListService getBlackListService() {
        return blackListService;
    }

    public void setBlackListService(IBlackListService blackListService) {
        this.blackListService = blackListService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public SysConfigManager getSysConfigManager() {
        return sysConfigManager;
    }

    public void setSysConfigManager(SysConfigManager sysConfigManager) {
        this.sysConfigManager = sysConfigManager;
    }
}
