/*
 * Holds one subscription offer (length in days, title, current and old price, saving figure,
 * payment URL and whether it is selected) and is Serializable so it can be stored or passed whole.
 */
package com.calmeno.fphh.movie.ui.subscribe

import java.io.Serializable

class SubscriptionPlan : Serializable {
    var days: Int = 0
    var title: String = ""
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    var expiredTime: Long = 0
    var price: Double = 0.0
    var oldPrice: Double = 0.0
    var save: Int = 0
    var payUrl: String = ""
    var isChecked = false

    constructor(
        days: Int,
        title: String,
        price: Double,
        oldPrice: Double,
        save: Int,
        payUrl: String,
        isChecked: Boolean
    ) {
        this.days = days
        this.title = title
        this.price = price
        this.oldPrice = oldPrice
        this.save = save
        this.payUrl = payUrl
        this.isChecked = isChecked
    }
}
