package com.obmefen.blocker.streak_screen.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Flow that emits once right away and then once every second.
 */
val ticker: Flow<Unit> = flow {
    emit(Unit) // emit once before the first delay
    // Each collector runs its own loop until its coroutine is cancelled.
    while (true) {
        delay(1000)
        emit(Unit)
    }
}
