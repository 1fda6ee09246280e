/*
 * Lists CreatePlaylistModel entries by name in item_playlist_new rows. A row tap sends its
 * position to onItemClick, and a tap on imgDelete sends it to onItemLongClick; both drop the tap
 * when the position is NO_POSITION. Callers own playlists and the callbacks, and the adapter never
 * edits the list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemPlaylistNewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel

class PlaylistAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read for the count and for binding; only name is shown.
     */
    var playlists = ArrayList<CreatePlaylistModel>()
    var onItemClick: ((position: Int) -> Unit)? = null
    var onItemLongClick: ((position: Int) -> Unit)? = null


    /**
     * Inner, so its listeners read the adapter's current callbacks at click time instead of values
     * captured at creation.
     */
    inner class PlaylistViewHolder(val binding: ItemPlaylistNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(position)
            }
            binding.imgDelete.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemLongClick?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_new, parent, false)

        // Missing views throw NullPointerException naming the ID, and the root cast below needs a
        // ConstraintLayout root.
        val imgDelete = ViewBindings.findChildViewById(itemView, R.id.imgDelete) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.imgDelete)
            )

        val ivIcon = ViewBindings.findChildViewById(itemView, R.id.iv_icon) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_icon)
            )

        val txtPlaylistName = ViewBindings.findChildViewById(itemView, R.id.txtPlaylistName) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtPlaylistName)
            )

        return PlaylistViewHolder(
            ItemPlaylistNewBinding(
                itemView as ConstraintLayout,
                imgDelete,
                ivIcon,
                txtPlaylistName,
                1
            )
        )
    }

    override fun getItemCount(): Int {
        return playlists.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the name text changes per bind; ivIcon keeps whatever the layout gives it.
        val playlist = playlists[position]
        ((holder as PlaylistViewHolder).binding.txtPlaylistName as MaterialTextView).text = playlist.name
    }


}
