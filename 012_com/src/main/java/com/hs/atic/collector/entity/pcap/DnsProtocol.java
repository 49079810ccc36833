/*
 * Models one parsed DNS message and turns it into a one-line summary and an ordered field table. A
 * parser sets the header values and fills four lists: questions, answers, authority records and
 * additional records, each entry being one of the nested DnsQuery or DnsRr types. getDescription
 * reads only the first question or first answer plus the flag word. getHeadContent walks all four
 * lists, the last three through putDnsRrContent. Byte arrays are cloned in both directions, but
 * the lists are stored and returned by reference, so edits made through a getter change this
 * message.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementation of ApplicationProtocol
 * Resolve to get the protocol of dns.
 */
public class DnsProtocol implements ApplicationProtocol, Serializable {

    /**
     * These are DNS record type codes; putDnsRrContent uses them to choose the label for a
     * record's description.
     */
    public static final int DNS_NAME_SERVER = 2;

    public static final int DNS_CNAME = 5;

    public static final int DNS_A = 1;

    private static final long serialVersionUID = -8930837108924037685L;

    /**
     * Both sub protocol fields start null, and this class only stores and returns them without
     * reading them.
     */
    private Protocol subProtocol;

    private SubProtocolType subProtocolType;

    private byte[] loadData = new byte[0];

    private byte[] headData = new byte[0];

    /**
     * This defaults to false, so a message whose query flag is never set is summarised as a
     * response.
     */
    private boolean queryFlag = false;

    private int transactionId;

    private int flag;

    private List<DnsQuery> queries = new ArrayList<DnsQuery>();

    private List<DnsRr> answers = new ArrayList<DnsRr>();

    private List<DnsRr> authorizeResources = new ArrayList<DnsRr>();

    private List<DnsRr> additionalRecords = new ArrayList<DnsRr>();

    /**
     * One entry of the question section; its description is just the queried name.
     */
    public static class DnsQuery implements Serializable {

        private static final long serialVersionUID = 2200165872122885024L;

        private String queryName;

        private int queryType;

        private int queryClass;

        public String getDescription() {
            return queryName;
        }

        public String getQueryName() {
            return queryName;
        }

        public void setQueryName(String queryName) {
            this.queryName = queryName;
        }

        public int getQueryType() {
            return queryType;
        }

        public void setQueryType(int queryType) {
            this.queryType = queryType;
        }

        public int getQueryClass() {
            return queryClass;
        }

        public void setQueryClass(int queryClass) {
            this.queryClass = queryClass;
        }
    }

    /**
     * One resource record. description holds text supplied through setDescription and is what the
     * A, NS and CNAME rows show. dataContent keeps the raw bytes as a cloned copy.
     */
    public static class DnsRr implements Serializable {

        private static final long serialVersionUID = 2291809908921135823L;

        private String domain;

        private byte[] dataContent;

        private int type;

        private int classType;

        private long ttl;

        private int dataLength;

        private String description;

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public byte[] getDataContent() {
            // Content that is null or was never set reads back as an empty array, never null.
            if (null != dataContent) {
                return dataContent.clone();
            }
            return new byte[0];
        }

