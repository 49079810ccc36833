/*
 * Plugs MyTextMeasurer into JasperReports text measurement, creating a new measurer for each text
 * element; the context argument is ignored.
 */
package com.security.ireport.jasperreports;

import net.sf.jasperreports.engine.JRCommonText;
import net.sf.jasperreports.engine.JasperReportsContext;
import net.sf.jasperreports.engine.fill.JRTextMeasurer;
import net.sf.jasperreports.engine.util.JRTextMeasurerFactory;

public class MyTextMeasurerFactory implements JRTextMeasurerFactory{
	/* 
	 * @see net.sf.jasperreports.engine.fill.JRTextMeasurerFactory#createMeasurer(net.sf.jasperreports.engine.JRCommonText)
	 */
	@Override
	public JRTextMeasurer createMeasurer(JasperReportsContext jasperReportsContext, JRCommonText text) {
		return new MyTextMeasurer(text);
	}

}
