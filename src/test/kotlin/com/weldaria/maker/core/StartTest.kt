package com.weldaria.maker.core

import android.graphics.Bitmap
import org.junit.Test
import org.robolectric.annotation.Config
import testing.AppTest
import java.io.File

/**
 * The app's start: MakerApp and MainActivity against the content server replacement, until the home page shows
 * the server's content. With -Dmaker.link it opens that link instead (the README's start command); it prints the
 * screen's text and saves it to target/start.png.
 */
@Config(qualifiers = "w360dp-h780dp")
class StartTest : AppTest() {

    @Test
    fun homePageShowsTheServersContent() {
        val link = System.getProperty("maker.link")?.takeIf { it.isNotEmpty() }
        start(link)
        System.getProperty("maker.text")?.takeIf { it.isNotEmpty() }?.let { waitForText(it) }
        idle(2_000) // the page's fade-in ends before the screen is printed and saved
        printScreen()
        File("target").mkdirs()
        File("target/start.png").outputStream().use { screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
