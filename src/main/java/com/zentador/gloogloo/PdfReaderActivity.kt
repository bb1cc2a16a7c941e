package com.zentador.gloogloo

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import kotlinx.android.synthetic.main.activity_pdf_reader.*

class PdfReaderActivity : AppCompatActivity() {

    // Sets up the status bar and navigation colors before the layout is inflated.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup the status bar and navigation buttons colors.
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
                this, 1, R.color.white, R.color.strong_purple
        )
        // The synthetic view references (webView, progress, goBackFloatingActionBar) are usable
        // only after this call, so it must stay before them.
        setContentView(R.layout.activity_pdf_reader)

        // Getting the file url.
        val url = intent.getStringExtra("url")!!

        // The viewer needs JavaScript.
        webView.settings.javaScriptEnabled = true
        // Keeps every link inside this WebView instead of handing it to an external browser.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Throws if the WebView reports a null url.
                view?.loadUrl(url!!)
                // True tells the WebView not to load the url itself; the loadUrl call above has
                // already started it.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The spinner is hidden once the page has finished loading.
                progress.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }

        // Loading the url.
        webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$url")

        // Go back button.
        goBackFloatingActionBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

}
