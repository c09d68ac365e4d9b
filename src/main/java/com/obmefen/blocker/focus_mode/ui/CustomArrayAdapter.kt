package com.obmefen.blocker.focus_mode.ui

import android.content.Context
import android.widget.ArrayAdapter

/** Spinner adapter of the duration lists, one entry a row of the given layout. */
class CustomArrayAdapter(context: Context, resource: Int, objects: Array<String>) :
    ArrayAdapter<String>(context, resource, objects)
