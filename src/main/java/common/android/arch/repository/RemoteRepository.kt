/*
 * Sets up an EphemeralRepository with a builder block: invoke sets the tag and then runs the
 * block, in which remote installs the lambda that fetch calls.
 */
package common.android.arch.repository

class RemoteRepository : EphemeralRepository() {
    /**
     * Executed to fetch a remote resource.
     */
    lateinit var internalRemoteFetcher: Fetcher

    /**
     * Throws UninitializedPropertyAccessException if remote was never called.
     */
    override suspend fun fetch(): Any? {
        return internalRemoteFetcher.retrieve()
    }

    operator fun invoke(resourceTag: String, builder: RemoteRepository.() -> Unit) {
        this.tag = resourceTag
        builder(this)
    }

    fun remote(remoteFetcher: () -> Any?) {
        this.internalRemoteFetcher = object : Fetcher {
            override fun retrieve(): Any? {
                return remoteFetcher()
            }
        }
    }

    interface Fetcher {
        fun retrieve(): Any?
    }
}
