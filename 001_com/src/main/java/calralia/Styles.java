/*
 * Holds a process-wide table of default style values, keyed by the dotted property names that the
 * public constants spell out. initStyleMap fills that table. It first registers a fixed set of
 * global properties with SerializationSettings, then calls an initRegister overload once per style
 * key. Every overload ends in register, which stores the default through setStyle and records the
 * key's type with SerializationSettings.registerGlobalStyle. A null default removes the key rather
 * than storing it, so getStyle returns null for that key while its type stays registered.
 */
package calralia;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members and a private constructor, so all state lives in the static styleMap and
 * is shared by every caller in the class loader. The map starts empty, so getStyle returns null
 * for any key until initStyleMap, register or setStyle has stored a value for it.
 */
public final class Styles {

    /**
     * Key registered with a null default and cdata true, so it gets no styleMap entry. In
     * initStyleMap it is one of only three keys, with tree.label and tree.message, registered with
     * overrideExist set to true.
     */
    public static final String NETWORK_LABEL = "network.label";

    /**
     * Keys for drawing an item in the tree view. initStyleMap registers each key by writing the
     * same text as a string literal, not by using these constants. Changing a value here without
     * changing the matching literal leaves the constant naming a key that has no default and no
     * registered type in this class.
     */
    public static final String TREE_LAYOUT = "tree.layout";
    public static final String TREE_LAYOUT_GAP = "tree.layout.gap";
    public static final String TREE_ICON_PADDING = "tree.icon.padding";
    public static final String TREE_ICON_WIDTH = "tree.icon.width";
    public static final String TREE_ICON_HEIGHT = "tree.icon.height";
    public static final String TREE_OUTER_WIDTH = "tree.outer.width";
    public static final String TREE_OUTER_STYLE = "tree.outer.style";
    public static final String TREE_ICONS_NAMES = "tree.icons.names";
    public static final String TREE_ICONS_COLORS = "tree.icons.colors";
    public static final String TREE_ICONS_GAP = "tree.icons.gap";
    /**
     * Alarm marker keys in the tree view. Shape, size, position, offsets, fill, outline and
     * gradient each get their own key, in the same fill, outline and gradient pattern that the
     * vector and group families use.
     */
    public static final String TREE_ALARM_SHAPE = "tree.alarm.shape";
    public static final String TREE_ALARM_WIDTH = "tree.alarm.width";
    public static final String TREE_ALARM_HEIGHT = "tree.alarm.height";
    public static final String TREE_ALARM_POSITION = "tree.alarm.position";
    public static final String TREE_ALARM_XOFFSET = "tree.alarm.xoffset";
    public static final String TREE_ALARM_YOFFSET = "tree.alarm.yoffset";
    public static final String TREE_ALARM_FILL_COLOR = "tree.alarm.fill.color";
    public static final String TREE_ALARM_FILL_ALPHA = "tree.alarm.fill.alpha";
    public static final String TREE_ALARM_OUTLINE_COLOR = "tree.alarm.outline.color";
    public static final String TREE_ALARM_OUTLINE_ALPHA = "tree.alarm.outline.alpha";
    public static final String TREE_ALARM_OUTLINE_WIDTH = "tree.alarm.outline.width";
    public static final String TREE_ALARM_GRADIENT = "tree.alarm.gradient";
    public static final String TREE_ALARM_GRADIENT_COLOR = "tree.alarm.gradient.color";
    public static final String TREE_ALARM_GRADIENT_ALPHA = "tree.alarm.gradient.alpha";
    /**
     * tree.label and tree.message hold the text itself, and the keys under each one style that
     * text. The two families share the font, embed, italic, bold and underline key names, and both
     * fonts default to Defaults.FONT_FAMILY.
     */
    public static final String TREE_LABEL = "tree.label";
    public static final String TREE_LABEL_COLOR = "tree.label.color";
    public static final String TREE_LABEL_SIZE = "tree.label.size";
    public static final String TREE_LABEL_FONT = "tree.label.font";
    public static final String TREE_LABEL_EMBED = "tree.label.embed";
    public static final String TREE_LABEL_ITALIC = "tree.label.italic";
    public static final String TREE_LABEL_BOLD = "tree.label.bold";
    public static final String TREE_LABEL_UNDERLINE = "tree.label.underline";
    public static final String TREE_LABEL_BORDER = "tree.label.border";
    public static final String TREE_MESSAGE = "tree.message";
    public static final String TREE_MESSAGE_COLOR = "tree.message.color";
    public static final String TREE_MESSAGE_SIZE = "tree.message.size";
    public static final String TREE_MESSAGE_FONT = "tree.message.font";
    public static final String TREE_MESSAGE_EMBED = "tree.message.embed";
    public static final String TREE_MESSAGE_ITALIC = "tree.message.italic";
    public static final String TREE_MESSAGE_BOLD = "tree.message.bold";
    public static final String TREE_MESSAGE_UNDERLINE = "tree.message.underline";
    /**
     * From here the message family adds a shape with fill, outline, deep, joint, caps, scale mode,
     * pixel hinting and gradient keys, which is the same set the vector family declares.
     */
    public static final String TREE_MESSAGE_SHAPE = "tree.message.shape";
    public static final String TREE_MESSAGE_FILL_ALPHA = "tree.message.fill.alpha";
    public static final String TREE_MESSAGE_FILL_COLOR = "tree.message.fill.color";
    public static final String TREE_MESSAGE_OUTLINE_WIDTH = "tree.message.outline.width";
    public static final String TREE_MESSAGE_OUTLINE_COLOR = "tree.message.outline.color";
    public static final String TREE_MESSAGE_OUTLINE_ALPHA = "tree.message.outline.alpha";
    public static final String TREE_MESSAGE_DEEP = "tree.message.deep";
    public static final String TREE_MESSAGE_JOINT_STYLE = "tree.message.joint.style";
    public static final String TREE_MESSAGE_CAPS_STYLE = "tree.message.caps.style";
    public static final String TREE_MESSAGE_SCALE_MODE = "tree.message.scale.mode";
    public static final String TREE_MESSAGE_PIXEL_HINTING = "tree.message.pixel.hinting";
    public static final String TREE_MESSAGE_GRADIENT = "tree.message.gradient";
    public static final String TREE_MESSAGE_GRADIENT_COLOR = "tree.message.gradient.color";
    public static final String TREE_MESSAGE_GRADIENT_ALPHA = "tree.message.gradient.alpha";
    /**
     * Message sizing uses separate x and y padding keys instead of the shared-plus-four-sides
     * padding that the other families use. It also adds a percent key and a width key whose
     * default is null.
     */
    public static final String TREE_MESSAGE_XPADDING = "tree.message.xpadding";
    public static final String TREE_MESSAGE_YPADDING = "tree.message.ypadding";
    public static final String TREE_MESSAGE_PERCENT = "tree.message.percent";
    public static final String TREE_MESSAGE_WIDTH = "tree.message.width";
    public static final String TREE_MESSAGE_BACKGROUND_COLOR = "tree.message.background.color";
    public static final String TREE_MESSAGE_BACKGROUND_ALPHA = "tree.message.background.alpha";

    public static final String WHOLE_ALPHA = "whole.alpha";

    /**
     * Single top-level key whose registered default is the string "default", so its type is
     * inferred as string.
     */
    public static final String CONTENT_TYPE = "content.type";

    /**
     * Body keys: an interactive flag, then a bevel on/off flag followed by the bevel's own
     * distance, angle, color, alpha, blur, strength, quality, type and knockout keys. Both flags
     * default to false.
     */
    public static final String BODY_ALPHA = "body.alpha";
    public static final String BODY_INTERACTIVE = "body.interactive";
    public static final String BODY_BEVEL = "body.bevel";
    public static final String BODY_BEVEL_DISTANCE = "body.bevel.distance";
    public static final String BODY_BEVEL_ANGLE = "body.bevel.angle";
    public static final String BODY_BEVEL_HIGHLIGHT_COLOR = "body.bevel.highlight.color";
    public static final String BODY_BEVEL_HIGHLIGHT_ALPHA = "body.bevel.highlight.alpha";
    public static final String BODY_BEVEL_SHADOW_COLOR = "body.bevel.shadow.color";
    public static final String BODY_BEVEL_SHADOW_ALPHA = "body.bevel.shadow.alpha";
    public static final String BODY_BEVEL_BLURX = "body.bevel.blurx";
    public static final String BODY_BEVEL_BLURY = "body.bevel.blury";
    public static final String BODY_BEVEL_STRENGTH = "body.bevel.strength";
    public static final String BODY_BEVEL_QUALITY = "body.bevel.quality";
    public static final String BODY_BEVEL_TYPE = "body.bevel.type";
    public static final String BODY_BEVEL_KNOCKOUT = "body.bevel.knockout";

