/*
 * Stand-in for the host app's colour helper.
 */
package com.pridator.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ColorUtils {

    /**
     * count colours (#AARRGGBB), one a point: the first half blends startColor into middleColor,
     * the second half middleColor into endColor, each channel linearly.
     */
    public static List<Integer> getGradientAlpha(String startColor, String middleColor, String endColor, int count) {
        int start = Color.parseColor(startColor);
        int middle = Color.parseColor(middleColor);
        int end = Color.parseColor(endColor);
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float fraction = count == 1 ? 0 : 2f * i / (count - 1);
            colors.add(fraction <= 1 ? blend(start, middle, fraction) : blend(middle, end, fraction - 1));
        }
        return colors;
    }

    private static int blend(int from, int to, float fraction) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            color |= Math.round(a + (b - a) * fraction) << shift;
        }
        return color;
    }
}
