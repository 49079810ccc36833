/*
 * Checks one received UDP log datagram and, if it passes, queues its payload with a receive
 * timestamp for later processing. processPacket finds the sending device by source IP in the
 * Collector's device registry and copies the datagram bytes. For encrypt type 1 it authenticates
 * and decrypts them with checkMacAndDecrypt; otherwise it uses them as they are. It then rejects
 * payloads shorter than the header minimum and asks the filter whether to enqueue. The buffer and
 * filter come in through setters, and until both are set every valid packet is discarded without a
 * log entry.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.PacketTypeFilter;
import com.hs.atic.collector.biz.pcap.AESDecryptorFactory;
import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.HmacUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

public class EventTypeProcessor {

    private static final Logger LOGGER = LogManager.getInstance()
            .getReceiveLog();

    /**
     * Destination for accepted packets, wrapped as TimeDatagramPacket with the arrival time in
     * milliseconds and the device IP.
     */
    private Buffer<TimeDatagramPacket> buffer;

    private PacketTypeFilter filter;

    /**
     * When true, devices with encrypt type 0 are refused. When false, they pass through as
     * plaintext.
     */
    private boolean needDecrypt;

    public Buffer<TimeDatagramPacket> getBuffer() {
        return buffer;
    }

    public PacketTypeFilter getFilter() {
        return filter;
    }

    /**
     * Every rejection is logged and ends the method with a return, so no exception reaches the
     * receiving loop from validation.
     */
    public void processPacket(DatagramPacket packet) {
        String logIp = packet.getAddress().getHostAddress();
        DeviceObj deviceObj = Collector.getInstance().getDeviceByIp(logIp);
        if (null == deviceObj) {
            LOGGER.error("Drop 1 packet from not manage device:"
                    + packet.getAddress());
            return;
        }

        // The packet's backing array can be longer than the datagram, so only the first
        // getLength() bytes are copied, and the queued payload no longer shares that array.
        byte[] data = new byte[packet.getLength()];
        System.arraycopy(packet.getData(), 0, data, 0, data.length);
        int encryptType = deviceObj.getEncryptType();
        // 不支持老的鉴权方式
        if (0 == encryptType
                && needDecrypt) {
            LOGGER.error("Not support old device log Old device. Drop a packet for "
                    + CommonUtil.getByteArrayStr(data));
            return;
        }

        // Encrypt type 1 is the only value that is authenticated and decrypted. Any other value,
        // apart from the refused 0-with-needDecrypt case, is used as plaintext.
        if (1 == encryptType) {
            LOGGER.debug("New device log， recevied all data: " + CommonUtil.getByteArrayStr(data));
            data = checkMacAndDecrypt(logIp, data);
        } else {
            LOGGER.debug("log not need encrypt, form " + logIp);
        }

        // Catches an empty array from a failed MAC check or decryption, a possible null from the
        // decryptor, and a zero-length datagram.
        if (null == data || data.length == 0) {
            LOGGER.error("drop a packet for decrypt error, from " + logIp);
            return;
        }

        // The first byte is read as a signed version. Version 8 needs at least 47 bytes and every
        // other version needs 45. For example, a 46-byte payload is dropped when its version is 8
        // and kept when its version is 7.
        int version = data[0];
        // 告警日志最小长度45字节，但如果version为8，则最小长度47字节
        if (data.length < 45
                || (version == 8 && data.length < 47)) {
            LOGGER.error("drop a packet for First-Second head-length(less 45|47 bytes) error, from "
                    + logIp + " version: " + version);
            return;
        }

        // The IP recorded with the packet is the registered device's IP as stored in DeviceObj.
        String devServerIp = deviceObj.getDeviceIp();
        if (null != filter && null != buffer) {
            if (filter.canProceed(data)) {
                try {
                    // A failure while enqueueing is logged and that packet is lost.
                    buffer.addPacket(new TimeDatagramPacket(data, System
                            .currentTimeMillis(), devServerIp));
                } catch (Exception e) {
                    LOGGER.fatal("when proceed packets, some error happend!"
                            + e.getMessage());
                }
            }
        }
    }

    /**
     * Treats the packet as a body followed by a 32-byte HMAC trailer checked against the sender
     * IP. The body is then read as one skipped byte, an encrypt type byte, a two-byte record
     * length, a 16-byte IV and the encrypted record, which AESDecryptorFactory decrypts. Every
     * failure returns an empty array rather than null.
     */
    private byte[] checkMacAndDecrypt(String logIp, byte[] data) {
        int macLength = 32;
        // A packet of exactly 32 bytes passes this check with an empty body and then fails while
        // reading the body.
        if (null == data || data.length < macLength) {
            LOGGER.error("drop a packet for lenght < " + macLength);
            return new byte[0];
        }

        int length = data.length;
        byte[] allData = ArrayUtils.subarray(data, 0, length - macLength);
        byte[] macData = ArrayUtils.subarray(data, length - macLength, length);
        boolean macTrue = HmacUtil.getInstance().checkHmac(logIp, allData,
                macData);
        if (!macTrue) {
            LOGGER.error("drop a packet for mac check error from " + logIp);
            return new byte[0];
        }

        UnsignedDataInputStream unsignedDataInputStream = new UnsignedDataInputStream(
                new ByteArrayInputStream(allData));
        try {
            unsignedDataInputStream.readUnsignedByte();
            int encryptType = unsignedDataInputStream.readUnsignedByte();
            int encryptRecordLen = unsignedDataInputStream
                    .readUnsignedShort();
            // For encrypt type 2, 16 more bytes than the stated length are read. For example, a
            // stated length of 64 reads 80 bytes.
            encryptRecordLen = (2 == encryptType) ? encryptRecordLen + 16
                    : encryptRecordLen;
            byte[] iv = new byte[16];
            // A short read means the body ended too early. read returns -1 at end of stream, which
            // also fails this comparison.
            if (16 != unsignedDataInputStream.read(iv)) {
                LOGGER.error("drop a packet for read iv error from " + logIp);
                return new byte[0];
            }
            byte[] encryptRecord = new byte[encryptRecordLen];
            if (encryptRecordLen != unsignedDataInputStream
                    .read(encryptRecord)) {
                LOGGER.error("drop a packet for read encryptRecord error from "
                        + logIp);
                return new byte[0];
            }
            LOGGER.debug("New device log， encryptRecord is: " + CommonUtil.getByteArrayStr(encryptRecord));
            return AESDecryptorFactory.getInstance().decrypt(
                    encryptRecord, iv, logIp, encryptType);
        } catch (IOException e) {
            LOGGER.error("checkMacAndDecrypt IOException");
        } finally {
            try {
                unsignedDataInputStream.close();
            } catch (IOException e) {
                LOGGER.error("checkMacAndDecrypt close unsignedDataInputStream error");
            }
        }
        // Reached only after an IOException was caught.
        return new byte[0];
    }

    /**
     * Must be set, together with the filter, before processPacket can enqueue anything.
     */
    public void setBuffer(Buffer<TimeDatagramPacket> buffer) {
        this.buffer = buffer;
    }

    public void setFilter(PacketTypeFilter filter) {
        this.filter = filter;
    }

    public boolean isNeedDecrypt() {
        return needDecrypt;
    }

    public void setNeedDecrypt(boolean needDecrypt) {
        this.needDecrypt = needDecrypt;
    }

}
