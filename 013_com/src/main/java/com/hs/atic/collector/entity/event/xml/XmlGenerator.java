/*
 * Writes a finished dom4j report Document to a pretty-printed UTF-8 file under the relative xml
 * directory, through one shared instance. The file name joins report, a minute-resolution
 * timestamp and .xml, and the caller gets back the file's canonical path, or null when writing
 * fails.
 */
package com.hs.atic.collector.entity.event.xml;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public final class XmlGenerator {
    /**
     * 生成xml的前缀
     */
    private static final String XML_PREFIX = "report";

    /**
     * 生成xml的后缀名
     */
    private static final String XML_POSTFIX = ".xml";
    /**
     * 存放xml数据的文件的目录
     */
    private String              directory  = "xml";

    /**
     * 静态初始化的单例
     */
    private static XmlGenerator generator  = new XmlGenerator();

    private Logger              logger     = LogManager
                                                   .getInstance()
                                                   .getXmlLogger();

    /**
     * 私有化构造器，防止外部创建
     */
    private XmlGenerator() {

    }

    public static XmlGenerator getInstance() {
        return generator;
    }



    
    /**
     * SimpleDateFormat holds mutable state, so a new one is built per call rather than shared. The
     * pattern has minute resolution, so 9:05 in the morning gives 09_05 in the time part, and two
     * files generated in the same minute share one name, with the later write replacing the
     * earlier file.
     */
    public static String getTimeStamp(long time) {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm");
        return  dateFormat.format(new Date(time));
    }

    /**
     * 生成xml文档
     *
     * @param document
     *            xml文件对应的document
     * @return 生成xml文档的路径
     */
    public String generatorFile(Document document) {
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("utf-8");
        String fileName = directory+ File.separator + XML_PREFIX
                +getTimeStamp(System.currentTimeMillis())
                + XML_POSTFIX;
        File file = new File(fileName);
        XMLWriter writer = null;
        logger.info("begin generate xml file");
        try {
            // The directory must already exist; if it does not, FileOutputStream throws
            // FileNotFoundException, which is an IOException, and the method returns null.
            writer = new XMLWriter(new OutputStreamWriter(new FileOutputStream(
                    file),"utf-8"), format);
            writer.write(document);
            if(logger.isDebugEnabled()) {
                logger.debug("write file secess ,file name is "+CommonUtil.getcleanedMessage(file.getName()));
            }
            // 上报文件生成后返回报文件路径
            return file.getCanonicalPath();
        } catch (IOException e) {
            logger.error("when write file ,error happend"+ CommonUtil.getcleanedMessage(file.getName()));
            return null;
        } finally {
            logger.info("end generate xml file");
            // The writer is closed here on both the success and the failure path; the return value
            // has already been computed when this runs.
            if(null!=writer) {
                try {
                    writer.close();
                } catch (IOException e) {
                    logger.error("when close file ,error happend");
                }
            }
        }

    }

}
