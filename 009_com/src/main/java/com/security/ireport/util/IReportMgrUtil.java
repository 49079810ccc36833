package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.OperateResult;
import com.security.logserver.module.condition.cfg.ConditionParser;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**   
*     
* Tool Class       
*/
public final class IReportMgrUtil {
    /**
     * All logging in this class goes to the report module's logger.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Schedule type codes accepted by getNewTime. INTERVAL_DAY is also reused as the amount of 1
     * added for the month and year steps.
     */
    private static final int INTERVAL_DAY = 1;
    private static final int INTERVAL_WEEK = 2;
    private static final int INTERVAL_MONTH = 3;
    private static final int INTERVAL_YEAR = 4;
    private static final int DAY_COUNT_WEEK = 7;
    /**
     * Index 2 of an "HH:mm:ss" split, which is the seconds part.
     */
    private static final int POS_OF_YEAR_OR_MINUTE = 2;

    /**
     * Separates the fields of an executeTime value, for example the weekday from the time in
     * "3,08:00:00".
     */
    private static final String RUN_SCHEDULE_MARK = ",";
    private static final String RUN_TIME_MARK = ":";
    private static final String REPORT_NAME_FROM_TEMPLATE = "myreport";
    /**
     * Separates days-back, hour and minute in relative times such as "1@08@30".
     */
    private static final String SEPARATOR = "@";
    /**
     * default constructor
     */
    private IReportMgrUtil() {
    }

    /**
     * 
     * 获取系统当前时间戳
     * @return 
     */
    public static long getCurrentTimeMill() {
        // Stays 0 only if the clock read throws, so callers can treat 0 as "no time".
        long currentMill = 0L;
        try {
            currentMill = System.currentTimeMillis();
        } catch (Exception e) {
            LOGGER.error("Get system current mill time faile:"
                    + e.getMessage());
        }
        return currentMill;
    }

    /**
     * 
     * 将时间字符串转列表
     * @param str 
     * @param mark 
     * @return List<String>
     */
    public static List<String> getList(String str, String mark) {
        List<String> myList = new ArrayList<String>();
        String[] strs = str.split(mark);
        if (strs.length > 0) {
            for (String tmp : strs) {
                myList.add(tmp);
            }
        }
        return myList;
    }

    /**
     * 
     * 获取结构配置中的文件列表
     * @return List<String>
     */
    private static List<String> getNeedFileLst() {
        List<String> neededLst = new ArrayList<String>();
        neededLst.clear();
        /* add the file limt of the directory structure */
        neededLst.add("parameter.xml");
        neededLst.add("report.xml");
        neededLst.add("resources_en.properties");
        neededLst.add("resources_zh_CN.properties");
        neededLst.add("resources.properties");
        return neededLst;
    }

    /**
     * 
     * 校验插件目录结构是否完整
     * @param plugPath 
     * @return 
     */
    public static boolean isExistNeededFiles(String plugPath) {
        boolean isExistFile = true;
        List<String> neededLst = null;
        try {
            neededLst = getNeedFileLst();
            for (String neededFile : neededLst) {
                String fileName = plugPath + File.separator + neededFile;
                if (!isExistFile(fileName)) {
                    isExistFile = false;
                    break;
                }
            }
        } catch (RuntimeException e) {
            LOGGER.error("Operate file failed");
        }

        return isExistFile;
    }

    /**
     * 
     * 判断文件是否存在
     * @param filePathName 
     * @return 
     */
    public static boolean isExistFile(String filePathName) {
        boolean isExistFile = true;
        File tmpFile = null;
        try {
            tmpFile = new File(filePathName);
            if (!tmpFile.exists()) {
                isExistFile = false;
            }

        } catch (Exception e) {
            LOGGER.error("Operate file failed: " + e.getMessage());
        }
        return isExistFile;
    }

    /**
     * 
     * 根据当前时间设置下次执行时间
     * @param type 
     * @param priTime 
     * @return 
     */
    public static long getNewTime(int type, long priTime) {
        long retTime = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(priTime);
        switch (type) {
            case INTERVAL_DAY:
                cal.add(Calendar.DATE, INTERVAL_DAY);
                break;
            case INTERVAL_WEEK:
                cal.add(Calendar.DATE, DAY_COUNT_WEEK);
                break;
            case INTERVAL_MONTH:
                cal.add(Calendar.MONTH, INTERVAL_DAY);
                break;
            case INTERVAL_YEAR:
                cal.add(Calendar.YEAR, INTERVAL_DAY);
                break;
            default:
                LOGGER.error("Time task schedule type:" + type + "is Error!");
                break;
        }
        retTime = cal.getTimeInMillis();
        return retTime;
    }

    /**
     * 
     * 获得POJO类未过滤字段信息
     * @param pojo 
     * @param classPath 
     * @return List<FieldInfo>
     */
    public static List<FieldInfo> getAllFieldInfo(String pojo, String classPath) {
        List<FieldInfo> fieldInfos = new ArrayList<FieldInfo>();
        try {
            String simpleClsName = IReportUtil.getSimpleClassName(pojo);
            String packageName = IReportUtil.getClassPackage(pojo);
            String path = classPath + "/" + simpleClsName + ".class";
            String className = packageName + "." + simpleClsName;
            Class<?> pojoClass = null;

            // Loads the class from the file path rather than the classpath, so a changed class
            // file is picked up again.
            pojoClass = HotSwapClassLoader.getInstance().load(className,
                    path);
            Field[] fields = pojoClass.getDeclaredFields();
            for (Field field : fields) {
                FieldInfo info = new FieldInfo();
                info.setFieldName(field.getName());
                info.setFieldType(field.getType().getSimpleName());
                fieldInfos.add(info);
            }
        } catch (ClassNotFoundException e) {
            LOGGER.error("Load path all class file:" + pojo + " failed");
        } catch (RuntimeException e) {
            LOGGER.error("Load path all class file:" + pojo + " failed");
        } catch (Error error) {
            LOGGER.error("Load path  all class file:" + pojo + " failed");
        }

        return fieldInfos;
    }

