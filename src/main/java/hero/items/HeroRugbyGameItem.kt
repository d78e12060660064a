/*
 * A hero item that wraps a single rugby match.
 */
package hero.items

import app.hero.HeroItem
import rugby.RugbyMatch

data class HeroRugbyGameItem(val rugby_game: RugbyMatch): HeroItem()
