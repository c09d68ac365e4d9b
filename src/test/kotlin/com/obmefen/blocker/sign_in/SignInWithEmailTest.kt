package com.obmefen.blocker.sign_in

import android.os.Looper
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.sign_in.presentation.SignEmailState
import com.obmefen.blocker.sign_in.presentation.SignInEmailState
import com.obmefen.blocker.sign_in.presentation.SignWIthEmailViewModel
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.pointAppAtServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** E-mail sign-up and sign-in through the view model, against the replacement server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SignInWithEmailTest {
    private lateinit var server: CloudFunctionsServer
    private lateinit var viewModel: SignWIthEmailViewModel

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signOut()
        viewModel = SignWIthEmailViewModel()
    }

    @After
    fun tearDown() {
        server.stop()
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    private fun <T> settle(read: () -> T, busy: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!busy(read())) return read()
            Thread.sleep(10)
        }
        return read()
    }

    private fun signIn(password: String): SignInEmailState {
        viewModel.signIn("ann@example.com", password)
        return settle({ viewModel.stateSignIn.value }) { it is SignInEmailState.Loading }
    }

    @Test
    fun signUpThenSignInSignsTheUserIn() {
        viewModel.signUp("ann@example.com", "password1", "Annie")
        assertTrue(settle({ viewModel.state.value }) { it is SignEmailState.Loading } is SignEmailState.Success)
        FirebaseAuth.getInstance().signOut()

        assertTrue(signIn("password1") is SignInEmailState.Success)
        assertTrue(!FirebaseUtils.getUserUid().isNullOrEmpty())
    }

    @Test
    fun wrongPasswordGivesAnErrorAndNoUser() {
        viewModel.signUp("ann@example.com", "password1", "Annie")
        settle({ viewModel.state.value }) { it is SignEmailState.Loading }
        FirebaseAuth.getInstance().signOut()

        assertTrue(signIn("wrong-pass") is SignInEmailState.Error)
        assertEquals(null, FirebaseUtils.getUserUid())
    }

    @Test
    fun emptyEmailIsRefusedWithoutACall() {
        viewModel.signIn("", "password1")

        assertEquals(SignInEmailState.Error("Please fill all fields"), viewModel.stateSignIn.value)
    }
}
