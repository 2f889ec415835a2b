/*
 * Shows one class review. The constructor inflates the review layout, binds the date, name,
 * profile image, star row and comment views, and adds vertical padding. setModel fills those views
 * from a ClassReview: it hides stars beyond the rating, joins the customer's first and last name,
 * reformats the creation date and loads the profile image. A missing rating, customer or profile
 * yields zero stars, no name or a null image reference rather than an exception.
 */
package com.alteren.ui.classmanagement.reviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alteren.DateTimeUtils;
import com.alteren.DimenUtils;
import com.alteren.ModelView;
import com.alteren.ReviewBinding;
import com.alteren.ViewExtensionsKt;
import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClassReviewsResponseDao;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewView extends ConstraintLayout implements ModelView<ClassReviewsResponseDao.ClassReview> {
    public final ReviewBinding binding;

    public ReviewView(Context context) {
        this(context, null, 6, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ReviewView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ReviewView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_review, this);
        // Look up each required child view; the first missing one is reported by name.
        int missingId = R.id.dateTv;
        TextView dateTv = (TextView) ViewBindings.findChildViewById(this, R.id.dateTv);
        if (dateTv != null) {
            missingId = R.id.nameTv;
            TextView nameTv = (TextView) ViewBindings.findChildViewById(this, R.id.nameTv);
            if (nameTv != null) {
                missingId = R.id.profileImg;
                ImageView profileImg = (ImageView) ViewBindings.findChildViewById(this, R.id.profileImg);
                if (profileImg != null) {
                    missingId = R.id.ratingBarLayout;
                    LinearLayout ratingBarLayout = (LinearLayout) ViewBindings.findChildViewById(this, R.id.ratingBarLayout);
                    if (ratingBarLayout != null) {
                        missingId = R.id.reviewTv;
                        TextView reviewTv = (TextView) ViewBindings.findChildViewById(this, R.id.reviewTv);
                        if (reviewTv != null) {
                            this.binding = new ReviewBinding(this, dateTv, nameTv, profileImg, ratingBarLayout, reviewTv);
                            // Only the vertical padding is set here, at 12 converted through
                            // DimenUtils.toPx; the horizontal padding stays as the layout defines
                            // it.
                            ViewExtensionsKt.setPaddingVertical(this, DimenUtils.toPx(12));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Bit 2 of the third argument decides whether the attribute set is kept. The one-argument
     * constructor passes 6 (6 & 2 = 2, so null attributes) and the two-argument one passes 4 (4 &
     * 2 = 0, so attributes kept). The style passed on is always 0.
     */
    public ReviewView(Context context, AttributeSet attributeSet, int i, int attributeSet3) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public final ReviewBinding getB() {
        return this.binding;
    }

    @Override
    public void setModel(ClassReviewsResponseDao.ClassReview classReview) {
        Intrinsics.checkNotNullParameter(classReview, "model");
        Integer rating2 = classReview.getRating();
        // A missing rating counts as 0, which hides every star in the loop below.
        int intValue = rating2 != null ? rating2.intValue() : 0;
        ReviewBinding binding = this.binding;
        ViewGroup linearLayout = binding.ratingBarLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ratingBarLayout");
        // The layout's child count caps how many stars can show: a rating above that count simply
        // shows every child.
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Children with index < rating are VISIBLE (0) and the rest GONE (8). Rating 3 shows
            // children 0 to 2 (three stars), and rating 0 shows none.
            linearLayout.getChildAt(i).setVisibility(i < intValue ? 0 : 8);
        }
        TextView nameTv = binding.nameTv;
        ClassReviewsResponseDao.Customer customer = classReview.getCustomer();
        String profileImage = null;
        ClassReviewsResponseDao.ProfileX profile;
        String fullName;
        // The name is built only when both the customer and the profile exist; otherwise the name
        // view gets null text.
        if (customer != null && (profile = customer.getProfile()) != null) {
            fullName = profile.getFirstname() + " " + profile.getLastname();
        } else {
            fullName = null;
        }
        nameTv.setText(fullName);
        binding.reviewTv.setText(classReview.getComment());
        // The ISO creation timestamp is rewritten with the pattern "d MMMM yyyy": the day of month
        // without padding, the full month name and a four-digit year.
        binding.dateTv.setText(DateTimeUtils.reformatIsoDate(classReview.getCreatedAt(), "d MMMM yyyy"));
        ImageView imageView = binding.profileImg;
        // The customer and profile are fetched again for the image along the same null chain as
        // the name. Any missing link leaves profileImage null, and that null is still passed to
        // loadImage.
        ClassReviewsResponseDao.Customer imageCustomer = classReview.getCustomer();
        if (imageCustomer != null) {
            ClassReviewsResponseDao.ProfileX imageProfile = imageCustomer.getProfile();
            if (imageProfile != null) {
                profileImage = imageProfile.getProfileImage();
            }
        }
        DimenUtils.loadImage(imageView, profileImage);
    }

    @Override
    public View getView() {
        return this;
    }
}
