/*
 * Opens an edit screen for a client's profile data or medical data when a view is clicked, with
 * the choice fixed by an integer kind given at construction. Kind 0 builds a ClientDetailsState
 * from the client, the view model's profile field list and its current profile details. Every
 * other kind uses the medical field list and medical details. The state is set as the model of a
 * new EditClientDetailsFragment, which the hosting BaseActivity then loads. If the fragment has no
 * activity at click time, the click does nothing.
 */
package com.alteren;

import android.view.View;

import com.alteren.network.responsedaos.ClientMedicalDetailsDao;
import com.alteren.network.responsedaos.ClientProfileDetailsDao;
import com.alteren.network.responsedaos.ClientsDao;
import com.alteren.ui.base.BaseActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClientDetailsClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 edits profile data, and any other value edits medical data.
     */
    public final int kind;
    public final ClientsDao.Client client;
    public final ClientDetailsFragment fragment;

    public ClientDetailsClickListener(ClientsDao.Client client, ClientDetailsFragment clientDetailsFragment, int i) {
        this.kind = i;
        this.client = client;
        this.fragment = clientDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClientsDao.Client client = this.client;
                // These checks throw at click time if the listener was built with a null client or
                // a null fragment.
                Intrinsics.checkNotNullParameter(client, "$client");
                ClientDetailsFragment clientDetailsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(clientDetailsFragment, "this$0");
                ClientEditViewModel viewModel = clientDetailsFragment.getViewModel();
                // The value of the profileDetails holder may still be null if nothing has been
                // posted to it yet.
                ClientProfileDetailsDao.ClientProfileDetails clientProfileDetails = (ClientProfileDetailsDao.ClientProfileDetails) clientDetailsFragment.getViewModel().profileDetails.getValue();
                ArrayList arrayList = viewModel.profileFields;
                // The profile branch fills the profile slot and leaves the medical slot null; the
                // medical branch below does the reverse.
                ClientDetailsState clientDetailsState = new ClientDetailsState(client, arrayList, clientProfileDetails, null, 8);
                BaseActivity baseActivity = (BaseActivity) clientDetailsFragment.getActivity();
                // getActivity returns null while the fragment is detached, so a late click is
                // dropped without opening anything.
                if (baseActivity != null) {
                    ModelFragment<ClientDetailsState> editClientDetailsFragment = new EditClientDetailsFragment();
                    editClientDetailsFragment.setFragmentModel(clientDetailsState);
                    baseActivity.loadFragmentByType(editClientDetailsFragment);
                    return;
                }
                return;
            default:
                ClientsDao.Client client2 = this.client;
                Intrinsics.checkNotNullParameter(client2, "$client");
                ClientDetailsFragment clientDetailsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(clientDetailsFragment2, "this$0");
                ClientEditViewModel viewModel2 = clientDetailsFragment2.getViewModel();
                ClientMedicalDetailsDao.ClientMedicalDetails clientMedicalDetails = clientDetailsFragment2.getViewModel().medicalDetails;
                ArrayList arrayList2 = viewModel2.medicalFields;
                ClientDetailsState clientDetailsState2 = new ClientDetailsState(client2, arrayList2, null, clientMedicalDetails, 4);
                BaseActivity baseActivity2 = (BaseActivity) clientDetailsFragment2.getActivity();
                if (baseActivity2 != null) {
                    ModelFragment<ClientDetailsState> editClientDetailsFragment2 = new EditClientDetailsFragment();
                    editClientDetailsFragment2.setFragmentModel(clientDetailsState2);
                    baseActivity2.loadFragmentByType(editClientDetailsFragment2);
                    return;
                }
                return;
        }
    }
}
