package com.quiz.dmquizzy

import android.graphics.Bitmap
import android.graphics.Canvas
import com.quiz.dmquizzy.AppHost.sheet
import com.quiz.dmquizzy.AppHost.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: `mvn test -Dtest=StartApp` (not one of the tests, whose names end in Test). The API
 * stand-in runs on 127.0.0.1, the host has a validated network, and MyApplication and the
 * launcher SplashActivity start under Robolectric. Prints what the first screen shows and writes
 * it to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val splash = AppHost.start()
        AppHost.waitFor("the first screen") { sheet(splash)?.dialog?.isShowing == true }
        val screen = splash.window.decorView
        val sheet = sheet(splash)!!.dialog!!.window!!.decorView
        println("Activity: ${splash.javaClass.simpleName} ${texts(screen)}")
        println("Sheet: ${sheet(splash)!!.javaClass.simpleName} ${texts(sheet)}")

        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        screen.draw(canvas)
        canvas.translate(0f, (screen.height - sheet.height).toFloat())
        sheet.draw(canvas)
        val file = File("target/first-screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
