/*
 * Keeps the published reports in a properties file under the application's real path, mapping each
 * report id to its URL. One eagerly created instance is shared through getInstance. Adding and
 * deleting by id each read the whole file, change one key and write every entry back. The
 * ReportPlugVO form of delete changes nothing.
 */
package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.ReportPlugVO;
import com.security.ireport.service.IReportLoader;
import com.security.ireport.util.IReportUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 报表加载类<br/>
 *
 */
public final class ReportLoader implements IReportLoader {

    /**
     * 已发布报表配置文件的相对路径
     */
    private static final String PATH_REPORT_URL_LIST = "/iReport/iReportBiz/config/publishReport.properties";
    /**
     * 日志
     */
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * 当前实例
     */
    private static ReportLoader mOInstance = new ReportLoader();

    /**
     * 构造函数<br/>
     *
     */
    private ReportLoader() {
    }

    /**
     * 返回当前Instance
     *
     * @return ReportLoader 实例
     */
    public static ReportLoader getInstance() {
        return mOInstance;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.security.ireport.service.IReportLoader#addReport(
     *com.security.ireport.model.vo.ReportPlugVO)
     */
    @Override
    public boolean addReport(ReportPlugVO report) {
        boolean flag = false;
        InputStream inStream = null;
        OutputStream os = null;
        Properties properties = new Properties();
        String fileName = IReportUtil.getRealPath() + PATH_REPORT_URL_LIST;
        try {
            String reportId = report.getReportId();
            // The file must already exist: a missing file raises FileNotFoundException, an
            // IOException, so the method returns false and creates nothing.
            inStream = new FileInputStream(fileName);
            properties.load(inStream);

            // Puts the URL under the report id, replacing any URL already stored for that id. A
            // null id or URL throws NullPointerException from Properties, which the IOException
            // handler does not catch.
            properties.put(reportId, report.getUrl());
            // Opening the output stream truncates the file, so this must come after load has read
            // the old entries. store writes the id as the header comment above a timestamp line.
            os = new FileOutputStream(fileName);
            properties.store(os, reportId);
            os.flush();
            flag = true;
        } catch (IOException e) {
            LOGGER.error("load param.properties error");
            flag = false;
        } finally {
            // The nested finally closes the input stream even when closing the output stream
            // fails.
            try {
                if (null != os) {
                    os.close();
                }
            } catch (IOException e) {
                LOGGER.error("Close param.properties error");
            } finally {
                try {
                    if (null != inStream) {
                        inStream.close();
                    }
                } catch (IOException e) {
                    LOGGER.error("Close param.properties error");
                }
            }
        }

        return flag;
    }

    /**
     * 根据报表ID从已发布报表配置中删除报表
     *
     * @param reportId String
     * @return boolean 是否删除成功
     */
    public boolean delReport(final String reportId) {
        boolean flag = false;
        InputStream inStream = null;
        OutputStream os = null;
        Properties properties = new Properties();
        String fileName = IReportUtil.getRealPath() + PATH_REPORT_URL_LIST;
        try {
            inStream = new FileInputStream(fileName);
            properties.load(inStream);

            // Removing an id that is not present leaves the entries unchanged, but the file is
            // still rewritten and the method returns true.
            properties.remove(reportId);
            os = new FileOutputStream(fileName);
            properties.store(os, reportId);
            os.flush();
            flag = true;
        } catch (IOException e) {
            LOGGER.error("load param.properties error");
            flag = false;
        } finally {
            try {
                if (null != os) {
                    os.close();
                }
            } catch (IOException e) {
                LOGGER.error("Close param.properties error");
            } finally {
                try {
                    if (null != inStream) {
                        inStream.close();
                    }
                } catch (IOException e) {
                    LOGGER.error("Close param.properties error");
                }
            }
        }

        return flag;
    }

    /**
     * {@inheritDoc}
     *
     * @param report ReportPlugVO
     * @return boolean
     */
    @Override
    public boolean delReport(ReportPlugVO report) {
        // Ignores the report and returns false; removal by id is done by delReport(String).
        return false;
    }

}
