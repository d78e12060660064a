// Stand-in for the ads SDK's debug-logging updater (play-services-ads is not served): there is no
// ads service to tell, so the update request completes at once.
package mappers

import android.content.Context
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class SelectableItemKt(private val context: Context) {
    /** Asks the ads service to update its debug logging; completes at once here. */
    fun zzb(): Future<Unit> = CompletableFuture.completedFuture(Unit)
}
