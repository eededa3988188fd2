/*
 * Loads four short sounds once into a shared SoundPool and plays them by index. The pool is built
 * with up to four streams.
 */
package com.ixlevia.management.may.coco.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.ixlevia.management.may.coco.R

/**
 * Short sounds from res/raw, played by index (1 is the coin sound).
 */
object PlaySoundUtils {
    private var soundPool: SoundPool? = null
    /**
     * Maps index to SoundPool id: beep is 1, beeps 2, barcodebeep 3 and msg 4, following the list
     * order below.
     */
    private val sounds = HashMap<Int, Int>()

    fun initSoundPool(context: Context) {
        // A second call keeps the existing pool and its loaded sounds.
        if (soundPool != null) return
        val pool = SoundPool.Builder().setMaxStreams(4).setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()
        ).build()
        listOf(R.raw.beep, R.raw.beeps, R.raw.barcodebeep, R.raw.msg).forEachIndexed { i, res ->
            sounds[i + 1] = pool.load(context.applicationContext, res, 1)
        }
        soundPool = pool
    }

    fun playSound(context: Context, index: Int, loop: Int) {
        // The pool is built on first play if nobody set it up first.
        if (soundPool == null) initSoundPool(context)
        // Indexes outside 1–4 play nothing.
        val id = sounds[index] ?: return
        soundPool?.play(id, 1f, 1f, 1, loop, 1f)
    }
}
