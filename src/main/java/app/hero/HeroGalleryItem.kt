/*
 * Wraps one Gallery as a HeroItem, with data class equality based on that gallery.
 */
package app.hero

import app.content.model.Gallery

data class HeroGalleryItem(val gallery: Gallery) : HeroItem()
