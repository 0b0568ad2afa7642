/*
 * Enumerates six autofocus states, including FLASH_REQUIRED, CONVERGED and LOCKED.
 */
package unnamed;

public enum AutoFocusState {

    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED

}
