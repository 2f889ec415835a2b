package com.alteren

import android.app.DatePickerDialog
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alteren.network.responsedaos.ClientMedicalDetailsDao
import com.alteren.network.responsedaos.ClientProfileDetailsDao
import org.joda.time.DateTime

/**
 * The edit screen of a client's profile or medical record: the rows are edited in place and
 * onSaveDetails sends them (saveClientDetails or saveClientMedicalDetails). It is a client view
 * model of its own (CallbackHandler kind 12 refreshes it as one).
 */
class ClientDetailsViewModel : ClientEditViewModel() {
    @JvmField
    var detailsState: ClientDetailsState? = null

    /** The details after a successful save. */
    @JvmField
    val updatedDetails = MutableLiveData<Any?>()

    /** Picks the calling code of the phone row. */
    fun onCountryCodeClick(field: ClientDetail, view: View) {
        val menu = PopupMenu(view.context, view)
        val codes = CountryCode.all()
        codes.forEachIndexed { index, code -> menu.menu.add(0, index, index, code.name + " (" + code.code + ")") }
        menu.setOnMenuItemClickListener { item ->
            field.countryCode = codes[item.itemId].code
            (view as TextView).text = field.countryCode
            true
        }
        menu.show()
    }

    /** Picks the date of a date row (birth date, last check-up). */
    fun onPickerFieldClick(field: ClientDetail, valueView: TextView) {
        val date = field.dateTime ?: DateTime()
        DatePickerDialog(valueView.context, { _, year, month, day ->
            val picked = DateTime(year, month + 1, day, 0, 0)
            field.dateTime = picked
            field.value = picked.toString("dd-MM-yyyy")
            valueView.text = field.value
        }, date.year, date.monthOfYear - 1, date.dayOfMonth).show()
    }

    /** The state the screen was opened with; set before the screen saves. */
    fun currentState(): ClientDetailsState = detailsState!!

    /** Sends the edited rows: the profile when they are the profile rows, else the medical record. */
    fun onSaveDetails() {
        val state = detailsState ?: return
        @Suppress("UNCHECKED_CAST")
        val fields = state.fields as ArrayList<ClientDetail>
        if (fields.any { it.detailId in 1..8 }) {
            val details = state.profileDetails ?: ClientProfileDetailsDao.ClientProfileDetails()
            details.firstname = text(fields, 1)
            details.lastname = text(fields, 2)
            details.dateOfBirth = FormFields.findById(3, fields)?.dateTime?.toString("yyyy-MM-dd")
            details.gender = when (selectedId(fields, 4)) {
                1 -> "male"
                2 -> "female"
                else -> details.gender
            }
            details.email = text(fields, 5)
            details.phone = text(fields, 6)?.substringAfter(' ')?.takeIf { it != "-" }
            details.phoneCountryCode = FormFields.findById(6, fields)?.countryCode?.takeIf { it != "-" }
            details.address = text(fields, 7)
            details.postcode = text(fields, 8)
            val api = (getFlavorRepository() as ApiClient).retrofitBuilder.getApiCalls(ApiEndpoint.defaultBaseUrl)
            subscribe(api.saveClientDetails(state.client.id, details), { _: Any? -> updatedDetails.value = details }, null)
        } else {
            val details = state.medicalDetails ?: ClientMedicalDetailsDao.ClientMedicalDetails(
                null, state.client.id, null, null, null, null, null, null, null, null, null, null, null, null, null)
            details.height = text(fields, 9)?.toIntOrNull()
            details.smoker = flag(fields, 10)
            details.hypotention = flag(fields, 11)
            details.medications = text(fields, 12)
            // In the ISO form that ClientDetailsConsumer reads back (the day at midnight).
            details.lastCheckUp = FormFields.findById(13, fields)?.dateTime?.toString("yyyy-MM-dd'T'00:00:00.000'Z'")
            details.neckProblems = flag(fields, 14)
            details.neckDescription = text(fields, 15)
            details.weight = text(fields, 16)?.toIntOrNull()
            details.hypertantion = flag(fields, 17)
            details.asthma = text(fields, 18)
            details.exerciseLimitations = flag(fields, 19)
            details.chronicDiseases = text(fields, 20)
            val api = (getFlavorRepository() as ApiClient).getService(ApiEndpoint.defaultBaseUrl)
            subscribe(api.saveClientMedicalDetails(state.client.id, details), { _: Any? -> updatedDetails.value = details }, null)
        }
    }

    /** The text of a row; "-" (nothing entered) gives null. */
    private fun text(fields: ArrayList<ClientDetail>, id: Int): String? =
        FormFields.findById(id, fields)?.value?.takeIf { it.isNotEmpty() && it != "-" }

    private fun selectedId(fields: ArrayList<ClientDetail>, id: Int): Int? {
        val detail = FormFields.findById(id, fields) ?: return null
        // The spinner writes the picked option's title into the value; the selected flags are the
        // state the row was loaded with.
        val options = detail.pickerSelections ?: return null
        return (options.firstOrNull { it.title == detail.value } ?: options.firstOrNull { it.selected })?.id
    }

    /** A yes/no row as the record stores it: "1" yes, "0" no. */
    private fun flag(fields: ArrayList<ClientDetail>, id: Int): String? = when (selectedId(fields, id)) {
        1 -> "1"
        2 -> "0"
        else -> null
    }

    companion object {
        /** The selected answer of a yes/no row's options as the record stores it: "1" yes, "0" no. */
        @JvmStatic
        fun selectedAnswer(options: List<FormOption>): String? = when (options.firstOrNull { it.selected }?.id) {
            1 -> "1"
            2 -> "0"
            else -> null
        }
    }
}
