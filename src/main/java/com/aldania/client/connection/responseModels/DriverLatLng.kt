/*
 * Holds an immutable pairing of a map LatLng with an agency slug.
 */
package com.aldania.client.connection.responseModels

import com.google.android.gms.maps.model.LatLng

class DriverLatLng(val latLng: LatLng, val agencySlug: String) {
}
