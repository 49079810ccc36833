/*
 * Queues SMS requests, sends them on one background thread, and runs test sends that wait for
 * their result. onMessage puts SmsBean objects with code 5009 into alertQueue and send reports
 * with code 5010 into smsBeanList; addToQueue also feeds alertQueue. The thread started in
 * afterPropertiesSet loops over processSms, which blocks on the queue and hands each bean to
 * sendSms. sendSms either forwards the bean through notifyTrapSender or splits it and sends it
 * through a service looked up by name. On failure it publishes a 5010 report for beans that ask
 * for one. testSendSms queues a test bean and polls smsBeanList for the report with the same
 * random id. The thread reference and run flag are static, so every instance shares them.
 */
package com.hs.lego.core.notify.send;

import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.trap.NotifyTrapSender;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.cache.SpTestCache;
import com.hs.lego.core.sp.sdk.model.SmsConfig;
import com.hs.lego.core.sp.sdk.service.IAticSmsService;
import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;
import com.hs.lego.core.system.notify.sdk.model.SmsBean;
import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;
import com.hs.lego.nem.fault.sdk.model.SmsServer;
import com.hs.lego.nem.fault.sdk.service.INotifySetService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * Sms发送服务类
 *
 */
public class SmsSendService extends MessageTaskManager implements InitializingBean,
        DisposableBean, Runnable {

    /**
     * 日志对象
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * 发送线程对象.
     */
    private static Thread sThread = null;

    /**
     * 是否继续启动线程标志.
     */
    private static boolean threadRun;

    public SmsSendService() {
        super();
    }

    /**
     * This must be injected before afterPropertiesSet, which subscribes through it. sendSms also
     * publishes failure reports on it.
     */
    private IMessageCenter messagecenter = null;

    /**
     * 发送短信队列对象
     */
    private BlockingQueue<SmsBean> alertQueue = new LinkedBlockingQueue<SmsBean>();

    private  NotifyTrapSender notifyTrapSender = null;


    private INotifySetService notifySetService = null;

    /**
     * Holds 5010 reports until testSendSms takes its own, or drops them once their random id is
     * more than a minute behind the clock.
     */
    private List<SmsBean> smsBeanList = new CopyOnWriteArrayList<SmsBean>();

    @Override
    public MessageRegister[] getTypes() {
        // One registration on the DATA topic covers both codes that onMessage handles.
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);

        mrs[0].setMessageTopic(MessageTopic.DATA);
        mrs[0].addMessageCode(5009L);
        mrs[0].addMessageCode(5010L);
        return mrs;
    }

    @Override
    public void onMessage(MessageUnit mu) {
        // alertQueue is an unbounded LinkedBlockingQueue, so add does not block the message
        // thread. An object that is not an SmsBean is ignored under either code.
        if (5009L == mu.getCmdcode()) {
            Object obj = mu.getObj();
            if (obj instanceof SmsBean) {
                SmsBean smsBean = (SmsBean) obj;
                this.alertQueue.add(smsBean);
                StringBuilder builder = new StringBuilder();
                builder.append(smsBean.getRandomId());
                LOGGER.info(builder.toString());
            }
        } else if (5010L == mu.getCmdcode()) {
            try {
                Object obj = mu.getObj();
                if (obj instanceof SmsBean) {
                    SmsBean smsBean = (SmsBean) obj;
                    StringBuilder builder = new StringBuilder();
                    builder.append("recvice sms send report in fault:");
                    builder.append(smsBean.getRandomId());
                    builder.append(",result:");
                    builder.append(smsBean.isSendResult());
                    LOGGER.info(builder.toString());
                    // smsBeanList is also read and pruned by testSendSms on another thread.
                    // CopyOnWriteArrayList allows this without external locking.
                    smsBeanList.add(smsBean);
                }
            } catch (Exception e) {
                LOGGER.error("add smsBean exception in smsBeanList : " + e.getMessage());
            }
        }
    }

    @Override
    public void afterPropertiesSet() {
        // The run flag is set before start so run does not return at once. The subscription comes
        // last, so 5009 messages reach a thread that is already running. A null messagecenter
        // makes the subscription throw after the thread has started.
        setsThread(new Thread(this));
        sThread.setName("sms send thread");
        sThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        setThreadRun(true);
        sThread.start();
        this.messagecenter.addSubscriberTo(this);
    }

    @Override
    public void destroy() {
        // run reads the flag only between processSms calls, and processSms waits in take. So the
        // thread stops only after the next bean has arrived and been handled.
        setThreadRun(false);
        setsThread(null);
    }

    @Override
    public void run() {
        while (threadRun) {
            this.processSms();
        }
    }

    /**
     * <p>添加数据到队列中.
     *
     * @param smsBean 短信实体
     */
    public void addToQueue(SmsBean smsBean) {
        // smsBean对象不能为空
        if (null != smsBean) {
            this.alertQueue.add(smsBean);
        }
    }

    private void processSms() {
        SmsBean smsBean = null;
        // An interrupt while waiting is logged, and run then calls processSms again.
        try {
            // 取出一条记录.
            smsBean = this.alertQueue.take();
            LOGGER.info("Sending the sms......");
            this.sendSms(smsBean);
        } catch (InterruptedException e) {
            LOGGER.error("send sms exception!" + e.getMessage());
        }
    }

    private boolean sendSms(SmsBean smsBean) {
        boolean addResult = false;
        try {
            // A bean that is not for local sending and needs no report goes through
            // notifyTrapSender when isSendByUpper says so. This path returns true at once and
            // skips the failure report below.
            if (!smsBean.isLocalSend()
                            && !smsBean.isNeedReturn()
                            && this.isSendByUpper()) {
                LOGGER.info("Sending the sms by Upper,sendMode:" + smsBean.getSmsMode());
                this.notifyTrapSender.notifySms(smsBean);
                return true;
            } else if (smsBean.getSmsMode() == 2) {
                addResult = this.sendSpSms(smsBean);
            } else if (smsBean.getSmsMode() == 1) {
                addResult = this.sendSpSms(smsBean);
            }

        } catch (IOException e) {
            LOGGER.error("sendSms exception");
            addResult = false;
        } catch (InterruptedException e) {
            LOGGER.error("sendSms exception : " + e.getMessage());
        } catch (Exception e) {
            LOGGER.error("sendSms exception : " + e.getMessage());
        }

        // A failed send, including any exception caught above, is reported only for beans with
        // needReturn set. The bean gets sendResult false and is published under 5010, the code
        // that onMessage stores in smsBeanList.
        if (!addResult) {
            if (smsBean.isNeedReturn()) {
                smsBean.setSendResult(false);
                LOGGER.info("Send sms report in system.");
                MessageUnit mu = new MessageUnit();
                mu.setCmdcode(5010L);
                mu.setObj(smsBean);
                mu.setMt(MessageTopic.DATA);
                mu.setSourceAppName("--");
                this.messagecenter.sendMessage(mu);
            }
        }

        // processSms ignores this value; failures show up only through the report above.
        return true;
    }


    /**
     * 通过的sgip协议的代理服务器
     *
     * @param smsBean 短信实体
     * @return 是否发送成功
     * @throws IOException 异常
     * @throws InterruptedException 异常
     */
    private boolean sendSpSms(SmsBean smsBean) throws IOException,
            InterruptedException {
        boolean addResult = false;

        IAticSmsService aticSmsService = ServiceContext.getInstance().getService(
                "aticSmsSgipServiceImpl", IAticSmsService.class);
        if (null == aticSmsService) {
            return false;
        }
        // The text "this is a test!" is the one testSendSms uses. For it, timed-out entries are
        // cleared from SpTestCache, the bean's config is stored under its random id, and
        // sendTestSms replaces the normal send.
        if (smsBean.getContent().equals("this is a test!")) {
            SpTestCache.getInstance().clearTimeOutTest();
            SpTestCache.getInstance().put(smsBean.getRandomId(), smsBean.getSmsConfig());
            aticSmsService.sendTestSms(smsBean.getPhoneTo(), smsBean.getContent(),
                    smsBean.getRandomId());
            addResult = true;
        } else {
            // addResult is set once every part has been handed to the service.
            List<String> contents = SmsContentSplit.getMsgListBy(smsBean.getContent());
            // Each part already carries its "<n/total>" prefix from SmsContentSplit. An exception
            // from send ends the loop and reaches the handlers in sendSms.
            for (String content : contents) {
                aticSmsService.send(smsBean.getPhoneTo(), content);
            }
            addResult = true;

        }

        return addResult;
    }

    private boolean isSendByUpper() {
        if (null == this.notifySetService) {
            return false;
        }

        // Notify path set 2 is read, and only a notify path of 1 routes beans to the upper sender.
        // A missing service or set means direct sending.
        NotifyPathSet notifyPathSet = notifySetService.getNotifyPathSet(2L);
        if (null != notifyPathSet) {
            if (notifyPathSet.getNotifyPath() == 1) {
                return true;
            }
        }

        return false;
    }

    private void sleep(int second) {
        try {
            // An interrupt cuts the wait short and is only logged, so the polling loop goes on.
            TimeUnit.SECONDS.sleep(second);
        } catch (InterruptedException e) {
            LOGGER.error("sleep exception : " + e.getMessage());
        }
    }

    private void clearSmsBeanList(List<SmsBean> clearList) {
        for (SmsBean smsBean : clearList) {
            this.smsBeanList.remove(smsBean);
        }
    }

    /**
     * 测试短信发送
     *
     * @param smsConfig 短信服务器配置
     * @return 发送结果编码，0代表发送成功
     */
    public int testSendSms(SmsConfig smsConfig) {
        String testPhone = null;
        int smsMode = 0;
        // The cast through Object lets this check compile whatever the type relation is. For an
        // SmsServer, mode 1 uses the SP test phone and any other mode the modem phone. A
        // UnicomSpConfig always uses mode 1, and any other config leaves testPhone null.
        if ((Object) smsConfig instanceof SmsServer) {
            SmsServer server = (SmsServer) (Object) smsConfig;
            testPhone = server.getTestModemPhone();
            if (server.getSmsMode() == 1) {
                testPhone = server.getTestSpPhone();
            }
            smsMode = server.getSmsMode();
        } else if (smsConfig instanceof UnicomSpConfig) {
            UnicomSpConfig config = (UnicomSpConfig) smsConfig;
            testPhone = config.getTestPhone();
            smsMode = 1;
        }
        // Returns 23 when no test phone is set, before anything is queued.
        if (null == testPhone || "".equals(testPhone)) {
            return 23;
        }

        SmsBean smsBean = new SmsBean();
        smsBean.setPhoneTo(new String[] {testPhone});
        smsBean.setContent("this is a test!");
        // 设置短信发送模式
        if (smsMode == 2) {
            // modem通道
            smsBean.setSmsMode(2);
        } else {
            // SP通道
            smsBean.setSmsMode(1);
        }
        // With needReturn set, sendSms skips the notifyTrapSender path and reports failures. The
        // config is what sendSpSms stores in SpTestCache under the random id.
        smsBean.setNeedReturn(true);
        smsBean.setSmsConfig(smsConfig);
        StringBuilder builder = new StringBuilder();
        builder.append("publish test sms:");
        builder.append(smsBean.getRandomId());
        LOGGER.info(builder.toString());
        this.addToQueue(smsBean);


        // 循环检测短信发送的结果，最大检测1分钟
        for (int index = 0; index <= 60; index++) {
            boolean runTag = false;
            int send_result = 0;
            List<SmsBean> clearList = new ArrayList<SmsBean>();
            long currentTime = System.currentTimeMillis();
            for (SmsBean smsBeanTemp : this.smsBeanList) {
                if (smsBeanTemp.getRandomId() == smsBean.getRandomId()) {
                    // 找到，需要删除smsBeanTemp,build最后回返的结果
                    send_result = smsBeanTemp.getErrorCode();
                    runTag = true;
                    clearList.add(smsBeanTemp);
                } else {
                    // 如果当前的信息离当前时间已经超过1分钟，说明此信息已经无效需要删除
                    if (currentTime - smsBeanTemp.getRandomId() > 1000 * 60) {
                        clearList.add(smsBeanTemp);
                    }
                }

                // The scan stops at the match, so reports after it are not checked for age in that
                // pass.
                if (runTag) {
                    // 已找到结果
                    break;
                }
            }

            // 清空无效的或已经使用的list
            this.clearSmsBeanList(clearList);
            if (runTag) {
                builder = new StringBuilder();
                builder.append("return send randonId:");
                builder.append(smsBean.getRandomId());
                builder.append(",result:");
                builder.append(send_result);
                LOGGER.info(builder.toString());
                return send_result;
            }
            this.sleep(1);
        }

        builder = new StringBuilder();
        builder.append("wait sms report timeout,randonId:");
        builder.append(smsBean.getRandomId());
        LOGGER.info(builder.toString());
        // 1000 is returned when no report arrives within the polling window.
        return 1000;
    }

    public IMessageCenter getMessagecenter() {
        return messagecenter;
    }

    public void setMessagecenter(IMessageCenter messagecenter) {
        this.messagecenter = messagecenter;
    }

    public NotifyTrapSender getNotifyTrapSender() {
        return notifyTrapSender;
    }

    public void setNotifyTrapSender(NotifyTrapSender notifyTrapSender) {
        this.notifyTrapSender = notifyTrapSender;
    }

    /**
     * 设置线程对象
     *
     * @param oneSThread the oneSThread to set
     */
    @SuppressWarnings("static-access")
    public static void setsThreadCp(Thread oneSThread) {
        sThread = oneSThread;
    }

    /**
     * 设置线程对象
     *
     * @param oneSThread the oneSThread to set
     */
    public void setsThread(Thread oneSThread) {
        // The instance setter delegates to the static one, so all instances share the thread
        // reference; setThreadRun works the same way for the run flag.
        this.setsThreadCp(oneSThread);
    }

    /**
     * 设置线程运行标志.
     *
     * @param onethreadRun the threadRun to set
     */
    @SuppressWarnings("static-access")
    public static void setThreadRunPC(boolean onethreadRun) {
        threadRun = onethreadRun;
    }

    /**
     * 设置线程运行标志.
     *
     * @param threadRun the threadRun to set
     */
    public void setThreadRun(boolean threadRun) {
        this.setThreadRunPC(threadRun);
    }


    /**
     * @return the notifySetService
     */
    public INotifySetService getNotifySetService() {
        return notifySetService;
    }

    /**
     * @param notifySetService the notifySetService to set
     */
    public void setNotifySetService(INotifySetService notifySetService) {
        this.notifySetService = notifySetService;
    }
}
