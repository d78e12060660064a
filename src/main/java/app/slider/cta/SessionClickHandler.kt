/*
 * Wraps a Gallery callback as a function object; invoking it passes the gallery straight through.
 */
package app.slider.cta

import app.content.model.Gallery

class SessionClickHandler(
    private val onSessionClick: (Gallery) -> Unit,
) : (Gallery) -> Unit {
    override fun invoke(gallery: Gallery) {
        onSessionClick(gallery)
    }
}
