package coroutines

// The same dispatchers and scope maker as coroutine.DispatcherSet and coroutine.ScopeBuilder,
// under the names ClickHandler uses.
typealias DispatcherProvider = coroutine.DispatcherSet
typealias ScopeFactory = coroutine.ScopeBuilder
