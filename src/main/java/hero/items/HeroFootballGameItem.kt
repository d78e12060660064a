/*
 * A hero item that wraps the details of one football match.
 */
package hero.items

import app.hero.HeroItem
import app.domain.match.MatchDetail

data class HeroFootballGameItem(val football_game: MatchDetail): HeroItem()
