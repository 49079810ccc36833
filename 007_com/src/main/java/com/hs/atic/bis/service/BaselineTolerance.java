/*
 * Loads per-metric tolerance settings from an XML file under the install path and uses them to
 * turn a measured baseline into a suggested policy threshold. The constructor locates the file,
 * and parseXml hands each "tolerance" element to getNodes. getNodes picks one of eight metric
 * groups by the element's type, fills that group's six scalar fields and appends its bands to the
 * group's area list; the lists are then sorted by maxValue. calculateBaseLine maps a policy item
 * name to one list and scales the baseline band by band in caculateBaseLine.
 * compareSuggestValueThreshold then clamps the result to device capability limits from the
 * injected service and applies the group's minimum-floor rule.
 */
package com.hs.atic.bis.service;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 基线容忍度
 */

//CHECKSTYLE:OFF 
public class BaselineTolerance {
    /**
     * Each constant is matched exactly, case-sensitively, against the "type" attribute in
     * getNodes. An element whose type matches none of these eight is skipped without error.
     */
    private static final String PPS_TYPE = "PPS";
    private static final String MBPS_TYPE = "MBPS";
    private static final String CONN_TYPE = "CONN";
    private static final String NEW_CONN_TYPE = "NewCONN";
    private static final String SRC_CONN_TYPE = "SRCCONN";
    private static final String SRC_NEW_CONN_TYPE = "SRCNewCONN";
    private static final String PERCENT_TYPE = "PERCENT";
    private static final String SYN_RATIO_PKT_TYPE = "SYNRatioPKT";
    
    /**
     * Percentage that caculateBaseLine applies when no band contains the baseline, for example a
     * baseline of 200 gives 200 * 150 / 100 = 300. The field is static and non-final, so every
     * instance shares the same value.
     */
    private static int defaultTolerance4Error = 150;
    
    /**
     * Used only by parseXml to report read and close failures; messages carry the exception class
     * name but not the exception itself.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * First of the six PPS scalars, all parsed from attributes of the PPS tolerance element. Of
     * each group's six, compareSuggestValueThreshold reads only the min value, default min
     * tolerance and default min value. The max-side fields are reached only through getters and
     * setters. All stay 0 when the file is missing or has no element of this type.
     */
    private int defaultMaxTolerance4Pps;

    private int defaultMaxValue4Pps;

    private int defaultMinTolerance4Pps;

    private int defaultMinValue4Pps;

    private int maxValue4Pps;

    /**
     * Threshold used by compareSuggestValueThreshold's final branch: a PPS-group suggestion below
     * this is replaced using defaultMinTolerance4Pps and defaultMinValue4Pps.
     */
    private int minValue4Pps;
    
    /**
     * Mbps group, selected in both calculation methods by the five speed-related policy items
     * (alertSpeed, fragAlertSpeed, fingerAlert, udpMaxSpeed, udpFragMaxSpeed).
     */
    private int defaultMaxTolerance4Mbps;

    private int defaultMaxValue4Mbps;

    private int defaultMinTolerance4Mbps;

    private int defaultMinValue4Mbps;

    private int maxValue4Mbps;

    private int minValue4Mbps;
    
    /**
     * Conn group, selected only by the policy item tcpDesttipNum.
     */
    private int defaultMaxTolerance4Conn;

    private int defaultMaxValue4Conn;

    private int defaultMinTolerance4Conn;

    private int defaultMinValue4Conn;

    private int maxValue4Conn;

    private int minValue4Conn;
    
    // 新建连接数
    private int defaultMaxTolerance4NewConn;

    /**
     * NewConn group, selected only by the policy item tcpNewDestipRate.
     */
    private int defaultMaxValue4NewConn;

    private int defaultMinTolerance4NewConn;

    private int defaultMinValue4NewConn;

    private int maxValue4NewConn;

    private int minValue4NewConn;
    
    /**
     * SrcConn group, selected only by the policy item tcpSrctipNum.
     */
    private int defaultMaxTolerance4SrcConn;

    private int defaultMaxValue4SrcConn;

    private int defaultMinTolerance4SrcConn;

    private int defaultMinValue4SrcConn;

    private int maxValue4SrcConn;

    private int minValue4SrcConn;
    
    /**
     * SrcNewConn group, selected only by the policy item tcpNewSrctipRate.
     */
    private int defaultMaxTolerance4SrcNewConn;

    private int defaultMaxValue4SrcNewConn;

    private int defaultMinTolerance4SrcNewConn;

    private int defaultMinValue4SrcNewConn;

    private int maxValue4SrcNewConn;

    private int minValue4SrcNewConn;
    
    /**
     * Percent group, used for synratioLimitRate and bigPacketRatio. Its band list is consulted
     * only when the baseline is outside 0 to 100, but its min-side scalars always drive the floor
     * rule.
     */
    private int defaultMaxTolerance4Percent;

    private int defaultMaxValue4Percent;

    private int defaultMinTolerance4Percent;

    private int defaultMinValue4Percent;

    private int maxValue4Percent;

    private int minValue4Percent;
    
    /**
     * SYNRatioPKT group, selected only by the policy item synratioLimitPackets.
     */
    private int defaultMaxTolerance4SYNRatioPKT;

    private int defaultMaxValue4SYNRatioPKT;

    private int defaultMinTolerance4SYNRatioPKT;

    private int defaultMinValue4SYNRatioPKT;

    private int maxValue4SYNRatioPKT;

    private int minValue4SYNRatioPKT;
    
    /**
     * Band lists, one per group, filled by parseAreaNode and sorted by ascending maxValue in
     * parseXml. Bands are appended, so two tolerance elements of the same type merge their bands
     * into one list, while the scalars keep the later element's values. There are no setters, so
     * bands can come only from the file.
     */
    private List<ToleranceArea> areas4Pps = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4Mbps = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4Conn = new ArrayList<ToleranceArea>();
    
    private List<ToleranceArea> areas4NewConn = new ArrayList<ToleranceArea>();
    
    private List<ToleranceArea> areas4SrcConn = new ArrayList<ToleranceArea>();
    
    private List<ToleranceArea> areas4SrcNewConn = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4Percent = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4SYNRatioPKT = new ArrayList<ToleranceArea>();

