/*
 * Renders one client in a list, with an avatar, the name, a configurable subtitle, a colored
 * active or inactive badge and an optional delete button. Callers can set showRemoveIcon and
 * subtitleType before binding. setModel reads both each time it runs, so a change takes effect
 * only on the next setModel call. The delete button's click listener is created once in the
 * constructor with code 6 and this view, and the callback interface is kept in a plain field.
 */
package com.alteren.ui.clients;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alteren.ClientCallback;
import com.alteren.ClientRowBinding;
import com.alteren.ColorResolver;
import com.alteren.DimenUtils;
import com.alteren.Intrinsics;
import com.alteren.ModelView;
import com.alteren.ViewActionListener;
import com.alteren.ViewExtensionsKt;
import com.alteren.ViewFinder;
import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClientsDao;
import com.alteren.network.responsedaos.UserPermissionsDao;

public final class ClientRowView extends ConstraintLayout implements ModelView<ClientsDao.Client> {
    public static final int $linearValSecond = 0;
    public final ClientRowBinding binding;
    public ClientsDao.Client client;
    public ClientCallback clientRowViewInterface;
    /**
     * Defaults to true. It only permits the delete button, which also needs the session's
     * delete-client permission to appear.
     */
    public boolean showRemoveIcon;
    /**
     * Chooses the subtitle: 1 (the default) shows the email, 2 shows the phone country code and
     * phone joined by a space, and any other value sets a null subtitle.
     */
    public int subtitleType;

    public ClientRowView(Context context) {
        this(context, null, 6, 0);
        Intrinsics.checkNotNullParameter("context", context);
    }

    public ClientRowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
        Intrinsics.checkNotNullParameter("context", context);
    }

    public ClientRowView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter("context", context);
        // The defaults are set before inflation, so a view bound with no further setup shows the
        // email subtitle and may show the delete button.
        this.subtitleType = 1;
        this.showRemoveIcon = true;
        LayoutInflater.from(context).inflate(R.layout.view_client_row, this);
        // Look up each required child view; the first missing one is reported by name.
        int missingId = R.id.clientAvatarImg;
        ImageView avatarImg = (ImageView) ViewFinder.findChildViewById(R.id.clientAvatarImg, this);
        if (avatarImg != null) {
            missingId = R.id.clientEmailTv;
            TextView emailTv = (TextView) ViewFinder.findChildViewById(R.id.clientEmailTv, this);
            if (emailTv != null) {
                missingId = R.id.clientNameTv;
                TextView nameTv = (TextView) ViewFinder.findChildViewById(R.id.clientNameTv, this);
                if (nameTv != null) {
                    missingId = R.id.clientRowDeleteImg;
                    AppCompatImageView deleteImg = (AppCompatImageView) ViewFinder.findChildViewById(R.id.clientRowDeleteImg, this);
                    if (deleteImg != null) {
                        missingId = R.id.clientStatusTv;
                        TextView statusTv = (TextView) ViewFinder.findChildViewById(R.id.clientStatusTv, this);
                        if (statusTv != null) {
                            this.binding = new ClientRowBinding(this, avatarImg, emailTv, nameTv, deleteImg, statusTv);
                            setPadding(DimenUtils.toPx(15), DimenUtils.toPx(8), DimenUtils.toPx(15), DimenUtils.toPx(8));
                            // The delete image gets its click listener once, here; setModel
                            // decides its visibility on each bind.
                            deleteImg.setOnClickListener(new ViewActionListener(6, this));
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
    public ClientRowView(Context context, AttributeSet attributeSet, int i, int attributeSet3) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public final ClientRowBinding getBinding() {
        return this.binding;
    }

    public final ClientsDao.Client getClient() {
        return this.client;
    }

    public final ClientCallback getClientRowViewInterface() {
        return this.clientRowViewInterface;
    }

    public final boolean getShowRemoveIcon() {
        return this.showRemoveIcon;
    }

    public final int getSubtitleType() {
        return this.subtitleType;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // -1 is MATCH_PARENT, so the row is stretched to its parent's full width on attach, and
        // requestLayout applies the change.
        getLayoutParams().width = -1;
        requestLayout();
    }

    public final void setClient(ClientsDao.Client client) {
        this.client = client;
    }

    public final void setClientRowViewInterface(ClientCallback clientCallback) {
        this.clientRowViewInterface = clientCallback;
    }

    @Override
    public void setModel(ClientsDao.Client client) {
        Intrinsics.checkNotNullParameter("model", client);
        this.client = client;
        ClientRowBinding binding = this.binding;
        AppCompatImageView appCompatImageView = binding.deleteImg;
        Intrinsics.checkNotNullExpressionValue("clientRowDeleteImg", appCompatImageView);
        UserPermissionsDao.UserPermissionsDaoData permissions;
        // The button shows only when all three hold: showRemoveIcon is true, the session has a
        // non-null permission set, and that set grants delete-client. When showRemoveIcon is
        // false, the session is not read at all.
        boolean permissionToDeleteClient = this.showRemoveIcon && (permissions = ColorResolver.getSession().permissions) != null && permissions.getDeleteClient();
        ViewExtensionsKt.setVisible(appCompatImageView, permissionToDeleteClient);
        binding.nameTv.setText(client.getFullname());
        TextView textView = binding.emailTv;
        int i = this.subtitleType;
        String subtitle;
        if (i != 1) {
            if (i != 2) {
                subtitle = null;
            } else {
                subtitle = client.getPhoneCountryCode() + " " + client.getPhone();
            }
        } else {
            subtitle = client.getEmail();
        }
        textView.setText(subtitle);
        DimenUtils.loadImage(binding.avatarImg, client.getProfileImage());
        Integer status = client.getStatus();
        // Only a status of exactly 1 counts as active; null, 0 or any other value shows Inactive
        // in red.
        final boolean active = status != null && status.intValue() == 1;
        binding.statusTv.setText(active ? R.string.Active : R.string.Inactive);
        int colorRes;
        if (active) {
            colorRes = R.color.green;
        } else {
            colorRes = R.color.red;
        }
        binding.statusTv.setTextColor(ViewExtensionsKt.getColorOf(colorRes, this));
        TextView textView3 = binding.statusTv;
        Intrinsics.checkNotNullExpressionValue("clientStatusTv", textView3);
        // The same color resource that colors the badge text also tints its background.
        ViewExtensionsKt.setBackgroundTintRes(colorRes, textView3);
        // Alpha 35 out of 255 leaves the tinted background about 14% opaque, so the badge shows as
        // a pale wash behind full-strength text. It is applied after the tint on every bind.
        binding.statusTv.getBackground().setAlpha(35);
    }

    public final void setShowRemoveIcon(boolean z) {
        this.showRemoveIcon = z;
    }

    public final void setSubtitleType(int i) {
        this.subtitleType = i;
    }

    @Override
    public View getView() {
        return this;
    }

    public static void getSubtitleType$annotations() {
    }
}
