/*
 * Gathers small standalone helpers that share no state except the FipsState flag. They cover typed
 * reads from an ExtendableMessage that fall back to defaults, size sums built on library encoders,
 * fragment-view visibility changes, and FIPS checks that probe Conscrypt by reflection. The rest
 * are string-building helpers and Bouncy Castle provider registration. Helpers that take a
 * StringBuilder append to the caller's builder and return a snapshot. Those that take a String
 * build a fresh one.
 */
package unnamed

import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.places.zzaj
import com.google.android.libraries.places.internal.zzaot
import com.google.android.recaptcha.internal.zzjg

import java.util.ArrayList
import java.util.HashMap

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

/** This function always throws `NullPointerException`. */
fun throwUnsupported() {
  throw NullPointerException()
}

fun putEntry(count: Int,
             offset: Int,
             key: EntryContent,
             map: HashMap<Int?, SizedEntry>,
             fontId: Int?) {
    // HashMap.put replaces any entry already stored under the same fontId, and a null fontId is a
    // valid key.
    map.put(fontId, SizedEntry(count, offset, key))
}

fun dispatch(id: Int,
             iteration: EventPayload,
             millis: Long,
             loopHandler: EventSink) {
    loopHandler.submit(EventMessage(id, iteration, millis))
}

fun sumCodes(value: Int,
             right: Int,
             left: Int): Int {
    // Adds right and left to the zzjg.zzx result; Int addition wraps on overflow instead of
    // failing.
    return zzjg.zzx(value) + right + left
}

fun getExtension(options: ExtendableMessage): Extension? {
    // The nullable cast turns a missing entry into null, but a stored value of another type throws
    // ClassCastException.
    return options.get(ExtendableMessage.EXTENSION_KEY) as Extension?
}

fun getIntExtension(options: ExtendableMessage): Int {
    // This getter and the ones below cast to a non-null type, so a stored value of the wrong type,
    // or a null, makes the cast throw instead of returning the default.
    return options.getOrDefault(ExtendableMessage.INT_EXTENSION_KEY, 0) as Int
}

fun getRetryCount(options: ExtendableMessage): Int {
    return options.getOrDefault(ExtendableMessage.RETRY_COUNT_KEY, 0) as Int
}

fun getOrCreateDefault(options: ExtendableMessage): BudgetState {
    // A new BudgetState is built on every call, even when the key is present, because the argument
    // is evaluated before the lookup.
    return options.getOrDefault(ExtendableMessage.BUDGET_STATE_KEY, BudgetState()) as BudgetState
}

fun getBudget(options: ExtendableMessage): Int {
    return options.getOrDefault(ExtendableMessage.BUDGET_KEY, 0) as Int
}

fun getEnabledFlag(options: ExtendableMessage): Boolean {
    return options.getOrDefault(ExtendableMessage.ENABLED_FLAG_KEY, false) as Boolean
}

fun getDisabledFlag(options: ExtendableMessage): Boolean {
    return options.getOrDefault(ExtendableMessage.DISABLED_FLAG_KEY, false) as Boolean
}

// State ordinal: 0 removes the view from its parent, 1 to 3 make it visible, gone or invisible.
fun setViewVisibility(visibility: Int, view: View) {
    // Ordinals outside 0 to 3 match no branch and leave the view untouched.
    when (visibility.toVisibilityState()) {
        0 -> {
            val holder = view.parent
            // A view with no parent, or with a parent that is not a ViewGroup, is left as it is,
            // because there is nothing to remove it from.
            var parent: ViewGroup? = if (holder is ViewGroup) holder else null
            if (parent != null) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    view.toString()
                    parent.toString()
                }
                parent.removeView(view)
            }
        }
        1 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                view.toString()
            }
            view.visibility = View.VISIBLE
        }
        2 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                view.toString()
            }
            // GONE drops the view from layout, while INVISIBLE below hides it but keeps its space.
            view.visibility = View.GONE
        }
        3 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                view.toString()
            }
            view.visibility = View.INVISIBLE
        }
    }
}

fun isFipsEnabled(enabled: Int): Boolean {
    // An argument of 1 gives true only when FipsState.enabled is false. Any other value gives true
    // when the flag is false, and otherwise gives the Conscrypt answer.
    return if (enabled == 1) {
        isNonFipsMode(enabled)
    } else isFipsCompliant(enabled)
}

// Checks whether we are in a non-FIPS mode.
fun isNonFipsMode(enabled: Int): Boolean {
    // The argument is ignored, and only the shared flag is read.
    return FipsState.enabled.get() == false
}

