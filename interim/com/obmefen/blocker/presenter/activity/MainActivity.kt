// Interim (branch lists): only the class, which FocusProfileService's notification opens. The hub
// part's presenter/activity/MainActivity.kt (in main) replaces this file at merge.
package com.obmefen.blocker.presenter.activity

import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity()
