/*
 * Provides text spans that draw and measure text in a chosen typeface, and a helper that signs the
 * user in to Firebase anonymously. CustomTypefaceSpan runs the same logic for measuring and
 * drawing and fakes bold or italic styles the new typeface lacks. CustomTypefaceSpanForOnboarding
 * sets the typeface as given. signInAnonymously suspends until Firebase finishes and reports
 * success as a Boolean.
 */
package com.obmefen.blocker.sign_in

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.util.Log
import com.obmefen.blocker.firebase.FirebaseUtils
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

class SignInUtils {

    class CustomTypefaceSpan(private val customTypeface: Typeface) :
        TypefaceSpan("") {

        // Method to apply custom typeface with styles
        private fun applyCustomTypeFace(paint: TextPaint, customTypeface: Typeface) {
            // A paint with no typeface counts as style 0 (normal).
            val oldStyle = paint.typeface?.style ?: 0
            val newStyle = customTypeface.style

            // Styles the old typeface had but the new one lacks are faked
            val fakeStyle = oldStyle and newStyle.inv()
            // For example, if the old style is BOLD_ITALIC (3) and the new one is ITALIC (2), then
            // 3 and inv(2) gives 1, so only bold is faked.
            if ((fakeStyle and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }
            if ((fakeStyle and Typeface.ITALIC) != 0) {
                // A negative horizontal skew slants the glyphs to look italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = customTypeface
        }

        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, customTypeface)
        }

        /**
         * Measuring must use the same typeface as drawing, or the text width computed for layout
         * will not match what is drawn.
         */
        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, customTypeface)
        }
    }

    /**
     * The family string passed to the superclass is unused, because both overrides set the
     * typeface directly, and a null typeface clears it on the paint.
     */
    class CustomTypefaceSpanForOnboarding(private val typeface: Typeface?) :
        TypefaceSpan(typeface.toString()){

        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

    companion object{
        suspend fun signInAnonymously(): Boolean {
            return try {
                // await suspends until the Task completes and throws if the Task fails, which the
                // catch turns into false.
                FirebaseAuth.getInstance().signInAnonymously().await()

                // The last sign-in time is only logged, and true is returned even when currentUser
                // is null.
                FirebaseUtils.getAuth().currentUser?.let {
                    val uid = it.uid
                    val email = it.email
                    val isAnonymous = it.isAnonymous
                    val creationTime = it.metadata?.creationTimestamp
                    val lastSignInTime = it.metadata?.lastSignInTimestamp
                    Log.d("UserInfo", "Last sign in: $lastSignInTime")
                }
                true
            } catch (ex: Exception) {
                false
            }
        }
    }

}
