/*
 * Runs a subreport fill through the library's thread-based runner and also carries an export type
 * string, empty by default, read through getExportType.
 */
package com.security.ireport.jasperreports;

import net.sf.jasperreports.engine.fill.JRBaseFiller;
import net.sf.jasperreports.engine.fill.JRFillSubreport;
import net.sf.jasperreports.engine.fill.JRThreadSubreportRunner;

/**
 * 子报表的线程填充器，记录主报表的导出类型.
 */
public class MyJRThreadSubreportRunner extends JRThreadSubreportRunner {

    /** 主报表的导出类型，主报表未设置时为空串 */
    String exportType = "";

    /**
     * exportType has package visibility and no setter, so only classes in this package can assign
     * it.
     */
    public MyJRThreadSubreportRunner(JRFillSubreport fillSubreport, JRBaseFiller subreportFiller) {
        super(fillSubreport, subreportFiller);
    }

    public String getExportType() {
        return exportType;
    }
}
