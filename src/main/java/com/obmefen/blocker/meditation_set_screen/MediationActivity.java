/*
 * Meditation setup screen: it shows three instruction points, lets the user pick a duration from a
 * resource-backed spinner, and on Start opens MeditatePerformActivity with that duration as an
 * extra. The chosen value lives in chossedDuration, which the spinner listener writes and the
 * Start handler reads. When Profile reports no subscription, it also initializes IronSource and
 * loads an interstitial; once the ad reports ready, a three-second countdown overlay runs and then
 * the ad is shown. onDestroy cancels that countdown and unregisters the ad listener. Page views
 * and button clicks are logged through AnalyticsLogger.
 */
package com.obmefen.blocker.meditation_set_screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blocking.sites.R;
import com.obmefen.blocker.focus_mode.ui.CustomArrayAdapter;
import com.obmefen.blocker.model.Profile;
import com.obmefen.blocker.perform_meditation_screen.MeditatePerformActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import com.blocking.sites.databinding.MediationBinding;
import com.obmefen.blocker.analytics.AnalyticsLogger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediationActivity extends AppCompatActivity {
    private MediationBinding binding;
    /**
     * Duration parsed from the selected spinner value. It stays 0 until the spinner reports a
     * selection, and Start sends that 0 if no selection arrives.
     */
    private long chossedDuration;
    /**
     * Countdown started when an interstitial is ready, kept in a field so onDestroy can cancel it.
     * It is null until an ad becomes ready and again after onDestroy.
     */
    private CountDownTimer adCountDown;

    /**
     * The interstitial listener is registered before init and loadInterstitial run, so callbacks
     * from this load reach it. The anonymous listener captures this activity through findViewById,
     * which is why onDestroy clears it.
     */
    private final void initIronSource(String appKey, String userId) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClicked() {
            }

            @Override
            public void onInterstitialAdReady() {
                // Readiness is checked again before the overlay appears. If the SDK reports not
                // ready, nothing is shown and no countdown starts.
                if (IronSource.isInterstitialReady()) {
                    final RelativeLayout layout = (RelativeLayout) findViewById(R.id.meditate_ads_layout);
                    final TextView view = (TextView) findViewById(R.id.meditate_loading_no);
                    layout.setVisibility(View.VISIBLE);
                    // Three seconds in total with one-second ticks. toSeconds truncates, so a tick
                    // with 2999 ms left shows 2 and one with 1500 ms left shows 1.
                    adCountDown = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                            view.setText("" + seconds);
                        }

                        @Override
                        public void onFinish() {
                            // The overlay is hidden before the ad is shown, so it is not left
                            // visible behind or after the interstitial.
                            layout.setVisibility(View.GONE);
                            IronSource.showInterstitial();
                        }
                    }.start();
                }
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Intrinsics.checkNotNullParameter(ironSourceError, "ironSourceError");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Intrinsics.checkNotNullParameter(ironSourceError, "ironSourceError");
                // A failed load is only logged. The overlay stays hidden and the screen keeps
                // working without an ad.
                Log.d("ContentValues", "onInterstitialAdLoadFailed: " + ironSourceError.getErrorMessage());
            }
        });
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);
        IronSource.loadInterstitial();
    }

    /**
     * Builds the spinner from the duration_array_meditation_value strings. The same list feeds
     * both the adapter and the selection lookup, so spinner position n maps to durations.get(n).
     * Each entry must parse as a long, or Long.parseLong throws NumberFormatException when that
     * entry is selected.
     */
    private final void initSpinner() {
        String[] stringArray = getResources().getStringArray(R.array.duration_array_meditation_value);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        List<String> durations = ArraysKt.asList(stringArray);
        CustomArrayAdapter adapter = new CustomArrayAdapter(this, R.layout.custom_spinner_layout, durations.toArray(new String[0]));
        MediationBinding mediationBinding = this.binding;
        MediationBinding mediationBinding2 = null;
        // Throws UninitializedPropertyAccessException if binding is not yet set, so this must run
        // after onCreate assigns it.
        if (mediationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mediationBinding = null;
        }
        mediationBinding.durationSpinner.setAdapter(adapter);
        MediationBinding mediationBinding3 = this.binding;
        if (mediationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            mediationBinding2 = mediationBinding3;
        }
        mediationBinding2.durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String duration = durations.get(position);
                Intrinsics.checkNotNullExpressionValue(duration, "get(...)");
                // Example: selecting an entry whose string is "10" stores 10 in chossedDuration.
                MediationActivity.this.setChossedDuration(Long.parseLong(duration));
            }
        });
    }

    /**
     * checkNotNull throws NullPointerException when no advertiser id is returned, and the
     * exception leaves onCreate before IronSource is set up. Otherwise the advertiser id becomes
     * the IronSource user id.
     */
    private final void startIronSourceInitTask() {
        String advertiserId = IronSource.getAdvertiserId(this);
        Intrinsics.checkNotNull(advertiserId);
        initIronSource("YOUR_IRONSOURCE_APP_KEY", advertiserId);
    }

    public final long getChossedDuration() {
        return this.chossedDuration;
    }

    /**
     * Binding is assigned and set as the content view before setPoints and initSpinner run,
     * because both read binding. The button listeners and the header title follow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediationBinding inflate = MediationBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        MediationBinding mediationBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setPoints();
        initSpinner();
        MediationBinding mediationBinding2 = this.binding;
        if (mediationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mediationBinding2 = null;
        }
        mediationBinding2.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MediationActivity.onStartButtonClicked(MediationActivity.this, view);
            }
        });
        MediationBinding mediationBinding3 = this.binding;
        if (mediationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mediationBinding3 = null;
        }
        mediationBinding3.header.title.setText(getString(R.string.meditation_text));
        MediationBinding mediationBinding4 = this.binding;
        if (mediationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            mediationBinding = mediationBinding4;
        }
        mediationBinding.header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MediationActivity.onBackButtonClicked(MediationActivity.this, view);
            }
        });
        // Ads are set up only when Profile reports no subscription.
        if (!Profile.INSTANCE.isSubscribed()) {
            startIronSourceInitTask();
        }
    }

    /**
     * The extra's key is the meditation_duration string resource, so the receiving activity must
     * read it with that same key. The value is whatever chossedDuration holds at click time.
     */
    private static final void onStartButtonClicked(MediationActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsLogger.Companion.getInstance().logEvent("mediation_activity_start_meditation_clicked");
        Intent intent = new Intent(this$0, MeditatePerformActivity.class);
        intent.putExtra(this$0.getString(R.string.meditation_duration), this$0.chossedDuration);
        this$0.startActivity(intent);
    }

    private static final void onBackButtonClicked(MediationActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsLogger.Companion.getInstance().logEvent("mediation_activity_back_button_clicked");
        this$0.finish();
    }

    /**
     * Cancelling the timer stops onFinish from calling showInterstitial after the screen is gone.
     * Clearing the static listener drops the SDK's reference to this activity.
     */
    @Override
    public void onDestroy() {
        if (adCountDown != null) {
            adCountDown.cancel();
            adCountDown = null;
        }
        IronSource.setInterstitialListener(null);
        super.onDestroy();
    }

    /**
     * This is logged on every resume, including a return from the meditation screen, and not only
     * on first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.Companion.getInstance().logEvent("MediationActivity_page_view");
    }

    public final void setChossedDuration(long chossedDuration) {
        this.chossedDuration = chossedDuration;
    }

    /**
     * Fills the three instruction rows from string resources. It needs binding set, so onCreate
     * calls it after setContentView.
     */
    public final void setPoints() {
        MediationBinding mediationBinding = this.binding;
        MediationBinding mediationBinding2 = null;
        if (mediationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mediationBinding = null;
        }
        mediationBinding.point1.text.setText(getString(R.string.meditate_2_point_1));
        MediationBinding mediationBinding3 = this.binding;
        if (mediationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mediationBinding3 = null;
        }
        mediationBinding3.point2.text.setText(getString(R.string.meditate_2_point_2));
        MediationBinding mediationBinding4 = this.binding;
        if (mediationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            mediationBinding2 = mediationBinding4;
        }
        mediationBinding2.point3.text.setText(getString(R.string.meditate_2_point_3));
    }
}
