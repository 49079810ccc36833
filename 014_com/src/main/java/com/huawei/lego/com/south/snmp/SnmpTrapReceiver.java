/*
 * Listens for SNMP traps on a UDP port on all IPv4 interfaces and hands each received PDU to the
 * registered listeners. setSnmpPara must be called before run, because run's initialisation reads
 * it to choose between a v3 setup with a USM user and plain v1/v2c decoding. run then opens the
 * socket with a two-thread dispatcher and attaches this object as the responder. processPdu runs
 * on the dispatcher's pool threads. It wraps each trap with the sender's host, port and variable
 * bindings for every listener, or only logs the bindings when no listener is registered.
 */
package com.huawei.lego.com.south.snmp;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.mediation.synchronize.snmp.util.SnmpSynchronizeUtil;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.lego.com.south.snmp.listener.SnmpTrapListener;
import com.huawei.lego.nem.fault.sdk.model.SnmpTrapPDU;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.MultiThreadedMessageDispatcher;
import org.snmp4j.util.ThreadPool;

/**
 * @ClassName: SnmpTrapReceiver
 * @Description: snmp trap接收器
 */
public class SnmpTrapReceiver implements CommandResponder {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    private static final int TRAP_THREAD_POOL_SIZE = 2;
    
    private MultiThreadedMessageDispatcher dispatcher;
    
    private ThreadPool threadPool;
    
    private SnmpPara snmpPara;
    
    private Snmp snmp = null;
    
    /**
     * The only constructor overwrites this default with its argument.
     */
    private int snmpPort= 161;
    
    /**
     * Keyed by listener name; processPdu reads this map on the dispatcher's pool threads while
     * addTrapListener and removeTrapListener change it from callers.
     */
    private Map<String, SnmpTrapListener> snmpTrapListerMap = new HashMap<String, SnmpTrapListener>();
    
    public SnmpTrapReceiver(int port) {
        this.snmpPort = port;
    }
    
    /**
     * @Title: setSnmpPara
     * @Description:  设置snmp参数
     * @param:@param snmpPara
     * @return:void 
     * @throws
     */
    public void setSnmpPara(SnmpPara snmpPara) {
        this.snmpPara = snmpPara;
    }
    
    /**
     * @Title: addTrapListener
     * @Description:  新增监听者
     * @param:@param name
     * @param:@param listener 
     * @return:void 
     * @throws
     */
    public void addTrapListener(String name, SnmpTrapListener listener) {
        // Registering a name that is already present replaces its earlier listener.
        this.snmpTrapListerMap.put(name, listener);
    }
    
    /**
     * @Title: removeTrapListener
     * @Description: 移除监听者
     * @param:@param name 
     * @return:void 
     * @throws
     */
    public void removeTrapListener(String name) {
        this.snmpTrapListerMap.remove(name);
    }
    
    public SnmpPara getSnmpPara() {
        return this.snmpPara;
    }
    
    /**
     * Each call to run builds a new pool, dispatcher, transport and session and overwrites the
     * fields holding the previous ones.
     */
    public void run() {
        initSnmpListen();
        if (snmp != null) {
            snmp.addCommandResponder(this);
        }
    }
    
    /**
     * Does nothing when run never created a session.
     */
    public void close() {
        if (snmp == null) {
            return;
        }
        try {
            snmp.close();
        } catch (IOException e) {
            LOGGER.error("close snmp failed");
        }
    }
    
