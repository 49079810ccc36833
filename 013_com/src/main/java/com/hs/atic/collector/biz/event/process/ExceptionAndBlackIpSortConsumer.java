/*
 * Takes sorted batches of exception events and zone blacklist events from producers and forwards
 * them downstream strictly in consecutive tag order. Producers hand in lists of SortBuffer through
 * addExceptionBuffer and addBlackIpBuffer. Each consume call takes everything pending under that
 * list's lock, sorts it, forwards buffers whose tag is exactly one above the last forwarded tag,
 * drops stale tags, and puts the remainder back to wait for missing tags. The last-forwarded
 * counters are static, so every instance shares them.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.SortBuffer;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ExceptionAndBlackIpSortConsumer extends Consumer {

    /**
     * Tag of the latest exception buffer forwarded. The next one accepted must carry this value
     * plus one.
     */
    private static long lastExceptionPacketsNum = 0;

    /**
     * Same rule as lastExceptionPacketsNum, kept separately for blacklist buffers.
     */
    private static long lastBlackIpPacketsNum = 0;

    /**
     * Buffers not yet forwarded. Producers and consume both synchronize on this list object.
     */
    private List<SortBuffer<OriginalExceptionEvent>> exceptionBufferList;

    private List<SortBuffer<ZoneBlackListEvent>> blackIpBufferList;

    /**
     * Receives exception buffers in tag order. If no buffer was set, one is created on first use.
     */
    private Buffer<OriginalExceptionEvent> exceptionsBuff;

    /**
     * Receives blacklist buffers in tag order. When it is null, in-order blacklist buffers still
     * advance the counter and are removed, so their events go nowhere.
     */
    private Buffer<ZoneBlackListEvent> blackIpBuffer;

    public ExceptionAndBlackIpSortConsumer() {
        this.logger = LogManager.getInstance().getAttackLog();
        exceptionBufferList = new ArrayList<SortBuffer<OriginalExceptionEvent>>();
        blackIpBufferList = new ArrayList<SortBuffer<ZoneBlackListEvent>>();
    }

    public Buffer<OriginalExceptionEvent> getExceptionsBuff() {
        return exceptionsBuff;
    }

    public void setExceptionsBuff(
            Buffer<OriginalExceptionEvent> exceptionsBuff) {
        this.exceptionsBuff = exceptionsBuff;
    }

    public Buffer<ZoneBlackListEvent> getBlackIpBuffer() {
        return blackIpBuffer;
    }

    public void setBlackIpBuffer(Buffer<ZoneBlackListEvent> blackIpBuffer) {
        this.blackIpBuffer = blackIpBuffer;
    }

    /**
     * Also used by consume to return buffers that are still waiting for an earlier tag.
     */
    protected void addExceptionBuffer(
            List<SortBuffer<OriginalExceptionEvent>> buffers) {
        synchronized (exceptionBufferList) {
            exceptionBufferList.addAll(buffers);
        }
    }

    protected void addBlackIpBuffer(
            List<SortBuffer<ZoneBlackListEvent>> buffers) {
        synchronized (blackIpBufferList) {
            blackIpBufferList.addAll(buffers);
        }
    }

    @Override
    public void consume() {
        List<SortBuffer<OriginalExceptionEvent>> exceptionData = new ArrayList<SortBuffer<OriginalExceptionEvent>>();
        List<SortBuffer<ZoneBlackListEvent>> blackIpData = new ArrayList<SortBuffer<ZoneBlackListEvent>>();
        int packetNumber = 0;
        try {
            synchronized (exceptionBufferList) {
                if (!exceptionBufferList.isEmpty()) {
                    exceptionData.addAll(exceptionBufferList);
                    packetNumber += exceptionBufferList.size();
                    exceptionBufferList.clear();
                }
            }
            synchronized (blackIpBufferList) {
                if (!blackIpBufferList.isEmpty()) {
                    blackIpData.addAll(blackIpBufferList);
                    packetNumber += blackIpBufferList.size();
                    logger.info("blackIpData addAll blackIpBufferList, blackIpBufferList.size()="+blackIpBufferList.size());
                    blackIpBufferList.clear();
                }else{
                    logger.debug("blackIpBufferList is empty");
                }
            }
        } catch (Exception e) {
            exceptionData.clear();
            blackIpData.clear();
            logger.error(e.getMessage());
        }

        // if packetSize > 0 then waitTime = 0 else waitTime = 500ms
        waitTime = packetNumber > 0 ? 0 : 500;
        // Sorting lets one pass forward a consecutive run. For example, with last tag 4 and
        // buffers tagged 3, 5, 6 and 8 in that order, 3 is dropped, 5 and 6 are forwarded, and 8
        // goes back to the pending list.
        if (!exceptionData.isEmpty()) {
            try {
                Collections.sort(exceptionData);
                sortAndDispatchExceptionEvent(exceptionData);
                addExceptionBuffer(exceptionData);
            } catch (Exception e) {
                // On failure the counter jumps to the tag of the last buffer in the list and the
                // whole batch is discarded, so dispatch resumes after that tag.
                setLastExceptionPacketsNum(exceptionData.get(
                        exceptionData.size() - 1).getTag());
                exceptionData.clear();
                logger.error(
                        "sort exception event error, set lastExceptionPacketsNum="
                                + lastExceptionPacketsNum + ". "
                                + e.getMessage());
            }
        }
        if (!blackIpData.isEmpty()) {
            try {
                Collections.sort(blackIpData);
                sortAndDispatchBlackIpEvent(blackIpData);
                addBlackIpBuffer(blackIpData);
            } catch (Exception e) {
                // Same recovery as for exception events: the counter moves to the last tag and the
                // batch is discarded.
                setLastBlackIpPacketsNum(blackIpData.get(blackIpData.size() - 1)
                        .getTag());
                blackIpData.clear();
                logger.error(
                        "sort black event error, set lastBlackIpPacketsNum="
                                + lastBlackIpPacketsNum + ". " + e.getMessage());
            }
        }
    }

    /**
     * Makes one pass and removes each buffer it forwards or drops. A buffer whose tag is more than
     * one ahead stays in the list, and once the run breaks, later buffers in the pass are not
     * forwarded either.
     */
    private void sortAndDispatchExceptionEvent(
            List<SortBuffer<OriginalExceptionEvent>> exceptionBufferListTemp) {
        Iterator<SortBuffer<OriginalExceptionEvent>> it = exceptionBufferListTemp
                .iterator();
        while (it.hasNext()) {
            SortBuffer<OriginalExceptionEvent> buffer = it.next();
            if (buffer.getTag() - lastExceptionPacketsNum == 1) {
                if (null == exceptionsBuff) {
                    exceptionsBuff = new Buffer<OriginalExceptionEvent>();
                }
                exceptionsBuff.addBuffer(buffer);
                lastExceptionPacketsNum++;
                logger.info("add a exceptionsBuff");
                it.remove();
                continue;
            }

            if (buffer.getTag() <= lastExceptionPacketsNum) {
                logger.error("drop a exceptionsBuff case buffer.getTag()=" + buffer.getTag()
                        +", lastExceptionPacketsNum="+lastExceptionPacketsNum);
                it.remove();
            }
        }
    }

    /**
     * Same single-pass rule as the exception path, except that no downstream buffer is created
     * when blackIpBuffer is null.
     */
    private void sortAndDispatchBlackIpEvent(
            List<SortBuffer<ZoneBlackListEvent>> blackIpBufferListTemp) {
        Iterator<SortBuffer<ZoneBlackListEvent>> it = blackIpBufferListTemp
                .iterator();
        while (it.hasNext()) {
            SortBuffer<ZoneBlackListEvent> buffer = it.next();
            if (buffer.getTag() - lastBlackIpPacketsNum == 1) {
                if (null != blackIpBuffer) {
                    blackIpBuffer.addBuffer(buffer);
                }
                lastBlackIpPacketsNum++;
                logger.info("add a blackIpBuffer");
                it.remove();
                continue;
            }
            if (buffer.getTag() <= lastBlackIpPacketsNum) {
                logger.error("drop a blackBUffer case buffer.getTag()=" + buffer.getTag()
                        +", lastBlackIpPacketsNum="+lastBlackIpPacketsNum);
                it.remove();
            }
        }
    }

    public void setExceptionBufferList(
            List<SortBuffer<OriginalExceptionEvent>> exceptionBufferList) {
        this.exceptionBufferList = exceptionBufferList;
    }

    public void setBlackIpBufferList(
            List<SortBuffer<ZoneBlackListEvent>> blackIpBufferList) {
        this.blackIpBufferList = blackIpBufferList;
    }

    /**
     * Does nothing; this class does its work in consume.
     */
    @Override
    protected void proceedPacket(List packets) {
    }

    public static long getLastExceptionPacketsNum() {
        return lastExceptionPacketsNum;
    }

    /**
     * Static, so the change applies to every instance of this consumer.
     */
    public static void setLastExceptionPacketsNum(long lastExceptionPacketsNum) {
        ExceptionAndBlackIpSortConsumer.lastExceptionPacketsNum = lastExceptionPacketsNum;
    }

    public static long getLastBlackIpPacketsNum() {
        return lastBlackIpPacketsNum;
    }

    public static void setLastBlackIpPacketsNum(long lastBlackIpPacketsNum) {
        ExceptionAndBlackIpSortConsumer.lastBlackIpPacketsNum = lastBlackIpPacketsNum;
    }
}
