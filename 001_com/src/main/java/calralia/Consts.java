/*
 * Holds the program's shared vocabulary as constants: string tokens for value types, link shapes,
 * arrows, layouts, gradients, positions and events, plus int levels, packed colors and an empty
 * size. There is no behavior or state beyond these values. Because the String, int and double
 * fields are constant expressions, javac copies their values into every class that reads them, so
 * changing a value means recompiling those classes too. The same string often appears in several
 * groups, so a bare value does not tell which group it came from.
 */
package calralia;

import java.awt.Dimension;

public final class Consts {
    /**
     * A zero-by-zero size shared by every reader of this field. java.awt.Dimension has public,
     * writable width and height fields, so assigning to them through this reference changes the
     * value every other holder sees. Callers should copy it before changing it.
     */
    public static final Dimension EMPTY_SIZE = new Dimension();

    /**
     * Both prefixes are two characters long, so stripping either one is substring(2). For example,
     * "S:fill" becomes "fill".
     */
    public static final String PREFIX_STYLE = "S:";
    public static final String PREFIX_CLIENT = "C:";

    // type
    public static final String TYPE_STRING = "string";
    /**
     * Type tokens are lower-case words except TYPE_ALARMSTATE, which is camelCase "alarmState".
     * String.equals is case-sensitive, so "alarmstate" would not match it.
     */
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_NUMBER = "number";
    public static final String TYPE_INT = "int";
    public static final String TYPE_UINT = "uint";
    public static final String TYPE_POINT = "point";
    public static final String TYPE_DATA = "data";
    public static final String TYPE_ALARMSTATE = "alarmState";
    /**
     * Container types put the container kind before a dot and the element type after it, as in
     * "array.number" and "collection.point". The element parts reuse the spellings of TYPE_STRING,
     * TYPE_NUMBER and TYPE_POINT.
     */
    public static final String TYPE_ARRAY_STRING = "array.string";
    public static final String TYPE_ARRAY_NUMBER = "array.number";
    public static final String TYPE_COLLECTION_POINT = "collection.point";
    public static final String TYPE_COLLECTION_STRING = "collection.string";
    /**
     * Same string as SHAPE_RECTANGLE and LINK_LOOPED_TYPE_RECTANGLE, so the value "rectangle"
     * alone cannot say which of these groups it belongs to.
     */
    public static final String TYPE_RECTANGLE = "rectangle";


    // corner type
    public static final String LINK_CORNER_NONE = "none";
    /**
     * "round" is also the value of LAYOUT_ROUND, CAPS_STYLE_ROUND and JOINT_STYLE_ROUND, and
     * "bevel" equals JOINT_STYLE_BEVEL. "none" recurs in the background, content, caps, scale,
     * gradient and select-style groups.
     */
    public static final String LINK_CORNER_ROUND = "round";
    public static final String LINK_CORNER_BEVEL = "bevel";

    // looped type
    public static final String LINK_LOOPED_TYPE_ARC = "arc";
    /**
     * LINK_LOOPED_TYPE_ARC equals LINK_TYPE_ARC ("arc"), so two fields holding these would compare
     * equal.
     */
    public static final String LINK_LOOPED_TYPE_RECTANGLE = "rectangle";

    // arrow
    public static final String ARROW_STANDARD = "arrow.standard";
    /**
     * Each arrow token is "arrow." followed by the head style, so startsWith("arrow.") recognises
     * all five.
     */
    public static final String ARROW_DELTA = "arrow.delta";
    public static final String ARROW_DIAMOND = "arrow.diamond";
    public static final String ARROW_SHORT = "arrow.short";
    public static final String ARROW_SLANT = "arrow.slant";

    // tree layout
    public static final String TREE_LAYOUT_LABEL_ICONS_MESSAGE = "label.icons.message";
    /**
     * The six tree-layout values are every ordering of the three tokens label, icons and message
     * (3! = 6), joined by dots. Each order is its own string, so "label.icons.message" and
     * "label.message.icons" never compare equal.
     */
    public static final String TREE_LAYOUT_LABEL_MESSAGE_ICONS = "label.message.icons";
    public static final String TREE_LAYOUT_ICONS_MESSAGE_LABEL = "icons.message.label";
    public static final String TREE_LAYOUT_MESSAGE_ICONS_LABEL = "message.icons.label";
    public static final String TREE_LAYOUT_ICONS_LABEL_MESSAGE = "icons.label.message";
    public static final String TREE_LAYOUT_MESSAGE_LABEL_ICONS = "message.label.icons";

