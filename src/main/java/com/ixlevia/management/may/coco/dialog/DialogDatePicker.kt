/*
 * Shows a bottom-anchored, full-width dialog with month, day and year wheels, and reports the
 * chosen date as text when Confirm is pressed. The three chosen parts are kept as strings: month
 * and day as two-digit text, year as the year-list text. They start at today's values and are
 * updated by each wheel's listener. A type of 1 joins them as year-month-day with hyphens; any
 * other type joins them without separators. Type 0 limits the month wheel to a short list around
 * the current month; other types offer all twelve months. Cancel closes the dialog without a
 * callback.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.utils.MonthUtils
import com.ixlevia.management.may.coco.widget.NumberPickerView
import java.text.SimpleDateFormat
import java.util.Date

class DialogDatePicker(var context: Activity, val type: Int,val call: (date: String) -> Unit) :
    AppCompatDialog(context, R.style.CustomDialog) {
    /**
     * Month and day are each built from a wheel's zero-based index plus one, padded to two digits.
     */
    private var userChoseMonth = ""
    private var userChoseDay = ""
    private var userChoseYear = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.getWindow()
        // Gravity, zero decor padding and MATCH_PARENT width make the dialog span the screen width
        // at the bottom.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            window.getDecorView().setPadding(0, 0, 0, 0)
            val attributes = window.getAttributes()
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setAttributes(attributes)
        }
        setContentView(View.inflate(context, R.layout.dialog_date_picker, null))
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)!!
        tvConfirm.setOnClickListener {
            dismiss()
            Log.e("xxx","userChoseDay=" +userChoseDay)
            if (type == 1) {
                // For year Y, month 3 and day 5, type 1 yields "Y-03-05" and other types yield
                // "Y0305"; the dialog closes before the callback runs.
                call(userChoseYear + "-" +userChoseMonth + "-" + userChoseDay)
            } else {
                call(userChoseYear + userChoseMonth  + userChoseDay)
            }
        }

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)!!
        tvCancel.setOnClickListener {
            dismiss()
        }
        initDatePicker()
    }

    private fun initDatePicker() {
        // The "dd/MM/yyyy" pattern yields zero-padded parts, so after the split list[0] is the
        // day, list[1] the month and list[2] the year, for example "05", "03" and the year.
        val today = SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis()))
        val list = today.split("/")
        if (list.size < 3) return
        userChoseYear = list[2]
        userChoseMonth = list[1]
        userChoseDay = list[0]
        // For type 0, MonthUtils.getMonthEn is given the current month number; the listener below
        // treats index 1 as that month and any other index as the month before it.
        val months = if (type == 0) {
            MonthUtils.getMonthEn(list[1].toInt())
        } else {
            MonthUtils.getAllMonthEn()
        }
        val monthPicker = findViewById<NumberPickerView>(R.id.numberPickerView)!!
        monthPicker.refreshByNewDisplayedValues(months)
        // Type 0 shows the current month at index 1; the full list at the month's own index.
        monthPicker.value = if (type == 0) 1 else list[1].toInt() - 1
        monthPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            // A new month starts at its first day, on the day wheel as in the result.
            userChoseDay = "01"
            findViewById<NumberPickerView>(R.id.numberPickerView_day)!!.value = 0
            // In type 0 the day list is rebuilt for whichever month is picked, using the year
            // taken from today's date.
            if (type == 0) {
                if (newVal == 1) {
                    if (list[1].toInt() == 1) {
                        userChoseYear = (userChoseYear.toInt() + 1).toString()
                    }
                    userChoseMonth = list[1]
                    val numberPickerViewDay = findViewById<NumberPickerView>(R.id.numberPickerView_day)!!
                    numberPickerViewDay.refreshByNewDisplayedValues(
                        MonthUtils.getDays(
                            list[1].toInt(),
                            list[2].toInt()
                        )
                    )
                } else {
                    // Going back from January wraps to December of the previous year; otherwise
                    // the month number is reduced by one.
                    if (list[1].toInt() == 1) {
                        userChoseYear = (userChoseYear.toInt() - 1).toString()
                        userChoseMonth = "12"
                        val numberPickerViewDay =
                            findViewById<NumberPickerView>(R.id.numberPickerView_day)!!
                        numberPickerViewDay.refreshByNewDisplayedValues(MonthUtils.getDays(12, list[2].toInt()))
                    } else {
                        // The previous month is re-padded, for example October (10) gives 9 and is
                        // stored as "09".
                        userChoseMonth = if (list[1].toInt() - 1 < 10) {
                            "0" + (list[1].toInt() - 1)
                        } else {
                            (list[1].toInt() - 1).toString()
                        }
                        val numberPickerViewDay =
                            findViewById<NumberPickerView>(R.id.numberPickerView_day)!!
                        numberPickerViewDay.refreshByNewDisplayedValues(
                            MonthUtils.getDays(
                                list[1].toInt() - 1,
                                list[2].toInt()
                            )
                        )
                    }

                }
                return@setOnValueChangedListener

            }
            // In the full-month mode the stored month is the number of the month at that index,
            // e.g. index 2 (March) gives "03".
            userChoseMonth = if ((newVal + 1) < 10) "0${(newVal + 1)}" else (newVal + 1).toString()
            findViewById<NumberPickerView>(R.id.numberPickerView_day)!!
                .refreshByNewDisplayedValues(MonthUtils.getDays(newVal + 1, userChoseYear.toInt()))

        }
        val numberPickerViewDay = findViewById<NumberPickerView>(R.id.numberPickerView_day)!!
        numberPickerViewDay.refreshByNewDisplayedValues(
            MonthUtils.getDays(
                list[1].toInt(),
                list[2].toInt()
            )
        )
        // Day wheel indexes are zero-based, so day 5 selects index 4.
        numberPickerViewDay.value = list[0].toInt() - 1
        numberPickerViewDay.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("xxx", newVal.toString())
            // Index 4 is stored as "05"; index 11 is stored as "12".
            userChoseDay = if ((newVal + 1) < 10) {
                "0${(newVal + 1)}"
            } else {
                (newVal + 1).toString()
            }
        }

        val numberPickerViewYear = findViewById<NumberPickerView>(R.id.numberPickerView_year)!!
        // No initial value is set on the year wheel here, so userChoseYear keeps today's year
        // until this listener fires.
        numberPickerViewYear.refreshByNewDisplayedValues(MonthUtils.getYears())
        numberPickerViewYear.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("xxx", newVal.toString())
            // The chosen index is looked up in a fresh MonthUtils.getYears() list on every change,
            // so that list must keep the same order as the one used to fill the wheel.
            userChoseYear = MonthUtils.getYears()[newVal]
        }
    }
}
