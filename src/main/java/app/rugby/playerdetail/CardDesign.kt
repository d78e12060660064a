package app.rugby.playerdetail

import header.HeaderType

/** The card design of the player page's header module, which picks its layout. */
typealias CardDesign = HeaderType

/**
 * The header layout a module's card design key names: the key ends in the variant's letter
 * (e.g. "rugby-player-header-b"); null when the key names none.
 */
fun headerTypeOf(cardDesign: String?): HeaderType? =
    HeaderType.entries.firstOrNull { cardDesign?.lowercase()?.endsWith("-" + it.name.lowercase()) == true }
