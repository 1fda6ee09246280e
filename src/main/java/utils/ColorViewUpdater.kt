package utils

// The edge screens name y4's updater under this package too.
typealias ColorViewUpdater = y4.ColorViewUpdater
