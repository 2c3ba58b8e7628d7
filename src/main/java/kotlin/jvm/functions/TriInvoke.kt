/*
 * Declares an untyped three-argument function type whose invoke operator allows call syntax on
 * implementations.
 */
package kotlin.jvm.functions

interface TriInvoke {
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}
