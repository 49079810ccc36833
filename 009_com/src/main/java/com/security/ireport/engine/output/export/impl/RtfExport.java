/*
 * Exports the print list to outputStream as RTF through the custom IreportJRRtfExporter with UTF-8
 * encoding, then flushes. JasperReports, I/O and runtime failures each get their own log line and
 * are rethrown as ProviderException with the original exception as cause. getType reports "rtf"
 * and isIgnorePag reports false.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.jasperreports.IreportJRRtfExporter;

import java.io.IOException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;

public class RtfExport extends ExportReport.AbstractExportable {
    
    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
        
    public RtfExport(ExportReport exportReport,String paramTemplateName) {
        // Qualified super binds this inner-class instance to the given ExportReport.
        exportReport.super(paramTemplateName);
        LOG.info(exportReport);
    }
    


    /**
     * 导出为RTF，失败时记录日志并抛出异常
     */
    @Override
    public void exportMode() throws ProviderException {
        
             try {
                IreportJRRtfExporter exporter = new IreportJRRtfExporter();
                exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, getPrintList());
                exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
                exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
                exporter.exportReport();
                // Flushing after the export pushes any buffered RTF bytes to the caller's stream;
                // a failure here is caught as IOException below.
                outputStream.flush();     
             } catch (JRException e) {
                 // Log lines name only the kind of failure; the details travel as the cause of the
                 // ProviderException.
                 LOG.error("exportMode Export to rtf stream failed JRException");
                 throw new ProviderException(e);
             } catch (IOException e) {
                 LOG.error("exportMode Export to rtf stream failed IOException");
                 throw new ProviderException(e);
             } catch (RuntimeException e) {
                 // Unchecked errors from the exporter are caught as well, so they also reach the
                 // caller wrapped in ProviderException.
                 LOG.error("exportMode Export to rtf stream failed RuntimeException");
                 throw new ProviderException(e);
             } 
             
                      
    }


    /* (non-Javadoc)
     * @see com.security.ireport.engine.output.export.Exportable#getType()
     */
    @Override
    public String getType() {
        return "rtf";
    }

    /* (non-Javadoc)
     * @see com.security.ireport.engine.output.export.Exportable#isIgnorePag()
     */
    @Override
    public boolean isIgnorePag() {
        return Boolean.FALSE;
    }
}
