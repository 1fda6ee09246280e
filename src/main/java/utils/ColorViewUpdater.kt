package utils

// The edge screens name the edge-lighting updater under this package too.
typealias ColorViewUpdater = com.example.lightningedge.ColorViewUpdater