    // background type
    public static final String BACKGROUND_TYPE_NONE = "none";
    /**
     * BACKGROUND_TYPE_IMAGE_VECTOR and BACKGROUND_TYPE_VECTOR_IMAGE hold the same two words in
     * opposite order and are distinct values. "image" here also equals MAP_FILTER_IMAGE.
     */
    public static final String BACKGROUND_TYPE_IMAGE = "image";
    public static final String BACKGROUND_TYPE_VECTOR = "vector";
    public static final String BACKGROUND_TYPE_IMAGE_VECTOR = "image.vector";
    public static final String BACKGROUND_TYPE_VECTOR_IMAGE = "vector.image";

    // content type
    public static final String CONTENT_TYPE_NONE = "none";
    /**
     * Content types follow the background pattern with default in place of image. "default.vector"
     * and "vector.default" differ only in word order, and "vector" matches BACKGROUND_TYPE_VECTOR.
     */
    public static final String CONTENT_TYPE_DEFAULT = "default";
    public static final String CONTENT_TYPE_VECTOR = "vector";
    public static final String CONTENT_TYPE_DEFAULT_VECTOR = "default.vector";
    public static final String CONTENT_TYPE_VECTOR_DEFAULT = "vector.default";

    // map filter
    public static final String MAP_FILTER_MAGNIFY = "magnify";
    public static final String MAP_FILTER_FISHEYE = "fisheye";
    public static final String MAP_FILTER_IMAGE = "image";

    // map size scope
    public static final String SCOPE_ROOTCANVAS = "rootcanvas";
    public static final String SCOPE_VIEWPORT = "viewport";
    public static final String SCOPE_VIEWSIZE = "viewsize";

    // quality mode
    public static final int QUALITY_HIGH = 3;
    /**
     * Quality levels are ints ordered low 1 < medium 2 < high 3, so they can be compared
     * numerically. For example, level >= QUALITY_MEDIUM holds for 2 and 3; no level uses 0.
     */
    public static final int QUALITY_MEDIUM = 2;
    public static final int QUALITY_LOW = 1;

    // segment type
    public static final String SEGMENT_MOVETO = "moveTo";
    /**
     * SEGMENT_LINETO and SEGMENT_QUADTO are reused below as SHAPELINK_TYPE_LINETO and
     * SHAPELINK_TYPE_QUADTO, while SEGMENT_MOVETO has no such alias.
     */
    public static final String SEGMENT_LINETO = "lineTo";
    public static final String SEGMENT_QUADTO = "quadTo";

    // iterate mode
    public static final String ITERATE_MODE_FORWARD = "forward";
    public static final String ITERATE_MODE_REVERSE = "reverse";
    public static final String ITERATE_MODE_ROOTS = "roots";

    // select mode
    public static final String SELECT_MODE_MIX = "mix";
    public static final String SELECT_MODE_INTERSECT = "intersect";
    public static final String SELECT_MODE_CONTAIN = "contain";

    // layout type
    public static final String LAYOUT_ROUND = "round";
    /**
     * The four directional layouts join two sides without a separator, as in "topbottom", not
     * "top.bottom".
     */
    public static final String LAYOUT_SYMMETRY = "symmetry";
    public static final String LAYOUT_TOPBOTTOM = "topbottom";
    public static final String LAYOUT_BOTTOMTOP = "bottomtop";
    public static final String LAYOUT_LEFTRIGHT = "leftright";
    public static final String LAYOUT_RIGHTLEFT = "rightleft";

    // caps style
    public static final String CAPS_STYLE_NONE = "none";
    /**
     * Cap and joint styles share only "round". Caps add "none" and "square", and joints add
     * "bevel" and "miter".
     */
    public static final String CAPS_STYLE_ROUND = "round";
    public static final String CAPS_STYLE_SQUARE = "square";

    // joint style
    public static final String JOINT_STYLE_ROUND = "round";
    public static final String JOINT_STYLE_BEVEL = "bevel";
    public static final String JOINT_STYLE_MITER = "miter";

