/*
 * Builds an .xls workbook in the workbook field and saves it to a file. writeFile and
 * writeData2File open writeFileOut on getWriteFileName, returning early on a null name or an open
 * failure, then add a sheet of string cells. Nothing reaches disk until closeFile writes the whole
 * workbook to that stream, so closeFile must come after. writeFile sheets hold a user/time row, a
 * title row and data rows; the detail overload turns one cell per row into a HYPERLINK formula
 * keyed by the row's trailing log id. writeData2File adds named sheets fed from the usage and
 * traffic map entries.
 */
package com.hs.lego.ui.plat.monitor.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.CellType;

/**
 * this is the class for handle excel file.
 *
 */
public class ExcelFileUtil extends FileUtil {

    /**
     * This is the first data row of writeFile sheets, since row 0 holds the user name and time and
     * row 1 holds the titles.
     */
    public static final int DATA_START_ROW = 2;

    public static final int START_ROW_NUM = 1;

    /**
     * This is how many trailing elements of each row the detail writer keeps out of the cells;
     * that one element is the log id.
     */
    private static final int NUM_2 = 1;

    /**
     * Column width in POI units of 1/256 of a character, about 31 characters, applied to every
     * column a data row touches.
     */
    private static final int COLUMNWIDTH = 8000;

    private final static Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * A single space put in front of the user name, every title and every non-null data value.
     */
    private static final String TAB = " ";

    /**
     * the workbook of write excel file.
     */
    private HSSFWorkbook workbook = new HSSFWorkbook();

    /**
     * write file output stream.
     */
    private FileOutputStream writeFileOut;

    public ExcelFileUtil() {
        // Registers xls as this writer's extension through the inherited setStrExtend.
        setStrExtend("xls");
    }

    @Override
    public void writeFile(List<List<String>> dataLst) {
        // A null file name makes the call a no-op: no stream is opened and no sheet is added.
        if (getWriteFileName() == null) {
            return;
        }

        try {
            // Each call reassigns writeFileOut, and closeFile writes the whole workbook, with
            // every sheet added so far, to the stream held at that moment.
            writeFileOut = new FileOutputStream(getWriteFileName());
        } catch (FileNotFoundException e) {
            LOG.error("file not fuound exception");
            return;
        }

        writeExcelString(dataLst);
    }

    /**
     * write excel string.
     *
     * @param dataLst the data list
     */
    private void writeExcelString(List<List<String>> dataLst) {
        // get the column number
        int num = getColTitle().size();
        // Each call adds another default-named sheet to the same workbook, so repeated calls
        // accumulate sheets.
        HSSFSheet sheet = workbook.createSheet();
        HSSFRow rowColUsr = sheet.createRow(0);

        HSSFCell cellUsr = rowColUsr.createCell(0);
        // The user name gets the leading space, but the time value in cell 1 does not.
        cellUsr.setCellValue(TAB + getStrUsrName());

        HSSFCell cellTime = rowColUsr.createCell(1);
        cellTime.setCellValue(getNowTime());

        // write the column title to sheet
        HSSFRow rowColTitle = sheet.createRow(1);

        // One title cell is made per entry in getColTitle, while data rows follow each row's own
        // size, so they may be wider or narrower than the titles.
        for (int i = 0; i < num; i++) {
            HSSFCell cellColTitle = rowColTitle.createCell(i);
            cellColTitle.setCellType(CellType.STRING);
            cellColTitle.setCellValue(TAB + getColTitle().get(i));
        }

        HSSFCellStyle styleRed = workbook.createCellStyle();
        HSSFCellStyle styleGreen = workbook.createCellStyle();

        HSSFFont fontRed = workbook.createFont();
        fontRed.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());

