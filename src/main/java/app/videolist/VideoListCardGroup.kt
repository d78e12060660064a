/*
 * Groups card keys into named lists; A and B hold two keys each, E holds one.
 */
package app.videolist

enum class VideoListCardGroup(private val keyList: List<String>) {
    A(listOf("video-app-list-card-a", "video-app-list-card-c")),
    B(listOf("video-app-list-card-b", "video-app-list-card-d")),
    E(listOf("video-app-list-card-e"));

    fun getKeyList() = keyList
}
