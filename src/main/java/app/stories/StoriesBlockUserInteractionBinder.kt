/*
 * Shows the pager's block-user-interaction overlay with a new click listener, or hides it. A
 * missing pager holder changes nothing.
 */
package app.stories

private fun StoriesPlayerFragment.bindStoriesBlockUserInteraction(visible: Boolean) {
    val holder = pagerHolder ?: return
    val container = holder.blockUserInteraction
    if (visible) {
        container.show()
        container.setOnClickListener(BlockUserClickListener())
    } else {
        container.hide()
    }
}
