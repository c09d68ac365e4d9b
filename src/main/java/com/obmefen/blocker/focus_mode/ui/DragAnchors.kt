package com.obmefen.blocker.focus_mode.ui

/** The two resting places of the draggable allowed-apps card. */
enum class DragAnchors {
    COLLAPSED,
    EXPANDED
}
