/*
 * Wraps the list of store articles, keeping them in the order given.
 */
package app.video.model

class ShopInfo(
  val items: List<ShopItem>
)
