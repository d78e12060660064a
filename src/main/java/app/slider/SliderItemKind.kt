package app.slider

/**
 * Tags which content type a slider item shows. Each drawer passes its own fixed kind.
 */
sealed class SliderItemKind {
    data object Video : SliderItemKind()
    data object News : SliderItemKind()
    data object Gallery : SliderItemKind()
}
