/*
 * Builds and reads activity-result requests for six request types chosen by kind. Kind 0 picks
 * content, 1 and 2 request several permissions or one, 3 passes an intent through, 4 captures an
 * image, and any other kind launches an intent sender. createIntent builds the launch intent.
 * getSynchronousResult can answer permission requests already granted without launching, and
 * parseResult turns the returned code and intent into the value for that kind.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat as PermissionChecks

/**
 * These action and extra names must match the ones the androidx result registry recognises, or
 * permission and intent-sender requests are not routed.
 */
private const val ACTION_REQUEST_PERMISSIONS =
    "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
private const val EXTRA_PERMISSION_GRANT_RESULTS =
    "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
private const val ACTION_INTENT_SENDER_REQUEST =
    "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
private const val EXTRA_ACTIVITY_OPTIONS_BUNDLE =
    "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
private const val EXTRA_INTENT_SENDER_REQUEST =
    "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
/**
 * Used only to check whether verbose logging is enabled.
 */
private const val TAG = "FragmentManager"

class ResultContract(val kind: Int) : IntentResultContract() {
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        0 -> {
            val type = input as String
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type)
        }

        4 -> {
            val uri = input as Uri
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }

        1 -> {
            val permissions = input as Array<String>
            Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, permissions)
        }

        2 -> {
            val permission = input as String
            Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, arrayOf(permission))
        }

        // The caller's intent is launched as given.
        3 -> {
            input as Intent
        }

        else -> {
            // The fill-in intent's options bundle is moved onto the outer intent and removed from
            // the fill-in, which mutates the caller's intent. If the fill-in also has the fragment
            // flag set, the request is rebuilt with null in place of the fill-in intent, keeping
            // intentSender, flagValues and flagsMask.
            var request = input as IntentSenderData
            val fillIn = request.intent
            val intent = Intent(ACTION_INTENT_SENDER_REQUEST)
            if (fillIn != null) {
                val bundle = fillIn.getBundleExtra(EXTRA_ACTIVITY_OPTIONS_BUNDLE)
                if (bundle != null) {
                    intent.putExtra(EXTRA_ACTIVITY_OPTIONS_BUNDLE, bundle)
                    fillIn.removeExtra(EXTRA_ACTIVITY_OPTIONS_BUNDLE)
                    if (fillIn.getBooleanExtra(
                            "androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false
                        )
                    ) {
                        request = IntentSenderData(
                            request.intentSender, null, request.flagValues, request.flagsMask
                        )
                    }
                }
            }
            intent.putExtra(EXTRA_INTENT_SENDER_REQUEST, request)
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                intent.toString()
            }
            intent
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        0 -> {
            // A cancelled result or a null intent yields null; otherwise the result is the
            // returned data Uri.
            if (resultCode != RESULT_OK) null else intent?.getData()
        }

        1 -> {
            var result: Map<String, Boolean> = emptyMap()
            if (intent != null && resultCode == RESULT_OK) {
                val stringArrayExtra = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
                val intArrayExtra = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
                // Either array missing gives an empty map. A grant result of 0
                // (PERMISSION_GRANTED) means granted, and zip pairs by position, dropping extras
                // of the longer side. Permissions [A, B] with results [0, -1] give {A=true,
                // B=false}.
                if (intArrayExtra != null && stringArrayExtra != null) {
                    val grantResults = ArrayList<Boolean>(intArrayExtra.size)
                    for (grantResult in intArrayExtra) {
                        grantResults.add(grantResult == 0)
                    }
                    val permissions = stringArrayExtra.toMutableList()
                    result = permissions.zip(grantResults).toMap()
                }
            }
            result
        }

        2 -> {
            // True as soon as any grant result is 0, so [-1, 0] gives true. An empty array, a
            // missing extra, a non-OK code or a null intent gives false.
            var granted = false
            if (intent != null && resultCode == RESULT_OK) {
                val intArrayExtra = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
                if (intArrayExtra != null) {
                    val length = intArrayExtra.size
                    var i = 0
                    while (true) {
                        if (i >= length) {
                            granted = false
                            break
                        }
                        if (intArrayExtra[i] == 0) {
                            granted = true
                            break
                        }
                        i++
                    }
                }
            }
            granted
        }

        3 -> {
            ActivityResult(resultCode, intent)
        }

        4 -> {
            // The image is written to the Uri passed in createIntent, so only success is reported.
            resultCode == RESULT_OK
        }

        else -> {
            ActivityResult(resultCode, intent)
        }
    }

    override fun getSynchronousResult(
        context: Context, input: Any?
    ): SynchronousResult<Any?>? = when (kind) {
        0 -> {
            null
        }

        4 -> {
            null
        }

        1 -> {
            val permissions = input as Array<String>
            // An empty array answers at once with an empty map. If every permission is already
            // granted, the answer is all true without launching. A single ungranted permission
            // returns null, so the request is launched.
            if (permissions.isNotEmpty()) {
                if (permissions.any {
                        PermissionChecks.checkSelfPermission(context, it) != PERMISSION_GRANTED
                    }
                ) {
                    null
                } else {
                    SynchronousResult(permissions.associateWith { true })
                }
            } else {
                SynchronousResult(emptyMap<String, Boolean>())
            }
        }


        2 -> {
            val permission = input as String
            // An already granted permission answers true at once; otherwise null lets the request
            // launch.
            if (PermissionChecks.checkSelfPermission(context, permission) == PERMISSION_GRANTED) {
                SynchronousResult(true)
            } else {
                null
            }
        }

        else -> {
            // Kinds 3 and the intent-sender kind defer to the base class.
            super.getSynchronousResult(context, input)
        }
    }
}
