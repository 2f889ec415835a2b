/*
 * Handles the add-client dialog. A button callback either navigates back or copies every form
 * field from the binding into a new UserProfile, checks the required values and, only if all are
 * present, submits it through the fragment's view model. The selection callback stores the chosen
 * CountryCode on that same view model and shows its code in the country code input. The view model
 * is shared state: the submit path also reads the birth date from it.
 */
package com.alteren

import com.alteren.admin.R
import com.alteren.ui.base.BaseActivity

class AddClientListener(private val fragment:ClientFragment,private val binding:AddClientBinding):DialogCallback,DropInActionListener
{
  override fun onDialogButtonClicked(previousOption: Int, newOption: Int)
  {
    // newOption 1 goes back, 2 builds and submits a client, and any other value does nothing.
    when (newOption)
    {
      1->  (fragment.activity as BaseActivity).onBackPressed()
      2 -> {
        UserProfile().let { profile->
          profile.firstname = binding.firstnameInput.text.toString()
          profile.lastname = binding.lastnameInput.text.toString()
          profile.phone = binding.phoneInput.text.toString()
          profile.setAddress(binding.addressInput.text.toString())
          profile.setCity(binding.cityInput.text.toString())
          profile.setPostcode(binding.postcodeInput.text.toString())
          profile.email = binding.emailInput.text.toString()
          profile.phoneCountryCode = binding.countryCodeInput.text.toString()
          // Gender comes from the selector's selected id: 1 gives "male" and 2 gives "female". No
          // selection or any other id leaves it null, which then fails the required-field check.
          profile.gender = when (binding.genderSelector.getSelection()?.id)
          {
            1->"male"
            2->"female"
            else->null
          }
          // dateOfBirth is assigned only when the view model holds a birth date, for example 2
          // March 1990 becomes "1990-03-02".
          fragment.viewModel.birthDate?.let {
            profile.dateOfBirth = it.toString("yyyy-MM-dd")
          }
          // A null or empty value in any of these seven fields shows a message dialog instead of
          // submitting. If createDialog returns null, nothing is shown.
          if (listOf(profile.firstname, profile.lastname, profile.email, profile.phone, profile.phoneCountryCode, profile.dateOfBirth, profile.gender).any { it.isNullOrEmpty() }) {
            fragment.createDialog()?.let {
              it.setPositiveButton(R.string.Ok, DismissClickListener(0))
              it.setMessage(fragment.getString(R.string.Fill_necessary_fields))
              it.show()
            }
          }
          else if (listOf(profile.firstname, profile.lastname, profile.email, profile.phone, profile.phoneCountryCode).any { it.isNullOrEmpty()}) {
            fragment.createDialog()?.let {
              it.setPositiveButton(R.string.Ok, DismissClickListener(1))
              it.setMessage(fragment.getString(R.string.Fill_necessary_fields))
              it.show()
            }
          }
          else
          {
            // The request result goes to a ViewModelRef tagged 2, and failures go to the view
            // model's onError.
            fragment.viewModel.subscribe((fragment.viewModel.getFlavorRepository() as ApiClient).getService(ApiEndpoint.defaultBaseUrl).addClient(profile), ViewModelRef(fragment.viewModel,2),fragment.viewModel::onError)
          }

        }
      }
    }
  }

  override fun onOptionSelected(option: FormOption)
  {
    // The payload is cast unchecked, so an option whose payload is not a CountryCode throws
    // ClassCastException.
    fragment.viewModel.countryCode= option.payload() as CountryCode
    fragment.viewModel.countryCode.let {
      binding.countryCodeInput.setText(it.code)
    }
  }
}
