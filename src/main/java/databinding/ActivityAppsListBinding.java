/*
 * Keeps six views of one screen as final fields, set once by the constructor, with getRoot giving
 * the root layout that ViewBinding asks for. The caller passes each view in.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of activity_apps_list. AppsListActivity looks them up itself and builds this.
 */
public final class ActivityAppsListBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final MaterialButton btnBack;

	public final MaterialCheckBox checkBoxAll;

	public final CircularProgressIndicator progressBar;

	public final RecyclerView rvAppsList;

	public final SearchView searchView;

	/**
	 * Each view is stored as given, with no null check, and the fields are final, so a binding
	 * keeps the same views for its whole life.
	 */
	public ActivityAppsListBinding(final ConstraintLayout rootView, final MaterialButton btnBack,
			final MaterialCheckBox checkBoxAll, final CircularProgressIndicator progressBar,
			final RecyclerView rvAppsList, final SearchView searchView) {
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.checkBoxAll = checkBoxAll;
		this.progressBar = progressBar;
		this.rvAppsList = rvAppsList;
		this.searchView = searchView;
	}

	/**
	 * Gives back the constraint layout passed first to the constructor, the view a screen sets as
	 * its content.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
