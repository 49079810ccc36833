/*
 * Static holder for process-wide shared objects. It builds the JMX agent, the bean instances that
 * agent registers, a memory-control thread, and fixed tuning constants, all when the class is
 * first loaded. Capacity limits are resolved lazily by the getters. Each field starts at its
 * DEFAULT_ constant, and while it still equals that constant the getter either computes a value
 * from the JVM's maximum heap in MiB or parses one from the event configuration. A value that
 * equals its default, such as the flow limit on a heap under 2000 MiB, is therefore worked out
 * again on every call.
 */
package com.hs.atic.collector.manager.agent.resource;

import com.hs.atic.collector.manager.agent.CollectorJmxAgent;
import com.hs.atic.collector.manager.control.MemoryControl;
import com.hs.atic.collector.manager.mbean.AbnormalFlow;
import com.hs.atic.collector.manager.mbean.AlarmMessage;
import com.hs.atic.collector.manager.mbean.BaselineInfo;
import com.hs.atic.collector.manager.mbean.BlacklistFlow;
import com.hs.atic.collector.manager.mbean.DashboardInfo;
import com.hs.atic.collector.manager.mbean.DnsDefendFlow;
import com.hs.atic.collector.manager.mbean.FlowMessage1hour;
import com.hs.atic.collector.manager.mbean.FlowMessage5min;
import com.hs.atic.collector.manager.mbean.FlowMessage70sec;
import com.hs.atic.collector.manager.mbean.JVMInfo;
import com.hs.atic.collector.manager.mbean.PacketCapture;
import com.hs.atic.collector.manager.mbean.ServiceLearningInfo;
import com.hs.atic.collector.manager.mbean.SrcAndContentTopNFlow;
import com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacket;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.lang.management.ManagementFactory;

import org.apache.log4j.Logger;

/**
 * <p>
 * Description: resourceFactory<br />
 * </p>
 *
 */
public final class MBeanResourceFactory {
    public static final Logger LOGGER = LogManager.getInstance().getJmxLog();
    /**
     * Serves as the MBeanServer's default domain and as the prefix of every bean name, as in
     * "Collector:name=JVMInfo".
     */
    public static final String DOMAIN = "Collector";

    // 静态开关
    public static final boolean STATICS_FLAG = true;

    // 是否启动HTML适配器标志
    public static final String START_HTML_ADAPTOR_TAG = "html_adaptor_start";
    public static final String START_HTML_ADAPTOR_PORT_TAG = "html_adaptor_port";

    // 启动HTML适配器
    public static final String START_HTML_ADAPTOR = "1";

    // 内存清理参数
    // 强制事件处理流程转存文件的最小流程条数占总流程条数的比例
    public static final float PARA_MIN_FLOW = 0.8F;
    // 第一次检测与第二次检测的间隔时间,单位为秒
    public static final int INTERVAL_TIME = 5;
    public static final int FLOW_PARSE_SIZE = 100;
    // 内存控制线程睡眠时间,单位为秒
    public static final int CONTROL_TIME = 5;

    /**
     * Read once at class load from the operating-system MXBean.
     */
    public static final int CPU_SIZE = ManagementFactory.getOperatingSystemMXBean().getAvailableProcessors();

    /**
     * One fewer than the available processors but never below one: 8 processors give 7, and 1
     * gives 1.
     */
    public static final int PARSER_THREAD_COUNT = ((CPU_SIZE > 1) ? (CPU_SIZE - 1) : CPU_SIZE);



    // APPPAYLOAD最大囤积长度
    public static final int DATAGRAMPACKET_BASIC_SIZE = 200;

