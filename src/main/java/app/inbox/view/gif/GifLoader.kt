/*
 * Call load before start, because start does nothing until a decoder exists. start runs one worker
 * thread that advances the decoder, records the frame index in state and passes each frame to the
 * listener. A listener that touches views has to post to the main thread itself. stop ends the
 * loop. isRunning and frameIndex are volatile because the worker and other threads both use them.
 */
package app.inbox.view.gif

import android.graphics.Bitmap
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder

/**
 * Decodes a GIF's bytes (Glide's decoder) and hands each frame to the listener from its own
 * thread, at the GIF's frame delays, until stopped.
 */
class GifLoader {

    interface GifLoadListener {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    class FrameInfo {
        var frameCount: Int? = null
    }

    class State {
        /**
         * Stays -1 until the worker delivers its first frame.
         */
        @Volatile var frameIndex: Int = -1
        val frameInfo = FrameInfo()
    }

    var listener: GifLoadListener? = null
    val state = State()
    @JvmField @Volatile var isRunning: Boolean = false
    @JvmField var thread: Thread? = null
    private var decoder: StandardGifDecoder? = null

    fun load(bytes: ByteArray?) {
        decoder = StandardGifDecoder(BitmapProvider()).also {
            it.read(bytes)
            state.frameInfo.frameCount = it.frameCount
        }
    }

    fun start() {
        val gif = decoder ?: return
        isRunning = true
        thread = Thread {
            while (isRunning && gif.frameCount > 0) {
                // advance comes before nextFrame, so the first pass shows frame 0 and the frame
                // after the last wraps back to 0.
                gif.advance()
                val frame = gif.nextFrame
                state.frameIndex = gif.currentFrameIndex
                listener?.onBitmapLoaded(frame)
                try {
                    Thread.sleep(gif.nextDelay.toLong())
                } catch (e: InterruptedException) {
                    // When the thread is sleeping, stop's interrupt lands here and ends it without
                    // waiting out the frame delay.
                    break
                }
            }
        }.also { it.start() }
    }

    fun stop() {
        isRunning = false
        thread?.interrupt()
        thread = null
    }

    private class BitmapProvider : GifDecoder.BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
        override fun release(bitmap: Bitmap) {}
        override fun obtainByteArray(size: Int) = ByteArray(size)
        override fun release(bytes: ByteArray) {}
        override fun obtainIntArray(size: Int) = IntArray(size)
        override fun release(array: IntArray) {}
    }
}
