package app.ads.mapper

import ads.model.AdData
import app.ads.model.AdDataUiModel
import com.weldaria.maker.repositories.remote.dto.ad.AdDataTotalDto

/** Missing texts become empty; an advert without an image keeps an empty image list. */
fun AdDataTotalDto.mapToAdDataUiModel(): AdDataUiModel = AdDataUiModel(
    ads = ads.orEmpty().map { ad ->
        AdData(
            id = ad.id.orEmpty(),
            type = ad.type.orEmpty(),
            target = ad.target.orEmpty(),
            url = ad.url.orEmpty(),
            placement = AdData.Placement(ad.position.orEmpty()),
            banner = AdData.Banner(ad.images.orEmpty().map { AdData.Image(it) }, ad.showClose ?: false),
            dialog = AdData.Dialog(ad.images?.firstOrNull().orEmpty()),
        )
    }
)
