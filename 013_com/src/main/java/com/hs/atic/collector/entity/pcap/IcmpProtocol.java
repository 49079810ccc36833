/*
 * Models a decoded ICMP packet: the common type, code and checksum fields, copies of the raw
 * header and payload bytes, and one detail object chosen by the message kind. Each nested class
 * implements IcmpInnerType and supplies a description plus its own header entries, which
 * getDescription and getHeadContent pass through after the common fields. Some detail classes take
 * a total message length and subtract a fixed 8-byte header before storing the data length, while
 * others store the value unchanged. The nested protocol and subprotocol flag are only stored and
 * returned.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ICMP协议数据包。
 *
 */
public class IcmpProtocol implements Protocol, Serializable {

    private static final long serialVersionUID = -2896650296874049926L;
    /**
     * Value returned by getSubProtocolType; it is set through setSubTypeFlag, not through a setter
     * named after the interface method.
     */
    private SubProtocolType subTypeFlag;
    /**
     * Both byte arrays start empty, so the getters can copy them before any setter has run.
     */
    private byte[] headData = new byte[0];
    private byte[] loadData = new byte[0];
    //类型
    private int type;
    //代码
    private int code;
    //校验和
    private int checkSum;
    /**
     * Nested protocol set by callers through setSubProtocol and returned unchanged.
     */
    private Protocol subProtocol;
    /**
     * Detail object for the message kind. When it is null, the description is empty and only Type,
     * Code and Checksum are listed.
     */
    private IcmpInnerType innerType;

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @return the code
     */
    public int getCode() {
        return code;
    }

    /**
     * @return the checkSum
     */
    public int getCheckSum() {
        return checkSum;
    }

    /**
     * @return the innerType
     */
    public IcmpInnerType getInnerType() {
        return innerType;
    }

    /**
     * @param type the type to set
     */
    public void setType(final int type) {
        this.type = type;
    }

    /**
     * @param code the code to set
     */
    public void setCode(final int code) {
        this.code = code;
    }

    /**
     * @param checkSum the checkSum to set
     */
    public void setCheckSum(final int checkSum) {
        this.checkSum = checkSum;
    }

    /**
     * @param innerType the innerType to set
     */
    public void setInnerType(final IcmpInnerType innerType) {
        this.innerType = innerType;
    }

    /**
     * ICMP数据包的详细分类内容。
     *
     */
    interface IcmpInnerType extends Serializable {
        /**
         * Short text for the message kind, used as the whole ICMP description.
         */
        String getDescription();

        /**
         * Entries appended after Type, Code and Checksum in the outer map; each nested class here
         * builds a new map on every call.
         */
        Map<String, String> getHeadContent();

    }

    @Override
    public String getDescription() {
        // Returns an empty string rather than null when no detail object has been set.
        if (null == innerType) {
            return "";
        } else {
            return innerType.getDescription();
        }
    }

    @Override
    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        // Type and code are printed in decimal, exactly as stored.
        content.put("Type", type + "");
        content.put("Code", code + "");
        // The checksum is shown in lowercase hex without padding; for example, 450 becomes 0x1c2.
        content.put("Checksum", "0x" + Integer.toHexString(checkSum));

