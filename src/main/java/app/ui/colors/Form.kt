package app.ui.colors

/** Colour overrides of the form module; the config sets none of its colours yet. */
class Form
