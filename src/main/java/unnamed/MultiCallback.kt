/*
 * A single adapter implements many callback interfaces. Each method casts target to the type it
 * needs, and methods shared by several uses pick their behaviour by kind. The casts hold only
 * while the caller pairs target, kind and the method that gets invoked; a mismatch throws
 * ClassCastException. Work spans content commits into an edit text, tab titles, counted dispatch,
 * future completers, and handlers for Play Services tasks. Those tasks cover token fetches,
 * autocomplete predictions, locations and crash report files.
 */
package unnamed

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.content.ClipData
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.core.os.CancellationSignal.OnCancelListener as CancelCallback
import androidx.core.view.ViewCompat as ContentReceiveHelper
import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener as TouchExplorationCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.material.search.SearchBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurationCallback
import com.aldania.client.drawer.myRides.HistoryListFragment
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress
import com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag
import com.aldania.client.loginOrSignup.login.LoginFragment
import com.aldania.client.splash.SplashActivity
import com.google.common.util.concurrent.ListenableFuture
import java.io.IOException

class MultiCallback(
    val target: Any,
    val kind: Int
) : Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    TouchExplorationCallback,
    AsyncFunction<Any?, Any?>,
    OnCompleteListener<Any?>,
    TabConfigurationCallback,
    CancelCallback,
    SurfaceCallback,
    ContentCommitListener,
    IncrementRunner {

    /**
     * Turns the input content in callback.target into a ContentInfo and offers it to the
     * AppCompatEditText held in target. It returns false at once if the permission request throws.
     */
    override fun commitContent(callback: CallbackAdapter, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle

        // 1. Handle Permissions Logic
        // If the API level supports it and the flag requires permission, request it from the holder
        val currentVersion = Build.VERSION.SDK_INT
        // Bit 0 of flags asks for the permission step: flags 1 or 3 trigger it, flags 2 does not.
        // Below API 25 the step is skipped whatever the flags.
        if (currentVersion >= Build.VERSION_CODES.N_MR1) {
            val isFlagSet = (1 and flags) != 0
            if (isFlagSet) {
                try {
                    val holder = callback.target as InputContentHolder
                    holder.requestPermission()
                } catch (e: Exception) {
                    // Permission granting failed
                    return false
                }

                // Convert the holder to a parcelable for the extras
                val pInfo = (callback.target as InputContentHolder).toParcelable() as Parcelable

                // The caller's bundle is copied, so adding the key does not change it; a null
                // bundle yields a new empty one.
                val newBundle = bundle
                    ?.let { Bundle(bundle) }
                    ?: Bundle()

                // The parcelled content info rides in the extras under this key.
                newBundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", pInfo)
                extras = newBundle
            }
        }

        // 2. Build the ClipData
        val holder = callback.target as InputContentHolder

        val clip = ClipData(
            holder.description,
            ClipData.Item(holder.contentUri)
        )

        // 3. Create Data Builder (API specific)
        val builderImpl = if (currentVersion >= Build.VERSION_CODES.S) {
            // Only the API level picks the builder; both branches get the same clip and the value
            // 2. The later setLinkUri, setExtras and buildContentInfo calls then work the same on
            // either.
            val impl = FieldAdapter(
                clip,
                2
            )
            impl
        } else {
            ClipDataBuilderCompat().apply {
                this.data = clip
                this.flags = 2
            }
        }

        // 4. Set Extras and Link URI
        val linkUri = holder.linkUri

        // The link URI and the extras must be set before buildContentInfo, or they are left out of the
        // payload.
        builderImpl.setLinkUri(linkUri)
        // extras is the copied bundle if the permission path ran; otherwise it is the caller's
        // bundle as given, possibly null.
        builderImpl.setExtras(extras)

        // 5. Build the Payload
        val payload = builderImpl.buildContentInfo()

        // 6. Perform the Propagation on the target edit text
        val remaining = ContentReceiveHelper.performReceiveContent(target as AppCompatEditText, payload)

        // 7. Return true if the entire clip was consumed
        return remaining == null
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as HistoryListFragment
        // position indexes tabTitles directly, so tabTitles needs an entry for every tab the
        // mediator builds.
        tab.setText(fragment.tabTitles[position])
    }

    override fun incrementAndRun(dispatchable: Dispatchable) {
        val runner = target as PendingDispatcher
        // Only the counter bump is guarded by runner.lock. dispatch runs after the lock is
        // released, so another thread may increment in between.
        synchronized(runner.lock) {
            runner.count++
        }
        runner.dispatch(dispatchable)
    }

    /**
     * Stores the completer on a target chosen by kind (17, 25, 26, or any other value) and returns
     * a label string. For example, kind 26 returns "SurfaceOutputImpl close future complete".
     */
    override fun setResultFuture(result: CompleterValue): Any {
        return when (kind) {
            17 -> {
                val t = target as RequestCompleteListener
                t.completer = result
                "RequestCompleteListener[$t]"
            }

            25 -> {
                val t = target as SurfaceNode
                t.completer = result
                "SettableFuture hashCode: ${t.hashCode()}"
            }

            26 -> {
                val t = target as SurfaceOutput
                t.surfaceProcessor = result
                "SurfaceOutputImpl close future complete"
            }

            else -> {
                val t = target as SurfaceImpl
                // For the fallback kinds the completer is passed through frameCompleter.set
                // instead of being assigned to a field.
                t.frameCompleter.set(result)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    // Operation is internal to the fragment library; its cancel() is what the signal's cancel asks for.
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    override fun onCancel() {
        val t = target as androidx.fragment.app.SpecialEffectsController.Operation
        t.cancel()
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 8 handles a token fetch. Kind 14, 16, 19 and any other value feed autocomplete
        // predictions to the adapter of the screen reached through each target's navigator.
        when (kind) {
            8 -> {
                val t = target as LoginFragment
                if (task.isSuccessful) {
                    // On success the token string is saved under "fcm_token" in the view model's
                    // session. On failure only a warning is logged.
                    t.getViewModel().session.put("fcm_token", (task.result as String).toString())
                } else {
                    val e = task.exception
                    Log.w("MultiCallback", "Fetching FCM registration token failed", e)
                }
                return
            }

            14 -> {
                val t = target as OutStationResponseHandler
                if (task.isSuccessful) {
                    val response = task.result as FindAutocompletePredictionsResponse?
                    val predictions = response?.autocompletePredictions
                    // A null or empty prediction list leaves the adapter untouched, so it keeps
                    // showing its previous predictions.
                    if (predictions != null && predictions.isNotEmpty()) {
                        val navigator = t.navigator
                        val adapter =
                            (navigator as OutStationSearchFragment).adapter
                        adapter?.setPredictions(predictions)
                    }
                } else {
                    val exception = task.exception
                }
                return
            }

            16 -> {
                val t: ProAddFavouritesPresenter = target as ProAddFavouritesPresenter
                if (task.isSuccessful) {
                    val response = task.result as FindAutocompletePredictionsResponse?
                    val predictions = response?.autocompletePredictions
                    val count = predictions?.size ?: 0
                    if (count > 0) {
                        val navigator = t.navigator
                        val frag = navigator as ProAddFavourites
                        // Of the autocomplete branches, only this one checks isAdded. Predictions
                        // reach the adapter only while the fragment is attached.
                        if (frag.isAdded) {
                            val adapter = frag.adapter
                            adapter?.setPredictions(predictions)
                        }
                    }
                } else {
                    val exception = task.exception
                }
                return
            }

            19 -> {
                val t: RideConfirmChangeAddressViewModel = target as RideConfirmChangeAddressViewModel
                if (task.isSuccessful) {
                    val response = task.result as FindAutocompletePredictionsResponse?
                    val predictions = response?.autocompletePredictions
                    val count = predictions?.size ?: 0
                    if (count > 0) {
                        val navigator = t.navigator
                        val adapter = (navigator as RideConfirmChangeAddress).adapter
                        adapter.setPredictions(predictions)
                    }
                } else {
                    val exception = task.exception
                }
                return
            }

            else -> {
                val t: TripAddressChangeViewModel = target as TripAddressChangeViewModel
                if (task.isSuccessful) {
                    val response = task.result as FindAutocompletePredictionsResponse?
                    val predictions = response?.autocompletePredictions
                    // orEmpty treats a null list as empty, giving the same result as the size
                    // checks in the other branches.
                    if (predictions.orEmpty().isNotEmpty()) {
                        val navigator = t.navigator

                        val frag = (navigator as TripAddressChangeFrag).adapter
                        frag?.setPredictions(predictions)
                    }
                } else {
                    val exception = task.exception
                }
                return
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // Kinds 1 to 4 invoke a ResultLambda, and kind 23 stores a location. Every other kind,
        // including 9, 12, 13, 15 and 18, invokes a LambdaCallback with the result.
        when (kind) {
            1 -> {
                val t = target as ResultLambda
                t.invoke(result)
                return
            }

            2 -> {
                val t = target as ResultLambda
                t.invoke(result)
                return
            }

            3 -> {
                val t = target as ResultLambda
                t.invoke(result)
                return
            }

            4 -> {
                val t = target as ResultLambda
                t.invoke(result)
                return
            }

            9 -> {
                val t = target as LambdaCallback
                t.invoke(result)
                return
            }

            12 -> {
                val t = target as LambdaCallback
                t.invoke(result)
                return
            }

            13 -> {
                val t = target as LambdaCallback
                t.invoke(result)
                return
            }

            15 -> {
                val t = target as LambdaCallback
                t.invoke(result)
                return
            }

            18 -> {
                val t = target as LambdaCallback
                t.invoke(result)
                return
            }

            23 -> {
                val location = result as Location?
                val g = SplashActivity.classInitMarker
                val t = target as SplashActivity

                // A null location writes nothing, so coordinates stored earlier stay. Otherwise
                // both are saved as strings; for example, latitude 12.5 becomes "12.5".
                if (location != null) {
                    val store = t.getSettingsStore()
                    store.session.put("CURRENT_LATITUDE", location.latitude.toString())
                    val store2 = t.getSettingsStore()
                    store2.session.put("CURRENT_LONGITUDE", location.longitude.toString())
                }
                return
            }

            else -> {
                val t = target as LambdaCallback
                t.invoke(result)
                return
            }
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val t = target as SearchBar
        // The search bar's focusability in touch mode follows the touch exploration state.
        t.isFocusableInTouchMode = enabled
    }

    override fun then(task: Task<Any?>): Any {
        // Kind 0 maps a response bundle to a registration string. Any other kind deletes the crash
        // report file and returns whether the task succeeded.
        when (kind) {
            0 -> {
                val t = target as PushTokenTask
                // getResult with IOException rethrows an IOException failure as it is. A null
                // bundle is reported as SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }

                // The keys are checked in order: registration_id, then unregistered, then error.
                // Only unregistered makes a bundle with error "RST" return it; that error alone
                // throws INSTANCE_ID_RESET. Any other error text is thrown as the message, and a
                // bundle with none of these keys throws SERVICE_NOT_AVAILABLE.
                val regId = result.getString("registration_id")
                if (regId == null) {
                    val unreg = result.getString("unregistered")
                    if (unreg == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        } else if (error != null) {
                            throw IOException(error)
                        } else {
                            result.toString()
                            val e = Throwable()
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    } else {
                        return unreg
                    }
                } else {
                    return regId
                }
            }

            else -> {
                val t = target as CrashReportTask
                // success turns true whenever the task succeeded, whether or not the file delete
                // worked.
                var success = false
                if (task.isSuccessful) {
                    val report = task.result as CrashReportFile
                    val name = report.fileName
                    val loggable = Log.isLoggable("FirebaseCrashlytics", 3)
                    val file = report.file
                    // The delete result only picks which branch reads the path; it does not change
                    // the returned value.
                    val deleted = file.delete()
                    if (deleted) {
                        val path = file.path
                        val loggable2 = Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        val path2 = file.path
                    }
                    success = true
                } else {
                    val exception = task.exception
                }
                return success
            }
        }
    }

    /**
     * The lambda's output must be a ListenableFuture, or the cast fails.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        // The input is handed to the LambdaCallback unchanged, and its return value becomes the
        // future for this step.
        val t = target as LambdaCallback
        val output = t.invoke(input) as ListenableFuture<Any?>
        return output
    }
}
