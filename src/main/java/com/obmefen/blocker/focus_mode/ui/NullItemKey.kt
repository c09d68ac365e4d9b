/*
 * Returns null for every item, so the lazy grid keys entries by position.
 */
package com.obmefen.blocker.focus_mode.ui

internal object NullItemKey : (AllowedAppInfo?) -> Any? by { null }
