package app.domain.grid

import app.content2.ButtonPage

/** A module's info block: its title, subtitle and button. */
data class InfoPage(
    val title: String,
    val button: ButtonPage,
    val subtitle: String,
) {
    /**
     * The button read as a call to action: [Cta.targetType] is the button's source ("url", "page"
     * or "audio"), [Cta.target] the page it opens and [Cta.url] its link.
     */
    val cta: Cta get() = Cta(url = button.url, target = button.page, targetType = button.source)

    data class Cta(val url: String, val target: String, val targetType: String)
}
