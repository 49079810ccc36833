/*
 * Holds one dropped-traffic sample taken from an OriginalExceptionEvent. The window ends when the
 * alert starts, and the dropped packet and kilobit totals become per-second rates by integer
 * division. For example, 640 packets gives 10 pps, while 63 packets truncates to 0.
 */
package com.hs.atic.collector.entity.event;

public class ExceptionDropEntity {

    private long startTime;

    private long stopTime;

    private long dropPps;

    private long dropKbps;

    public ExceptionDropEntity(OriginalExceptionEvent event){
        // 告警开始前 64 秒内的丢弃量，按秒平均
        this.startTime = event.getAlertStartTime() - 64000L;
        this.stopTime = event.getAlertStartTime();
        this.dropPps = event.getDropPkgs() / 64;
        this.dropKbps = event.getDropKbits() / 64;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getDropPps() {
        return dropPps;
    }

    public void setDropPps(long dropPps) {
        this.dropPps = dropPps;
    }

    public long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(long dropKbps) {
        this.dropKbps = dropKbps;
    }


}