    /**
     * background.type selects between an image branch and a vector branch, and each branch has its
     * own key set. The default is the string "none".
     */
    public static final String BACKGROUND_TYPE = "background.type";
    public static final String BACKGROUND_IMAGE = "background.image";
    public static final String BACKGROUND_IMAGE_SCOPE = "background.image.scope";
    public static final String BACKGROUND_IMAGE_STRETCH = "background.image.stretch";
    /**
     * Padding appears as one shared key followed by four per-side keys in twelve families:
     * background image, background vector, image, select, inner, outer, label, alarm, vector,
     * group, follower and grid. The shared key and each side key are separate map entries with
     * independent defaults.
     */
    public static final String BACKGROUND_IMAGE_PADDING = "background.image.padding";
    public static final String BACKGROUND_IMAGE_PADDING_LEFT = "background.image.padding.left";
    public static final String BACKGROUND_IMAGE_PADDING_RIGHT = "background.image.padding.right";
    public static final String BACKGROUND_IMAGE_PADDING_TOP = "background.image.padding.top";
    public static final String BACKGROUND_IMAGE_PADDING_BOTTOM = "background.image.padding.bottom";
    public static final String BACKGROUND_IMAGE_SHAPE = "background.image.shape";
    public static final String BACKGROUND_IMAGE_OUTLINE_WIDTH = "background.image.outline.width";
    public static final String BACKGROUND_IMAGE_OUTLINE_COLOR = "background.image.outline.color";
    public static final String BACKGROUND_IMAGE_OUTLINE_ALPHA = "background.image.outline.alpha";
    public static final String BACKGROUND_IMAGE_JOINT_STYLE = "background.image.joint.style";
    public static final String BACKGROUND_IMAGE_CAPS_STYLE = "background.image.caps.style";
    public static final String BACKGROUND_IMAGE_SCALE_MODE = "background.image.scale.mode";
    public static final String BACKGROUND_IMAGE_PIXEL_HINTING = "background.image.pixel.hinting";

    /**
     * The background vector family repeats the vector family's keys with the same fill color,
     * outline color and outline width defaults, plus its own scope key, which defaults to
     * "viewsize" like background.image.scope.
     */
    public static final String BACKGROUND_VECTOR_FILL = "background.vector.fill";
    public static final String BACKGROUND_VECTOR_FILL_COLOR = "background.vector.fill.color";
    public static final String BACKGROUND_VECTOR_FILL_ALPHA = "background.vector.fill.alpha";
    public static final String BACKGROUND_VECTOR_SCOPE = "background.vector.scope";
    public static final String BACKGROUND_VECTOR_SHAPE = "background.vector.shape";
    public static final String BACKGROUND_VECTOR_OUTLINE_WIDTH = "background.vector.outline.width";
    public static final String BACKGROUND_VECTOR_OUTLINE_COLOR = "background.vector.outline.color";
    public static final String BACKGROUND_VECTOR_OUTLINE_ALPHA = "background.vector.outline.alpha";
    public static final String BACKGROUND_VECTOR_DEEP = "background.vector.deep";
    public static final String BACKGROUND_VECTOR_JOINT_STYLE = "background.vector.joint.style";
    public static final String BACKGROUND_VECTOR_CAPS_STYLE = "background.vector.caps.style";
    public static final String BACKGROUND_VECTOR_SCALE_MODE = "background.vector.scale.mode";
    public static final String BACKGROUND_VECTOR_PIXEL_HINTING = "background.vector.pixel.hinting";
    public static final String BACKGROUND_VECTOR_GRADIENT = "background.vector.gradient";
    public static final String BACKGROUND_VECTOR_GRADIENT_COLOR = "background.vector.gradient.color";
    public static final String BACKGROUND_VECTOR_GRADIENT_ALPHA = "background.vector.gradient.alpha";
    public static final String BACKGROUND_VECTOR_PADDING = "background.vector.padding";
    public static final String BACKGROUND_VECTOR_PADDING_LEFT = "background.vector.padding.left";
    public static final String BACKGROUND_VECTOR_PADDING_RIGHT = "background.vector.padding.right";
    public static final String BACKGROUND_VECTOR_PADDING_TOP = "background.vector.padding.top";
    public static final String BACKGROUND_VECTOR_PADDING_BOTTOM = "background.vector.padding.bottom";

    /**
     * Image keys share the stretch, padding, shape and stroke pattern of the background image
     * family. Here stretch defaults to "uniform" where the background uses "north.west".
     */
    public static final String IMAGE_STRETCH = "image.stretch";
    public static final String IMAGE_PADDING = "image.padding";
    public static final String IMAGE_PADDING_LEFT = "image.padding.left";
    public static final String IMAGE_PADDING_RIGHT = "image.padding.right";
    public static final String IMAGE_PADDING_TOP = "image.padding.top";
    public static final String IMAGE_PADDING_BOTTOM = "image.padding.bottom";
    public static final String IMAGE_SHAPE = "image.shape";
    public static final String IMAGE_OUTLINE_WIDTH = "image.outline.width";
    public static final String IMAGE_OUTLINE_COLOR = "image.outline.color";
    public static final String IMAGE_OUTLINE_ALPHA = "image.outline.alpha";
    public static final String IMAGE_JOINT_STYLE = "image.joint.style";
    public static final String IMAGE_CAPS_STYLE = "image.caps.style";
    public static final String IMAGE_SCALE_MODE = "image.scale.mode";
    public static final String IMAGE_PIXEL_HINTING = "image.pixel.hinting";

    /**
     * The select family matches the outer family key for key: color, alpha, distance, angle,
     * quality, inner, knockout, strength, blurx, blury, hideobject, shape, width, the stroke keys
     * and padding. Only the defaults differ, for example style "shadow" against "border".
     */
    public static final String SELECT_STYLE = "select.style";
    public static final String SELECT_COLOR = "select.color";
    public static final String SELECT_ALPHA = "select.alpha";
    public static final String SELECT_DISTANCE = "select.distance";
    public static final String SELECT_ANGLE = "select.angle";
    public static final String SELECT_QUALITY = "select.quality";
    public static final String SELECT_INNER = "select.inner";
    public static final String SELECT_KNOCKOUT = "select.knockout";
    public static final String SELECT_STRENGTH = "select.strength";
    public static final String SELECT_BLURX = "select.blurx";
    public static final String SELECT_BLURY = "select.blury";
    public static final String SELECT_HIDEOBJECT = "select.hideobject";
    public static final String SELECT_SHAPE = "select.shape";
    public static final String SELECT_PADDING = "select.padding";
    public static final String SELECT_PADDING_LEFT = "select.padding.left";
    public static final String SELECT_PADDING_RIGHT = "select.padding.right";
    public static final String SELECT_PADDING_TOP = "select.padding.top";
    public static final String SELECT_PADDING_BOTTOM = "select.padding.bottom";
    public static final String SELECT_WIDTH = "select.width";
    public static final String SELECT_SCALE_MODE = "select.scale.mode";
    public static final String SELECT_PIXEL_HINTING = "select.pixel.hinting";
    public static final String SELECT_JOINT_STYLE = "select.joint.style";
    public static final String SELECT_CAPS_STYLE = "select.caps.style";

    /**
     * Inner keys: style, color, shape, outline, gradient, a back flag and padding. inner.color
     * defaults to null, so it has no styleMap entry until set.
     */
    public static final String INNER_STYLE = "inner.style";
    public static final String INNER_COLOR = "inner.color";
    public static final String INNER_ALPHA = "inner.alpha";
    public static final String INNER_SHAPE = "inner.shape";
    public static final String INNER_OUTLINE_COLOR = "inner.outline.color";
    public static final String INNER_OUTLINE_ALPHA = "inner.outline.alpha";
    public static final String INNER_OUTLINE_WIDTH = "inner.outline.width";
    public static final String INNER_GRADIENT = "inner.gradient";
    public static final String INNER_GRADIENT_COLOR = "inner.gradient.color";
    public static final String INNER_GRADIENT_ALPHA = "inner.gradient.alpha";
    public static final String INNER_BACK = "inner.back";
    public static final String INNER_PADDING = "inner.padding";
    public static final String INNER_PADDING_LEFT = "inner.padding.left";
    public static final String INNER_PADDING_RIGHT = "inner.padding.right";
    public static final String INNER_PADDING_TOP = "inner.padding.top";
    public static final String INNER_PADDING_BOTTOM = "inner.padding.bottom";

