/*
 * Thread that repeatedly pulls items from one source and hands each batch to the subclass's
 * proceedPacket. It reads from the ConcurrentLinkedQueue when one is set and from the Buffer
 * otherwise; with neither set, each cycle only sleeps. Between cycles it sleeps waitTime
 * milliseconds, which the buffer path sets to 0 while data keeps arriving. It stops only after
 * stopCosume sets the flag and the current cycle finishes.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.TimeTransformer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.log4j.Logger;

/**
 * the consumer who take packet from buffer.
 * 
 * 1.get packets from buffer and pass them to Processor.</br> 2.Adjust Consume strategy according to
 * arriving packets number in buffer.</br>
 */
public abstract class Consumer<T> extends Thread {
    protected static final int DEFAULT_WAIT_TIME = 100;
    protected static final int DEFAULT_CYCLE_NUM = 100;
    
    protected Logger logger = LogManager.getInstance().getReceiveLog();
    /**
     * Seconds of the last cycle that ran consume; used to detect the system clock moving
     * backwards.
     */
    protected long previouseTimeStamp = System.currentTimeMillis() / 1000;
    /**
     * Seconds of the last forced 500 ms pause, which is taken every 300 seconds.
     */
    protected long previouseTimeStamp4WaitTime = System.currentTimeMillis() / 1000;
    
    /**
     * 从缓存中取到包后给与休息的时间。
     */
    protected int waitTime = DEFAULT_WAIT_TIME;
    
    private Buffer<T> buffer;
    
    protected int cycleNum = DEFAULT_CYCLE_NUM;
    
    private boolean stop = false;
    
    private ConcurrentLinkedQueue<T> packetQueue;
    
    /**
     * The Processor which this consumer passed packets to.
     * 
     * 对可以接收的包进行处理。
     * 
     * @param packets
     */
    protected abstract void proceedPacket(List<T> packets);
    
    public void consume() {
        List<T> packets = new ArrayList<T>();
        if (null != packetQueue) {
            if (!packetQueue.isEmpty()) {
                // Takes at most cycleNum items per cycle: with 100 and 250 queued, three cycles
                // empty the queue.
                for (int i = 0; i < cycleNum; i++) {
                    T packet = packetQueue.poll();
                    if (null == packet) {
                        break;
                    }
                    packets.add(packet);
                }
            }
            // Called even with an empty list, so proceedPacket must accept one.
            proceedPacket(packets);
        } else if (null != buffer) {
            // Takes every buffered item at once; cycleNum is not used on this path.
            packets = buffer.getPackets();
            // no wait while packets keep arriving, default wait when the buffer was empty
            if (packets.isEmpty()) {
                waitTime = DEFAULT_WAIT_TIME;
            } else {
                waitTime = 0;
            }
            proceedPacket(packets);
        }
        
    }
    
    public void run() {
        while (!stop) {
            try {
                // Skips consuming while the clock is more than an hour behind the last cycle: with
                // previous 10000 and now 6000, 6000 + 3600 < 10000. The stamp is not updated on
                // this path, so cycles stay skipped until the clock reaches previous - 3600.
                if (System.currentTimeMillis() / 1000 + 3600 < previouseTimeStamp) {
                    logger.error("System time error, previouse time Stamp in collector is"
                            + previouseTimeStamp + LogManager.NEXT_LINE + " current time is "
                            + System.currentTimeMillis() + ". And collector will drop all logs before next time "
                            + previouseTimeStamp);
                } else {
                    previouseTimeStamp = System.currentTimeMillis() / 1000;
                    consume();
                }
            } catch (OutOfMemoryError error) {
                try {
                    // getPackets already empties the buffer, so the clear afterwards mainly resets
                    // dropSize; with no buffer set this line throws and control lands in the catch
                    // below.
                    logger.error("OutOfMemoryError buffer size is : " + buffer.getPackets().size());
                    buffer.clear();
                    try {
                        sleep(1000L);
                    } catch (InterruptedException e) {
                        logger.error("consumer interupted after memory  error!" + e.getMessage());
                    }
                    logger.fatal("when process packets , error happens, memory used over");
                } catch (Exception e) {
                    // Falls back to the file-based report when logging the memory error itself
                    // fails.
                    processLoggerIsNull(logger, error, e);
                }
            } catch (Exception e) {
                try {
                    logger.error("when process packets , error happens." + e.getMessage());
                } catch (Exception e2) {
                    processLoggerIsNull(logger, e, e2);
                }
            }
            
            // Saves the current wait so that the forced 500 ms pause below lasts for one cycle
            // only.
            int waitTimeTemp = waitTime;
            // Once more than 300 seconds have passed since the last forced pause, this cycle
            // sleeps 500 ms even if data is arriving.
            if (System.currentTimeMillis() / 1000 - previouseTimeStamp4WaitTime > 300) {
                waitTime = 500;
                previouseTimeStamp4WaitTime = System.currentTimeMillis() / 1000;
            }
            
            try {
                if (waitTime > 0) {
                    sleep(waitTime);
                }
            } catch (InterruptedException e) {
                logger.error("Thread sleep in error");
            }
            waitTime = waitTimeTemp;// 恢复默认等待时间防止不必要的等待
        }
    }
    
    /**
     * Writes both error messages to errorLog.txt in the install directory, replacing any earlier
     * content because the stream is opened without append; it does nothing when a logger is given.
     */
    private void processLoggerIsNull(Logger log, Throwable error, Throwable e) {
        if (null == log) {
            String projectPath = AticInstallUtil.getInstance()
                    .getCollectorInstallPath();
            File logFile = new File(projectPath + File.separator + "errorLog.txt");
            if (!logFile.exists()) {
                try {
                    if (!logFile.createNewFile()) {
                        logger.error("createNewFile in error");
                    }
                } catch (IOException ex) {
                    logger.error("createNewFile in error");
                }
            }
            
            FileWriter writer = null;
            BufferedWriter bw = null;
            try {
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile), "UTF-8"));
                
                bw.write(TimeTransformer.transferlong2String(System.currentTimeMillis()) + ",first error:"
                        + error.getMessage());
                bw.newLine();
                bw.write(TimeTransformer.transferlong2String(System.currentTimeMillis()) + ",second error:"
                        + e.getMessage());
                bw.newLine();
                bw.flush();
                
            } catch (IOException ex) {
                logger.error("processLoggerIsNull error");
            } finally {
                freeDbResource(writer, bw);
            }
        }
    }
    
    /**
     * Closes each non-null writer, logging rather than throwing when a close fails.
     */
    public void freeDbResource(FileWriter writer, BufferedWriter bw) {
        if (null != writer) {
            try {
                writer.close();
            } catch (IOException ex) {
                logger.error("FileWriter close in error");
            }
        }
        if (null != bw) {
            try {
                bw.close();
            } catch (IOException ex) {
                logger.error("BufferedWriter close in error");
            }
            
        }
    }
    
    public void setBuffer(Buffer<T> buffer) {
        this.buffer = buffer;
    }
    
    public Buffer<T> getBuffer() {
        return buffer;
    }
    
    public ConcurrentLinkedQueue<T> getPacketQueue() {
        return packetQueue;
    }
    
    public void setPacketQueue(ConcurrentLinkedQueue<T> packetQueue) {
        this.packetQueue = packetQueue;
    }
    
    public int getCycleNum() {
        return cycleNum;
    }
    
    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }
    
    /**
     * Only sets the flag; the loop ends after the current cycle, including its sleep.
     */
    public void stopCosume() {
        logger.info("consumer is stopped");
        this.stop = true;
    }
}
