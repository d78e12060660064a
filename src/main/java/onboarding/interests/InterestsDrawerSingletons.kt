/*
 * Keeps one composable lambda for a lazy list item. The lambda draws a full-size column, padded
 * vertically by the theme's content padding. The column shows the localized choose-interests text
 * in the theme's title style, with the theme's title top padding above it.
 */
package onboarding.interests

import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.weldaria.maker.common.R

object InterestsDrawerSingletons {
    /**
     * Because it is stored in an object, this is a single lambda instance that every caller
     * shares.
     */
    val interestsDrawerLambda: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxSize().padding(vertical = AppTheme.dimensions().contentPadding)) {
            Text(
                text = stringResource(R.string.choose_interests),
                modifier = Modifier.padding(top = AppTheme.dimensions().titleTopPadding),
                color = d_2.a(),
                style = AppTheme.typography().title
            )
        }
    }
}