    // scale mode
    public static final String SCALE_MODE_NORMAL = "normal";
    public static final String SCALE_MODE_NONE = "none";
    public static final String SCALE_MODE_HORIZONTAL = "horizontal";
    public static final String SCALE_MODE_VERTICAL = "vertical";

    // bevel type
    public static final String BEVEL_TYPE_INNER = "inner";
    public static final String BEVEL_TYPE_OUTER = "outer";
    public static final String BEVEL_TYPE_FULL = "full";

    // color
    public static final double COLOR_BLACK = 0;
    /**
     * Colors are stored as double but hold integer values written as 0xRRGGBB with no alpha byte,
     * from 0 for black up to 0xFFFFFF = 16777215 for white. Each is below 2^53, so the double
     * keeps it exactly and an (int) cast returns the same bits.
     */
    public static final double COLOR_WHITE = 0xFFFFFF;
    public static final double COLOR_IVORY = 0xFFFEFE;
    public static final double COLOR_GRAY = 0xC0C0C0;
    public static final double COLOR_DEFAULT = 0x2877A8;
    public static final double COLOR_DARK = 0x5B5B5B;

    // bus style
    public static final String BUS_STYLE_NEARBY = "nearby";
    /**
     * Bus styles repeat the spellings of DIRECTION_NORTH, DIRECTION_SOUTH, DIRECTION_WEST and
     * DIRECTION_EAST but are separate literals, so changing a direction value leaves these
     * unchanged.
     */
    public static final String BUS_STYLE_NORTH = "north";
    public static final String BUS_STYLE_SOUTH = "south";
    public static final String BUS_STYLE_WEST = "west";
    public static final String BUS_STYLE_EAST = "east";

    // shape segment type
    public static final String SHAPELINK_TYPE_LINETO = SEGMENT_LINETO;
    public static final String SHAPELINK_TYPE_QUADTO = SEGMENT_QUADTO;

    // link type
    public static final String LINK_TYPE_ARC = "arc";
    public static final String LINK_TYPE_TRIANGLE = "triangle";
    public static final String LINK_TYPE_PARALLEL = "parallel";
    public static final String LINK_TYPE_FLEXIONAL = "flexional";
    /**
     * Sub-types are built by appending to the base name, so LINK_TYPE_FLEXIONAL_HORIZONTAL is
     * "flexional.horizontal". Concatenating constants is still a constant expression, so these
     * stay compile-time constants.
     */
    public static final String LINK_TYPE_FLEXIONAL_HORIZONTAL = LINK_TYPE_FLEXIONAL + ".horizontal";
    public static final String LINK_TYPE_FLEXIONAL_VERTICAL = LINK_TYPE_FLEXIONAL + ".vertical";
    public static final String LINK_TYPE_ORTHOGONAL = "orthogonal";
    public static final String LINK_TYPE_ORTHOGONAL_HORIZONTAL = LINK_TYPE_ORTHOGONAL + ".horizontal";
    public static final String LINK_TYPE_ORTHOGONAL_VERTICAL = LINK_TYPE_ORTHOGONAL + ".vertical";
    /**
     * The mixed variants give "orthogonal.H.V" and "orthogonal.V.H" with upper-case letters. Five
     * link types therefore begin with "orthogonal", and startsWith(LINK_TYPE_ORTHOGONAL) matches
     * all of them.
     */
    public static final String LINK_TYPE_HORIZONTAL_VERTICAL = LINK_TYPE_ORTHOGONAL + ".H.V";
    public static final String LINK_TYPE_VERTICAL_HORIZONTAL = LINK_TYPE_ORTHOGONAL + ".V.H";
    public static final String LINK_TYPE_EXTEND_TOP = "extend.top";
    public static final String LINK_TYPE_EXTEND_LEFT = "extend.left";
    public static final String LINK_TYPE_EXTEND_BOTTOM = "extend.bottom";
    public static final String LINK_TYPE_EXTEND_RIGHT = "extend.right";

