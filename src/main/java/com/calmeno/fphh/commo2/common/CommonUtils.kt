/*
 * Counts calendar days between two dates by comparing year and day-of-year, so the time of day
 * never affects the result.
 */
package com.calmeno.fphh.commo2.common

import java.util.Calendar
import java.util.Date

object CommonUtils {
    /*计算两个时间相差的天数*/
    fun differentDays(date1: Date, date2: Date): Int {
        val cal1: Calendar = Calendar.getInstance()
        cal1.time = date1
        val cal2: Calendar = Calendar.getInstance()
        cal2.time = date2
        val day1: Int = cal1.get(Calendar.DAY_OF_YEAR)
        val day2: Int = cal2.get(Calendar.DAY_OF_YEAR)
        val year1: Int = cal1.get(Calendar.YEAR)
        val year2: Int = cal2.get(Calendar.YEAR)
        // Across years, each year from year1 up to year2 adds 365 or 366; e.g. day 365 of a
        // non-leap year to day 1 of the next gives 365 + (1 − 365) = 1.
        if (year1 != year2) { //不是同年
            var timeDistance = 0
            var i: Int = year1
            while (i < year2) {
                timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    366
                } else {
                    365
                }
                i++
            }
            return timeDistance + (day2 - day1)
        } else { //同年
            println("判断day2 - day1 : " + (day2 - day1))
            return day2 - day1
        }
    }
}
