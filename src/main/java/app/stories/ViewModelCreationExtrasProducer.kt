/*
 * Supplies CreationExtras by fallback: the producer's result if one is given, else the lazily
 * resolved owner's default extras when it has a default factory, else CreationExtras.Empty.
 */
package app.stories

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras by {
    extrasProducer?.invoke() ?: (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
}
