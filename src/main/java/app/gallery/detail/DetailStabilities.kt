/*
 * A closed set of two marker subclasses, sheet and drawer, that hold no state.
 */
package app.gallery.detail

sealed class DetailStabilities {
    class SheetStability : DetailStabilities()

    class DrawerStability : DetailStabilities()
}
