/*
 * Holds the static list of style keys whose values are colors. The list stays empty until
 * initStyleMap fills it.
 */
package calralia;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds the style keys whose values are colors.
 */
public final class ColorStyles {


    /**
     * The private constructor means the class is used only through its static members.
     */
    private ColorStyles() {
    }

    /**
     * The list is shared by all callers and starts empty. Only initStyleMap adds entries.
     */
    private static List<String> colorList = new ArrayList<String>();


    /**
     * Appends every color key in a fixed order. There is no check for existing entries, so a
     * second call adds each key again.
     */
    public static boolean initStyleMap() {
        colorList.add("alarm.color");
        colorList.add("alarm.outline.color");
        colorList.add("alarm.gradient.color");

        colorList.add("alarm.shadow.color");

        colorList.add("arrow.from.color");
        colorList.add("arrow.from.outline.color");
        colorList.add("arrow.to.color");
        colorList.add("arrow.to.outline.color");

        colorList.add("background.image.outline.color");

        colorList.add("background.vector.fill.color");
        colorList.add("background.vector.gradient.color");
        colorList.add("background.vector.outline.color");

        colorList.add("body.bevel.highlight.color");
        colorList.add("body.bevel.shadow.color");

        colorList.add("grid.fill.color");

        colorList.add("group.fill.color");
        colorList.add("group.gradient.color");
        colorList.add("group.outline.color");

        colorList.add("icons.colors");

        colorList.add("image.outline.color");

        colorList.add("inner.color");
        colorList.add("inner.gradient.color");
        colorList.add("inner.outline.color");

        colorList.add("label.color");
        colorList.add("label.fill.color");
        colorList.add("label.gradient.color");
        colorList.add("label.outline.color");

        colorList.add("link.color");
        colorList.add("link.handler.color");

        // Every call ends here, so the result is always true.
        return true;
    }
}
