// Stand-in for the Rive Compose runtime (app.rive, not served here): only the members the app
// calls. Files "load" at once (nothing is parsed), view-model inputs are taken and dropped, and
// Rive(...) draws a plain placeholder box instead of the animation.
package app.rive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

enum class Alignment { TopLeft, TopCenter, TopRight, CenterLeft, Center, CenterRight, BottomLeft, BottomCenter, BottomRight }

@RequiresOptIn
annotation class ExperimentalRiveComposeAPI

enum class RivePointerInputMode { Consume, PassThrough }

sealed class Fit {
    data class Contain(val alignment: Alignment = Alignment.Center) : Fit()
    data class Cover(val alignment: Alignment = Alignment.Center) : Fit()
    data class FitWidth(val alignment: Alignment = Alignment.Center) : Fit()
}

sealed class Result<out T> {
    object Loading : Result<Nothing>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
    data class Success<T>(val value: T) : Result<T>()
}

sealed class RiveFileSource {
    class Bytes(val bytes: ByteArray) : RiveFileSource()
    data class RawRes(val resId: Int) : RiveFileSource() {
        companion object {
            fun from(resId: Int) = RawRes(resId)
        }
    }
}

class RiveWorker

class RiveFile(val source: RiveFileSource)

class Artboard(val file: RiveFile)

class StateMachine(val artboard: Artboard, val name: String)

sealed class ViewModelSource {
    data class Named(val name: String) : ViewModelSource() {
        fun defaultInstance(): ViewModelInstanceSource = ViewModelInstanceSource(this)
    }
}

class ViewModelInstanceSource(val viewModel: ViewModelSource)

class ViewModelInstance {
    fun setBoolean(name: String, value: Boolean) {}

    fun setString(name: String, value: String) {}

    fun setNumber(name: String, value: Float) {}

    fun setEnum(name: String, value: String) {}

    fun fireTrigger(name: String) {}
}

/**
 * This stub never writes errorState and always returns a worker. The real function returns null
 * and stores the throwable in errorState when the Rive worker cannot start, so a caller's null
 * branch never runs under this stub.
 */
@Composable
fun rememberRiveWorkerOrNull(errorState: MutableState<Throwable?>): RiveWorker? = remember { RiveWorker() }

@Composable
fun rememberRiveFile(source: RiveFileSource, worker: RiveWorker): Result<RiveFile> =
    remember(source) { Result.Success(RiveFile(source)) }

@Composable
fun rememberArtboard(file: RiveFile): Artboard = remember(file) { Artboard(file) }

@Composable
fun rememberStateMachine(artboard: Artboard, name: String): StateMachine =
    remember(artboard, name) { StateMachine(artboard, name) }

@Composable
fun rememberViewModelInstance(file: RiveFile, source: ViewModelInstanceSource): ViewModelInstance =
    remember(file, source.viewModel) { ViewModelInstance() }

@Composable
fun Rive(
    file: RiveFile,
    modifier: Modifier = Modifier,
    artboard: Artboard? = null,
    stateMachine: StateMachine? = null,
    viewModelInstance: ViewModelInstance? = null,
    fit: Fit = Fit.Contain(),
    pointerInputMode: RivePointerInputMode = RivePointerInputMode.Consume,
) {
    Box(modifier.background(Color(0x1A8080FF)))
}
