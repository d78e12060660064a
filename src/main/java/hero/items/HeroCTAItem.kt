/*
 * A hero item that carries a single call-to-action content entry.
 */
package hero.items

import app.content.model.HeroCtaItem
import app.hero.HeroItem

data class HeroCTAItem(val cta: HeroCtaItem): HeroItem()
