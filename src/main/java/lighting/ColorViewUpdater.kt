package lighting

// The theme editor names y4's updater under this package.
typealias ColorViewUpdater = y4.ColorViewUpdater
