package com.alteren

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alteren.network.FlavorApiCalls
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.network.responsedaos.PackagesDao
import io.reactivex.Single
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.joda.time.DateTime

/**
 * The retail subscription form (RetailSubscriptionFragment): each field is a state the screen
 * edits and shows; SubscriptionPurchaseHandler validates them and sends the sale. Ids: invoice
 * type (saleType) 1 retail, 2 corporate; payment status 1 paid, 2 unpaid; payment method 1 cash,
 * 2 POS; discount type 1 amount, 0 percentage.
 */
class RetailViewModel : ReactiveViewModel() {
    @JvmField
    val invoiceType = T10(1)

    @JvmField
    val paymentStatus = T10(1)

    @JvmField
    val paymentMethod = T10(1)

    @JvmField
    val discountType = T10(1)

    @JvmField
    val installmentsNumber = T10<Int?>(null)

    /** Days between two installments. */
    @JvmField
    val installmentsPeriod = T10<Int?>(null)

    /** Days the subscription lasts: the end date follows the start date by this many days. */
    @JvmField
    val duration = T10<Int?>(null)

    @JvmField
    val sessions = T10<Int?>(null)

    /** The price as typed. */
    @JvmField
    val price = T10("")

    /** The amount the client pays now when the sale is unpaid (payment status 2), as typed. */
    @JvmField
    val unpaidAmount = T10("")

    /** The discount as typed: an amount or a percentage (discountType). */
    @JvmField
    val discount = T10("")

    @JvmField
    val discountEnabled = T10(false)

    @JvmField
    val installmentsEnabled = T10(false)

    /** Whether an invoice is made for the sale once it is sent. */
    @JvmField
    val createInvoice = T10(false)

    @JvmField
    val startDate = T10(DateTime().withTimeAtStartOfDay())

    @JvmField
    val endDate = T10(DateTime().withTimeAtStartOfDay())

    @JvmField
    val selectedSubscription = T10<PackagesDao.Package?>(null)

    @JvmField
    val selectedPackageOption = T10<PackagesDao.Option?>(null)

    /** The customer picked in the clients list. */
    @JvmField
    val selectedClient = T10<ClientsDao.Client?>(null)

    @JvmField
    val renewable = T10(false)

    @JvmField
    val frequency = T10<Int?>(null)

    /** The packages for sale, once loaded. */
    @JvmField
    val packages = T10<List<PackagesDao.Package>?>(null)

    /** One-off happenings the screen reacts to (RetailEventHandler kind 2); null once handled. */
    @JvmField
    val events = MutableLiveData<RetailEvent?>()

    /** The discount in money: the amount, or the percentage of the price; 0 while the discount is off. */
    @JvmField
    val discountAmount: StateFlow<Float> =
        combine(price, discount, discountType, discountEnabled) { price, discount, type, enabled ->
            discountOf(price, discount, type, enabled)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0f)

