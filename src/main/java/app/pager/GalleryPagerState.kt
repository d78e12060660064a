package app.pager

/**
 * The state the all-galleries screen keeps across recompositions for its drawer.
 */
class GalleryPagerState
