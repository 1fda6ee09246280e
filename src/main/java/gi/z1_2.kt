package gi

// The name the edge-lighting screens give a coroutine's Job.
typealias z1_2 = kotlinx.coroutines.Job
