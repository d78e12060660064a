/*
 * Pairs a total count with a list of QuaviLor results.
 */
package quavilor

data class QuaviLorPetition(val total: Int, val data: List<QuaviLor>)
