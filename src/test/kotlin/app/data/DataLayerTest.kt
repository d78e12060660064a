package app.data

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.async.Async
import app.di.AppComponent
import app.repository.AppError
import com.weldaria.maker.core.MakerApp
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.server.ContentServer

/**
 * Base of the data layer's tests: the content server replacement on a free port, and the app's own
 * AppComponent (the one MakerApp builds at start, with its Retrofit APIs, repositories and use cases)
 * pointed at it by the maker.server setting; maker.subscriptionKey names the data's product.
 */
@RunWith(RobolectricTestRunner::class)
abstract class DataLayerTest {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    val component: AppComponent get() = (app as MakerApp).generatedComponent() as AppComponent

    fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    fun <T> success(result: Async<AppError, T>): T = when (result) {
        is Async.Success -> result.value
        is Async.Failure -> fail("expected a success, got ${result.error::class.simpleName}: ${result.error.message}") as Nothing
    }

    fun failure(result: Async<AppError, *>): AppError =
        (result as? Async.Failure)?.error ?: fail("expected a failure, got $result") as Nothing

    /** Pages 1, 2, … of [source] until it has no next page, as a pager asks for them. */
    fun <T : Any> pages(source: PagingSource<Int, T>, size: Int): List<List<T>> = call {
        val out = mutableListOf<List<T>>()
        var key: Int? = null
        do {
            val params = if (key == null) PagingSource.LoadParams.Refresh<Int>(null, size, false)
            else PagingSource.LoadParams.Append(key, size, false)
            val page = source.load(params) as PagingSource.LoadResult.Page<Int, T>
            if (key != null) assertEquals(null, page.prevKey)
            out += page.data
            key = page.nextKey
        } while (key != null && out.size < 20)
        out
    }

    companion object {
        lateinit var server: ContentServer

        @BeforeClass @JvmStatic
        fun startServer() {
            ShadowLog.stream = System.out
            server = ContentServer().start(0)
            System.setProperty("maker.server", "http://127.0.0.1:${server.port}/")
            System.setProperty("maker.subscriptionKey", "basic")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("maker.subscriptionKey")
        }
    }
}
