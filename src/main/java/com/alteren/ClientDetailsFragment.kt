/*
 * Shows one client's profile and medical details in two sections, each with its own progress bar,
 * retry button and list, plus two profile images. createBinding inflates the layout and looks up
 * each required child in a fixed order, returning a ClientDetailsBinding or throwing with the
 * resource name of the first one not found. onCreate stores the argument client in the view model
 * and reloads details only when the client has changed. onViewCreated then shows or hides the edit
 * links by permission and sets the click and retry listeners and the layout managers. It also
 * subscribes observers to the view model's profileState, medicalState and state.
 */
package com.alteren

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alteren.admin.R
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.util.NoScrollGridLayoutManager
import com.alteren.view.buttonsview.ButtonsView

class ClientDetailsFragment :  BaseFragment<ClientEditViewModel, Void, ClientsDao.Client>() {

    /**
     * Taken from the activity's ViewModelStore with the activity's factory and extras, so
     * fragments of the same activity share one instance, and its client outlives this fragment's
     * view.
     */
    override val viewModel: ClientEditViewModel by createViewModelLazy(
        ClientEditViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Intentionally empty: loading is shown by the per-section progress bars that the
     * ClientLoadObserver instances in onViewCreated receive.
     */
    override fun setBusy(isBusy: Boolean) {
    }

    override fun createBinding(): ViewBinding {
        val inflater = layoutInflater
        // Inflated with no parent and attachToRoot false, so the root comes back unattached; the
        // return below casts that root to ScrollView and throws ClassCastException if the layout's
        // root is anything else.
        val view = inflater.inflate(R.layout.fragment_client_details, null, false)
        // missingId is set to each ID just before it is looked up, so when a lookup returns null
        // the nested ifs fall through with that ID still set. Example: if
        // client_details_recycler_view is absent, missingId holds that ID when control reaches the
        // throw.
        var missingId = R.id.clientDetailsProgressBar
        val clientDetailsProgressBar = findChildViewById<ProgressBar>(R.id.clientDetailsProgressBar, view)
        if (clientDetailsProgressBar != null) {
            missingId = R.id.client_details_recycler_view
            val clientDetailsRecyclerView =
                findChildViewById<RecyclerView>(R.id.client_details_recycler_view, view)
            if (clientDetailsRecyclerView != null) {
                missingId = R.id.clientDetailsRetryBtn
                val clientDetailsRetryBtn = findChildViewById<ButtonsView>(R.id.clientDetailsRetryBtn, view)
                if (clientDetailsRetryBtn != null) {
                    missingId = R.id.clientMedicalDetailsProgressBar
                    val clientMedicalDetailsProgressBar =
                        findChildViewById<ProgressBar>(R.id.clientMedicalDetailsProgressBar, view)
                    if (clientMedicalDetailsProgressBar != null) {
                        missingId = R.id.client_medical_details_recycler_view
                        val clientMedicalDetailsRecyclerView =
                            findChildViewById<RecyclerView>(R.id.client_medical_details_recycler_view, view)
                        if (clientMedicalDetailsRecyclerView != null) {
                            missingId = R.id.clientMedicalDetailsRetryBtn
                            val clientMedicalDetailsRetryBtn =
                                findChildViewById<ButtonsView>(R.id.clientMedicalDetailsRetryBtn, view)
                            if (clientMedicalDetailsRetryBtn != null) {
                                missingId = R.id.editMedicalDetails
                                val editMedicalDetails =
                                    findChildViewById<AppCompatTextView>(R.id.editMedicalDetails, view)
                                if (editMedicalDetails != null) {
                                    missingId = R.id.editProfileDetails
                                    val editProfileDetails =
                                        findChildViewById<AppCompatTextView>(R.id.editProfileDetails, view)
                                    if (editProfileDetails != null) {
                                        missingId = R.id.profileImg1
                                        val profileImg1 =
                                            findChildViewById<AppCompatImageView>(R.id.profileImg1, view)
                                        if (profileImg1 != null) {
                                            missingId = R.id.profileImg2
                                            val profileImg2 =
                                                findChildViewById<AppCompatImageView>(R.id.profileImg2, view)
                                            if (profileImg2 != null) {
                                                // Reached only when all ten children were found.
                                                return ClientDetailsBinding(
                                                    view as ScrollView,
                                                    clientDetailsProgressBar,
                                                    clientDetailsRecyclerView,
                                                    clientDetailsRetryBtn,
                                                    clientMedicalDetailsProgressBar,
                                                    clientMedicalDetailsRecyclerView,
                                                    clientMedicalDetailsRetryBtn,
                                                    editMedicalDetails,
                                                    editProfileDetails,
                                                    profileImg1,
                                                    profileImg2
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Report the first view that could not be found
        val resourceName = view.resources.getResourceName(missingId)
        // A missing child is fatal: no binding is returned, so the fragment cannot build its view.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (argument as ClientsDao.Client).let {
            // Compared with equals before being overwritten, so opening the same client again,
            // such as after the fragment is recreated, keeps the details already in the shared
            // view model and skips reloadDetails.
            val reloadIdRequired = it != viewModel.client
            viewModel.client = it

            if(reloadIdRequired) {
                viewModel.reloadDetails()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If either the binding or the argument is null, setup ends here, and the views get no
        // listeners or observers.
        val binding = viewBinding as ClientDetailsBinding? ?: return
        val client = argument as ClientsDao.Client? ?: return

        binding.apply {
            editProfileDetails.apply {
                // Shown only when permissions is non-null and editProfile is exactly true; a null
                // permissions object or a false or null flag hides the link.
                visibility = if(settings.permissions?.editProfile == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The two edit listeners share a class and differ only in this last argument: 0
                // here and 1 for the medical link.
                setOnClickListener(ClientDetailsClickListener(
                    client,
                    this@ClientDetailsFragment,
                    0
                ))
            }

            editMedicalDetails.apply {
                visibility = if(settings.permissions?.editMedicalHistory == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                setOnClickListener(ClientDetailsClickListener(
                    client,
                    this@ClientDetailsFragment,
                    1
                ))
            }

            // As with the edit links, the retry listeners differ only in their number: 0 for the
            // main section, 1 for the medical one.
            val clientDetailsRetryBtnListener = RetryClickListener(
                this@ClientDetailsFragment,
                0
            )
            clientDetailsRetryBtn.setOnClickListener(clientDetailsRetryBtnListener)

            val clientMedicalDetailsRetryBtnListener  = RetryClickListener(
                this@ClientDetailsFragment,
                1
            )
            clientMedicalDetailsRetryBtn.setOnClickListener(clientMedicalDetailsRetryBtnListener)

            //Setup RecyclerViews
            listOf(
                clientDetailsRecyclerView,
                clientMedicalDetailsRecyclerView
            ).forEach {
                // Each list gets its own layout manager instance, because one LayoutManager cannot
                // be attached to two RecyclerViews at once.
                it.layoutManager = NoScrollGridLayoutManager(requireContext())
            }

            // The main section follows profileState and the medical section follows medicalState.
            // Each section has its own progress bar, retry button and list.
            viewModel.apply {
                //Main progress (Actions triggered in success, failed, or busy respective of the action)
                this@ClientDetailsFragment.observeLiveData(
                    profileState,
                    ClientLoadObserver(
                        clientDetailsProgressBar,
                        clientDetailsRetryBtn,
                        clientDetailsRecyclerView,
                        this@ClientDetailsFragment
                    )
                )

                //Medical details progress (Actions triggered in success, failed, or busy respective of the
                // action)
                this@ClientDetailsFragment.observeLiveData(
                    medicalState,
                    ClientLoadObserver(
                        clientMedicalDetailsProgressBar,
                        clientMedicalDetailsRetryBtn,
                        clientMedicalDetailsRecyclerView,
                        this@ClientDetailsFragment
                    )
                )

                // The handler wraps the two profile image views; every value collected from state
                // below is passed to it through invoke.
                val profileImages = CallbackHandler(
                    5,
                    ProfileBinding(profileImg2, profileImg1)
                )
                this@ClientDetailsFragment.collectState(state) { profileImages(it) }
            }


        }
    }

}
