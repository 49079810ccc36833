/*
 * Holds a decoded ICMPv6 message as a Protocol node. The parser fills in type, code and checksum,
 * copies of the raw header and payload bytes, an optional nested protocol, and one inner-type
 * object that adds message-specific text. getDescription and getHeadContent delegate to that inner
 * type. Its subclasses are non-static inner classes that read the enclosing type and code fields
 * directly, so they must be created through an enclosing instance and reflect later changes to
 * those fields. Byte arrays are cloned on the way in and out, so callers never share the stored
 * arrays.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ICMPV6协议体.
 */
public class IcmpProtocol4IpV6 implements Protocol, Serializable {
    private static final long serialVersionUID = -354848209912484457L;
    private byte[] headData = new byte[0];
    private byte[] loadData = new byte[0];
    /**
     * Type, code and checkSum start at -1, which getHeadContent renders as "NA", so an unparsed
     * field is shown differently from a real zero.
     */
    private int type = -1;
    private int code = -1;
    private int checkSum = -1;
    /**
     * Transient because IcmpIpV6InnerType does not implement Serializable, and writing it would
     * throw NotSerializableException. After deserialization it is null, so getDescription returns
     * an empty string and getHeadContent lists only the three base fields.
     */
    private transient IcmpIpV6InnerType innerType;
    private Protocol subProtocol;
    private SubProtocolType subTypeFlag;

    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }


    public int getCode() {
        return code;
    }


    public void setCode(int code) {
        this.code = code;
    }


    public int getCheckSum() {
        return checkSum;
    }


    public void setCheckSum(int checkSum) {
        this.checkSum = checkSum;
    }


    public IcmpIpV6InnerType getInnerType() {
        return innerType;
    }


    public void setInnerType(IcmpIpV6InnerType innerType) {
        this.innerType = innerType;
    }

    /**
     * Stores a private copy and keeps null as null; getLoadData then hands back a new empty array
     * instead.
     */
    public void setLoadData(byte[] loadData) {
        if (loadData != null) {
            this.loadData = loadData.clone();
        } else {
            this.loadData = null;
        }
    }

    /**
     * Follows the same copy-or-null rule as setLoadData; getHeadData turns a stored null into an
     * empty array.
     */
    public void setHeadData(byte[] headData) {
        if (headData != null) {
            this.headData = headData.clone();
        } else {
            this.headData = null;
        }
    }

    /**
     * Returns an empty string until an inner type is set; after that it returns the inner type's
     * text, which embeds the current type or code values.
     */
    public String getDescription() {
        if (null == innerType) {
            return "";
        }

        return innerType.getDescription();
    }


    /**
     * Builds an ordered map that starts with Type, Code and Checksum, then appends the inner
     * type's entries. For example, type 128, code 0 and checkSum 0x1a2b with an echo inner type
     * yield Type=128, Code=0, Checksum=0x1a2b, then Identifier, Sequence Number and Data.
     */
    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<>();
        content.put("Type", (type == -1 ? "NA" : type) + "");
        content.put("Code", (code == -1 ? "NA" : code) + "");

        if (checkSum == -1) {
            content.put("Checksum", "NA");
        } else {
            // Integer.toHexString gives lowercase digits without zero padding, so a checksum of
            // 0x00ff shows as 0xff.
            content.put("Checksum", "0x" + Integer.toHexString(checkSum));
        }

        // The inner keys (Data, Identifier, Gateway Address and so on) differ from the three base
        // keys, so putAll only appends after them and overwrites none of them.
        if (null != innerType) {
            content.putAll(innerType.getHeadContent());
        }
        return content;
    }


    /**
     * Returns a fresh copy so callers cannot modify the stored header; a stored null becomes an
     * empty array.
     */
    public byte[] getHeadData() {
        if (headData != null) {
            return headData.clone();
        }
        return new byte[0];
    }


    public byte[] getLoadData() {
        if (loadData != null) {
            return loadData.clone();
        }
        return new byte[0];
    }


    public String getProtocolName() {
        return "ICMPV6";
    }


    public Protocol getSubProtocol() {
        return subProtocol;
    }


    public SubProtocolType getSubProtocolType() {

        return subTypeFlag;
    }

    public void setSubTypeFlag(SubProtocolType subTypeFlag) {
        this.subTypeFlag = subTypeFlag;
    }

    public void setSubProtocol(Protocol subProtocol) {
        this.subProtocol = subProtocol;
    }

    /**
     * Base for the per-message detail objects. dataLength defaults to 0 and changes only when the
     * parser sets it; every subclass reports it as "N bytes" under the Data key. As a non-static
     * inner class, each instance is bound to one IcmpProtocol4IpV6 and reads that object's type
     * and code.
     */
    abstract class IcmpIpV6InnerType {
        private int dataLength;

        public int getDataLength() {
            return dataLength;
        }

        public void setDataLength(int dataLength) {
            this.dataLength = dataLength;
        }

        public abstract String getDescription();

        public abstract Map<String, String> getHeadContent();
    }

    /**
     * Time exceeded type.
     */
    class IcmpV6TimeOutType extends IcmpIpV6InnerType {
        /**
         * Reads the enclosing object's type at call time, so a type of 3 gives "Time-to-live
         * exceeded(3)".
         */
        @Override
        public String getDescription() {
            return "Time-to-live exceeded(" + type + ")";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }
    }

    /**
     * Parameter Problem.
     */
    class IcmpV6ParameterProblemTyle extends IcmpIpV6InnerType {
        @Override
        public String getDescription() {
            return "Parameter Problem(" + type + ")";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    /**
     * Destination Unreachable.
     */
    class IcmpV6UnreachableType extends IcmpIpV6InnerType {

        @Override
        public String getDescription() {
            StringBuffer description = new StringBuffer("Destination Unreachable");

            // The table is rebuilt on every call and maps codes 0 to 5 onto a parenthesised
            // reason. Code 3 yields "Destination Unreachable(Address unreachable)"; any code
            // outside 0 to 5, including the -1 default, leaves just "Destination Unreachable".
            Map<Integer, String> descMap = new HashMap<>();
            descMap.put(0, "(No route to destination)");
            descMap.put(1, "(Communication with destination administratively prohibited)");
            descMap.put(2, "(Beyond scope of source address)");
            descMap.put(3, "(Address unreachable)");
            descMap.put(4, "(Port Unreachable)");
            descMap.put(5, "(Source address failed)");
            // Keys are unique, so at most one suffix is appended; each Integer key is unboxed for
            // the int comparison with code.
            for (Map.Entry<Integer, String> desc : descMap.entrySet()) {
                if (code == desc.getKey()) {
                    description.append(desc.getValue());
                }
            }


            return description.toString();
        }


        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    /**
     * Packet Too Big Message.
     */
    class IcmpV6ToLargeGroupType extends IcmpIpV6InnerType {

        @Override
        public String getDescription() {
            return "Packet Too Big Message(" + type + ")";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    /**
     * Network is Changed.
     */
    class IcmpIpV6RouteChangeType extends IcmpIpV6InnerType {
        /**
         * Gateway and destination addresses are kept as strings. If they are unset, they go into
         * the head content map as null values, which LinkedHashMap accepts.
         */
        private String desRoutingIp;
        private String desIp;

        public String getDesRoutingIp() {
            return desRoutingIp;
        }

        public void setDesRoutingIp(String desRoutingIp) {
            this.desRoutingIp = desRoutingIp;
        }

        public String getDesIp() {
            return desIp;
        }

        public void setDesIp(String desIp) {
            this.desIp = desIp;
        }


        public String getDescription() {
            return "Network Redirect(" + type + ")";
        }


        public Map<String, String> getHeadContent() {

            Map<String, String> content = new LinkedHashMap<>();
            content.put("Gateway Address", desRoutingIp);
            content.put("Destination Address", desIp);
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    /**
     * Echo messages add an identifier and a sequence number; isReply chooses between the Reply and
     * Request wording.
     */
    class IcmpIpV6EchoMessageType extends IcmpIpV6InnerType {
        private int identifier;
        private Boolean isReply;
        private int sequenceNumber;

        public Boolean getIsReply() {
            return isReply;
        }

        public void setIsReply(Boolean isReply) {
            this.isReply = isReply;
        }

        public int getIdentifier() {
            return identifier;
        }

        public void setIdentifier(int identifier) {
            this.identifier = identifier;
        }

        public int getSequenceNumber() {
            return sequenceNumber;
        }

        public void setSequenceNumber(int sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
        }

        @Override
        public String getDescription() {
            // A null isReply is treated like false, so an unset flag describes the message as a
            // request.
            if (null != isReply && isReply) {
                return "Echo Reply(" + type + ")";
            }
            return "Echo Request(" + type + ")";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Identifier", identifier + "");
            content.put("Sequence Number", sequenceNumber + "");
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    class IcmpIpV6RouterRequestType extends IcmpIpV6InnerType {
        @Override
        public String getDescription() {
            return "Router Solicitation(" + type + ")";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    class IcmpIpV6RouterReplyType extends IcmpIpV6InnerType {
        @Override
        public String getDescription() {
            return "Router Advertisement(" + type + ")";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    class IcmpIpV6NeighborRequestType extends IcmpIpV6InnerType {
        @Override
        public String getDescription() {
            return "Neighbor Solicitation(" + type + ")";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    class IcmpIpV6NeighborReplyType extends IcmpIpV6InnerType {
        @Override
        public String getDescription() {
            return "Neighbor Advertisement(" + type + ")";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    class IcmpIpV6GroupMemberReferencesType extends IcmpIpV6InnerType {
        @Override
        public String getDescription() {
            // Picks the wording by type number but prints the type in decimal: 0x82 gives
            // "GroupMember References Query(130)". Any type other than 0x82, 0x83 or 0x84 falls to
            // the generic wording.
            switch (type) {
                case 0x82:
                    return "GroupMember References Query(" + type + ")";
                case 0x83:
                    return "GroupMember References Report(" + type + ")";
                case 0x84:
                    return "GroupMember References TERMINATE(" + type + ")";
                default:
                    return "GroupMember References(" + type + ")";
            }
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

    /**
     * Fallback for types without a dedicated class; the description is "unknown" followed by the
     * type, for example "unknown(200)".
     */
    class IcmpIpV6UnresolvedType extends IcmpIpV6InnerType {
        @Override
        public String getDescription() {
            return "unknown(" + type + ")";
        }

        @Override
        public Map<String, String> getHeadContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("Data", getDataLength() + " bytes");
            return content;
        }

    }

}
