/*
 * Reads report template files as UTF-8 text and keeps them in a static map keyed by the
 * TemplateFileName enum, so a template that reads successfully is loaded from disk once.
 * getTemplateXmlByCache is the entry point: it returns the cached text or calls getTemplateXml.
 * That method builds the path from IReportUtil.getJasperTemplatePath(), the enum's name and
 * ".jrxml".
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * @FileName com.security.ireport.util.JasperReportConfigFactory.java
 */
public abstract class JasperReportConfigFactory {
  
  /**
   * LOG
   */
  private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
  /**
   * templateMap
   */
  private static Map<TemplateFileName, String> templateMap =
      new HashMap<TemplateFileName, String>();
  
  /**
   * LOCK
   */
  private static final Object LOCK = new Object();
  
  /**
   * Each constant pairs a file base name with a second name; TEMPLATE_FRAME maps to
   * rptTemplate1.jrxml and has no second name.
   */
  public enum TemplateFileName {
    /**
     * TEMPLATE_FRAME
     */
    TEMPLATE_FRAME("rptTemplate1", null);
    
    private final String name;
    private final String tempName;
    
    private TemplateFileName(String name, String tempName) {
      this.name = name;
      this.tempName = tempName;
    }
    
    public String getName() {
      return name;
    }
    
    public String getTempName() {
      return tempName;
    }
  }
  
  /**
   * 模版
   * @param fileName String
   * @return String
   */
  public static String getTemplateXmlByCache(TemplateFileName fileName) {
    // Every lookup and put goes through LOCK because HashMap is not thread-safe, and as a result
    // only one thread reads a template file at a time.
    synchronized (LOCK) {
      String templateXml = templateMap.get(fileName);
      // A null or empty entry counts as not cached, so a failed read, which is stored as null, is
      // tried again on the next call.
      if (null == templateXml || templateXml.length() == 0) {
        templateXml = templateMap.get(fileName);
        if (null == templateXml || templateXml.length() == 0) {
          templateXml = getTemplateXml(fileName);
          templateMap.put(fileName, templateXml);
        }
      }
      return templateXml;
    }
  }
  
  /**
   * 
   * @param fileName TemplateFileName
   * @return String
   */
  protected static String getTemplateXml(TemplateFileName fileName) {
    
    String xmlFile =
        IReportUtil.getJasperTemplatePath() + fileName.name + ".jrxml";
    
    InputStream fis = null;
    BufferedReader reader = null;
    try {
      StringBuffer fileContent = new StringBuffer();
      fis = new FileInputStream(xmlFile);
      reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
      String line = "";
      while ((line = reader.readLine()) != null) {
        // Each line gets a trailing newline, so the text ends with one; an empty file gives an
        // empty string, which the cache treats as missing.
        fileContent.append(line).append('\n');// generate xml with new line ,not
                                             // spacer
      }
      
      return fileContent.toString();
    }
    catch (FileNotFoundException e) {
      LOG.error("File read FileNotFoundException failed : " + fileName.name);
      return null;
    }
    catch (UnsupportedEncodingException e) {
      LOG.error("File read UnsupportedEncodingException failed: "
          + fileName.name);
      return null;
    }
    catch (IOException e) {
      LOG.error("File read IOException failed: " + fileName.name);
      return null;
    }
    catch (RuntimeException e) {
      LOG.error("File read RuntimeException failed: " + fileName.name);
      return null;
    }
    finally {
      if (null != reader) {
        try {
          reader.close();
        } catch (IOException e) {
          LOG.error("close reader failed");
        }
      }
      if (null != fis) {
        try {
          fis.close();
        } catch (IOException e) {
          LOG.error("close inputStream failed");
        }
      }
    }
  }
}
