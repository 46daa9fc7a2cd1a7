/*
 * Declares an empty interface that has no methods or properties to implement.
 */
package app.net.callback

interface NetResultCallback
