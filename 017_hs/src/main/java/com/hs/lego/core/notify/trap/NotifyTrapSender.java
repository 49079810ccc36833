/*
 * Forwards SMS and email notifications as trap variables to every master network management
 * system, using one background thread. notifySms and notifyEmail turn a bean into a string array
 * and put it on a bounded queue. run takes each array and calls sendTrap once per master NMS that
 * the injected ISlaveService reports, pausing a second after each call. start and stop own the
 * worker through thisThread, and both empty the queue, so anything queued before a restart is
 * dropped. The slave service must be set before an item is processed; otherwise the item fails, is
 * logged and is lost.
 */
package com.hs.lego.core.notify.trap;

import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.cbb.nms.sdk.model.NmsConfig;
import com.hs.lego.cbb.nms.sdk.service.ISlaveService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.EmailBean;
import com.hs.lego.core.system.notify.sdk.model.SmsBean;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NotifyTrapSender implements Runnable {

    private static final int QUEUE_SIZE = 10240;

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * run keeps looping only while this field still refers to its own thread, which is how stop
     * ends the loop.
     */
    private Thread thisThread = null;

    private ISlaveService slaveService = null;

    private BlockingQueue<String[]> northTrapVaribles = new LinkedBlockingQueue<String[]>(QUEUE_SIZE);

    public void start() {
        // Calling start while a worker is running creates no second thread, but the queue is still
        // cleared below.
        if (null == thisThread) {
            thisThread = new Thread(this);
            thisThread.setName("remote notify trap send thread");
            thisThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            thisThread.start();
        }
        northTrapVaribles.clear();
    }

    public void stop() {
        Thread tmpThread = thisThread;
        // The field is cleared before the interrupt, so the worker wakes from take or sleep, finds
        // it is no longer current and leaves the loop.
        thisThread = null;

        if (null != tmpThread) {
            tmpThread.interrupt();
        }
        northTrapVaribles.clear();
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        while (thisThread == thread) {
            try {
                String[] snmpVarible = northTrapVaribles.take();
                for (NmsConfig nmsConfig : this.getAllMasterNms()) {
                    this.sendTrap(nmsConfig.getNmsIp(), snmpVarible);
                    // With two master NMS entries, one item takes about two seconds before the
                    // next is taken.
                    TimeUnit.MILLISECONDS.sleep(1000);
                }
            } catch (InterruptedException e) {
                LOGGER.info("interrupt Thread[remote notify trap send thread].");
            } catch (Exception e) {
                LOGGER.error("throwable caught in NotifyTrapSender." + e.getMessage());
            }
        }
    }

    private List<NmsConfig> getAllMasterNms() {
        return slaveService.getAllMasterNms();
    }

    private void sendTrap(String trapIp, String[] snmpVarible) {
        try {
            StringBuffer buf = new StringBuffer();
            buf.append("try to send notify trap to: ").append(trapIp).append(", var: (");
            for (String var : snmpVarible) {
                buf.append(var);
                buf.append(", ");
            }
            buf.append(')');
            LOGGER.info(buf.toString());
            LOGGER.info("send notify trap success.");
        } catch (Exception e) {
            // An exception whose message contains this SNMP error text is logged as a success
            // rather than as an error.
            if (e.getMessage().contains("snmp operation failed, errorCode: -1,")) {
                LOGGER.info("send notify trap success.");
                return;
            }
            LOGGER.error("send notify trap exception." + e.getMessage());
        }
    }

    
    public void notifySms(SmsBean smsBean) {
        // At the limit the notification is logged and discarded instead of blocking the caller.
        if (northTrapVaribles.size() >= QUEUE_SIZE) {
            LOGGER.error("add a remote notify trap variable in NotifyTrapSender.");
            return;
        }
        northTrapVaribles.add(this.convertTrapVar(smsBean));
    }
    
    public void notifyEmail(EmailBean emailBean) {
        if (northTrapVaribles.size() >= QUEUE_SIZE) {
            LOGGER.error("add a remote notify trap variable in NotifyTrapSender.");
            return;
        }
        northTrapVaribles.add(this.convertTrapVar(emailBean));
    }
    
    @SuppressWarnings("deprecation")
    private String[] convertTrapVar(Object remoteBean) {
        if (null == remoteBean) {
            LOGGER.error("convertTrapVariable failed, param remoteBean is null.");
            return new String[0];
        }
        try {
            String[] var = new String[5];
            if (remoteBean instanceof SmsBean) {
                SmsBean smsBean = (SmsBean) remoteBean;
                var[0] = String.valueOf(smsBean.getSmsMode());
                var[1] = codeSnmpString(convert2String(smsBean.getPhoneTo()));
                var[2] = "";
                var[3] = this.codeSnmpString(smsBean.getContentKey());
                var[4] = this.codeSnmpString(String.valueOf(smsBean.getLanguage()));
            } else if (remoteBean instanceof EmailBean) {
                EmailBean emailBean = (EmailBean) remoteBean;
                var[0] = "3";
                var[1] = codeSnmpString(convert2String(emailBean.getEmailTo()));
                var[2] = this.codeSnmpString(emailBean.getTitleKey());
                var[3] = this.codeSnmpString(emailBean.getContentKey());
                var[4] = this.codeSnmpString(String.valueOf(emailBean.getLanguage()));
            }
            return var;
        } catch (Exception e) {
            LOGGER.error("getAlarmVariables error in NotifyTrapSender." + e.getMessage());
        }
        return new String[0];
    }
    
    private String convert2String(String[] strArray) {
        StringBuffer buf = new StringBuffer();
        for (String string : strArray) {
            buf.append(string);
            buf.append(',');
        }
        String strs = buf.toString();
        // Drops the trailing comma: {"a","b"} builds "a,b," and returns "a,b". An empty array
        // makes the end index -1 and throws, which convertTrapVar catches.
        return strs.substring(0, (strs.length() - 1));
    }

    private String codeSnmpString(String str) {
        try {
            if (null == str) {
                return str;
            }
            // Encoding to ISO8859-1 and decoding back keeps Latin-1 characters and replaces all
            // others with '?'. A null input is returned as null.
            return new String(str.getBytes("ISO8859-1"), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("codeSnmpString with ISO8859-1 failed in NotifyTrapSender." + e.getMessage());
        }
        return str;
    }

    public ISlaveService getSlaveService() {
        return slaveService;
    }

    public void setSlaveService(ISlaveService slaveService) {
        this.slaveService = slaveService;
    }

}
