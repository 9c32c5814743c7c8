/*
 * Declares ValuesXX, a class with no properties, constructor parameters or methods.
 */
package jp.jalmebex.model.canvases

class ValuesXX