    /**
     * Supplies the device min/max limits read by compareSuggestValueThreshold. It is not set by
     * the constructor, so it must be injected through setDdosDevCapabilityService before that
     * method is called.
     */
    private IDdosDevCapabilityService ddosDevCapabilityService;
    
    /**
     * One band of a group: baselines with minValue < baseline <= maxValue are scaled by tolerance
     * percent, and the result is not allowed below defaultValue.
     */
    private static class ToleranceArea implements Comparable<ToleranceArea> {
        /**
         * Integer.MAX_VALUE when the XML attribute is missing or empty, which leaves the band open
         * above.
         */
        private int maxValue;

        /**
         * Integer.MIN_VALUE when the XML attribute is missing or empty, which leaves the band open
         * below. The bound is exclusive in caculateBaseLine.
         */
        private int minValue;

        /**
         * Percentage applied to the baseline, so 150 means one and a half times. A value of 0
         * makes the band return defaultValue instead of scaling.
         */
        private int tolerance;

        /**
         * Floor for the scaled value in this band. It is also the whole result when tolerance is
         * 0, and it becomes the carried maximum for the next band in that case.
         */
        private int defaultValue;

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public int getMinValue() {
            return minValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public int getTolerance() {
            return tolerance;
        }

        public void setTolerance(int tolerance) {
            this.tolerance = tolerance;
        }

        public int getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
        }

        @Override
        public int compareTo(BaselineTolerance.ToleranceArea o) {
            // Ascending order by maxValue is what Collections.sort in parseXml relies on so that
            // caculateBaseLine visits lower bands first.
            return maxValue - o.maxValue;
        }

        @Override
        public boolean equals(Object obj) {
            if (null == obj) {
                return false;
            } else if (!(obj instanceof ToleranceArea)) {
                return false;
            }

            ToleranceArea area = (ToleranceArea)obj;

            if (maxValue != area.maxValue) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the same single field that equals compares, so equal bands hash alike.
            return Integer.valueOf(maxValue).hashCode();
        }
    }

    /**
     * 加载基线容忍度配置文件
     */
    public BaselineTolerance() {
        // The settings file is resolved under the install directory as
        // vsm_conf/antiddos/baseline_tolerance.xml.
        String applicationPath = AticInstallUtil.getInstance().getAticInstallPath();
        File file = new File(new File(applicationPath) + File.separator + "vsm_conf" + File.separator + "antiddos"
                + File.separator + "baseline_tolerance.xml");

        // When the file is absent nothing is parsed: every scalar stays 0 and every band list
        // stays empty. caculateBaseLine then always returns baseline * 150 / 100.
        if (file.exists()) {
            parseXml(file);
        }
    }

    /**
     * Reads every direct "area" child of one tolerance element into a ToleranceArea and appends it
     * to the given list in document order. Sorting happens later in parseXml.
     */
    private void parseAreaNode(Element node, List<ToleranceArea> areaLists) {
        Iterator it = node.elementIterator("area");
        while (it.hasNext()) {
            Element areaNode = (Element)it.next();

            ToleranceArea area = new ToleranceArea();

            // A missing or empty attribute means no upper bound; any other text must parse as an
            // int or Integer.parseInt throws NumberFormatException.
            if ((null != areaNode.attributeValue("maxValue")) && !"".equals(areaNode.attributeValue("maxValue"))) {
                area.setMaxValue(Integer.parseInt(areaNode.attributeValue("maxValue")));
            } else {
                area.setMaxValue(Integer.MAX_VALUE);
            }

            // Same rule for the lower bound: missing or empty means no lower bound.
            if ((null != areaNode.attributeValue("minValue")) && !"".equals(areaNode.attributeValue("minValue"))) {
                area.setMinValue(Integer.parseInt(areaNode.attributeValue("minValue")));
            } else {
                area.setMinValue(Integer.MIN_VALUE);
            }

            // Both child elements are required, and their text must be a bare integer. If the
            // element is absent, dom4j returns null and the following call throws. Surrounding
            // whitespace also makes Integer.parseInt throw. Neither exception is caught in
            // parseXml.
            Element toleranceValue = areaNode.element("toleranceValue");
            area.setTolerance(Integer.parseInt(toleranceValue.getStringValue()));

            Element defaultValue = areaNode.element("defaultValue");
            area.setDefaultValue(Integer.parseInt(defaultValue.getStringValue()));

            areaLists.add(area);
        }
    }

    private void getNodes(Element node) {
        // A null type matches none of the constants, so the element is ignored. The checks are
        // independent ifs, but since the constants differ at most one block runs per element.
        String type = node.attributeValue("type");
        if (PPS_TYPE.equals(type)) {
            // Each group needs all six attributes present and numeric. A missing one gives
            // Integer.parseInt(null), which throws NumberFormatException before the bands are
            // read, and parseXml does not catch it.
            defaultMaxTolerance4Pps = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4Pps = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4Pps = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4Pps = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4Pps = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4Pps = Integer.parseInt(node.attributeValue("minValue"));
            // Bands are parsed only after all six scalars succeed, and they go into this group's
            // list.
            parseAreaNode(node, areas4Pps);
        }
        if (MBPS_TYPE.equals(type)) {
            defaultMaxTolerance4Mbps = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4Mbps = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4Mbps = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4Mbps = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4Mbps = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4Mbps = Integer.parseInt(node.attributeValue("minValue"));
            // Same pattern as the PPS block, filling the Mbps fields and list.
            parseAreaNode(node, areas4Mbps);
        }
        if (CONN_TYPE.equals(type)) {
            defaultMaxTolerance4Conn = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4Conn = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4Conn = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4Conn = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4Conn = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4Conn = Integer.parseInt(node.attributeValue("minValue"));
            // Same pattern, filling the Conn fields and list.
            parseAreaNode(node, areas4Conn);
        }
        if (NEW_CONN_TYPE.equals(type)) {
            defaultMaxTolerance4NewConn = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4NewConn = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4NewConn = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4NewConn = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4NewConn = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4NewConn = Integer.parseInt(node.attributeValue("minValue"));
            // Same pattern, filling the NewConn fields and list.
            parseAreaNode(node, areas4NewConn);
        }
        if (SRC_CONN_TYPE.equals(type)) {
            defaultMaxTolerance4SrcConn = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4SrcConn = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4SrcConn = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4SrcConn = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4SrcConn = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4SrcConn = Integer.parseInt(node.attributeValue("minValue"));
            // Same pattern, filling the SrcConn fields and list.
            parseAreaNode(node, areas4SrcConn);
        }
        if (SRC_NEW_CONN_TYPE.equals(type)) {
            defaultMaxTolerance4SrcNewConn = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4SrcNewConn = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4SrcNewConn = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4SrcNewConn = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4SrcNewConn = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4SrcNewConn = Integer.parseInt(node.attributeValue("minValue"));
            // Same pattern, filling the SrcNewConn fields and list.
            parseAreaNode(node, areas4SrcNewConn);
        }
        if (PERCENT_TYPE.equals(type)) {
            defaultMaxTolerance4Percent = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4Percent = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4Percent = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4Percent = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4Percent = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4Percent = Integer.parseInt(node.attributeValue("minValue"));
            // Same pattern, filling the Percent fields and list.
            parseAreaNode(node, areas4Percent);
        }
        if (SYN_RATIO_PKT_TYPE.equals(type)) {
            defaultMaxTolerance4SYNRatioPKT = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4SYNRatioPKT = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4SYNRatioPKT = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4SYNRatioPKT = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4SYNRatioPKT = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4SYNRatioPKT = Integer.parseInt(node.attributeValue("minValue"));
            // Same pattern, filling the SYNRatioPKT fields and list.
            parseAreaNode(node, areas4SYNRatioPKT);
        }
    }

