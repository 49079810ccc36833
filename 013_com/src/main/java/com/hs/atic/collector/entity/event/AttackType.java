/*
 * Identifies an attack by type value, protocol and port. It also carries a description, an
 * isDdosDrop flag, a drop rate and a filter protocol. Equality and hashing use only the three
 * identifying fields, so two instances that differ only in description or drop settings compare
 * equal and hash alike.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 攻击类型
 */
public class AttackType implements Type {

    private int    attackTypeValue;

    private String description;

    private final int    protocol;

    private final int    port;

    private boolean isDdosDrop;

    private int    dropRate;

    private int    filterProtocol;

    /**
     * Protocol and port are final, but the type value can still change later through setTypeValue.
     */
    public AttackType(int typeValue, int protocol, int port) {
        this.attackTypeValue = typeValue;
        this.protocol = protocol;
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AttackType) {
            AttackType type = (AttackType) o;
            return port == type.getPort() && protocol == type.getProtocol()
                   && attackTypeValue == type.getTypeValue();
        }
        return false;
    }

    /**
     * 
     * @return 攻击类型描述
     */
    public String getDescription() {
        return description;
    }

    public int getDropRate() {
        return dropRate;
    }

    /**
     * 
     * @return 攻击端口
     */
    public int getPort() {
        return port;
    }

    /**
     * 
     * @return 攻击协议
     */
    public int getProtocol() {
        return protocol;
    }

    /**
     * 
     * @return 获取攻击类型
     */
    public int getTypeValue() {
        return attackTypeValue;
    }

    /**
     * Adds each key field times 19 to a base of 17. For example, type 3, port 53 and protocol 17
     * give 17 + 57 + 1007 + 323 = 1404. setTypeValue changes a hashed field, so changing it while
     * the instance is stored as a key in a hash-based collection makes that entry unfindable.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result += 19 * attackTypeValue;
        result += 19 * port;
        result += 19 * protocol;
        return result;
    }

    /**
     * 判断是否是配置表中的指定协议和端口
     */
    public boolean isCustomServiceAttack() {
        // True for type values 0 through 9 inclusive; 10 and above, and negative values, give
        // false.
        return attackTypeValue < 10 && attackTypeValue >= 0;
    }

    /**
     * 
     * @return 是否流量清洗
     */
    public boolean isIsDdosDrop() {
        return isDdosDrop;
    }

    /**
     * 
     * @param isDdosDrop 设置 是否流量清洗
     */
    public void setDdosDrop(boolean isDdosDrop) {
        this.isDdosDrop = isDdosDrop;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDropRate(int dropRate) {
        this.dropRate = dropRate;
    }

    public void setTypeValue(int attackType) {
        this.attackTypeValue = attackType;
    }

    public int getFilterProtocol() {
        return filterProtocol;
    }

    public void setFilterProtocol(int filterProtocol) {
        this.filterProtocol = filterProtocol;
    }

    /**
     * Prints the three key fields and the description; the drop settings and the filter protocol
     * are left out.
     */
    @Override
    public String toString() {

        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("type",
                                                                                attackTypeValue).append("protocol",
                                                                                                        protocol).append("port",
                                                                                                                         port).append("description",
                                                                                                                                      description).toString();
    }
}