fun isFipsCompliant(enabled: Int): Boolean {
    // Conscrypt is consulted only when the flag is set; otherwise the check passes.
    if (FipsState.enabled.get()) {
        var conscryptCompliant: Boolean?
        try {
            // Reflection keeps Conscrypt optional. A missing class, a missing method or a failed
            // invoke all land in the catch block, which reports the build as not compliant.
            val conscryptAlias =
                Class.forName("org.conscrypt.Conscrypt")
            val method = conscryptAlias.getMethod("isBoringSslFIPSBuild")
            conscryptCompliant = method.invoke(null) as Boolean?
        } catch (e: Exception) {
            FipsState.logger.info("Conscrypt is not available or does not support checking for FIPS build.")
            conscryptCompliant = false
        }
        return conscryptCompliant!!
    }
    return true
}

fun isFinalState(state: Int): Boolean {
    // States 1 to 3 are not final and 4 or 5 are final. For example, 4 gives true, while 0 or 6
    // throws.
    when (state) {
        1, 2, 3 ->
            return false

        4, 5 ->
            return true

        else ->
            throw NullPointerException()
    }
}

fun computeFieldSize(tag: Int,
                     size: Int,
                     bytes: Int): Int {
    // Sums the zzaot.zzz result for tag with the two extra sizes; overflow wraps silently.
    return zzaot.zzz(tag) + size + bytes
}

fun computeTaggedSize(fieldNumber: Int,
                      value: Int,
                      pNumberSize: Int,
                      fieldNumberSize: Int): Int {
    // Same pattern as computeFieldSize, with zzaj.zzt on the field number plus three added counts.
    return zzaj.zzt(fieldNumber) + value + pNumberSize + fieldNumberSize
}

fun computeStringSize(size: Int,
                      value: Int,
                      name: String): Int {
    // String.length counts UTF-16 units, not encoded bytes. For example, "abc" with size 2 and
    // value 5 gives 10.
    return name.length + size + value
}

fun computeLongProduct(a: Long, b: Long, c: Long, d: Long): Long {
    // For example, 3, 4, 5, 6 gives 3*4+5+6 = 23; Long overflow wraps.
    return a * b + c + d
}

fun addAndReturnNew(events: ArrayList<EventSink>, loopHandler: EventSink): EventSink {
    events.add(loopHandler)
    // The caller gets a brand-new EventSink, not the one just added to the list.
    return EventSink()
}

fun readWrapperFromParcel(parcel: Parcel): IObjectWrapper? {
    // The binder is read first because the parcel is recycled before returning, so the caller must
    // not touch the parcel afterwards.
    val wrapper =
        IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return wrapper
}

fun appendIntToString(line: Int, builder: String): String {
    return StringBuilder(builder).append(line).toString()
}

fun appendSizeToBuilder(events: SizedContainer, builder: StringBuilder): String {
    // Appends to the caller's builder, so repeated calls accumulate. The returned String is a
    // snapshot of the builder at that moment.
    builder.append(events.size())
    return builder.toString()
}

fun appendExceptionMessage(exception: Exception, builder: StringBuilder): String {
    // A null message is appended as the text "null".
    builder.append(exception.message)
    return builder.toString()
}

fun appendLong(builder: String,
               y: Long): String {
    return StringBuilder(builder).append(y).toString()
}

fun concatFive(dystopia: String,
               builder: String,
               pattern: String,
               watchHmac: String,
               s: String): String {
    // Joins the five strings in argument order with no separators.
    return StringBuilder(dystopia).append(builder).append(pattern).append(watchHmac).append(s).toString()
}

fun appendThree(builder: StringBuilder,
                paramName: String,
                hmac: String,
                key: String): String {
    // The three strings go onto the caller's builder in order, and the builder keeps them after
    // the return.
    builder.append(paramName)
    builder.append(hmac)
    builder.append(key)
    return builder.toString()
}

fun addAlgorithmAndConcat(provider: ConfigurableProvider,
                          hmac: String,
                          executor: String,
                          humanReadableName: String,
                          prefix: String): String {
    // Registration happens before the concatenation; the returned text does not depend on the
    // provider.
    provider.addAlgorithm(hmac, executor)
    return humanReadableName + prefix
}

fun addAlgorithmAndAppend(keyGenID: String,
                          algo: String,
                          writeRoute: String,
                          builder: StringBuilder,
                          provider: ConfigurableProvider): StringBuilder {
    // keyGenID stays appended to the caller's builder. The builder's whole contents become the
    // value registered under algo. The returned builder is new and holds only writeRoute.
    builder.append(keyGenID)
    provider.addAlgorithm(algo, builder.toString())
    return StringBuilder().append(writeRoute)
}
