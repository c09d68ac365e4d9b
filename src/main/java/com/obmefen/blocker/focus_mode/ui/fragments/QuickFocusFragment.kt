/*
 * Shows a quick-focus screen where the user picks a duration on a snapping vertical minute wheel,
 * chooses allowed apps, switches Do Not Disturb and starts focus mode after a confirmation dialog.
 * When the wheel comes to rest, the snapped minutes go to the activity-shared FocusModeViewModel
 * through setDuration and getDuration. The view model's duration LiveData then feeds
 * updateDurationText, which stores the value and, on the first emission only, scrolls the wheel to
 * it. ShowDialogForEnterFocus events are collected while the view is STARTED and pass permission,
 * already-running and duration checks before the dialog appears. Choices from the allowed-apps
 * dialog replace the stored list and redraw the count and the icon row.
 */
package com.obmefen.blocker.focus_mode.ui.fragments

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.blocking.sites.databinding.FragmentQuickFocusBinding
import com.obmefen.blocker.custom_list.FocusUiEvent
import com.obmefen.blocker.focus_mode.ui.FocusModeViewModel
import com.obmefen.blocker.focus_mode.ui.dialogs.FocusModeConfirmationDialog
import com.obmefen.blocker.focus_mode.utils.MinuteAdapter
import com.obmefen.blocker.focus_mode.utils.OnDialogBtnClickListener
import com.obmefen.blocker.focus_mode.utils.dpToPx
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel
import com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog.AllowedAppsForFocusModeDialog
import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.IosSwitch
import com.obmefen.blocker.utils.ToastHelper
import com.obmefen.blocker.utils.VibrateHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import com.blankj.utilcode.util.ToastUtils

class QuickFocusFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the non-null getter
     * below throws outside that window, which is why posted callbacks use _binding?. instead.
     */
    private var _binding: FragmentQuickFocusBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so its duration, allowed apps and uiEvents are shared with
     * anything else that uses the activity's instance.
     */
    private val focusModeViewModel: FocusModeViewModel by activityViewModels()
    private val usageStatViewModel: UsageStatPermissionViewModel by viewModel()

    /**
     * Passed as the Koin parameter when the allowed-apps dialog is resolved in
     * openAllowedAppsDialog.
     */
    val isFromFocusMode = true
    /**
     * Last minutes value received from the view model; while it is null, the start request stops
     * at CASE 3.
     */
    private var duration: Long? = null
    private val allowedAppsList = ArrayList<String>()
    private lateinit var mNotificationManager: NotificationManager
    /**
     * Minutes under the wheel's snapped position when scrolling stops, or 0 when the position is
     * outside durations.
     */
    private var selectedMinutes = 0
    private lateinit var minuteAdapter: MinuteAdapter
    /**
     * Makes the wheel jump to the stored duration only on the first duration emission, so later
     * emissions caused by the user's own scrolling do not start another smooth scroll.
     */
    private var isSelectedValueUpdated = false

    /**
     * Minute values shown by the wheel; adapter position equals list index, so indexOf and
     * getOrNull below depend on this order.
     */
    private val durations = listOf(
        1, 3, 5, 10, 20,25, 30, 60,70,80,90,100,120, 140,160,180,200,220,240,280,340,400,440,480,540,600
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuickFocusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Re-reads the duration and resyncs the DND switch, for example after the user returns from
     * the notification policy settings opened by changeInterruptionFiler.
     */
    override fun onResume() {
        super.onResume()
        focusModeViewModel.getDuration()
        binding.includeDoNotDisturb.toggle.setCheckedProgrammatically(
            focusModeViewModel.isDoNotDisturbGranted()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers are registered, because the duration observer can reach
        // minuteAdapter, a lateinit, through scrollToInitialValue.
        setupMinutePicker()

        focusModeViewModel.allowedAppsSize.observe(viewLifecycleOwner) { integer ->
            updateAllowedAppsCountText(integer)
        }

        focusModeViewModel.duration.observe(viewLifecycleOwner) { minutes ->
            updateDurationText(minutes)
        }

        focusModeViewModel.allowedAppsCount()

        focusModeViewModel.getDuration()

        // Collection is tied to the view lifecycle and is cancelled below STARTED, so a dialog is
        // never shown for a stopped or destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                focusModeViewModel.uiEvents.collect { event ->
                    if (event is FocusUiEvent.ShowDialogForEnterFocus) {
                        // CASE 1: User does not have all permission, redirect to UsageStatActivity
                        if (!usageStatViewModel.hasAllPermission()) {
                            startActivity(
                                Intent(
                                    requireContext(), UsageStatPermissionActivity::class.java
                                )
                            )
                            return@collect
                        }

                        // CASE 2:  User has all permission, but focus mode is already running
                        if (MyAccessibilityService.isFocusModeEnabled()) {
                            ToastUtils.showLong(getString(R.string.focus_activity_schedule_is_already_running_text))
                            return@collect
                        }

                        // CASE 3: User has all permission and Focus Mode is Disabled but no duration selected
                        if (duration == null) {
                            ToastUtils.showShort(getString(R.string.focus_activity_select_duration))
                            return@collect
                        }

                        // Skips the dialog if the fragment has been detached, because
                        // parentFragmentManager would not be available.
                        if (isAdded) {
                            //  else (User has all permission and duration is selected), show confirmation dialog
                            val confirmationDialog =
                                FocusModeConfirmationDialog.Companion.newInstance(focusModeViewModel.duration.value?.toInt() ?: 0, "0")
                            if (!confirmationDialog.isShowing && !confirmationDialog.isVisible) {
                                confirmationDialog.show(parentFragmentManager, "FocusModeConfirmationDialog")
                            }
                            // The listener is registered right after show; nothing happens unless
                            // the button reports true, and the dialog is dismissed only in that
                            // case.
                            confirmationDialog.setOnDialogBtnClickListener(object : OnDialogBtnClickListener {
                                override fun onClicked(clicked: Boolean) {
                                    if (clicked) {
                                        // Notifies listeners of uiEvents with the minutes as text,
                                        // then enters focus mode with the same value and logs it,
                                        // e.g. 30 becomes "30 minutes".
                                        focusModeViewModel.sendEvent(FocusUiEvent.StartTimerIfFocusModeOn(duration.toString()))

                                        duration?.let { minutes ->
                                            focusModeViewModel.enterFocusMode(minutes)

                                            BlockerAnalytics.track("focus_mode_started") {
                                                put("focus_starts_minutes", "$minutes minutes")
                                            }
                                        }

                                        confirmationDialog.dismissAllowingStateLoss()
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }

        // call for update allowed apps icon
        allowedAppsList.clear()
        // Loads the saved allowed apps off the click path and draws their icons once they arrive.
        viewLifecycleOwner.lifecycleScope.launch {
            val allowedApps = focusModeViewModel.getAllowedApps()
            updateAllowedAppIcons(allowedApps)
        }

        binding.allowedApps.setOnClickListener { openAllowedAppsDialog() }

        // Needed by changeInterruptionFiler, so it is set before the toggle listener below can
        // fire.
        mNotificationManager =
            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Initializing "do not disturb" section
        binding.includeDoNotDisturb.icon.setImageResource(R.drawable.do_not_disturb_icon)
        binding.includeDoNotDisturb.title.text = getString(R.string.quick_focus_screen_not_disturb_title)
        binding.includeDoNotDisturb.description.text =
            getString(R.string.quick_focus_screen_not_disturb_desc)
        binding.includeDoNotDisturb.toggle.setOnCheckedChangeListener { toggleSwitch: IosSwitch, isDoNotDisturbEnabled: Boolean ->
            onDoNotDisturbToggled(
                toggleSwitch, isDoNotDisturbEnabled
            )
        }
    }

    /**
     * Appends the count to the label, e.g. 3 gives "Allowed apps (3)"; a null count leaves the
     * text unchanged.
     */
    private fun updateAllowedAppsCountText(integer: Int?) {
        integer?.let {
            binding.focusActivityAllowedAppsButton.text =
                "${getString(R.string.allowed_apps_text)} ($it)"
        }
    }

    /**
     * Example: an emission of 20 sets duration to 20 and formats the minutes text with 20; only
     * the first emission also moves the wheel.
     */
    private fun updateDurationText(minutes: Long?) {
        minutes?.let {
            duration = it
            binding.focusActivityNumberPicker.text =
                getString(R.string.quick_focus_screen_minutes_text, it)
            if (!isSelectedValueUpdated) {
                isSelectedValueUpdated = true
                scrollToInitialValue()
            }
        }
    }

    /**
     * Gets the dialog from the global Koin context with isFromFocusMode, shows it only if it is
     * not already added, and receives the chosen package names through the dismiss listener.
     */
    private fun openAllowedAppsDialog() {
        val allowedAppsForFocusModeDialog: AllowedAppsForFocusModeDialog =
            GlobalContext.get().get { parametersOf(isFromFocusMode) }
        if (isAdded && !allowedAppsForFocusModeDialog.isAdded) {
            allowedAppsForFocusModeDialog.show(
                childFragmentManager, "allowedAppsForFocusModeDialog"
            )
            allowedAppsForFocusModeDialog.setOnAllowAppsDismissListner { allowApps ->
                setAllowedAppsList(allowApps)
            }
        }
    }

    /**
     * Replaces the local list, then clears and re-saves the stored list in the view model,
     * refreshes allowedAppsSize so the count text updates, and redraws the icons; runBlocking
     * makes these steps finish in order before the listener returns.
     */
    private fun setAllowedAppsList(list: ArrayList<String>) {
        allowedAppsList.clear()
        allowedAppsList.addAll(list)
        runBlocking {
            focusModeViewModel.clearAllowedApps()
            focusModeViewModel.setAllowedApps(allowedAppsList)
            focusModeViewModel.allowedAppsCount()
            updateAllowedAppIcons(list)
        }
    }

    /**
     * The isPressed check lets only a user touch change the system filter; programmatic changes
     * from onResume or from the permission fallback also arrive here and are ignored.
     */
    private fun onDoNotDisturbToggled(toggleSwitch: IosSwitch, isChecked: Boolean) {
        if (toggleSwitch.isPressed) {
            if (isChecked) {
                changeInterruptionFiler(NotificationManager.INTERRUPTION_FILTER_NONE)
            } else {
                changeInterruptionFiler(NotificationManager.INTERRUPTION_FILTER_ALL)
            }
        }
    }

    /**
     * The filter is changed only when notification policy access has been granted; otherwise the
     * switch is turned back off and the system access screen opens, and onResume resyncs the
     * switch on return.
     */
    private fun changeInterruptionFiler(interruptionFilter: Int) {
        if (mNotificationManager.isNotificationPolicyAccessGranted) {
            mNotificationManager.setInterruptionFilter(interruptionFilter)
        } else {
            binding.includeDoNotDisturb.toggle.setCheckedProgrammatically(false)
            startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
    }

    private fun scrollToInitialValue() {
        // A duration missing from the list, such as 15 or null, gives -1, which passes through
        // unchanged because coerceAtMost only caps the upper end.
        val selectedIndex = durations.indexOf(duration?.toInt()).coerceAtMost(durations.lastIndex)

        // Posting waits until the RecyclerView has been laid out, so the scroll target can be
        // measured.
        _binding?.recyclerViewMinutes?.post {
            selectMinuteAndScroll(selectedIndex)
        }
    }


    /**
     * Highlights the item and then scrolls slowly to it with the custom smooth scroller from
     * setupMinutePicker.
     */
    private fun selectMinuteAndScroll(index: Int) {
        minuteAdapter.setSelectedIndex(index)
        _binding?.recyclerViewMinutes?.smoothScrollToPosition(index)
    }

    /**
     * Only highlights, because during a user scroll the list is already moving.
     */
    private fun selectMinuteIndex(index: Int) {
        minuteAdapter.setSelectedIndex(index)
    }

    private fun setupMinutePicker() {
        val yellowColor = requireContext().getColor(R.color.blocker_text_desc_color)
        val grayColor = requireContext().getColor(R.color.blocker_title_text_color)
        minuteAdapter = MinuteAdapter(durations, yellowColor, grayColor)

        // This custom smooth scroll is used by selectMinuteAndScroll; the plain snapping during
        // user flings comes from LinearSnapHelper.
        val layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    // SNAP_TO_START lines the target's top up with the top padding edge, which the
                    // padding below places at the centre slot.
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                    // Time per pixel in ms; at 400 dpi this is 0.25 ms, so a 500 px move takes
                    // about 125 ms.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }

        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.recyclerViewMinutes.apply {
            adapter = minuteAdapter
            this.layoutManager = layoutManager
            // After a fling, this settles on the child whose centre is closest to the
            // RecyclerView's centre.
            LinearSnapHelper().attachToRecyclerView(this)

            // Center padding: recyclerHeight=180dp, itemHeight=80dp
            val itemHeightPx = dpToPx(80, requireContext())
            val recyclerHeightPx = dpToPx(180, requireContext())
            // Worked example: (180 - 80) / 2 = 50 dp above and below, so the first and last items
            // can also rest in the middle.
            val topPaddingPx = (recyclerHeightPx - itemHeightPx) / 2

            setPadding(0, topPaddingPx, 0, topPaddingPx)
            // Lets items draw inside the padding, so neighbours stay visible above and below the
            // centred item.
            clipToPadding = false

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Remembers the last highlighted position, so each item change highlights and
                // vibrates once rather than on every scroll pixel.
                private var lastSelectedPosition = -1

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A fresh, unattached helper, used only to find the child nearest the centre
                    // through the layout manager.
                    val snapHelper = LinearSnapHelper()
                    val snapView = snapHelper.findSnapView(layoutManager)
                    if (snapView != null) {
                        val newSelectedPosition = layoutManager.getPosition(snapView)
                        if (newSelectedPosition != lastSelectedPosition) {
                            lastSelectedPosition = newSelectedPosition
                            // Posted so the adapter change runs after the current scroll callback
                            // instead of inside it.
                            recyclerView.post { selectMinuteIndex(newSelectedPosition) }
                            VibrateHelper.vibrate()
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The duration is committed only at rest; e.g. a snap at position 3 stores 10
                    // minutes, and the view model then emits 10, which updates the duration field.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snapHelper = LinearSnapHelper()
                        val snapView = snapHelper.findSnapView(layoutManager)
                        if (snapView != null) {
                            val snappedPosition = layoutManager.getPosition(snapView)
                            selectedMinutes = durations.getOrNull(snappedPosition) ?: 0
                            focusModeViewModel.setDuration(selectedMinutes.toLong())
                            focusModeViewModel.getDuration()
                            _binding?.focusActivityNumberPicker?.text =
                                getString(R.string.quick_focus_screen_minutes_text, selectedMinutes)
                        }
                    }
                }
            })
        }
    }


    private fun updateAllowedAppIcons(appList: List<String>) {
        // Five slots: the first four always show the first four apps, and the fifth shows either
        // the fifth app or a "+N" counter.
        val iconViews = listOf(
            binding.allowedAppOne,
            binding.allowedAppTwo,
            binding.allowedAppThree,
            binding.allowedAppFour,
            binding.allowedAppFive
        )
        val extraTextView = binding.allowedAppExtraCount

        // All slots are hidden first, so a shorter new list leaves no stale icons from an earlier
        // one.
        lifecycleScope.launch {
            iconViews.forEach {
                it.visibility = View.INVISIBLE
            }
            extraTextView.visibility = View.INVISIBLE

            if (appList.isEmpty()) return@launch

            val firstFour = appList.take(4)
            firstFour.forEachIndexed { index, pkg ->
                val drawable = AppPackageUtils.getAppIconByPackageName(pkg)
                iconViews[index].setImageDrawable(drawable)
                iconViews[index].visibility = View.VISIBLE
            }

            when (val remaining = appList.drop(4)) {
                // List equality matches any empty remainder, so four apps or fewer show nothing
                // beyond the first icons.
                emptyList<String>() -> {}

                else -> if (remaining.size == 1) {
                    val drawable =
                        AppPackageUtils.getAppIconByPackageName(remaining.first())
                    iconViews[4].setImageDrawable(drawable)
                    iconViews[4].visibility = View.VISIBLE
                } else {
                    extraTextView.text = "+${remaining.size}"
                    extraTextView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Requires the snackbar's view to sit in a CoordinatorLayout, since the cast below throws
     * otherwise.
     */
    fun showSnackBarMessage(title: String, message: String) {
        val snackBarView = ToastHelper()
            .showSnackBarMessage(binding.root, title, message, maxLines = 4).view
        val params = snackBarView.layoutParams as CoordinatorLayout.LayoutParams
        // Lift the snack bar above the bottom area
        val bottomMarginPx = dpToPx(80, requireContext())
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMarginPx)
        snackBarView.layoutParams = params
    }
}
