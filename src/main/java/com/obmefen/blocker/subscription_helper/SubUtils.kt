package com.obmefen.blocker.subscription_helper

import org.json.JSONObject

object SubUtils {
    /** The "productId" of a purchase's original JSON, or "" when it has none. */
    fun getProductIdFromJson(originalJson: String): String =
        runCatching { JSONObject(originalJson).optString("productId") }.getOrDefault("")
}
