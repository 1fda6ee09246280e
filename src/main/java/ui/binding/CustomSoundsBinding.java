/*
 * Holds the views of dialog_custom_sounds. inflate creates the layout without a parent and
 * requires its recyclerAllAudio list; it returns both with the root cast to CardView, or throws a
 * NullPointerException naming the missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.RootBinding;

import evbetra.app.speakerlouder90.R;

public final class CustomSoundsBinding implements RootBinding {

	public final CardView root;
	public final RecyclerView recyclerView;

	public CustomSoundsBinding(final CardView root, final RecyclerView recyclerView) {
		super();

		this.root = root;
		this.recyclerView = recyclerView;
	}

	public static CustomSoundsBinding inflate(final LayoutInflater inflater) {
		// With no parent, the root is attached nowhere and the caller decides where it goes.
		final View root = inflater.inflate(R.layout.dialog_custom_sounds, null,  false);
		int id = R.id.recyclerAllAudio;
		final RecyclerView recyclerAllAudio = ViewBindings.findChildViewById(root, id);

		// A root of any type other than CardView throws ClassCastException here.
		if (recyclerAllAudio != null)
			return new CustomSoundsBinding((CardView)root, recyclerAllAudio);

		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
	@Override
	public final View getRoot() {
		return root;
	}
}
