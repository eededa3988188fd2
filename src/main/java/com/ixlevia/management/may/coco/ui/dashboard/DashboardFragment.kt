/*
 * Shows the user's offer list in a pull-to-refresh list and keeps it current. Every reload goes
 * through the ViewModel's loadMyOfferList, whose network result lands in myOfferList. The observer
 * then toggles the empty view, installs a fresh adapter and ends the refresh animation. Reloads
 * come from the initial auto refresh, a user pull, and offer started, completed or selected events
 * delivered on the main thread. The help row opens the URL held in the shared userInfo LiveData.
 */
package com.ixlevia.management.may.coco.ui.dashboard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixlevia.management.may.coco.adapter.MyOfferListAdapter
import com.ixlevia.management.may.coco.base.BaseFragment
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.MyOfferSelected
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.databinding.FragmentDashboardBinding
import com.ixlevia.management.may.coco.entity.MyOfferItemEntity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.TaskUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DashboardFragment : BaseFragment() {

    private lateinit var viewModel: DashboardViewModel
    private var _binding: FragmentDashboardBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.e("xxxxx", "DashboardFragment.kt--onCreateView")
        // Also publishes the fragment-scoped ViewModel through the top-level dashboardViewModel;
        // the same owner yields the same instance as the viewModel assignment below.
        dashboardViewModel =
            ViewModelProvider(this).get(DashboardViewModel::class.java)

        _binding = FragmentDashboardBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        binding.smartRefresh.autoRefresh()
        binding.smartRefresh.setOnRefreshListener {
            viewModel.loadMyOfferList()
        }
        binding.LLHelp.setOnClickListener {
            // Passes null while userInfo has not been loaded yet.
            TaskUtils.jumpBrows(requireActivity(), userInfo.value?.cash_group_url)
        }
    }

    private fun initObserver() {
        userInfo.observe(viewLifecycleOwner, Observer {
            initUserInfo()
        })

        viewModel.myOfferList.observe(viewLifecycleOwner, Observer {
            // An empty list shows the empty view, and the list is still rebuilt with no items.
            binding.emptyView.root.isVisible = it.isNullOrEmpty()
            initRecycleView(it!!)
            // Called on every result, empty or not, so the spinner stops after each load.
            binding.smartRefresh.finishRefresh()
        })

    }


    private fun initRecycleView(myOfferItemEntities: List<MyOfferItemEntity>) {
        binding.recyclerView.adapter = MyOfferListAdapter(requireActivity(), myOfferItemEntities)
    }

    private fun initUserInfo() {
        userInfo.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws; observers tied to viewLifecycleOwner are already
        // stopped.
        _binding = null
    }

    // This will run on main thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: Any) {
        LogUtil.e("xxxxx", "onMessageEvent  " + event)
        // Any other event is only logged.
        if (event is OfferStarted || event is OfferCompleted || event is MyOfferSelected) {
            viewModel.loadMyOfferList()
        }
    }


}


/**
 * Holds the ViewModel from the most recent onCreateView; reading it before any DashboardFragment
 * has created its view throws.
 */
lateinit var dashboardViewModel: DashboardViewModel
