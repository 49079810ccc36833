/*
 * Converts the contents of a DataBox into an XML string and rebuilds DataBox contents from such
 * XML. Serialization first numbers every contained item in preorder in refMap. It then writes the
 * box's own values, followed by one flat data element per item. For each item it hands this
 * serializer and a freshly built default instance to the item's serializeXML. The public
 * serializeProperty, serializeStyle and serializeClient methods compare one value against that
 * default and funnel into serializeValue. Deserialization parses the document, creates every data
 * object in a first pass, fills in values in a second pass and adds each object to the box,
 * reading the box's own element last.
 */
package calralia;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLSerializer {

    /**
     * One factory serves every parse; each deserialize call obtains a builder from it through
     * XmlUtil.
     */
    private DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    private DataBox dataBox;

    /**
     * Holds a type per property, style and client name; a name with no registered type is skipped
     * when writing, and for styles and clients also when reading.
     */
    private SerializationSettings settings;

    /**
     * Both directions share this map with different keys. While serializing it maps each IData to
     * its integer ref; while deserializing it maps the ref attribute string to the created Data.
     * Each direction clears it before use.
     */
    private Map refMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Output buffer; serialize and serializeCommon each replace it with a new buffer, so text
     * appended before those calls is dropped.
     */
    private StringBuffer xmlString = new StringBuffer();

    /**
     * Maps a class to the type name written in the type attribute, and a type name back to a class
     * when reading.
     */
    private ClassGenerator classGenerator = Utils.CLASSGENERATOR;

    /**
     * True only while serializeCommon runs; it switches serializeValue to one <i> element per
     * array item and to hex text for names ending in .color or .colors.
     */
    private boolean isCommon = false;

    /**
     * Next preorder number handed out by initRefs; reset to zero at the start of each body pass.
     */
    private int ref = 0;

    /**
     * Links each Data built in the first deserialization pass to its own data element, so the
     * second pass can read that element's value children.
     */
    private Map domMap = Collections.synchronizedMap(new HashMap<>());

    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    public XMLSerializer(DataBox dataBox) {
        this(dataBox, null);
    }

    /**
     * A null settings argument is replaced by a default SerializationSettings, so settings is
     * non-null after construction.
     */
    public XMLSerializer(DataBox dataBox, SerializationSettings settings) {
        this.dataBox = dataBox;
        this.settings = settings != null ? settings : new SerializationSettings();
    }

    public ClassGenerator getClassGenerator() {
        return classGenerator;
    }

    public void setClassGenerator(ClassGenerator classGenerator) {
        this.classGenerator = classGenerator;
    }

    public SerializationSettings getSettings() {
        return settings;
    }

    // <-------------------------------------------------- The serialization
    // code start

    /**
     * 序列化为xml
     * 
     * @return String
     */
    public String serialize() {
        xmlString = new StringBuffer();
        // Each call starts a new buffer; the root tag carries the version reported by Utils.
        xmlString.append("<calralia v='" + Utils.getVersion() + "' p='flex'>\n");
        serializeBody();
        xmlString.append("</calralia>\n");
        return xmlString.toString();
    }

    public String serializeCommon() {
        // Same shape as serialize, but with a topodata root, no dataBox wrapper element, simple
        // class names and the isCommon output style; the flag is cleared again before the text is
        // returned.
        isCommon = true;
        xmlString = new StringBuffer();
        xmlString
                .append("<topodata v='" + Utils.getVersion() + "' p='flex'>\n");
        serializeCommonBody();
        xmlString.append("</topodata>\n");
        isCommon = false;
        return xmlString.toString();
    }

    /**
     * 序列化成xml主体
     */
    protected void serializeBody() {
        // The counter and refMap restart per call, so only items in the box now get refs.
        ref = 0;
        this.refMap.clear();
        // Refs are assigned for the whole tree before any element is written, so a data-typed
        // value can name an item whose element appears later in the output.
        List roots = this.dataBox.getRoots();
        int count = roots.size();
        for (int i = 0; i < count; i++) {
            initRefs((IData) roots.get(i));
        }
        // The box's class is turned into its type name by the class generator, the same mapping
        // deserializeDataToList reverses for items.
        String className = getClassGenerator().generate(
                this.dataBox.getClass());
        this.xmlString.append("<dataBox type='" + className + "'>\n");
        // A fresh instance of the box's own class supplies baseline values to compare against. If
        // it can't be built through its no-arg constructor, the error is logged and null is passed
        // on.
        DataBox nullDataBox = null;
        try {
            nullDataBox = (DataBox) this.dataBox.getClass().newInstance();
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        this.dataBox.serializeXML(this, nullDataBox);
        this.xmlString.append("</dataBox>\n");
        count = roots.size();
        // Only roots the box contains are written, each with its subtree; every data element lands
        // after the dataBox element rather than nested inside it.
        for (int i = 0; i < count; i++) {
            IData root = (IData) roots.get(i);
            if (isSerialize(root)) {
                serializeData(root);
            }
        }
    }

    protected void serializeCommonBody() {
        // The counter and refMap restart here too, for the same reason as in serializeBody.
        ref = 0;
        this.refMap.clear();
        List roots = this.dataBox.getRoots();
        int count = roots.size();
        for (int i = 0; i < count; i++) {
            initRefs((IData) roots.get(i));
        }
        DataBox nullDataBox = null;
        try {
            nullDataBox = (DataBox) this.dataBox.getClass().newInstance();
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        // Uses serializeCommonXML on the box, and no element wraps what it writes.
        this.dataBox.serializeCommonXML(this, nullDataBox);
        count = roots.size();
        for (int i = 0; i < count; i++) {
            IData root = (IData) roots.get(i);
            if (isSerialize(root)) {
                serializeCommonData(root);
            }
        }
    }

    /**
     * 初始化refMap
     * 
     * @param data
     */
    private void initRefs(IData data) {
        // An item the box doesn't contain gets no ref, and neither do any of its descendants,
        // since the recursion stops here.
        if (!isSerialize(data)) {
            return;
        }
        // Preorder numbering: for root A with children B and C, where B has child D, the refs are
        // A=0, B=1, D=2, C=3; a second root then continues from 4.
        this.refMap.put(data, ref++);
        int count = data.getChildrenCount();
        for (int i = 0; i < count; i++) {
            initRefs(data.getChildAt(i));
        }
    }

    protected boolean isSerialize(IData data) {
        // Box membership decides what gets a ref and which roots are written.
        return this.dataBox.contains(data);
    }

    protected void serializeData(IData data) {
        // A default instance of the item's class is the baseline its values are compared with; a
        // class without a usable no-arg constructor is logged and null passed on.
        IData nullData = null;
        try {
            nullData = (IData) data.getClass().newInstance();
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        // Reads the number initRefs assigned; String.valueOf turns it into the ref attribute text.
        String ref = String.valueOf(this.refMap.get(data));
        String className = this.classGenerator.generate(data.getClass());
        this.xmlString.append("<data type='" + className + "' ref='" + ref
                + "'");
        // The id attribute is written only when the settings give a type for the name id, which
        // matches the check deserializeDataToList uses to read it back.
        if (this.settings.getPropertyType("id") != null) {
            this.xmlString.append(" id='" + data.getID() + "'");
        }
        this.xmlString.append(">\n");
        // The item writes its own value elements between the opening and closing tags.
        data.serializeXML(this, nullData);
        this.xmlString.append("</data>\n");
        // Children follow the parent's closing tag, so data elements come out flat in the same
        // preorder as the refs, for example A, B, D, C.
        int count = data.getChildrenCount();
        for (int i = 0; i < count; i++) {
            IData childData = data.getChildAt(i);
            serializeData(childData);
        }
    }

    protected void serializeCommonData(IData commonData) {
        IData nullData = null;
        try {
            nullData = (IData) commonData.getClass().newInstance();
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        String ref = String.valueOf(this.refMap.get(commonData));
        // Takes the plain simple class name instead of the class generator's mapping.
        String className = commonData.getClass().getSimpleName();
        this.xmlString.append("<data type='" + className + "' ref='" + ref
                + "'");
        if (this.settings.getPropertyType("id") != null) {
            this.xmlString.append(" id='" + commonData.getID() + "'");
        }
        this.xmlString.append(">\n");
        commonData.serializeXML(this, nullData);
        this.xmlString.append("</data>\n");
        int count = commonData.getChildrenCount();
        for (int i = 0; i < count; i++) {
            IData childData = commonData.getChildAt(i);
            serializeCommonData(childData);
        }
    }

    /**
     * 序列化property
     * 
     * @param instance
     * @param property
     * @param nullObject
     */
    public void serializeProperty(Object instance, String property,
            Object nullObject) {
        // A property with no registered type is never written.
        String propertyType = this.settings.getPropertyType(property);
        if (propertyType != null) {
            // Reads the property by reflection from the instance and from the default instance.
            Object value = ReflectUtils.getObject(instance, property);
            Object nullObjectValue = ReflectUtils
                    .getObject(nullObject, property);
            // This is a reference comparison. A value that is the very object held by the default,
            // including both being null, is skipped. An equal but distinct object, such as a new
            // String with the same text, is still written.
            if (value != nullObjectValue) {
                // Property values use the tag p, and the CDATA flag comes from the property table.
                serializeValue("p", property, value, nullObjectValue,
                        propertyType, this.settings.isPropertyCdata(property));
            }
        }
    }

    /**
     * 序列化style
     * 
     * @param instance
     * @param style
     * @param nullObject
     */
    public void serializeStyle(IStyle instance, String style, IStyle nullObject) {
        // Style values use the tag s and are read through getStyle on both objects, skipped under
        // the same reference rule as properties.
        String styleType = this.settings.getStyleType(style);
        if (styleType != null) {
            Object value = instance.getStyle(style);
            Object nullObjectValue = nullObject.getStyle(style);
            if (value != nullObjectValue) {
                this.serializeValue("s", style, value, nullObjectValue,
                        styleType, this.settings.isStyleCdata(style));
            }
        }
    }

    public void serializeClient(IClient instance, String client,
            IClient nullObject) {
        // Client values use the tag c and the client type table, read through getClient on both
        // objects.
        String clientType = this.settings.getClientType(client);
        if (clientType != null) {
            Object value = instance.getClient(client);
            Object nullObjectValue = nullObject.getClient(client);
            if (value != nullObjectValue) {
                this.serializeValue("c", client, value, nullObjectValue,
                        clientType, this.settings.isClientCdata(client));
            }
        }
    }

    public void serializeValue(String xmlType, String property, Object value,
            Object nullObjectValue, String valueType, boolean cdata) {
        // The first matching branch wins, in this order: null, CDATA, then valueType, then runtime
        // class. A null of any type becomes an empty marker element, for example <p n='name'
        // none=''/>.
        if (value == null) {
            xmlString.append("\t<" + xmlType + " n='" + property
                    + "' none=''/>\n");
        } else if (cdata && !String.valueOf(value).contains("]]>")) {
            xmlString.append("\t<" + xmlType + " n='" + property
                    + "'><![CDATA[" + value + "]]></"
                    + xmlType + ">\n");
        } else if ("data".equals(valueType)) {
            // The value itself is the refMap key; an item with no ref, because the box doesn't
            // contain it, produces no element at all.
            Object dataRef = this.refMap.get(value);
            if (dataRef != null) {
                xmlString.append("\t<" + xmlType + " n='" + property
                        + "' ref='" + dataRef + "'/>\n");
            }
        } else if ("point".equals(valueType)) {
            // The value must be a Point2D and is written as double attributes, for example x='3.0'
            // y='4.5'.
            Point2D valueP = (Point2D) value;
            Point2D nullObjectValueP = (Point2D) nullObjectValue;
            if (!(nullObjectValue instanceof Point)
                    || !valueP.equals(nullObjectValueP)) {
                xmlString.append("\t<" + xmlType + " n='" + property + "' x='"
                        + valueP.getX() + "' y='" + valueP.getY() + "'/>\n");
            }
        } else if ("collection.point".equals(valueType)) {
            // Each entry must be a Point2D and becomes a <p> child; an empty list still writes the
            // opening and closing tags.
            List points = (List) value;
            xmlString.append("\t<" + xmlType + " n='" + property + "'>\n");
            for (int i = 0; i < points.size(); i++) {
                Point2D point = (Point2D) points.get(i);
                xmlString.append("\t\t<p x='" + point.getX() + "' y='"
                        + point.getY() + "'/>\n");
            }
            xmlString.append("\t</" + xmlType + ">\n");
        } else if ("collection.string".equals(valueType)) {
            // Each entry becomes an <s> child holding its String.valueOf text.
            List ss = (List) value;
            xmlString.append("\t<" + xmlType + " n='" + property + "'>\n");
            for (int i = 0; i < ss.size(); i++) {
                xmlString.append("\t\t<s>" + ss.get(i) + "</s>\n");
            }
            xmlString.append("\t</" + xmlType + ">\n");
        } else if ("rectangle".equals(valueType)) {
            // Any Rectangle2D is accepted here, including java.awt.Rectangle.
            Rectangle2D rect = (Rectangle2D) value;
            // Writes x, y, w and h attributes, the same names the deserialize methods read back.
            xmlString.append("\t<" + xmlType + " n='" + property + "' x='"
                    + rect.getX() + "' y='" + rect.getY() + "' w='" + rect.getWidth() + "' h='"
                    + rect.getHeight() + "'/>\n");
        } else {
            // Past the typed branches, the runtime class decides between arrays, colors and plain
            // text.
            StringBuffer text = new StringBuffer();
            if (value instanceof String[]) {
                int len, i;
                String[] t;
                // In common mode each array item gets its own <i> child, for example {"a","b"}
                // gives <i>a</i> and <i>b</i> lines inside the element.
                if (this.isCommon) {
                    t = (String[]) value;
                    len = t.length;
                    for (i = 0; i < len; i++) {
                        text.append("\t<i>" + t[i] + "</i>\n");
                    }
                    xmlString.append("\t<" + xmlType + " n='" + property
                            + "'>\n" + text + "</" + xmlType + ">\n");
                } else {
                    // Otherwise items are joined with commas as the element text, for example
                    // {"a","b"} gives a,b, and an empty array gives an empty element.
                    t = (String[]) value;
                    len = t.length;
                    for (i = 0; i < len; i++) {
                        if (i > 0) {
                            text.append("," + t[i]);
                        } else {
                            text.append(t[i]);
                        }
                    }
                    xmlString.append("\t<" + xmlType + " n='" + property
                            + "'>" + text + "</" + xmlType + ">\n");
                }
            } else if (value instanceof int[]) {
                int len, i;
                int[] t;
                if (this.isCommon) {
                    t = (int[]) value;
                    len = t.length;
                    for (i = 0; i < len; i++) {
                        text.append("\t<i>" + t[i] + "</i>\n");
                    }
                    xmlString.append("\t<" + xmlType + " n='" + property
                            + "'>\n" + text + "</" + xmlType + ">\n");
                } else {
                    t = (int[]) value;
                    len = t.length;
                    // Same comma joining for int arrays, for example {1,2,3} gives 1,2,3.
                    for (i = 0; i < len; i++) {
                        if (i > 0) {
                            text.append("," + t[i]);
                        } else {
                            text.append(t[i]);
                        }
                    }
                    xmlString.append("\t<" + xmlType + " n='" + property
                            + "'>" + text + "</" + xmlType + ">\n");
                }
            } else if (value instanceof double[]) {
                int len, i;
                double[] t;
                if (this.isCommon) {
                    t = (double[]) value;
                    len = t.length;
                    for (i = 0; i < len; i++) {
                        // Under a name ending in .colors each double is truncated to int and
                        // written as hex, for example 255.7 becomes 255 and then #ff0000ff.
                        if (property.endsWith(".colors")) {
                            text.append("\t<i>" + getColor((int) t[i])
                                    + "</i>\n");
                        } else {
                            text.append("\t<i>" + t[i] + "</i>\n");
                        }
                    }
                    xmlString.append("\t<" + xmlType + " n='" + property
                            + "'>\n" + text + "</" + xmlType + ">\n");
                } else {
                    t = (double[]) value;
                    len = t.length;
                    // Uses Java's double text, for example {1, 2.5} gives 1.0,2.5.
                    for (i = 0; i < len; i++) {
                        if (i > 0) {
                            text.append("," + t[i]);
                        } else {
                            text.append(t[i]);
                        }
                    }
                    xmlString.append("\t<" + xmlType + " n='" + property
                            + "'>" + text + "</" + xmlType + ">\n");
                }
            } else if (this.isCommon && property.endsWith(".color")) {
                // In common mode a name ending in .color is written as hex whether the value is a
                // Number or numeric text; text that isn't an integer makes Integer.parseInt throw
                // NumberFormatException.
                xmlString.append("\t<"
                        + xmlType
                        + " n='"
                        + property
                        + "'>"
                        + getColor(value instanceof Number ? ((Number) value).intValue()
                                : Integer.parseInt(value.toString()))
                        + "</"
                        + xmlType + ">\n");
            } else if (value instanceof Color) {
                // Color objects go through Utils.getColorHexString with its flag set to true.
                xmlString.append("\t<" + xmlType + " n='" + property + "'>"
                        + Utils.getColorHexString((Color) value, true) + "</"
                        + xmlType + ">\n");
            } else {
                // Everything else becomes its String.valueOf text, escaped so markup characters
                // stay inside the element text.
                xmlString.append("\t<" + xmlType + " n='" + property + "'>"
                        + escapeXml(String.valueOf(value)) + "</" + xmlType
                        + ">\n");
            }
        }
    }

    private static String escapeXml(String s) {
        // The ampersand is replaced first; doing it later would turn the &lt; produced for < into
        // &amp;lt;. For example a<b&'c' becomes a&lt;b&amp;&apos;c&apos;.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * 获取查询的颜色
     * 
     * @param color
     * @return String 颜色字符串
     */
    public String getColor(int color) {
        // The mask keeps only the low 24 bits, dropping any alpha byte in the input; toHexString
        // adds no leading zeros, so hex has one to six digits.
        String hex = Integer.toHexString(color & 0xffffff);
        // The prefix keeps #ff and pads with zeros to eight hex digits, giving a fixed ff alpha.
        // For example 0x00ff00 gives hex ff00, the prefix substring(0,5) is #ff00, and the result
        // is #ff00ff00; 0 gives #ff000000.
        String result = "#ff000000".substring(0, 9 - hex.length()).concat(hex);
        return result;
    }

    // The serialization code end
    // ---------------------------------------------------->

    // <-------------------------------------------------- The deserialization
    // code start

    public void deserializeXML(String xml) {
        // Loads into the box with no parent for top-level items.
        this.deserializeXML(xml, null);
    }

    public void deserializeXML(String xml, IData parent) {
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            // The text is encoded as UTF-8, a charset every Java platform supports, so the catch
            // below isn't expected to run.
            byteArrayInputStream = new ByteArrayInputStream(
                    xml.getBytes("UTF-8"));
            this.deserialize(byteArrayInputStream, parent);
        } catch (UnsupportedEncodingException e) {
            log.error(e.getMessage());
        } finally {
            // The inner deserialize has already closed this stream in its finally block; closing a
            // ByteArrayInputStream has no effect, so this second close changes nothing.
            if (null != byteArrayInputStream) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    log.error("IOException error");
                }
            }
        }

    }

    public void deserialize(InputStream inputStream) {
        // A null stream is ignored without logging.
        if (null != inputStream) {
            try {
                this.deserialize(inputStream, null);
                inputStream.close();
            } catch (IOException e) {
                log.error("IOException error");
            }
        }
    }

    public void deserialize(InputStream inputStream, IData parent) {
        // The Utils flag stays set for the whole load and is cleared in the finally block, even
        // when parsing fails.
        Utils.setDeserializingXML(true);
        // Both maps start empty, so refs from an earlier load can't resolve against this document.
        this.refMap.clear();
        this.domMap.clear();
        try {
			// 防止OWASP_Top10-A4,拒绝XML外部实体攻击漏洞
			DocumentBuilder builder = com.hs.atic.util.XmlUtil
					.configureSecureInfoForDocumentBuilder(factory);
            // Parsing finishes before deserializeDocument touches the box, so a document that
            // fails to parse leaves the box unchanged. The failure is only logged, and the caller
            // gets no exception.
            Document doc = builder.parse(inputStream);
            this.deserializeDocument(doc, parent);
        } catch (SAXException e) {
            log.error(e.getMessage());
        } catch (IOException e) {
            log.error("IOException error");
        } catch (ParserConfigurationException e) {
            log.error(e.getMessage());
        } finally {
            Utils.setDeserializingXML(false);
            // The stream is closed here, including one the caller passed in.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    log.error("IOException error");
                }
            }
        }
    }

    public void deserialize(String xmlUri) {
        // Loads from a URI string with no parent for top-level items.
        this.deserialize(xmlUri, null);
    }

    public void deserialize(String xmlUri, IData parent) {
        Utils.setDeserializingXML(true);
        this.refMap.clear();
        this.domMap.clear();
        try {
			// 防止OWASP_Top10-A4,拒绝XML外部实体攻击漏洞
			DocumentBuilder builder = com.hs.atic.util.XmlUtil
					.configureSecureInfoForDocumentBuilder(factory);
            // DocumentBuilder.parse(String) treats the argument as a URI and opens it itself, so
            // there is no stream to close here.
            Document doc = builder.parse(xmlUri);
            this.deserializeDocument(doc, parent);
        } catch (SAXException e) {
            log.error(e.getMessage());
        } catch (IOException e) {
            log.error("IOException error");
        } catch (ParserConfigurationException e) {
            log.error(e.getMessage());
        } finally {
            Utils.setDeserializingXML(false);
        }
    }

    private void deserializeDocument(Document doc, IData parent) {
        List dataList = new ArrayList();
        // getElementsByTagName finds data elements at any depth in document order, so any nesting
        // in the text is ignored.
        NodeList datas = doc.getElementsByTagName("data");
        int len = datas.getLength();
        Node dataNode = null;
        for (int i = 0; i < len; i++) {
            dataNode = datas.item(i);
            if (dataNode.getNodeType() == Node.ELEMENT_NODE) {
                this.deserializeDataToList(dataList, dataNode);
            }
        }
        // Second pass only after every Data exists and is registered in refMap, so a "data"-typed
        // property can point to an item that appears later in the document. An item the document
        // gives no parent is attached to the given parent, if any, before it is added.
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            Data data = (Data) dataList.get(i);
            Node domNode = (Node) this.domMap.get(data);
            this.deserializeData(data, domNode);
            if (parent != null && data.getParent() == null) {
                data.setParent(parent);
            }
            // Items are added to the box in document order, after their values and any fallback
            // parent are set.
            this.dataBox.add(data);
        }
        // Only the first dataBox element is read, and only after every item has been added to the
        // box.
        datas = doc.getElementsByTagName("dataBox");
        if (datas.getLength() > 0) {
            Node boxNode = datas.item(0);
            this.deserializeBox(boxNode);
        }
    }

    private void deserializeData(Data data, Node domNode) {
        String nodeName, pName;
        Node pNode;
        NodeList properties = domNode.getChildNodes();
        int len = properties.getLength();
        NamedNodeMap pattributes;
        // Each element child must carry an n attribute. Without one, getNamedItem returns null and
        // the call fails. The tag name and n are passed on to the item's own deserializeXML.
        for (int i = 0; i < len; i++) {
            pNode = properties.item(i);
            if (pNode.getNodeType() == Node.ELEMENT_NODE) {
                nodeName = pNode.getNodeName();
                pattributes = pNode.getAttributes();
                pName = pattributes.getNamedItem("n").getNodeValue();
                data.deserializeXML(this, nodeName, pName, pNode);
            }
        }
    }

    private void deserializeBox(Node domNode) {
        String nodeName, pName;
        Node pNode;
        NodeList properties = domNode.getChildNodes();
        int len = properties.getLength();
        NamedNodeMap pattributes;
        for (int i = 0; i < len; i++) {
            pNode = properties.item(i);
            if (pNode.getNodeType() == Node.ELEMENT_NODE) {
                nodeName = pNode.getNodeName();
                pattributes = pNode.getAttributes();
                // Unlike deserializeData, a missing n attribute is tolerated here and passed on as
                // null.
                Node namedItem = pattributes.getNamedItem("n");
                pName = null;
                if (namedItem != null && namedItem.getNodeValue() != null) {
                    pName = namedItem.getNodeValue();
                }
                this.dataBox.deserializeXML(this, nodeName, pName, pNode);
            }
        }
    }

    private void deserializeDataToList(List list, Node domNode) {
        NamedNodeMap attributes = domNode.getAttributes();
        // The type attribute is required; ref, action and id are optional.
        String clazz = attributes.getNamedItem("type").getNodeValue();
        Node refItem = attributes.getNamedItem("ref");
        String refValue = null;
        if (refItem != null) {
            refValue = refItem.getNodeValue();
        }
        Node actionItem = attributes.getNamedItem("action");
        String action = null;
        if (actionItem != null) {
            action = actionItem.getNodeValue();
        }
        Node idItem = attributes.getNamedItem("id");
        String idStr = null;
        if (idItem != null) {
            idStr = idItem.getNodeValue();
        }
        Data data = null;
        // The type text is mapped back to a class. A name that maps to no class, or to a class
        // that isn't a Data, is logged and skipped, so refs pointing at it find nothing.
        Class newoneClass = this.classGenerator.generate(clazz);
        if (newoneClass == null || !Data.class.isAssignableFrom(newoneClass)) {
            log.error("Unsupported data type '" + clazz + "'");
            return;
        }
        try {
            String idType = this.settings.getPropertyType("id");
            // The id constructor path is taken only when the settings type the name id and the
            // element carries an id.
            if (idType != null && idStr != null) {
                Object id = null;
                if ("string".equals(idType)) {
                    id = idStr;
                } else if ("number".equals(idType)) {
                    id = Double.valueOf(idStr);
                } else if ("int".equals(idType) || "uint".equals(idType)) {
                    id = Integer.valueOf(idStr);
                } else {
                    log.error("Unsupported id type '" + idType + "'");
                }
                // With action='remove', the box is asked to remove the item with this id text
                // before the new object is built.
                if (actionItem != null && "remove".equals(action)) {
                    this.dataBox.removeByID(idStr);
                }
                Class[] argsClass = new Class[] { Object.class };
                // Needs a public constructor taking a single Object parameter.
                Constructor cons = newoneClass.getConstructor(argsClass);
                data = (Data) cons.newInstance(id);
            } else {
                // Without an id, a public no-arg constructor is used.
                data = (Data) newoneClass.newInstance();
            }
            // Only objects built without a reflection error reach the list and both maps; a
            // failure is logged and the element skipped.
            list.add(data);
            if (refValue != null) {
                // Keyed by the ref string, for example "3", which is the form serializeValue
                // writes in data-typed value elements.
                this.refMap.put(refValue, data);
            }
            // Lets deserializeDocument find this element again in its second pass.
            this.domMap.put(data, domNode);
        } catch (InstantiationException e) {
            log.error(e.getMessage());
        } catch (IllegalAccessException e) {
            log.error(e.getMessage());
        } catch (NoSuchMethodException e) {
            log.error(e.getMessage());
        } catch (InvocationTargetException e) {
            log.error(e.getMessage());
        }
    }

    /**
     * 反序列化property
     * 
     * @param instance
     * @param prop
     * @param pNode
     */
    public void deserializeProperty(Object instance, String prop, Node pNode) {
        NamedNodeMap attributes = pNode.getAttributes();
        String pName = attributes.getNamedItem("n").getNodeValue();
        String propType = null;
        // The type is looked up by the element's n attribute, while the setter is looked up by
        // prop.
        propType = this.settings.getPropertyType(pName);
        String text = null;
        NodeList childNodeList = pNode.getChildNodes();
        int len = 0;
        if (null != childNodeList) {
            len = childNodeList.getLength();
        }
        if (childNodeList != null && len > 0) {
            // text is the first child node's value. For a simple value it is the text or CDATA
            // content; for an empty element such as the none marker it stays null.
            text = childNodeList.item(0).getNodeValue();
        }
        // Each registered type builds a value and looks up a setter taking that parameter type. A
        // registered type that matches no branch sets nothing. An unregistered name sends the raw
        // text to a String setter.
        if (propType != null) {
            if (propType.equals("string")) {
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop, String.class);
                ReflectUtils.writeValue(instance, method, prop, text);
            } else if (propType.equals("point")) {
                // Points come from the x and y attributes, not from text, and need a setter
                // accepting Point2D.
                double x = Double.parseDouble(attributes.getNamedItem("x")
                        .getNodeValue());
                double y = Double.parseDouble(attributes.getNamedItem("y")
                        .getNodeValue());
                Point2D point = new Point2D.Double(x, y);
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop, Point2D.class);
                ReflectUtils.writeValue(instance, method, prop, point);
            } else if (propType.equals("boolean")) {
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop, boolean.class);
                // Boolean.valueOf gives true only for "true" in any case; any other text, null
                // included, gives false.
                ReflectUtils.writeValue(instance, method, prop,
                        Boolean.valueOf(text));
            } else if (propType.equals("number")) {
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop, double.class);
                // Double.valueOf needs numeric text; the none marker's null text or a non-number
                // throws.
                ReflectUtils.writeValue(instance, method, prop,
                        Double.valueOf(text));
            } else if (propType.equals("int")) {
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop, int.class);
                ReflectUtils.writeValue(instance, method, prop,
                        Integer.valueOf(text));
            } else if (propType.equals("uint")) {
                // uint is read like int, so text above 2147483647 throws NumberFormatException.
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop, int.class);
                ReflectUtils.writeValue(instance, method, prop,
                        Integer.valueOf(text));
            } else if (propType.equals("data")) {
                // The key is the ref attribute when present, else the element text. The referenced
                // object must be in refMap, which the first pass guarantees for items built from
                // the same document. The setter is looked up by that object's runtime class.
                Node refItem = attributes.getNamedItem("ref");
                if (refItem != null) {
                    text = refItem.getNodeValue();
                }
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop,
                        this.refMap.get(text).getClass());
                ReflectUtils.writeValue(instance, method, prop,
                        this.refMap.get(text));
            } else if (propType.equals("rectangle")) {
                // Rectangles come from the x, y, w and h attributes written by serializeValue.
                double x = Double.parseDouble(attributes.getNamedItem("x")
                        .getNodeValue());
                double y = Double.parseDouble(attributes.getNamedItem("y")
                        .getNodeValue());
                double w = Double.parseDouble(attributes.getNamedItem("w")
                        .getNodeValue());
                double h = Double.parseDouble(attributes.getNamedItem("h")
                        .getNodeValue());
                // The setter is expected to take Rectangle2D here.
                Rectangle2D rect = new Rectangle2D.Double(x, y, w, h);
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop, Rectangle2D.class);
                ReflectUtils.writeValue(instance, method, prop, rect);
            } else if (childNodeList != null
                    && propType.equals("collection.point")) {
                List list = new ArrayList();
                // All children are scanned but only elements are kept, which skips the whitespace
                // text between <p> lines; two <p x='1.0' y='2.0'/> children give a list of two
                // Point2D.Double.
                for (int i = 0; i < len; i++) {
                    Node pointNode = childNodeList.item(i);
                    if (pointNode.getNodeType() == Node.ELEMENT_NODE) {
                        NamedNodeMap pointAtt = pointNode.getAttributes();
                        double x = Double.parseDouble(pointAtt
                                .getNamedItem("x").getNodeValue());
                        double y = Double.parseDouble(pointAtt
                                .getNamedItem("y").getNodeValue());
                        Point2D point = new Point2D.Double(x, y);
                        list.add(point);
                    }
                }
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop, List.class);
                ReflectUtils.writeValue(instance, method, prop, list);
            } else if (childNodeList != null
                    && propType.equals("collection.string")) {
                List list = new ArrayList();
                for (int i = 0; i < len; i++) {
                    Node pointNode = childNodeList.item(i);
                    if (pointNode.getNodeType() == Node.ELEMENT_NODE) {
                        // Each element's first child must hold its text; an empty <s/> has no
                        // first child.
                        list.add(pointNode.getFirstChild().getNodeValue());
                    }
                }
                Method method = ReflectUtils.getWriteMethod(
                        instance.getClass(), prop, List.class);
                ReflectUtils.writeValue(instance, method, prop, list);
            }
        } else {
            // An untyped name is set through a String setter with the raw text.
            Method method = ReflectUtils.getWriteMethod(instance.getClass(),
                    prop, String.class);
            ReflectUtils.writeValue(instance, method, prop, text);
        }
    }

    public void deserializeClient(IClient instance, String prop, Node pNode) {
        NamedNodeMap attributes = pNode.getAttributes();
        String pName = attributes.getNamedItem("n").getNodeValue();
        String propertyType = null;
        // Client values are typed through the client-type table, as serializeClient writes them; a
        // name that is not registered there is not set at all.
        propertyType = this.settings.getClientType(pName);
        String text = null;
        NodeList nodeList = pNode.getChildNodes();
        int len = 0;
        if (null != nodeList) {
            len = nodeList.getLength();
        }
        if (nodeList != null && len > 0) {
            // Same text extraction as deserializeProperty: the first child's value, or null for an
            // empty element.
            text = nodeList.item(0).getNodeValue();
        }
        if (propertyType != null) {
            if (propertyType.equals("string")) {
                instance.setClient(prop, text);
            } else if (propertyType.equals("point")) {
                double x = Double.parseDouble(attributes.getNamedItem("x")
                        .getNodeValue());
                double y = Double.parseDouble(attributes.getNamedItem("y")
                        .getNodeValue());
                Point2D point = new Point2D.Double(x, y);
                instance.setClient(prop, point);
            } else if (propertyType.equals("boolean")) {
                // true only for "true" in any case.
                instance.setClient(prop, Boolean.valueOf(text));
            } else if (propertyType.equals("number")) {
                instance.setClient(prop, Double.valueOf(text));
            } else if (propertyType.equals("int")) {
                instance.setClient(prop, Integer.valueOf(text));
            } else if (propertyType.equals("uint")) {
                // uint is read as an Integer, like int.
                instance.setClient(prop, Integer.valueOf(text));
            } else if (propertyType.equals("data")) {
                // The key is the ref attribute when present, else the element text.
                Node refItem = attributes.getNamedItem("ref");
                instance.setClient(prop, this.refMap.get(refItem != null ? refItem.getNodeValue() : text));
            } else if (propertyType.equals("rectangle")) {
                double x = Double.parseDouble(attributes.getNamedItem("x")
                        .getNodeValue());
                double y = Double.parseDouble(attributes.getNamedItem("y")
                        .getNodeValue());
                double w = Double.parseDouble(attributes.getNamedItem("w")
                        .getNodeValue());
                double h = Double.parseDouble(attributes.getNamedItem("h")
                        .getNodeValue());
                Rectangle2D rect = new Rectangle2D.Double(x, y, w, h);
                // Rectangles come from the four attributes, not from text.
                instance.setClient(prop, rect);
            } else if (nodeList != null
                    && propertyType.equals("collection.point")) {
                List pList = new ArrayList();
                // Only element children become points; whitespace text between them is skipped.
                for (int i = 0; i < len; i++) {
                    Node pointNode = nodeList.item(i);
                    if (pointNode.getNodeType() == Node.ELEMENT_NODE) {
                        NamedNodeMap pointAtttibute = pointNode.getAttributes();
                        double x = Double.parseDouble(pointAtttibute
                                .getNamedItem("x").getNodeValue());
                        double y = Double.parseDouble(pointAtttibute
                                .getNamedItem("y").getNodeValue());
                        Point2D point = new Point2D.Double(x, y);
                        pList.add(point);
                    }
                }
                instance.setClient(prop, pList);
            } else if (nodeList != null
                    && propertyType.equals("collection.string")) {
                List list = new ArrayList();
                for (int i = 0; i < len; i++) {
                    Node pointNode = nodeList.item(i);
                    if (pointNode.getNodeType() == Node.ELEMENT_NODE) {
                        // Each element's first child must hold its text.
                        list.add(pointNode.getFirstChild().getNodeValue());
                    }
                }
                instance.setClient(prop, list);
            } else {
                // A registered type that matches no branch stores the raw text here, unlike
                // deserializeProperty, which sets nothing in that case.
                instance.setClient(prop, text);
            }
        }
    }

    public void deserializeStyle(IStyle instance, String prop, Node pNode) {
        NamedNodeMap attributes = pNode.getAttributes();
        String pName = attributes.getNamedItem("n").getNodeValue();
        String type = null;
        // Style values are typed through the style-type table, as serializeStyle writes them;
        // unregistered names are not set.
        type = this.settings.getStyleType(pName);
        String text = null;
        NodeList childNodes = pNode.getChildNodes();
        int len = 0;
        if (null != childNodes) {
            len = childNodes.getLength();
        }
        if (childNodes != null && len > 0) {
            // Same first-child text extraction as the other deserialize methods.
            text = childNodes.item(0).getNodeValue();
        }
        if (type != null) {
            if (type.equals("string")) {
                instance.setStyle(prop, text);
            } else if (type.equals("point")) {
                double x = Double.parseDouble(attributes.getNamedItem("x")
                        .getNodeValue());
                double y = Double.parseDouble(attributes.getNamedItem("y")
                        .getNodeValue());
                Point2D point = new Point2D.Double(x, y);
                instance.setStyle(prop, point);
            } else if (type.equals("boolean")) {
                // true only for "true" in any case.
                instance.setStyle(prop, Boolean.valueOf(text));
            } else if (type.equals("number")) {
                instance.setStyle(prop, Double.valueOf(text));
            } else if (type.equals("int")) {
                instance.setStyle(prop, Integer.valueOf(text));
            } else if (type.equals("uint")) {
                instance.setStyle(prop, Integer.valueOf(text));
            } else if (type.equals("data")) {
                Node refItem = attributes.getNamedItem("ref");
                // The key is the ref attribute when present, else the element text; a key with no
                // entry stores null.
                instance.setStyle(prop, this.refMap.get(refItem != null ? refItem.getNodeValue() : text));
            } else if (type.equals("rectangle")) {
                double x = Double.parseDouble(attributes.getNamedItem("x")
                        .getNodeValue());
                double y = Double.parseDouble(attributes.getNamedItem("y")
                        .getNodeValue());
                double w = Double.parseDouble(attributes.getNamedItem("w")
                        .getNodeValue());
                double h = Double.parseDouble(attributes.getNamedItem("h")
                        .getNodeValue());
                Rectangle2D rect = new Rectangle2D.Double(x, y, w, h);
                // Rectangles come from the four attributes, not from text.
                instance.setStyle(prop, rect);
            } else if (childNodes != null && type.equals("collection.point")) {
                List pointList = new ArrayList();
                // Only element children become points; whitespace text between them is skipped.
                for (int i = 0; i < len; i++) {
                    Node pointNode = childNodes.item(i);
                    if (pointNode.getNodeType() == Node.ELEMENT_NODE) {
                        NamedNodeMap pointAttr = pointNode.getAttributes();
                        double x = Double.parseDouble(pointAttr.getNamedItem(
                                "x").getNodeValue());
                        double y = Double.parseDouble(pointAttr.getNamedItem(
                                "y").getNodeValue());
                        Point2D point = new Point2D.Double(x, y);
                        pointList.add(point);
                    }
                }
                instance.setStyle(prop, pointList);
            } else if (childNodes != null
                    && type.equals("collection.string")) {
                List list = new ArrayList();
                for (int i = 0; i < len; i++) {
                    Node pointNode = childNodes.item(i);
                    if (pointNode.getNodeType() == Node.ELEMENT_NODE) {
                        // Each element's first child must hold its text.
                        list.add(pointNode.getFirstChild().getNodeValue());
                    }
                }
                instance.setStyle(prop, list);
            } else {
                // A registered type matching no branch stores the raw text.
                instance.setStyle(prop, text);
            }
        }
    }

    // The deserialization code end
    // ---------------------------------------------------->

    public StringBuffer getXmlString() {
        // The buffer is exposed and replaceable, but serialize and serializeCommon replace
        // whatever was set.
        return xmlString;
    }

    public void setXmlString(StringBuffer xmlString) {
        this.xmlString = xmlString;
    }

    public void setSettings(SerializationSettings settings) {
        // Replaces the type tables for both directions; unlike the constructor, no default is
        // substituted for null.
        this.settings = settings;
    }
}
