package com.dorrezo.space;

import android.text.TextUtils;

import com.dorrezo.space.code.PlacementReward;
import com.dorrezo.space.code.PlacementHolder;
import com.dorrezo.space.code.PlacementCatalog;
import com.dorrezo.space.code.Placement;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Keeps track of Reward data per placement.
 */
public class DorrezoReward {

    /**
     * These keys select which PlacementReward field calculateSum adds. A key that matches none of
     * them adds nothing.
     */
    private static final String TYPE_AVAILABLE = "available";
    private static final String TYPE_REWARDS = "rewards";
    private static final String TYPE_SPENT = "spent";

    /**
     * All reward data is read through the builder, so changes made to the builder or its map after
     * build() still show up in this instance.
     */
    private final Builder builder;

    public DorrezoReward(final Builder builder) {
        this.builder = builder;
    }

    /**
     * Creates a new instance of {@link DorrezoReward.Builder}.
     *
     * @return {@link DorrezoReward.Builder}
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * 获取插页广告Placement总的可用奖励数量。
     *
     * @return Total available.
     */
    public int getInterstitialAvailable() {
        return getTotalByModelAndType(0, TYPE_AVAILABLE);
    }

    /**
     * 获取穿插视频Placement总的可用奖励数量。
     *
     * @return Total available.
     */
    public int getInteractiveAvailable() {
        // This sums placements of type 0, the same type the interstitial getters use.
        return getTotalByModelAndType(0, TYPE_AVAILABLE);
    }

    /**
     * 获取Offerwall广告Placement总的可用奖励数量。
     *
     * @return Total Offerwall available.
     */
    public int getOfferWallAvailable() {
        return getTotalByModelAndType(1, TYPE_AVAILABLE);
    }

    /**
     * 获取插页Placement总的奖励数量。
     *
     * @return Total interstitial rewards.
     */
    public int getInterstitialTotalRewards() {
        return getTotalByModelAndType(0, TYPE_REWARDS);
    }

    /**
     * 获取穿插视频Placement总的奖励数量。
     *
     * @return Total interactive rewards.
     */
    public int getInteractiveTotalRewards() {
        return getTotalByModelAndType(0, TYPE_REWARDS);
    }

    /**
     * 获取Offerwall广告Placement总的奖励数量。
     *
     * @return Total Offerwall rewards.
     */
    public int getOfferWallTotalRewards() {
        return getTotalByModelAndType(1, TYPE_REWARDS);
    }


    /**
     * 获取插页Placement总的消耗数量。
     *
     * @return Total interstitial spent.
     */
    public int getInterstitialTotalSpent() {
        return getTotalByModelAndType(0, TYPE_SPENT);
    }

    /**
     * 获取穿插视频Placement总的消耗数量。
     *
     * @return Total interactive spent.
     */
    public int getInteractiveTotalSpent() {
        return getTotalByModelAndType(0, TYPE_SPENT);
    }

    /**
     * 获取Offerwall广告Placement总的消耗数量。
     *
     * @return Total Offerwall spent.
     */
    public int getOfferWallTotalSpent() {
        return getTotalByModelAndType(1, TYPE_SPENT);
    }

    /**
     * 获取当前游戏所有的可用奖励总和。
     *
     * @return Total available.
     */
    public int getTotalAvailable() {
        return total(TYPE_AVAILABLE);
    }

    /**
     * 获取当前游戏所有的总奖励数。
     *
     * @return total rewards amount
     */
    public int getTotalRewards() {
        return total(TYPE_REWARDS);
    }

    /**
     * 获取当前游戏所有的总消费数。
     *
     * @return total spent amount
     */
    public int getTotalSpent() {
        return total(TYPE_SPENT);
    }

    /**
     * 获取指定Placement(位置)的可用奖励数。
     *
     * @param placementName placement name to get available for.
     */
    public int getAvailableByPlacement(String placementName) {
        // An unknown name, including null, gives 0. A null reward map, though, throws here, while
        // the totals return 0 for it.
        PlacementReward placementReward = builder.placementRewardMap.get(placementName);
        return placementReward == null ? 0 : placementReward.available;
    }

    /**
     * 获取指定Placement(位置)的奖励额外信息。
     *
     * @param placementName placement name to get extra info for.
     */
    public String getExtraInfoByPlacement(String placementName) {
        PlacementReward placementReward = builder.placementRewardMap.get(placementName);
        // An unknown placement gives an empty string. A known one may still return a null
        // extraInfo.
        return placementReward == null ? "" : placementReward.extraInfo;
    }

