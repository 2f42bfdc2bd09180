/*
 * Builds a component from a container; the result may be null.
 */
package components

import di.DependencyContainer

interface ComponentFactory {
    fun createInstance(container: DependencyContainer): Any?
}