    /**
     * Parses the file with a dom4j SAXReader, runs getNodes on every "tolerance" child of the root
     * and then sorts all eight band lists. Checked parse failures are logged and swallowed, so
     * construction still succeeds with whatever was filled before the failure.
     */
    private void parseXml(File file) {
        Document document = null;
        FileInputStream fileInputStream = null;
        SAXReader saxReader = new SAXReader();
        try {
            fileInputStream = new FileInputStream(file);
            // The reader is configured through XmlUtil before read, so the settings apply to this
            // parse.
            XmlUtil.setSecureFeatureForSaxReader(saxReader);
            document = saxReader.read(fileInputStream);
            // fileInputStream is closed in the following finally.

            Element root = document.getRootElement();
            // Only direct children of the root named "tolerance" are visited, in document order.
            // Any other elements are ignored.
            Iterator it = root.elementIterator("tolerance");
            while (it.hasNext()) {
                Element node = (Element)it.next();
                getNodes(node);
            }
            // The sort must follow all getNodes calls. caculateBaseLine carries the previous
            // band's scaled maximum forward, which only makes sense when bands are in ascending
            // maxValue order.
            Collections.sort(areas4Pps);
            Collections.sort(areas4Mbps);
            Collections.sort(areas4Conn);
            Collections.sort(areas4NewConn);
            Collections.sort(areas4SrcConn);
            Collections.sort(areas4SrcNewConn);
            Collections.sort(areas4Percent);
            Collections.sort(areas4SYNRatioPKT);
        } catch (SAXException e) {
            logger.error("parseXml failed, SAXException");
        } catch (DocumentException e) {
            logger.error("parseXml failed, DocumentException");
        } catch (FileNotFoundException e) {
            logger.error("parseXml failed, FileNotFoundException");
        } finally {
            try {
                // The stream is null when the FileInputStream constructor itself failed, so it is
                // closed only if it was opened.
                if (null != fileInputStream) {
                    fileInputStream.close(); 
                }
            } catch (IOException e) {
                logger.error("close fileInputStream failed, Exception");
            }
        }

    }

    /**
     * Walks the sorted bands and returns a value from the first one whose range holds the
     * baseline. The value is the tolerance-scaled baseline (or defaultValue when tolerance is 0),
     * raised to at least defaultValue and to at least the previous band's scaled maximum. Example:
     * bands (0,1000] at 200% and (1000,5000] at 150% with default 0. For baseline 1200,
     * preAreaMaxValue becomes 200*1000/100 = 2000, then 150*1200/100 = 1800 is raised to 2000.
     */
    private long caculateBaseLine(long baseline, List<ToleranceArea> areas) {
        int preAreaMaxValue = 0;

        for (ToleranceArea area : areas) {
            // The lower bound is exclusive and the upper inclusive. A baseline equal to one band's
            // maxValue belongs to that band, not to the next band starting there.
            if ((baseline > area.getMinValue()) && (baseline <= area.getMaxValue())) {
                // 该基准线处于此区间
                long rbaseline = (0 == area.getTolerance())
                        ? area.getDefaultValue()
                        : (area.getTolerance() * baseline / 100);

                // 计算出的基准线要比设置的最小基线要大
                rbaseline = (rbaseline > area.getDefaultValue()) ? rbaseline : area.getDefaultValue();

                // 计算出的基线要比前一个区间的最大基线要大
                return (rbaseline > preAreaMaxValue) ? rbaseline : preAreaMaxValue;
            }

            // 前一个区间的最大基线值
            preAreaMaxValue = (0 == area.getTolerance())
                    ? area.getDefaultValue()
                    : (area.getTolerance() * area.getMaxValue() / 100);
        }

        // 不在任何区间内，按照缺省容忍度计算
        return (baseline * defaultTolerance4Error / 100);
    }

