/*
 * Builds the landing screen: a view pager, a row of footer tabs and a profile image. createBinding
 * inflates fragment_landing and checks each required child, throwing with the first missing ID.
 * onViewCreated then sets the pager adapter and removes the dashboard tab when permissions don't
 * grant it. It also adds click and page-change listeners that share one footers list and paints
 * the initial highlight. highlightSelectedTab compares the selected index with positions in that
 * list, so after a removal index 0 means whichever footer now comes first.
 */
package com.alteren

import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alteren.admin.R
import com.alteren.view.ChainConstraintLayout
import com.alteren.view.NoSwipeViewPager

class LandingFragment : ModelFragment<Parcelable>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops quietly when viewBinding is null; otherwise it must be the FragmentLandingBinding
        // that createBinding returns, or the cast throws.
        val binding = viewBinding as FragmentLandingBinding? ?: return

        val pagerAdapter = LandingPagerAdapter(childFragmentManager)
        binding.landingViewPager.run {
            adapter = pagerAdapter
            // A limit equal to the page count keeps every page alive once created; with no adapter
            // the limit falls to 0.
            offscreenPageLimit = adapter?.count ?: 0
        }

        val footers = arrayListOf(
            binding.footerDashboard,
            binding.footerCalendar,
            binding.footerNotifications
        )

        // Comparing with true treats both false and a missing permissions object as hidden, so the
        // dashboard shows only when the flag is explicitly true.
        if (settings.permissions?.showDashboard != true) {
            binding.footerDashboard.visibility = View.GONE
            // The bottom chain is laid out again so it reflects the dashboard footer now being
            // GONE.
            binding.landingFragmentBottomLayout.run {
                chainStyle = 1
                layoutChain()
            }
            // Dropping it from the list means the dashboard gets no click listener, and highlight
            // indices start at footerCalendar.
            footers.remove(binding.footerDashboard)
        }

        footers.forEach {
            // Every listener gets the same binding and the same footers list, so clicks and
            // highlighting agree on tab order.
            it.setOnClickListener(MultiClickListener(14, binding, footers))
        }

        val imagePath = settings.userData?.profileImage
        // imagePath is null when userData is missing; it is passed on unchanged.
        DimenUtils.loadImage(binding.landingProfileImg, imagePath)
        binding.landingProfileImg.setOnClickListener(ViewActionListener(1, requireActivity()))

        // Page-change listeners fire only on later changes, so the direct call below paints the
        // highlight for the page already shown.
        binding.landingViewPager.addOnPageChangeListener(FooterPageListener(this, footers))
        highlightSelectedTab(binding.landingViewPager.currentItem, footers)
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_landing, null, false)
        // id follows each lookup so the exception names the first missing view; the chain of
        // checks stops at that view.
        var id = R.id.footerCalendar
        val footerCalendar = ViewBindings.findChildViewById<View>(view, R.id.footerCalendar) as LinearLayout?
        if (footerCalendar != null) {
            id = R.id.footerDashboard
            val footerDashboard = ViewBindings.findChildViewById<View>(view, R.id.footerDashboard) as LinearLayout?
            if (footerDashboard != null) {
                id = R.id.footerNotifications
                val footerNotifications = ViewBindings.findChildViewById<View>(view, R.id.footerNotifications) as LinearLayout?
                if (footerNotifications != null) {
                    id = R.id.landingFragmentBottomLayout
                    val bottomLayout = ViewBindings.findChildViewById<View>(view, R.id.landingFragmentBottomLayout) as ChainConstraintLayout?
                    if (bottomLayout != null) {
                        id = R.id.landingFragmentTopLayout
                        // The top FrameLayout is only checked for presence; it is not passed into
                        // the binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.landingFragmentTopLayout) as FrameLayout?) != null) {
                            id = R.id.landingProfileImg
                            val profileImg = ViewBindings.findChildViewById<View>(view, R.id.landingProfileImg) as ImageView?
                            if (profileImg != null) {
                                id = R.id.landingViewPager
                                val viewPager = ViewBindings.findChildViewById<View>(view, R.id.landingViewPager) as NoSwipeViewPager?
                                if (viewPager != null) {
                                    return FragmentLandingBinding(
                                        view as ConstraintLayout,
                                        footerCalendar,
                                        footerDashboard,
                                        footerNotifications,
                                        bottomLayout,
                                        profileImg,
                                        viewPager
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Highlights the footer at selectedIndex with a red icon tint and red label; every other
     * footer gets a transparent icon tint and the theme's primaryTextColor. With the dashboard
     * removed the list is calendar, notifications, so selectedIndex 1 highlights notifications. An
     * index outside the list highlights nothing.
     */
    fun highlightSelectedTab(selectedIndex: Int, footers: List<LinearLayout>) {
        footers.forEach { footer ->
            val highlighted = selectedIndex == footers.indexOf(footer)

            val color =
                if (highlighted) R.color.red
                else R.color.transparent

            val textColor = if(selectedIndex == footers.indexOf(footer)){
                getColorAttr(R.color.red)
            } else {
                val typedValue = TypedValue()
                val theme = requireContext().theme
                // With resolveRefs true, typedValue.data holds the resolved color value that is
                // passed to setTextColor.
                theme.resolveAttribute(R.attr.primaryTextColor, typedValue, true)
                typedValue.data
            }

            (footer.getChildAt(0) as ImageView).setColorFilter(getColorAttr(color))
            (footer.getChildAt(1) as TextView).setTextColor(textColor)
        }
    }

}
