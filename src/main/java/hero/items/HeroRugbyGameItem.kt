package hero.items

import app.hero.HeroItem

/**
 * The Nothing? type admits only null, so rugby_game is always null.
 */
data class HeroRugbyGameItem(val rugby_game: Nothing?): HeroItem()
