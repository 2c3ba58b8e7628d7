/*
 * Declares an untyped two-argument function type whose invoke operator allows call syntax on
 * implementations.
 */
package kotlin.jvm.functions

interface BiInvoke {
    operator fun invoke(p1: Any?, p2: Any?): Any?
}
