package app.ui.components.indicators

/** Which kind of pager the page indicators belong to; each takes its colours from its own overrides. */
enum class SliderKind {
    HERO,
    SLIDER,
    ONBOARDING,
}
