package com.example.lightningedge.db

import org.junit.rules.ExternalResource

/**
 * AppDataBase keeps one instance for the whole JVM, which would carry one test's themes into the
 * next. This rule drops it before and after each test, so each test's app builds its own.
 */
class FreshEdgeDatabase : ExternalResource() {
    private fun drop() {
        val field = AppDataBase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AppDataBase?)?.close()
        field.set(null, null)
    }

    override fun before() = drop()

    override fun after() = drop()
}
