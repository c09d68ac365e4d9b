/*
 * Wraps a Kotlin function as a LiveData Observer that passes each new value to it, with equality
 * and hashing taken from that function.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData Observer
private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two wrappers around the same function compare equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate)

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
