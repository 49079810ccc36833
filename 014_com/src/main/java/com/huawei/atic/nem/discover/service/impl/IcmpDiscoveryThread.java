/*
 * Runs ICMP discovery over a contiguous address range: each address is pinged, and every reachable
 * one is turned into a Node by each configured editor and published as a command message. The
 * range starts at the policy's start IP and covers getTotalIpCount addresses, stopping early once
 * the policy is cancelled. Unreachable addresses only trigger a policy update. Exceptions per
 * address are turned into a failed DiscoveryResult, so one bad address does not stop the scan. The
 * editor list is set only by the two-argument constructor.
 */
package com.huawei.atic.nem.discover.service.impl;

import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.core.sdk.common.ServiceProvider;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.nem.discover.model.DiscoveryResult;
import com.huawei.atic.nem.discover.sdk.service.INodeEditor;
import com.huawei.atic.nem.discover.util.DiscoveryUtil;
import com.huawei.atic.nem.discover.util.MessageCenterProvider;
import com.huawei.atic.nem.discover.util.WatchUtil;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.south.model.Protocol;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.springframework.util.StringUtils;

/**
 * ICMP发现线程
 */
public class IcmpDiscoveryThread extends AbstractDiscoveryThread {

    /**
     * 系统运行日志实例
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * node的编辑器类列表
     */
    private List<INodeEditor> nodeEditorList = null;

    /**
     * 构造函数
     *
     * @param policy 策略
     */
    public IcmpDiscoveryThread(DiscoveryPolicy policy) {
        super(policy);
    }

    /**
     * 构造函数
     *
     * @param policy         策略
     * @param nodeEditorList node的编辑器类列表
     */
    public IcmpDiscoveryThread(DiscoveryPolicy policy, List<INodeEditor> nodeEditorList) {
        this(policy);
        this.nodeEditorList = nodeEditorList;
    }

