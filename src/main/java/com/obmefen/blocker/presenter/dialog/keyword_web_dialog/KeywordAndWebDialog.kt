/*
 * Shows a dialog fragment holding a Compose card where the user types a keyword or website to add
 * to one of the lists. Three boolean arguments, read in onCreate, choose the card's wording and
 * how the typed text is classified. The card's submit callback runs processAndAddText, which
 * trims, normalizes and validates the text and decides whether it is a site or a keyword. When
 * isBlockScreen is false and a protection option is set, it first opens a verification child
 * dialog, and only that dialog's success callback reaches actuallySaveData. actuallySaveData
 * either feeds tutorial state or calls the view model, shows the result as a toast and dismisses
 * on success, and every dismissal notifies the listener.
 */
package com.obmefen.blocker.presenter.dialog.keyword_web_dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.app_preferences.Enum.DisableSwitchOption
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotOtpDialog
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.check_password_dialog.FeatureNames
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongPasswordDialogInterface
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialog
import com.obmefen.blocker.tutorial.TutorialManager
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.InputNormalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.blankj.utilcode.util.ToastUtils

/**
 * Holds the listener only as an instance field set by newInstance, while the three flags travel in
 * the arguments Bundle, so a fragment rebuilt from its arguments alone has the flags but a null
 * listener.
 */
class KeywordAndWebDialog : DialogFragment() {

    // ViewModels
    private val keywordAndWebDialogViewModel: KeywordAndWebDialogViewModel by viewModel()
    /**
     * Receives onItemClick from onDismiss; it is null unless newInstance set it.
     */
    private var listener: OnKeywordAndWebsiteItemClickListener? = null
    /**
     * Chooses the view-model call and skips the verification gate when true; when false, the rule
     * key is built with ListType.WHITELIST.
     */
    private var isBlockScreen = false
    /**
     * Forces every non-empty entry to be validated as a website and selects the website wording,
     * icon and hint.
     */
    private var isWebsiteDialogTriggered = false
    private var isTutorial = false

    /**
     * Called on every dismissal with isBlockScreen, whether or not anything was saved.
     */
    interface OnKeywordAndWebsiteItemClickListener {
        fun onItemClick(isBlockScreen: Boolean)
    }

    override fun getTheme(): Int {
        return R.style.CenteredDialogTheme
    }