    /**
     * 
     * 判断pojo文件是否存在
     * @param path 
     * @param pkgName 
     * @return 
     */
    public static boolean isExistClass(String path, String pkgName) {
        boolean isExist = false;
        String[] pkgLst = pkgName.split("\\.");
        String className = pkgLst[pkgLst.length - 1] + ".class";
        if (isExistFile(path + File.separator + className)) {
            isExist = true;
        }
        return isExist;
    }

    /**
     * 
     * 查找字段信息
     * @param key 
     * @param fieldInfos 
     * @return 
     */
    public static boolean isNumberField(String key, List<FieldInfo> fieldInfos) {
        boolean isExist = false;
        for (FieldInfo field : fieldInfos) {
            String fieldName = field.getFieldName();
            String fieldType = field.getFieldType();
            if (fieldName.equals(key) && isNumberField(fieldType)) {
                isExist = true;
                break;
            }
        }

        return isExist;
    }

    /**
     * 
     * 判断字段是否是数值型
     * @param fieldType 
     * @return 
     */
    private static boolean isNumberField(String fieldType) {
        boolean ret = false;
        if (isIntegerNumberField(fieldType) || isFloatNumberField(fieldType) || isLongNumberField(fieldType)
                || isDoubleNumberField(fieldType)) {
            ret = true;
        }

        return ret;
    }

    /**
     * 
     * 判断字段是否是整型
     * @param fieldType 
     * @return 
     */
    private static boolean isIntegerNumberField(String fieldType) {
        boolean ret = false;
        if (fieldType.equalsIgnoreCase("int") || fieldType.equalsIgnoreCase("java.lang.Integer")) {
            ret = true;
        }
        return ret;
    }

    /**
     * 
     * 判断字段是否是Float
     * @param fieldType 
     * @return 
     */
    private static boolean isFloatNumberField(String fieldType) {
        boolean ret = false;
        if (fieldType.equalsIgnoreCase("float") || fieldType.equalsIgnoreCase("java.lang.Float")) {
            ret = true;
        }
        return ret;
    }

    /**
     * 
     * 判断字段是否是Double
     * @param fieldType 
     * @return 
     */
    private static boolean isDoubleNumberField(String fieldType) {
        boolean ret = false;
        if (fieldType.equalsIgnoreCase("double") || fieldType.equalsIgnoreCase("java.lang.Double")) {
            ret = true;
        }
        return ret;
    }

    /**
     * 
     * 判断字段是否是Long
     * @param fieldType 
     * @return 
     */
    private static boolean isLongNumberField(String fieldType) {
        boolean ret = false;
        if (fieldType.equalsIgnoreCase("long") || fieldType.equalsIgnoreCase("java.lang.Long")) {
            ret = true;
        }
        return ret;
    }

    /**
     * 
     * 判断列表中是否包含指定字段
     * @param key 
     * @param fieldInfos 
     * @return 
     */
    public static boolean isIncludeField(String key, List<FieldInfo> fieldInfos) {
        boolean isExist = false;
        for (FieldInfo field : fieldInfos) {
            String fieldName = field.getFieldName();
            if (fieldName.equals(key)) {
                isExist = true;
                break;
            }
        }

        return isExist;
    }

    /**
     * 
     * 获取时间任务导出文件路径
     * @return 
     */
    public static String getExportPath() {
        String path = null;
        File filePath = null;
        String newPath = IReportUtil.getRealPath()
                + "/iReport/iReportBiz/customReport";
        try {
            path = IReportConfigUtil.getInstance().getConfig(
                    "task.export.file.path");
            if (null == path || path.equals("")) {

                path = newPath;
            } else {
                filePath = new File(path);
                if (!filePath.exists()) {

                    path = newPath;
                }
            }
        } catch (RuntimeException e) {
            LOGGER.error("Get time task export file path failed");
        }

        return path;
    }

