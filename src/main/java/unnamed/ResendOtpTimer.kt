package unnamed

import android.os.CountDownTimer

/**
 * Counts the 30 s before a new code may be asked for: the OTP screen shows the seconds left in
 * timerText, then the send-new-code button (isLoading true) in place of the timer.
 */
class ResendOtpTimer(private val viewModel: OtpViewModel) : CountDownTimer(30_000L, 1_000L) {
    init {
        viewModel.isLoading.set(false)
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.timerText.set(String.format("00:%02d", millisUntilFinished / 1000))
    }

    override fun onFinish() {
        viewModel.timerText.set("")
        viewModel.canUserEditNow.set(true)
        viewModel.isLoading.set(true)
    }
}
