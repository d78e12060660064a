/*
 * Holds composable button-label lambdas as object fields, so callers pass one shared instance
 * instead of building a new lambda each time.
 */
package app.teamdetail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.MakerTheme
import com.weldaria.maker.common.R

object FootballTeamDetailHeaderDrawerSingletons {

    /**
     * Label text comes from the get-tickets string resource.
     */
    val getTicketsButtonLambda: @Composable () -> Unit = {
        Text(
                stringResource(R.string.button_get_tickets),
            style = MakerTheme.typography.button10,
        )
    }
    /**
     * Uses the rugby-prefixed string resource for the shop label.
     */
    val visitShopButtonLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.rugby_teamdetail_visit_shop),
            style = MakerTheme.typography.button10,
        )
    }
}
