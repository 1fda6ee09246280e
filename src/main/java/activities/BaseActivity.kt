package activities

/**
 * Any of the app's binding screens (common.BaseActivity).
 */
typealias BaseActivity = common.BaseActivity<*>
