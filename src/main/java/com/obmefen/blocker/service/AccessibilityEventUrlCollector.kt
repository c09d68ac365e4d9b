/*
 * Stores each non-empty URL from a flow on the service, then passes it, with the package captured
 * at construction, to usage tracking and URL features.
 */
package com.obmefen.blocker.service

import kotlinx.coroutines.flow.FlowCollector

class AccessibilityEventUrlCollector(private val service: MyAccessibilityService, private val activePackageAtEventTime: String) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value.isNotEmpty()) {
                service.currentEventUrl = value
                service.trackWebsiteUsage(value, activePackageAtEventTime)
                service.triggerUrlDependentFeatures(value, activePackageAtEventTime)
            }
        }
    }
