/*
 * Gives every message, whether normal or test, its own TCP session through submit. submit
 * connects, then calls exchange for Bind, Submit and Unbind in that order, and sends Submit only
 * after Bind returns 0. bindBody and submitBody build the packet bodies from fixed-width fields
 * that putText fills. One sequence counter is shared by every session of this instance. Each stage
 * maps its failures to its own result code, so the code alone shows where the session stopped.
 */
package com.hs.lego.core.sp.unicom.service;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.cache.SpTestCache;
import com.hs.lego.core.sp.sdk.model.SmsConfig;
import com.hs.lego.core.sp.sdk.service.IAticSmsService;
import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;
import com.hs.lego.core.sp.unicom.sdk.service.IUnicomSmsService;
import com.hs.lego.core.system.notify.sdk.model.SmsBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 联通短信网关(SGIP)发送服务: the SP channel (type 1) that SmsSendService sends short messages through.
 * Each message is one session with the gateway of the stored settings (a test message: of the settings it
 * was sent with) over TCP: Bind with the SP's login, one Submit to all the phones, Unbind. Every packet is
 * a 20-byte header (length, command, sequence number: node, time MMddHHmmss, counter) and its body; the
 * gateway answers Bind and Submit with a result, 0 when accepted. The result of a test message goes back
 * to the tester as its send report (message 5010): 0 sent, 101 no connection, 102 no answer to the login,
 * 103 no answer to the message, 1000 timed out, else the gateway's result.
 */
public class AticSmsSgipServiceImpl implements IAticSmsService {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    private static final int SP_TYPE = 1;

    private static final int BIND = 0x1;

    private static final int UNBIND = 0x2;

    private static final int SUBMIT = 0x3;

    /**
     * Answer command ids are the request's id with the top bit set. For example, Bind 0x1 is
     * answered as 0x80000001.
     */
    private static final int RESP = 0x80000000;

    /**
     * Five 4-byte ints: length, command, node, time and counter.
     */
    private static final int HEADER_LENGTH = 20;

    /**
     * Ten seconds, used both for the connect and for each read.
     */
    private static final int TIME_OUT = 10 * 1000;

    private static final int CONNECT_FAIL = 101;

    private static final int BIND_FAIL = 102;

    private static final int SEND_FAIL = 103;

    /**
     * Returned for a read timeout at any stage, Bind included.
     */
    private static final int SEND_TIME_OUT = 1000;

    /** 消息编码: GBK */
    private static final int GBK_CODING = 15;

    /** 状态报告标记: 不要状态报告 */
    private static final int NO_REPORT = 2;

    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Incremented once per packet across every session, so concurrent sessions never reuse a
     * number until the int wraps.
     */
    private final AtomicInteger sequence = new AtomicInteger();

    private IUnicomSmsService unicomSmsService;

    private IMessageCenter messageCenter;

    @Override
    public int getSpType() {
        return SP_TYPE;
    }

    @Override
    public void send(String[] phones, String content) {
        // The result is only logged, so a caller of send gets no sign of a failure.
        int result = submit(unicomSmsService.getUnicomSpConfig(), phones, content);
        LOGGER.info("send sms by the sgip gateway, result:" + result);
    }

    @Override
    public void sendTestSms(String[] phones, String content, long randomId) {
        // The test's random id looks up the settings the tester submitted. If that entry is
        // missing or is not SGIP settings, the stored settings are used.
        SmsConfig smsConfig = SpTestCache.getInstance().get(randomId);
        UnicomSpConfig config = smsConfig instanceof UnicomSpConfig ? (UnicomSpConfig) smsConfig
                : unicomSmsService.getUnicomSpConfig();
        int result = submit(config, phones, content);
        LOGGER.info("send test sms by the sgip gateway:" + randomId + ",result:" + result);
        SmsBean report = new SmsBean();
        report.setRandomId(randomId);
        report.setErrorCode(result);
        // Only result 0 counts as sent. Every other code travels in the report's error code.
        report.setSendResult(0 == result);
        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(5010L);
        mu.setObj(report);
        mu.setMt(MessageTopic.DATA);
        mu.setSourceAppName("--");
        messageCenter.sendMessage(mu);
    }

