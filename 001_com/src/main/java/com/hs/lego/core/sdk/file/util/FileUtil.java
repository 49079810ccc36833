package com.hs.lego.core.sdk.file.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 导出文件工具：按文件类型（csv、excel）写导出文件及日志详情文件.
 * 实际写文件由界面层的同名工具（com.hs.lego.ui.plat.monitor.util.FileUtil 的子类）完成.
 */
public class FileUtil {
    /**
     * Used only by createDirectory. Write errors come from the writer.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * 实际写文件的工具
     */
    private final com.hs.lego.ui.plat.monitor.util.FileUtil writer;

    /**
     * @param writer 实际写文件的工具
     */
    public FileUtil(com.hs.lego.ui.plat.monitor.util.FileUtil writer) {
        // Every method below delegates to this writer. A null writer fails only at the first call.
        this.writer = writer;
    }

    /**
     * 创建目录（含上级目录），目录已存在时不做处理
     *
     * @param filePath 目录路径
     */
    public static void createDirectory(String filePath) {
        File path = new File(filePath);
        try {
            // isDirectory is also false when the path exists as a regular file. mkdirs then fails
            // and only an error is logged.
            if (!path.isDirectory()) {
                boolean result = path.mkdirs();
                if (!result) {
                    LOG.error("createDirectory error ");
                }
            }
        } catch (SecurityException se) {
            // Failures are logged, not thrown, so callers get no signal and fail later when
            // writing into the directory.
            LOG.error("createDirectory SecurityException :" + se.getMessage());
        }
    }

    /**
     * 设置表格标题、列名与导出文件路径（不含扩展名）
     *
     * @param strTitle         表格标题
     * @param lstColTitle      列名
     * @param strWriteFileName 导出文件路径
     */
    public void fileSet(String strTitle, List<String> lstColTitle, String strWriteFileName) {
        writer.fileSet(strTitle, lstColTitle, strWriteFileName);
    }

    /**
     * @param strChar 文件编码
     */
    public void setStrChar(String strChar) {
        writer.setStrChar(strChar);
    }

    /**
     * @return 文件编码
     */
    public String getStrChar() {
        return writer.getStrChar();
    }

    /**
     * @param strUsrName 表格操作员
     */
    public void setStrUsrName(String strUsrName) {
        writer.setStrUsrName(strUsrName);
    }

    /**
     * @return 导出文件路径（含扩展名）
     */
    public String getWriteFileName() {
        return writer.getWriteFileName();
    }

    /**
     * 写入数据
     *
     * @param data 数据行
     */
    public void writeFile(List<List<String>> data) {
        writer.writeFile(data);
    }

    /**
     * 写入数据，每行最后一项为详情文件的日志ID
     *
     * @param data       数据行
     * @param detailLink 详情文件目录
     */
    public void writeFile(List<List<String>> data, String detailLink) {
        writer.writeFile(data, detailLink);
    }

    /**
     * 写详情文件
     *
     * @param fileName  文件名
     * @param logDetail 文件内容
     */
    public void writeDetailFile(String fileName, byte[] logDetail) {
        writer.writeDetailFile(fileName, logDetail);
    }

    /**
     * 关闭文件
     *
     * @throws IOException 关闭失败
     */
    public void closeFile() throws IOException {
        // An IOException from the writer propagates to the caller.
        writer.closeFile();
    }
}
