/*
 * Holds a response's message, its Result payload and integer code.
 */
package app.auth

class AuthResponse(
    val message: String,
    val result: Result,
    val code: Int
)
