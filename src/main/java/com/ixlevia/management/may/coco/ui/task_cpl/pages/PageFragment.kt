package com.ixlevia.management.may.coco.ui.task_cpl.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevia.management.may.coco.adapter.CplListAdapter
import com.ixlevia.management.may.coco.base.BaseFragment
import com.ixlevia.management.may.coco.databinding.FragmentCplPageBinding
import com.ixlevia.management.may.coco.entity.EventInfo

class PageFragment : BaseFragment(){
    companion object {
        /**
         * Held in the companion object, so every PageFragment instance shares this one list.
         */
        private var datas: MutableList<EventInfo>? = null
        fun setRecycleData(datas: List<EventInfo>) {
            // Copies the caller's list, so later changes to the passed list do not show up here.
            Companion.datas = datas.toMutableList()
        }
    }
    lateinit var binding: FragmentCplPageBinding
    // The list set last before this page was made, so pages made together keep their own lists.
    private val pageData = datas
    private var baseQuickAdapter: CplListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCplPageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // If setRecycleData was never called before the page is made, the adapter stays null and
        // the list shows nothing.
        pageData?.let {
            baseQuickAdapter = CplListAdapter(requireActivity(), it)
        }
        binding.recyclerView.setAdapter(baseQuickAdapter)
        binding.recyclerView.requestDisallowInterceptTouchEvent(true)
    }
}
