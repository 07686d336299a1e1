/*
 * The presenter side of the Lannetro short-video list's MVP contract (LannetroVideoPresenter); the
 * screen reaches it through the concrete class.
 */
package mvp;

public interface BasePresenter2 {
}
