/*
 * Drives ProfileActivity under Robolectric in three sign-in states and reads the filled-in views
 * through its private binding field. One test seeds a JSON file named by
 * FirebaseDatabase.FILE_PROPERTY, keyed by the anonymous user's uid, and checks the partner,
 * sent-time and status rows. Another creates an email account through the use cases against a
 * local CloudFunctionsServer before opening the screen, and the last signs out first. tearDown
 * signs out, clears the property and stops Koin, so each test starts with no user, no database
 * file and a fresh Koin graph.
 */
package com.obmefen.blocker.presenter.activity

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.sign_in.domain.SignInWithEmailUseCase
import com.obmefen.blocker.sign_in.domain.SignWithEmailUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer
import java.io.File

/** The profile screen: the signed-in user's name and e-mail, and the partner e-mail the Realtime Database holds. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
        stopKoin()
    }

    @Test
    fun signedInUserSeesPartnerAndSentTimeFromTheDatabase() {
        FirebaseAuth.getInstance().signInAnonymously()
        // The uid read here becomes the top-level key of the seeded JSON, so the records sit under
        // the user who is now signed in.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val database = File.createTempFile("database", ".json")
        database.writeText("""{"$uid": {"email_data": {"sentTo": "partner@example.org", "createdDate": "2026-12-01 10:00"}}}""")
        // The property is set before the activity is built, because setupActivity runs onCreate
        // through onResume at once.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, database.path)

        val activity = Robolectric.setupActivity(ProfileActivity::class.java)
        // Idling the main looper lets the callbacks posted while loading run before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = activity.binding()
        assertEquals("partner@example.org", binding.partner.value.text.toString())
        assertEquals("2026-12-01 10:00", binding.emailSentTime.value.text.toString())
        // The seed has no subscription entry, and the status row shows the text false.
        assertEquals("false", binding.subsStatus.value.text.toString())
    }

    @Test
    fun userSignedInWithEmailSeesTheirNameAndEmail() {
        val server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        runBlocking {
            // An account made earlier: signed up with its forum name, then signed out.
            get<SignWithEmailUseCase>(SignWithEmailUseCase::class.java)("ana@example.org", "password1", "Ana Lopez")
            get<CommunityForumUseCase>(CommunityForumUseCase::class.java).setUserName(LikeModel(FirebaseUtils.getUserUid()!!, "", 0, "Ana Lopez"))
            FirebaseAuth.getInstance().signOut()
            get<SignInWithEmailUseCase>(SignInWithEmailUseCase::class.java)("ana@example.org", "password1")
        }
        // The server is only needed to set up the account, so it is stopped before the screen is
        // opened.
        server.stop()

        val binding = Robolectric.setupActivity(ProfileActivity::class.java).binding()
        assertEquals("Ana Lopez", binding.name.value.text.toString())
        assertEquals("ana@example.org", binding.email.value.text.toString())
    }

    @Test
    fun signedOutUserSeesOnlyTheLabels() {
        FirebaseAuth.getInstance().signOut()
        val binding = Robolectric.setupActivity(ProfileActivity::class.java).binding()

        assertEquals("Name", binding.name.label.text.toString())
        // With no user the label still comes from the layout, while the value rows stay empty.
        assertEquals("", binding.partner.value.text.toString())
    }

    /**
     * Reads the private binding field by reflection, so renaming that field in ProfileActivity
     * breaks these tests at run time rather than at compile time.
     */
    private fun ProfileActivity.binding() =
        ProfileActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }
            .get(this) as com.blocking.sites.databinding.ActivityProfileBinding
}
