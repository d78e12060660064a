/*
 * Groups an image, a text label and a url string into one immutable value.
 */
package app.magazine

import app.content.model.Image

class MagazineLink(
  val source: Image,
  val label: String,
  val url: String
)
