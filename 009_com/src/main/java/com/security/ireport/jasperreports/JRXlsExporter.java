/*
 * Excel exporter with only inherited behaviour; its superclass is fully qualified because it
 * shares this class's simple name.
 */
package com.security.ireport.jasperreports;

/**
 * 报表导出Excel使用的导出器.
 */
public class JRXlsExporter extends net.sf.jasperreports.engine.export.JRXlsExporter {

    public JRXlsExporter() {
        super();
    }
}
