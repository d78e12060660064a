package app.domain.grid

import app.content2.ButtonPage

/** A module's info block: its title, subtitle and button. */
data class InfoPage(
    val title: String,
    val button: ButtonPage,
    val subtitle: String,
)
