package app.consents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R

/** The label of the ad-privacy sheet's button that opens the device's ad settings. */
fun ErrorSheetReviewButtonContent(): @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.consents_att_error_adjust_adjust_button))
}

/** The label of the ad-privacy sheet's button that leaves the settings as they are. */
fun ErrorSheetContinueButtonContent(): @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.consents_att_error_adjust_cancel_button))
}
