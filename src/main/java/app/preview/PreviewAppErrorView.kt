/*
 * Shows a titled error message through GenericErrorView with the preview error image, passing null
 * for its two remaining arguments.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.weldaria.maker.common.R
import ui.error.GenericErrorView

@Composable
fun PreviewAppErrorView(
    title: String,
    text: String
) {
    GenericErrorView(
        title = title,
        text = text,
        painter = painterResource(R.drawable.preview_error),
        null,
        null
    )
}
