package caltatro.petroldiesel.fuelprice.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.disposables.CompositeDisposable
import net.grandcentrix.thirtyinch.TiActivity
import net.grandcentrix.thirtyinch.TiPresenter
import caltatro.petroldiesel.fuelprice.R

/**
 * Screens extending this share one snackbar slot, one server-error dialog and two disposable
 * containers.
 */
abstract class BaseActivity<V, P : TiPresenter<V>> : TiActivity<P, V>(), BaseViewActions, HasSupportFragmentInjector {

    // Snackbar instance
    private var snackbar: Snackbar? = null

    // Dialog for a server error
    private var serverErrorDialog: AlertDialog? = null

    // Fragment injector
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    // Disposables
    protected val disposables = CompositeDisposable()

    // View disposables
    protected val viewDisposables = CompositeDisposable()

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

    /** The screen's presenter, made once per screen (ThirtyInch asks for it by providePresenter). */
    abstract fun createPresenter(): P

    override fun providePresenter(): P = createPresenter()

    override fun setSubtitle(newTitle: String) {
        setActionBarSubtitle(newTitle)
    }

    override fun setTitle(newTitle: String) {
        setActionBarTitle(newTitle)
    }

    /**
     * Sets the action bar's title to the specified title
     *
     * @param title Action bar title
     */
    open fun setActionBarTitle(title: String) {}

    /**
     * Sets the subtitle of the action bar to the given subtitle
     *
     * @param subTitle Sets the action bar's subtitle to the provided subtitle
     */
    open fun setActionBarSubtitle(subTitle: String) {}

    override fun showProgress() {
        // Progress callbacks are used for connectivity here: showing progress means the
        // no-internet snackbar, and hiding it means the connection came back.
        showSnackBar(getString(R.string.err_no_internet))
    }

    override fun hideProgress() {
        // This will be called when the connection is restored
        onConnectionRestored()
    }

    /**
     * This will be called when the connection to the internet is restored
     */
    open fun onConnectionRestored() {}

    override fun showMessage(message: String) {
        showSnackBar(message)
    }

    /**
     * Shows a message in a Snackbar
     *
     * @param message Message
     * @param actionText Text for the action
     * @param listener Action listener
     */
    private fun showSnackBar(message: String, actionText: String? = null, listener: View.OnClickListener? = null) {
        // Dismiss the old snack bar if any
        if (this.snackbar != null) {
            // Only the latest snackbar is held, so the earlier one is handled here before the
            // field is overwritten.
            this.snackbar!!.dismiss()
        }

        // This is how we have to get the main layout of the activity
        val view = findViewById<View>(android.R.id.content)

        // Show a snack bar with the message
        this.snackbar = Snackbar.make(view, message, if (listener == null) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE)
        this.snackbar?.let {
            // Set text color of the action button
            it.setActionTextColor(ContextCompat.getColor(this, R.color.color_snack_bar_action_button))

            val snackBarView = it.view
            snackBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_snack_bar_error_background))
            val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)

            // Set text color of the snack bar
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_snack_bar_error_text))

            // Set background color of the snack bar
            textView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_snack_bar_error_background))

            // Add an action
            if (listener != null) {
                // actionText may be null only when listener is null; showSnackBarWithAction always
                // passes both.
                it.setAction(actionText, listener)
            }

            it.show()
        }
    }

    /**
     * Shows a toast
     *
     * @param message Message
     * @param duration Duration
     */
    private fun showToast(message: String, duration: Int) {
        Toast.makeText(this, message, duration).show()
    }

    /**
     * Shows a short lived toast
     *
     * @param message Message
     */
    open fun showShortToast(message: String) {
        showToast(message, Toast.LENGTH_SHORT)
    }

    /**
     * Shows a snack bar message with a action
     *
     * @param messageRes [R.string] resource id
     * @param actionRes [R.string] resource id
     * @param actionListener Action listener
     */
    open fun showSnackBarWithAction(messageRes: Int, actionRes: Int, actionListener: View.OnClickListener) {
        val message = getString(messageRes)
        val action = getString(actionRes)
        showSnackBar(message, action, actionListener)
    }

    override fun hideKeyboard() {
        try {
            // Check if no view has focus:
            val view = this.currentFocus ?: return

            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            // Failures are only logged; callers never see an exception from hiding the keyboard.
            Log.e("BaseActivity", "hideKeyboard: error in hiding keyboard", e)
        }
    }

    override fun showLoading() {
        // While a dialog is showing, repeat calls do nothing. Once it is dismissed, the next call
        // builds a fresh one.
        if (serverErrorDialog != null && serverErrorDialog!!.isShowing) {
            return
        }

        // There is no parent because the dialog owns the view, so root layout params do not apply.
        val dialogView = layoutInflater.inflate(R.layout.dialog_server_error, null, false)
        serverErrorDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setPositiveButton(android.R.string.ok, DismissListener)
            .create()

        serverErrorDialog?.show()
    }

    override fun hideLoading() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Inject dependencies
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {

        if (serverErrorDialog != null) {
            // A dialog still showing when the activity is destroyed would leak its window.
            serverErrorDialog!!.dismiss()
        }

        // Subscriptions a screen added end with it, so they don't keep it in memory.
        disposables.dispose()
        viewDisposables.dispose()

        super.onDestroy()

    }

    override fun showError() {
    }

    /**
     * Dismiss dialog listener
     */
    private object DismissListener : DialogInterface.OnClickListener {

        /**
         * The dialog has only an OK button, so which is ignored.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Simply dismiss the dialog
            dialog.dismiss()
        }

    }

}
