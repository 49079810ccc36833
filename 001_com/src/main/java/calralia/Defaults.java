/*
 * Holds fixed default values as public static final constants, read directly by other classes
 * rather than through an instance; Element, for one, sets each new element's layer ID from
 * LAYER_DEFAULT_ID. Color fields are declared double but initialized from hexadecimal integer
 * literals, which widen to double exactly because every literal shown fits within a double's
 * precision. A few defaults are typed Object and set to null, so callers can tell "no value" apart
 * from any number.
 */
package calralia;

/**
 * Defines all default parameters of CalraLia objects of this API.
 * It is for internal usage mainly.<br>
 * 该类定义了在TWaver API中多项配置的默认参数
 * 
 */
public final class Defaults {
    /**
     * 默认的编码方法
     */
    public static final String DEFAULT_ENCODING = "UTF-8";
    /**
     * BoxData默认的宽度
     */
    public static final double NODE_WIDTH = 50;
    /**
     * BoxData默认的高度
     */
    public static final double NODE_HEIGHT = 50;
    /**
     * 默认是否嵌入字体
     */
    public static final boolean FONT_EMBED = false;
    /**
     * 默认的字体
     */
    public static final Object FONT_FAMILY = null;
    /**
     * 默认的字体大小
     */
    public static final int FONT_SIZE = 12;
    /**
     * Image and icon keys are plain strings, each distinct, so a lookup by key gets a separate
     * entry per element kind; changing a value changes the key that any lookup uses.
     */
    public static final String IMAGE_NODE = "node_image";
    public static final String IMAGE_GROUP = "group_image";
    public static final String IMAGE_SUBNETWORK = "subnetwork_image";
    public static final String ICON_DATABOX = "databox_icon";
    public static final String ICON_DATA = "data_icon";
    public static final String ICON_NODE = "node_icon";
    public static final String ICON_LINK = "link_icon";
    public static final String ICON_GROUP = "group_icon";
    public static final String ICON_SUBNETWORK = "subnetwork_icon";
    public static final String ICON_GRID = "grid_icon";
    public static final String ICON_BUS = "bus_icon";
    public static final String ICON_SHAPENODE = "shapenode_icon";
    public static final String ICON_SHAPELINK = "shapelink_icon";
    /**
     * Typed Object to match the Object layer IDs that Element stores; Element initializes each
     * instance's layerID to this value, so elements never given a layer share it.
     */
    public static final Object LAYER_DEFAULT_ID = "default";
    /**
     * Same text as the default ID, but held as a separate String constant used as a name rather
     * than an identifier.
     */
    public static final String LAYER_DEFAULT_NAME = "default";
    public static final boolean PIXEL_HINTING = true;
    public static final String JOINT_STYLE = "round"; //"miter" or "bevel"
    public static final String CAPS_STYLE = "round"; // "none" or "square"
    public static final String SCALE_MODE = "normal"; // "down" or "none"
    /**
     * Pointer, corner and content sizes are doubles; content of 30 by 20 with a scale of 1 on both
     * axes keeps the content at its unscaled size.
     */
    public static final double ATTACHMENT_POINTER_LENGTH = 10;
    public static final double ATTACHMENT_POINTER_WIDTH = 8;
    public static final double ATTACHMENT_CORNER_RADIUS = 8;
    public static final double ATTACHMENT_CONTENT_WIDTH = 30;
    public static final double ATTACHMENT_CONTENT_HEIGHT = 20;
    public static final double ATTACHMENT_CONTENT_XSCALE = 1;
    public static final double ATTACHMENT_CONTENT_YSCALE = 1;
    /**
     * Two position tokens joined by a dot; code that reads it must split on the dot, which gives
     * "topright" for both parts.
     */
    public static final String ATTACHMENT_POSITION = "topright.topright";
    public static final double ATTACHMENT_XOFFSET = 0;
    public static final double ATTACHMENT_YOFFSET = 0;
    /**
     * The general padding and each of the four side paddings default to 0, so no side gets extra
     * space unless one is set.
     */
    public static final double ATTACHMENT_PADDING = 0;
    public static final double ATTACHMENT_PADDING_LEFT = 0;
    public static final double ATTACHMENT_PADDING_RIGHT = 0;
    public static final double ATTACHMENT_PADDING_TOP = 0;
    public static final double ATTACHMENT_PADDING_BOTTOM = 0;
    public static final String ATTACHMENT_DIRECTION = "right";
    public static final boolean ATTACHMENT_FILL = false;
    public static final double ATTACHMENT_FILL_COLOR = 0x000000;
    /**
     * Alpha values here and below use the usual 0 to 1 scale, with 1.0 fully opaque and 0.4 or 0.7
     * partly transparent.
     */
    public static final double ATTACHMENT_FILL_ALPHA = 1.0;
    /**
     * Declared String and left null, unlike the numeric color fields around it, so no gradient is
     * named by default.
     */
    public static final String ATTACHMENT_GRADIENT = null;
    public static final double ATTACHMENT_GRADIENT_COLOR = 0xffffff;
    public static final double ATTACHMENT_GRADIENT_ALPHA = 1.0;
    /**
     * The only negative width among these defaults; every other outline or line width here is 1 or
     * 2.
     */
    public static final double ATTACHMENT_OUTLINE_WIDTH = -1;
    public static final double ATTACHMENT_OUTLINE_COLOR = 0x000000;
    public static final double ATTACHMENT_OUTLINE_ALPHA = 1.0;
    /**
     * Zoom is bounded between 0.1 and 5.0, a 50 to 1 range; MIN must stay below MAX for the pair
     * to describe a range.
     */
    public static final double NETWORK_MAX_ZOOM = 5.0;
    public static final double NETWORK_MIN_ZOOM = 0.1;
    public static final String NETWORK_SELECT_MODE = "mix";
    /**
     * These interaction flags default to true except NETWORK_NO_AGENT_LINK_VISIBLE, which defaults
     * to false.
     */
    public static final boolean NETWORK_MAKE_VISIBLE_ON_SELECTED = true;
    public static final boolean NETWORK_NO_AGENT_LINK_VISIBLE = false;
    public static final boolean NETWORK_SUBNETWORK_ANIMATE = true;
    public static final boolean NETWORK_SENDTOTOP_ON_SELECTED = true;
    public static final boolean NETWORK_KEYBOARD_REMOVE_ENABLED = true;
    public static final boolean NETWORK_KEYBOARD_SELECT_ENABLED = true;
    public static final boolean NETWORK_DOUBLECLICK_TO_SUBNETWORK = true;
    public static final boolean NETWORK_DOUBLECLICK_TO_UPSUBNETWORK = true;
    public static final boolean NETWORK_DOUBLECLICK_TO_EMPTYSUBNETWORK = true;
    public static final boolean NETWORK_DOUBLECLICK_TO_LINKBUNDLE = true;
    public static final boolean NETWORK_DOUBLECLICK_TO_GROUPEXPAND = true;
    /**
     * Selection and lazy-move overlays share the same outline color, outline width 1.0, fill color
     * and fill alpha 0.4, so they match unless one set is changed.
     */
    public static final double NETWORK_SELECT_OUTLINE_COLOR = 0x658DC1;
    public static final double NETWORK_SELECT_OUTLINE_WIDTH = 1.0;
    public static final double NETWORK_SELECT_FILL_COLOR = 0xB8D3F0;
    public static final double NETWORK_SELECT_FILL_ALPHA = 0.4;
    public static final double NETWORK_LAZYMOVE_OUTLINE_COLOR = 0x658DC1;
    public static final double NETWORK_LAZYMOVE_OUTLINE_WIDTH = 1.0;
    public static final double NETWORK_LAZYMOVE_FILL_COLOR = 0xB8D3F0;
    public static final double NETWORK_LAZYMOVE_FILL_ALPHA = 0.4;
    public static final boolean NETWORK_LAZYMOVE_FILL = true;
    public static final boolean NETWORK_LAZYMOVE_ANIMATE = true;
    public static final double NETWORK_RESIZE_POINT_FILL_COLOR = 0xffffff;
    public static final double NETWORK_RESIZE_POINT_FILL_ALPHA = 1.0;
    /**
     * A color written as 0 has the same value as the 0x000000 literals used for the attachment
     * defaults above.
     */
    public static final double NETWORK_RESIZE_POINT_OUTLINE_COLOR = 0;
    public static final double NETWORK_RESIZE_POINT_OUTLINE_WIDTH = 1;
    public static final double NETWORK_RESIZE_LINE_COLOR = 0;
    public static final double NETWORK_RESIZE_LINE_WIDTH = 1;
    public static final boolean NETWORK_RESIZE_ANIMATE = true;
    /**
     * Edit point size 3 and edit line width 2 are the only sizes in this group above 1.
     */
    public static final double NETWORK_EDIT_POINT_SIZE = 3;
    public static final double NETWORK_EDIT_POINT_FILL_COLOR = 0xFFFF00;
    public static final double NETWORK_EDIT_POINT_FILL_ALPHA = 1.0;
    public static final double NETWORK_EDIT_POINT_OUTLINE_COLOR = 0;
    public static final double NETWORK_EDIT_POINT_OUTLINE_WIDTH = 1;
    public static final double NETWORK_EDIT_LINE_COLOR = 0x658DC1;
    public static final double NETWORK_EDIT_LINE_ALPHA = 0.7;
    public static final double NETWORK_EDIT_LINE_WIDTH = 2;
    /**
     * Object and null, so an unset background can be told apart from any numeric color; the
     * overview background alpha below is, by contrast, a concrete 1.
     */
    public static final Object NETWORK_BACKGROUND_COLOR = null;
    public static final Object NETWORK_BACKGROUND_ALPHA = null;
    /**
     * Typed int, unlike the double sizes around it, so a fractional tolerance cannot be given
     * here.
     */
    public static final int NETWORK_SELECTION_TOLERANCE = 2;
    public static final boolean NETWORK_TRANSPARENT_SELECTION_ENABLE = false;
    public static final Object OVERVIEW_BACKGROUND_COLOR = null;
    public static final double OVERVIEW_BACKGROUND_ALPHA = 1;
    public static final double OVERVIEW_FILL_COLOR = 0xB8D3F0;
    public static final double OVERVIEW_FILL_ALPHA = 0.7;
    public static final double OVERVIEW_OUTLINE_COLOR = 0xB8D3F0;
    public static final double OVERVIEW_OUTLINE_ALPHA = 1.0;
    public static final double OVERVIEW_OUTLINE_WIDTH = 1.0;
    public static final double OVERVIEW_SELECT_COLOR = 0x0000FF;
    public static final double OVERVIEW_SELECT_ALPHA = 1;
    public static final double OVERVIEW_SELECT_WIDTH = 1;
    public static final double OVERVIEW_PADDING = 1;
    public static final boolean OVERVIEW_ANIMATE = true;
    /**
     * Table and tree reveal-on-select flags match NETWORK_MAKE_VISIBLE_ON_SELECTED at true; the
     * table iterate mode is the string "forward".
     */
    public static final boolean TABLE_MAKE_VISIBLE_ON_SELECTED = true;
    public static final String TABLE_ITERATE_MODE = "forward";
    public static final boolean TREE_MAKE_VISIBLE_ON_SELECTED = true;
}
