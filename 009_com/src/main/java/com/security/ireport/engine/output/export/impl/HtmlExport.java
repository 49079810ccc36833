/*
 * Exports the print list as HTML into a per-call temporary directory under the application's temp
 * folder, zips that directory, and streams the zip to outputStream. The directory and zip names
 * combine the current thread name with System.currentTimeMillis. Each failure is logged and
 * rethrown as ProviderException. The finally block removes the zip, the directory and a
 * temp/report.zip file whether the export succeeded or not. getType reports "html" and isIgnorePag
 * reports true.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.jasperreports.MyJRHtmlExporter;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.HtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

public class HtmlExport extends ExportReport.AbstractExportable {
	
	private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	
	private static final int EXPORT_BUFFER_SIZE = 1024;

    public HtmlExport(ExportReport exportReport,String paramTemplateName) {
        // The enclosing ExportReport instance is passed through qualified super, as
        // AbstractExportable is an inner class of it.
        exportReport.super(paramTemplateName);
        LOG.info(exportReport);
    }

	/* (non-Javadoc)
	 * @see com.security.ireport.engine.output.export.Exportable#exportMode()
	 */
	@Override
	public void exportMode() throws ProviderException {
		// Worked name: for a thread named "worker" at millisecond 100, the directory is
		// <realPath>/temp/worker_100 followed by the platform separator, and report.html is
		// written inside it.
		String filePath = IReportUtil.getRealPath() 
                + "/" + "temp" 
                + "/" + Thread.currentThread().getName() + "_" 
                        + System.currentTimeMillis() + File.separator;
        String zipFilePath = IReportUtil.getRealPath() + "/" + "temp" + "/";
        // Gets its own currentTimeMillis call, so its suffix may differ from the directory's; each
        // path is kept in its own variable and cleaned up separately in finally.
        String tempZipPath = zipFilePath + Thread.currentThread().getName() + "_" + System.currentTimeMillis()
                + ".zip";
        String reportUnit = "report";
        String zipFileName = reportUnit + ".zip";
        
        try
        {
            File path = null;
            
            path = new File(filePath);
            
            // An existing directory of the same name is passed to deleteDirectory. Otherwise the
            // directory is created, and a failed mkdirs is only logged, not treated as an error.
            if (path.exists())
            {
                IReportUtil.deleteDirectory(filePath);
            }
            else
            {
                if (!path.mkdirs())
                {
                    LOG.error("mkdirs failed " + path.getName());
                }
            }
            
            HtmlExporter exporter = new MyJRHtmlExporter();
            // A zoom ratio of 1.3 scales the HTML output; the value is parsed from a string into a
            // Float for the parameter.
            exporter.setParameter(JRHtmlExporterParameter.ZOOM_RATIO, Float.parseFloat("1.3"));
            exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, getPrintList());
            // The "report" unit name sets the HTML file name here and is passed to ZipUtil.zip
            // below.
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, filePath 
                    + reportUnit + ".html");
            exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
            exporter.exportReport();
            // 将导出的html目录打包为zip后写入输出流
            ZipUtil.zip(filePath, tempZipPath, reportUnit);
            FileInputStream in = null;
            try
            {
                byte[] buffer = new byte[EXPORT_BUFFER_SIZE];
                in = new FileInputStream(tempZipPath);
                int totalNum = 0;
                // Copies the zip in 1024-byte chunks. read returns -1 at end of file, and only the
                // count actually read is written, so a final partial read of 300 bytes writes 300
                // bytes.
                while ((totalNum = in.read(buffer)) != -1)
                {
                    outputStream.write(buffer, 0, totalNum);
                }
            }
            finally
            {
                // Closing happens in an inner finally, which runs before the outer finally deletes
                // the zip file.
                if (in != null)
                {
                    in.close();
                }
            }
            outputStream.flush();
        }
        catch (JRException je)
        {
            LOG.error("exportMode Export to html stream failed JRException:" + je.getMessage());
            throw new ProviderException(je);
        }
        catch (IOException e)
        {
            LOG.error("exportMode Export to html stream failed IOException:" + e.getMessage());
            throw new ProviderException(e);
        }
        catch (RuntimeException e)
        {
            LOG.error("exportMode Export to html stream failed RuntimeException:" + e.getMessage());
            throw new ProviderException(e);
        }
        catch (Exception e)
        {
            // Other checked exceptions are rethrown with only their message, while the branches
            // above pass the exception itself as the cause.
            LOG.error("exportMode Export to html stream failed Exception:" + e.getMessage());
            throw new ProviderException(e.getMessage());
        }
        finally
        {
            // Runs on success and on every failure path, so no temporary file or directory is left
            // behind either way.
            IReportUtil.deleteFile(tempZipPath);
            IReportUtil.deleteDirectory(filePath);
            IReportUtil.deleteFile(zipFilePath + zipFileName);
        }
	}

	/* (non-Javadoc)
	 * @see com.security.ireport.engine.output.export.Exportable#getType()
	 */
	@Override
	public String getType() {
		return "html";
	}

	/* (non-Javadoc)
	 * @see com.security.ireport.engine.output.export.Exportable#isIgnorePag()
	 */
	@Override
	public boolean isIgnorePag() {
		return Boolean.TRUE;
	}

	

	

}
