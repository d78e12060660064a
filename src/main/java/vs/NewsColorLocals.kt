package vs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** Colours of the news detail, from the design system of the nearest MakerTheme. */
object NewsColorLocals {
    object NewsColorLocal {
        /** [detailNews] is the background of the news detail's body blocks. */
        class NewsColors(val detailNews: Color?)

        val current: NewsColors
            @Composable @ReadOnlyComposable get() = NewsColors(detailNews = LocalDesignSystem.current.background)
    }
}