    /**
     * Outer keys, the same names as the select family under the outer prefix. outer.color defaults
     * to null, while select.color has a numeric default.
     */
    public static final String OUTER_STYLE = "outer.style";
    public static final String OUTER_COLOR = "outer.color";
    public static final String OUTER_ALPHA = "outer.alpha";
    public static final String OUTER_DISTANCE = "outer.distance";
    public static final String OUTER_ANGLE = "outer.angle";
    public static final String OUTER_QUALITY = "outer.quality";
    public static final String OUTER_INNER = "outer.inner";
    public static final String OUTER_KNOCKOUT = "outer.knockout";
    public static final String OUTER_STRENGTH = "outer.strength";
    public static final String OUTER_BLURX = "outer.blurx";
    public static final String OUTER_BLURY = "outer.blury";
    public static final String OUTER_HIDEOBJECT = "outer.hideobject";
    public static final String OUTER_SHAPE = "outer.shape";
    public static final String OUTER_WIDTH = "outer.width";
    public static final String OUTER_SCALE_MODE = "outer.scale.mode";
    public static final String OUTER_PIXEL_HINTING = "outer.pixel.hinting";
    public static final String OUTER_JOINT_STYLE = "outer.joint.style";
    public static final String OUTER_CAPS_STYLE = "outer.caps.style";
    public static final String OUTER_PADDING = "outer.padding";
    public static final String OUTER_PADDING_LEFT = "outer.padding.left";
    public static final String OUTER_PADDING_RIGHT = "outer.padding.right";
    public static final String OUTER_PADDING_TOP = "outer.padding.top";
    public static final String OUTER_PADDING_BOTTOM = "outer.padding.bottom";

    /**
     * Icon keys: names and colors are arrays with null defaults, followed by position,
     * orientation, offsets and separate x and y gaps.
     */
    public static final String ICONS_NAMES = "icons.names";
    public static final String ICONS_COLORS = "icons.colors";
    public static final String ICONS_POSITION = "icons.position";
    public static final String ICONS_ORIENTATION = "icons.orientation";
    public static final String ICONS_XOFFSET = "icons.xoffset";
    public static final String ICONS_YOFFSET = "icons.yoffset";
    public static final String ICONS_XGAP = "icons.xgap";
    public static final String ICONS_YGAP = "icons.ygap";

    /**
     * Label keys cover the text font, a box around it (corner radius, pointer, fill, gradient,
     * outline), its placement (position, direction, offsets, padding) and separate x and y content
     * scale keys.
     */
    public static final String LABEL_ALPHA = "label.alpha";
    public static final String LABEL_SIZE = "label.size";
    public static final String LABEL_COLOR = "label.color";
    public static final String LABEL_FONT = "label.font";
    public static final String LABEL_EMBED = "label.embed";
    public static final String LABEL_ITALIC = "label.italic";
    public static final String LABEL_BOLD = "label.bold";
    public static final String LABEL_UNDERLINE = "label.underline";
    public static final String LABEL_CORNER_RADIUS = "label.corner.radius";
    public static final String LABEL_POINTER_LENGTH = "label.pointer.length";
    public static final String LABEL_POINTER_WIDTH = "label.pointer.width";
    public static final String LABEL_POSITION = "label.position";
    public static final String LABEL_DIRECTION = "label.direction";
    public static final String LABEL_XOFFSET = "label.xoffset";
    public static final String LABEL_YOFFSET = "label.yoffset";
    public static final String LABEL_PADDING = "label.padding";
    public static final String LABEL_PADDING_LEFT = "label.padding.left";
    public static final String LABEL_PADDING_RIGHT = "label.padding.right";
    public static final String LABEL_PADDING_TOP = "label.padding.top";
    public static final String LABEL_PADDING_BOTTOM = "label.padding.bottom";
    public static final String LABEL_FILL = "label.fill";
    public static final String LABEL_FILL_COLOR = "label.fill.color";
    public static final String LABEL_FILL_ALPHA = "label.fill.alpha";
    public static final String LABEL_GRADIENT = "label.gradient";
    public static final String LABEL_GRADIENT_COLOR = "label.gradient.color";
    public static final String LABEL_GRADIENT_ALPHA = "label.gradient.alpha";
    public static final String LABEL_CONTENT_XSCALE = "label.content.xscale";
    public static final String LABEL_CONTENT_YSCALE = "label.content.yscale";
    public static final String LABEL_OUTLINE_WIDTH = "label.outline.width";
    public static final String LABEL_OUTLINE_COLOR = "label.outline.color";
    public static final String LABEL_OUTLINE_ALPHA = "label.outline.alpha";

    /**
     * Alarm keys mirror the label family with the alarm prefix. They differ in having four shadow
     * keys and, on the fill side, only an alpha key with no fill flag or fill color key.
     */
    public static final String ALARM_ALPHA = "alarm.alpha";
    public static final String ALARM_SIZE = "alarm.size";
    public static final String ALARM_COLOR = "alarm.color";
    public static final String ALARM_FONT = "alarm.font";
    public static final String ALARM_EMBED = "alarm.embed";
    public static final String ALARM_ITALIC = "alarm.italic";
    public static final String ALARM_BOLD = "alarm.bold";
    public static final String ALARM_UNDERLINE = "alarm.underline";
    public static final String ALARM_CORNER_RADIUS = "alarm.corner.radius";
    public static final String ALARM_POINTER_LENGTH = "alarm.pointer.length";
    public static final String ALARM_POINTER_WIDTH = "alarm.pointer.width";
    public static final String ALARM_POSITION = "alarm.position";
    public static final String ALARM_DIRECTION = "alarm.direction";
    public static final String ALARM_XOFFSET = "alarm.xoffset";
    public static final String ALARM_YOFFSET = "alarm.yoffset";
    public static final String ALARM_PADDING = "alarm.padding";
    public static final String ALARM_PADDING_LEFT = "alarm.padding.left";
    public static final String ALARM_PADDING_RIGHT = "alarm.padding.right";
    public static final String ALARM_PADDING_TOP = "alarm.padding.top";
    public static final String ALARM_PADDING_BOTTOM = "alarm.padding.bottom";
    public static final String ALARM_FILL_ALPHA = "alarm.fill.alpha";
    public static final String ALARM_GRADIENT = "alarm.gradient";
    public static final String ALARM_GRADIENT_COLOR = "alarm.gradient.color";
    public static final String ALARM_GRADIENT_ALPHA = "alarm.gradient.alpha";
    public static final String ALARM_CONTENT_XSCALE = "alarm.content.xscale";
    public static final String ALARM_CONTENT_YSCALE = "alarm.content.yscale";
    public static final String ALARM_OUTLINE_WIDTH = "alarm.outline.width";
    public static final String ALARM_OUTLINE_COLOR = "alarm.outline.color";
    public static final String ALARM_OUTLINE_ALPHA = "alarm.outline.alpha";
    public static final String ALARM_SHADOW_ALPHA = "alarm.shadow.alpha";
    public static final String ALARM_SHADOW_COLOR = "alarm.shadow.color";
    public static final String ALARM_SHADOW_DISTANCE = "alarm.shadow.distance";
    public static final String ALARM_SHADOW_ANGLE = "alarm.shadow.angle";

    /**
     * Vector shape keys: fill, outline, deep, the stroke style keys, a gradient with its own
     * color, alpha and rectangle, and padding.
     */
    public static final String VECTOR_SHAPE = "vector.shape";
    public static final String VECTOR_FILL = "vector.fill";
    public static final String VECTOR_FILL_ALPHA = "vector.fill.alpha";
    public static final String VECTOR_FILL_COLOR = "vector.fill.color";
    public static final String VECTOR_OUTLINE_WIDTH = "vector.outline.width";
    public static final String VECTOR_OUTLINE_COLOR = "vector.outline.color";
    public static final String VECTOR_OUTLINE_ALPHA = "vector.outline.alpha";
    public static final String VECTOR_DEEP = "vector.deep";
    public static final String VECTOR_JOINT_STYLE = "vector.joint.style";
    public static final String VECTOR_CAPS_STYLE = "vector.caps.style";
    public static final String VECTOR_SCALE_MODE = "vector.scale.mode";
    public static final String VECTOR_PIXEL_HINTING = "vector.pixel.hinting";
    public static final String VECTOR_GRADIENT = "vector.gradient";
    public static final String VECTOR_GRADIENT_COLOR = "vector.gradient.color";
    public static final String VECTOR_GRADIENT_ALPHA = "vector.gradient.alpha";
    /**
     * The only key in the table registered with the type name "rectangle". Its default is null, so
     * it has no styleMap entry.
     */
    public static final String VECTOR_GRADIENT_RECT = "vector.gradient.rect";
    public static final String VECTOR_PADDING = "vector.padding";
    public static final String VECTOR_PADDING_LEFT = "vector.padding.left";
    public static final String VECTOR_PADDING_RIGHT = "vector.padding.right";
    public static final String VECTOR_PADDING_TOP = "vector.padding.top";
    public static final String VECTOR_PADDING_BOTTOM = "vector.padding.bottom";