        public void setDataContent(byte[] dataContent) {
            if (null != dataContent) {
                this.dataContent = dataContent.clone();
            } else{
                this.dataContent = null;
            }
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public int getType() {

            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public long getTtl() {
            return ttl;
        }

        public void setTtl(long ttl) {
            this.ttl = ttl;
        }

        public int getDataLength() {
            return dataLength;
        }

        public void setDataLength(int dataLength) {
            this.dataLength = dataLength;
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isQuery() {
        return queryFlag;
    }

    public void setQuery(boolean queryFlags) {
        queryFlag = queryFlags;
    }

    public void setLoadData(byte[] loadData) {
        if (null != loadData) {
            this.loadData = loadData.clone();
        } else {
            this.loadData = null;
        }
    }

    public void setHeadData(byte[] headData) {
        if (null != headData) {
            this.headData = headData.clone();
        } else {
            this.headData = null;
        }
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String getDescription() {
        String description = "Standard Query ";
        if (queryFlag) {
            // A query shows the first question's name; for a name N the result is "Standard Query
            // :N". With no questions, only "Standard Query " is returned.
            if (null != queries && !queries.isEmpty()) {
                return description + ":" + queries.get(0).getDescription();
            } else {
                return description;
            }
        } else {
            description += "Response :";
            // A response shows the first answer's description after "Standard Query Response :".
            // Without answers, the flag word must equal 0x8182 or 0x8483 exactly to get a failure
            // text, and any other flag yields an empty string.
            if (null != answers && !answers.isEmpty()) {
                return description + answers.get(0).getDescription();
            } else if (flag == 0x8182) {
                return description + " Server failure";
            } else if (flag == 0x8483) {
                return description + " No such name";
            } else {
                return "";
            }
        }
    }

    @Override
    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        // Hex is written without padding: an id of 4660 shows as "0x1234" and 7 as "0x7".
        content.put("Transaction ID", "0x" + Integer.toHexString(transactionId));
        content.put("Flags", "0x" + Integer.toHexString(flag));
        content.put("Questions", queries.size() + "");
        content.put("Answer RRS", answers.size() + "");
        content.put("Authority RRS", authorizeResources.size() + "");
        content.put("Additional RRS", additionalRecords.size() + "");
        // An entry with an empty value acts as a section heading and is added only when that
        // section has entries. The LinkedHashMap order then puts each heading just before its
        // rows.
        if (!queries.isEmpty()) {
            content.put("Queries", "");
        }
        for (int i = 0; i < queries.size(); i++) {
            DnsQuery query = queries.get(i);
            // With several questions, the index keeps the keys distinct, for example "Query  2
            // Name", since a put with a repeated key would overwrite the earlier row. A lone
            // question drops the index and gives "Query   Name".
            String middle = " " + (i + 1);
            if (queries.size() == 1) {
                middle = "";
            }
            content.put("Query " + middle + "  Name", query.getQueryName());
            content.put("Query " + middle + " Type", query.getQueryType() + "");
            content.put("Query " + middle + " Class", query.getQueryClass() + "");

        }
        if (!answers.isEmpty()) {
            content.put("Answers", "");
        }
        putDnsRrContent("Answer", answers, content);
        if (!authorizeResources.isEmpty()) {
            content.put("Authoritative NameServers", "");
        }
        putDnsRrContent("Authoritative NameServer", authorizeResources, content);
        if (!additionalRecords.isEmpty()) {
            content.put("Additional Records", "");
        }
        putDnsRrContent("Additional Record", additionalRecords, content);
        return content;
    }

    /**
     * Adds five common rows per record, numbered from 1 unless the list holds a single record: two
     * answers give "Answer 2 Type", one answer gives "Answer Type". A sixth row is added only for
     * types 1, 2 and 5.
     */
    private void putDnsRrContent(String prefix, List<DnsRr> dnsRrs, Map<String, String> content) {
        for (int i = 0; i < dnsRrs.size(); i++) {
            DnsRr rr = dnsRrs.get(i);
            String middle = " " + (i + 1);
            if (dnsRrs.size() == 1) {
                middle = "";
            }
            content.put(prefix + middle + " Name", rr.getDomain());
            content.put(prefix + middle + " Type", rr.getType() + "");
            content.put(prefix + middle + " Class", rr.getClassType() + "");
            content.put(prefix + middle + " Time To Live", rr.getTtl() + "");
            content.put(prefix + middle + " Data Length", rr.getDataLength() + "");

            // The three checks test distinct values, so at most one extra row is added, and it
            // always reads from getDescription.
            if (rr.getType() == DNS_A) {
                content.put(prefix + middle + " Addr", rr.getDescription());
            }
            if (rr.getType() == DNS_NAME_SERVER) {
                content.put(prefix + middle + " Name Server", rr.getDescription());
            }
            if (rr.getType() == DNS_CNAME) {
                content.put(prefix + middle + " Primary Name", rr.getDescription());
            }
        }
    }

    public List<DnsQuery> getQueries() {
        return queries;
    }

    /**
     * getHeadContent needs every list to be non-null because it calls size() directly; only
     * getDescription also accepts null queries and answers.
     */
    public void setQueries(List<DnsQuery> queries) {
        this.queries = queries;
    }

    public List<DnsRr> getAnswers() {
        return answers;
    }

    public void setAnswers(List<DnsRr> answers) {
        this.answers = answers;
    }

    public List<DnsRr> getAuthorizeResources() {
        return authorizeResources;
    }

    public void setAuthorizeResources(List<DnsRr> authorizeResources) {
        this.authorizeResources = authorizeResources;
    }

    public List<DnsRr> getAdditionalRecords() {
        return additionalRecords;
    }

    public void setAdditionalRecords(List<DnsRr> additionalRecords) {
        this.additionalRecords = additionalRecords;
    }

    public void setSubProtocolType(SubProtocolType subProtocolType) {
        this.subProtocolType = subProtocolType;
    }

    @Override
    public byte[] getHeadData() {
        if (null != headData) {
            return headData.clone();
        }
        return new byte[0];
    }

    @Override
    public byte[] getLoadData() {
        if (null != loadData) {
            return loadData.clone();
        }
        return new byte[0];
    }

    @Override
    public String getProtocolName() {
        return "DNS";
    }

    @Override
    public Protocol getSubProtocol() {
        return subProtocol;
    }

    @Override
    public SubProtocolType getSubProtocolType() {
        return subProtocolType;
    }

    @Override
    public void setSubProtocol(Protocol subProtocol) {
        this.subProtocol = subProtocol;
    }

}
