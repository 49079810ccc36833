/*
 * Reads a whole text file into memory as a list of lines when the object is built, then answers
 * row, column and cell queries on that list by splitting lines on commas. Both constructors open
 * the file, read every line and close the reader chain in their finally block, so later calls only
 * touch the in-memory list. The column count comes from the first line alone and decides how
 * getCol and getString split each row.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CSVReader {

    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Kept as a field so csvClose can reach it; it stays null when the file cannot be opened or
     * the charset is not supported.
     */
    private BufferedReader bufferedreader = null;

    /**
     * Every line of the file in read order, without line terminators; all query methods read only
     * from this list.
     */
    private List<String> list = new ArrayList<String>();

    public CSVReader(String filename) throws IOException {
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            // I/O failures here are logged and rethrown to the caller.
            fileInputStream = new FileInputStream(filename);
            // Decodes with the JVM's file.encoding system property, whereas the two-argument
            // constructor accepts only UTF-8.
            inputStreamReader = new InputStreamReader(fileInputStream, System.getProperty("file.encoding"));
            bufferedreader = new BufferedReader(inputStreamReader);

            String stemp;
            while ( (stemp = bufferedreader.readLine()) != null) {
                list.add(stemp);
            }
        } catch (UnsupportedEncodingException ue) {
            log.error("write unsupportedEncoding error");
            throw ue;
        } catch (FileNotFoundException e) {
            log.error("write unsupportedEncoding error");
            throw e;
        } catch (IOException e) {
            log.error("write IOException error");
            throw e;
        } catch (RuntimeException e) {
            // A runtime failure is only logged, so the object is still built, holding whatever
            // lines were read before it.
            log.error("write unknowException error");
        } finally {
            // Each close goes through its own helper that logs instead of throwing, so a failure
            // on one still lets the others run.
            if (null != bufferedreader) {
                closeOutputStream(bufferedreader);
            }
            if (null != inputStreamReader) {
                closeInputStream(inputStreamReader);
            }
            if (null != fileInputStream) {
                closeInStream(fileInputStream);
            }
        }
    }

    public CSVReader(String filename, String encode) throws IOException {
        // The check runs before the file is touched; null or any charset name other than UTF-8
        // (case ignored, so "utf-8" passes) throws IllegalArgumentException.
        if (null == encode || !encode.equalsIgnoreCase("UTF-8")) {
            throw new IllegalArgumentException("encode is not correct");
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            fileInputStream = new FileInputStream(filename);
            inputStreamReader = new InputStreamReader(fileInputStream, encode);
            bufferedreader = new BufferedReader(inputStreamReader);

            String stemp;
            while ( (stemp = bufferedreader.readLine()) != null) {
                list.add(stemp);
            }
        } catch (UnsupportedEncodingException ue) {
            log.error("write unsupportedEncoding error");
            throw ue;
        } catch (FileNotFoundException e) {
            log.error("write unsupportedEncoding error");
            throw e;
        } catch (IOException e) {
            log.error("write IOException error");
            throw e;
        } catch (RuntimeException e) {
            log.error("write unknowException error");
        } finally {
            if (null != bufferedreader) {
                closeOutputStream(bufferedreader);
            }
            if (null != inputStreamReader) {
                closeInputStream(inputStreamReader);
            }
            if (null != fileInputStream) {
                closeInStream(fileInputStream);
            }
        }
    }

    private void closeInStream(FileInputStream inputStream) {
        if (null != inputStream) {
            try {
                try {
                    inputStream.close();
                } finally {
                    inputStream = null;
                }
            } catch (Exception e) {
                log.error("close inputStream error");
            }
        }
    }

    private void closeInputStream(InputStreamReader inputStream) {
        if (null != inputStream) {
            try {
                try {
                    inputStream.close();
                } finally {
                    inputStream = null;
                }
            } catch (Exception e) {
                log.error("close inputStream error");
            }
        }
    }

    private void closeOutputStream(BufferedReader outputStream) {
        if (null != outputStream) {
            try {
                try {
                    outputStream.close();
                } finally {
                    outputStream = null;
                }
            } catch (Exception e) {
                log.error("close outputStream error");
            }
        }
    }

    public List<String> getList() throws IOException {
        // Returns the internal list itself, so changes a caller makes to it show up in every other
        // query.
        return list;
    }

    public int getRowNum() {
        return list.size();
    }

    public int getColNum() {
        // ArrayList prints "[]" both when it is empty and when it holds a single empty line, so
        // both cases give 0 columns.
        if (!list.toString().equals("[]")) {
            if (list.get(0).contains(",")) {
                // Split without a limit drops trailing empty fields: "a,b,c" gives 3 but "a,b,,"
                // gives 2.
                return list.get(0).split(",").length;
            } else if (list.get(0).trim().length() != 0) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns null only for an empty list; an out-of-range index on a non-empty list throws
     * IndexOutOfBoundsException.
     */
    public String getRow(int index) {
        if (list.size() != 0) {
            return list.get(index);
        } else {
            return null;
        }
    }

    public String getCol(int index) {
        if (getColNum() == 0) {
            return null;
        }
        StringBuffer scol = new StringBuffer();
        String temp = null;
        int colnum = getColNum();
        // The limit -1 keeps trailing empty fields, so field 2 of "x,," is an empty string. For
        // rows "a,b" and "c,d" with index 1 the result is "b,d"; a row with too few fields throws
        // ArrayIndexOutOfBoundsException.
        if (colnum > 1) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                temp = it.next();
                scol = scol.append(temp.split(",", -1)[index] + ",");
            }
        } else {
            // With one column the whole line is the value and index is ignored.
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                temp = it.next();
                scol = scol.append(temp + ",");
            }
        }
        String str = scol.toString();
        // Strips the comma appended after the last row.
        str = str.substring(0, str.length() - 1);
        return str;
    }

    /**
     * Splits only the requested row, while the column count still comes from the first line; for
     * rows "a,b" and "c,d,e", getString(1, 2) returns "e".
     */
    public String getString(int row, int col) {
        String temp = null;
        int colnum = getColNum();
        if (colnum > 1) {
            temp = list.get(row).split(",", -1)[col];
        } else if (colnum == 1) {
            temp = list.get(row);
        } else {
            // Zero columns (empty file or blank first line) gives null whatever row and col are.
            temp = null;
        }
        return temp;
    }

    /**
     * The constructors already closed this reader; nothing is done when they never opened it.
     */
    public void csvClose() throws IOException {
        if (null != bufferedreader) {
            bufferedreader.close();
        }
    }

}
