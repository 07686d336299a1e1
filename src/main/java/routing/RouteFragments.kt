/*
 * Creates the fragment that the router holds under path, for a host fragment to show.
 */
package routing

import androidx.fragment.app.Fragment
import router.Router

fun createRouteFragment(host: Fragment, path: String): Fragment =
    Router.getInstance().build(path).navigation(host.context) as Fragment
