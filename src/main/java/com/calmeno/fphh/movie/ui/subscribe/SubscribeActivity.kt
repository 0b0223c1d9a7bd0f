/*
 * Shows four subscription plans in a list, lets the user pick one while no subscription is active,
 * and hands the picked plan to SubscribeWebActivity. The last bought plan is read from local
 * storage into a companion field that the static helpers and the adapter share. onResume reloads
 * that field, so a purchase saved by the web screen shows when the user comes back. Rows mark the
 * chosen plan with a border, and only the row whose day count matches the stored plan shows the
 * expiry line.
 */
package com.calmeno.fphh.movie.ui.subscribe

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmActivitySubscribeBinding
import com.calmeno.fphh.movie.utils.loadDataByLocal

import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SubscribeActivity : AppCompatActivity() {

    companion object {
        /**
         * Holds the stored plan, or null when none has been saved. Every instance shares it, and
         * onResume reloads it.
         */
        private var subscribeData = loadDataByLocal("subscribeData") as SubscriptionPlan?

        val subscribeExpiredTime: Long get() = subscribeData?.expiredTime?:0L

        /**
         * Formats the stored expiry as the locale's long date followed by a zero-padded 24-hour
         * time, so 9:05:07 becomes 09:05:07. With no stored plan the time is 0, which is the epoch
         * shown in the local zone.
         */
        fun getSubscribeExpiredTimeString(): String {
            val data = Date(subscribeExpiredTime)
            val dateF = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            val dateStr = dateF.format(data)

            var cd = Calendar.getInstance()
            cd.time = Date(subscribeExpiredTime)
            val hour = cd.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')
            val minute =  cd.get(Calendar.MINUTE).toString().padStart(2, '0')
            val seond =  cd.get(Calendar.SECOND).toString().padStart(2, '0')
            val timeStr = "$hour:$minute:$seond"

            return "$dateStr $timeStr"
        }

        /**
         * True only when a plan is stored and its expiry is still in the future. A stored plan
         * whose time has passed counts as not subscribing.
         */
        fun isSubscribing(): Boolean = subscribeData != null && subscribeData?.expiredTime!! > System.currentTimeMillis()

    }


    private lateinit var binding: ZfilmActivitySubscribeBinding

    private val mAdapter = object : BaseQuickAdapter<SubscriptionPlan, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: SubscriptionPlan?
        ) {
            val item = item!!
            holder.setText(R.id.tvDays, item.title)
            holder.setText(R.id.tvPrice, "$" + item.price)
            holder.setText(R.id.tvOldPrice, Html.fromHtml("<s>$" + item.oldPrice + "</s>"))
            holder.setText(R.id.tvSaveRate, "${getString(R.string.save)} ${item.save}%")


            // Only the row whose day count equals the stored plan's shows the expiry label, though
            // the label text is set on every row.
            val isExpiredTime = subscribeData != null && subscribeData?.days == item.days
            holder.setVisible(R.id.tvExpired,isExpiredTime)
            val date = Date(subscribeExpiredTime)
            val dateF = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date)
            holder.setText(R.id.tvExpired,"${getString(R.string.expired)}: " + getSubscribeExpiredTimeString())
            if(item.isChecked){
                holder.itemView.setBackgroundResource(R.drawable.shape_border_yellow_w3)
            }else{
                holder.itemView.setBackgroundResource(R.drawable.shape_border_subscribe_bg)
            }

        }


        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.zfilm_item_subscribe, parent)

        }

    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZfilmActivitySubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Each plan is built from its day count, label, price, old price, save percent and payment
        // link. The plan matching the stored one starts checked. With no stored plan the one-day
        // plan is checked, so one row is checked whenever the stored plan is one of these four.
        val dataList = ArrayList<SubscriptionPlan>()

        dataList.add(SubscriptionPlan(1, getString(R.string.day), 0.99,1.0, 1, "https://buy.stripe.com/PAYMENT_LINK_ID_1", subscribeData?.days == 1 || subscribeData == null))
        dataList.add(SubscriptionPlan(3, "3 ${getString(R.string.day)}", 1.99, 3.0, 33, "https://buy.stripe.com/PAYMENT_LINK_ID_3", subscribeData?.days == 3))
        dataList.add(SubscriptionPlan(7, "${getString(R.string.week)}", 2.99, 7.0, 56, "https://buy.stripe.com/PAYMENT_LINK_ID_7", subscribeData?.days == 7))
        dataList.add(SubscriptionPlan(30, "${getString(R.string.month)}", 3.99, 30.0, 86, "https://buy.stripe.com/PAYMENT_LINK_ID_30", subscribeData?.days == 30))



        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter


        mAdapter.submitList(dataList)

        // While a subscription is active the selection is locked. Otherwise the checked flag moves
        // from the old row to the tapped row, and both rows are rebound so their borders update.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(!isSubscribing()){
                val checkIndex = dataList.indexOfFirst { s -> s.isChecked }
                dataList[checkIndex].isChecked = false
                dataList[position].isChecked = true
                adapter.notifyItemChanged(checkIndex)
                adapter.notifyItemChanged(position)
            }
        }

        // Passes the currently checked plan to the payment screen.
        binding.btnSubscribe.setOnClickListener {
            val data = dataList.find { it.isChecked }
            SubscribeWebActivity.start(data!!,this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reloads the stored plan because the payment screen may have saved one. When a subscription
     * is active, the subscribe button is hidden and the matching row is rebound to show its
     * expiry.
     */
    override fun onResume() {
        super.onResume()
        subscribeData = loadDataByLocal("subscribeData") as SubscriptionPlan?
        if(isSubscribing()){
            binding.btnSubscribe.visibility = View.GONE
            val index = mAdapter.items.indexOfFirst { subscribeData!= null && it.days == subscribeData?.days }
            mAdapter.notifyItemChanged(index)
        }
    }

}
