/*
 * Text measurer used during fill that always binds to the global DefaultJasperReportsContext
 * instance, whatever context the caller holds.
 */
package com.security.ireport.jasperreports;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRCommonText;
import net.sf.jasperreports.engine.fill.TextMeasurer;

/**
 * 填充时的文本测量器.
 */
public class MyTextMeasurer extends TextMeasurer {

    public MyTextMeasurer(JRCommonText textElement) {
        super(DefaultJasperReportsContext.getInstance(), textElement);
    }
}
