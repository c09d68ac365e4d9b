package com.obmefen.blocker.presenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blocking.sites.R;
import com.blocking.sites.databinding.ActivityTermsAndPolicyBinding;
import com.obmefen.blocker.analytics.AnalyticsHelper;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class TermsAndPolicyActivity extends AppCompatActivity {
    private ActivityTermsAndPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsAndPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AnalyticsHelper.INSTANCE.logEvent("TermsAndPolicyActivity_page_view");
        binding.pointOne.setText(R.string.terms_and_policy_point_1_text);
        binding.pointTwo.setText(R.string.terms_and_policy_point_2_text);
        // Plain text fallback: it stays visible if neither link phrase is found or building the
        // links throws.
        binding.acceptText.setText(getString(R.string.i_accept_text_1) + " " + getString(R.string.terms_and_policy_terms_text)
                + " " + getString(R.string.terms_and_policy_and_text) + " " + getString(R.string.terms_and_policy_policy_text));

        binding.acceptButton.setOnClickListener(view -> {
            AnalyticsHelper.INSTANCE.logEvent("terms_and_policy_activity_i_accept_button_clicked");
            // Consent is saved before navigation, and this activity is not finished, so back
            // returns here.
            AppPreferenceUseCase.Companion.setConsentAccepted(true);
            startActivity(new Intent(TermsAndPolicyActivity.this, PermissionSettingActivity.class));
        });

        setMessageWithClickableLink();
    }

    public final ActivityTermsAndPolicyBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ActivityTermsAndPolicyBinding binding) {
        this.binding = binding;
    }

    /**
     * Builds the sentence from four strings joined by spaces and finds each link phrase by its
     * first occurrence with indexOf. Each phrase is made clickable only when it is found (start at
     * least 0). A missing phrase (start -1) skips that span.
     */
    private void setMessageWithClickableLink() {
        try {
            String text = getString(R.string.terms_and_policy_i_accept_text_1) + " " +
                    getString(R.string.terms_and_policy_terms_text) + " " +
                    getString(R.string.terms_and_policy_and_text) + " " +
                    getString(R.string.terms_and_policy_policy_text);
            ClickableSpan termsAndConditionsClickableSpan = new ClickableSpan() {
                public void onClick(View view) {
                    // Throws if the framework passes a null view.
                    Intrinsics.checkNotNullParameter(view, "view");
                    TermsAndPolicyActivity.this.startActivity(new Intent(TermsAndPolicyActivity.this, TermsOfUseActivity.class));
                }
            };
            ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
                public void onClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TermsAndPolicyActivity.this.startActivity(new Intent(TermsAndPolicyActivity.this, PrivacyPolicyActivity.class));
                }
            };
            int startIndexOfLink1 = text.indexOf(getString(R.string.terms_and_policy_terms_text));
            int endIndexOfLink1 = startIndexOfLink1 + getString(R.string.terms_and_policy_terms_text).length();
            SpannableString spannableString = new SpannableString(text);
            if (startIndexOfLink1 >= 0 && endIndexOfLink1 >= 0) {
                // If the terms text "Terms" starts at offset 9, the span covers 9 to 14.
                spannableString.setSpan(termsAndConditionsClickableSpan, startIndexOfLink1, endIndexOfLink1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.acceptText.setText(spannableString);
                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                // A transparent highlight color removes the tap highlight.
                binding.acceptText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.acceptText.setHighlightColor(Color.TRANSPARENT);
            }
            // The text is identical to the original sentence, so the policy offset is found the
            // same way. Copying spannableString into spannableString2 keeps the terms span, so
            // both links end up on the same text.
            int startIndexOfLink2 = spannableString.toString().indexOf(getString(R.string.terms_and_policy_policy_text));
            int endIndexOfLink2 = startIndexOfLink2 + getString(R.string.terms_and_policy_policy_text).length();
            SpannableString spannableString2 = new SpannableString(spannableString);
            if (startIndexOfLink2 >= 0 && endIndexOfLink2 >= 0) {
                spannableString2.setSpan(privacyPolicyClickableSpan, startIndexOfLink2, endIndexOfLink2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.acceptText.setText(spannableString2);
                binding.acceptText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.acceptText.setHighlightColor(Color.TRANSPARENT);
            }
        } catch (Exception exception) {
            // Any failure is only printed, and the text view keeps whatever text was last set.
            exception.printStackTrace();
        }
    }
}
