/*
 * Builds a TextView whose LinkMovementMethod lets links in its text respond to taps.
 */
package app.ui.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView

 val LinkTextViewFactory: (Context) -> TextView = { ctx ->
    TextView(ctx).apply { movementMethod = LinkMovementMethod.getInstance() }
}