    // attachment direction type
    public static final String ATTACHMENT_DIRECTION_ABOVE_LEFT = "aboveleft";
    /**
     * Of the twelve attachment directions, eight join two sides without a separator and four name
     * one side. "aboveleft" and "leftabove" are distinct values, and "left" and "right" equal
     * ORIENTATION_LEFT, ORIENTATION_RIGHT, POSITION_LEFT and POSITION_RIGHT.
     */
    public static final String ATTACHMENT_DIRECTION_ABOVE_RIGHT = "aboveright";
    public static final String ATTACHMENT_DIRECTION_BELOW_LEFT = "belowleft";
    public static final String ATTACHMENT_DIRECTION_BELOW_RIGHT = "belowright";
    public static final String ATTACHMENT_DIRECTION_LEFT_ABOVE = "leftabove";
    public static final String ATTACHMENT_DIRECTION_LEFT_BELOW = "leftbelow";
    public static final String ATTACHMENT_DIRECTION_RIGHT_ABOVE = "rightabove";
    public static final String ATTACHMENT_DIRECTION_RIGHT_BELOW = "rightbelow";
    public static final String ATTACHMENT_DIRECTION_ABOVE = "above";
    public static final String ATTACHMENT_DIRECTION_BELOW = "below";
    public static final String ATTACHMENT_DIRECTION_LEFT = "left";
    public static final String ATTACHMENT_DIRECTION_RIGHT = "right";

    // gradient type
    public static final String GRADIENT_NONE = "none";
    /**
     * Apart from GRADIENT_NONE, each gradient token is a family name (linear, radial or spread), a
     * dot and a variant, so the family is the text before the first dot. For example,
     * "radial.north" splits into radial and north.
     */
    public static final String GRADIENT_LINEAR_SOUTHWEST = "linear.southwest";
    public static final String GRADIENT_LINEAR_SOUTHEAST = "linear.southeast";
    public static final String GRADIENT_LINEAR_NORTHWEST = "linear.northwest";
    public static final String GRADIENT_LINEAR_NORTHEAST = "linear.northeast";
    public static final String GRADIENT_LINEAR_NORTH = "linear.north";
    public static final String GRADIENT_LINEAR_SOUTH = "linear.south";
    public static final String GRADIENT_LINEAR_WEST = "linear.west";
    public static final String GRADIENT_LINEAR_EAST = "linear.east";
    /**
     * The radial family has nine variants: center plus the eight compass points. Linear has only
     * the eight compass points.
     */
    public static final String GRADIENT_RADIAL_CENTER = "radial.center";
    public static final String GRADIENT_RADIAL_SOUTHWEST = "radial.southwest";
    public static final String GRADIENT_RADIAL_SOUTHEAST = "radial.southeast";
    public static final String GRADIENT_RADIAL_NORTHWEST = "radial.northwest";
    public static final String GRADIENT_RADIAL_NORTHEAST = "radial.northeast";
    public static final String GRADIENT_RADIAL_NORTH = "radial.north";
    public static final String GRADIENT_RADIAL_SOUTH = "radial.south";
    public static final String GRADIENT_RADIAL_WEST = "radial.west";
    public static final String GRADIENT_RADIAL_EAST = "radial.east";
    /**
     * The spread family has four axis variants and four single sides but no corners, giving 26
     * gradient constants in all: 1 none, 8 linear, 9 radial and 8 spread.
     */
    public static final String GRADIENT_SPREAD_HORIZONTAL = "spread.horizontal";
    public static final String GRADIENT_SPREAD_VERTICAL = "spread.vertical";
    public static final String GRADIENT_SPREAD_DIAGONAL = "spread.diagonal";
    public static final String GRADIENT_SPREAD_ANTIDIAGONAL = "spread.antidiagonal";
    public static final String GRADIENT_SPREAD_NORTH = "spread.north";
    public static final String GRADIENT_SPREAD_SOUTH = "spread.south";
    public static final String GRADIENT_SPREAD_WEST = "spread.west";
    public static final String GRADIENT_SPREAD_EAST = "spread.east";

    // shape type
    public static final String SHAPE_RECTANGLE = "rectangle";
    /**
     * SHAPE_TRIANGLE equals LINK_TYPE_TRIANGLE. SHAPE_CIRCLE and SHAPE_OVAL are separate tokens,
     * as are SHAPE_RECTANGLE and SHAPE_ROUNDRECT.
     */
    public static final String SHAPE_OVAL = "oval";
    public static final String SHAPE_ROUNDRECT = "roundrect";
    public static final String SHAPE_STAR = "star";
    public static final String SHAPE_TRIANGLE = "triangle";
    public static final String SHAPE_CIRCLE = "circle";
    public static final String SHAPE_HEXAGON = "hexagon";
    public static final String SHAPE_PENTAGON = "pentagon";
    public static final String SHAPE_DIAMOND = "diamond";

