// Stand-in for Chartboost's settings type (the SDK is not rebuilt; R8 moved it to this package).
package fi

open class w_2
