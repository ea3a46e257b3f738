/*
 * Stand-in for the Android support library's Fragment: arouter-compiler looks this class up while
 * it generates the route classes and stops without it. Nothing in the module uses it.
 */
package android.support.v4.app;

public class Fragment {
}
