/*
 * Two distributions, each mapped to the string key that getKey returns.
 */
package app.videolist

enum class AppDistribution(private val key: String) {
    A_DISTRIBUTION("video-list-app-a"),
    B_DISTRIBUTION("video-list-app-b");

    fun getKey() = key
}
