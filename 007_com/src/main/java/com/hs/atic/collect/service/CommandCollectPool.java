/*
 * Runs command collection against a set of devices in nested thread pools, stores every output,
 * and finally packages the exported files into a zip. createThreadPool submits one task per device
 * to an outer pool. Each device task blocks on a shared start latch, then submits one
 * EachCommandThread per command to its own inner pool and waits on a per-device latch. A
 * CommandResultThread releases the outer start latch, waits until every device has counted down,
 * zips the export directory named by the progress ID and deletes the working files. type selects
 * the mode: 0 opens a connection per command and writes results to files, 1 shares one connection
 * per device; in both modes each result also goes into the CommandCollectResult singleton.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.util.FileUtils;
import com.hs.atic.util.LocalizedTextUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipOutputStream;

import org.springframework.stereotype.Service;

/**
 * 
 * 
 * description: the thread pool run each device group commands collect result and zip result to zip file<br>
 *              the two end:
 *              1:Simulation of Auto commands Run(VSM p2p API);
 *              2: scan scene   collect result
 * 
 *
 */
@Service
public class CommandCollectPool
{
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    
    /**
     * create all devices thread pool
     * @param commands
     *            command name to command
     * @param devices
     *            all devices to collect from
     * @param webPath
     *            the web web path
     * 
     */
    public void createThreadPool(ProgressBar progressBar, Map<String, String> commands,Set<AticDevice> devices, String webPath, Locale locale , int type) 
    {
        logger.info("create all devices Thread pool 4 progress!");
        
        // Outer pool for device tasks: core 5 and max 10, but with an unbounded
        // LinkedBlockingQueue a ThreadPoolExecutor never grows past its core size, so at most 5
        // devices are polled at the same time and the rest wait in the queue.
        ThreadPoolExecutor allDeviceThreadPool = new ThreadPoolExecutor(5,10,30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        // Count of one, released only by CommandResultThread, so every device task that has
        // already started blocks in eachDevicePoll until that thread runs.
        final CountDownLatch startEachDevice = new CountDownLatch(1);
        // One count per device, decremented exactly once by each eachDevicePoll (on the early
        // connection-failure return or in its finally), so CommandResultThread's wait ends only
        // after every device is done; an empty device set gives zero and that wait returns at
        // once.
        final CountDownLatch endAllDevice = new CountDownLatch(devices.size());
        List<Future<String>> allDeviceResults = new ArrayList<Future<String>>();
        Future<String> eachDeviceResult = null; 
        Callable<String> each= null;
        for(final AticDevice aticDevice : devices)
        {
            // The anonymous Callable captures this iteration's aticDevice, so each submitted task
            // polls its own device while sharing the same latches, progress bar and command map.
            each = new Callable<String>(){
                public String call() throws Exception
                {
                    return eachDevicePoll(startEachDevice, endAllDevice, progressBar, 
                                          commands, webPath, aticDevice,locale ,type);
                }
            };
            eachDeviceResult =  allDeviceThreadPool.submit(each );
            allDeviceResults.add(eachDeviceResult);
        }
        
        // Created only after all device tasks are queued; since this thread is what counts down
        // startEachDevice, no device begins collecting before its start call below.
        CommandResultThread commandResultThread = 
            new CommandResultThread(startEachDevice, endAllDevice, allDeviceThreadPool,
                                    allDeviceResults, progressBar,webPath, type);
        commandResultThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        commandResultThread.start();

    }

    /**
     * Resets a shared connection by sending "return" with echo on and the 150 timeout, retrying
     * once if the first attempt throws, then sends an empty command list with echo off. Every
     * failure is only logged, so the type 1 caller always goes on to run its commands.
     */
    private void execReturn(ExcmdConnectUtil excmdConnectUtil)
    {
        List<String> ret = null;
        try
        {
            ret=CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil,Arrays.asList("return"),true,SO_TIME, false);
            logger.info(ret);
        }
        catch(RuntimeException e)
        {
            try
            {
                ret = CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil,Arrays.asList("return"),true,SO_TIME, false);
            }
            catch(Exception ex)
            { 
                logger.error("exec return error : " + ex.getMessage()); 
            }
            // Logs only whether the retry produced any output: "--" when it did not, ".." when it
            // did.
            logger.error("exec return error : " + (null == ret ? "--":".."));
        }
        catch(Exception ex)
        { 
            try
            {
                ret = CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil,Arrays.asList("return"),true,SO_TIME, false);
            }
            catch(Exception e)
            {   
                logger.error("exec return error : " + e.getMessage()); 
            }
            logger.error("exec return error : " + (null == ret ? "--":".."));  
        }
        try
        {
            // The last flag is false here, whereas the teardown before a connection goes back to
            // ExcmdConnectionPool passes true.
            CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, new ArrayList<String>(), false, SO_TIME, false);
        }
        catch(Exception e)
        {   
            logger.error("exec return error : " + e.getMessage()); 
        }
    }

    /**
     * Timeout argument for CmdUtil calls: the "return" reset, the teardown calls, and every
     * command in type 0 mode; type 1 commands and EachCommandThread's own reset pass 0 instead.
     */
    private static final int SO_TIME = 150;
    /**
     * each device then run commands Thread pool<br>
     *  the commands related to one device
     * @param startEachDevice
     * @param endAllDevice
     * @param progressBar
     * @param commands
     * @param webPath
     * @param aticDevice
     * @param locale
     * 
     * @return "success"
     */
    private String eachDevicePoll(CountDownLatch startEachDevice, CountDownLatch endAllDevice,
                        ProgressBar progressBar,Map<String, String> commands,
                        String webPath, AticDevice aticDevice,Locale locale , int type)
    {
        // Blocks until CommandResultThread releases the latch; an interruption is only logged and
        // polling proceeds anyway.
        try
        {
            startEachDevice.await();
        }
        catch(InterruptedException e)
        {
            logger.error(e.getMessage());
        }
        logger.info("===============start eachDevicePoll! " + aticDevice.getName());
        
        // Per-device pool: core size 1 with an unbounded queue means a single worker thread, so
        // this device's commands run one after another in map iteration order, which keeps type
        // 1's single shared connection from being used by two commands at once.
        ThreadPoolExecutor threadPool = 
            new ThreadPoolExecutor(1,20, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
 
        final CountDownLatch start = new CountDownLatch(1);
        // One count per command, decremented in each EachCommandThread's finally or on its
        // interrupted-wait path; an empty command map gives zero and end.await() returns
        // immediately.
        final CountDownLatch end = new CountDownLatch(commands.size());
        List<Future<String>> results = new ArrayList<Future<String>>();
        Future<String> future;
        Callable<String> command;
        ExcmdConnectUtil excmdConnectUtil = null;
        // Type 1 fetches one connection from ExcmdConnectionPool using the device's telnet
        // parameters and hands it to every command task; in type 0 excmdConnectUtil stays null and
        // each task opens its own.
        if (1 == type)
        {
            //自动拨测：该设备所有命令共用一个连接
            try
            {
                AticDeviceServiceImpl aticDeviceService = ServiceContext.getInstance()
                        .getService("aticDeviceService", AticDeviceServiceImpl.class);
                TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(aticDevice.getMoId());
                excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
            }
            catch(RuntimeException e)
            {
                logger.error("get connection error in device " + aticDevice.getName() + " : " + e.getMessage());
                threadPool.shutdown();
                // The try/finally further down has not been entered yet, so this branch itself
                // advances the progress bar by the whole command count and counts the device down;
                // without these the bar would fall short and CommandResultThread would wait
                // forever.
                progressBar.next(commands.size());
                endAllDevice.countDown();
                return e.getMessage();
            }
            // Resets the shared session once before any command of this device runs.
            execReturn(excmdConnectUtil);
        }

        for(Map.Entry<String, String> entry : commands.entrySet())
        {
            // Map key is the command name used for storing and trimming results, value is the
            // command text sent to the device.
            command = new EachCommandThread(progressBar, start,end,
                            entry.getKey(),entry.getValue(), aticDevice,
                            webPath, locale, type, excmdConnectUtil);
            future = threadPool.submit(command );
            results.add(future);
        }
        try
        {
            // Releases all command tasks together, then waits until each has counted down before
            // shutting the pool down so its thread can exit.
            start.countDown();
            end.await();
            threadPool.shutdown();
            
            for(Future<String> ret : results)
            {
                try
                {
                    // get() waits for the task's Future to finish; the returned string is only
                    // logged.
                    String res = ret.get();
                    logger.info("each device : " + aticDevice.getName() + " command exec result :" + res );
                }
                catch(ExecutionException e)
                {
                    // Only exceptions that escape EachCommandThread.call, such as runtime
                    // exceptions, arrive here, and they are logged without detail.
                    logger.error("results");
                }
                catch(InterruptedException e)
                {
                    logger.error(e.getMessage());
                }
            }
        }
        catch(InterruptedException e)
        {
            logger.error("start eachDevicePoll error!");
            // Even on interruption the finally below still releases the shared connection and
            // counts the device down.
            return "success";
        }
        finally
        {
            //自动拨测：释放共用连接
            if (1 == type)
            {
                try
                {
                    // Ends the shared session with an empty command list and the last flag set to
                    // true before the connection is handed back.
                    CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, new ArrayList<String>(), false, SO_TIME, true); 
                }
                catch(Exception e)
                {   
                    logger.error("exec return error : " + e.getMessage()); 
                }
                
                // The connection goes back to the pool under the device's MO id; type 0 tasks
                // release their own per command.
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
            }
            logger.info("================end eachDevicePoll! " + aticDevice.getName());

            //告诉主线程我线程结束
            endAllDevice.countDown();
        }
        return "success";
    }
    
    /**
     * Each command exec to get result for a once command
     * <br>connect irMudule:VSM
     * 
     */
    static class EachCommandThread implements Callable<String>
    {
        /**
         * Runs a single command on one device, stores its output and advances the progress bar;
         * the task waits on the device's start latch and always counts down the end latch.
         */
        private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
        private ProgressBar progressBar;
        private String command;
        private AticDevice aticDevice;
        private CountDownLatch start;
        private CountDownLatch end;
        private String commandName;
        private String webPath;
        private Locale locale;
        private int type;
        /**
         * Shared device connection passed in for type 1; null for type 0 until call() fetches a
         * connection of its own.
         */
        private ExcmdConnectUtil excmdConnectUtil = null;
        
        /**
         * Sent on its own before every type 1 command on the shared connection.
         */
        private static final String CMD_SPECIAL = "aaaaaaaaaaaaaa";

        public EachCommandThread(ProgressBar progressBar, final CountDownLatch start,final CountDownLatch end,
                                  String commandName,String command, AticDevice aticDevice, String webPath, Locale locale, int type, 
                                  ExcmdConnectUtil excmdConnectUtil)

        {
            this.progressBar = progressBar;
            this.start = start;
            this.end = end;
            this.command = command;
            this.aticDevice = aticDevice;
            this.commandName = commandName;
            this.webPath = webPath;
            this.locale = locale;
            this.type = type;
            this.excmdConnectUtil = excmdConnectUtil; 
        }

        @Override
        public String call()
        {
            // start all single command at one time
            try
            {
                // On interruption the main try/finally is never reached, so this path counts down
                // end and advances the progress bar itself to keep eachDevicePoll's wait and the
                // overall progress consistent.
                start.await();             
            }
            catch(InterruptedException e)
            {
                logger.error("call thread await error in device "+aticDevice.getName()+"!");
                progressBar.setCurrentTask("call thread await error in device "+aticDevice.getName()+"!");
                end.countDown();
                progressBar.next();
                return e.getMessage();    
            }
            // Taken after the start wait, so the logged run time excludes time spent queued.
            long startTime =System.currentTimeMillis();
            try{
                //if cancle return!
                if (progressBar.isCancled())
                {
                    logger.info("progress id in canceled branch:" + progressBar.getProgressBarID()+
                                ":info:" +progressBar.toString());
                    progressBar.setCurrentTask("in device "+aticDevice.getName()+" exec calceled!");
                    // The finally still runs on cancellation, so the end latch and progress bar
                    // advance for a cancelled command as well.
                    return "cancled";
                }
                logger.info("command :  in device "+aticDevice.getName()+" call start");               

                //开始回显在该命令结果
                boolean isReturn = false;
                // Defaults used by type 1: echo off and timeout 0; type 0 overrides both below.
                int soTimeout = 0;
                //***************************第一步环境预设****************************//
                //scan导出
                if (0 == type)
                {
                    // Type 0: each command fetches its own connection, resets it with "return" and
                    // then runs with echo on and the 150 timeout.
                    AticDeviceServiceImpl aticDeviceService = ServiceContext.getInstance()
                            .getService("aticDeviceService", AticDeviceServiceImpl.class);
                    TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(aticDevice.getMoId());
                    excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                    execReturn();
                    isReturn = true;//导出设置回显
                    soTimeout = SO_TIME;//设置延时
                }
                //自动拨测
                if (1 == type)
                {
                    // A failure of the special command is only logged; the real command still
                    // runs.
                    try
                    {
                      //执行特殊命令
                        CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Collections.singletonList(CMD_SPECIAL), isReturn, soTimeout, false);
                        
                    }
                    catch(Exception e)
                    {
                        logger.error(e.getMessage());
                    }
                }
                //***************************第二步获取正常命令结果****************************//
                //对上一命令执行
                List<String> result = CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, 
                        Collections.singletonList(command), isReturn, soTimeout, false);
               
                //*****************第三步特殊命令前50行******************//
                if(commandName.equals("tcpSession"))//只取前50行  
                {
                    // Output of the four session commands (tcp and udp, IPv4 and IPv6) is cut down
                    // by top50; every other command keeps its full output.
                    top50(result);
                }
                if(commandName.equals("udpSession"))//只取前50行  
                {
                    top50(result);
                }
                if(commandName.equals("tcpSession_ipv6"))//只取前50行  
                {
                    top50(result);
                }
                if(commandName.equals("udpSession_ipv6"))//只取前50行  
                {
                    top50(result);
                }
                //*****************第四步填数据******************//
              //写命令结果到文件
                if (0 == type)
                {
                    
                    // Type 0 passes the result, command name, webPath, progress ID and device to
                    // ZipCommandResult.fillResultToFile.
                    ZipCommandResult.fillResultToFile(result, commandName, 
                                                    webPath, progressBar.getProgressBarID(),aticDevice);
                }
                //全局变量中保存命令结果
                CommandCollectResult.getInstance().putData(progressBar.getProgressBarID(), 
                              aticDevice.getName(), commandName,result);

                // The finally below still runs after this return, doing the type 0 teardown, the
                // latch count-down and the progress step.
                return "success";

            }
            catch(LegoCheckedException e)
            {
                //命令结果返回
                logger.error("command :  in device "+aticDevice.getName()+" get result error : "+ LocalizedTextUtil.findDefaultText("lego.err." + e.getErrorCode() + "", locale));
                // The error code is looked up as localized text under the key "lego.err." plus the
                // code (code 5 gives "lego.err.5") and that text is shown, written for type 0,
                // stored, and returned in place of command output.
                progressBar.setCurrentTask("in device "+aticDevice.getName()+" exec error : "+ LocalizedTextUtil.findDefaultText("lego.err." + e.getErrorCode() + "", locale));
                
                //写错误信息到文件中
                if (0 == type)
                {
                    ZipCommandResult.fillResultToFile(Collections.singletonList(LocalizedTextUtil.findDefaultText("lego.err." + e.getErrorCode() + "", locale)),
                                           commandName, webPath, progressBar.getProgressBarID(),aticDevice);
                }
               
                //全局变量中保存命令结果
                CommandCollectResult.getInstance().putData(progressBar.getProgressBarID(), 
                                aticDevice.getName(), commandName,Collections.singletonList(LocalizedTextUtil.findDefaultText("lego.err." + e.getErrorCode() + "", locale)));
                
                return LocalizedTextUtil.findDefaultText("lego.err." + e.getErrorCode() + "", locale);
            }
            finally
            {
                //scan导出
                if (0 == type)
                {
                    try
                    {
                        // Type 0 teardown per command: an empty command list with the last flag
                        // true, then the connection goes back to the pool.
                        CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, new ArrayList<String>(), false, SO_TIME, true); 
                    }
                    catch(Exception e)
                    {   
                        logger.error("CmdUtil.execCmds4OneKeyCollect error"); 
                    } 
                    ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
                }
                long endTime = System.currentTimeMillis();
                // Placed in finally so eachDevicePoll's end.await() completes whether the command
                // succeeded, was cancelled or threw; an uncaught runtime exception still passes
                // through here and then shows up as an ExecutionException from the Future.
                end.countDown();
                logger.info("command run time : " + (endTime - startTime) + "");
                // Exactly one progress step per command on every path through the try.
                progressBar.next();
            }
        }


        /**
         * Replaces the list's contents with the first element split on CRLF, each piece
         * re-terminated with CRLF, and stops once 50 blank (whitespace-only) lines have been
         * copied, so it is the blank lines that are counted, not all lines; any elements after the
         * first are dropped. Example: with blank lines at every other position, copying stops
         * after about 100 lines. A null or empty list is left unchanged, and clear() requires the
         * list CmdUtil returned to be modifiable.
         */
        private void top50(List<String> result)
        {
            //*****************第三步特殊命令前50行******************//
            //如果匹配到该命令，则只取前50行
            if(null == result || result.size() <= 0)
            {
                return;
            }
            
            String[] ary = result.get(0).split("\r\n");
        
            if(ary.length <= 0)
            {
                return;                    
            }
            
            int blanks = 0;
            result.clear();
            for(String string : ary)
            {
                if(blanks >= 50)
                {
                    break;
                }
                // The 50th blank line is still added; the check at the top of the next iteration
                // then ends the loop.
                if(null != string && string.trim().equals(""))
                {
                    blanks++;
                }
                result.add(string+"\r\n");
            }
            
        }
        
        
        
        /**
         * Resets this task's own connection by sending "return" with echo on and timeout 0,
         * retrying once on a RuntimeException; unlike the outer execReturn it sends no trailing
         * empty command list.
         */
        private void execReturn()
        {
            List<String> ret = null;
            try
            {
                ret = CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil,
                        Arrays.asList("return"), true, 0, false);
                logger.info(ret);
            }
            catch(RuntimeException e)
            {
                try
                {
                    ret = CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil,
                            Arrays.asList("return"), true, 0, false);
                }
                catch(Exception ex)
                {
                    logger.error("exec return error : " + ex.getMessage());
                }
                // Logs the retry's output lines themselves, or "--" when there are none.
                logger.error("exec return error : " + (null == ret ? "--"
                        : ret));
            }
           
        }
    }
    
    /**
     * 
     * everyting thread is finish, will be strat when the zip opt
     * <br>
     * connect irMudule:VSM
     * 
     */
    static class CommandResultThread extends Thread
    {
        private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
        /**
         * start is the outer latch this thread releases; end is counted down once per device by
         * eachDevicePoll.
         */
        private CountDownLatch start;
        private CountDownLatch end;
        private ThreadPoolExecutor threadPool;
        private List<Future<String>> results;
        private ProgressBar progressBar;
        private String webPath;
        private int type;

        public CommandResultThread(CountDownLatch start, CountDownLatch end, ThreadPoolExecutor threadPool,
                                   List<Future<String>> results, ProgressBar progressBar, String webPath, int type)
        {
            this.start = start;
            this.end = end;
            this.threadPool = threadPool;
            this.results = results;
            this.progressBar = progressBar;
            this.webPath = webPath;
            this.type = type;
        }

        public void run()
        {
            logger.info("start execut each device thread");
            try
            {
                // Releasing start lets the queued device tasks begin; the wait on end then holds
                // packaging back until every device has finished. An interruption is only logged
                // and packaging continues.
                start.countDown();
                end.await();
                threadPool.shutdown();
            }
            catch(InterruptedException e)
            {
                logger.error("start all device thread pool error");
            }
            
            File inFileDir = null;
            File outFile = null;
            try
            {
                //if cancle return!
                if (progressBar.isCancled())
                {
                    progressBar.setCurrentTask("zip opt is calceled!");
                    logger.info("CommandResultThread id in canceled branch:" + progressBar.getProgressBarID()+
                                ":info:" +progressBar.toString());
                    // Returning here skips the zip, but the finally still runs the deletion, the
                    // final progress step and the type 0 unlock.
                    return;
                }
                
                // Every device future is already complete after the latch wait; each result is
                // only logged.
                for(Future<String> ret : results)
                {
                    try
                    {
                        String res = ret.get();
                        logger.info("each device collect result :" + res );
                    }
                    catch(ExecutionException e)
                    {
                        logger.error("results" );
                    } 
                    catch(InterruptedException e)
                    {
                        logger.error("results" );
                        
                    } 
                }
                

                logger.info("package start!");

                long progressId = progressBar.getProgressBarID();

                // With progress ID 42 the zip reads the directory webPath + EXPORT_DIR + "42" and
                // writes webPath + PACKAGE_DIR + "42" + separator + "42.zip"; the parent directory
                // of the zip is not created here.
                inFileDir = new File(webPath + ConstantUtil.EXPORT_DIR + progressId);

                // 文件打包
                outFile = new File(webPath + ConstantUtil.PACKAGE_DIR + progressId +File.separator+ progressId + ".zip");
                
                FileOutputStream fos = null;
                try
                {
                    fos = new FileOutputStream(outFile);
                }
                catch(FileNotFoundException e1)
                {
                    // The error is only logged and fos stays null.
                    logger.error("run() fileNotFoundException");
                }
                ZipOutputStream zos = new ZipOutputStream(fos);
                zos.setComment("zip collect file");

                try
                {
                    //以进度ID对应的时间作为压缩包内目录名
                    Date date = new Date(progressId);
                    // Treats the progress ID as epoch milliseconds and formats it, in the default
                    // time zone, into the top-level directory name inside the archive.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
                    String dirName = simpleDateFormat.format(date);

                    // The empty string is passed as the starting entry path inside the archive.
                    ZipCommandResult.zipFile(inFileDir, zos, "" , dirName);
                }
                catch(RuntimeException e)
                {
                    logger.error("zipFile " + inFileDir.getName() + "error");
                }
                finally
                {
                    try
                    {
                        // Closing the ZipOutputStream writes the archive's central directory and
                        // closes the underlying file stream.
                        zos.close();
                        if (null != fos)
                        {
                            fos.close();
                        }
                    }
                    catch(IOException e)
                    {
                        logger.error("close stream error");
                    }
                }
                // Shown to the user only when packaging ran without a runtime exception escaping;
                // the outer catch below reports failure instead.
                progressBar.setCurrentTask("zip opt over!");
            }
            catch(RuntimeException e)
            {
                progressBar.setCurrentTask("zip opt error!");
            }
            finally{

                // 删除部分文件
                try
                {
                    // Runs on every exit, including the cancel return, where both File references
                    // are still null.
                    FileUtils.deleteDirectory(inFileDir, outFile);
                }
                catch(IOException e)
                {
                    logger.error("inFileDir deleteDirectory error!");
                }
                // One progress step for the packaging stage itself, on top of the per-command
                // steps.
                progressBar.next();
                
                //单一导出
                if (0 == type)
                {
                    // Only single-export (type 0) runs release the COLLECT_DEVICE_INFO operate
                    // lock here.
                    OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.COLLECT_DEVICE_INFO);
                }
            }
            

        }
        
        
    }
    
}
