/*
 * Shows a full-screen pager of gallery media, built from one of two sources depending on whether
 * the launching intent carries a "selected" extra. Without it, images and then videos from
 * Constants.MEDIAS become items with a URL prefix, and the pager opens at the "pos" index. With
 * it, a serialized map of keys to items is split into matching key and item lists, and the pager
 * opens at the index of the selected key. Constants.videoUrlList is cleared and then refilled with
 * each video URL, so that shared list always matches the current gallery.
 */
package com.zentador.gloogloo.ui.view.activities.bar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.ui.adapters.viewpagers.GalleryViewPagerAdapter
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton

class GalleryImagesActivity : AppCompatActivity() {

    /**
     * Items in pager order; the same list is handed to GalleryViewPagerAdapter.
     */
    private lateinit var listOfImages: ArrayList<GalleryItem>
    /**
     * Keys kept in the same order as listOfImages, so a key's index is its page index; only filled
     * in the "selected" branch.
     */
    private lateinit var  listOfKeys: ArrayList<Int>
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            0,
            R.color.black,
            R.color.black
        )
    
        setContentView(R.layout.activity_gallery_images)
    
        // Cleared before setupImagesGallery refills it, so URLs from a previous gallery do not
        // remain.
        Constants.videoUrlList.clear()
        
        setupImagesGallery()
        
        findViewById<FloatingActionButton>(R.id.floatingActionButton2).setOnClickListener {
            onBackPressed()
        }
        
    }
    
    private fun setupImagesGallery() {
        
        val selectedItem = intent.getIntExtra("selected",-1)
        
        // -1 is the default when "selected" is absent, which picks the Constants.MEDIAS source.
        if(selectedItem == -1) {
            listOfImages = arrayListOf()
            val start = intent.getIntExtra("pos", 0)
            
            // Images go in before videos, so with 3 images and 2 videos the videos land at pages 3
            // and 4; a null MEDIAS leaves the list empty.
            Constants.MEDIAS?.images?.forEach { image ->
                listOfImages.add(GalleryItem(
                    "https://dev.app.example//" + image.mediaUrl,
                    0,
                    false))
            }
            
            Constants.MEDIAS?.videos?.forEach { video ->
                listOfImages.add(GalleryItem(
                    "https://dev.app.example//" + video.mediaUrl,
                    0,
                    true))
                Constants.videoUrlList.add("https://dev.app.example//" + video.mediaUrl)
            }
    
            findViewById<HorizontalInfiniteCycleViewPager>(R.id.galleryViewPager).adapter = GalleryViewPagerAdapter(this, listOfImages)
            findViewById<HorizontalInfiniteCycleViewPager>(R.id.galleryViewPager).currentItem = start
            
        } else {
            listOfImages = arrayListOf()
            listOfKeys = arrayListOf()
    
            // The iteration order of this HashMap decides page order, which is why keys are
            // recorded alongside items.
            val mediaList = intent.getSerializableExtra("mediaList") as HashMap<Int, GalleryItem>
            val selected = intent.getIntExtra("selected", 1)
            
            mediaList.forEach {
                listOfKeys.add(it.component1())
                listOfImages.add(it.component2())
                if (it.component2().isVideo)  Constants.videoUrlList.add(it.component2().url)
            }
    
            findViewById<HorizontalInfiniteCycleViewPager>(R.id.galleryViewPager).adapter = GalleryViewPagerAdapter(this, listOfImages)
    
            // indexOf maps the selected key to its page; a key not in the map gives -1.
            findViewById<HorizontalInfiniteCycleViewPager>(R.id.galleryViewPager).currentItem = listOfKeys.indexOf(selected)
        }
    }
}
