package ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import com.weldaria.maker.common.R

/** What a tab shows when it has nothing to show: one centred line saying no information is available. */
@Composable
fun NoDataContent(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.rugby_teamdetail_no_info_available),
        style = AppTheme.typography.body,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.contentPadding)
    )
}
