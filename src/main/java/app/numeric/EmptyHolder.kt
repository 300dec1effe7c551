/*
 * Declares a class that is visible only inside its module and has no members.
 */
package app.numeric

/**
 * The only constructor is the implicit no-argument one, so instances hold no state.
 */
internal class EmptyHolder
