/*
 * Wraps an upstream flow of paged fan directory DTOs and re-emits each page with every item turned
 * into a FenlaVel domain model. Items are converted lazily through PagingData.map, so the mapping
 * runs only for items the paging consumer reads. Each null field is replaced by a default (empty
 * string, false, 0 or "0"). A social network list is built from whichever URLs are non-empty,
 * always in the order Instagram, Facebook, Twitter.
 */
package app.fenlavel.data

import androidx.paging.PagingData
import androidx.paging.map
import app.content.model.Image
import app.content.model.SocialNetwork
import app.content.model.Thumbnails
import app.fenlavel.model.FenlaVel
import com.google.android.gms.common.internal.s_2
import com.google.android.gms.internal.measurement.d6_2
import com.weldaria.maker.repositories.remote.dto.fan.FanDirectoryDto as FenlaVelDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps fan directory DTOs to domain models.
 */
internal class FenlaVelPagingFlow(
    private val upstream: Flow<PagingData<FenlaVelDto>>
) : Flow<PagingData<FenlaVel>> {
    /**
     * Collection is delegated straight to upstream.collect, so each page upstream yields one
     * mapped page downstream in the same order, and upstream errors or cancellation reach the
     * collector unchanged.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<FenlaVel>>) =
        upstream.collect { pagingData ->
            val mappedValue =
                pagingData.map { user ->
                    val enrolled = user.isEnrolled ?: false
                    // If this call returns null, members falls back to the string "0" rather than
                    // an empty string.
                    val members = d6_2.s(user.members) ?: "0"
                    val networks = mutableListOf<SocialNetwork>()

                    // Null and empty URLs are both skipped, so only platforms with a real link get
                    // an entry; for example, a DTO with only twitterUrl set yields a single
                    // Twitter entry.
                    if ((user.instagramUrl ?: "").isNotEmpty()) {
                        networks.add(
                            SocialNetwork(
                                name = "Instagram",
                                url = user.instagramUrl ?: "",
                                type = "instagram"
                            )
                        )
                    }

                    if ((user.facebookUrl ?: "").isNotEmpty()) {
                        networks.add(
                            SocialNetwork(
                                name = "Facebook",
                                url = user.facebookUrl ?: "",
                                type = "facebook"
                            )
                        )
                    }

                    if ((user.twitterUrl ?: "").isNotEmpty()) {
                        networks.add(
                            SocialNetwork(
                                name = "Twitter",
                                url = user.twitterUrl ?: "",
                                type = "twitter"
                            )
                        )
                    }

                    // No model field is left null; a missing image becomes an Image of empty
                    // strings with empty Thumbnails. The raw URL fields are copied as well,
                    // alongside the filtered socialNetworks list.
                    FenlaVel(
                        id = user.id ?: "",
                        name = user.name ?: "",
                        enrolled = enrolled,
                        members = members,
                        foundationYear = user.foundationYear ?: 0,
                        address = user.address ?: "",
                        city = user.city ?: "",
                        province = user.province ?: "",
                        country = user.country ?: "",
                        postalCode = user.postalCode ?: "",
                        mainTelephone = user.mainTelephone ?: "",
                        secondaryTelephone = user.secondaryTelephone ?: "",
                        email = user.email ?: "",
                        website = user.website ?: "",
                        facebookUrl = user.facebookUrl ?: "",
                        instagramUrl = user.instagramUrl ?: "",
                        twitterUrl = user.twitterUrl ?: "",
                        venueLocation = user.venueLocation ?: "",
                        logo = user.image?.let { s_2.l(it) } ?: Image(
                            "",
                            "",
                            "",
                            "",
                            Thumbnails("", "")
                        ),
                        publishedAt = user.publishedAt ?: "",
                        socialNetworks = networks.toList()
                    )
                }
            // Emitting inside upstream's collect block keeps emission in the collector's
            // coroutine, which Flow requires.
            collector.emit(mappedValue)
        }
}
