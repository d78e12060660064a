/*
 * Helpers for layout measuring, JSON string reads, printf-style formatting and vector path
 * building.
 */
package androidx.compose.animation

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import com.salesforce.marketingcloud.internal.m_2
import java.util.Arrays
import org.json.JSONObject

/**
 * Adds the measured placeable to newList and returns the advanced index: currentPlaceable 3 with
 * increment 1 gives 4.
 */
fun Measurable.measureAndAccumulate(constraints: Constraints, newList: ArrayList<Any?>, currentPlaceable: Int, increment: Int): Int {
        newList.add(measure(constraints))
        return currentPlaceable + increment
    }

/**
 * optString yields an empty string for a missing key, and that result is passed on to m_2.b.
 */
fun JSONObject.optTrimmedString(key: String, message: String): String = m_2.b(optString(key))

/**
 * Arrays.copyOf keeps the first count arguments and pads with null when count exceeds args.size;
 * String.format uses the default locale.
 */
fun formatCopied(args: Array<Any?>, count: Int, format: String, message: String): String = String.format(format, *Arrays.copyOf(args, count))

/**
 * Returns every node in the builder, including earlier ones, ending with the new curve and a
 * close.
 */
fun PathBuilder.appendClosedCurve(x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    this.reflectiveCurveToRelative(x1, y1, x2, y2)
    this.close()
    return this.nodes
}
