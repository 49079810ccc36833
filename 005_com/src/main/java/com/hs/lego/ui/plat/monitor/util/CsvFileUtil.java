/*
 * Writes a header block and rows of string data to a CSV file named by the inherited
 * getWriteFileName, using the charset named by getStrChar. Each writeFile call opens a new file
 * stream and puts the three bytes of uft8bom on it. It then wraps the stream in writer layers
 * ending in the CSVWriter held in the writer field, and emits a user-name/time row, a column-title
 * row, and one row per data list. The second overload leaves out the last element of each data
 * row. Every stream is closed in the finally block, whether the write succeeded or not.
 */
package com.hs.lego.ui.plat.monitor.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.opencsv.CSVWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * this is the class for handle csv file.
 *
 */
public class CsvFileUtil extends FileUtil {
    private final static Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * csvwriter.
     */
    private CSVWriter writer;

    public CsvFileUtil() {
        // Registers csv as this writer's extension through the inherited setStrExtend.
        setStrExtend("csv");
    }

    @Override
    public void closeFile() throws IOException {
        // writer holds the CSVWriter from the latest writeFile call and is null until writeFile
        // has run once.
        writer.close();
    }

    @Override
    public void writeFile(List<List<String>> dataLst) {
        FileOutputStream fileOut = null;
        OutputStreamWriter outputStream = null;
        PrintWriter printWrite = null;

        try {
            // get the output stream reference
            fileOut = new FileOutputStream(getWriteFileName());
            // These raw bytes are written before any character writer wraps fileOut, so they come
            // before the encoded text whatever charset getStrChar names.
            byte[] uft8bom = new byte[] { (byte) 0xef, (byte) 0xbb, (byte) 0xbf };
            fileOut.write(uft8bom);
            outputStream = new OutputStreamWriter(fileOut, Charset.forName(getStrChar()));
            printWrite = new PrintWriter(outputStream);
            writer = new CSVWriter(printWrite);
            int iIndex = 0;
            // The array is sized to the title count and reused for both header rows. Indexes 0 and
            // 1 are set directly, so at least two column titles are needed; otherwise an
            // ArrayIndexOutOfBoundsException escapes, since only IOException is caught. With
            // titles [A, B, C] the first row is [user, time, null].
            String arrTemp[] = new String[getColTitle().size()];
            arrTemp[0] = getStrUsrName();
            arrTemp[1] = getNowTime();
            // The false flag asks CSVWriter to quote fields only where needed, not every field.
            writer.writeNext(arrTemp, false);

            // This overwrites the same array, so the second row is exactly the title list, e.g.
            // [A, B, C].
            for (String strTemp : getColTitle()) {
                arrTemp[iIndex++] = strTemp;
            }

            writer.writeNext(arrTemp, false);

            for (List<String> lstStr : dataLst) {
                iIndex = 0;
                String[] arrTemps = new String[lstStr.size()];

                for (String strTemp : lstStr) {
                    arrTemps[iIndex++] = strTemp;
                }

                writer.writeNext(arrTemps, false);
            }
        } catch (IOException e) {
            // Open and write failures are only logged, so the caller sees no exception and the
            // file may hold only part of the data.
            LOG.error("IOException error");
        } finally {
            // Streams are closed from the outermost wrapper inward. Commons-io closeQuietly
            // ignores null references and close errors, so whatever was opened before a failure
            // still gets closed.
            IOUtils.closeQuietly(writer);
            IOUtils.closeQuietly(printWrite);
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(fileOut);
        }
    }

    @Override
    public void writeFile(List<List<String>> dataLst, String detailLink) {
        FileOutputStream fileOut = null;
        OutputStreamWriter outputStream = null;
        PrintWriter printWrite = null;

        try {
            // get the output stream reference
            fileOut = new FileOutputStream(getWriteFileName());
            byte[] uft8bom = new byte[] { (byte) 0xef, (byte) 0xbb, (byte) 0xbf };
            fileOut.write(uft8bom);
            outputStream = new OutputStreamWriter(fileOut, Charset.forName(getStrChar()));
            printWrite = new PrintWriter(outputStream);
            writer = new CSVWriter(printWrite);
            int iIndex = 0;
            String arrTemp[] = new String[getColTitle().size()];
            arrTemp[0] = getStrUsrName();
            arrTemp[1] = getNowTime();
            writer.writeNext(arrTemp, false);

            for (String strTemp : getColTitle()) {
                arrTemp[iIndex++] = strTemp;
            }

            writer.writeNext(arrTemp, false);

            for (List<String> lstStr : dataLst) {
                iIndex = 0;
                // For a row [a, b, 42] the loop copies a and b and skips 42; detailLink is not
                // used by this overload.
                String[] arrTemps = new String[lstStr.size()];

                // the last element is the log id and is not written
                for (int i = 0; i < lstStr.size() - 1; i++) {
                    arrTemps[iIndex++] = lstStr.get(i);
                }

                writer.writeNext(arrTemps, false);
            }
        } catch (IOException e) {
            LOG.error("IOException error");
        } finally {
            IOUtils.closeQuietly(writer);
            IOUtils.closeQuietly(printWrite);
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(fileOut);
        }
    }

}
