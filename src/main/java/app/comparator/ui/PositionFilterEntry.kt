package app.comparator.ui

/** One pickable entry of the player sheet's position filter: the text shown, and sent as the filter. */
internal class PositionFilterEntry(val position: String)
