/*
 * Fills a profile screen for the signed-in user. onCreate inflates the binding and sets the label
 * of each of five rows from string resources. When FirebaseUtils reports a user id, it fills name
 * and email from the Koin-injected FirebaseUser and subscription status from Profile. It then
 * reads the user's "email_data" node from Firebase Realtime Database asynchronously and fills the
 * partner and email-sent-time rows when the snapshot holds a UserEmail. The back button logs an
 * analytics event and finishes the activity, and onResume logs a page view.
 */
package com.obmefen.blocker.presenter.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blocking.sites.R;
import com.blocking.sites.databinding.ActivityProfileBinding;
import com.obmefen.blocker.analytics.AnalyticsHelper;
import com.obmefen.blocker.firebase.FirebaseUtils;
import com.obmefen.blocker.model.Profile;
import com.obmefen.blocker.model.UserEmail;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.obmefen.blocker.utils.ToastUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.java.KoinJavaComponent;

public final class ProfileActivity extends AppCompatActivity {
    /**
     * Set once in onCreate. Every use, including the asynchronous snapshot callback, re-reads it
     * and throws if it is still null.
     */
    private ActivityProfileBinding binding;
    /**
     * Resolved from Koin on the first getFirebaseUser call, which happens in onCreate only when a
     * user id exists, not in the constructor.
     */
    private final Lazy<FirebaseUser> firebaseUserDelegate;
    /**
     * Root database reference, assigned in onCreate before either read; the public setter lets
     * other code replace it.
     */
    private DatabaseReference databaseReference;

    public ProfileActivity() {
        super();
        this.firebaseUserDelegate = KoinJavaComponent.inject(FirebaseUser.class);
    }

    private final FirebaseUser getFirebaseUser() {
        return firebaseUserDelegate.getValue();
    }

    public final DatabaseReference getDatabaseReference() {
        return this.databaseReference;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then installed as the whole content view.
        ActivityProfileBinding inflated = ActivityProfileBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        ActivityProfileBinding backBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());

        ActivityProfileBinding nameBinding = this.binding;
        if (nameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nameBinding = null;
        }
        // Each row is an included layout exposing a label view and a value view. Labels are set
        // whether or not a user is signed in.
        nameBinding.name.label.setText(getString(R.string.profile_activity_name));
        ActivityProfileBinding emailBinding = this.binding;
        if (emailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            emailBinding = null;
        }
        emailBinding.email.label.setText(getString(R.string.profile_activity_email));
        ActivityProfileBinding partnerBinding = this.binding;
        if (partnerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            partnerBinding = null;
        }
        partnerBinding.partner.label.setText(getString(R.string.profile_activity_partner));
        ActivityProfileBinding sentTimeBinding = this.binding;
        if (sentTimeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sentTimeBinding = null;
        }
        sentTimeBinding.emailSentTime.label.setText(getString(R.string.profile_activity_email_sent_time));
        ActivityProfileBinding subsStatusBinding = this.binding;
        if (subsStatusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            subsStatusBinding = null;
        }
        subsStatusBinding.subsStatus.label.setText(getString(R.string.profile_activity_subs_status));
        // Any exception in the sign-in branch is printed and swallowed, so execution still reaches
        // the back button wiring after this block.
        try {
            FirebaseUtils.Companion companion = FirebaseUtils.Companion;
            // A null user id shows a sign-in toast and leaves every value view as the layout
            // defines it.
            if (companion.getUserUid() != null) {
                ActivityProfileBinding nameValueBinding = this.binding;
                if (nameValueBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    nameValueBinding = null;
                }
                // The first call here resolves the injected FirebaseUser. A null display name or
                // email is shown by TextView.setText as empty text.
                nameValueBinding.name.value.setText(getFirebaseUser().getDisplayName());
                ActivityProfileBinding emailValueBinding = this.binding;
                if (emailValueBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    emailValueBinding = null;
                }
                emailValueBinding.email.value.setText(getFirebaseUser().getEmail());

                boolean isSubscribed = Profile.INSTANCE.isSubscribed();
                Log.i("ContentValues", "Profile: " + isSubscribed);
                ActivityProfileBinding subsValueBinding = this.binding;
                if (subsValueBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    subsValueBinding = null;
                }
                // String concatenation renders the boolean as "true" or "false".
                subsValueBinding.subsStatus.value.setText("" + isSubscribed);
                try {
                    // Failures while setting up the database reads are printed by the inner catch
                    // and do not reach the outer one.
                    this.databaseReference = FirebaseDatabase.getInstance().getReference();
                    DatabaseReference reference = this.databaseReference;
                    Intrinsics.checkNotNull(reference);
                    String userUid = companion.getUserUid();
                    Intrinsics.checkNotNull(userUid);
                    // One-shot read of the path uid/email_data. The result arrives later on the
                    // task's success listener, after onCreate has returned.
                    Task<DataSnapshot> task = reference.child(userUid).child("email_data").get();

                    // Adapts the snapshot handler to Function1: the Object overload casts its
                    // argument, delegates to the typed invoke and returns Unit.
                    final class EmailSnapshotListener extends Lambda implements Function1 {
                        EmailSnapshotListener() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object snapshot) {
                            this.invoke((DataSnapshot) snapshot);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(DataSnapshot snapshot) {
                            // Rows are filled independently, so a UserEmail with sentTo set but
                            // createdDate null fills only the partner row.
                            if (snapshot.getValue(UserEmail.class) != null) {
                                UserEmail email = snapshot.getValue(UserEmail.class);
                                ActivityProfileBinding sentTimeTarget = null;
                                if (email != null) {
                                    String sentTo = email.getSentTo();
                                    if (sentTo != null) {
                                        ActivityProfileBinding partnerTarget = ProfileActivity.this.binding;
                                        if (partnerTarget == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            partnerTarget = null;
                                        }
                                        partnerTarget.partner.value.setText(sentTo);
                                    }
                                }
                                if (email != null) {
                                    String createdDate = email.getCreatedDate();
                                    if (createdDate != null) {
                                        ActivityProfileBinding current = ProfileActivity.this.binding;
                                        if (current == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        } else {
                                            sentTimeTarget = current;
                                        }
                                        sentTimeTarget.emailSentTime.value.setText(createdDate);
                                    }
                                }
                            }
                        }
                    }

                    Function1 emailListener = new EmailSnapshotListener();

                    // Only success is handled for this read; there is no failure listener on this
                    // task here.
                    task.addOnSuccessListener((snapshot) -> {
                        emailListener.invoke(snapshot);
                    });
                    DatabaseReference userReference = this.databaseReference;
                    Intrinsics.checkNotNull(userReference);
                    String userUid2 = companion.getUserUid();
                    Intrinsics.checkNotNull(userUid2);
                    // A second get() on the whole user node carries the failure listener that
                    // shows the error toast.
                    userReference.child(userUid2).get().addOnFailureListener((exception) -> {
                        Intrinsics.checkNotNullParameter(exception, "it");
                        ToastUtils.showToast("Something went wrong!");
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToast("Please sign-in");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after both try blocks, so the back button works whether or not the profile data
        // loaded.
        ActivityProfileBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            backBinding = current;
        }

        // Logs the click before finish(), so the event is recorded while the activity is still
        // active.
        backBinding.backButton.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            AnalyticsHelper.logEvent("profile_activity_back_button_clicked");
            this.finish();
        });

    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including the first one right after onCreate, so returning to
        // this screen counts again.
        AnalyticsHelper.logEvent("ProfileActivity_page_view");
    }

    public final void setDatabaseReference(DatabaseReference databaseReference) {
        this.databaseReference = databaseReference;
    }
}
