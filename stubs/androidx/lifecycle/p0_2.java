// Another name of androidx.lifecycle's ReportFragment.LifecycleCallbacks (package-private there).
package androidx.lifecycle;

public class p0_2 extends ReportFragment.LifecycleCallbacks {
}
