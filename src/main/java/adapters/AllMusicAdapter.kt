package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.DialogUtils
import com.bumptech.glide.Glide
import databinding.ItemMusicListNewBinding
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import media.AlbumArtUtils

/**
 * Every audio file of the device, in the all-music dialog of a playlist; a tap on a row reports
 * it to listener.
 */
class AllMusicAdapter : RecyclerView.Adapter<AllMusicAdapter.ViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: AudioDetailsModel)
    }

    var songs = ArrayList<AudioDetailsModel>()
    var listener: OnItemClickListener? = null

    inner class ViewHolder(val binding: ItemMusicListNewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener?.onItemClick(position, songs[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMusicListNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = songs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = songs[position]
        holder.binding.txtSongTitle.text = model.title
        holder.binding.txtDuration.text = DialogUtils.formatDuration(model.duration ?: 0)
        holder.binding.txtFilePath.text = model.path
        Glide.with(holder.binding.ivIcon)
            .load(model.albumId?.let { AlbumArtUtils.getAlbumArtUri(it) })
            .placeholder(R.drawable.ic_song)
            .into(holder.binding.ivIcon)
    }
}
