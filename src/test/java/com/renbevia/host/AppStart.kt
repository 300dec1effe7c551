/*
 * Runs the app screen by screen as a walkthrough. A loop launches each activity, lets it settle,
 * gathers every visible text with its on-screen bounds, prints the texts and draws them into an
 * image. Traversal walks plain views and, where a Compose root appears, its semantics tree. The
 * loop stops when no further activity is started, or after ten screens.
 */
package com.renbevia.host

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.StandInServer
import java.awt.BasicStroke
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The start command's host (not a test: surefire runs it only when named). It starts the stand-in
 * servers, opens the launcher activity that the manifest declares, follows each activity the app
 * starts, prints what every screen shows (text of visible views, or the Compose semantics) and
 * saves a wireframe PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * Created when the runner instantiates the class, so the folder exists before any image is
     * written.
     */
    private val out = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        ShadowLog.stream = System.out
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Null when no launcher is declared, in which case the loop runs no screens.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 1
        while (intent != null && screen <= 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            val lines = mutableListOf<Pair<Rect, String>>()
            collect(activity.window.decorView, lines)
            println("==== screen $screen: ${type.simpleName}")
            lines.forEach { println("  ${it.second}") }
            save(activity.window.decorView, lines, File(out, "%02d-%s.png".format(screen, type.simpleName)))
            // Launches from the application context are checked before those from the activity;
            // null ends the loop.
            intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            screen++
        }
        StandInServer.stop()
    }

    /** Lets the main looper and the app's background requests run until the screen is still. */
    private fun settle() {
        // Twenty rounds of 100 ms of looper time, each with 100 ms of real sleep, give about 2 s
        // per screen.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun collect(view: View, lines: MutableList<Pair<Rect, String>>) {
        if (view.visibility != View.VISIBLE) return
        val rect = Rect().also { view.getGlobalVisibleRect(it) }
        when {
            // Checked before ViewGroup because a Compose root is also a ViewGroup. Layout is
            // forced first so that the semantics bounds are current.
            view is ViewRootForTest -> {
                view.measureAndLayoutForTest()
                semantics(view.semanticsOwner.unmergedRootSemanticsNode, lines)
            }
            view is TextView -> {
                // An empty text falls back to the hint in brackets; for example, an empty field
                // with the hint Email prints [Email].
                val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.let { "[$it]" }.orEmpty() }
                if (text.isNotBlank()) lines += rect to text
            }
            view is ViewGroup -> for (i in 0 until view.childCount) collect(view.getChildAt(i), lines)
        }
    }

    private fun semantics(node: SemanticsNode, lines: MutableList<Pair<Rect, String>>) {
        val config = node.config
        // Joins plain text, editable text in brackets and the content description in parentheses.
        // For example, a Save button described as Confirm gives "Save (Confirm)".
        val text = listOfNotNull(
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
        ).joinToString(" ")
        if (text.isNotBlank()) {
            // These bounds are relative to the Compose root, not the window, so they line up with
            // the View rects only when the root sits at the window origin.
            val b = node.boundsInRoot
            lines += Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()) to text
        }
        node.children.forEach { semantics(it, lines) }
    }

    /** A wireframe: each text's bounds and the text, as Robolectric draws no pixels here. */
    private fun save(root: View, lines: List<Pair<Rect, String>>, file: File) {
        // The size is at least 1x1, since BufferedImage rejects zero sizes, which arise when the
        // root was never laid out.
        val image = BufferedImage(maxOf(root.width, 1), maxOf(root.height, 1), BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.stroke = BasicStroke(2f)
        g.font = g.font.deriveFont(12f)
        for ((rect, text) in lines) {
            g.color = Color(0x90, 0xA4, 0xAE)
            g.drawRect(rect.left, rect.top, rect.width(), rect.height())
            g.color = Color(0x21, 0x21, 0x21)
            // The baseline sits at the top plus the smaller of the height and 16, minus 3. A 40 px
            // high rect draws its text at top + 13, and a 10 px rect at top + 7.
            g.drawString(text, rect.left + 6, rect.top + minOf(rect.height(), 16) - 3)
        }
        g.dispose()
        ImageIO.write(image, "png", file)
    }
}
