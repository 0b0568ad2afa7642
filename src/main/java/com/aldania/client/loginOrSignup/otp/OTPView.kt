package com.aldania.client.loginOrSignup.otp

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import unnamed.FocusAwareTextWatcher
import unnamed.FocusChangeRouter

/**
 * Four one-digit boxes in a row. A filled box moves the focus on (FocusAwareTextWatcher kind 0);
 * the focused box is tracked by FocusChangeRouter kind 0.
 */
class OTPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val boxes = ArrayList<EditText>()

    @get:JvmName("currentFocused")
    var currentFoucusedEditText: EditText? = null

    val lastEditText: EditText

    init {
        orientation = HORIZONTAL
        for (i in 0 until 4) {
            val box = EditText(context)
            box.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            box.gravity = Gravity.CENTER
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.id = generateViewId()
            box.addTextChangedListener(FocusAwareTextWatcher(this, 0))
            box.onFocusChangeListener = FocusChangeRouter(this, 0)
            addView(box)
            boxes.add(box)
        }
        lastEditText = boxes[boxes.size - 1]
    }

    fun getCurrentFoucusedEditText(): EditText? = currentFoucusedEditText

    /** The digits typed so far, box by box ("" when all are empty). */
    fun getOTP(): String? = boxes.joinToString("") { it.text.toString() }
}