        if (null != innerType) {
            // Detail entries come after the common ones, and LinkedHashMap keeps this insertion
            // order for display.
            content.putAll(innerType.getHeadContent());
        }
        return content;
    }

    @Override
    public byte[] getHeadData() {
        // Returns a new array on each call, so callers cannot alter the stored header bytes.
        byte[] copy = new byte[headData.length];
        System.arraycopy(headData, 0, copy, 0, headData.length);
        return copy;
    }

    @Override
    public byte[] getLoadData() {
        byte[] copy = new byte[loadData.length];
        System.arraycopy(loadData, 0, copy, 0, loadData.length);
        return copy;
    }


    @Override
    public String getProtocolName() {

        return "ICMP";
    }

    @Override
    public Protocol getSubProtocol() {
        return subProtocol;
    }

    @Override
    public SubProtocolType getSubProtocolType() {
        return subTypeFlag;
    }

    public void setSubTypeFlag(final SubProtocolType subTypeFlag) {
        this.subTypeFlag = subTypeFlag;
    }

    @Override
    public void setSubProtocol(final Protocol subProtocol) {
        this.subProtocol = subProtocol;
    }

    /**
     * @param headData the headData to set
     */
    public void setHeadData(final byte[] headData) {
        if (headData != null) {
            this.headData = (byte[]) headData.clone();
        } else {
            this.headData = null;
        }
    }


    /**
     * @param loadData the loadData to set
     */
    public void setLoadData(final byte[] loadData) {
        if (loadData != null) {
            this.loadData = new byte[loadData.length];
            // Copies the whole array, which gives the same result as clone in setHeadData.
            System.arraycopy(loadData, 0, this.loadData, 0, this.loadData.length);
        } else {
            this.loadData = null;
        }
    }

    /*
     * 子类
     */

    /*
     * Echo请求/回复（ping），isReply标记是否为回复
     */
    static class PingType implements IcmpInnerType {

        /**
         * The serialVersionUID
         */
        private static final long serialVersionUID = 4830899296790794309L;
        //标识符（16位）
        private int identifier;
        //序列号（16位）
        private int sequenceNumber;
        //数据长度
        private int dataLength;
        //报文头长度
        private int headLength = 8;
        /**
         * A Boolean object, so it can be left unset; getDescription treats unset the same as
         * false.
         */
        private Boolean isReply;

        /**
         * @return the isReply
         */
        public Boolean getIsReply() {
            return isReply;
        }

        /**
         * @param isReply the isReply to set
         */
        public void setIsReply(final Boolean isReply) {
            this.isReply = isReply;
        }

        @Override
        public String getDescription() {
            // Only an explicit true gives the reply text; false or null gives the request text.
            if (null != isReply && isReply) {
                return "Echo(ping)Reply";
            } else {
                return "Echo(ping)Request";
            }
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<String, String>();
            content.put("Identifier", identifier + "");
            content.put("Sequence Number", sequenceNumber + "");
            // The data length is shown with a bytes suffix, for example 56 bytes.
            content.put("Data", dataLength + " bytes");
            return content;
        }

        /**
         * @return the dataLength
         */
        public int getDataLength() {
            return dataLength;
        }

        /**
         * @param dataLength 报文总长度，保存时去掉报文头长度
         */
        public void setDataLength(final int dataLength) {
            // Stores the total length minus the 8-byte header, so a 64-byte message gives 56 bytes
            // of data; an input below 8 gives a negative value.
            this.dataLength = dataLength - headLength;
        }

        /**
         * @return the identifier
         */
        public int getIdentifier() {
            return identifier;
        }

        /**
         * @return the serialNumber
         */
        public int getSerialNumber() {
            // Reads the sequenceNumber field, which getHeadContent shows under Sequence Number.
            return sequenceNumber;
        }

        /**
         * @param identifier the identifier to set
         */
        public void setIdentifier(final int identifier) {
            this.identifier = identifier;
        }

        /**
         * @param serialNumber the serialNumber to set
         */
        public void setSerialNumber(final int serialNumber) {
            // Writes sequenceNumber; this setter and its getter use the serialNumber name for the
            // same field.
            this.sequenceNumber = serialNumber;
        }
    }

    /*
     * 重定向报文，code区分重定向种类
     */
    static class RedirectType implements IcmpInnerType {

        /**
         * The serialVersionUID
         */
        private static final long serialVersionUID = 1055277301163074626L;
        /**
         * Fixed header size that setDataLength subtracts from the total length.
         */
        private int headLength = 8;
        /**
         * Gateway address text, shown as it is stored; if it was never set, the map holds null
         * under Gateway Address.
         */
        private String ip;
        /**
         * Redirect subtype code, kept separately from the outer ICMP code; only this value drives
         * getDescription.
         */
        private int code;
        /**
         * 数据长度
         */
        private int dataLength;

        /**
         * @return the code
         */
        public int getCode() {
            return code;
        }

        /**
         * @param code the code to set
         */
        public void setCode(final int code) {
            this.code = code;
        }

        /**
         * @return the ip
         */
        public String getIp() {
            return ip;
        }

        /**
         * @return the dataLength
         */
        public int getDataLength() {
            return dataLength;
        }

        /**
         * @param ip the ip to set
         */
        public void setIp(final String ip) {
            this.ip = ip;
        }

        /**
         * @param dataLength 报文总长度，保存时去掉报文头长度
         */
        public void setDataLength(final int dataLength) {
            // A total length of 40 stores 32 bytes of data.
            this.dataLength = dataLength - headLength;
        }

        @Override
        public String getDescription() {

            String description = "Redirect";
            // Codes 0 to 3 select a specific text, so code 1 gives Host Redirect; any other code
            // keeps the plain Redirect label.
            switch (code) {
                case 0:
                    description = "Network Redirect";
                    break;
                case 1:
                    description = "Host Redirect";
                    break;
                case 2:
                    description = "Service Type and Net Redirect";
                    break;
                case 3:
                    description = "Service Type and Host Redirect";
                    break;
                default:
                    break;
            }
            return description;
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<String, String>();
            content.put("Gateway Address", ip);
            content.put("Data", dataLength + " bytes");
            return content;
        }
    }

    /**
     * 需要分片的目的不可达报文，带下一跳MTU
     */

    static class FragmentUnreachableType implements IcmpInnerType {

        /**
         * The serialVersionUID
         */
        private static final long serialVersionUID = -4018887156561629096L;
        private int headLength = 8;
        /**
         * Next-hop MTU, printed in decimal under Next Mtu.
         */
        private int mtu;
        private int dataLength;

        /**
         * @return the mtu
         */
        public int getMtu() {
            return mtu;
        }

        /**
         * @return the dataLength
         */
        public int getDataLength() {
            return dataLength;
        }

        /**
         * @param mtu the mtu to set
         */
        public void setMtu(final int mtu) {
            this.mtu = mtu;
        }

        /**
         * @param dataLength 报文总长度，保存时去掉报文头长度
         */
        public void setDataLength(final int dataLength) {
            // Uses the same 8-byte subtraction as PingType and RedirectType, so 576 becomes 568.
            this.dataLength = dataLength - headLength;
        }


        @Override
        public String getDescription() {
            // Fixed text; the MTU appears only in the header entries.
            return "Destination Unreachable";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<String, String>();
            content.put("Next Mtu", mtu + "");
            content.put("Data", dataLength + " bytes");
            return content;
        }

    }

    /*
     * 超时报文（Time Exceeded）
     */
    static class TimeOutType implements IcmpInnerType {

        /**
         * The serialVersionUID
         */
        private static final long serialVersionUID = 4848888339099047592L;
        private int dataLength;

        /**
         * @return the dataLength
         */
        public int getDataLength() {
            return dataLength;
        }

        /**
         * @param dataLength the dataLength to set
         */
        public void setDataLength(final int dataLength) {
            // Stored as given, with no header subtraction, unlike PingType and RedirectType.
            this.dataLength = dataLength;
        }

        @Override
        public String getDescription() {
            return "Time-to-live exceeded";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<String, String>();
            content.put("Data", dataLength + " bytes");
            return content;
        }
    }

    /**
     * 目的不可达报文，code（0-15）表明具体原因
     */
    static class UnreachableType implements IcmpInnerType {

        /**
         * The serialVersionUID
         */
        private static final long serialVersionUID = 4848888339099047592L;

        /**
         * 数据长度
         */
        private int dataLength;

        /**
         * Unreachable reason code; values 0 to 15 add a bracketed suffix to the description.
         */
        private int code;

        /**
         * @return the dataLength
         */
        public int getDataLength() {
            return dataLength;
        }

        /**
         * @param dataLength the dataLength to set
         */
        public void setDataLength(final int dataLength) {
            // Kept exactly as passed in; no 8-byte header is removed here.
            this.dataLength = dataLength;
        }

        /**
         * @return the code
         */
        public int getCode() {
            return code;
        }

        /**
         * @param code the code to set
         */
        public void setCode(final int code) {
            this.code = code;
        }

        @Override
        public String getDescription() {
            // Starts from the base text, and at most one suffix is appended because each key
            // appears once in the table.
            StringBuffer description = new StringBuffer("Destination Unreachable");
            // The lookup table is rebuilt on every call, and the loop appends the one entry whose
            // key equals code; for example, code 3 gives Destination Unreachable(Port
            // Unreachable).
            Map<Integer, String> descMap = new HashMap<Integer, String>();
            descMap.put(0, "(Network Unreachable)");
            descMap.put(1, "(Host Unreachable)");
            descMap.put(2, "(Protocol Unreachable)");
            descMap.put(3, "(Port Unreachable)");
            descMap.put(4, "(Packet fragmentation is required but the DF bit in the IP header is set)");
            descMap.put(5, "(Source Route Failed) ");
            descMap.put(6, "(Destination Network Unknown)");
            descMap.put(7, "(Destination Port Unknown)");
            descMap.put(8, "(Source Host Isolated )");
            descMap.put(9, "(The destination network is administratively prohibited)");
            descMap.put(10, "(The destination host is administratively prohibited)");
            descMap.put(11, "(The network is unreachable for Type Of Service)");
            descMap.put(12, "(The host is unreachable for Type Of Service)");
            descMap.put(13, "(Communication Administratively Prohibited)");
            descMap.put(14, "(Host precedence violation)");
            descMap.put(15, "(Precedence cutoff in effect)");
            for (Map.Entry<Integer, String> desc : descMap.entrySet()) {
                // The Integer key is unboxed for the comparison. A code outside 0 to 15 matches
                // nothing, so the base text is returned alone.
                if (code == desc.getKey()) {
                    description.append(desc.getValue());
                }
            }
            return description.toString();
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<String, String>();
            // Only the data length is listed; the reason code shows up in the description, not in
            // these entries.
            content.put("Data", dataLength + " bytes");
            return content;
        }
    }

    /*
     * 路由器请求报文（Router Solicitation）
     * */
    static class RouterRequestType implements IcmpInnerType {

        /**
         * The serialVersionUID
         */
        private static final long serialVersionUID = -7597220862231283326L;

        @Override
        public String getDescription() {
            return "Router Solicitation";
        }

        @Override
        public Map<String, String> getHeadContent() {
            // A solicitation carries no extra fields, so an empty map is returned and only the
            // common fields appear.
            return new LinkedHashMap<String, String>();
        }
    }

    /*
     * 路由器通告报文（Router Advertisement）
     * 每个表项包含路由器地址和优先级，共addressNumber个表项
    */
    static class RouterReplyType implements IcmpInnerType {

        /**
         * The serialVersionUID
         */
        private static final long serialVersionUID = 4814307122069980631L;


        @Override
        public String getDescription() {
            return "Router Advertisement";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<String, String>();
            // The count and entry size are printed as stored; nothing compares them with the
            // address array.
            content.put("Number Of Address", addressNumber + "");
            content.put("Address Entry Size", addressLength + "");
            // Lifetime is printed in decimal, exactly as stored.
            content.put("LifeTime", aliveTime + "");
            if (null == addressPair) {
                // When no address array was set, a zero-filled one sized by addressNumber is
                // created and kept on the object, so later getAddressPair calls return it.
                setAddressPair(new long[addressNumber][2]);
            }
            for (int i = 0; i < addressNumber; i++) {
                // Addresses are printed in hex without padding; for example, 167772161 becomes
                // 0xa000001.
                content.put("Router Address", "0x" + Long.toHexString(addressPair[i][0]));
                content.put("Priority", addressPair[i][1] + "");
            }
            return content;
        }

        /**
         * Number of rows that getHeadContent reads from addressPair.
         */
        private int addressNumber;
        private int addressLength;
        private int aliveTime;
        /**
         * Rows of two values each: the router address at index 0 and its priority at index 1.
         */
        private long[][] addressPair;

        /**
         * @return the addressNumber
         */
        public int getAddressNumber() {
            return addressNumber;
        }


        /**
         * @return the addressLength
         */
        public int getAddressLength() {
            return addressLength;
        }


        /**
         * @return the aliveTime
         */
        public int getAliveTime() {
            return aliveTime;
        }


        /**
         * @return the addressPair
         */
        public long[][] getAddressPair() {
            return addressPair;
        }

        /**
         * @param addressNumber the addressNumber to set
         */
        public void setAddressNumber(final int addressNumber) {
            this.addressNumber = addressNumber;
        }

        /**
         * @param addressLength the addressLength to set
         */
        public void setAddressLength(final int addressLength) {
            this.addressLength = addressLength;
        }

        /**
         * @param aliveTime the aliveTime to set
         */
        public void setAliveTime(final int aliveTime) {
            this.aliveTime = aliveTime;
        }

        /**
         * @param addressPair the addressPair to set
         */
        public void setAddressPair(final long[][] addressPair) {
            this.addressPair = addressPair;
        }

    }

    /*
     * 时间戳请求/回复报文
     */
    static class TimeStampType implements IcmpInnerType {

        /**
         * The serialVersionUID
         */
        private static final long serialVersionUID = 3027122089889286577L;
        private int identifier;
        private int sequenceNumber;
        private long originalTime;
        private long receiveTime;
        private long transmitTime;
        /**
         * A null value counts as a request in getDescription.
         */
        private Boolean isReply;

        /**
         * @return the identifier
         */
        public int getIdentifier() {
            return identifier;
        }

        /**
         * @return the sequenceNumber
         */
        public int getSequenceNumber() {
            return sequenceNumber;
        }

        /**
         * @return the originalTime
         */
        public long getOriginalTime() {
            return originalTime;
        }

        /**
         * @return the receiveTime
         */
        public long getReceiveTime() {
            return receiveTime;
        }

        /**
         * @return the transmitTime
         */
        public long getTransmitTime() {
            return transmitTime;
        }

        /**
         * @param identifier the identifier to set
         */
        public void setIdentifier(final int identifier) {
            this.identifier = identifier;
        }

        /**
         * @param sequenceNumber the sequenceNumber to set
         */
        public void setSequenceNumber(final int sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
        }

        /**
         * @param originalTime the originalTime to set
         */
        public void setOriginalTime(final long originalTime) {
            this.originalTime = originalTime;
        }

        /**
         * @param receiveTime the receiveTime to set
         */
        public void setReceiveTime(final long receiveTime) {
            this.receiveTime = receiveTime;
        }

        /**
         * @param transmitTime the transmitTime to set
         */
        public void setTransmitTime(final long transmitTime) {
            this.transmitTime = transmitTime;
        }



        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<String, String>();
            content.put("Identifier", identifier + "");
            content.put("Sequence Number", sequenceNumber + "");
            // The three timestamps are printed as plain decimal numbers, with no conversion.
            content.put("Original TimeStamp", originalTime + "");
            content.put("Receive TimeStamp", receiveTime + "");
            content.put("Transmit TimeStamp", transmitTime + "");
            return content;
        }

        /**
         * @return the isReply
         */
        public Boolean getIsReply() {
            return isReply;
        }

        /**
         * @param isReply the isReply to set
         */
        public void setIsReply(final Boolean isReply) {
            this.isReply = isReply;
        }

        @Override
        public String getDescription() {
            if (null != isReply && isReply) {
                return "TimeStamp Reply";
            } else {
                return "TimeStamp Request";
            }
        }
    }

    /*
     * 地址掩码请求/回复报文
     * Identifier, Sequence number, Address mask
      */
    static class MaskType implements IcmpInnerType {

        /**
       * The serialVersionUID
       */
        private static final long serialVersionUID = -7031237552911354376L;
        private int identifier;
        private int sequenceNumber;
        /**
         * Address mask value, shown in hex under Address Mark; for example, 4294967040 appears as
         * 0xffffff00.
         */
        private long mark;
        private Boolean isReply;

        /**
         * @return the identifier
         */
        public int getIdentifier() {
            return identifier;
        }

        /**
         * @return the serialNumber
         */

        public int getSerialNumber() {
            return sequenceNumber;
        }

        /**
         * @return the mark
         */
        public long getMark() {
            return mark;
        }

        /**
         * @param identifier the identifier to set
         */
        public void setIdentifier(final int identifier) {
            this.identifier = identifier;
        }

        /**
         * @param serialNumber the serialNumber to set
         */
        public void setSerialNumber(final int serialNumber) {
            this.sequenceNumber = serialNumber;
        }

        /**
         * @param mark the mark to set
         */
        public void setMark(final long mark) {
            this.mark = mark;
        }



        /**
         * @return the isReply
         */
        public Boolean getIsReply() {
            return isReply;
        }

        /**
         * @param isReply the isReply to set
         */
        public void setIsReply(final Boolean isReply) {
            this.isReply = isReply;
        }

        @Override
        public String getDescription() {
            // Only an explicit true gives the reply text; false or null gives the request text.
            if (null != isReply && isReply) {
                return "Address Mark Reply";
            } else {
                return "Address Mark Request";
            }
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<String, String>();
            content.put("Identifier", identifier + "");
            content.put("Sequence Number", sequenceNumber + "");
            content.put("Address Mark", "0x" + Long.toHexString(mark));
            return content;
        }
    }

    /*
     * 其他类型的ICMP报文
     */

    static class OtherType implements IcmpInnerType {

        /**
         * The serialVersionUID
         */
        private static final long serialVersionUID = -8566038134377126083L;

        @Override
        public String getDescription() {
            // Fallback for message kinds without a dedicated class: a generic label and no extra
            // entries.
            return "ICMP";
        }

        @Override
        public Map<String, String> getHeadContent() {
            return new LinkedHashMap<String, String>();
        }

    }
}