    /**
     * 
     * <p>
     * Description: 计算基线
     * </p>
     */
    public long calculateBaseLine(String policyItem, long baseline) {
        // Chooses the band list by exact, case-sensitive policy item name. Any other name,
        // including null, falls through to the PPS list in the final else.
        if ("tcpDesttipNum".equals(policyItem)) {
            // 只统计目的IP的并发连接数
            return caculateBaseLine(baseline, areas4Conn);
        } else if ("tcpNewDestipRate".equals(policyItem)) {
            return caculateBaseLine(baseline, areas4NewConn);
        } else if ("tcpSrctipNum".equals(policyItem)) {
            return caculateBaseLine(baseline, areas4SrcConn);
        } else if ("tcpNewSrctipRate".equals(policyItem)) {
            return caculateBaseLine(baseline, areas4SrcNewConn);
        } else if (("alertSpeed".equals(policyItem)) || ("fragAlertSpeed".equals(policyItem))
                || ("fingerAlert".equals(policyItem)) || ("udpMaxSpeed".equals(policyItem))
                || ("udpFragMaxSpeed".equals(policyItem))) {
            return caculateBaseLine(baseline, areas4Mbps);
        } else if ("synratioLimitRate".equals(policyItem) || "bigPacketRatio".equals(policyItem)) {
            // 比例类型的策略
            long suggestionValue = 0;
            // Ratio items inside 0 to 100 bypass the band lists: 30 gives 50, 60 gives 70 and 95
            // gives 100. Only negative baselines or baselines above 100 go through areas4Percent.
            if ((baseline >= 0) && (baseline < 40)) {
                // 0-40，建议值50
                suggestionValue = 50;
            } else if ((baseline >= 40) && (baseline < 90)) {
                // 40-90，建议值+10
                suggestionValue = baseline + 10;
            } else if ((baseline >= 90) && (baseline <= 100)) {
                // 90-100，建议值100
                suggestionValue = 100;
            } else {
                suggestionValue = caculateBaseLine(baseline, areas4Percent);
            }
            return suggestionValue;
        } else if ("synratioLimitPackets".equals(policyItem)) {
            // Uses the SYNRatioPKT bands rather than the Percent rules above.
            return caculateBaseLine(baseline, areas4SYNRatioPKT);
        } else {
            // 包类型的策略
            return caculateBaseLine(baseline, areas4Pps);
        }
    }

    /**
     * Clamps the suggestion into the device's [min, max] from the capability service, then applies
     * the group's floor rule. In that rule, a value below the group's minValue becomes
     * defaultMinValue when defaultMinTolerance is 0, otherwise suggestion * defaultMinTolerance /
     * 100. The branch order mirrors calculateBaseLine, so adding a policy item means updating both
     * methods.
     */
    public long compareSuggestValueThreshold(String policyItem, long suggestionValue, AticDevice aticDevice,
            String serviceType) {
        // 和能力阈值比较，超过阈值取阈值
        DeviceTypeInfo deviceTypeInfo = getDeviceTypeInfo(aticDevice, serviceType);
        // Depends on ddosDevCapabilityService having been set and on getParaBean returning a bean
        // for this device and item.
        ParaBean paraBean = ddosDevCapabilityService.getParaBean(deviceTypeInfo, policyItem);
        long maxVaule = paraBean.getMaxVal();
        long minVaule = paraBean.getMinVal();

        // Pps类型的能力阈值乘以1024
        if (policyItem.contains("Pps")) {
            maxVaule = maxVaule * 1024;
            minVaule = minVaule * 1024;
        }

        // The max clamp runs before the min clamp, so if the limits were inverted the min would
        // win.
        suggestionValue = (suggestionValue > maxVaule) ? maxVaule : suggestionValue;
        suggestionValue = (suggestionValue < minVaule) ? minVaule : suggestionValue;

        // 小于最小值时按缺省最小容忍度计算，容忍度为0时取缺省最小值
        if ("synratioLimitRate".equals(policyItem) || "bigPacketRatio".equals(policyItem)) {
            // Example: with minValue4Percent 20, a clamped suggestion of 15 returns
            // defaultMinValue4Percent when the default min tolerance is 0, or 15 * 120 / 100 = 18
            // when it is 120.
            if (suggestionValue < minValue4Percent) {
                return (0 == defaultMinTolerance4Percent) ? defaultMinValue4Percent
                        : (defaultMinTolerance4Percent * suggestionValue / 100);
            } else {
                return suggestionValue;
            }
        } else if ("tcpDesttipNum".equals(policyItem)) {
            // The same floor rule, using the Conn group's min-side fields.
            if (suggestionValue < minValue4Conn) {
                return (0 == defaultMinTolerance4Conn) ? defaultMinValue4Conn
                        : (defaultMinTolerance4Conn * suggestionValue / 100);
            } else {
                return suggestionValue;
            }
        } else if ("tcpNewDestipRate".equals(policyItem)) {
            // The same floor rule, using the NewConn fields.
            if (suggestionValue < minValue4NewConn) {
                return (0 == defaultMinTolerance4NewConn) ? defaultMinValue4NewConn
                        : (defaultMinTolerance4NewConn * suggestionValue / 100);
            } else {
                return suggestionValue;
            }
        } else if ("tcpSrctipNum".equals(policyItem)) {
            // The same floor rule, using the SrcConn fields.
            if (suggestionValue < minValue4SrcConn) {
                return (0 == defaultMinTolerance4SrcConn) ? defaultMinValue4SrcConn
                        : (defaultMinTolerance4SrcConn * suggestionValue / 100);
            } else {
                return suggestionValue;
            }
        } else if ("tcpNewSrctipRate".equals(policyItem)) {
            // The same floor rule, using the SrcNewConn fields.
            if (suggestionValue < minValue4SrcNewConn) {
                return (0 == defaultMinTolerance4SrcNewConn) ? defaultMinValue4SrcNewConn
                        : (defaultMinTolerance4SrcNewConn * suggestionValue / 100);
            } else {
                return suggestionValue;
            }
        } else if (("alertSpeed".equals(policyItem)) || ("fragAlertSpeed".equals(policyItem))
                || ("fingerAlert".equals(policyItem)) || ("udpMaxSpeed".equals(policyItem))
                || ("udpFragMaxSpeed".equals(policyItem))) {
            // The same floor rule for the five speed items, using the Mbps fields.
            if (suggestionValue < minValue4Mbps) {
                return (0 == defaultMinTolerance4Mbps) ? defaultMinValue4Mbps
                        : (defaultMinTolerance4Mbps * suggestionValue / 100);
            } else {
                return suggestionValue;
            }
        } else if ("synratioLimitPackets".equals(policyItem)) {
            // The same floor rule, using the SYNRatioPKT fields.
            if (suggestionValue < minValue4SYNRatioPKT) {
                return (0 == defaultMinTolerance4SYNRatioPKT) ? defaultMinValue4SYNRatioPKT
                        : (defaultMinTolerance4SYNRatioPKT * suggestionValue / 100);
            } else {
                return suggestionValue;
            }
        } 
        else {
            // Any other item, including names scaled by 1024 above, uses the PPS fields. This
            // matches calculateBaseLine's default branch.
            if (suggestionValue < minValue4Pps) {
                return (0 == defaultMinTolerance4Pps) ? defaultMinValue4Pps
                        : (defaultMinTolerance4Pps * suggestionValue / 100);
            } else {
                return suggestionValue;
            }
        }
    }

