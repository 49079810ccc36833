/*
 * Rewrites a text file in place so that lines mentioning a given key become "key = value".
 * modifyPropertyValue reads the whole file as GBK into a buffer, replacing matching lines as it
 * goes. It then reopens the same path for overwrite and writes the buffer back as GBK. The private
 * close helpers, called from its finally block, shut whichever readers, writers and streams were
 * actually opened. Callers learn of an I/O failure only through a false return and a log entry.
 */
package com.hs.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/** CBB修改property配置文件中的key-value.
 */
public final class ServerAticUtil {
    
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    
    /**
     * Holds only static helpers, so the private constructor blocks instantiation.
     */
    private ServerAticUtil() {
        
    }
    
    /**
     * Returns true once the new content is flushed. Returns false if opening, reading or writing
     * throws an IOException, such as a missing file. A null value is written as the text null.
     */
    public static boolean modifyPropertyValue(String filePath,
            String key, String value) {
        FileInputStream inFileInputStream = null;
        InputStreamReader inReader = null;
        BufferedReader br = null;
        FileOutputStream fos = null;
        OutputStreamWriter outReader = null;
        BufferedWriter bw = null;
        // Holds the whole new file content in memory, so memory use grows with the file size.
        StringBuffer sb = new StringBuffer();
        try {
            inFileInputStream = new FileInputStream(filePath);
           
            inReader = new InputStreamReader(inFileInputStream, "gbk");
            br = new BufferedReader(inReader);
            String line = null;
            while ((line = br.readLine()) != null) {
                // Matching is by substring, so any line containing key anywhere is replaced whole.
                // Key "port" also turns "port2 = 1" into "port = value". Lines without the key are
                // copied as read.
                if (line.contains(key)) {
                    line = key + " = " + value;
                }
                sb.append(line);
               
                // Every line, including the last, ends with the host's separator, so a file
                // without a final newline gains one.
                sb.append(System.getProperty("line.separator"));
                
            }
            
            // Opening with append false truncates the file, so the read loop must finish before
            // this point.
            fos = new FileOutputStream(filePath, false);
        
            // Uses the same GBK charset as the read, so text decoded on input is encoded back the
            // same way.
            outReader = new OutputStreamWriter(fos, "gbk");
            bw = new BufferedWriter(outReader);
            bw.write(sb.toString());
            bw.flush();
        
        } catch (IOException e) {
            LOG.error("modifyPropertyValue write error");
            return false;
        } finally {
            // Runs on success and failure. Each helper skips null, so it closes only the objects
            // created before any failure.
            closeBufferedReader(br);
            closeInputStreamReader(inReader);
            closeFileInputStream(inFileInputStream);
            closeBufferedWriter(bw);
            closeOutputStreamWriter(outReader);
            closeFileOutputStream(fos);
        }
        return true;
    }
    
    /**
     * Each close helper logs and swallows its own IOException, so one failing close does not stop
     * the later ones in the finally block.
     */
    private static void closeBufferedReader(BufferedReader br) {
        if (null != br) {
            try {
                br.close();
            } catch (IOException e) {
                LOG.error("when close br error happen.I can do nothing");
            }
        }
        
    }
    
    private static void closeInputStreamReader(InputStreamReader inReader) {
        if (null != inReader) {
            try {
                inReader.close();
            } catch (IOException e) {
                LOG.error("when close inReader error happen.I can do nothing");
            }
        }
        
    }
    
    private static void closeFileInputStream(FileInputStream fileReader) {
        if (null != fileReader) {
            try {
                fileReader.close();
            } catch (IOException e) {
                LOG.error("when close fileReader error happen.I can do nothing");
            }
        }
        
    }
    
    private static void closeBufferedWriter(BufferedWriter bw) {
        if (null != bw) {
            try {
                bw.close();
            } catch (IOException e) {
                LOG.error("when close bw error happen.I can do nothing");
            }
        }
    }
    
    private static void closeOutputStreamWriter(OutputStreamWriter outReader) {
        if (null != outReader) {
            try {
                outReader.close();
            } catch (IOException e) {
                LOG.error("when close outReader error happen.I can do nothing");
            }
        }
        
    }
    
    private static void closeFileOutputStream(FileOutputStream foStream) {
        if (null != foStream) {
            try {
                foStream.close();
            } catch (IOException e) {
                LOG.error("when close foStream error happen.I can do nothing");
            }
        }
        
    }

}
