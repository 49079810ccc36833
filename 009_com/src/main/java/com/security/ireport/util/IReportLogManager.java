/*
 * Gives the program one logging manager, created when the class loads, whose constructor loads
 * log4j settings from log4j.properties and rechecks that file every 5000 ms. Callers then fetch
 * one of three named loggers, or pass an operation log record on to ProductFaceUtil.
 */
package com.security.ireport.util;

import com.security.ireport.model.vo.SysOptLog;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public final class IReportLogManager {

  private static final String IREPORT_TOOL = "iReportTool";
  private static final String IREPORT = "iReport";
  private static final String IREPORT_SYS_OPERATOR = "SysOperator";

  /**
   * Built during class loading, so log4j is configured before any getter hands out a logger.
   */
  private static IReportLogManager instance = new IReportLogManager();

  private IReportLogManager() {
    PropertyConfigurator.configureAndWatch("log4j.properties", 5000);
  }

  public static IReportLogManager getInstance() {
    return instance;
  }

  public Logger getIReportLog() {
    return Logger.getLogger(IREPORT);
  }


  public Logger getIReportToolLog() {
    return Logger.getLogger(IREPORT_TOOL);
  }


  public Logger getIReportSysOpeLog() {
    return Logger.getLogger(IREPORT_SYS_OPERATOR);
  }


  /**
   * 打印操作日志
   * @param sys
   */
  public void printSysLog(SysOptLog sys) {
    ProductFaceUtil.getInstance().recordOperationLog(sys);
  }




}