    /**
     * Missing arguments leave all three flags false, which gives keyword mode with the whitelist
     * texts and no tutorial.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isBlockScreen = it.getBoolean("isBlockScreen", false)
            isWebsiteDialogTriggered = it.getBoolean("isWebsiteDialogTriggered", false)
            isTutorial = it.getBoolean("isTutorial", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window background so only the card's rounded background from the composable
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is pure Compose; the flags are already set by onCreate, which runs before
        // onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {
                renderThemedContent()
            }
        }
    }

    @Composable
    private fun renderThemedContent() {
        BlockerTheme {
            renderKeywordContent()
        }
    }

    @Composable
    private fun renderKeywordContent() {
        KeywordAndWebDialogContent(
            isTutorial = isTutorial,
            isWebsite = isWebsiteDialogTriggered,
            isBlacklist = isBlockScreen
        ) { text ->
            processAndAddText(text)
        }
    }

    /**
     * Fires for back presses and outside taps as well as the dismiss() calls after a save, so the
     * listener is notified on every close.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        listener?.onItemClick(isBlockScreen)
    }

    /**
     * Runs the validation chain in order (empty, site classification, dot, website validity,
     * minimum length, app name) and stops at the first failure with a toast, leaving the dialog
     * open so the user can edit and retry.
     */
    private fun processAndAddText(text: String) {
        // Derived from text input
        val enteredText = text

        // Basic Validation
        val trimmedText = enteredText.trim()
        if (trimmedText.isEmpty()) {
            // Empty or whitespace-only input gets the website prompt in website mode, otherwise
            // the generic not-available text.
            val message = if (isWebsiteDialogTriggered)
                getString(R.string.keywords_dialog_Please_enter_website)
            else
                getString(R.string.keyword_and_web_dialog_text_not_available)
            ToastUtils.showShort(message)
            return
        }

        // Website Logic
        // Clean and Determine Type
        val cleanedText = InputNormalizer.normalizeWebsiteInput(trimmedText)
        // Validity is checked on the normalized text but the dot test uses the trimmed text. In
        // keyword mode, "hello" has no dot and stays a keyword even if it would pass validation.
        // In website mode every entry is treated as a site, so "hello" goes on to the dot check.
        val isValidWebsite = InputNormalizer.isValidWebsiteInput(cleanedText)

        // Logic: It is a website if:
        // 1. We are currently in "Website Filter" mode (isWebsiteDialogTriggered is true)
        // OR
        // 2. The text contains a dot AND its cleaned form passes domain validation
        val shouldTreatAsSite =
            isWebsiteDialogTriggered || (isValidWebsite && trimmedText.contains('.'))

        // Use the cleaned version for storage
        val textToStore = if (shouldTreatAsSite) cleanedText else trimmedText

        // If we defined it as a site, we enforce strict website rules
        if (shouldTreatAsSite) {
            // Validation: Must contain a dot
            if (!textToStore.contains('.')) {
                // This check only fails in website mode, because keyword-mode entries become sites
                // only when they already contain a dot.
                ToastUtils.showShort(getString(R.string.keywords_dialog_invalid_website))
                return
            }

            // Validation: Must be a valid website
            if (!InputNormalizer.isValidWebsiteInput(textToStore)) {
                // A failed website check reuses the minimum-characters website message with a
                // fixed 4, not a value computed from the input.
                ToastUtils.showShort(
                    getString(R.string.keywords_dialog_minimum_characters_website, 4)
                )
                return
            }
        }

        // Length Validation (Applies to both, but uses specific wording for websites)
        val requiredLength = InputNormalizer.minLength(textToStore)

        // The minimum length comes from InputNormalizer for the stored text. Sites always get the
        // message with 4 regardless of requiredLength, while keywords get the computed number.
        if (textToStore.length < requiredLength) {
            val message = if (shouldTreatAsSite) {
                getString(R.string.keywords_dialog_minimum_characters_website, 4)
            } else {
                getString(
                    R.string.keyword_and_web_dialog_text_minimum_characters,
                    requiredLength
                )
            }
            ToastUtils.showShort(message)
            return
        }


        val appName = getString(R.string.app_name)
        // Rejects any entry containing the app's own name in any letter case, for both keywords
        // and sites.
        if (textToStore.contains(appName, ignoreCase = true)) {
            ToastUtils.showShort(getString(R.string.block_list_blockp_not_allowed_text))
            return
        }

        // Read at submit time, so a change to the setting applies to the next tap.
        val disableSwitchOption =
            AppPreferenceUseCase.disableSwitchOption

        // Blocklist additions (isBlockScreen true) and the NONE option skip verification and save
        // at once.
        if (disableSwitchOption != DisableSwitchOption.NONE && !isBlockScreen) {
            val actionDetail = if (shouldTreatAsSite) "WEB" else "KEYWORD"
            // The key describes this exact addition (action, text, WEB or KEYWORD, whitelist) and
            // is passed to the password and OTP dialogs.
            val ruleKey = FeatureNames.generateDescriptiveKey(
                requireContext(),
                FeatureNames.Action.ADD,
                textToStore,
                actionDetail,
                FeatureNames.ListType.WHITELIST
            )

            // Each branch shows its dialog only while this fragment is added and no dialog with
            // the same tag exists, so a second tap while one is open does nothing. The lambdas
            // capture shouldTreatAsSite and textToStore, so the value that was validated is the
            // one saved.
            when (disableSwitchOption) {
                DisableSwitchOption.PASSWORD_PROTECTION -> {
                    val fragTag = "checkPasswordDialog"
                    if (isAdded && childFragmentManager.findFragmentByTag(fragTag) == null) {
                        // Koin builds the dialog with ruleKey as its parameter. A cancelled or
                        // wrong attempt returns without saving, and the card stays open.
                        val dialog = get<CheckPasswordDialog> { parametersOf(ruleKey) }
                        dialog.setOnDismissListener(object :
                            CheckPasswordDialog.CheckPasswordDialogListener {
                            override fun onDismiss(
                                isPasswordCorrect: Boolean,
                                isCancelled: Boolean,
                                isRemoved: Boolean
                            ) {
                                // Without a correct password: do not add the keyword / website
                                if (!isPasswordCorrect) return

                                actuallySaveData(shouldTreatAsSite, textToStore)
                            }

                        })
                        dialog.show(childFragmentManager, fragTag)
                    }
                }

                DisableSwitchOption.TIME_DELAY -> {
                    val fragTag = "BlockerBotOtpDialog"
                    if (isAdded && childFragmentManager.findFragmentByTag(fragTag) == null) {
                        val dialog = BlockerBotOtpDialog.newInstance(ruleKey)
                        // Saving happens only from the verified callback; closing the OTP dialog
                        // any other way adds nothing.
                        dialog.setOnVerifiedListener {
                            actuallySaveData(shouldTreatAsSite, textToStore)
                        }
                        dialog.show(childFragmentManager, fragTag)
                    }
                }

                DisableSwitchOption.LONG_SENTENCE -> {
                    val fragTag = "LongPasswordProtectionDialog"
                    if (isAdded && childFragmentManager.findFragmentByTag(fragTag) == null) {
                        // This dialog receives no rule key. Only isConfirmed decides whether the
                        // entry is saved; isPasswordCorrect and isCancelled are ignored.
                        val dialog =
                            get<LongSentencePasswordProtectionDialog>()
                        dialog.setOnDismissListener(object : LongPasswordDialogInterface {
                            override fun onDismiss(
                                isPasswordCorrect: Boolean,
                                isCancelled: Boolean,
                                isConfirmed: Boolean
                            ) {
                                if (isConfirmed) {
                                    //Permission granted!
                                    //User is verified then add the website / keyword
                                    actuallySaveData(shouldTreatAsSite, textToStore)
                                }
                            }

                        })
                        dialog.show(childFragmentManager, fragTag)
                    }
                }

                else -> {
                    // Covers any option value not matched above, saving without verification.
                    actuallySaveData(shouldTreatAsSite, textToStore)
                }
            }
        } else {
            actuallySaveData(shouldTreatAsSite, textToStore)
        }


    }

