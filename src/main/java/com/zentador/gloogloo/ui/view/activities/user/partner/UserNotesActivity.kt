/*
 * Shows a paged list of notes for the bar id stored under "bar_id" in SharedPreference, with
 * comment and like counts above it. onCreate binds the views, sets fonts, attaches the adapter to
 * listNotes, builds the view model and asks for page 1, and the scroll listener then asks for
 * later pages. Each request goes through getComments, which observes the view model's result,
 * appends parsed Comment objects to listNotes, updates both counters and advances pagination.
 * isLoading and isLastPage are shared between getComments and the scroll listener and decide
 * whether reaching the bottom sends another request.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.models.Comment
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.adapters.UsersNotesAdapter
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonElement

class UserNotesActivity : AppCompatActivity(), CustomDialogListener {

    private lateinit var frameLoading: FrameLayout
    private lateinit var commentsCountTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var likesCountTextView: TextView
    private lateinit var goBackFloatingActionBar: FloatingActionButton
    private lateinit var sharedPreference: SharedPreference
    /**
     * Next page number to request; it starts at 1 and grows by one after each response with code
     * "1".
     */
    public var pagination: Int = 1
    /**
     * Page size sent as "per_page" and also the threshold for deciding that the last page has
     * arrived.
     */
    public var perPage: Int = 20
    /**
     * Set once a page comes back shorter than perPage; the scroll listener then stops asking for
     * pages.
     */
    var isLastPage: Boolean = false
    /**
     * True while a page request is on its way, so scrolling does not ask for the same page again.
     */
    var isLoading: Boolean = false

    private lateinit var viewModel: ApisViewModel
    private lateinit var notesRecycler: RecyclerView
    private lateinit var notesAdapter: UsersNotesAdapter
    /**
     * Backing list shared with notesAdapter; pages are appended to it, never replaced.
     */
    private lateinit var listNotes: ArrayList<Comment>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            1,
             R.color.purple_700,R.color.strong_purple
        )
        setContentView(R.layout.fragment_user_notes)
        // init must run before changeFonts and setupRecycler, because both read the lateinit views
        // and listNotes it assigns.
        init()
        changeFonts()
        setupRecycler()
        val params = HashMap<String, Any>()
        // A missing or empty stored id is replaced by "-1" before conversion, so toInt only fails
        // if a non-numeric value is stored.
        var barId = sharedPreference.getValueString("bar_id")
        if (barId.isNullOrEmpty()) {
            barId = "-1"
        }

        params["bar_id"] = barId.toInt()
        params["page"] = pagination
        params["per_page"] = perPage
        // The view model has to exist before getComments, which calls it directly.
        setupViewModel()
        getComments(params)
        // The converted bar id is captured by the listener, so every later page request uses the
        // same bar.
        initScrollListener(barId.toInt())
        goBackFloatingActionBar.setOnClickListener {
            onBackPressed()
            overridePendingTransition(0, R.anim.left_out)
        }
    }

    private fun changeFonts() {
        setGlooGlooFont(commentsCountTextView, FontsType.KonnectRegular)
        setGlooGlooFont(titleTextView, FontsType.KonnectRegular)
        setGlooGlooFont(likesCountTextView, FontsType.KonnectRegular)

    }


    private fun init() {
        frameLoading = findViewById(R.id.spin_kit_frame)
        commentsCountTextView = findViewById(R.id.commentsCountTextView)
        titleTextView = findViewById(R.id.titleTextView)
        likesCountTextView = findViewById(R.id.likesCountTextView)
        goBackFloatingActionBar = findViewById(R.id.goBackFloatingActionBar)
        listNotes = ArrayList()

        sharedPreference = SharedPreference(this)
    }

    private fun setupRecycler() {
        // The adapter receives the same listNotes instance, so appending to the list and calling
        // notifyDataSetChanged is enough to show new rows.
        notesAdapter = UsersNotesAdapter(this, listNotes,this,true)
        notesRecycler = findViewById(R.id.listNotesRecyclerView)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        notesRecycler.layoutManager = mLayoutManager
        notesRecycler.adapter = notesAdapter
    }

    private fun showFailedSimpleAlert(message: String) {
        Utils.showSimpleAlert(
            getString(R.string.error),
            message,
            "failed",
            "Ok",
            supportFragmentManager,
            this
        )
    }


    /**
     * Sends one page request and handles its LOADING, SUCCESS and ERROR states through the
     * observer; only a SUCCESS with code "1" changes the list, counters or page number.
     */
    private fun getComments(params: HashMap<String, Any>) {
        // Set before the call so a scroll event arriving while the request is pending does not
        // start a second one.
        isLoading = true
        viewModel.getBarComment(params).observe(this) { resource ->
            when (resource.status) {
                CallsStatus.SUCCESS -> {
                    val response = resource.data!!.asJsonObject
                    // Any code other than "1" only hides the loading view, leaving pagination
                    // unchanged, so the next scroll to the bottom asks for the same page again.
                    when (response["code"].asString) {
                        "1" -> {
                            val resultData = response.getAsJsonObject("data")
                            Log.e("DATA_NOTES","" + resultData.toString())
                            val notesArray = resultData["comments"].asJsonArray
                            val commentsCount = resultData["comment_count"].asString
                            val likesCount = resultData["favorite_count"].asString
                            // The counters come from the latest page's response and overwrite the
                            // previous text rather than adding up.
                            commentsCountTextView.text = "$commentsCount Commentaires"
                            likesCountTextView.text = "$likesCount Likes"
                            if (!notesArray.toList().isNullOrEmpty()) {
                                for (noteElement: JsonElement in notesArray) {
                                    // Each array element is mapped to a Comment separately and
                                    // appended in server order after earlier pages.
                                    val note = Gson().fromJson(noteElement, Comment::class.java)
                                    listNotes.add(note)
                                }
                            }
                            isLastPage = false
                            pagination+=1
                            // A page shorter than perPage ends paging. With perPage 20, a page
                            // of 12 sets isLastPage; a full page of 20 leaves it false, so one
                            // more request is made.
                            if (notesArray.size() < perPage) {
                                isLastPage = true
                            }
                            notesAdapter.notifyDataSetChanged()
                            hideLoadingView()
                        }
                        "-1" -> hideLoadingView()
                        "-2" -> {
                            hideLoadingView()
                        }
                        "-3" -> {
                            hideLoadingView()
                        }
                        "-4" -> {
                            hideLoadingView()
                        }
                        else -> {
                            hideLoadingView()
                        }

                    }
                    // isLoading is cleared for every SUCCESS code, not only "1", so paging can
                    // resume.
                    isLoading = false
                    hideLoadingView()

                }
                CallsStatus.ERROR -> {
                    isLoading = false
                    hideLoadingView()
                    // The error alert is shown in addition to clearing isLoading, which lets a
                    // later scroll retry.
                    showFailedSimpleAlert(resources.getString(R.string.error_try_later))
                }
                // LOADING only shows the spinner; isLoading was already set when the request
                // started.
                CallsStatus.LOADING -> showLoadingView()
            }
        }
    }

    private fun setupViewModel() {
        // The factory gives the view model an ApiHelper built on RetrofitService.apiService(this).
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        )[ApisViewModel::class.java]
    }

    fun hideLoadingView() {
        frameLoading.visibility = View.GONE
    }

    fun showLoadingView() {
        frameLoading.visibility = View.VISIBLE
    }

    /**
     * Adds a listener that requests the next page once the last loaded note is fully on screen.
     */
    private fun initScrollListener(barId: Int) {
        notesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

                if (linearLayoutManager!!.findLastCompletelyVisibleItemPosition() == listNotes.size - 1) {
                    //bottom of list!
                    Log.i("TAG", "Load more1")
                    // Reaching the last item only loads more while the previous page came back
                    // full and no page request is pending.
                    if (!isLastPage && !isLoading) {
                        val params = HashMap<String, Any>()
                        params["bar_id"] = barId
                        params["page"] = pagination
                        params["per_page"] = perPage
                        getComments(params)
                    }

                }
            }
        })

    }

    /**
     * Plays the left_out exit animation after the default back handling, matching the floating
     * back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.left_out)
    }
}
