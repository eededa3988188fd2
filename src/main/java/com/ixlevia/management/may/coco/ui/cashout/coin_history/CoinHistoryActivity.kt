/*
 * Shows a screen with two tabs, earned coins and withdrawals, each with its own list, empty view
 * and adapter fed by CoinHistoryViewModel. onCreate starts the coin history load and registers the
 * observers. Withdrawals are fetched only when their tab is tapped, and every tap fetches them
 * again. Whenever a coin list arrives, its observer clicks the earn tab to select it and then
 * rebuilds that tab's recycler.
 */
package com.ixlevia.management.may.coco.ui.cashout.coin_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.adapter.CoinHistoryAdapter
import com.ixlevia.management.may.coco.adapter.WithdrawHistoryAdapter
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.databinding.ActivityCoinHistoryBinding
import com.ixlevia.management.may.coco.entity.CoinHistoryEntity
import com.ixlevia.management.may.coco.entity.WithdrawHistoryEntity

class CoinHistoryActivity : BaseActivity() {

    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, CoinHistoryActivity::class.java))
        }
    }

    private lateinit var binding: ActivityCoinHistoryBinding
    private lateinit var viewModel: CoinHistoryViewModel

    /**
     * Runs on every onStart, so the close listener is set again each time the activity returns to
     * the foreground; the observers are registered once, in onCreate.
     */
    override fun onStart() {
        super.onStart()
        initClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this activity. It survives rotation,
        // but onCreate still calls getCoinHistory again each time.
        viewModel = ViewModelProvider(this).get(CoinHistoryViewModel::class.java)
        binding = ActivityCoinHistoryBinding.inflate(layoutInflater)
        // The request starts before the observers exist. LiveData delivers its latest value to an
        // observer added later, so a response that arrives early is not lost.
        viewModel.getCoinHistory()
        setContentView(binding.root)
        initObservable()
        binding.historyEarn.setOnClickListener {
            selectEarning()
        }
        binding.historyWithdraw.setOnClickListener {
            selectWithdraw()
            // Each tap sends a fresh request. The withdraw_list observer then replaces the adapter
            // and updates emptyView2.
            viewModel.getDrawHistory()
        }
    }

    private fun selectWithdraw() {
        binding.historyWithdraw.setBackgroundResource(R.drawable.history_btn_bg1)
        binding.historyWithdraw.setTextColor(getColor(R.color.white))
        binding.historyEarn.setBackgroundResource(R.drawable.history_btn_bg2)
        binding.historyEarn.setTextColor(getColor(R.color._25262d))
        binding.coinHistory.visibility = View.GONE
        binding.withdrawHistory.visibility = View.VISIBLE
    }

    private fun selectEarning() {
        binding.historyEarn.setBackgroundResource(R.drawable.history_btn_bg1)
        binding.historyEarn.setTextColor(getColor(R.color.white))
        binding.historyWithdraw.setBackgroundResource(R.drawable.history_btn_bg2)
        binding.historyWithdraw.setTextColor(getColor(R.color._25262d))
        binding.coinHistory.visibility = View.VISIBLE
        binding.withdrawHistory.visibility = View.GONE
    }

    private fun initObservable() {
        viewModel.list.observe(this) {
            // performClick runs the earn listener, which calls selectEarning. Because this happens
            // on every coin list update, the earn tab is selected again even if the withdraw tab
            // was showing.
            binding.historyEarn.performClick()
            binding.emptyView.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            initRecycle(it)
        }
        viewModel.withdraw_list.observe(this) {
            binding.emptyView2.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            initWithdrawRecycle(it)
        }

    }

    private fun initRecycle(coinHistoryEntities: List<CoinHistoryEntity>) {
        // withdrawRecycler is hidden here and shown again only by initWithdrawRecycle, separately
        // from the withdrawHistory container that selectWithdraw toggles.
        binding.withdrawRecycler.visibility = View.GONE
        binding.recyclerView.adapter = CoinHistoryAdapter(this, coinHistoryEntities)
    }

    private fun initWithdrawRecycle(withdrawHistoryEntities: List<WithdrawHistoryEntity>) {
        Log.e("xxxxx", "initWithdrawRecycle")
        binding.withdrawRecycler.visibility = View.VISIBLE
        // A new adapter is built for every update, so the list is redrawn from scratch rather than
        // diffed.
        binding.withdrawRecycler.adapter = WithdrawHistoryAdapter(this, withdrawHistoryEntities)
    }

    private fun initClick() {
        binding.imageViewClose.setOnClickListener {
            finish()
        }
    }
}
