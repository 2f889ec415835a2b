/*
 * Applies the result of a client detail request to a ClientEditViewModel. invoke casts its
 * argument to the type its mode expects, copies the received values into the view model, and then
 * publishes a new state. Success modes edit ClientDetail entries found by numeric id in
 * medicalFields or profileFields and then wrap that same list in a ClientsLoaded. Failure modes
 * publish the shared ClientsLoadFailed.INSTANCE. A text field whose source value is null keeps
 * whatever value it held before, so a partial response leaves those earlier entries in place.
 */
package com.alteren;

import com.alteren.network.responsedaos.ClientClassesStatsDao;
import com.alteren.network.responsedaos.ClientMedicalDetailsDao;
import com.alteren.network.responsedaos.ClientProfileDetailsDao;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result callback for client detail requests. Mode 0 is class stats, 1 medical details, 2 medical
 * failure, 3 profile details, and any other mode is a profile failure. Every case returns Unit.
 */
public final class ClientDetailsConsumer implements Function1 {
    /**
     * Fixed at construction. It must match the runtime type of whatever is later passed to invoke,
     * because each branch casts obj without a check and a mismatch throws ClassCastException.
     */
    public final int mode;
    /**
     * Written by every branch; each branch's checkNotNullParameter throws NullPointerException if
     * it is null, before any field is touched.
     */
    public final ClientEditViewModel viewModel;

    public ClientDetailsConsumer(ClientEditViewModel clientEditViewModel, int i) {
        this.mode = i;
        this.viewModel = clientEditViewModel;
    }

