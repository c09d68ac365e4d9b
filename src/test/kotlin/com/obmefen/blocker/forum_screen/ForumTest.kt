/*
 * Drives the Community forum screens under Robolectric against a local CloudFunctionsServer and
 * checks both what the screens show and what the server then holds. setUp starts the server,
 * points the app at it, seeds the user name and admin preferences, and signs in anonymously so
 * that uid can act as author, liker and voter in every request. tearDown signs out, stops the
 * server and stops Koin, so each test starts with an empty server and a new dependency graph.
 * Tests seed data straight through CommunityForumUseCase, drive fragments and dialogs by their
 * tags and view ids, and read results back through the same use case. Server answers arrive off
 * the main thread while the main looper only moves when idled, so every wait goes through waitFor.
 */
package com.obmefen.blocker.forum_screen

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.paging.PagingSource
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.forum_screen.community_posts.data_source.CommunityPostsPagingSource
import com.obmefen.blocker.forum_screen.community_posts.SelectPostTypeCommunityDialog
import com.obmefen.blocker.forum_screen.community_posts.adapters.CommunityPostsAdapter
import com.obmefen.blocker.forum_screen.community_posts.dialog.CreateBlockPCommunityPostBottomDialog
import android.content.Intent
import android.widget.TextView
import com.obmefen.blocker.forum_screen.comments.PostCommentsBottomDialog
import com.obmefen.blocker.forum_screen.community_posts.dialog.MoreOptionsPostBottomDialog
import com.obmefen.blocker.forum_screen.community_posts.model.CommentCreateModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommentsModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityModel
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.model.ProfileImageModel
import com.obmefen.blocker.forum_screen.community_posts.dialog.UserDetailsExistsBottomDialog
import com.obmefen.blocker.forum_screen.full_screen_post.CommunityPostFullScreenActivity
import com.obmefen.blocker.forum_screen.full_screen_post.FullScreenPostImageActivity
import com.obmefen.blocker.forum_screen.community_posts.model.GetPostByModel
import com.obmefen.blocker.forum_screen.community_posts.model.PinnedPostModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostBodyModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.accountibility_partner.openDashboard
import com.obmefen.blocker.custom_list.AllWindows
import com.obmefen.blocker.pointAppAtServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import server.CloudFunctionsServer
import java.time.Duration

