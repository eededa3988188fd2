/*
 * Binds each withdrawal history record to one row of a list built on BaseQuickAdapter. The numeric
 * status picks the row's icon and status text colour. Status 4 gets one style, and statuses 2, 3
 * and 7 share a second. Every other value gets a third style, and its status text also carries the
 * record's notice. The row also shows the formatted creation time, type name, bank name and
 * amount.
 */
package com.ixlevia.management.may.coco.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.entity.WithdrawHistoryEntity;
import com.ixlevia.management.may.coco.utils.TimeUtils2;

import java.util.List;

public class RecentHistoryAdapter extends BaseQuickAdapter<WithdrawHistoryEntity, BaseViewHolder> {

    /**
     * The Activity supplies the drawables and colours, so it must stay valid while rows are bound.
     */
    private Activity mActivity;

    public RecentHistoryAdapter(Activity activity, List<WithdrawHistoryEntity> lists) {
        super(R.layout.item_cashout_history, lists);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawHistoryEntity item) {
        getItemPosition(item);
        ImageView icon = helper.getView(R.id.item_icon);
        TextView date = helper.getView(R.id.item_date);
        TextView name = helper.getView(R.id.item_name);
        TextView card = helper.getView(R.id.item_card);
        TextView money = helper.getView(R.id.item_money);
        TextView status = helper.getView(R.id.item_status);

        int statusValue = item.getStatus();
        status.setText(item.getStatus_name());
        // The icon and colour resource numbers do not line up: status 4 pairs status_icon1 with
        // status_color2.
        if (statusValue == 4) {
            icon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.status_icon1));
            status.setTextColor(mActivity.getColor(R.color.status_color2));
        } else if (statusValue == 2 || statusValue == 3 || statusValue == 7) {
            icon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.status_icon2));
            status.setTextColor(mActivity.getColor(R.color.status_color1));
        } else {
            icon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.status_icon3));
            status.setTextColor(mActivity.getColor(R.color.status_color3));
            // This replaces the text set above. For example, status name "Failed" with notice
            // "Card invalid" shows "Failed Card invalid", and an empty notice leaves "Failed "
            // with a trailing space.
            status.setText(item.getStatus_name() + " " + (TextUtils.isEmpty(item.getTx_notice()) ? "" : item.getTx_notice()));
        }
        // The raw create_time stamp is converted to a display string by TimeUtils2.
        date.setText(TimeUtils2.Companion.stampToDate(item.getCreate_time()));
        name.setText(item.getType_name());
        card.setText(item.getUser_bank_name());
        money.setText(item.getMoney());
    }
}
