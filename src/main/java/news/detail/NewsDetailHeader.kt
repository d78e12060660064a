package news.detail

import androidx.compose.runtime.Composable
import app.news.NewsCardStyle
import campaigns.Campaign
import news.News

/** The detail's header in the card style the news was opened with: A or B. */
@Composable
fun NewsDetailHeader(news: News, campaign: Campaign?, variant: NewsCardStyle) {
    when (variant) {
        NewsCardStyle.A -> HeaderDetailVariantA(news, campaign)
        NewsCardStyle.B -> HeaderDetailVariantB(news, campaign)
    }
}
