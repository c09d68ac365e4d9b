// Stand-in for the legacy Rive Android runtime (app.rive.runtime.kotlin, not served here).
package app.rive.runtime.kotlin.controllers

import app.rive.runtime.kotlin.core.PlayableInstance

class RiveFileController {
    interface Listener {
        fun notifyPlay(animation: PlayableInstance)
        fun notifyPause(animation: PlayableInstance)
        fun notifyStop(animation: PlayableInstance)
        fun notifyLoop(animation: PlayableInstance)
        fun notifyStateChanged(stateMachineName: String, stateName: String)
    }
}
