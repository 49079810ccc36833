/*
 * Sends one SNMP trap to a device over a new UDP session, choosing the v1, v2c or v3 path from the
 * version in the parameter's SnmpPara. Each path builds a PDU that starts with sysUpTime and, when
 * given, the trap OID. It then adds one OctetString binding per oids/values pair, sends the PDU
 * and closes the session, logging rather than throwing on I/O failure. The v1 path also maps the
 * trap OID into the enterprise and generic/specific fields, and the v3 path registers a USM user
 * and picks a security level before sending.
 */
package com.huawei.lego.com.south.snmp;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.mediation.synchronize.snmp.model.SnmpSynchronizeParameter;
import com.huawei.atic.mediation.synchronize.snmp.util.SnmpSynchronizeUtil;
import com.huawei.atic.south.model.SnmpPara;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * SnmpSendTrapUtil封装了给NMS发送SNMP Trap的能力
 */
public class SnmpSendTrapUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Created eagerly at class load and handed out by getInstance; the methods work only on their
     * arguments, so callers share nothing but the logger.
     */
    private static SnmpSendTrapUtil instance = new SnmpSendTrapUtil();
    
    /**
     * Adds the bindings that every version's PDU starts with. sysUpTime is the current wall-clock
     * milliseconds divided by 1000, so 5,000 ms becomes TimeTicks 5. The snmpTrapOID binding is
     * skipped when trapOid is null, which leaves sysUpTime as the only common binding.
     */
    private void addCommonVb2Pdu(PDU pdu, String trapOid) {
        pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(System.currentTimeMillis() / 1000)));
        if (trapOid != null) {
            pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID(trapOid)));
        }
    }
    /**
     * Sends a v1 trap to a community target that the shared util builds from the device's SnmpPara
     * and IP; the same IP is also written into the PDU as the agent address.
     */
    private void sendSnmpv1Trap(
            SnmpSynchronizeParameter snmpSynchronizeParameter,            
            String trapOid, String[] oids, String[] values) {
        // 获取网元的SNMP参数及对应的IP地址
        SnmpPara snmpPara = snmpSynchronizeParameter.getSnmpPara();
        String ipAddress = snmpSynchronizeParameter.getDeviceIp();
        
        Snmp snmp = null;
        try {
            // Each send opens its own UDP transport, and the finally block closes it whether or
            // not the send succeeded.
            snmp = new Snmp(new DefaultUdpTransportMapping());
            CommunityTarget target =
                    SnmpSynchronizeUtil.getInstance().createCommunityTargetOfV2Snmp(snmpPara, ipAddress);
            
            // 设置PDU
            PDUv1 pdu = new PDUv1();
            // 公共的部分参数
            addCommonVb2Pdu(pdu, trapOid);
            // 添加用户自定义变量
            for (int i = 0; i < oids.length; i++) {
                // Pairs oids[i] with values[i] in array order and sends each value as an
                // OctetString; a null value is sent as an empty string. sendSnmpTrap has already
                // checked that both arrays have the same length.
                pdu.add(new VariableBinding(new OID(oids[i]), new OctetString(values[i] == null ? "" : values[i])));
            }
            
            // A v1 trap carries its identity in the enterprise and trap fields (RFC 3584): a standard
            // trap OID gives its generic trap, any other is enterprise specific with the last
            // sub-identifier as the specific trap and the rest (without a 0 before it) as enterprise.
            if (trapOid != null) {
                // Example: 1.3.6.1.4.1.99.0.5 is not a standard trap, so getGenericTrapID is
                // negative. removeLast yields 5, and the trailing 0 is then stripped, giving
                // enterprise 1.3.6.1.4.1.99, generic enterpriseSpecific and specific 5. For the
                // standard linkDown OID 1.3.6.1.6.3.1.1.5.3, the generic trap is 2 and the
                // specific trap is 0.
                OID enterprise = new OID(trapOid);
                int genericTrap = SnmpConstants.getGenericTrapID(enterprise);
                int specificTrap = enterprise.removeLast();
                if (enterprise.size() > 0 && enterprise.last() == 0) {
                    enterprise.removeLast();
                }
                pdu.setEnterprise(enterprise);
                pdu.setGenericTrap(genericTrap < 0 ? PDUv1.ENTERPRISE_SPECIFIC : genericTrap);
                pdu.setSpecificTrap(genericTrap < 0 ? specificTrap : 0);
            }

            // 设置发送者IP地址
            pdu.setAgentAddress(new IpAddress(ipAddress));
            pdu.setType(PDU.V1TRAP); // V1设置-92

            // 发送
            snmp.send(pdu, target);
            snmp.close();
        } catch (IOException e) {
            // The failure is logged without exception detail, and the method returns normally.
            LOGGER.error("sendSnmpv1Trap failed");
        } finally {
            if (null != snmp) {
                try {
                    snmp.close();
                } catch (IOException e) {
                    LOGGER.error("sendSnmpv1Trap close stream failed");
                }
            }
        }
    }
    
    /**
     * Follows the same flow as the v1 sender but uses a plain PDU of type TRAP, so the trap
     * identity travels only in the snmpTrapOID binding. Any Exception, not just IOException, is
     * caught and logged with its message.
     */
    private void sendSnmpv2Trap(
            SnmpSynchronizeParameter snmpSynchronizeParameter, 
            String trapOid,
            String[] oids, String[] values) {
        // 获取网元的SNMP参数及对应的IP地址
        SnmpPara snmpPara = snmpSynchronizeParameter.getSnmpPara();
        String ipAddress = snmpSynchronizeParameter.getDeviceIp();
        
        Snmp snmp = null;
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            CommunityTarget target =
                    SnmpSynchronizeUtil.getInstance().createCommunityTargetOfV2Snmp(snmpPara, ipAddress);
            
            // 设置PDU
            PDU pdu = new PDU();
            // 公共的部分参数
            addCommonVb2Pdu(pdu, trapOid);
            
            // 添加用户自定义变量
            for (int i = 0; i < oids.length; i++) {
                pdu.add(new VariableBinding(new OID(oids[i]), new OctetString(values[i] == null ? "" : values[i])));
            }
            
            pdu.setType(PDU.TRAP);  // V2设置-89

            // 发送
            snmp.send(pdu, target);
            snmp.close();
        } catch (Exception e) {
            LOGGER.error("sendSnmpv2Trap failed: " + e.getMessage());
        } finally {
            if (null != snmp) {
                try {
                    snmp.close();
                } catch (IOException e) {
                    LOGGER.error("sendSnmpv2Trap close stream failed");
                }
            }
        }
    }
    
    /**
     * Builds a v3 session: registers a USM, adds the configured user, chooses the security level
     * from the configured protocols, and sends a ScopedPDU to a UserTarget.
     */
    private void sendSnmpv3Trap(
            SnmpSynchronizeParameter snmpSynchronizeParameter,
            String trapOid,
            String[] oids, String[] values) {
        
        Snmp snmp = null;
        try {
            SnmpPara snmpPara = snmpSynchronizeParameter.getSnmpPara();
            
            snmp = new Snmp(new DefaultUdpTransportMapping());
        
            // 添加snmp参数
            USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
            SecurityModels.getInstance().addSecurityModel(usm);
            UsmUser user = SnmpSynchronizeUtil.getInstance().createUsmUser(snmpPara);
            // With a context engine ID, the user is added under that hex-string engine ID; without
            // one, it is added with a null engine ID.
            if (snmpPara.getContextEngineId() != null) {
                // snmp引擎ID的十六进制格式字符串
                snmp.getUSM().addUser(
                        SnmpSynchronizeUtil.getInstance().getOctString(snmpPara.getSecurityName()),
                        SnmpSynchronizeUtil.getInstance().getOctString(snmpPara.getContextEngineId()),
                        user);
            } else {
                snmp.getUSM().addUser(SnmpSynchronizeUtil.getInstance().getOctString(snmpPara.getSecurityName()),
                        null, user);
            }
            
            UserTarget target = SnmpSynchronizeUtil.getInstance().createUserTarget(
                    snmpPara, snmpSynchronizeParameter.getDeviceIp());
       
            // 设置安全级别
            String authProtocolPara = snmpPara.getAuthProtocol();
            String encryptProtocolPara = snmpPara.getEncryptProtocol();
            // Both protocols set gives authPriv, and only authentication gives authNoPriv. When
            // authentication is empty, the level stays as createUserTarget set it, even if an
            // encryption protocol is present.
            if (isProtocolNotEmpty(authProtocolPara)
                    && isProtocolNotEmpty(encryptProtocolPara)) {
                target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
            } else if (isProtocolNotEmpty(authProtocolPara)
                    && !isProtocolNotEmpty(encryptProtocolPara)) {
                target.setSecurityLevel(SecurityLevel.AUTH_NOPRIV);
            }   
            
            // 创建PDU
            ScopedPDU pdu = new ScopedPDU();
            // 公共的部分参数
            addCommonVb2Pdu(pdu, trapOid);
            // 添加用户自定义变量
            for (int i = 0; i < oids.length; i++) {
                pdu.add(new VariableBinding(new OID(oids[i]), 
                        new OctetString(values[i] == null ? "" : values[i])));
            }
            
            pdu.setType(PDU.TRAP);  // V3设置-89
            
            // 设置接受设备的context名称
            if (snmpPara.getContextName() != null) {
                pdu.setContextName(SnmpSynchronizeUtil.getInstance().
                        getOctString(snmpPara.getContextName()));
            }

            // 设置接受设备的ContextEngineID
            if (snmpPara.getContextEngineId() != null) {
                pdu.setContextEngineID(SnmpSynchronizeUtil.getInstance().
                        getOctString(snmpPara.getContextEngineId()));
            }

            snmp.send(pdu, target);
            snmp.close();
        } catch (IOException e) {
            // Only IOException is caught, and the finally block closes the session on every path.
            LOGGER.error("snmp get v3 failed");
        } finally {
            if (null != snmp) {
                try {
                    snmp.close();
                } catch (IOException e) {
                    LOGGER.error("sendSnmpv3Trap close stream failed");
                }
            }
        }
    }
    
    /**
     * Treats both null and the empty string as not configured; a string of spaces counts as
     * configured.
     */
    private boolean isProtocolNotEmpty(String protocolPara) {
        return (null != protocolPara) && (!("".equals(protocolPara)));
    }
    
    /**
     * sendSnmpTrap             发送Trap
     * @param snmpSynchronizeParameter 下发trap参数
     * 
     *        <ul>
     *        <li>snmpPara     下发trap的snmp参数
     *        <li>deviceIp     需要下发trap的网元的ip
     *        </ul>
     * @param trapOid            标示Trap特殊含义的OID
     * @param oids               参数对应的oid
     * @param values             参数值
     */
    public void sendSnmpTrap(
            SnmpSynchronizeParameter snmpSynchronizeParameter,            
            String trapOid, String[] oids, String[] values) {
        // 判断oids和values数目是否一致
        if (oids.length != values.length) {
            // Mismatched arrays abort before any session is opened, because each sender reads
            // values[i] for every oids[i].
            LOGGER.error("oids.length != values.length");
            return;
        }
        
        // The three checks are exclusive, so at most one sender runs; a version other than
        // version1, version2c or version3 sends nothing and logs nothing.
        int snmpVersion = snmpSynchronizeParameter.getSnmpPara().getVersion();
        if (snmpVersion == SnmpConstants.version1) {
            sendSnmpv1Trap(snmpSynchronizeParameter, trapOid, oids, values);
        }
          
        if (snmpVersion == SnmpConstants.version2c) {
            sendSnmpv2Trap(snmpSynchronizeParameter, trapOid, oids, values);
        }
        
        if (snmpVersion == SnmpConstants.version3) {
            sendSnmpv3Trap(snmpSynchronizeParameter, trapOid, oids, values);
        }
    }
    
    public static SnmpSendTrapUtil getInstance() {
        return instance;
    }
}
