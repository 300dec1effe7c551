/*
 * Shows and edits the user's profile: name, email and a photo taken with the camera or picked from
 * the gallery. The presenter pushes the loaded user in through setUser. The save button sends the
 * current fields and selectedImagePath to the presenter along with a progress dialog, and
 * updateFinished later dismisses that dialog. A new photo goes to profile.jpg in a "Renbevia"
 * folder under the app's external pictures directory, written by the camera or as a PNG
 * re-encoding of the gallery image. That file is deleted after a successful save and again when
 * the fragment is destroyed.
 */
package com.renbevia.renbevia.account

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SimpleTextWatcher
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.canOpenIntent
import com.renbevia.renbevia.core.extensions.hideSoftKeyboard
import com.renbevia.renbevia.core.extensions.loadUri
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.saveAsPng
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.textValue
import com.renbevia.renbevia.core.isExternalStorageAvailable
import com.renbevia.renbevia.core.uibases.BaseUserFragment
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.unwrap
import java.io.File

class ProfileFragment :
    BaseUserFragment<ProfilePresenter>(R.layout.account_profile_fragment),
    ProfileInteractor {

    private val buttonSave by bindView<Button>(R.id.account_profile_fragment_button_save)
    private val buttonAddPhoto by bindView<FloatingActionButton>(R.id.account_profile_fragment_floatingactionbutton)
    val editTextName by bindView<EditText>(R.id.account_profile_fragment_edittext_name)
    val editTextEmail by bindView<EditText>(R.id.account_profile_fragment_edittext_email)
    private val imageViewProfile by bindView<ImageView>(R.id.account_profile_fragment_imageview)

    /**
     * Set each time the camera intent is built, which is every time the photo button is tapped,
     * even when the gallery is picked. It is null when external storage is unavailable.
     */
    private var outputImageUri: Uri? = null
    /**
     * Local file handed to the presenter on save; null means no new photo was chosen, so the save
     * sends none.
     */
    private var selectedImagePath: String? = null

    override val presenter = ProfilePresenter(this)

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cancelled or failed picks leave the shown image and selectedImagePath as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA -> {
                    imageViewProfile.setImageURI(outputImageUri)
                    // The camera writes straight to the file behind outputImageUri, so that file's
                    // path becomes the image to upload.
                    selectedImagePath = getPhotoFilePath("profile.jpg")
                }
                REQUEST_CODE_GALLERY -> {
                    val imageUri: Uri? = intent?.data
                    if (imageUri != null) {
                        try {
                            // The gallery image is decoded and rewritten into the app's own file,
                            // so the upload reads a plain local path rather than a content URI.
                            // Any failure in opening, decoding or writing falls into the catch
                            // below.
                            val resource = BitmapFactory.decodeStream(requireContext().contentResolver.openInputStream(imageUri))
                            resource.saveAsPng(getPhotoFilePath("profile.jpg"))
                            // Frees the bitmap's memory once it has been written, since only the
                            // file and the original URI are used after this.
                            resource.recycle()
                            selectedImagePath = getPhotoFilePath("profile.jpg")
                            // The preview is loaded from the original URI, not from the re-encoded
                            // file.
                            imageViewProfile.loadUri(imageUri)
                        } catch (exception: Exception) {
                            view?.snack("Error loading image from gallery.")
                            RenbeviaLog.reportException(exception)
                        }
                    } else {
                        view?.snack("Failed to load that image from the gallery. Try again.")
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onDestroy() {
        // Removes the temporary photo even if it was never saved, so a picked but unsaved photo
        // does not outlive the screen.
        deleteProfileImage()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle("Your Profile")

        buttonSave.setOnClickListener {
            // The dialog is passed through the presenter and comes back in updateFinished, which
            // is the only place it is dismissed.
            val progressDialog = requireContext().progressDialog("Saving…").apply { show() }
            activity?.hideSoftKeyboard()
            presenter.saveUser(name = editTextName.textValue, email = editTextEmail.textValue, imagePath = selectedImagePath, dialog = progressDialog)
        }

        buttonAddPhoto.setOnClickListener {
            chooseGalleryOrCamera()
        }

        // Save is enabled only when both fields are non-empty. For example, email "a@b" with an
        // empty name disables it. Because setUser calls setText, loading a user also runs this
        // check.
        val textWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                buttonSave.isEnabled = editTextEmail.textValue.isNotEmpty() && editTextName.textValue.isNotEmpty()
            }
        }

        editTextEmail.addTextChangedListener(textWatcher)
        editTextName.addTextChangedListener(textWatcher)
    }

    override fun setUser(user: UserDisplay) {
        imageViewProfile.loadUrl(user.imageUrl)
        editTextEmail.setText(user.email)
        editTextName.setText(user.fullName)
    }

    override fun updateFinished(success: Boolean, dialog: AlertDialog) {
        // Both branches dismiss the dialog. Only success deletes the local photo, so after a
        // failure the same file can be sent again.
        if (success) {
            dialog.dismiss()
            view?.snack("Profile updated.")
            deleteProfileImage()
        } else {
            dialog.dismiss()
            view?.snack("Failed to update your profile.")
        }
    }

    /**
     * Tries both sources. If both can be opened, the user chooses; if only one can, it starts
     * directly; if neither can, a message is shown. Building the camera intent first sets
     * outputImageUri in every case.
     */
    private fun chooseGalleryOrCamera() {
        val cameraIntent = this.getCameraIntent()
        val canOpenCameraIntent = canOpenIntent(cameraIntent)
        val galleryIntent = this.getGalleryIntent()
        val canOpenGalleryIntent = canOpenIntent(galleryIntent)

        if (canOpenCameraIntent && canOpenGalleryIntent) {
            AlertDialog.Builder(requireContext()).apply {
                setMessage("Select Source")
                setPositiveButton("Camera") { _, _ -> startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA) }
                setNegativeButton("Gallery") { _, _ -> startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY) }
                setNeutralButton("Cancel", null)
                show()
            }
        } else if (canOpenCameraIntent) {
            startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA)
        } else if (canOpenGalleryIntent) {
            startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY)
        } else {
            view?.snack("Couldn't find a source for images on your phone.")
        }
    }

    private fun deleteProfileImage() {
        // The delete runs only when the unwrapped path is non-null.
        selectedImagePath.unwrap().unwrapped?.let {
            try {
                File(it).delete()
                RenbeviaLog.v("Deleted user photo after successful upload")
            } catch (exception: Exception) {
                RenbeviaLog.reportException(exception)
            }
        }
    }

    private fun getCameraIntent(): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .apply {
                // The captured photo is written to this URI; the gallery path reuses it as its output too.
                outputImageUri = getPhotoFileUri("profile.jpg")
                putExtra(MediaStore.EXTRA_OUTPUT, outputImageUri)
            }
    }

    private fun getGalleryIntent(): Intent {
        return Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
    }

    /**
     * Gives the same location as getPhotoFileUri, but as a plain path. It neither checks storage
     * nor creates the folder.
     */
    private fun getPhotoFilePath(fileName: String): String {
        return File(File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Renbevia"), fileName).path
    }

    private fun getPhotoFileUri(fileName: String): Uri? {
        if (isExternalStorageAvailable()) {
            // App-specific external pictures directory, under a "Renbevia" subfolder.
            val picturesDirectory = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Renbevia")
            // A failure to create the folder is only logged, and a URI is still returned for the
            // file inside it.
            if (!picturesDirectory.exists() && !picturesDirectory.mkdirs()) {
                RenbeviaLog.w("Failed to create directory")
            }

            // For "profile.jpg" this gives "<pictures dir>/Renbevia/profile.jpg", the same file
            // getPhotoFilePath names.
            val file = File("${picturesDirectory.path}${File.separator}$fileName")

            // The authority is "<package name>.provider". FileProvider throws
            // IllegalArgumentException unless a provider with that authority covers this path.
            return FileProvider.getUriForFile(requireContext(), "${requireContext().applicationContext.packageName}.provider", file)
        }
        // With no external storage, the camera intent gets a null output URI.
        return null
    }

    private companion object {
        /**
         * These codes tell the two results apart in onActivityResult, so they must differ from
         * each other and from any other request code this fragment uses.
         */
        const val REQUEST_CODE_CAMERA = 6
        const val REQUEST_CODE_GALLERY = 7
    }
}
