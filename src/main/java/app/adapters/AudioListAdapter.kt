/*
 * Shows a list of AudioDetailsModel rows, each with title, formatted duration, path and album art
 * loaded through Glide. Row taps are debounced: every tap cancels the adapter-wide pending Job and
 * starts a new 200 ms wait, after which onItemClick gets the row's current position and song. Taps
 * on imgMore go straight to onItemLongClick with the position only. Callers fill songs and assign
 * both callbacks; the adapter never edits songs itself.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.ItemMusicListNewBinding
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.AlbumArtUtils
import app.util.DialogUtils

class AudioListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by getItemCount, by onBindViewHolder and by the delayed click, which indexes it with
     * the position as it stands after the wait.
     */
    var songs = ArrayList<AudioDetailsModel>()

    var onItemClick: ((position: Int, item: AudioDetailsModel) -> Unit)? = null
    var onItemLongClick: ((position: Int) -> Unit)? = null

    /**
     * One Job shared by every holder, so a tap on any row cancels a click still waiting on another
     * row; of several taps within 200 ms only the last fires.
     */
    var coroutineScope: Job? = null

    inner class AudioViewHolder(val binding: ItemMusicListNewBinding) :
        RecyclerView.ViewHolder(binding.root) {


        init {


            binding.root.setOnClickListener {
                coroutineScope?.cancel()
                // Runs on the main thread, so the callback after the delay may touch views
                // directly.
                coroutineScope = CoroutineScope(Dispatchers.Main).launch { clickDelay() }
            }
            binding.imgMore.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemLongClick?.invoke(position)
            }
        }


        /**
         * Position is read after the delay, not at tap time, so a row moved during the wait
         * reports its new position and a removed row reports nothing.
         */
        private suspend fun clickDelay(){
            delay(200)
            val pos = absoluteAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return
            onItemClick?.invoke(pos, songs[pos])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_music_list_new, parent, false)

        // Each lookup throws NullPointerException naming the missing ID, so a layout lacking one
        // of these views fails when the holder is created, not at bind.
        val imgMore = ViewBindings.findChildViewById(itemView, R.id.imgMore) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.imgMore)
            )

        val ivIcon = ViewBindings.findChildViewById(itemView, R.id.iv_icon) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_icon)
            )

        val txtDuration = ViewBindings.findChildViewById(itemView, R.id.txtDuration) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtDuration)
            )

        val txtFilePath = ViewBindings.findChildViewById(itemView, R.id.txtFilePath) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtFilePath)
            )

        val txtSongTitle = ViewBindings.findChildViewById(itemView, R.id.txtSongTitle) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtSongTitle)
            )

        // The root cast throws ClassCastException unless item_music_list_new has a
        // ConstraintLayout root.
        return AudioViewHolder(
            ItemMusicListNewBinding(
                itemView as ConstraintLayout,
                imgMore,
                ivIcon,
                txtDuration,
                txtFilePath,
                txtSongTitle
            )
        )
    }

    override fun getItemCount(): Int {
        return songs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = songs[position]

        (holder as AudioViewHolder).binding.txtSongTitle.text = model.title
        // A null duration is shown as formatDuration(0).
        holder.binding.txtDuration.text = DialogUtils.formatDuration(model.duration ?: 0)
        holder.binding.txtFilePath.text = model.path
        // albumArtUri stays null when albumId is null; ic_song shows while Glide loads, and Glide
        // drops any earlier request on the recycled ivIcon.
        val albumArtUri = model.albumId?.let { AlbumArtUtils.getAlbumArtUri(it) }
        com.bumptech.glide.Glide.with(holder.binding.ivIcon)
            .load(albumArtUri)
            .placeholder(R.drawable.ic_song)
            .into(holder.binding.ivIcon)
    }

}
