/*
 * Exports filled reports to RTF exactly as the JasperReports RTF exporter does, adding no
 * behaviour.
 */
package com.security.ireport.jasperreports;

import net.sf.jasperreports.engine.export.JRRtfExporter;

/**
 * 报表导出RTF使用的导出器.
 */
public class IreportJRRtfExporter extends JRRtfExporter {

    public IreportJRRtfExporter() {
        super();
    }
}
