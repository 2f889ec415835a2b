/*
 * Displays one client's row in a class roster and passes taps on to click listeners. The
 * constructor inflates the row layout, checks that every required child exists and applies
 * padding. It also wires the status, options and med-kit views to ClientRowClickListener
 * instances, each built with this view and its own integer (0, 1 and 2). setModel stores the row
 * model and fills in the name, the status label and color, the drop-in badge, the med-kit icon and
 * the numbered index. The listener interface is set separately through setClientRowInterface and
 * held only weakly, so the caller owns its lifetime.
 */
package com.alteren.ui.classmanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alteren.ClassClientRow;
import com.alteren.ClassClientRowBinding;
import com.alteren.ClientRowClickListener;
import com.alteren.ClientRowListener;
import com.alteren.ColorResolver;
import com.alteren.DimenUtils;
import com.alteren.Intrinsics;
import com.alteren.ModelView;
import com.alteren.ResourceMapper;
import com.alteren.ViewExtensionsKt;
import com.alteren.ViewFinder;
import com.alteren.admin.R;
import com.alteren.network.responsedaos.UserPermissionsDao;

import java.lang.ref.WeakReference;

public final class ClassClientRowView extends ConstraintLayout implements ModelView<ClassClientRow> {
    public static final int $linearValSecond = 0;
    public final ClassClientRowBinding binding;
    public ClassClientRow clientRowModel;
    /**
     * Holds the listener weakly: if nothing else keeps a strong reference to it, it can be garbage
     * collected, and get() then returns null.
     */
    public WeakReference clientRowInterface;

    public ClassClientRowView(Context context) {
        this(context, null, 6, 0);
        Intrinsics.checkNotNullParameter("context", context);
    }

    public ClassClientRowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
        Intrinsics.checkNotNullParameter("context", context);
    }

    public ClassClientRowView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter("context", context);
        LayoutInflater.from(context).inflate(R.layout.view_class_client_row, this);
        // Look up each required child view; the first missing one is reported by name.
        int missingId = R.id.clientRowDropInTv;
        TextView dropInTv = (TextView) ViewFinder.findChildViewById(R.id.clientRowDropInTv, this);
        if (dropInTv != null) {
            missingId = R.id.clientRowNameTv;
            TextView nameTv = (TextView) ViewFinder.findChildViewById(R.id.clientRowNameTv, this);
            if (nameTv != null) {
                missingId = R.id.clientRowStatusTv;
                AppCompatTextView statusTv = (AppCompatTextView) ViewFinder.findChildViewById(R.id.clientRowStatusTv, this);
                if (statusTv != null) {
                    missingId = R.id.firstRowContainer;
                    // The first-row container and the profile image are only checked for presence;
                    // neither is passed to the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.firstRowContainer, this) != null) {
                        missingId = R.id.indexTv;
                        TextView indexTv = (TextView) ViewFinder.findChildViewById(R.id.indexTv, this);
                        if (indexTv != null) {
                            missingId = R.id.medKitIcon;
                            AppCompatImageView medKitIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.medKitIcon, this);
                            if (medKitIcon != null) {
                                missingId = R.id.profileImg;
                                if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.profileImg, this) != null) {
                                    missingId = R.id.showOptionsImg;
                                    AppCompatImageView showOptionsImg = (AppCompatImageView) ViewFinder.findChildViewById(R.id.showOptionsImg, this);
                                    if (showOptionsImg != null) {
                                        this.binding = new ClassClientRowBinding(this, dropInTv, nameTv, statusTv, indexTv, medKitIcon, showOptionsImg);
                                        setPadding(DimenUtils.toPx(15), DimenUtils.toPx(8), DimenUtils.toPx(15), DimenUtils.toPx(8));
                                        statusTv.setOnClickListener(new ClientRowClickListener(this, 0));
                                        // Permissions are read from the session once, here in the
                                        // constructor. setModel never checks them again, so the
                                        // options button keeps this visibility for the life of the
                                        // view, even when it is bound to another row. A null
                                        // permission set hides the button.
                                        UserPermissionsDao.UserPermissionsDaoData permissions = ColorResolver.getSession().permissions;
                                        ViewExtensionsKt.setVisible(showOptionsImg, permissions != null && permissions.getDeleteUserFromClassEvent());
                                        showOptionsImg.setOnClickListener(new ClientRowClickListener(this, 1));
                                        medKitIcon.setOnClickListener(new ClientRowClickListener(this, 2));
                                        return;
                                    }
                                }
                            }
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
     * constructor passes 6 (6 & 2 = 2, so the attributes become null), and the two-argument one
     * passes 4 (4 & 2 = 0, so they are kept). The style passed on is always 0.
     */
    public ClassClientRowView(Context context, AttributeSet attributeSet, int i, int attributeSet3) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public final ClassClientRowBinding getB() {
        return this.binding;
    }

    public final ClassClientRow getClientRowModel() {
        return this.clientRowModel;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // -1 is MATCH_PARENT, so the row fills its parent's width whatever layout params the
        // parent assigned; requestLayout makes the new width take effect.
        getLayoutParams().width = -1;
        requestLayout();
    }

    public final void setClientRowInterface(ClientRowListener clientRowListener) {
        Intrinsics.checkNotNullParameter("clientRowInterface", clientRowListener);
        this.clientRowInterface = new WeakReference<>(clientRowListener);
    }

    public final void setClientRowModel(ClassClientRow clientRow) {
        this.clientRowModel = clientRow;
    }

    @Override
    public void setModel(ClassClientRow classClientRow) {
        Intrinsics.checkNotNullParameter("model", classClientRow);
        // The model is kept so that getClientRowModel returns the row currently on display.
        this.clientRowModel = classClientRow;
        final ClassClientRowBinding binding = this.binding;
        binding.nameTv.setText(classClientRow.name);
        TextView textView3 = binding.statusTv;
        // ResourceMapper maps the status to both a label string and a background tint color, so
        // the two always follow the same status value.
        textView3.setText(getContext().getString(ResourceMapper.getLabelRes(classClientRow.status)));
        ViewExtensionsKt.setBackgroundTintRes(ResourceMapper.getColorRes(classClientRow.status), textView3);
        ViewExtensionsKt.setVisible(binding.dropInTv, classClientRow.dropIn);
        // The med-kit icon shows whenever a med-kit value is present, whatever its contents.
        ViewExtensionsKt.setVisible(binding.medKitIcon, classClientRow.medKit != null);
        // An index of 3 is displayed as "3.".
        binding.indexTv.setText(classClientRow.index + ".");
    }

    @Override
    public View getView() {
        return this;
    }
}
