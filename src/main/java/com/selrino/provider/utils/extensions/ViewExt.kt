/*
 * Extension functions for Android widgets: visibility helpers, fonts, an OK/Cancel alert, a styled
 * snackbar, EditText filters and listeners, spinner binding, and enabled or disabled text colours.
 * Most visibility and enable helpers return the receiver, so calls can be chained. A spinner bound
 * with bindData gets a hint item, and setSelection maps a list index to a spinner position by
 * adding one, with 0 used when there is no match.
 */
package com.selrino.provider.utils.extensions

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.utils.AlertFragment
import com.selrino.provider.utils.WidgetUtil

/**
 * Show view if predicate is true else hide gone
 * @param body
 */
inline fun View.showIf(crossinline body: () -> Boolean): View {
    // The predicate runs once per call, and false always gives GONE, never INVISIBLE.
    visibility = if (body()) View.VISIBLE else View.GONE
    return this
}

/**
 * Remove (GONE) view if predicate is true
 * @param body
 */
inline fun View.removeIf(crossinline body: () -> Boolean): View {
    // Unlike hideIf, false leaves the visibility as it was, so an INVISIBLE view stays invisible.
    if (body()) visibility = View.GONE
    return this
}

/**
 * Hide (GONE) view if predicate is true else show
 * @param body
 */
inline fun View.hideIf(crossinline body: () -> Boolean): View {
    visibility = if (body()) View.GONE else View.VISIBLE
    return this
}

/**
 * Hide view
 */
fun View.hide(): View {
    visibility = View.INVISIBLE
    return this
}

/**
 * Remove view
 */
fun View.remove(): View {
    visibility = View.GONE
    return this
}

/**
 * Show view
 */
fun View.show(): View {
    visibility = View.VISIBLE
    return this
}

/**
 * Disable button
 */
fun Button.disable(): View {
    // The return type is View rather than Button, so Button members are not reachable further down
    // a chain.
    isEnabled = false
    return this
}

/**
 * Enable button
 */
fun Button.enable(): View {
    isEnabled = true
    return this
}



/**
 * OnClick for view
 * @param body
 */
fun View.onClick(body: (() -> Unit)?) = setOnClickListener { body?.invoke() }

/**
 * Find a text view by id
 * @param resId
 */
fun View.viewOf(resId: Int) = findViewById<AppCompatTextView>(resId)

/**
 * Toggle visibility of view
 */
fun View.toggleVisibility(): View {
    // A GONE view becomes VISIBLE, but a VISIBLE view becomes INVISIBLE, so it keeps its layout
    // space.
    visibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    return this
}

fun Button.setBoldTypeface() {
    // ResourcesCompat.getFont can return null, and that null is passed to setTypeface unchanged.
    val typeface: Typeface? =
        ResourcesCompat.getFont(this.context, R.font.font_cairo_bold)
    this.setTypeface(typeface)
}

fun TextView.setBoldFont() {
    val typeface: Typeface? =
        ResourcesCompat.getFont(this.context, R.font.font_cairo_bold)
    this.setTypeface(typeface)
}

fun TextView.setDefaultFont() {
    val typeface: Typeface? =
        ResourcesCompat.getFont(this.context, R.font.font_cairo)
    this.setTypeface(typeface)
}

fun Context.showAlert(msgRsrId: Int, onPositiveBtnClick:() -> Unit) {
    // The receiver must be a FragmentActivity because of the cast in show, and the negative button
    // has no action.
    AlertFragment.newInstance(
        "",
        getString(msgRsrId),
        true,
        true,
        getString(R.string.txt_ok),
        getString(R.string.txt_cancel),
        object : AlertFragment.DialogListener {
            override fun onPositiveClickListener() {
                onPositiveBtnClick()
            }
            override fun onNegativeClickListener() {}
        }
    ).show(this as FragmentActivity)
}






inline fun View.showSnackbar(
    message: String,
    length: Int = Snackbar.LENGTH_SHORT,
    func: Snackbar.() -> Unit
): Snackbar {
    val snackbar: Snackbar = Snackbar.make(this, message, length)
    // func runs before the background colour and maxLines are set, so the block can add actions,
    // but any background it sets is replaced.
    func(snackbar)
    snackbar.view.setBackgroundColor(
        this.resources.getColor(
            R.color.cyprus
        )
    )
    val textView =
        snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
    // The message view is looked up by the Material snackbar_text id and allowed four lines before
    // it is cut off.
    textView.maxLines = 4
    snackbar.show()
    return snackbar
}

/** Start of Edit Text Extensions **/

fun AppCompatEditText?.withLength(maxLength: Int) {
    // Assigning filters replaces every existing filter, so withLength and toUpperCase override
    // each other and the last call wins.
    this?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}


