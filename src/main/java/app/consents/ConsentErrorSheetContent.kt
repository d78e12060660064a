/*
 * Builds the body of a modal bottom sheet shown after a consent error. It shows a centered title
 * and description read from string resources, then two full-width buttons of fixed 60 dp height.
 * The class is itself a composable function of ColumnScope, so an instance can be passed wherever
 * sheet content of that shape is expected. Its constructor values are only handed on to the button
 * actions. The first button's click runs LaunchAdsPrivacyAction with the scope, sheet state and
 * context, and the second runs HideSheetAction with the sheet state and scope.
 */
package app.consents

import android.content.Context
import androidx.compose.foundation.b_2
import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope

/**
 * The field named viewModel is typed only as a CoroutineScope and is passed as the scope argument
 * to both button actions.
 */
class ConsentErrorSheetContent(
    private val viewModel: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        // Text is resolved from the composition's LocalContext, while the context given to the
        // constructor goes only to the launch action, so the two contexts may differ.
        val applicationContext = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing().large),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                applicationContext.getString(R.string.consents_att_error_adjust_title),
                color = d_2.a(),
                textAlign = TextAlign.Center,
                style = AppTheme.fontStyle().body10,
            )
            // The description has extraLarge padding on every side, which also spaces it from the
            // title above and the buttons below.
            Text(
                applicationContext.getString(R.string.consents_att_error_adjust_desc),
                color = d_2.a(),
                textAlign = TextAlign.Center,
                style = AppTheme.fontStyle().body10,
                modifier = Modifier.padding(AppTheme.spacing().extraLarge),
            )
            Button(
                onClick = LaunchAdsPrivacyAction(
                    scope = viewModel,
                    sheetState = sheetState,
                    context = context,
                ),
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing().small, vertical = AppTheme.spacing().medium)
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = b_2.a(),
                    contentColor = AppTheme.colors().buttons.content,
                ),
                content = ErrorSheetReviewButtonContent(),
            )
            // Unlike the first button, this one uses the theme's secondary container color, and
            // its action receives no context.
            Button(
                onClick = HideSheetAction(
                    sheetState = sheetState,
                    scope = viewModel,
                ),
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing().small, vertical = AppTheme.spacing().medium)
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors().buttons.secondary,
                    contentColor = AppTheme.colors().buttons.content,
                ),
                content = ErrorSheetContinueButtonContent(),
            )
        }
    }

}
