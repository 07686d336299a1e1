/*
 * Called once by the live main screen (BriteNexTTMainFragment.onViewCreated) beside its preload
 * services. What it set up is not in the tree: the services it sits beside do the preloading, and
 * initialize() has nothing of its own to start (named in the README as a weak spot).
 */
package preload

object PreloadCallback {
    @JvmStatic
    fun initialize() {
    }
}
