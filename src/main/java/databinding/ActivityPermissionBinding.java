/*
 * Binds the permission screen's layout. inflate builds the view tree without a parent, looks up
 * the allow button, the exit button and the toolbar by id, in that order, and wraps them together
 * with the root. The first view it cannot find stops the lookup and throws, naming that view's
 * resource. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import evbetra.app.speakerlouder90.R;

/**
 * Views of activity_permission, the permission screen (PermissionActivity).
 */
public final class ActivityPermissionBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final MaterialButton btnAllow;

	public final MaterialButton btnExit;

	public final MaterialToolbar toolbar;

	private ActivityPermissionBinding(final ConstraintLayout rootView, final MaterialButton btnAllow,
			final MaterialButton btnExit, final MaterialToolbar toolbar) {
		this.rootView = rootView;
		this.btnAllow = btnAllow;
		this.btnExit = btnExit;
		this.toolbar = toolbar;
	}

	public static ActivityPermissionBinding inflate(final LayoutInflater inflater) {
		// Inflated without a parent; the activity sets the root as its content view.
		final View root = inflater.inflate(R.layout.activity_permission, null, false);
		// id is reassigned just before each lookup, so it always holds the id of the view being
		// searched for.
		int id = R.id.btn_allow;
		final MaterialButton btnAllow = ViewBindings.findChildViewById(root, id);
		if (btnAllow != null) {
			id = R.id.btn_exit;
			final MaterialButton btnExit = ViewBindings.findChildViewById(root, id);
			if (btnExit != null) {
				id = R.id.toolbar;
				final MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
				if (toolbar != null)
					return new ActivityPermissionBinding((ConstraintLayout) root, btnAllow, btnExit, toolbar);
			}
		}
		// For example, if btn_allow is found but btn_exit is not, id still holds R.id.btn_exit, so
		// the message names btn_exit.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
