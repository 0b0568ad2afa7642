/*
 * Holds an immutable pairing of a distance value with an agency slug.
 */
package com.aldania.client.connection.responseModels

class DriverDistance(val distance: Float, val agencySlug: String) {
}
