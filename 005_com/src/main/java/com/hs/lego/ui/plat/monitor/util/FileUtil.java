/*
 * Abstract base for file exporters that write tabular data to a file on disk and then stream it to
 * an HTTP client. Callers set the extension first, then call fileSet or fileSetCol, which stores
 * the output path with that extension appended. Next they call the subclass's writeFile and
 * closeFile, and finally downloadFile or downloadNameFile, which copies the file into the response
 * and deletes it. The remaining helpers are independent: writeDetailFile writes raw bytes to a
 * file, zipFile packs a file or directory tree into a zip, and deleteFile removes a tree
 * recursively. Failures in these helpers are logged and not thrown, so callers get no error
 * signal.
 */
package com.hs.lego.ui.plat.monitor.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.FileSecurityUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * 文件工具类
 */
public abstract class FileUtil {
    /**
     * Evaluates to 524,288,000, which fits in an int; zip compares a directory entry's size
     * against it.
     */
    private static final int TOOBIG = 0x500000 * 100;
    /**
     * Copy buffer size, in bytes, used by downloadFile.
     */
    private static final int NUM_1024=1024;

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * Export state shared between the setup methods, the subclass writer and downloadFile; the
     * instance is stateful, so one export per instance at a time.
     */
    private String title;
    //固定字段名称
    private List<String> colTitle;
    //导出文件路径
    private String writeFileName;
    //导出扩展名
    private String strExtend;
    //表格操作员
    private String strUsrName;
    //文件编码
    private String strChar = "UTF-8";
    //下载文件名
    private String downFileName = "ExportResult";
    //自动识别字段名称
    private List<String> labelName;
    //自动识别字段内容
    private List<List<String>> colTitleList;

    /**
     * 导出数据集合
     *
     * @param strTitle         表格标题
     * @param lstColTitle      数据集合
     * @param strWriteFileName 导出文件路径
     */
    public void fileSet(String strTitle, List<String> lstColTitle,
                        String strWriteFileName) {
        // The extension must already be set here, because it is appended to the path now; a null
        // strExtend yields a path ending in ".null".
        setTitle(strTitle);
        setColTitle(lstColTitle);
        setWriteFileName(strWriteFileName + "." + strExtend);

    }

    /**
     * 下载文件
     *
     * @param response HttpServletResponse
     * @param fileName 文件名
     */
    public void downloadNameFile(HttpServletResponse response, String fileName) {
        // Overrides the default "ExportResult" display name before streaming.
        setDownFileName(fileName);
        downloadFile(response);
    }

