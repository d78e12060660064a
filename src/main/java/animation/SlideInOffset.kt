/*
 * Fixed 50-pixel offset for sliding in vertically, ignoring the measured height passed in.
 */
package animation

internal val SlideInOffset = { _: Int -> 50 }
