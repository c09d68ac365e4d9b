package com.obmefen.blocker.presenter.activity;

import android.os.Bundle;
import android.util.Log;

import com.blocking.sites.R;
import com.obmefen.blocker.firebase.FirebaseUtils;
import com.obmefen.blocker.model.Profile;
import com.obmefen.blocker.model.UserEmail;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.k_2;
import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;

import le.l_2;

import me.m_2;
import me.n_2;

import t3.p_2;

import zd.t_2;

/**
 * Profile screen that shows the signed-in user's name and email and the subscription flag, plus
 * the partner and sent time stored under the user's "email_data" node.
 */
public final class ProfileActivity extends androidx.appcompat.app.d_2 {
    private p_2 binding;
    private final zd.f_2 firebaseUser$delegate;
    private b_2 databaseReference;

    public ProfileActivity() {
        super();
        // The user object is requested only inside the branch where getUserUid is non-null.
        this.firebaseUser$delegate = rg.a_2.g(k_2.class, null, null, 6, null);
    }

    private final k_2 getFirebaseUser() {
        return (k_2) firebaseUser$delegate.getValue();
    }

    public final b_2 getDatabaseReference() {
        return this.databaseReference;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_2 inflated = p_2.c(getLayoutInflater());
        m_2.d(inflated, "inflate(...)");
        this.binding = inflated;
        p_2 backBinding = null;
        if (inflated == null) {
            m_2.s("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());

        // Labels are filled before any data is read, so they appear even when the user is signed
        // out or the read fails.
        p_2 nameBinding = this.binding;
        if (nameBinding == null) {
            m_2.s("binding");
            nameBinding = null;
        }
        nameBinding.e.c.setText(getString(R.string.profile_activity_name));
        p_2 emailBinding = this.binding;
        if (emailBinding == null) {
            m_2.s("binding");
            emailBinding = null;
        }
        emailBinding.d.c.setText(getString(R.string.profile_activity_email));
        p_2 partnerBinding = this.binding;
        if (partnerBinding == null) {
            m_2.s("binding");
            partnerBinding = null;
        }
        partnerBinding.f.c.setText(getString(R.string.profile_activity_partner));
        p_2 sentTimeBinding = this.binding;
        if (sentTimeBinding == null) {
            m_2.s("binding");
            sentTimeBinding = null;
        }
        sentTimeBinding.g.c.setText(getString(R.string.profile_activity_email_sent_time));
        p_2 subsStatusBinding = this.binding;
        if (subsStatusBinding == null) {
            m_2.s("binding");
            subsStatusBinding = null;
        }
        subsStatusBinding.b.c.setText(getString(R.string.profile_activity_subs_status));
        try {
            FirebaseUtils.Companion companion = FirebaseUtils.Companion;
            // Without a uid nothing is read: the value fields stay empty and only the sign-in
            // message is shown.
            if (companion.getUserUid() != null) {
                p_2 nameValueBinding = this.binding;
                if (nameValueBinding == null) {
                    m_2.s("binding");
                    nameValueBinding = null;
                }
                nameValueBinding.e.d.setText(getFirebaseUser().d());
                p_2 emailValueBinding = this.binding;
                if (emailValueBinding == null) {
                    m_2.s("binding");
                    emailValueBinding = null;
                }
                emailValueBinding.d.d.setText(getFirebaseUser().e());

                boolean isSubscribed = Profile.INSTANCE.isSubscribed();
                Log.i("ContentValues", "Profile: " + isSubscribed);
                p_2 subsValueBinding = this.binding;
                if (subsValueBinding == null) {
                    m_2.s("binding");
                    subsValueBinding = null;
                }
                // Shown as the literal text "true" or "false".
                subsValueBinding.b.d.setText("" + isSubscribed);
                try {
                    // Kept in the field so that both reads below use the same root reference.
                    this.databaseReference = com.google.firebase.database.c_2.b().e();
                    b_2 reference = this.databaseReference;
                    m_2.b(reference);
                    String userUid = companion.getUserUid();
                    m_2.b(userUid);
                    // Reads <uid>/email_data once. Success listeners added without an executor run
                    // on the main thread, so the views can be set directly.
                    Task task = reference.i(userUid).i("email_data").c();

                    final class EmailSnapshotListener extends n_2 implements l_2 {
                        EmailSnapshotListener() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object p1) {
                            this.invoke((a_2) p1);
                            return t_2.a;
                        }

                        public final void invoke(a_2 snapshot) {
                            // A missing value, or one that does not map to UserEmail, leaves
                            // partner and sent time unchanged. Each field is set only when its own
                            // value is non-null.
                            if (snapshot.h(UserEmail.class) != null) {
                                UserEmail email = (UserEmail) snapshot.h(UserEmail.class);
                                p_2 sentTimeTarget = null;
                                if (email != null) {
                                    String sentTo = email.getSentTo();
                                    if (sentTo != null) {
                                        p_2 partnerTarget = ProfileActivity.this.binding;
                                        if (partnerTarget == null) {
                                            m_2.s("binding");
                                            partnerTarget = null;
                                        }
                                        partnerTarget.f.d.setText(sentTo);
                                    }
                                }
                                if (email != null) {
                                    String createdDate = email.getCreatedDate();
                                    if (createdDate != null) {
                                        p_2 current = ProfileActivity.this.binding;
                                        if (current == null) {
                                            m_2.s("binding");
                                        } else {
                                            sentTimeTarget = current;
                                        }
                                        sentTimeTarget.g.d.setText(createdDate);
                                    }
                                }
                            }
                        }
                    }

                    l_2 emailListener = new EmailSnapshotListener();

                    task.addOnSuccessListener((snapshot) -> {
                        emailListener.invoke(snapshot);
                    });
                    b_2 userReference = this.databaseReference;
                    m_2.b(userReference);
                    String userUid2 = companion.getUserUid();
                    m_2.b(userUid2);
                    // Separate read of the whole <uid> node. Its value is not used, and only its
                    // failure produces the message. A failure of the email_data read alone shows
                    // nothing.
                    userReference.i(userUid2).c().addOnFailureListener((exception) -> {
                        m_2.e(exception, "it");
                        yg.a_2.d("Something went wrong!");
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                yg.a_2.d("Please sign-in");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        p_2 current = this.binding;
        if (current == null) {
            m_2.s("binding");
        } else {
            backBinding = current;
        }

        // Logs the click event before finishing, so the event is sent even though the activity
        // closes.
        backBinding.c.setOnClickListener(view -> {
            m_2.e(this, "this$0");
            gc.f_2.a_2.a(gc.b_2.x,
                    "profile_activity_back_button_clicked",
                    null,
                    null,
                    null,
                    null,
                    null,
                    62,
                    null
            );
            this.finish();
        });

    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Sent on every resume, including returns from other screens, not once per creation.
        super.onResume();
        gc.f_2.a_2.a(
                gc.b_2.x,
                "ProfileActivity_page_view",
                null,
                null,
                null,
                null,
                null,
                62,
                null
        );
    }

    public final void setDatabaseReference(b_2 databaseReference) {
        this.databaseReference = databaseReference;
    }
}
