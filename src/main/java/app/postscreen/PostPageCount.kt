package app.postscreen

import app.content.model.CategoryModel

/** Page count for the post pager: one page per tab. */
internal class PostPageCount(private val tabs: List<CategoryModel>) : Function0<Int> {
    /**
     * The size is read on every call, and an empty tab list gives zero pages.
     */
    override fun invoke(): Int = tabs.size
}
