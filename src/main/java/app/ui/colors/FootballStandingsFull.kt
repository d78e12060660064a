package app.ui.colors

/** Colour overrides of the full football standings module; the config sets none of its colours yet. */
class FootballStandingsFull
