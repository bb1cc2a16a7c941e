package com.zentador.gloogloo.ui.view.activities.base

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity

/**
 * Tells a screen when the soft keyboard opens or closes. The keyboard is taken as shown while the
 * root layout is shorter than the tallest height it has had by more than a fifth of the window,
 * which needs a window that resizes for the keyboard. Each change is reported once.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var rootLayout: View? = null
    private var fullHeight = 0
    private var keyboardShown = false

    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = rootLayout ?: return@OnGlobalLayoutListener
        val height = root.height
        if (height > fullHeight) fullHeight = height
        val keyboardHeight = fullHeight - height
        val shown = keyboardHeight > root.rootView.height / 5
        if (shown != keyboardShown) {
            keyboardShown = shown
            if (shown) onShowKeyboard(keyboardHeight) else onHideKeyboard()
        }
    }

    protected abstract fun onShowKeyboard(keyboardHeight: Int)

    protected abstract fun onHideKeyboard()

    /**
     * Call after setContentView; a second call does nothing.
     */
    protected fun attachKeyboardListeners(rootLayoutId: Int) {
        if (rootLayout != null) return
        rootLayout = findViewById(rootLayoutId)
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

}
