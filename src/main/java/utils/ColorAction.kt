package utils

// The actions sent to EdgeService, named here by the border screen.
typealias ColorAction = com.example.lightningedge.EdgeAction
