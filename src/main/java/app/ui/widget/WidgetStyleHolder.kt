/*
 * Declares an empty class, without any fields, methods or constructor parameters.
 */
package app.ui.widget

class WidgetStyleHolder
