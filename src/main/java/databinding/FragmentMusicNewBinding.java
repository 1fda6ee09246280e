/*
 * Holds the music tab's views as final fields, set once by the public constructor, and satisfies
 * RootBinding through getRoot, which returns the ConstraintLayout passed first. It finds and
 * checks no views itself, so every argument is stored as given.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.RootBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_music_new, the music tab. MusicFragmentNew looks them up itself and builds this.
 */
public final class FragmentMusicNewBinding implements RootBinding {

	private final ConstraintLayout rootView;

	public final MaterialButton btnNext;

	public final MaterialButton btnPrevious;

	public final FrameLayout flAdMob;

	public final FrameLayout flContainer;

	public final ShapeableImageView ivLeft;

	public final ShapeableImageView ivRight;

	public final AppCompatToggleButton togglePlay;

	public final MaterialTextView tvMusicName;

	/**
	 * The order of arguments must match the parameters. Swapping two views of the same type, such
	 * as btnNext and btnPrevious or ivLeft and ivRight, still compiles but stores each in the
	 * other's field.
	 */
	public FragmentMusicNewBinding(final ConstraintLayout rootView, final MaterialButton btnNext, final MaterialButton btnPrevious, final FrameLayout flAdMob, final FrameLayout flContainer, final ShapeableImageView ivLeft, final ShapeableImageView ivRight, final AppCompatToggleButton togglePlay, final MaterialTextView tvMusicName) {
		this.rootView = rootView;
		this.btnNext = btnNext;
		this.btnPrevious = btnPrevious;
		this.flAdMob = flAdMob;
		this.flContainer = flContainer;
		this.ivLeft = ivLeft;
		this.ivRight = ivRight;
		this.togglePlay = togglePlay;
		this.tvMusicName = tvMusicName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

}
