package com.obmefen.blocker.interfaces;

/**
 * Reports the end of a purchase flow with the order or subscription id it concerns.
 */
public interface OnPurchaseListener {
    void onPurchaseSuccessListener(String orderID);

    void onPurchaseFailureListener(String orderID);
}
