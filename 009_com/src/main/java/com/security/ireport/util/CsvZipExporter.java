/*
 * Writes report tables as CSV entries inside one zip stream, with the whole export running inside
 * either constructor, which then closes the stream. The first constructor pages through each
 * session's tables, fetching one page at a time and passing it to putGroup when the table's group
 * number is above 1, or to put otherwise. The second writes ready-made TableObj instances through
 * put. All writers share rowCount, entrySuffix, midTable and nameMap: a rowCount of 1 means no
 * entry is open, newEntry opens one with a BOM and header, and a full entry is replaced by a new
 * one. endTable resets the counters after a table's last page, so the next table starts its own
 * entry.
 */
package com.security.ireport.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.model.vo.group.TableCellNode;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.record.common.UnicodeString;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

public class CsvZipExporter {
	private static final transient Log LOG = LogFactory
			.getInstance(Module.ATIC_CBB_REPORT);

	private static final String TOKEN = ",";

	private static final String NEWLINE = "\n"; //$NON-NLS-1$

	/**
	 * Bound checked before each row: each entry holds the header plus at most 65534 data rows
	 * (rowCount 2 to 65535), and then a new entry begins.
	 */
	private static final int MAXROW = 65535;

	private static final String SEPARATOR = "_";

	private static final String EXTENTION = ".csv";

	/**
	 * A value of 1 means no entry is open for the current table; newEntry raises it to 2 for the
	 * header, and each data row adds one.
	 */
	private int rowCount = 1;

	/**
	 * Appended to the title of the next entry, giving Title_0, Title_1 as one table splits;
	 * endTable resets it to 0.
	 */
	private int entrySuffix = 0;

	/**
	 * True while more pages of the same table follow, so the current entry stays open for them.
	 */
	private boolean midTable = false;

	private ZipOutputStream gOut;

	private String charSet = "utf-8";

	/**
	 * Keyed by the first use of each base name and kept for the whole export, so repeats of
	 * Title_0 become Title_0(1), then Title_0(2).
	 */
	private Map<String, List<String>> nameMap = new HashMap<String, List<String>>();

	/**
	 * I/O and runtime failures are logged and wrapped in ProviderException; the zip is closed
	 * either way, and a failure to close is only logged.
	 */
	public CsvZipExporter(OutputStream outStream,
			List<ReportSession> reportSessList) throws ProviderException {
		try {
			gOut = new ZipOutputStream(outStream);
			// Entry names use the same charset as the row bytes.
			gOut.setEncoding(charSet);
			int pgSize = IReportConfigUtil.getInstance().getExportPageSize();
			ReportSession rsession = null;
			IReport report = null;
			for (int i = 0; i < reportSessList.size(); i++) {
				rsession = reportSessList.get(i);
				report = reportSessList.get(i).getIReport();
				exportTable(rsession, report, pgSize);
			}
		} catch (IOException e) {
			LOG.error("CsvZipExporter export Csv failed IOException");
			throw new ProviderException(e);
		} catch (RuntimeException e) {
			LOG.error("CsvZipExporter export Csv failed RuntimeException");
			throw new ProviderException(e);
		} finally {
			try {
				close();
			} catch (IOException e) {
				LOG.error("close error");
			}
		}
	}

	/**
	 * midTable stays false on this path, so each put ends its table and the next object opens a
	 * new entry; exceptions, including those from closing, reach the caller.
	 */
	public CsvZipExporter(List<TableObj> tabObjList,
			OutputStream outStream) throws IOException {
		try {
			gOut = new ZipOutputStream(outStream);
			gOut.setEncoding(charSet);
			for (int i = 0; i < tabObjList.size(); i++) {
				put(tabObjList.get(i));
			}
		} finally {
			close();
		}
	}

	private void exportTable(ReportSession rsession, IReport report,
			int pgSize) throws IOException, ProviderException {
		List<IRTable> tableList = report.getIRTableList(rsession
				.getSwitchOption());
		TableObj tableObj = null;
		for (int j = 0; j < tableList.size(); j++) {
			long allCount = rsession.getAllCount(tableList.get(j)
					.getDataSource());
			// Ceiling division: 25 rows with a page size of 10 give 3 pages. A table with no rows
			// gets no pages and therefore no entry.
			long pageCount = allCount / pgSize;
			if (allCount % pgSize != 0) {
				pageCount = pageCount + 1;
			}
			for (int pgIndex = 1; pgIndex <= pageCount; pgIndex++) {
				tableObj = ExportReport
						.getTabObjList(rsession, tableList.get(j),
								pgIndex, pgSize);
				// Every page except the last keeps the table open, so the next page continues the
				// same entry and row count.
				midTable = pgIndex < pageCount;
				if (tableList.get(j).getGroupNum() > 1) {
					putGroup(tableObj, tableList.get(j).getGroupNum());
				} else {
					put(tableObj);
				}
			}
		}
	}

