package com.hs.atic.collector.biz;

import com.hs.atic.bis.model.PcapAnalysisResult;
import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapAnalysisCbb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Parse pcap file to finger print meta data.
 */
public final class ParseFingerPrint  {
    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    private ParseFingerPrint() {
    }


    /**
     * parse fingerprint data from pcap file.
     * @param fileName the file which saved pcap data
     * @return List<PcapAnalysisResult>
     */
   
    public static List<PcapAnalysisResult> parse(String protocol, String fileName) {
        LOGGER.info("begin to parse...");
        PcapAnalysisCbb pcapAnalysisCbb = null;
        List<PcapAnalysisResult> analysisResult = new ArrayList<PcapAnalysisResult>();
        String dir = AticInstallUtil.getInstance().
            getCollectorInstallPath() + File.separator + "pcap";
        String filePath = dir + File.separator + fileName + ".pcap";
        try {
            pcapAnalysisCbb = PcapAnalysisCbb.SYNC_INSTANCE;
            PcapAnalysisResult.ByReference fingerResult = new PcapAnalysisResult.ByReference();
            // The result object is added only when the state is 0; a non-zero state or an
            // exception yields an empty list.
            int resultNumber = pcapAnalysisCbb.startFingerAnalysis(filePath, fingerResult);
            LOGGER.info("parse state is:" + resultNumber);
            LOGGER.info("PcapAnalysisResult is:" + fingerResult.toString());
            if (0 == resultNumber) {
                analysisResult.add(fingerResult);
            }
        } catch (Exception e) {
            LOGGER.error("parse error." + e.getMessage());
        }
        
        LOGGER.info("end to parse.");
        
        return analysisResult;
    }
}