    /**
     * Runs once per delivered result. A null argument is rejected by the Kotlin null check with a
     * NullPointerException, so no branch ever sees null.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                ClientClassesStatsDao clientClassesStatsDao = (ClientClassesStatsDao) obj;
                ClientEditViewModel clientEditViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(clientEditViewModel, "this$0");
                Intrinsics.checkNotNullParameter(clientClassesStatsDao, "it");
                // Only the stats are taken from this response; neither field list changes.
                clientEditViewModel.classesStats.setValue(clientClassesStatsDao.getClientClassesStats());
                return unit;
            }
            case 1: {
                ClientMedicalDetailsDao clientMedicalDetailsDao = (ClientMedicalDetailsDao) obj;
                ClientEditViewModel clientEditViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(clientEditViewModel, "this$0");
                Intrinsics.checkNotNullParameter(clientMedicalDetailsDao, "medicalDetailsDao");
                Number height = clientMedicalDetailsDao.getMedicalDetails().getHeight();
                // The list is edited in place, and later this same instance is wrapped in
                // ClientsLoaded, so the published entries are these mutated objects.
                ArrayList arrayList = clientEditViewModel.medicalFields;
                if (height != null) {
                    // intValue truncates, so a height of 172.9 is shown as "172".
                    int intValue = height.intValue();
                    ClientDetail detail = FormFields.findById(9, arrayList);
                    // A null lookup result skips the write, and the height is then dropped without
                    // error.
                    if (detail != null) {
                        detail.value = String.valueOf(intValue);
                    }
                }
                // Ids 11, 17, 14, 10 and 19 are handed to applyFlag with the matching response
                // value even when that value is null, so null handling for these five rests with
                // applyFlag.
                ClientDetail hypotensionDetail = FormFields.findById(11, arrayList);
                if (hypotensionDetail != null) {
                    ClientEditViewModel.applyFlag(hypotensionDetail, clientMedicalDetailsDao.getMedicalDetails().getHypotention());
                }
                ClientDetail hypertensionDetail = FormFields.findById(17, arrayList);
                if (hypertensionDetail != null) {
                    ClientEditViewModel.applyFlag(hypertensionDetail, clientMedicalDetailsDao.getMedicalDetails().getHypertantion());
                }
                ClientDetail neckProblemsDetail = FormFields.findById(14, arrayList);
                if (neckProblemsDetail != null) {
                    ClientEditViewModel.applyFlag(neckProblemsDetail, clientMedicalDetailsDao.getMedicalDetails().getNeckProblems());
                }
                ClientDetail smokerDetail = FormFields.findById(10, arrayList);
                if (smokerDetail != null) {
                    ClientEditViewModel.applyFlag(smokerDetail, clientMedicalDetailsDao.getMedicalDetails().getSmoker());
                }
                ClientDetail exerciseDetail = FormFields.findById(19, arrayList);
                if (exerciseDetail != null) {
                    ClientEditViewModel.applyFlag(exerciseDetail, clientMedicalDetailsDao.getMedicalDetails().getExerciseLimitations());
                }
                String medications = clientMedicalDetailsDao.getMedicalDetails().getMedications();
                // Plain text fields are copied only when non-null, so a missing medications value
                // leaves id 12 as it was.
                if (medications != null) {
                    ClientDetail detail = FormFields.findById(12, arrayList);
                    if (detail != null) {
                        detail.value = medications;
                    }
                }
                ClientDetail checkUpDetail = FormFields.findById(13, arrayList);
                if (checkUpDetail != null) {
                    // The same ISO lastCheckUp string is parsed and also reformatted
                    // for display. A null or empty display string becomes "-", while dateTime
                    // takes whatever the parse returns.
                    DateTime dateTime = DateTimeUtils.parseWithPattern(clientMedicalDetailsDao.getMedicalDetails().getLastCheckUp(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    String reformatIsoDate = DateTimeUtils.reformatIsoDate(clientMedicalDetailsDao.getMedicalDetails().getLastCheckUp(), "dd-MM-yyyy");
                    if (reformatIsoDate == null || reformatIsoDate.length() == 0) {
                        reformatIsoDate = "-";
                    }
                    // Unlike the text fields, id 13 is rewritten whenever the entry exists,
                    // whatever the response holds.
                    checkUpDetail.dateTime = dateTime;
                    checkUpDetail.value = reformatIsoDate;
                }
                String neckDescription = clientMedicalDetailsDao.getMedicalDetails().getNeckDescription();
                if (neckDescription != null) {
                    ClientDetail detail = FormFields.findById(15, arrayList);
                    if (detail != null) {
                        detail.value = neckDescription;
                    }
                }
                Number weight = clientMedicalDetailsDao.getMedicalDetails().getWeight();
                if (weight != null) {
                    Number number = weight;
                    // Weight is truncated the same way as height, e.g. 70.5 becomes "70", and
                    // written to id 16.
                    String valueOf = String.valueOf(number.intValue());
                    ClientDetail detail = FormFields.findById(16, arrayList);
                    if (detail != null) {
                        detail.value = valueOf;
                    }
                }
                String asthma = clientMedicalDetailsDao.getMedicalDetails().getAsthma();
                if (asthma != null) {
                    ClientDetail detail = FormFields.findById(18, arrayList);
                    if (detail != null) {
                        detail.value = asthma;
                    }
                }
                String chronicDiseases = clientMedicalDetailsDao.getMedicalDetails().getChronicDiseases();
                if (chronicDiseases != null) {
                    ClientDetail detail = FormFields.findById(20, arrayList);
                    if (detail != null) {
                        detail.value = chronicDiseases;
                    }
                }
                // The raw details object is kept on the view model as well as the per-field
                // strings written above.
                clientEditViewModel.medicalDetails = clientMedicalDetailsDao.getMedicalDetails();
                // Publishing happens last, after every entry has been updated, so the
                // ClientsLoaded value carries the complete list.
                clientEditViewModel.medicalState.setValue(new ClientsLoaded(arrayList));
                return unit;
            }
            case 2: {
                ErrorResult error = (ErrorResult) obj;
                ClientEditViewModel clientEditViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(clientEditViewModel, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // The error carries no data here: it is only null-checked, and medicalFields is
                // left untouched.
                clientEditViewModel.medicalState.setValue(ClientsLoadFailed.INSTANCE);
                return unit;
            }
            case 3: {
                ClientProfileDetailsDao clientProfileDetailsDao = (ClientProfileDetailsDao) obj;
                ClientEditViewModel clientEditViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(clientEditViewModel, "this$0");
                Intrinsics.checkNotNullParameter(clientProfileDetailsDao, "clientProfileDao");
                String firstname = clientProfileDetailsDao.getData().getFirstname();
                // Profile entries use ids 1 to 8 in profileFields, a separate list from the
                // medical one.
                ArrayList arrayList = clientEditViewModel.profileFields;
                if (firstname != null) {
                    ClientDetail detail = FormFields.findById(1, arrayList);
                    if (detail != null) {
                        detail.value = firstname;
                    }
                }
                String lastname = clientProfileDetailsDao.getData().getLastname();
                if (lastname != null) {
                    ClientDetail detail = FormFields.findById(2, arrayList);
                    if (detail != null) {
                        detail.value = lastname;
                    }
                }
                String dateOfBirth = clientProfileDetailsDao.getData().getDateOfBirth();
                // Birth date is handled like the check-up date, except that the whole block is
                // skipped when the response has no date, so id 3 then keeps its old text and
                // dateTime.
                if (dateOfBirth != null) {
                    ClientDetail detail = FormFields.findById(3, arrayList);
                    if (detail != null) {
                        DateTime dateTime = DateTimeUtils.parseWithPattern(dateOfBirth, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        String reformatIsoDate = DateTimeUtils.reformatIsoDate(dateOfBirth, "dd-MM-yyyy");
                        if (reformatIsoDate == null || reformatIsoDate.length() == 0) {
                            reformatIsoDate = "-";
                        }
                        detail.value = reformatIsoDate;
                        detail.dateTime = dateTime;
                    }
                }
                String gender = clientProfileDetailsDao.getData().getGender();
                if (gender != null) {
                    ClientDetail detail = FormFields.findById(4, arrayList);
                    if (detail != null) {
                        // value starts as "-" and is replaced by the label of each selected option
                        // in turn. The last selected option wins, and if none is selected it stays
                        // "-".
                        detail.value = "-";
                        Iterable pickerSelections = detail.pickerSelections;
                        if (pickerSelections != null) {
                            Iterator it = pickerSelections.iterator();
                            while (it.hasNext()) {
                                FormOption formOption = (FormOption) it.next();
                                Integer num = formOption.id;
                                // Option id 1 is selected only for the exact string "male" and id
                                // 2 only for "female". The comparison is case-sensitive, so "Male"
                                // deselects both. For "female", option 1 becomes false, option 2
                                // true, and value becomes option 2's label. Options with a null or
                                // other id keep their earlier selected flag and can still supply
                                // the label.
                                if (num == null || num.intValue() != 1) {
                                    if (num != null && num.intValue() == 2) {
                                        formOption.selected = gender.equals("female");
                                    }
                                } else {
                                    formOption.selected = gender.equals("male");
                                }
                                if (formOption.selected) {
                                    detail.value = formOption.getLabel(null).toString();
                                }
                            }
                        }
                    }
                }
                String firstnameAgain = clientProfileDetailsDao.getData().getFirstname();
                if (firstnameAgain != null) {
                    ClientDetail detail = FormFields.findById(1, arrayList);
                    if (detail != null) {
                        detail.value = firstnameAgain;
                    }
                }
                String lastnameAgain = clientProfileDetailsDao.getData().getLastname();
                if (lastnameAgain != null) {
                    ClientDetail detail = FormFields.findById(2, arrayList);
                    if (detail != null) {
                        detail.value = lastnameAgain;
                    }
                }
                String dateOfBirthAgain = clientProfileDetailsDao.getData().getDateOfBirth();
                if (dateOfBirthAgain != null) {
                    ClientDetail detail = FormFields.findById(3, arrayList);
                    if (detail != null) {
                        DateTime dateTime = DateTimeUtils.parseWithPattern(dateOfBirthAgain, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        String reformatIsoDate = DateTimeUtils.reformatIsoDate(dateOfBirthAgain, "dd-MM-yyyy");
                        if (reformatIsoDate == null || reformatIsoDate.length() == 0) {
                            reformatIsoDate = "-";
                        }
                        detail.value = reformatIsoDate;
                        detail.dateTime = dateTime;
                    }
                }
                String genderAgain = clientProfileDetailsDao.getData().getGender();
                if (genderAgain != null) {
                    ClientDetail detail = FormFields.findById(4, arrayList);
                    if (detail != null) {
                        detail.value = "-";
                        Iterable pickerSelections = detail.pickerSelections;
                        if (pickerSelections != null) {
                            Iterator it = pickerSelections.iterator();
                            while (it.hasNext()) {
                                FormOption formOption = (FormOption) it.next();
                                Integer num = formOption.id;
                                if (num == null || num.intValue() != 1) {
                                    if (num != null && num.intValue() == 2) {
                                        formOption.selected = genderAgain.equals("female");
                                    }
                                } else {
                                    formOption.selected = genderAgain.equals("male");
                                }
                                if (formOption.selected) {
                                    detail.value = formOption.getLabel(null).toString();
                                }
                            }
                        }
                    }
                }
                String email = clientProfileDetailsDao.getData().getEmail();
                if (email != null) {
                    ClientDetail detail = FormFields.findById(5, arrayList);
                    if (detail != null) {
                        detail.value = email;
                    }
                }
                // Id 6 is rewritten whenever the entry exists. A null country code or phone
                // becomes "-" and the two are joined by a space, so code "44" with no phone gives
                // "44 -", and both missing gives "- -".
                ClientDetail phoneDetail = FormFields.findById(6, arrayList);
                if (phoneDetail != null) {
                    String phoneCountryCode = clientProfileDetailsDao.getData().getPhoneCountryCode();
                    if (phoneCountryCode == null) {
                        phoneCountryCode = "-";
                    }
                    phoneDetail.countryCode = phoneCountryCode;
                    // The text is built from the field just stored, so countryCode and the display
                    // value agree.
                    String countryCode = phoneDetail.countryCode;
                    String phone = clientProfileDetailsDao.getData().getPhone();
                    if (phone == null) {
                        phone = "-";
                    }
                    phoneDetail.value = countryCode + ' ' + phone;
                }
                String address = clientProfileDetailsDao.getData().getAddress();
                if (address != null) {
                    ClientDetail detail = FormFields.findById(7, arrayList);
                    if (detail != null) {
                        detail.value = address;
                    }
                }
                String postcode = clientProfileDetailsDao.getData().getPostcode();
                if (postcode != null) {
                    ClientDetail detail = FormFields.findById(8, arrayList);
                    if (detail != null) {
                        detail.value = postcode;
                    }
                }
                // profileData receives the whole response data object, and profileState then
                // publishes the updated list.
                clientEditViewModel.profileData.setValue(clientProfileDetailsDao.getData());
                clientEditViewModel.profileState.setValue(new ClientsLoaded(arrayList));
                return unit;
            }
            default: {
                ErrorResult error = (ErrorResult) obj;
                ClientEditViewModel clientEditViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(clientEditViewModel, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // Mirrors the medical failure but targets profileState; profileFields keeps its
                // current entries.
                clientEditViewModel.profileState.setValue(ClientsLoadFailed.INSTANCE);
                return unit;
            }
        }
    }
}
