package com.obmefen.blocker.utils;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Get List of AccessibilityNodeInfo for given viewId
 *
 * @param viewId viewId for the corresponding view
 */
public final class AccessibilityNodeExtensionsKt {
    /**
     * Never returns null, so callers can iterate directly. viewId must be a fully qualified
     * "package:id/name" resource name.
     */
    public static final List<AccessibilityNodeInfo> nodesByViewId(AccessibilityNodeInfo node, String viewId) {
        List<AccessibilityNodeInfo> nodes = node.findAccessibilityNodeInfosByViewId(viewId);
        return nodes != null ? nodes : CollectionsKt.emptyList();
    }
}
