package com.obmefen.blocker.forum_screen

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.forum_screen.community_posts.adapters.CommunityPostsAdapter
import com.obmefen.blocker.forum_screen.community_posts.model.GetPostByModel
import com.obmefen.blocker.forum_screen.community_posts.model.PinnedPostModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostBodyModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.rest_api.di.CLOUD_FUNCTIONS_BASE_URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer
import java.time.Duration

/** The forum jobs from the Community screen, against the replacement server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ForumTest {
    private lateinit var server: CloudFunctionsServer
    private lateinit var uid: String
    private val forum get() = get<CommunityForumUseCase>(CommunityForumUseCase::class.java)

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(CLOUD_FUNCTIONS_BASE_URL, server.baseUrl()).putString("user_name", "tester").commit()
        FirebaseAuth.getInstance().signInAnonymously()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    private fun post(title: String) = runBlocking {
        forum.createPost(PostBodyModel("about $title", "", listOf("Tips"), title, uid, "tester", "")).post_id
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /** The Community screen in an activity, with its feed adapter once the first page is in. */
    private fun openCommunity(): Pair<AppCompatActivity, CommunityPostsAdapter> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CommunityForumFragment()).commitNow()
        val list = activity.requireViewById<RecyclerView>(R.id.postsRecyclerView)
        val adapter = (list.adapter as ConcatAdapter).adapters[0] as CommunityPostsAdapter
        waitFor { adapter.itemCount > 0 }
        return activity to adapter
    }

    @Test
    fun feedShowsPinnedPostFirstThenPagesAndTakesLikes() {
        val titles = (1..12).map { "post $it" }.onEach { post(it) }
        server.addAdmin(uid)
        val pinned = post("pinned")
        runBlocking { forum.setPinnedPost(PinnedPostModel(pinned, uid)) }

        val (activity, adapter) = openCommunity()
        assertEquals(pinned, adapter.snapshot().items[0].id)
        // The server pages 10 posts at a time: the 12 regular posts come in two pages.
        waitFor { adapter.itemCount == 13 }
        assertEquals(titles.reversed(), adapter.snapshot().items.drop(1).map { it.title })
        val list = activity.requireViewById<RecyclerView>(R.id.postsRecyclerView)
        list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<android.view.View>(R.id.likeLayout).performClick()
        val liked = adapter.snapshot().items[1].id
        waitFor { runBlocking { forum.getPostById(GetPostByModel(liked, uid)).message.likes } == 1 }
        list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<android.view.View>(R.id.dislikeLayout).performClick()
        waitFor { runBlocking { forum.getPostById(GetPostByModel(liked, uid)).message.dislikes } == 1 }
        assertTrue(runBlocking { forum.getPostById(GetPostByModel(liked, uid)).message.likes } == 0)
    }
}
