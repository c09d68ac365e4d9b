package com.obmefen.blocker.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Calls a Java DAO method written in continuation-passing form (its last parameter a
 * Continuation, its result the value or COROUTINE_SUSPENDED) from a Kotlin coroutine.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> awaitJava(call: (Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { continuation -> call(continuation) }
