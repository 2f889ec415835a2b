/*
 * Builds the client edit screen: createBinding inflates the layout and looks up six required
 * views, then onViewCreated fills the header from the client and adds one row per ClientDetail to
 * the items layout. Each row is a phone row, a header text, a spinner, a text input or a
 * click-to-pick row, and its views keep a reference to their ClientDetail. The spinner callback
 * writes straight into the detail, edit texts get a MultiTextWatcher built with the detail, and
 * the picker and country-code rows call the view model's handlers. Saving calls onSaveDetails, and
 * each value updatedDetails emits is copied into the activity-scoped sharedViewModel. Rows and
 * header appear only when an argument is set.
 */
package com.alteren

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.alteren.admin.R
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.ui.base.BaseActivity
import com.alteren.view.TypSpinner
import com.alteren.view.buttonsview.ButtonsView
import java.util.ArrayList

/**
 * Builds one row per field of the passed ClientDetailsState. Edits are written back into the
 * ClientDetail objects, and saved details are pushed to the activity-scoped sharedViewModel, which
 * outlives this fragment.
 */
class EditClientDetailsFragment :
    BaseFragment<Lazy<ClientDetailsViewModel>, Void?, ClientDetailsState>() {
    /**
     * Each lookup that returns null throws a NullPointerException naming the missing resource, so
     * a layout lacking any of the six views fails here rather than later. The layout is inflated
     * with no parent, so its root is returned as is.
     */
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.fragment_edit_client_details, null, false)
        val editClientDetailsBackImg: ImageView = ViewBindings.findChildViewById(
            root,
            com.alteren.admin.R.id.editClientDetailsBackImg
        ) ?: run {
            ("Missing required view with ID: " +
                root.resources.getResourceName(
                    com.alteren.admin.R.id.editClientDetailsBackImg
                )
            ).let {
                throw java.lang.NullPointerException(it)
            }
        }
        val editClientDetailsIdTv: TextView = ViewBindings.findChildViewById(
            root,
            com.alteren.admin.R.id.editClientDetailsIdTv
        ) ?: run {
            ("Missing required view with ID: " +
                root.resources.getResourceName(com.alteren.admin.R.id.editClientDetailsIdTv)
            ).let {
                throw java.lang.NullPointerException(it)
            }
        }
        val editClientDetailsItemsLayout: LinearLayout = ViewBindings.findChildViewById(
            root,
            com.alteren.admin.R.id.editClientDetailsItemsLayout
        ) ?: run {
            ("Missing required view with ID: " +
                root.resources.getResourceName(
                    com.alteren.admin.R.id.editClientDetailsItemsLayout
                )
            ).let {
                throw java.lang.NullPointerException(it)
            }
        }
        val editClientDetailsNameTv: TextView = ViewBindings.findChildViewById(
            root,
            com.alteren.admin.R.id.editClientDetailsNameTv
        ) ?: run {
            ("Missing required view with ID: " +
                root.resources.getResourceName(com.alteren.admin.R.id.editClientDetailsNameTv)
            ).let {
                throw java.lang.NullPointerException(it)
            }
        }
        val editClientDetailsProfileImg: AppCompatImageView = ViewBindings.findChildViewById(
            root,
            com.alteren.admin.R.id.editClientDetailsProfileImg
        ) ?: run {
            ("Missing required view with ID: " +
                root.resources.getResourceName(
                    com.alteren.admin.R.id.editClientDetailsProfileImg
                )
            ).let {
                throw java.lang.NullPointerException(it)
            }
        }
        val editClientDetailsSaveBtn: ButtonsView = ViewBindings.findChildViewById(
            root,
            com.alteren.admin.R.id.editClientDetailsSaveBtn
        ) ?: run {
            ("Missing required view with ID: " +
                root.resources.getResourceName(com.alteren.admin.R.id.editClientDetailsSaveBtn)
            ).let {
                throw java.lang.NullPointerException(it)
            }
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException; the binding
        // then carries the six views that onViewCreated uses.
        return EditClientDetailsBinding(
            root as ConstraintLayout,
            editClientDetailsBackImg, editClientDetailsIdTv, editClientDetailsItemsLayout,
            editClientDetailsNameTv, editClientDetailsProfileImg,
            editClientDetailsSaveBtn
        )
    }


    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * details value.
     */
    private val sharedViewModel: ClientEditViewModel by activityViewModels()
    /**
     * viewModels() gives a Lazy that creates the fragment-scoped view model on its first value
     * access, which first happens in onViewCreated.
     */
    override val viewModel: Lazy<ClientDetailsViewModel> = viewModels()

    /**
     * Makes the small gray label used by the phone row and the picker rows: 12sp, 70% opacity.
     * context!! throws if the fragment is not attached.
     */
    private fun createLabelTextView(@StringRes strLabel: Int): AppCompatTextView {
        return AppCompatTextView(context!!).apply {
            setText(strLabel)
            // The cast throws if the activity is not a BaseActivity; when there is no activity at
            // all, the color falls back to 0, which is fully transparent.
            val baseActivity = activity as BaseActivity?
            setTextColor(
                if (baseActivity != null) ContextCompat.getColor(baseActivity, R.color.gray_text) else 0
            )
            alpha = 0.7f
            typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
    }
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With no binding nothing is wired; a binding of another type makes the cast throw instead.
    val binding = this.binding as EditClientDetailsBinding? ?: return

    binding.editClientDetailsBackImg.setOnClickListener {
        FragmentNavigator.goBack(this)
    }
    // The save button's tap goes to the view's DialogCallback (a View.OnClickListener on the
    // ButtonsView itself gets no tap of its buttons).
    binding.editClientDetailsSaveBtn.setOnClickListener { _, _ ->
        this.viewModel.value.onSaveDetails()
    }
    // Observed with the view's lifecycle, so the observer goes away with the view while
    // sharedViewModel keeps the last value copied into it.
    this.viewModel.value.updatedDetails.observe(
        this.viewLifecycleOwner
    ) {
        sharedViewModel.details.value = it
    }
    // Without an argument only the two listeners and the observer are set; the header and the row
    // list stay empty.
    val clientDetailsState = this.argument
    if (clientDetailsState != null) {
        // Set before the rows are built. The rows hand these same ClientDetail objects to the view
        // model's handlers.
        viewModel.value.detailsState = clientDetailsState
        val client: ClientsDao.Client = clientDetailsState.client
        ViewUtils.loadImage(
            binding.editClientDetailsProfileImg,
            client.profileImage
        )
        binding.editClientDetailsNameTv.text = client.fullname
        val idTv: TextView = binding.editClientDetailsIdTv
        // For userId 42 the ID text becomes "#42".
        val sb = StringBuilder()
        sb.append("#")
        sb.append(client.userId)
        idTv.text = sb.toString()

        val clientDetails = clientDetailsState.fields
        // The cast throws if fields is a list of another type. Rows are added in list order.
        for (clientDetail2 in clientDetails as ArrayList<ClientDetail>) {
            // The checks run in order: detailId 6 first, then isHeader, then picker selections,
            // then types 13 and 3. A detail with detailId 6 therefore always becomes a phone row,
            // even if it is also a header.
            val fieldType = clientDetail2.detailId
            val view2: View
            val label = clientDetail2.title
            // Phone number: a clickable country code next to the number input
            if (fieldType == 6) {
                val enterPhoneSubLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    ViewExtensions.setPaddingHorizontal(
                        ViewUtils.getDp(16),
                        this
                    )
                    ViewExtensions.setPaddingTop(
                        ViewUtils.getDp(10),
                        this
                    )
                    ViewExtensions.setPaddingBottom(
                        ViewUtils.getDp(15),
                        this
                    )
                    setBackgroundResource(R.drawable.rect_transparent_gray_border_round_corners_4dp)
                }
                // The label text is set by createLabelTextView and then replaced at once by the
                // country code, falling back to "+30" when the detail has none; alpha and size are
                // raised from the label defaults.
                val countryCode = createLabelTextView(label).apply {
                    alpha = 1f
                    text = clientDetail2.countryCode ?: "+30"
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    ViewExtensions.setPaddingVertical(
                        ViewUtils.getDp(10),
                        this
                    )
                    ViewExtensions.setPaddingRight(
                        ViewUtils.getDp(20),
                        this
                    )
                    setOnClickListener { view ->
                        viewModel.value.onCountryCodeClick(clientDetail2, view)
                    }
                }
                // Passing null makes the field show the detail's own value, with "-" shown as
                // empty so the hint is visible.
                val editText = createEditText(clientDetail2, null).apply {
                    inputType = InputType.TYPE_CLASS_PHONE
                    if (clientDetail2.value == "-") {
                        setText(null)
                    }
                }
                enterPhoneSubLayout.addView(countryCode)
                // The number input takes the remaining width next to the country code.
                enterPhoneSubLayout.addView(editText, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
                view2 = enterPhoneSubLayout
            } else if (clientDetail2.isHeader) {
                val hintView = AppCompatTextView(context!!).apply {
                    setText(label)
                    val baseActivity = activity as BaseActivity?
                    setTextColor(
                        if (baseActivity != null) ContextCompat.getColor(baseActivity, R.color.darkTextColor) else 0
                    )
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    ViewExtensions.setPaddingTop(
                        ViewUtils.getDp(25),
                        this
                    )
                    ViewExtensions.setPaddingBottom(
                        ViewUtils.getDp(15),
                        this
                    )
                }
                view2 = hintView
            } else {
                val dropDownEntries = clientDetail2.pickerSelections
                if (dropDownEntries != null) {
                    // The inflated layout's root must be a TypSpinner; a null result throws with
                    // the message "rootView".
                    val spinner = (layoutInflater.inflate(
                        R.layout.gender_spinner,
                        null,
                        false
                    ) ?: throw NullPointerException("rootView")) as TypSpinner
                    spinner.setModel(dropDownEntries)
                    spinner.setTitle(getString(label))
                    // The callback's index points into dropDownEntries; an entry with a null title
                    // stores "-", which createEditText shows as an empty field.
                    spinner.onSpinnerSelectionChange = {
                        clientDetail2.value = dropDownEntries[it].title ?: "-"
                    }
                    view2 = spinner
                } else if (fieldType != 13 && fieldType != 3) {
                    val editText2 = createEditText(clientDetail2, null)
                    view2 = TextInputLayout(requireContext()).apply {
                        val baseActivity = activity as BaseActivity?
                        hintTextColor = ColorStateList.valueOf(
                            if (baseActivity != null) ContextCompat.getColor(baseActivity, R.color.gray_text) else 0
                        )
                        setBackgroundResource(R.drawable.rect_transparent_gray_border_round_corners_4dp)
                        ViewExtensions.setPaddingHorizontal(
                            ViewUtils.getDp(16),
                            this
                        )
                        ViewExtensions.setPaddingVertical(
                            ViewUtils.getDp(10),
                            this
                        )
                        addView(editText2)
                    }
                } else {
                    // Types 13 and 3: a label and a value that is chosen on click
                    val rootView = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        ViewExtensions.setPaddingHorizontal(
                            ViewUtils.getDp(16),
                            this
                        )
                        ViewExtensions.setPaddingTop(
                            ViewUtils.getDp(10),
                            this
                        )
                        ViewExtensions.setPaddingBottom(
                            ViewUtils.getDp(15),
                            this
                        )
                        setBackgroundResource(R.drawable.rect_transparent_gray_border_round_corners_4dp)
                    }
                    val labelView = createLabelTextView(label)
                    // This view is passed to onPickerFieldClick, so the handler gets both the
                    // detail and the text view that shows its value.
                    val valueView = AppCompatTextView(context!!).apply {
                        text = clientDetail2.value
                        ViewExtensions.setPaddingTop(
                            ViewUtils.getDp(10),
                            this
                        )
                    }
                    rootView.addView(labelView)
                    rootView.addView(valueView)
                    rootView.setOnClickListener {
                        viewModel.value.onPickerFieldClick(clientDetail2, valueView)
                    }
                    view2 = rootView
                }
            }

            // Each row's root view carries its ClientDetail, so code holding a row can reach the
            // detail it edits.
            view2.tag = clientDetail2

            // LinearLayout turns the plain LayoutParams into LinearLayout.LayoutParams, a
            // MarginLayoutParams, so the cast below holds; the 10dp top margin spaces the rows
            // apart.
            binding.editClientDetailsItemsLayout.addView(
                view2,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            (view2.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                ViewUtils.getDp(10)
        }
    }
}
    /**
     * When str is non-null it is shown instead of the detail's value. A value of "-" is cleared
     * afterwards either way, so the field shows its hint. inputIsNumber switches to the number
     * keyboard.
     */
    private fun createEditText(clientDetail: ClientDetail, str: String?): EditText {
        return EditText(context).apply {
            background = null
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            setHint(clientDetail.title)
            setText(str ?: clientDetail.value)
            if (clientDetail.value == "-") {
                setText(null)
            }
            if (clientDetail.inputIsNumber) {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            // The watcher is added after the text is set, so the setText calls above do not reach
            // it.
            addTextChangedListener(MultiTextWatcher(3, clientDetail))
        }
    }
}
