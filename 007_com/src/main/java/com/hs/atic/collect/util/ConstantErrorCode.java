/*
 * Numeric error codes for collection commands. 600 to 603 cover FTP server connection and login
 * failures, and 604 and 605 cover missing log files.
 */
package com.hs.atic.collect.util;

public class ConstantErrorCode {

    // ftp server config error code
    public static final long FTP_SERVER_REFUSED_CONNECTION = 600L;
    /**
     * TestFtpReachable reports this code for every SFTP connection failure.
     */
    public static final long COULD_NOT_CONNECT_TO_FTP_SERVER = 601L;
    public static final long USER_NAME_OR_PASSWORD_ERROR = 602L;
    public static final long FTP_SERVER_CLOSED_CONNECTION = 603L;

    // service command error code
    public static final long FTP_FILE_SEC_LOG_NOT_FOUND = 604L;
    public static final long FTP_FILE_LOG_LOG_NOT_FOUND = 605L;
}
