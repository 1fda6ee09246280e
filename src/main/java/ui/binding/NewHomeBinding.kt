package ui.binding

// The home screen's binding under the name CheckedChangeHandler knows it by.
typealias NewHomeBinding = bindings.ActivityNewHomeBinding
