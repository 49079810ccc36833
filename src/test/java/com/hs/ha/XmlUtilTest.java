/*
 * Tests XmlUtil on a throwaway install folder. setUp writes an install XML of key/value entries
 * and a server config with four connectors, then points the shared Configer's install.path at the
 * folder; tearDown clears that setting and deletes the folder. Helpers read values back with dom4j
 * XPath. The tests check which entries and connectors change on an address switch and how the two
 * keystore passwords are read and rewritten. They also check that a file with a DOCTYPE, an
 * install file without the address entry, or a missing server.xml leaves everything as it was.
 */
package com.hs.ha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The HA service's edits of the installation's XML files: the address written into the install
 * file and the web server's connectors on a switchover, and the keystore passwords kept in step
 * with the peer.
 */
public class XmlUtilTest {

    /** the value element of an install file entry */
    private static final String VAL = "com.huawei.elog.base.model.ContextPropVal";

    private File root;
    private File installXml;
    private File serverXml;

    /**
     * One entry as the install file holds it: the key in <string>, the value in <value> inside the
     * VAL element.
     */
    private static String entry(String key, String value) {
        return "<entry><string>" + key + "</string><" + VAL + "><value>" + value + "</value></" + VAL + "></entry>";
    }

    @Before
    public void setUp() throws Exception {
        root = Files.createTempDirectory("hainstall").toFile();
        installXml = new File(root, "legoPlatInstalled.xml");
        write(installXml, "<map>" + entry("lego.base.serverIpAddress", "10.0.0.1") + entry("lego.port.http", "8080")
                + entry("lego.port.https", "8443") + "</map>");
        // Placed under Runtime/Tomcat6/conf of the install path, where the tests expect XmlUtil to
        // find server.xml.
        File conf = new File(root, "Runtime" + File.separator + "Tomcat6" + File.separator + "conf");
        conf.mkdirs();
        serverXml = new File(conf, "server.xml");
        // 8080 and 8443 match the http and https port entries of the install file; 443 and 4433
        // carry the two keystore passwords.
        write(serverXml, "<Server><Service>"
                + "<Connector port=\"8080\" address=\"10.0.0.1\"/>"
                + "<Connector port=\"8443\" address=\"10.0.0.1\"/>"
                + "<Connector port=\"443\" address=\"10.0.0.1\" keystorePass=\"ks1\"/>"
                + "<Connector port=\"4433\" address=\"10.0.0.1\" keystorePass=\"ks2\"/>"
                + "</Service></Server>");
        // the installation this HA service looks after
        Configer.getInstance().getConfigUtil().setParamenter("install.path", root.getPath() + File.separator);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so no other test of the same JVM sees this temporary install path in the shared
        // Configer.
        Configer.getInstance().getConfigUtil().setParamenter("install.path", "");
        try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(root.toPath())) {
            // Reverse order visits children before their folders, so each folder is empty when it
            // is deleted.
            walk.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static Document read(File file) throws Exception {
        return new SAXReader().read(file);
    }

    private static String installValue(File file, String key) throws Exception {
        // Finds the <string> holding the key, then reads <value> in the VAL element next to it; a
        // missing key gives a NullPointerException.
        Element string = (Element) read(file).selectSingleNode("//entry/string[text()='" + key + "']");
        return string.getParent().selectSingleNode(VAL).selectSingleNode("value").getText();
    }

    private static String connector(File file, int port, String attribute) throws Exception {
        // The first Connector with that port attribute, or a NullPointerException if there is
        // none.
        return ((Element) read(file).selectSingleNode("//Connector[@port=" + port + "]")).attributeValue(attribute);
    }

    @Test
    public void switchoverAddressGoesIntoInstallFileAndBothWebConnectors() throws Exception {
        XmlUtil.modifyTomcatAndInstallXmlIp(root.getPath() + File.separator, "192.0.2.20");

        assertEquals("192.0.2.20", installValue(installXml, "lego.base.serverIpAddress"));
        assertEquals("8080", installValue(installXml, "lego.port.http"));
        assertEquals("192.0.2.20", connector(serverXml, 8080, "address"));
        assertEquals("192.0.2.20", connector(serverXml, 8443, "address"));
        // Only connectors on the ports named by lego.port.http and lego.port.https change, so port
        // 443 keeps 10.0.0.1.
        assertEquals("10.0.0.1", connector(serverXml, 443, "address"));
    }

    @Test
    public void keystorePasswordsOfHttpsConnectorsAreReadAndRewritten() throws Exception {
        Map<String, String> pass = XmlUtil.getTomcatKeystorePass();
        assertEquals("ks1", pass.get("keystorePass1"));
        assertEquals("ks2", pass.get("keystorePass2"));

        // Passing the passwords already present returns false; changing one returns true and
        // rewrites only the 443 connector.
        assertFalse(XmlUtil.modifyTomcatKeystorePass("ks1", "ks2"));
        assertTrue(XmlUtil.modifyTomcatKeystorePass("ks1new", "ks2"));
        assertEquals("ks1new", connector(serverXml, 443, "keystorePass"));
        assertEquals("ks2", connector(serverXml, 4433, "keystorePass"));
    }

    @Test
    public void filesWithDoctypeOrMissingEntriesAreLeftAlone() throws Exception {
        // An internal DTD declaring an external entity, used in a password entry. No password may
        // be read, and the file must come back byte for byte.
        String doctype = "<?xml version=\"1.0\"?><!DOCTYPE map [<!ENTITY x SYSTEM \"file:///etc/hostname\">]><map>"
                + entry("lego.db.password.encrypt", "&x;") + "</map>";
        write(installXml, doctype);
        assertTrue(XmlUtil.getInstallXmlPwd().isEmpty());
        assertFalse(XmlUtil.modifyInstallXml("a", "b"));
        assertEquals(doctype, new String(Files.readAllBytes(installXml.toPath()), StandardCharsets.UTF_8));

        // no address entry: nothing is written
        String noAddress = "<map>" + entry("lego.port.http", "8080") + "</map>";
        write(installXml, noAddress);
        XmlUtil.modifyTomcatAndInstallXmlIp(root.getPath() + File.separator, "192.0.2.20");
        assertEquals(noAddress, new String(Files.readAllBytes(installXml.toPath()), StandardCharsets.UTF_8));
        // Without the address entry the connectors keep their address too, so neither file
        // changes.
        assertEquals("10.0.0.1", connector(serverXml, 8080, "address"));

        // no server.xml: no passwords
        serverXml.delete();
        assertTrue(XmlUtil.getTomcatKeystorePass().isEmpty());
        assertFalse(XmlUtil.modifyTomcatKeystorePass("a", "b"));
    }
}
