package app.profile.consents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.weldaria.maker.common.R

//TODO Improve this retrieval of the string
/**
 *     Shows the adjust button label, read from the resources of the local context.
 */
object AdjustButtonLambda {
    /**
     * The label is resolved at composition from LocalContext, not captured when the object is
     * created.
     */
    val instance: @Composable () -> Unit =
        {
            val context = LocalContext.current
            val customText = context.getString(R.string.consents_att_error_adjust_adjust_button)
            Text(customText)
        }
}
