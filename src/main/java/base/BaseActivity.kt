package base

/**
 * The same base as common.BaseActivity: a screen with a view binding.
 */
typealias BaseActivity<B> = common.BaseActivity<B>
