/*
 * Groups the payload classes for websocket messages. All of them except TaskInterrupted carry a
 * numeric type, and SocketType holds nothing else.
 */
package com.ixlevia.management.may.coco.websocket

class SocketBean {




    class SocketType {
        var type = 0
    }

    data class TaskRevenue(
        val type: Int,
        val code: Int,
        val task_currency: String = ""
    )

    data class TaskInterrupted(
        val reward: Int,
        val reward_money: String,
        val no: String,
        val name: String,
        val icon: String,
        val time_minute: String,
        val task_type: Int
    )


    data class OfferReward(
        val code: Int,
        val coins: Int,
        val crash: String,
        val no: String,
        val symbol: String,
        val task_no: String,
        val task_type: Int,
        val type: Int,
        val additional_reward: Int,
    )

    /**
     * The setters are private and there are no constructor parameters, so ordinary code outside
     * this class cannot change type or reward from 0.
     */
    class ReferReward {
        var type: Int = 0
            private set
        var reward: Int = 0
            private set
    }


    data class SmallCashout(
        val code: Int,
        val coins: String,
        val crash: Float,
        val symbol: String,
        val task_type: Int,
        val type: Int,
    )
}