/** The forum jobs from the Community screen, against the replacement server on 127.0.0.1, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ForumTest {
    /**
     * A new instance for each test, stopped in tearDown; tests also call addAdmin on it and lock
     * its monitor.
     */
    private lateinit var server: CloudFunctionsServer
    /**
     * The anonymous user's uid, set in setUp and sent as the acting user in every request.
     */
    private lateinit var uid: String
    /**
     * A getter, so each use looks the use case up in the current Koin graph instead of keeping one
     * from an earlier test's graph.
     */
    private val forum get() = get<CommunityForumUseCase>(CommunityForumUseCase::class.java)

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        // Must run before anything reaches the forum use case, so every request goes to this
        // test's server.
        pointAppAtServer(server)
        val app = RuntimeEnvironment.getApplication()
        // AppPreferenceUseCase keeps the preference store it first got, so it is written through.
        AppPreferenceUseCase.sharedPreferenceUseCases.saveStringSync("user_name", "tester")
        // Starts every test as a non-admin, so admin rights come only from server.addAdmin and the
        // screen's own lookup of the flag.
        AppPreferenceUseCase.sharedPreferenceUseCases.saveBooleanSync("user_admin_blockp", false)
        // Robolectric does not start Picasso's content provider, which would give Picasso its context.
        runCatching { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(app).build()) }
        // The uid is read on the next line, so sign-in has to come first.
        FirebaseAuth.getInstance().signInAnonymously()
        // Throws at once if no user is set by the time it is read, which fails the test in setup.
        uid = FirebaseAuth.getInstance().currentUser!!.uid
    }

    @After
    fun tearDown() {
        // Sign out and stop the server first, then stop Koin, so the next setUp builds everything
        // again.
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    /**
     * Creates a post with description "about $title", tag "Tips" and author "tester", and returns
     * its server id; later checks such as "about quick reply" rely on that description.
     */
    private fun post(title: String) = runBlocking {
        forum.createPost(PostBodyModel("about $title", "", listOf("Tips"), title, uid, "tester", "")).post_id
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // At most 200 rounds, each idling 20 ms of main-looper time and then sleeping 10 ms of
        // real time, so the wait gives up after about 4 s of looper time; the check runs only
        // after an idle, so even a condition that already holds gets one idle.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        // Reached only when no round saw the condition hold.
        throw AssertionError("condition not met")
    }

    /** The Community screen in an activity, with its feed adapter once the first page is in. */
    private fun openCommunity(): Pair<AppCompatActivity, CommunityPostsAdapter> {
        // A plain activity is enough as a host, because the fragment is added by hand on the next
        // line.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow makes the fragment's view exist right away, so the RecyclerView lookup below
        // finds it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CommunityForumFragment()).commitNow()
        val list = activity.requireViewById<RecyclerView>(R.id.postsRecyclerView)
        // Assumes the feed adapter is the ConcatAdapter's first child; the cast fails if that
        // order changes.
        val adapter = (list.adapter as ConcatAdapter).adapters[0] as CommunityPostsAdapter
        // Returns only once the first page is in, so callers can read rows straight away; a test
        // with no posts would time out here.
        waitFor { adapter.itemCount > 0 }
        return activity to adapter
    }

    @Test
    fun feedShowsPinnedPostFirstThenPagesAndTakesLikes() {
        // Creates "post 1" up to "post 12" in that order, so "post 12" is the newest of them.
        val titles = (1..12).map { "post $it" }.onEach { post(it) }
        // Must come before the pin request, because setPinnedPost is refused for a non-admin (see
        // onlyAnAdminMayPin).
        server.addAdmin(uid)
        // Created last, so it is also the newest post, yet it must appear only once, at the top.
        val pinned = post("pinned")
        runBlocking { forum.setPinnedPost(PinnedPostModel(pinned, uid)) }

        val (activity, adapter) = openCommunity()
        // The pinned post is row 0 as soon as the first page arrives.
        assertEquals(pinned, adapter.snapshot().items[0].id)
        // The server pages 10 posts at a time: the 12 regular posts come in two pages.
        waitFor { adapter.itemCount == 13 }
        // Dropping the pinned row leaves the regular posts newest first: "post 12" down to "post
        // 1", the reverse of creation order.
        assertEquals(titles.reversed(), adapter.snapshot().items.drop(1).map { it.title })
        val list = activity.requireViewById<RecyclerView>(R.id.postsRecyclerView)
        // Row 1 is the newest regular post, "post 12".
        list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<android.view.View>(R.id.likeLayout).performClick()
        val liked = adapter.snapshot().items[1].id
        // The like is checked on the server, not on the row.
        waitFor { runBlocking { forum.getPostById(GetPostByModel(liked, uid)).message.likes } == 1 }
        // Dislike on the same row; the check after it shows that a dislike replaces the earlier
        // like rather than adding to it.
        list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<android.view.View>(R.id.dislikeLayout).performClick()
        waitFor { runBlocking { forum.getPostById(GetPostByModel(liked, uid)).message.dislikes } == 1 }
        assertTrue(runBlocking { forum.getPostById(GetPostByModel(liked, uid)).message.likes } == 0)
    }

    /**
     * Sets the text directly, without key events.
     */
    private fun View.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun View.click(id: Int) = requireViewById<View>(id).performClick()

    /** Community screen -> create button -> post or poll -> the create sheet, with tags picked. */
    private fun openCreateSheet(activity: AppCompatActivity, poll: Boolean, tags: Int): View {
        // The first CommunityForumFragment in the activity's own fragment manager; in the
        // dashboard test it is placed there by the Community tab.
        val host = activity.supportFragmentManager.fragments.first { it is CommunityForumFragment }
        host.requireView().click(R.id.createPostButton)
        // The type picker is shown in the host fragment's child manager, so it is looked up there
        // and not in the activity's manager.
        waitFor { host.childFragmentManager.findFragmentByTag("selectPostTypeCommunityDialog")?.view != null }
        val select = host.childFragmentManager.findFragmentByTag("selectPostTypeCommunityDialog") as SelectPostTypeCommunityDialog
        select.requireView().click(if (poll) R.id.pollTypeButton else R.id.postTypeButton)
        var sheet: Fragment? = null
        // The create sheet is nested one level deeper, under the type picker, and the lambda keeps
        // the last fragment it found.
        waitFor { sheet = select.childFragmentManager.findFragmentByTag("createBlockPCommunityPostBottomDialog"); sheet?.view != null }
        val view = sheet!!.requireView()
        val tagBox = view.requireViewById<AutoCompleteTextView>(R.id.autoCompleteTags)
        // Suggestions fill in asynchronously; picking before they arrive would have nothing to
        // pick.
        waitFor { tagBox.adapter != null && tagBox.adapter.count > 0 }
        // A tap on suggestion i of the tag box's drop-down list.
        val dropDown = android.widget.ListView(activity).apply { adapter = tagBox.adapter }
        // Picks suggestions 0 to tags-1 in adapter order, so tags = 2 picks the first two and tags
        // = 0 picks none.
        repeat(tags) { i -> tagBox.onItemClickListener.onItemClick(dropDown, null, i, i.toLong()) }
        return view
    }

    /**
     * Page 1 of all posts as the server returns them, newest first, so index 0 is the most recent
     * post.
     */
    private fun serverPosts() = runBlocking { forum.getAllCommunityPosts(CommunityModel(1, uid, "true")).allposts }

    @Test
    fun textImageAndPollPostsAreCreatedAndVotedOn() {
        // One post is created first because openCommunity waits for a non-empty feed.
        val (activity, adapter) = run { post("first"); openCommunity() }

        openCreateSheet(activity, poll = false, tags = 2).apply {
            type(R.id.etPostTitle, "Text post"); type(R.id.etPostDescription, "Body")
            click(R.id.postButton)
        }
        // 2 = the seeded post plus the new text post.
        waitFor { serverPosts().size == 2 }
        // The first two tag suggestions, as picked by tags = 2, are stored in that order on the
        // newest post.
        assertEquals(listOf("Motivation", "Relapse"), serverPosts()[0].tags)

        // Only one tag is picked; the image is supplied below, not through the sheet.
        val sheet = openCreateSheet(activity, poll = false, tags = 1)
        // Walks two levels of child managers below the feed fragment and takes the last create
        // sheet found, which is the one just opened if an earlier one is still listed.
        val createDialog = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<CreateBlockPCommunityPostBottomDialog>().last()
        // Writing the view model's value stands in for the photo picker, so the post is sent with
        // this Base64 text as its image.
        createDialog.communityForumViewModel.profileImageBase64Url.value = "aW1hZ2U=" // the picked photo, as Base64
        sheet.apply { type(R.id.etPostTitle, "Image post"); type(R.id.etPostDescription, "Look"); click(R.id.postButton) }
        waitFor { serverPosts().size == 3 }
        // The server keeps the image string exactly as it was sent.
        assertEquals("aW1hZ2U=", serverPosts()[0].image)

        openCreateSheet(activity, poll = true, tags = 1).apply {
            type(R.id.etPollQuestion, "Best time?"); type(R.id.etPollDescription, "Pick one")
            type(R.id.etOptionA, "Morning"); type(R.id.etOptionB, "Night")
            // The add-option button brings up a third field, etOptionC.
            click(R.id.btnAddOption); type(R.id.etOptionC, "Noon")
            click(R.id.postButton)
        }
        waitFor { serverPosts().size == 4 }
        val poll = serverPosts()[0]
        // Options keep the order in which they were entered, including the added one.
        assertEquals(listOf("Morning", "Night", "Noon"), poll.options.map { it.option })

        // The feed reloads with the created poll first, above the row that was on top.
        waitFor { adapter.snapshot().items.getOrNull(0)?.id == poll.id }
        val list = activity.requireViewById<RecyclerView>(R.id.postsRecyclerView)
        // Scroll and idle so that row 0 is bound before its view holder is read.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // pollOptions2 is the second option, "Night", which is why index 1 is checked below.
        list.findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.pollOptions2)
        waitFor { serverPosts()[0].options[1].votes == 1 }
        // is_voted is the string "true" for the voting uid.
        assertEquals("true", serverPosts()[0].is_voted)
    }

    /**
     * Page 1 of a post's comments for this uid, newest first: it matches the order of the comment
     * list on screen.
     */
    private fun comments(postId: String) = runBlocking { forum.getCommentsFromPost(CommentsModel(1, postId, uid)).comments }

    @Test
    fun fullScreenPostCountsTheViewShowsItsImageAndTakesComments() {
        // Created with the Base64 image string, so the image tap below has something to pass on.
        val id = runBlocking {
            forum.createPost(PostBodyModel("a long read", "aW1hZ2U=", listOf("Tips"), "Full", uid, "tester", "")).post_id
        }
        // One comment before the screen opens, so the list has a row to wait for.
        runBlocking { forum.createComment(CommentCreateModel(uid, id, "first!", "tester")) }
        // The activity finds its post through the "postId" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostFullScreenActivity::class.java).putExtra("postId", id)
        val activity = Robolectric.buildActivity(CommunityPostFullScreenActivity::class.java, intent).setup().get()

        // Waiting on the description means the post has loaded, and its view has been counted by
        // then.
        waitFor { activity.requireViewById<TextView>(R.id.postDescription).text == "a long read" }
        // Opening the screen once gives a view count of exactly 1.
        assertEquals(1, runBlocking { forum.getPostById(GetPostByModel(id, uid)).message.views })
        val commentsList = activity.requireViewById<RecyclerView>(R.id.commentsRecyclerView)
        waitFor { commentsList.adapter!!.itemCount >= 1 }

        // The tap only records the intent; nextStartedActivity returns it without starting that
        // activity.
        activity.requireViewById<View>(R.id.postImage).performClick()
        val image = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenPostImageActivity::class.java.name, image.component!!.className)
        // The image travels as the same Base64 string under the "postImage" extra.
        assertEquals("aW1hZ2U=", image.getStringExtra("postImage"))

        activity.requireViewById<View>(R.id.commentsBtn).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("postCommentsFullScreenBottomDialog")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("postCommentsFullScreenBottomDialog")!!.requireView().apply {
            type(R.id.commentEditText, "second"); click(R.id.sendButton)
        }
        // 2 = the seeded comment plus the one just sent.
        waitFor { comments(id).size == 2 }

        // The new comment appears at the top of the list, above the seeded one.
        waitFor { commentsList.findViewHolderForAdapterPosition(0)?.itemView?.requireViewById<TextView>(R.id.commentText)?.text == "second" }
        commentsList.findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.likeButton)
        // The like on row 0 lands on comment 0 on the server, since both are newest first.
        waitFor { comments(id)[0].likes == 1 }
    }

    @Test
    fun commentSheetClosedWhileTheCommentIsSentLeavesNoDialogUp() {
        // The full-screen activity is started directly with the post's id, without going through
        // the feed.
        val id = post("quick reply")
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostFullScreenActivity::class.java).putExtra("postId", id)
        val activity = Robolectric.buildActivity(CommunityPostFullScreenActivity::class.java, intent).setup().get()
        waitFor { activity.requireViewById<TextView>(R.id.postDescription).text == "about quick reply" }

        activity.requireViewById<View>(R.id.commentsBtn).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("postCommentsFullScreenBottomDialog")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("postCommentsFullScreenBottomDialog") as androidx.fragment.app.DialogFragment
        // Send comes first, and the cancel on the next line happens before the server's answer is
        // processed.
        sheet.requireView().apply { type(R.id.commentEditText, "later"); click(R.id.sendButton) }
        // The user closes the sheet before the server answers.
        sheet.requireDialog().cancel()
        // The comment still reaches the server although its sheet was closed.
        waitFor { comments(id).size == 1 }

        // The sending dialog closes once the server has answered.
        waitFor { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } }
    }

    @Test
    fun feedCommentsSheetClosedWhileTheCommentIsSentLeavesNoDialogUp() {
        val id = post("quick reply")
        val activity = openCommunity().first
        // Row 0 is the only post in the feed.
        activity.requireViewById<RecyclerView>(R.id.postsRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.commentsButton)
        waitFor { activity.supportFragmentManager.findFragmentByTag("postCommentsBottomDialog")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("postCommentsBottomDialog") as PostCommentsBottomDialog
        sheet.requireView().apply { type(R.id.commentEditText, "later"); click(R.id.sendButton) }
        // The user closes the sheet before the server answers.
        sheet.requireDialog().cancel()
        // The send from the closed feed sheet still completes on the server.
        waitFor { comments(id).size == 1 }
        // No dialog may stay shown after the server's answer.
        waitFor { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } }
    }

    @Test
    fun ownCommentIsDeletedFromTheCommentsSheet() {
        val id = post("with comments")
        // The comment is written by the test user, so its options sheet offers delete.
        runBlocking { forum.createComment(CommentCreateModel(uid, id, "oops", "tester")) }
        val (_, options) = openCommentOptions(openCommunity().first)
        options.requireView().click(R.id.deleteButton)
        // Deleting the only comment leaves the server list empty.
        waitFor { comments(id).isEmpty() }
    }

    /** The feed's comments sheet for the only post, with the options sheet of its first comment open. */
    private fun openCommentOptions(activity: AppCompatActivity): Pair<PostCommentsBottomDialog, MoreOptionsPostBottomDialog> {
        // Expects the feed to have a single post at row 0; callers seed exactly one.
        val list = activity.requireViewById<RecyclerView>(R.id.postsRecyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.commentsButton)
        // The comments sheet sits in the activity's manager, not in the feed fragment's child
        // manager.
        waitFor { activity.supportFragmentManager.findFragmentByTag("postCommentsBottomDialog")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("postCommentsBottomDialog") as PostCommentsBottomDialog
        val rows = sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Comment rows load after the sheet opens, so row 0 is awaited before its more button is
        // tapped.
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.moreButton)
        waitFor { activity.supportFragmentManager.findFragmentByTag("moreOptionsPostBottomDialog")?.view != null }
        // Both sheets are found by tag in the activity's fragment manager.
        return sheet to activity.supportFragmentManager.findFragmentByTag("moreOptionsPostBottomDialog") as MoreOptionsPostBottomDialog
    }

    @Test
    fun deletingACommentDoesNotHoldTheScreenWhileTheServerAnswers() {
        // The post gets one comment by the test user, so the options sheet offers delete.
        val id = post("busy server")
        runBlocking { forum.createComment(CommentCreateModel(uid, id, "oops", "tester")) }
        val (_, options) = openCommentOptions(openCommunity().first)
        // The server is busy for up to 3 seconds; the tap returns before it answers.
        val busy = java.util.concurrent.CountDownLatch(1)
        val tapped = java.util.concurrent.CountDownLatch(1)
        // Set only by the holder thread; the join below makes its value visible here.
        var serverWaitedOut = false
        val holder = kotlin.concurrent.thread {
            // Holds the server's monitor until the tap returns or 3 s pass; serverWaitedOut is
            // true only when the 3 s ran out, that is, when the click did not return while the
            // lock was held.
            synchronized(server) { busy.countDown(); serverWaitedOut = !tapped.await(3, java.util.concurrent.TimeUnit.SECONDS) }
        }
        // Waits until the lock is held, so the click happens while the server is busy.
        busy.await()
        options.requireView().click(R.id.deleteButton)
        // Counted only after the click has returned; a click that blocked on the server would come
        // too late and set serverWaitedOut.
        tapped.countDown()
        // Joining guarantees the holder thread has set serverWaitedOut and released the lock
        // before the check.
        holder.join()
        assertFalse(serverWaitedOut)
        // Once the lock is released the delete still reaches the server.
        waitFor { comments(id).isEmpty() }
    }

    @Test
    fun deletingOneOfTwoCommentsLeavesTheOtherListed() {
        val id = post("two comments")
        runBlocking { forum.createComment(CommentCreateModel(uid, id, "keep", "tester")) }
        // "oops" is newer, so it is row 0, the row whose options openCommentOptions opens.
        runBlocking { forum.createComment(CommentCreateModel(uid, id, "oops", "tester")) }
        val (sheet, options) = openCommentOptions(openCommunity().first)
        options.requireView().click(R.id.deleteButton)
        val rows = sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor {
            // Both the server and the list on screen must drop to one comment, and the remaining
            // row must read "keep".
            comments(id).size == 1 && rows.adapter!!.itemCount == 1 &&
                rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.commentText)?.text == "keep"
        }
    }

    @Test
    fun commentsSheetKeepsItsPostWhenTheScreenTurns() {
        val id = post("turned")
        runBlocking { forum.createComment(CommentCreateModel(uid, id, "still here", "tester")) }
        // A controller is kept instead of an activity, so the screen can be recreated below.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CommunityForumFragment()).commitNow()
        val list = controller.get().requireViewById<RecyclerView>(R.id.postsRecyclerView)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.commentsButton)
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("postCommentsBottomDialog")?.view != null }

        // After recreate, controller.get() returns the new activity, which is why every later
        // lookup goes through it.
        controller.recreate()
        waitFor {
            val rows = controller.get().supportFragmentManager.findFragmentByTag("postCommentsBottomDialog")?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // The restored sheet must load the comments of the same post.
            rows?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.commentText)?.text == "still here"
        }
    }

    /** A full-screen post with one comment, as an activity controller that can recreate it. */
    private fun openFullScreenPost(): org.robolectric.android.controller.ActivityController<CommunityPostFullScreenActivity> {
        // The title "turned" gives the description "about turned" that the callers wait for.
        val id = post("turned")
        runBlocking { forum.createComment(CommentCreateModel(uid, id, "first!", "tester")) }
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostFullScreenActivity::class.java).putExtra("postId", id)
        // The activity is returned with its post and one comment loading; callers wait for what
        // they need.
        return Robolectric.buildActivity(CommunityPostFullScreenActivity::class.java, intent).setup()
    }

    @Test
    fun commentSheetOverAFullScreenPostClosesWhenTheScreenTurns() {
        val controller = openFullScreenPost()
        controller.get().requireViewById<View>(R.id.commentsBtn).performClick()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("postCommentsFullScreenBottomDialog")?.view != null }
        // The sheet opened over the full-screen post must not be restored with the new activity.
        controller.recreate()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("postCommentsFullScreenBottomDialog") == null }
        // The recreated activity must still load its post.
        waitFor { controller.get().requireViewById<TextView>(R.id.postDescription).text.toString() == "about turned" }
    }

    @Test
    fun commentOptionsSheetClosesWhenTheScreenTurns() {
        val controller = openFullScreenPost()
        val commentsList = controller.get().requireViewById<RecyclerView>(R.id.commentsRecyclerView)
        waitFor { commentsList.findViewHolderForAdapterPosition(0) != null }
        commentsList.findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.moreButton)
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("moreOptionsPostBottomDialog")?.view != null }
        controller.recreate()
        // The comment options sheet must be gone after the activity is recreated.
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("moreOptionsPostBottomDialog") == null }
        waitFor { controller.get().requireViewById<TextView>(R.id.postDescription).text.toString() == "about turned" }
    }

    /** The options sheet of feed row [row]. */
    private fun openOptions(activity: AppCompatActivity, row: Int): View {
        val list = activity.requireViewById<RecyclerView>(R.id.postsRecyclerView)
        // menuButton opens the post options, not the comment options.
        list.findViewHolderForAdapterPosition(row)!!.itemView.click(R.id.menuButton)
        waitFor { activity.supportFragmentManager.findFragmentByTag("moreOptionsPostBottomDialog")?.view != null }
        val view = activity.supportFragmentManager.findFragmentByTag("moreOptionsPostBottomDialog")!!.requireView()
        // Gives the sheet another 100 ms of main-looper time before the caller checks or taps its
        // buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return view
    }

    @Test
    fun postOptionsDeletePinAndReport() {
        server.addAdmin(uid)
        // "older" is created first, so the feed shows "mine" at row 0 and "older" at row 1.
        val (older, mine) = post("older") to post("mine")
        val (activity, adapter) = openCommunity()
        // The flag was seeded false in setUp, so it turns true only once the screen has fetched it
        // from the server.
        waitFor { AppPreferenceUseCase.getIsUserAdmin() } // the screen asks the server for the admin flag

        // Reporting takes two dialogs: a confirmation, then a reason form, each read as the latest
        // alert dialog.
        openOptions(activity, 1).click(R.id.reportButton)
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().requireViewById<View>(R.id.confirmButton).performClick()
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().apply {
            requireViewById<EditText>(R.id.reasonInput).setText("spam link")
            requireViewById<View>(R.id.submitButton).performClick()
        }
        // The reason is stored on the reported post as a one-element list.
        waitFor { runBlocking { forum.getPostById(GetPostByModel(older, uid)).message.report_reason } == listOf("spam link") }

        // Row 1 is still "older", because the report left the order unchanged.
        val pin = openOptions(activity, 1)
        // The pin button is visible because the user is an admin (see onlyAnAdminMayPin).
        assertEquals(View.VISIBLE, pin.requireViewById<View>(R.id.pinButton).visibility)
        pin.click(R.id.pinButton)
        // Pinning moves "older" to the top and flags it as pinned, which puts "mine" at row 1.
        waitFor { adapter.snapshot().items.firstOrNull()?.let { it.id == older && it.isPinned } == true }

        // Row 1 is now "mine", the post created by the test user.
        openOptions(activity, 1).click(R.id.deleteButton)
        // Only the pinned "older" post is left, both on the server and in the feed.
        waitFor { serverPosts().none { it.id == mine } && adapter.snapshot().items.size == 1 }
    }

    @Test
    fun afterAPostIsCreatedTheFeedStillPagesAndFollowsPinAndDelete() {
        server.addAdmin(uid)
        (1..10).forEach { post("post $it") }
        val (activity, adapter) = openCommunity()
        waitFor { AppPreferenceUseCase.getIsUserAdmin() }

        openCreateSheet(activity, poll = false, tags = 1).apply {
            type(R.id.etPostTitle, "New post"); type(R.id.etPostDescription, "Body"); click(R.id.postButton)
        }
        // Newest first; the oldest post is on the second page of 10.
        waitFor { adapter.snapshot().items.map { it.title } == listOf("New post") + (10 downTo 1).map { "post $it" } }

        // Row 1 is "post 10", the newest seeded post; row 0 is "New post".
        openOptions(activity, 1).click(R.id.pinButton)
        waitFor { adapter.snapshot().items.firstOrNull()?.let { it.title == "post 10" && it.isPinned } == true }
        // After the pin the order is "post 10", "New post", "post 9" and so on, so row 1 is "New
        // post".
        openOptions(activity, 1).click(R.id.deleteButton)
        // Deleting "New post" leaves the pinned "post 10" on top, followed by the rest newest
        // first.
        waitFor { adapter.snapshot().items.map { it.title } == listOf("post 10") + (9 downTo 1).map { "post $it" } }
    }

    @Test
    fun aPostJustCreatedReadsJustNowFullScreen() {
        // Goes through the dashboard, so the Community screen is reached through its tab.
        val activity = openDashboard().get()
        // The tab places a CommunityForumFragment in the activity, which openCreateSheet then
        // finds.
        ComposeSemantics.click(activity, "Community")
        openCreateSheet(activity, poll = false, tags = 1).apply {
            type(R.id.etPostTitle, "Fresh"); type(R.id.etPostDescription, "Just posted"); click(R.id.postButton)
        }
        val list = activity.requireViewById<RecyclerView>(R.id.postsRecyclerView)
        // The tab's Compose root lays the feed out when asked to, as AllWindows.texts does.
        waitFor { AllWindows.texts(); list.findViewHolderForAdapterPosition(0)?.itemView?.requireViewById<TextView>(R.id.descriptionText)?.text == "Just posted" }
        // Tapping the description records an intent for the full-screen post.
        list.findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.descriptionText)
        // The recorded intent is started by hand, carrying whatever extras the feed put into it.
        val full = Robolectric.buildActivity(CommunityPostFullScreenActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { full.requireViewById<TextView>(R.id.postDescription).text == "Just posted" }
        // A post made moments earlier reads "just now".
        assertEquals("just now", full.requireViewById<TextView>(R.id.timePosted).text.toString())
    }

    @Test
    fun onlyAnAdminMayPin() {
        val id = post("not pinned")
        val (activity, _) = openCommunity()

        // A non-admin gets no pin button at all: GONE, not merely disabled.
        assertEquals(View.GONE, openOptions(activity, 0).requireViewById<View>(R.id.pinButton).visibility)
        // The server refuses the pin for a non-admin and returns false.
        assertEquals(false, runBlocking { forum.setPinnedPost(PinnedPostModel(id, uid)) })
        server.addAdmin(uid)
        // The same request succeeds once the user is an admin.
        assertEquals(true, runBlocking { forum.setPinnedPost(PinnedPostModel(id, uid)) })
    }

    @Test
    fun pollWithOneOptionOrNoTagIsRefused() {
        // One post exists first, because openCommunity waits for a non-empty feed.
        val (activity, _) = run { post("first"); openCommunity() }
        openCreateSheet(activity, poll = true, tags = 1).apply {
            type(R.id.etPollQuestion, "Yes?"); type(R.id.etPollDescription, "Only one")
            // A poll with only one option must not be sent.
            type(R.id.etOptionA, "Yes"); click(R.id.postButton)
        }
        // Two options, but tags = 0 picks no tag, so this poll must not be sent either.
        openCreateSheet(activity, poll = true, tags = 0).apply {
            type(R.id.etPollQuestion, "Which?"); type(R.id.etPollDescription, "No tag")
            type(R.id.etOptionA, "A"); type(R.id.etOptionB, "B"); click(R.id.postButton)
        }
        // A fixed 300 ms of looper time to let any request go out before the server is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Only the seeded post is on the server.
        assertEquals(listOf("first"), serverPosts().map { it.title })
    }

    @Test
    fun userWithoutANameSetsNameAndProfileImageBeforePosting() {
        // An empty name makes the post button open the user details sheet instead of the create
        // sheet.
        AppPreferenceUseCase.sharedPreferenceUseCases.saveStringSync("user_name", "")
        val (activity, _) = run { post("first"); openCommunity() }
        val host = activity.supportFragmentManager.fragments.first { it is CommunityForumFragment }
        host.requireView().click(R.id.createPostButton)
        waitFor { host.childFragmentManager.findFragmentByTag("selectPostTypeCommunityDialog")?.view != null }
        val select = host.childFragmentManager.findFragmentByTag("selectPostTypeCommunityDialog")!!
        select.requireView().click(R.id.postTypeButton)
        // The details sheet is shown under the type picker, in its child fragment manager.
        waitFor { select.childFragmentManager.findFragmentByTag("userDetailsExistsBottomDialog")?.view != null }
        val details = select.childFragmentManager.findFragmentByTag("userDetailsExistsBottomDialog") as UserDetailsExistsBottomDialog

        val photo = java.io.File.createTempFile("photo", ".png")
        // A 4×4 PNG written to a temporary file, so the handler gets a readable image.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Called directly with a file Uri, in place of a real picker result.
        details.handleUriResult(android.net.Uri.fromFile(photo)) // the photo picker's answer
        details.requireView().apply { type(R.id.nameInput, "Quiet Fox"); click(R.id.saveButton) }

        // The name saved through the sheet is stored on the server for this uid.
        assertEquals("Quiet Fox", runBlocking { forum.getUserName(LikeModel(uid, "", 0, "")) })
        // A non-empty profile image shows that the picked photo was uploaded.
        assertTrue(runBlocking { forum.getProfileImage(ProfileImageModel(uid, "")) }.isNotEmpty())
    }

    @Test
    fun pagingEndsAtTheFirstEmptyPage() = runBlocking {
        post("only one")
        // The paging source is tested directly, without any UI.
        val source = CommunityPostsPagingSource(forum)
        val first = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // Page 1 holds the only post, yet nextKey is 2: a page with data always points to the next
        // page.
        assertEquals(2, first.nextKey)
        val second = source.load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page
        // Page 2 is empty, so nextKey is null and paging stops at the first empty page, not at the
        // first short one.
        assertEquals(null, second.nextKey)
        assertTrue(second.data.isEmpty())
    }
}
