/*
 * Keeps one shared connection and routes each incoming text message by its numeric type to a
 * Transformer method. A periodic countdown either reconnects or sends the token message once the
 * server has been quiet long enough. The companion holds the shared client, the timer and the tick
 * counter: reading instance lazily creates and connects the client, and every dispatched message
 * resets the counter. onClose clears client, which is how the next tick sees the connection is
 * gone and builds a new one.
 */
package com.ixlevia.management.may.coco.websocket

import android.os.CountDownTimer
import android.os.HandlerThread
import android.util.Log
import com.google.gson.Gson
import com.ixlevia.management.may.coco.api.ServerConstants
import com.ixlevia.management.may.coco.base.App
import java.net.URI
import javax.net.ssl.SSLHandshakeException
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake

open class WebSocket(serverUri:URI): WebSocketClient(serverUri, Draft_6455()) {

    companion object {
        var client: WebSocket? = null
        var countDownTimer: CountDownTimer? = null
        var uri: URI = URI.create(System.getProperty("coco.ws") ?: (ServerConstants.BaseURL.replaceFirst("http", "ws") + "wss"))
        private var DefaultTime = 3
        /**
         * Ticks left before the timer acts. After a reset, three ticks count it down 3, 2, 1, 0
         * and the next one acts. It keeps falling below zero, so each later tick acts until a
         * message resets it.
         */
        var time: Int = DefaultTime

        /**
         * 获取当前唯一实例
         */
        private val instance: WebSocket?
            get() {
                try {
                    if (client == null) {
                        client = object : WebSocket(uri) {
                            override fun onMessage(message: String) {
                                Log.e("JWebSocketClient-->onMessage", message)
                                // Messages containing both "ping" and "2001" return before
                                // reCounterDown, so they do not count as activity.
                                if (message.contains("ping") && message.contains("2001")) return
                                reCounterDown()
                                // Only the type field is read here, and the chosen Transformer
                                // method parses the whole message again into its own class. Type
                                // -99 still resets the counter but does nothing else, and unknown
                                // types are only logged.
                                val t = Gson().fromJson(message, SocketBean.SocketType::class.java)
                                when (t.type) {
                                    -99 -> {

                                    }

                                    2 -> {
                                        Transformer.json2Bean(message)
                                    }

                                    15 -> {
                                        Transformer.json2Bean15(message)
                                    }

                                    100 -> {
                                        Transformer.json100Bean(message)
                                    }

                                    105 -> {
                                        Transformer.json2Bean105(message)
                                    }

                                    130 -> {
                                        Transformer.json2Bean130(message)
                                    }

                                    131 -> {
                                        Transformer.json2Bean131(message)
                                    }

                                    132 -> {
                                        Transformer.json2Bean132(message)
                                    }

                                    133 -> {
                                        Transformer.json2Bean133(message)
                                    }

                                    else -> {
                                        Log.e("WebSocketClient", "FCM数据解析异常")
                                    }
                                }
                            }
                        }
                    }
                    // connect() is called on every read of instance, not only when the client is
                    // first created.
                    if (client != null) client!!.connect()
                } catch (e: SSLHandshakeException) {
                    client?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return client
            }

        fun initSocket() {
            instance
            startCounterDown()
        }

        fun reConnect(): Boolean {
            Log.e("JWebSocketClient reConnect", "倒计时 time=$time")
            return try {
                 Log.e("JWebSocketClient reConnect", "countDownTimer:$countDownTimer")
                instance
                true
            } catch (e: InterruptedException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * The timer is built inside onLooperPrepared so its ticks run on this new thread's looper.
         * Until that callback runs, countDownTimer stays null.
         */
        private fun startCounterDown() {
            object : HandlerThread("xxx") {
                override fun onLooperPrepared() {
                    //looper 就绪后开始倒计时
                    countDownTimer = object : CountDownTimer(99999999999999999, 10000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // On each 10 000 ms tick, a positive counter just counts down. At zero
                            // or below, a missing or closed client triggers reConnect, and an open
                            // one is sent the token message.
                            if (time > 0) {
                                time--
                            } else {
                                time--
                                if (client == null || !client!!.isOpen) {
                                    reConnect()
                                }else{
                                    client?.sendMsg(appendMsg())
                                }
                            }
                        }

                        override fun onFinish() {}
                    }
                    countDownTimer?.start()
                }
            }.start()
        }

        fun reCounterDown() {
            time = DefaultTime
            // If the timer does not exist yet, for example before the HandlerThread's looper is
            // ready, another thread and timer are started. Otherwise cancel and start restart the
            // schedule from now.
            if (countDownTimer == null) {
                startCounterDown()
            } else {
                countDownTimer!!.cancel()
                countDownTimer!!.start()
            }
        }

        fun appendMsg():String{
            // For token abc this yields {"type":"-99","token":"abc"}, the same message onOpen
            // sends right after the handshake.
            return "{\"type\":\"-99\",\"token\":\"${App.token}\"}"
        }

    }

    override fun onOpen(handshakedata: ServerHandshake) {
        Log.e("JWebSocketClient", "onOpen()  status=" + handshakedata.getHttpStatus().toInt())
        sendMsg(appendMsg())
    }

    override fun onMessage(message: String) {
        Log.e("JWebSocketClient onMessage()", message)
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        Log.e("JWebSocketClient", "onClose()")
        try {
            client?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Clearing client in finally, even if close throws, lets the tick path see null and
            // call reConnect, which then creates a new client.
            client = null
        }
    }

    fun sendMsg(text:String){
        Log.e("JWebSocketClient", "send()$text")
        try {
            // Sends through the companion client rather than this instance. A null client or a
            // send failure is logged and swallowed.
            client!!.send(text)
        } catch (e: Exception) {
            Log.e("JWebSocketClient", "Exception=====send()$text")
            e.printStackTrace()
        }
    }

    override fun onError(ex: Exception) {
        // Only logs: no reconnect starts here, so recovery depends on onClose and the timer's
        // ticks.
        Log.e("JWebSocketClient", "onError()消息发送异常，重连并重新发送$ex")
    }

}
