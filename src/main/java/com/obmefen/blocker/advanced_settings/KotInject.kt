package com.obmefen.blocker.advanced_settings

import org.koin.java.KoinJavaComponent

/**
 * Lazy Koin lookup from the root scope, for classes that are not Koin components
 * (BlockingModeViewModel's use cases).
 */
inline fun <reified T : Any> kotInject(): Lazy<T> = KoinJavaComponent.inject(T::class.java)