    /**
     * Cancellation is checked only before each address, so a cancel that arrives during the editor
     * loop takes effect after the current address and all its sleeps finish.
     */
    @Override
    public void run() {
        // 开始ip地址的长整型值
        long startIpLong = WatchUtil.getInstance().getAddrLong(super.getPolicy().getStartIP());
        // 循环遍历
        for (long j = 0; (!super.isCancel()) && (j < super.getPolicy().getTotalIpCount()); j++) {
            // Addresses are produced by adding j to the start address as a long value; with a
            // count of 3 the scan covers start, start+1 and start+2.
            String ip = WatchUtil.getInstance().convertAddr(startIpLong + j);
            try {
                // icmp协议测试连通性
                if (super.isIpReachable(ip)) {
                    LOGGER.info("ping successful, will send msg, ip is : " + ip);
                    // 每个协议对应的sysoid，关联发现策略中的参数，根据后续需要，可能还需要与真实现场设备反馈的sysoid关联
                    String sysoid = DiscoveryUtil.getSysOidByDeviceType(super.getPolicy().getDeviceType(),
                            super.getPolicy().getDeviceSubType(), super.getPolicy().getDeviceOsVersion());
                    // 遍历编辑器
                    for (INodeEditor nodeEditor : nodeEditorList) {
                        // 新建node实例
                        Node node = new Node();
                        // 设置Ip地址和sysoid
                        node.setIpAddress(ip);
                        node.setSysOid(sysoid);
                        try {
                            // If editNode throws, the assignment never happens, so the node keeps
                            // only its IP and sysoid and is still located, typed and sent below.
                            node = nodeEditor.editNode(node, super.getPolicy());
                        } catch (Exception e) {
                            LOGGER.error("exception happened when editor node, node is : " + node + ", NodeEditor is : " + nodeEditor + ". "
                                    + e.getMessage());
                        }
                        // This check only logs; a node with an empty sysoid is still sent.
                        if (!StringUtils.hasText(node.getSysOid())) {
                            LOGGER.warn("sys oid is null or empty after edit node, node is : " + node + ", NodeEditor is : " + nodeEditor);
                        }

                        // node的位置信息
                        node.setLocation(super.getPolicy().getLocation());

                        // 管理协议,管理协议存在则覆盖模版的配置，所以此处标记需要相应处理
                        for (Protocol managementProtocol : super.getPolicy().getManagementProtocolMap().values()) {
                            // These flags are written onto the policy's own Protocol objects, so
                            // the policy itself is changed. The same map instance is then shared
                            // by every node built here, and the loop repeats identically for each
                            // editor.
                            managementProtocol.setIsTemplate(false);
                            managementProtocol.setIsManagementProtocol(true);
                            managementProtocol.setId(null);
                            managementProtocol.setDiscoveryPolicy(null);
                        }
                        node.setManagementProtocolMap(super.getPolicy().getManagementProtocolMap());

                        // 设备主类型
                        node.setMainType(super.getPolicy().getDeviceType());
                        // 设备子类型
                        node.setSubType(super.getPolicy().getDeviceSubType());
                        // 设备的操作系统版本
                        node.setDevOsVersion(super.getPolicy().getDeviceOsVersion());

                        // The body carries both the edited node and the whole policy, under fixed
                        // keys.
                        HashMap<String, Object> messageBody = new HashMap<String, Object>();
                        messageBody.put("icmpDiscoveredNode", node);
                        messageBody.put("discoveryPolicy", super.getPolicy());
                        LOGGER.info("will send message after edit node, message body is : " + messageBody);

                        MessageUnit mu = new MessageUnit();
                        // 发现类型命令代码101
                        mu.setCmdcode(101L);
                        // 消息内容hashmap
                        mu.setObj(messageBody);
                        // 消息主题,包含多播和点播
                        mu.setMt(MessageTopic.COMMAND);
                        // The source name is this class's fully qualified name.
                        mu.setSourceAppName(this.getClass().getName());
                        // 发送消息
                        MessageCenterProvider.getMessageCenter().sendMessage(mu);

                        try {
                            // TimeUnit.MILLISECONDS with 3000 pauses about 3 seconds after each
                            // message, per editor and per reachable IP; an interrupt is logged and
                            // swallowed, and the interrupt flag is not restored.
                            TimeUnit.MILLISECONDS.sleep(3000);
                        } catch (InterruptedException e) {
                            LOGGER.error("sleep was interrupted!" + e.getMessage());
                        }
                    }
                } else {
                    // The unreachable path passes the policy with false and builds no per-address
                    // DiscoveryResult, unlike the two exception paths below.
                    LOGGER.warn("icmp ping is failed, ip is : " + ip);
                    // 更新发现结果到数据库
                    ServiceProvider.getInstance().getDiscoveryService().updateDiscoveryPolicy(super.getPolicy(), false);
                }
            } catch (LegoCheckedException legoException) {
                // For a LegoCheckedException the failed result records the exception's own error
                // code; both paths pass true to updateDiscoveryResultAndPolicy.
                LOGGER.error("exception when discovery!" + legoException.getMessage());
                DiscoveryResult discoveryResult = new DiscoveryResult();
                discoveryResult.setDiscoveryPolicy(super.getPolicy());
                discoveryResult.setFinishTime(new Timestamp(System.currentTimeMillis()));
                discoveryResult.setIpAddress(ip);
                discoveryResult.setSuccess(false);
                discoveryResult.setErrorCode(legoException.getErrorCode());
                ServiceProvider.getInstance().getDiscoveryService()
                        .updateDiscoveryResultAndPolicy(discoveryResult, true);

            } catch (Exception e) {
                // Any other exception, including a runtime failure inside the editor loop, is
                // recorded with the fixed error code 1053.
                LOGGER.error("exception when discovery!" + e.getMessage());
                DiscoveryResult discoveryResult = new DiscoveryResult();
                discoveryResult.setDiscoveryPolicy(super.getPolicy());
                discoveryResult.setFinishTime(new Timestamp(System.currentTimeMillis()));
                discoveryResult.setIpAddress(ip);
                discoveryResult.setSuccess(false);
                discoveryResult.setErrorCode(1053L);
                ServiceProvider.getInstance().getDiscoveryService()
                        .updateDiscoveryResultAndPolicy(discoveryResult, true);
            }
        }
    }
}
