/*
 * Reports after each edit whether every given EditText is non-empty. The instance must be added as
 * a TextWatcher to each field, and results go to a no-op until a listener is set.
 */
package com.cydevio.security.sdk.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MultipleTextChange(private vararg val editTextArray: EditText) : TextWatcher {

    private var inputAllListener: (Boolean) -> Unit = {}

    fun setInputAllListener(listener: (Boolean) -> Unit) { inputAllListener = listener }

    override fun afterTextChanged(s: Editable?) {
        // Stays true when no fields were given.
        var inputAll=true
        editTextArray.forEach {
            if(it.text.isEmpty()){
                inputAll=false
            }
        }
        inputAllListener(inputAll)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