    private int submit(UnicomSpConfig config, String[] phones, String content) {
        // Bad settings such as a null IP or a non-numeric port throw RuntimeException, which is
        // caught below and returns 101, just as a refused connection does.
        Socket socket = new Socket();
        try {
            if (!isEmpty(config.getLocalIp())) {
                socket.bind(new InetSocketAddress(config.getLocalIp(), 0));
            }
            socket.connect(new InetSocketAddress(config.getUnicomIp(), Integer.parseInt(config.getUnicomPort())),
                    TIME_OUT);
            socket.setSoTimeout(TIME_OUT);
        } catch (IOException | RuntimeException e) {
            LOGGER.error("connect sgip gateway failed." + e.getMessage());
            close(socket);
            return CONNECT_FAIL;
        }
        boolean bound = false;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // Casting to int keeps the low 32 bits, so "3000000000" becomes -1294967296. A
            // non-numeric node throws here while bound is still false, which returns 102.
            int node = isEmpty(config.getNodeId()) ? 0 : (int) Long.parseLong(config.getNodeId().trim());
            int result = exchange(in, out, node, BIND, bindBody(config));
            if (0 != result) {
                // A non-zero gateway result is returned as it is. -1, meaning an answer to some
                // other command, becomes 102.
                return result < 0 ? BIND_FAIL : result;
            }
            // From here on, I/O failures count as 103 instead of 102.
            bound = true;
            result = exchange(in, out, node, SUBMIT, submitBody(config, phones, content));
            // The Unbind answer is ignored, but an exception thrown here still replaces the Submit
            // result with 1000, 103 or 102.
            exchange(in, out, node, UNBIND, new byte[0]);
            return result < 0 ? SEND_FAIL : result;
        } catch (SocketTimeoutException e) {
            LOGGER.error("sgip gateway timed out." + e.getMessage());
            return SEND_TIME_OUT;
        } catch (IOException | RuntimeException e) {
            LOGGER.error("sgip gateway session failed." + e.getMessage());
            return bound ? SEND_FAIL : BIND_FAIL;
        } finally {
            // Runs on every path after connect, including the early returns inside the try.
            close(socket);
        }
    }

    /**
     * Sends one request and reads its answer: the answer's result, 0 for an answer without a body, -1
     * for an answer to another command.
     */
    private int exchange(DataInputStream in, DataOutputStream out, int node, int command, byte[] body)
        throws IOException {
        // The length counts the header plus the body. A Bind, for example, is 20 + 41 = 61.
        out.writeInt(HEADER_LENGTH + body.length);
        out.writeInt(command);
        out.writeInt(node);
        // The time is packed as a decimal int. The largest value, 1231235959, fits below
        // Integer.MAX_VALUE.
        out.writeInt(Integer.parseInt(new SimpleDateFormat("MMddHHmmss").format(new Date())));
        out.writeInt(sequence.incrementAndGet());
        out.write(body);
        out.flush();
        int length = in.readInt();
        int answer = in.readInt();
        // The length includes the 8 bytes already read, so rest holds the 12 remaining header
        // bytes plus the body. A length below 8 throws NegativeArraySizeException, which submit
        // catches.
        byte[] rest = new byte[length - 8];
        in.readFully(rest);
        if (answer != (command | RESP)) {
            return -1;
        }
        // The result is the first body byte, at offset 12 of rest. A Bind answer with a 9-byte
        // body gives a rest of 21 bytes, and its result is rest[12].
        return rest.length > HEADER_LENGTH - 8 ? rest[HEADER_LENGTH - 8] & 0xff : 0;
    }

    private byte[] bindBody(UnicomSpConfig config) {
        // 41 = the login type byte + 16 name + 16 password + 8 reserved.
        ByteBuffer body = ByteBuffer.allocate(41);
        // 登录类型 1: SP连接网关
        body.put((byte) 1);
        putText(body, config.getLoginName(), 16);
        putText(body, config.getLoginPassword(), 16);
        putText(body, null, 8);
        return body.array();
    }

    private byte[] submitBody(UnicomSpConfig config, String[] phones, String content) {
        byte[] text = (null == content ? "" : content).getBytes(GBK);
        // 123 is the sum of the fixed fields: 21+21+1+5+10+1+6+6+3+16+16+5+4+8. Two phones and 10
        // GBK bytes of content need 123 + 42 + 10 = 175 bytes.
        ByteBuffer body = ByteBuffer.allocate(123 + 21 * phones.length + text.length);
        putText(body, config.getSpNumber(), 21);
        putText(body, config.getChargeNumber(), 21);
        // The count takes one byte, so it is in range only for up to 255 phones.
        body.put((byte) phones.length);
        for (String phone : phones) {
            putText(body, phone, 21);
        }
        putText(body, config.getCorpId(), 5);
        putText(body, config.getServiceType(), 10);
        // 计费类型 1: 免费
        body.put((byte) 1);
        // Two 6-byte value fields, each holding "0" padded with zeros.
        putText(body, "0", 6);
        putText(body, "0", 6);
        // 代收费标志, MT引起原因 2: 非MO引起, 优先级
        body.put((byte) 0).put((byte) 2).put((byte) 0);
        // Two 16-byte fields that are left all zero.
        putText(body, null, 16);
        putText(body, null, 16);
        // The report flag, two zero bytes, the GBK coding and a final zero byte.
        body.put((byte) NO_REPORT).put((byte) 0).put((byte) 0).put((byte) GBK_CODING).put((byte) 0);
        // The content length as a 4-byte int, then the content bytes themselves.
        body.putInt(text.length);
        body.put(text);
        // 8 reserved bytes, all zero.
        putText(body, null, 8);
        return body.array();
    }

    /** A fixed-width field: the text's bytes, cut to the width or filled with zeros. */
    private void putText(ByteBuffer body, String value, int width) {
        // The width is counted in bytes after trimming, so a GBK character can be cut in half. For
        // example, "abc" at width 5 writes 61 62 63 00 00.
        byte[] bytes = null == value ? new byte[0] : value.trim().getBytes(GBK);
        for (int i = 0; i < width; i++) {
            body.put(i < bytes.length ? bytes[i] : 0);
        }
    }

    private boolean isEmpty(String value) {
        // Whitespace-only text counts as empty, just as null does.
        return null == value || value.trim().isEmpty();
    }

    /**
     * A failure to close is only logged and never changes the session's result.
     */
    private void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            LOGGER.error("close sgip gateway connection failed.");
        }
    }

    public IUnicomSmsService getUnicomSmsService() {
        return unicomSmsService;
    }

    public void setUnicomSmsService(IUnicomSmsService unicomSmsService) {
        this.unicomSmsService = unicomSmsService;
    }

    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }
}
