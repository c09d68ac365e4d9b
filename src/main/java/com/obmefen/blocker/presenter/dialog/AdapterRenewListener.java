/*
 * Appends a downloaded image to DisableBatteryOptimizationDialog's slider. A non-null Uri becomes
 * a new SliderItem holding its string form and is added to the dialog's sliderItemList. The whole
 * list then goes to the dialog's adapter through renewItems.
 */
package com.obmefen.blocker.presenter.dialog;

import android.net.Uri;

import com.obmefen.blocker.model.SliderItem;
import com.obmefen.blocker.presenter.adapter.SliderAdapterExample;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


final class AdapterRenewListener extends Lambda implements Function1 {
   final DisableBatteryOptimizationDialog dialog;

   @Override
   public Object invoke(Object uri) {
         this.invoke((Uri) uri);
         return Unit.INSTANCE;
   }

   public final void invoke(Uri uri) {
         if (uri != null) {
            SliderItem item = new SliderItem();
            item.setImageUrl(uri.toString());
            this.dialog.sliderItemList.add(item);
            SliderAdapterExample sliderAdapter = this.dialog.adapter;
            // Throws UninitializedPropertyAccessException if the dialog has not yet assigned its
            // adapter.
            if (sliderAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               sliderAdapter = null;
            }

            sliderAdapter.renewItems(this.dialog.sliderItemList);
         }
   }

   AdapterRenewListener(DisableBatteryOptimizationDialog dialog) {
         super(1);
         this.dialog = dialog;
   }
}
