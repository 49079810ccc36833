/*
 * Names the file-transfer steps and binds each one to the IssuedFileCommandExec implementation
 * that runs it. The constant itself serves as the step identifier, because no index or command
 * text is stored.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.service.impl.CheckLogfile;
import com.hs.atic.collect.service.impl.DownloadLogFile;
import com.hs.atic.collect.service.impl.LogFileCompression;
import com.hs.atic.collect.service.impl.TestFtpReachable;

/**
 * 命令枚举
 */
public enum  EnumFileCommandOrder {
    FTP_LOGFILE_COMPRESSION(LogFileCompression.class),
    FTP_LOGFILE_DOWNLOAD(DownloadLogFile.class),
    FTP_LOGFILE_EXISTS(CheckLogfile.class),
    FTP_USER_TEST_LOGIN(TestFtpReachable.class)
    ;

    /**
     * 执行命令处理类
     */
    private Class<? extends IssuedFileCommandExec> clazz;

    EnumFileCommandOrder( Class<? extends IssuedFileCommandExec> clazz){
        this.clazz = clazz;
    }

    public Class<? extends IssuedFileCommandExec> getClazz() {
        return clazz;
    }
}