    /**
     * Link line keys: stroke color, width, alpha and style; a type and a dash pattern; and an
     * extend length.
     */
    public static final String LINK_COLOR = "link.color";
    public static final String LINK_WIDTH = "link.width";
    public static final String LINK_ALPHA = "link.alpha";
    public static final String LINK_JOINT_STYLE = "link.joint.style";
    public static final String LINK_CAPS_STYLE = "link.caps.style";
    public static final String LINK_SCALE_MODE = "link.scale.mode";
    public static final String LINK_PIXEL_HINTING = "link.pixel.hinting";
    public static final String LINK_TYPE = "link.type";
    public static final String LINK_PATTERN = "link.pattern";
    public static final String LINK_EXTEND = "link.extend";
    /**
     * Link keys registered with types "point" and "int", which initStyleMap passes explicitly
     * because neither type can be inferred from the default value.
     */
    public static final String LINK_CONTROL_POINT = "link.control.point";
    public static final String LINK_BUNDLE_ID = "link.bundle.id";
    public static final String LINK_BUNDLE_ENABLE = "link.bundle.enable";
    public static final String LINK_BUNDLE_EXPANDED = "link.bundle.expanded";
    public static final String LINK_BUNDLE_INDEPENDENT = "link.bundle.independent";
    public static final String LINK_BUNDLE_OFFSET = "link.bundle.offset";
    public static final String LINK_BUNDLE_GAP = "link.bundle.gap";
    /**
     * Looped-link keys: gap, direction and a type that defaults to "arc", the same default as
     * link.type.
     */
    public static final String LINK_LOOPED_GAP = "link.looped.gap";
    public static final String LINK_LOOPED_DIRECTION = "link.looped.direction";
    public static final String LINK_LOOPED_TYPE = "link.looped.type";
    /**
     * Endpoint keys for each side of a link: a position string, x and y offsets and an at-edge
     * flag. Both positions default to "center" and both flags to true.
     */
    public static final String LINK_FROM_POSITION = "link.from.position";
    public static final String LINK_FROM_XOFFSET = "link.from.xoffset";
    public static final String LINK_FROM_YOFFSET = "link.from.yoffset";
    public static final String LINK_FROM_AT_EDGE = "link.from.at.edge";
    public static final String LINK_TO_POSITION = "link.to.position";
    public static final String LINK_TO_XOFFSET = "link.to.xoffset";
    public static final String LINK_TO_YOFFSET = "link.to.yoffset";
    public static final String LINK_TO_AT_EDGE = "link.to.at.edge";
    /**
     * The split keys hold a flag and two numbers, a percent defaulting to 0.5 and a value
     * defaulting to 20. Neither number is tied to the flag anywhere in this class.
     */
    public static final String LINK_SPLIT_BY_PERCENT = "link.split.by.percent";
    public static final String LINK_SPLIT_PERCENT = "link.split.percent";
    public static final String LINK_SPLIT_VALUE = "link.split.value";
    public static final String LINK_CORNER = "link.corner";
    /**
     * The key text is "link.xradius", with no ".corner" segment even though the constant name has
     * one. initStyleMap writes the same literal, so the two stay matched.
     */
    public static final String LINK_CORNER_XRADIUS = "link.xradius";
    public static final String LINK_CORNER_YRADIUS = "link.yradius";

    /**
     * Link handler keys use the label family's text and box key names under the link.handler
     * prefix, without the alpha, padding, content scale and outline keys.
     */
    public static final String LINK_HANDLER_FONT = "link.handler.font";
    public static final String LINK_HANDLER_EMBED = "link.handler.embed";
    public static final String LINK_HANDLER_COLOR = "link.handler.color";
    public static final String LINK_HANDLER_SIZE = "link.handler.size";
    public static final String LINK_HANDLER_ITALIC = "link.handler.italic";
    public static final String LINK_HANDLER_BOLD = "link.handler.bold";
    public static final String LINK_HANDLER_UNDERLINE = "link.handler.underline";
    public static final String LINK_HANDLER_POSITION = "link.handler.position";
    public static final String LINK_HANDLER_XOFFSET = "link.handler.xoffset";
    public static final String LINK_HANDLER_YOFFSET = "link.handler.yoffset";
    public static final String LINK_HANDLER_CORNER_RADIUS = "link.handler.corner.radius";
    public static final String LINK_HANDLER_POINTER_LENGTH = "link.handler.pointer.length";
    public static final String LINK_HANDLER_POINTER_WIDTH = "link.handler.pointer.width";
    public static final String LINK_HANDLER_DIRECTION = "link.handler.direction";
    public static final String LINK_HANDLER_FILL = "link.handler.fill";
    public static final String LINK_HANDLER_FILL_COLOR = "link.handler.fill.color";
    public static final String LINK_HANDLER_FILL_ALPHA = "link.handler.fill.alpha";
    public static final String LINK_HANDLER_GRADIENT = "link.handler.gradient";
    public static final String LINK_HANDLER_GRADIENT_COLOR = "link.handler.gradient.color";
    public static final String LINK_HANDLER_GRADIENT_ALPHA = "link.handler.gradient.alpha";

    /**
     * Keys for the arrow at a link's from end: on/off, fill, shape, colors, alphas, offsets, size,
     * outline width and pattern, and an at-edge flag.
     */
    public static final String ARROW_FROM = "arrow.from";
    public static final String ARROW_FROM_FILL = "arrow.from.fill";
    public static final String ARROW_FROM_ALPHA = "arrow.from.alpha";
    public static final String ARROW_FROM_SHAPE = "arrow.from.shape";
    public static final String ARROW_FROM_COLOR = "arrow.from.color";
    public static final String ARROW_FROM_XOFFSET = "arrow.from.xoffset";
    public static final String ARROW_FROM_YOFFSET = "arrow.from.yoffset";
    public static final String ARROW_FROM_WIDTH = "arrow.from.width";
    public static final String ARROW_FROM_HEIGHT = "arrow.from.height";
    public static final String ARROW_FROM_OUTLINE_COLOR = "arrow.from.outline.color";
    public static final String ARROW_FROM_OUTLINE_ALPHA = "arrow.from.outline.alpha";
    public static final String ARROW_FROM_OUTLINE_WIDTH = "arrow.from.outline.width";
    public static final String ARROW_FROM_OUTLINE_PATTERN = "arrow.from.outline.pattern";
    public static final String ARROW_FROM_AT_EDGE = "arrow.from.at.edge";

    /**
     * Keys for the arrow at the to end. They are the same names as the from-end set with "to" in
     * place of "from", declared in a slightly different order. initStyleMap gives both ends
     * identical defaults.
     */
    public static final String ARROW_TO = "arrow.to";
    public static final String ARROW_TO_FILL = "arrow.to.fill";
    public static final String ARROW_TO_ALPHA = "arrow.to.alpha";
    public static final String ARROW_TO_SHAPE = "arrow.to.shape";
    public static final String ARROW_TO_COLOR = "arrow.to.color";
    public static final String ARROW_TO_OUTLINE_COLOR = "arrow.to.outline.color";
    public static final String ARROW_TO_OUTLINE_ALPHA = "arrow.to.outline.alpha";
    public static final String ARROW_TO_XOFFSET = "arrow.to.xoffset";
    public static final String ARROW_TO_YOFFSET = "arrow.to.yoffset";
    public static final String ARROW_TO_WIDTH = "arrow.to.width";
    public static final String ARROW_TO_HEIGHT = "arrow.to.height";
    public static final String ARROW_TO_OUTLINE_WIDTH = "arrow.to.outline.width";
    public static final String ARROW_TO_OUTLINE_PATTERN = "arrow.to.outline.pattern";
    public static final String ARROW_TO_AT_EDGE = "arrow.to.at.edge";

    /**
     * Group keys follow the vector family's shape, fill, outline, stroke, gradient and padding
     * set, but outline width defaults to 1 and padding to -3.
     */
    public static final String GROUP_SHAPE = "group.shape";
    public static final String GROUP_FILL = "group.fill";
    public static final String GROUP_FILL_ALPHA = "group.fill.alpha";
    public static final String GROUP_FILL_COLOR = "group.fill.color";
    public static final String GROUP_OUTLINE_WIDTH = "group.outline.width";
    public static final String GROUP_OUTLINE_COLOR = "group.outline.color";
    public static final String GROUP_OUTLINE_ALPHA = "group.outline.alpha";
    public static final String GROUP_DEEP = "group.deep";
    public static final String GROUP_JOINT_STYLE = "group.joint.style";
    public static final String GROUP_CAPS_STYLE = "group.caps.style";
    public static final String GROUP_SCALE_MODE = "group.scale.mode";
    public static final String GROUP_PIXEL_HINTING = "group.pixel.hinting";
    public static final String GROUP_GRADIENT = "group.gradient";
    public static final String GROUP_GRADIENT_COLOR = "group.gradient.color";
    public static final String GROUP_GRADIENT_ALPHA = "group.gradient.alpha";
    public static final String GROUP_PADDING = "group.padding";
    public static final String GROUP_PADDING_LEFT = "group.padding.left";
    public static final String GROUP_PADDING_RIGHT = "group.padding.right";
    public static final String GROUP_PADDING_TOP = "group.padding.top";
    public static final String GROUP_PADDING_BOTTOM = "group.padding.bottom";

    /**
     * Cell placement keys for an item inside a grid: row and column index, row and column span,
     * and padding.
     */
    public static final String FOLLOWER_ROW_SPAN = "follower.row.span";
    public static final String FOLLOWER_COLUMN_SPAN = "follower.column.span";
    public static final String FOLLOWER_ROW_INDEX = "follower.row.index";
    public static final String FOLLOWER_COLUMN_INDEX = "follower.column.index";
    public static final String FOLLOWER_PADDING = "follower.padding";
    public static final String FOLLOWER_PADDING_LEFT = "follower.padding.left";
    public static final String FOLLOWER_PADDING_RIGHT = "follower.padding.right";
    public static final String FOLLOWER_PADDING_TOP = "follower.padding.top";
    public static final String FOLLOWER_PADDING_BOTTOM = "follower.padding.bottom";

