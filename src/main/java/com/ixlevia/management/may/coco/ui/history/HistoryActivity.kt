/*
 * Displays either inbound or outbound warehouse history, chosen by an integer type where 1 means
 * inbound and anything else means outbound. jump records the type both in the companion field and
 * in the intent, and onStart prefers the intent extra, falling back to the field. Each onStart
 * then builds the adapter, observes both ViewModel streams, sets the title and asks the ViewModel
 * for the list matching the type.
 */
package com.ixlevia.management.may.coco.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.ixlevia.management.may.coco.adapter.HistoryAdapter
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.databinding.ActivityHistoryBinding

class HistoryActivity : BaseActivity() {
    companion object {
        /**
         * Shared across all instances and kept for as long as the process lives.
         */
        var currentType = 0;

        fun jump(context: Context, type: Int) {
            val intent = Intent(context, HistoryActivity::class.java)
            // Passed in the intent as well, so a screen restored after the process was recreated
            // reads it again.
            currentType = type
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityHistoryBinding
    private lateinit var historyViewModel: HistoryViewModel
    private lateinit var adapter: HistoryAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onStart() {
        super.onStart()
        currentType = intent.getIntExtra("type", currentType)
        historyViewModel =
            ViewModelProvider(this).get(HistoryViewModel::class.java)
        // Because this runs on every onStart, the list is fetched again each time the screen
        // becomes visible.
        initRecycle()

        if (currentType == 1) {
            binding.textView.text = "入库历史记录"
        } else {
            binding.textView.text = "出库历史记录"
        }
    }

    private fun initRecycle() {
        adapter = HistoryAdapter(this, arrayListOf())

        binding.recyclerView.adapter = adapter
        // Both streams feed the same adapter; only the one matching currentType is requested
        // below, so the other stays silent.
        historyViewModel.datasIn.observe(this) {
            binding.tvHint.isVisible = it.records.isEmpty()
            adapter.submitList(it.records)
        }

        historyViewModel.datasOut.observe(this) {
            binding.tvHint.isVisible = it.records.isEmpty()
            adapter.submitList(it.records)
        }
        if (currentType == 1) {
            historyViewModel.queryInHistoryList()
        } else {
            historyViewModel.queryOutHistoryList()
        }
    }


}
