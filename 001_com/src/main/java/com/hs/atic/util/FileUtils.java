/*
 * Reads whole files into memory and deletes files and directory trees. copyFileDeleteSrc and
 * copyFileBytes both read the file in 1 MiB chunks through a RandomAccessFile into a byte array;
 * only copyFileDeleteSrc then deletes the source and its parent folder. deleteDirectory removes a
 * tree bottom-up while sparing one path, then calls deletEmptyFolders to prune directories left
 * empty. The close helpers close each stream in its own try, so one failure does not stop the
 * others.
 */
package com.hs.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileUtils {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Returns the file's full contents and then deletes the file and, if that leaves it empty, its
     * parent folder. The deletion runs in finally, so it is attempted even when reading fails and
     * the IOException is rethrown.
     */
    public static byte[] copyFileDeleteSrc(String orginalFilePath) throws IOException {
        RandomAccessFile randomAccessFile = null;
        ByteArrayOutputStream baos = null;
        File orginalFile = null;

        try {
            orginalFile = new File(orginalFilePath);
            // A missing path or a directory fails here, before any stream is opened.
            if (!orginalFile.isFile() || !orginalFile.exists()) {
                logger.error("FileUtils error copyFileDeleteSrc orginalFile not exists!");
                throw new IOException("FileUtils error copyFileDeleteSrc");
            }
            // Opened in "rw" mode, so the file must be writable as well as readable or the open
            // throws.
            randomAccessFile = new RandomAccessFile(orginalFile, "rw");
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 1024];
            int length = 0;

            // read returns -1 at end of file; each pass appends only the bytes actually read, so a
            // short last chunk adds no padding.
            while ((length = randomAccessFile.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }

            byte[] tmpFileBytes = baos.toByteArray();
            // 深度克隆
            byte[] tmpFileBytesClone = new byte[tmpFileBytes.length];
            System.arraycopy(tmpFileBytes, 0, tmpFileBytesClone, 0, tmpFileBytes.length);
            baos.flush();

            return tmpFileBytesClone;
        } catch (IOException e) {
            logger.error("FileUtils error copyFileDeleteSrc");
            throw e;
        } finally {
            // 关闭流
            closeStream(randomAccessFile, baos);

            // 删除源文件和文件夹
            delSourceFile(orginalFile);
        }

    }

    /**
     *  删除源文件和文件夹
     * @param orginalFile
     */
    private static void delSourceFile(File orginalFile) {
        // Deletes the file first. The parent delete that follows succeeds only when the folder is
        // now empty, so a folder holding other entries stays and an error is logged.
        if ((null != orginalFile) && (orginalFile.exists())) {
            boolean flag = orginalFile.delete();
            if (!flag) {
                logger.error("FileUtils error copyFileDeleteSrc delete failed!");
            }

            File folder = orginalFile.getParentFile();
            if ((folder != null) && (folder.isDirectory())) {
                boolean flagFolder = folder.delete();
                if (!flagFolder) {
                    logger.error("FileUtils error copyFileDeleteSrc delete folder failed!");
                }
            }
        }
    }

    /**
     * Each close has its own try, so a failure closing the byte stream still lets the file handle
     * be closed.
     */
    private static void closeStream(RandomAccessFile randomAccessFile, ByteArrayOutputStream baos) {
        try {
            if (null != baos) {
                baos.close();
            }
        } catch (IOException e) {
            logger.error("FileUtils error colse error1");
        }

        try {
            if (null != randomAccessFile) {
                randomAccessFile.close();
            }
        } catch (IOException e) {
            logger.error("FileUtils error colse error2");
        }
    }

    /**
     * Same read as copyFileDeleteSrc, but the source file is left in place.
     */
    public static byte[] copyFileBytes(String orginalFilePath) throws IOException {
        RandomAccessFile randomAccessFile = null;
        ByteArrayOutputStream baos = null;
        File orginalFile = null;

        try {
            orginalFile = new File(orginalFilePath);
            if (!orginalFile.isFile() || !orginalFile.exists()) {
                logger.error("FileUtils error copyFileDeleteSrc orginalFile not exists!");
                throw new IOException("FileUtils error copyFileDeleteSrc");
            }
            randomAccessFile = new RandomAccessFile(orginalFile, "rw");
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 1024];
            int length = 0;

            while ((length = randomAccessFile.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }

            byte[] tmpFileBytes = baos.toByteArray();
            // 深度克隆
            byte[] tmpFileBytesClone = new byte[tmpFileBytes.length];
            System.arraycopy(tmpFileBytes, 0, tmpFileBytesClone, 0, tmpFileBytes.length);

            baos.flush();

            return tmpFileBytesClone;
        } catch (IOException e) {
            logger.error("FileUtils error copyFileDeleteSrc");
            throw e;
        }
        finally {
            // 关闭流
            closeStream(randomAccessFile, baos);
        }

    }

    /**
     * 删除除某个特定目录以外的全部文件及文件夹
     *
     * @param file       入参的文件路径
     * @param exceptFile 指定除去的特定目录
     * @return void
     */
    public static void deleteDirectory(File file, File exceptFile) throws IOException {
        if ((null == file) || (!file.exists())) {
            return;
        }
        // Canonical paths are compared, so the excepted path is matched even when it is written
        // with ".." or through links. That path and everything under it are skipped by the delete
        // walk.
        if ((exceptFile != null) && exceptFile.getCanonicalPath().equals(file.getCanonicalPath())) {
            return;
        }

        if (file.isFile()) {
            boolean isFileDel = file.delete();
            if (!isFileDel) {
                logger.error("files[i] delete failed!");
            }
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();

            // listFiles returns null when the directory cannot be listed; that directory is then
            // left alone, with no pruning.
            if (null == files) {
                return;
            }

            for (File each : files) {
                deleteDirectory(each, exceptFile);
            }
        }

        // Runs after all children were handled. An ancestor of the excepted path still contains it
        // and so survives. The pass also reaches inside the excepted directory, so empty folders
        // under it are removed while its files stay.
        deletEmptyFolders(file);
    }

    /**
     * 删除目录子目录中为空的文件夹
     *
     * @param file 入参的文件路径
     * @return void
     */
    public static void deletEmptyFolders(File file) {
        if (null == file) {
            return;
        }
        if (file.isDirectory()) {
            String[] children = file.list();

            // An already empty directory is deleted at once and not descended into.
            if ((null != children) && (children.length == 0)) {
                if (!file.delete()) {
                    logger.error("deletEmptyFolders delete folder failed!");
                }
                return;
            }

            if (null != children) {
                for (String each : children) {
                    File f = null;
                    try {
                        // If the canonical path cannot be resolved, f stays null and the recursive
                        // call returns at its null check.
                        f = new File((file.getCanonicalPath()) + File.separator + each);
                    } catch (IOException e) {
                        logger.error("file.getCanonicalPath() error!");
                    }

                    deletEmptyFolders(f);
                }
            }

            // Runs after the children were pruned, so a directory emptied by this recursion is
            // removed in the same pass.
            delCurrentDir(file);
        }
    }

    /**
     * 当前目录已清空时将其删除
     *
     * @param file 入参的文件路径
     * @return void
     */
    private static void delCurrentDir(File file) {
        if ((null == file) || (!file.exists())) {
            return;
        }
        String[] children = file.list();
        if (null == children) {
            return;
        }
        if (children.length > 0) {
            return;
        }
        if (!file.delete()) {
            logger.error("deletEmptyFolders delete current folder failed!");
        }
    }

    /**
     * Each stream is closed in its own try; a failure is logged and the next stream is still
     * closed. Null arguments are skipped.
     */
    public static void close(InputStream input, ByteArrayOutputStream barrayOut, ByteArrayInputStream barrayInput) {
        try {
            if (null != barrayInput) {
                barrayInput.close();
            }
        } catch (IOException e) {
            logger.error("barrayInput close error " + e.getMessage());
        }

        try {
            if (null != barrayOut) {
                barrayOut.close();
            }
        } catch (IOException e) {
            logger.error("barrayOut close error " + e.getMessage());
        }

        try {
            if (null != input) {
                input.close();
            }
        } catch (IOException e) {
            logger.error("input close error " + e.getMessage());
        }
    }

}
