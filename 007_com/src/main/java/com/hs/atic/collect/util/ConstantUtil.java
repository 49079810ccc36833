/*
 * Runs one-key collection against a set of devices on a thread pool and also holds shared
 * constants and string helpers. factoryInstance submits one task per device, and that task builds
 * a chain of command-delivery steps (type 0) or file-download steps (type 1) and runs it. A
 * separate coordinator thread releases the tasks together through a start latch and waits on an
 * end latch sized to the device count. It then logs each task's result, writes one operation log
 * from the per-progress maps kept in IssuedCommandResults, and advances the progress bar. The
 * remaining static helpers turn command templates into runnable commands, read localized messages,
 * deep-copy lists through serialization, and split class and file names.
 */
package com.hs.atic.collect.util;

import com.hs.atic.collect.Model.CollectModel;
import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.Model.LocaleKeyModel;
import com.hs.atic.collect.service.EnumCommandOrder;
import com.hs.atic.collect.service.EnumFileCommandOrder;
import com.hs.atic.collect.service.IEnumCommand;
import com.hs.atic.collect.service.IIssuedCommandResultAnalyze;
import com.hs.atic.collect.service.IssuedCommandExec;
import com.hs.atic.collect.service.IssuedCommandResults;
import com.hs.atic.collect.service.IssuedCommandStep;
import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.south.model.FtpPara;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ConstantUtil {

    /** ACL编号 */
    public static final int NUM = 3998;

    /** observable 默认线程数量 */
    public static final int CORE_POOL_SIZE = 1;

    /** 数组 下标角标2 */
    public static final int NUMBER_TOW = 2;

    /** 线程池执行的默认线程数量 */
    public static final int ALL_DEVICE_CORE_POOL_SIZE = 5;

    /** observable 最大线程数量 */
    public static final int MAXIMUM_POOL_SIZE = 20;

    /** observable 线程存活时间 */
    public static final int KEEP_ALIVE_TIME = 30;

    /** 导出文件路径 */
    public static final String EXPORT_DIR = File.separator + "temp" + File.separator + "one_key" + File.separator;

    /** ftp导出文件路径 */
    public static final String EXPORT_FTP_DIR = File.separator + "temp" + File.separator + "one_key"
        + File.separator + "ftp" + File.separator;

    /** 压缩包导出文件路径 */
    public static final String PACKAGE_DIR = File.separator + "temp" + File.separator
        + "one_key" + File.separator + "zip" + File.separator;

    /** 攻击防范导出文件路径 */
    public static final String EXPORT_ATTACKDEFENCE_DIR = File.separator + "temp" + File.separator + "one_key"
        + File.separator + "attack" + File.separator;

    /** LOGGER */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /** ipv4的掩码值 */
    private static final int MASK_IPV4_ACL = 0;

    /** ipv6的掩码值 */
    private static final int MASK_IPV6_ACL = 1;

    /**
     * 开启多线程工厂 Description : Method description
     *
     * @param progressId      进度条
     * @param devices         设备集合
     * @param collectModel    收集表单参数
     * @param locale          locale
     * @param type            0 命令下发 1 日志文件下载
     * @param commandLenth    命令集合长度
     * @param paramKey        是否为下发日志表入参数
     * @param webPath         文件下载请求地址
     */
    public static void factoryInstance(long progressId, Set<AticDevice> devices,
        CollectModel collectModel, Locale locale, int type, int commandLenth, String paramKey, String webPath) {
        // A new pool is built per call and shut down by the coordinator thread. Because the
        // LinkedBlockingQueue is unbounded, ThreadPoolExecutor never starts threads beyond the 5
        // core ones, so at most five devices run at once and the others wait queued.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(ALL_DEVICE_CORE_POOL_SIZE,
            ConstantUtil.MAXIMUM_POOL_SIZE, ConstantUtil.KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        /** 主线程通知子线程 */
        CountDownLatch start = new CountDownLatch(1);
        /** 子线程通知主线程 */
        // 设备数量
        final CountDownLatch end = new CountDownLatch(devices.size());
        // Futures are kept so the coordinator can log each device's "success" or "error" once the
        // end latch opens.
        List<Future<String>> results = new ArrayList<>();
        // Each submitted task first waits on the start latch, so no device work begins before the
        // coordinator thread runs.
        for (AticDevice aticDevice : devices) {
            Future<String> future = eachSetpExecutor(progressId, executor,
                start, end, aticDevice, collectModel, locale, devices.size(), type, commandLenth, paramKey);
            results.add(future);
        }
        // Returns at once without waiting for the devices; completion is only visible through the
        // progress bar and the operation log written by the coordinator thread.
        start(start, end, results, executor, progressId, type, collectModel);
    }

    /**
     * 主线程
     *
     * @param start          主线程将其递减到零，则释放所有等待的线程
     * @param end            所有子线程，知道计数为零
     * @param results        子线程返回结果
     * @param executor       线程池
     * @param progressId     进度条id
     * @param type           0命令下发回显系统日志，1日志下载回显系统日志
     * @param collectModel   表单参数集合
     */
    private static void start(CountDownLatch start, final CountDownLatch end, List<Future<String>> results,
        ThreadPoolExecutor executor, long progressId, int type, CollectModel collectModel) {
        // The coordinator runs on its own plain thread so the caller of factoryInstance is not
        // blocked while devices are processed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Counting start down releases the tasks already parked on it, and tasks still
                // queued in the pool pass straight through later because the latch stays at zero.
                // The end latch opens only after each device task has reached its finally block,
                // so the result maps read below are filled before the log is built.
                try {
                    // 将其递减到零，则释放所有等待的线程
                    start.countDown();
                    // 每个线程执行完成，才可以执行主线程的log输出逻辑
                    end.await();
                    // By now every task has counted down, so shutdown only lets the idle pool
                    // threads end.
                    executor.shutdown();
                } catch (InterruptedException e) {
                    LOGGER.error("end factoryInstance main thread error");
                }
                // 输出结果
                for (Future<String> future : results) {
                    // Null futures are skipped so one missing entry does not stop the logging of
                    // the rest.
                    if (null == future) {
                        continue;
                    }
                    try {
                        // Each task returns just after its countDown, so get waits at most for
                        // that final return. Runtime exceptions thrown inside a task arrive here
                        // as ExecutionException and are only logged.
                        String ret = future.get();
                        LOGGER.info("eachSetpExecutor : device " + ret);
                    } catch (InterruptedException e) {
                        LOGGER.error("eachSetpExecutor : error! " + e.getMessage());
                    } catch (ExecutionException e) {
                        LOGGER.error("eachSetpExecutor : error! " + e.getMessage());
                    }
                }
                // Type 0 writes the delivery log, and type 1 writes the download log and releases
                // the COLLECT_DEVICE_LOG operation lock. Any other value writes no log but still
                // advances the progress bar.
                if (type == 0) {
                    generateIssuedLog(progressId, collectModel);
                }
                if (type == 1) {
                    generateLogDownloadLog(progressId, collectModel);
                    OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.COLLECT_DEVICE_LOG);
                }
                // Advances the shared progress bar one step after the log is written, so a client
                // polling it sees the finish only after logging is done.
                ProgressMgr.getInstance().getProgressBar(progressId).next();
            }
        }).start();
    }


    /**
     * 日志下载
     *
     * @param progressId   进度条
     * @param collectModel 表单数据
     */
    private static void generateLogDownloadLog(long progressId, CollectModel collectModel) {
        // Both maps are keyed by progressId and then by device moId, and they must already hold an
        // entry for this progressId or the loops below fail.
        Map<Long, Boolean> devicesStatus = IssuedCommandResults.getInstance().getIssuedResults().get(progressId);
        Map<Long, String> localeKeyModels = IssuedCommandResults.getInstance().getCfcards().get(progressId);
        // 错误消息
        String errorKey = "atic.bis.onekeyCollection.operation.download.log.failed";
        // 传递参数
        String[] detail = new String[2];
        // detail is overwritten on each pass, so only the last map entry reaches the log. With
        // failures for devices A then B in map order, detail holds B's name and message key.
        // detail[0] stays null if no device in the form matches the id.
        for (Map.Entry<Long, String> entry : localeKeyModels.entrySet()) {
            Long deviceId = entry.getKey();
            if (null != collectModel.getAticDeviceSet()) {
                for (AticDevice device : collectModel.getAticDeviceSet()) {
                    if (null != device && null != deviceId && deviceId.longValue() == device.getMoId()) {
                        detail[0] = device.getName();
                    }
                }
            }
            // errorKey only ends up as detail[1]; the failure message passed to writSyslog is the
            // fixed download-failed key.
            errorKey = entry.getValue();
            detail[1] = errorKey;
        }
        // Success needs a non-empty map with no false value. {1:true, 2:false} gives false at the
        // second entry, and an empty map leaves result false.
        boolean result = false;
        for (Map.Entry<Long, Boolean> entry : devicesStatus.entrySet()) {
            if (!entry.getValue()) {
                result = false;
                break;
            }
            result = true;
        }
        // The operation key doubles as the target, and the final true flags the log entry as
        // target-local.
        writSyslog(result, "atic.bis.onekeyCollection.operation.download.log",
            "atic.bis.onekeyCollection.operation.download.log",
            "atic.bis.onekeyCollection.operation.download.log.success",
            "atic.bis.onekeyCollection.operation.download.log.failed",
            collectModel.getModule(), collectModel.getUser(), collectModel.getRemoteAddr(), detail, true);
    }

    /**
     * 日志暂存
     *
     * @param progressId   进度条
     * @param collectModel 表单数据
     */
    private static void generateIssuedLog(long progressId, CollectModel collectModel) {
        Map<Long, Boolean> devicesStatus = IssuedCommandResults.getInstance().getIssuedResults().get(progressId);
        // Each LocaleKeyModel carries the device name, a message key and the command text that was
        // delivered.
        Map<Long, LocaleKeyModel> localeKeyModels = IssuedCommandResults.getInstance().getLocalKey().get(progressId);
        // 错误消息
        String localeInfo = "atic.bis.onekeyCollection.operation.deliver.failed";
        // 传递参数
        String[] detail = {"", ""};
        // The message key is built up across entries. A key containing "lego.err" replaces it, and
        // "error", "wrong" or "unsupport" append a suffix to whatever it already is. For example,
        // keys "error" then "wrong" give "...deliver.failed.error.wrong". detail keeps only the
        // last entry's device name and command.
        for (Map.Entry<Long, LocaleKeyModel> entry : localeKeyModels.entrySet()) {
            String deviceName = entry.getValue().getDeviceName();
            String key = entry.getValue().getKey();
            String cmd = entry.getValue().getValue();
            if (key.contains("lego.err")) {
                localeInfo = key;

            }
            if (key.equals("error")) {
                localeInfo = localeInfo + ".error";
            }
            if (key.equals("wrong")) {
                localeInfo = localeInfo + ".wrong";
            }
            if (key.equals("unsupport")) {
                localeInfo = localeInfo + ".unsupport";
            }
            detail[0] = deviceName;
            detail[1] = cmd;
        }
        // Success is judged the same way as for downloads: true only if the map is non-empty and
        // holds no false value.
        boolean result = false;
        for (Map.Entry<Long, Boolean> entry : devicesStatus.entrySet()) {
            if (!entry.getValue()) {
                result = false;
                break;
            }
            result = true;
        }
        writSyslog(result, collectModel.getTarget(), "atic.bis.onekeyCollection.operation.deliver",
            "atic.bis.onekeyCollection.operation.deliver.success",
            localeInfo, collectModel.getModule(), collectModel.getUser(), collectModel.getRemoteAddr(), detail, false);
    }

    /**
     * each设备执行
     *
     * @param progressId   进度条
     * @param executor     线程池
     * @param start            所有线程一起执行
     * @param end            所有线程执行结束后，主线程才输出日志
     * @param aticDevice   设备
     * @param collectModel 表单参数集合
     * @param locale       Locale
     * @param deviceCount  设备数量
     * @param type         0日志下发 1日志文件下载
     * @param commandLenth 命令集合长度
     * @param paramKey
     * @return 线程执行返回结果
     */
    private static Future<String> eachSetpExecutor(long progressId, ThreadPoolExecutor executor, CountDownLatch start,
        CountDownLatch end, AticDevice aticDevice, CollectModel collectModel, Locale locale, int deviceCount,
        int type, int commandLenth, String paramKey) {
        // The per-device work runs inside a Callable so its "success"/"error" string can be
        // collected through the Future.
        Future<String> future = executor.submit(new Callable<String>() {
            @Override
            public String call() {
                try {
                    // Blocks until the coordinator counts start down. If interrupted, it only logs
                    // and goes on to run the steps anyway.
                    start.await();
                } catch (InterruptedException e1) {
                    LOGGER.error(e1.getMessage());
                }
                // Only reflection failures while building the chain turn into "error". The finally
                // block counts end down on every exit path, including other exceptions, so the
                // coordinator's await is not left waiting on a failed device.
                try {
                    generateStep(type, progressId, aticDevice, collectModel, locale, deviceCount, commandLenth, paramKey);
                } catch (IllegalAccessException e) {
                    return "error";
                } catch (InstantiationException e) {
                    return "error";
                } finally {
                    // 所有子线程执行完成后，主线程才输出日志
                    end.countDown();
                }
                return "success";
            }
        });
        return future;

    }

    /**
     * generateStep
     *
     * @param type         0日志下发 1日志文件下载
     * @param progressId   进度条
     * @param aticDevice   设备
     * @param collectModel 表单数据
     * @param locale       Locale
     * @param deviceCount  设备数量
     * @param commandLenth 命令集合长度
     * @param paramKey     true是入参数
     * @throws InstantiationException InstantiationException
     * @throws IllegalAccessException IllegalAccessException
     */
    private static void generateStep(int type, long progressId, AticDevice aticDevice,
        CollectModel collectModel, Locale locale, int deviceCount, int commandLenth, String paramKey)
        throws InstantiationException, IllegalAccessException {
        // Type 0 builds and runs a delivery chain, and type 1 a file-download chain. Any other
        // type does nothing and the task still reports "success".
        if (type == 0) {
            IssuedCommandStep<IIssuedCommandResultAnalyze> step = setp(progressId,
                                                aticDevice, collectModel, locale, deviceCount, commandLenth, paramKey);
            // step is null only when the enum of steps has no constants.
            if (null != step) {
                step.execute();
            }


        } else if (type == 1) {

            IssuedFileCommandExec step = step(progressId,
                aticDevice, collectModel, locale, deviceCount);

            if (null != step) {
                step.exec();
            }


        }
    }

    /**
     * 日志下发
     *
     * @param progressId   进度条
     * @param aticDevice   设备id
     * @param collectModel 表单参数
     * @param locale       Locale
     * @param deviceCount  设备数量
     * @param commandLenth 命令集合长度
     * @param paramKey     true是入参数
     * @throws InstantiationException InstantiationException
     * @throws IllegalAccessException IllegalAccessException
     * @return Instance
     */
    private static IssuedCommandStep<IIssuedCommandResultAnalyze> setp(long progressId, AticDevice aticDevice,
        CollectModel collectModel, Locale locale, int deviceCount, int commandLenth, String paramKey)
        throws InstantiationException, IllegalAccessException {
        IssuedCommandStep<IIssuedCommandResultAnalyze> next = null;
        // Builds the chain backwards: each new IssuedCommandExec gets the previously built one as
        // its next. With constants A, B and C, A gets next null, B gets A and C gets B, and C is
        // returned as the head.
        for (int i = 0; i <= EnumCommandOrder.values().length - 1; i++) {
            // newInstance needs a public no-argument constructor on each enum class. Its
            // exceptions propagate to the task, which returns "error".
            IssuedCommandStep<IIssuedCommandResultAnalyze> step = new IssuedCommandExec<IIssuedCommandResultAnalyze>(next,
                (IIssuedCommandResultAnalyze) EnumCommandOrder.values()[i].getClazz().newInstance(), progressId,
                EnumCommandOrder.values()[i], aticDevice.getMoId(), commandLenth, paramKey);
            next = step;
            // Only the head of the chain receives the form model and the locale.
            if (i == EnumCommandOrder.values().length - 1) {
                step.setCollectModel(collectModel);
                step.setLocale(locale);
                return step;
            }
        }
        return null;
    }

    /**
     * 日志文件下载
     *
     * @param progressId   进度条
     * @param aticDevice   设备id
     * @param collectModel 表单参数
     * @param locale       Locale
     * @param deviceCount  设备数量
     * @throws InstantiationException InstantiationException
     * @throws IllegalAccessException IllegalAccessException
     * @return instance
     */
    private static IssuedFileCommandExec step(long progressId, AticDevice aticDevice, CollectModel collectModel, Locale locale,
        int deviceCount) throws InstantiationException, IllegalAccessException {

        IssuedFileCommandExec next = null;
        // Same backward chaining as setp, so the step for the last EnumFileCommandOrder constant
        // is returned as the head.
        for (int i = 0; i <= EnumFileCommandOrder.values().length - 1; i++) {
            IssuedFileCommandExec commandExec = (IssuedFileCommandExec) EnumFileCommandOrder
                .values()[i].getClazz().newInstance();
            // Each step gets its own FtpPara built from the device's address and host key and the
            // form's credentials.
            FtpPara ftpPara = new FtpPara();
            ftpPara.setServiceIp(aticDevice.getIpAddress());
            // Port 22 is the standard SSH port, and the device's SSH public key is supplied as the
            // host key.
            ftpPara.setPort(22);
            ftpPara.setUserName(collectModel.getFtpUsername());
            ftpPara.setFtpPassWord(collectModel.getPassword());
            ftpPara.setHostKey(aticDevice.getSshPublicKey());

            commandExec.setFtpPara(ftpPara);
            commandExec.setNext(next);
            // Every step in the chain shares the one progress bar looked up by progressId.
            commandExec.setProgressBar(ProgressMgr.getInstance().getProgressBar(progressId));
            commandExec.setAticDevice(aticDevice);
            commandExec.setWebPath(collectModel.getWebPath());
            commandExec.setLocale(locale);
            next = commandExec;
            if (i == EnumFileCommandOrder.values().length - 1) {
                return commandExec;
            }
        }
        return null;
    }


    /**
     * 删除正则内容
     *
     * @param cmd   命令及占位符
     * @return String 返回运行时的命令
     */
    public static String cut(String cmd) {
        // Matches a brace group holding the "$$" marker with optional word, space or
        // square-bracket text on either side: {text$$text}, {text$$}, {$$text} or {$$}. Together
        // with placeholder, this drops a whole clause whose IP was empty; for example "{source
        // $$}" becomes a single space.
        String regx = "\\{[\\w\\s\\]\\[]+\\$\\$[\\w\\s\\]\\[]+\\}"
            + "|\\{[\\w\\s\\]\\[]+\\$\\$\\}|\\{\\$\\$[\\w\\s\\]\\[]+\\}|\\{\\$\\$\\}";
        return cmd.replaceAll(regx, " ");
    }

    /**
     * 删除花括号
     *
     * @param cmd   命令及占位符
     * @return String 返回运行时的命令
     */
    public static String re(String cmd) {
        return cmd.replace("{", " ").replace("}", " ");
    }

    /**
     * 命令转换
     *
     * @param collectParam   表单数据
     * @param each           命令
     * @return cmd
     */
    public static String translateCmd(CollectParam collectParam, IEnumCommand each) {
        // A null form or null IP becomes "", which keeps the IPv6 checks below from seeing null.
        String sourceIp = null != collectParam && null != collectParam.getSourceIp() ? collectParam.getSourceIp() : "";
        String destIp = null != collectParam && null != collectParam.getDestIp() ? collectParam.getDestIp() : "";
        String type = "";
        String mask = "0";
        // The IPv6 type and mask "1" are chosen if either address is IPv6. Otherwise type stays ""
        // and mask "0".
        if (IPUtil.isIpv6(sourceIp) || IPUtil.isIpv6(destIp)) {
            type = "ipv6";
            mask = "1";
        }

        String cmd = each.getCommand();
        if (each == EnumCommandOrder.COMMAND_RULE && null != collectParam) {
            // Format arguments go in the order source, mask, destination, mask. A missing IP
            // becomes "$$", so cut removes its brace group and re then unwraps the rest.
            cmd = String.format(cmd, placeholder(collectParam.getSourceIp()), mask, placeholder(collectParam.getDestIp()), mask);
            cmd = re(cut(cmd));
        }
        // The ACL commands are filled with the fixed ACL number 3998; only COMMAND_ACL_NUM also
        // takes the address type.
        if (each == EnumCommandOrder.COMMAND_ACL_NUM) {
            cmd = String.format(cmd, type, NUM);
        }
        if (each == EnumCommandOrder.COMMAND_ACL_ISSUED_COMMAND) {
            cmd = String.format(cmd, NUM);
        }
        LOGGER.info("EnumCommandOrder --- " + "cmd : " + cmd);
        return cmd;
    }

    /**
     * 命令占位符
     *
     * @param ip ip
     * @return String ip
     */
    public static String placeholder(String ip) {
        return null != ip && !"".equals(ip.trim()) ? ip : "$$";
    }


    /**
     * 获取错误消息
     *
     * @param key        错误消息配置的key
     * @param properties properties
     * @param locale     Locale
     * @return String
     */
    public static String getMessage(String key, String properties, Locale locale) {
        // A null locale falls back to the JVM default. ResourceBundle.getBundle throws
        // MissingResourceException if the bundle itself cannot be found.
        locale = null == locale ? Locale.getDefault() : locale;
        ResourceBundle bundle = ResourceBundle.getBundle(properties, locale);
        // A missing key yields "" instead of an exception, so callers cannot tell an absent key
        // from an empty message.
        if (bundle.containsKey(key)) {
            String message = bundle.getString(key);
            return message;
        } else {
            return "";
        }

    }

    /**
     * 判断List中所有元素内存对象地址不同
     *
     * @param src 原始list
     * @param <T> 任意类型
     * @return 返回新的对象地址都不同的list
     */
    public static <T> List<T> deepCopyList(List<T> src) {
        // Copies by serializing the list into memory and reading it back, so the list and each
        // element must be Serializable. On an IOException, such as NotSerializableException, or a
        // ClassNotFoundException, the method logs it and returns null.
        List<T> dest = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            dest = (List<T>) in.readObject();
        } catch (IOException e) {
            LOGGER.error("deepCopyList readObject IOException");
        } catch (ClassNotFoundException e) {
            LOGGER.error("deepCopyList readObject ClassNotFoundException");
        }
        return dest;
    }

    /**
     * get packageName
     *
     * @param fullClass .
     * @return packgName packageName
     */
    public static String getClassPackage(String fullClass) {
        String packgName = "";
        // NFKC folds compatibility characters such as a full-width full stop to ".", so the search
        // below sees them. For example, "com.a.B" gives "com.a", while "B" (no dot) or ".B" (dot
        // at index 0) gives "".
        fullClass = Normalizer.normalize(fullClass, Normalizer.Form.NFKC);
        int lastDot = fullClass.lastIndexOf(".");
        if (lastDot > 0) {
            packgName = fullClass.substring(0, lastDot);
        }
        return packgName;
    }

    /**
     * fullClassName to SimpleName
     *
     * @param fullClass packageName+className
     * @return .
     */
    public static String getSimpleClassName(String fullClass) {
        String simpleName = "";
        // No dot gives lastIndexOf -1, so substring(0) returns the whole string. "com.a.B" gives
        // "B", and "B" stays "B".
        int lastDot = fullClass.lastIndexOf(".");
        simpleName = fullClass.substring(lastDot + 1);
        return simpleName;
    }


    /**
     * 去掉文件后缀,如:test.xml-->test
     *
     * @param fileName 文件名称,如:test.xml
     * @return 返回去掉文件后缀后的文件名称,如:test
     */
    public static String getFileNameNotSuffix(String fileName) {
        String fileNameNotSuffix = null;
        if (fileName != null) {
            // Cuts at the last dot only: "test.xml" gives "test", "a.tar.gz" gives "a.tar",
            // ".bashrc" gives "", and a name without a dot is returned unchanged.
            fileName = Normalizer.normalize(fileName, Normalizer.Form.NFKC);
            int index = fileName.lastIndexOf('.');
            fileNameNotSuffix = index < 0 ? fileName : fileName.substring(0, index);
        }
        return fileNameNotSuffix;
    }

    /**
     * 判断是否为数字
     *
     * @param str 判断字符串
     * @return true false
     */
    public static boolean isNumeric(String str) {
        try {
            // Double.parseDouble also accepts forms like "1e3", "NaN", "Infinity" and surrounding
            // whitespace, so these count as numeric. A null argument throws NullPointerException,
            // which is not caught here.
            double d = Double.parseDouble(str);
            LOGGER.info(d);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * 操作日志回显
     *
     * @param isSucc true日志说成功，false失败
     * @param target 目标
     * @param operation 操作
     * @param success 操作成功
     * @param failed 操作失败
     * @param module 模块moduleId
     * @param user user
     * @param remoteAddr ip
     * @param detail 详细
     * @param isLogDownload 是否为日志下载
     */
    public static void writSyslog(boolean isSucc, String target, String operation, String success,
        String failed, String module, User user, String remoteAddr, String[] detail, boolean isLogDownload) {
        // A null target becomes "", and one of 255 or more characters is cut to its first 250. A
        // 300-character target keeps 250, while a 254-character one is left whole.
        if (null == target) {
            target = "";
        }
        if (target.length() >= 255) {
            target = target.substring(0, 250);
        }
        // A null detail becomes an empty array, so the log always gets a non-null parameter list.
        if (null == detail) {
            detail = new String[0];
        }
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation(operation);
        sysOptLog.setModule(module);
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setTarget(target);
        if (isLogDownload) {
            sysOptLog.setTargetLocal(true);
        }
        // Result 1 pairs with the success message key and 0 with the failure key; the detail
        // parameters are the same either way.
        if (isSucc) {
            sysOptLog.setResult(1);
            sysOptLog.setDetail(success);
            sysOptLog.setDetailPara(detail);
        } else {
            sysOptLog.setResult(0);
            sysOptLog.setDetail(failed);
            sysOptLog.setDetailPara(detail);
        }
        // user must not be null.
        sysOptLog.setOperator(user.getUserName());
        sysOptLog.setTerminalIp(remoteAddr);
        sysOptLog.setDate(new Date());
        // The log service is looked up on each call, not cached.
        ISysOptLog service = ZoneReferUtil.getSysOptLog();
        service.writeOptLog(sysOptLog);
    }

}