    /**
     * Builds the lookup key for the capability service. Device type 1 takes its model and version
     * from the device. Types 8 and 9 share one fixed model string plus the device version. Any
     * other type leaves model and OS version unset.
     */
    private DeviceTypeInfo getDeviceTypeInfo(AticDevice aticDevice, String serviceType) {
        DeviceTypeInfo devInfo = new DeviceTypeInfo();
        if (aticDevice.getDeviceType() == 1) {
            devInfo.setDevType(aticDevice.getDeviceModel());
            devInfo.setDevOSVersion(aticDevice.getVersion());
        } else if (8 == aticDevice.getDeviceType() || 9 == aticDevice.getDeviceType()) {
            devInfo.setDevType("AntiDDoS1820-N");
            devInfo.setDevOSVersion(aticDevice.getVersion());
        }
        // Only the exact uppercase "DEFAULT" is rewritten. Every other service type, including
        // null, is passed through unchanged as the device version.
        if ("DEFAULT".equals(serviceType)) {
            serviceType = "Default";
        }
        devInfo.setDevVersion(serviceType);
        return devInfo;
    }

    // getters and setters

    public int getDefaultMaxTolerance4Percent() {
        return defaultMaxTolerance4Percent;
    }

    /**
     * The setters in this block overwrite values loaded from the XML and take effect on the next
     * compareSuggestValueThreshold call, since that method reads the fields directly. The band
     * lists have no setters.
     */
    public void setDefaultMaxTolerance4Percent(int defaultMaxTolerance4Percent) {
        this.defaultMaxTolerance4Percent = defaultMaxTolerance4Percent;
    }

    public int getDefaultMaxValue4Percent() {
        return defaultMaxValue4Percent;
    }

    public void setDefaultMaxValue4Percent(int defaultMaxValue4Percent) {
        this.defaultMaxValue4Percent = defaultMaxValue4Percent;
    }

    public int getDefaultMinTolerance4Percent() {
        return defaultMinTolerance4Percent;
    }

    public void setDefaultMinTolerance4Percent(int defaultMinTolerance4Percent) {
        this.defaultMinTolerance4Percent = defaultMinTolerance4Percent;
    }

    public int getDefaultMinValue4Percent() {
        return defaultMinValue4Percent;
    }

    public void setDefaultMinValue4Percent(int defaultMinValue4Percent) {
        this.defaultMinValue4Percent = defaultMinValue4Percent;
    }

    public int getMaxValue4Percent() {
        return maxValue4Percent;
    }

    public void setMaxValue4Percent(int maxValue4Percent) {
        this.maxValue4Percent = maxValue4Percent;
    }

    public int getMinValue4Percent() {
        return minValue4Percent;
    }

    public void setMinValue4Percent(int minValue4Percent) {
        // compareSuggestValueThreshold compares ratio-item suggestions against this value to
        // decide whether the floor rule applies.
        this.minValue4Percent = minValue4Percent;
    }

    public int getDefaultMaxTolerance4Pps() {
        return defaultMaxTolerance4Pps;
    }

    public void setDefaultMaxTolerance4Pps(int defaultMaxTolerance4Pps) {
        this.defaultMaxTolerance4Pps = defaultMaxTolerance4Pps;
    }

    public int getDefaultMaxValue4Pps() {
        return defaultMaxValue4Pps;
    }

    public void setDefaultMaxValue4Pps(int defaultMaxValue4Pps) {
        this.defaultMaxValue4Pps = defaultMaxValue4Pps;
    }

    public int getDefaultMinTolerance4Pps() {
        return defaultMinTolerance4Pps;
    }

    public void setDefaultMinTolerance4Pps(int defaultMinTolerance4Pps) {
        this.defaultMinTolerance4Pps = defaultMinTolerance4Pps;
    }

    public int getDefaultMinValue4Pps() {
        return defaultMinValue4Pps;
    }

    public void setDefaultMinValue4Pps(int defaultMinValue4Pps) {
        this.defaultMinValue4Pps = defaultMinValue4Pps;
    }

    public int getDefaultMaxTolerance4Mbps() {
        return defaultMaxTolerance4Mbps;
    }

    public void setDefaultMaxTolerance4Mbps(int defaultMaxTolerance4Mbps) {
        this.defaultMaxTolerance4Mbps = defaultMaxTolerance4Mbps;
    }

    public int getDefaultMaxValue4Mbps() {
        return defaultMaxValue4Mbps;
    }

    public void setDefaultMaxValue4Mbps(int defaultMaxValue4Mbps) {
        this.defaultMaxValue4Mbps = defaultMaxValue4Mbps;
    }

    public int getDefaultMinTolerance4Mbps() {
        return defaultMinTolerance4Mbps;
    }

    public void setDefaultMinTolerance4Mbps(int defaultMinTolerance4Mbps) {
        this.defaultMinTolerance4Mbps = defaultMinTolerance4Mbps;
    }

    public int getDefaultMinValue4Mbps() {
        return defaultMinValue4Mbps;
    }

    public void setDefaultMinValue4Mbps(int defaultMinValue4Mbps) {
        this.defaultMinValue4Mbps = defaultMinValue4Mbps;
    }

    public int getDefaultMaxTolerance4Conn() {
        return defaultMaxTolerance4Conn;
    }

    public void setDefaultMaxTolerance4Conn(int defaultMaxTolerance4Conn) {
        this.defaultMaxTolerance4Conn = defaultMaxTolerance4Conn;
    }

    public int getDefaultMaxValue4Conn() {
        return defaultMaxValue4Conn;
    }

    public void setDefaultMaxValue4Conn(int defaultMaxValue4Conn) {
        this.defaultMaxValue4Conn = defaultMaxValue4Conn;
    }