    /**
     * Row and column counts are stored as doubles (default 1.0), not integers, because
     * initRegister boxes them with Double.valueOf.
     */
    public static final String GRID_ROW_COUNT = "grid.row.count";
    public static final String GRID_COLUMN_COUNT = "grid.column.count";

    /**
     * Grid layout keys: per-row and per-column percent arrays with null defaults, a shared border
     * key plus four sides, padding, fill and two depth keys.
     */
    public static final String GRID_ROW_PERCENTS = "grid.row.percents";
    public static final String GRID_COLUMN_PERCENTS = "grid.column.percents";
    public static final String GRID_BORDER = "grid.border";
    public static final String GRID_BORDER_LEFT = "grid.border.left";
    public static final String GRID_BORDER_RIGHT = "grid.border.right";
    public static final String GRID_BORDER_TOP = "grid.border.top";
    public static final String GRID_BORDER_BOTTOM = "grid.border.bottom";
    public static final String GRID_PADDING = "grid.padding";
    public static final String GRID_PADDING_LEFT = "grid.padding.left";
    public static final String GRID_PADDING_RIGHT = "grid.padding.right";
    public static final String GRID_PADDING_TOP = "grid.padding.top";
    public static final String GRID_PADDING_BOTTOM = "grid.padding.bottom";
    public static final String GRID_FILL = "grid.fill";
    public static final String GRID_FILL_COLOR = "grid.fill.color";
    public static final String GRID_FILL_ALPHA = "grid.fill.alpha";
    public static final String GRID_DEEP = "grid.deep";
    public static final String GRID_CELL_DEEP = "grid.cell.deep";

    /**
     * Separate keys for bus style and shape-link type. They share no prefix with the link family,
     * so none of the link.* defaults apply to them.
     */
    public static final String BUS_STYLE = "bus.style";
    public static final String SHAPELINK_TYPE = "shapelink.type";

    /**
     * Shape node keys: a numeric-array pattern with a null default and a closed flag that defaults
     * to false.
     */
    public static final String SHAPENODE_PATTERN = "shapenode.pattern";
    public static final String SHAPENODE_CLOSED = "shapenode.closed";

