/*
 * Binds the speaker cleaner layout. The constructor is private, and inflate does all the work: it
 * inflates the layout and looks up the four child views by id through nested null checks. It
 * returns a binding only when all four are present and otherwise throws, naming the first missing
 * id. There is no separate bind for a view tree that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

/**
 * Views of fragment_speaker_clean_new, the speaker cleaner tab (SpeakerCleanFragmentNew).
 */
public final class FragmentSpeakerCleanNewBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final MaterialButton btnClean;

	public final MaterialButton btnStop;

	public final CircularProgressIndicator progressCleaning;

	public final MaterialTextView tvCleanStatus;

	/**
	 * Private, so inflate is the only way to get an instance, and every instance it returns holds
	 * four non-null views.
	 */
	private FragmentSpeakerCleanNewBinding(final ConstraintLayout rootView, final MaterialButton btnClean,
			final MaterialButton btnStop, final CircularProgressIndicator progressCleaning,
			final MaterialTextView tvCleanStatus) {
		this.rootView = rootView;
		this.btnClean = btnClean;
		this.btnStop = btnStop;
		this.progressCleaning = progressCleaning;
		this.tvCleanStatus = tvCleanStatus;
	}

	public static FragmentSpeakerCleanNewBinding inflate(final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// attachToParent goes to the inflater as given, rather than the view being added
		// afterwards.
		final View root = inflater.inflate(R.layout.fragment_speaker_clean_new, parent, attachToParent);
		// id is set before each lookup, so the exception names the first view that came back null.
		int id = R.id.btn_clean;
		final MaterialButton btnClean = ViewBindings.findChildViewById(root, id);
		if (btnClean != null) {
			id = R.id.btn_stop;
			final MaterialButton btnStop = ViewBindings.findChildViewById(root, id);
			if (btnStop != null) {
				id = R.id.progress_cleaning;
				final CircularProgressIndicator progressCleaning = ViewBindings.findChildViewById(root, id);
				if (progressCleaning != null) {
					id = R.id.tv_clean_status;
					final MaterialTextView tvCleanStatus = ViewBindings.findChildViewById(root, id);
					// The root is cast below, so the layout's root must be a ConstraintLayout.
					if (tvCleanStatus != null)
						return new FragmentSpeakerCleanNewBinding((ConstraintLayout) root, btnClean, btnStop,
								progressCleaning, tvCleanStatus);
				}
			}
		}
		// Reached when any required lookup returns null.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
