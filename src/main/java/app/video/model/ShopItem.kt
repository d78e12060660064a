package app.video.model

import app.content.model.Image

/**
 * One article of the club store, as the store module shows it: its name, the page it opens,
 * its image and its formatted price and old price ("" when the article has none).
 * Not a data class; items with identical fields still compare unequal.
 */
class ShopItem(
  val id: String,
  val name: String,
  val url: String,
  val image: Image,
  val price: String,
  val oldPrice: String
)