    public static final boolean INITED = false;
    /**
     * Shared table of defaults. The synchronized wrapper makes each single get, put or remove
     * thread-safe, but a caller's read-then-write sequence is not atomic. Values are stored as
     * Object, so readers cast. Keys are never null, because setStyle throws before storing a null
     * key.
     */
    private static Map styleMap = Collections.synchronizedMap(new HashMap());
    private static final double ZERO_TO_FOUR = 0.4;
    private static final double ZERO_TO_FIVE = 0.5;
    private static final double ZERO_TO_SEVEN = 0.7;
    /**
     * Logger for the two error messages that register writes. Neither message stops the call.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private Styles() {
    }

    /**
     * Returns true with no path that returns false. Calling it again re-puts every default, which
     * overwrites values that callers stored with setStyle and removes any key whose default is
     * null. For example, after setStyle("label.size", 14.0) a second initStyleMap call makes
     * getStyle("label.size") return 12.0 again.
     */
    public static boolean initStyleMap() {
        // Global properties go through registerGlobalProperty, not registerGlobalStyle, and put
        // nothing into styleMap, so getStyle("name") stays null. The third argument is true only
        // for name and toolTip. The fourth argument is false for every property.
        SerializationSettings.registerGlobalProperty("id", "string", false, false);
        SerializationSettings.registerGlobalProperty("name", "string", true, false);
        SerializationSettings.registerGlobalProperty("icon", "string", false, false);
        SerializationSettings.registerGlobalProperty("toolTip", "string", true, false);
        SerializationSettings.registerGlobalProperty("parent", "data", false, false);
        SerializationSettings.registerGlobalProperty("layerID", "string", false, false);
        SerializationSettings.registerGlobalProperty("alarmState", "alarmState", false, false);

        SerializationSettings.registerGlobalProperty("image", "string", false, false);
        SerializationSettings.registerGlobalProperty("location", "point", false, false);

        SerializationSettings.registerGlobalProperty("width", "number", false, false);
        SerializationSettings.registerGlobalProperty("height", "number", false, false);

        SerializationSettings.registerGlobalProperty("expanded", "boolean", false, false);

        SerializationSettings.registerGlobalProperty("host", "data", false, false);
        SerializationSettings.registerGlobalProperty("fromNode", "data", false, false);
        SerializationSettings.registerGlobalProperty("toNode", "data", false, false);

        SerializationSettings.registerGlobalProperty("points", "collection.point", false, false);
        SerializationSettings.registerGlobalProperty("segments", "collection.string", false, false);

        // Trace: the four-argument initRegister passes true as both cdata and overrideExist to
        // register. setStyle then removes the key because the value is null, and
        // registerGlobalStyle receives ("network.label", "string", true, true).
        initRegister("network.label", null, "string", true);

        // A String argument selects the Object overload. register finds the type null and infers
        // "string" from the value.
        initRegister("tree.layout", "label.icons.message");
        // A double literal selects the double overload. It boxes 2.0 with Double.valueOf, and
        // register infers "number" because Double is a Number.
        initRegister("tree.layout.gap", 2.0D);
        initRegister("tree.icon.padding", 1.0D);
        initRegister("tree.icon.width", 18.0D);
        initRegister("tree.icon.height", 18.0D);

        initRegister("tree.outer.width", 2.0D);
        initRegister("tree.outer.style", "border");

        // Null defaults need an explicit type. A null value fails every instanceof test in
        // register, so leaving the type out would log an error and register the key with a null
        // type.
        initRegister("tree.icons.names", null, "array.string");
        initRegister("tree.icons.colors", null, "array.number");
        initRegister("tree.icons.gap", 1.0D);

        initRegister("tree.alarm.shape", "circle");
        initRegister("tree.alarm.width", 8.0D);
        initRegister("tree.alarm.height", 8.0D);
        initRegister("tree.alarm.position", "bottomleft.topright");
        initRegister("tree.alarm.xoffset", 0.0D);
        initRegister("tree.alarm.yoffset", 0.0D);

        // A number-typed key with no default. getStyle returns null for it until something sets a
        // value.
        initRegister("tree.alarm.fill.color", null, "number");
        initRegister("tree.alarm.fill.alpha", 1.0D);
        // Colors are plain numeric literals stored as Double under type "number", exactly like
        // sizes and alphas. Nothing in this class tells a color apart from any other number.
        initRegister("tree.alarm.outline.color", 16777215.0D);
        initRegister("tree.alarm.outline.alpha", 0.7D);
        // Several outline widths default to -1, while group.outline.width and inner.outline.width
        // default to 1. The value is stored as given; nothing here checks or clamps the sign.
        initRegister("tree.alarm.outline.width", -1.0D);
        initRegister("tree.alarm.gradient", "radial.northeast");
        initRegister("tree.alarm.gradient.color", 16777215.0D);
        initRegister("tree.alarm.gradient.alpha", 1.0D);

        // Registered with cdata true and a null default, the same path as network.label, as is
        // tree.message below.
        initRegister("tree.label", null, "string", true);
        initRegister("tree.label.size", null, "number");
        initRegister("tree.label.color", null, "number");
        // The font default is read from Defaults.FONT_FAMILY at the moment initStyleMap runs and
        // is passed with an explicit "string" type. If that field were null at that point,
        // setStyle would remove the key instead of storing it.
        initRegister("tree.label.font", Defaults.FONT_FAMILY, "string");
        // A boolean literal selects the boolean overload. The value is boxed with Boolean.valueOf,
        // and register infers the type "boolean".
        initRegister("tree.label.embed", false);
        initRegister("tree.label.italic", false);
        initRegister("tree.label.bold", false);
        initRegister("tree.label.underline", false);
        initRegister("tree.label.border", false);

        initRegister("tree.message", null, "string", true);
        initRegister("tree.message.color", null, "number");
        initRegister("tree.message.size", null, "number");
        initRegister("tree.message.font", Defaults.FONT_FAMILY, "string");
        initRegister("tree.message.embed", false);
        initRegister("tree.message.italic", false);
        initRegister("tree.message.bold", false);
        initRegister("tree.message.underline", false);
        // The message background shape defaults to "roundrect", where most other shape keys
        // default to "rectangle" and tree.alarm.shape to "circle".
        initRegister("tree.message.shape", "roundrect");
        initRegister("tree.message.fill.alpha", 1.0D);
        initRegister("tree.message.fill.color", 16776960.0D);
        initRegister("tree.message.outline.width", -1.0D);
        initRegister("tree.message.outline.color", 0.0D);
        initRegister("tree.message.outline.alpha", 1.0D);
        initRegister("tree.message.deep", 0.0D);
        initRegister("tree.message.joint.style", "round");
        initRegister("tree.message.caps.style", "round");
        initRegister("tree.message.scale.mode", "normal");
        // Every pixel-hinting key in the table defaults to true, and every joint and caps style to
        // "round".
        initRegister("tree.message.pixel.hinting", true);
        initRegister("tree.message.gradient", "spread.north");
        initRegister("tree.message.gradient.color", 16777215.0D);
        initRegister("tree.message.gradient.alpha", 1.0D);
        initRegister("tree.message.xpadding", 2.0D);
        initRegister("tree.message.ypadding", 0.0D);
        initRegister("tree.message.percent", 1.0D);
        // Width, background color and the tree label's size and color have no defaults. Only
        // tree.message.background.alpha (1.0) is filled in among the message background keys.
        initRegister("tree.message.width", null, "number");
        initRegister("tree.message.background.color", null, "number");
        initRegister("tree.message.background.alpha", 1.0D);

        // Top-level alpha and content type defaults; both keys sit outside any family.
        initRegister("whole.alpha", 1.0D);
        initRegister("content.type", "default");

        // The body defaults leave interaction and bevel switched off (false). The bevel parameters
        // still receive numeric defaults, so they are present in styleMap whether or not the bevel
        // flag is set.
        initRegister("body.alpha", 1.0D);
        initRegister("body.interactive", false);
        initRegister("body.bevel", false);
        initRegister("body.bevel.distance", 3.0D);
        initRegister("body.bevel.angle", 45.0D);
        initRegister("body.bevel.highlight.color", 16777215.0D);
        initRegister("body.bevel.highlight.alpha", 1.0D);
        initRegister("body.bevel.shadow.color", 0.0D);
        initRegister("body.bevel.shadow.alpha", 1.0D);
        initRegister("body.bevel.blurx", 4.0D);
        initRegister("body.bevel.blury", 4.0D);
        initRegister("body.bevel.strength", 1.0D);
        initRegister("body.bevel.quality", 3.0D);
        initRegister("body.bevel.type", "inner");
        initRegister("body.bevel.knockout", false);

        // The background type defaults to "none". The image path key is registered with a null
        // default and type "string".
        initRegister("background.type", "none");
        initRegister("background.image", null, "string");
        initRegister("background.image.scope", "viewsize");
        initRegister("background.image.stretch", "north.west");
        initRegister("background.image.padding", 0.0D);
        initRegister("background.image.padding.left", 0.0D);
        initRegister("background.image.padding.right", 0.0D);
        initRegister("background.image.padding.top", 0.0D);
        initRegister("background.image.padding.bottom", 0.0D);
        initRegister("background.image.shape", "rectangle");
        initRegister("background.image.outline.width", -1.0D);
        initRegister("background.image.outline.color", 0.0D);
        initRegister("background.image.outline.alpha", 1.0D);
        initRegister("background.image.caps.style", "round");
        initRegister("background.image.joint.style", "round");
        initRegister("background.image.scale.mode", "normal");
        initRegister("background.image.pixel.hinting", true);

        // background.vector.fill.color has the same literal as vector.fill.color and
        // group.fill.color, so changing one of these defaults does not change the others.
        initRegister("background.vector.fill", true);
        initRegister("background.vector.fill.color", 1.34218230E7D);
        initRegister("background.vector.fill.alpha", 1.0D);
        initRegister("background.vector.scope", "viewsize");
        initRegister("background.vector.shape", "rectangle");
        initRegister("background.vector.outline.width", -1.0D);
        initRegister("background.vector.outline.color", 5.987163E6D);
        initRegister("background.vector.outline.alpha", 1.0D);
        initRegister("background.vector.deep", 0.0D);
        initRegister("background.vector.caps.style", "round");
        initRegister("background.vector.joint.style", "round");
        initRegister("background.vector.scale.mode", "normal");
        initRegister("background.vector.pixel.hinting", true);
        initRegister("background.vector.gradient", "none");
        initRegister("background.vector.gradient.color", 16777215.0D);
        initRegister("background.vector.gradient.alpha", 1.0D);
        initRegister("background.vector.padding", 0.0D);
        initRegister("background.vector.padding.left", 0.0D);
        initRegister("background.vector.padding.right", 0.0D);
        initRegister("background.vector.padding.top", 0.0D);
        initRegister("background.vector.padding.bottom", 0.0D);

        // Image keys: "uniform" stretch, zero padding on every side, a rectangle shape and outline
        // width -1.
        initRegister("image.stretch", "uniform");
        initRegister("image.padding", 0.0D);
        initRegister("image.padding.left", 0.0D);
        initRegister("image.padding.right", 0.0D);
        initRegister("image.padding.top", 0.0D);
        initRegister("image.padding.bottom", 0.0D);
        initRegister("image.shape", "rectangle");
        initRegister("image.outline.width", -1.0D);
        initRegister("image.outline.color", 0.0D);
        initRegister("image.outline.alpha", 1.0D);
        initRegister("image.caps.style", "round");
        initRegister("image.joint.style", "round");
        initRegister("image.scale.mode", "normal");
        initRegister("image.pixel.hinting", true);

        // The select defaults use "shadow" as the style. Its color literal also appears as the
        // outline color default of the vector, background vector and group families.
        initRegister("select.style", "shadow");
        initRegister("select.color", 5.987163E6D);
        initRegister("select.alpha", 0.7D);
        initRegister("select.distance", 4.0D);
        initRegister("select.angle", 45.0D);
        initRegister("select.quality", 3.0D);
        initRegister("select.inner", false);
        initRegister("select.knockout", false);
        initRegister("select.strength", 1.0D);
        initRegister("select.blurx", 4.0D);
        initRegister("select.blury", 4.0D);
        initRegister("select.hideobject", false);
        initRegister("select.shape", "rectangle");
        // Some shared padding keys default to negative values while their four side keys default
        // to 0: select and outer use -1, inner -2 and group -3. These are stored as given.
        initRegister("select.padding", -1.0D);
        initRegister("select.padding.left", 0.0D);
        initRegister("select.padding.right", 0.0D);
        initRegister("select.padding.top", 0.0D);
        initRegister("select.padding.bottom", 0.0D);
        initRegister("select.width", 2.0D);
        initRegister("select.scale.mode", "normal");
        initRegister("select.pixel.hinting", true);
        initRegister("select.joint.style", "round");
        initRegister("select.caps.style", "round");

        // The inner style defaults to "dye", and inner.color has no default.
        initRegister("inner.style", "dye");
        initRegister("inner.color", null, "number");
        initRegister("inner.alpha", 1.0D);
        initRegister("inner.shape", "rectangle");
        // This literal is shared by inner.outline.color, label.fill.color, link.handler.fill.color
        // and grid.fill.color as separate registrations.
        initRegister("inner.outline.color", 1.2632256E7D);
        initRegister("inner.outline.alpha", 1.0D);
        initRegister("inner.outline.width", 1.0D);
        initRegister("inner.gradient", "none");
        initRegister("inner.gradient.color", 16777215.0D);
        initRegister("inner.gradient.alpha", 1.0D);
        initRegister("inner.back", true);
        initRegister("inner.padding", -2.0D);
        initRegister("inner.padding.left", 0.0D);
        initRegister("inner.padding.right", 0.0D);
        initRegister("inner.padding.top", 0.0D);
        initRegister("inner.padding.bottom", 0.0D);

        // The outer defaults use "border" as the style, the same as tree.outer.style, with width 2
        // like tree.outer.width.
        initRegister("outer.style", "border");
        initRegister("outer.color", null, "number");
        initRegister("outer.alpha", 1.0D);
        initRegister("outer.distance", 4.0D);
        initRegister("outer.angle", 45.0D);
        initRegister("outer.quality", 3.0D);
        initRegister("outer.inner", false);
        initRegister("outer.knockout", false);
        initRegister("outer.strength", 2.0D);
        initRegister("outer.blurx", 6.0D);
        initRegister("outer.blury", 6.0D);
        initRegister("outer.hideobject", false);
        initRegister("outer.shape", "rectangle");
        initRegister("outer.width", 2.0D);
        initRegister("outer.scale.mode", "normal");
        initRegister("outer.pixel.hinting", true);
        initRegister("outer.joint.style", "round");
        initRegister("outer.caps.style", "round");
        initRegister("outer.padding", -1.0D);
        initRegister("outer.padding.left", 0.0D);
        initRegister("outer.padding.right", 0.0D);
        initRegister("outer.padding.top", 0.0D);
        initRegister("outer.padding.bottom", 0.0D);

        // Icon names and colors are null arrays with explicit types. Position defaults to
        // "topleft.bottomright" and orientation to "right".
        initRegister("icons.names", null, "array.string");
        initRegister("icons.colors", null, "array.number");
        initRegister("icons.position", "topleft.bottomright");
        initRegister("icons.orientation", "right");
        initRegister("icons.xoffset", 0.0D);
        initRegister("icons.yoffset", 0.0D);
        initRegister("icons.xgap", 1.0D);
        initRegister("icons.ygap", 1.0D);

        // The label size default of 12 is also used for alarm.size and link.handler.size.
        // tree.label.size has a null default instead.
        initRegister("label.alpha", 1.0D);
        initRegister("label.size", 12.0D);
        initRegister("label.color", null, "number");
        initRegister("label.font", Defaults.FONT_FAMILY, "string");
        initRegister("label.embed", false);
        initRegister("label.italic", false);
        initRegister("label.bold", false);
        initRegister("label.underline", false);
        initRegister("label.corner.radius", 0.0D);
        initRegister("label.pointer.length", 0.0D);
        initRegister("label.pointer.width", 8.0D);
        // Position defaults are dotted string pairs, such as "bottom.bottom" here, "hotspot" for
        // the alarm and "topleft.topleft" for the link handler. They are stored as plain strings
        // with no parsing in this class.
        initRegister("label.position", "bottom.bottom");
        initRegister("label.direction", "below");
        initRegister("label.xoffset", 0.0D);
        initRegister("label.yoffset", 0.0D);
        initRegister("label.padding", 0.0D);
        initRegister("label.padding.left", 0.0D);
        initRegister("label.padding.right", 0.0D);
        initRegister("label.padding.top", 0.0D);
        initRegister("label.padding.bottom", 0.0D);
        initRegister("label.fill", false);
        initRegister("label.fill.color", 1.2632256E7D);
        initRegister("label.fill.alpha", 0.5D);
        // label.gradient is a string key with a null default, while alarm.gradient defaults to
        // "radial.south". Both gradient color and gradient alpha still get defaults.
        initRegister("label.gradient", null, "string");
        initRegister("label.gradient.color", 16777215.0D);
        initRegister("label.gradient.alpha", 0.5D);
        initRegister("label.content.xscale", 1.0D);
        initRegister("label.content.yscale", 1.0D);
        initRegister("label.outline.width", -1.0D);
        initRegister("label.outline.color", 0.0D);
        initRegister("label.outline.alpha", 1.0D);

        // The alarm defaults differ from the label's in corner radius (8), pointer length (10),
        // position "hotspot" and direction "aboveright". The alarm also adds shadow alpha 0.4,
        // color, distance 4 and angle 45.
        initRegister("alarm.alpha", 1.0D);
        initRegister("alarm.size", 12.0D);
        initRegister("alarm.color", null, "number");
        initRegister("alarm.font", Defaults.FONT_FAMILY, "string");
        initRegister("alarm.embed", false);
        initRegister("alarm.italic", false);
        initRegister("alarm.bold", false);
        initRegister("alarm.underline", false);
        initRegister("alarm.corner.radius", 8.0D);
        initRegister("alarm.pointer.length", 10.0D);
        initRegister("alarm.pointer.width", 8.0D);
        initRegister("alarm.position", "hotspot");
        initRegister("alarm.direction", "aboveright");
        initRegister("alarm.xoffset", 0.0D);
        initRegister("alarm.yoffset", 0.0D);
        initRegister("alarm.padding", 0.0D);
        initRegister("alarm.padding.left", 0.0D);
        initRegister("alarm.padding.right", 0.0D);
        initRegister("alarm.padding.top", 0.0D);
        initRegister("alarm.padding.bottom", 0.0D);
        initRegister("alarm.fill.alpha", 1.0D);
        initRegister("alarm.gradient", "radial.south");
        initRegister("alarm.gradient.color", 16777215.0D);
        initRegister("alarm.gradient.alpha", 1.0D);
        initRegister("alarm.content.xscale", 1.0D);
        initRegister("alarm.content.yscale", 1.0D);
        initRegister("alarm.outline.width", -1.0D);
        initRegister("alarm.outline.color", 0.0D);
        initRegister("alarm.outline.alpha", 1.0D);
        initRegister("alarm.shadow.alpha", 0.4D);
        initRegister("alarm.shadow.color", 0.0D);
        initRegister("alarm.shadow.distance", 4.0D);
        initRegister("alarm.shadow.angle", 45.0D);

        // The vector defaults are a rectangle shape, fill on and outline width -1. The gradient
        // defaults to "none", and the gradient rectangle has no default.
        initRegister("vector.shape", "rectangle");
        initRegister("vector.fill", true);
        initRegister("vector.fill.alpha", 1.0D);
        initRegister("vector.fill.color", 1.34218230E7D);
        initRegister("vector.outline.width", -1.0D);
        initRegister("vector.outline.color", 5.987163E6D);
        initRegister("vector.outline.alpha", 1.0D);
        initRegister("vector.deep", 0.0D);
        initRegister("vector.caps.style", "round");
        initRegister("vector.joint.style", "round");
        initRegister("vector.scale.mode", "normal");
        initRegister("vector.pixel.hinting", true);
        initRegister("vector.gradient", "none");
        initRegister("vector.gradient.color", 16777215.0D);
        initRegister("vector.gradient.alpha", 1.0D);
        // The "rectangle" type is passed explicitly because null gives register nothing to infer
        // from.
        initRegister("vector.gradient.rect", null, "rectangle");
        initRegister("vector.padding", 0.0D);
        initRegister("vector.padding.left", 0.0D);
        initRegister("vector.padding.right", 0.0D);
        initRegister("vector.padding.top", 0.0D);
        initRegister("vector.padding.bottom", 0.0D);

        // Link stroke style defaults come first, then the type "arc" and a null dash pattern of
        // type "array.number".
        initRegister("link.caps.style", "round");
        initRegister("link.joint.style", "round");
        initRegister("link.scale.mode", "normal");
        initRegister("link.pixel.hinting", true);
        initRegister("link.type", "arc");
        initRegister("link.pattern", null, "array.number");
        initRegister("link.extend", 20.0D);
        initRegister("link.split.percent", 0.5D);
        initRegister("link.split.value", 20.0D);
        // 0.0D with a String selects the double-and-type overload, so the value stored under type
        // "int" is a Double. getStyle returns a Double here, and casting it to Integer would throw
        // ClassCastException.
        initRegister("link.bundle.id", 0.0D, "int");
        initRegister("link.bundle.enable", true);
        initRegister("link.bundle.expanded", true);
        initRegister("link.bundle.independent", false);
        initRegister("link.bundle.offset", 20.0D);
        initRegister("link.bundle.gap", 12.0D);
        initRegister("link.looped.gap", 6.0D);
        initRegister("link.looped.direction", "northwest");
        initRegister("link.looped.type", "arc");
        // Default link color, width 3 and alpha 1. The endpoint positions and offsets follow.
        initRegister("link.color", 2652072.0D);
        initRegister("link.width", 3.0D);
        initRegister("link.alpha", 1.0D);
        initRegister("link.from.position", "center");
        initRegister("link.from.xoffset", 0.0D);
        initRegister("link.from.yoffset", 0.0D);
        initRegister("link.to.position", "center");
        initRegister("link.to.xoffset", 0.0D);
        initRegister("link.to.yoffset", 0.0D);
        initRegister("link.split.by.percent", false);
        // The control point is typed "point" with a null default, so a link has no control point
        // until one is set.
        initRegister("link.control.point", null, "point");

        // The link handler defaults mirror the label's text defaults, with position
        // "topleft.topleft", direction "below" and fill off.
        initRegister("link.handler.font", Defaults.FONT_FAMILY, "string");
        initRegister("link.handler.embed", false);
        initRegister("link.handler.color", null, "number");
        initRegister("link.handler.size", 12.0D);
        initRegister("link.handler.italic", false);
        initRegister("link.handler.bold", false);
        initRegister("link.handler.underline", false);
        initRegister("link.handler.position", "topleft.topleft");
        initRegister("link.handler.xoffset", 0.0D);
        initRegister("link.handler.yoffset", 0.0D);
        initRegister("link.handler.corner.radius", 0.0D);
        initRegister("link.handler.pointer.length", 0.0D);
        initRegister("link.handler.pointer.width", 8.0D);
        initRegister("link.handler.direction", "below");
        initRegister("link.handler.fill", false);
        initRegister("link.handler.fill.color", 1.2632256E7D);
        initRegister("link.handler.fill.alpha", 1.0D);
        initRegister("link.handler.gradient", null, "string");
        initRegister("link.handler.gradient.color", 16777215.0D);
        initRegister("link.handler.gradient.alpha", 1.0D);

        // The keys are written as "link.xradius" and "link.yradius", matching the constant values.
        // Corner style defaults to "round".
        initRegister("link.xradius", 8.0D);
        initRegister("link.yradius", 8.0D);
        initRegister("link.corner", "round");
        initRegister("link.from.at.edge", true);
        initRegister("link.to.at.edge", true);

        // Both arrows default to off (false) with fill on and shape "arrow.standard".
        initRegister("arrow.from", false);
        initRegister("arrow.from.fill", true);
        initRegister("arrow.from.shape", "arrow.standard");
        // The arrow colors use the double-and-type overload with "int", so the stored value is the
        // Double 0.0, as with link.bundle.id.
        initRegister("arrow.from.color", 0.0D, "int");
        // An explicit "number" gives the same result that inference would, since the boxed Double
        // already yields "number".
        initRegister("arrow.from.alpha", 1.0D, "number");
        initRegister("arrow.from.xoffset", 0.0D);
        initRegister("arrow.from.yoffset", 0.0D);
        initRegister("arrow.from.width", 12.0D);
        initRegister("arrow.from.height", 9.0D);
        initRegister("arrow.from.outline.color", 0.0D, "int");
        initRegister("arrow.from.outline.alpha", 1.0D, "number");
        initRegister("arrow.from.outline.width", -1.0D);
        // The outline pattern has a null default of type "array.number". Both arrows are drawn at
        // the edge by default (true).
        initRegister("arrow.from.outline.pattern", null, "array.number");
        initRegister("arrow.from.at.edge", true);

        initRegister("arrow.to", false);
        initRegister("arrow.to.fill", true);
        initRegister("arrow.to.shape", "arrow.standard");
        initRegister("arrow.to.color", 0.0D, "int");
        initRegister("arrow.to.alpha", 1.0D, "number");
        initRegister("arrow.to.xoffset", 0.0D);
        initRegister("arrow.to.yoffset", 0.0D);
        initRegister("arrow.to.width", 12.0D);
        initRegister("arrow.to.height", 9.0D);
        initRegister("arrow.to.outline.color", 0.0D, "int");
        initRegister("arrow.to.outline.alpha", 1.0D, "number");
        initRegister("arrow.to.outline.width", -1.0D);
        initRegister("arrow.to.outline.pattern", null, "array.number");
        initRegister("arrow.to.at.edge", true);

        // Group defaults follow the vector family except outline width 1, a null-string gradient
        // and padding -3.
        initRegister("group.shape", "rectangle");
        initRegister("group.fill", true);
        initRegister("group.fill.alpha", 1.0D);
        initRegister("group.fill.color", 1.34218230E7D);
        initRegister("group.outline.width", 1.0D);
        initRegister("group.outline.color", 5.987163E6D);
        initRegister("group.outline.alpha", 1.0D);
        initRegister("group.deep", 0.0D);
        initRegister("group.caps.style", "round");
        initRegister("group.joint.style", "round");
        initRegister("group.scale.mode", "normal");
        initRegister("group.pixel.hinting", true);
        initRegister("group.gradient", null, "string");
        initRegister("group.gradient.color", 16777215.0D);
        initRegister("group.gradient.alpha", 1.0D);
        initRegister("group.padding", -3.0D);
        initRegister("group.padding.left", 0.0D);
        initRegister("group.padding.right", 0.0D);
        initRegister("group.padding.top", 0.0D);
        initRegister("group.padding.bottom", 0.0D);

        // Follower indexes and spans are stored as doubles: index 0 and span 1, with zero padding.
        initRegister("follower.row.index", 0.0D);
        initRegister("follower.column.index", 0.0D);
        initRegister("follower.row.span", 1.0D);
        initRegister("follower.column.span", 1.0D);
        initRegister("follower.padding", 0.0D);
        initRegister("follower.padding.left", 0.0D);
        initRegister("follower.padding.right", 0.0D);
        initRegister("follower.padding.top", 0.0D);
        initRegister("follower.padding.bottom", 0.0D);

        // Grid counts default to 1 by 1, and the row and column percent arrays start null.
        initRegister("grid.row.count", 1.0D);
        initRegister("grid.column.count", 1.0D);
        initRegister("grid.row.percents", null, "array.number");
        initRegister("grid.column.percents", null, "array.number");
        // Shared grid border 1 and shared padding 1, with every side key at 0.
        initRegister("grid.border", 1.0D);
        initRegister("grid.border.left", 0.0D);
        initRegister("grid.border.right", 0.0D);
        initRegister("grid.border.top", 0.0D);
        initRegister("grid.border.bottom", 0.0D);
        initRegister("grid.padding", 1.0D);
        initRegister("grid.padding.left", 0.0D);
        initRegister("grid.padding.right", 0.0D);
        initRegister("grid.padding.top", 0.0D);
        initRegister("grid.padding.bottom", 0.0D);
        initRegister("grid.fill", true);
        initRegister("grid.fill.color", 1.2632256E7D);
        initRegister("grid.fill.alpha", 1.0D);
        // grid.deep defaults to 1 and grid.cell.deep to -1, the only deep keys that are not 0.
        initRegister("grid.deep", 1.0D);
        initRegister("grid.cell.deep", -1.0D);

        // Shape node pattern is a null numeric array, and the closed flag defaults to false.
        initRegister("shapenode.pattern", null, "array.number");
        initRegister("shapenode.closed", false);

        initRegister("bus.style", "nearby");

        // The string default "lineTo" is stored as given, and its type is inferred as "string".
        initRegister("shapelink.type", "lineTo");

        // Reached only after every registration has run. An exception from setStyle or
        // SerializationSettings would propagate instead.
        return true;
    }

