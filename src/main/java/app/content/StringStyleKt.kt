/*
 * Builds Compose AnnotatedStrings with underlines from Android string resources, and converts dp
 * values to pixels using the display metrics.
 */
package app.content

import android.util.TypedValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/** Builds the text of [resourceId] with the part given by [spanId] underlined. */
fun buildUnderlinedSpan(
    context: android.content.Context, 
    resourceId: Int, 
    spanId: Int
): AnnotatedString = buildAnnotatedString {
    val fullText = context.getString(resourceId)
    val spanText = context.getString(spanId)
    // The underline covers the first occurrence of the span text. For example, "Already a member?
    // Log in" with span "Log in" gives start 18 and end 24.
    val start = fullText.indexOf(spanText)
    val end = start + spanText.length
    
    append(fullText)
    addStyle(
        style = SpanStyle(textDecoration = TextDecoration.Underline),
        start = start,
        end = end
    )
}

fun Int.dpToPx(context: android.content.Context): Int {
    // applyDimension scales the value by the screen density, and toInt truncates the result, so 3
    // dp at density 2.625 gives 7.875 and then 7.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun buildUnderlinedString(
    string: Int, 
    context: android.content.Context
): AnnotatedString = buildAnnotatedString {
    val original = context.getString(string)
    val endIdx = original.length
    
    append(original)
    // The underline runs from 0 to the string's length, so it covers the whole text.
    addStyle(
        style = SpanStyle(textDecoration = TextDecoration.Underline),
        start = 0,
        end = endIdx
    )
}
