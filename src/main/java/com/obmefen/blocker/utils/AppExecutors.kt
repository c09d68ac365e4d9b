package com.obmefen.blocker.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Shared executors: one background thread, and the main thread for view work. */
object AppExecutors {
    private val background: Executor = Executors.newSingleThreadExecutor()
    private val main: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }

    fun background(): Executor = background

    fun mainThread(): Executor = main
}
