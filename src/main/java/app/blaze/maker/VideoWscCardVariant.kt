/*
 * Two card variants, each carrying a fixed string key.
 */
package app.blaze.maker

enum class VideoWscCardVariant(val key: String) {
    A("football-app-video-wsc-card-a"),
    B("football-app-video-wsc-card-b");
}