    // select style
    public static final String SELECT_STYLE_NONE = "none";
    /**
     * The select styles are the same four strings as the outer styles (none, glow, shadow,
     * border), so a value from one group equals its match in the other.
     */
    public static final String SELECT_STYLE_GLOW = "glow";
    public static final String SELECT_STYLE_SHADOW = "shadow";
    public static final String SELECT_STYLE_BORDER = "border";

    // inner select style
    public static final String INNER_STYLE_NONE = "none";
    public static final String INNER_STYLE_DYE = "dye";
    public static final String INNER_STYLE_SHAPE = "shape";

    // outer select style
    public static final String OUTER_STYLE_NONE = "none";
    public static final String OUTER_STYLE_GLOW = "glow";
    public static final String OUTER_STYLE_SHADOW = "shadow";
    public static final String OUTER_STYLE_BORDER = "border";

    // priority
    public static final int PRIORITY_HIGH = 10;
    /**
     * Priorities are ints spaced five apart around PRIORITY_NORMAL = 0, from 10 down to -10. Any
     * int between levels also orders correctly; for example, 7 sorts between PRIORITY_ABOVE_NORMAL
     * and PRIORITY_HIGH.
     */
    public static final int PRIORITY_ABOVE_NORMAL = 5;
    public static final int PRIORITY_NORMAL = 0;
    public static final int PRIORITY_BELOW_NORMAL = -5;
    public static final int PRIORITY_BELOW_LOW = -10;

    // property type
    public static final String PROPERTY_TYPE_ACCESSOR = "accessor";
    public static final String PROPERTY_TYPE_CLIENT = "client";
    public static final String PROPERTY_TYPE_STYLE = "style";

    // event
    public static final String EVENT_IMAGE_LOAD = "imageLoad";
    /**
     * Event names are camelCase, unlike the dotted lower-case tokens elsewhere, so
     * "propertyChange" must be matched with that exact casing.
     */
    public static final String EVENT_INTERACTION = "interaction";
    public static final String EVENT_PROPERTY_CHANGE = "propertyChange";
    public static final String EVENT_DATA_PROPERTY_CHANGE = "dataPropertyChange";
    public static final String EVENT_DATABOX_CHANGE = "dataBoxChange";
    public static final String EVENT_SELECTION_CHANGE = "selectionChange";
    public static final String EVENT_HIERARCHY_CHANGE = "hierarchyChange";
    public static final String EVENT_INDEX_CHANGE = "indexChange";

    // direction
    public static final String DIRECTION_NORTH = "north";
    /**
     * Diagonal directions are joined words such as "northeast". The STRETCH_ corners below use
     * dotted forms such as "north.west", so the two groups agree only on the four single sides.
     */
    public static final String DIRECTION_NORTH_EAST = "northeast";
    public static final String DIRECTION_EAST = "east";
    public static final String DIRECTION_SOUTH_EAST = "southeast";
    public static final String DIRECTION_SOUTH = "south";
    public static final String DIRECTION_SOUTH_WEST = "southwest";
    public static final String DIRECTION_WEST = "west";
    public static final String DIRECTION_NORTH_WEST = "northwest";

    // orientation
    public static final String ORIENTATION_TOP = "top";
    /**
     * These equal the single-side POSITION_ tokens "top", "left", "bottom" and "right".
     */
    public static final String ORIENTATION_LEFT = "left";
    public static final String ORIENTATION_BOTTOM = "bottom";
    public static final String ORIENTATION_RIGHT = "right";

    // stretch
    public static final String STRETCH_CENTER = "center";
    public static final String STRETCH_UNIFORM = "uniform";
    public static final String STRETCH_FILL = "fill";
    public static final String STRETCH_UNIFORM_TO_FILL = "uniform.to.fill";

    // position
    public static final String STRETCH_SOUTHWEST = "south.west";
    public static final String STRETCH_SOUTHEAST = "south.east";
    public static final String STRETCH_NORTHWEST = "north.west";
    public static final String STRETCH_NORTHEAST = "north.east";
    /**
     * These are aliases of the DIRECTION_ constants, so STRETCH_NORTH is "north". The corner
     * positions above are separate literals and differ from DIRECTION_NORTH_WEST and its kin.
     */
    public static final String STRETCH_NORTH = DIRECTION_NORTH;
    public static final String STRETCH_SOUTH = DIRECTION_SOUTH;
    public static final String STRETCH_WEST = DIRECTION_WEST;
    public static final String STRETCH_EAST = DIRECTION_EAST;

