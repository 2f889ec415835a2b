package com.alteren

import com.alteren.admin.R
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.network.responsedaos.PackagesDao
import com.alteren.view.CreateClassRowView

/**
 * Shows a selection of the retail form in its row: kind 0 the package (subscription row), 1 the
 * package option, 2 the customer picked in the clients list (kept in RetailViewModel; while none
 * comes from the list, the one kept shows). A row with nothing selected asks for a selection.
 * Kind 3 takes the position picked in the discount type spinner and keeps that option's id as the
 * discount type.
 */
class RetailRowUpdater(
    val fragment: RetailSubscriptionFragment,
    val binding: FragmentRetailBinding,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val pack = value as PackagesDao.Package?
                if (pack != null) {
                    RetailSubscriptionFragment.updateRow(binding.subscriptionRow, pack, pack.name.orEmpty())
                } else {
                    showHint(binding.subscriptionRow, R.string.Select_a_subscription)
                }
            }
            1 -> {
                val option = value as PackagesDao.Option?
                if (option != null) {
                    RetailSubscriptionFragment.updateRow(binding.packageOptionRow, option, option.name.orEmpty())
                } else {
                    // None yet, or another package was picked.
                    showHint(binding.packageOptionRow, R.string.Select_package)
                }
            }
            2 -> {
                val viewModel = fragment.viewModel
                val picked = value as ClientsDao.Client?
                if (picked != null) {
                    viewModel.selectedClient.value = picked
                }
                val client = viewModel.selectedClient.value
                if (client != null) {
                    RetailSubscriptionFragment.updateRow(binding.customerRow, client, client.fullname.orEmpty())
                } else {
                    showHint(binding.customerRow, R.string.Select_a_customer)
                }
            }
            else -> {
                // value is the position the spinner reports; its selection is then that option.
                binding.discountTypeSpinner.getSelection()?.id?.let {
                    fragment.viewModel.discountType.value = it
                }
            }
        }
    }

    /** Clears the row's value and shows the request text instead. */
    private fun showHint(row: CreateClassRowView, textId: Int) {
        val model = row.model ?: return
        model.value = null
        model.subtitle = TextSource(fragment.getString(textId))
        row.setModel(model)
    }
}
