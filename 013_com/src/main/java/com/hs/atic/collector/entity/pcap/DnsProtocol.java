/*
 * Holds one decoded DNS message: header fields, the question list, the three resource record lists
 * and the raw bytes it was built from. DnsProtocolParser fills it through the setters, and
 * getDescription and getHeadContent then turn it into a one-line summary and an ordered name/value
 * view. Byte arrays are copied on the way in and on the way out, and a null array reads back as an
 * empty one. The record lists are stored and returned as given, without copying.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DNS内的协议对象
 * 
 */
public class DnsProtocol implements ApplicationProtocol, Serializable
{
    /**
     * One question entry; its description is simply the query name.
     */
    public static class DnsQuery implements Serializable
    {
        private static final long serialVersionUID = 2200165872122885024L;

        private String queryName;
        
        private int queryType;
        
        private int queryClass;
        
        public String getDescription()
        {
            return queryName;
        }
        
        public String getQueryName()
        {
            return queryName;
        }
        
        public void setQueryName(String queryName)
        {
            this.queryName = queryName;
        }
        
        public int getQueryType()
        {
            return queryType;
        }
        
        public void setQueryType(int queryType)
        {
            this.queryType = queryType;
        }
        
        public int getQueryClass()
        {
            return queryClass;
        }
        
        public void setQueryClass(int queryClass)
        {
            this.queryClass = queryClass;
        }
    }
    
    
    /**
     * 资源记录
     * 
     */
    public static class DnsRr implements Serializable
    {
        
        private static final long serialVersionUID = 2291809908921135823L;
        
        private String domain;
        
        /**
         * Raw record data; every get and set copies the array, and a null value reads back as an
         * empty array.
         */
        private byte[] dataContent;
        
        /**
         * Readable form of the record data, which the parser sets only for types 1, 2 and 5; it
         * stays null for every other type.
         */
        private String description;


        private int type;
        
        private int classType;
        
        /**
         * Kept as a long so an unsigned 32-bit TTL fits without turning negative.
         */
        private long ttl;
        
        /**
         * The length field as read from the record; the parser allocates dataContent with exactly
         * this size.
         */
        private int dataLength;
        
        public void setDescription(String description)
        {
            this.description = description;
        }
        
        public String getDescription()
        {
            return description;
        }
        
        public byte[] getDataContent()
        {
            if (dataContent != null)
            {
                return dataContent.clone();
            }
            else
            {
                return new byte[0];
            }
        }
        
        public void setDataContent(byte[] dataContent)
        {
            if (dataContent != null)
            {
                this.dataContent = dataContent.clone();
            }
            else
            {
                this.dataContent = null;
            }
        }
        
        public String getDomain()
        {
            return domain;
        }
        
        public void setDomain(String domain)
        {
            this.domain = domain;
        }
        
        public int getType()
        {
            return type;
        }
        
        public void setType(int type)
        {
            this.type = type;
        }
        
        public int getClassType()
        {
            return classType;
        }
        
        public void setClassType(int classType)
        {
            this.classType = classType;
        }
        
        public long getTtl()
        {
            return ttl;
        }
        
        public void setTtl(long ttl)
        {
            this.ttl = ttl;
        }
        
        public int getDataLength()
        {
            return dataLength;
        }
        
        public void setDataLength(int dataLength)
        {
            this.dataLength = dataLength;
        }
    }
    
    /** DNS_A类型 */
    public static final int DNS_A = 0x0001;
    
    /** DNS_NAME_SERVER类型 */
    public static final int DNS_NAME_SERVER = 0x0002;
    
    /** DNS_CNAME类型 */
    public static final int DNS_CNAME = 0x0005;
    
    private static final long serialVersionUID = -8930837108924037685L;
    
    private Protocol subProtocol;

    private SubProtocolType subProtocolType;
    
    /**
     * Starts empty; setLoadData(null) stores null, but getLoadData still returns an empty array in
     * that case.
     */
    private byte[] loadData = new byte[0];
    
    private byte[] headData = new byte[0];
    
    /**
     * Set to true by the parser when the top bit of the flags is clear; it decides which branch
     * getDescription takes.
     */
    private boolean queryFlag = false;
    
    private int transactionId;
    
    /**
     * The whole 16-bit flags word as read; getDescription compares it against two exact values.
     */
    private int flag;
    
