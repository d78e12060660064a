/*
 * A function object that creates a new horizontal, non-reversed LinearLayoutManager for the given
 * context on each call.
 */
package app.stories

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private class LinearLayoutManagerFactory(private val context: Context?) : () -> LinearLayoutManager by {
    LinearLayoutManager(
        context, RecyclerView.HORIZONTAL, false
    )
}
