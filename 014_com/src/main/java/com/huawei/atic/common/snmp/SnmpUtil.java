/*
 * Issues SNMP reads with snmp4j. Each public call opens its own UDP session, registers the v3 user
 * when the version is 3, and either sends one GET or walks table columns with GETNEXT, then closes
 * the session in finally. The target, PDU and context are built from SnmpParameter through a
 * copied parameter object handed to a shared synchronize helper. Returned values are converted to
 * text, with null where a value is missing.
 */
package com.huawei.atic.common.snmp;

import com.huawei.atic.mediation.synchronize.snmp.util.SnmpSynchronizeUtil;
import com.huawei.atic.south.model.SnmpPara;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableUtils;

/**
 * SNMP读操作工具
 * 按SnmpParameter向设备发GET请求或遍历表，v1/v2c用读团体名，v3用USM用户；超时以秒计
 */
public final class SnmpUtil {
    /**
     * 秒转毫秒
     */
    private static final int MILLIS_PER_SECOND = 1000;

    private SnmpUtil() {
    }

    /**
     * GET单个OID
     *
     * @param param SNMP参数
     * @param oid OID
     * @return 值的文本；无响应、出错或无此对象时为null
     * @throws IOException 传输异常
     */
    public static String snmpGet(SnmpParameter param, String oid) throws IOException {
        // snmpGetList returns an empty list on no response or an error status, which becomes null
        // here. Otherwise the first entry is returned, and it is itself null for an exception
        // value.
        List<String> result = snmpGetList(param, Collections.singletonList(oid));
        if (result.isEmpty()) {
            return null;
        }
        return result.get(0);
    }

    /**
     * 一次GET多个OID
     *
     * @param param SNMP参数
     * @param oidList OID列表
     * @return 按请求顺序的值文本；无响应或出错时为空列表
     * @throws IOException 传输异常
     */
    public static List<String> snmpGetList(SnmpParameter param, List<String> oidList) throws IOException {
        List<String> result = new ArrayList<String>();
        // A fresh session is opened for each call; the finally below closes it even when send
        // throws.
        Snmp snmp = open(param);
        try {
            PDU pdu = createPdu(param);
            for (String oid : oidList) {
                pdu.add(new VariableBinding(new OID(oid)));
            }
            pdu.setType(PDU.GET);
            ResponseEvent event = snmp.send(pdu, createTarget(param));
            PDU response = event == null ? null : event.getResponse();
            // A null response, which snmp4j gives on timeout, or any error status drops every
            // value, and the empty list is returned.
            if (response == null || response.getErrorStatus() != PDU.noError) {
                return result;
            }
            for (VariableBinding vb : response.getVariableBindings()) {
                // noSuchObject/noSuchInstance/endOfMibView give no value
                result.add(vb.isException() ? null : vb.getVariable().toString());
            }
        } finally {
            snmp.close();
        }
        return result;
    }

    /**
     * 遍历表的若干列
     *
     * @param param SNMP参数
     * @param oids 列OID
     * @return 每行一个数组，按oids顺序放各列的值文本，缺列为null
     * @throws IOException 传输异常
     */
    public static List<String[]> snmpGetTable(SnmpParameter param, String[] oids) throws IOException {
        List<String[]> result = new ArrayList<String[]>();
        // Rows that report an error are skipped, so the result can hold fewer rows than the table,
        // with no mark of which ones failed.
        for (TableEvent event : snmpGetTableOrigial(param, oids)) {
            if (event.isError()) {
                continue;
            }
            VariableBinding[] columns = event.getColumns();
            // The row width follows oids, not the event's columns, so a short or null columns
            // array leaves trailing nulls. For example, 3 oids with 2 columns give [a, b, null].
            String[] row = new String[oids.length];
            for (int i = 0; columns != null && i < columns.length && i < row.length; i++) {
                if (columns[i] != null && !columns[i].isException()) {
                    row[i] = columns[i].getVariable().toString();
                }
            }
            result.add(row);
        }
        return result;
    }

