package com.alteren

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.alteren.admin.R

/**
 * The add-client screen (opened from the clients list): name, e-mail, phone with its calling
 * code, birth date, gender and address; Save sends the new client (AddClientListener) and shows
 * "Client added" once the studio took it.
 */
class ClientFragment : BaseFragment<AddClientViewModel, Void, Parcelable>() {
    override val viewModel: AddClientViewModel by activityViewModels()

    /** The calling codes offered by the country code picker. */
    @JvmField
    val countryOptions = MutableLiveData(CountryCode.options())

    override fun createBinding(): ViewBinding = AddClientBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as AddClientBinding? ?: return
        viewModel.birthDate = null
        binding.backImg.setOnClickListener(ViewActionListener(0, this))
        binding.countryCodeInput.text = viewModel.countryCode.code
        binding.countryCodeInput.setOnClickListener(ClickDispatcher(0, this, binding))
        binding.birthDateTv.setOnClickListener(ClickDispatcher(1, this, binding.birthDateTv))
        binding.genderSelector.setTitle(getString(R.string.Gender))
        binding.genderSelector.setModel(
            arrayListOf(FormOption(1, getString(R.string.Male), false), FormOption(2, getString(R.string.Female), false))
        )
        binding.buttonsView.setModel(ButtonsModel().apply {
            leftTextRes = R.string.Cancel
            rightTextRes = R.string.Save
        })
        binding.buttonsView.clickListener = AddClientListener(this, binding)
        val addedHandler = CallbackHandler(0, this)
        viewModel.clientsData.observe(viewLifecycleOwner) { addedHandler(it) }
    }
}
