/*
 * Handles button and option events of the subscription purchase form, working on the view model of
 * the RetailSubscriptionFragment it holds. Action 1 dismisses the fragment. Action 2 reads the
 * form fields in order, shows a message and stops at the first invalid one, and otherwise builds a
 * sale request and sends it with runRequest. onOptionSelected is driven by mode: 0 stores the
 * chosen package, any other value stores the chosen option and sets the end date from the start
 * date.
 */
package com.alteren

import com.alteren.admin.R
import com.alteren.network.responsedaos.PackagesDao
// The names this handler uses for the app's option and sale request classes.
import com.alteren.FormOption as SelectableItem
import com.alteren.BuySubscriptionRequest as RetailSubscriptionRequest

/**
 * Action handler for the subscription purchase form. The UI can trigger these actions:
 * 1. Select package
 * 2. Select package option
 *      * Selecting package option updates the endDate automatically
 * 3. Cancel
 * 4. Click purchase
*/
class SubscriptionPurchaseHandler(
    val fragment: RetailSubscriptionFragment,
    val mode: Int,
) : DropInActionListener, DialogCallback {

    /**
     * Only action decides the outcome; position is ignored, and action values other than 1 and 2
     * do nothing.
     */
    override fun onDialogButtonClicked(
        position: Int,
        action: Int,
    ) {
        when (action) {
            1 -> {
                fragment.dismissSafely()
            }

            2 -> {
                // Checks run in this order: package, option, client, installments, price,
                // sessions, amount. Each return leaves the handler with no request sent.
                fragment.viewModel.apply {
                    //Validate text fields
                    val packageId = selectedPackage.value?.id
                        ?: run {
                            showResourceMessage(R.string.Select_a_subscription)
                            return
                        }

                    val optionId = selectedOption.value?.id
                        ?: run {
                            showResourceMessage(R.string.Select_package)
                            return
                        }

                    val clientId = selectedClient.value?.id
                        ?: run {
                            showResourceMessage(R.string.Select_a_customer)
                            return
                        }

                    //validate installments number and period
                    val installmentsEnabled = installmentsEnabled.value

                    // A missing installments number blocks submission only when installments are
                    // enabled; otherwise it is sent as 0. The period below follows the same rule.
                    val installmentsNumber = installmentsNumber.value ?: run {
                        if (installmentsEnabled) {
                            showResourceMessage(R.string.Type_a_valid_installments_number)
                            return
                        }
                        0
                    }

                    val installmentsPeriod = installmentsPeriod.value ?: run {
                        if (installmentsEnabled) {
                            showResourceMessage(R.string.Type_a_valid_installments_period)
                            return
                        }
                        0
                    }

                    //validate price
                    val price = priceText.value.toFloatOrNull() ?: run {
                        showResourceMessage(R.string.Type_a_valid_price)
                        return
                    }

                    //validate session number
                    val sessionsNumber = sessionsNumber.value ?: run {
                        showResourceMessage(R.string.Type_a_valid_sessions_number)
                        return
                    }

                    //validate amount to be paid
                    var amountToBePaid = 0.0f
                    // An amount is required only when paymentStatus is 2; otherwise it is sent as
                    // 0.0f. Status 2 is later sent as "not_paid", since only 1 maps to "paid".
                    if (paymentStatus.value == 2) {
                        amountToBePaid = amountToBePaidText.value.toFloatOrNull() ?: run {
                            showResourceMessage(R.string.Type_a_valid_amount_to_be_paid)
                            return
                        }

                    }

                    val renewable = renewable.value

                    // Unlike price, a blank or non-integer discount does not block submission; it
                    // is sent as 0.
                    val discount = discountText.value.toIntOrNull() ?: 0

                    val frequency = frequency.value

                    val discountValue = discountValue.value ?: 0f

                    val isPercentDiscount = isPercentDiscount.value

                    // Only 1 maps to "retail" here and only 1 to "cash" below; every other value
                    // maps to the second string.
                    val saleType = if (saleType.value == 1) "retail" else "corporate"

                    val paymentMethod = if (paymentMethod.value == 1) "cash" else "pos"

                    val paymentStatus = if (paymentStatus.value == 1) "paid" else "not_paid"

                    // The Z in the pattern is quoted, so it is written as a literal letter, not as
                    // a zone offset.
                    val startDate = startDate.value.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val endDate = endDate.value.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                    // Arguments are positional, so their order must follow the request's
                    // constructor; swapping two of the same type, such as installment period and
                    // number, would still compile.
                    val request = RetailSubscriptionRequest(
                        renewable,
                        clientId,
                        discount,
                        frequency,
                        discountValue,
                        isPercentDiscount,
                        installmentsEnabled,
                        installmentsPeriod,
                        installmentsNumber,
                        saleType,
                        optionId,
                        packageId,
                        amountToBePaid,
                        paymentMethod,
                        paymentStatus,
                        price,
                        sessionsNumber,
                        startDate,
                        endDate
                    )

                    // Sent to the default base URL; the two SubscriptionRequestCallback instances
                    // differ only in their number, 1 or 2.
                    runRequest(
                        (apiClient() as ApiClient).getService(ApiEndpoint.defaultBaseUrl).buyRetailSubscription(request),
                        SubscriptionRequestCallback(this, 1),
                        SubscriptionRequestCallback(this, 2)
                    )
                }
            }
        }
    }

    override fun onOptionSelected(selected: SelectableItem) {
        // Mode is fixed at construction, so one handler serves either the package list (0) or the
        // option list (any other value).
        when (mode) {
            0 -> {
                // The payload is cast without a check, so a payload that is not a Package throws
                // ClassCastException.
                val packageData = selected.payload() as PackagesDao.Package
                fragment.viewModel.selectedPackage.value = packageData
            }
            else -> {
                val optionData = selected.payload() as PackagesDao.Option
                fragment.viewModel.apply {
                    selectedOption.value = optionData

                    val startDate = startDate.value

                    // A null option or duration counts as 0 days, so the end date becomes the
                    // start date. Example: duration 30 gives an end date 30 days after the start
                    // date.
                    val optionDuration = selectedOption.value?.duration ?: 0

                    // The end date is computed once, at selection time; changing the start date
                    // later does not move it here.
                    val newEndDate = startDate.plusDays(optionDuration)

                    endDate.value = newEndDate
                }
            }
        }

    }

}
