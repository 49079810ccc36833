/*
 * Static helpers that turn operation results into a delimited text summary and that write one
 * system operation log entry per task log. The list form of setDeleteResult hands each entry to
 * the single-result form and joins the pieces with ';', while the fields within one entry are
 * separated by ','.
 */
package com.security.ireport.util;

import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TaskLogVO;

import java.util.List;

/**
 * 工具类
 */
public abstract class ActionUtil {
    /**
     * 批量删除结果设定(公共方法)
     * 
     * @param result
     *            批量删除结果列表
     * @return 返回批量删除结果
     */
    public static String setDeleteResult(List<OperateResult> result) {
        StringBuffer resultStringBuf = new StringBuffer();
        String resultString = "";
        // A null or empty list yields an empty string, never null.
        if (null == result || result.isEmpty()) {
            return resultString;
        }

        for (int i = 0; i < result.size(); i++) {
            // Each entry is followed by a ';' separator.
            resultStringBuf.append(setDeleteResult(result.get(i))).append(';');
        }
        // Drop the trailing separator after the last entry.
        if (resultStringBuf.length() > 0) {
            resultString = resultStringBuf.substring(0,
                    resultStringBuf.length() - 1);
        }
        return resultString;
    }

    /**
     * 单条删除结果设定(公共方法)
     * 
     * @param result
     *            单条删除结果
     * @return 返回删除结果
     */
    public static String setDeleteResult(OperateResult result) {
        StringBuffer resultString = new StringBuffer();
        if (result == null) {
            return resultString.toString();
        }
        // Produces objId,objName,result,resultInfo; e.g. id 7, name rep, false and info x give
        // "7,rep,false,x". A null result gives an empty string, which the list form still follows
        // with ';'.
        resultString.append(result.getObjId()).append(',')
                .append(result.getObjName()).append(',');
        resultString.append(result.isResult());
        resultString.append(',').append(result.getResultInfo());
        return resultString.toString();
    }

    /**
     * 为每条任务日志记录一条系统操作日志
     */
    public static void printSysLog(List<TaskLogVO> resultInfo, String module,
            String operation, int result, String detail, String userName,
            int level) {

        if (null == resultInfo || resultInfo.isEmpty()) {
            return;
        }
        IReportLogManager log = IReportLogManager.getInstance();
        TaskLogVO item = null;
        int size = resultInfo.size();
        String target = null;
        // All entries share the same module, operation, result, detail, user and level; only the
        // target changes, taken from each entry's report name.
        for (int i = 0; i < size; i++) {
            item = resultInfo.get(i);
            target = item.getReportName();
            log.printSysLog(new SysOptLog(module, operation, target, result,
                    detail, userName, level));
        }

    }

}
