/*
 * Declares a ViewModel with no state or behavior of its own.
 */
package com.obmefen.blocker.reduce_urge_screen;

import androidx.lifecycle.ViewModel;

public final class ReduceUrgeViewModel extends ViewModel {
}
