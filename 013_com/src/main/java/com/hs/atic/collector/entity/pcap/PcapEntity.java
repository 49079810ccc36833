/*
 * Holds one captured IP packet for PcapFileWriter to store as a pcap record. setData puts a fixed
 * 14-byte link-layer prefix in front of the raw bytes, picked by the IP version. setLength adds
 * the same 14 bytes so the length getters match the stored data. Data and length are set on their
 * own, so callers must set both.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.util.CommonUtil;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * PcapEntity.
 */
public class PcapEntity {

    /** mac地址头. */
    private static final byte[] MAC_HEAD =
            { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0a, 0x0b, 0x0c, 0x08, 0x00 };

    /** mac地址头. */
    private static final byte[] MAC_HEAD_V6 =
            { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0a, 0x0b, 0x0c, (byte) 0x86,
                    (byte) 0xDD };

    /**
     * Package-private, so classes in this package can reach it without the accessor; toString
     * dereferences it, so it must be set before printing.
     */
    PcapIdentifier pcapIdentifier;

    private byte[] data;

    private int length;

    private int sequenceNumber;

    private AttackType attackType;

    private int type;

    public PcapEntity(PcapIdentifier pcapIdentifier) {
        this.pcapIdentifier = pcapIdentifier;
    }
    
    /**
     * @return 安全事件类型
     */
    public AttackType getAttackType() {
        return attackType;
    }
    
    /**
     * @param attack 安全事件类型.
     */
    public void setAttackType(AttackType attack) {
        attackType = attack;
    }

    /**
     * @return 数据
     */
    public byte[] getData() {
        // A never-set array is replaced by an empty one and kept, so later calls and toString see
        // length 0.
        if (null == data) {
            data = new byte[0];
        }

        // Returns a copy, so callers changing the result cannot alter the bytes held for writing.
        byte[] content = new byte[data.length];
        System.arraycopy(data, 0, content, 0, data.length);
        return content;
    }

    /**
     * @return 长度
     */
    public int getLength() {
        return length;
    }

    /**
     * @return 长度
     */
    public int getPackageLength() {
        return length;
    }

    /**
     * @return pcapIdentifier
     */
    public PcapIdentifier getPcapIdentifier() {
        return pcapIdentifier;
    }

    /**
     * @return 实际的长度
     */
    public int getRealLength() {
        // All three length getters return one field, which setLength stored as the given length
        // plus 14 for the prefix setData adds; for example setLength(60) makes each return 74.
        return length;
    }

    /**
     * @return sequenceNumber
     */
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * @return 类型
     */
    public int getType() {
        return type;
    }

    /**
     * @param data the data to set
     */
    public void setData(byte[] data) {
        // An empty array is rejected because the version comes from its first byte; a null array
        // fails here with NullPointerException.
        if (data.length == 0) {
            throw new IllegalArgumentException("capture data is null");
        }

        // Shifts the signed first byte right by 4: 0x45 gives 4 and takes MAC_HEAD, while 0x60
        // gives 6 and takes MAC_HEAD_V6. Bytes of 0x80 or more shift to negative values and also
        // take MAC_HEAD.
        int version = (data[0] >> 4);
        if (version == 6) {
            this.data = new byte[data.length + MAC_HEAD_V6.length];
            System.arraycopy(MAC_HEAD_V6, 0, this.data, 0, MAC_HEAD_V6.length);
            System.arraycopy(data, 0, this.data, MAC_HEAD_V6.length, data.length);
        } else {
            this.data = new byte[data.length + MAC_HEAD.length];
            System.arraycopy(MAC_HEAD, 0, this.data, 0, MAC_HEAD.length);
            System.arraycopy(data, 0, this.data, MAC_HEAD.length, data.length);
        }

    }

    /**
     * @param length the length to set
     */
    public void setLength(int length) {
        /** 14个字节，是源mac地址，目的mac地址，类型值. */
        this.length = length + 14;
    }

    /**
     * @param pcapIdentifier pcapIdentifier to set
     */
    public void setPcapIdentifier(PcapIdentifier pcapIdentifier) {
        this.pcapIdentifier = pcapIdentifier;
    }

    /**
     * @param sequenceNumber the sequenceNumber to set
     */
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * @param type 类型.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 类信息.
     *
     * @return 类信息
     */
    @Override
    public String toString() {
        
        // Printing changes the entity: a missing attack type becomes AttackType(0, 0, 0) and
        // missing data an empty array, and both stay set afterwards.
        if(null == attackType) {
            setAttackType(new AttackType(0, 0, 0));
        }

        if (null == data) {
            data = new byte[0];
        }

        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(
                super.toString()).appendSuper("super").append("PcapIdentifiler",
                        pcapIdentifier.toString()).append("attackType is ", attackType.toString()).append("data length is ",
                                data.length).append("data content is ",
                                        CommonUtil.getByteArrayStr(data)).toString();
    }

}
