/*
 * Turns the current fault list into SMS and email notifications on a fixed timer, with one pass
 * for each enabled notify rule. init reads the interval from stored configuration. A single-thread
 * scheduler then runs a task that clears expired notify state, fetches the faults and calls
 * sendSms and then sendEmail; an exception in the SMS step does not skip the email step. Both
 * paths copy each Fault into an ExtendAlert and give every rule its own list of those alerts,
 * which a content builder sorts and consumes in place until it is empty. SMS text goes out as one
 * message per rule, while email is cut into batches by clear status and at 100 accepted alerts.
 * Localized text comes from RemoteNotifyHelper through the two getText methods, and the emailTitle
 * field carries the subject from getEmailContext and editEmailTitle to the send step, which resets
 * it afterwards.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.PageSizeDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.util.ExtendAlert;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.fault.util.RemoteNotifyHelper;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.service.IEmailSendService;
import com.hs.lego.core.system.notify.sdk.service.IShortMsgSendService;
import com.hs.lego.nem.fault.resource.SubscriberUtil;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * Description: <br>
 * be responsible for scheduler the notify <br>
 */
public class NotifyScheduler {

    /**
     * the Return value of fault being clear.
     */
    public static final int STATUS_CLEARED = 1;

    /**
     * Number one hundred
     */
    public static final int HUNDRED = 100;

    /**
     * Static, so every instance shares it. editEmailTitle adds it to the subject only when it is
     * neither null nor empty, so with the default value subjects carry no company part.
     */
    private static String companyName = "";

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /**
     * Next line
     */
    private static final String RETURN_LINE = "\r\n";

    /**
     * Static monitor taken in init around reading and clamping the interval. Because it is static,
     * two instances initialising at the same time query the configuration one after the other.
     */
    private static final Object LOCK = new Object();

    /**
     * the Return value of alarm's severity is Warning.
     */
    private static final int ALARM_SEVERITY_WARNING = 1;

    /**
     * the Return value of alarm's severity is Minor.
     */
    private static final int ALARM_SEVERITY_MINOR = 2;

    /**
     * the Return value of alarm's severity is Major.
     */
    private static final int ALARM_SEVERITY_MAJOR = 3;

    /**
     * Mail sender supplied through the setter. When it is null, sendEmail(rule, ...) still builds
     * a batch and removes it from the list, but returns before sending anything.
     */
    private IEmailSendService emailSendService;

    /**
     * Created by init and stopped by destroy. It stays null until init runs, which is why destroy
     * tests it before calling shutdown.
     */
    private ScheduledExecutorService scheduler = null;

    /**
     * Source of the email signature. When it is null, getEmailSignature returns an empty string
     * and mails go out without a signature block.
     */
    private IRemoteNotifyServerService remoteNotifyServerService;

    /**
     * Read only by initConf to fetch the interval. A null DAO makes the interval fall back to 600
     * seconds without any query.
     */
    private PageSizeDao pageSizeDao;
    /**
     * Subject of the email being assembled, carried between methods. getEmailContext resets it for
     * each batch, editEmailTitle replaces it at the first accepted alert, and sendEmail(rule, ...)
     * sends it and then sets it to null. The build step must therefore run before the send step
     * for the same batch, with no other batch in between.
     */
    private StringBuilder emailTitle;

    /**
     * Both the first delay and the period of the scheduled task, in seconds. init overwrites it
     * from configuration and forces any value outside 10 to 600 back to 600.
     */
    private int time = 600;

    /**
     * SMS sender supplied through the setter. When it is null, each rule's message is still built
     * and logged but not sent.
     */
    private IShortMsgSendService smsService;

