/*
 * Mutable holder of three strings, a label, a colour and a text, each read and written through its
 * own getter and setter with no checks or defaults.
 */
package com.hs.atic.homepage.vo;

/**    
 * VSM组件拓扑图图例
 */   
public class VSMPlot {
	
	private String plotLabel;
	
	private String plotColor;
	
	private String plotText;

	public String getPlotLabel() {
		return plotLabel;
	}

	public void setPlotLabel(String plotLabel) {
		this.plotLabel = plotLabel;
	}

	public String getPlotColor() {
		return plotColor;
	}

	public void setPlotColor(String plotColor) {
		this.plotColor = plotColor;
	}

	public String getPlotText() {
		return plotText;
	}

	public void setPlotText(String plotText) {
		this.plotText = plotText;
	}

}
