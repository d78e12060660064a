/*
 * Carries one button's name, page, source, url, link target, position and type together.
 */
package app.content2

import app.content.model.LinkTarget

    data class ButtonPage(
        val name: String,
        val page: String,
        val source: String,
        val url: String,
        val target: LinkTarget,
        val position: String,
        val type: String,
    )
