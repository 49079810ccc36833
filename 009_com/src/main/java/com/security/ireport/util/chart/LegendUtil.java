/*
 * Builds chart legends laid out four or two entries per row, both as a JasperReports subreport and
 * as HTML table rows. On the Jasper side, a template .jrxml is read from the Jasper template
 * directory and its placeholders are replaced with one style and one text field per color. The
 * result is written back as a .jrxml and compiled to a .jasper file, while the field-list and
 * row-data methods supply a matching data source. Each square appears only when a row's color
 * field equals one of the generated style names, so the row colors must match the list used to
 * build the subreport. The HTML methods split entries into rows the same way and emit a square
 * cell plus a label cell per entry, cutting labels to a byte budget read from configuration at
 * class load.
 */
package com.security.ireport.util.chart;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ChartUtil;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.model.vo.LegendColor;
import com.security.ireport.util.EscapeUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;

/**
 * Holds only static members and is declared abstract, so it serves as a namespace and is never
 * instantiated here.
 */
public abstract class LegendUtil {

	/**
	 * Base name of both the generated .jrxml and the compiled .jasper for the four-column legend,
	 * which sit in the Jasper template directory.
	 */
	public static final String								FOUR_COL_LEGEND_SUBREPORT		= "fourColLegendSubreport";
	public static final String								TWO_COL_LEGEND_SUBREPORT		= "twoColLegendSubreport";

	private static final Log								LOGGER							= LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Template file name read from the Jasper template directory; it must contain the
	 * ${colorStyle} and ${colorStyle1TextField} to ${colorStyle4TextField} placeholders.
	 */
	private static final String								FOUR_COL_LEGEND_TEMPLATE		= "legendSubreportTemplate.jrxml";
	private static final String								TWO_COL_LEGEND_TEMPLATE			= "towColLegendSubreportTemplate.jrxml";

	// 图例提示每段最大字符数
	private static final int								DEFAULT_LEGENT_TOOTIP			= 64;

	/**
	 * Byte budget for the visible HTML label text in getByteLengthStr; 24 unless the configuration
	 * overrides it.
	 */
	private static int										toolTipValue					= 24;
	static {
		// Runs once at class load; an empty or absent setting keeps 24, and a non-numeric one
		// makes parseInt throw during class initialization.
		String tooltipValue = IReportConfigUtil.getInstance().getConfig("char.lend.tooltip.byteMaxValue");
		if (null != tooltipValue && tooltipValue.length() > 0) {
			toolTipValue = Integer.parseInt(tooltipValue);
		}
	}
	
