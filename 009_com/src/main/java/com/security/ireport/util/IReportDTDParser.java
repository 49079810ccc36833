package com.security.ireport.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

/**
 * <p>
 * Title: IReportDTDParser
 * </p>
 * <p>
 * Description: XML解析器
 * </p>
 * 
 */
public abstract class IReportDTDParser {


  /**
   * Plain HashMap with no locking; concurrent callers may load and put the same key twice.
   */
  private static Map<String, InputSource> dtdEntityResources =
      new HashMap<String, InputSource>();

  /**
   * 
   * 功能：解析DTD文件资源。
   * 
   * @param dtdName 缓存键
   * @param path 类路径下的资源路径
   * @return DTD输入源，找不到时为null
   */
  public static InputSource resolveEntity(String dtdName, String path) {
    // A cached value is returned before the null check on dtdName, so a null key can only hit if
    // someone stored one.
    if (dtdEntityResources.containsKey(dtdName)) {
      return dtdEntityResources.get(dtdName);
    }
    InputSource is = null;
    if (dtdName != null) {
      ClassLoader clsLoader = Thread.currentThread().getContextClassLoader();
      URL url = null;
      if (clsLoader != null) {
        url = clsLoader.getResource(path);
      }
      // Falls back to this class's loader when the context loader is missing or cannot see the
      // resource.
      if (null == url) {
        clsLoader = IReportDTDParser.class.getClassLoader();
      }
      InputStream dtdStream = null;
      try {
        if (null == clsLoader) {
          // Class.getResourceAsStream treats a leading slash as absolute, so the path is made
          // absolute to match the loader lookup.
          dtdStream = IReportDTDParser.class.getResourceAsStream("/" + path);
        } else {
          dtdStream = clsLoader.getResourceAsStream(path);
        }
        if (dtdStream != null) {
          URL dtdUrl = (null == clsLoader) ? IReportDTDParser.class.getResource("/" + path)
              : clsLoader.getResource(path);
          if (dtdUrl != null) {
            // The cached InputSource carries only the resource URL, so the parser opens its own
            // stream on every use; the stream below is closed in finally.
            is = new InputSource(dtdUrl.toExternalForm());
            dtdEntityResources.put(dtdName, is);
          }
        }
      } finally {
        try {
          if (dtdStream != null) {
            dtdStream.close();
          }
        } catch (IOException ie) {
          // do nothing.
        }
      }
    }
    return is;
  }
}
