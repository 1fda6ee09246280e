package databinding

// The home screen's binding is bindings.ActivityNewHomeBinding; these are the other names its
// callers know it by.
typealias ActivityNewHomeBinding = bindings.ActivityNewHomeBinding
typealias NewHomeBinding = bindings.ActivityNewHomeBinding