    // position uniform
    public static final String STRETCH_CENTER_UNIFORM = "center.uniform";
    /**
     * Each uniform position is the matching STRETCH_ position plus ".uniform", so "south.west"
     * becomes "south.west.uniform". The strings are written out rather than concatenated, so
     * changing a base value does not change its uniform form.
     */
    public static final String STRETCH_SOUTHWEST_UNIFORM = "south.west.uniform";
    public static final String STRETCH_SOUTHEAST_UNIFORM = "south.east.uniform";
    public static final String STRETCH_NORTHWEST_UNIFORM = "north.west.uniform";
    public static final String STRETCH_NORTHEAST_UNIFORM = "north.east.uniform";
    public static final String STRETCH_NORTH_UNIFORM = "north.uniform";
    public static final String STRETCH_SOUTH_UNIFORM = "south.uniform";
    public static final String STRETCH_WEST_UNIFORM = "west.uniform";
    public static final String STRETCH_EAST_UNIFORM = "east.uniform";

    // position style
    public static final String POSITION_HOTSPOT = "hotspot";
    /**
     * Compound positions are "first.second" pairs of location names such as "topleft.bottomright".
     * The single-name forms such as "topleft" are separate values, and POSITION_HOTSPOT stands
     * outside this scheme.
     */
    public static final String POSITION_TOPLEFT_TOPLEFT = "topleft.topleft";
    public static final String POSITION_TOPLEFT_TOPRIGHT = "topleft.topright";
    public static final String POSITION_TOP_TOP = "top.top";
    public static final String POSITION_TOPRIGHT_TOPLEFT = "topright.topleft";
    public static final String POSITION_TOPRIGHT_TOPRIGHT = "topright.topright";
    public static final String POSITION_TOPLEFT = "topleft";
    public static final String POSITION_TOP = "top";
    public static final String POSITION_TOPRIGHT = "topright";
    public static final String POSITION_TOPLEFT_BOTTOMLEFT = "topleft.bottomleft";
    public static final String POSITION_TOPLEFT_BOTTOMRIGHT = "topleft.bottomright";
    public static final String POSITION_TOP_BOTTOM = "top.bottom";
    public static final String POSITION_TOPRIGHT_BOTTOMLEFT = "topright.bottomleft";
    public static final String POSITION_TOPRIGHT_BOTTOMRIGHT = "topright.bottomright";
    public static final String POSITION_LEFT_LEFT = "left.left";
    public static final String POSITION_LEFT = "left";
    public static final String POSITION_LEFT_RIGHT = "left.right";
    public static final String POSITION_CENTER = "center";
    public static final String POSITION_RIGHT_LEFT = "right.left";
    public static final String POSITION_RIGHT = "right";
    public static final String POSITION_RIGHT_RIGHT = "right.right";
    public static final String POSITION_BOTTOMLEFT_TOPLEFT = "bottomleft.topleft";
    public static final String POSITION_BOTTOMLEFT_TOPRIGHT = "bottomleft.topright";
    public static final String POSITION_BOTTOM_TOP = "bottom.top";
    public static final String POSITION_BOTTOMRIGHT_TOPLEFT = "bottomright.topleft";
    public static final String POSITION_BOTTOMRIGHT_TOPRIGHT = "bottomright.topright";
    public static final String POSITION_BOTTOMLEFT = "bottomleft";
    public static final String POSITION_BOTTOM = "bottom";
    public static final String POSITION_BOTTOMRIGHT = "bottomright";
    public static final String POSITION_BOTTOMLEFT_BOTTOMLEFT = "bottomleft.bottomleft";
    public static final String POSITION_BOTTOMLEFT_BOTTOMRIGHT = "bottomleft.bottomright";
    public static final String POSITION_BOTTOM_BOTTOM = "bottom.bottom";
    public static final String POSITION_BOTTOMRIGHT_BOTTOMLEFT = "bottomright.bottomleft";
    public static final String POSITION_BOTTOMRIGHT_BOTTOMRIGHT = "bottomright.bottomright";
    public static final String POSITION_FROM = "from";
    public static final String POSITION_TO = "to";
}
