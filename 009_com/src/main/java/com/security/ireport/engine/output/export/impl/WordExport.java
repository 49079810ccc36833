/*
 * Writes the filled reports from getPrintList to outputStream as a DOCX document using
 * JasperReports' JRDocxExporter. Text is encoded as UTF-8, and frames are not rendered as nested
 * tables. The constructor ties each instance to an enclosing ExportReport and passes it the
 * template name. If the export fails, an error is logged unless the cause's text mentions
 * ClientAbortException, and the exception is then rethrown wrapped in a ProviderException.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.output.ExportReport;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporterParameter;

public class WordExport extends ExportReport.AbstractExportable {
    /**
     * 日志
     */
    private final static transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    public WordExport(ExportReport exportReport, String paramTemplateName) {
        // AbstractExportable is a non-static inner class of ExportReport, so this qualified super
        // call is needed to bind the new exporter to the given exportReport instance.
        exportReport.super(paramTemplateName);
        LOG.info(exportReport);

    }

    
    @Override
    public void exportMode() throws ProviderException {
        try {
            JRDocxExporter exporter = new JRDocxExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST,
                    getPrintList());
            exporter.setParameter(JRExporterParameter.OUTPUT_STREAM,
                    outputStream);
            exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
            exporter.setParameter(JRDocxExporterParameter.FRAMES_AS_NESTED_TABLES, Boolean.FALSE);
            exporter.exportReport();
            // Flushes so the exported bytes reach the stream before the method returns; the stream
            // is not closed here.
            outputStream.flush();
        } catch (Exception e) {

	     	// a client aborting the download is not logged as an error
	     	if(null == e.getCause() || -1 == e.getCause().toString().indexOf("ClientAbortException")){
	     		LOG.error("Export to rtf stream failed");}
            // Both branches rethrow, so the caller sees a client abort as a failure even though no
            // error was logged.
            throw new ProviderException(e);
        }
        
    }


    @Override
    public boolean isIgnorePag() {
        return Boolean.FALSE;
    }


	@Override
	public String getType() {
		return "rtf";
	}

}
