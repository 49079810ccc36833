/*
 * Writes text to one file through a buffered writer opened in init. write adds raw text, writeLine
 * adds text plus the platform line separator, and dispose closes both stored writers, logging any
 * close failure. Calling write or writeLine before init hits still-null writer fields.
 */
package com.huawei.fds.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedWriter;
import java.io.IOException;

import org.apache.commons.io.output.FileWriterWithEncoding;

public class OsLineFileWriter extends LineFileWriter {

    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private BufferedWriter fw;
    private BufferedWriter bw;

    public OsLineFileWriter(String filenameWithPath) {
        super(filenameWithPath);
    }

    @Override
    public void dispose() {
        if(null!=bw){
            try {
                bw.close();
            } catch (IOException e) {
                log.error("write file failed");
            }
        }
        if(null!=fw){
            try {
                fw.close();
            } catch (IOException e) {
                log.error("write file failed");
            }
        }
            
    }


    @Override
    public void init() throws IOException {
        // The true flag opens the file in append mode, so existing content is kept, and the
        // encoding comes from the file.encoding system property.
        fw = new BufferedWriter(new FileWriterWithEncoding(filenameWithPath, System.getProperty("file.encoding"), true));
        bw = new BufferedWriter(fw);
    }

    @Override
    public void write(String content) throws IOException{
       bw.write(content);
    }

    @Override
    public void writeLine(String content) throws IOException {
         bw.write(content);
         bw.newLine();
    }

}
