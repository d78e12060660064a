package app.mapper3

import app.content.model.CategoryModel
import app.content.model.Image
import app.content.model.Thumbnails
import app.core.toCategoryModel
import app.mapping3.toContentBlocks
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import news.News
import news.NewsType

/** The news item of [newsType]; absent texts become "", an absent image or category an empty one. */
fun NewsDto.toNews(newsType: NewsType): News = News(
    id = id.orEmpty(),
    title = title.orEmpty(),
    subTitle = excerpt.orEmpty(),
    exclusiveContent = exclusiveContent ?: false,
    mainCategory = mainCategoryDto?.let { toCategoryModel(it) } ?: CategoryModel("", "", ""),
    image = image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
    date = publishedAt.orEmpty(),
    contentBlocks = contentBlocks?.toContentBlocks() ?: emptyList(),
    author = author.orEmpty(),
    campaign = campaign,
    isHighlight = isHighlight ?: false,
    type = newsType,
    webUrl = webUrl.orEmpty(),
)
