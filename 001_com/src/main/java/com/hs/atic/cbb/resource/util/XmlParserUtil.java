/*
 * Reads device type relations from the classpath resource SecDevTypeSet.xml into
 * DeviceTypeRelation objects. Each devtype element under the root becomes one object, with its
 * type and description attributes turned into i18n keys and its sysoid normalized. The stream is
 * opened and closed within the one method. Parse errors are logged rather than thrown, so callers
 * receive whatever entries were read before the failure.
 */
package com.hs.atic.cbb.resource.util;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public final class XmlParserUtil {
  private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
  private static final String DEV_TYPE_ITEM = "devtype";
  private static final String PROP_SYSOID = "sysoid";
  private static final String PROP_PARENT_TYPE = "parentType";
  private static final String PROP_CHILD_TYPE = "childType";
  private static final String PROP_DESCRIPTION = "description";
  private static final String PROP_MANUFACTOR = "manufacturer";
  private static final String PROP_VERSION = "version";
  private static final String PROP_DEFAULT_VERSION = "defaultVersion";

  /**
   * 获取设备关系对象
   *
   * @return List<DeviceTypeRelation>
   */
  public List<DeviceTypeRelation> getDeviceTypeDefines() {
    InputStream inputStream = null;
    ClassLoader loader = this.getClass().getClassLoader();
    if (null != loader) {
      inputStream = loader.getResourceAsStream("SecDevTypeSet.xml");
    }
    // Returns null only when the class loader or the resource is missing; every other path returns
    // a list, possibly empty or partial.
    if (null == inputStream) {
      return null;
    }
    List<DeviceTypeRelation> devTypes = new ArrayList<>();
    Document document;
    try {
      SAXReader reader = new SAXReader();
      XmlUtil.setSecureFeatureForSaxReader(reader);
      document = reader.read(inputStream);
      Element root = document.getRootElement();

      Element itemElement;
      // Only direct children of the root named devtype are visited; other elements are ignored.
      Iterator<Element> iterator = root.elementIterator(DEV_TYPE_ITEM);
      while (iterator.hasNext()) {
        itemElement = iterator.next();
        String sysoid = itemElement.attributeValue(PROP_SYSOID);
        String parentType = itemElement.attributeValue(PROP_PARENT_TYPE);
        String childType = itemElement.attributeValue(PROP_CHILD_TYPE);
        String description = itemElement.attributeValue(PROP_DESCRIPTION);
        String manufacturer = itemElement.attributeValue(PROP_MANUFACTOR);
        String version = itemElement.attributeValue(PROP_VERSION);
        String defaultVersion = itemElement.attributeValue(PROP_DEFAULT_VERSION);
        DeviceTypeRelation devTypeDef = new DeviceTypeRelation();
        // 填写描述信息
        devTypeDef.setManufacturer(manufacturer);
        // String concatenation means a missing attribute yields the key null_i18n.
        devTypeDef.setParentType(parentType + "_i18n");
        devTypeDef.setChildType(childType + "_i18n");
        if (sysoid != null && !sysoid.isEmpty()) {
          sysoid = sysoid.trim();
          // A single leading dot is removed after trimming, so " .1.2.3 " becomes "1.2.3"; a
          // whitespace-only value trims to an empty string and is still stored.
          if (sysoid.startsWith(".")) {
            sysoid = sysoid.substring(1, sysoid.length());
          }
          devTypeDef.setRelationSysOid(sysoid);
        }
        if (description != null) {
          StringBuffer sb = new StringBuffer();
          sb.append(description).append("_desc_i18n");
          devTypeDef.setDescription(sb.toString());
        }

        // When a manufacturer is present this replaces the key set above: description "fw" gives
        // "fw_i18n" rather than "fw_desc_i18n".
        if (manufacturer != null && description != null) {
          StringBuffer sb = new StringBuffer();
          sb.append(description).append("_i18n");
          devTypeDef.setDescription(sb.toString());
        }
        devTypeDef.setVersion(version);
        devTypeDef.setDefaultVersion(defaultVersion);
        devTypes.add(devTypeDef);
      }
      // Drops the parsed tree once all entries have been copied out.
      document.clearContent();
    } catch (DocumentException e) {
      LOGGER.error("DocumentException:" + e.getMessage());
    } catch (SAXException e) {
      LOGGER.error("SAXException:" + e.getMessage());
    } catch (RuntimeException e1) {
      // Runtime errors from parsing or attribute handling are logged and swallowed too, leaving
      // devTypes with the entries added so far.
      LOGGER.error("RuntimeException:" + e1.getMessage());
    } finally {
      try {
        // inputStream is non-null here, since the null case returned before the try.
        inputStream.close();
      } catch (IOException ioe) {
        LOGGER.error("IOException");
      }
    }

    return devTypes;
  }
}