        HSSFFont fontGreen = workbook.createFont();
        fontGreen.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());

        styleRed.setFont(fontRed);
        styleGreen.setFont(fontGreen);

        int rowNumOfSheet = DATA_START_ROW;

        for (List<String> lstStr : dataLst) {
            HSSFRow row = sheet.createRow(rowNumOfSheet);
            int cellNumOfRow = 0;

            while (cellNumOfRow < lstStr.size()) {
                HSSFCell cell = row.createCell(cellNumOfRow);
                cell.setCellType(CellType.STRING);
                // The width is reapplied on every row, which leaves every touched column at
                // COLUMNWIDTH.
                sheet.setColumnWidth(cellNumOfRow, COLUMNWIDTH);

                // A null value becomes an empty cell and any other value gets the leading space,
                // so [x, null] gives " x" and "".
                if (null != lstStr.get(cellNumOfRow)) {
                    cell.setCellValue(TAB + lstStr.get(cellNumOfRow));
                } else {
                    cell.setCellValue("");
                }

                cellNumOfRow++;
            }

            rowNumOfSheet++;
        }
    }

    @Override
    public void closeFile() throws IOException {
        // The workbook is serialised only here, so a writer method must already have opened
        // writeFileOut. The stream is flushed and closed but not reset.
        workbook.write(getWriteFileOut());
        getWriteFileOut().flush();
        getWriteFileOut().close();
    }

    public FileOutputStream getWriteFileOut() {
        return writeFileOut;
    }

    public void setWriteFileOut(FileOutputStream writeFileOut) {
        this.writeFileOut = writeFileOut;
    }

    @Override
    public void writeFile(List<List<String>> dataLst, String detailLink) {
        if (getWriteFileName() == null) {
            return;
        }

        try {
            writeFileOut = new FileOutputStream(getWriteFileName());
        } catch (FileNotFoundException e) {
            LOG.error("file not fuound exception");
            return;
        }

        // This follows the same early-return rules as the plain overload and then builds the
        // linked sheet.
        writeExcelWithDetail(dataLst, detailLink);
    }

    /**
     * write the data to the excel file with specified detail link.
     *
     * @param dataLst the data list
     * @param detailLink the detail link
     */
    private void writeExcelWithDetail(List<List<String>> dataLst, String detailLink) {
        // get the column number
        int num = getColTitle().size();
        HSSFSheet sheet = workbook.createSheet();
        HSSFRow rowColUsr = sheet.createRow(0);

        HSSFCell cellUsr = rowColUsr.createCell(0);
        cellUsr.setCellValue(TAB + getStrUsrName());

        HSSFCell cellTime = rowColUsr.createCell(1);
        cellTime.setCellValue(getNowTime());

        // write the column title to sheet
        HSSFRow rowColTitle = sheet.createRow(1);

        for (int i = 0; i < num; i++) {
            HSSFCell cellColTitle = rowColTitle.createCell(i);
            cellColTitle.setCellType(CellType.STRING);
            cellColTitle.setCellValue(TAB + getColTitle().get(i));
        }

        HSSFCellStyle styleRed = workbook.createCellStyle();
        HSSFCellStyle styleGreen = workbook.createCellStyle();
        HSSFFont fontRed = workbook.createFont();
        fontRed.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
        HSSFFont fontGreen = workbook.createFont();
        fontGreen.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());
        styleRed.setFont(fontRed);
        styleGreen.setFont(fontGreen);
        // Underlined blue Arial style used only on the hyperlink cells.
        HSSFCellStyle linkStyle = workbook.createCellStyle();
        HSSFFont font = workbook.createFont();
        font.setFontName("Arial");
        font.setUnderline((byte) 1);
        font.setColor(HSSFColor.HSSFColorPredefined.BLUE.getIndex());
        linkStyle.setFont(font);
        int rowNumOfSheet = DATA_START_ROW;

        for (List<String> lstStr : dataLst) {
            HSSFRow row = sheet.createRow(rowNumOfSheet);
            int cellNumOfRow = 0;

            // the last element is the log id and is not written as a cell
            while (cellNumOfRow < lstStr.size() - NUM_2) {
                // The loop stops at size - NUM_2, so for [a, b, 42] only columns 0 and 1 are
                // created and 42 is read as the log id.
                HSSFCell cell = row.createCell(cellNumOfRow);
                cell.setCellType(CellType.STRING);
                sheet.setColumnWidth(cellNumOfRow, COLUMNWIDTH);

                if (null != lstStr.get(cellNumOfRow)) {
                    cell.setCellValue(TAB + lstStr.get(cellNumOfRow));
                } else {
                    cell.setCellValue("");
                }

                // The log id is the row's last element and must not be null, because equals is
                // called on it; the value -1 means the row gets no link.
                String logId = lstStr.get(lstStr.size() - 1);

                // Only the last written column (size - 2) becomes a link, and its formula replaces
                // the plain value set above. With detailLink logs/ and row [a, b, 42], cell 1 gets
                // HYPERLINK("logs/42.txt","b"); a null value shows as empty link text.
                if (!logId.equals("-1") && cellNumOfRow == (lstStr.size() - 2)) {
                    String strVal = "";
                    if (null != lstStr.get(cellNumOfRow)) {
                        strVal = lstStr.get(cellNumOfRow);
                    }
                    cell.setCellStyle(linkStyle);
                    // double quotes inside formula string literals must be doubled
                    String linkTarget = (detailLink + logId + ".txt").replace("\"", "\"\"");
                    cell.setCellFormula("HYPERLINK(\"" + linkTarget + "\",\"" + strVal.replace("\"", "\"\"") + "\")");
                }

                cellNumOfRow++;
            }

            rowNumOfSheet++;
        }
    }

    /**
     * write the data to the excel according to the kind of the map key.
     *
     * @param mapData the map data
     */
    public void writeData2File(Map<String, List<List<String>>> mapData) {
        if (getWriteFileName() == null) {
            return;
        }

        try {
            writeFileOut = new FileOutputStream(getWriteFileName());
        } catch (FileNotFoundException e) {
            LOG.error("file not found exception");
            return;
        }

        // Only label indexes 0 and 1 produce sheets: 0 pairs with the usage entry and 1 with
        // traffic, and any further labels are skipped. getColTitleList is read at the same index,
        // so it needs an entry for each label used. The matching map key must also be present,
        // because a missing key gives a null list that writeExcelData iterates.
        for (int lableNum = 0; lableNum < getLabelName().size(); lableNum++) {
            if ((lableNum == 0)) {
                String labelName = getLabelName().get(lableNum);
                List<String> colTitle = getColTitleList().get(lableNum);
                List<List<String>> usageList = mapData.get("usage");
                writeExcelData(labelName, colTitle, usageList);
            } else if ((lableNum == 1)) {
                String labelName = getLabelName().get(lableNum);
                List<String> colTitle = getColTitleList().get(lableNum);
                List<List<String>> trafficList = mapData.get("traffic");
                writeExcelData(labelName, colTitle, trafficList);
            }
        }
    }

    /**
     * write the excel data.
     *
     * @param labelName the label name
     * @param colTitle the col title
     * @param dataList the data list
     */
    private void writeExcelData(String labelName, List<String> colTitle, List<List<String>> dataList) {
        // The sheet is named after the label, and POI rejects a sheet name already used in the
        // workbook.
        HSSFSheet sheet = workbook.createSheet(labelName);

        // write the column title to sheet
        HSSFRow rowColTitle = sheet.createRow(0);

        // Unlike writeFile sheets there is no user/time row here: titles go in row 0 and data
        // starts at row 1.
        for (int i = 0; i < colTitle.size(); i++) {
            HSSFCell cellColTitle = rowColTitle.createCell(i);
            cellColTitle.setCellType(CellType.STRING);
            cellColTitle.setCellValue(TAB + colTitle.get(i));
        }

        HSSFCellStyle styleRed = workbook.createCellStyle();
        HSSFCellStyle styleGreen = workbook.createCellStyle();
        HSSFFont fontRed = workbook.createFont();
        fontRed.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
        HSSFFont fontGreen = workbook.createFont();
        fontGreen.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());
        styleRed.setFont(fontRed);
        styleGreen.setFont(fontGreen);
        // Data starts right under the title row, e.g. three data lists fill rows 1 to 3.
        int rowNumOfSheet = 1;

        for (List<String> lstStr : dataList) {
            HSSFRow row = sheet.createRow(rowNumOfSheet);
            int cellNumOfRow = 0;

            while (cellNumOfRow < lstStr.size()) {
                HSSFCell cell = row.createCell(cellNumOfRow);
                cell.setCellType(CellType.STRING);
                sheet.setColumnWidth(cellNumOfRow, COLUMNWIDTH);

                // Null values become empty cells and other values get the leading space, as in the
                // writeFile sheets.
                if (null != lstStr.get(cellNumOfRow)) {
                    cell.setCellValue(TAB + lstStr.get(cellNumOfRow));
                } else {
                    cell.setCellValue("");
                }

                cellNumOfRow++;
            }

            rowNumOfSheet++;
        }
    }
}
