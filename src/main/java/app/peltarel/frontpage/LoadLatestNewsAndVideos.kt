/*
 * Fetches football competition metadata for the given id, then uses that metadata list to load the
 * news and videos sections. A metadata failure sets both sections to that failure. An empty result
 * sets both to empty lists. Otherwise news is fetched and published, then videos.
 */
package app.peltarel.frontpage

import app.async.Async
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiLatestVideosState
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiNewsState

suspend fun PeltaRelTabFrontPageViewModel.getLatestNewsAndVideos(competitionId: String) {

    val result = getMetadatasUseCase(
        sport = "football",
        type = "competition",
        metadataId = competitionId
    )

    val metadatas = when (result) {
        is Async.Success -> result.value
        is Async.Failure -> {
            setNewsState(UiNewsState(news = Async.Failure(result.value)))
            setLatestVideosState(UiLatestVideosState(latestVideos = Async.Failure(result.value)))
            return
        }
    }

    // Only the first entry's id is checked; an empty id there stops both later requests.
    if (metadatas.isEmpty() || metadatas.first().metadataId.isEmpty()) {
        setNewsState(UiNewsState(news = Async.Success(emptyList())))
        setLatestVideosState(UiLatestVideosState(latestVideos = Async.Success(emptyList())))
        return
    }

    val newsResult = getLatestNewsUseCase(metadatas)
    setNewsState(UiNewsState(news = newsResult))

    // Videos are requested even when the news result was a failure, so each section reports on its
    // own.
    val resultVideos = getLatestVideos(metadatas)
    setLatestVideosState(UiLatestVideosState(latestVideos = resultVideos))

}
