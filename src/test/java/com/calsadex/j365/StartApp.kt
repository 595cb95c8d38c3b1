/*
 * Walks the app screen by screen, starting from the launcher intent. Each pass builds the activity
 * the previous one started and lets it settle. With an account, it then taps Skip if shown and
 * answers a sign-in request before printing and saving the screen. The next pass takes the oldest
 * started intent that names a component, passing over action-only intents. The walk ends when no
 * such intent is left or after ten screens. Unlike the tests, it does not call TestSupport.setUp,
 * so only the root URL property is pointed at the new server.
 */
package com.calsadex.j365

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calsadex.j365.api.Journalist
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import java.io.File
import java.time.Duration
import localdrive.LocalDriveServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs the app under Robolectric as Android would, from the
 * launcher intent, following each screen the app opens. For each screen it prints the visible text
 * and saves a PNG under target/screens/. With -Daccount=NAME, the sign-in screen answers with that
 * account, and onboarding is skipped through to the journal as a person would.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = LocalDriveServer()
        System.setProperty(Journalist.ROOT_URL_PROPERTY, server.start())
        // A blank -Daccount counts as no account, so nothing is skipped or answered.
        val account = System.getProperty("account")?.ifBlank { null }
        val app = TestSupport.app()
        // Starts from the launch intent the package manager resolves; if there is none, the loop
        // body never runs.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        // The cap of ten screens stops a chain of activities that keep starting each other.
        while (intent != null && screen < 10) {
            // Loads the class named by the intent and checks that it is an Activity, so an intent
            // aimed at anything else throws here.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            // Skip is only tapped when an account is given; without one, the screen is recorded as
            // it is.
            if (account != null && texts(activity).contains("Skip")) {
                click(activity, "Skip")
            }
            // Only a sign-in request is answered; any other request for a result is taken off the
            // queue and left unanswered.
            shadowOf(activity).nextStartedActivityForResult?.let { request ->
                if (account != null && request.intent.action == GoogleSignInClient.ACTION_SIGN_IN) {
                    // The result carries the account name under AccountManager.KEY_ACCOUNT_NAME,
                    // as TestSupport.signInResult builds it.
                    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, TestSupport.signInResult(account))
                }
            }
            // A second settle lets the screen react to the Skip tap or the sign-in result before
            // it is recorded.
            settle()
            screen++
            println("== Screen $screen: ${type.simpleName}")
            // Drawing lays out what came in last, so the text is read after it.
            save(activity, File("target/screens/$screen-${type.simpleName}.png"))
            // The generateSequence call after this keeps taking started intents until one names a
            // component; an empty queue gives null and ends the loop.
            texts(activity).forEach { println("   $it") }
            // The next screen of the app, passing over the system's own (such as the permission request).
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        }
        server.stop()
    }

    /**
     * Lets the main thread, the frames and the background loads run for a while.
     */
    private fun settle() = repeat(30) {
        // Thirty rounds of 50 ms real sleep plus 50 ms of looper time give about 1.5 s of each.
        // That lets threads outside the looper finish and post back.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Descends to the leaves of the view tree but stops at Compose roots (ViewRootForTest),
     * returning each of those whole.
     */
    private fun roots(view: View): List<View> =
        if (view is ViewGroup && view !is ViewRootForTest) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else listOf(view)

    /**
     * Depth first, with each parent listed before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Uses unmerged semantics, so each Text node stays separate instead of being merged into its
     * clickable parent.
     */
    private fun semantics(activity: Activity) = roots(activity.window.decorView)
        .filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(activity: Activity): List<String> = roots(activity.window.decorView).flatMap { view ->
        val window = Rect(0f, 0f, view.width.toFloat(), view.height.toFloat())
        // Each Compose node gives, in order, its text parts, its editable text unless empty, and
        // each content description in brackets. A plain view gives text only when it is a
        // TextView.
        when (view) {
            is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).filter { node ->
                // Only what is on the screen: not a closed drawer or a hidden sheet.
                node.boundsInWindow.intersect(window).let { it.width > 0 && it.height > 0 }
            }.flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.ifEmpty { null }) +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }
            }
            is TextView -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    private fun click(activity: Activity, text: String) {
        // Uses the first node whose Text equals the label exactly. first throws if no node
        // matches, and the config lookup throws if that node has no click action.
        semantics(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A view that is not laid out has zero size and createBitmap would throw, so nothing is
        // saved then.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Draws the whole decor view into the bitmap; under NATIVE graphics mode this renders real
        // pixels.
        root.draw(Canvas(bitmap))
        // Creates target/screens on first use.
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (saved ${file.path})")
    }
}