    /**
     * 下载文件
     *
     * @param response HttpServletResponse
     */
    public void downloadFile(HttpServletResponse response) {
        // The client sees downFileName plus extension, while the bytes come from writeFileName,
        // the on-disk path fixed earlier by fileSet or fileSetCol.
        String displayName = downFileName + "." + strExtend;
        String downloadFileName = getWriteFileName();

        // Headers must be set before the response output stream is obtained and written to.
        response.setContentType("application/x-download");
        response.setCharacterEncoding("windows-1251");
        response.setHeader("Pragma", "public");
        response.setHeader("Cache-Control", "must-revalidate");
        response.addHeader("Content-Disposition", "attachment;filename="
                + displayName);

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        // Created before the try so the finally block can delete the file even when opening it
        // fails.
        File delFile = new File(downloadFileName);
        FileInputStream fileInput = null;

        try {
            fileInput = new FileInputStream(downloadFileName);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(response.getOutputStream());

            byte[] buff = new byte[NUM_1024];
            int bytesRead;
            // Copies in chunks of up to 1024 bytes; bytesRead bounds each write, so a short final
            // chunk is not padded.
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }

            // Flushes the buffered tail into the response before the streams are closed.
            bos.flush();
        } catch (IOException e) {
            LOG.error("downloadFile653110170615808");
        } finally {
            try {
                if (bos != null) {
                    // The response stream is closed first, then the input streams through close().
                    bos.close();
                }
            } catch (IOException e) {
                LOG.error("downloadFile653110170615808");
            }
            close(bis, fileInput);

            // Runs on every attempt, successful or not, so the export file is single-use and a
            // second download of the same path finds nothing.
            Boolean result = delFile.delete();
            if (!result) {
                LOG.error("delete file error653110170615808");
            }
        }

    }

    /**
     * 关闭读取文件流
     *
     * @param bis       bis
     * @param fileInput fileInput
     */
    private void close(BufferedInputStream bis, FileInputStream fileInput) {
        try {
            if (bis != null) {
                bis.close();
            }

            if (null != fileInput) {
                fileInput.close();
            }
        } catch (IOException e) {
            // A failure closing bis skips closing fileInput, because both closes share one try.
            LOG.error("downloadFile653110170615808");
        }
    }

    /**
     * 获取当前时间
     *
     * @return 返回时间
     */
    public static String getNowTime() {
        // 时间记录
        Date date = new Date();
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * 创建导出文件
     *
     * @param fileName  文件名
     * @param logDetail byte[]
     */
    public void writeDetailFile(String fileName, byte[] logDetail) {
        // The caller's name is passed through FileSecurityUtil before any file is opened, and only
        // the returned path is written.
        String securityPath = FileSecurityUtil.getSecurityPath(fileName);
        FileOutputStream fOut = null;
        DataOutputStream dos = null;
        try {
            // FileOutputStream opens in overwrite mode, so an existing file at that path is
            // truncated.
            fOut = new FileOutputStream(securityPath);
            dos = new DataOutputStream(fOut);
            dos.write(logDetail);
            dos.flush();
        } catch (IOException e) {
            LOG.error("writeDetailFile653110170615808");
        } finally {
            try {
                if (null != dos) {
                    dos.close();
                }
            } catch (IOException e) {
                LOG.error("writeDetailFile653110170615808");
            } finally {
                // The nested finally closes fOut even when closing dos throws.
                try {
                    if (null != fOut) {
                        fOut.close();
                    }
                } catch (IOException e) {
                    LOG.error("fOut close error: 653110170615808");
                }
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param filePath    String
     * @param zipFileName zipFileName
     */
    @SuppressWarnings("unused")
    public void zipFile(String filePath, String zipFileName) {
        File inputFile = new File(filePath);
        ZipOutputStream out = null;
        FileOutputStream fileOut = null;
        try {
            fileOut = new FileOutputStream(zipFileName);
            out = new ZipOutputStream(fileOut);
            // Starts the recursion with an empty base, so the top-level entry names have no parent
            // prefix.
            zip(out, inputFile, "");
            // Any I/O error in zip is logged inside zip, so this method cannot tell whether the
            // archive is complete.
            out.flush();
        } catch (IOException e) {
            LOG.error("zipFile653110170615808");
        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                LOG.error("zipFile653110170615808");
            }
            try {
                if (null != fileOut) {
                    fileOut.close();
                }
            } catch (IOException e) {
                LOG.error("zipFile653110170615808");
            }
        }
    }

    /**
     * 文件写入到zip文件
     *
     * @param out  ZipOutputStream
     * @param file file
     * @param base base
     */
    private void zip(ZipOutputStream out, File file, String base) {
        FileInputStream in = null;
        try {
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                // The directory entry carries no data, so its size is set to 0 before the
                // following checks.
                ZipEntry zipEntry = new ZipEntry(base + "/");
                // With the size fixed at 0, neither following check can fire for directory
                // entries.
                zipEntry.setSize(0);
                if (zipEntry.getSize() > TOOBIG) {
                    LOG.error("File too big653110170615808");
                    throw new IOException();
                }
                if (zipEntry.getSize() == -1) {
                    LOG.error("File maybe too big653110170615808");
                    throw new IOException();
                }
                // Example: zipping directory "logs" holding x.txt and sub/y.txt gives entries "/",
                // "x.txt", "sub/" and "sub/y.txt".
                out.putNextEntry(zipEntry);
                // Only non-empty bases get a trailing slash, so children of the root are named
                // without a leading "/".
                base = base.length() == 0 ? "" : base + "/";
                for (int i = 0; i < fileList.length; i++) {
                    zip(out, fileList[i], base + fileList[i].getName());
                }
            } else {
                // A regular file's entry name is the accumulated relative path, for example
                // "sub/y.txt".
                out.putNextEntry(new ZipEntry(base));
                in = new FileInputStream(file);
                int b;
                // Copies one byte per read and write call.
                while ((b = in.read()) != -1) {
                    out.write(b);
                }
            }
        } catch (IOException e) {
            LOG.error("zip653110170615808");
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                LOG.error("in close error653110170615808");
            }
        }
    }

    /**
     * 删除文件
     *
     * @param file File
     */
    public void deleteFile(File file) {
        // An error is logged when the path does not exist; nothing is thrown.
        if (file.exists()) { //判断文件是否存在
            if (file.isFile()) { //判断是否是文件
                Boolean result = file.delete(); //删除文件
                if (!result) {
                    LOG.error("delete file error653110170615808");
                }
            } else if (file.isDirectory()) { //否则如果它是一个目录
                // Children are deleted depth-first, because File.delete refuses a non-empty
                // directory.
                File[] files = file.listFiles();
                if (null != files) {
                    for (int i = 0; i < files.length; i++) { //遍历目录下所有的文件
                        deleteFile(files[i]); //把每个文件用这个方法进行迭代
                    }
                }
                // If any child failed to delete, this delete also fails and is logged; it is not
                // retried.
                Boolean result = file.delete(); //删除文件夹
                if (!result) {
                    LOG.error("delete file error653110170615808");
                }
            }
        } else {
            LOG.error("file is not exist653110170615808");
        }
    }

    /**
     * 设置字段名称集合、字段内容集合与导出文件路径
     *
     * @param fileLabelName 字段名称集合
     * @param colLabelTitle 字段内容集合
     * @param strWriteFileName 导出文件路径
     */
    public void fileSetCol(List<String> fileLabelName,
            List<List<String>> colLabelTitle, String strWriteFileName) {
            // Alternate setup for auto-detected labels and rows; like fileSet, it needs strExtend
            // set before the call.
            setLabelName(fileLabelName);
            setColTitleList(colLabelTitle);
            setWriteFileName(strWriteFileName + "." + strExtend);
    }

    /**
     * 写入数据
     *
     * @param data List<List<String>> 需要生成的数据列表
     */
    public abstract void writeFile(List<List<String>> data);

    /**
     * 写入数据
     *
     * @param data List<List<String>> 需要生成的数据列表
     * @param sheetName 页签名称
     */
    public abstract void writeFile(List<List<String>> data, String sheetName);

    /**
     * 关闭文件
     */
    public abstract void closeFile() throws IOException;

    /**
     * @return 获取参数title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title 设置参数title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return 获取参数colTitle
     */
    public List<String> getColTitle() {
        return colTitle;
    }

    /**
     * @param colTitle 设置参数colTitle
     */
    public void setColTitle(List<String> colTitle) {
        this.colTitle = colTitle;
    }

    /**
     * @return 获取参数writeFileName
     */
    public String getWriteFileName() {
        return writeFileName;
    }

    /**
     * @param writeFileName 设置参数writeFileName
     */
    public void setWriteFileName(String writeFileName) {
        this.writeFileName = writeFileName;
    }

    /**
     * @return 获取参数strExtend
     */
    public String getStrExtend() {
        return strExtend;
    }

    /**
     * @param strExtend 设置参数strExtend
     */
    public void setStrExtend(String strExtend) {
        // Set this before fileSet or fileSetCol and before downloading, since both paths append
        // it.
        this.strExtend = strExtend;
    }

    /**
     * @return 获取参数strUsrName
     */
    public String getStrUsrName() {
        return strUsrName;
    }

    /**
     * @param strUsrName 设置参数strUsrName
     */
    public void setStrUsrName(String strUsrName) {
        this.strUsrName = strUsrName;
    }

    /**
     * @return 获取参数strChar
     */
    public String getStrChar() {
        return strChar;
    }

    /**
     * @param strChar 设置参数strChar
     */
    public void setStrChar(String strChar) {
        this.strChar = strChar;
    }

    /**
     * @return 获取参数downFileName
     */
    public String getDownFileName() {
        return downFileName;
    }

    /**
     * @param downFileName 设置参数downFileName
     */
    public void setDownFileName(String downFileName) {
        // Only the client-facing name changes; the file on disk is still taken from writeFileName.
        this.downFileName = downFileName;
    }

    /**
     * @return 获取参数labelName
     */
    public List<String> getLabelName() {
        return labelName;
    }

    /**
     * @param labelName 设置参数labelName
     */
    public void setLabelName(List<String> labelName) {
        this.labelName = labelName;
    }

    /**
     * @return 获取参数colTitleList
     */
    public List<List<String>> getColTitleList() {
        return colTitleList;
    }

    /**
     * @param colTitleList 设置参数colTitleList
     */
    public void setColTitleList(List<List<String>> colTitleList) {
        this.colTitleList = colTitleList;
    }
}