    /**
     * Called only after validation and any verification have passed. In tutorial mode nothing is
     * written to the database: the text is published to TutorialManager, the accessibility
     * tutorial flag is set, and the dialog closes. Otherwise the view model stores the entry.
     */
    private fun actuallySaveData(shouldTreatAsSite: Boolean, textToStore: String) {
        if (isTutorial) {
            TutorialManager.tutorialSelectedWebsite.value = textToStore
            AccessibilityServiceUtils.isTutorialMode = true
            // Text with a dot gets the website-search guidance, and text without one gets the
            // open-app guidance, each with the entry filled into the string.
            val guidance = if (textToStore.contains(".")) {
                 getString(R.string.tutorial_guidance_search_website, textToStore)
            } else {
                 getString(R.string.tutorial_guidance_open_app, textToStore)
            }
            TutorialManager.guidanceState.value = TutorialManager.Guidance(guidance, true)
            dismiss()
            return
        }
        // Check Logic and Add to DB
        viewLifecycleOwner.lifecycleScope.launch {
            // The block screen uses checkInDBAndAddDataToDB and the other list uses
            // checkAndAddDataToDB. Both return a result with resultString and isSuccessful, and
            // the coroutine is tied to the view's lifecycle, so it is cancelled if the view is
            // destroyed first.
            val result = if (isBlockScreen) {
                keywordAndWebDialogViewModel.checkInDBAndAddDataToDB(
                    isBlockScreen,
                    shouldTreatAsSite,
                    textToStore
                )
            } else {
                keywordAndWebDialogViewModel.checkAndAddDataToDB(
                    isBlockScreen,
                    shouldTreatAsSite,
                    textToStore
                )
            }

            // The result message is always shown, but the dialog closes only on success, so a
            // rejected entry can be edited in place.
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(result.resultString)
                if (result.isSuccessful) {
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Flags go into the Bundle so onCreate can read them, while the listener is assigned
         * directly on the new instance.
         */
        fun newInstance(
            isBlockScreen: Boolean,
            isWebsiteDialogTriggered: Boolean,
            listener: OnKeywordAndWebsiteItemClickListener,
            isTutorial: Boolean = false
        ): KeywordAndWebDialog {
            val dialog = KeywordAndWebDialog()
            val args = Bundle()
            args.putBoolean("isBlockScreen", isBlockScreen)
            args.putBoolean("isWebsiteDialogTriggered", isWebsiteDialogTriggered)
            args.putBoolean("isTutorial", isTutorial)
            dialog.arguments = args
            dialog.listener = listener
            return dialog
        }
    }
}

/**
 * One medium font family shared by every text in the card.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * The add-keyword / add-website card: title with its icon, bullet descriptions, the text field
 * and the add button, which hands the typed text to [onSubmit].
 */
@Composable
fun KeywordAndWebDialogContent(
    isTutorial: Boolean,
    isWebsite: Boolean,
    isBlacklist: Boolean,
    onSubmit: (String) -> Unit,
) {
    // Holds the raw typed text. The button passes it untrimmed, and trimming happens in
    // processAndAddText.
    var text by remember { mutableStateOf("") }
    // Tutorial takes precedence over website mode for the title, and keyword wording is the
    // fallback.
    val title = when {
        isTutorial -> stringResource(R.string.tutorial_add_website_title)
        isWebsite -> stringResource(R.string.key_and_web_dialog_add_website_text)
        else -> stringResource(R.string.key_and_web_dialog_add_word_text)
    }
    // The icon depends only on isWebsite, so a tutorial card with isWebsite false shows the
    // keyword icon.
    val icon = if (isWebsite) R.drawable.list_website_icon else R.drawable.list_keyword_icon
    // The branch order matters, and the list is recomputed only when a flag changes. For example,
    // isWebsite true with isBlacklist false falls past the second branch and shows the single
    // whitelist website line.
    val descriptions = remember(isTutorial, isWebsite, isBlacklist) {
        when {
            isTutorial -> listOf(R.string.tutorial_add_website_desc)
            isWebsite && isBlacklist -> listOf(R.string.key_and_web_dialog_web_desc_one, R.string.key_and_web_dialog_web_desc_two)
            isWebsite -> listOf(R.string.key_and_web_dialog_web_desc_one_white_list)
            isBlacklist -> listOf(R.string.key_and_web_dialog_keyword_desc_one, R.string.key_and_web_dialog_keyword_desc_two)
            else -> listOf(R.string.key_and_web_dialog_keyword_desc_one_white_list)
        }
    }
    // Website hints are literal strings that differ by list; the keyword whitelist hint is the
    // literal "Tutorial", while the keyword blocklist hint comes from resources.
    val hint = when {
        isTutorial -> stringResource(R.string.tutorial_add_website_hint)
        isWebsite -> if (isBlacklist) "XXX.com" else "Wikipedia.com"
        isBlacklist -> stringResource(R.string.key_and_web_dialog_web_hint_text)
        else -> "Tutorial"
    }
    val button = when {
        isTutorial -> stringResource(R.string.tutorial_btn_add_website)
        isWebsite -> stringResource(R.string.key_and_web_dialog_add_website_text)
        else -> stringResource(R.string.key_and_web_dialog_add_word_text)
    }
    val colors = BlockerTheme.colors
    // The card takes 95% of the dialog width and only as much height as its content needs.
    Box(
        Modifier.fillMaxWidth(0.95f).wrapContentHeight()
            .background(colors.blocker_card_background_color, RoundedCornerShape(25.dp))
    ) {
        // Vertical scroll keeps the button reachable when the card is taller than the window.
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 18.dp).padding(vertical = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(icon), null, colorFilter = ColorFilter.tint(colors.blocker_title_text_color))
                Spacer(Modifier.width(10.dp))
                Text(title, color = colors.blocker_title_text_color, fontSize = 20.sp, fontFamily = blocker_medium)
            }
            Spacer(Modifier.height(17.dp))
            HorizontalDivider(thickness = 0.5.dp, color = colors.blocker_divider_color)
            Spacer(Modifier.height(10.dp))
            Column(Modifier.fillMaxWidth()) {
                for (description in descriptions) {
                    // The description text takes the remaining width through weight, so wrapped
                    // lines stay to the right of the bullet.
                    Row(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
                        Text("\u2022 ", color = colors.blocker_title_text_color, fontSize = 16.sp, fontFamily = blocker_medium)
                        Text(stringResource(description), Modifier.weight(1f), color = colors.blocker_title_text_color, fontSize = 16.sp, fontFamily = blocker_medium)
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // Single-line input keeps Enter from adding newlines, so a submitted value is always
            // one line.
            BasicTextField(
                value = text,
                onValueChange = { text = it },
                textStyle = TextStyle(color = colors.blocker_title_text_color, fontSize = 14.sp, fontFamily = blocker_medium),
                singleLine = true,
                cursorBrush = SolidColor(colors.blocker_button_color),
                decorationBox = { innerTextField ->
                    Box {
                        // The hint is drawn beneath the inner field only while the text is empty,
                        // at half alpha.
                        if (text.isEmpty()) Text(hint, color = colors.blocker_title_text_color.copy(alpha = 0.5f), fontSize = 14.sp, fontFamily = blocker_medium)
                        innerTextField()
                    }
                },
            )
            Spacer(Modifier.height(18.dp))
            // The button is never disabled, so an empty field still calls onSubmit and gets the
            // empty-input toast from processAndAddText.
            Box(
                Modifier.fillMaxWidth().padding(horizontal = 60.dp).height(45.dp)
                    .background(colors.blocker_button_color, RoundedCornerShape(50.dp))
                    .clickable { onSubmit(text) },
                contentAlignment = Alignment.Center,
            ) {
                Text(button, color = androidx.compose.ui.graphics.Color.White, fontSize = 14.sp, fontFamily = blocker_medium)
            }
        }
    }
}