    // 分配给JVM的最大内存
    public static final int CAN_USED_MAX_JVMMEMORY = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);

    // 实例化MBeanServer
    public static final CollectorJmxAgent AGENT = new CollectorJmxAgent();

    // 注册 jvm 管理对象
    public static final JVMInfo JVM_INFO = new JVMInfo();

    // 注册 Collector 管理对象
    public static final UnresolvedBinaryPacket UNRESOLVED_BINARY_PACKET = new UnresolvedBinaryPacket();

    // 注册 Collector 每70秒计数管理对象
    public static final FlowMessage70sec FLOW_MESSAGE_70SEC = new FlowMessage70sec();

    // 注册 Collector 每5分钟计数管理对象
    public static final FlowMessage5min FLOW_MESSAGE_5MIN = new FlowMessage5min();

    // 注册 Collector 每1小时计数管理对象
    public static final FlowMessage1hour FLOW_MESSAGE_1HOUR = new FlowMessage1hour();

    // 注册 Collector 异常检测流程数据
    public static final AbnormalFlow ABNORMAL_FLOW = new AbnormalFlow();

    // 注册 Collector 黑名单流程数据
    public static final BlacklistFlow BLACKLIST_FLOW = new BlacklistFlow();

    // 注册 Collector packetCatpure数据
    public static final PacketCapture PACKET_CAPTURE = new PacketCapture();

    // 注册 Collector 基线数据
    public static final BaselineInfo BASELINE_INFO = new BaselineInfo();

    // 注册 Collector 业务学习数据
    public static final ServiceLearningInfo SERVICE_LEARNING_INFO = new ServiceLearningInfo();


    // 注册 Collector 源和数据topn数据
    public static final SrcAndContentTopNFlow SRC_AND_CONTENT_TOPN_FLOW = new SrcAndContentTopNFlow();

    // 注册 Collector dnsDefend数据
    public static final DnsDefendFlow DNS_DEFEND_FLOW = new DnsDefendFlow();

    // 注册 Collector 首页 数据
    public static final DashboardInfo DASHBOARD_INFO = new DashboardInfo();

    // 注册 Collector 报警信息管理对象
    public static final AlarmMessage ALARM_MESSAGE = new AlarmMessage();

    // 创建内存控制线程
    public static final Thread MEMORY_CONTROL = new Thread(MemoryControl.getInstance());


    /**
     * <p/>
     * construction
     * </p>
     *
     */
    private MBeanResourceFactory() {
    }

    /**
     * DEFAULT_MAX_FLOW_COUNT
     */
    public static final int DEFAULT_MAX_FLOW_COUNT = 15000;

    /**
     * DEFAULT_MIN_FLOW_COUNT
     */
    public static final int DEFAULT_MIN_FLOW_COUNT = 10000;

    /**
     * DEFAULT_MAX_SERVICE_LEARING_COUNT
     */
    public static final int DEFAULT_MAX_SERVICE_LEARING_COUNT = 40000;

    /**
     * DEFAULT_MAX_ABNORMAL_COUNT
     */
    public static final int DEFAULT_MAX_ABNORMAL_COUNT = 1001;

    /**
     * DEFAULT_MIN_ABNORMAL_COUNT
     */
    public static final int DEFAULT_MIN_ABNORMAL_COUNT = 801;

    /**
     * DEFAULT_MAX_SRCANDCONTENT_TOPN_COUNT
     */
    public static final int DEFAULT_MAX_SRCANDCONTENT_TOPN_COUNT = 440000;

    /**
     * DEFAULT_MIN_SRCANDCONTENT_TOPN_COUNT
     */
    public static final int DEFAULT_MIN_SRCANDCONTENT_TOPN_COUNT = 390000;

    /**
     * DEFAULT_MAX_CAPTURE_COUNT
     */
    public static final int DEFAULT_MAX_CAPTURE_COUNT = 20000;

    /**
     * DEFAULT_MAX_BLACKLIST_COUNT
     */
    private static final int DEFAULT_MAX_BLACKLIST_COUNT = 9999;

    /**
     * maxFlowCount
     */
    private static int maxFlowCount = DEFAULT_MAX_FLOW_COUNT;

    /**
     * minFlowCount
     */
    private static int minFlowCount = DEFAULT_MIN_FLOW_COUNT;

    /**
     * maxServiceLearingCount
     */
    private static int maxServiceLearingCount = DEFAULT_MAX_SERVICE_LEARING_COUNT;

    /**
     * maxAbnormalCount
     */
    private static int maxAbnormalCount = DEFAULT_MAX_ABNORMAL_COUNT;

    /**
     * minAbnormalCount
     */
    private static int minAbnormalCount = DEFAULT_MIN_ABNORMAL_COUNT;

    /**
     * maxSrcandcontentTopnCount
     */
    private static int maxSrcandcontentTopnCount = DEFAULT_MAX_SRCANDCONTENT_TOPN_COUNT;

    /**
     * minSrcandcontentTopnCount
     */
    private static int minSrcandcontentTopnCount = DEFAULT_MIN_SRCANDCONTENT_TOPN_COUNT;

    /**
     * maxCpatureCount
     */
    private static int maxCpatureCount = DEFAULT_MAX_CAPTURE_COUNT;

    /**
     * maxBlackListFlowCount
     */
    private static int maxBlackListFlowCount = DEFAULT_MAX_BLACKLIST_COUNT;


    /**
     * <p/>
     * get maxFlowCount
     * </p>
     *
     * @return int  maxFlowCount
     */
    public static int getMaxFlowCount() {
        // Tiers by CAN_USED_MAX_JVMMEMORY, which is Runtime.maxMemory() in MiB with integer
        // division; for example, -Xmx4g gives 4096.
        try {
            if (maxFlowCount == DEFAULT_MAX_FLOW_COUNT) {
                // 使用默认基数
                int baseNum = 40000;

                // Below 2000 MiB the value stays 15000. Below 3000 it is 40000. Below 16000 it is
                // 40000 per whole 1024 MiB: 3000 gives 40000 * 2 = 80000, 4096 gives 160000, 15999
                // gives 600000. From 16000 up it is fixed at 600000.
                if (CAN_USED_MAX_JVMMEMORY < 2000) {
                    // 可用内存<2G
                    maxFlowCount = DEFAULT_MAX_FLOW_COUNT;
                } else if (CAN_USED_MAX_JVMMEMORY < 3000) {
                    // 可用内存<3G
                    maxFlowCount = baseNum;
                } else if (CAN_USED_MAX_JVMMEMORY < 16000) {
                    // 可用内存<16G
                    maxFlowCount = baseNum * (CAN_USED_MAX_JVMMEMORY / 1024);
                } else {
                    // 可用内存>=16G
                    maxFlowCount = 600000;
                }

            }
        } catch (RuntimeException e) {
            // On failure the field goes back to the default, so the next call tries the
            // computation again.
            LOGGER.error("read config error content error,key is maxFlowCount");
            maxFlowCount = DEFAULT_MAX_FLOW_COUNT;
        }

        return maxFlowCount;
    }

    /**
     * <p/>
     * get minFlowCount
     * </p>
     *
     * @return int  minFlowCount
     */
    public static int getMinFlowCount() {
        try {
            if (minFlowCount == DEFAULT_MIN_FLOW_COUNT) {
                // Fixed on the first call, because the field then no longer equals its default;
                // later changes to the maximum don't move it. Example: a maximum of 160000 gives
                // 128000, and 15000 gives 12000.
                minFlowCount = (int) (getMaxFlowCount() * PARA_MIN_FLOW);

            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is minFlowCount");
            minFlowCount = DEFAULT_MIN_FLOW_COUNT;
        }

        return minFlowCount;
    }

    /**
     * <p/>
     * get maxServiceLearingCount
     * </p>
     *
     * @return int  maxServiceLearingCount
     */
    public static int getMaxServiceLearingCount() {
        try {
            if (maxServiceLearingCount == DEFAULT_MAX_SERVICE_LEARING_COUNT) {
                // Parsed from the event configuration key maxServiceLearingCount. A value that
                // doesn't parse is logged and leaves the default in place, so the key is read
                // again on the next call.
                maxServiceLearingCount = Integer.parseInt(EventUtil.getEventConfigProperty("maxServiceLearingCount"));
            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is maxServiceLearingCount");
            maxServiceLearingCount = DEFAULT_MAX_SERVICE_LEARING_COUNT;
        }
        return maxServiceLearingCount;
    }

    /**
     * <p/>
     * get maxAbnormalCount
     * </p>
     *
     * @return int  maxAbnormalCount
     */
    public static int getMaxAbnormalCount() {
        try {
            if (maxAbnormalCount == DEFAULT_MAX_ABNORMAL_COUNT) {
                // None of the tiers (1000, 2000, 5000, 10000) equals the default 1001, so this is
                // computed once. For example, a 4096 MiB heap gives 10000.
                if (CAN_USED_MAX_JVMMEMORY < 2000) {
                    // 可用内存<2G
                    maxAbnormalCount = 1000;
                } else if (CAN_USED_MAX_JVMMEMORY < 3000) {
                    // 可用内存<3G
                    maxAbnormalCount = 2000;
                } else if (CAN_USED_MAX_JVMMEMORY < 4000) {
                    // 可用内存<4G
                    maxAbnormalCount = 5000;
                } else {
                    // 可用内存>=4G
                    maxAbnormalCount = 10000;
                }

            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is maxAbnormalCount");
            maxAbnormalCount = DEFAULT_MAX_ABNORMAL_COUNT;
        }
        return maxAbnormalCount;
    }

    /**
     * <p/>
     * get minAbnormalCount
     * </p>
     *
     * @return int  minAbnormalCount
     */
    public static int getMinAbnormalCount() {
        try {
            if (minAbnormalCount == DEFAULT_MIN_ABNORMAL_COUNT) {
                // 0.8 of the maximum, fixed after the first call: 10000 gives 8000, and 1000 gives
                // 800.
                minAbnormalCount = (int) (getMaxAbnormalCount() * PARA_MIN_FLOW);
            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is minAbnormalCount");
            minAbnormalCount = DEFAULT_MIN_ABNORMAL_COUNT;
        }

        return minAbnormalCount;
    }

    /**
     * <p/>
     * get maxSrcandcontentTopnCount
     * </p>
     *
     * @return int  maxSrcandcontentTopnCount
     */
    public static int getMaxSrcandcontentTopnCount() {
        try {
            if (maxSrcandcontentTopnCount == DEFAULT_MAX_SRCANDCONTENT_TOPN_COUNT) {
                // Parsed from its own configuration key, separately from the minimum below. A
                // parse failure restores the default and the key is read again on the next call.
                maxSrcandcontentTopnCount = Integer.parseInt(EventUtil.getEventConfigProperty("maxSrcandcontentTopnCount"));
            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is maxSrcandcontentTopnCount");
            maxSrcandcontentTopnCount = DEFAULT_MAX_SRCANDCONTENT_TOPN_COUNT;
        }

        return maxSrcandcontentTopnCount;
    }

    /**
     * <p/>
     * get minSrcandcontentTopnCount
     * </p>
     *
     * @return int  minSrcandcontentTopnCount
     */
    public static int getMinSrcandcontentTopnCount() {
        try {
            if (minSrcandcontentTopnCount == DEFAULT_MIN_SRCANDCONTENT_TOPN_COUNT) {
                // Read from its own key, separately from the maximum above; the same default and
                // retry rules apply.
                minSrcandcontentTopnCount = Integer.parseInt(EventUtil.getEventConfigProperty("minSrcandcontentTopnCount"));
            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is minSrcandcontentTopnCount");
            minSrcandcontentTopnCount = DEFAULT_MIN_SRCANDCONTENT_TOPN_COUNT;
        }

        return minSrcandcontentTopnCount;
    }

    /**
     * <p/>
     * get maxCpatureCount
     * </p>
     *
     * @return int  maxCpatureCount
     */
    public static int getMaxCpatureCount() {
        try {
            if (maxCpatureCount == DEFAULT_MAX_CAPTURE_COUNT) {
                // The configuration key is maxCaptureCount, which is spelt differently from the
                // field.
                maxCpatureCount = Integer.parseInt(EventUtil.getEventConfigProperty("maxCaptureCount"));

            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is maxCpatureCount");
            maxCpatureCount = DEFAULT_MAX_CAPTURE_COUNT;
        }

        return maxCpatureCount;
    }

    /**
     * <p/>
     * get getMaxBlackListCount
     * </p>
     *
     * @return int  maxBlackListFlowCount
     */
    public static int getMaxBlackListCount() {
        try {
            if (maxBlackListFlowCount == DEFAULT_MAX_BLACKLIST_COUNT) {
                // The key is baseMaxBlackListFlowCount. The catch does not reset the field, but a
                // failed parse never reaches the assignment, so the field keeps its previous
                // value.
                maxBlackListFlowCount = Integer.parseInt(EventUtil.getEventConfigProperty("baseMaxBlackListFlowCount"));
            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is maxBlackListFlowCount");
        }

        return maxBlackListFlowCount;
    }

    /**
     * <p/>
     * get getMinBlackListFlowCount
     * </p>
     *
     * @return int  maxBlackListFlowCount * PARA_MIN_FLOW
     */
    public static int getMinBlackListFlowCount() {
        // Reads the field directly and does not trigger the configuration read. Before
        // getMaxBlackListCount has loaded a value this gives 9999 * 0.8 = 7999; afterwards it
        // follows the loaded value.
        return (int) (maxBlackListFlowCount * PARA_MIN_FLOW);
    }
}
