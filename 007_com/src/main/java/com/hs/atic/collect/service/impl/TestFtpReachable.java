/*
 * Checks that the configured SFTP server can be reached by opening a JSch session and an SFTP
 * channel with the FtpPara address, port and credentials. execStep calls openSftpChannel, and on
 * success the connected channel is stored through setSftpChannel on the base class. A connection
 * failure comes back as a LegoCheckedException carrying COULD_NOT_CONNECT_TO_FTP_SERVER, which
 * execStep turns into the inherited error code and interrupt flag. The session allows only
 * aes256-ctr, hmac-sha2-256, diffie-hellman-group14-sha1 and ssh-rsa host keys. Strict host-key
 * checking is on only when a host key is configured.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.atic.collect.util.ConstantErrorCode;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.south.model.FtpPara;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.commons.io.IOUtils;

public class TestFtpReachable extends IssuedFileCommandExec {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static final String SFTP = "sftp";

    /**
     * Session connect timeout in milliseconds (20 s).
     */
    private static final int TIME_OUT = 20000;
    
    /**
     * Channel connect timeout in milliseconds (1 s).
     */
    private static final int CONNECT_TIME_OUT = 1000;

    /**
     * Returns only true. Encoding and JSch failures are rethrown as LegoCheckedException with code
     * 601, so callers must treat the exception as the unreachable case.
     */
    private boolean openSftpChannel(FtpPara ftpPara) {

        ChannelSftp sftpChannel = null;
        InputStream in = null;
        String host = ftpPara.getServiceIp();
        int port = ftpPara.getPort();
        String username = ftpPara.getUserName();
        String psw = ftpPara.getFtpPassWord();
        String hostKey = ftpPara.getHostKey();


        try {
            JSch jsch = new JSch();
            // when a host key is configured, register it as known host to validate the server
            if (null != hostKey && !"".equals(hostKey)) {
                LOGGER.info("hostKey will be validate");
                // Builds a single known_hosts entry of the form "<host> ssh-rsa <key>". The key
                // type matches the server_host_key setting below, so the stored key can match the
                // one the server offers.
                StringBuffer buffer = new StringBuffer();
                buffer.append(host);
                buffer.append(" ");
                buffer.append("ssh-rsa");
                buffer.append(" ");
                buffer.append(hostKey);
                in = new ByteArrayInputStream(buffer.toString().getBytes("UTF-8"));
                jsch.setKnownHosts(in);
            }

            // No network traffic happens until connect; getSession only records user, host and
            // port.
            Session session = jsch.getSession(username, host, port);
            // restrict cipher, mac, key exchange and host key algorithms
            session.setConfig("cipher.c2s", "aes256-ctr");
            session.setConfig("mac.c2s", "hmac-sha2-256");
            session.setConfig("cipher.s2c", "aes256-ctr");
            session.setConfig("mac.s2c", "hmac-sha2-256");
            session.setConfig("CheckCiphers", "aes256-ctr");
            session.setConfig("CheckKexes", "diffie-hellman-group14-sha1");
            session.setConfig("kex", "diffie-hellman-group14-sha1");
            session.setConfig("server_host_key", "ssh-rsa");

            LOGGER.debug("get sshSession not null");
            session.setPassword(psw);
            // enforce the configured host key; without one the server key cannot be checked
            session.setConfig("StrictHostKeyChecking", null != in ? "yes" : "no");
            session.connect(TIME_OUT);
            Channel channel = session.openChannel(SFTP);
            channel.connect(CONNECT_TIME_OUT);
            // The cast holds because an "sftp" channel from JSch is a ChannelSftp.
            sftpChannel = (ChannelSftp) channel;
            super.setSftpChannel(sftpChannel);
            return true;
        } catch (UnsupportedEncodingException e) {
            // Raised only by getBytes("UTF-8") while building the known-hosts entry.
            disconnectSFtpClient(sftpChannel);
            LOGGER.error("get hostkey info error.");
            throw new LegoCheckedException(ConstantErrorCode.COULD_NOT_CONNECT_TO_FTP_SERVER);
        } catch (JSchException e) {
            disconnectSFtpClient(sftpChannel);
            LOGGER.error(host + "-The sftp server hostkey was not accepted by the verifier callback!");
            throw new LegoCheckedException(ConstantErrorCode.COULD_NOT_CONNECT_TO_FTP_SERVER);
        } finally {
        	// The stream is null when no host key is set. closeQuietly accepts that and swallows
        	// close errors.
        	IOUtils.closeQuietly(in);
        }
    }
    
    /**
     * close connection
     */
    private void disconnectSFtpClient(ChannelSftp sftpChannel) {
        // Disconnect errors are logged rather than rethrown, so the caller's LegoCheckedException
        // is the one that propagates.
        if (null != sftpChannel) {
            try {
                sftpChannel.disconnect();
            } catch (Exception e) {
            	LOGGER.error("sftpChannel.disconnect() error! " + e.getMessage());
            }
        }
    }

    @Override
    protected void execStep() {
        try {
            boolean isReach = openSftpChannel(super.getFtpPara());
            // The value logged is always true here, because every failure path throws instead of
            // returning false.
            LOGGER.info("TestFtpReachable - execStep : SFTP Server is connected [" + isReach + "] :"
                    + super.getFtpPara().getServiceIp());

        } catch (LegoCheckedException e) {
            // The code comes from the exception, 601 for every failure raised by openSftpChannel.
            super.setErrorCode(e.getErrorCode());
            super.setInterrupt(true);
        }
    }

}
