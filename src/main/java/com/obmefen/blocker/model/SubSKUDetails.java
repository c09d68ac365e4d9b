/*
 * Model class kept from code shrinking by @Keep, declaring a billing SkuDetails field with a
 * getter and setter.
 */
package com.obmefen.blocker.model;

import androidx.annotation.Keep;

import com.android.billingclient.api.SkuDetails;

@Keep
public class SubSKUDetails {

    SkuDetails skuDetails;


    public SkuDetails getSkuDetails() {
        return null;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
    }
}
