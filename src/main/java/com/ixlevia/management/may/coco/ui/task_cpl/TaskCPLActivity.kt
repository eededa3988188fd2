/*
 * Shows one pay-per-event game offer and drives it from taking the offer to claiming its event
 * rewards. The header is first filled from the launch extras, then replaced by each server reply.
 * load() asks the server for the offer, and show() stores the reply in info and refills the views
 * and the Pages adapter. load() runs on every resume, after taking the offer, after a claim and
 * when an AppInstall event for this task arrives. play() and claim() send the user's actions and
 * both end in load(); play() does nothing until the first reply has been stored.
 */
package com.ixlevia.management.may.coco.ui.task_cpl

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.constants.AppInstall
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.databinding.ActivityCplBinding
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.entity.CPLInfo
import com.ixlevia.management.may.coco.entity.DataX
import com.ixlevia.management.may.coco.entity.EventInfo
import com.ixlevia.management.may.coco.track.InstallWatcher
import com.ixlevia.management.may.coco.track.WatcherBean
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.ui.task_cpl.pages.PageFragment
import com.ixlevia.management.may.coco.utils.CopyUtils
import com.ixlevia.management.may.coco.utils.DisplayUtil
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Offer type 18, a game paid per in-game event: one tab per game server lists its events and their
 * rewards. The bottom button takes the offer and opens the store, later opens the game; a tap on an
 * event not yet rewarded claims it.
 */
class TaskCPLActivity : BaseActivity() {
    /**
     * Built in onCreate before any view is touched; every later method reads views through it.
     */
    private lateinit var binding: ActivityCplBinding
    /**
     * Task number from the "no" extra, or "" when absent; it is sent with every request and
     * matched against AppInstall events.
     */
    private var no = ""
    /**
     * The last server reply; null until the first load() answers. play() and the ID copy read it.
     */
    private var info: CPLInfo? = null
    /**
     * Kept as a field so show() can swap its groups and notify it without rebuilding the pager.
     */
    private val pages = Pages()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCplBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras
        no = extras?.getString("no") ?: ""
        binding.tvTitle.text = extras?.getString("name")
        // A missing "reward" extra shows 0 until the server reply replaces it.
        binding.tvCoin.text = "${extras?.getInt("reward") ?: 0}"
        GlideEngine.createGlideEngine()
            .loadRoundImage(this, extras?.getString("icon"), binding.imgOfferIcon, DisplayUtil.dip2px(this, 3f))
        binding.imgClose.setOnClickListener { finish() }
        binding.LLHelp.setOnClickListener { TaskUtils.jumpBrows(this, userInfo.value?.cash_group_url) }
        binding.imgRefresh.setOnClickListener { load() }
        binding.bottomLL.setOnClickListener { play() }
        binding.tvDownload.setOnClickListener { play() }
        binding.tvId.setOnClickListener {
            // Copies "" while no reply has arrived yet.
            CopyUtils.copyToClipboard(this, "${info?.check_id ?: ""}")
            ToastUtils.showShort(R.string.copy_success)
        }
        binding.viewPager.adapter = pages
        // Tab titles come from Pages.getPageTitle, so each tab is named after its server.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up progress made while the user was in the store or the
        // game.
        load()
    }

    private fun load() {
        Net.getCPLInfo(no) { show(it) }
    }

    private fun show(data: CPLInfo) {
        info = data
        binding.tvTitle.text = data.name
        GlideEngine.createGlideEngine()
            .loadRoundImage(this, data.icon, binding.imgOfferIcon, DisplayUtil.dip2px(this, 3f))
        binding.tvCoin.text = "${data.reward}"
        binding.tvMoney.text = data.local_money
        binding.tvRewardBottom.text = "${data.reward}"
        // The game ID row shows only once the offer is taken (is_get == 1).
        binding.tvId.visibility = if (data.is_get == 1) View.VISIBLE else View.GONE
        binding.tvId.text = getString(R.string.game_id, "${data.check_id}")
        // Either the role details or the empty-state block is shown, never both, depending on
        // whether game_role_info has entries.
        val roles = !data.game_role_info.isNullOrEmpty()
        binding.llInfoDetails.visibility = if (roles) View.VISIBLE else View.GONE
        binding.llInfoNone.visibility = if (roles) View.GONE else View.VISIBLE
        // Replaces the whole list. Because getItemPosition answers POSITION_NONE, the notify drops
        // and rebuilds every page.
        pages.groups = data.all
        pages.notifyDataSetChanged()
    }

    /** Takes the offer and opens its store page; once taken, opens the game, or the store until it is installed. */
    private fun play() {
        val data = info ?: return
        when {
            // Offer not taken yet: on success it is marked as taken locally with the returned
            // store URL, so a second tap goes to the installed-app or store branches even before
            // load() answers.
            data.is_get != 1 -> Net.startTask(no) {
                data.is_get = 1
                data.app_url = it.app_url
                // Registers the package with the install watcher, carrying this offer's number,
                // reward, type, name and icon.
                InstallWatcher.getInstance()
                    .addWatcher(WatcherBean(data.package_name, no, data.reward, data.type, data.name, data.icon))
                // Uses the application context; TaskUtils adds FLAG_ACTIVITY_NEW_TASK, so this
                // also works without an activity.
                TaskUtils.jumpBrows(App.instance, it.app_url)
                EventBus.getDefault().post(OfferStarted())
                load()
            }

            // Taken and installed: launch the game. Taken but not installed: the else branch
            // reopens the stored app_url.
            TaskUtils.checkTargetApp(this, data.package_name) -> TaskUtils.openTargetApp(this, data.package_name)
            else -> TaskUtils.jumpBrows(this, data.app_url)
        }
    }

    /** Claims the reward of the [event] reached on the game server [server]. */
    fun claim(server: String, event: DataX) {
        // Sends the task number, the server, the event title, null and the current time in whole
        // seconds. On success it reloads the offer so the event shows as claimed, then shows the
        // event's reward in the reward dialog.
        Net.getCPLReward(no, server, event.title, null, System.currentTimeMillis() / 1000) {
            load()
            DialogReward.show(this, event.reward, false, 0, no) {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppInstall) {
        // Installs of other offers are ignored, so only this offer reloads.
        if (event.no == no) load()
    }

    /** One page per game server; every reload makes the pages again with the new events. */
    private inner class Pages : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * One entry per game server; getCount and the tab titles both follow this list.
         */
        var groups: List<EventInfo> = emptyList()

        override fun getCount() = groups.size

        override fun getItem(position: Int): Fragment {
            // The server's group goes in as a one-element list through PageFragment.setRecycleData
            // just before the no-argument fragment is made.
            PageFragment.setRecycleData(listOf(groups[position]))
            return PageFragment()
        }

        override fun getPageTitle(position: Int) = groups[position].server_name

        /**
         * POSITION_NONE marks every old page as gone, which makes notifyDataSetChanged recreate
         * all of them with the new groups.
         */
        override fun getItemPosition(item: Any) = POSITION_NONE
    }
}
