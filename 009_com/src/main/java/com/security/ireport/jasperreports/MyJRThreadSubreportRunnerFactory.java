/*
 * Supplies JasperReports with MyJRThreadSubreportRunner instances for filling subreports. It
 * copies the master filler's "_IREPORT_SEC_KEY_" parameter, as a string, into each runner's
 * exportType.
 */
package com.security.ireport.jasperreports;

import net.sf.jasperreports.engine.fill.BaseReportFiller;
import net.sf.jasperreports.engine.fill.JRBaseFiller;
import net.sf.jasperreports.engine.fill.JRFillSubreport;
import net.sf.jasperreports.engine.fill.JRSubreportRunner;
import net.sf.jasperreports.engine.fill.JRSubreportRunnerFactory;

public class MyJRThreadSubreportRunnerFactory implements JRSubreportRunnerFactory {
    public JRSubreportRunner createSubreportRunner(JRFillSubreport fillSubreport, JRBaseFiller subreportFiller) {
        MyJRThreadSubreportRunner myJRThreadSubreportRunner = new MyJRThreadSubreportRunner(fillSubreport, subreportFiller);
        // The parameter is read from the master filler, so subreports at any depth take the
        // top-level report's value instead of their own parameters.
        BaseReportFiller parent = subreportFiller.getMasterFiller();
        Object exportType = parent.getParameterValuesMap().get("_IREPORT_SEC_KEY_");
        // When the parameter is absent, exportType is left unchanged.
        if(null != exportType){
        	myJRThreadSubreportRunner.exportType = exportType.toString();
        }
        
        return myJRThreadSubreportRunner;
    }
}
