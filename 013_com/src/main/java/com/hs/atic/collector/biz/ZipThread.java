/*
 * Once a day, compresses rotated log files from the target directory into a backup folder for that
 * run and deletes each original after it is zipped. run sleeps first, then lists target and picks
 * names that contain ".log." but not "zip". For each such file it opens a stream that writeToZip
 * fills with a single entry and then closes. target and logBackDir must be set before start, and a
 * missing or non-directory target skips that day's cycle.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

public class ZipThread extends Thread {
    
    /**
     * Read size in bytes used when copying a log into the archive.
     */
    private static final int BUFFEREDSIZE = 1024;
    
    /**
     * thread sleep 24 hours
     */
    private static final int SLEEP_TIME = 24 * 60 * 60 * 1000;
    
    private static final Logger LOGGER = LogManager.getInstance().getZipBackLog();
    
    //log dir
    private String target;
    
    //zip log dir
    private String logBackDir;
    
    public void run() {
        while (true) {
            // Holds the stream of the latest archive so that the finally block can close it;
            // writeToZip has normally closed it already.
            FileOutputStream  fout = null;
            try  {
                try {
                    //thread sleep 24 hours.
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early, and the zipping runs at once.
                    LOGGER.error(" create zip error! " + e.getMessage());
                }
                
                File file = new File(target);
                if (!file.exists()) {
                    LOGGER.error("get logs target directory failed.");
                    continue;
                }
                LOGGER.debug("begin logs depress ");
                if (!file.isDirectory()) {
                    LOGGER.error("target is not a directory");
                    continue;
                }

                //get current time
                SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");
                Date d = new Date();
                // 14-digit timestamp naming this run's folder, so each day's archives land in a
                // new folder under the install path.
                String timeStr = formate.format(d);

                //prepare a backDir
                File backDir
                    = new File(AticInstallUtil.getInstance().getCollectorInstallPath()
                        + File.separator
                        + logBackDir + File.separator + timeStr);
                // list() returns null on an I/O error; it is called again for the loop below.
                if (null == file.list()) {
                    LOGGER.error("file.list() is null");
                    continue;
                }
                for (String f : file.list()) {
                    File fi = new File(target + File.separator + f);
                    String fileName = fi.getName();
                    //check ziped of not log files name
                    if (fileName.contains(".log.") && !fileName.contains("zip")) {
                        // The folder is created only when a matching file exists; if mkdirs fails,
                        // opening the archive below throws FileNotFoundException, which ends this
                        // day's cycle for the remaining files.
                        if (!(backDir.exists() || backDir.mkdirs())) {
                            LOGGER.error("mkdirs() error");
                        }
                        LOGGER.debug(CommonUtil.getcleanedMessage(fileName) + " will be depress!!");

                        //zip name is the log file name with ".zip" appended
                        String zipName = backDir.getPath() + File.separator + fileName + ".zip";
                        LOGGER.debug(CommonUtil.getcleanedMessage(fileName) + " will be zip to "
                                + fileName
                                + ".zip");
                        //add a file for zip
                        File zipFile = new File(zipName);

                        if (!zipFile.exists()) {
                            try {
                                if (zipFile.createNewFile()) {
                                    LOGGER.debug("createNewFile success");
                                }
                            } catch (IOException e) {
                                LOGGER.error("createNewFile call failed." + zipFile.getName());
                            }
                        }

                        // Opening the stream truncates any archive of the same name in this run's
                        // folder.
                        fout = new FileOutputStream(zipFile);
                        writeToZip(fout, fi);
                    } else {
                        LOGGER.debug(CommonUtil.getcleanedMessage(fileName) + " is droped !!");
                    }
                }
            } catch (RuntimeException e) {
                LOGGER.error("do zip back error!" + e.getMessage());
            } catch (FileNotFoundException e) {
                LOGGER.error("do zip back error");
            } finally {
                if (null != fout) {
                    try {
                        fout.close();
                    } catch (IOException e) {
                        LOGGER.error("fout.close() error");
                    }
                }
            }

        }
    }
    
    /**
     * zip the source file into the given stream, then delete the source file.
     * 
     * @param fout the stream of the zip file
     * @param sourceFile the file to zip
     */
    private  void writeToZip(FileOutputStream fout, File sourceFile) {
        if (null == fout) {
            return;
        }
        
        if (!sourceFile.exists()) {
            return;
        }

        //init all streams
        ZipOutputStream zos = new ZipOutputStream(fout);
        FileInputStream in = null;
        // Set only after finish succeeds, so a failed copy keeps the source log.
        boolean zipped = false;
        try {
            zos = new ZipOutputStream(fout);
            // The entry takes the log's own name, so unzipping restores the original file name.
            zos.putNextEntry(new ZipEntry(sourceFile.getName()));
            in = new FileInputStream(sourceFile);

            //put data to zip
            int c;
            byte [] by = new byte[BUFFEREDSIZE];
            while ((c = in.read(by)) != -1) {
                zos.write(by, 0, c);
            }
            zos.flush();
            // finish writes the zip's central directory; without it the archive cannot be read.
            zos.finish();
            zipped = true;
        } catch (FileNotFoundException e) {
            LOGGER.error("new FileOutputStream  call failed.");
        } catch (IOException e) {
            LOGGER.error("putNextEntry(new ZipEntry()) call failed.");
        } finally {
            freeDbResource(zos, fout, in);
            //delete the file which was depressed
            if (zipped && !sourceFile.delete()) {
                LOGGER.error("file.delete() call failed");
            }
        }
    }
    
    
    /**
     * Closes the zip stream, which also closes fout, then closes fout again and in if it was
     * opened; each failure is logged and the remaining streams are still closed.
     */
    public static void freeDbResource(ZipOutputStream zos, FileOutputStream fout, FileInputStream in) {
        //close zos
        try {
            zos.close();
        } catch (IOException e) {
            LOGGER.error("zos.close() call failed.");
        }

        //close fout
        try {
            fout.close();
        } catch (IOException e) {
            LOGGER.error("fout.close() call failed.");
        }

        //close in
        try {
            if (null != in) {
                in.close();
            }
        } catch (IOException e) {
            LOGGER.error("in.close() call failed.");
        }
    }
    
    public void setTarget(String target) {
        this.target = target;
    }

    public String getLogBackDir() {
        return logBackDir;
    }
    
    public void setLogBackDir(String logBackDir) {
        this.logBackDir = logBackDir;
    }
}
