/*
 * Packs a file or directory tree into a zip archive, and deletes a file or directory tree. zip is
 * static and works directly from paths, walking the tree through addEntry. deleteFile is an
 * instance method reached through getInstance. Both walk directories depth-first with
 * File.listFiles and skip a listing that returns null. zip reports failure as
 * IllegalStateException, while deleteFile only logs.
 */
package com.hs.lego.core.sdk.file.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 目录压缩与删除工具.
 */
public final class FileZip {
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    private static final int BUFFER_SIZE = 4096;

    private static final FileZip INSTANCE = new FileZip();

    private FileZip() {
    }

    /**
     * @return 唯一实例
     */
    public static FileZip getInstance() {
        return INSTANCE;
    }

    /**
     * 将文件或目录压缩为 zip 文件，压缩包内以 baseName 为根目录
     *
     * @param srcPath  被压缩的文件或目录
     * @param zipPath  生成的 zip 文件路径
     * @param baseName 压缩包内的根目录名
     * @throws IllegalStateException 压缩失败
     */
    public static void zip(String srcPath, String zipPath, String baseName) {
        // The source is checked before the output file is opened, so a missing source leaves no
        // zip file behind.
        File src = new File(srcPath);
        if (!src.exists()) {
            throw new IllegalStateException("zip source does not exist: " + srcPath);
        }
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(zipPath));
            addEntry(out, src, baseName);
            // finish writes the archive's central directory. The close in the finally block then
            // releases the file even after a failure, and a close error is only logged.
            out.finish();
        } catch (IOException e) {
            throw new IllegalStateException("zip failed: " + zipPath, e);
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    LOG.error("zip close error");
                }
            }
        }
    }

    /**
     * Recurses depth-first and joins entry names with '/'. For example, base name export over a
     * directory holding a.txt gives the entries export/ and export/a.txt.
     */
    private static void addEntry(ZipOutputStream out, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            // Each directory gets its own entry with a trailing slash, so empty directories still
            // appear in the archive.
            out.putNextEntry(new ZipEntry(entryName + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (null != children) {
                for (File child : children) {
                    addEntry(out, child, entryName + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(entryName));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        out.closeEntry();
    }

    /**
     * 删除文件或目录（含其下全部内容），不存在时不做处理
     *
     * @param file 文件或目录
     */
    public void deleteFile(File file) {
        if (null == file || !file.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a non-empty directory. If any
        // child remains, the directory's own delete fails and is logged, not thrown.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (null != children) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        if (!file.delete()) {
            LOG.error("delete file error");
        }
    }
}
