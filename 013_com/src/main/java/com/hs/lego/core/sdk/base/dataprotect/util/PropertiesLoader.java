/*
 * Reads a Properties object from a file path or a class path resource, using XML or plain
 * key=value parsing depending on how the path ends.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.atic.collector.util.LogManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.Properties;

import org.apache.log4j.Logger;

public final class PropertiesLoader {

    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    private PropertiesLoader() {
    }

    /**
     * Returns null when fromClassPath is true and the resource or the class loader is missing. In
     * file mode a missing file throws FileNotFoundException instead, so an opened stream always
     * yields a non-null result. Parse errors reach the caller after the stream is closed.
     */
    public static Properties load(String fileFullPath, boolean fromClassPath) throws IOException {
        InputStream in = null;
        Properties prop = null;

        try {
            if (fromClassPath) {
                ClassLoader classLoad = PropertiesLoader.class.getClassLoader();
                if (null != classLoad) {
                    in = classLoad.getResourceAsStream(fileFullPath);
                }
            }
            else {
                in = new FileInputStream(fileFullPath);
            }

            if (in != null) {
                prop = new Properties();
                // The check only requires the normalized path to end in xml, with no dot, so
                // /etc/sdp.xml loads as XML and any other ending loads as key=value text.
                fileFullPath = Normalizer.normalize(fileFullPath, Normalizer.Form.NFKC);
                if (fileFullPath.endsWith("xml")) {
                    prop.loadFromXML(in);
                }
                else {
                    prop.load(in);
                }
            }
        }
        finally {
            // A failed close is logged rather than thrown, so it cannot replace the result or an
            // earlier exception.
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException e) {
                    LOGGER.error("Close file stream failed");
                }
            }
        }
        return prop;
    }
}
