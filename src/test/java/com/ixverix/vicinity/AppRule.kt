package com.ixverix.vicinity

import org.junit.rules.ExternalResource
import stubs.backend.Backend

/**
 * Points the app at the backend stand-in, started once on a free loopback port, and lets each
 * test start the app afresh: Robolectric gives every test new app data, so the service locator
 * built for the previous test is dropped.
 */
class AppRule : ExternalResource() {
    override fun before() {
        System.setProperty("tela.functionsUrl", "http://127.0.0.1:$port")
        val field = AppGraph::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        field.setBoolean(if (java.lang.reflect.Modifier.isStatic(field.modifiers)) null else AppGraph, false)
    }

    companion object {
        const val ADMIN_KEY = "admin-test-key"
        val backend = Backend(adminKey = ADMIN_KEY)
        val port: Int by lazy { backend.start() }
    }
}
