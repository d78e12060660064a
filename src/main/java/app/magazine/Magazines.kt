/*
 * Pairs a total count with a list of MagazineLink entries, with data-class equality and copy.
 */
package app.magazine

public data class Magazines(
  public val total: Int,
  public val data: List<MagazineLink>
)
