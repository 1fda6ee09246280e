package common

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget

/**
 * Shows a GIF that Glide loaded in the given image view (Glide starts it playing), unless the
 * activity is gone by the time it arrives.
 */
class GifTarget(private val activity: Activity, imageView: ImageView) : ImageViewTarget<GifDrawable>(imageView) {
    override fun setResource(resource: GifDrawable?) {
        if (activity.isDestroyed) return
        view.setImageDrawable(resource)
    }
}
