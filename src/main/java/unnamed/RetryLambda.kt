package unnamed

/** kind 14: a failed address lookup on the change-address map: the address is cleared and the error shown. */
class RetryLambda(private val kind: Int, private val target: ObservableString, private val viewModel: SignUpViewModel) : () -> Unit {
    override fun invoke() {
        target.set("")
        viewModel.hasError.set(true)
    }
}
