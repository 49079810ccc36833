/*
 * Reads pcap files named by remote callers to return a page of protocol items, an item count, or
 * attacker counts capped at 500. Each method first checks the file name against a whitelist
 * pattern with a 256-length limit and resolves it through PcapUtil.getCanonicalPath. It then opens
 * a fresh PcapFileReader, so no state is kept between calls. A rejected name gives an empty list
 * or 0 rather than an exception.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.pcap.AttackerCount;
import com.hs.atic.collector.entity.pcap.PcapFileReader;
import com.hs.atic.collector.entity.pcap.ProtocolItem;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.collector.util.PcapUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.PcapProtocolQueryService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public class PcapProtocolQueryServiceImpl extends UnicastRemoteObject implements PcapProtocolQueryService {
    private static final long serialVersionUID = -1779708290445915682L;
    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    public PcapProtocolQueryServiceImpl() throws RemoteException {
        super();
    }

    public PcapProtocolQueryServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public List<ProtocolItem> queryPcapItemContens(String fileName, int offset, int size) {
        // The file name goes through getcleanedMessage so that line breaks in it cannot split or
        // forge log lines.
        LOGGER.info("start queryPcapItemContens, fileName= " + getcleanedMessage(fileName) + ", offset=" + offset
                + ", size= " + size);

        // The pattern allows word characters, the CJK range 4E00-9FA5, space, % and the listed
        // punctuation. Inside the brackets each | is itself an allowed character.
        String pattern = "^[\\w|\\u4E00-\\u9FA5|\\"
                + "!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$";
        if (!ParamCheckUtil.isValidStringNotNull(fileName, 256, pattern)) {
            LOGGER.error("input fileName is not valid");
            return new ArrayList<>();
        }

        PcapFileReader pcapFileReader = new PcapFileReader(PcapUtil.getCanonicalPath(fileName));

        // An IOException and any other exception both yield an empty list, so a caller cannot tell
        // a failure from a file with no items.
        try {
            List<ProtocolItem> ipProtocolList = pcapFileReader.getProtocolList(offset, size);
            LOGGER.info("query ip protoco list ok , filename is " + getcleanedMessage(fileName) + " offset is "
                    + offset + " size is " + size + " result is " + ipProtocolList);
            return ipProtocolList;
        } catch (IOException e) {
            LOGGER.error("when get ip protoco list ,some error happend , filename is " + getcleanedMessage(fileName)
                    + " offset is " + offset + " size is " + size + ". " + e.getMessage());
            return new ArrayList<>();
        } catch (Exception e) {
            LOGGER.error("when get ip protoco list ,some error happend , filename is " + getcleanedMessage(fileName)
                    + " offset is " + offset + " size is " + size + ". " + e.getMessage());
            return new ArrayList<>();
        }

    }

    /**
     * Returns 0 for an invalid name or an IOException; only IOException is caught, so other
     * exceptions reach the caller.
     */
    @Override
    public int queryPcapItemSize(String fileName) {

        String pattern = "^[\\w|\\u4E00-\\u9FA5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|"
                + "\\*|\\:|\\,|\\/| |%]*$";
        if (!ParamCheckUtil.isValidStringNotNull(fileName, 256, pattern)) {
            LOGGER.error("input fileName is not valid");
            return 0;
        }
        PcapFileReader pcapFileReader = new PcapFileReader(PcapUtil.getCanonicalPath(fileName));

        try {
            int size = pcapFileReader.getSize();
            LOGGER.info("query pcap file size is " + size);
            return size;
        } catch (IOException e) {
            LOGGER.error("query file size error!" + e.getMessage());
            return 0;
        }
    }

    /**
     * A null attack type is rejected along with invalid names, and logs the same file-name
     * message.
     */
    @Override
    public List<AttackerCount> getPcapAttackerInfo(String fileName, Integer attackType) throws RemoteException {
        String pattern = "^[\\w|\\u4E00-\\u9FA5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\."
                + "|\\*|\\:|\\,|\\/| |%]*$";
        if (!ParamCheckUtil.isValidStringNotNull(fileName, 256, pattern)
                || null == attackType) {
            LOGGER.error("input fileName is not valid");
            return new ArrayList<>();
        }

        LOGGER.info("query pcap file size , file name is " + getcleanedMessage(fileName));
        PcapFileReader reader = new PcapFileReader(PcapUtil.getCanonicalPath(fileName));
        List<AttackerCount> attackerInfo = reader.getAttackerInfo(attackType);

        // keep only the first 500 entries after sorting
        Collections.sort(attackerInfo);
        if (attackerInfo.size() > 500) {
            List<AttackerCount> result = new ArrayList<>();
            for (int i = 0; i < 500; i++) {
                result.add(attackerInfo.get(i));
            }
            return result;
        } else {
            return attackerInfo;
        }
    }

    /**
     * Replaces every \n and \r with '_', so "a\nb" becomes "a_b"; null becomes the empty string so
     * that concatenation in log calls never prints "null".
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

}
