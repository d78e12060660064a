/*
 * Holds one readable text per content list that can come back empty, from news, galleries and
 * videos to sponsors; the text is read through the message property.
 */
package app.errors

enum class EmptyListMessage(val message: String) {
    LATEST_NEWS("latest news is empty"),
    RELATED_NEWS("related news is empty"),
    LATEST_GALLERIES("latest galleries is empty"),
    LATEST_VIDEOS("latest videos is empty"),
    NEXT_VIDEOS("next videos is empty"),
    RELATED_VIDEOS("related videos is empty"),
    HIGHLIGHTS_VIDEOS("videos highLights is empty"),
    HERO("hero is empty"),
    STORE("articles list is empty"),
    CLASSIFICATION("classification is empty"),
    ROW_MAGAZINES("row magazines is empty"),
    AUDIO("audio is empty"),
    COMPETITION_HUB_CLUBS("competition hub clubs is empty"),
    SPONSORS("Sponsors is empty")
}