    /**
     * The lists start empty, but the setters accept any list, null included; getHeadContent calls
     * size() on all four unconditionally, while getDescription checks for null only on queries and
     * answers.
     */
    private List<DnsQuery> queries = new ArrayList<DnsQuery>();
    
    private List<DnsRr> answers = new ArrayList<DnsRr>();
    
    private List<DnsRr> authorizeResources = new ArrayList<DnsRr>();
    
    private List<DnsRr> additionalRecords = new ArrayList<DnsRr>();
    
    public int getFlag()
    {
        return flag;
    }
    
    public void setFlag(int flag)
    {
        this.flag = flag;
    }
    
    public boolean isQuery()
    {
        return queryFlag;
    }

    public void setQuery(boolean queryFlags)
    {
        this.queryFlag = queryFlags;
    }
    
    /**
     * @param loadData 设置 loadData
     */
    public void setLoadData(byte[] loadData)
    {
        if (loadData != null)
        {
            this.loadData = loadData.clone();
        }
        else
        {
            this.loadData = null;
        }
    }
    
    /**
     * @param headData 设置 headData
     */
    public void setHeadData(byte[] headData)
    {
        if (headData != null)
        {
            this.headData = headData.clone();
        }
        else
        {
            this.headData = null;
        }
    }
    
    public int getTransactionId()
    {
        return transactionId;
    }
    
    public void setTransactionId(int transactionId)
    {
        this.transactionId = transactionId;
    }

    /**
     * @see com.hs.atic.collector.entity.pcap.ApplicationProtocol#getDescription()
     */
    @Override
    public String getDescription()
    {
        // A query yields "Standard Query :" followed by the first question's name; with no
        // questions, only "Standard Query " is returned.
        String description = "Standard Query ";
        if (this.queryFlag)
        {
            if (null != queries && !queries.isEmpty())
            {
                return description + ":" + queries.get(0).getDescription();
            }
            return description;
        }
        else
        {
            // A response uses the first answer's description, which is null for record types other
            // than 1, 2 and 5 and then shows as the text null. Without answers, only the exact
            // flag values 33154 and 33923 produce a failure text.
            description = description + "Response :";
            if (null != answers && !answers.isEmpty())
            {
                return description + answers.get(0).getDescription();
            }
            else if (flag == 33154)
            {
                return description + " Server failure";
            }
            else if (flag == 33923)
            {
                return description + " No such name";
            }
        }
        // Reached only by a response that has no answers and some other flag value.
        return "";
    }

    /**
     * @see com.hs.atic.collector.entity.pcap.ApplicationProtocol#getHeadContent()
     */
    @Override
    public Map<String, String> getHeadContent()
    {
        // LinkedHashMap keeps insertion order, so the view lists the header counts first, then the
        // questions, answers, authority records and additional records.
        Map<String, String> content = new LinkedHashMap<String, String>();

        // Hex without zero padding: a transaction id of 10 shows as 0xa.
        content.put("Transaction ID", "0x" + Integer.toHexString(transactionId));
        content.put("Flags", "0x" + Integer.toHexString(flag));
        content.put("Questions", queries.size() + "");
        content.put("Answer RRS", answers.size() + "");
        content.put("Authority RRS", authorizeResources.size() + "");
        content.put("Additional RRS", additionalRecords.size() + "");
        
        if (!queries.isEmpty())
        {
            // Section title rows carry an empty value and are added only for non-empty sections.
            content.put("Queries", "");
        }
        
        for (int i = 0; i < queries.size(); i ++)
        {
            DnsQuery query = queries.get(i);
            // With one question the number is dropped, giving the key "Query   Name"; with two,
            // the keys become "Query  1  Name" and "Query  2  Name", so every key stays distinct
            // in the map.
            String middle = " " + (i + 1);
            if(queries.size() == 1)
            {
                middle = "";
            }
            content.put("Query " + middle + "  Name", query.getQueryName());
            content.put("Query " + middle + " Type", query.getQueryType() + "");
            content.put("Query " + middle + " Class", query.getQueryClass()+ "");
        }
        
        if (!answers.isEmpty())
        {
            content.put("Answers", "");
        }
        this.putDnsRrContent("Answer", answers, content);
        
        if (!authorizeResources.isEmpty())
        {
            content.put("Authoritative NameServers", "");
        }
        this.putDnsRrContent("Authoritative NameServer", authorizeResources, content);
        
        if (!additionalRecords.isEmpty())
        {
            content.put("Additional Records", "");
        }
        this.putDnsRrContent("Additional Record", additionalRecords, content);
        return content;
    }
    
