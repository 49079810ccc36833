package com.huawei.fds.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into a zip archive.
 */
public final class PackUtil {
    private static final int BUFFER_SIZE = 8192;

    private PackUtil() {
    }

    /**
     * Writes the given files into zipFile, each as an entry named by its file name at the top of
     * the archive. An existing zipFile is replaced.
     *
     * @param resFileList files to pack
     * @param zipFile the archive to write
     * @throws IOException when a file cannot be read or the archive cannot be written
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        // Closing the stream writes the archive directory. An exception part way through leaves a
        // partly written zipFile behind.
        try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // One buffer is reused for every file.
            byte[] buffer = new byte[BUFFER_SIZE];
            for (File resFile : resFileList) {
                // The entry name drops the folder. Two files with the same name therefore clash,
                // and putNextEntry throws a ZipException for the second.
                zipOut.putNextEntry(new ZipEntry(resFile.getName()));
                try (InputStream in = new FileInputStream(resFile)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        zipOut.write(buffer, 0, len);
                    }
                }
                zipOut.closeEntry();
            }
        }
    }
}
