/*
 * Turns a comma-separated "r,g,b" string into an opaque ARGB int.
 */
package com.branovia.m.sat.constant.course;

public class RgbStringToIntColor {
    private RgbStringToIntColor(){};
    /*
    "color": "177,177,177"
    */
    public static int parse(String colorString) {
        int intColor;
        // The literal text "null" maps to the fixed fallback color.
        if ("null".equals(colorString)) {
            intColor = 0xFF50CCF4;
        } 
        else {
            String[] tags = colorString.split(",");
            int r = Integer.parseInt(tags[0]);
            int g = Integer.parseInt(tags[1]);
            int b = Integer.parseInt(tags[2]);

            // Alpha is forced to FF and each channel is masked to 8 bits, so "177,177,177" gives
            // 0xFFB1B1B1.
            intColor = 0xFF000000 | (0x00FF0000 & (r << 16))
                                  | (0x0000FF00 & (g << 8))
                                  | (0x000000FF & b);
        }
        return intColor;
    }
}
