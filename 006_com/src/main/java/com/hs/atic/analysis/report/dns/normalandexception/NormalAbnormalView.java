/*
 * Holds one chart or table row for the report engine; both data sets fill it by copying a
 * NormalAbnormalForm's properties. logTime is a primitive long that defaults to 0, while the
 * counters are Long and stay null until set.
 */
package com.hs.atic.analysis.report.dns.normalandexception;

/**
 * 表示DNS合规异常检测图中虚拟的VO类
 *
 */
public class NormalAbnormalView{
  
   
    /**
     * 日志时间
     */
    private long logTime;

    /**
     * 违规请求数
     */
    private Long large;

    
    /**
     * 非法访问
     */
    private Long ilegal;
    
    /**
     * 合规请求数
     */
    private Long normal;
    
    /**
     * 请求数
     */
    private Long total;
    
    /**
     * 拒绝数
     */
    private Long ttlDenied;
    
    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public Long getLarge() {
        return large;
    }

    public void setLarge(Long large) {
        this.large = large;
    }

    public Long getIlegal() {
        return ilegal;
    }

    public void setIlegal(Long ilegal) {
        this.ilegal = ilegal;
    }

    public Long getNormal() {
        return normal;
    }

    public void setNormal(Long normal) {
        this.normal = normal;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getTtlDenied() {
        return ttlDenied;
    }

    public void setTtlDenied(Long ttlDenied) {
        this.ttlDenied = ttlDenied;
    }
}
