/*
 * Checks the report engine's parts that run without the web application: parsing a plugin's
 * report.xml into a report definition, exporting tables as a zip of CSV files, formatting cells
 * and column totals, and laying out chart legends and series colours. The class rule's temporary
 * folder is shared by every test, and configure points the engine at it before any test runs, so
 * plugin folders made by tests sit beside the engine's config folder and need distinct names.
 * Tests whose output depends on number formatting switch the default locale to US and restore it
 * in a finally block, so later tests see the locale they started with.
 */
package com.security.ireport.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.log.LogUtil;
import com.security.ireport.engine.ChartUtil;
import com.security.ireport.engine.IReportParse;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.LegendColor;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.util.chart.LegendUtil;
import com.security.ireport.model.vo.TableObj;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Report templates (report.xml of a report plugin) and the CSV export of report tables. */
public class ReportEngineTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void configure() throws Exception {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            // The log directory property is set before configure so that it is in place when the
            // log4j properties are read.
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
        // the report engine's folder with its configuration naming the product adapter; it holds
        // no shared chart defaults here
        IReportUtil.setRealPath(tmp.getRoot().getPath());
        // The config folder lies under the path given to setRealPath; mkdirs creates the missing
        // parents, and if it fails the write below throws.
        File config = new File(tmp.getRoot(), "iReport/iReportBiz/config");
        config.mkdirs();
        // The text is plain ASCII, so the ISO-8859-1 encoding changes no byte of it.
        Files.write(new File(config, "iReport.conf").toPath(),
                "adapterClassName=com.security.ireport.service.impl.IReportProductAdapterImpl\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Job: a report plugin's report.xml becomes the report definition, its id from the folder. */
    @Test
    public void reportTemplateIsParsed() throws Exception {
        // The folder's name, not the template's name attribute, becomes the report id, as the
        // first assertion shows.
        File plugin = tmp.newFolder("attackReport");
        String xml = "<report name=\"Attacks\" version=\"1.0\" export=\"pdf,csv\">"
                + "<define title=\"Attack report\" columnNumber=\"2\"/>"
                + "<chart id=\"c1\" chartType=\"pie\" title=\"Types\" topN=\"5\" width=\"400\" height=\"300\">"
                + "<dataSet datasource=\"ds1\"><item><key>type</key><value>total</value></item></dataSet>"
                + "</chart>"
                + "<table id=\"t1\" title=\"Top\" datasource=\"ds1\" pageSize=\"20\">"
                + "<column header=\"Type\" field=\"type\"/><column header=\"Total\" field=\"total\"/>"
                + "</table></report>";
        Files.write(new File(plugin, "report.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));

        // The plugin folder's path and the id are passed separately; the parser reads report.xml
        // from that folder.
        IReport report = IReportParse.getInstance().getPluginWithNoCheck(plugin.getPath(), "attackReport");

        assertEquals("attackReport", report.getId());
        assertEquals("Attacks", report.getName());
        assertEquals("Attack report", report.getIRDefineList().get(0).getTitle());
        IRChart chart = report.getIRChartList().get(0);
        assertEquals("pie", chart.getChartType());
        // The topN attribute "5" is read as the number 5.
        assertEquals(5, chart.getTopN());
        assertEquals("ds1", chart.getIRDataSet().getDatasource());
        assertEquals("total", chart.getIRDataSet().getDataItemList().get(0).getValue());
        IRTable table = report.getIRTableList().get(0);
        assertEquals("ds1", table.getDataSource());
        assertEquals(2, table.getIRColumnList().size());
        // Columns keep their order in the template, so index 1 is the Total column with field
        // "total".
        assertEquals("total", table.getIRColumnList().get(1).getField());
        // a malformed template gives no report
        File broken = tmp.newFolder("broken");
        // An unclosed root element makes the template malformed, and the parser returns null
        // rather than throwing.
        Files.write(new File(broken, "report.xml").toPath(), "<report>".getBytes(StandardCharsets.UTF_8));
        assertNull(IReportParse.getInstance().getPluginWithNoCheck(broken.getPath(), "broken"));
        // The temporary root holds no report.xml of its own, so parsing it also gives null.
        assertNull(IReportParse.getInstance().getPluginWithNoCheck(tmp.getRoot().getPath(), "none"));
    }

    /** Job: report tables are exported as CSV files in a zip: BOM, header, decoded cells, unique names. */
    @Test
    public void tablesAreExportedAsCsvZip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The constructor writes the whole zip into the stream; both tables share the title "Top",
        // which exercises the unique naming.
        new CsvZipExporter(Arrays.asList(table("Top", "a &amp; b", "1"), table("Top", "c", "2")), out);

        Map<String, String> entries = new LinkedHashMap<>();
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                entries.put(e.getName(), new String(zin.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // Each entry is named from the title plus "_0", and a name already used gets "(1)" added;
        // the LinkedHashMap keeps the entries in zip order.
        assertEquals(Arrays.asList("Top_0.csv", "Top_0(1).csv"), new ArrayList<>(entries.keySet()));
        // Each file starts with a byte order mark, lines end with a newline, and the cell text "a
        // &amp; b" is written decoded as "a & b".
        assertEquals("\uFEFFType,Total\na & b,1\n", entries.get("Top_0.csv"));
        assertEquals("\uFEFFType,Total\nc,2\n", entries.get("Top_0(1).csv"));
    }

    /** Job: a CSV cell holding a comma or a quote is quoted, so the row keeps its columns. */
    @Test
    public void csvCellsWithCommasAreQuoted() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new CsvZipExporter(Arrays.asList(table("Top", "Smith, \"Jo\"", "1")), out);

        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            zin.getNextEntry();
            // The cell is wrapped in quotes and each inner quote is doubled, so the comma stays
            // inside the first column.
            assertEquals("\uFEFFType,Total\n\"Smith, \"\"Jo\"\"\",1\n", new String(zin.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Job: table cells are shown in their column's format: number, percent, IP address or date. */
    @Test
    public void cellsAreFormattedPerColumn() {
        Locale before = Locale.getDefault();
        // With the US locale the grouping separator is a comma and the decimal separator a point,
        // whatever the machine's settings.
        Locale.setDefault(Locale.US);
        try {
            // Pattern "#,##0.00" turns 1234.5 into "1,234.50".
            assertEquals("1,234.50", IReportConfCheckUtil.formatObj(1234.5, column("NumberFormat", "#,##0.00", null)));
            // The percent format's value "1" gives one decimal place: 0.125 becomes 12.5 and then
            // "12.5%".
            assertEquals("12.5%", IReportConfCheckUtil.formatObj("0.125", column("percentFormat", "1", null)));
            // The number is read as four bytes: 192×2^24 + 168×2^16 + 1×256 + 1 = 3232235777.
            assertEquals("192.168.1.1", IReportConfCheckUtil.formatObj(3232235777L, column("ipFormat", null, null)));
            // A zero time is shown as "--" instead of a date.
            assertEquals("--", IReportConfCheckUtil.formatObj("0", column("dateFormat", "yyyy", null)));
            // The expected text comes from the same pattern in the default time zone, so the test
            // holds in any zone; the time is 400 days after the epoch.
            String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(86400000L * 400));
            assertEquals(date, IReportConfCheckUtil.formatObj(86400000L * 400, column("dateFormat", "yyyy-MM-dd", null)));
            assertEquals("x", IReportConfCheckUtil.formatObj("x", column("other", null, null)));
            assertEquals("", IReportConfCheckUtil.formatObj(null, column("NumberFormat", null, null)));
            // A null or blank value gives an empty cell in any format.
            assertEquals("", IReportConfCheckUtil.formatObj(" ", column("NumberFormat", null, null)));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** Job: a column's total bar: $P{SUM}, $P{ROWCOUNT} and $P{AVERAGE}; percent sums stop at 100%. */
    @Test
    public void columnTotals() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            // Cell values are strings, so the totals must parse them as numbers.
            List<Object[]> rows = Arrays.asList(new Object[] {"a", "10"}, new Object[] {"b", "32.5"});
            // 10 + 32.5 = 42.5, shown with the "0.0" pattern.
            assertEquals("Total: 42.5", IReportConfCheckUtil.calcTableColCount(rows, 1,
                    column("NumberFormat", "0.0", "Total: $P{SUM}")));
            // ROWCOUNT is the number of rows, 2, and needs no number format.
            assertEquals("2 rows", IReportConfCheckUtil.calcTableColCount(rows, 1,
                    column(null, null, "$P{ROWCOUNT} rows")));
            // AVERAGE is 42.5 / 2 = 21.25.
            assertEquals("21.25", IReportConfCheckUtil.calcTableColCount(rows, 1,
                    column("NumberFormat", "0.00", "$P{AVERAGE}")));
            List<Object[]> shares = Arrays.asList(new Object[] {"60%"}, new Object[] {"70%"});
            // 60% + 70% = 130%, which is capped at "100%".
            assertEquals("100%", IReportConfCheckUtil.calcTableColCount(shares, 0,
                    column("percentFormat", "0", "$P{SUM}")));
            // An expression with no placeholder is returned as it stands.
            assertEquals("-", IReportConfCheckUtil.calcTableColCount(rows, 1, column(null, null, "-")));
            // With no rows the total is empty.
            assertEquals("", IReportConfCheckUtil.calcTableColCount(new ArrayList<Object[]>(), 1,
                    column(null, null, "$P{SUM}")));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** Job: an exported chart's legend is laid out in rows of four (or two) colour and label pairs. */
    @Test
    public void chartLegendRows() {
        List<LegendColor> legend = new ArrayList<>();
        for (String name : new String[] {"syn", "udp", "icmp", "ack", "dns"}) {
            legend.add(new LegendColor(name, Color.RED));
        }
        // Five entries at four per row give two rows.
        List<Object[]> four = LegendUtil.getFourColLegendData(legend);
        assertEquals(2, four.size());
        // Each row holds four colours at indexes 0 to 3 and the four labels at indexes 4 to 7.
        assertArrayEquals(new Object[] {"syn", "udp", "icmp", "ack"}, Arrays.copyOfRange(four.get(0), 4, 8));
        assertEquals(legend.get(0).getColorStr(), four.get(0)[0]);
        // the last row is padded
        assertArrayEquals(new Object[] {"dns", null, null, null}, Arrays.copyOfRange(four.get(1), 4, 8));
        // A padded slot has no colour either.
        assertNull(four.get(1)[1]);
        // Four entries at two per row give two rows, with labels at indexes 2 and 3.
        List<Object[]> two = LegendUtil.getTwoColLegendData(legend.subList(0, 4));
        assertEquals(2, two.size());
        assertArrayEquals(new Object[] {"icmp", "ack"}, Arrays.copyOfRange(two.get(1), 2, 4));
        assertTrue(LegendUtil.getFourColLegendData(new ArrayList<LegendColor>()).isEmpty());
        // series colours come from the template as "r,g,b"; a bad one paints white
        assertEquals(Color.BLUE, ChartUtil.getPaint("0, 0,255"));
        // A colour of only two parts, or a part above 255 as on the next line, is painted white.
        assertEquals(Color.WHITE, ChartUtil.getPaint("0,0"));
        assertEquals(Color.WHITE, ChartUtil.getPaint("0,0,256"));
        // The colour string is lower-case "#rrggbb": 255, 128 and 0 become ff, 80 and 00.
        assertEquals("#ff8000", new LegendColor("x", new Color(255, 128, 0)).getColorStr());
    }

    /**
     * Builds a bare column where null leaves the format type, format value or total expression
     * unset.
     */
    private static IRColumn column(String formatType, String formatValue, String totalExpression) {
        IRColumn c = new IRColumn();
        c.setFormatType(formatType);
        c.setFormatValue(formatValue);
        c.setTotalExpression(totalExpression);
        return c;
    }

    /**
     * Builds a table with the headers Type and Total and one row made from the given cells.
     */
    private static TableObj table(String title, String... row) {
        TableObj t = new TableObj();
        t.setTitle(title);
        List<IRColumn> columns = new ArrayList<>();
        for (String h : new String[] {"Type", "Total"}) {
            IRColumn c = new IRColumn();
            c.setHeader(h);
            columns.add(c);
        }
        t.setColumnList(columns);
        TableCellObj[] cells = new TableCellObj[row.length];
        for (int i = 0; i < row.length; i++) {
            cells[i] = new TableCellObj(row[i]);
        }
        List<TableCellObj[]> rows = new ArrayList<>();
        rows.add(cells);
        Map<String, List<TableCellObj[]>> map = new LinkedHashMap<>();
        // All rows go under the single group key "".
        map.put("", rows);
        t.setCellOjbListMap(map);
        return t;
    }
}
