package com.hs.atic.analysis.report.integration;

/**
 * One TopN table row for a zone or IP; percent and disTotalDate are held as display strings beside
 * the numeric counts.
 */
public class ZoneOrIpTopNView {

    private String name;

    /**
     * Already formatted text; nothing here computes it from attackTimes or checks that it agrees
     * with them.
     */
    private String percent;

    /**
     * Display string only; this class does no date parsing or formatting.
     */
    private String disTotalDate;

    //攻击次数
    private Long attackTimes;

    //攻击的数据包数量
    private Long dropPacket;

    //攻击的字节数
    private Long dropByte;

    /**
     * 获取 name
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * 设置 name
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取 percent
     * @return percent
     */
    public String getPercent() {
        return percent;
    }

    /**
     * 设置 percent
     * @param percent
     */
    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * 获取 disTotalDate
     * @return disTotalDate
     */
    public String getDisTotalDate() {
        return disTotalDate;
    }

    /**
     * 设置 disTotalDate
     * @param disTotalDate
     */
    public void setDisTotalDate(String disTotalDate) {
        this.disTotalDate = disTotalDate;
    }

    /**
     * 获取 attackTimes
     * @return attackTimes
     */
    public Long getAttackTimes() {
        return attackTimes;
    }

    /**
     * 设置 attackTimes
     * @param attackTimes
     */
    public void setAttackTimes(Long attackTimes) {
        this.attackTimes = attackTimes;
    }

    /**
     * 获取 dropPacket
     * @return dropPacket
     */
    public Long getDropPacket() {
        return dropPacket;
    }

    /**
     * 设置 dropPacket
     * @param dropPacket
     */
    public void setDropPacket(Long dropPacket) {
        this.dropPacket = dropPacket;
    }

    /**
     * 获取 dropByte
     * @return dropByte
     */
    public Long getDropByte() {
        return dropByte;
    }

    /**
     * 设置 dropByte
     * @param dropByte
     */
    public void setDropByte(Long dropByte) {
        this.dropByte = dropByte;
    }

}
