package com.obmefen.blocker.dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.utils.AppPackageUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (about 2 s at most). */
internal fun waitUntil(condition: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
}

/** Installs [packageName] with a launcher activity, as an app the pickers list and a redirect can open. */
internal fun installLaunchable(packageName: String) {
    val main = ComponentName(packageName, "$packageName.Main")
    shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
        installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
        addActivityIfNotPresent(main)
        addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
    AppPackageUtils.invalidateAppInfoCache()
}

/** Clicks the app-picker row that shows [packageName]'s name. */
internal fun RecyclerView.clickRow(packageName: String) {
    fun row() = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.apps_dialog_item_list_title).text.toString() == AppPackageUtils.getAppName(packageName) }
    waitUntil { row() != null }
    row()!!.performClick()
}
