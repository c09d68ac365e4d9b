package com.obmefen.blocker.reduce_urge_screen;

import androidx.lifecycle.r0_2;

/**
 * Declares no state or behaviour of its own.
 */
public final class ReduceUrgeViewModel extends r0_2 {
}
