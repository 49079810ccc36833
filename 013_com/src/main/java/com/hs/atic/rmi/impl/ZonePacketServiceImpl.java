/*
 * Serves zone packet and pcap file requests over RMI, checking arguments and passing each query to
 * a new ZonePacketInfoBiz, or to ParseFingerPrint for fingerprints. The instance holds no state of
 * its own, so calls can arrive in any order. For pcap files, checkFileName accepts only a .pcap
 * extension and a fixed character set. downloadPcapFile also has checkFilePath confirm that the
 * canonical path stays inside the pcap directory before it reads the whole file into memory.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.model.PcapAnalysisResult;
import com.hs.atic.collector.biz.ParseFingerPrint;
import com.hs.atic.collector.biz.zonepacket.ZonePacketInfoBiz;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.PcapObj;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.collector.util.PcapUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ZonePacketService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ZonePacketServiceImpl extends UnicastRemoteObject implements
		ZonePacketService {

	protected static final Logger LOGGER = LogManager.getInstance()
			.getSysLogLogger();

	private static final long serialVersionUID = 1L;

	public ZonePacketServiceImpl() throws RemoteException {
		super();
	}

	/**
	 * Exports the object on the given port with the supplied socket factories instead of the
	 * defaults.
	 */
	public ZonePacketServiceImpl(int port, ClientSocketFactory csf,
			ServerSocketFactory ssf) throws RemoteException {
		super(port, csf, ssf);
	}

	@Override
	public RmiTuple<List<ZonePacketInfoObj>, Long> findAllZonePacketList(
			int pageIndex, int pageSize, String fileName)
			throws RemoteException {
		// A null or empty name skips the length check and is passed through unchanged.
		if (StringUtils.isEmpty(fileName)) {
			ZonePacketInfoBiz zonePacketInfoBiz = new ZonePacketInfoBiz();
			return zonePacketInfoBiz.findAllZonePacketList(pageIndex, pageSize,
					fileName);
		}

		// Names of up to 500 characters are passed on, while a 501-character name falls through,
		// is logged and yields null instead of a result tuple.
		if (fileName.length() <= 500) {
			ZonePacketInfoBiz zonePacketInfoBiz = new ZonePacketInfoBiz();
			return zonePacketInfoBiz.findAllZonePacketList(pageIndex, pageSize,
					fileName);
		}

		LOGGER.error("input param is error.");
		return null;
	}

	@Override
	public RmiTuple<List<ZonePacketInfoObj>, Long> findAttackZonePacketList(
			ZonePacket zonePacket) throws RemoteException {
		// A null query object is answered with null rather than an empty tuple.
		if (null == zonePacket) {
			LOGGER.error("input param is null");
			return null;
		}
		ZonePacketInfoBiz zonePacketInfoBiz = new ZonePacketInfoBiz();
		return zonePacketInfoBiz.findAttackZonePacketList(zonePacket);
	}

	@Override
	public List<ZonePacketInfoObj> findZonePacketList(
			PcapFileQueryObj pcapFileQueryObj) {
		if (null == pcapFileQueryObj) {
			LOGGER.error("input param is null");
			return null;
		}
		ZonePacketInfoBiz zonePacketInfoBiz = new ZonePacketInfoBiz();
		return zonePacketInfoBiz.findZonePacketList(pcapFileQueryObj);
	}

	@Override
	public int findZonePacketSize(PcapFileQueryObj pcapFileQueryObj) {
		// A null query reports zero packets rather than raising an error.
		if (null == pcapFileQueryObj) {
			LOGGER.error("input param is null.");
			return 0;
		}
		ZonePacketInfoBiz zonePacketInfoBiz = new ZonePacketInfoBiz();
		return zonePacketInfoBiz.findZonePacketSize(pcapFileQueryObj);
	}

	public List<String> findAttackSourceIp(String zonePacketId, int start,
			int limit) throws RemoteException {
		return new ArrayList<String>();
	}

	public List<PcapObj> findZonePacketPcapList(long pcapId)
			throws RemoteException {
		ZonePacketInfoBiz zonePacketInfoBiz = new ZonePacketInfoBiz();
		return zonePacketInfoBiz.findZonePacketPcapList(pcapId);
	}

	@Override
	public List<PcapAnalysisResult> getZoneFingerPrint(String protocol,
			String fileName) throws RemoteException {
		// The name must pass the helper with a 256-character limit and the same character set as
		// checkFileName, while protocol is passed on unchecked.
		if (!ParamCheckUtil.isValidStringNotNull(fileName, 256, "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$")) {
			LOGGER.error("input param is error.");
			return null;
		}
		return ParseFingerPrint.parse(protocol, fileName);
	}

	@Override
	public Boolean findPcapFileByName(String fileName) throws RemoteException {
		// Only names ending in .pcap, in any case, and made of allowed characters are looked up.
		// Anything else reports false, and so does a directory with that name.
		if (!checkFileName(fileName)) {
			return false;
		}
		
		File findFile = new File(PcapUtil.getPcapFileDirectory()
				+ File.separator + fileName);
		if (findFile.exists() && !findFile.isDirectory()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Resolves both paths with getCanonicalPath, which removes dot segments, and accepts the file
	 * only if it is the folder itself or lies under the folder plus a separator. For folder
	 * /data/pcap, /data/pcap/a.pcap passes, but /data/pcap2/a.pcap and /data/pcap/../a.pcap fail.
	 * An IOException counts as a rejection.
	 */
	private boolean checkFilePath(String pcapFolderPath, String filePath) {
		try {
			File tempFile = new File(filePath);
			File pcapFolderFile = new File(pcapFolderPath);
			String folderPath = pcapFolderFile.getCanonicalPath();
			String folderPrefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
			if (!tempFile.getCanonicalPath().equals(folderPath)
					&& !tempFile.getCanonicalPath().startsWith(folderPrefix)) {
				return false;
			}
		} catch (IOException e) {
			LOGGER.error("getCanonicalPath IOException error");
			return false;
		}
		return true;
	}

	private boolean checkFileName(String downFileName) {
		// 将文件名，与文件类型分开处理
		if (CommonUtil.isNull(downFileName)) {
			return false;
		}
		// Splits at the last dot, so trace.tar.pcap gives base trace.tar and type pcap. An index
		// of 0 (as in .pcap) or -1 (no dot) fails.
		int index = downFileName.lastIndexOf(".");
		if (index > 0) {
			String fileName = downFileName.substring(0, index);
			String fileRealType = downFileName.substring(index + 1,
					downFileName.length());

			if (fileRealType.equalsIgnoreCase("pcap")
					&& fileName
							.matches("^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$")) {
				return true;
			}
		}
		return false;
	}

	@Override
	public byte[] downloadPcapFile(String fileName) {
		if (!checkFileName(fileName)) {
			return new byte[0];
		}
		String pcapFolderPath = PcapUtil.getPcapFileDirectory();
		String filePath = pcapFolderPath + File.separator + fileName;
		File findFile = new File(filePath);
		// The name check allows slashes and dots, so this canonical check is what keeps the read
		// inside the pcap directory.
		if (!checkFilePath(pcapFolderPath, filePath)) {
			return new byte[0];
		}

		if (findFile.exists() && !findFile.isDirectory()) {
			byte[] b = new byte[(int) findFile.length()];
			BufferedInputStream is = null;
			try {
				is = new BufferedInputStream(new FileInputStream(findFile));
				// The file is read in a single call checked against its length. A shorter read is
				// only logged, and the buffer is still returned with the unread bytes left as
				// zero.
				if (is.read(b) != (int) findFile.length()) {
					LOGGER.error("stream read error");
				}
			} catch (FileNotFoundException e) {
				LOGGER.error("file not foud");
				return b;
			} catch (IOException e) {
				LOGGER.error("downloadPcapFile IOException");
				return b;
			} finally {
				// Closing in finally releases the file handle on every path, including the returns
				// inside the catch blocks.
				try {
					if (null != is) {
						is.close();
					}
				} catch (IOException e) {
					LOGGER.error("close bufferedInputStream error");
				}
			}
			return b;
		} else {
			// A missing file or a directory yields an empty array, the same result as a rejected
			// name.
			return new byte[0];
		}
	}

}
