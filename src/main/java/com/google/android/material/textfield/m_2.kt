package com.google.android.material.textfield

/**
 * A target of ClickHandler's branch 1: the click runs its u().
 */
fun interface m_2 {
    fun u()
}
