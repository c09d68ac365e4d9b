package com.obmefen.blocker.sign_in

import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.permission_screen.ui.activity.PermissionsForEnableAccessibilityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun guestGoesOnToThePermissionsStepWithoutSigningIn() {
        FirebaseAuth.getInstance().signOut()
        val activity = Robolectric.setupActivity(SignInActivity::class.java)

        click(activity, "Continue as a guest")

        assertEquals(
            PermissionsForEnableAccessibilityActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}
