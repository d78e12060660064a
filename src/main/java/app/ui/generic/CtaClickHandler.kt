/*
 * Routes a hero call-to-action by its source key: page targets open the content item, URL targets
 * open externally, and any other source does nothing.
 */
package app.ui.generic

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.content.model.HeroCtaItem
import app.format.NavRoutes
import hero.items.LinkTarget

internal class CtaClickHandler(private val navController: NavController?, private val uriHandler: UriHandler) : (HeroCtaItem) -> Unit {
    override fun invoke(cta: HeroCtaItem) {
        when {
            cta.source == LinkTarget.PAGE.getKey() -> navController?.let {
                NavRoutes.navigateToContentItem(
                    it,
                    page = cta.page,
                    title = cta.page?.name.orEmpty(),
                )
            }
            cta.source == LinkTarget.URL.getKey() -> navController?.let {
                NavRoutes.openExternalUrl(it, uriHandler, cta.url)
            }

        }
    }

}
