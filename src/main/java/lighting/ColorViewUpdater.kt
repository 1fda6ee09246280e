package lighting

// The theme editor names the edge-lighting updater under this package.
typealias ColorViewUpdater = com.example.lightningedge.ColorViewUpdater
