package com.alteren

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * One choice of a picker, radio group, tab selector or spinner: an optional id, a title (or a
 * TextSource label), its selected state, and the object it stands for (payload).
 */
class FormOption(
    @JvmField var id: Int? = null,
    @JvmField var title: String? = null,
    isSelected: Boolean = false,
    @JvmField var subtitle: String? = null,
    @JvmField var text: TextSource? = null,
) : Parcelable, ListItem {
    /** One row layout for every option of an options list. */
    override fun getViewType(): Int = 0

    @JvmField var selected: Boolean = isSelected

    /** The object this option stands for (a venue, an instructor, a time slot, a country...). */
    @JvmField var payload: Any? = null

    /** Same role as payload; some callers fill this one. */
    @JvmField var data: Any? = null

    /** A numeric value of the option (for example the repeat unit of an advanced date). */
    @JvmField var value: Int? = null

    /** Position of the option in its list. */
    @JvmField var index: Int = 0

    /** The reschedule slot a drop-in reschedule option was built from. */
    @JvmField var rescheduleOption: Any? = null

    constructor(title: String?, selected: Boolean) : this(null, title, selected)

    /**
     * Each set bit of mask leaves the matching argument at its default: 1 id, 2 title,
     * 4 selected, 8 subtitle, 16 text.
     */
    constructor(id: Int?, title: String?, selected: Boolean, subtitle: String?, text: TextSource?, mask: Int) : this(
        if (mask and 1 != 0) null else id,
        if (mask and 2 != 0) null else title,
        if (mask and 4 != 0) false else selected,
        if (mask and 8 != 0) null else subtitle,
        if (mask and 16 != 0) null else text,
    )

    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    val isSelectedOption: Boolean
        get() = selected

    fun payload(): Any? = payload ?: data

    fun item(): Any? = payload()

    fun getSelectedItem(): Any? = payload()

    /** The title, or else the resolved text label. */
    fun label(context: Context?): CharSequence? = title ?: text?.resolve(context)

    fun getLabel(context: Context?): CharSequence? = label(context)

    fun getTitle(context: Context?): CharSequence? = label(context)

    fun getDisplayText(context: Context?): CharSequence? = label(context)

    override fun describeContents(): Int = 0

    /** The payload goes along only when it is Parcelable; the text label keeps its string and resource. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(title)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(subtitle)
        dest.writeString(text?.text)
        dest.writeInt(text?.resId ?: 0)
        dest.writeValue(value)
        dest.writeInt(index)
        dest.writeParcelable(payload() as? Parcelable, flags)
    }

    override fun toString(): String =
        "FormOption(id=$id, title=$title, selected=$selected, subtitle=$subtitle, value=$value)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormOption> = object : Parcelable.Creator<FormOption> {
            override fun createFromParcel(source: Parcel): FormOption {
                val loader = FormOption::class.java.classLoader
                val id = source.readValue(loader) as Int?
                val title = source.readString()
                val selected = source.readInt() == 1
                val subtitle = source.readString()
                val text = source.readString()
                val resId = source.readInt()
                val textSource = if (text != null || resId != 0) TextSource(text, resId, null) else null
                return FormOption(id, title, selected, subtitle, textSource).also {
                    it.value = source.readValue(loader) as Int?
                    it.index = source.readInt()
                    it.payload = source.readParcelable(loader)
                }
            }

            override fun newArray(size: Int): Array<FormOption?> = arrayOfNulls(size)
        }
    }
}

/** A copy of the options as an ArrayList, as the option views take it. */
fun List<FormOption>.toItemList(): ArrayList<FormOption> = ArrayList(this)
