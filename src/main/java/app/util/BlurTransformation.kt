/*
 * Glide bitmap transformation that blurs the incoming bitmap with the RenderScript intrinsic blur
 * and returns a blurred copy. Each transform call builds its own RenderScript context and wraps a
 * mutable copy of the source in an input allocation. It blurs into an output allocation of the
 * same type, copies the result back into that copy, then releases the native objects and recycles
 * the source.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class BlurTransformation(private val context: Context) : BitmapTransformation() {

    private lateinit var renderScript: RenderScript

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A new context is created on every call and destroyed before the call returns, so between
        // calls the field holds only a destroyed context.
        renderScript = RenderScript.create(context)
        val bitmapClone = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        val input = Allocation.createFromBitmap(
            renderScript,
            bitmapClone,
            Allocation.MipmapControl.MIPMAP_FULL,
            Allocation.USAGE_SHARED
        )
        val output = Allocation.createTyped(renderScript, input.type)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        script.setInput(input)
        // The RenderScript intrinsic blur accepts radii above 0 and up to 25 pixels.
        script.setRadius(10f)
        script.forEach(output)
        output.copyTo(bitmapClone)
        // The blur is done: its native objects are released now, not left to each new call
        input.destroy()
        output.destroy()
        script.destroy()
        renderScript.destroy()
        toTransform.recycle()
        return bitmapClone
    }

}
