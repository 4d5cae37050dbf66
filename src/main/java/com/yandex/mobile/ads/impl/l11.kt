/*
 * Collects distinct strings from the assets of every block that nativeAdPrivate.c() returns. It
 * takes either all of them or only the assets whose b() is one given zz constant, and a null block
 * list gives an empty set.
 */
package com.yandex.mobile.ads.impl

object l11 {

    @JvmStatic
    fun a(nativeAdPrivate: k11): Set<String> {
        val blocks = nativeAdPrivate.c()
        val assets = blocks?.flatMap { it.a() }.orEmpty()
        return assets.map { it.a() }.toSet()
    }

    @JvmStatic
    fun c(nativeAdPrivate: k11): Set<String> {
        val assets = nativeAdPrivate.c()?.flatMap { it.a() }.orEmpty()
        return assets.filter {
            it.b() === zz.BLOCK_INNER_AD
        }.map {
            it.a()
        }.toSet()
    }

    @JvmStatic
    fun b(nativeAdPrivate: k11): Set<String> {
        val assets = nativeAdPrivate.c()?.flatMap { it.a() }.orEmpty()
        return assets.filter {
            it.b() === zz.BLOCK
        }.map {
            it.a()
        }.toSet()
    }
}
