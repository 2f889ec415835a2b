package com.alteren

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.alteren.admin.R
import com.alteren.network.responsedaos.ClientClassesStatsDao
import com.alteren.network.responsedaos.ClientMedicalDetailsDao
import com.alteren.network.responsedaos.ClientProfileDetailsDao
import com.alteren.network.responsedaos.ClientsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The client shown in the profile screens (shared by the activity): its class statistics and its
 * profile and medical detail rows, which ClientDetailsConsumer fills from the responses.
 */
open class ClientEditViewModel : ReactiveViewModel() {
    @JvmField
    var client: ClientsDao.Client? = null

    /** Profile rows, ids 1 to 8; each client shown gets new ones (loadClient). */
    @JvmField
    var profileFields: ArrayList<ClientDetail> = profileRows()

    /** Medical rows, ids 9 to 20; each client shown gets new ones (loadClient). */
    @JvmField
    var medicalFields: ArrayList<ClientDetail> = medicalRows()

    private fun profileRows(): ArrayList<ClientDetail> = arrayListOf(
        ClientDetail(R.string.First_name, 1, null, null, false, 80),
        ClientDetail(R.string.Last_name, 2, null, null, false, 80),
        ClientDetail(R.string.Date_of_birth, 3, null, null, false, 80),
        ClientDetail(R.string.Gender, 4, options(1 to R.string.Male, 2 to R.string.Female), null, false, 64),
        ClientDetail(R.string.Email, 5, null, null, false, 80),
        ClientDetail(R.string.Phone, 6, null, null, true, 16),
        ClientDetail(R.string.Address, 7, null, null, false, 80),
        ClientDetail(R.string.Postcode, 8, null, null, false, 80)
    )

    private fun medicalRows(): ArrayList<ClientDetail> = arrayListOf(
        ClientDetail(R.string.Height, 9, null, null, true, 80),
        ClientDetail(R.string.Smoker, 10, yesNo(), null, false, 64),
        ClientDetail(R.string.Hypotension, 11, yesNo(), null, false, 64),
        ClientDetail(R.string.Medications, 12, null, null, false, 80),
        ClientDetail(R.string.Last_check_up, 13, null, null, false, 80),
        ClientDetail(R.string.Neck_problems, 14, yesNo(), null, false, 64),
        ClientDetail(R.string.Neck_description, 15, null, null, false, 80),
        ClientDetail(R.string.Weight, 16, null, null, true, 80),
        ClientDetail(R.string.Hypertension, 17, yesNo(), null, false, 64),
        ClientDetail(R.string.Asthma, 18, null, null, false, 80),
        ClientDetail(R.string.Exercise_limitations, 19, yesNo(), null, false, 64),
        ClientDetail(R.string.Chronic_diseases, 20, null, null, false, 80)
    )

    @JvmField
    var medicalDetails: ClientMedicalDetailsDao.ClientMedicalDetails? = null

    @JvmField
    val profileData = MutableLiveData<ClientProfileDetailsDao.ClientProfileDetails?>()

    @JvmField
    val profileDetails: LiveData<ClientProfileDetailsDao.ClientProfileDetails?> = profileData

    /** The loaded profile details, for the profile pictures. */
    @JvmField
    val state: Flow<ClientProfileDetailsDao.ClientProfileDetails> = profileData.asFlow().filterNotNull()

    @JvmField
    val classesStats = MutableLiveData<ClientClassesStatsDao.ClientClassesStats?>()

    @JvmField
    val statistics: LiveData<ClientClassesStatsDao.ClientClassesStats?> = classesStats

    @JvmField
    val profileState = MutableLiveData<ClientDetailsResult>()

    @JvmField
    val medicalState = MutableLiveData<ClientDetailsResult>()

    /** Details saved by the edit screen: setting them reloads both sections. */
    @JvmField
    val details: MutableLiveData<Any?> = object : MutableLiveData<Any?>() {
        override fun setValue(value: Any?) {
            super.setValue(value)
            reloadDetails()
        }
    }

    private fun api() = (getFlavorRepository() as ApiClient).getService(ApiEndpoint.defaultBaseUrl)

    /**
     * Loads what the profile shows of the client: its class statistics and its details (the
     * details tab, opened after the profile set the client, finds it unchanged and loads nothing).
     */
    fun loadClient() {
        val client = client ?: return
        // The answers fill only the values they hold, so a client starts from rows of its own
        // ("-" each), not from the rows of the client shown before.
        profileFields = profileRows()
        medicalFields = medicalRows()
        medicalDetails = null
        subscribe(api().getClientClassesStats(client.id), ClientDetailsConsumer(this, 0), null)
        reloadDetails()
    }

    /** Loads the profile and the medical details of the client. */
    fun reloadDetails() {
        val client = client ?: return
        profileState.value = ClientDetailsResult.LOADING
        medicalState.value = ClientDetailsResult.LOADING
        subscribe(api().getClientProfileDetails(client.id), ClientDetailsConsumer(this, 3), ClientDetailsConsumer(this, 4))
        subscribe(api().getClientMedicalDetails(client.id), ClientDetailsConsumer(this, 1), ClientDetailsConsumer(this, 2))
    }

    /** Loads again whatever the profile screens show. */
    fun refresh() {
        loadClient()
    }

    companion object {
        private fun text(res: Int): String? = TypApp.instance?.getString(res)

        private fun options(vararg items: Pair<Int, Int>): ArrayList<FormOption> =
            ArrayList(items.map { FormOption(it.first, text(it.second), false) })

        private fun yesNo() = options(1 to R.string.Yes, 2 to R.string.No)

        /**
         * Shows a yes/no answer of the medical record: selects the option it stands for (1 yes,
         * 2 no) and shows its label, or "-" when the answer is missing.
         */
        @JvmStatic
        fun applyFlag(detail: ClientDetail, flag: Any?) {
            val answer = flag?.toString()?.lowercase()
            val id = when (answer) {
                "1", "true", "yes" -> 1
                "0", "false", "no" -> 2
                else -> null
            }
            detail.value = "-"
            detail.pickerSelections?.forEach { option ->
                option.selected = option.id != null && option.id == id
                if (option.selected) {
                    detail.value = option.title ?: "-"
                }
            }
        }
    }
}
