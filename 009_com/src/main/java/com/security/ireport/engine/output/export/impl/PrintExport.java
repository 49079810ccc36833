/*
 * Produces a PDF of the print list for printing. The exporter settings, flushing and error
 * handling are the same as in PdfExport, and getType also reports "pdf". The one difference is
 * isPrint, which returns true here.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.output.ExportReport;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPdfExporterParameter;

public class PrintExport extends ExportReport.AbstractExportable {
    
    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
        
    public PrintExport(ExportReport exportReport,String paramTemplateName) {
        // Qualified super binds this inner-class instance to the given ExportReport.
        exportReport.super(paramTemplateName);
        LOG.info(exportReport);
    }
    


    /**
     * 导出为用于打印的PDF
     * @throws ProviderException
     */
    @Override
    public void exportMode() throws ProviderException {
        
         try
         {
                JRPdfExporter exporter = new JRPdfExporter();
                // Forced line-break policy, encoding and target stream are the same as for the
                // plain PDF export, so both produce the same document bytes.
                exporter.setParameter(JRPdfExporterParameter.FORCE_LINEBREAK_POLICY, Boolean.TRUE);
                exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, getPrintList());
                exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
                exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
                exporter.exportReport();
                outputStream.flush();
            }
            catch (Exception e)
            {
                // 客户端中断连接时不记录错误
                if (e.toString().indexOf("ClientAbortException") == -1)
                {
                    LOG.error("Export to pdf stream failed");
                }
                // Substring match on e.toString(): logging is skipped when "ClientAbortException"
                // appears in it, and the exception is rethrown either way.
                throw new ProviderException(e);
            }
    }
    

    /* (non-Javadoc)
     * @see com.security.ireport.engine.output.export.Exportable#getType()
     */
    @Override
    public String getType() {
        // Same type string as PdfExport, so getType alone cannot tell the two apart; isPrint can.
        return "pdf";
    }

    /* (non-Javadoc)
     * @see com.security.ireport.engine.output.export.Exportable#isIgnorePag()
     */
    @Override
    public boolean isIgnorePag() {
            return Boolean.FALSE;
    }
    
    @Override
    public boolean isPrint() {
        return true;
    }
}