    /**
     * Java picks the double or boolean overload for primitive arguments, so this overload receives
     * references such as String. It passes a null type so that register infers one.
     */
    private static void initRegister(String styleProp, Object newValue) {
        initRegister(styleProp, newValue, (String) null);
    }

    /**
     * Boxes the primitive so that register's instanceof Number check resolves the type to
     * "number".
     */
    private static void initRegister(String styleProp, double newValue) {
        initRegister(styleProp, Double.valueOf(newValue), (String) null);
    }

    /**
     * Boxes the primitive so that register resolves the type to "boolean".
     */
    private static void initRegister(String styleProp, boolean newValue) {
        initRegister(styleProp, Boolean.valueOf(newValue), (String) null);
    }

    /**
     * Used when the type is given explicitly, mostly for null defaults and for values whose type
     * cannot be inferred. cdata is false.
     */
    private static void initRegister(String styleProp, Object newValue, String type) {
        initRegister(styleProp, newValue, type, false);
    }

    /**
     * Boxes with Double.valueOf and keeps the caller's type even when it names an integer type
     * such as "int".
     */
    private static void initRegister(String styleProp, double newValue, String type) {
        initRegister(styleProp, Double.valueOf(newValue), type, false);
    }

    /**
     * Passes cdata in both the cdata and overrideExist positions, so overrideExist is true only
     * when cdata is true.
     */
    private static void initRegister(String styleProp, Object newValue, String type, boolean cdata) {
        register(styleProp, newValue, type, cdata, cdata);
    }

