/*
 * Shows a bottom sheet of actions for one forum post or comment: cancel, delete, pin and report.
 * Delete and pin only call the caller's OnDeleteListener with true and then close the sheet.
 * Report first opens a confirmation dialog, then a reason dialog. The reason is sent through
 * CommunityForumViewModel as a post report when isFromPost is true, or as a comment report
 * otherwise, using postid in both cases. After each attempt the view model's
 * alertDialogCancelOnApiCall is set to true, and observers added while the dialogs are open use
 * that signal to close them.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.CommunityForumViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmefen.blocker.analytics.AnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blocking.sites.databinding.MoreOptionsPostBottomBinding
import com.blocking.sites.databinding.ReasonDialogBinding
import com.blocking.sites.databinding.ReportDialogBinding
import com.obmefen.blocker.utils.ToastUtils

/**
 * isFromPost chooses between reportPost and reportComment, postid is passed unchanged to whichever
 * one runs, and onClickListener receives the delete and pin choices.
 */
class MoreOptionsPostBottomDialog(
    val isFromPost: Boolean,
    var postid: String,
    var onClickListener: MoreOptionsPostBottomDialog.OnDeleteListener
) : BottomSheetDialogFragment() {

    // The system recreates a shown sheet with this constructor after a rotation or process
    // restore; the post and listener are not kept, so onCreate closes that copy.
    constructor() : this(false, "", object : OnDeleteListener {
        override fun onDelete(isDeleted: Boolean) {}
        override fun onPinPostAdded(isAdded: Boolean) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being restored, so a sheet
        // shown for the first time always stays open.
        if (savedInstanceState != null) dismiss()
    }

    private var _binding: MoreOptionsPostBottomBinding? = null
    /**
     * Reading binding before onCreateView assigns _binding throws a NullPointerException because
     * of the !! operator.
     */
    private val binding get() = _binding!!


    /**
     * ClickHandler only ever calls these with true, and it closes the sheet right after each call.
     */
    interface OnDeleteListener {
        fun onDelete(isDeleted: Boolean)
        fun onPinPostAdded(isAdded: Boolean)
    }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog

    }


    private fun observeLikeData() {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Open the bottom sheet fully expanded once it is shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material library's container view for the sheet; if it is
            // not found, the let block is skipped and the sheet opens at its default state.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state =
                    BottomSheetBehavior.STATE_EXPANDED

            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root view to the
        // hierarchy itself.
        _binding = MoreOptionsPostBottomBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's bindings follow the view lifecycle, not the fragment's, so their updates
        // stop when the sheet's view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.clickHandler = ClickHandler()
        observeLikeData()
        binding.isFromPost = isFromPost

        // The admin flag is read on the IO dispatcher and then assigned to binding.isAdmin from
        // that same coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            binding.isAdmin = AppPreferenceUseCase.getIsUserAdmin()
            Log.e("TAG", "onViewCreated: ${AppPreferenceUseCase.getIsUserAdmin()}")
        }
    }

    /**
     * The methods take a View so the layout can call them through data binding. Each binding gets
     * its own new instance, and the report dialog binding also gets one.
     */
    inner class ClickHandler {
        fun cancelDialog(view: View) {
            dialog?.dismiss()
        }

        fun delete(view: View) {
            onClickListener.onDelete(true)
            dialog?.dismiss()
        }

        fun pinThisPost(view: View) {
            onClickListener.onPinPostAdded(true)
            dialog?.dismiss()
        }

        fun report(view: View) {
            showReportDialog()
        }

        /**
         * An empty reason stops after the log and the analytics event. For example, the reason
         * "spam" logs the event "report_post : spam" and then starts a report.
         */
        fun handleReportOption(view: View, reason: String) {
            Log.d("TAG", "handleReportOption: $reason $postid")
            AnalyticsHelper.logEvent("report_post : $reason")
            if (reason.isNotEmpty()) {
                var progressDialog = ProgressDialogUtil(requireContext())
                progressDialog.setTitle(getString(R.string.reporting))
                viewLifecycleOwner.lifecycleScope.launch {
                    progressDialog.show()
                    // The report call runs on the IO dispatcher with the current user's uid. The
                    // !! operator throws if no user is signed in.
                    val reported = withContext(Dispatchers.IO) {
                        if (isFromPost) {
                            val reportResult =
                                communityForumViewModel.reportPost(
                                    postid,
                                    FirebaseUtils.getUserUid()!!,
                                    reason
                                )
                            reportResult
                        } else {
                            val reportResult = communityForumViewModel.reportComment(
                                postid,
                                FirebaseUtils.getUserUid()!!,
                                reason
                            )
                            reportResult
                        }
                    }
                    // Execution is back on the lifecycle scope's main dispatcher here, so it can
                    // set LiveData.value and show toasts.
                    progressDialog.dismiss()
                    if (reported) {
                        ToastUtils.showToast(getString(R.string.report_sent_successfully))
                        // This flag is set on success and on failure alike, so observers close any
                        // open report dialogs whatever the outcome.
                        communityForumViewModel.alertDialogCancelOnApiCall.value = true
                    } else {
                        ToastUtils.showToast(getString(R.string.something_went_wrong))
                        communityForumViewModel.alertDialogCancelOnApiCall.value = true
                    }
                    dialog?.dismiss()
                }
            }
        }
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun showReportDialog() {
        val reportDialogBinding = ReportDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val dialogReport: AlertDialog =
            AlertDialog.Builder(requireContext(), R.style.TransparentDialog)
                .setView(reportDialogBinding.root).create()
        dialogReport.show()
        // The binding receives its click handler after the dialog is shown.
        reportDialogBinding.clickHandler = ClickHandler()
        reportDialogBinding.cancelButton.setOnClickListener {
            dialogReport.dismiss()
        }
        reportDialogBinding.confirmButton.setOnClickListener {
            // The confirmation dialog closes before the reason dialog is built, so only one of the
            // two is on screen at a time.
            dialogReport.dismiss()
            val reasonReportDialogBinding =
                ReasonDialogBinding.inflate(LayoutInflater.from(requireContext()))
            val reasonDialog =
                AlertDialog.Builder(requireContext(), R.style.TransparentDialog)
                    .setView(reasonReportDialogBinding.root)
                    .create()
            reasonDialog.show()

            reasonReportDialogBinding.submitButton.setOnClickListener {
                // An empty field only shows a toast and keeps the reason dialog open for another
                // try.
                if (reasonReportDialogBinding.reasonInput.text.toString().isNotEmpty()) {
                    if (isFromPost) {
                        sendReportToApi(reasonReportDialogBinding.reasonInput.text.toString())
                    } else {
                        sendCommentReportToApi(reasonReportDialogBinding.reasonInput.text.toString())
                    }
                } else {
                    ToastUtils.showToast(
                        getString(R.string.please_enter_reason)
                    )
                }
            }
            // Registered on every confirm click and removed when the reason dialog closes; tied
            // to the view lifecycle, so it also stops when the sheet's view is destroyed.
            val dismissReasonObserver = Observer<Boolean> {
                if (it) {
                    reasonDialog.dismiss()
                }
            }
            reasonDialog.setOnDismissListener {
                communityForumViewModel.alertDialogCancelOnApiCall.removeObserver(dismissReasonObserver)
            }
            communityForumViewModel.alertDialogCancelOnApiCall.observe(viewLifecycleOwner, dismissReasonObserver)
        }
        // If this observer fires with false, the confirmation dialog stays as it is.
        val dismissReportObserver = Observer<Boolean> {
            if (it) {
                dialogReport.dismiss()
            }
        }
        // Removing the observer when the dialog closes, for any reason, stops later flag updates
        // from reaching a dialog that is already gone.
        dialogReport.setOnDismissListener {
            communityForumViewModel.alertDialogCancelOnApiCall.removeObserver(dismissReportObserver)
        }
        communityForumViewModel.alertDialogCancelOnApiCall.observe(viewLifecycleOwner, dismissReportObserver)
    }

    /**
     * viewModels() scopes the view model to this sheet fragment and creates it lazily on first
     * access. Its flag therefore lives only as long as the sheet does.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val communityForumViewModel: CommunityForumViewModel by viewModels()

    /**
     * Runs when the reason dialog is submitted for a post. If getUserUid returns null, nothing
     * happens and the reason dialog stays open.
     */
    private fun sendReportToApi(reason: String) {
        val userId = FirebaseUtils.getUserUid()
        if (userId != null) {
            var progressDialog = ProgressDialogUtil(requireContext())
            progressDialog.setTitle("Reporting...")
            progressDialog.show()
            viewLifecycleOwner.lifecycleScope.launch {
                Log.d("TAG", "sendReportToApi: $postid, $userId, $reason")
                // This call runs in the lifecycle scope without a dispatcher switch, unlike the
                // withContext call in handleReportOption.
                val isReported = communityForumViewModel.reportPost(postid, userId, reason)
                if (isReported) {
                    ToastUtils.showToast(getString(R.string.report_sent_successfully))
                    // The order is: toast, close the sheet, set the flag so the observers close
                    // the reason dialog, then hide the progress dialog. Only the toast text
                    // differs between success and failure.
                    dialog?.dismiss()
                    communityForumViewModel.alertDialogCancelOnApiCall.value = true
                    progressDialog.dismiss()
                } else {
                    ToastUtils.showToast(getString(R.string.something_went_wrong))
                    dialog?.dismiss()
                    communityForumViewModel.alertDialogCancelOnApiCall.value = true
                    progressDialog.dismiss()

                }
            }
        }
    }

    /**
     * Comment counterpart of sendReportToApi. It follows the same user check and the same
     * dismissal order, but calls reportComment with postid.
     */
    private fun sendCommentReportToApi(reason: String) {
        val userId = FirebaseUtils.getUserUid()
        if (userId != null) {
            var progressDialog = ProgressDialogUtil(requireContext())
            progressDialog.setTitle("Reporting...")
            progressDialog.show()
            viewLifecycleOwner.lifecycleScope.launch {
                Log.d("TAG", "sendCommentReportToApi: $postid, $userId, $reason")
                // A false result takes the same closing path as success and shows only the failure
                // toast.
                val isReported = communityForumViewModel.reportComment(postid, userId, reason)
                if (isReported) {
                    ToastUtils.showToast(getString(R.string.report_sent_successfully))
                    dialog?.dismiss()
                    communityForumViewModel.alertDialogCancelOnApiCall.value = true
                    progressDialog.dismiss()
                } else {
                    ToastUtils.showToast(getString(R.string.something_went_wrong))
                    dialog?.dismiss()
                    communityForumViewModel.alertDialogCancelOnApiCall.value = true
                    progressDialog.dismiss()

                }
            }
        }
    }
}
