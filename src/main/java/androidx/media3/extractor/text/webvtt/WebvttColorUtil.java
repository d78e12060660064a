/*
 * Two static helpers: one adds two offsets to the value zzhh.zzy returns for a color component,
 * and the other stores an RGB color under a name in a map the caller supplies.
 */
package androidx.media3.extractor.text.webvtt;

import android.graphics.Color;

import com.google.android.recaptcha.internal.zzhh;

import java.util.HashMap;

public final class WebvttColorUtil {

  public static int computeOffset(int colorComponent, int off_a1, int off_a2) {
    return zzhh.zzy(colorComponent) + off_a1 + off_a2;
  }

  public static void putRgbColor(int r, int g, int b, HashMap<String, Integer> mapping, String name) {
    // Color.rgb always sets alpha to 0xFF, and put replaces any earlier entry stored under the
    // same name.
    mapping.put(name, Color.rgb(r, g, b));
  }
}
