package app.video.model

import app.content.model.Image

/**
 * Not a data class; items with identical fields still compare unequal.
 */
class ShopItem(
  // The id is taken but not kept on the item.
  id: String,
  val text: String,
  val categoryName: String,
  val thumbnail: Image,
  val publishedAt: String,
  val url: String
)
