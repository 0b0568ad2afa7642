/*
 * Shows the trip-cancelled dialog and plays a looping sound while the dialog is in the foreground.
 * Each onResume raises the volume one step and creates a new MediaPlayer. onPause stops, releases
 * and clears that player, so every resume starts from a fresh one. onStop and onDestroy stop the
 * player only if one is still held, which after onPause it is not. When the view is created, the
 * lazily built view model receives this dialog as its navigator.
 */
package com.aldania.client.dialogs.tripCancelled

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.TranslationModel
import unnamed.ConnectRequest
import unnamed.Navigator
import unnamed.TripCancelBinding
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2 as ViewModelLazyInitializer

class TripCancelledDialog :
    BaseDialog<TripCancelBinding, ConnectRequest>(), Navigator {

    lateinit var vmProviderFactory: UseCaseStateHolder

    private val viewModelLazy = lazy(ViewModelLazyInitializer(this, 25))

    override fun getLayoutId() = R.layout.dialog_trip_cancel
    override fun getViewModel(): ConnectRequest = viewModelLazy.value as ConnectRequest

    private var mediaPlayer: MediaPlayer? = null

    override fun onDestroy() {
        mediaPlayer?.stop()
        super.onDestroy()
    }

    /**
     * The player is released, so onResume must create a new player rather than restart this one.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }

    override fun onResume() {
        super.onResume()

        val audioManager =
            requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Raises the volume by one step every time the dialog resumes, and plays the system
        // feedback sound.
        audioManager.adjustVolume(
            AudioManager.ADJUST_RAISE,
            AudioManager.FLAG_PLAY_SOUND
        )

        mediaPlayer = MediaPlayer.create(activity, R.raw.speech)

        // A player just returned by create has not started yet, so this check passes and playback
        // begins.
        if (!mediaPlayer!!.isPlaying) {
            mediaPlayer!!.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                // Looping keeps the sound repeating until onPause stops the player.
                isLooping = true
                start()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.stop()
    }

    /**
     * Messages sent to this navigator are ignored.
     */
    override fun showMessage(route: String?, translationModel: TranslationModel?) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding()
        (viewModelLazy.value as ConnectRequest).setNavigator(this)
        configureDialogWindow()
    }
}
