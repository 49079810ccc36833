package com.hs.lego.ui.plat.monitor.util;

/**
 * 按文件类型取得导出文件工具.
 *
 */
public final class FileFactory {
    /**
     * csv 文件类型
     */
    public static final String TYPE_CSV = "csv";

    /**
     * excel 文件类型
     */
    public static final String TYPE_EXCEL = "excel";

    private FileFactory() {
    }

    /**
     * 取得文件工具，每次调用返回新的实例
     *
     * @param type 文件类型，csv 或 excel（不区分大小写）
     * @return 文件工具，类型未知时为 null
     */
    public static FileUtil getFileUtil(String type) {
        // equalsIgnoreCase returns false for null, so a null type also ends in null.
        if (TYPE_CSV.equalsIgnoreCase(type)) {
            return new CsvFileUtil();
        }
        if (TYPE_EXCEL.equalsIgnoreCase(type)) {
            return new ExcelFileUtil();
        }
        // An unknown or null type gives null, and callers must check for it before use.
        return null;
    }
}
