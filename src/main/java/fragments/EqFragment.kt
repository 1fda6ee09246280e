package fragments

/**
 * The equaliser screen under its older name (NewHomeActivity holds one).
 */
typealias EqFragment = evbetra.app.reloudly.fragments.EqFragmentNew
