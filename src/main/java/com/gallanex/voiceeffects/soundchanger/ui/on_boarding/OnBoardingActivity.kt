/*
 * Runs a four-page introduction in a ViewPager2, then sends the user to the main screen or to a
 * permission screen. initViews sets up the pager's look and page callback, then loads the four
 * items into the adapter. onViewReady wires the skip and next buttons. Both buttons end in
 * navigateAfterPermissions, which picks the next screen from the permission set for the running
 * SDK level and then finishes this activity.
 */
package com.gallanex.voiceeffects.soundchanger.ui.on_boarding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import com.gallanex.voiceeffects.soundchanger.ui.permission.PermissionActivity
import app.binding.OnboardingBinding
import utils.setOnClickThrottle as click
import permissions.PermissionHelper.hasPermissions
import model.OnBoardingItem
import onboarding.OnBoardingAdapter
import transformer.OnBoardingPageTransformer

class OnBoardingActivity :
    BaseActivity<OnboardingBinding>() {

    /**
     * Null until initViews creates it. It is filled through adapter?.run at the end of initViews.
     */
    var adapter: OnBoardingAdapter? = null

    override fun initViews() {
        adapter = OnBoardingAdapter()
        binding.pager.adapter = adapter

        // With clipping off on both the padding and the children, neighbouring pages can draw
        // outside the pager's padded area, so the transformer's effects on the adjacent pages stay
        // visible.
        binding.pager.clipToPadding = false
        binding.pager.clipChildren = false
        // A limit of 4 with four items keeps every page built and attached, so swiping never
        // rebuilds a page.
        binding.pager.offscreenPageLimit = 4
        // The first child of a ViewPager2 is its internal RecyclerView. The overscroll effect is
        // set on that child because the pager itself does not scroll.
        binding.pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        // The transformers run in the order they are added: a zero margin first, then
        // OnBoardingPageTransformer on each page's scroll offset.
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(0))
        compositePageTransformer.addTransformer(OnBoardingPageTransformer())
        binding.pager.setPageTransformer(compositePageTransformer)

        // The when below has no else branch, so any position outside 0 to 3 leaves the dots and
        // the ad container as they were.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("InvalidAnalyticsName", "UseCompatLoadingForDrawables")
            override fun onPageSelected(position: Int) {
                // Positions 0 to 3 match the four items added below. Each branch marks exactly one
                // dot as selected, and adsContainer is visible only on the first and last pages.
                when (position) {
                    0 -> {
                        binding.dot1.setImageResource(R.drawable.ic_view_select)
                        binding.dot2.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot3.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot4.setImageResource(R.drawable.ic_view_un_select)
                        binding.adsContainer.visibility = View.VISIBLE
                    }

                    1 -> {
                        binding.dot1.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot2.setImageResource(R.drawable.ic_view_select)
                        binding.dot3.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot4.setImageResource(R.drawable.ic_view_un_select)
                        binding.adsContainer.visibility = View.GONE
                    }
                    2 -> {
                        binding.dot1.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot2.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot3.setImageResource(R.drawable.ic_view_select)
                        binding.dot4.setImageResource(R.drawable.ic_view_un_select)
                        binding.adsContainer.visibility = View.GONE
                    }
                    3 -> {
                        binding.dot1.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot2.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot3.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot4.setImageResource(R.drawable.ic_view_select)
                        binding.adsContainer.visibility = View.VISIBLE

                    }
                }
            }
        })
        val item1 = OnBoardingItem(R.drawable.ob_1, R.string.app_name, R.string.title_ob_1)
        val item2 = OnBoardingItem(R.drawable.ob_2, R.string.app_name, R.string.title_ob_2)
        val item3 = OnBoardingItem(R.drawable.ob_3, R.string.app_name, R.string.title_ob_3)
        val item4 =
            OnBoardingItem(R.drawable.ob_4, R.string.app_name, R.string.title_ob_4)

        // The order of this list sets the page order. That order must match the position branches
        // above and the "< 3" check in onViewReady.
        val items: MutableList<OnBoardingItem> = ArrayList()
        items.add(item1)
        items.add(item2)
        items.add(item3)
        items.add(item4)

        // Inside run, this.items is the adapter's own list, while the plain items is the local
        // list. The adapter's contents are replaced, not added to, and notifyDataSetChanged
        // redraws every page.
        adapter?.run {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }


    override fun onViewReady() {
        binding.skipText.click {
            navigateAfterPermissions()
        }

        binding.getStartText.click {
            // 3 is the last index of the four pages. For example, a tap on page 1 moves the pager
            // to page 2, and a tap on page 3 leaves the onboarding.
            if (binding.pager.currentItem < 3) {
                binding.pager.currentItem += 1
            } else {
                navigateAfterPermissions()
            }
        }
    }

    private fun navigateAfterPermissions() {
        // From API 33 (TIRAMISU), audio file access uses READ_MEDIA_AUDIO in place of the external
        // storage permissions.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // MainActivity opens only when hasPermissions reports the whole set as granted. Any other
        // result goes to PermissionActivity.
        if (hasPermissions(this, *permissions)) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, PermissionActivity::class.java))
        }
        // finish removes onboarding from the back stack, so Back on the next screen does not come
        // back here.
        finish()
    }

    override fun getLayoutId() = R.layout.activity_onboarding

    companion object {
        const val INITIAL_PAGE_INDEX = 0
    }
}
