package com.obmefen.blocker.no_internet

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities (launcher, sign-in, permissions). Its subclasses use the AppCompat
 * fragment manager and Compose content; nothing else of it is called.
 */
open class BaseActivity : AppCompatActivity()
