// Other names of the ad renderer's logger (logging.LogUtil) that the mediation SDK's code uses.
package app.logging

typealias LogUtil = logging.LogUtil

typealias Logger = logging.LogUtil