	/**
	 * Field order here (four color fields, then four label fields) must match the slot order
	 * filled by the private four-argument getFourColLegendData.
	 */
	public static List<FieldInfo> getFourColFieldList() {
		List<FieldInfo> fields = new ArrayList<FieldInfo>();
		FieldInfo item = new FieldInfo();
		item.setFieldName("colorStyle1");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("colorStyle2");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("colorStyle3");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("colorStyle4");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("legendLabel1");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("legendLabel2");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("legendLabel3");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("legendLabel4");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);
		return fields;
	}

	/**
	 * Splits entries into rows of four: full rows first, then one possibly partial last row. With
	 * 10 entries, rowNum=2 and the remainder is 2, so there are 3 rows: items 0-3, 4-7 and 8-9.
	 * With 8 entries the remainder becomes 4, giving 2 full rows. A null or empty list yields an
	 * empty list.
	 */
	public static List<Object[]> getFourColLegendData(List<LegendColor> legendColorList) {
		if (null != legendColorList && !legendColorList.isEmpty()) {
			List<Object[]> fourColLegendData = new ArrayList<Object[]>();
			// 图例行数,不足4列的为一行
			int rowNum = legendColorList.size() / 4;
			// 最后一行的列数
			int lastRowColNum = legendColorList.size() % 4;
			// 如果最后一行的剩余数不为0，则行数+1
			if (lastRowColNum != 0) {
				rowNum = rowNum + 1;
			} else {
				lastRowColNum = 4;
			}
			// Stops one row early because the last row, full or not, is always built by
			// getFourColLastRowData.
			for (int i = 0; i < rowNum - 1; i++) {
				int index = i * 4;
				Object[] objList = getFourColLegendData(legendColorList.get(index), legendColorList.get(index + 1),
						legendColorList.get(index + 2), legendColorList.get(index + 3));
				fourColLegendData.add(objList);
			}
			// 处理最后一行的数据
			Object[] objList = getFourColLastRowData(lastRowColNum, rowNum, legendColorList);
			fourColLegendData.add(objList);
			return fourColLegendData;
		}
		return new ArrayList<Object[]>();
	}

	/**
	 * Copies the last row's entries, starting at (rowNum - 1) * 4, and passes null for missing
	 * columns. For 10 entries that is indexes 8 and 9, leaving columns 3 and 4 null. temp is never
	 * empty, because lastRowColNum is 1 to 4.
	 */
	private static Object[] getFourColLastRowData(int lastRowColNum, int rowNum, List<LegendColor> legendColorList) {
		List<LegendColor> temp = new ArrayList<LegendColor>();
		for (int i = 0; i < lastRowColNum; i++) {
			int index = (rowNum - 1) * 4 + i;
			temp.add(legendColorList.get(index));
		}
		LegendColor legendColor1 = temp.get(0);
		LegendColor legendColor2 = temp.size() >= 2 ? temp.get(1) : null;
		LegendColor legendColor3 = temp.size() >= 3 ? temp.get(2) : null;
		LegendColor legendColor4 = temp.size() == 4 ? temp.get(3) : null;
		return getFourColLegendData(legendColor1, legendColor2, legendColor3, legendColor4);
	}

	/**
	 * Packs one row as 8 slots: colors in slots 0-3 and labels in 4-7. A null entry leaves both of
	 * its slots null, which the Jasper text fields show as blank.
	 */
	private static Object[] getFourColLegendData(LegendColor legendColor1, LegendColor legendColor2,
			LegendColor legendColor3, LegendColor legendColor4) {
		Object[] objList = new Object[8];
		if (legendColor1 != null) {
			objList[0] = legendColor1.getColorStr();
			objList[4] = legendColor1.getLegend();
		}
		if (legendColor2 != null) {
			objList[1] = legendColor2.getColorStr();
			objList[5] = legendColor2.getLegend();
		}
		if (legendColor3 != null) {
			objList[2] = legendColor3.getColorStr();
			objList[6] = legendColor3.getLegend();
		}
		if (legendColor4 != null) {
			objList[3] = legendColor4.getColorStr();
			objList[7] = legendColor4.getLegend();
		}
		return objList;
	}

	/**
	 * Placeholder substitution must be finished before writing, since the compiler reads the file
	 * from disk. Write failures are logged rather than thrown, so compilation still runs on
	 * whatever the .jrxml file then holds. A JRException from compilation does propagate to the
	 * caller.
	 */
	public static void createFourColLegendSubreport(List<String> colorList) throws JRException {
		String jasperTemplatePath = IReportUtil.getJasperTemplatePath();
		String jrxmlFile = jasperTemplatePath + '/' + FOUR_COL_LEGEND_SUBREPORT + ".jrxml";
		String jasperFile = jasperTemplatePath + '/' + FOUR_COL_LEGEND_SUBREPORT + ".jasper";
		String templatePath = jasperTemplatePath + '/' + FOUR_COL_LEGEND_TEMPLATE;
		String templateXml = getSubreportTemplateXml(templatePath);

		// Both the style block and each column's text fields are built from the same color list,
		// so every text field refers to a style declared in ${colorStyle}.
		String colorStyle = getColorStyle(colorList);
		String colorStyleTextField1 = getColorStyleTextField(colorList, 1);
		String colorStyleTextField2 = getColorStyleTextField(colorList, 2);
		String colorStyleTextField3 = getColorStyleTextField(colorList, 3);
		String colorStyleTextField4 = getColorStyleTextField(colorList, 4);

		templateXml = templateXml.replace("${colorStyle}", colorStyle);
		templateXml = templateXml.replace("${colorStyle1TextField}", colorStyleTextField1);
		templateXml = templateXml.replace("${colorStyle2TextField}", colorStyleTextField2);
		templateXml = templateXml.replace("${colorStyle3TextField}", colorStyleTextField3);
		templateXml = templateXml.replace("${colorStyle4TextField}", colorStyleTextField4);
		Writer write = null;
		try {
			write = new OutputStreamWriter(new FileOutputStream(jrxmlFile), "UTF-8");
			write.write(templateXml);
			write.flush();
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("createFourColLegendSubreport UnsupportedEncodingException error");
		} catch (FileNotFoundException e) {
			LOGGER.error("File not found");
		} catch (IOException e) {
			LOGGER.error("createFourColLegendSubreport IOException error");
		} catch (RuntimeException e) {
			LOGGER.error("createFourColLegendSubreport error");
		} finally {
			if (write != null) {
				try {
					write.close();
				} catch (Exception e) {
					LOGGER.error("write close failed");
				}
			}
		}
		// Compiles the file just written into the .jasper beside it, replacing any earlier
		// compiled legend of the same name.
		JasperCompileManager.compileReportToFile(jrxmlFile, jasperFile);
	}

	/**
	 * Order (two color fields, then two labels) matches slots 0-3 as filled by
	 * getTwoColLegendData.
	 */
	public static List<FieldInfo> getTwoColFieldList() {
		List<FieldInfo> fields = new ArrayList<FieldInfo>();
		FieldInfo item = new FieldInfo();
		item.setFieldName("colorStyle1");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("colorStyle2");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("legendLabel1");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);

		item = new FieldInfo();
		item.setFieldName("legendLabel2");
		item.setFieldType(java.lang.String.class.getName());
		fields.add(item);
		return fields;
	}

	/**
	 * Same row split as the four-column version with rows of two. With 5 entries: rowNum=2,
	 * remainder 1, so 3 rows holding 0-1, 2-3 and 4.
	 */
	public static List<Object[]> getTwoColLegendData(List<LegendColor> legendColorList) {
		if (null != legendColorList && !legendColorList.isEmpty()) {
			List<Object[]> fourColLegendData = new ArrayList<Object[]>();
			// 图例行数,不足2列的为一行
			int rowNum = legendColorList.size() / 2;
			// 最后一行的列数
			int lastRowColNum = legendColorList.size() % 2;
			// 如果最后一行的剩余数不为0，则行数+1
			if (lastRowColNum != 0) {
				rowNum = rowNum + 1;
			} else {
				lastRowColNum = 2;
			}
			for (int i = 0; i < rowNum - 1; i++) {
				int index = i * 2;
				Object[] objList = getTwoColLegendData(legendColorList.get(index), legendColorList.get(index + 1));
				fourColLegendData.add(objList);
			}
			// 处理最后一行的数据
			Object[] objList = getTwoColLastRowData(lastRowColNum, rowNum, legendColorList);
			fourColLegendData.add(objList);
			return fourColLegendData;
		}
		return new ArrayList<Object[]>();
	}

	/**
	 * Last row starts at (rowNum - 1) * 2; with an odd count its second column is null.
	 */
	private static Object[] getTwoColLastRowData(int lastRowColNum, int rowNum, List<LegendColor> legendColorList) {
		List<LegendColor> temp = new ArrayList<LegendColor>();
		for (int i = 0; i < lastRowColNum; i++) {
			int index = (rowNum - 1) * 2 + i;
			temp.add(legendColorList.get(index));
		}
		LegendColor legendColor1 = temp.get(0);
		LegendColor legendColor2 = temp.size() == 2 ? temp.get(1) : null;
		return getTwoColLegendData(legendColor1, legendColor2);
	}

	/**
	 * The array has 8 slots, but only 0-3 are set: colors in 0-1 and labels in 2-3.
	 */
	private static Object[] getTwoColLegendData(LegendColor legendColor1, LegendColor legendColor2) {
		Object[] objList = new Object[8];
		if (legendColor1 != null) {
			objList[0] = legendColor1.getColorStr();
			objList[2] = legendColor1.getLegend();
		}
		if (legendColor2 != null) {
			objList[1] = legendColor2.getColorStr();
			objList[3] = legendColor2.getLegend();
		}
		return objList;
	}

	/**
	 * Same steps as the four-column build, but only the ${colorStyle1TextField} and
	 * ${colorStyle2TextField} placeholders are replaced.
	 */
	public static void createTwoColLegendSubreport(List<String> colorList) throws JRException {
		String jasperTemplatePath = IReportUtil.getJasperTemplatePath();
		String jrxmlFile = jasperTemplatePath + '/' + TWO_COL_LEGEND_SUBREPORT + ".jrxml";
		String jasperFile = jasperTemplatePath + '/' + TWO_COL_LEGEND_SUBREPORT + ".jasper";
		String templatePath = jasperTemplatePath + '/' + TWO_COL_LEGEND_TEMPLATE;
		String templateXml = getSubreportTemplateXml(templatePath);

		String colorStyle = getColorStyle(colorList);
		String colorStyleTextField1 = getColorStyleTextField(colorList, 1);
		String colorStyleTextField2 = getColorStyleTextField(colorList, 2);

		templateXml = templateXml.replace("${colorStyle}", colorStyle);
		templateXml = templateXml.replace("${colorStyle1TextField}", colorStyleTextField1);
		templateXml = templateXml.replace("${colorStyle2TextField}", colorStyleTextField2);
		Writer write = null;
		try {
			write = new OutputStreamWriter(new FileOutputStream(jrxmlFile), "UTF-8");
			write.write(templateXml);
			write.flush();
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("createTwoColLegendSubreport UnsupportedEncodingException error");
		} catch (FileNotFoundException e) {
			LOGGER.error("File not found");
		} catch (IOException e) {
			LOGGER.error("createTwoColLegendSubreport IOException error");
		} catch (RuntimeException e) {
			LOGGER.error("createTwoColLegendSubreport RuntimeException error");
		} finally {
			if (write != null) {
				try {
					write.close();
				} catch (Exception e) {
					LOGGER.error("write close failed");
				}
			}
		}
		JasperCompileManager.compileReportToFile(jrxmlFile, jasperFile);
	}

	/**
	 * Reads the template as UTF-8 line by line and ends every line with '\n', so original line
	 * endings are normalized. On any failure it logs the error and returns what was read so far,
	 * possibly an empty string.
	 */
	private static String getSubreportTemplateXml(String templatePath) {
		InputStream fis = null;
		StringBuffer fileContent = new StringBuffer();
		BufferedReader reader = null;
		try {
			fis = new FileInputStream(templatePath);
			reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
			String line = null;
			while ((line = reader.readLine()) != null) {
				fileContent.append(line).append('\n');
			}
		} catch (FileNotFoundException e) {
			LOGGER.error("File read failed.");
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("File read failed UnsupportedEncodingException.");
		} catch (IOException e) {
			LOGGER.error("File read failed IOException.");
		} catch (RuntimeException e) {
			LOGGER.error("File read failed RuntimeException.");
		} finally {
			// The nested finally makes the reader close even if closing the raw stream throws.
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (Exception e) {
				LOGGER.error("fis close failed");
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}
				} catch (Exception e) {
					LOGGER.error("reader close failed");
				}
			}
		}
		return fileContent.toString();
	}

	/**
	 * Emits one JRXML style per color; the value from ChartUtil.getFontColor serves as both the
	 * style name and its forecolor. A null or empty list gives an empty string.
	 */
	private static String getColorStyle(List<String> colorList) {
		StringBuffer sb = new StringBuffer();
		if (colorList != null && !colorList.isEmpty()) {
			for (String color : colorList) {
				String tempColor = ChartUtil.getFontColor(color);
				sb.append("<style name=\"").append(tempColor).append("\" isDefault=\"false\" forecolor=\"")
						.append(tempColor).append("\" />").append('\n');
			}
		}
		return sb.toString();
	}

	/**
	 * Builds one overlapping text field per color for legend column index. All of them sit at the
	 * same x (1 at 0, 2 at 120, 3 at 240, 4 at 365), and each prints a square only when
	 * $F{colorStyle<index>} equals its style name. Other fields stay null, and isBlankWhenNull
	 * keeps them empty, so exactly the matching color shows.
	 */
	private static String getColorStyleTextField(List<String> colorList, int index) {
		StringBuffer sb = new StringBuffer();
		int xPos = 0;
		switch (index) {
		case 2:
			xPos = 120;
			break;
		case 3:
			xPos = 240;
			break;
		case 4:
			xPos = 365;
			break;
		default:
			break;
		}
		if (colorList != null && !colorList.isEmpty()) {
			for (String color : colorList) {
				String tempColor = ChartUtil.getFontColor(color);
				// The PDF font name is read from configuration on every appended field, with
				// Identity-H encoding so the square character can be embedded.
				sb.append("<textField isStretchWithOverflow=\"true\" isBlankWhenNull=\"true\" >")
						.append('\n')
						.append("<reportElement style=\""
								+ tempColor
								+ "\" mode=\"Opaque\" positionType=\"Float\" x=\""
								+ xPos
								+ "\" y=\"0\" width=\"15\" height=\"30\"  stretchType=\"RelativeToBandHeight\" isRemoveLineWhenBlank=\"true\"/>")
						.append('\n').append("<textElement textAlignment=\"Left\" verticalAlignment=\"Top\">").append('\n')
						.append("<font pdfFontName=\"")
						.append(IReportConfigUtil.getInstance().getJasperPdfFontName())
						.append("\" size=\"10\" isPdfEmbedded =\"true\" pdfEncoding =\"Identity-H\"/>")
						.append('\n').append("</textElement>").append('\n')
						.append("<textFieldExpression class=\"java.lang.String\"><![CDATA[\"" + tempColor + "\".equals($F{colorStyle" + index
								+ "}) ? \"\u25a0\"  : null]]></textFieldExpression>")
						.append('\n').append("</textField>").append('\n');
			}
		}
		return sb.toString();
	}

	/**
	 * Produces table rows without the surrounding table element. Each entry takes a 5% square cell
	 * and a 20% label cell, so four columns fill 4 * (5 + 20) = 100%. Row splitting matches
	 * getFourColLegendData; null or empty input gives "".
	 */
	public static String getFourColLegendHtml(List<LegendColor> colorList) {
		if (null != colorList && !colorList.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			int legendSize = colorList.size();
			// 图例行数,不足4列的为一行
			int rowNum = legendSize / 4;
			// 最后一行的列数
			int lastRowColNum = legendSize % 4;

			if (lastRowColNum != 0) {
				rowNum = rowNum + 1;
			} else {
				lastRowColNum = 4;
			}
			for (int j = 0; j < rowNum - 1; j++) {
				int index = j * 4;
				sb.append("<tr>");
				appendLegendTag(sb, 20, colorList.get(index),
						colorList.get(index + 1), colorList.get(index + 2), colorList.get(index + 3));
				sb.append("</tr>");
			}
			// The last row is padded with nulls, which appendLegendTag turns into blank cells so
			// every row keeps four column pairs.
			List<LegendColor> temp = new ArrayList<LegendColor>();
			for (int i = 0; i < lastRowColNum; i++) {
				int index = (rowNum - 1) * 4 + i;
				temp.add(colorList.get(index));
			}
			LegendColor legendColor1 = temp.get(0);
			LegendColor legendColor2 = temp.size() >= 2 ? temp.get(1) : null;
			LegendColor legendColor3 = temp.size() >= 3 ? temp.get(2) : null;
			LegendColor legendColor4 = temp.size() == 4 ? temp.get(3) : null;
			sb.append("<tr>");
			appendLegendTag(sb, 20, legendColor1, legendColor2, legendColor3,
					legendColor4);
			sb.append("</tr>");
			return sb.toString();
		}
		return "";
	}

	/**
	 * Two entries per row with 45% label cells, so 2 * (5 + 45) = 100% width. Null or empty input
	 * gives "".
	 */
	public static String getTwoColLegendHtml(List<LegendColor> colorList) {
		if (null != colorList && !colorList.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			int legendSize = colorList.size();
			// 图例行数,不足2列的为一行
			int rowNum = legendSize / 2;
			// 最后一行的列数
			int lastRowColNum = legendSize % 2;
			if (lastRowColNum != 0) {
				rowNum = rowNum + 1;
			} else {
				lastRowColNum = 2;
			}
			for (int j = 0; j < rowNum - 1; j++) {
				int index = j * 2;
				sb.append("<tr>");
				appendLegendTag(sb, 45, colorList.get(index),
						colorList.get(index + 1));
				sb.append("</tr>");
			}
			List<LegendColor> temp = new ArrayList<LegendColor>();
			for (int i = 0; i < lastRowColNum; i++) {
				int index = (rowNum - 1) * 2 + i;
				temp.add(colorList.get(index));
			}
			LegendColor legendColor1 = temp.get(0);
			LegendColor legendColor2 = temp.size() == 2 ? temp.get(1) : null;
			sb.append("<tr>");
			appendLegendTag(sb, 45, legendColor1, legendColor2);
			sb.append("</tr>");
			return sb.toString();
		}
		return "";
	}

	/**
	 * Writes two cells per argument. For an entry, that is a square colored with getColorStr in a
	 * fixed font and size, then its label. For null, it writes two placeholder cells of the same
	 * widths, keeping columns aligned.
	 */
	private static void appendLegendTag(StringBuffer buffer, int width, LegendColor... lengendColors) {
		for (LegendColor tempLegendColor : lengendColors) {
			if (null != tempLegendColor) {
				buffer.append("<td style=\"font-size:")
						.append("14px")
						.append(";font-family:")
						.append("'\u5b8b\u4f53'")
						.append(";color:")
						.append(tempLegendColor.getColorStr())
						.append("\" width=\"5%\">\u25a0</td>");
				appendLegendInfo(buffer, width, tempLegendColor);
			} else {
				buffer.append("<td width=\"5%\">&nbsp;</td>");
				buffer.append("<td width=\"").append(width).append("%\">&nbsp;</td>");
			}
		}
	}

	/**
	 * The title attribute keeps the full legend for hovering, while the cell shows only the text
	 * shortened to toolTipValue bytes.
	 */
	private static void appendLegendInfo(StringBuffer buffer, int width, LegendColor legendColor) {
		buffer.append("<td width=\"").append(width).append("%\"").append(" title=\"");
		appendLegendTitle(buffer, legendColor.getLegend());
		buffer.append('"').append('>');
		// 存在&<>等字符，需要转义
		buffer.append(encode(getByteLengthStr(legendColor.getLegend(), toolTipValue)));
		buffer.append("</td>");
	}

	/**
	 * Escapes & first so the entities added by the later replacements are not escaped again.
	 * Parentheses are turned into numeric references as well.
	 */
	private static String encode(String text) {
		text = text.replace("&", "&amp;");
		text = text.replace("<", "&lt;");
		text = text.replace(">", "&gt;");
		text = text.replace("(", "&#x28;");
		text = text.replace(")", "&#x29;");
		return text;
	}

	/**
	 * Cuts text to about byteLength bytes, counting chars below 128 as 1 and all others as 2. Text
	 * whose char count is within byteLength comes back unchanged, as does null. Example with
	 * "abcdefghij" and 4: the loop stops after 'e' pushes the total to 5, index drops back to 4,
	 * and the result is "abcd...".
	 */
	public static String getByteLengthStr(String target, int byteLength) {
		if (null != target && target.length() > byteLength) {
			String result = null;
			char tempChar = 0;
			// 截取的字符串长度
			int index = 0;
			// 字符串长度
			int n = target.length();
			// 当前已累计的字节数
			int tempTotal = 0;
			// Each char adds at least 1, and the string has more than byteLength chars, so the
			// loop always ends by exceeding the budget before running out of chars.
			while (index < n && tempTotal <= byteLength) {
				tempChar = target.charAt(index);
				tempTotal += (tempChar & 0xff80) == 0 ? 1 : 2;
				index++;
			}
			// Steps back over the char that pushed the total past the budget.
			index--;
			result = target.substring(0, index);
			// index is at most byteLength here, which is below the length, so this branch always
			// appends the ellipsis.
			if (index != target.length()) {
				result += "...";
			}
			return result;
		}
		return target;
	}

	/**
	 * Splits the legend into chunks of DEFAULT_LEGENT_TOOTIP chars, HTML-escapes each chunk, and
	 * separates them with '\r' but adds none after the last. A 150-char legend gives chunks 0-64,
	 * 64-128 and 128-150. A null legend appends nothing.
	 */
	private static void appendLegendTitle(StringBuffer buffer, String legend) {
		if (null != legend) {
			int tempIndex = 0;
			int index = 0;
			int length = legend.length();
			while (index < length) {
				tempIndex = index;
				index = index + DEFAULT_LEGENT_TOOTIP > length ? length : index + DEFAULT_LEGENT_TOOTIP;
				buffer.append(EscapeUtil.escapeHtmlValue(legend.substring(tempIndex, index)));
				if (index != length) {
					buffer.append('\r');
				}
			}
		}
	}

	/**
	 * Returns "" for null and otherwise the same string unchanged.
	 */
	public static String changeToWOS(String url){
		if (null == url) {
			return "";
		}
		return url ;
	}
}
