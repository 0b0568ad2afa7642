package unnamed

import com.aldania.client.loginOrSignup.register.RegisterFragment

/**
 * The "allow" action of the permission dialogs of the sign-up photo (kind 0 camera, 1 gallery):
 * both open the app's settings page (RegisterFragmentLambda kinds 0 and 1).
 */
class PermissionDialogAction(val fragment: RegisterFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        RegisterFragmentLambda(fragment, kind).invoke()
    }
}
