package com.obmefen.blocker.forum_screen

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short toast from a fragment; nothing when it is no longer attached. */
fun Fragment.showToast(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}
