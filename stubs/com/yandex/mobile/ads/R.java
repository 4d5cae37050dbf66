// Stand-in for the Yandex Mobile Ads SDK's resource class: its ids are the app's.
package com.yandex.mobile.ads;

public final class R {
    public static class id extends com.galvovan.wallpaperx.R.id {}
}
