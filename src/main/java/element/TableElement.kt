package element

// An element kept in a table.ElementTable.
interface TableElement
