/*
 * Shows a two-tab dialog for choosing whether redirection goes to a custom URL or to a chosen app.
 * It stores that choice through shared-preference calls. onViewCreated reads the stored mode into
 * isCustomApp, updateUIForType restyles the tabs and the field, and loadAsyncData fills in the
 * stored URL or the app icon. In URL mode, Confirm normalizes the text with joinHttps, saves it
 * and dismisses. In app mode, tapping the field opens CustomAppsRedirectionDialog, whose save
 * callback stores the package and reports 1 to the opener. The opener is told 0 on every
 * dismissal.
 */
package com.obmefen.blocker.dashboard.set_custom_url.domain

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blocking.sites.R
import com.blocking.sites.databinding.DialogChoseCustomRedirectBinding
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class ChoseCustomRedirectionDialog : DialogFragment() {
    private var _binding: DialogChoseCustomRedirectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The tab currently shown, seeded from the stored flag in onViewCreated. Switching tabs
     * changes only this field; nothing is persisted until a URL is saved or an app is picked.
     */
    private var isCustomApp = false

    private var mOnItemClickListener: OnDismissListener? = null

    var type: Int? = null

    private val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    override fun getTheme(): Int {
        return R.style.CenteredFadeInOutDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enable no-title dialog mode
        setStyle(STYLE_NO_TITLE, R.style.CenteredFadeInOutDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogChoseCustomRedirectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Closing (after a URL is saved, or Confirm in app mode) is reported with 0, so the
        // opener reads the stored redirect back.
        mOnItemClickListener?.onItemClick(0)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // 1. Get the dialog's window
        dialog?.window?.apply {
            // 2. Set width to 90% of screen width
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            // For example, a 1080 px wide screen gives 1080 * 0.90 = 972 px.
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

            // 3. Set gravity to center
            setGravity(Gravity.CENTER)

            setDimAmount(0.6f) // Sets the dim (screen black background) background to 60%
            // Clears the window's default background so only the layout's own drawables show.
            setBackgroundDrawableResource(android.R.color.transparent)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before checkUserSelectedCustomType, which reads this field.
        isCustomApp = AppPreferenceUseCase.getIsCustomRedirectIsApp()


        checkUserSelectedCustomType()

        binding.customUrlTv.setOnClickListener {
            selectCustomUrlType(it)
        }

        binding.editTextDialog.setOnClickListener {
            onSelectAppClick(it)
        }

        binding.customAppTv.setOnClickListener {
            selectCustomAppType(it)
        }

        binding.confirmBtn.setOnClickListener {
            onConfirmClick(it)
        }

    }



    /**
     * Styling runs first because app mode overwrites the field with a prompt and hides the icon,
     * which loadAsyncData may then show again.
     */
    private fun checkUserSelectedCustomType() {

        updateUIForType(isCustomApp)


        loadAsyncData()
    }

    private fun loadAsyncData() {
        // The launch runs on the main dispatcher of the view's lifecycle, so binding can be
        // touched here, and it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            if (isCustomApp) {
                val packageName = AppPreferenceUseCase.getCustomAppPackageNameForBlockScreen()

                val appInfo = getAppNameAndIconByPackageName(packageName)
                val icon = appInfo.second
                // An uninstalled package gives a null icon, so the icon row stays hidden and the
                // field keeps its prompt.
                if (icon != null) {
                    binding.appSelectedIconLayout.visibility = View.VISIBLE
                    binding.selectedIcon.setImageDrawable(icon)
                }
            } else {
                // Restores the saved URL, so switching back to the URL tab discards any unsaved
                // typed text.
                binding.editTextDialog.setText(AppPreferenceUseCase.getCustomUrlForBlockScreen())
            }

        }

    }


    private fun selectCustomUrlType(it: View) {
        isCustomApp = false
        updateUIForType(false)
        loadAsyncData()

    }


    /**
     * In URL mode the field is an ordinary editable text box and this click does nothing.
     */
    private fun onSelectAppClick(it: View) {
        if (isCustomApp) {
            setCustomApp()
        }
    }

    private fun setCustomApp() {
        val customRedirectionDialog = CustomAppsRedirectionDialog()
        customRedirectionDialog.setOnSaveListener(object :
            CustomAppsRedirectionDialog.OnItemSaveListener {
            // When isDismiss is false, an app was chosen and is saved. Otherwise the UI is
            // refreshed from the current isCustomApp.
            override fun onItemSave(app: AppsInfo, isDismiss: Boolean) {
                app.appPackageName
                if (!isDismiss) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        sharedPreferenceUseCases.saveString("set_custom_app", app.appPackageName)
                        AppPreferenceUseCase.setIsCustomRedirectionIsApp(true)
                        BlockPAnalytics.featureUsed("custom_url")
                    }
                    // Reports 1 to the opener while this dialog stays open; its later dismissal
                    // still reports 0.
                    mOnItemClickListener?.onItemClick(1)
                } else {
                    checkUserSelectedCustomType()
                }
            }
        })
        // The child manager ties the picker's lifetime to this dialog.
        customRedirectionDialog.show(childFragmentManager, "customRedirectionDialog")
    }

    private fun selectCustomAppType(it: View) {

        isCustomApp = true
        updateUIForType(true)
        loadAsyncData()

    }


    /**
     * In app mode the pick is already saved from the child callback, so Confirm only closes. In
     * URL mode the typed text is saved first.
     */
    private fun onConfirmClick(it: View) {
        if (isCustomApp){
            dismiss()
        } else {
            setCustomUrlDialog()
        }

    }

    private fun setCustomUrlDialog() {
        val customUrl = joinHttps(binding.editTextDialog.text.toString().trim())

        // The writes run on IO, before the dismiss ends this view-bound coroutine. The toast and
        // dismiss must run on Main, and the dismiss is skipped if the fragment was already detached.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            sharedPreferenceUseCases.saveString("set_custom_url", customUrl)
            AppPreferenceUseCase.setIsCustomRedirectionIsApp(false)
            BlockPAnalytics.featureUsed("custom_url")
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(getString(R.string.custom_url_and_message_url_saved))
                if (isAdded) {
                    dismiss()
                }
            }
        }



    }

    private fun joinHttps(customUrl: String): String {
        return when {
            customUrl.startsWith("http://") || customUrl.startsWith("https://") -> customUrl
            !customUrl.startsWith("www.") && customUrl.substringBefore('/').count { it == '.' } == 1 -> "www.$customUrl".let { if (it.startsWith("http://") || it.startsWith("https://")) it else "https://$it" }
            else -> "https://$customUrl"
        }
    }







    private fun updateUIForType(isApp: Boolean) {
        // Callbacks such as the child picker's may arrive after detach, when requireContext would
        // throw.
        if (context == null) return

        if (isApp) {
            setEditTextMode(false)
            binding.customAppTv.setBackgroundResource(R.drawable.gradient_blue_selected_back_right_corners)
            binding.customUrlTv.setBackgroundResource(R.drawable.gradient_blue_un_selected_back_left_corner)
            binding.customAppTv.setTextColor(requireContext().getColor(R.color.white_default_both_theme))
            binding.customUrlTv.setTextColor(requireContext().getColor(R.color.light_desc_gray))
            binding.appSelectedIconLayout.visibility = View.GONE


            // The prompt is left in place; loadAsyncData in app mode only adds the icon.
            binding.editTextDialog.setText(requireContext().getString(R.string.select_app))


        } else {
            setEditTextMode(true)
            binding.customUrlTv.setBackgroundResource(R.drawable.gradient_blue_selected_back)
            binding.customAppTv.setBackgroundResource(R.drawable.gradient_blue_un_selected_back_right_corners)
            binding.customAppTv.setTextColor(requireContext().getColor(R.color.light_desc_gray))
            binding.customUrlTv.setTextColor(requireContext().getColor(R.color.white_default_both_theme))
            // Both branches hide the icon row; loadAsyncData shows it again only when a stored app
            // resolves.
            binding.appSelectedIconLayout.visibility = View.GONE

        }


    }



    /**
     * Returns the label and icon, or a pair of nulls when the package is not installed; the only
     * caller here uses just the icon.
     */
    private fun getAppNameAndIconByPackageName(packageName: String): Pair<String?, Drawable?> {
        try {
            val packageManager = requireContext().packageManager
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            return Pair(
                packageManager.getApplicationLabel(applicationInfo).toString(),
                packageManager.getApplicationIcon(applicationInfo)
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return Pair(null, null)
    }



    /**
     * Receives 1 after an app is saved from the picker and 0 whenever this dialog is dismissed.
     */
    interface OnDismissListener {
        fun onItemClick(type: Int)
    }

    /**
     * Holds a single listener that each call replaces. It is a plain field, so a fragment
     * recreated by the system starts with none.
     */
    fun setOnDismissListener(onItemClickListener: OnDismissListener) {
        mOnItemClickListener = onItemClickListener
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setEditTextMode(isLink: Boolean) {
        if (isLink) {
            binding.editTextDialog.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
                isLongClickable = true
                isCursorVisible = true
                isEnabled = true
            }
        } else {
            binding.editTextDialog.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isCursorVisible = false
                isLongClickable = false
                isEnabled = true
                isClickable = true
            }

        }
    }


    companion object {

        /**
         * Takes no arguments and is equivalent to calling the constructor.
         */
        fun newInstance(): ChoseCustomRedirectionDialog = ChoseCustomRedirectionDialog()

    }


}
