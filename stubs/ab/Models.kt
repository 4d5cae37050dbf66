// Stand-in for Firebase In-App Messaging's models (R8-renamed): Action, Button and Text, as WallpaperHelper builds them.
package ab

class a_2(val actionUrl: String?, val button: d_2?)

class d_2(val text: l_2, val hexColor: String?)

class l_2(val text: String?, val hexColor: String?)
