/*
 * A dialog for editing the text shown while the VPN is on. The text field is filled from the
 * BLOCKER_VPN_MESSAGE argument, or a default string when that is absent or empty, and is later
 * overwritten whenever the view model's customMessage LiveData emits. Submit starts disabled and
 * is enabled by any text change; submitting a non-empty text saves it through the view model,
 * shows a toast, tells the listener and dismisses. The view binding exists only from onCreateView
 * to onDestroyView, and the view model is resolved lazily through Koin.
 */
package com.obmefen.blocker.dashboard.vpn.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;
import com.obmefen.blocker.dashboard.vpn.ui.view_model.VPNSettingViewModel;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.blankj.utilcode.util.ToastUtils;
import com.blocking.sites.databinding.VpnMessageEditBottomDialogBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

public final class VPNMessageEditBottomDialog extends DialogFragment {
   @NotNull
   public static final VPNMessageEditBottomDialog.Companion Companion;
   @NotNull
   public static final String BLOCKER_VPN_MESSAGE = "BLOCKER_VPN_MESSAGE";
   public static final int $stable;
   @Nullable
   private VpnMessageEditBottomDialogBinding _binding;
   /**
    * Created with LazyThreadSafetyMode.NONE, so its first read must not race across threads; reads
    * here all come from fragment callbacks.
    */
   @NotNull
   private final Lazy vpnSettingViewModelLazy;
   @Nullable
   private VPNMessageEditBottomDialog.ItemClickListener mOnItemClickListener;

