/*
 * Abstract base that fixes one target file path at construction; subclasses open it in init, write
 * text or lines, and release it in dispose.
 */
package com.huawei.fds.util;

import java.io.IOException;

public abstract class LineFileWriter{
    protected String filenameWithPath="";

    public LineFileWriter(String filenameWithPath) {
        super();
        this.filenameWithPath = filenameWithPath;
    }
    

    public abstract void init() throws IOException ;
    public abstract void write(String content) throws IOException;

    public abstract void writeLine(String content) throws IOException;

    public abstract void dispose();
}
