/*
 * Casts whatever provider returns to ViewModelStoreOwner, so null or any other type throws.
 */
package app.stories

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
    private val provider: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner
        = provider() as ViewModelStoreOwner
}
