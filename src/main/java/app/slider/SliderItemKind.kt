package app.slider

/**
 * Tags which content type a slider item shows. Each drawer passes its own fixed kind.
 */
sealed class SliderItemKind {
    data object Video : SliderItemKind()
    data object News : VideoDescription()
    data object Gallery : VideoDescription()

    /** The kinds whose cards describe the item under its image. */
    sealed class VideoDescription : SliderItemKind()
}
