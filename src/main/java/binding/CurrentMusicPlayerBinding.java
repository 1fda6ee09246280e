/*
 * A holder for the music player screen's views. The constructor stores each view it is given in a
 * final field, with no lookup or check, and getRoot returns the root layout. Because the class is
 * a RootBinding, code that takes a ViewBinding can reach the whole screen through getRoot.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.RootBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of activity_current_music_player. CurrentMusicPlayerActivity looks them up itself and builds this.
 */
public final class CurrentMusicPlayerBinding implements RootBinding {

	/**
	 * Private and reached only through getRoot, while every view field is public.
	 */
	private final ConstraintLayout rootView;

	public final MaterialButton btnBack;

	public final ShapeableImageView imgFullScreen;

	public final MaterialButton imgNext;

	public final MaterialButton imgPrevious;

	public final ShapeableImageView imgSmallCoverImage;

	public final AppCompatSeekBar progress;

	public final AppCompatToggleButton tbPlayPause;

	public final MaterialTextView txtArtistName;

	public final MaterialTextView txtCurrentTime;

	public final MaterialTextView txtMaxTime;

	public final MaterialTextView txtSongName;

	/**
	 * Takes the root first and then the views in field order. Arguments of one type (the three
	 * MaterialButtons, the two ShapeableImageViews, the four MaterialTextViews) can be swapped
	 * without a compile error, so a caller must keep this order or the fields will hold the wrong
	 * views.
	 */
	public CurrentMusicPlayerBinding(final ConstraintLayout rootView, final MaterialButton btnBack, final ShapeableImageView imgFullScreen, final MaterialButton imgNext, final MaterialButton imgPrevious, final ShapeableImageView imgSmallCoverImage, final AppCompatSeekBar progress, final AppCompatToggleButton tbPlayPause, final MaterialTextView txtArtistName, final MaterialTextView txtCurrentTime, final MaterialTextView txtMaxTime, final MaterialTextView txtSongName) {
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.imgFullScreen = imgFullScreen;
		this.imgNext = imgNext;
		this.imgPrevious = imgPrevious;
		this.imgSmallCoverImage = imgSmallCoverImage;
		this.progress = progress;
		this.tbPlayPause = tbPlayPause;
		this.txtArtistName = txtArtistName;
		this.txtCurrentTime = txtCurrentTime;
		this.txtMaxTime = txtMaxTime;
		this.txtSongName = txtSongName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

}
