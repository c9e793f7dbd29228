// Stand-in for the old support library's Fragment class (com.android.support, not on this AndroidX
// class path): arouter-compiler 1.5.2 looks this type up by name whenever it writes route tables
// (any @Route in the build) and fails without it. Nothing in the app uses it.
package android.support.v4.app;

public class Fragment {
}