	private void putGroup(TableObj tableObj, int num) throws IOException {
		// Only a table's first page opens an entry; later pages append to it.
		if (1 == rowCount) {
			newEntry(tableObj);
		}

		List<TableCellNode> tableCellNodeList = tableObj
				.getGroupTableCellNodeList();
		if (null == tableCellNodeList || tableCellNodeList.isEmpty()) {
			endTable();
			return;
		}
		fillExportDataByGroup(tableCellNodeList, tableObj,
				new StringBuilder(), num, 0);
		endTable();
	}

	private boolean isListNotEmpty(List list) {
		return null != list && !list.isEmpty();
	}

	private void endTable() {
		// Resets only after the last page, so the next table opens a new entry numbered from 0.
		if (!midTable) {
			rowCount = 1;
			entrySuffix = 0;
		}
	}

	private String quote(Object value) {
		String text = String.valueOf(value);
		// Text with no comma, quote or line break is returned unchanged; otherwise inner quotes
		// are doubled and the text is wrapped, so a"b,c becomes "a""b,c".
		if (null == text || (text.indexOf(TOKEN) < 0 && text.indexOf('"') < 0
				&& text.indexOf('\n') < 0 && text.indexOf('\r') < 0)) {
			return text;
		}
		return '"' + text.replace("\"", "\"\"") + '"';
	}

	/**
	 * Walks the group tree depth first, with currentIndex as the depth. A node with export objects
	 * holds a total-bar row at position 0 followed by detail rows. Any other node recurses into
	 * its children and writes its own total bar before them, or after them when isTotalBarDown is
	 * true.
	 */
	private void fillExportDataByGroup(
			List<TableCellNode> exportNodeList, TableObj tableObj,
			StringBuilder builder, int num, int currentIndex)
			throws IOException {
		List<Object> exportObjList = null;
		int tempNum;
		TableCellObj[] childObj = null;
		for (TableCellNode tempNode : exportNodeList) {
			exportObjList = tempNode.getExportObjList();
			if (isListNotEmpty(exportObjList)) {
				addTotalBarData(tableObj, builder,
						(Object[]) exportObjList
								.get(0), tempNode, currentIndex);
				tempNum = exportObjList.size();
				for (int index = 1; index < tempNum; index++) {
					if (rowCount > MAXROW) {
						rowCount = 1;
						newEntry(tableObj);
					}

					childObj = (TableCellObj[]) exportObjList
							.get(index);
					// Detail rows are shifted right by one empty cell per group level, which
					// leaves the group columns blank.
					for (int i = 0; i < num; i++) {
						builder.append("").append(TOKEN);
					}
					for (TableCellObj tempCellObj : childObj) {
						builder.append(
								quote(new UnicodeString(AticUtil
										.htmlDecode(tempCellObj
												.getDataText()))))
								.append(TOKEN);
					}
					addNewRowCount(builder);
				}
			} else {

				if (!tableObj.isTotalBarDown()) {
					if (null != tempNode.getTotalBarShowData()) {
						addTotalBarData(tableObj, builder, tempNode
								.getTotalBarShowData(), tempNode,
								currentIndex);
					}
				}
				fillExportDataByGroup((List) tempNode
						.getChildNodeList(), tableObj, builder, num,
						currentIndex + 1);
				if (tableObj.isTotalBarDown()) {
					if (null != tempNode.getTotalBarShowData()) {
						addTotalBarData(tableObj, builder, tempNode
								.getTotalBarShowData(), tempNode,
								currentIndex);
					}
				}
			}
		}
	}

	/**
	 * Builds the leading group columns by walking up from the node. Each ancestor not yet printed
	 * has its label prepended and is then marked, so a label appears only on the first row it
	 * covers. Reaching a printed node at depth k prepends k+1 empty cells; for example, at depth 2
	 * under a printed parent the row starts with two empty cells and then the label.
	 */
	private void addTotalBarData(TableObj tableObj,
			StringBuilder builder, Object[] childObj,
			TableCellNode tableCellNode, int currentIndex)
			throws IOException {
		if (rowCount > MAXROW) {
			rowCount = 1;
			newEntry(tableObj);
		}
		TableCellNode parent = tableCellNode;
		int tempIndex = currentIndex;
		while (null != parent) {
			if (!parent.isHasRowspan()) {
				parent.setHasRowspan(Boolean.TRUE);
				builder.insert(0, TOKEN).insert(0, quote(new UnicodeString(
						AticUtil.htmlDecode(parent.getDataText()))));
				parent = (TableCellNode) parent.getParent();
				tempIndex = tempIndex - 1;
			} else {
				for (int index = 0; index < tempIndex + 1; index++) {
					builder.insert(0, TOKEN).insert(0,
							"");
				}
				break;
			}
		}
		for (Object tempCellObj : childObj) {
			builder.append(quote(new UnicodeString(String.valueOf(tempCellObj))))
					.append(TOKEN);
		}
		addNewRowCount(builder);
	}

