package animation

/** The phases of a try animation layer: before it shows, shown, and going back. */
enum class AnimationState {
    Initial,
    Visible,
    Reverse,
}
