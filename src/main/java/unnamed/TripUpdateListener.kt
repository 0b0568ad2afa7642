/*
 * Reacts to realtime database value changes for a trip in one of two ways, chosen by mode. In mode
 * 0 the snapshot value is converted to JSON and passed, with the reference key, to a
 * TripStatusSink. In every other mode the value is parsed into a BaseResponse stored on the owning
 * MapLocationController. The controller's observable fields are then filled: rental or waiting
 * time, distance, driver position and marker, a camera move with a marker slide, and an ETA to
 * pickup until the trip starts. Cancellation leaves everything unchanged.
 */
package unnamed

import android.animation.ObjectAnimator
import android.location.Location
import android.util.Property
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * target's required type depends on mode: TripStatusSink for 0, ClickHandler2 otherwise. Outside
 * mode 0 a mismatch throws ClassCastException uncaught.
 */
class TripUpdateListener(val target: Any, val mode: Int) : DataChangeListener {

    override fun onDataChange(snapshot: DataSnapshotInfo) {
        when (mode) {
            0 -> {
                // Any failure in mode 0, including the cast, goes to the crash reporter and is not
                // rethrown.
                try {
                    val refKey = snapshot.reference.key().toString()
                    val valueMap = snapshot.indexedNode.node.getValue()
                    val jsonString = JsonConverter().toJson(valueMap)
                    val sink = target as TripStatusSink
                    sink.onTripStatus(refKey, jsonString)
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }
            else -> {
                val valueMap = snapshot.indexedNode.node.getValue()
                val jsonString = JsonConverter().toJson(valueMap)
                val controller = (target as ClickHandler2).owner
                val mapLocationController = controller as MapLocationController

                // On a parse failure tripStatusJson keeps its earlier value, so the previous trip
                // status is reused below.
                try {
                    mapLocationController.tripStatusJson = JSONObject(jsonString)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val json = mapLocationController.tripStatusJson
                if (json != null) {
                    // The JSON is round-tripped through its string form to map it into
                    // BaseResponse.
                    mapLocationController.tripStatus =
                        JsonConverter().fromJson(BaseResponse::class.java, json.toString()) as BaseResponse
                }

                val data = mapLocationController.tripStatus
                if (data != null) {
                    val rentalTripTime = data.getRentalTripTime()
                    val waitingTime = mapLocationController.waitingMode
                    // Rental time takes precedence over waiting time. waitingMode is false when
                    // rental time is present and true when only waiting time is used.
                    val timeToUse = if (rentalTripTime != null) {
                        data.getRentalTripTime()
                            .also { waitingTime.set(false) }
                    } else {
                        waitingTime.set(true)
                        data.getWaitingTime()
                    }

                    val parts = if (timeToUse != null) {
                        try {
                            timeToUse.split(":")
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            null
                        }
                    } else null

                    // Only a value with exactly three colon-separated parts is reformatted.
                    // Leading zero units are dropped and toInt strips padding, so "00:05:07"
                    // becomes "5:7" with the minute label, and "01:02:03" becomes "1:2:3" with the
                    // hour label.
                    val durationText = if (parts != null && parts.isNotEmpty() && parts.size == 3) {
                        try {
                            val seconds = parts[2].toInt()
                            val minutes = parts[1].toInt()
                            val hours = parts[0].toInt()

                            when {
                                hours > 0 -> "$hours:$minutes:$seconds".also {
                                    mapLocationController.timeUnitText.set(mapLocationController.labels().getTxt_hour())
                                }
                                minutes > 0 -> "$minutes:$seconds".also {
                                    mapLocationController.timeUnitText.set(mapLocationController.labels().getTxt_min())
                                }
                                else -> "$seconds".also {
                                    mapLocationController.timeUnitText.set(mapLocationController.labels().getTxt_sec())
                                }
                            }
                        } catch (e: NumberFormatException) {
                            when {
                                data.getRentalTripTime() != null -> "" + data.getRentalTripTime()
                                else -> "" + data.getWaitingTime()
                            }
                        }
                    } else {
                        // When both times are null, string concatenation produces the text "null".
                        when {
                            data.getRentalTripTime() != null -> "" + data.getRentalTripTime()
                            else -> "" + data.getWaitingTime()
                        }
                    }

                    // Rental time is written as computed. For waiting time, the "null" text from
                    // the fallback is shown as "0.0" instead.
                    if (data.getRentalTripTime() != null) {
                        mapLocationController.rentalTimeText.set(durationText)
                    } else {
                        if (durationText.equals("null", ignoreCase = true)) {
                            mapLocationController.waitingTimeText.set("0.0")
                        } else {
                            mapLocationController.waitingTimeText.set(durationText)
                        }
                    }

                    // Without a distance, distanceText keeps its previous value.
                    data.getTotalDistancee()?.let {
                        mapLocationController.distanceText.set(it + " KM")
                    }

                    val lat = data.getLat()?.toDouble()
                    val lng = data.getLng()?.toDouble()

                    // The position is updated only when both coordinates exist, and the old
                    // position is saved to previousDriverPosition first.
                    if (lat != null && lng != null) {
                        mapLocationController.previousDriverPosition.set(mapLocationController.driverPosition.value)
                        mapLocationController.driverPosition.set(LatLng(lat, lng))

                        val carLocation = mapLocationController.driverPosition.value as LatLng?
                        if (carLocation != null) {
                            val bearing = data.getBearing()?.toFloat()
                            // Without a bearing, neither the marker nor the ETA is touched on this
                            // update.
                            if (bearing != null) {
                                val marker = mapLocationController.driverMarker
                                // The first update with a bearing only creates the marker, using
                                // an auto or car icon based on the vehicle slug. If
                                // bitmapDescriptor returns null, no marker is made, and the next
                                // update tries again.
                                if (marker == null) {
                                    val iconRes = if (mapLocationController.requestData?.getVehicleSlug() == "bajaj-auto") {
                                        R.drawable.maitcabs_auto
                                    } else {
                                        R.drawable.car_icon_uss
                                    }

                                    mapLocationController.bitmapDescriptor(iconRes)?.let { icon ->
                                        mapLocationController.driverMarker = mapLocationController.googleMap?.addMarker(
                                            MarkerOptions()
                                                .position(carLocation)
                                                .title("Driver Point")
                                                .icon(icon)
                                        )
                                    }
                                } else {
                                    // Later updates rotate the marker to the bearing, move the
                                    // camera to the car at zoom 16, and slide the marker.
                                    marker.setRotation(bearing)

                                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                                        CameraPosition.Builder()
                                            .target(carLocation)
                                            .zoom(16f)
                                            .build()
                                    )

                                    mapLocationController.googleMap?.animateCamera(cameraUpdate, 3000, null)

                                    // With a single target value, the animator reads the marker's
                                    // current position through the "position" property and
                                    // interpolates to carLocation over 3000 ms, the same length as
                                    // the camera move.
                                    val animator = ObjectAnimator.ofObject(
                                        mapLocationController.driverMarker,
                                        Property.of(Marker::class.java, LatLng::class.java, "position"),
                                        LatLngEvaluator(LatLngInterpolator(15)),
                                        carLocation
                                    )
                                    animator.duration = 3000L
                                    animator.start()
                                }

                                // Before the trip starts, the ETA is the straight-line distance to
                                // pickup at a fixed 50 km/h. A missing pickup position falls back
                                // to 0,0.
                                if (!mapLocationController.tripStarted.value) {
                                    val userLocation = Location("pickup").apply {
                                        latitude = (mapLocationController.pickupPosition.value as LatLng?)?.latitude ?: 0.0
                                        longitude = (mapLocationController.pickupPosition.value as LatLng?)?.longitude ?: 0.0
                                    }

                                    val driverLocation = Location("driver").apply {
                                        latitude = carLocation.latitude
                                        longitude = carLocation.longitude
                                    }

                                    val distanceInMeters = driverLocation.distanceTo(userLocation).toFloat()
                                    val speed = 50.0f
                                    // The division gives hours despite the variable's name;
                                    // multiplying by 60 below gives minutes. For example, 12,500 m
                                    // is 12.5 / 50 = 0.25, and 0.25 × 60 = 15 minutes.
                                    val timeInMinutes = (distanceInMeters / 1000) / speed
                                    // Rounds to whole minutes through "%.0f" formatting. A result
                                    // of 0, for example from 0.4, is raised to 1.
                                    val formatted = String.format(Locale.ENGLISH, "%.0f", timeInMinutes * 60).toInt()
                                    val minutes = if (formatted == 0) 1 else formatted
                                    val etaRef = mapLocationController.etaText

                                    // Sixty or more minutes are split into hours and minutes, so
                                    // 135 gives "2 hrs 15 mins". Below 60, two minutes are added,
                                    // so 15 shows "17mins".
                                    if (minutes >= 60) {
                                        val hrs = minutes / 60
                                        val mins = minutes % 60
                                        val etaText = if (hrs == 1) {
                                            "$hrs hr $mins mins"
                                        } else {
                                            "$hrs hrs $mins mins"
                                        }
                                        etaRef.set(etaText)
                                    } else {
                                        etaRef.set("${(minutes + 2)}mins")
                                    }
                                } else {
                                    // Once the trip has started, the ETA is hidden and no longer
                                    // recomputed.
                                    mapLocationController.etaVisible.set(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseErrorInfo) {
        // No action
    }
}
