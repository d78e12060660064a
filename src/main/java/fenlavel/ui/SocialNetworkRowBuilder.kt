/*
 * Builds rows the same way as ItemRowBuilder: one clickable icon item per socialNetworks entry,
 * and nothing when the list is null.
 */
package fenlavel.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.content.model.SocialNetwork
import app.fenlavel.model.FenlaVel

class SocialNetworkRowBuilder(
    private val state: FenlaVel,
    private val onClick: (SocialNetwork) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(content: LazyListScope) {
        state.socialNetworks?.let {
            // NullTypeProvider gives every row the null content type, as NullKeyProvider does in
            // ItemRowBuilder.
            content.items(
                it,
                contentType = NullTypeProvider,
            ) { sn ->
                DrawSocialNetworkIcon(name = sn.name, type = sn.type) {
                    onClick(sn)
                }
            }
        }
    }
}
