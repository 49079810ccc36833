/*
 * Queries an SNMP agent for a list of OIDs and hands back the returned variable values as strings.
 * getMibStringValueFromAgent is the central path: it reads the SnmpPara held by the parameter
 * object, scales its timeout for the request, sends to snmpv3Get for version 3 or snmpv2Get
 * otherwise, restores the timeout and flattens the response through getSnmpStringResultByResponse.
 * Each get method opens its own UDP Snmp session, builds a target and a PDU with the helper
 * methods, sends one request and closes the session in finally. Failures reach callers as an empty
 * list, because both get methods log exceptions and return null.
 */
package com.huawei.atic.mediation.synchronize.snmp.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.mediation.synchronize.snmp.model.SnmpSynchronizeParameter;
import com.huawei.atic.south.model.SnmpPara;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSynchronizeUtil {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Eagerly created shared instance; the methods keep no state of their own, and the only
     * mutable state they touch is the caller's SnmpPara, whose timeout changes while a request
     * runs.
     */
    private static SnmpSynchronizeUtil instance = new SnmpSynchronizeUtil();

    /**
     * Packs every returned value into one array that becomes the only element of the list, so a
     * timeout or failure gives a list holding one empty array rather than an empty list.
     */
    public List<String[]> getMibValueFromAgent(List<String> targetOidList,
        SnmpSynchronizeParameter snmpSynchronizeParameter) {
        List<String> snmpResult = getMibStringValueFromAgent(targetOidList, snmpSynchronizeParameter, PDU.GETNEXT);
        String[] tmpResult = new String[snmpResult.size()];
        snmpResult.toArray(tmpResult);
        List<String[]> result = new ArrayList<String[]>();
        result.add(tmpResult);
        return result;
    }

    /**
     * Same request as getMibValueFromAgent, but the values come back as a flat list in the order
     * of the response bindings.
     */
    public List<String> getMibResponseFromAgent(List<String> targetOidList,
        SnmpSynchronizeParameter snmpSynchronizeParameter) {
        return getMibStringValueFromAgent(targetOidList, snmpSynchronizeParameter, PDU.GETNEXT);
    }

    /**
     * The parameter must carry a non-null SnmpPara, or reading the timeout throws
     * NullPointerException before any request is sent.
     */
    public List<String> getMibStringValueFromAgent(List<String> targetOidList,
        SnmpSynchronizeParameter snmpSynchronizeParameter, int pduType) {
        LOGGER.info("input targetOidList is : " + targetOidList);
        SnmpPara snmpPara = snmpSynchronizeParameter.getSnmpPara();
        int timeout = snmpPara.getTimeout();
        LOGGER.info("time out value is: " + timeout + " ms");
        // scale the timeout by 1000 for the request and restore it afterwards
        snmpPara.setTimeout(timeout * 1000);
        ResponseEvent response = null;
        // Only version 3 uses the USM path; every other value takes the community path, where 0
        // means v1 and anything else v2c.
        if (snmpPara.getVersion() == 3) {
            response = snmpv3Get(targetOidList, snmpSynchronizeParameter, pduType);
        } else {
            response = snmpv2Get(targetOidList, snmpSynchronizeParameter, pduType);
        }
        // The restore always runs because neither get method lets an Exception escape; for example
        // a stored 5 becomes 5000 while the target is built and is set back to 5 here.
        snmpPara.setTimeout(timeout);
        // null means building or sending the request threw; a plain timeout instead gives a
        // non-null event whose response is null, which the conversion below turns into an empty
        // list.
        if (null == response) {
            return Collections.EMPTY_LIST;
        } else {
            return getSnmpStringResultByResponse(response);
        }
    }

    /**
     * Reachable only when exactly one non-empty value comes back for the single probe OID; a
     * timeout, an error status or an exception all give an empty list and so false.
     */
    public boolean isSnmpReachable(String ipAddress, SnmpPara snmpPara) {
        // A bare parameter holding just the IP and SnmpPara is enough, since the get paths read
        // nothing else from it.
        SnmpSynchronizeParameter snmpSynPara = new SnmpSynchronizeParameter();
        snmpSynPara.setDeviceIp(ipAddress);
        snmpSynPara.setSnmpPara(snmpPara);
        String[] targetOidArray = {"1.3.6.1.2.1.1.2.0"};
        List<String> result = getMibStringValueFromAgent(Arrays.asList(targetOidArray), snmpSynPara, PDU.GETNEXT);
        if ((result == null) || (1 != result.size()) || (result.get(0).length() <= 0)) {
            return false;
        }
        return true;
    }

    public OID getSnmpAuthProtocolOID(SnmpPara snmp) {

        int authProtocolNum = snmp.getAuthProtocolNum();
        // 21 selects MD5 and 22 SHA; any other number yields null, which snmpv3Get treats as no
        // authentication.
        if (authProtocolNum == 21) {
            return AuthMD5.ID;
        } else if (authProtocolNum == 22) {
            return AuthSHA.ID;
        } else {
            return null;
        }
    }

    public OID getSnmpPrivateProtocolOID(SnmpPara snmp) {
        int privateProtocolNum = snmp.getEncryptProtocolNum();
        // 50 selects DES, 48 AES-128 and 49 AES-256; any other number yields null, meaning no
        // privacy.
        if (privateProtocolNum == 50) {
            return PrivDES.ID;
        } else if (privateProtocolNum == 48) {
            return PrivAES128.ID;
        } else if (privateProtocolNum == 49) {
            return PrivAES256.ID;
        } else {
            return null;
        }
    }

    /**
     * Passes null through, so optional settings such as security name, passwords or context stay
     * null for snmp4j instead of failing here.
     */
    public OctetString getOctString(String value) {
        if (value != null) {
            return new OctetString(value);
        } else {
            return null;
        }
    }

    /**
     * The address string has the form ip/port that UdpAddress parses; the timeout read here is the
     * value already scaled by getMibStringValueFromAgent.
     */
    public UserTarget createUserTarget(SnmpPara snmpPara, String ipAddress) {
        UserTarget target = new UserTarget();
        Address targetaddress = new UdpAddress(ipAddress + "/" + snmpPara.getPort());
        target.setAddress(targetaddress);
        target.setRetries(snmpPara.getRetries());
        target.setTimeout(snmpPara.getTimeout());
        target.setVersion(snmpPara.getVersion());
        target.setSecurityName(getOctString(snmpPara.getSecurityName()));
        return target;
    }

    /**
     * Stored passwords are protected and are decrypted through DataProtectServiceConst only when
     * present; an absent password stays null, so the UsmUser gets no key for it.
     */
    public UsmUser createUsmUser(SnmpPara snmpPara) {
        String authPwd = null;
        String encryPwd = null;
        if (null != snmpPara.getAuthPwd()) {
            authPwd = DataProtectServiceConst.sdpDecryptLocalBuffer(snmpPara.getAuthPwd()).toString();
        }
        if (null != snmpPara.getEncryptPwd()) {
            encryPwd = DataProtectServiceConst.sdpDecryptLocalBuffer(snmpPara.getEncryptPwd()).toString();
        }

        return new UsmUser(getOctString(snmpPara.getSecurityName()), getSnmpAuthProtocolOID(snmpPara),
            getOctString(authPwd), getSnmpPrivateProtocolOID(snmpPara), getOctString(encryPwd));
    }

    public ResponseEvent snmpv3Get(List<String> targetOidList,
        SnmpSynchronizeParameter snmpSynchronizeParameter, int pduType) {

        SnmpPara snmpPara = snmpSynchronizeParameter.getSnmpPara();
        Snmp snmp = null;

        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            // SecurityModels.getInstance() is process-wide, so each call registers a USM with a
            // new local engine ID there.
            USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
            SecurityModels.getInstance().addSecurityModel(usm);

            UsmUser user = createUsmUser(snmpPara);

            // The user is keyed by security name plus the context engine ID when one is
            // configured, otherwise with a null engine ID.
            if (snmpPara.getContextEngineId() != null) {
                snmp.getUSM().addUser(getOctString(snmpPara.getSecurityName()),
                    getOctString(snmpPara.getContextEngineId()), user);
            } else {
                snmp.getUSM().addUser(getOctString(snmpPara.getSecurityName()), null, user);
            }
            // listen must start before sending so the transport can receive the reply.
            snmp.listen();
            UserTarget target = createUserTarget(snmpPara, snmpSynchronizeParameter.getDeviceIp());
            // The level follows which protocols resolved: no auth OID gives NOAUTH_NOPRIV even if
            // a privacy protocol is set, auth with privacy gives AUTH_PRIV, and auth alone gives
            // AUTH_NOPRIV.
            if (getSnmpAuthProtocolOID(snmpPara) == null) {
                target.setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);
            } else {
                if (getSnmpPrivateProtocolOID(snmpPara) != null) {
                    target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
                } else {
                    target.setSecurityLevel(SecurityLevel.AUTH_NOPRIV);
                }
            }

            ScopedPDU pdu = new ScopedPDU();
            addOid2Pdu(pdu, targetOidList);
            pdu.setType(pduType);

            // Context name and context engine ID are put on the PDU only when configured.
            if (snmpPara.getContextName() != null) {
                pdu.setContextName(getOctString(snmpPara.getContextName()));
            }

            if (snmpPara.getContextEngineId() != null) {
                pdu.setContextEngineID(getOctString(snmpPara.getContextEngineId()));
            }
            ResponseEvent response = snmp.get(pdu, target);
            return response;
        } catch (Exception e) {
            LOGGER.error("snmp get v3 failed", e);
            return null;
        } finally {
            // The session is closed on every exit; the ResponseEvent already returned stays usable
            // by the caller.
            if (null != snmp) {
                try {
                    snmp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void addOid2Pdu(PDU pdu, List<String> targetOidList) {
        // Each string becomes a binding with an empty value; list order is PDU order and therefore
        // the order of the returned values.
        for (String oidValue : targetOidList) {
            pdu.add(new VariableBinding(new OID(oidValue)));
        }
    }

    /**
     * Keys each value by the OID in the response, so a repeated OID keeps only its last value; a
     * timeout or error status gives an empty map after logging.
     */
    public Map<String, String> getSnmpResultByResponse(ResponseEvent responseEvent) {
        Map<String, String> snmpResult = new HashMap<String, String>();
        PDU response = responseEvent.getResponse();
        if (response == null) {
            LOGGER.info("TimeOut...:");
        } else {
            if (response.getErrorStatus() == 0) {
                Vector<? extends VariableBinding> vbs = response.getVariableBindings();
                for (VariableBinding vb : vbs) {
                    snmpResult.put(vb.getOid().toString(), vb.getVariable().toString());
                }
            } else {
                LOGGER.info("Error:" + response.getErrorStatusText());
            }
        }
        return snmpResult;
    }

    /**
     * Keeps only the values, in binding order, dropping the OIDs, so callers match results to
     * requests by position; a timeout or non-zero error status gives an empty list after logging.
     */
    public List<String> getSnmpStringResultByResponse(ResponseEvent responseEvent) {
        List<String> result = new ArrayList<String>();
        PDU response = responseEvent.getResponse();
        if (response == null) {
            LOGGER.info("TimeOut...:");
        } else {
            if (response.getErrorStatus() == 0) {
                Vector<? extends VariableBinding> vbs = response.getVariableBindings();
                for (VariableBinding vb : vbs) {
                    result.add(vb.getVariable().toString());
                }
            } else {
                LOGGER.info("Error:" + response.getErrorStatusText());
            }
        }
        return result;
    }

    public CommunityTarget createCommunityTargetOfV2Snmp(SnmpPara snmpPara, String ipAddress) {
        CommunityTarget comtarget = new CommunityTarget();
        // The read community is stored protected and is decrypted before being set on the target.
        StringBuffer readComm = DataProtectServiceConst.sdpDecryptLocalBuffer(snmpPara.getReadComm());
        OctetString community = getOctString(readComm.toString());
        comtarget.setCommunity(community);
        // Version 0 maps to SNMPv1 and every other version reaching here to v2c.
        if (snmpPara.getVersion() == 0) {
            comtarget.setVersion(SnmpConstants.version1);
        } else {
            comtarget.setVersion(SnmpConstants.version2c);
        }
        Address targetaddress = new UdpAddress(ipAddress + "/" + snmpPara.getPort());
        comtarget.setAddress(targetaddress);
        comtarget.setRetries(snmpPara.getRetries());
        comtarget.setTimeout(snmpPara.getTimeout());
        return comtarget;
    }

    /**
     * Same session lifecycle as snmpv3Get without the USM setup: listen, build the community
     * target, send one request, close.
     */
    public ResponseEvent snmpv2Get(List<String> targetOidList,
        SnmpSynchronizeParameter snmpSynchronizeParameter, int pduType) {
        LOGGER.info("input targetOidList is(v2) : " + targetOidList);
        SnmpPara snmpPara = snmpSynchronizeParameter.getSnmpPara();
        Snmp snmp = null;
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.listen();
            CommunityTarget comtarget = createCommunityTargetOfV2Snmp(snmpPara, snmpSynchronizeParameter.getDeviceIp());
            PDU pdu = new PDU();
            addOid2Pdu(pdu, targetOidList);
            pdu.setType(pduType);

            return snmp.get(pdu, comtarget);
        } catch (Exception e) {
            LOGGER.error("snmp get v2 failed Exception", e);
            return null;
        } finally {
            if (null != snmp) {
                try {
                    snmp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the shared instance created when the class loads.
     */
    public static SnmpSynchronizeUtil getInstance() {
        return instance;
    }
}
