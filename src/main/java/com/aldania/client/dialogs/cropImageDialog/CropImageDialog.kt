/*
 * Loads the image at the navigation argument's URI into a CropImageView and lets the user crop it.
 * Auto-zoom is enabled and the crop result is capped at 1600 by 1200. The confirm text returns the
 * cropped image to the previous destination under CHOOSE_IMAGE_PRESS. The back image leaves
 * without a result.
 */
package com.aldania.client.dialogs.cropImageDialog

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.canhub.cropper.CropImageView
import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.TranslationModel

import unnamed.CropImageBinding
import unnamed.CropImageDialogArgs
import unnamed.CropImageViewModel
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class CropImageDialog : BaseDialog<CropImageBinding,CropImageViewModel>(){
    lateinit var viewModelFactory: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    /**
     * Comes from the navigation arguments; its uri string is parsed in onViewCreated.
     */
    private val args by navArgs<CropImageDialogArgs>()
    private val cropImageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CropImageViewModel::class.java]
    }
    lateinit var imageUri: Uri
    lateinit var imageView: CropImageView
    lateinit var ok_text: TextView
    lateinit var backImg: ImageView
    /**
     * Empty, so translation updates change nothing here.
     */
    override fun onTranslationUpdated(key: String?, value: TranslationModel?) {
    }
    override fun getLayoutId(): Int {
        return R.layout.crop_image_layout
    }
    override fun getViewModel(): CropImageViewModel {
        return cropImageViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding() as CropImageBinding
        cropImageViewModel.navigator = this
        // Uri.parse does not check the string, so a bad value fails only when the view tries to
        // load it.
        imageUri = Uri.parse(args.uri)
        configureDialogWindow()
        ok_text = view.findViewById(R.id.choose_crop)
        imageView = view.findViewById(R.id.cropImageView)
        // Loads in the background, so the image may appear after the listeners below are set.
        imageView.setImageUriAsync(imageUri)
        imageView.isAutoZoomEnabled = true
        backImg = view.findViewById(R.id.back_crop)
        // The first value is the maximum width and the second the maximum height, both in pixels.
        imageView.setMaxCropResultSize(1600,1200)
        ok_text.setOnClickListener {
            // The crop is read at tap time and passed back as a key-value pair with
            // CHOOSE_IMAGE_PRESS as the key.
            navigateBackWithResult(CHOOSE_IMAGE_PRESS to imageView.getCroppedImage() )
        }
        backImg.setOnClickListener {
            // Returns without a result, unlike the confirm path.
            navigateBack()
        }
    }
}
