package com.obmefen.blocker.pass_word_lock

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.blocking.sites.databinding.ActivityPasswordLockBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app passcode screen that AppLockLifecycleObserver opens when the app returns from the
 * background with the lock on (extra PassWordConstants.IS_RESUME_LOCK). The entered pin is checked
 * by PassWordLockViewModel; a matching pin closes the screen, a wrong one and Back are refused.
 */
class PasswordLockActivity : FragmentActivity() {

    private lateinit var binding: ActivityPasswordLockBinding
    private val viewModel: PassWordLockViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.pinMatchResult.observe(this) { matches ->
            if (matches) {
                setResult(RESULT_OK, intent.putExtra(PassWordConstants.IS_PIN_VERIFIED, true))
                finish()
            } else {
                binding.wrongPinText.visibility = View.VISIBLE
                binding.pinEditText.text.clear()
            }
        }
        binding.unlockButton.setOnClickListener {
            viewModel.validatePin(binding.pinEditText.text.toString())
        }
        // Back does not pass the lock; only the right pin closes it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }
}