	/**
	 * Replaces the trailing comma with a newline, writes and counts the row, then empties the
	 * builder. The builder is shared across the recursion, so clearing it lets the next row start
	 * blank.
	 */
	private void addNewRowCount(StringBuilder builder)
			throws UnsupportedEncodingException, IOException {
		builder.deleteCharAt(builder.length() - 1);
		builder.append(NEWLINE);
		gOut.write(builder.toString().getBytes(charSet));
		rowCount++;
		builder.delete(0, builder.length());
	}

	private void put(TableObj tableObj) throws IOException {
		if (1 == rowCount) {
			newEntry(tableObj);
		}
		if (null == tableObj.getCellOjbListMap()
				|| tableObj.getCellOjbListMap().isEmpty()) {
			endTable();
			return;
		}
		List<TableCellObj[]> dataset = null;
		Collection<String> groupKeys = tableObj.getCellOjbListMap()
				.keySet();
		// A non-empty group key list fixes the order in which groups are written; otherwise the
		// map's key order is used.
		if (null != tableObj.getGroupKeyList()
				&& tableObj.getGroupKeyList().size() > 0) {
			groupKeys = tableObj.getGroupKeyList();
		}
		for (String key : groupKeys) {
			dataset = tableObj.getCellOjbListMap().get(key);
			for (int i = 0; i < dataset.size(); i++) {
				if (rowCount > MAXROW) {
					rowCount = 1;
					newEntry(tableObj);
				}
				gOut.write(getTableLine(dataset, i));
				rowCount++;
			}
		}
		endTable();
	}

	private void close() throws IOException {
		// Closing the zip stream finishes the archive and also closes the underlying stream.
		gOut.flush();
		gOut.close();
	}

	private void newEntry(TableObj tableObj) throws IOException {
		String entryName = tableObj.getTitle() + SEPARATOR
				+ entrySuffix;

		// 生成重复名称
		if (nameMap.containsKey(entryName)) {
			String tempName = entryName;
			entryName = entryName + '(' + nameMap.get(tempName).size()
					+ ')';
			nameMap.get(tempName).add(entryName);
		} else {
			List<String> list = new ArrayList<String>();
			list.add(entryName);
			nameMap.put(entryName, list);
		}

		gOut.putNextEntry(new ZipEntry(entryName + EXTENTION));
		gOut.write(new byte[] { Integer.valueOf(239).byteValue(),
				Integer.valueOf(187).byteValue(),
				Integer.valueOf(191).byteValue() }); // UTF-8 BOM
		entrySuffix = entrySuffix + 1;
		gOut.write(getTableHeader(tableObj));
		// Counts the header line, taking rowCount from 1 to 2 both for a table's first entry and
		// after a split.
		rowCount++;
	}

	private byte[] getTableHeader(TableObj tableObj)
			throws UnsupportedEncodingException {
		StringBuffer header = new StringBuffer();
		List<IRColumn> columns = tableObj.getColumnList();
		// With no columns the header is empty bytes, though newEntry still counts it as a row.
		if (!columns.isEmpty()) {
			for (IRColumn column : columns) {
				header.append(quote(new UnicodeString(column.getHeader()))).append(
						TOKEN);
			}
			header.deleteCharAt(header.length() - 1);
			header.append(NEWLINE);
		}
		return header.toString().getBytes(charSet);
	}

	private byte[] getTableLine(List<TableCellObj[]> dataset, int line)
			throws UnsupportedEncodingException {
		StringBuffer header = new StringBuffer();
		// Builds one data row from index line: each cell's string form is HTML-decoded, quoted and
		// comma-joined. An empty or null dataset yields no bytes.
		if (dataset != null && !dataset.isEmpty()) {
			for (TableCellObj value : dataset.get(line)) {
				header.append(quote(new UnicodeString(AticUtil.htmlDecode(value
						.toString()))));
				header.append(TOKEN);
			}
			header.deleteCharAt(header.length() - 1);
			header.append(NEWLINE);
		}
		return header.toString().getBytes(charSet);
	}

}
