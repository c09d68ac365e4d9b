/*
 * Shows a bottom sheet where the user enters a forum name and may pick a profile image. The view
 * model prefills the name and the initials. A picked image is decoded, recompressed as JPEG and
 * held in the view model as Base64 until save. Save trims and checks the name and sends it through
 * setUserName. It then sends the image, if there is one, through addProfileImage, copies it to
 * AppPreferenceUseCase only when that succeeds, and closes the sheet.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blocking.sites.R
import com.blocking.sites.databinding.UserDetailsDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.forum_screen.PostUtils
import com.obmefen.blocker.forum_screen.community_posts.CommunityForumViewModel
import com.obmefen.blocker.utils.ToastUtils
import java.io.ByteArrayOutputStream

/**
 * The forum identity sheet: a user name (required before posting) and an optional profile image,
 * both stored on the server and in preferences.
 */
class UserDetailsExistsBottomDialog : BottomSheetDialogFragment() {
    private lateinit var binding: UserDetailsDialogBinding
    private lateinit var pickImage: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Scoped to this sheet, so the entered name and the picked image live and die with it.
     */
    internal val communityForumViewModel: CommunityForumViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment starts, as the result API requires. A null
        // uri from a cancelled pick changes nothing.
        pickImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { handleUriResult(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserDetailsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new stored name overwrites the field and the initials; for example, "anna lee"
        // gives "AL".
        communityForumViewModel.userNameFromSharedPref.observe(viewLifecycleOwner) { name ->
            binding.nameInput.setText(name)
            binding.firstLetterText.text = PostUtils.getInitials(name)
        }
        binding.backIcon.setOnClickListener { dismiss() }
        binding.profileImage.setOnClickListener {
            // ImageOnly limits the picker to images.
            pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.saveButton.setOnClickListener { save() }
    }

    /** Keeps the picked image as a Base64 JPEG until the details are saved. */
    fun handleUriResult(uri: Uri) {
        // If the stream cannot be opened or decoded, the method ends here and the earlier image
        // stays in place; use closes the stream either way. Decoding runs on the main thread.
        val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        val out = ByteArrayOutputStream()
        // The image is recompressed at full size with JPEG quality 90, with no scaling.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
        // NO_WRAP gives one line of Base64 with no line breaks.
        communityForumViewModel.profileImageBase64Url.value = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        binding.profileImage.setImageBitmap(bitmap)
    }

    private fun save() {
        // The name is trimmed first, so a name of only spaces counts as empty.
        val name = binding.nameInput.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.showToast(getString(R.string.please_fill_all_the_fields))
            return
        }
        communityForumViewModel.userEnteredUserName.value = name
        // setUserName answers at once with a Boolean. On failure, the sheet stays open with the
        // typed name.
        if (!communityForumViewModel.setUserName()) {
            ToastUtils.showToast(getString(R.string.something_went_wrong))
            return
        }
        val image = communityForumViewModel.profileImageBase64Url.value.orEmpty()
        // The image is optional: only a successful upload is copied to preferences, and a failed
        // one does not stop the sheet from closing.
        if (image.isNotEmpty() && communityForumViewModel.addProfileImage()) {
            AppPreferenceUseCase.profileImage = image
        }
        // Reached once the name is saved, whatever happened to the image.
        dismiss()
    }
}
