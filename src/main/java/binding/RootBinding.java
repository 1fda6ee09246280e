package binding;

import androidx.viewbinding.ViewBinding;

/**
 * What the app's hand-written bindings (ui.binding) implement: a ViewBinding, so they can be
 * handed to code that takes one; getRoot is the view the binding was made from.
 */
public interface RootBinding extends ViewBinding {
}
