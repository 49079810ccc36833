/*
 * HTML exporter that adds nothing to the library HtmlExporter and only calls its no-argument
 * constructor.
 */
package com.security.ireport.jasperreports;

import net.sf.jasperreports.engine.export.HtmlExporter;

/**
 * 报表导出HTML使用的导出器.
 */
public class MyJRHtmlExporter extends HtmlExporter {

    public MyJRHtmlExporter() {
        super();
    }
}
