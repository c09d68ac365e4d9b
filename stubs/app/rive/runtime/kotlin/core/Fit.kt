// Stand-in for the legacy Rive Android runtime (app.rive.runtime.kotlin, not served here).
package app.rive.runtime.kotlin.core

enum class Fit { FILL, CONTAIN, COVER, FIT_WIDTH, FIT_HEIGHT, NONE, SCALE_DOWN, LAYOUT }

enum class Alignment { TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT }

enum class Loop { ONESHOT, LOOP, PINGPONG, AUTO }

/** A playing animation or state machine, by name. */
interface PlayableInstance {
    val name: String
}
