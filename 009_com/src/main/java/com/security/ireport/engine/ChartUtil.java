package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.awt.Color;
import java.awt.Paint;
import java.util.Locale;

/**
 * Color helpers converting between "r,g,b" strings, java.awt colors and hex strings.
 */
public abstract class ChartUtil {

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final int R = 0;

    private static final int G = 1;

    private static final int B = 2;

    /**
     * 
     * getPaint: gets the paint for an "r,g,b" color string<br/>
     * 
     * @param rgbString
     * @return the paint, or white if the string is not a valid color
     */
    public static Paint getPaint(String rgbString) {
        try {
            String[] rgbStringArray = rgbString.split(",");
            // Fewer than three parts, a non-number or a component outside 0 to 255 makes Color
            // throw, and white is returned.
            return new Color(Integer.parseInt(rgbStringArray[R].trim()), Integer.parseInt(rgbStringArray[G].trim()),
                    Integer.parseInt(rgbStringArray[B].trim()));
        } catch (Exception e) {
            LOG.error("color '" + rgbString + "' is not valid color. " + e.getMessage());
            return Color.WHITE;
        }
    }

    /**
     * 
     * getFontColor: converts an "r,g,b" color string to "#rrggbb"<br/>
     * 
     * @param rgbString
     * @return the hex color, or "#ffffff" if the string is not a valid color
     */
    public static String getFontColor(String rgbString) {
        try {
            String[] rgbStringArray = rgbString.split(",");
            // Components are not range checked, so "300,0,0" gives "#12c0000".
            String hexString = toHexString(Integer.parseInt(rgbStringArray[R].trim()))
                    + toHexString(Integer.parseInt(rgbStringArray[G].trim()))
                    + toHexString(Integer.parseInt(rgbStringArray[B].trim()));
            return "#" + hexString;
        } catch (Exception e) {
            LOG.error("color '" + rgbString + "' is not valid color. " + e.getMessage());
            return "#ffffff";

        }
    }

    /**
     * 
     * getFontColor: converts color components to "#rrggbb"<br/>
     * 
     * @param r
     * @param g
     * @param b
     * @return the hex color, or "#ffffff" if a component is out of range
     */
    public static String getFontColor(int r, int g, int b) {
        if (!(r >= 0 && r <= 255) || !(g >= 0 && g <= 255) || !(b >= 0 && b <= 255)) {
            LOG.error("r =" + r + ";g = " + g + ";b = " + b + " is not valid color");
            return "#ffffff";
        }

        String hexString = toHexString(r) + toHexString(g) + toHexString(b);
        return "#" + hexString;
    }

    /**
     * Pads to two digits, so 10 becomes "0a"; a value above 255 gives more than two digits.
     */
    private static String toHexString(int r) {
        String result = Integer.toHexString(r);
        if (1 == result.length()) {
            result = "0" + result;
        }

        return result;
    }

    /**
     * Converts a hex string to RGB values.
     * 
     * @param hex the hex RGB string
     * @return the r, g and b values
     */
    public static int[] transHextoRGB(final String hex) {
        // Expects at least six hex digits with no '#', for example "FF8000" gives 255, 128, 0; a
        // shorter string throws.
        int[] rgb = new int[3];

        for (int i = 0, j = 0; i < 3; i++, j += 2) {
            rgb[i] = Integer.valueOf(hex.substring(j, j + 2), 16);
        }

        return rgb;
    }

    /**
     * Converts RGB values to a hex string.
     * 
     * @param rgbNew the r, g and b values
     * @return the upper-case hex string, padded to six digits
     */
    public static String transRGBtoHex(final int[] rgbNew) {
        // Subtracting -16777216 removes the opaque alpha byte, for example 0,0,255 gives 255.
        int rgb = new Color(rgbNew[R], rgbNew[G], rgbNew[B]).getRGB() - -16777216;
        // Pads to six characters with spaces that are then turned into zeros, so 255 gives
        // "0000FF".
        String colorSty = String.format("%1$6s", Integer.toHexString(rgb).toUpperCase(Locale.getDefault()));
        return colorSty.replace(' ', '0');
    }

}
