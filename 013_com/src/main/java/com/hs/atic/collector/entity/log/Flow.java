/*
 * Mutable, non-serializable holder of a total traffic figure and its TCP, UDP, ICMP and other
 * parts. Every field is a boxed Long that stays null until set, and nothing checks that the parts
 * add up to total.
 */
package com.hs.atic.collector.entity.log;

public class Flow {

    private Long total;
    private Long tcp;
    private Long udp;
    private Long icmp;
    private Long other;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getTcp() {
        return tcp;
    }

    public void setTcp(Long tcp) {
        this.tcp = tcp;
    }

    public Long getUdp() {
        return udp;
    }

    public void setUdp(Long udp) {
        this.udp = udp;
    }

    public Long getIcmp() {
        return icmp;
    }

    public void setIcmp(Long icmp) {
        this.icmp = icmp;
    }

    public Long getOther() {
        return other;
    }

    public void setOther(Long other) {
        this.other = other;
    }
}
