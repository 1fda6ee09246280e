package media

import android.net.Uri
import utils.getAlbumArt

object AlbumArtUtils {
    /** The MediaStore cover URI of an album, the same one utils.getAlbumArt gives. */
    fun getAlbumArtUri(albumId: Long): Uri = albumId.getAlbumArt()
}