    /**
     * 获取指定Placement(位置)的总奖励数。
     *
     * @param placementName placement name to get rewards for.
     */
    public int getRewardsByPlacement(String placementName) {
        PlacementReward placementReward = builder.placementRewardMap.get(placementName);
        return placementReward == null ? 0 : placementReward.rewards;
    }

    /**
     * 获取指定Placement(位置)的总消耗数。
     *
     * @param placementName placement name to get spent for.
     */
    public int getSpentByPlacement(String placementName) {
        PlacementReward placementReward = builder.placementRewardMap.get(placementName);
        return placementReward == null ? 0 : placementReward.spent;
    }

    @Override
    public String toString() {
        // This returns the raw response given to the builder, which can be null if original() was
        // never called.
        return builder != null ? builder.original : "";
    }

    /**
     * Calculates rewards based on their type.
     *
     * @param calculationTargetType type.
     * @return requested sum.
     */
    private int total(String calculationTargetType) {
        // This sums over every placement in the reward map, whether or not it is in the catalog.
        // For example, rewards of 3 and 5 give 8.
        Map<String, PlacementReward> placementRewardMap = builder.placementRewardMap;

        int total = 0;
        if (placementRewardMap == null || placementRewardMap.isEmpty()) {
            return total;
        }

        final Set<Map.Entry<String, PlacementReward>> entrySet = placementRewardMap.entrySet();
        for (final Map.Entry<String, PlacementReward> entry : entrySet) {
            // Null entries are skipped, but a null PlacementReward value would still throw in
            // calculateSum.
            if (entry == null) continue;
            total = calculateSum(entry.getValue(), total, calculationTargetType);
        }

        return total;
    }

    /**
     * Calculates rewards based on their type for a Placement type.
     *
     * @param targetModel            targetModel to calculate.
     * @param calculationTargetType type.
     * @return requested sum.
     */
    private int getTotalByModelAndType(int targetModel, String calculationTargetType) {
        // Only rewards whose placement is in the current catalog with a matching type are counted.
        // Placements with no catalog entry are left out, so the per-type totals can add up to less
        // than total().
        Map<String, PlacementReward> placementRewardMap = builder.placementRewardMap;

        int total = 0;
        if (placementRewardMap == null || placementRewardMap.isEmpty()) {
            return total;
        }

        final Set<Map.Entry<String, PlacementReward>> entrySet = placementRewardMap.entrySet();
        for (final Map.Entry<String, PlacementReward> entry : entrySet) {
            if (entry == null) continue;
            String key = entry.getKey();
            Placement placement;
            if (TextUtils.isEmpty(key)) {
                placement = null;
            } else {
                // The catalog is read again for each entry. A catalog change during the loop can
                // mix the old and new placement types.
                PlacementCatalog catalog = PlacementHolder.SingletonHolder.INSTANCE.catalog;
                Map<String, Placement> placements;
                if (catalog == null || (placements = catalog.placements) == null) {
                    placements = Collections.emptyMap();
                }
                placement = placements.get(key);
            }
            if (placement != null && placement.type == targetModel) {
                total = calculateSum(entry.getValue(), total, calculationTargetType);
            }
        }

        return total;
    }

    /**
     * Add and return.
     *
     * @param placementReward        {@link PlacementReward} object.
     * @param total                 current total.
     * @param calculationTargetType target type.
     * @return total for a total type.
     */
    private int calculateSum(PlacementReward placementReward, int total, String calculationTargetType) {
        // The sum is plain int addition with no overflow check. The type string must equal one of
        // the three keys exactly.
        if (TextUtils.equals(TYPE_REWARDS, calculationTargetType)) {
            total += placementReward.rewards;
        } else if (TextUtils.equals(TYPE_SPENT, calculationTargetType)) {
            total += placementReward.spent;
        } else if (TextUtils.equals(TYPE_AVAILABLE, calculationTargetType)) {
            total += placementReward.available;
        }
        return total;
    }

    /**
     * Builder class for {@link DorrezoReward}
     */
    public static class Builder {
        /**
         * A null map makes the totals return 0, but the per-placement getters throw.
         */
        private Map<String, PlacementReward> placementRewardMap;
        private String original;

        /**
         * Placements map.
         *
         * @param placementRewardsMap map.
         * @return {@link Builder}
         */
        public Builder prm(final Map<String, PlacementReward> placementRewardsMap) {
            // The map is stored as given, not copied.
            this.placementRewardMap = placementRewardsMap;
            return this;
        }

        /**
         * Original raw response.
         *
         * @param original raw.
         * @return {@link Builder}
         */
        public Builder original(String original) {
            this.original = original;
            return this;
        }

        public DorrezoReward build() {
            return new DorrezoReward(this);
        }
    }
}