    /**
     * 遍历表的若干列，返回原始行
     *
     * @param param SNMP参数
     * @param oids 列OID
     * @return TableUtils给出的行
     * @throws IOException 传输异常
     */
    public static List<TableEvent> snmpGetTableOrigial(SnmpParameter param, String[] oids) throws IOException {
        // One column OID per string, in the same order snmpGetTable uses for its row arrays.
        OID[] columns = new OID[oids.length];
        for (int i = 0; i < oids.length; i++) {
            columns[i] = new OID(oids[i]);
        }
        Snmp snmp = open(param);
        try {
            DefaultPDUFactory factory = new DefaultPDUFactory(PDU.GETNEXT);
            // For v3 the factory is subclassed so that each GETNEXT PDU TableUtils creates gets
            // the context. fillContext acts only when the created PDU is a ScopedPDU.
            if (param.getVersion() == 3) {
                factory = new DefaultPDUFactory(PDU.GETNEXT) {
                    @Override
                    public PDU createPDU(Target target) {
                        PDU pdu = super.createPDU(target);
                        fillContext(param, pdu);
                        return pdu;
                    }
                };
            }
            TableUtils tableUtils = new TableUtils(snmp, factory);
            // Null lower and upper bounds walk each column to its end.
            List<TableEvent> rows = tableUtils.getTable(createTarget(param), columns, null, null);
            // An empty list replaces null, so callers can iterate without a check.
            return rows == null ? new ArrayList<TableEvent>() : rows;
        } finally {
            snmp.close();
        }
    }

    private static Snmp open(SnmpParameter param) throws IOException {
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        if (param.getVersion() == 3) {
            SnmpPara para = toSnmpPara(param);
            SnmpSynchronizeUtil util = SnmpSynchronizeUtil.getInstance();
            // The new USM gets a freshly created local engine id and is registered in the
            // process-wide SecurityModels singleton on every v3 call.
            USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
            SecurityModels.getInstance().addSecurityModel(usm);
            // The user is keyed by the security name and by the contextEngineId field, both
            // converted to octet strings by the helper.
            snmp.getUSM().addUser(util.getOctString(para.getSecurityName()),
                util.getOctString(para.getContextEngineId()), util.createUsmUser(para));
        }
        // listen starts the transport so that responses can be received; send depends on it.
        snmp.listen();
        return snmp;
    }

    private static Target createTarget(SnmpParameter param) {
        SnmpPara para = toSnmpPara(param);
        SnmpSynchronizeUtil util = SnmpSynchronizeUtil.getInstance();
        // Any version other than 3 gets a community target, so v1 (0) also goes this way. deviceIp
        // is passed separately because toSnmpPara does not copy it.
        if (param.getVersion() != 3) {
            return util.createCommunityTargetOfV2Snmp(para, param.getDeviceIp());
        }
        UserTarget target = util.createUserTarget(para, param.getDeviceIp());
        // The level follows which protocol OIDs the helper resolves. No auth protocol gives
        // noAuthNoPriv, even if a privacy protocol is set. Auth plus privacy gives authPriv, and
        // auth alone gives authNoPriv.
        if (util.getSnmpAuthProtocolOID(para) == null) {
            target.setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);
        } else if (util.getSnmpPrivateProtocolOID(para) != null) {
            target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
        } else {
            target.setSecurityLevel(SecurityLevel.AUTH_NOPRIV);
        }
        return target;
    }

    private static PDU createPdu(SnmpParameter param) {
        if (param.getVersion() != 3) {
            // v1 and v2c use a plain PDU, and the version comes from the target.
            return new PDU();
        }
        ScopedPDU pdu = new ScopedPDU();
        fillContext(param, pdu);
        return pdu;
    }

    private static void fillContext(SnmpParameter param, PDU pdu) {
        // This guard lets the table factory pass whatever PDU its superclass created.
        if (!(pdu instanceof ScopedPDU)) {
            return;
        }
        ScopedPDU scoped = (ScopedPDU) pdu;
        if (param.getContextName() != null) {
            scoped.setContextName(new OctetString(param.getContextName()));
        }
        if (param.getContextEngineId() != null) {
            scoped.setContextEngineID(new OctetString(param.getContextEngineId()));
        }
    }

    private static SnmpPara toSnmpPara(SnmpParameter param) {
        SnmpPara para = new SnmpPara();
        para.setPort(param.getPort());
        para.setVersion(param.getVersion());
        para.setReadComm(param.getReadComm());
        para.setSecurityName(param.getSecurityName());
        para.setAuthProtocol(param.getAuthProtocol());
        para.setAuthPwd(param.getAuthPwd());
        para.setEncryptProtocol(param.getEncryptProtocol());
        para.setEncryptPwd(param.getEncryptPwd());
        para.setContextName(param.getContextName());
        para.setContextEngineId(param.getContextEngineId());
        para.setRetries(param.getRetries());
        // Converts seconds to milliseconds: 3 becomes 3000.
        para.setTimeout(param.getTimeout() * MILLIS_PER_SECOND);
        para.setIsSnmpTest(param.getIsSnmpTest());
        return para;
    }
}
