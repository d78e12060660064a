/*
 * Pairs an optional category with an optional sponsor list, and either side may be null.
 */
package app.content.model

data class SponsorsRow(val category: CategoryModel?, val sponsors: List<Sponsor>?)
