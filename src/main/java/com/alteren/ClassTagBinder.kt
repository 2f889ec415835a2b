/*
 * Inflates a class_tag view for one category name, appends it to the given FlexboxLayout, and
 * tints the tag and its label red. Both the check and nameTv children are looked up before the
 * view is added. If either is missing, nothing is added and a NullPointerException naming the
 * first missing ID is thrown.
 */
package com.alteren

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.alteren.admin.R

class ClassTagBinder(val host: Fragment) : (String, FlexboxLayout) -> Unit {
    override fun invoke(categoryName: String, container: FlexboxLayout) {
        // Inflated with no parent, so the view gets its layout params from container.addView; the
        // margin casts below read those params and must run after that call.
        val view = host.layoutInflater.inflate(R.layout.class_tag, null, false)
        // id follows each lookup in turn so the exception names the first view that is missing:
        // with check present and nameTv absent, the message names nameTv.
        var id = R.id.check
        if ((ViewBindings.findChildViewById<View>(view, R.id.check) as AppCompatImageView?) != null) {
            id = R.id.nameTv
            val nameTv = ViewBindings.findChildViewById<View>(view, R.id.nameTv) as TextView?
            if (nameTv != null) {
                val root = view as ConstraintLayout
                container.addView(root)

                val tagMargin = DimenUtils.dpToPx(10)
                (root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(tagMargin, tagMargin, tagMargin, tagMargin)
                // Set after the margins above, so the right margin ends at 10dp whatever they
                // set.
                val margin = DimenUtils.dpToPx(10)
                (root.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = margin
                nameTv.text = categoryName

                // tint tag and text red
                root.setBackgroundTintRes(R.color.red)
                nameTv.setTextColorRes(R.color.red)
                // Returning here is the only way to skip the throw below, which every failed
                // lookup falls through to.
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
