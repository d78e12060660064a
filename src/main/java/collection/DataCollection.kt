/*
 * Serializable value holder for eight string fields, with data-class equality and copy.
 */
package collection

import java.io.Serializable

data class DataCollection(
    val id: String,
    val body: String,
    val header: String,
    val name: String,
    val page: String,
    val url: String,
    val source: String,
    val target: String,
): Serializable