   public VPNMessageEditBottomDialog() {
      // The fragment itself is the ViewModelStoreOwner, so the view model is scoped to this dialog
      // rather than its activity.
      final Function0 ownerProducer = new Function0<ViewModelStoreOwner>() {
         @Override
         public final ViewModelStoreOwner invoke() {
            return VPNMessageEditBottomDialog.this;
         }
      };
      final Qualifier qualifier = null;
      final Function0 extrasProducer = null;
      final Function0<org.koin.core.parameter.ParametersHolder> parameters = null;
      Function0 viewModelProducer = new Function0<ViewModel>() {
         @Override
         public final ViewModel invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
            CreationExtras extras;
            // extrasProducer is null, so this always falls back to the fragment's default creation
            // extras.
            if (extrasProducer == null || (extras = (CreationExtras)extrasProducer.invoke()) == null) {
               extras = VPNMessageEditBottomDialog.this.getDefaultViewModelCreationExtras();
            }
            Scope scope = AndroidKoinScopeExtKt.getKoinScope(VPNMessageEditBottomDialog.this);
            return GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(VPNSettingViewModel.class), viewModelStore, null, extras, qualifier, scope, parameters);
         }
      };
      this.vpnSettingViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelProducer);
   }

   private final VpnMessageEditBottomDialogBinding getBinding() {
      // Throws a NullPointerException if used before onCreateView or after onDestroyView.
      return Objects.requireNonNull(this._binding);
   }

   private final VPNSettingViewModel getVpnSettingViewModel() {
      return (VPNSettingViewModel)this.vpnSettingViewModelLazy.getValue();
   }

   public final boolean isShowing() {
      Dialog dialog = this.getDialog();
      // False when no Dialog has been created yet.
      return dialog != null ? dialog.isShowing() : false;
   }

   public final void setMOnItemClickListener(@Nullable VPNMessageEditBottomDialog.ItemClickListener listener) {
      this.mOnItemClickListener = listener;
   }

   /**
    * Same effect as setMOnItemClickListener; both write the one listener field.
    */
   public final void setOnItemClickListener(@Nullable VPNMessageEditBottomDialog.ItemClickListener listener) {
      this.mOnItemClickListener = listener;
   }

   @Nullable
   public final VPNMessageEditBottomDialog.ItemClickListener getMOnItemClickListener() {
      return this.mOnItemClickListener;
   }

   @Override
   public int getTheme() {
      return R.style.CenteredDialogTheme;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Nullable
   @Override
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.vpn_message_edit_bottom_dialog, container, false);
      // missingId is set to each id just before its lookup, so the exception below names the first
      // view not found.
      int missingId = R.id.custom_message_edittext;
      EditText messageEditText = ViewBindings.findChildViewById(view, R.id.custom_message_edittext);
      if (messageEditText != null) {
         missingId = R.id.dialogSubmitButton;
         TextView submitButton = ViewBindings.findChildViewById(view, R.id.dialogSubmitButton);
         if (submitButton != null) {
            missingId = R.id.loginDialogCard;
            ConstraintLayout card = ViewBindings.findChildViewById(view, R.id.loginDialogCard);
            if (card != null) {
               missingId = R.id.loginDialogDescription;
               TextView description = ViewBindings.findChildViewById(view, R.id.loginDialogDescription);
               if (description != null) {
                  missingId = R.id.loginDialogDivider;
                  View divider = ViewBindings.findChildViewById(view, R.id.loginDialogDivider);
                  if (divider != null) {
                     missingId = R.id.loginDialogTitle;
                     TextView title = ViewBindings.findChildViewById(view, R.id.loginDialogTitle);
                     if (title != null) {
                        // Only the root, the edit text and the submit button go into the binding;
                        // the other four views are checked for presence only.
                        this._binding = new VpnMessageEditBottomDialogBinding((ConstraintLayout)view, messageEditText, submitButton);
                        return this.getBinding().root;
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the six lookups returns null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The listener is dropped with the view, so a caller must set it again if the view is
      // recreated.
      this.mOnItemClickListener = null;
      this._binding = null;
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if (!this.isAdded()) {
         return;
      }

      String message = null;
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         message = arguments.getString(BLOCKER_VPN_MESSAGE);
      }

      // A null or empty argument both fall back to the default string.
      if (message != null && message.length() != 0) {
         this.getBinding().customMessageEditTextImpl.setText(message);
      } else {
         this.getBinding().customMessageEditTextImpl.setText(this.getString(R.string.vpn_dialog_vpn_is_on_text));
      }

      // Added after the initial setText, so the prefill alone does not enable submit.
      this.getBinding().customMessageEditTextImpl.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(@Nullable Editable s) {
            Objects.toString(s);
            // Any edit, including a setText from the LiveData observer, re-enables submit and
            // undoes the dimming saveMessage applies to empty input.
            VPNMessageEditBottomDialog.this.getBinding().dialogSubmitButton.setEnabled(true);
            VPNMessageEditBottomDialog.this.getBinding().customMessageEditTextImpl.setAlpha(1.0F);
         }

         @Override
         public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
         }
      });
      this.getBinding().dialogSubmitButton.setOnClickListener(v -> onSubmitClick(this, v));
      this.getBinding().dialogSubmitButton.setEnabled(false);
      LiveData<String> customMessage = this.getVpnSettingViewModel().getCustomMessage();
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      kotlin.jvm.functions.Function1<Object, Unit> messageObserver = text -> onCustomMessageChanged(this, (String) text);
      // Bound to the view's lifecycle, so the observer stops and is removed with the view and
      // cannot touch a cleared binding.
      customMessage.observe(viewLifecycleOwner, new ObserverFunctionAdapter(messageObserver));
   }

   private static final Unit showMessage(VPNMessageEditBottomDialog dialog, String message) {
      // Replaces whatever the user has typed with the emitted value.
      dialog.getBinding().customMessageEditTextImpl.setText(message);
      return Unit.INSTANCE;
   }

   // Saves a non-empty message; an empty one disables submit and dims the text field instead.
   private static final void saveMessage(VPNMessageEditBottomDialog dialog, View view) {
      String message = dialog.getBinding().customMessageEditTextImpl.getText().toString();
      if (message.length() == 0) {
         dialog.getBinding().dialogSubmitButton.setEnabled(false);
         dialog.getBinding().customMessageEditTextImpl.setAlpha(0.5F);
      } else {
         dialog.getVpnSettingViewModel().setCustomVPNNotification(message);
         ToastUtils.showShort(dialog.getString(R.string.vpn_screen_message_set_successfully_text));
         VPNMessageEditBottomDialog.ItemClickListener listener = dialog.mOnItemClickListener;
         if (listener != null) {
            listener.onItemClicked(true);
         }

         // The clicked view is disabled before dismissing, so it cannot trigger a second save.
         view.setEnabled(false);
         dialog.dismiss();
      }
   }

   /**
    * Called from the submit button's click lambda set in onViewCreated.
    */
   public static void onSubmitClick(VPNMessageEditBottomDialog dialog, View view) {
      saveMessage(dialog, view);
   }

   /**
    * Called from the customMessage observer set in onViewCreated.
    */
   public static Unit onCustomMessageChanged(VPNMessageEditBottomDialog dialog, String message) {
      return showMessage(dialog, message);
   }

   static {
      Companion = new VPNMessageEditBottomDialog.Companion(null);
      $stable = 8;
   }

   /**
    * Companion.newInstance for Kotlin callers, to whom the nested class hides the Companion field.
    */
   @NotNull
   public static VPNMessageEditBottomDialog newInstance(@NotNull String message) {
      return Companion.newInstance(message);
   }

   public static final class Companion {
      private Companion() {
      }

      @NotNull
      public final VPNMessageEditBottomDialog newInstance(@NotNull String message) {
         // The message travels in the arguments Bundle, which the fragment framework restores when
         // it recreates the dialog.
         VPNMessageEditBottomDialog dialog = new VPNMessageEditBottomDialog();
         Bundle bundle = new Bundle();
         bundle.putString(BLOCKER_VPN_MESSAGE, message);
         dialog.setArguments(bundle);
         return dialog;
      }

      /**
       * Takes the marker only to tell this constructor apart; it just delegates to the private
       * one.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public interface ItemClickListener {
      /**
       * Only ever called with true, after a message has been saved.
       */
      void onItemClicked(boolean selected);
   }
}