    public int getDefaultMinTolerance4Conn() {
        return defaultMinTolerance4Conn;
    }

    public void setDefaultMinTolerance4Conn(int defaultMinTolerance4Conn) {
        this.defaultMinTolerance4Conn = defaultMinTolerance4Conn;
    }

    public int getDefaultMinValue4Conn() {
        return defaultMinValue4Conn;
    }

    public void setDefaultMinValue4Conn(int defaultMinValue4Conn) {
        this.defaultMinValue4Conn = defaultMinValue4Conn;
    }

    public int getMaxValue4Pps() {
        return maxValue4Pps;
    }

    public void setMaxValue4Pps(int maxValue4Pps) {
        this.maxValue4Pps = maxValue4Pps;
    }

    public int getMinValue4Pps() {
        return minValue4Pps;
    }

    public void setMinValue4Pps(int minValue4Pps) {
        // Changing this moves the point below which PPS-group suggestions are replaced by the
        // floor rule.
        this.minValue4Pps = minValue4Pps;
    }

    public int getMaxValue4Mbps() {
        return maxValue4Mbps;
    }

    public void setMaxValue4Mbps(int maxValue4Mbps) {
        this.maxValue4Mbps = maxValue4Mbps;
    }

    public int getMinValue4Mbps() {
        return minValue4Mbps;
    }

    public void setMinValue4Mbps(int minValue4Mbps) {
        // Changing this moves the floor-rule threshold for the five speed items.
        this.minValue4Mbps = minValue4Mbps;
    }

    public int getMaxValue4Conn() {
        return maxValue4Conn;
    }

    public void setMaxValue4Conn(int maxValue4Conn) {
        this.maxValue4Conn = maxValue4Conn;
    }

    public int getMinValue4Conn() {
        return minValue4Conn;
    }

    public void setMinValue4Conn(int minValue4Conn) {
        // Changing this moves the floor-rule threshold for tcpDesttipNum.
        this.minValue4Conn = minValue4Conn;
    }

    public IDdosDevCapabilityService getDdosDevCapabilityService() {
        return ddosDevCapabilityService;
    }

    public void setDdosDevCapabilityService(IDdosDevCapabilityService ddosDevCapabilityService) {
        // The only way the capability service gets set; it must run before
        // compareSuggestValueThreshold is used.
        this.ddosDevCapabilityService = ddosDevCapabilityService;
    }

    /**
     * <p>Description: getter for defaultMaxTolerance4SrcConn.</p>
     * @return the defaultMaxTolerance4SrcConn
     */
    public int getDefaultMaxTolerance4SrcConn() {
        return defaultMaxTolerance4SrcConn;
    }

    /**
     * <p>Description: setter for defaultMaxTolerance4SrcConn.</p>
     * @param defaultMaxTolerance4SrcConn  the defaultMaxTolerance4SrcConn to set
     */
    public void setDefaultMaxTolerance4SrcConn(int defaultMaxTolerance4SrcConn) {
        this.defaultMaxTolerance4SrcConn = defaultMaxTolerance4SrcConn;
    }

    /**
     * <p>Description: getter for defaultMaxValue4SrcConn.</p>
     * @return the defaultMaxValue4SrcConn
     */
    public int getDefaultMaxValue4SrcConn() {
        return defaultMaxValue4SrcConn;
    }

    /**
     * <p>Description: setter for defaultMaxValue4SrcConn.</p>
     * @param defaultMaxValue4SrcConn  the defaultMaxValue4SrcConn to set
     */
    public void setDefaultMaxValue4SrcConn(int defaultMaxValue4SrcConn) {
        this.defaultMaxValue4SrcConn = defaultMaxValue4SrcConn;
    }

    /**
     * <p>Description: getter for defaultMinTolerance4SrcConn.</p>
     * @return the defaultMinTolerance4SrcConn
     */
    public int getDefaultMinTolerance4SrcConn() {
        return defaultMinTolerance4SrcConn;
    }

    /**
     * <p>Description: setter for defaultMinTolerance4SrcConn.</p>
     * @param defaultMinTolerance4SrcConn  the defaultMinTolerance4SrcConn to set
     */
    public void setDefaultMinTolerance4SrcConn(int defaultMinTolerance4SrcConn) {
        // A value of 0 here makes tcpSrctipNum suggestions below minValue4SrcConn return
        // defaultMinValue4SrcConn unchanged.
        this.defaultMinTolerance4SrcConn = defaultMinTolerance4SrcConn;
    }

    /**
     * <p>Description: getter for defaultMinValue4SrcConn.</p>
     * @return the defaultMinValue4SrcConn
     */
    public int getDefaultMinValue4SrcConn() {
        return defaultMinValue4SrcConn;
    }

    /**
     * <p>Description: setter for defaultMinValue4SrcConn.</p>
     * @param defaultMinValue4SrcConn  the defaultMinValue4SrcConn to set
     */
    public void setDefaultMinValue4SrcConn(int defaultMinValue4SrcConn) {
        this.defaultMinValue4SrcConn = defaultMinValue4SrcConn;
    }

    /**
     * <p>Description: getter for maxValue4SrcConn.</p>
     * @return the maxValue4SrcConn
     */
    public int getMaxValue4SrcConn() {
        return maxValue4SrcConn;
    }

    /**
     * <p>Description: setter for maxValue4SrcConn.</p>
     * @param maxValue4SrcConn  the maxValue4SrcConn to set
     */
    public void setMaxValue4SrcConn(int maxValue4SrcConn) {
        // Stored and exposed only; neither calculation method reads this max value.
        this.maxValue4SrcConn = maxValue4SrcConn;
    }

    /**
     * <p>Description: getter for minValue4SrcConn.</p>
     * @return the minValue4SrcConn
     */
    public int getMinValue4SrcConn() {
        return minValue4SrcConn;
    }

    /**
     * <p>Description: setter for minValue4SrcConn.</p>
     * @param minValue4SrcConn  the minValue4SrcConn to set
     */
    public void setMinValue4SrcConn(int minValue4SrcConn) {
        // Changing this moves the floor-rule threshold for tcpSrctipNum.
        this.minValue4SrcConn = minValue4SrcConn;
    }

