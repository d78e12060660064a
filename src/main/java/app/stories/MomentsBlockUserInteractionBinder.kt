/*
 * Shows the moments block-user-interaction overlay with a new click listener, or hides it. A null
 * viewHolder skips both.
 */
package app.stories

private fun MomentsPlayerHolder.bindMomentsBlockUserInteraction(visible: Boolean) {
    val holder = viewHolder as MomentsViewHolder? ?: return
    val container = holder.blockUserInteraction
    if (visible) {
        container.show()
        container.setOnClickListener(BlockUserClickListener())
    } else {
        container.hide()
    }
}
