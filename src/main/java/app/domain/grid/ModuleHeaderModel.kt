/*
 * Models a module's header: a title, up to three optional buttons, a button position and a
 * nullable sponsor list that can be reassigned. The secondary constructor takes the title and
 * position first and forwards them to the primary one, so both forms build equal objects. A
 * positional call such as ModuleHeaderModel(t, ButtonPosition.TOP) resolves to the secondary
 * constructor, because the primary's second parameter is a ButtonHeader?.
 */
package app.domain.grid

import app.content.model.ContentType2
import app.content.model.Image
import app.content.model.Sponsor

/**
 * sponsors is a var declared in the constructor. Reassigning it after construction therefore
 * changes equals and hashCode.
 */
data class ModuleHeaderModel(
    val title: String,
    val buttonHeader: ButtonHeader? = null,
    val buttonTop: ButtonHeader? = null,
    val buttonBottom: ButtonHeader? = null,
    val position: ButtonPosition,
    var sponsors: List<Sponsor>? = null) {

    /** The form most callers build it in: [headerTitle] and [headerPosition] first. */
    constructor(
        headerTitle: String,
        headerPosition: ButtonPosition,
        buttonHeader: ButtonHeader? = null,
        buttonTop: ButtonHeader? = null,
        buttonBottom: ButtonHeader? = null,
        sponsors: List<Sponsor>? = null,
    ) : this(headerTitle, buttonHeader, buttonTop, buttonBottom, headerPosition, sponsors)

    /**
     * headerTitle has no backing field, so it always returns the current title.
     */
    val headerTitle: String get() = title

    object ModuleHeaderModelPreviews {
        /**
         * Only buttonHeader is set, and the position is TOP. The two sponsors are identical, both
         * with id "1".
         */
        fun sampleModuleHeaderModel(): ModuleHeaderModel {
            return ModuleHeaderModel(
                title = "Título de prueba con texto muy muy largo que ocupa por lo menos tres lineas",
                buttonHeader = ButtonHeader(
                    "Botón de prueba",
                    PageRef.PageRefText("neutral"),
                    "neutral"
                ),
                buttonTop = null,
                buttonBottom = null,
                position = ButtonPosition.TOP,
                sponsors = listOf(
                    Sponsor(
                        "1",
                        "name",
                        "url",
                        Image.ImageSamples.sample(),
                        Image.ImageSamples.sample(),
                        Image.ImageSamples.sample(),
                        emptyList(),
                        emptyList(),
                        ContentType2.GENERIC,
                    ),
                    Sponsor(
                        "1",
                        "name",
                        "url",
                        Image.ImageSamples.sample(),
                        Image.ImageSamples.sample(),
                        Image.ImageSamples.sample(),
                        emptyList(),
                        emptyList(),
                        ContentType2.GENERIC,
                    )
                )
            )
        }
    }
}
