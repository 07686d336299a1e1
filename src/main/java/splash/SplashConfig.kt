/*
 * The cached opening page as the splash refresh and the cached-splash check read it back.
 */
package splash

typealias SplashConfig = SplashData
