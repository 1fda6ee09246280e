/*
 * Contract to attach or detach a view and report whether one is attached.
 */
package ui.text;

import android.view.View;

public interface ViewListener {

	public void attach(View toAdd);

	public void detach(View toRemove);

	public boolean isAttached();

}