    /**
     * Public entry with no type; register infers it from the value's class.
     */
    public static void register(String styleProp, Object newValue) {
        register(styleProp, newValue, (String) null);
    }

    /**
     * Registers with cdata false, which through the four-argument overload also makes
     * overrideExist false.
     */
    public static void register(String styleProp, Object newValue, String type) {
        register(styleProp, newValue, type, false);
    }

    /**
     * Like initRegister's four-argument form, it uses the cdata flag as overrideExist as well.
     */
    public static void register(String styleProp, Object newValue, String type, boolean cdata) {
        register(styleProp, newValue, type, cdata, cdata);
    }

    /**
     * Stores the default first and then records the type. Both steps happen on every call,
     * including when a type could not be resolved.
     */
    public static void register(String styleProp, Object newValue, String type, boolean cdata, boolean overrideExist) {
        // Only logs. Execution continues to setStyle, which throws NullPointerException for a null
        // key, so registerGlobalStyle is never reached in that case.
        if (styleProp == null) {
            log.error("style property can not be null");
        }
        // Inference covers only Number, String and Boolean. Arrays, points and any null value need
        // an explicit type.
        if (type == null) {
            if ((newValue instanceof Number)) {
                type = "number";
            } else if ((newValue instanceof String)) {
                type = "string";
            } else if ((newValue instanceof Boolean)) {
                type = "boolean";
            } else {
                // After this error the type stays null and is still passed to registerGlobalStyle.
                log.error("can not resolve type for '" + styleProp + "' style property");
            }
        }
        // If setStyle throws, the style is not registered with SerializationSettings.
        setStyle(styleProp, newValue);
        SerializationSettings.registerGlobalStyle(styleProp, type, cdata, overrideExist);
    }

    /**
     * A null value deletes the key instead of storing null, so getStyle cannot tell a key set to
     * null apart from one that was never set.
     */
    public static void setStyle(String styleProp, Object newValue) {
        // Rejects a null key before touching the map, so no null key ever enters styleMap.
        if (styleProp == null) throw new NullPointerException("styleProp");
        // Removing a key that is absent does nothing, so registering a null default twice is
        // harmless.
        if (newValue == null) styleMap.remove(styleProp);
        else
            styleMap.put(styleProp, newValue);
    }

    /**
     * Returns the stored object or null when the key is absent or was set to null. The caller
     * casts it, for example to Double for numeric keys including those typed "int".
     */
    public static Object getStyle(String styleProp) {
        return styleMap.get(styleProp);
    }
}
