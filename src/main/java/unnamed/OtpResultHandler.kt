/*
 * Lets OtpFragment receive three asynchronous outcomes through one object: an activity result that
 * may carry an SMS message, a completed task whose result becomes the stored FCM token, and a task
 * failure.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.aldania.client.loginOrSignup.otp.OtpFragment

class OtpResultHandler (val fragment: OtpFragment) : OnFailureListener,
    ActivityResultCallback<Any>, OnCompleteListener<Any?> {
    /**
     * Обрабатывает результат с сообщением SMS из API телефона.
     * @param result результат запроса
     */
    override fun onActivityResult(result: Any) {
        // Any result other than an ActivityResult makes this cast throw, and a result code other
        // than RESULT_OK, such as a cancellation, is ignored.
        val receivedSms = result as ActivityResult
        if (receivedSms.resultCode == RESULT_OK) {
            val message = receivedSms.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            fragment.viewModel.javaClass
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // A failed task is only logged with its exception and leaves preferences untouched; on
        // success the result must be a non-null String or the cast below throws before anything is
        // stored.
        if (!task.isSuccessful) {
            val exception = task.exception
            Log.w("OtpResultHandler", "Fetching FCM registration token failed", exception)
        } else {
            // Сохранить токен FCM
            val token = task.result as String
            fragment.viewModel.preferences.putString("fcm_token", token.toString())
        }
    }

    override fun onFailure(e: Exception) {
        val viewModel = fragment.viewModel
        val status = "Started successfully: $e"
        viewModel.javaClass
    }
}