    /**
     * <p>Description: getter for defaultMaxTolerance4NewConn.</p>
     * @return the defaultMaxTolerance4NewConn
     */
    public int getDefaultMaxTolerance4NewConn() {
        return defaultMaxTolerance4NewConn;
    }

    /**
     * <p>Description: setter for defaultMaxTolerance4NewConn.</p>
     * @param defaultMaxTolerance4NewConn  the defaultMaxTolerance4NewConn to set
     */
    public void setDefaultMaxTolerance4NewConn(int defaultMaxTolerance4NewConn) {
        this.defaultMaxTolerance4NewConn = defaultMaxTolerance4NewConn;
    }

    /**
     * <p>Description: getter for defaultMaxValue4NewConn.</p>
     * @return the defaultMaxValue4NewConn
     */
    public int getDefaultMaxValue4NewConn() {
        return defaultMaxValue4NewConn;
    }

    /**
     * <p>Description: setter for defaultMaxValue4NewConn.</p>
     * @param defaultMaxValue4NewConn  the defaultMaxValue4NewConn to set
     */
    public void setDefaultMaxValue4NewConn(int defaultMaxValue4NewConn) {
        this.defaultMaxValue4NewConn = defaultMaxValue4NewConn;
    }

    /**
     * <p>Description: getter for defaultMinTolerance4NewConn.</p>
     * @return the defaultMinTolerance4NewConn
     */
    public int getDefaultMinTolerance4NewConn() {
        return defaultMinTolerance4NewConn;
    }

    /**
     * <p>Description: setter for defaultMinTolerance4NewConn.</p>
     * @param defaultMinTolerance4NewConn  the defaultMinTolerance4NewConn to set
     */
    public void setDefaultMinTolerance4NewConn(int defaultMinTolerance4NewConn) {
        // A value of 0 here makes tcpNewDestipRate suggestions below minValue4NewConn return
        // defaultMinValue4NewConn.
        this.defaultMinTolerance4NewConn = defaultMinTolerance4NewConn;
    }

    /**
     * <p>Description: getter for defaultMinValue4NewConn.</p>
     * @return the defaultMinValue4NewConn
     */
    public int getDefaultMinValue4NewConn() {
        return defaultMinValue4NewConn;
    }

    /**
     * <p>Description: setter for defaultMinValue4NewConn.</p>
     * @param defaultMinValue4NewConn  the defaultMinValue4NewConn to set
     */
    public void setDefaultMinValue4NewConn(int defaultMinValue4NewConn) {
        this.defaultMinValue4NewConn = defaultMinValue4NewConn;
    }

    /**
     * <p>Description: getter for defaultMaxTolerance4SrcNewConn.</p>
     * @return the defaultMaxTolerance4SrcNewConn
     */
    public int getDefaultMaxTolerance4SrcNewConn() {
        return defaultMaxTolerance4SrcNewConn;
    }

    /**
     * <p>Description: setter for defaultMaxTolerance4SrcNewConn.</p>
     * @param defaultMaxTolerance4SrcNewConn  the defaultMaxTolerance4SrcNewConn to set
     */
    public void setDefaultMaxTolerance4SrcNewConn(int defaultMaxTolerance4SrcNewConn) {
        this.defaultMaxTolerance4SrcNewConn = defaultMaxTolerance4SrcNewConn;
    }

    /**
     * <p>Description: getter for defaultMaxValue4SrcNewConn.</p>
     * @return the defaultMaxValue4SrcNewConn
     */
    public int getDefaultMaxValue4SrcNewConn() {
        return defaultMaxValue4SrcNewConn;
    }

    /**
     * <p>Description: setter for defaultMaxValue4SrcNewConn.</p>
     * @param defaultMaxValue4SrcNewConn  the defaultMaxValue4SrcNewConn to set
     */
    public void setDefaultMaxValue4SrcNewConn(int defaultMaxValue4SrcNewConn) {
        this.defaultMaxValue4SrcNewConn = defaultMaxValue4SrcNewConn;
    }

    /**
     * <p>Description: getter for defaultMinTolerance4SrcNewConn.</p>
     * @return the defaultMinTolerance4SrcNewConn
     */
    public int getDefaultMinTolerance4SrcNewConn() {
        return defaultMinTolerance4SrcNewConn;
    }

    /**
     * <p>Description: setter for defaultMinTolerance4SrcNewConn.</p>
     * @param defaultMinTolerance4SrcNewConn  the defaultMinTolerance4SrcNewConn to set
     */
    public void setDefaultMinTolerance4SrcNewConn(int defaultMinTolerance4SrcNewConn) {
        this.defaultMinTolerance4SrcNewConn = defaultMinTolerance4SrcNewConn;
    }

    /**
     * <p>Description: getter for defaultMinValue4SrcNewConn.</p>
     * @return the defaultMinValue4SrcNewConn
     */
    public int getDefaultMinValue4SrcNewConn() {
        return defaultMinValue4SrcNewConn;
    }

    /**
     * <p>Description: setter for defaultMinValue4SrcNewConn.</p>
     * @param defaultMinValue4SrcNewConn  the defaultMinValue4SrcNewConn to set
     */
    public void setDefaultMinValue4SrcNewConn(int defaultMinValue4SrcNewConn) {
        this.defaultMinValue4SrcNewConn = defaultMinValue4SrcNewConn;
    }

    /**
     * <p>Description: getter for maxValue4NewConn.</p>
     * @return the maxValue4NewConn
     */
    public int getMaxValue4NewConn() {
        return maxValue4NewConn;
    }

    /**
     * <p>Description: setter for maxValue4NewConn.</p>
     * @param maxValue4NewConn  the maxValue4NewConn to set
     */
    public void setMaxValue4NewConn(int maxValue4NewConn) {
        this.maxValue4NewConn = maxValue4NewConn;
    }

    /**
     * <p>Description: getter for minValue4NewConn.</p>
     * @return the minValue4NewConn
     */
    public int getMinValue4NewConn() {
        return minValue4NewConn;
    }