    /** The price less the discount (never below 0), and the number of installments it is paid in. */
    @JvmField
    val totalPrice: StateFlow<RetailTotal> =
        combine(price, discountAmount, installmentsEnabled, installmentsNumber) { price, discount, installments, number ->
            RetailTotal(
                maxOf((price.toFloatOrNull() ?: 0f) - discount, 0f),
                if (installments && number != null && number > 1) number else 1
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, RetailTotal(0f, 1))

    /** The amount-to-pay field shows only for an unpaid sale. */
    @JvmField
    val unpaidAmountVisible: StateFlow<Boolean> =
        paymentStatus.map { it == 2 }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The names SubscriptionPurchaseHandler reads the form by.
    val selectedPackage: T10<PackagesDao.Package?> get() = selectedSubscription
    val selectedOption: T10<PackagesDao.Option?> get() = selectedPackageOption
    val priceText: T10<String> get() = price
    val sessionsNumber: T10<Int?> get() = sessions
    val amountToBePaidText: T10<String> get() = unpaidAmount
    val discountText: T10<String> get() = discount
    val saleType: T10<Int> get() = invoiceType

    /** The discount in money, as the total shows it and the sale request takes it. */
    val discountValue: StateFlow<Float?> get() = discountAmount

    val isPercentDiscount: StateFlow<Boolean> =
        discountType.map { it == 0 }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Set when the user asked for the package list before it was loaded. */
    private var showPackagesWhenLoaded = false

    init {
        // Another package drops the option picked for the previous one.
        selectedSubscription.drop(1).onEach { selectedPackageOption.value = null }.launchIn(viewModelScope)
        // A picked option fills in its price, sessions and duration (the user may change them).
        selectedPackageOption.drop(1).onEach { option ->
            if (option != null) {
                option.price?.let { price.value = formatAmount(it.toFloat()) }
                option.sessions?.let { sessions.value = it }
                option.duration?.let { duration.value = it }
            }
        }.launchIn(viewModelScope)
        // The end date follows the start date by the duration.
        combine(startDate, duration) { start, days -> days?.let { start.plusDays(it) } }
            .drop(1)
            .onEach { end -> end?.let { endDate.value = it } }
            .launchIn(viewModelScope)
        loadPackages()
    }

    fun apiClient(): Any = getFlavorRepository()

    private fun api(): FlavorApiCalls = (apiClient() as ApiClient).getService(ApiEndpoint.defaultBaseUrl)

    /** Sends call; onSuccess gets the response, onFailure the ErrorResult. */
    fun runRequest(call: Single<*>, onSuccess: (Any?) -> Unit, onFailure: (Any?) -> Unit) {
        subscribe(call, onSuccess, onFailure)
    }

    fun loadPackages() {
        subscribe(api().getPackages(), { dao: Any? ->
            val list = (dao as PackagesDao).data
            packages.value = list
            if (showPackagesWhenLoaded) {
                showPackagesWhenLoaded = false
                events.value = RetailEvent.ShowPackages(list)
            }
        }, null)
    }

    /** Asks the screen to show the packages, loading them first when they are not in yet. */
    fun showPackages() {
        val list = packages.value
        if (list != null) {
            events.value = RetailEvent.ShowPackages(list)
        } else {
            showPackagesWhenLoaded = true
            loadPackages()
        }
    }

    /**
     * The sale went through (SubscriptionRequestCallback kind 1). When the create-invoice switch
     * is on, an invoice for the total follows; the screen is told once all is done.
     */
    fun onPurchased() {
        val client = selectedClient.value
        if (!createInvoice.value || client == null) {
            events.value = RetailEvent.Purchased
            return
        }
        val description = listOfNotNull(selectedSubscription.value?.name, selectedPackageOption.value?.name)
            .joinToString(" - ")
        val request = CreateInvoiceRequest(
            client.id,
            description,
            totalPrice.value.total,
            if (paymentMethod.value == 1) "cash" else "pos"
        )
        // The sale stands even when the invoice is refused: its message shows (onError posts it to
        // the main thread), then the form closes, posted after it.
        subscribe(api().createInvoice(request), { _: Any? -> events.value = RetailEvent.Purchased }, { result: Any? ->
            onError(result as ErrorResult)
            Handler(Looper.getMainLooper()).post { events.value = RetailEvent.Purchased }
        })
    }

    /** The sale was refused (SubscriptionRequestCallback kind 2): its message is shown. */
    fun onPurchaseFailed(result: ErrorResult) {
        onError(result)
    }

    /** A total and the number of installments it is paid in (1 when paid at once). */
    data class RetailTotal(val total: Float, val installments: Int) {
        /** The amount of each installment. */
        val installmentAmount: Float
            get() = total / installments
    }

    sealed class RetailEvent {
        /** The package list is ready to pick from. */
        class ShowPackages(val packages: List<PackagesDao.Package>) : RetailEvent()

        /** The sale (and its invoice, when asked) went through. */
        object Purchased : RetailEvent()
    }

    companion object {
        /** The discount in money for the typed price and discount. */
        @JvmStatic
        fun discountOf(price: String, discount: String, discountType: Int, enabled: Boolean): Float {
            if (!enabled) return 0f
            val amount = price.toFloatOrNull() ?: 0f
            val value = discount.toFloatOrNull() ?: 0f
            // Discount type 0 is a percentage of the price, any other an amount.
            return if (discountType == 0) amount * value / 100f else value
        }

        /** A price as the price field shows it: no decimals when it is whole (30, 12.5). */
        @JvmStatic
        fun formatAmount(value: Float): String =
            if (value == Math.floor(value.toDouble()).toFloat()) value.toLong().toString() else value.toString()
    }
}
