/*
 * Shows a list of FAQ questions fetched through ApisViewModel, with a progress bar while loading
 * and an alert on error. On success, the JSON array is parsed into FaqModel items and wrapped in a
 * single FaqCategory. Each category is then bound to the title TextView and RecyclerView at the
 * same index. Tapping an item comes back through FaqRecyclerViewClickListener. The tap toggles
 * that item's ExpandableLayout and rotates its arrow between 0 and 90 degrees, with the angle kept
 * per question id in rotationAngleHashMap.
 */
package com.zentador.gloogloo.ui.view.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.models.Faq
import com.zentador.gloogloo.data.models.FaqCategory
import com.zentador.gloogloo.data.models.FaqModel
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.network.interfaces.FaqRecyclerViewClickListener
import com.zentador.gloogloo.ui.adapters.FaqRecyclerViewAdapter
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonArray

import net.cachapa.expandablelayout.ExpandableLayout

class FAQActivity : AppCompatActivity(), FaqRecyclerViewClickListener,
    CustomDialogListener  {

    private val TAG = "FaqActivity"
    private val faqList = arrayListOf<Faq>()
    /**
     * Filled by populateFaqList; entry i here must have a matching entry at index i in
     * faqCategoriesTitles and faqRecyclerViews.
     */
    private val faqCategoryList = arrayListOf<FaqCategory>()

    private val viewToCollapse = arrayListOf<View>()
    private var viewToCollapseHeight = 60

    private lateinit var viewModel: ApisViewModel
    private val faqCategoriesTitles = arrayListOf<TextView>()
    private val faqRecyclerViews = arrayListOf<RecyclerView>()
    /**
     * Current arrow angle per question id, keyed by the id as a string: 0 for a collapsed row, 90
     * for an expanded one.
     */
    var rotationAngleHashMap : HashMap<String,Int> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this, 1, R.color.orange, R.color.strong_purple
        )

        setContentView(R.layout.fragment_faq)

        changeComponentsTypeFace()
        setupViewModel()
        // The LiveData observer only receives values once the activity is started, so the title
        // and RecyclerView lists filled just below are in place before initFaqRecyclerViews
        // indexes them.
        getFaqData()

        // Only one title and RecyclerView pair is registered, matching the single category that
        // populateFaqList builds.
        faqCategoriesTitles.add(findViewById(R.id.faqCategoryTitleTextView1))
        faqRecyclerViews.add(findViewById(R.id.faqRecyclerView1))

        val goBackFab: FloatingActionButton = findViewById(R.id.goBackFloatingActionBar)
        goBackFab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
                overridePendingTransition(0, R.anim.left_out)
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.left_out)
    }

    private fun initFaqRecyclerViews() {
        val activity = this
        val dividerItemDecoration =
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be resolved.
                setDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.divider_recycler_faq
                    )!!
                ) // drawable set as divider
            }

        // Category i is bound to title view i and RecyclerView i, and one divider decoration
        // instance is shared by every list.
        for (i in faqCategoryList.indices) {
            faqCategoriesTitles[i].text = faqCategoryList[i].title

            val faqRecyclerViewAdapter =
                FaqRecyclerViewAdapter(faqCategoryList[i].questions, activity, this)
            with(faqRecyclerViews[i]) {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(dividerItemDecoration)
                adapter = faqRecyclerViewAdapter
            }
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }

    private fun getFaqData() {

        viewModel.getFaqData().observe(this, {
            when (it.status) {
                CallsStatus.SUCCESS -> {

                    Log.i(TAG, "DATA" + it.data)
                    // SUCCESS is expected to carry a body; asJsonArray throws if that body is not
                    // a JSON array.
                    populateFaqList(it.data!!.asJsonArray)
                    initFaqRecyclerViews()
                    hideLoadingView()
                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }
                CallsStatus.LOADING -> showLoadingView()
            }
        })
    }

    private fun expandingView(expandableLayout: ExpandableLayout) {

        // The choice depends on the current state, so repeated taps alternate between expanded and
        // collapsed.
        if (expandableLayout.isExpanded) {
            expandableLayout.collapse()
        } else {
            expandableLayout.expand()
        }
    }

    private fun populateFaqList(faqList: JsonArray) {
        val questionsList = arrayListOf<FaqModel>()
        for (question in faqList) {
            // Gson maps each array element onto a FaqModel field by field.
            val faqItem = Gson().fromJson(question, FaqModel::class.java)
            questionsList.add(faqItem)
            // Every question starts at angle 0, matching a collapsed row.
            rotationAngleHashMap[faqItem.id.toString()] = 0

        }
        // All questions go into one category with an empty title, so the title TextView is set to
        // blank text.
        val faqCategoryItem = FaqCategory("", questionsList)
        faqCategoryList.add(faqCategoryItem)
    }


    override fun onItemClicked(faq: FaqModel,downArrow: ImageView, view: View) {

        animateDropDownIcon(downArrow, faq)
        // The cast requires the adapter to pass the ExpandableLayout itself as view; any other
        // view type throws ClassCastException.
        expandingView(view as ExpandableLayout)
    }

    private fun changeComponentsTypeFace() {
        findViewById<TextView>(R.id.FAQTextView).setGlooGlooFont(FontsType.KonnectMedium)
    }


    private fun animateDropDownIcon(downArrow: ImageView, faq:FaqModel) {
        // Flips the stored angle: a missing or 0 entry becomes 90, and 90 becomes 0. For example,
        // the first tap on id 7 sets "7" to 90 and the next tap sets it back to 0.
        rotationAngleHashMap[faq.id.toString()] = if (rotationAngleHashMap[faq.id.toString()] == 90) 0 else 90
        // Animates to an absolute angle over 400 ms, so a tap during an animation retargets it
        // instead of adding another rotation.
        downArrow.animate().rotation(rotationAngleHashMap[faq.id.toString()]!!.toFloat()).setDuration(400).start()

    }

    fun showLoadingView() {
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.GONE
    }


    /**
     * Used for any ERROR status, with the generic try-later message that getFaqData passes in.
     */
    fun showFailedSimpleAlert(error: String) {
        Utils.showSimpleAlert(
            this.getString(R.string.error),
            error,
            "failed",
            "Ok",
            supportFragmentManager,
            this
        )
    }



}
