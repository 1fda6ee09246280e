package adapters

/**
 * The home screen's permission dialog for the floating widget: the same dialog as the settings
 * screen's (option 1 overlay, 2 usage access).
 */
typealias NavigationAdapter = dialogs.OptionDialog
