/*
 * Maps each card style to the ordered list of keys it carries.
 */
package app.news

enum class NewsCardStyle(
    val keyList: List<String>,
) {
    A(listOf("news-app-list-card-a", "news-app-list-card-c")),
    B(listOf("news-app-list-card-b", "news-app-list-card-d"))
}