    /**
     * <p>Description: setter for minValue4NewConn.</p>
     * @param minValue4NewConn  the minValue4NewConn to set
     */
    public void setMinValue4NewConn(int minValue4NewConn) {
        // Changing this moves the floor-rule threshold for tcpNewDestipRate.
        this.minValue4NewConn = minValue4NewConn;
    }

    /**
     * <p>Description: getter for maxValue4SrcNewConn.</p>
     * @return the maxValue4SrcNewConn
     */
    public int getMaxValue4SrcNewConn() {
        return maxValue4SrcNewConn;
    }

    /**
     * <p>Description: setter for maxValue4SrcNewConn.</p>
     * @param maxValue4SrcNewConn  the maxValue4SrcNewConn to set
     */
    public void setMaxValue4SrcNewConn(int maxValue4SrcNewConn) {
        // Stored and exposed only; neither calculation method reads this max value.
        this.maxValue4SrcNewConn = maxValue4SrcNewConn;
    }

    /**
     * <p>Description: getter for minValue4SrcNewConn.</p>
     * @return the minValue4SrcNewConn
     */
    public int getMinValue4SrcNewConn() {
        return minValue4SrcNewConn;
    }

    /**
     * <p>Description: setter for minValue4SrcNewConn.</p>
     * @param minValue4SrcNewConn  the minValue4SrcNewConn to set
     */
    public void setMinValue4SrcNewConn(int minValue4SrcNewConn) {
        // Changing this moves the floor-rule threshold for tcpNewSrctipRate.
        this.minValue4SrcNewConn = minValue4SrcNewConn;
    }

    /**
     * <p>Description: getter for defaultMaxTolerance4SYNRatioPKT.</p>
     * @return the defaultMaxTolerance4SYNRatioPKT
     */
    public int getDefaultMaxTolerance4SYNRatioPKT() {
        return defaultMaxTolerance4SYNRatioPKT;
    }

    /**
     * <p>Description: setter for defaultMaxTolerance4SYNRatioPKT.</p>
     * @param defaultMaxTolerance4SYNRatioPKT  the defaultMaxTolerance4SYNRatioPKT to set
     */
    public void setDefaultMaxTolerance4SYNRatioPKT(int defaultMaxTolerance4SYNRatioPKT) {
        this.defaultMaxTolerance4SYNRatioPKT = defaultMaxTolerance4SYNRatioPKT;
    }

    /**
     * <p>Description: getter for defaultMaxValue4SYNRatioPKT.</p>
     * @return the defaultMaxValue4SYNRatioPKT
     */
    public int getDefaultMaxValue4SYNRatioPKT() {
        return defaultMaxValue4SYNRatioPKT;
    }

    /**
     * <p>Description: setter for defaultMaxValue4SYNRatioPKT.</p>
     * @param defaultMaxValue4SYNRatioPKT  the defaultMaxValue4SYNRatioPKT to set
     */
    public void setDefaultMaxValue4SYNRatioPKT(int defaultMaxValue4SYNRatioPKT) {
        // Stored and exposed only; the calculation methods use the min-side SYNRatioPKT fields
        // instead.
        this.defaultMaxValue4SYNRatioPKT = defaultMaxValue4SYNRatioPKT;
    }

    /**
     * <p>Description: getter for defaultMinTolerance4SYNRatioPKT.</p>
     * @return the defaultMinTolerance4SYNRatioPKT
     */
    public int getDefaultMinTolerance4SYNRatioPKT() {
        return defaultMinTolerance4SYNRatioPKT;
    }

    /**
     * <p>Description: setter for defaultMinTolerance4SYNRatioPKT.</p>
     * @param defaultMinTolerance4SYNRatioPKT  the defaultMinTolerance4SYNRatioPKT to set
     */
    public void setDefaultMinTolerance4SYNRatioPKT(int defaultMinTolerance4SYNRatioPKT) {
        // A nonzero value here scales sub-threshold synratioLimitPackets suggestions by this
        // percentage instead of substituting defaultMinValue4SYNRatioPKT.
        this.defaultMinTolerance4SYNRatioPKT = defaultMinTolerance4SYNRatioPKT;
    }

    /**
     * <p>Description: getter for defaultMinValue4SYNRatioPKT.</p>
     * @return the defaultMinValue4SYNRatioPKT
     */
    public int getDefaultMinValue4SYNRatioPKT() {
        return defaultMinValue4SYNRatioPKT;
    }

    /**
     * <p>Description: setter for defaultMinValue4SYNRatioPKT.</p>
     * @param defaultMinValue4SYNRatioPKT  the defaultMinValue4SYNRatioPKT to set
     */
    public void setDefaultMinValue4SYNRatioPKT(int defaultMinValue4SYNRatioPKT) {
        // Returned directly for sub-threshold synratioLimitPackets suggestions when
        // defaultMinTolerance4SYNRatioPKT is 0.
        this.defaultMinValue4SYNRatioPKT = defaultMinValue4SYNRatioPKT;
    }

    /**
     * <p>Description: getter for maxValue4SYNRatioPKT.</p>
     * @return the maxValue4SYNRatioPKT
     */
    public int getMaxValue4SYNRatioPKT() {
        return maxValue4SYNRatioPKT;
    }

    /**
     * <p>Description: setter for maxValue4SYNRatioPKT.</p>
     * @param maxValue4SYNRatioPKT  the maxValue4SYNRatioPKT to set
     */
    public void setMaxValue4SYNRatioPKT(int maxValue4SYNRatioPKT) {
        this.maxValue4SYNRatioPKT = maxValue4SYNRatioPKT;
    }

    /**
     * <p>Description: getter for minValue4SYNRatioPKT.</p>
     * @return the minValue4SYNRatioPKT
     */
    public int getMinValue4SYNRatioPKT() {
        return minValue4SYNRatioPKT;
    }

    /**
     * <p>Description: setter for minValue4SYNRatioPKT.</p>
     * @param minValue4SYNRatioPKT  the minValue4SYNRatioPKT to set
     */
    public void setMinValue4SYNRatioPKT(int minValue4SYNRatioPKT) {
        // Changing this moves the floor-rule threshold for synratioLimitPackets.
        this.minValue4SYNRatioPKT = minValue4SYNRatioPKT;
    }
    
}
//CHECKSTYLE:ON