    /**
     * initial the alarm notice scheduler.
     */
    public void init() {
        // Reading and clamping happen under the lock and before the scheduler exists, so the task
        // is always scheduled with the clamped value and never with the raw configured one.
        synchronized (LOCK) {
            time = initConf();
            // Out-of-range values fall back to the 600-second default, not to the nearest bound. A
            // configured 5 becomes 600, not 10, and 900 also becomes 600; 10 and 600 themselves
            // are kept.
            if (time < 10 || time > 600) {
                time = 600;
            }
        }
        // With one worker thread, and because fixed-rate executions of one task do not overlap, a
        // pass finishes before the next begins. This means the emailTitle field and the per-rule
        // lists are not touched by two passes of this scheduler at once.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The same value serves as initial delay and period. With time 600, the first pass runs
        // ten minutes after init and then every ten minutes; a pass that takes longer than the
        // period makes the next one start late instead of overlapping it.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    // Expired notify entries are cleared on every tick, before the fault list is
                    // fetched, even when there turn out to be no faults to send.
                    NotifyListener.getInstance().clearkExpired();
                    List<Fault> faults = FaultListener.getInstance().getFault();

                    // A null or empty list ends this tick at once, so neither SMS nor email is
                    // attempted and no rule is read.
                    if (null == faults || faults.isEmpty()) {
                        return;
                    }
                    // The inner try and its finally block make sendEmail run whether sendSms
                    // returned normally or threw, so an SMS problem such as a bad rule or a
                    // failing sender cannot suppress the emails.
                    try {
                        // send the alarm notify sms
                        sendSms(faults);

                    } catch (Exception e2) {

                        // Only the exception message is logged, without a stack trace. The
                        // exception is swallowed here so that the finally block and later ticks
                        // proceed normally.
                        LOGGER.error("error occur while send the alarm notify sms. Exception detailed: " + e2.getMessage());
                    } finally {
                        // send the alarm notify email
                        sendEmail(faults);
                    }

                } catch (Exception e2) {

                    // This outer catch covers the expiry step, the fault fetch and sendEmail.
                    // Catching here matters because ScheduledExecutorService stops running a
                    // periodic task for good once one of its executions throws.
                    LOGGER.error("error occur while send the alarm notify email. Exception detailed: " + e2.getMessage());
                }
            }
        }, time, time, TimeUnit.SECONDS);
    }

    /**
     * Returns the notify interval in seconds. The result is 600 when there is no DAO, no stored
     * row, or when the query keeps failing. The key notifyTime is queried with retries on
     * RuntimeException: up to ten attempts in all, with a two-second sleep after each of the first
     * nine failures. A store that fails every time therefore delays init by about 18 seconds
     * before the default is used.
     */
    private int initConf() {
        int notifyTime = 600;
        List<PageSizeConfig> list = null;

        if (null == this.pageSizeDao) {
            return notifyTime;
        }
        int exceptionTimes = 0;
        while (true) {
            try {
                list = this.pageSizeDao.findSysValue("notifyTime");
            } catch (RuntimeException e) {
                exceptionTimes++;
                LOGGER.error("query notifyTime with error" + e.getMessage());
                // The counter is tested after being incremented, so failures one to nine sleep and
                // retry. After the tenth, control falls through to break with list still null, and
                // the default 600 is returned.
                if (exceptionTimes < 10) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ex) {
                        // An interrupt only cuts the current sleep short and is logged; the loop
                        // then goes on to the next attempt as usual.
                        LOGGER.error("sleep error." + ex.getMessage());
                    }
                    continue;
                }
            }
            // Reached after a successful query or after the last allowed failure. A successful
            // query that returns an empty list also ends here and leads to the default value.
            break;
        }

        // Each row overwrites the value from the previous one, so with several rows the last one
        // wins. A value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException out of init, before the scheduler is created.
        if (null != list && !list.isEmpty()) {
            for (PageSizeConfig pageSizeConfig : list) {
                notifyTime = Integer.parseInt(pageSizeConfig.getSysValue());
            }
        }
        LOGGER.info("notifyTime is:" + notifyTime);
        return notifyTime;
    }

    /**
     * Sends one SMS per enabled rule that has phone numbers. Each Fault is copied into a new
     * ExtendAlert carrying only the fields that are set. The alarm name, description and advice
     * are stored as resource keys built from the fault definition id (for id X: X.alarm.name,
     * X.alarm.desc and X.alarm.advice), which getText later resolves.
     */
    private void sendSms(List<Fault> faults) {
        LOGGER.info("into sms procedure");
        List<ExtendAlert> copyBuffer = new ArrayList<ExtendAlert>();
        for (Fault fault : faults) {
            ExtendAlert alert = new ExtendAlert();
            // Numeric status and severity values are narrowed with byteValue, which keeps only the
            // low eight bits of an integer value: 200, for example, becomes -56.
            if (null != fault.getClearStatus()) {
                alert.setClearStatus(fault.getClearStatus().byteValue());
            }

            // Dates are kept as epoch milliseconds. smsContent later formats them with an
            // hour-and-minute pattern, and getEmailContext passes the alert on to the notify
            // template.
            if (null != fault.getClearTime()) {
                alert.setClearTime(fault.getClearTime().getTime());
            }

            if (null != fault.getClearUser() && !fault.getClearUser().isEmpty()) {

                alert.setClearUser(fault.getClearUser());
            }
            if (null != fault.getConfirmStatus()) {
                alert.setConfirmStatus(fault.getConfirmStatus().byteValue());
            }

            if (null != fault.getConfirmTime()) {

                alert.setConfirmTime(fault.getConfirmTime().getTime());
            }

            if (null != fault.getConfirmUser() && !fault.getConfirmUser().isEmpty()) {
                alert.setConfirmUser(fault.getConfirmUser());
            }

            if (null != fault.getCount()) {

                alert.setCount(fault.getCount());
            }

            if (null != fault.getModTime()) {
                alert.setModTime(fault.getModTime().getTime());
            }

            // Without a definition id these four fields stay unset, and no branch in smsContent or
            // buildBrief matches a null id.
            if (null != fault.getFaultDefineId()) {
                alert.setAlarmId(fault.getFaultDefineId());
                alert.setAlarmName(fault.getFaultDefineId() + ".alarm.name");
                alert.setAlarmDesc(fault.getFaultDefineId() + ".alarm.desc");
                alert.setAdvice(fault.getFaultDefineId() + ".alarm.advice");
            }

            // An empty parameter string is treated like a missing one and leaves the alert's
            // parameter unset, so the handlers later split whatever the parameter conversion in
            // smsContent returns for it.
            if (null != fault.getFaultParam() && !fault.getFaultParam().isEmpty()) {
                alert.setAlarmParam(fault.getFaultParam());
            }

            if (null != fault.getId()) {

                alert.setUuid(String.valueOf(fault.getId()));
            }
            if (null != fault.getSeverity()) {
                alert.setSeverity(fault.getSeverity().byteValue());
            }
            if (null != fault.getSource()) {
                alert.setSource(fault.getSource());
            }
            if (null != fault.getMoId()) {
                alert.setMoId(fault.getMoId());
            }

            copyBuffer.add(alert);
        }

        // get all the sms RULE
        List<RemoteNotifyRule> ruleList = RemoteNotifyHelper.getInstance().getRemoteNotifyRuleService().getAllRules();

        // iterate all the RULE to decide whether send the sms or not.
        for (RemoteNotifyRule rule : ruleList) {
            // Disabled rules are skipped before their phone field is even read.
            if (!rule.isValidStatus()) {
                LOGGER.debug("notify rule is disabled,rule name:" + rule.getRuleName());
                continue;
            }
            String phone = rule.getSmsPhone();
            // A null or empty phone field skips the rule, with an info log naming it.
            if (null == phone || "".equals(phone)) {
                LOGGER.info("Sms address is empty,rule name:" + rule.getRuleName());
                continue;
            }
            // The phone field holds entries separated by ===, and each entry keeps only the text
            // before its first ###. For p1###n1===p2###n2 the recipients are p1 and p2.
            String[] phoneTo = phone.split("===");
            for (int i = 0; i < phoneTo.length; i++) {
                int index = phoneTo[i].indexOf("###");
                phoneTo[i] = phoneTo[i].substring(0, index);
            }

            // String.split drops trailing empty strings, so a field made only of the separator,
            // such as ===, splits to an empty array and the rule is skipped here.
            if (phoneTo.length <= 0) {
                // no address,continue
                LOGGER.info("Sms rule name:" + rule.getRuleName());
                continue;
            }

            // use the temp list to send sms.
            List<ExtendAlert> tempList = new ArrayList<ExtendAlert>();
            // Each rule gets its own list because generateSmsContent sorts and empties the list it
            // is given. addAll copies references only, so the ExtendAlert objects themselves are
            // shared by every rule in this pass.
            tempList.addAll(copyBuffer);

            // The loop ends only because each call removes the alerts it visited from tempList.
            // generateSmsContent visits all of them, so for SMS the body runs once per rule.
            while (!tempList.isEmpty()) {
                sendSms(rule, tempList, phoneTo);
            }
        }
    }

    /**
     * Builds the text for the alerts in the list and sends it as a single message to all of the
     * rule's numbers, using the rule's SMS mode.
     */
    private void sendSms(RemoteNotifyRule rule, List<ExtendAlert> copyBuffer, String[] phoneTo) {
        // generateSmsContent adds one semicolon here for each included alert; the send below uses
        // only the returned content.
        StringBuffer upperContent = new StringBuffer();
        String content = generateSmsContent(rule, copyBuffer, upperContent);
        LOGGER.info("Send Sms content:" + content);

        StringBuilder contentTemp = new StringBuilder(content);
        // Empty content means no alert passed the rule's filters, or every included alert produced
        // no text. The list has already been consumed, so returning here still lets the caller's
        // loop end.
        if ("".equals(content)) {
            // rules are not matched,continue
            LOGGER.info("Sms content is empty,rule name:" + rule.getRuleName());
            return;

        }

        int smsMode = rule.getSmsMode();
        // A missing SMS service leaves the message logged above but unsent, without raising an
        // error.
        if (!"".equals(content) && null != smsService) {
            smsService.sendSms(contentTemp.toString(), phoneTo, smsMode);
        }
    }

    /**
     * Returns the SMS text for every alert the rule accepts, joined in order. As a side effect it
     * sorts alertList by descending severity and removes every alert it visited. The loop never
     * breaks, so alertCount ends equal to the list size and the list comes back empty.
     */
    private String generateSmsContent(RemoteNotifyRule rule, List<ExtendAlert> alertList, StringBuffer upperContent) {
        StringBuilder builder = new StringBuilder();

        // The sort works on the caller's list in place and returns the same object, so the text
        // lists higher severity values first.
        alertList = sortAlarmListByseverity(alertList);

        int alertCount = 0;

        // every alert to generate the sms body content.
        for (ExtendAlert alert : alertList) {
            // Counted before the filter, so alerts the rule rejects are still removed from the
            // list along with the accepted ones.
            alertCount++;
            // when this alarmId,eid exist in the rule object, it can be send.
            boolean result = rule.contains(alert.getAlarmId(), alert.getSource(), alert.getClearStatus(), alert.getModTime(),
                    alert.getClearTime(), alert.getMoId(), alert.getSeverity());

            // An alert is left out when the rule does not accept its id, source, status, times,
            // managed object or severity. It is also left out when it is cleared (status 1) and
            // the rule does not send clear notices.
            if (!result || (!rule.isIsClearEnable() && alert.getClearStatus() == 1)) {
                continue;
            }
            // Sentences are concatenated with no separator; each handler ends its own text, in
            // most cases with the localized full stop.
            builder.append(smsContent(alert, rule));
            upperContent.append(";");
        }
        // Copies any alerts after the last visited one back into the caller's list. With no early
        // exit in this loop, that remainder is always empty.
        List<ExtendAlert> tempList = new ArrayList<ExtendAlert>();
        if (alertCount < alertList.size()) {
            for (int i = alertCount; i < alertList.size(); i++) {
                tempList.add(alertList.get(i));
            }
        }
        // Clearing and refilling the list object tells the caller what is left. The local
        // alertList still refers to the caller's list because the sort returned the same object.
        alertList.clear();
        alertList.addAll(tempList);

        return builder.toString();
    }

    /**
     * Turns one alert into its SMS sentence. It picks a locale from the rule's language code (1
     * gives zh_CN, anything else en), lets FaultDefineUtil convert the raw parameter string for
     * that locale, and then dispatches on the alarm id to a handler that appends to builder. An id
     * with no handler is logged and yields an empty string.
     */
    private String smsContent(ExtendAlert alert, RemoteNotifyRule language) {
        StringBuilder builder = new StringBuilder();
        // A new formatter for each alert, showing only hour and minute in the JVM's default time
        // zone; the date part of a timestamp is dropped.
        SimpleDateFormat siFormat = new SimpleDateFormat("HH:mm");
        Locale locale;

        if (language.getLanguage() == 1) {
            locale = new Locale("zh", "CN");
        } else {
            locale = new Locale("en");
        }

        String faultParam = FaultDefineUtil.getInstance().getFaultParam(alert.getAlarmId(), alert.getAlarmParam(), locale);
        // The converted parameters are written back onto the alert. Since the alert object is
        // shared by every rule's list in this pass, later rules receive the already converted
        // string as input to the same conversion.
        alert.setAlarmParam(faultParam);

        // Each branch compares the id exactly. The handlers differ in how many ### pieces they
        // require, which pieces they pass and in what order, whether a time prefix is added, and
        // how the cleared case ends.
        if ("0x000803220001".equals(alert.getAlarmId())) {
            // 1.1 cpu 占有率过高
            smsOfCpuOverAlert(builder, alert, language, siFormat);
        } else if ("0x000803220002".equals(alert.getAlarmId())) {
            // 1.2 内存使用率过高
            smsOfMemoryOvertAlert(builder, alert, language, siFormat);
        } else if ("0x000803220003".equals(alert.getAlarmId())) {
            // 1.3 数据库收集线程占用内存过高
            smsOfDbOverMemoryAlert(builder, alert, language, siFormat);
        } else if ("0x000803220004".equals(alert.getAlarmId())) {
            // 1.4 分区过高
            smsOfDiskOverAlert(builder, alert, language, siFormat);
        } else if ("0x0000000803240802".equals(alert.getAlarmId())) {
            // 2.1 设备离线
            smsOfCollectorOffline(builder, alert, language, siFormat);
        } else if ("0x0000000803240801".equals(alert.getAlarmId())) {
            // 2.2 检测到攻击
            smsOfZoneIpAlert(builder, alert, language, siFormat);
        } else if ("0x0000000803240803".equals(alert.getAlarmId())) {
            // 2.3 启动引流成功
            smsOfStartDivert(builder, alert, language, siFormat);
        } else if ("0x0000000803240806".equals(alert.getAlarmId())) {
            // 2.4 启动引流失败
            smsOfStartDivertFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240821".equals(alert.getAlarmId())) {
            // 2.5 停止引流失败
            smsOfStopDivertFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240807".equals(alert.getAlarmId())) {
            // 2.6 主备切换
            smsOfHaChangeAlert(builder, alert, language, siFormat);
        } else if ("0x0000000803240804".equals(alert.getAlarmId())) {
            // 2.7 黑名单
            smsOfBlacklistAlert(builder, alert, language, siFormat);
        } else if ("0x0000000803240805".equals(alert.getAlarmId())) {
            // 2.8 设备定时删除PCAP包文件，检测到FTP不通模块删（设备侧）
            smsOfCollectorDeletePcapFile(builder, alert, language, siFormat);
        } else if ("0x0000000803240811".equals(alert.getAlarmId())) {
            // 2.9 FTP连接失败(警报中心侧)
            smsOfCollectorFtpConnFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240814".equals(alert.getAlarmId())) {
            // 2.10 启动黑洞成功(警报中心)
            smsOfStartBlackhole(builder, alert, language, siFormat);
        } else if ("0x0000000803240827".equals(alert.getAlarmId())) {
            // 2.11 启动LPU模块黑洞成功(设备侧)
            smsOfStartLpuBlackhole(builder, alert, language, siFormat);
        } else if ("0x0000000803240828".equals(alert.getAlarmId())) {
            // 2.12 启动黑洞失败(警报中心侧)
            smsOfStartBlackholeFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240829".equals(alert.getAlarmId())) {
            // 2.13 启动NP模块黑洞失败(设备侧)
            smsOfStartNpBlackholeFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240830".equals(alert.getAlarmId())) {
            // 2.14 停止黑洞失败(警报中心侧)
            smsOfStopBlackholeFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240831".equals(alert.getAlarmId())) {
            // 2.15 停止NP模块黑洞失败(设备侧)
            smsOfStopNpBlackholeFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240834".equals(alert.getAlarmId())) {
            // 2.16 启动黑洞(API接口)失败(设备侧)
            smsOfStartBloackholeApiFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240835".equals(alert.getAlarmId())) {
            // 2.17 停止黑洞(API接口)失败(设备侧)
            smsOfStopBlackholeApiFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240836".equals(alert.getAlarmId())) {
            // 2.18 黑洞(API接口)
            smsOfBlackholeApi(builder, alert, language, siFormat);
        } else if ("0x0000000803240839".equals(alert.getAlarmId())) {
            // 2.19 异常流量流出
            smsOfNegativeAlert(builder, alert, language, siFormat);
        } else if ("0x0000000803240840".equals(alert.getAlarmId())) {
            // 2.20 信息泄露检测
            smsOfLeakageAlert(builder, alert, language, siFormat);
        } else if ("0x0000000803240816".equals(alert.getAlarmId())) {
            // 2.21 IP流量阈值告警
            smsOfIpFlowAlert(builder, alert, language, siFormat);
        } else if ("0x0000000803240817".equals(alert.getAlarmId())) {
            // 2.22 设备数据库操作超时
            smsOfCollectorDbError(builder, alert, language);
        } else if ("0x0000000803240818".equals(alert.getAlarmId())) {
            // 2.23 设备入口流量超过阈值
            smsOfDeviceInFlowOver(builder, alert, language);
        } else if ("0x0000000803240819".equals(alert.getAlarmId())) {
            // 2.24 自动清理成功
            smsOfAutoCleanSuccess(builder, alert, language);
        } else if ("0x0000000803240820".equals(alert.getAlarmId())) {
            // 2.25 自动清理失败
            smsOfAutoCleanFailed(builder, alert, language);
        } else if ("0x0000000803240824".equals(alert.getAlarmId())) {
            // 2.26 启动上报引流成功
            smsOfStartOutboundDivert(builder, alert, language, siFormat);
        } else if ("0x0000000803240825".equals(alert.getAlarmId())) {
            // 2.27 启动上报引流失败
            smsOfStartOutboundDivertFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240826".equals(alert.getAlarmId())) {
            // 2.28 上报引流状态失败
            smsOfStopOutboundDivertFailed(builder, alert, language, siFormat);
        } else if ("0x0000000803240877".equals(alert.getAlarmId())) {
            // 2.29 目的ip写表异常
            smsOfDeviceDstIpFull(builder, alert, language);
        } else if ("0x0000000803240878".equals(alert.getAlarmId())) {
            // 2.30 源ip写表异常
            smsOfDeviceSrcIpFull(builder, alert, language);
        } else if ("0x0000000803240879".equals(alert.getAlarmId())) {
            // 2.31 HA节点异常
            smsOfHaAbnormal(builder, alert, language);
        } else {
            // An unknown id adds nothing to the message; the whole alert is logged through its
            // toString.
            LOGGER.error("There is no alarm to sms:" + alert.toString());
        }
        return builder.toString();
    }

    /**
     * Needs at least two ### pieces and passes the second as the only template parameter. A
     * cleared alert gets its clear time as prefix and ends with the cleared label and a full stop;
     * an active one uses the modification time and ends with the full stop only. When pieces are
     * missing, nothing is appended and the alert adds no text.
     */
    private void smsOfCpuOverAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        // split on ### keeps empty pieces in the middle but drops trailing empty ones. a###b###
        // gives two pieces, while a######b gives three.
        String[] alarmParams = alarmParam.split("###");
        if (2 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[1];
        smsParam[0] = alarmParams[1];

        // The byte status copied from the fault is compared with STATUS_CLEARED. Any other value,
        // such as 0, takes the active branch.
        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            // format receives the long boxed as a Long, which DateFormat treats as epoch
            // milliseconds; a clear time at 14:05 local time gives the prefix 14:05.
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x000803220001.alarm.sms", language, smsParam)
                    + getText("lego.dic.clearstatus.cleared", language) + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x000803220001.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same shape as smsOfCpuOverAlert with its own message key. The second piece is the parameter,
     * and the cleared label follows the message with no comma in between.
     */
    private void smsOfMemoryOvertAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (2 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[1];
        smsParam[0] = alarmParams[1];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x000803220002.alarm.sms", language, smsParam)
                    + getText("lego.dic.clearstatus.cleared", language) + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x000803220002.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Checks for at least two pieces and passes the third piece as the parameter. As in the two
     * handlers above, the cleared label directly follows the message.
     */
    private void smsOfDbOverMemoryAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (2 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[1];
        smsParam[0] = alarmParams[2];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x000803220003.alarm.sms", language, smsParam)
                    + getText("lego.dic.clearstatus.cleared", language) + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x000803220003.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same layout as smsOfDbOverMemoryAlert with its own key: it passes the third piece, and the
     * cleared label follows the message with no comma.
     */
    private void smsOfDiskOverAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (2 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[1];
        smsParam[0] = alarmParams[2];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x000803220004.alarm.sms", language, smsParam)
                    + getText("lego.dic.clearstatus.cleared", language) + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x000803220004.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Passes the first two pieces in order. Unlike the handlers above, the cleared label is set
     * off from the message by the localized comma.
     */
    private void smsOfCollectorOffline(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (2 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[1];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240802.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240802.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Builds a header from pieces 1, 3, 4 and 7, then one detail sentence for each attack group of
     * five pieces, starting at index 8. At least 11 pieces are required, and the group count is
     * (length - 8) / 5 rounded down. For example, 13 pieces give one group (8 to 12), 18 give two,
     * and exactly 11 give none, so only the header is sent.
     */
    private void smsOfZoneIpAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (11 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[4];
        smsParam[0] = alarmParams[1];
        smsParam[1] = alarmParams[3];
        smsParam[2] = alarmParams[4];
        smsParam[3] = alarmParams[7];

        StringBuilder smsDetail = new StringBuilder(getText("0x0000000803240801.alarm.sms", language, smsParam));
        // One array is reused for every group. Each iteration overwrites all five slots before
        // getText translates them in place, so no translated value from an earlier group leaks
        // into the next.
        String[] attackParams = new String[5];
        for (int i = 0; i < (alarmParams.length - 8) / 5; i++) {
            attackParams[0] = alarmParams[8 + i * 5];
            attackParams[1] = alarmParams[8 + i * 5 + 1];
            attackParams[2] = alarmParams[8 + i * 5 + 2];
            attackParams[3] = alarmParams[8 + i * 5 + 3];
            String detail4 = alarmParams[8 + i * 5 + 4];
            // For a group whose first piece equals that attack type key and whose fifth piece is
            // not the placeholder -, every slash is removed from the fifth piece: 10/20 becomes
            // 1020.
            if ("com.hs.atic.alart.attack.attackType.67".equals(alarmParams[8 + i * 5]) && !"-".equals(detail4)) {
                detail4 = detail4.replace("/", "");
            }
            attackParams[4] = detail4;

            smsDetail.append(getText("0x0000000803240801.alarm.sms.attack.detail.desc", language, attackParams));
        }
        // The cleared form adds comma, cleared label and full stop after the whole detail text,
        // and takes its time prefix from the clear time.
        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + smsDetail.toString() + getText("lego.lab.fault.notify.comma", language)
                    + getText("lego.dic.clearstatus.cleared", language) + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + smsDetail.toString() + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Needs six pieces and passes pieces 1 and 2 in that order. The cleared form adds the comma,
     * the cleared label and the full stop.
     */
    private void smsOfStartDivert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (6 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[1];
        smsParam[1] = alarmParams[2];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240803.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240803.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same layout as smsOfStartDivert with its own key: six pieces required, pieces 1 and 2
     * passed, and a comma before the cleared label.
     */
    private void smsOfStartDivertFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (6 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[1];
        smsParam[1] = alarmParams[2];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240806.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240806.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same layout as smsOfStartDivert with its own key, passing pieces 1 and 2.
     */
    private void smsOfStopDivertFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (6 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[1];
        smsParam[1] = alarmParams[2];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240821.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240821.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Needs two pieces and passes the first two in order, with the comma form for cleared alerts.
     */
    private void smsOfHaChangeAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (2 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[1];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240807.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240807.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Needs nine pieces but passes only pieces 2 and 3. The remaining pieces only count toward the
     * length check.
     */
    private void smsOfBlacklistAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (9 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[2];
        smsParam[1] = alarmParams[3];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240804.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240804.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Needs four pieces and passes the first two in order.
     */
    private void smsOfCollectorDeletePcapFile(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (4 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[1];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240805.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240805.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Passes only the first piece. In the cleared case, the translated alarm name, resolved from
     * the X.alarm.name key set when the alert was built, sits between the time and the message.
     * The active case has no name and no comma.
     */
    private void smsOfCollectorFtpConnFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");

        String[] smsParam = new String[1];
        smsParam[0] = alarmParams[0];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText(alert.getAlarmName(), language)
                    + getText("0x0000000803240811.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240811.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Passes pieces 0, 3 and 1 in that order, so the template's second slot is filled from the
     * fourth piece and its third slot from the second piece.
     */
    private void smsOfStartBlackhole(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[3];
        smsParam[2] = alarmParams[1];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240814.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240814.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Passes piece 2 and then piece 0, so the template's first slot comes from the third piece.
     */
    private void smsOfStartLpuBlackhole(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[2];
        smsParam[1] = alarmParams[0];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240827.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240827.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same piece order as smsOfStartBlackhole (0, 3, 1), with its own key.
     */
    private void smsOfStartBlackholeFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[3];
        smsParam[2] = alarmParams[1];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240828.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240828.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same piece order as smsOfStartLpuBlackhole (2 then 0), with its own key.
     */
    private void smsOfStartNpBlackholeFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[2];
        smsParam[1] = alarmParams[0];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240829.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240829.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same piece order as smsOfStartBlackhole (0, 3, 1), with its own key.
     */
    private void smsOfStopBlackholeFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[3];
        smsParam[2] = alarmParams[1];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240830.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240830.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same piece order as smsOfStartLpuBlackhole (2 then 0), with its own key.
     */
    private void smsOfStopNpBlackholeFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[2];
        smsParam[1] = alarmParams[0];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240831.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240831.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Passes pieces 2 and 5. Everything in between only counts toward the length.
     */
    private void smsOfStartBloackholeApiFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[2];
        smsParam[1] = alarmParams[5];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240834.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240834.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same selection as smsOfStartBloackholeApiFailed (pieces 2 and 5), with its own key.
     */
    private void smsOfStopBlackholeApiFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[2];
        smsParam[1] = alarmParams[5];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240835.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240835.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same selection (pieces 2 and 5), with its own key.
     */
    private void smsOfBlackholeApi(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[2];
        smsParam[0] = alarmParams[2];
        smsParam[1] = alarmParams[5];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240836.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240836.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Reorders four pieces as 3, 1, 0, 2 before translation. The message is built once into
     * smsDetail and used by both branches, which differ only in the time source and the cleared
     * suffix.
     */
    private void smsOfNegativeAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[4];

        smsParam[0] = alarmParams[3];
        smsParam[1] = alarmParams[1];
        smsParam[2] = alarmParams[0];
        smsParam[3] = alarmParams[2];

        StringBuilder smsDetail = new StringBuilder(getText("0x0000000803240839.alarm.sms", language, smsParam));
        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            // smsParam was already translated in place when smsDetail was built, so only smsDetail
            // carries the message text.
            builder.append(timeFormat + smsDetail.toString()
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + smsDetail.toString()
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same reordering as smsOfNegativeAlert (3, 1, 0, 2), with its own key.
     */
    private void smsOfLeakageAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[4];

        smsParam[0] = alarmParams[3];
        smsParam[1] = alarmParams[1];
        smsParam[2] = alarmParams[0];
        smsParam[3] = alarmParams[2];

        StringBuilder smsDetail = new StringBuilder(getText("0x0000000803240840.alarm.sms", language, smsParam));
        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + smsDetail.toString()
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + smsDetail.toString()
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Needs six pieces and passes the first six unchanged, in order.
     */
    private void smsOfIpFlowAlert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (6 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[6];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[1];
        smsParam[2] = alarmParams[2];
        smsParam[3] = alarmParams[3];
        smsParam[4] = alarmParams[4];
        smsParam[5] = alarmParams[5];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240816.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240816.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Passes the second piece. This handler takes no formatter, so the message has no
     * hour-and-minute prefix in either branch.
     */
    private void smsOfCollectorDbError(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (3 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[1];
        smsParam[0] = alarmParams[1];

        if (alert.getClearStatus() == STATUS_CLEARED) {

            builder.append(getText("0x0000000803240817.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            builder.append(getText("0x0000000803240817.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Needs four pieces and passes all four in order, with no time prefix.
     */
    private void smsOfDeviceInFlowOver(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (4 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[4];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[1];
        smsParam[2] = alarmParams[2];
        smsParam[3] = alarmParams[3];

        if (alert.getClearStatus() == STATUS_CLEARED) {

            builder.append(getText("0x0000000803240818.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            builder.append(getText("0x0000000803240818.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Needs eight pieces but passes only the first three, with no time prefix.
     */
    private void smsOfAutoCleanSuccess(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (8 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[1];
        smsParam[2] = alarmParams[2];

        if (alert.getClearStatus() == STATUS_CLEARED) {

            builder.append(getText("0x0000000803240819.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            builder.append(getText("0x0000000803240819.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Same as smsOfAutoCleanSuccess with its own key: eight pieces required, first three passed.
     */
    private void smsOfAutoCleanFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (8 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[1];
        smsParam[2] = alarmParams[2];

        if (alert.getClearStatus() == STATUS_CLEARED) {

            builder.append(getText("0x0000000803240820.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.comma", language) + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            builder.append(getText("0x0000000803240820.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));
        }
    }

    /**
     * Needs six pieces and passes pieces 1, 2 and 3. Both branches produce the same text apart
     * from the time source, and neither adds the cleared label or a full stop.
     */
    private void smsOfStartOutboundDivert(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (0 == alarmParams.length || 6 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[1];
        smsParam[1] = alarmParams[2];
        smsParam[2] = alarmParams[3];

        if (alert.getClearStatus() == STATUS_CLEARED) {
            long clearTime = alert.getClearTime();
            String timeFormat = siFormat.format(clearTime);
            builder.append(timeFormat + getText("0x0000000803240824.alarm.sms", language, smsParam));
        } else {
            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat + getText("0x0000000803240824.alarm.sms", language, smsParam));
        }

    }

    /**
     * Always stamps the modification time, whatever the clear status, and adds neither the cleared
     * label nor a full stop.
     */
    private void smsOfStartOutboundDivertFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (0 == alarmParams.length || 6 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[1];
        smsParam[1] = alarmParams[2];
        smsParam[2] = alarmParams[3];

        long modTime = alert.getModTime();
        String timeFormat = siFormat.format(modTime);
        builder.append(timeFormat + getText("0x0000000803240825.alarm.sms", language, smsParam));

    }

    /**
     * Same as smsOfStartOutboundDivertFailed with its own key: modification time only, no suffix.
     */
    private void smsOfStopOutboundDivertFailed(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language,
            SimpleDateFormat siFormat) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (0 == alarmParams.length || 6 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[1];
        smsParam[1] = alarmParams[2];
        smsParam[2] = alarmParams[3];

        long modTime = alert.getModTime();
        String timeFormat = siFormat.format(modTime);
        builder.append(timeFormat + getText("0x0000000803240826.alarm.sms", language, smsParam));

    }

    /**
     * Needs four pieces, passes the first three and has no cleared form, so the message ends with
     * the full stop in every case and has no time prefix.
     */
    private void smsOfDeviceDstIpFull(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (4 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[1];
        smsParam[2] = alarmParams[2];

        builder.append(getText("0x0000000803240877.alarm.sms", language, smsParam)
                + getText("lego.lab.fault.notify.fullstop", language));
    }

    /**
     * Same as smsOfDeviceDstIpFull with its own key.
     */
    private void smsOfDeviceSrcIpFull(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (4 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[3];
        smsParam[0] = alarmParams[0];
        smsParam[1] = alarmParams[1];
        smsParam[2] = alarmParams[2];

        builder.append(getText("0x0000000803240878.alarm.sms", language, smsParam)
                + getText("lego.lab.fault.notify.fullstop", language));
    }

    /**
     * Needs one piece. The cleared form adds the cleared label and full stop, while the active
     * form ends with the message text alone.
     */
    private void smsOfHaAbnormal(StringBuilder builder, ExtendAlert alert, RemoteNotifyRule language) {
        String alarmParam = alert.getAlarmParam();
        String[] alarmParams = alarmParam.split("###");
        if (1 > alarmParams.length) {
            LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
            return;
        }

        String[] smsParam = new String[1];
        smsParam[0] = alarmParams[0];

        if (alert.getClearStatus() == STATUS_CLEARED) {

            builder.append(getText("0x0000000803240879.alarm.sms", language, smsParam)
                    + getText("lego.dic.clearstatus.cleared", language)
                    + getText("lego.lab.fault.notify.fullstop", language));
        } else {

            builder.append(getText("0x0000000803240879.alarm.sms", language, smsParam));
        }
    }

    /**
     * Email counterpart of sendSms. It copies each Fault into an ExtendAlert with the same rules,
     * then, for every enabled rule with addresses, sends one email per batch that getEmailContext
     * cuts from the rule's list. Unlike the SMS path, that list is consumed over several calls, so
     * one rule can produce several emails in one pass.
     */
    private void sendEmail(List<Fault> faults) {
        // convert the faults into alerts; each rule then works on its own copy of this list.
        List<ExtendAlert> copyBuffer = new ArrayList<ExtendAlert>();
        for (Fault fault : faults) {
            ExtendAlert alert = new ExtendAlert();
            if (null != fault.getClearStatus()) {
                alert.setClearStatus(fault.getClearStatus().byteValue());
            }

            if (null != fault.getClearTime()) {

                alert.setClearTime(fault.getClearTime().getTime());
            }

            if (null != fault.getClearUser() && !fault.getClearUser().isEmpty()) {

                alert.setClearUser(fault.getClearUser());
            }
            if (null != fault.getConfirmStatus()) {

                alert.setConfirmStatus(fault.getConfirmStatus().byteValue());
            }

            if (null != fault.getConfirmTime()) {

                alert.setConfirmTime(fault.getConfirmTime().getTime());
            }

            if (null != fault.getConfirmUser() && !fault.getConfirmUser().isEmpty()) {

                alert.setConfirmUser(fault.getConfirmUser());
            }

            if (null != fault.getCount()) {

                alert.setCount(fault.getCount());
            }

            if (null != fault.getModTime()) {

                alert.setModTime(fault.getModTime().getTime());
            }

            if (null != fault.getFaultDefineId()) {
                alert.setAlarmId(fault.getFaultDefineId());
                alert.setAlarmName(fault.getFaultDefineId() + ".alarm.name");
                alert.setAlarmDesc(fault.getFaultDefineId() + ".alarm.desc");
                alert.setAdvice(fault.getFaultDefineId() + ".alarm.advice");
            }

            if (null != fault.getFaultParam() && !fault.getFaultParam().isEmpty()) {

                alert.setAlarmParam(fault.getFaultParam());
            }

            if (null != fault.getId()) {

                alert.setUuid(String.valueOf(fault.getId()));
            }
            if (null != fault.getSeverity()) {

                alert.setSeverity(fault.getSeverity().byteValue());
            }
            if (null != fault.getSource()) {

                alert.setSource(fault.getSource());
            }
            if (null != fault.getMoId()) {

                alert.setMoId(fault.getMoId());
            }

            copyBuffer.add(alert);
        }

        // get all the notify rules
        List<RemoteNotifyRule> ruleList = RemoteNotifyHelper.getInstance().getRemoteNotifyRuleService().getAllRules();

        // iterate all the RULE to decide whether send the email or not.
        for (RemoteNotifyRule rule : ruleList) {
            // Disabled rules are skipped before their address field is read.
            if (!rule.isValidStatus()) {
                LOGGER.debug("notify rule is disabled,rule name:" + rule.getRuleName());
                continue;
            }
            String address = rule.getEmailTo();
            if (null == address || "".equals(address)) {
                LOGGER.info("Email address is empty,rule name:" + rule.getRuleName());
                continue;
            }

            // Address entries are separated by ===, and each entry keeps only the text before its
            // first ###, exactly as phone numbers are handled.
            String[] emailTo = address.split("===");
            for (int i = 0; i < emailTo.length; i++) {
                int index = emailTo[i].indexOf("###");
                emailTo[i] = emailTo[i].substring(0, index);
            }

            // A field made only of the separator splits to an empty array and skips the rule.
            if (emailTo.length <= 0) {
                // no address,continue
                LOGGER.info("rule name:" + rule.getRuleName());
                continue;
            }

            // use the temp list to send email.
            List<ExtendAlert> tempList = new ArrayList<ExtendAlert>();
            // A fresh list for each rule, because getEmailContext sorts it and removes batches
            // from it; the alert objects are shared by reference.
            tempList.addAll(copyBuffer);

            // Each call removes one batch from the front of tempList, holding at most one clear
            // status and at most 100 accepted alerts. For example, 20 cleared and 150 active
            // alerts that all match give three emails, of 20, 100 and 50 alerts.
            while (!tempList.isEmpty()) {
                sendEmail(rule, tempList, emailTo);
            }

        }

    }

    /**
     * Sends one batch. It builds the body and subject with getEmailContext, adds the signature and
     * mails the result to every address. A batch with no accepted alert returns before the
     * signature and the send, leaving emailTitle as getEmailContext set it.
     */
    private void sendEmail(RemoteNotifyRule rule, List<ExtendAlert> copyBuffer, String[] emailTo) {
        StringBuffer upperContent = new StringBuffer();
        String content = getEmailContext(rule, copyBuffer, upperContent);
        StringBuilder contentTemp = new StringBuilder(content);

        if ("".equals(content)) {
            // rules are not matched,continue
            LOGGER.info("Email content is empty,rule name:" + rule.getRuleName());
            return;
        }
        // The signature goes after the body, so the body's trailing blank lines separate it from
        // the dashed boundary line.
        contentTemp.append(getEmailSignature());
        // Without a mail service the batch is dropped here, after it has already been removed from
        // the rule's list.
        if (null == emailSendService) {
            return;
        }
        emailSendService.sendEmail(emailTitle.toString(), contentTemp.toString(), emailTo);
        // Reset after sending; the next getEmailContext call creates a new title before anything
        // reads it again.
        emailTitle = null;
    }

    /**
     * the alarm list order by alarm's severity :Critical >Major>Minor>Warning
     */
    private List<ExtendAlert> sortAlarmListByseverity(List<ExtendAlert> alertList) {

        // BeanComparator reads the severity property through its getter and compares the values in
        // natural order; wrapping it in ReverseComparator puts the largest value first. The list
        // is sorted in place and the same object is returned.
        Comparator<ExtendAlert> comparator = new BeanComparator("severity");
        comparator = new ReverseComparator(comparator);
        Collections.sort(alertList, comparator);

        return alertList;

    }

    /**
     * Sorts in place by clear status, largest first. Collections.sort is stable, so when
     * getEmailContext calls this after the severity sort, alerts with the same status keep their
     * descending severity order.
     */
    private List<ExtendAlert> sortAlarmListByClean(List<ExtendAlert> alertList) {

        Comparator<ExtendAlert> comparator = new BeanComparator("clearStatus");
        comparator = new ReverseComparator(comparator);
        Collections.sort(alertList, comparator);

        return alertList;

    }

    /**
     * Looks up a message key in the rule's language and trims the result. A null lookup is
     * returned as null, which the string concatenation in the callers renders as the text null.
     */
    private String getText(String key, RemoteNotifyRule rule) {
        String text = RemoteNotifyHelper.getInstance().getText(key, rule.getLanguage());
        if (null != text) {
            text = text.trim();
        }
        return text;
    }

    /**
     * Translates each parameter in place through the same lookup before filling the key's
     * template, so a parameter that is itself a resource key appears as its localized text. The
     * caller's array is modified, which is why the handlers build a fresh array per call or
     * overwrite every slot first. A null or empty array skips the translation step and is passed
     * on as given.
     */
    public String getText(String key, RemoteNotifyRule rule, String[] parameters) {
        RemoteNotifyHelper remoteNotifyHelper = RemoteNotifyHelper.getInstance();

        if (null != parameters && 0 != parameters.length) {
            for (int i = 0; i < parameters.length; i++) {
                parameters[i] = remoteNotifyHelper.getText(parameters[i], rule.getLanguage());
            }
        }

        String text = remoteNotifyHelper.getText(key, rule.getLanguage(), parameters);
        if (null != text) {
            text = text.trim();
        }

        return text;
    }

    /**
     * Builds one alert's subject fragment: translated alarm name, localized left brace, the id's
     * brief template filled from chosen ### pieces, and the right brace. It returns an empty
     * string when the id has no branch or the parameter string has too few pieces. getEmailContext
     * appends a non-empty fragment after the first one only when the subject stays under 100
     * characters.
     */
    private String buildBrief(ExtendAlert alert, RemoteNotifyRule rule) {
        // subject
        StringBuilder brief = new StringBuilder();

        // The attack type list joins the first piece of every five-piece group from index 8, each
        // translated on its own. With 18 pieces the groups start at 8 and 13, and the result is
        // T8,T13 in translated form.
        if ("0x0000000803240801".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (11 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String attackType = "";
            for (int i = 0; i < (alarmParams.length - 8) / 5; i++) {
                if (0 == i) {
                    attackType = getText(alarmParams[8], rule);
                } else {
                    attackType = (attackType + "," + getText(alarmParams[8 + i * 5], rule));
                }
            }

            String[] briefParms = new String[4];
            // Pieces 3, 4 and 7 surround the joined attack types in the template, while the SMS
            // handler for this id also uses piece 1.
            briefParms[0] = alarmParams[3];
            briefParms[1] = alarmParams[4];
            briefParms[2] = attackType;
            briefParms[3] = alarmParams[7];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240801.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240802".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[2];
            // Passes the first two pieces in order, the same selection the SMS handler uses.
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240802.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240803".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[2];
            // Pieces 2 then 1, the reverse of the order used by the SMS handler for the same id.
            briefParms[0] = alarmParams[2];
            briefParms[1] = alarmParams[1];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240803.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240806".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[2];
            // Pieces 2 then 1, as for the previous id.
            briefParms[0] = alarmParams[2];
            briefParms[1] = alarmParams[1];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240806.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240821".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[2];
            // Pieces 2 then 1, as for the two previous ids.
            briefParms[0] = alarmParams[2];
            briefParms[1] = alarmParams[1];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240821.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240807".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The whole split array is passed, so every piece is translated in place and offered
            // to the template.
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240807.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240804".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (9 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[2];
            // Pieces 2 and 3, the same as the SMS handler for this id.
            briefParms[0] = alarmParams[2];
            briefParms[1] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240804.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240805".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[1];
            // Only the first piece, while the SMS handler for this id passes the first two.
            briefParms[0] = alarmParams[0];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240805.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240811".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (1 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Passes every piece of the split array to the template.
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240811.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240814".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[4];
            // Pieces 0, 1, 3 and 4, a different selection from the SMS handler's 0, 3, 1.
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[3];
            briefParms[3] = alarmParams[4];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240814.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240816".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // Pieces 1, 2 and 3, while the SMS handler for this id passes pieces 0 to 5.
            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[2];
            briefParms[2] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240816.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240817".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The whole array is passed, so all pieces are translated in place.
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240817.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240818".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // Pieces 1, 2 and 3, while the SMS handler passes all four from index 0.
            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[2];
            briefParms[2] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240818.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240819".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (8 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // The first three pieces, as in the SMS handler, out of at least eight required.
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[2];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240819.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240820".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (8 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // The first three pieces, as for the previous id.
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[2];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240820.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240822".equals(alert.getAlarmId())) {
            // This id has a brief but no branch in smsContent, so by SMS it only produces an error
            // log and no text.
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (5 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[5];
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[2];
            briefParms[3] = alarmParams[3];
            briefParms[4] = alarmParams[4];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240822.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240824".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // Pieces 1, 2 and 3, as in the SMS handler for this id.
            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[2];
            briefParms[2] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240824.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240825".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // Pieces 1, 2 and 3, as in the SMS handler for this id.
            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[2];
            briefParms[2] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240825.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240826".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // Pieces 1, 2 and 3, as in the SMS handler for this id.
            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[2];
            briefParms[2] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240826.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240827".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // Pieces 0, 2 and 3, while the SMS handler for this id passes 2 then 0.
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[2];
            briefParms[2] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240827.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240828".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[4];
            // Pieces 0, 1, 3 and 4, the same selection as the start-blackhole brief.
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[3];
            briefParms[3] = alarmParams[4];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240828.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240829".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // Pieces 0, 2 and 3, as for the LPU brief.
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[2];
            briefParms[2] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240829.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240830".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[4];
            // Pieces 0, 1, 3 and 4, as for the other start and stop briefs.
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[3];
            briefParms[3] = alarmParams[4];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240830.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240831".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[3];
            // Pieces 0, 2 and 3, as for the NP start brief.
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[2];
            briefParms[2] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240831.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240834".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[2];
            // Pieces 1 and 5, where the SMS handler for this id uses 2 and 5.
            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[5];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240834.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240835".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[2];
            // Pieces 1 and 5, where the SMS handler for this id uses 2 and 5.
            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[5];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240835.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240836".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[2];
            // Pieces 1 and 5, where the SMS handler for this id uses 2 and 5.
            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[5];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240836.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240837".equals(alert.getAlarmId())) {
            // Another id with a brief but no SMS handler.
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (5 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[5];
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[2];
            briefParms[3] = alarmParams[3];
            briefParms[4] = alarmParams[4];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240837.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240838".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (15 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // All fifteen pieces in order; the length check requires that each of them exists.
            String[] briefParms = new String[15];
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[2];
            briefParms[3] = alarmParams[3];
            briefParms[4] = alarmParams[4];
            briefParms[5] = alarmParams[5];
            briefParms[6] = alarmParams[6];
            briefParms[7] = alarmParams[7];
            briefParms[8] = alarmParams[8];
            briefParms[9] = alarmParams[9];
            briefParms[10] = alarmParams[10];
            briefParms[11] = alarmParams[11];
            briefParms[12] = alarmParams[12];
            briefParms[13] = alarmParams[13];
            briefParms[14] = alarmParams[14];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240838.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240841".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (15 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The third piece is not passed as it is: it is appended to a fixed key prefix, and
            // getText then translates the resulting key like any other parameter, so piece 2
            // chooses which localized level text appears.
            String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + alarmParams[2];

            String[] briefParms = new String[7];
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = paramTemp2;
            briefParms[3] = alarmParams[3];
            briefParms[4] = alarmParams[4];
            briefParms[5] = alarmParams[5];
            briefParms[6] = alarmParams[6];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240841.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240842".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (15 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Built the same way as for the previous id, with piece 2 appended to the same key
            // prefix.
            String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + alarmParams[2];

            String[] briefParms = new String[7];
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = paramTemp2;
            briefParms[3] = alarmParams[3];
            briefParms[4] = alarmParams[4];
            briefParms[5] = alarmParams[5];
            briefParms[6] = alarmParams[6];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240842.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240843".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (15 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Requires fifteen pieces but uses only the first two.
            String[] briefParms = new String[2];
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240843.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x000803220001".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The whole array is passed to the template.
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220001.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x000803220002".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220002.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x000803220003".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Pieces 1 and 2; the SMS handler for this id uses only piece 1.
            String[] briefParms = new String[2];

            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[2];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220003.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x000803220004".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Pieces 1 and 2; the SMS handler for this id uses only piece 2.
            String[] briefParms = new String[2];

            briefParms[0] = alarmParams[1];
            briefParms[1] = alarmParams[2];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220004.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x000803220005".equals(alert.getAlarmId())) {
            // An id with a brief but no SMS handler.
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[2];
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220005.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240877".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // All four pieces, while the SMS handler for this id passes three.
            String[] briefParms = new String[4];
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[2];
            briefParms[3] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240877.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240878".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = new String[4];
            briefParms[0] = alarmParams[0];
            briefParms[1] = alarmParams[1];
            briefParms[2] = alarmParams[2];
            briefParms[3] = alarmParams[3];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240878.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        } else if ("0x0000000803240879".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (1 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Only the first piece, matching the SMS handler.
            String[] briefParms = new String[1];
            briefParms[0] = alarmParams[0];

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240879.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        // Empty when no branch matched or a length check failed.
        return brief.toString();
    }

    /**
     * Builds one email batch from the front of alertList and removes every visited alert from it.
     * The list is sorted by severity and then, stably, by clear status, so the largest clear
     * status comes first with the highest severities leading. The loop stops at the first alert of
     * a different status or once 100 alerts have been accepted. It also rebuilds emailTitle: the
     * first accepted alert sets the prefix, and briefs are appended while the subject stays under
     * 100 characters.
     */
    private String getEmailContext(RemoteNotifyRule rule, List<ExtendAlert> alertList, StringBuffer upperContent) {
        StringBuilder builder = new StringBuilder();
        String newLine = RETURN_LINE;

        alertList = sortAlarmListByseverity(alertList);
        alertList = sortAlarmListByClean(alertList);

        int sendCount = 0;
        int alertCount = 0;
        int titleCount = 0;
        // Generic title, replaced by editEmailTitle at the first accepted alert. If no alert is
        // accepted it stays in place, but sendEmail(rule, ...) does not send an empty batch.
        emailTitle = new StringBuilder(getText("lego.lab.fault.notify.emailTitle", rule));
        // Becomes false once the subject reaches the length limit; later accepted alerts still go
        // into the body.
        boolean isTitleAppend = true;
        int cleanStatus = 0;
        // every alert to generate the email body content; stops at the first alert of another clear status.
        for (ExtendAlert alert : alertList) {

            if (0 == alertCount) {
                // The first visited alert fixes the clear status of the whole batch.
                cleanStatus = alert.getClearStatus();
            }
            if (cleanStatus != alert.getClearStatus()) {
                break;
            }
            // Counts every visited alert of this status, accepted or not, so rejected alerts are
            // removed from the list as well.
            alertCount++;
            // when this alarmId,eid exist in the rule object, it can be send.
            boolean result = rule.contains(alert.getAlarmId(), alert.getSource(), alert.getClearStatus(), alert.getModTime(),
                    alert.getClearTime(), alert.getMoId(), alert.getSeverity());

            // Same filter as the SMS path: rule match, and cleared alerts only when the rule
            // allows clear notices.
            if (!result || (!rule.isIsClearEnable() && alert.getClearStatus() == STATUS_CLEARED)) {
                continue;
            }
            // Counts accepted alerts only; the 100-alert cap below applies to this count.
            sendCount++;
            if (isTitleAppend) {

                // Built for each accepted alert while titles are still being appended, even when
                // the result is empty.
                String singleTitle = buildBrief(alert, rule);
                titleCount++;
                // cut the title that is longer than 100
                if (HUNDRED > (emailTitle.length() + singleTitle.length())) {
                    if (1 == titleCount) {
                        // For the first brief, the length test above was made against the generic
                        // title, which is replaced here by the severity or clear prefix and the
                        // company part before the brief is added.
                        editEmailTitle(alert, rule);
                        emailTitle.append(singleTitle);
                    } else if (!"".equals(singleTitle)) {
                        // Later briefs are joined with the localized semicolon; an empty brief is
                        // not appended.
                        emailTitle.append(getText("lego.lab.fault.notify.semicolon", rule) + singleTitle);
                    }

                } else {
                    if (1 == titleCount) {
                        editEmailTitle(alert, rule);
                        // On the first brief, the brief is cut so the title reaches 100
                        // characters. For example, a 40-character title after editEmailTitle and a
                        // 90-character brief keep the first 60 characters of the brief.
                        emailTitle.append(singleTitle.substring(0, Math.min(singleTitle.length(), HUNDRED - emailTitle.length())));
                    }
                    // The suspension points mark that briefs were left out. They are added once,
                    // since isTitleAppend then stops further work on the title.
                    emailTitle.append(getText("lego.lab.fault.notify.suspensionPoints", rule));
                    isTitleAppend = false;
                }
            }
            // The body text comes from the rule's content template through RemoteNotifyHelper,
            // which also receives upperContent.
            builder.append(RemoteNotifyHelper.getInstance().getNotifyContext(rule.getSendContent(), alert, rule.getLanguage(),
                    upperContent));
            // Two CRLF pairs leave a blank line between alerts in the body.
            builder.append(newLine);
            builder.append(newLine);
            upperContent.append("<br>");

            // At 100 accepted alerts the batch ends, and the next call starts with the alert after
            // the last one visited.
            if (sendCount >= HUNDRED) {
                break;
            }
        }
        // Copies the unvisited tail, from index alertCount on, back into the caller's list.
        // Visited but rejected alerts leave with the batch.
        List<ExtendAlert> tempList = new ArrayList<ExtendAlert>();
        if (alertCount < alertList.size()) {
            for (int i = alertCount; i < alertList.size(); i++) {
                tempList.add(alertList.get(i));
            }
        }
        // Clearing and refilling the list object is how sendEmail(faults) sees progress; its loop
        // ends when nothing is left.
        alertList.clear();
        alertList.addAll(tempList);

        return builder.toString();
    }

    /**
     * Replaces emailTitle with a prefix chosen from the first accepted alert. A cleared alert gets
     * the clear title; otherwise severity 1, 2 or 3 picks the warning, minor or major title, and
     * every other severity value, such as 0 or 4, takes the critical title. When a company name is
     * set, the company label, a colon label, the name and a semicolon with a space follow.
     */
    private void editEmailTitle(ExtendAlert alert, RemoteNotifyRule rule) {
        if (alert.getClearStatus() == STATUS_CLEARED) {

            emailTitle = new StringBuilder(getText("lego.fault.severity.title.clear", rule));
        } else {
            if (ALARM_SEVERITY_WARNING == alert.getSeverity()) {

                emailTitle = new StringBuilder(getText("lego.fault.severity.title.warning", rule));
            } else if (ALARM_SEVERITY_MINOR == alert.getSeverity()) {

                emailTitle = new StringBuilder(getText("lego.fault.severity.title.minor", rule));
            } else if (ALARM_SEVERITY_MAJOR == alert.getSeverity()) {

                emailTitle = new StringBuilder(getText("lego.fault.severity.title.major", rule));
            } else {

                emailTitle = new StringBuilder(getText("lego.fault.severity.title.critical", rule));
            }
        }
        if (null != companyName && !"".equals(companyName)) {
            emailTitle.append(getText("atic.report.reportConfig.company", rule));
            emailTitle.append(getText("lego.lab.fault.notify.colon", rule));
            emailTitle.append(companyName);
            emailTitle.append("; ");
        }
    }

    /**
     * Returns the configured signature preceded by a line of 151 dashes (the loop runs from 0 to
     * 150 inclusive) and a newline. It returns an empty string when there is no server service or
     * SubscriberUtil.isNull reports the signature as empty.
     */
    private String getEmailSignature() {

        if (null == remoteNotifyServerService) {
            return "";
        }
        RemoteNotifyServer remoteNotifyServer = remoteNotifyServerService.getRemoteNotifyServer();
        String emailSignature = remoteNotifyServer.getEmailSignature();
        if (SubscriberUtil.isNull(emailSignature)) {
            return "";
        }
        StringBuilder emailSignatureTemp = new StringBuilder();
        StringBuilder boundary = new StringBuilder();
        for (int i = 0; i <= 150; i++) {
            boundary.append("-");
        }
        emailSignatureTemp.append(boundary.toString() + "\n" + emailSignature);

        return emailSignatureTemp.toString();
    }

    /**
     * @return the remoteNotifyServerService
     */
    public IRemoteNotifyServerService getRemoteNotifyServerService() {
        return remoteNotifyServerService;
    }

    /**
     * @param remoteNotifyServerService
     *            the remoteNotifyServerService to set
     */
    public void setRemoteNotifyServerService(IRemoteNotifyServerService remoteNotifyServerService) {
        this.remoteNotifyServerService = remoteNotifyServerService;
    }

    /**
     * shutdown lets a pass that is already running finish but starts no further passes. Before
     * init the scheduler is still null and nothing happens.
     */
    public void destroy() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    public void setEmailSendService(IEmailSendService emailSendService) {
        this.emailSendService = emailSendService;
    }

    public IEmailSendService getEmailSendService() {
        return emailSendService;
    }

    public PageSizeDao getPageSizeDao() {
        return pageSizeDao;
    }

    public void setPageSizeDao(PageSizeDao pageSizeDao) {
        this.pageSizeDao = pageSizeDao;
    }

    public static String getCompanyName() {
        return companyName;
    }

    /**
     * Static setter: the name applies to the email subjects of every instance, from the next batch
     * on.
     */
    public static void setCompanyName(String companyName) {
        NotifyScheduler.companyName = companyName;
    }

    public IShortMsgSendService getSmsService() {
        return smsService;
    }

    public void setSmsService(IShortMsgSendService smsService) {
        this.smsService = smsService;
    }

}
