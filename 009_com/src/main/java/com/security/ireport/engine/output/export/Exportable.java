package com.security.ireport.engine.output.export;

import com.security.ireport.engine.ProviderException;

import java.io.OutputStream;
import java.util.List;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * 导出接口
 */
public interface Exportable {
	
	 /**
     * 设置输出流
     * @param outputStream 输出流
     */
    void setOutputStream(OutputStream outputStream);

    /**
     * 获取输出流
     * @return 输出流
     */
    OutputStream getOutputStream();
    
    public List<JasperPrint> getPrintList();

    /**
     * Each implementation writes to the stream set by setOutputStream; exportMode holds the
     * format-specific work.
     */
    public boolean export();

    public boolean exportx(String filename);
    /**
     * rest接口获取
     * @param unid
     * @param restToken 验证获取的rest接口
     * @param filename
     * @return
     */
    public boolean exportRest(String unid,String restToken,String filename);

    public String timeExport(String beginTime, String endTime);
    
    public void exportMode() throws ProviderException;

    /**
     * Excel and HTML return true here, and PDF and RTF return false.
     */
    public boolean isIgnorePag();

    /**
     * 获取类型
     * @return 类型
     */
    public String getType();
    
    /**
     * 是否打印
     * @return 是否打印
     */
    public boolean isPrint();
}
