/*
 * Checks that PacketFileServiceImpl keeps each user's opened capture file apart. After two
 * sessions open different files in turn, findPcapResolutionData in each session gives the packet
 * of that session's own file. COLLECTOR answers every file with one packet whose load data is the
 * first character of the file name, so "J.pcap" gives byte 0x4A and "K.pcap" gives 0x4B. requestOf
 * installs a fresh Struts ActionContext whose request returns the given session. session() is a
 * map-backed HttpSession. noContext clears the ActionContext after each test.
 */
package com.hs.atic.bis.service;

import static org.junit.Assert.assertEquals;

import com.hs.atic.collector.entity.pcap.AttackerCount;
import com.hs.atic.collector.entity.pcap.Protocol;
import com.hs.atic.collector.entity.pcap.ProtocolItem;
import com.hs.atic.rmi.PacketCollectorRMIProxy;
import com.hs.atic.rmi.PcapProtocolQueryService;
import com.opensymphony.xwork2.ActionContext;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.PropertyConfigurator;
import org.apache.struts2.ServletActionContext;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The decoded packets of a capture file (findPcapResolution) and one packet's bytes (findPcapResolutionData). */
public class PacketFileServiceImplTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @After
    public void noContext() {
        ActionContext.setContext(null);
    }

    /** the collector's answer for a file: one packet whose only byte is the file name's first character */
    private static final PcapProtocolQueryService COLLECTOR = new PcapProtocolQueryService() {
        @Override
        public List<ProtocolItem> queryPcapItemContens(String fileName, int offset, int size) {
            // Only getLoadData is answered; every other Protocol method returns null.
            Protocol protocol = (Protocol) Proxy.newProxyInstance(Protocol.class.getClassLoader(),
                    new Class<?>[] {Protocol.class},
                    (p, m, a) -> "getLoadData".equals(m.getName()) ? new byte[] {(byte) fileName.charAt(0)} : null);
            ProtocolItem item = new ProtocolItem();
            item.setProtocol(protocol);
            return Collections.singletonList(item);
        }

        @Override
        public int queryPcapItemSize(String fileName) {
            // Every file reports one item, which matches the single item that queryPcapItemContens
            // returns.
            return 1;
        }

        @Override
        public List<AttackerCount> getPcapAttackerInfo(String pcapName, Integer attackType) {
            return null;
        }
    };

    /** the requests of a user run in the user's session */
    private static void requestOf(HttpSession session) {
        // Every overload of getSession returns the given session, and every other request method
        // returns null.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
                HttpServletRequest.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class},
                (p, m, a) -> "getSession".equals(m.getName()) ? session : null);
        // ServletActionContext.setRequest stores the request in the current ActionContext, so a
        // context must be set first; a new one is made on every call so no state carries over
        // between requests.
        ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
        ServletActionContext.setRequest(request);
    }

    private static HttpSession session() {
        Map<String, Object> attributes = new HashMap<String, Object>();
        // setAttribute writes to the map, and every other method reads the map by its first
        // argument; a method called without arguments gets a null array and throws
        // NullPointerException.
        return (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(),
                new Class<?>[] {HttpSession.class}, (p, m, a) -> "setAttribute".equals(m.getName())
                        ? attributes.put((String) a[0], a[1]) : attributes.get(a[0]));
    }

    @Test
    public void packetOfAUserIsTheOneOfTheFileTheUserOpened() {
        PacketFileServiceImpl service = new PacketFileServiceImpl();
        service.setPacketCollectorRMIProxy(new PacketCollectorRMIProxy() {
            @Override
            public PcapProtocolQueryService getPcapProtocolQueryService(String collectorIpStr) {
                return COLLECTOR;
            }
        });
        HttpSession first = session();
        HttpSession second = session();
        requestOf(first);
        // One item is expected, because the collector returns a single item for any offset and
        // size.
        assertEquals(1, service.findPcapResolution("J.pcap", "127.0.0.1", 0, 10).getData().size());
        // another user opens another file meanwhile
        requestOf(second);
        // The result is discarded; only the state this call leaves in the second session matters.
        service.findPcapResolution("K.pcap", "127.0.0.1", 0, 10);
        requestOf(first);
        // 'J' is 0x4A, so the first session must still see its own file's byte after the second
        // session opened K.pcap.
        assertEquals("pcapResolutionIp:4A", service.findPcapResolutionData(1));
        requestOf(second);
        assertEquals("pcapResolutionIp:4B", service.findPcapResolutionData(1));
    }
}
