package model

// A value of a model.
interface ModelValue
