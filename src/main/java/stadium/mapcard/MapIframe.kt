package stadium.mapcard

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.theme.LocalSpacings
import webview.WebViewComponent

@Composable
internal fun mapIframe(url: String) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val spacing = LocalSpacings.current
    // Width drops size40 twice, matching mapScreen's Column padding; screenWidthDp 400 with size40
    // of 16 gives "368.0", as Dp.value is a Float. "420" matches the 420.dp height.
    WebViewComponent(
        url = (replaceAttribute(
            originalText = (replaceAttribute(
                originalText = url, attributeName = "width", value = (screenWidth - (spacing.size40.value * 2)).toString()
            )), attributeName = "height", value = "420"
        )),
        modifier = Modifier.height(420.dp)
    )
}


fun replaceAttribute(originalText: String, attributeName: String, value: String): String {
    try {
        // Create the regex pattern
        val pattern = Regex("$attributeName=\"[^\"]*\"")

        // Find the match for the attribute
        val match = pattern.find(originalText)
        // Only the first occurrence of the attribute is rewritten.
        return if (match != null) {
            // Extract the value inside the quotes and replace it with the new value
            val attributeValuePattern = Regex("(?<==\")([^\"]*)")
            val newAttribute = attributeValuePattern.replace(match.value, value)

            // Replace the old attribute in the original text
            originalText.replaceRange(match.range, newAttribute)
        } else {
            // Return the original text if no match is found
            originalText
        }
    } catch (e: Exception) {
        // A name that fails to compile as a regex returns the text unchanged.
        println("Error creating regex: $e")
        return originalText
    }
}