    private void initSnmpListen() {
        try { 
           // Two pool threads process incoming messages, so processPdu can handle two traps at the
           // same time.
           threadPool = ThreadPool.create("TrapPool", TRAP_THREAD_POOL_SIZE);                
           dispatcher = new MultiThreadedMessageDispatcher(threadPool,
                   new MessageDispatcherImpl());
            
           // 创建udp地址对象
            UdpAddress listenAddress = new UdpAddress("0.0.0.0/" + snmpPort);
          
           // 创建UDP transport
            TransportMapping<?> transport = new DefaultUdpTransportMapping(listenAddress);
            
            snmp = new Snmp(dispatcher, transport);
            // Only the processing models added here are registered on this dispatcher. That is v3
            // alone when snmpPara asks for it; otherwise, including when snmpPara is null, it is
            // v1 and v2c.
            if (snmpPara != null && snmpPara.getVersion() == SnmpConstants.version3) {
        
                // 初始化SNMP v3环境
                USM usm = new USM(SecurityProtocols.getInstance(),
                            new OctetString(MPv3.createLocalEngineID()), 0);
                SecurityModels.getInstance().addSecurityModel(usm);
            
                // 添加SNMP V3 处理
                snmp.getMessageDispatcher().addMessageProcessingModel(new MPv3(usm));
            
                // 创建snmp连接所需参数
                UsmUser user = SnmpSynchronizeUtil.getInstance().createUsmUser(snmpPara);
                   
                // 添加用户到用户池
                if (snmpPara.getContextEngineId() != null) {
                    // The user is keyed by security name plus the hex-string context engine ID
                    // when one is configured, or by a null engine ID otherwise.
                    snmp.getUSM().addUser(
                            SnmpSynchronizeUtil.getInstance().getOctString(snmpPara.getSecurityName()),
                            SnmpSynchronizeUtil.getInstance().getOctString(snmpPara.getContextEngineId()), 
                            user);
                } else {
                    snmp.getUSM().addUser(
                            SnmpSynchronizeUtil.getInstance().getOctString(snmpPara.getSecurityName()),
                            null, 
                            user);
                }
            } else {
                snmp.getMessageDispatcher().addMessageProcessingModel(new MPv1());
                snmp.getMessageDispatcher().addMessageProcessingModel(new MPv2c());
            }         
           
            // 开启监听
            snmp.listen();
        } catch (IOException e) {
            // The failure is only logged; run attaches the responder only when a session exists.
            LOGGER.error("init snmp failed");
        }
    }
    
    private SnmpTrapPDU createSnmpTrapPdu(CommandResponderEvent event) {
        SnmpTrapPDU snmpPdu = new SnmpTrapPDU();
        // 获取上报者的ip地址和端口号
        String address = event.getPeerAddress().toString();
        String[] addressVar= address.split("/");
        snmpPdu.setRemoteHost(addressVar[0]);
        snmpPdu.setRemotePort((int) Long.parseLong(addressVar[1]));
        
        // 获取PDU的内容
        Vector<VariableBinding> vbVect =  (Vector<VariableBinding>) event.getPDU().getVariableBindings();
        snmpPdu.setSnmpVariableBinds(vbVect);
        return snmpPdu;
    }
    
    /**
     * @Title: processPdu
     * @Description:  处理收到的trap的入口
     * @param:@param event 
     * @return:void 
     * @throws
     */
    @Override
    public void processPdu(CommandResponderEvent event) {
        if (event == null || event.getPDU() == null) {
            LOGGER.error("event or pdu is null");
            return;
        }
        
        // 没有监听者默认打印
        if (snmpTrapListerMap.isEmpty()) {
            createSnmpTrapPdu(event);
            LOGGER.info("begin to praser event: " + event.getPeerAddress().toString());
            Vector<VariableBinding> vbVect =  (Vector<VariableBinding>) event.getPDU().getVariableBindings();
            for (VariableBinding vb : vbVect) {
                LOGGER.info(vb.getOid() + " = " + vb.getVariable()); 
            }
            LOGGER.info("end of praser event");
            return;
        }
        
        Set<Map.Entry<String, SnmpTrapListener>> entrySet = snmpTrapListerMap.entrySet();
        for (Map.Entry<String, SnmpTrapListener> temp : entrySet) {
            // Each listener gets its own SnmpTrapPDU wrapper; HashMap iteration gives no fixed
            // listener order.
            temp.getValue().applySnmpTrap(createSnmpTrapPdu(event)); 
        }
    }
}
