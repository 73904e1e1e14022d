/*
 * Wraps the single authInfo string that an AuthResponse carries as result.
 */
package app.auth

data class Result(val authInfo:String)