fun AppCompatEditText?.toUpperCase() {
    this?.filters = arrayOf(InputFilter.AllCaps())
}

fun AppCompatEditText?.text(): String {
    // On a null receiver, the safe call gives null, and Kotlin's toString on null gives the string
    // "null", not an empty string.
    return this?.text.toString().trim()
}

fun AppCompatEditText.clear(): View {
    this.text?.clear()
    return this
}

fun AppCompatEditText.onDoneClick(body: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            body()
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after body.
        false
    }
}

inline fun AppCompatEditText.afterTextChanged(crossinline body: (editable: Editable?) -> Unit) {
    // Each call adds one more watcher, so repeated calls run every earlier body as well.
    addTextChangedListener(
        afterTextChanged = body
    )
}

inline fun AppCompatEditText.onTextChanged(crossinline body: () -> Unit) {
    addTextChangedListener(
        onTextChanged = { s: CharSequence?, start: Int, before: Int, count: Int -> body() }
    )
}

/** End of Edit Text Extensions **/


/** Start of Spinner and Text View Extensions **/

fun RadioButton.check() {
    isChecked = true
}

fun RadioButton.unCheck() {
    isChecked = false
}

fun TabLayout.onTabSelected(body: (TabLayout.Tab?) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            body(tab)
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
}

fun AppCompatSpinner.bindData(
    chars: List<Any>,
    hintId: Int,
    itemPosition: Int? = null,
    errorView: AppCompatTextView
) {
    WidgetUtil.iniSpinner(
        this,
        chars,
        IdNameModel("0",context.getString(hintId)),
        context
    )
    // A null itemPosition selects position 0.
    this.setSelection(itemPosition ?: 0)
    // Any later item selection hides errorView as INVISIBLE and does not clear its text.
    this.onSelectItem { errorView.hide()}
}

fun AppCompatSpinner?.onSelectItem(body: (position: Int) -> Unit) {
    // This replaces any earlier listener, so only the latest body receives selections.
    this?.onItemSelectedListener = object :
        AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {}
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            body(position)
        }
    }
}


fun AppCompatSpinner.setSelection(list: List<IdNameModel>?, id: String?) {
    // For example, a match at index 1 selects position 2, and no match (index -1) selects 0. A
    // null list leaves the selection unchanged.
    val position = list?.indexOfFirst { it.id == id }
    if (position != null) this.setSelection(if (position != -1) position + 1  else 0)
}

inline fun AppCompatTextView.setTextIf(
    body: () -> Boolean,
    onSuccessResId: Int,
    onFaiResId: Int
): View {
    // The strings come from the application context held by MorniProviderApp, not from the view's
    // own context.
    text = if (body()) MorniProviderApp.context.getString(onSuccessResId)
    else MorniProviderApp.context.getString(onFaiResId)
    return this
}

fun AppCompatTextView.setTextAndHide(txt: String?): AppCompatTextView {
    text = txt
    // hide uses INVISIBLE, so the text is set but takes no visible space while keeping its layout
    // room.
    hide()
    return this
}



fun AppCompatTextView.setTextAndColor(txt: String?, color: Int) {
    text = txt
    setTextColor(color)
}

fun AppCompatTextView.showText(msg: String?) {
    visibility = View.VISIBLE
    text = msg
}

fun AppCompatTextView.setVisibilityGone() {
    visibility = View.GONE
    // The text is cleared as well, so a later show displays nothing until new text is set.
    text = ""
}

fun AppCompatTextView.setVisibilityInvisible() {
    visibility = View.INVISIBLE
    text = ""
}

/** End of Spinner and Text View Extensions **/


/** Start of TextView Extensions **/

fun AppCompatTextView.putUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun AppCompatTextView.removeUnderline() {
    // ANDing with the inverted flag clears only the underline bit and keeps the other paint flags.
    paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

fun AppCompatTextView.enable(): View {
    // The enabled colour is tundora and the disabled colour is TaupeGray, so enable and disable
    // reverse each other.
    setTextColor(ContextCompat.getColor(context, R.color.tundora))
    isEnabled = true
    return this
}

fun AppCompatTextView.disable(): View {
    isEnabled = false
    setTextColor(ContextCompat.getColor(context, R.color.TaupeGray))
    return this
}

/** End of TextView Extensions **/


/** Start of Edit Text Extensions **/

fun AppCompatEditText.disable(): View {
    // This uses the same TaupeGray disabled colour as the text view version, but there is no
    // matching enable for AppCompatEditText.
    isEnabled = false
    setTextColor(ContextCompat.getColor(context, R.color.TaupeGray))
    return this
}

/** End of Edit Text Extensions **/
