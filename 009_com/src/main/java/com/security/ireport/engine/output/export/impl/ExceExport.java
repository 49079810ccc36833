/*
 * Writes the report's print list to outputStream as an Excel workbook through a custom
 * JRXlsExporter. exportMode first strips "/" from each sheet name in place. It then configures the
 * exporter with that same list as sheet names, UTF-8 encoding and layout flags, exports, and
 * flushes. JasperReports and I/O failures are logged and rethrown as ProviderException. getType
 * reports "excel" and isIgnorePag reports true.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.jasperreports.JRXlsExporter;

import java.io.IOException;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsAbstractExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;

public class ExceExport extends ExportReport.AbstractExportable {
	
	 private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	
    public ExceExport(ExportReport exportReport,String paramTemplateName) {
        // AbstractExportable is an inner class of ExportReport, so its constructor must be invoked
        // on an enclosing ExportReport instance, here the exportReport argument.
        exportReport.super(paramTemplateName);
        LOG.info(exportReport);
    }

	

	/**
	 *  导出
	 * @throws ProviderException
	 */
	@Override
	public void exportMode() throws ProviderException {
		
		// Must run before the SHEET_NAMES parameter is built, because it edits the list from
		// getExcelNameList in place and the edited entries are what reach the exporter.
		handleExcelNameList();
		
		JRXlsExporter exporter = new JRXlsExporter();
		exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, getPrintList());
		exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
		exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
		
		// These flags drop empty rows, force a white background, detect numeric and date cell
		// types, and ignore page margins, so the sheet holds data cells instead of a page image.
		exporter.setParameter(JRXlsAbstractExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
		exporter.setParameter(JRXlsAbstractExporterParameter.IS_WHITE_PAGE_BACKGROUND, Boolean.TRUE);
		exporter.setParameter(JRXlsAbstractExporterParameter.IS_DETECT_CELL_TYPE, Boolean.TRUE);
		exporter.setParameter(JRXlsExporterParameter.IGNORE_PAGE_MARGINS, Boolean.TRUE);
		// Sheet names are passed as a String array sized to the cleaned list.
		exporter.setParameter(JRXlsAbstractExporterParameter.SHEET_NAMES, getExcelNameList().toArray(new String[getExcelNameList().size()]));
		try {
			exporter.exportReport();
			outputStream.flush();
		} catch (JRException e) {
			// Export failures are logged and rethrown, so the caller does not treat a truncated or
			// empty stream as a success.
			LOG.error("exportMode export mode JRException");
			throw new ProviderException(e);
		} catch (IOException e) {
			LOG.error("exportMode export mode IOException");
			throw new ProviderException(e);
		}
    }
	
	/**
	 * 去掉工作表名称中的“/”
	 */
	private void handleExcelNameList()
    {
        List<String> excelNameList = getExcelNameList();
        int num = 0;
        String excelName = null;
        
        // A null list is left alone, and the SHEET_NAMES step then calls getExcelNameList again.
        if (null != excelNameList)
        {
            num = excelNameList.size();
            for (int index = 0; index < num ; index++)
            {
                excelName = excelNameList.get(index);
                // replaceAll takes a regular expression, but "/" has no special meaning there, so
                // every slash is removed: "A/B/C" becomes "ABC".
                excelName = excelName.replaceAll("/", "");
                excelNameList.set(index, excelName);
            }
        }        
    }



	

	/* (non-Javadoc)
	 * @see com.security.ireport.engine.output.export.Exportable#getType()
	 */
	@Override
	public String getType() {
		return "excel";
	}



	/* (non-Javadoc)
	 * @see com.security.ireport.engine.output.export.Exportable#isIgnorePag()
	 */
	@Override
	public boolean isIgnorePag() {
		// Boolean.TRUE is auto-unboxed to the primitive true.
		return Boolean.TRUE;
	}

	

}
