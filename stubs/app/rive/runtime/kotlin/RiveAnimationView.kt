// Stand-in for the legacy Rive Android runtime view (app.rive.runtime.kotlin, not served here):
// only the members the app calls. It parses nothing and draws a plain placeholder colour; play()
// tells the registered listeners that the named animation or state machine plays.
package app.rive.runtime.kotlin

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import app.rive.runtime.kotlin.core.PlayableInstance

open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var fit: Fit = Fit.CONTAIN
    var alignment: Alignment = Alignment.CENTER
    var autoplay: Boolean = true
    var resourceId: Int? = null
        private set
    private val listeners = ArrayList<RiveFileController.Listener>()

    init {
        setBackgroundColor(Color.argb(26, 128, 128, 255))
    }

    fun setRiveResource(
        resId: Int,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = this.autoplay,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
        loop: Loop = Loop.AUTO,
    ) {
        resourceId = resId
        this.autoplay = autoplay
        this.fit = fit
        this.alignment = alignment
        (stateMachineName ?: animationName)?.let { if (autoplay) play(it, loop, stateMachineName != null) }
    }

    /**
     * The bytes and artboardName are dropped here, so nothing is loaded and resourceId keeps
     * whatever an earlier setRiveResource set; the real view parses the bytes into a Rive file and
     * shows it.
     */
    fun setRiveBytes(
        bytes: ByteArray,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = this.autoplay,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
        loop: Loop = Loop.AUTO,
    ) {
        this.autoplay = autoplay
        this.fit = fit
        this.alignment = alignment
        (stateMachineName ?: animationName)?.let { if (autoplay) play(it, loop, stateMachineName != null) }
    }

    fun play(animationName: String, loop: Loop = Loop.AUTO, isStateMachine: Boolean = false) {
        val instance = object : PlayableInstance {
            override val name = animationName
        }
        listeners.forEach { it.notifyPlay(instance) }
    }

    fun registerListener(listener: RiveFileController.Listener) {
        listeners += listener
    }

    fun unregisterListener(listener: RiveFileController.Listener) {
        listeners -= listener
    }
}
