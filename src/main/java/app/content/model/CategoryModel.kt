package app.content.model

import java.io.Serializable

/**
 * A content category (news, videos, galleries…), shown as a tab or filter.
 */
data class CategoryModel(
    val id: String,
    val name: String,
    val slug: String
) : Serializable
