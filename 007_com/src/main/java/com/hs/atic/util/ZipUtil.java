package com.hs.atic.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks zip files.
 */
public final class ZipUtil {

    private static final int BUFFER_SIZE = 8192;

    private ZipUtil() {
    }

    /**
     * Unpacks a zip file into a directory, which is created when it is absent. Files already
     * there with the same names are overwritten.
     *
     * @param zipFilePath path of the zip file
     * @param destDirPath directory to unpack into
     * @throws IOException when the zip file cannot be read or a file cannot be written
     */
    public static void unZip(String zipFilePath, String destDirPath) throws IOException {
        File destDir = new File(destDirPath);
        // exists is tested first because mkdirs also returns false for a directory that is already
        // there.
        if (!destDir.exists() && !destDir.mkdirs()) {
            throw new IOException("cannot create directory " + destDirPath);
        }
        String destCanonical = destDir.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/out2 from passing the prefix test
        // for /data/out.
        String destPrefix = destCanonical.endsWith(File.separator) ? destCanonical : destCanonical + File.separator;
        // The zip file is closed even when an entry fails part way.
        try (ZipFile zipFile = new ZipFile(zipFilePath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                String targetCanonical = target.getCanonicalPath();
                // An entry name with .. can resolve outside destDir; it stops the unpack with an
                // exception, leaving files from earlier entries in place.
                if (!targetCanonical.startsWith(destPrefix) && !targetCanonical.equals(destCanonical)) {
                    throw new IOException("entry is outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    if (!target.exists() && !target.mkdirs()) {
                        throw new IOException("cannot create directory " + target.getPath());
                    }
                    continue;
                }
                // Zip files need not list parent directories as entries, so they are created here
                // before the file is written.
                File parent = target.getParentFile();
                if (null != parent && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("cannot create directory " + parent.getPath());
                }
                // FileOutputStream truncates an existing file, which is how same-named files get
                // overwritten.
                try (InputStream in = zipFile.getInputStream(entry);
                    OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