    /**
     * get the execute time for the task schedule by day
     *
     * @param executeTime the executeTime of the task
     * @param year the year when it has been calculate the task execute time
     * @param month the month when it has been calculate the task execute time
     * @param date the date when it has been calculate the task execute time
     * @param curtime the time when it has been calculate the task execute time
     * @return the time in mill second for the next run time
     */
    private static long getRunTimeByDay(String executeTime, int year, int month, int date,
            long curtime) {
        LOGGER.info("[xxx]:executeTime:" + executeTime + ";y:" + year + ";m:" + month + ";d:"
                + date + ";cur:" + curtime);
        long ret = 0;
        // getInstance carries the current milliseconds, so MILLISECOND is cleared before the first
        // comparison with curtime.
        Calendar newcal = Calendar.getInstance();
        String[] runtime = executeTime.split(RUN_TIME_MARK);
        newcal.set(year, month, date);
        newcal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(runtime[0]));
        newcal.set(Calendar.MINUTE, Integer.parseInt(runtime[1]));
        newcal.set(Calendar.SECOND, Integer.parseInt(runtime[2]));
        LOGGER.info("after:" + newcal);
        newcal.set(Calendar.MILLISECOND, 0);
        long newtime = newcal.getTimeInMillis();
        // When the time has already passed today, the run moves to tomorrow. The checks below
        // handle a next day on which daylight saving time ends or starts.
        if (newtime <= curtime) {
            // Next day's wall hour repeats when daylight saving time ends. If the run hour is that
            // hour, it is stepped forward one hour and stepped back when the wall hour changed, so
            // the run lands on a single occurrence of that hour.
            int hour = fetchOutDstHour(newcal);
            if (hour == Integer.parseInt(runtime[0])) {
                newcal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(runtime[0]));
                newcal.add(Calendar.HOUR_OF_DAY, 1);
                if (newcal.get(Calendar.HOUR_OF_DAY) != Integer.parseInt(runtime[0])) {
                    newcal.add(Calendar.HOUR_OF_DAY, -1);
                }
                newcal.add(Calendar.DATE, 1);
                newcal.set(Calendar.MINUTE, Integer.parseInt(runtime[1]));
                newcal.set(Calendar.SECOND, Integer.parseInt(runtime[2]));
            } else if (fetchInDstHour(newcal) == Integer.parseInt(runtime[0])) {
                newcal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(runtime[0]) + 1);
                newcal.set(Calendar.MINUTE, Integer.parseInt(runtime[1]));
                newcal.set(Calendar.SECOND, Integer.parseInt(runtime[2]));
                newcal.add(Calendar.DATE, 1);
            } else {
                newcal.add(Calendar.DATE, 1);
            }
        }

        ret = newcal.getTimeInMillis();

        return ret;
    }

    /**
     * return the hour that is repeated on the following day when daylight saving time ends
     *
     * @param base the base calendar
     * @return the repeated hour, or -1 if no hour is repeated
     */
    private static int fetchOutDstHour(Calendar base) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(base.getTime());
        cal.add(Calendar.DATE, 1);
        int ret = -1;
        cal.set(Calendar.HOUR_OF_DAY, 0);
        Calendar after = Calendar.getInstance();
        after.setTime(cal.getTime());
        for (int i = 0; i < 23; i++) {
            after.add(Calendar.HOUR_OF_DAY, 1);
            if (cal.get(Calendar.HOUR_OF_DAY) == after.get(Calendar.HOUR_OF_DAY)) {
                ret = cal.get(Calendar.HOUR_OF_DAY);
                break;
            }
            cal.add(Calendar.HOUR_OF_DAY, 1);
        }
        return ret;
    }

    /**
     * return the hour that is skipped on the following day when daylight saving time starts
     *
     * @param base the base calendar
     * @return the skipped hour, or -1 if no hour is skipped
     */
    private static int fetchInDstHour(Calendar base) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(base.getTime());
        cal.add(Calendar.DATE, 1);
        int ret = -1;
        cal.set(Calendar.HOUR_OF_DAY, 0);
        Calendar after = Calendar.getInstance();
        after.setTime(cal.getTime());
        for (int i = 0; i < 23; i++) {
            after.add(Calendar.HOUR_OF_DAY, 1);
            if (after.get(Calendar.HOUR_OF_DAY) - cal.get(Calendar.HOUR_OF_DAY) > 1) {
                ret = cal.get(Calendar.HOUR_OF_DAY) + 1;
                break;
            }
            cal.add(Calendar.HOUR_OF_DAY, 1);
        }
        return ret;
    }

    /**
     * get the execute time for the task schedule by week
     *
     * @param executeTime the executeTime of the task
     * @param week the week when it has been calculate the task execute time
     * @param year the year when it has been calculate the task execute time
     * @param month the month when it has been calculate the task execute time
     * @param date the date when it has been calculate the task execute time
     * @param curtime the time when it has been calculate the task execute time
     * @return the time in mill second for the next run time
     */
    private static long getRunTimeByWeek(String executeTime, int week, int year, int month,
            int date, long curtime) {
        long ret = 0;
        Calendar newcal = Calendar.getInstance();
        String[] runtime = executeTime.split(RUN_SCHEDULE_MARK);

        int nweek = 0;
        // Changes Calendar's Sunday=1..Saturday=7 into Monday=1..Sunday=7, so Sunday (1) becomes 7
        // and Wednesday (4) becomes 3.
        if (0 == week - 1) {
            nweek = DAY_COUNT_WEEK;
        } else {
            nweek = week - 1;
        }

        int rweek = Integer.parseInt(runtime[0]);

        String[] rtime = runtime[1].split(RUN_TIME_MARK);
        int rhour = Integer.parseInt(rtime[0]);
        int rminute = Integer.parseInt(rtime[1]);

        newcal.set(year, month, date, rhour, rminute, Integer.parseInt(rtime[POS_OF_YEAR_OR_MINUTE]));
        int offset = 0;
        // Days until the target weekday. Today Wednesday (3) with a Monday target (1) gives
        // 7-(3-1)=5. A Friday target (5) gives 5-3=2. On the same weekday the run is today, or
        // seven days later if the time has passed.
        if (nweek > rweek) {
            offset = DAY_COUNT_WEEK - (nweek - rweek);
        } else if (rweek > nweek) {
            offset = rweek - nweek;
        } else {
            // nWeek == rWeek
            long newtime = newcal.getTimeInMillis();
            if (newtime <= curtime) {
                offset = DAY_COUNT_WEEK;
            }
        }

        newcal.add(Calendar.DATE, offset);
        ret = newcal.getTimeInMillis();

        return ret;
    }

    /**
     * get the execute time for the task schedule by month
     *
     * @param executeTime String
     * @param year int
     * @param month int
     * @param curtime long
     * @return long
     */
    private static long getRunTimeByMonth(String executeTime, int year, int month, long curtime) {
        long ret = 0;
        Calendar newcal = Calendar.getInstance();
        String[] runtime = executeTime.split(RUN_SCHEDULE_MARK);

        int rdate = Integer.parseInt(runtime[0]);

        String[] rtime = runtime[1].split(RUN_TIME_MARK);
        int rhour = Integer.parseInt(rtime[0]);
        int rminute = Integer.parseInt(rtime[1]);

        newcal.set(year, month, rdate, rhour, rminute, Integer.parseInt(rtime[2]));

        // The day of the month is not clamped again after rolling over. The run is simply pushed
        // one month when today's target has passed.
        if (newcal.getTimeInMillis() <= curtime) {
            newcal.add(Calendar.MONTH, 1);
        }

        ret = newcal.getTimeInMillis();

        return ret;
    }

    /**
     * get the execute time for the task schedule by year
     *
     * @param executeTime String
     * @param year int
     * @param curtime long
     * @return long
     */
    private static long getRunTimeByYear(String executeTime, int year, long curtime) {
        long ret = 0;
        Calendar newcal = Calendar.getInstance();
        String[] runtime = executeTime.split(",");

        int rmonth = Integer.parseInt(runtime[0]);
        int rdate = Integer.parseInt(runtime[1]);

        String[] rtime = runtime[2].split(RUN_TIME_MARK);
        int rhour = Integer.parseInt(rtime[0]);
        int rminute = Integer.parseInt(rtime[1]);

        newcal.set(year, rmonth - 1, rdate, rhour, rminute, Integer.parseInt(rtime[2]));

        if (newcal.getTimeInMillis() <= curtime) {
            newcal.add(Calendar.YEAR, 1);
        }

        ret = newcal.getTimeInMillis();

        return ret;
    }

    /**
     * Calculate next run time of the time task
     *
     * @param schedule int
     * @param executeTime String
     * @param startTime long
     * @param endTime long
     * @return long, 0 if the task does not run again before the end time
     */
    public static long getTaskNextRunTime(int schedule, String executeTime, long startTime, long endTime) {
        
        long result = 0;
        long curtime = 0;
         
        // Step1: Calculate the next running time from current date
        Calendar curCalendar = Calendar.getInstance();
        // The first candidate is based on the current time, not on startTime.
        long nextRunTime = getTaskNextRunTime(schedule, executeTime, curCalendar.getTimeInMillis());
 
        // Step2: Get the later time of the current time and the start time
        curtime = Calendar.getInstance().getTimeInMillis();
        long tempTime = curtime > startTime ? curtime : startTime;
        if (tempTime < endTime) {
            // Step3: Compute next run time again, if the start time is later than the first running time
            while (nextRunTime < tempTime ) {
                curCalendar.add(Calendar.DATE, 1);
                nextRunTime = getTaskNextRunTime(schedule, executeTime, curCalendar.getTimeInMillis());
            }
            // Step4: If the first running time is earlier than the end time, then the next running time is the first running time
            if (nextRunTime < endTime) {
                result = nextRunTime;
            }
        }
        
        return result;
    }
    
    /**
     * Schedules 1 and 5 both run daily. An unknown schedule is logged and returns 0.
     */
    private static long getTaskNextRunTime(int schedule, String executeTime, long curtime) {
        long retValue = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(curtime);
        int nowyear = cal.get(Calendar.YEAR);
        int nowmonth = cal.get(Calendar.MONTH);
        int nowdate = cal.get(Calendar.DAY_OF_MONTH);
        int nowweek = cal.get(Calendar.DAY_OF_WEEK);

        switch (schedule) {
            case 1:
            case 5:
                retValue = getRunTimeByDay(executeTime, nowyear, nowmonth, nowdate, curtime);
                break;
            case 2:
                retValue = getRunTimeByWeek(executeTime, nowweek, nowyear, nowmonth, nowdate,
                        curtime);
                break;
            case 3:
                retValue = getRunTimeByMonth(executeTime, nowyear, nowmonth, curtime);
                break;
            case 4:
                retValue = getRunTimeByYear(executeTime, nowyear, curtime);
                break;

            default:
                LOGGER.error("TimeTask execute schedule error:" + schedule);
                break;
        }

        return retValue;
    }

    /**
     * Returns true if the minute of <code>cal</code> is a multiple of 2
     *
     * @param cal Calendar
     * @return boolean
     */
    public static boolean isIntMultipleWithFive(Calendar cal) {
        boolean ret = false;

        int minute = cal.get(Calendar.MINUTE);
        if (0 == (minute % 2)) {
            ret = true;
        }
        return ret;

    }

    /**
     * parse the parameter file in the plugin and init the data set of the plugin
     * @param pluginPath plugin path
     * @return parse process is success
     */
    public static boolean parseQueryFile(String pluginPath) {
        /* get the parameter file path */
        String path = pluginPath + File.separator + "parameter.xml";
        /* parse this xml */
        boolean isSess = ConditionParser.getInstance().parseSingleFile(path);

        return isSess;
    }

    /**
     * copy the class file to the destinatino directory
     *
     * @param sourPath String
     * @param desPath String
     * @return String
     */
    public static String copyDirectory(String sourPath, String desPath) {
        /* get return value, an empty result means success */

        String result = "";
        boolean isExistFile = false;

        try {
            /* check source source path exist */
            File sourDirectory = new File(sourPath);
            if (!sourDirectory.exists() || !sourDirectory.isDirectory()) {
                return " source directory:" + sourPath + " is not exist!";
            }
            /* check destination source path exist */
            File desDirectory = new File(desPath);
            if (!desDirectory.exists()) {
                return " destination directory:" + desPath + " is not exist!";
            }

            File[] sourFiles = sourDirectory.listFiles();
            if (null == sourFiles || sourFiles.length <= 0) {
                return " it is not exist JAVA Class files at Source directory:" + sourPath
                        + ",it may have effect with preview!";
            }
            for (File file : sourFiles) {
                /* exclude the .svn file */
                if (file.isFile() && !file.getName().equalsIgnoreCase(".svn")) {
                    isExistFile = true;

                    // copy file to desctionation
                    IReportUtil.copyFileBuffered(file, desPath);
                }
            }
            if (!isExistFile) {
                result =
                        " it is not exist JAVA Class files at Source directory:" + sourPath
                                + ",it may have effect with preview!";
            }

        } catch (Exception e) {
            LOGGER.error(" copy file to destination faild from source ");
            result = e.getMessage();
        }

        return result;
    }

    /**
     * Build the operate result
     *
     * @param objId String
     * @param objName String
     * @param result boolean
     * @param msg String
     * @return OperateResult
     */
    public static OperateResult getOperateResult(String objId, String objName, boolean result,
            String msg) {
        OperateResult operateResult = null;
        operateResult = new OperateResult();
        operateResult.setObjId(objId);
        operateResult.setObjName(objName);
        operateResult.setResult(result);
        operateResult.setResultInfo(msg);

        return operateResult;
    }

    /**
     * Compress the export directory into a zip file
     *
     * @param path String
     * @param fileName String
     * @param securityUUID String
     * @return String
     */
    public static String exportToZipFile(String path, String fileName, String securityUUID) {
        String ret = "";
        String exportFile = path + fileName;
        try {
            ZipUtil.zip(exportFile, exportFile + (null == securityUUID ? "" : "_" + securityUUID) + ".zip",
                    fileName);
        } catch (RuntimeException e) {
            ret = "export to zip file failed!!!";
            LOGGER.error(ret);
            return ret;
        } catch (Exception e) {
            ret = "export to zip file failed!";
            LOGGER.error(ret);
            return ret;
        } finally {
            IReportUtil.deleteDirectory(path + fileName);
        }
        return ret;
    }
    
    /**
     * Zips the top-level entries of path+fileName into path+fileName.zip. If the directory cannot
     * be listed, an empty list is passed on. The source directory is deleted in all cases.
     */
    public static String exportToZipFileForSig(String path, String fileName) {
        String ret = "";
        String exportFile = path + fileName;
        File[] listFiles = new File(exportFile).listFiles();
        List<String> listFile = new ArrayList<String>();
        if (null != listFiles) {
            for (int i = 0; i < listFiles.length; i++) {
                listFile.add(listFiles[i].toString());
            }
        } else {
            LOGGER.error("listFiles is null.");
        }
        try {
            ZipUtil.zipWithFilter(listFile, exportFile + ".zip", null);
        } catch (Exception e) {
            ret = "export to zip file failed!";
            LOGGER.error(ret);
            return ret;
        } finally {
            IReportUtil.deleteDirectory(path + fileName);
        }
        return ret;
    }

    /**
     * Create export path for export
     *
     * @param path String
     * @return boolean
     */
    public static boolean createExportPath(String path) {
        boolean blRtn = false;
        File fpath = null;
        fpath = new File(path);
        if (fpath.exists()) {
            IReportUtil.deleteDirectory(path);
        } else {
            if (fpath.mkdirs()) {
                blRtn = true;
            } else {
                LOGGER.error("Create directory failed!");
            }
        }

        return blRtn;
    }

    /**
     * Remove spaces and replace remaining whitespace with underscores
     * @param srcStr
     * @return
     */
    public static String replaceAllBlank(String srcStr) {
        String ret = "";

        ret = srcStr.trim();

        ret = ret.replaceAll(" ", "");
        ret = ret.replaceAll("[\\s]+", "_");

        return ret;
    }

    /**
     * Get the localized name of the plugin
     * @param pluginId
     * @param locale
     * @return
     */
    public static String getPluginNameFromProperty(String pluginId, Locale locale) {
        String ret = "";

        try {
            IReport report = PluginManager.getInstance().getReportPlugin(pluginId);
            if (null != report) {
                ret = IReportUtil.getProperty(report.getName(), pluginId, locale);
            } else {
                LOGGER.error("Plugin ID:" + pluginId
                        + " can not be loaded, the time task can not be executed!");
            }
        } catch (Exception e) {
            LOGGER.error("Get plugin ID:" + pluginId + " name failed:" + e.getMessage());
        }

        return ret;
    }

    /**
     * Get the after task date scope
     *
     * @param schedule int
     * @param cal Calendar
     * @return List<JsonValueItem>
     */
    public static List<JsonValueItem> getTaskDateScope(int schedule, Calendar cal) {
        List<JsonValueItem> dataScope = new ArrayList<JsonValueItem>();

        int nowyear = cal.get(Calendar.YEAR);
        int nowmonth = cal.get(Calendar.MONTH);
        int nowdate = cal.get(Calendar.DAY_OF_MONTH);
        int nowweek = cal.get(Calendar.DAY_OF_WEEK);

        switch (schedule) {
            case 1:
            case 5:
                dataScope = getDateScopeByDay(nowyear, nowmonth, nowdate);
                break;
            case 2:
                dataScope = getDateScopeByWeek(nowweek, nowyear, nowmonth, nowdate);
                break;
            case 3:
                dataScope = getDateScopeByMonth(nowyear, nowmonth);
                break;
            case 4:
                dataScope = getDateScopeByYear(nowyear);
                break;

            default:
                LOGGER.error("TimeTask execute schedule error:" + schedule);
                break;
        }

        return dataScope;
    }

    /**
     * Replace the report name after task finished for report design
     *
     * @return String
     */
    public static String getReportNameFromTemplate() {
        /* get the return value */
        String retValue = REPORT_NAME_FROM_TEMPLATE;

        return retValue;
    }

    /**
     * get the date range when by day
     *
     * @param year int
     * @param month int
     * @param date int
     * @return List<JsonValueItem>
     */
    private static List<JsonValueItem> getDateScopeByDay(int year, int month, int date) {

        SimpleDateFormat smpDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        /* get the return value */
        List<JsonValueItem> dataScope = new ArrayList<JsonValueItem>();
        JsonValueItem startDateObj = new JsonValueItem();
        JsonValueItem endDateObj = new JsonValueItem();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(year, month, date - 1, 0, 0, 0);
        endDate.set(year, month, date - 1, 23, 59, 59);

        /* set the start Date now */
        startDateObj.setValue(Long.valueOf((startDate.getTimeInMillis() / 1000)).toString());
        startDateObj.setText(smpDateFormat.format(startDate.getTime()));
        /* set the end Date now */
        endDateObj.setValue(Long.valueOf((endDate.getTimeInMillis() / 1000)).toString());
        endDateObj.setText(smpDateFormat.format(endDate.getTime()));
        /* set the extend map */
        startDateObj.setExtendMap(transMap(startDateObj));
        endDateObj.setExtendMap(transMap(endDateObj));
        /* set to the return result */
        dataScope.add(startDateObj);
        dataScope.add(endDateObj);

        return dataScope;
    }

    /**
     * get the date range when by week
     *
     * @param week int
     * @param year int
     * @param month int
     * @param date int
     * @return List<JsonValueItem>
     */
    private static List<JsonValueItem> getDateScopeByWeek(int week, int year, int month, int date) {
    	String dataRangeWay = "zh";
    	
        SimpleDateFormat smpDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        /* get the return value */
        JsonValueItem startDateObj = new JsonValueItem();
        JsonValueItem endDateObj = new JsonValueItem();
        List<JsonValueItem> dataScope = new ArrayList<JsonValueItem>();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        /* set start date */
        dataRangeWay = LocaleUtil.getProperty("task.dataRange");
        // For "zh" the range is Monday to Sunday, the 1st 00:00:00 to the 7th 23:59:59 in the
        // example. Any other value gives the previous Sunday to Saturday, the 0th (the last day of
        // the previous month) to the 6th. On a Sunday the "zh" range ends today.
        if (dataRangeWay.equals("zh")) {
            startDate.set(year, month, date - week + 1 - DAY_COUNT_WEEK + 1, 0, 0, 0);
            endDate.set(year, month, date - week + 1, 23, 59, 59);
        } else {
            startDate.set(year, month, date - week + 1 - DAY_COUNT_WEEK, 0, 0, 0);
            endDate.set(year, month, date - week, 23, 59, 59);
        }

        /* set the start Date now */
        startDateObj.setValue(Long.valueOf((startDate.getTimeInMillis() / 1000)).toString());
        startDateObj.setText(smpDateFormat.format(startDate.getTime()));
        /* set the end Date now */
        endDateObj.setValue(Long.valueOf((endDate.getTimeInMillis() / 1000)).toString());
        endDateObj.setText(smpDateFormat.format(endDate.getTime()));
        /* set the extend map */
        startDateObj.setExtendMap(transMap(startDateObj));
        endDateObj.setExtendMap(transMap(endDateObj));
        /* set to the return result */
        dataScope.add(startDateObj);
        dataScope.add(endDateObj);

        return dataScope;
    }

    /**
     * get the date range when by month
     *
     * @param year int
     * @param month int
     * @return List<JsonValueItem>
     */
    private static List<JsonValueItem> getDateScopeByMonth(int year, int month) {

        SimpleDateFormat smpDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        /* get the return value */
        JsonValueItem startDateObj = new JsonValueItem();
        JsonValueItem endDateObj = new JsonValueItem();
        List<JsonValueItem> dataScope = new ArrayList<JsonValueItem>();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        /* set start date */
        startDate.set(year, month - 1, 1, 0, 0, 0);
        endDate.set(year, month, 0, 23, 59, 59);

        /* set the start Date now */
        startDateObj.setValue(Long.valueOf((startDate.getTimeInMillis() / 1000)).toString());
        startDateObj.setText(smpDateFormat.format(startDate.getTime()));
        /* set the end Date now */
        endDateObj.setValue(Long.valueOf((endDate.getTimeInMillis() / 1000)).toString());
        endDateObj.setText(smpDateFormat.format(endDate.getTime()));
        /* set the extend map */
        startDateObj.setExtendMap(transMap(startDateObj));
        endDateObj.setExtendMap(transMap(endDateObj));
        /* set to the return result */
        dataScope.add(startDateObj);
        dataScope.add(endDateObj);

        return dataScope;
    }

    /**
     * get the date range when by year
     *
     * @param year int
     * @return List<JsonValueItem>
     */
    private static List<JsonValueItem> getDateScopeByYear(int year) {

        SimpleDateFormat smpDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        /* get the return value */
        JsonValueItem startDateObj = new JsonValueItem();
        JsonValueItem endDateObj = new JsonValueItem();
        List<JsonValueItem> dataScope = new ArrayList<JsonValueItem>();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        /* set start date */
        startDate.set(year - 1, 0, 1, 0, 0, 0);
        endDate.set(year, 0, 0, 23, 59, 59);

        /* set the start Date now */
        startDateObj.setValue(Long.valueOf((startDate.getTimeInMillis() / 1000)).toString());
        startDateObj.setText(smpDateFormat.format(startDate.getTime()));
        /* set the end Date now */
        endDateObj.setValue(Long.valueOf((endDate.getTimeInMillis() / 1000)).toString());
        endDateObj.setText(smpDateFormat.format(endDate.getTime()));
        /* set the extend map */
        startDateObj.setExtendMap(transMap(startDateObj));
        endDateObj.setExtendMap(transMap(endDateObj));
        /* set to the return result */
        dataScope.add(startDateObj);
        dataScope.add(endDateObj);

        return dataScope;
    }
    
    /**
     * startTime and endTime are "days@hour@minute", counted back from now. For example "1@8@30"
     * means yesterday at 08:30:00. Seconds are set to 0, and the values are epoch seconds.
     */
    private static List<JsonValueItem> getTaskDateScopeForSig(String startTime, String endTime) {
        
        List<JsonValueItem> dataScope = new ArrayList<JsonValueItem>();
        SimpleDateFormat smpDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar sCalendar = Calendar.getInstance();
        Calendar eCalendar = Calendar.getInstance();
        JsonValueItem startDateObj = new JsonValueItem();
        JsonValueItem endDateObj = new JsonValueItem();
        
        String[] sTime = startTime.split(SEPARATOR);
        String[] eTime = endTime.split(SEPARATOR);
        int sDays = Integer.parseInt(sTime[0]) * (-1);
        int eDays = Integer.parseInt(eTime[0]) * (-1);
        
        sCalendar.add(Calendar.DATE, sDays);
        sCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sTime[1]));
        sCalendar.set(Calendar.MINUTE, Integer.parseInt(sTime[2]));
        sCalendar.set(Calendar.SECOND, 0);
        
        eCalendar.add(Calendar.DATE, eDays);
        eCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(eTime[1]));
        eCalendar.set(Calendar.MINUTE, Integer.parseInt(eTime[2]));
        eCalendar.set(Calendar.SECOND, 0);
        
        /* set the start Date now */
        String startDateStr = String.valueOf(Long.valueOf((sCalendar.getTimeInMillis() / 1000)));
        startDateObj.setValue(startDateStr);
        /* set the end Date now */
        String endDateStr = String.valueOf(Long.valueOf((eCalendar.getTimeInMillis() / 1000)));
        startDateObj.setText(smpDateFormat.format(sCalendar.getTime()));
        endDateObj.setValue(endDateStr);
        endDateObj.setText(smpDateFormat.format(eCalendar.getTime()));
        /* set the extend map */
        startDateObj.setExtendMap(transMap(startDateObj));
        endDateObj.setExtendMap(transMap(endDateObj));
        /* set to the return result */
        dataScope.add(startDateObj);
        dataScope.add(endDateObj);
        
        return dataScope;
    }

    /**
     * Build the extend map holding the value and text of the item
     * @param value
     * @return
     */
    private static Map<String, String> transMap(JsonValueItem value) {
        Map<String, String> extendMap = new HashMap<String, String>();
        extendMap.put("value", value.getValue());
        extendMap.put("text", value.getText());

        return extendMap;
    }

    /**
     * change the condition of start time and end time for sceduled task
     *
     * @param conditionList List<String>
     * @param schedule int
     * @param cal Calendar
     * @return List<String>
     * @throws ParaException para exception
     */
    public static List<String> changCondition(List<String> conditionList, int schedule, Calendar cal) throws ParaException {

        /* get the date range */
        List<JsonValueItem> dataScope = getTaskDateScope(schedule, cal);
        List<String> conditionNew = new ArrayList<String>();

        for (String item : conditionList) {
            if (item.equals("null") || "--".equals(item)) {
                conditionNew.add("null");
            } else {
                conditionNew.add(changCondition(item, dataScope));
            }
        }

        return conditionNew;
    }

    /**
     * change the value of time to current value for running tasks
     *
     * @param condition String
     * @param dataScope List<JsonValueItem>
     * @return String
     * @throws ParaException para exception
     */
    private static String changCondition(String condition, List<JsonValueItem> dataScope) throws ParaException {

        /* get condition item list */
        Map<String, JsonValueObj> reportCond = null;
        reportCond = JSONUtil.transformKeyValueObjMap(condition);

        for (Map.Entry<String, JsonValueObj> executeTask : reportCond.entrySet()) {
            if (executeTask.getValue().getType().equals("dateRange")) {

                executeTask.getValue().setValueList(dataScope);

            } else if (executeTask.getValue().getType().equals("comboDate")) {
                // A comboDate keeps its third item (the granularity) after the new start and end,
                // so its value list must hold at least three items. The same dataScope items are
                // shared between entries.
                JsonValueItem dataGranularity =
                        executeTask.getValue().getValueList().get(2);
                List<JsonValueItem> comboScope = new ArrayList<JsonValueItem>(dataScope);
                comboScope.add(dataGranularity);
                executeTask.getValue().setValueList(comboScope);
            } else if (executeTask.getKey().equals("startTime_atic")) {
                List<JsonValueItem> startTime = new ArrayList<JsonValueItem>();
                startTime.add(dataScope.get(0));
                executeTask.getValue().setValueList(startTime);
            } else if (executeTask.getKey().equals("endTime_atic")) {
                List<JsonValueItem> endTime = new ArrayList<JsonValueItem>();
                endTime.add(dataScope.get(1));
                executeTask.getValue().setValueList(endTime);
            }
        }

        return JSONUtil.mapToJson(reportCond);
    }
    
    public static String changConditionForSig(String condition, String startTime, String endTime)
            throws ParaException {
        /* get the date range */
        List<JsonValueItem> dataScope = getTaskDateScopeForSig(startTime, endTime);
        Map<String, JsonValueObj> reportCond = null;

        reportCond = JSONUtil.transformKeyValueObjMap(condition);

        for (Map.Entry<String, JsonValueObj> executeTask : reportCond.entrySet()) {
            if (executeTask.getValue().getType().equals("dateRange")
                    || executeTask.getValue().getType().equals("comboDate")) {
                executeTask.getValue().setValueList(dataScope);
            }
        }
        return JSONUtil.mapToJson(reportCond);
    }
    
    public static Map<String, JsonValueObj> changConditionForSig(String reportCond)
            throws ParaException {
    	Map<String, JsonValueObj> reportCondMap = JSONUtil.transformKeyValueObjMap(reportCond);
        return changConditionForSig(reportCondMap);
    }
    public static Map<String, JsonValueObj> changConditionForSig(Map<String, JsonValueObj> reportCondMap) {

        Map<String, JsonValueObj> newMap = new HashMap<String, JsonValueObj>();
        newMap.putAll(reportCondMap);
        for (Map.Entry<String, JsonValueObj> executeTask : reportCondMap.entrySet()) {
            if (executeTask.getValue().getType().equals("dateRange")
                    || executeTask.getValue().getType().equals("comboDate")) {
            	
                JsonValueObj dateRangeObj = executeTask.getValue();
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                String timeLevel = "";
                /*
                 * only when startTime contains "@", need transform time to second
                 */
                if (dateRangeObj.getValueList().get(0).getValue().indexOf(SEPARATOR) < 0) {
                continue;
                }
                String[] startTime = dateRangeObj.getValueList().get(0).getValue().split(SEPARATOR);
                int sDays = Integer.parseInt(startTime[0]) * (-1);
                startCalendar.add(Calendar.DATE, sDays);
                startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTime[1]));
                startCalendar.set(Calendar.MINUTE, Integer.parseInt(startTime[2]));
                startCalendar.set(Calendar.SECOND, 0);

                /* set the start Date now */
                String valueStr = String.valueOf(startCalendar.getTimeInMillis() / 1000);
                String textStr = IReportUtil.transTimeStr(startCalendar.getTimeInMillis());
                dateRangeObj.getValueList().get(0).setValue(valueStr);
                dateRangeObj.getValueList().get(0).setText(textStr);

                Map<String, String> tempMap1 = new HashMap<String, String>();
                tempMap1.put("value", valueStr);
                tempMap1.put("text", textStr);
                dateRangeObj.getValueList().get(0).setExtendMap(tempMap1);

                /* set the end Date now if end time withe special syntax */
                if ((dateRangeObj.getValueList().size() > 1)
                        && (dateRangeObj.getValueList().get(1) != null)
                        && (dateRangeObj.getValueList().get(1).getText().contains(SEPARATOR))) {
                    String[] endTime =
                            dateRangeObj.getValueList().get(1).getValue()
                                    .split(SEPARATOR);
                    int eDays = Integer.parseInt(endTime[0]) * (-1);
                    endCalendar.add(Calendar.DATE, eDays);
                    endCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTime[1]));
                    endCalendar.set(Calendar.MINUTE, Integer.parseInt(endTime[2]));
                    endCalendar.set(Calendar.SECOND, 0);
                    /* set the end Date now */
                    String value2Str = String.valueOf(endCalendar.getTimeInMillis() / 1000);
                    String text2Str = IReportUtil.transTimeStr(endCalendar.getTimeInMillis());
                    dateRangeObj.getValueList().get(1).setValue(value2Str);
                    dateRangeObj.getValueList().get(1).setText(text2Str);

                    Map<String, String> tempMap2 = new HashMap<String, String>();
                    tempMap2.put("value", value2Str);
                    tempMap2.put("text", text2Str);
                    dateRangeObj.getValueList().get(1).setExtendMap(tempMap2);

                } else if ((dateRangeObj.getValueList().size() > 1)
                        && (dateRangeObj.getValueList().get(1) != null)
                        && (!dateRangeObj.getValueList().get(1).getText().contains(SEPARATOR))) {
                    timeLevel =  dateRangeObj.getValueList().get(1).getValue();
                    dateRangeObj.getValueList().get(1).setValue(timeLevel);
                }

                if (dateRangeObj.getValueList().size() > 2) {
                    timeLevel =  dateRangeObj.getValueList().get(2).getValue();
                    dateRangeObj.getValueList().get(2).setValue(timeLevel);
                }

                executeTask.setValue(dateRangeObj);

                newMap.remove(executeTask.getKey());
                newMap.put(executeTask.getKey(), dateRangeObj);
            }
        }
        // The JSON passes through getcleanedMessage before it is logged.
        LOGGER.info("changConditionForSig ->" + IReportUtil.getcleanedMessage(JSONUtil.mapToJson(newMap)));
        return newMap;
    }
}
