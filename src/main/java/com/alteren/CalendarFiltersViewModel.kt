/*
 * Holds the edited calendar filter as a StateFlow seeded from the session's filterState, and
 * copies each later change back to the session from viewModelScope. The instructor, venue and
 * training-course lists arrive through the on* callbacks. Each callback stores its list twice: in
 * the kept LiveData and in the matching *Result LiveData. Several fields are second names for the
 * same object, so writing through any of them changes the other.
 */
package com.alteren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alteren.network.responsedaos.InstructorsDao
import com.alteren.network.responsedaos.TrainingCoursesDao
import com.alteren.network.responsedaos.VenuesDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The calendar filter screen: the filter being edited (every change goes on to the session's
 * filterState, which the calendar follows) and the instructors, venues and training courses to
 * choose from, loaded once and kept.
 */
class CalendarFiltersViewModel(@JvmField val session: MainViewModel) : ReactiveViewModel() {
    @JvmField
    val filtersState = MutableStateFlow(session.filterState.event.value ?: CalendarFilterModel())

    @JvmField
    val filterState = filtersState

    @JvmField
    val details = filtersState

    @JvmField
    val instructors = MutableLiveData<ArrayList<InstructorsDao.Instructor>>()

    @JvmField
    val venues = MutableLiveData<ArrayList<VenuesDao.Venue>>()

    @JvmField
    val trainingCourses = MutableLiveData<ArrayList<TrainingCoursesDao.TrainingCourse>>()

    @JvmField
    val classes = trainingCourses

    /** A list set here opens the selection sheet for it. */
    @JvmField
    val instructorsResult = MutableLiveData<ArrayList<InstructorsDao.Instructor>>()

    @JvmField
    val venuesResult = MutableLiveData<ArrayList<VenuesDao.Venue>>()

    @JvmField
    val trainingCoursesResult = MutableLiveData<ArrayList<TrainingCoursesDao.TrainingCourse>>()

    @JvmField
    val instructorFilters = instructorsResult

    @JvmField
    val venueFilters = venuesResult

    @JvmField
    val classFilters = trainingCoursesResult

    init {
        viewModelScope.launch {
            // drop(1) skips the value current when collection starts, which is the one taken from
            // the session, so only later changes are emitted back. A StateFlow ignores a value
            // equal to its current one, so setFilterModel with an equal model sends nothing.
            filtersState.drop(1).collect { session.filterState.emit(it) }
        }
    }

    fun setFilterModel(filter: CalendarFilterModel) {
        filtersState.value = filter
    }

    fun onInstructors(result: InstructorsDao) {
        instructors.value = result.instructors
        // Both LiveData receive the same list object.
        instructorsResult.value = result.instructors
    }

    fun onVenues(result: VenuesDao) {
        venues.value = result.venues
        venuesResult.value = result.venues
    }

    fun onTrainingCourses(result: TrainingCoursesDao) {
        trainingCourses.value = result.trainingCourses
        trainingCoursesResult.value = result.trainingCourses
    }
}
