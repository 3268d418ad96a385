/*
 * Runs the app's launcher activity under Robolectric as a JUnit test. launch starts ApiStub and
 * finds the launcher activity through the package manager's launch intent. It builds that activity
 * and idles the main looper until every RecyclerView has children or five seconds pass. It then
 * prints the visible texts and saves the window as a PNG. main runs the test through JUnitCore and
 * exits with its outcome.
 */
package com.taldeto.nightcarwash.launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.taldeto.nightcarwash.stubs.ApiStub
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command. Robolectric is the app's host here: it creates the Application that the
 * manifest names, and this launches the manifest's launcher activity against the API stand-in,
 * prints the texts of the first screen and writes a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun launch() {
        // Started first, so requests made while the activity is set up find a listening server.
        val stub = ApiStub().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launcher.component!!.className) as Class<AppCompatActivity>
            // setup() runs create through resume and visible, so the decor view is laid out before
            // the wait loop and the screenshot.
            val activity = Robolectric.buildActivity(activityClass, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
            val root = activity.window.decorView
            // The first screen is shown once its lists have loaded, or after five seconds.
            val deadline = System.currentTimeMillis() + 5_000
            // The body runs at least once. With no RecyclerView in the window, any is false and
            // the loop ends after a single 50 ms step.
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            } while (System.currentTimeMillis() < deadline && lists(root).any { it.childCount == 0 })
            texts(root).forEach(::println)
            val screenshot = File("target/start-screen.png").absoluteFile
            // createBitmap throws if the decor view has zero width or height.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $screenshot")
        } finally {
            stub.stop()
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun lists(root: View) = views(root).filterIsInstance<RecyclerView>()

    /**
     * isShown is false when this view or any ancestor is not visible, so texts inside hidden views
     * are left out.
     */
    private fun texts(root: View) = views(root).filter { it is TextView && it.isShown && it.text.isNotEmpty() }
        .map { (it as TextView).text.toString() }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The exit code is 0 only when every test in the class passed.
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
