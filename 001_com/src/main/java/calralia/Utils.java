/*
 * Static helpers for a diagram model: class-name conversion, map copies, an image-size registry, a
 * small Integer cache, de-duplication, bounding and padded rectangles, choosing which nodes to
 * translate when a selection moves, group ancestry tests, and color hex text. The image-size map
 * and the XML-deserializing flag are static state shared by every caller. moveElements first
 * passes its list through filterMovingElements, which uses Follower host checks and
 * isDescendantOfGroup to drop elements that already move along with another kept element.
 */
package calralia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.ImageIcon;

public class Utils {

    /**
     * Maps a class to its fully qualified name and back; the String variant returns null when
     * Class.forName cannot find the class.
     */
    public static final ClassGenerator CLASSGENERATOR = new ClassGenerator() {

        public String generate(Class clazz) {
            return clazz.getName();
        }

        public Class<?> generate(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
            }
            return null;
        }

    };

    /**
     * Process-wide flag read and written only through the static accessors below.
     */
    private static boolean isDeserializingXML = false;

    private Utils() {
    }

    public static String getVersion() {
        return "2.0";
    }

    public static Map clone(Map<?, ?> object) {
        // Shallow copy into a new synchronized HashMap: keys and values are the same references as
        // in the source map.
        Map newObject = Collections.synchronizedMap(new HashMap<Object, Object>());
        Iterator iter = object.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            newObject.put(entry.getKey(), entry.getValue());
        }
        return newObject;
    }

    /**
     * Registry of sizes keyed by any object, wrapped as synchronized so callers on different
     * threads can put and get.
     */
    private static Map imageMap = Collections.synchronizedMap(new HashMap<Object, Object>());

    public static void registImageSize(Object key, Dimension size) {
        imageMap.put(key, size);
    }

    public static Dimension getImageSize(Object key) {
        Object object = imageMap.get(key);
        if (object != null && object instanceof Dimension) {
            return (Dimension) object;
        }
        return null;
    }
    /**
     * Fetched once when the class loads, so every later call shares this factory.
     */
    private static IdentifierFactory identifierFactory = IdentifierFactory.getInstance();

    public static IdentifierFactory getIdentifierFactory() {
        return identifierFactory;
    }

    public static Object getIdentifier(Object object) {
        return identifierFactory.getIdentifier(object);
    }

    public static ImageIcon getImage(String image) {
        // Returns null for every name.
        return null;
    }

    /**
     * Values from -128 to 127 come from the shared cache, e.g. valueOf(5) returns CACHE[133];
     * others are autoboxed.
     */
    public static Integer valueOf(int i) {
        if (i >= -128 && i <= 127) {
            return IntegerCache.CACHE[i + 128];
        }
        return i;
    }

    private static class IntegerCache {

        static final Integer[] CACHE = new Integer[256];

        static {
            for (int i = 0; i < CACHE.length; i++) {
                // Index i holds i - 128, so index 0 is -128 and index 255 is 127.
                CACHE[i] = i - 128;
            }
        }
    }
    /**
     * filter the duplicate elements from the list.
     */
    public static List filterDuplicate(List list) {
        // The map serves as a set of seen elements (by equals and hashCode); the first occurrence
        // is kept in original order, and a null list yields an empty list.
        Map map = Collections.synchronizedMap(new HashMap<Object, Object>());
        List newList = new ArrayList();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object obj = list.get(i);
                if (!map.containsKey(obj)) {
                    map.put(obj, null);
                    newList.add(obj);
                }
            }
        }
        return newList;
    }

    /**
     * get a rect which contains all the points in list.
     */
    public static Rectangle2D getRect(List points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        // Starts as a zero-size rectangle at the first point and grows to cover each later one,
        // e.g. (1,2) then (4,0) gives x=1, y=0, w=3, h=2.
        Point2D point = (Point2D) points.get(0);
        Rectangle2D rect = new Rectangle2D.Double(point.getX(), point.getY(), 0, 0);
        for (int i = 1; i < points.size(); i++) {
            rect.add((Point2D) points.get(i));
        }
        return rect;
    }

    /**
     * Positive dx, dy grow every side by that much; negative values shrink.
     */
    private static void inflate(Rectangle2D rect, double dx, double dy) {
        double nx = rect.getX() - dx;
        double ny = rect.getY() - dy;
        double nw = rect.getWidth() + 2 * dx;
        double nh = rect.getHeight() + 2 * dy;
        rect.setRect(nx, ny, nw, nh);
    }

    public static void addPadding(Rectangle2D rect, IElement element, String styleProp) {
        double padding;

        // Each style value is turned into text and parsed, so anything that is not numeric text
        // makes parseDouble throw NumberFormatException; overall padding shrinks all sides first,
        // e.g. 0,0,100,50 with 5 becomes 5,5,90,40, and a left of 10 then gives 15,5,80,40.
        padding = Double.parseDouble(element.getStyle(styleProp) + "");
        if (padding != 0) {
            inflate(rect, -padding, -padding);
        }

        padding = Double.parseDouble(element.getStyle(styleProp + ".left") + "");
        if (padding != 0) {
            rect.setRect(rect.getX() + padding, rect.getY(), rect.getWidth() - padding, rect.getHeight());
        }

        padding = Double.parseDouble(element.getStyle(styleProp + ".right") + "");
        if (padding != 0) {
            rect.setRect(rect.getX(), rect.getY(), rect.getWidth() - padding, rect.getHeight());
        }

        padding = Double.parseDouble(element.getStyle(styleProp + ".top") + "");
        if (padding != 0) {
            rect.setRect(rect.getX(), rect.getY() + padding, rect.getWidth(), rect.getHeight() - padding);
        }

        padding = Double.parseDouble(element.getStyle(styleProp + ".bottom") + "");
        if (padding != 0) {
            rect.setRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight() - padding);
        }

        // Heavy padding can leave a negative size; flipping keeps the same span, e.g. x=60, w=-20
        // becomes x=40, w=20.
        if (rect.getWidth() < 0) {
            rect.setRect(rect.getX() + rect.getWidth(), rect.getY(), -rect.getWidth(), rect.getHeight());
        }
        if (rect.getHeight() < 0) {
            rect.setRect(rect.getX(), rect.getY() + rect.getHeight(), rect.getWidth(), -rect.getHeight());
        }
    }

    /**
     * translate the nodes that need to be moved by (dx, dy).
     */
    public static void moveElements(List elements, double dx, double dy) {
        // Filtering first keeps nodes carried by a host or group from being translated twice.
        List list = filterMovingElements(elements);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object t = list.get(i);
            if (t instanceof Node) {
                Node node = (Node) t;
                node.translate(dx, dy);
            }
        }
    }

    /**
     * Each Node is compared against the elements already kept, which can either reject the new one
     * or evict kept ones it now carries.
     */
    public static List filterMovingElements(List elements) {
        List list = new ArrayList();
        int size = elements.size();
        for (int i = 0; i < size; i++) {
            Element element = (Element) elements.get(i);
            if (!(element instanceof Node)) {
                continue;
            }

            boolean needToMove = true;
            // Loops over a copy because list.remove below would otherwise shift indices during
            // iteration.
            List array = new ArrayList(list);
            int len = array.size();
            for (int j = 0; j < len; j++) {
                Element e = (Element) array.get(j);
                if (needToMove && e instanceof Follower && element instanceof Follower && ((Follower) element).isLoopedHostOn((Follower) e)) {
                    // the node is hosted (possibly through a chain) on a listed follower, so it moves along with it.
                    needToMove = false;
                } else if (e instanceof Follower && ((Follower) e).isHostOn((Node) element)) {
                    // the listed follower is hosted on this node, so it moves along with it; remove it from list
                    list.remove(e);
                } else if (needToMove && element instanceof Follower && e instanceof Node && ((Follower) element).isHostOn((Node) e)) {
                    // The follower is hosted directly on a kept node, so it is carried along.
                    needToMove = false;
                } else if (isDescendantOfGroup(e, element)) {
                    list.remove(e);
                } else if (needToMove && isDescendantOfGroup(element, e)) {
                    needToMove = false;
                }
            }
            if (needToMove) {
                list.add(element);
            }
        }
        return list;
    }

    /**
     * Walks up from the element's parent while ancestors are Groups; an element is never its own
     * descendant, and a group without children returns false at once.
     */
    public static boolean isDescendantOfGroup(IData element, IData group) {
        if (element == null || !(group instanceof Group)) {
            return false;
        }

        if (!group.hasChildren()) {
            return false;
        }

        element = element.getParent();
        while (element instanceof Group) {
            if (element == group) {
                return true;
            } else {
                element = element.getParent();
            }
        }
        return false;
    }

    public static boolean isDeserializingXML() {
        return isDeserializingXML;
    }

    public static void setDeserializingXML(boolean isDeserializing) {
        Utils.isDeserializingXML = isDeserializing;
    }

    public static String getColorHexString(Color c, boolean isAlpha) {
        // The mask keeps 24 RGB bits; toHexString drops leading zeros, so the prefix pads them
        // back, e.g. "ff" becomes "#0000ff".
        String rgb = Integer.toHexString(c.getRGB() & 0xFFFFFF);
        String alpha = Integer.toHexString(c.getAlpha());
        String result = "#000000".substring(0, 7 - rgb.length()).concat(rgb);
        if (isAlpha) {
            // Alpha is padded to two digits and appended after RGB, e.g. alpha 10 gives "0a",
            // producing "#0000FF0A".
            return (result + "00".substring(0, 2 - alpha.length()).concat(alpha)).toUpperCase(Locale.ENGLISH);
        } else {
            return result.toUpperCase(Locale.ENGLISH);
        }
    }

    public static String getColorHexString(String c, boolean isAlpha) {
        // Color.decode accepts forms like "#FF0000" and throws NumberFormatException on bad text;
        // the decoded color is opaque, so the alpha suffix is always FF.
        return getColorHexString(Color.decode(c), isAlpha);
    }
}
