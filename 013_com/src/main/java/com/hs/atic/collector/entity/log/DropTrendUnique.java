/*
 * Identity key for drop trends made of the drop type name and the log time. equals and hashCode
 * both use exactly this pair, so two instances with the same pair compare equal and hash alike, as
 * hash-based collections require.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 丢包趋势的唯一标识
 */
public class DropTrendUnique implements Serializable{

    private static final long serialVersionUID = 4995101412631688769L;

    // 丢包类型名字
    private String dropTypeName = "";

    // 日志时间
    private Long dateTime = 0L;


    public String getDropTypeName() {
        return dropTypeName;
    }

    public void setDropTypeName(String dropTypeName) {
        this.dropTypeName = dropTypeName;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }


    @Override
    public int hashCode() {
        int result = 17;
        // Folds the time's higher bits into the lower ones before the int cast; e.g. dateTime
        // 65536 gives 65536 ^ 1 = 65537, times 19 is 1245203, plus 17, then the name's hash is
        // added.
        result += 19 * (int) (dateTime ^ (dateTime >>> 16));
        result += dropTypeName.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o){
        if(o instanceof DropTrendUnique){
            final DropTrendUnique entity = (DropTrendUnique) o;
            // Both fields are dereferenced here and in hashCode, so neither setter may be given
            // null.
            return (dateTime.longValue() == entity.dateTime.longValue()) && (dropTypeName.equals(entity.dropTypeName));
        }

        return false;
    }

}
