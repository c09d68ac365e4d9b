/*
 * Shows a bottom sheet that lets the user request a one-time password for a target passed as an
 * argument, then enter and check it. onViewCreated sets the initial request state and subscribes
 * to three LiveData values of a Koin-resolved view model. The stored OTP switches the view between
 * request mode and entry mode, while the resend flag and the counter drive the resend button.
 * Submit compares the typed code with the stored OTP. Submit and cancel set two flags before
 * dismissing, and onDismiss reports those flags to the registered listener before resetting the
 * pin field and calling the view model's cancelTimer and clearOtp.
 */
package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.ToastUtils;
import com.blocking.sites.R;
import com.blocking.sites.databinding.OtpBottomDialogBinding;
import com.obmefen.blocker.block_screen.ScreenUtils;
import com.obmefen.blocker.blocker_loader_progress.GlobalProgressDialog;
import com.chaos.view.PinView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtpBottomDialog extends BottomSheetDialogFragment {
    public static final int $stable = 8;
    /**
     * Resolves the view model on the first getOtpViewModel call through ViewModelInitializer, in
     * this fragment's own store. NONE mode skips locking, so the first access must not race across
     * threads.
     */
    private final Lazy otpViewModelDelegate;
    /**
     * Assigned only in onCreateView; the handlers below dereference it without null checks.
     */
    private OtpBottomDialogBinding binding;
    private static final String ARG_TO = "otp_to";
    /**
     * Optional; when it is null, onDismiss reports nothing.
     */
    private OnOtpDialogDismissListener onDismissListener;

    public static final String OTP_BOTTOM_DIALOG_INSTANCE = "otpBottomDialog";
    public static final Companion Companion = new Companion(null);

    public interface OnOtpDialogDismissListener {
        /**
         * otpSuccess is true after a matching submit, and isCanceledByUser is true after the
         * cancel icon.
         */
        void onDismiss(boolean otpSuccess, boolean isCanceledByUser);
    }

    /**
     * Set by submitOtp and cancelOtp just before dismissing and read in onDismiss; nothing else
     * resets them, so a later dismissal reports the last values set.
     */
    private boolean isOtpCorrect = false;
    private boolean isDismissedByCancelIcon = false;

    private GlobalProgressDialog progressDialog;

    public OtpBottomDialog() {
        super();
        Function0 ownerProducer = (new OwnerProducer(this));
        Function0 extrasProducer = null;
        Function0 parameters = null;
        // The view model is looked up with this fragment as store owner, no qualifier, default
        // creation extras and no parameters.
        Function0 initializer = (new ViewModelInitializer(this, null, ownerProducer, extrasProducer, parameters));
        this.otpViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    @Override
    public int getTheme() {
        return R.style.CenteredBottomSheetDialogTheme;
    }

    /**
     * True only when a dialog exists, is currently showing and the fragment is added; otherwise
     * false.
     */
    public final boolean isShowing() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            if (dialog.isShowing()) {
                return this.isAdded();
            }
        }

        return false;
    }

    private final OtpBottomDialogViewModel getOtpViewModel() {
        return (OtpBottomDialogViewModel) otpViewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.otp_bottom_dialog, container, false);

        // Id of the view being looked up; reported if that view is missing
        int missingId = R.id.email_sent_text_view;
        TextView emailSentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.email_sent_text_view);
        if (emailSentTextView != null) {
            missingId = R.id.otp_bottom_dialog_cancel_button;
            ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.otp_bottom_dialog_cancel_button);
            if (cancelButton != null) {
                missingId = R.id.otp_bottom_dialog_desc;
                TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.otp_bottom_dialog_desc);
                if (descriptionTextView != null) {
                    missingId = R.id.otp_bottom_dialog_parent_layout;
                    // The parent layout here and the divider below are only checked for presence;
                    // the binding does not hold them.
                    if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.otp_bottom_dialog_parent_layout) != null) {
                        missingId = R.id.otp_bottom_dialog_pin_view;
                        PinView pinView = (PinView) ViewBindings.findChildViewById(rootView, R.id.otp_bottom_dialog_pin_view);
                        if (pinView != null) {
                            missingId = R.id.otp_bottom_dialog_resend_button;
                            TextView resendButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.otp_bottom_dialog_resend_button);
                            if (resendButton != null) {
                                missingId = R.id.otp_bottom_dialog_submit_button;
                                TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.otp_bottom_dialog_submit_button);
                                if (submitButton != null) {
                                    missingId = R.id.otp_bottom_dialog_title;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.otp_bottom_dialog_title);
                                    if (titleTextView != null) {
                                        missingId = R.id.otp_bottom_dialog_warning;
                                        TextView warningTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.otp_bottom_dialog_warning);
                                        if (warningTextView != null) {
                                            missingId = R.id.view_divider;
                                            if (ViewBindings.findChildViewById(rootView, R.id.view_divider) != null) {
                                                // The inflated root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                                binding = new OtpBottomDialogBinding(layout, emailSentTextView, cancelButton, descriptionTextView, pinView, resendButton, submitButton, titleTextView, warningTextView);
                                                layout.getClass();
                                                return layout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null. The message names the first missing view, for
        // example the pin view when every view checked before it was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        super.onDismiss(dialogInterface);
        if (onDismissListener != null) {
            // Runs after the framework dismissal and before the reset, so the listener sees the
            // flags exactly as submit or cancel left them.
            onDismissListener.onDismiss(isOtpCorrect, isDismissedByCancelIcon);
        }

        // Clears the typed digits and re-enables the field so a reused instance starts blank;
        // dismissDialog performs the same reset.
        binding.pinView.setText("");
        binding.pinView.setEnabled(true);

        getOtpViewModel().cancelTimer();
        getOtpViewModel().clearOtp();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside taps no longer dismiss the sheet, which leaves the cancel icon
        // and a correct submit as this class's dismiss paths.
        this.setCancelable(false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window win = dialog.getWindow();
            if (win != null) {
                // Resize the window when the soft keyboard is shown
                win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        // design_bottom_sheet is the Material container of the sheet. Expanding it and skipping
        // the collapsed state makes it open fully rather than half-open.
        dialog = this.getDialog();
        View bottomSheet;
        if (dialog != null) {
            bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        } else {
            bottomSheet = null;
        }

        BottomSheetBehavior behavior;
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    // Entry points used by the listener and observer classes
    public static void onSubmitClick(OtpBottomDialog dialog, View view) {
        submitOtp(dialog, view);
    }

    public static Unit onResendOtpChanged(OtpBottomDialog dialog, Boolean resendEnabled) {
        return showResendEnabled(dialog, resendEnabled);
    }

    public static Unit onOtpChanged(OtpBottomDialog dialog, String otpTo, String otp) {
        return showOtpState(dialog, otpTo, otp);
    }

    public static Unit onCounterValueChanged(OtpBottomDialog dialog, String action) {
        return showResendLabel(dialog, action);
    }

    public static void onCancelClick(OtpBottomDialog dialog, View view) {
        cancelOtp(dialog, view);
    }

    public static void onResendClick(OtpBottomDialog dialog, String otpTo, View view) {
        requestNewOtp(dialog, otpTo, view);
    }

    private static Unit showResendEnabled(OtpBottomDialog this$0, Boolean resendEnabled) {
        // Unboxes the flag, so a null value throws NullPointerException. Enabling resend also
        // stops the countdown timer, while disabling only turns the button off.
        if (resendEnabled) {

            this$0.binding.resendButton.setEnabled(true);

            this$0.getOtpViewModel().cancelTimer();
        } else {
            this$0.binding.resendButton.setEnabled(false);
        }

        return Unit.INSTANCE;
    }

    /**
     * The two action keys map to localized labels; any other value, such as the counter text, is
     * shown as given.
     */
    private static Unit showResendLabel(OtpBottomDialog this$0, String action) {
        TextView actionLabel = this$0.binding.resendButton;
        String actionKey = "REQUEST_OTP";
        String label;
        if (Objects.equals(action, actionKey)) {
            label = this$0.getString(R.string.request_otp_text);
        } else {
            actionKey = "RESEND_OTP";
            if (Objects.equals(action, actionKey)) {
                label = this$0.getString(R.string.resend_otp_text);
            } else {
                label = action;
            }
        }

        actionLabel.setText(label);

        return Unit.INSTANCE;
    }

    private static void requestNewOtp(OtpBottomDialog this$0, String to, View it) {
        // The progress dialog stays up until showOtpState receives a non-empty OTP and dismisses
        // it.
        GlobalProgressDialog progress = this$0.progressDialog;
        if (progress != null) {
            progress.changeProgressStyle(4);
            progress.show();
        }

        this$0.binding.pinView.setEnabled(true);

        // Requests a new OTP for the target, then calls timerToResendOtp with false, whereas
        // onViewCreated passes true on first show.
        this$0.getOtpViewModel().triggerOtpAndGetOTP(to);
        this$0.getOtpViewModel().timerToResendOtp(false);
    }

    private static Unit showOtpState(OtpBottomDialog this$0, String otpTo, String otp) {
        // A non-empty OTP switches the view to entry mode. A null or empty OTP switches back to
        // request mode, the same state onViewCreated sets first.
        if (otp != null && otp.length() != 0) {

            GlobalProgressDialog progress = this$0.progressDialog;
            // If progressDialog were still null, this branch would throw
            // UninitializedPropertyAccessException; onViewCreated creates it before subscribing.
            if (progress != null) {
                progress.dismiss();

                OtpBottomDialogBinding binding = this$0.binding;
                binding.titleTextView.setText(this$0.getString(R.string.otp_dialog_please_enter_otp_text));

                String template = this$0.getString(R.string.otp_dialog_desc_one_text);
                template.getClass();
                this$0.setFormattedDescription(template, otpTo);

                binding = this$0.binding;
                binding.warningTextView.setVisibility(View.VISIBLE);

                binding = this$0.binding;
                binding.pinView.setEnabled(true);

                binding = this$0.binding;
                binding.submitButton.setEnabled(true);

                binding = this$0.binding;
                binding.submitButton.setAlpha(1.0F);

                // The text says "resent" only when the resend flag currently holds TRUE; null or
                // FALSE selects the first-send text.
                Object resendOtp = this$0.getOtpViewModel().getResendOtp().getValue();
                if (Objects.equals(resendOtp, Boolean.TRUE)) {
                    binding = this$0.binding;
                    binding.emailSentTextView.setText(this$0.requireContext().getString(R.string.otp_resent_to, otpTo));

                    binding = this$0.binding;
                    binding.emailSentTextView.setVisibility(View.VISIBLE);
                } else {
                    binding = this$0.binding;
                    binding.emailSentTextView.setText(this$0.requireContext().getString(R.string.otp_sent_to, otpTo));

                    binding = this$0.binding;
                    binding.emailSentTextView.setVisibility(View.VISIBLE);
                }

                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
        } else {
            OtpBottomDialogBinding binding = this$0.binding;
            binding.emailSentTextView.setVisibility(View.GONE);

            binding = this$0.binding;
            binding.titleTextView.setText(this$0.getString(R.string.check_password_dialog_request_otp_text));

            String template = this$0.getString(R.string.check_password_dialog_request_otp_text_desc);
            template.getClass();
            this$0.setFormattedDescription(template, otpTo);

            binding = this$0.binding;
            binding.warningTextView.setVisibility(View.GONE);

            binding = this$0.binding;
            binding.pinView.setEnabled(false);

            binding = this$0.binding;
            binding.submitButton.setEnabled(false);

            binding = this$0.binding;
            binding.submitButton.setAlpha(0.5F);

            return Unit.INSTANCE;
        }
    }

    private static void submitOtp(OtpBottomDialog this$0, View v) {

        String enteredOtp = String.valueOf(this$0.binding.pinView.getText());
        String enterOtpText;
        if (enteredOtp.length() == 0) {
            enterOtpText = this$0.requireContext().getString(R.string.please_enter_otp_text);

            ToastUtils.showShort(enterOtpText);
        } else {

            // A null stored OTP does nothing. In request mode the stored OTP is "" and the pin
            // field is disabled. Example: with "4821" stored, typing "4821" succeeds, while "4812"
            // shows the incorrect toast and leaves the sheet open.
            String otp = this$0.getOtpViewModel().getOtp().getValue();
            if (otp != null) {
                if (enteredOtp.equals(otp)) {
                    // Clearing the stored OTP notifies the OTP observer, which puts the view back
                    // into request mode before the dismissal.
                    this$0.getOtpViewModel().getOtp().setValue("");
                    this$0.isOtpCorrect = true;
                    this$0.isDismissedByCancelIcon = false;
                    this$0.dismissDialog();
                } else {
                    String incorrectOtpText = this$0.requireContext().getString(R.string.otp_is_incorrect_text);

                    ToastUtils.showShort(incorrectOtpText);
                }
            }

        }
    }

    private static void cancelOtp(OtpBottomDialog this$0, View v) {
        // The listener will receive otpSuccess false and isCanceledByUser true.
        this$0.isOtpCorrect = false;
        this$0.isDismissedByCancelIcon = true;
        this$0.dismissDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        String otpTo;

        String to = arguments != null ? arguments.getString(ARG_TO) : null;
        otpTo = to;
        // A missing argument falls back to "0", which is then shown in the description and passed
        // to OTP requests.
        if (to == null) {
            otpTo = "0";
        }
        // Must exist before the OTP observer below can deliver a non-empty value, since
        // showOtpState requires it.
        progressDialog = new GlobalProgressDialog(Objects.requireNonNull(requireContext()), Objects.requireNonNull(getString(R.string.sending_otp_text)), "");
        getOtpViewModel().timerToResendOtp(true);
        // Starting from an empty OTP makes the first OTP callback show request mode.
        getOtpViewModel().getOtp().setValue("");

        binding.titleTextView.setText(getString(R.string.check_password_dialog_request_otp_text));

        String template = getString(R.string.check_password_dialog_request_otp_text_desc);
        template.getClass();
        setFormattedDescription(template, otpTo);

        binding.warningTextView.setVisibility(View.GONE);
        binding.pinView.setEnabled(false);
        binding.submitButton.setEnabled(false);
        binding.submitButton.setAlpha(0.5F);
        MutableLiveData liveData = getOtpViewModel().getResendOtp();
        // Observers are tied to the view lifecycle, so they stop with the view and are added again
        // whenever onViewCreated runs.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Observer observer = new ObserverAdapter(value -> onResendOtpChanged(this, (Boolean) value));
        liveData.observe(owner, observer);

        liveData = getOtpViewModel().getCounterValue();
        owner = this.getViewLifecycleOwner();
        observer = new ObserverAdapter(value -> onCounterValueChanged(this, (String) value));
        liveData.observe(owner, observer);

        // An effectively final copy that the lambdas below can capture.
        final String otpTo1 = otpTo;
        binding.resendButton.setOnClickListener(view1 -> onResendClick(this, otpTo1, view1));

        liveData = getOtpViewModel().getOtp();
        owner = this.getViewLifecycleOwner();
        observer = new ObserverAdapter(value -> onOtpChanged(this, otpTo1, (String) value));
        liveData.observe(owner, observer);

        binding.submitButton.setOnClickListener(view1 -> onSubmitClick(this, view1));

        binding.cancelButton.setOnClickListener(view1 -> onCancelClick(this, view1));
    }


    private final void setFormattedDescription(String baseDescription, String otpTo) {

        String formattedDescription = baseDescription + " " + otpTo;

        SpannableStringBuilder spannable = new SpannableStringBuilder(formattedDescription);

        // indexOf returns the first match, which lies inside the base text if that text already
        // contains otpTo.
        int startIndex = formattedDescription.indexOf(otpTo);
        int endIndex = startIndex + otpTo.length();


        Typeface semiboldTypeface = ResourcesCompat.getFont(this.requireContext(), R.font.blocker_semibold);
        // The semibold font span is added only when the font resolves; the bold style span below
        // is always applied.
        if (semiboldTypeface != null) {
            spannable.setSpan(new ScreenUtils.CustomTypefaceSpan(semiboldTypeface), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.descriptionTextView.setText(spannable);

    }

    public final void setOnDismissListener(OnOtpDialogDismissListener listener) {
        // A null listener throws NullPointerException here.
        listener.getClass();
        this.onDismissListener = listener;
    }


    private void dismissDialog() {
        // dismiss runs only while the fragment is visible, but the reset below always runs;
        // onDismiss repeats the same reset.
        if (this.isVisible()) {
            this.dismiss();
        }


        binding.pinView.setText("");
        binding.pinView.setEnabled(true);

        getOtpViewModel().cancelTimer();
        getOtpViewModel().clearOtp();
    }

    public static final class Companion {
        /**
         * otpTo must be non-null; onViewCreated reads it back under ARG_TO.
         */
        public final OtpBottomDialog newInstance(String otpTo) {
            otpTo.getClass();
            OtpBottomDialog dialog = new OtpBottomDialog();
            Bundle args = new Bundle();
            args.putString(OtpBottomDialog.ARG_TO, otpTo);
            dialog.setArguments(args);
            return dialog;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
