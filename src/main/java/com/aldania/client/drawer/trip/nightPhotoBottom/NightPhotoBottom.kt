package com.aldania.client.drawer.trip.nightPhotoBottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import unnamed.BindingData
import unnamed.BindingInflater
import unnamed.CropBindingImpl

/**
 * The sheet that asks the rider for the trip photo (at night the trip starts only once it is in).
 * Shown by the trip screen over itself; mTranslationModel must be set before it is shown.
 */
class NightPhotoBottom : BottomSheetDialogFragment() {

    companion object {
        lateinit var mTranslationModel: TranslationModel
    }

    lateinit var bindingData: BindingData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: CropBindingImpl = BindingInflater.inflate(inflater, R.layout.take_photo_dialog, container, false)
        val translations = try {
            mTranslationModel
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        bindingData = BindingData(this, translations)
        binding.setBindingData(bindingData)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /** The photo is in: shows it with the retake choice. */
    fun photoTaken(path: String?) {
        if (!::bindingData.isInitialized) return
        bindingData.imagePath = path
        bindingData.visible.set(true)
    }
}
