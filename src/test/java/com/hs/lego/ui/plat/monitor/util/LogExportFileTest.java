/*
 * Tests that the operation log export writes its rows to a CSV or an .xls file without the
 * trailing log id column. Each exporter is driven in the same order: fileSet with a title prefix,
 * the column titles and a path without extension, then the user name, then writeFile with the rows
 * and a detail directory, and for Excel closeFile. Each test then reads the written file back from
 * a temporary folder and checks the title rows, the data rows and the detail links. Log4j is
 * configured once for the class before any test runs.
 */
package com.hs.lego.ui.plat.monitor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Export of the operation log list as CSV or Excel, the log id column dropped. */
public class LogExportFileTest {

    /**
     * Each test gets a fresh directory, so the logs.csv or logs.xls of one test never meets
     * another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * There are three titles for four values a row; the fourth value is the log id that the export
     * must drop.
     */
    private static final List<String> COLUMNS = Arrays.asList("Operation", "User", "Detail");
    // each row ends with the log id, -1 when the log has no detail file
    private static final List<List<String>> ROWS = Arrays.asList(
            Arrays.asList("login", "admin", "ok", "42"),
            Arrays.asList("logout", "bob", null, "-1"));

    @Test
    public void csvExportHasUserTitlesAndRowsWithoutLogId() throws Exception {
        CsvFileUtil csv = new CsvFileUtil();
        // fileSet is given the path without extension, and the CSV exporter adds ".csv", as the
        // next assertion shows.
        csv.fileSet("", COLUMNS, new File(tmp.getRoot(), "logs").getPath());
        assertEquals(new File(tmp.getRoot(), "logs.csv").getPath(), csv.getWriteFileName());
        csv.setStrUsrName("admin");
        // The "detail/" prefix matters only for Excel links; here the test just checks that the
        // ids 42 and -1 are absent.
        csv.writeFile(ROWS, "detail/");

        byte[] bytes = Files.readAllBytes(new File(csv.getWriteFileName()).toPath());
        // UTF-8 byte order mark first, so spreadsheet programs read the text right
        assertEquals((byte) 0xef, bytes[0]);
        // The three bytes of the UTF-8 byte order mark are skipped before splitting on LF or CRLF,
        // which gives four lines: the user title, the column titles and two rows.
        String[] lines = new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).split("\r?\n");
        assertEquals(4, lines.length);
        assertEquals(true, lines[0].startsWith("admin,"));
        assertEquals("Operation,User,Detail", lines[1]);
        // the rows without their log id
        assertTrue(lines[2], lines[2].startsWith("login,admin,ok") && !lines[2].contains("42"));
        // The null detail of the second row leaves an empty field after "bob,".
        assertTrue(lines[3], lines[3].startsWith("logout,bob,") && !lines[3].contains("-1"));
    }

    @Test
    public void excelExportLinksDetailOfLogsThatHaveOne() throws Exception {
        ExcelFileUtil excel = new ExcelFileUtil();
        excel.fileSet("", COLUMNS, new File(tmp.getRoot(), "logs").getPath());
        excel.setStrUsrName("admin");
        excel.writeFile(ROWS, "detail/");
        // The file is read only after closeFile.
        excel.closeFile();

        try (FileInputStream in = new FileInputStream(new File(tmp.getRoot(), "logs.xls"));
                HSSFWorkbook book = new HSSFWorkbook(in)) {
            HSSFSheet sheet = book.getSheetAt(0);
            // Text cells carry a leading space, so the expected values include it.
            assertEquals(" admin", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals(" Detail", sheet.getRow(1).getCell(2).getStringCellValue());
            HSSFRow first = sheet.getRow(2);
            assertEquals(" login", first.getCell(0).getStringCellValue());
            // The link target is the detail prefix, then the id 42, then ".txt", with the detail
            // text "ok" as its label; the id column 3 stays empty.
            assertEquals("HYPERLINK(\"detail/42.txt\",\"ok\")", first.getCell(2).getCellFormula());
            assertNull(first.getCell(3));
            HSSFRow second = sheet.getRow(3);
            // A log with id -1 has no detail file, so its cell is plain empty text and not a link.
            assertEquals("", second.getCell(2).getStringCellValue());
            assertNull(second.getCell(3));
        }
    }

    /** The export allows up to 20000 logs; a .xls file holds at most 4000 cell styles. */
    @Test
    public void excelExportOfManyLogsWithDetail() throws Exception {
        List<List<String>> rows = new ArrayList<List<String>>();
        // There are 5000 rows, each with an id of 0 or more, so every row gets a link cell; that
        // is more than the 4000 styles a .xls file can hold.
        for (int i = 0; i < 5000; i++) {
            rows.add(Arrays.asList("login", "admin", "ok", String.valueOf(i)));
        }
        // The exporter is obtained through the factory and used only through the FileUtil type.
        FileUtil excel = FileFactory.getFileUtil(FileFactory.TYPE_EXCEL);
        excel.fileSet("", COLUMNS, new File(tmp.getRoot(), "logs").getPath());
        excel.setStrUsrName("admin");
        excel.writeFile(rows, "detail/");
        excel.closeFile();

        try (FileInputStream in = new FileInputStream(new File(tmp.getRoot(), "logs.xls"));
                HSSFWorkbook book = new HSSFWorkbook(in)) {
            HSSFSheet sheet = book.getSheetAt(0);
            // The last row index is 5001, because rows 0 and 1 hold the titles and the rows for
            // ids 0 to 4999 fill rows 2 to 5001.
            assertEquals("HYPERLINK(\"detail/4999.txt\",\"ok\")", sheet.getRow(5001).getCell(2).getCellFormula());
        }
    }
}
