package table

import element.TableElement

// Table elements by index.
class ElementTable : HashMap<Int, TableElement>()
