package components

// A component and the factory that creates it.
class ComponentSpec(val factory: ComponentFactory)
