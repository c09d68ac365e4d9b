package com.obmefen.blocker.forum_screen.community_posts.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blocking.sites.R
import com.blocking.sites.databinding.CreateBlockPCommunityPostBottomBinding
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.CommunityForumViewModel
import com.obmefen.blocker.forum_screen.community_posts.adapters.SelectedItemsAdapter
import com.obmefen.blocker.forum_screen.community_posts.model.Post
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.analytics.AnalyticsHelper
import com.obmefen.blocker.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * A dialog fragment to create a BlockPCommunityPost or a POLL
 * The post or poll is created here.
 */
class CreateBlockPCommunityPostBottomDialog(val postType: String) :
	BottomSheetDialogFragment() {
    private lateinit var binding: CreateBlockPCommunityPostBottomBinding
    private var onDismissListener: DialogListener? = null
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

	// Request code for permission and image picking
	private val REQUEST_PERMISSION = 1001
	private val REQUEST_IMAGE_GALLERY = 1002

	private lateinit var selectedItemsAdapter: SelectedItemsAdapter

    internal val communityForumViewModel: CommunityForumViewModel by viewModels()
    private var allTags = listOf<String>()
    internal val selectedItemsList = ArrayList<String>()
    internal val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)
    internal var isPostCreated: Boolean = false

	interface DialogListener {
		fun onDismiss(isPostCreated: Boolean, post: Post?)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		dialog.setOnShowListener {
			val bottomSheet =
				(it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
			bottomSheet?.let { sheet ->
				val behavior = BottomSheetBehavior.from(sheet)
				behavior.state = BottomSheetBehavior.STATE_EXPANDED
			}
		}
		return dialog
	}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CreateBlockPCommunityPostBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Encodes a bitmap as a base64 JPEG string.
     */
    private fun bitmapToBase64(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        // JPEG at quality 100 keeps the most detail but makes the largest output, and the Base64
        // text grows with it. DEFAULT flags wrap the output with line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val byteArray = outputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    private fun clearAutoCompleteTextView() {
        binding.autoCompleteTags.text.clear()
    }

    /**
     * Converts a Uri representing an image to a base64 encoded string.
     *
     * @param uri The Uri of the image to convert.
     * @return A String representing the image in base64 format.
     */
    private fun convertUriToBase64(uri: Uri): String {
        // Load Bitmap from URI
        val bitmap = uriToBitmap(uri)

        // Convert Bitmap to Base64 String
        return if (bitmap != null) {
            // A decode failure gives an empty string, not null, so callers get "" when the image
            // could not be read.
            bitmapToBase64(bitmap)
        } else {
            ""
        }
    }

    private fun fetchTags() {
        // Tags load off the main thread. requireActivity() sits inside the try, so a detached
        // fragment is logged, not thrown.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                allTags =
					communityForumViewModel.getALLTags()
				// Update the UI on the main thread
				requireActivity().runOnUiThread {
                    // The adapter touches views, so it is set back on the UI thread.
                    setAutoCompleteAdapter(allTags)
                }
            } catch (e: Exception) {
                // Handle exceptions
				Log.e("FetchTags", "Error fetching tags: ${e.message}")
			}
        }
    }

    /**
     * Handles the selected image URI.
     * @param uri The URI of the selected image.
     */
    private fun handleSelectedImage(uri: Uri) {
        binding.ivPostImage.setImageURI(uri)
        communityForumViewModel.hasImage.value = true
		// The Base64 text is kept in the ViewModel, and postBlockP reads it from there when
		// posting.
		communityForumViewModel.profileImageBase64Url.value = convertUriToBase64(uri)
	}

    private fun observeLikeData() {
        // Observe LiveData in ViewModel to update the UI
        communityForumViewModel.hasImage.observe(viewLifecycleOwner) { hasImage ->
			Log.e("TAG", "observeLikeData: $hasImage")
            binding.hasImage = hasImage
        }
    }

    // Handle the result for image picking
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// This handles results from openGallery (ACTION_PICK). The photo picker result goes
		// through pickMedia instead, and both paths update the same ViewModel fields.
		if (requestCode == REQUEST_IMAGE_GALLERY && resultCode == Activity.RESULT_OK) {
            // handle selected image URI
            data?.data?.let { uri ->
				binding.ivPostImage.setImageURI(uri)
                communityForumViewModel.hasImage.value = true
                communityForumViewModel.profileImageBase64Url.value = convertUriToBase64(uri)

			}
		}
	}

    // Handle the result for permission request
	override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == REQUEST_PERMISSION) {
			// Only one permission is requested, so only the first result is checked.
			if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openGallery()
			} else {
				// Permission denied
				ToastUtils.showToast(getString(R.string.permission_denied))
			}
		}
	}

	private fun openGallery() {
		val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
		startActivityForResult(intent, REQUEST_IMAGE_GALLERY)
	}

    /**
     * Call this function when the post is created successfully.
     */
    internal fun postCreatedSuccessfully(createdPost: Post?) {
        onDismissListener?.onDismiss(true, createdPost)
        onDismissListener = null
        dismiss()
    }

    private fun setAutoCompleteAdapter(allTags: List<String>) {
        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line, allTags
        )

        binding.autoCompleteTags.setAdapter(adapter)
        // With threshold 1, suggestions appear after one typed character.
        binding.autoCompleteTags.threshold = 1 // Minimum number of characters for suggestions to show
	}

    private fun setupAutoCompleteTextView() {
        // A click opens the full list even before any text is typed.
        binding.autoCompleteTags.setOnClickListener {
            // Handle the click event here
            if (binding.autoCompleteTags.isPopupShowing) {
                // The dropdown is already showing
            } else {
                // Show the dropdown
                binding.autoCompleteTags.showDropDown()
            }
        }
        // The duplicate check runs before the limit check, so a repeated tag gets the "already
        // selected" message even when the list is full.
        binding.autoCompleteTags.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ -> // Get the selected item
                val selectedItem = parent.getItemAtPosition(position) as String
                AnalyticsHelper.logEvent("create_blockp_community_post_dialog_tag_selected : $selectedItem")
                // Check if the item is already in the list
                if (selectedItemsList.contains(selectedItem)) {
                    // Item already selected
                    // Clear the AutoCompleteTextView entry
                    clearAutoCompleteTextView()
                    ToastUtils.showToast(getString(R.string.item_already_selected))
                } else if (selectedItemsList.size > 3) {
                    // Tag limit reached
                    // Clear the AutoCompleteTextView entry
                    clearAutoCompleteTextView()
                    ToastUtils.showToast(getString(R.string.you_can_select_only_4_tags))
                } else {
                    // Add the selected item to the list
                    selectedItemsList.add(selectedItem)
                    // The adapter was built with this list, so it is told to redraw after the add.
                    selectedItemsAdapter.notifyDataSetChanged()
                    clearAutoCompleteTextView()
                }
            }
    }

    /**
     * Converts a Uri to a Bitmap.
     *
     * @param uri The Uri of the image.
     * @return A Bitmap representation of the image or null if conversion fails.
     */
    private fun uriToBitmap(uri: Uri): Bitmap? {
        val bitmap: Bitmap? = try {
            val inputStream: InputStream? =
                requireActivity().contentResolver.openInputStream(uri)
            // decodeStream returns null for data it cannot decode. Only FileNotFoundException is
            // caught here.
            inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
        return bitmap
    }

    fun isShowing(): Boolean {
        // This is false before the dialog exists or after it is gone.
        return dialog?.isShowing == true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, onDismiss no longer reaches the listener.
        onDismissListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The post is always null here. Only postCreatedSuccessfully passes the created post.
        onDismissListener?.onDismiss(isPostCreated, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clickHandler = ClickHandler()
        // This is the initial type. The observer below sets the layout, and only "post" and "poll"
        // change it.
        communityForumViewModel.communityPostTypeValue.value = postType

        // Initialize the adapter and pass the click listener
        selectedItemsAdapter =
            SelectedItemsAdapter(selectedItemsList, object : SelectedItemsAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Handle item click if needed
                }

                override fun onRemoveClick(position: Int) {
                    // Remove item
                    selectedItemsAdapter.removeItem(position)
                }
            })

        // Set up RecyclerView
        binding.rvSelectedTags.adapter = selectedItemsAdapter

        // hide the image
        communityForumViewModel.hasImage.value = false

        // fetch tags
        fetchTags()

        // Call the LiveData observer
        observeLikeData()

        // add the listeners
        setupAutoCompleteTextView()

        // Registers a photo picker activity launcher in single-select mode.
        pickMedia = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                handleSelectedImage(uri)
            }
        }

        // handle the select image
		binding.btnAddImage.setOnClickListener {
			AnalyticsHelper.logEvent("create_blockp_community_post_add_image_button_click")

			pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
		}

		// Observe the value and update UI accordingly
		communityForumViewModel.communityPostTypeValue.observe(viewLifecycleOwner) { value ->
			Log.d("TAG", "onViewCreated ==--- : $value")
			// The two branches set the same views to opposite states. A new view must be set in
			// both branches.
			if (value == "post") {
				binding.pollLayout.visibility = View.GONE
				binding.postImageLayout.visibility = View.VISIBLE
				binding.etPostTitle.visibility = View.VISIBLE
				binding.etPostDescription.visibility = View.VISIBLE
				binding.tabPoll.alpha = 0.4f
				binding.tabPost.alpha = 1F
				binding.tabPost.setClickable(true)
				binding.tabPoll.setClickable(false)
				binding.btnSwitchToPost.visibility = View.GONE
				binding.btnSwitchToPoll.visibility = View.VISIBLE
			} else if (value == "poll") {
				binding.pollLayout.visibility = View.VISIBLE
				binding.etPostTitle.visibility = View.GONE
				binding.etPostDescription.visibility = View.GONE
				binding.postImageLayout.visibility = View.GONE
				binding.tabPost.alpha = 0.4f
				binding.tabPoll.alpha = 1F
				binding.tabPost.setClickable(false)
				binding.tabPoll.setClickable(true)
				binding.btnSwitchToPoll.visibility = View.GONE
				binding.btnSwitchToPost.visibility = View.VISIBLE
			}
		}

		binding.btnSwitchToPoll.setOnClickListener {
			// postValue is applied later on the main thread, so the layout changes when the
			// observer runs, not on this line.
			communityForumViewModel.communityPostTypeValue.postValue("poll")
		}

		binding.btnSwitchToPost.setOnClickListener {
			communityForumViewModel.communityPostTypeValue.postValue("post")
		}

		binding.tabPost.setOnClickListener {
			AnalyticsHelper.logEvent("create_blockp_community_post_select_post_button_clicked")
			communityForumViewModel.communityPostTypeValue.postValue("post")
		}

		binding.tabPoll.setOnClickListener {
			AnalyticsHelper.logEvent("create_blockp_community_post_select_poll_button_clicked")
			communityForumViewModel.communityPostTypeValue.postValue("poll")
		}

		communityForumViewModel.communityPollOptions.observe(viewLifecycleOwner) { numOfOptions ->
			when (numOfOptions) {
				// Only counts 2 to 4 are handled. Options A and B stay visible in every case, and
				// any other value leaves the views as they are.
				2 -> {
					// Show Options 1 and 2, hide Options 3 and 4.
					binding.etOptionA.visibility = View.VISIBLE
					binding.etOptionB.visibility = View.VISIBLE
					binding.btnAddOption.visibility = View.VISIBLE
					binding.etOptionC.visibility = View.GONE
					binding.etOptionD.visibility = View.GONE
					binding.btnRemoveOptionC.visibility = View.GONE
					binding.btnRemoveOptionD.visibility = View.GONE
				}

				3 -> {
					// Show Option 1, 2, and 3 but hide Option 4.
					binding.etOptionA.visibility = View.VISIBLE
					binding.etOptionB.visibility = View.VISIBLE
					binding.etOptionC.visibility = View.VISIBLE
					binding.btnAddOption.visibility = View.VISIBLE
					binding.etOptionD.visibility = View.GONE
					binding.btnRemoveOptionC.visibility = View.VISIBLE
					binding.btnRemoveOptionD.visibility = View.GONE
				}

				4 -> {
					// Show Option 1, 2, 3, and 4, hide the "Add Another Option" button.
					binding.etOptionA.visibility = View.VISIBLE
					binding.etOptionB.visibility = View.VISIBLE
					binding.etOptionC.visibility = View.VISIBLE
					binding.etOptionD.visibility = View.VISIBLE
					binding.btnAddOption.visibility = View.GONE
					binding.btnRemoveOptionC.visibility = View.VISIBLE
					binding.btnRemoveOptionD.visibility = View.VISIBLE
                }
            }
        }

        // add another option screen
        binding.btnAddOption.setOnClickListener { // add another poll option
            AnalyticsHelper.logEvent("create_blockp_community_post_add_options_button_clicked")
            // Only counts 2 and 3 advance. At 4 the button is hidden, and a null count does
            // nothing.
            when (communityForumViewModel.communityPollOptions.value) {
                2 -> {
                    binding.etOptionC.visibility = View.VISIBLE
                    communityForumViewModel.communityPollOptions.postValue(3)
                }

				3 -> {
					binding.etOptionD.visibility = View.VISIBLE
					communityForumViewModel.communityPollOptions.postValue(4)
				}
			}
		}

        // Removing C drops the count to 2. The observer then hides both C and D.
        binding.btnRemoveOptionC.setOnClickListener {
            // remove the third option
            communityForumViewModel.communityPollOptions.postValue(2)
		}

        binding.btnRemoveOptionD.setOnClickListener {
            // remove the fourth option
			communityForumViewModel.communityPollOptions.postValue(3)
		}
	}

	inner class ClickHandler {
		fun openGallery(view: View) {
			// This path reads storage through ACTION_PICK. The permission result comes back with
			// REQUEST_PERMISSION, and the picked image comes back with REQUEST_IMAGE_GALLERY.
			if (ContextCompat.checkSelfPermission(
					requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
				) != PackageManager.PERMISSION_GRANTED
			) {
				// Request permission
				requestPermissions(
					arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
					REQUEST_PERMISSION
				)
			} else {
				this@CreateBlockPCommunityPostBottomDialog.openGallery() // Permission granted, open gallery
			}
		}

		fun postBlockP(view: View) {
            AnalyticsHelper.logEvent("create_blockp_community_post_create_post_button_clicked")

			val postTitle = binding.etPostTitle.text.toString()
			val postDescription = binding.etPostDescription.text.toString()
            val userId = FirebaseUtils.getUserUid()
            // toString() on a null LiveData value gives the text "null", not an empty string. The
            // same applies to the two lines below.
            val userName = communityForumViewModel.userNameFromSharedPref.value.toString()
            val profileImage = communityForumViewModel.profileImageFromSharedPref.value.toString()
            // This holds "" if the image failed to decode, and "null" if no image was ever picked.
            val profileImageBase64Url = communityForumViewModel.profileImageBase64Url.value.toString()

			val progressDialogUtil = ProgressDialogUtil(requireContext())
			progressDialogUtil.setTitle("Please wait...")
			val hasSelectedItems = selectedItemsList.size
			val numberOfPollOptions = communityForumViewModel.communityPostTypeValue.value
			val pollOptions = communityForumViewModel.communityPollOptions.value
			Log.d("TAG", "postBlockP: $hasSelectedItems || $numberOfPollOptions || $pollOptions")
			// Only "post" and "poll" are handled. Any other type makes the button do nothing.
			when (communityForumViewModel.communityPostTypeValue.value) {
				"post" -> {
                    AnalyticsHelper.logEvent("create_blockp_community_post_creating")

					// Check for empty post title or description
					if (userId == null || postTitle.isEmpty() || postDescription.isEmpty()) {
						ToastUtils.showToast(getString(R.string.please_fill_all_the_fields))
					} else {
						if (selectedItemsList.isEmpty()) {
							Toast.makeText(
								requireContext(), "At least one Tag must be added.", Toast.LENGTH_SHORT
							).show()
						} else {
							CoroutineScope(Dispatchers.Main).launch {
								createPost(
                                    progressDialogUtil, postDescription,
                                    profileImageBase64Url,
									this@CreateBlockPCommunityPostBottomDialog,
                                    postTitle, userId, userName, profileImage
                                )
							}
						}
					}
				}

                "poll" -> {
                    AnalyticsHelper.logEvent("create_blockp_community_poll_post_creating")

					val questionText = binding.etPollQuestion.text.toString()
					val descriptionText = binding.etPollDescription.text.toString()
					// questionTitle and questionText are read from the same field, so they always
					// match.
					val questionTitle = binding.etPollQuestion.text.toString()
					val optionATxt = binding.etOptionA.text.toString()
					val optionBTxt = binding.etOptionB.text.toString()
					val optionCTxt = binding.etOptionC.text.toString()
					val optionDTxt = binding.etOptionD.text.toString()
					CoroutineScope(Dispatchers.Main).launch {
						createPollSubmission(
							this@CreateBlockPCommunityPostBottomDialog,
							userId,
							this@ClickHandler,
							questionTitle,
							optionATxt,
							optionBTxt,
							questionText,
							descriptionText,
							progressDialogUtil,
							optionCTxt,
							optionDTxt
						)
					}
				}
			}
		}

        /**
         * Validation rules: the question, the description and every entry in allOptions must be
         * non-empty, and then at least one tag is needed. An empty allOptions passes the option
         * loop.
         */
        internal fun validateAndSubmitPoll(
            questionText: String,
			allOptions: List<String>,
			optionATxt: String,
			optionBTxt: String,
			descriptionText: String,
			progressDialogUtil: ProgressDialogUtil
        ) {
            // Flag to check if all fields are valid
            var isValid = true

            // Check question and description fields
            if (questionText.isEmpty() || descriptionText.isEmpty()) {
                isValid = false
            }

            // Loop through all options to check if they are not empty
            for (option in allOptions) {
                if (option.isEmpty()) {
                    isValid = false
					// One empty option is enough to fail, so the loop stops at the first one.
					break
				}
			}

            // Handle validation result
            if (isValid) {
                // Check if at least one tag is selected
                if (selectedItemsList.isEmpty()) {
                    // Show a Toast notifying that at least one tag is required
                    Toast.makeText(
                        requireContext(), "At least one tag must be added.", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Proceed with poll submission
                    postPoll(
                        questionText,
                        allOptions,
                        optionATxt,
                        optionBTxt,
                        progressDialogUtil,
                        selectedItemsList,
                        descriptionText
                    )
                }
            } else {
                // Show Toast notifying that all fields are required
                ToastUtils.showToast("You're almost there! Please fill out all fields.")
            }
        }

        /**
         * Tags are passed as selectedItemsList itself, so later edits to the selection affect the
         * same list.
         */
        private fun postPoll(
            questionText: String,
            allOptions: List<String>,
            optionATxt: String,
            optionBTxt: String,
            progressDialogUtil: ProgressDialogUtil,
            tags: List<String>,
            descriptionText: String
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                createPollPost(
                    progressDialogUtil,
                    optionBTxt,
                    optionATxt,
                    descriptionText,
                    tags,
                    allOptions,
                    this@CreateBlockPCommunityPostBottomDialog
                )
            }
        }
    }

    /**
     * Sets the listener that will be called when the dialog is dismissed.
     * This is used to communicate the dialog's dismissal back to the calling activity or fragment.
     *
     * @param listener The listener that will handle the dismiss event in the parent component.
     */
    fun setOnDismissListener(listener: DialogListener?) {
        // Each call replaces the previous listener. Passing null stops dismiss callbacks.
        onDismissListener = listener
        Log.i("TAG", "setOnDismissListener: is set")
    }

}
