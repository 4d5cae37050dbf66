// Stand-in for ViewPager2's private accessibility provider, which holds its pager (h).
package androidx.viewpager2.widget

class k_2(@JvmField val h: ViewPager2)
