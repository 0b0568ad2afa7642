package com.aldania.client.drawer.trip

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.SupportMapFragment
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.CancelReason
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog
import com.aldania.client.dialogs.tripCancelled.TripCancelledDialog
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.trip.nightPhotoBottom.NightPhotoBottom
import unnamed.MapLocationController
import unnamed.MapReadyListener
import unnamed.Navigator
import unnamed.TripFragmentBinding
import unnamed.TripPhotoListener
import unnamed.TripToAddressChange
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2

/**
 * The live trip: the map with the driver's car, the trip figures, and the rider's actions (change
 * the destination, cancel with a reason, take the trip photo). Takes "REQUEST_DATA" (the booked
 * ride) and/or "REQUEST_ID" in its arguments, else the session's REQ_ID. When the trip node says
 * completed it goes to the map, whose ride status opens the invoice; cancelled, the driver-cancelled alert.
 */
class TripFragment : BaseFragment<TripFragmentBinding, MapLocationController>(), Navigator {

    lateinit var vmProviderFactory: UseCaseStateHolder

    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy(ViewModelFactoryLambda2(this, 26) as () -> MapLocationController)

    @get:JvmName("viewModelProperty")
    val viewModel: MapLocationController get() = viewModelLazy.value

    /** Opens the camera for the trip photo; TripPhotoListener kind 0 uploads the picture. */
    lateinit var navigator: ActivityResultLauncher<Intent>
    private lateinit var cameraPermission: ActivityResultLauncher<String>

    override fun getLayoutId() = R.layout.fragment_trip

    override fun getViewModel(): MapLocationController = viewModel

    fun getPresenter(): MapLocationController = viewModel

    private val tripStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isAdded) return
            when (intent.getStringExtra("status")) {
                // The map, where the ride status reloaded opens the completed ride's invoice of its kind.
                "completed" -> {
                    NavHostFragment.findNavController(this@TripFragment).navigate(R.id.to_map_fragment)
                    (requireActivity() as DrawerActivity).rideRequestPresenter.fetchRideStatus()
                }
                // A cancel the rider did not make: the alert is the activity's, so it stays over the map that the reload brings.
                // The socket and the trip node both tell it: shown now, the second finds the first.
                "cancelled" -> if (!riderCancelled && requireActivity().supportFragmentManager.findFragmentByTag("TripCancelledDialog") == null)
                    TripCancelledDialog().showNow(requireActivity().supportFragmentManager, "TripCancelledDialog")
            }
        }
    }

    /** Set once the rider cancels this trip with a reason: its cancel is not the driver's. */
    private var riderCancelled = false

    private val cancelReasonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            riderCancelled = true
            val reason = intent.getSerializableExtra("REASON") as? CancelReason.Reason
            val params = HashMap<String, String>()
            params["request_id"] = viewModel.requestId ?: ""
            params["reason"] = reason?.id?.toString() ?: ""
            viewModel.postData(params)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TripPhotoListener(this, 0) as ActivityResultCallback<ActivityResult>
        )
        cameraPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            TripPhotoListener(this, 1) as ActivityResultCallback<Boolean>
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        viewModel.setNavigator(this)
        arguments?.let {
            viewModel.requestData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("REQUEST_DATA", RequestData.Data::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("REQUEST_DATA") as? RequestData.Data
            }
            it.getString("REQUEST_ID")?.let { id -> viewModel.requestId = id }
        }
        (childFragmentManager.findFragmentById(R.id.tripMap) as? SupportMapFragment)?.getMapAsync(MapReadyListener(this))
        binding.changeDestination.setOnClickListener {
            val data = viewModel.requestData
            NavHostFragment.findNavController(this).navigate(
                TripToAddressChange(
                    data?.dropLat, data?.dropLng, data?.pickLat, data?.pickLng,
                    data?.dropAddress ?: "", "drop", viewModel.requestId
                )
            )
        }
        binding.cancelRide.setOnClickListener {
            CancelReasonsDialog().show(childFragmentManager, "CancelReasonsDialog")
        }
        binding.tripPhoto.setOnClickListener { takeTripPhoto() }
    }

    /** Asks for the camera, then opens it; the picture is uploaded as the trip photo. */
    fun takeTripPhoto() = cameraPermission.launch(Manifest.permission.CAMERA)

    /** The trip waits for the rider's photo: shows the photo sheet once. */
    fun showNightPhoto() {
        if (childFragmentManager.findFragmentByTag("NightPhotoBottom") != null) return
        try {
            NightPhotoBottom.mTranslationModel = viewModel.labels()
        } catch (e: UninitializedPropertyAccessException) {
            // No stored translations: the sheet shows its buttons without text.
        }
        NightPhotoBottom().show(childFragmentManager, "NightPhotoBottom")
    }

    /** The trip photo is uploaded: the sheet shows it. */
    fun photoUploaded() {
        (childFragmentManager.findFragmentByTag("NightPhotoBottom") as? NightPhotoBottom)?.photoTaken(viewModel.imagePath)
    }

    override fun onResume() {
        super.onResume()
        val broadcasts = LocalBroadcastManager.getInstance(requireContext())
        broadcasts.registerReceiver(tripStatusReceiver, IntentFilter("RECEIVE_TRIP_STATUS"))
        broadcasts.registerReceiver(cancelReasonReceiver, IntentFilter("RECEIVE_CANCEL_REASON"))
    }

    override fun onPause() {
        val broadcasts = LocalBroadcastManager.getInstance(requireContext())
        broadcasts.unregisterReceiver(tripStatusReceiver)
        broadcasts.unregisterReceiver(cancelReasonReceiver)
        super.onPause()
    }
}