    private void putDnsRrContent(String prefix,List<DnsRr> dnsRrs, Map<String, String> content)
    {
        // Adds five fixed keys per record plus at most one type-specific key; two answers give
        // "Answer 1 Name" and "Answer 2 Name", while a single answer gives "Answer Name".
        for (int i = 0; i < dnsRrs.size(); i ++)
        {
            DnsRr rr = dnsRrs.get(i);
            String middle = " " + (i + 1);
            if(dnsRrs.size() == 1)
            {
                middle = "";
            }
            content.put(prefix + middle + " Name", rr.getDomain());
            content.put(prefix + middle + " Type", rr.getType() + "");
            content.put(prefix + middle + " Class", rr.getClassType()+ "");
            content.put(prefix + middle + " Time To Live", rr.getTtl()+ "");
            content.put(prefix + middle + " Data Length", rr.getDataLength()+ "");
            
            // Record types 1, 2 and 5 equal DNS_A, DNS_NAME_SERVER and DNS_CNAME; other types get
            // no data key.
            if (rr.getType() == 1)
            {
                content.put(prefix + middle + " Addr", rr.getDescription());
            }
            
            if (rr.getType() == 2)
            {
                content.put(prefix + middle + " Name Server", rr.getDescription());
            }
            
            if (rr.getType() == 5)
            {
                content.put(prefix + middle + " Primary Name", rr.getDescription());
            }
        }
    }
    
    public List<DnsQuery> getQueries()
    {
        return queries;
    }
    
    public void setQueries(List<DnsQuery> queries)
    {
        this.queries = queries;
    }
    
    public List<DnsRr> getAnswers()
    {
        return answers;
    }
    
    public void setAnswers(List<DnsRr> answers)
    {
        this.answers = answers;
    }
    
    public List<DnsRr> getAuthorizeResources()
    {
        return authorizeResources;
    }
    
    public void setAuthorizeResources(List<DnsRr> authorizeResources)
    {
        this.authorizeResources = authorizeResources;
    }
    
    public List<DnsRr> getAdditionalRecords()
    {
        return additionalRecords;
    }
    
    public void setAdditionalRecords(List<DnsRr> additionalRecords)
    {
        this.additionalRecords = additionalRecords;
    }
    
    public void setSubProtocolType(SubProtocolType subProtocolType)
    {
        this.subProtocolType = subProtocolType;
    }

    /**
     * @see com.hs.atic.collector.entity.pcap.Protocol#getHeadData()
     */
    @Override
    public byte[] getHeadData()
    {
        // Returns a copy so callers cannot change the stored header bytes; a null value reads back
        // as an empty array.
        if (headData != null)
        {
            return headData.clone();
        }
        else
        {
            return new byte[0];
        }
    }
    
    /**
     * @see com.hs.atic.collector.entity.pcap.Protocol#getLoadData()
     */
    @Override
    public byte[] getLoadData()
    {
        if (loadData != null)
        {
            return loadData.clone();
        }
        else
        {
            return new byte[0];
        }
    }
    
    /**
     * @see com.hs.atic.collector.entity.pcap.Protocol#getProtocolName()
     */
    @Override
    public String getProtocolName()
    {
        return "DNS";
    }
    
    /**
     * @see com.hs.atic.collector.entity.pcap.Protocol#getSubProtocol()
     */
    @Override
    public Protocol getSubProtocol()
    {
        return subProtocol;
    }
    
    /**
     * @see com.hs.atic.collector.entity.pcap.Protocol#getSubProtocolType()
     */
    @Override
    public SubProtocolType getSubProtocolType()
    {
        return subProtocolType;
    }
    
    /**
     * @see com.hs.atic.collector.entity.pcap.Protocol#setSubProtocol(com.hs.atic.collector.entity.pcap.Protocol)
     */
    @Override
    public void setSubProtocol(Protocol subProtocol)
    {
        this.subProtocol = subProtocol;
    }

}
