package com.alteren

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.alteren.admin.R

class ClassTagBinder(val host: TagHostFragment) : (String, FlexboxLayout) -> Unit {
    override fun invoke(categoryName: String, container: FlexboxLayout) {
        val view = host.layoutInflater.inflate(R.layout.class_tag, null, false)
        // id tracks the view being looked up, so the exception names the first missing one.
        var id = R.id.check
        if ((CommonUtils.findChildViewById(R.id.check, view) as AppCompatImageView?) != null) {
            id = R.id.nameTv
            val nameTv = CommonUtils.findChildViewById(R.id.nameTv, view) as TextView?
            if (nameTv != null) {
                val root = view as ConstraintLayout
                // Inflated with no parent, root has no layoutParams until added, so addView must
                // come before the margin cast.
                container.addView(root)

                ViewUtils.applyMargin(DimenUtils.dpToPx(10), root)
                // Set after applyMargin, so the right margin ends at 10dp whatever applyMargin
                // set.
                val margin = DimenUtils.dpToPx(10)
                (root.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = margin
                nameTv.text = categoryName

                // tint tag and text red
                ViewUtils.tintBackground(R.color.red, root)
                ViewUtils.setTextColorRes(nameTv, R.color.red)
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
